/*
 * Defines integer codes for SVC synchronous copy native states and requires implementers to store
 * and return one of them through setNativeState and getNativeState.
 */
package com.ibm.csm.common.hw.base.svc;

/**
 * Native states of the Synchronous Copy type Contains the constants specific to SVC.
 *
 */
public interface ISVCSyncCopyNativeState {

	/**
	 * -1 marks that no native state is set, while the named states run from 0 to 9.
	 */
	static final int NATIVE_STATE_NONE                     = -1;

	static final int NATIVE_STATE_IDLING                   = 0;
	static final int NATIVE_STATE_IDLING_DISCONNECTED      = 1;
	static final int NATIVE_STATE_CONSISTENT_SYNCHRONIZED  = 2;
	static final int NATIVE_STATE_CONSISTENT_DISCONNECTED  = 3;
	static final int NATIVE_STATE_CONSISTENT_STOPPED       = 4;
	static final int NATIVE_STATE_INCONSISTENT_COPYING     = 5;
	static final int NATIVE_STATE_INCONSISTENT_DISCONNECTED = 6;
	static final int NATIVE_STATE_INCONSISTENT_STOPPED     = 7;
	static final int NATIVE_STATE_EMPTY                    = 8;
	static final int NATIVE_STATE_CONSISTENT_COPYING       = 9;

    public void setNativeState(int state);
    public int getNativeState();
	
}
