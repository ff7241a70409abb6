package com.ibm.replication.rest.options;

import java.util.HashMap;
import java.util.Map;

/**
 * One option sent with a session command: the option class's full name and its properties,
 * already serialized to JSON.
 */
public class OptionsEntry {

	public String type;
	public String properties;

	/**
	 * The map keys match the field names; properties stays a JSON string, not a nested map.
	 */
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("properties", properties);
		return map;
	}
}
