/*
 * Immutable event reporting how full one extent pool's repository is on a storage box named by
 * essName, WWNN and element ID. The type code distinguishes full, almost full and unknown.
 */
package com.ibm.csm.common.hw.events;

public final class VolumeRepositoryEvent extends BaseEvent
{
	private static final long serialVersionUID = 6029890958872492002L;
	/** repository full */
	public static final int EVENT_TYPE_REPOSITORY_FULL = 1;
	public static final int EVENT_TYPE_REPOSITORY_ALMOST_FULL = 2;
	public static final int EVENT_TYPE_REPOSITORY_UNKNOWN = -1;
	private final String essName;
	private final long wwnn;
	private final int extentPoolNumber;
	/**
	 * Stored exactly as given, with no check that it lies between 0 and 100.
	 */
	private final int percentFull;
	private final String essElementID;
	
	
	public VolumeRepositoryEvent(int theEventType, String essName, long wwnn, int extentPoolNumber, int percentFull, String essElementID)
	{
		super(theEventType);
		this.essName = essName;
		this.wwnn = wwnn;
		this.extentPoolNumber = extentPoolNumber;
		this.percentFull = percentFull;
		this.essElementID = essElementID;
	}

	public final String getEssName()
	{
		return essName;
	}


	public final long getWWNN()
	{
		return wwnn;
	}

	public final int getExtentPoolNumber()
	{
		return extentPoolNumber;
	}
	
	public final int getPercentFull()
	{
		return percentFull;
	}
	
	public final String getEssElementID()
	{
		return essElementID;
	}

	protected String eventString()
	{
		// Leaves out the WWNN and type; name B1, element E2, pool 3 and 85 give
		// REPOSITORY:ess=B1:elementID=E2:extent=3:full=85%.
		return new StringBuffer("REPOSITORY:ess=").append(essName)
												   .append(":elementID=").append(essElementID)
												   .append(":extent=").append(extentPoolNumber)
												   .append(":full=").append(percentFull).append("%")
												   .toString();
	}

}
