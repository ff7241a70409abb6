/*
 * Schedule that never runs: getNextDate returns null for any input, and duplicates are new empty
 * instances. The JSON map carries only the type, under the same "type" key that
 * IntervalTaskSchedule uses as TYPE_KEY.
 */
package com.ibm.csm.common.schedule;

import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NoTaskSchedule implements TaskSchedule 
{

	private static final long serialVersionUID = 1L;
	public static final String TYPE = "NoTaskSchedule";
	public final static String NO_SCHEDULE_STRING = "No schedule";

	public NoTaskSchedule()
	{
		super();
	}

	public NoTaskSchedule createDuplicateTaskSchedule()
	{
		return new NoTaskSchedule();
	}
	
	public String toJSON() throws IOException 
	{
		return Obj2Json.toJson(buildJSONMap()).serialize();
	}

	public Date getNextDate(Date from, int offset) {
		// Callers get null here instead of a date, as the sign that nothing is scheduled.
		return null;
	}

	public Map<String,Object> buildJSONMap() 
	{
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("type", NoTaskSchedule.TYPE);
		return map;
	}
	
	@Override
	public String toString()
	{
		return NO_SCHEDULE_STRING;
	}
}
