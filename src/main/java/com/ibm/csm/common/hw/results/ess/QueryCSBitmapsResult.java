package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.results.HWCmdResult;

import java.io.Serializable;

/**
 * 
 *result that will handle multiple query cs bitmap results.
 *
 */
public class QueryCSBitmapsResult extends HWCmdResult implements
        Serializable {
    /**
     * <code>serialVersionUID</code> - generated serialVersionID; modify it
     * <b>ONLY</b> when the structure of this class changes.
     */
    private static final long serialVersionUID = -3443359504394385569L;


    /**
     * These constants are public but not final, so any caller can reassign them.
     */
    public static int BITMAP_TYPE_XRC = 1;
    public static int BITMAP_TYPE_PPRC_OOS = 2;
    public static int BITMAP_TYPE_CHANGE_RECORDING_N = 5;
    public static int BITMAP_TYPE_CHANGE_RECORDING_N_1 = 6;
    public static int BITMAP_TYPE_FLASHCOPY_TARGET = 7;
    public static int BITMAP_TYPE_MULTI_TARGET_OOS = 8;

    /**
     * Null until setTheResults is called; the array is stored and returned without copying.
     */
    private QueryCSBitmapResult[] theResults = null;
    
    /**
     * Uses the no-argument superclass constructor, unlike the other result classes, which pass the
     * fixed message key.
     */
    public QueryCSBitmapsResult () {
        super();
    }

    public QueryCSBitmapsResult(String msgKey, String[] inserts) {
        super(msgKey, inserts);
    }

    /**
     * @return Returns the theResults.
     */
    public QueryCSBitmapResult[] getTheResults() {
        return theResults;
    }

    /**
     * @param theResults  
     *              The theResults to set.
     */
    public void setTheResults(QueryCSBitmapResult[] theResults) {
        this.theResults = theResults;
    }
    
    

}
