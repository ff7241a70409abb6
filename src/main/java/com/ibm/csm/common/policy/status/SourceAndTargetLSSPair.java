package com.ibm.csm.common.policy.status;

import java.io.Serializable;

/**
 * Defines a source LSS and target LSS.  Equality can be checked on this class.
 *
 */
public class SourceAndTargetLSSPair implements Serializable{

    private static final long serialVersionUID = 1L;
    private String sourceLSS;
    private String targetLSS;
    

    public SourceAndTargetLSSPair(String sourceLSS, String targetLSS){
        setSourceLSS(sourceLSS);
        setTargetLSS(targetLSS);
    }

    /**
     * @return the sourceLSS
     */
    public String getSourceLSS() {
        return sourceLSS;
    }

    /**
     * @param sourceLSS the sourceLSS to set
     */
    private void setSourceLSS(String sourceLSS) {
        this.sourceLSS = sourceLSS;
    }

    /**
     * @return the targetLSS
     */
    public String getTargetLSS() {
        return targetLSS;
    }

    /**
     * @param targetLSS the targetLSS to set
     */
    private void setTargetLSS(String targetLSS) {
        this.targetLSS = targetLSS;
    }

    public boolean equals(Object obj){
        if(!(obj instanceof SourceAndTargetLSSPair))
            return false;
        else {
            SourceAndTargetLSSPair inObj = (SourceAndTargetLSSPair) obj;
            if(sourceLSS != null && !sourceLSS.equals(inObj.getSourceLSS()))
                return false;
            if(targetLSS != null && !targetLSS.equals(inObj.getTargetLSS()))
                return false;
            
            else
                return true;

        }
        
        
    }

    public int hashCode(){
        return java.util.Objects.hash(sourceLSS, targetLSS);
    }
    
}
