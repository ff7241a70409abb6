/*
 * Bulk event of DeviceBoxEvent entries, with a final flag recording whether the batch is remote.
 */
package com.ibm.csm.common.hw.events;

public final class DeviceBoxBulkEvent extends BaseBulkEvent
{

	private final static long serialVersionUID = 7011154395912258318L;


	public DeviceBoxBulkEvent(DeviceBoxEvent[] events)
	{
		super(events);
		// The single-argument form always marks the batch as not remote.
		isRemoteEvent = false;
	}
	
	public DeviceBoxBulkEvent(DeviceBoxEvent[] events, boolean isRemoteEvent)
	{
		super(events);
		this.isRemoteEvent = isRemoteEvent;
	}

	public final DeviceBoxEvent[] getDeviceEvents()
	{
		return (DeviceBoxEvent[])this.getEvents();
	}
	
	public boolean isRemoteEvent(){
		return isRemoteEvent;
	}
	
	private final boolean isRemoteEvent;
}
