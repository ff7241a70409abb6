package com.ibm.csm.common.hw.base;

/**
 * A relationship that uses PIT technology to maintain a copy
 */
public abstract class PITRelationship<S extends VolumeIdentification, T extends VolumeIdentification> extends Relationship<S, T> {
    private static final long serialVersionUID = 1L;

	/**
	 * Used as the pair state once a point-in-time copy is in place.
	 */
	public static final String PAIR_STATE_PIT_ESABLISHED = "PIT_ESTABLISHED";
    public static final String PAIR_STATE_PIT_PREPARING = "PIT_PREPARING";
    public static final String PAIR_STATE_PIT_PREPARED = "PIT_PREPARED";
    public static final String PAIR_STATE_PIT_FAILED = "PIT_FAILED";


    /**
     * Constructor for subclasses
     * @param source
     * @param target
     * @param state
     */
    public PITRelationship(S source, T target, String state) {
        super(source, target, state);
    }


    /**
     * Constructor used when first creating the relationship.
     * Sets the state to "Defined"
     * @param source
     * @param target
     */
    public PITRelationship(S source, T target) {
        // "Defined" is not among the PAIR_STATE constants here; it marks a relationship before any
        // copy state is reported.
        super(source, target, "Defined");
    }
}
