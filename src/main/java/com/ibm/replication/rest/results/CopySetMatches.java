/*
 * Converts parsed copy set matches into the library CopySetMatches. Each Copyset is converted in
 * order, the list becomes an array for the constructor, and the message key, inserts and timestamp
 * are set afterwards.
 */
package com.ibm.replication.rest.results;

import com.ibm.csm.common.CopySet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CopySetMatches {

	private String msg;
	private Date timestamp;
	private String[] inserts;
	private int numvalid = -1;
	private int  numinvalid = -1;
	private Result[] messages;
	
	private Copyset[] copysets;

	public com.ibm.csm.common.results.query.CopySetMatches mock2real(){
		
		
		List<CopySet> cpsets = new ArrayList<CopySet>();
		
		// copysets must be non-null here; an empty array gives a matches object with no copy sets.
		for (Copyset cp : copysets){
			CopySet real = cp.mock2real();
			cpsets.add(real);
		}

		com.ibm.csm.common.results.query.CopySetMatches matches = 
				new com.ibm.csm.common.results.query.CopySetMatches(cpsets.toArray(new CopySet[cpsets.size()]));
		matches.setMsgKey(msg);
		matches.setInserts(inserts);
		matches.setBaseDate(timestamp);
		return matches;
		
	}

}
