package com.ibm.csm.common.policy;

import java.io.Serializable;

/**
 * Base class for all actions. An action can be constrained so that it only runs if a given sequence exists.
 */
public abstract class Action implements Serializable {
    private static final long serialVersionUID = 17168131981100601L;

    /**
     * A null value means the action has no sequence constraint.
     */
    private String ifSequenceExists = null;

    /**
     * Appends a new constraint to this action; only runs the action if the given sequence exists.
     * 
     * @param seqName The name of the sequence in question.
     * @return A reference to <code>this</code> <code>Action</code> object, for chaining.
     */
    public Action ifSequenceExists(String seqName) {
        this.setIfSequenceExists(seqName);
        return this;
    }

    /**
     * @return the ifSequenceExists
     */
    public String getIfSequenceExists() {
        return ifSequenceExists;
    }

    /**
     * @param ifSequenceExists the ifSequenceExists to set
     */
    public void setIfSequenceExists(String ifSequenceExists) {
        this.ifSequenceExists = ifSequenceExists;
    }
}
