/*
 * Pairs a message key and inserts with at most one XIVConsistencyGroup, which stays null unless it
 * is given through the three-argument constructor or setConsistencyGroup.
 */
package com.ibm.csm.common.hw.results.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVConsistencyGroup;
import com.ibm.csm.common.hw.results.CommandResult;

public class XIVConsistencyGroupResult extends CommandResult {
	
	private static final long serialVersionUID = 1L;
	
	private XIVConsistencyGroup consistencyGroup = null;

	public XIVConsistencyGroupResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}
	
	/**
	 * The group is set only after the superclass constructor has finished, through the public
	 * setter.
	 */
	public XIVConsistencyGroupResult(String msgKey, String[] inserts, XIVConsistencyGroup consistGrp) {
		super(msgKey,inserts);
		setConsistencyGroup(consistGrp);
	}

	public void setConsistencyGroup(XIVConsistencyGroup consistGrp) {
		this.consistencyGroup = consistGrp;
	}

	public XIVConsistencyGroup getConsistencyGroup() {
		return consistencyGroup;
	}
	
	
}
