package com.ibm.csm.common.hw.base.xiv;

/**
 * Indicates the type of synchronization
 * 
 */
public enum XIVSyncType
{
	/**
	 * These constant names are lower case, so their name() strings come out in lower case.
	 */
	sync_best_effort,
	async_interval,
	unknown
}
