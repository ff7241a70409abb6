/*
 * Error states a mirror can carry; XIVMirror.setMirrorError maps unmatched text to Unknown.
 */
package com.ibm.csm.common.hw.base.xiv;

/**
 * XIV Mirror Error types.
 */
public enum XIVMirrorError {
	No_Error,
	Configuration_Error,
	Secondary_Pool_Exhausted,
	Master_Pool_Exhausted,
	No_Thin_Provisioning_Resources,
    Possible_Cons_Group_Membership_Mismatch,
	Unknown;	
}
