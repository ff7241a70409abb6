/*
 * Immutable result of a time query: a message key and inserts plus date, time and timezone strings
 * and a dst flag, all fixed at construction. Both short constructors delegate to the full one with
 * null strings and false, and the nested builder collects the same values before calling it.
 */
package com.ibm.csm.common.hw.results.xiv;

import com.ibm.csm.common.hw.results.CommandResult;

public class XIVQueryTimeResult extends CommandResult
{
	private static final long serialVersionUID = 1L;
	
	private final String	date;
	private final boolean	dst;
	private final String	time;
	private final String	timezone;
	
	/**
	 * Uses the key IWNH1000I with no inserts, the same pair the builder's successful() sets.
	 */
	public XIVQueryTimeResult()
	{
		this("IWNH1000I", new String[0], null, false, null, null);
	}
	
	public XIVQueryTimeResult(String msgKey, String[] inserts)
	{
		this(msgKey, inserts, null, false, null, null);
	}
	
	public XIVQueryTimeResult(String msgKey, String[] inserts, String date, boolean dst, String time, String timezone)
	{
		super(msgKey, inserts);
		this.date = date;
		this.dst = dst;
		this.time = time;
		this.timezone = timezone;
	}
	
	public String getDate()
	{
		return date;
	}
	
	public boolean getDst()
	{
		return dst;
	}
	
	public String getTime()
	{
		return time;
	}
	
	public String getTimezone()
	{
		return timezone;
	}
	
	/**
	 * Start from successful() or failed(), which set msgKey and inserts; a builder made with its
	 * default constructor passes null for both. The setters can be chained in any order, and each
	 * build() call makes a new result from the current values.
	 */
	public static class XIVQueryTimeResultBuilder
	{
		private String		msgKey;
		private String[]	inserts;
		private String		date		= null;
		private boolean		dst			= false;
		private String		time		= null;
		private String		timezone	= null;
		
		public static XIVQueryTimeResultBuilder successful()
		{
			XIVQueryTimeResultBuilder builder = new XIVQueryTimeResultBuilder();
			builder.msgKey = "IWNH1000I";
			builder.inserts = new String[0];
			return builder;
		}
		
		public static XIVQueryTimeResultBuilder failed(String msgKey, String[] inserts)
		{
			XIVQueryTimeResultBuilder builder = new XIVQueryTimeResultBuilder();
			builder.msgKey = msgKey;
			builder.inserts = inserts;
			return builder;
		}
		
		public XIVQueryTimeResultBuilder date(String date)
		{
			this.date = date;
			return this;
		}
		
		public XIVQueryTimeResultBuilder time(String time)
		{
			this.time = time;
			return this;
		}
		
		public XIVQueryTimeResultBuilder timezone(String timezone)
		{
			this.timezone = timezone;
			return this;
		}
		
		public XIVQueryTimeResultBuilder dst(boolean dst)
		{
			this.dst = dst;
			return this;
		}
		
		public XIVQueryTimeResult build()
		{
			return new XIVQueryTimeResult(msgKey, inserts, date, dst, time, timezone);
		}
	}
}
