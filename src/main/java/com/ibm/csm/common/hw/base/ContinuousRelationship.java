package com.ibm.csm.common.hw.base;

/**
 * A relationship that is continuous
 */
public abstract class ContinuousRelationship<S extends VolumeIdentification, T extends VolumeIdentification> extends Relationship<S, T> {
    private static final long serialVersionUID = 1L;
	
	public static final String PAIR_STATE_SYNCHRONIZING = "SYNCHRONIZING";
    public static final String PAIR_STATE_DUPLEX = "DUPLEX";
    public static final String PAIR_STATE_SUSPENDED = "SUSPENDED";
    public static final String PAIR_STATE_SUSPENDING = "SUSPENDING";


    /**
     * Constructor for subclasses
     * @param source
     * @param target
     * @param state
     */
    public ContinuousRelationship(S source, T target, String state) {
        // The state is not checked against the PAIR_STATE constants and is passed on as given.
        super(source, target, state);
    }


    /**
     * Constructor used when first creating the relationship.
     * Sets the state to "Defined"
     * @param source
     * @param target
     */
    public ContinuousRelationship(S source, T target) {
        // "Defined" is not among the PAIR_STATE constants of this class; it marks a relationship
        // before any copying state is reported.
        super(source, target, "Defined");
    }
}
