// Stand-in for the maker's JSON library (not available from any registry): only what this tree calls.
package com.ibm.json.java;

import java.io.IOException;
import java.util.HashMap;

/**
 * A JSON object as a map. Parsing and writing hand on to gson (see GsonJSON).
 */
public class JSONObject extends HashMap<String, Object> implements JSONArtifact
{
	private static final long serialVersionUID = 1L;

	public JSONObject()
	{
		super();
	}

	/** Parses JSON object text: integers become Long, decimals Double; IOException on malformed text. */
	public static JSONObject parse(String str) throws IOException
	{
		Object o = GsonJSON.parse(str);
		if (!(o instanceof JSONObject))
			throw new IOException("JSON text is not an object");
		return (JSONObject) o;
	}

	public String serialize() throws IOException
	{
		return GsonJSON.serialize(this);
	}
}
