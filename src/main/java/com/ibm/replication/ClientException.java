package com.ibm.replication;

import com.ibm.csm.common.results.CmdResult;
import com.ibm.replication.i18n.Localizable;

/**
 * Carries a message key and inserts for localization rather than relying only on the exception
 * text.
 */
public class ClientException extends Exception implements Localizable {
    private static final long serialVersionUID = 1L;
    
    /**
     * The exception message returned when the client is not currently connected.
     */
    public static final String NOT_CONNECTED="Not connected to server";
    
    /**
     * Contains either: a key to a localized message which can be used to 
     * populate any merge arguments or a string therein.
     */
    private final String key;
    
    /**
     * Inserts to be merged into the message.
     * Contains the substitutable args in order, or a zero-length array if none. 
     */
    private final String[] inserts;
    
    /**
     * Creates an exception with the generic error key.
     */
    public ClientException() {
        // Falls back to the generic error key with no inserts.
        this("IWNR2999E");
    }
    
    /**
     * Typically from a {@link CmdResult} return and the operation returned an earlier error in processing.
     * @param result
     */
    public ClientException(CmdResult result){
        // The result's string form becomes the plain message, while key and inserts come from the
        // result for localization.
        super(result.toString());
        this.key=result.getMsgKey();
        this.inserts=result.getInserts();
    }
    
    /**
     * Message key from the bundle and inserts to be merged
     * @param msgKey message key for the Bundle or hardcoded exceptional case 
     * @param inserts Merge array, can be null or zero-length
     */
    public ClientException(String msgKey,String... inserts){
        this.key=msgKey;
        // A null inserts array is stored as empty so getInserts() never returns null from this
        // constructor.
        this.inserts=inserts==null?new String[0]:inserts;
    }
    
    public ClientException(Throwable cause) {
        super(cause);
        // A wrapped cause always reports the generic key; the cause itself keeps the detail.
        this.key="IWNR2999E";
        this.inserts=new String[0];
    }

    public String getMsgKey() {
        return key;
    }

    public String[] getInserts() {
        return inserts;
        
    }

}
