/*
 * Maps each Attribute to a wrapped Value in a Hashtable, and put silently ignores null values.
 * Value.toString yields an Element's nickname, a String as is, and "" for null or any other type.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.Element;

import java.io.Serializable;
import java.util.Hashtable;

public class SessionAttributes implements Serializable
{
	private static final long serialVersionUID = 1L;

	public enum Attribute {
		h1Pool, h1CG, h2Pool, h2CG, hwCG, volGroup
	};

	private Hashtable<Attribute, Value> attributes = new Hashtable<Attribute, Value>();

	public void put(Attribute key, Value value)
	{
		// Hashtable would throw on a null value; returning keeps any earlier value for the key.
		if(value == null) {
			return;
		}
		attributes.put(key, value);
	}

	public Value get(Attribute key)
	{
		return attributes.get(key);
	}

	public static class Value implements Serializable
	{
		private static final long serialVersionUID = 1L;
		private final Object theValue;

		public Value(Object value)
		{
			this.theValue = value;
		}

		public Object getValue()
		{
			return theValue;
		}

		public String toString()
		{
			if( theValue == null ) {
				return "";
			}
			else if(theValue instanceof Element) {
				return ((Element)theValue).getNickname();
			}
			else if(theValue instanceof String) {
				return (String)theValue;
			}
			return "";
		}
	}

}
