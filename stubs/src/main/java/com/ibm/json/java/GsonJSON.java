// Stand-in for the maker's JSON library (not available from any registry): the gson bridge behind
// JSONObject and JSONArray.
package com.ibm.json.java;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

final class GsonJSON
{
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

	private GsonJSON()
	{
	}

	static Object parse(String str) throws IOException
	{
		try
		{
			JsonReader reader = new JsonReader(new StringReader(str));
			reader.setStrictness(Strictness.STRICT);
			JsonElement e = JsonParser.parseReader(reader);
			if (reader.peek() != JsonToken.END_DOCUMENT)
				throw new IOException("Unexpected text after the JSON value");
			return fromGson(e);
		}
		catch (RuntimeException e)
		{
			throw new IOException("Malformed JSON: " + e.getMessage(), e);
		}
	}

	static String serialize(Object o) throws IOException
	{
		try
		{
			return GSON.toJson(toGson(o));
		}
		catch (RuntimeException e)
		{
			throw new IOException(e.getMessage(), e);
		}
	}

	private static Object fromGson(JsonElement e)
	{
		if (e.isJsonObject())
		{
			JSONObject o = new JSONObject();
			for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet())
				o.put(en.getKey(), fromGson(en.getValue()));
			return o;
		}
		if (e.isJsonArray())
		{
			JSONArray a = new JSONArray();
			for (JsonElement v : e.getAsJsonArray())
				a.add(fromGson(v));
			return a;
		}
		if (e.isJsonNull())
			return null;
		JsonPrimitive p = e.getAsJsonPrimitive();
		if (p.isBoolean())
			return p.getAsBoolean();
		if (p.isString())
			return p.getAsString();
		String n = p.getAsString();
		if (n.indexOf('.') < 0 && n.indexOf('e') < 0 && n.indexOf('E') < 0)
		{
			try
			{
				return Long.valueOf(n);
			}
			catch (NumberFormatException tooBig)
			{
				// falls through to Double
			}
		}
		return Double.valueOf(n);
	}

	private static JsonElement toGson(Object o)
	{
		if (o == null)
			return JsonNull.INSTANCE;
		if (o instanceof Map)
		{
			JsonObject j = new JsonObject();
			for (Map.Entry<?, ?> en : ((Map<?, ?>) o).entrySet())
				j.add(String.valueOf(en.getKey()), toGson(en.getValue()));
			return j;
		}
		JsonArray a = new JsonArray();
		if (o instanceof Collection)
		{
			for (Object v : (Collection<?>) o)
				a.add(toGson(v));
			return a;
		}
		if (o.getClass().isArray())
		{
			for (int i = 0; i < Array.getLength(o); i++)
				a.add(toGson(Array.get(o, i)));
			return a;
		}
		if (o instanceof Number)
			return new JsonPrimitive((Number) o);
		if (o instanceof Boolean)
			return new JsonPrimitive((Boolean) o);
		return new JsonPrimitive(String.valueOf(o));
	}
}
