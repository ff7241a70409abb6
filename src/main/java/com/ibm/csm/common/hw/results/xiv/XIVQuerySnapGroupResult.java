/*
 * Holds XIVSnapGroup objects in a list the result owns: setSnapGroups copies elements into it, and
 * getSnapGroups exposes it read-only.
 */
package com.ibm.csm.common.hw.results.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVSnapGroup;
import com.ibm.csm.common.hw.results.CommandResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class XIVQuerySnapGroupResult extends CommandResult {

	private static final long serialVersionUID = 1L;
	
	private ArrayList<XIVSnapGroup> snapGroups = new ArrayList<XIVSnapGroup>();
	
	public XIVQuerySnapGroupResult() {
		super();
	}

	public XIVQuerySnapGroupResult(int commandReturnCode) {
		super(commandReturnCode);
	}

	public XIVQuerySnapGroupResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	/**
	 * @return the snapGroups
	 */
	public Collection<XIVSnapGroup> getSnapGroups() {
		// The view is live: it reflects later setSnapGroups calls, and any attempt to modify it
		// throws UnsupportedOperationException.
		return Collections.unmodifiableCollection(snapGroups);
	}

	/**
	 * @param snapGroups the snapGroups to set
	 */
	public void setSnapGroups(Collection<XIVSnapGroup> snapGroups) {
		// Clearing first makes each call replace the contents; a null argument throws at addAll
		// after the clear, leaving the list empty.
		this.snapGroups.clear();
		this.snapGroups.addAll(snapGroups);
	}

}
