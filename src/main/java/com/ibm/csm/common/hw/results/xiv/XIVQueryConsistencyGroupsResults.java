/*
 * Collects XIVConsistencyGroup objects keyed by group name and mirrors the CommandResult
 * constructors for return codes, nested results and messages. Groups go in through
 * setConsistencyGroups and come out as a copied list, by name from the map, or by hardware ID
 * through a scan.
 */
package com.ibm.csm.common.hw.results.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVConsistencyGroup;
import com.ibm.csm.common.hw.results.CommandResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class XIVQueryConsistencyGroupsResults extends CommandResult {
	private static final long serialVersionUID = 1L;
	
	private Map<String, XIVConsistencyGroup> groups = new HashMap<String, XIVConsistencyGroup>();

	public XIVQueryConsistencyGroupsResults() {
		super();
	}

	public XIVQueryConsistencyGroupsResults(int commandReturnCode) {
		super(commandReturnCode);
	}

	public XIVQueryConsistencyGroupsResults(int commandReturnCode, CommandResult[] theResults) {
		super(commandReturnCode, theResults);
	}
	
	public XIVQueryConsistencyGroupsResults(CommandResult[] theResults) {
		super(theResults);
	}

	public XIVQueryConsistencyGroupsResults(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public XIVQueryConsistencyGroupsResults(int commandReturnCode, String msgKey, String[] inserts) {
		super(commandReturnCode, msgKey, inserts);
	}

	public XIVQueryConsistencyGroupsResults(int commandReturnCode, CommandResult[] theResults, String msgKey, String[] inserts) {
		super(commandReturnCode, theResults, msgKey, inserts);
	}

	/**
	 * Adds to the groups already held rather than replacing them; a group whose name is already
	 * present overwrites the earlier one, so A and B followed by a new A leaves two entries. A
	 * null collection throws NullPointerException.
	 */
	public void setConsistencyGroups(Collection<XIVConsistencyGroup> cgs) {
		for (XIVConsistencyGroup cg : cgs) {
			groups.put(cg.getCGroupName(), cg);
		}	
	}

	public Collection<XIVConsistencyGroup> getConsistencyGroups() {
		return new ArrayList<XIVConsistencyGroup>(groups.values());
	}
	
	
	public XIVConsistencyGroup getConsistencyGroupByName(String name) {
		return groups.get(name);
	}

	/**
	 * Scans the groups one by one in HashMap order and returns the first whose getCgID equals
	 * cgID, or null when none matches.
	 */
	public XIVConsistencyGroup getConsistencyGroupByHwCGID(String cgID) {
		for (XIVConsistencyGroup cg : groups.values()) {
			if(cg.getCgID().equals(cgID)){
				return cg;
			}
		}
		return null;
	}
}
