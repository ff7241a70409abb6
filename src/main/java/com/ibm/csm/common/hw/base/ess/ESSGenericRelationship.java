/*
 * Concrete, final relationship between two ESS volumes with a pair-state string; the no-argument
 * form leaves both ends null and the state "Defined".
 */
package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.Relationship;

/**
 * Defines volume-to-volume relationship.
 * @see Relationship
 * 
 */
public final class ESSGenericRelationship extends Relationship
{
	private static final long serialVersionUID = 132187951556400001L;
	
	public ESSGenericRelationship()
	{
		super(null, null, "Defined");
	}

	public ESSGenericRelationship(ESSVolumeIdentification source, ESSVolumeIdentification target, String pairState)
	{
		super(source, target, pairState);
	}
}
