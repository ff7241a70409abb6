/*
 * Callback that receives DeviceBoxBulkEvent batches through deviceStatusChange.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.hw.events.DeviceBoxBulkEvent;

public interface DeviceStatusListener extends CSMListener {
	public void deviceStatusChange(DeviceBoxBulkEvent event);
}
