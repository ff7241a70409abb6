/*
 * Represents a continuous copy relationship between two ESS volumes by passing a source, a target
 * and a state string to ContinuousRelationship. It also defines three groups of integer constants:
 * states 1 to 3, copy modes 11 to 30, and copy types 2 and 3.
 */
package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.ContinuousRelationship;

/**
 * Defines volume-to-volume relationship representing a PPRC relationship.
 * 
 */
public class ESSContinuousRelationship extends ContinuousRelationship<ESSVolumeIdentification, ESSVolumeIdentification>
{
	private static final long serialVersionUID = 132187951556400001L;

	public static final int STATE_PPRC_COPY_PENDING = 1;
	public static final int STATE_PPRC_SUSPENDED = 2;
	public static final int STATE_PPRC_DUPLEX = 3;

	/**
	 * Copy modes run from 11 to 30 with gaps, so they never collide with the state or copy-type
	 * values.
	 */
	public static final int COPY_MODE_PPRC_EXTENDED_DISTANCE = 11;         
	public static final int COPY_MODE_SECONDARY_READ_ENABLED = 12;
	public static final int COPY_MODE_CASCADING_SOURCE_ENABLED = 13;
	public static final int COPY_MODE_CASCADING_TARGET_ENABLED = 14;
	public static final int COPY_MODE_AUTO_UNSUSPEND = 15;
	public static final int COPY_MODE_TRUST_ME_MODE = 16;
	public static final int COPY_MODE_ASYNC_FIRST_PASS = 17;
	public static final int COPY_MODE_CRITICAL_WRITE_STATE = 21;
	public static final int COPY_MODE_PPRC_CONSISTENCY_GROUP = 24;
	public static final int COPY_MODE_PPRC_PATH_NOT_ACTIVE = 25;
	public static final int COPY_MODE_PRIMARY_VOL_ADDRESSED = 26;
	public static final int COPY_MODE_SECONDARY_ALLOWED = 27;
	public static final int COPY_MODE_SEC_REQUEST_RETRANSMISSION = 28;
	public static final int COPY_MODE_SUSPEND_CONSISTENCY_GROUP = 29;
	public static final int COPY_MODE_VPD_SET = 30;

	/**
	 * 	Copy Type
	 */
	public static final int COPY_TYPE_PPRC_ASYNCHRONOUS = 2;
	/**
	 * Copy types 2 and 3 equal STATE_PPRC_SUSPENDED and STATE_PPRC_DUPLEX, so a bare int has
	 * meaning only when its group is known.
	 */
	public static final int COPY_TYPE_PPRC_SYNCHRONOUS = 3;

	/**
	 * When no state is given, the relationship starts as "Defined"; this form also leaves both
	 * volumes null.
	 */
	public ESSContinuousRelationship()
	{
		super(null, null, "Defined");
	}
	
	public ESSContinuousRelationship(ESSVolumeIdentification source, ESSVolumeIdentification target, String state)
	{
		super(source, target, state);
	}
	
	public ESSContinuousRelationship(ESSVolumeIdentification source, ESSVolumeIdentification target)
	{
		super(source, target, "Defined");
	}
}
