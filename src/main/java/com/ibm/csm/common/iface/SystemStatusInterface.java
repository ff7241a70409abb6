package com.ibm.csm.common.iface;

import com.ibm.csm.common.SystemStatus;

/**
 * This interface defines the features provided by the System Status subsystem.
 */
public interface SystemStatusInterface {

	/**
	 * This method will be used to return the current status of the CSM system.
	 * 
	 * @return
	 */
	public SystemStatus getSystemStatus();
}
