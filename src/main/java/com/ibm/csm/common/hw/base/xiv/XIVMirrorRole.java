package com.ibm.csm.common.hw.base.xiv;

/**
 * XIV Mirror Role types.
 */
public enum XIVMirrorRole {
	Master,
	/**
	 * XIVMirror.setCurrentRole never produces this value.
	 */
	sMaster, 
	Slave,
	Unknown;
}
