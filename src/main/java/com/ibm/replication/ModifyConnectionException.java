/*
 * ClientException subtype for failed connection changes; each constructor hands its arguments to
 * the matching ClientException constructor, so key and inserts behave identically.
 */
package com.ibm.replication;

import com.ibm.csm.common.results.CmdResult;
import com.ibm.replication.i18n.Localizable;

public class ModifyConnectionException extends ClientException implements Localizable {
    private static final long serialVersionUID = 1L;
    
    
    public ModifyConnectionException() {
        super();
    }
    
    public ModifyConnectionException(CmdResult result) {
        super(result); 
    }
    
    public ModifyConnectionException(String msgKey, String... inserts){
        super(msgKey,inserts); 
    }
}
