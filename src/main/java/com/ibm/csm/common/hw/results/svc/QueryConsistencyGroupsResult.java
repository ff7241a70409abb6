/*
 * Collects the consistency groups from a hardware query into one result that also carries a
 * message key and inserts. Groups arrive through the array constructor or the two add methods, all
 * of which drop null input. getConsistencyGroups returns the field itself, so a caller that
 * changes the returned collection changes this result.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.ConsistencyGroup;
import com.ibm.csm.common.hw.results.HWCmdResult;

import java.util.ArrayList;
import java.util.Collection;

public class QueryConsistencyGroupsResult extends HWCmdResult {
	private static final long serialVersionUID = 2L;

	/**
	 * This raw list is created at construction and nothing reassigns it, so getConsistencyGroups
	 * never returns null; an empty query gives an empty list.
	 */
	private ArrayList consistencyGroups = new ArrayList();

	public QueryConsistencyGroupsResult() {
		super("IWNH1000I", new String [0]);
	}

	public QueryConsistencyGroupsResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public QueryConsistencyGroupsResult(ConsistencyGroup[] consistencyGroups) {
		super("IWNH1000I", new String [0]);
		// A null array leaves the list empty, and each null element is skipped by
		// addConsistencyGroup.
		if(consistencyGroups != null) {
			for (int i = 0; i < consistencyGroups.length; i++) {
				addConsistencyGroup(consistencyGroups[i]);
			}
		}
	}

	public void addConsistencyGroup(ConsistencyGroup cgroup){
		if(cgroup == null){
			return;
		}

		consistencyGroups.add(cgroup);
	}

	public void addAllConsistencyGroups(Collection cgroups){
		// Null or empty input is ignored; otherwise the whole collection is appended, including
		// any null elements in it, because only addConsistencyGroup filters out nulls.
		if (cgroups == null || cgroups.isEmpty()) {
			return;
		}

		consistencyGroups.addAll(cgroups);
	}

	public Collection getConsistencyGroups(){
		return consistencyGroups;
	}
}
