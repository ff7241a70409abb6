// Stand-in for the maker's JSON library (not available from any registry): only what this tree calls.
package com.ibm.json.java;

import java.io.IOException;
import java.util.ArrayList;

/**
 * A JSON array as a list. Parsing and writing hand on to gson (see GsonJSON).
 */
public class JSONArray extends ArrayList<Object> implements JSONArtifact
{
	private static final long serialVersionUID = 1L;

	public JSONArray()
	{
		super();
	}

	/** Parses JSON array text: integers become Long, decimals Double; IOException on malformed text. */
	public static JSONArray parse(String str) throws IOException
	{
		Object o = GsonJSON.parse(str);
		if (!(o instanceof JSONArray))
			throw new IOException("JSON text is not an array");
		return (JSONArray) o;
	}

	public String serialize() throws IOException
	{
		return GsonJSON.serialize(this);
	}
}
