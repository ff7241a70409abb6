/*
 * Holds a list of SVCSGCSchedule entries from a query next to the message key and inserts. The
 * list starts empty, so the no-argument and message-only constructors give an empty list. The list
 * constructors replace it with the caller's list as given, which may be null. The setter is
 * private, so afterwards the list can change only by editing the list the getter returns.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCSGCSchedule;
import com.ibm.csm.common.hw.results.HWCmdResult;

import java.util.ArrayList;

public final class SVCSGCScheduleQueryResult extends HWCmdResult {
	
	private static final long serialVersionUID = 17085786565360001L;

	/**
	 * Created here so that constructors which take no list still return an empty list instead of
	 * null.
	 */
	private ArrayList<SVCSGCSchedule> safeguardedScheduleList = new ArrayList<SVCSGCSchedule>();
	
	public SVCSGCScheduleQueryResult() {
		super("IWNH1000I", new String [0]);
	}
	
	public SVCSGCScheduleQueryResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);	
	}

	public SVCSGCScheduleQueryResult(ArrayList<SVCSGCSchedule> scheduleList, String msgKey, String[] inserts) {
		super(msgKey, inserts);
		this.setSafeguardedScheduleList(scheduleList);
	}

	public SVCSGCScheduleQueryResult(ArrayList<SVCSGCSchedule> scheduleList) {
		super("IWNH1000I", new String [0]);
		this.setSafeguardedScheduleList(scheduleList);
	}

	private void setSafeguardedScheduleList(ArrayList<SVCSGCSchedule> safeguardedScheduleList) {
		this.safeguardedScheduleList = safeguardedScheduleList;
	}

	public ArrayList<SVCSGCSchedule> getSafeguardedScheduleList() {
		return safeguardedScheduleList;
	}
}
