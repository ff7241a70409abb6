/*
 * Describes a task that repeats every fixed number of milliseconds. getNextDate steps forward from
 * a given date by that interval until the result lies in the future. buildJSONMap and toJSON write
 * the type and the interval, and toString renders the interval in hours.
 */
package com.ibm.csm.common.schedule;

import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("restriction")
public class IntervalTaskSchedule implements TaskSchedule 
{
	/*
	 * This class represents an interval task schedule to describe
	 * tasks that should run at specific intervals.
	 */	

	private final int HOUR_IN_MS = 1000*60*60;
	private final String EVERY = "Every ";
	private final String HOUR = " hour";
	private final String HOURS = " hours";
	private static final long serialVersionUID = -1263217847715878498L;
	private Long interval;
	public static final String TYPE = "IntervalTaskSchedule";
	public static final String TYPE_KEY = "type";
	public static final String INTERVAL_KEY = "interval";
	
	public IntervalTaskSchedule(long interval)
	{
		// Zero or negative intervals are refused, which keeps each step of getNextDate's loop
		// moving forward.
		if(interval <= 0)
		{
			throw new IllegalArgumentException("Interval should be greater than 0");
		}
		this.setInterval(interval);
	}

	@Override
	public IntervalTaskSchedule createDuplicateTaskSchedule() 
	{
		return new IntervalTaskSchedule(this.getInterval());
	}

	@Override
	public String toJSON() throws IOException 
	{
		return Obj2Json.toJson(buildJSONMap()).serialize();
	}

	@Override
	public Date getNextDate(Date from, int offset) 
	{
		Date now = new Date();
		// Each step is added in the system default zone's local time and then converted back to an
		// instant.
		LocalDateTime fromLocal = LocalDateTime.ofInstant(from.toInstant(), ZoneId.systemDefault());
		LocalDateTime fromLocalPlusInterval = fromLocal.plus(this.interval, ChronoUnit.MILLIS);
		Date next = Date.from(fromLocalPlusInterval.atZone(ZoneId.systemDefault()).toInstant());
		// keep going until we get a date that hasn't passed yet
		while(next.after(now) == false)
		{
			fromLocalPlusInterval = fromLocalPlusInterval.plus(this.interval, ChronoUnit.MILLIS);
			next = Date.from(fromLocalPlusInterval.atZone(ZoneId.systemDefault()).toInstant());
		}
		return next;
	}

	public long getInterval() 
	{
		return interval;
	}

	public void setInterval(long interval) 
	{
		this.interval = interval;
	}
	
	@Override
	public int hashCode()
	{
		// Hash and equality both use only the interval, so subclass instances with the same
		// interval compare equal to this class.
		return this.interval.hashCode();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if(!(obj instanceof IntervalTaskSchedule))
		{
			return false;
		}
		IntervalTaskSchedule i = (IntervalTaskSchedule) obj;
		return (this.getInterval() == i.getInterval());
	}

	@Override
	public Map<String,Object> buildJSONMap() 
	{
		Map<String,Object> map = new HashMap<String,Object>();
		map.put(IntervalTaskSchedule.TYPE_KEY, IntervalTaskSchedule.TYPE);
		map.put(IntervalTaskSchedule.INTERVAL_KEY, this.getInterval());		
		return map;
	}
	
	@Override
	public String toString()
	{
		// Example: 5400000 ms gives 1.5 and "Every 1.5 hours"; 3600000 gives "Every 1.0 hour",
		// since String.valueOf keeps the decimal.
		float intervalInHours = (float)this.interval / (float)HOUR_IN_MS;
		StringBuilder sb =  new StringBuilder(EVERY + String.valueOf(intervalInHours));
		if(intervalInHours == 1)
		{
			sb.append(HOUR);
		}
		else
		{
			sb.append(HOURS);
		}
		return sb.toString();
	}

}
