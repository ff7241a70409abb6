package com.ibm.csm.common.hw.results.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVMirror;
import com.ibm.csm.common.hw.results.CommandResult;

public class XIVQueryMirrorResult extends CommandResult {
	private static final long serialVersionUID = 1L;
	private XIVMirror[] mirrors = null;

	public XIVQueryMirrorResult() {
		super();
	}

	public XIVQueryMirrorResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public XIVQueryMirrorResult(String msgKey, String[] inserts,XIVMirror mirror) {
		super(msgKey, inserts);
		setMirror(mirror);
	}

	/**
	 * Replaces any list set before with a one-element array, even when mirror is null.
	 */
	public void setMirror(XIVMirror mirror) {
		this.mirrors = new XIVMirror[] { mirror };
	}

	/**
	 * Returns the first XIVMirror of the list, or null if no mirror is set.
	 * Use getMirrorList() for all XIVMirror objects.
	 * 
	 * @return the first XIVMirror, or null
	 */
	public XIVMirror getMirror() {
		// Covers both an unset list and an empty array passed to setMirrorList.
		if (mirrors == null || mirrors.length == 0)
			return null;
		return mirrors[0];
	}

	/**
	 * This method is used to set the array of XIVMirror objects.
	 * 
	 * @param mirrors
	 */
	public void setMirrorList(XIVMirror[] mirrors) {
		// Stored by reference, so the caller's array and this result share elements.
		this.mirrors = mirrors;
	}

	/**
	 * This method is used to get the array of XIVMirror objects.
	 * Can be null if no XIVMirror objects are set.
	 * 
	 * @return
	 */
	public XIVMirror[] getMirrorList() {
		return mirrors;
	}
}
