package com.ibm.csm.common.hw.results.ess;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * The recent RPO values of a Global Mirror session, oldest first. At most MAX_DATA_POINTS points
 * are kept; when full, the oldest is dropped. A break point marks a gap in the history.
 */
public class RPOHistory implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** One day of points at one a minute, plus one. */
	private static final int MAX_DATA_POINTS = 1441;

	/**
	 * A LinkedList drops the oldest point in constant time.
	 */
	private final LinkedList<DataPoint> points = new LinkedList<DataPoint>();

	public RPOHistory()
	{
	}

	public RPOHistory(RPOHistory other)
	{
		// Locking the source stops it from changing during the copy. The points are immutable, so
		// sharing them is harmless.
		synchronized (other)
		{
			points.addAll(other.points);
		}
	}

	public synchronized void addDataPoint(long time, long rpo, long intervalTime)
	{
		// Dropping before adding keeps the size at or below 1441.
		if (points.size() >= MAX_DATA_POINTS)
			points.removeFirst();
		points.addLast(new DataPoint(time, rpo, intervalTime));
	}

	/** Adds a break point, unless the history is empty or already ends with one. */
	public synchronized void addDataBreak()
	{
		// So the history never starts with a break and never holds two breaks in a row.
		if (points.isEmpty() || points.getLast().isBreakPoint())
			return;
		// An interval of Long.MIN_VALUE is the break marker, so any point given that interval
		// counts as a break.
		addDataPoint(System.currentTimeMillis(), 0, Long.MIN_VALUE);
	}

	public synchronized DataPoint[] getAllDataPoints()
	{
		return points.toArray(new DataPoint[points.size()]);
	}

	public synchronized DataPoint[] last15DataPoints()
	{
		// With fewer than 15 points all are returned, e.g. 4 points give 4.
		int n = Math.min(15, points.size());
		// A new array is returned, so callers cannot change the history through it.
		return points.subList(points.size() - n, points.size()).toArray(new DataPoint[n]);
	}

	public synchronized boolean equals(Object obj)
	{
		return obj instanceof RPOHistory && points.equals(((RPOHistory) obj).points);
	}

	public synchronized int hashCode()
	{
		return points.hashCode();
	}

	public static class DataPoint implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private final long time;
		private final long rpo;
		private final long intervalTime;

		public DataPoint(long time, long rpo, long intervalTime)
		{
			this.time = time;
			this.rpo = rpo;
			this.intervalTime = intervalTime;
		}

		public long getTime()
		{
			return time;
		}

		public long getRPO()
		{
			return rpo;
		}

		public long getIntervalTime()
		{
			return intervalTime;
		}

		public boolean isBreakPoint()
		{
			return intervalTime == Long.MIN_VALUE;
		}

		public boolean equals(Object obj)
		{
			if (!(obj instanceof DataPoint))
				return false;
			DataPoint o = (DataPoint) obj;
			return time == o.time && rpo == o.rpo && intervalTime == o.intervalTime;
		}

		public int hashCode()
		{
			// XOR of the three longs, cut to an int.
			return (int) (time ^ rpo ^ intervalTime);
		}
	}
}
