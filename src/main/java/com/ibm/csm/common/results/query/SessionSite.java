package com.ibm.csm.common.results.query;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * One site of a session: the site name of the session's copy rules (for example "Site 1") and the
 * site location names the user set for it.
 */
public class SessionSite implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final String name;
	private final String[] locationNames;

	public SessionSite(String name, String[] locationNames)
	{
		this.name = name;
		// A null list becomes empty, so getLocationNames and buildJSONMap never hand out null.
		this.locationNames = (locationNames == null) ? new String[0] : locationNames;
	}

	public String getName()
	{
		return name;
	}

	public String[] getLocationNames()
	{
		// This is the stored array itself, not a copy; changes made to it show in this site.
		return locationNames;
	}

	public Map<String, Object> buildJSONMap()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", name);
		map.put("locations", Arrays.asList(locationNames));
		return map;
	}
}
