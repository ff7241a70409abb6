package com.ibm.csm.common.hw.base.xiv;

/**
 * XIV Mirror Object types.
 */
public enum XIVMirrorObject {
	/**
	 * setMirrorObject matches text against these names ignoring case.
	 */
	CG,
	Volume;
}
