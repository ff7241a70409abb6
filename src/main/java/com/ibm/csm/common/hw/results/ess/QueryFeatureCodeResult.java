package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;

/**
 * Class to handle the ESS QueryFeatureCode SDC result.
 * 
 */
public class QueryFeatureCodeResult extends CmdResult implements Serializable {

    /**
     * <code>serialVersionUID</code> - generated serialVersionID; modify it
     * <b>ONLY</b> when the structure of this class changes.
     */
    private static final long serialVersionUID = -3443359504394385569L;
    
    private IReadFeatureCodesQueryResult result = null;
    
    /**
     * @param msgKey
     * @param inserts
     */
    public QueryFeatureCodeResult(String msgKey, String[] inserts) {
        super(msgKey, inserts);
    }
    
    
    /**
     * The query result can be null, and every support check then reports false.
     */
    public QueryFeatureCodeResult(IReadFeatureCodesQueryResult queryResult) {
        super();
        this.result = queryResult;
    }

    /**
     * @return whether multiple Global Mirror is supported for CKD or FB
     */
    public boolean isMultipleGMSupported() {
        if(result!=null)
            return (result.isMultipleGMPhaseOneSupportedCKD()||result.isMultipleGMPhaseOneSupportedFB());
        else
            return false; //default not supported
    }

    /**
     * @return whether Global Mirror pause with consistency is supported
     */
    public boolean isGMPauseWithConsistencySupported() {
        if(result!=null)
            return result.isGMPauseWithConsistencySupported();
        else
            return false; //default not supported
    }
    
    /**
     * @return Multiple Target GM support flag
     */
    public boolean isMultiTargetSupported() {
        if(result!=null)
            return result.isMultiTargetSupported();
        else
            return false; //default not supported
    }

    /**
     * @return Returns the result.
     */
    public IReadFeatureCodesQueryResult getReadFeatureCodesQueryResult() {
        return result;
    }
    
    /**
     * Returns the string representation of this object 
     * 
     * @return the string representation of this object 
     */
    public String toString() {
        
        StringBuilder sb = new StringBuilder();
        // Adds nothing beyond the superclass text; the feature flags are not shown.
        sb.append(super.toString());
        
        return sb.toString();
        
    }

}
