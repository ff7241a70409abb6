package com.ibm.replication.rest.results;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One volume and the sessions that hold it; the server sends the session names comma-separated.
 */
public class VolumeSessionMapping {

	private String volumeid;
	private String sessionnames;

	public String getVolumeId() {
		return volumeid;
	}

	public List<String> getSessionNames() {
		List<String> names = new ArrayList<String>();
		if (sessionnames != null && sessionnames.length() > 0) {
			// Example: "s1,s2" gives [s1, s2]. Names are not trimmed, split drops trailing empty
			// names, and each call builds a new list.
			names.addAll(Arrays.asList(sessionnames.split(",")));
		}
		return names;
	}
}
