package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.results.HWCmdResult;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This class represents detailed information about the individual Master
 * XD volume involved in an Async XD PPRC Session.
 * 
 *
 */
public class QueryAsyncMasterStatusResultDetailed 
extends HWCmdResult 
implements QueryAsyncMasterStatusResult, Cloneable
{
	
	private static final long serialVersionUID = 1788974563440001L;
	
	/**
	 * The multiplier applied to a time interval value in seconds, in order
	 * to get the RPO in milliseconds, when the master has a consistency
	 * group interval time of 1 second or less.
	 */
	private static final long RPO_CG0_MULTIPLIER = 1500L;
	/**
	 * The default multiplier for a given time interval value in seconds,
	 * in order to get the RPO in milliseconds.
	 */
	private static final long DEFAULT_RPO_MULTIPLIER = 1000L;

	/**
	 * The session number in the storage unit.
	 */
	private final int sessionNumber;
	
	/** 
	 * The storage unit name or essName of the Master
	 */
	private final String masterEssName;
	
	/**
	 * The LSS/LCU id value of the Master.
	 */
	private final int masterLss;
	
	/**
	 * The SSID especified for the Master.
	 */
	private final int masterSsid;
	
	/**
	 * The time interval in seconds between queries of the status from the
	 * master storage unit.
	 */
	private int queryTimeIntervalSecs = -1;
	
	/**
	 * The most current result returned from a request for status information
	 * about an Async Cluster (Master(and Subordinate(s))).
	 */
	private QueryAsyncPPRCStatusResult currentResult = null;
	
	/**
	 * A reference to result of the status request for status information
	 * about an Async Cluster (Master(and Subordinate(s))) that occurred
	 * prior to the current result.
	 */
	private QueryAsyncPPRCStatusResult previousResult = null;
	
	/**
	 * The RPO history, fed with a data point each time a current result is set.
	 */
	private RPOHistory rpoHistory = new RPOHistory();
	
	/**
	 * The detailed max consistency group drain time.
	 */
	public int maxCGDrainTime;
	
    /**
     * The detailed max coordination time.
     */
	public int maxCoordTime;
	
	/**
	 * A device LSS string with all subordinate lss deviceIds.
	 */
	public String subordinateArrayString;

	/**
	 * The percentage of successful CGs out of all CGs.
	 */
	public int successfulPercentage;
	
	/**
	 * The total number of successful CGs, as reported by the master.
	 */
	public int totalNumberOfSuccessfulConsistencyGroups;
	
	/**
	 * The total number of unsuccessful CGs, as reported by the master.
	 */
	public int totalNumberOfUnsuccessfulConsistencyGroups;
	
    /**
     * This variable keeps track of the number of times we encounter a 
     * metric gathering failure.
     */
    protected AtomicLong numFailedMasterQueries = new AtomicLong(0);

	/**
	 * Empty Constructor.
	 */
	public QueryAsyncMasterStatusResultDetailed()
	{
		// The -1 values and null name mark an instance without a master; this constructor leaves
		// the message key to the base class default.
		masterLss=-1;
		masterSsid=-1;
		masterEssName=null;
		sessionNumber=-1;
	}
	
	/**
	 * This constructor assumes a normal return code and no error message
	 * @param theSessionNumber The session Number
	 * @param theMasterEssName The ess or storage unit name of the master
	 * @param theMasterLss The LCU/LSS Id of a master.
	 * @param theMasterSsid The SSID of the master.
	 */
	public QueryAsyncMasterStatusResultDetailed(
			int theSessionNumber,
			String theMasterEssName,
			int theMasterLss,
			int theMasterSsid)
	{
		// Fixed informational message key with no inserts.
		super("IWNH1000I", new String[0]);
		sessionNumber = theSessionNumber;
		masterEssName = theMasterEssName;
		masterLss = theMasterLss;
		masterSsid = theMasterSsid;
	}

	/**
	 * This constructor requires a MessageKey that matches an
	 * entry in the MessageResolver and an array of runtime
	 * insert strings.
	 * @param theSessionNumber The session Number
	 * @param theMasterEssName The ess or storage unit name of the master
	 * @param theMasterLss The LCU/LSS Id of a master.
	 * @param theMasterSsid The SSID of the master.
	 */
	public QueryAsyncMasterStatusResultDetailed(
			int theSessionNumber,
			String theMasterEssName,
			int theMasterLss,
			int theMasterSsid,
			String messageKey, 
			String[] runTimeInserts)
	{
		super(messageKey, runTimeInserts);
		sessionNumber = theSessionNumber;
		masterEssName = theMasterEssName;
		masterLss = theMasterLss;
		masterSsid = theMasterSsid;
	}
	
	/**
	 * Clones this variable.
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone()
	{
		// The message key and inserts come from the base result, so the clone carries the same
		// message.
		final QueryAsyncMasterStatusResultDetailed clone = 
			new QueryAsyncMasterStatusResultDetailed(
					sessionNumber,
					masterEssName,
					masterLss,
					masterSsid,
					this.getMsgKey(),
					this.getInserts());
		clone.setBaseDate(this.getBaseDate());
		clone.queryTimeIntervalSecs = queryTimeIntervalSecs;
		if(currentResult!=null)
		{
			// The result clones are cast, so clone() of QueryAsyncPPRCStatusResult has to return
			// that type.
			clone.currentResult = (QueryAsyncPPRCStatusResult)currentResult.clone();
			// Detailed fields are rebuilt from the cloned result rather than copied, so they match
			// the fields' state after the last setDetailedInformation.
			clone.setDetailedInformation( clone.currentResult );
		}
		if(previousResult!=null)
		{
			clone.previousResult = (QueryAsyncPPRCStatusResult)previousResult.clone();
		}
		// The history gets its own copy so new data points on the clone don't show up in the
		// original.
		clone.rpoHistory = new RPOHistory(this.getRPOHistory());
		clone.setNumFailedMasterQueries( this.getNumFailedMasterQueries() );
		return clone;
	}
	
	/**
	 * Returns the session number in the storage unit.
	 * @return The session number in the storage unit.
	 */
	@Override
	public int getSessionNumber()
	{
		return this.sessionNumber;
	}
	
	/** 
	 * Returns the storage unit name or essName of the Master
	 * @return The storage unit name of the master
	 */
	@Override
	public String getMasterEssName()
	{
		return this.masterEssName;
	}
	
	/**
	 * Returns the LSS/LCU id value of the Master.
	 * @return The LSS/LCU id value of the Master.
	 */
	@Override
	public int getMasterLss()
	{
		return this.masterLss;
	}
	
	/**
	 * Returns the SSID especified for the Master.
	 * @return The SSID especified for the Master.
	 */
	@Override
	public int getMasterSsid()
	{
		return this.masterSsid;
	}
	
	/**
	 * @return the time interval in seconds between queries of the status
	 * from the master storage unit. 
	 */
	@Override
	public int getQueryTimeIntervalSecs()
	{
		return queryTimeIntervalSecs;
	}
	
	/**
	 * @param queryTimeIntervalSecs the QueryTimeInterval to set.
	 * The time interval in seconds between queries of the status
	 * from the master storage unit.
	 */
	public void setQueryTimeIntervalSecs(int queryTimeIntervalSecs) {
		this.queryTimeIntervalSecs = queryTimeIntervalSecs;
	}

	/**
	 * @return the currentResult
	 */
	public QueryAsyncPPRCStatusResult getCurrentResult() {
		return currentResult;
	}

	/**
	 * @param currentResult the currentResult to set.
	 * This method also updates the RPO value history, and 
	 * the detailed information (based on the correct 
	 * session number).
	 */
	public void setCurrentResult(QueryAsyncPPRCStatusResult currentResult) 
	{
		this.currentResult = currentResult;
		// RPO, time and interval are read after the current result is set, because each is
		// computed from it; the previous result must already hold the earlier query.
		long rpo = getCurrentRPO();
		long time = getCurrentTime();
		long intervalTime = getCurrentConsistencyGroupIntervalTime();
		// Throws NullPointerException when currentResult is null, after the field has already been
		// replaced.
		setDetailedInformation( currentResult );
		// The history gets the storage unit time in ms (or -1 when the session is absent) together
		// with the RPO and interval from this result.
		rpoHistory.addDataPoint(time, rpo, intervalTime);
	}
	
	public void setDetailedInformation( 
			QueryAsyncPPRCStatusResult currentResult )
	{
		QueryAsyncPPRCStatusResult.AsyncMasterInformation ami =
			currentResult.getMasterInformation(this.getSessionNumber());
		if(ami!=null)
		{
			try {
				subordinateArrayString = 
				buildSubordinateIdString(
						ami.getSlaveInformation());
			} catch (UnsupportedEncodingException e) { /* keep the previous string */ }
			maxCGDrainTime = ami.getTheMaximumConsistencyGroupDrainTime();
			maxCoordTime = ami.getTheXDConsistencyMaximumCoordinationInterval();
			totalNumberOfSuccessfulConsistencyGroups = 
				ami.getTotalNumberOfSuccessfulConsistencyGroups();
			totalNumberOfUnsuccessfulConsistencyGroups = 
				ami.getTotalNumberOfUnsuccessfulConsistencyGroups();
			// Negative totals count as 0, so the percentage stays between 0 and 100.
			final int totalCG = 
				(Math.max(0,ami.getTotalNumberOfUnsuccessfulConsistencyGroups())+
				 Math.max(0,ami.getTotalNumberOfSuccessfulConsistencyGroups()));
			// With no CGs at all, the percentage keeps its previous value and is not reset to 0.
			if(totalCG>0)
			{
				// Multiplying by 100 before dividing keeps integer precision, e.g. 3 of 4 gives
				// 75.
				successfulPercentage = 
					100 * 
					Math.max(0, ami.getTotalNumberOfSuccessfulConsistencyGroups()) /
					totalCG;
			}
		}
	}
	
	/**
	 * This method tells the RPO history that we need to break a point
	 * in the RPO data due to a problem getting data. 
	 * @param addToFailedQueryCount if true then add to Failed Query Counter 
	 */
	public void recordBreakPointInRPOHistory(boolean addToFailedQueryCount) 
	{
		// A break in the history separates the data before and after a failed query, so the points
		// aren't joined.
		rpoHistory.addDataBreak();
		if(addToFailedQueryCount)
		{
			addToCountOfNumFailedMasterQueries();
		}
	}

	/**
	 * @return the RPO History for this class instance.
	 */
	public RPOHistory getRPOHistory()
	{
		return this.rpoHistory;
	}
	
	/**
	 * If the current result is null, then the current date
	 * is returned when calling this method.
	 * @return the baseDate of the current result, or the
	 * current date (if none).
	 */
	public Date getCurrentResultDate()
	{
		if(this.currentResult!=null)
		{
			return this.currentResult.getBaseDate();
		}
		// A new Date on each call, so two calls without a result can differ.
		return new Date();
	}

	/**
	 * @return the previousResult
	 */
	public QueryAsyncPPRCStatusResult getPreviousResult() 
	{
		return this.previousResult;
	}

	/**
	 * @param previousResult the previousResult to set
	 * Saves the previous status information, which is needed to
	 * compute the per-interval CG counts and the RPO.
	 */
	public void setPreviousResult(QueryAsyncPPRCStatusResult previousResult) 
	{
		this.previousResult = previousResult;
	}
	
	/**
	 * If the previous result is null, then the basedate of this
	 * instance is returned when calling this method.
	 * @return the baseDate of the previous result, or the 
	 * baseDate of this instance (if none).
	 */
	public Date getPreviousResultDate()
	{
		if(this.previousResult!=null)
		{
			return this.previousResult.getBaseDate();
		}
		// Falls back to this instance's own base date, which clone() copies.
		return this.getBaseDate();
	}

	
	/**
	 * This returns the information about the master with the given
	 * session id in the given result.
	 * @param masterSessionID the session id of the master
	 * @param theResult the result to search, may be null
	 * @return the master information, or null if not found
	 */
	protected QueryAsyncPPRCStatusResult.AsyncMasterInformation getMasterInformation(
			int masterSessionID,
			QueryAsyncPPRCStatusResult theResult)
	{
		if(theResult==null)
		{
			return null;
		}
		// The first entry with a matching session id wins; a null element in the array throws
		// NullPointerException.
		QueryAsyncPPRCStatusResult.AsyncMasterInformation[] masterInfo =
			theResult.getMasterInformation();
		if(masterInfo==null)
		{
			return null;
		}
		final int arrLen=masterInfo.length;
		for(int i=0;i<arrLen;i++)
		{
			if(masterInfo[i].getSessionID()==masterSessionID)
			{
				return masterInfo[i];
			}
		}
		return null;
	}

	/**
	 * This returns an int which represents the state of the
	 * master, complete states, transmitting, etc.
	 * @return the state of the master, or 0 if no master
	 * information is available.
	 */
	@Override
	public int getAsyncPPRCState()
	{
		final QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo =
			getMasterInformation(sessionNumber,currentResult);
		if(masterInfo==null)
		{
			return 0;
		}
		return masterInfo.getAsyncPeerToPeerRemoteCopyState();
	}
	
	/**
	 * @return the consistency group interval time value for the
	 * Async XD PPRC Session.
	 */
	@Override
	public int getConsistencyGroupIntervalTime()
	{
		final QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo =
			getMasterInformation(sessionNumber,currentResult);
		if(masterInfo==null)
		{
			return -1;
		}
		return masterInfo.getTheConsistencyGroupIntervalTime();
	}
	
	/**
	 * 
	 * @return the "current time" of the storage unit in milliseconds,
	 * or -1 if no master information is available.
	 */
	@Override
	public long getCurrentTime()
	{
		final QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo =
			getMasterInformation(sessionNumber,currentResult);
		if(masterInfo==null)
		{
			return -1L;
		}
		// The master reports seconds; this returns milliseconds.
		return masterInfo.getTheCurrentTime()*1000L;
	}
	
	/**
	 * 
	 * @return the time in milliseconds when the last successful CG
	 * was formed, or -1 if no master information is available.
	 */
	@Override
	public long getFormationTimeForLastSuccessfulCG()
	{
		final QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo =
			getMasterInformation(sessionNumber,currentResult);
		if(masterInfo==null)
		{
			return -1L;
		}
		// Seconds from the master, converted to milliseconds.
		return masterInfo.getTimeOfFormationOfLastSuccessfulConsistencyGroup()*1000L;
	}
	
	/**
	 * The number of unsuccessful consistency group attempts that the
	 * master tried to form that haven't formed yet.
	 * @return
	 * The current number of unsuccessful consistency group creation
	 * attempts.
	 */
	@Override
	public int getNumberOfUnsuccessfulAttempts()
	{
		final QueryAsyncPPRCStatusResult.AsyncMasterInformation currMasterInfo = 
			getMasterInformation(sessionNumber,currentResult);
		if(currMasterInfo==null)
		{
			return 0;
		}
		
		int unsuccessfulAttempts = currMasterInfo.getNumberOfUnsuccessfulAttemptsToFormConsistencyGroup();
		// Negative counts from the master are reported as 0.
		if (unsuccessfulAttempts > 0)
			return unsuccessfulAttempts;
		else
			return 0;
	}
	
	/**
	 * This number tells how many successful consistency groups were
	 * formed since the last time statistics were collected.
	 * @return
	 * The number of successful consistency groups that has formed since
	 * the last time stats were collected. 
	 */
	@Override
	public int getNumberOfSuccessfulCGs()
	{
		final QueryAsyncPPRCStatusResult.AsyncMasterInformation currMasterInfo = 
			getMasterInformation(sessionNumber,currentResult);
		
		if(currMasterInfo==null)
		{
			return 0;
		}

		final QueryAsyncPPRCStatusResult.AsyncMasterInformation prevMasterInfo = 
			getMasterInformation(sessionNumber,previousResult);
		
		if(prevMasterInfo==null)
		{
			return 0;
		}
				
		int currTotal = currMasterInfo.getTotalNumberOfSuccessfulConsistencyGroups();
		int prevTotal = prevMasterInfo.getTotalNumberOfSuccessfulConsistencyGroups();
		
		if (currTotal >= 0 && prevTotal >= 0)
		{
			// A current total below the previous one means the counter restarted, so the whole
			// current total counts as new.
			if(prevTotal>currTotal)
			{
				return currTotal;
			}
			else
			{
				return currTotal - prevTotal;
			}
		}
		else //only return the current total (could be zero)
		{
			if(currTotal>=0)
			{
				return currTotal;
			}
			else
			{
				return 0;
			}
		}
	}
	
	
	/**
	 * The total number of successful consistency groups that the master has
	 * succeded in forming. If null is passed in, the master information
	 * is read from the current result.
	 * @return
	 * The total number of successful consistency groups, or -1 if no
	 * master information is available.
	 */
	public long getTotalNumberOfSuccessfulConsistencyGroups(QueryAsyncPPRCStatusResult.AsyncMasterInformation currMasterInfo)
	{
		long currTotal = -1L;
		if(currMasterInfo==null)
		{
			currMasterInfo= getMasterInformation(sessionNumber,currentResult);
			if(currMasterInfo==null)
			{
				return currTotal;
			}
		}
		currTotal = currMasterInfo.getTotalNumberOfSuccessfulConsistencyGroups();
		return currTotal;
	}
	
	/**
	 * The number of unsuccessful consistency groups that the master has
	 * failed at forming. 
	 * @return
	 * The number of unsuccessful consistency groups since
	 * the last time stats were collected. 
	 */
	@Override
	public int getNumberOfUnsuccessfulCGs()
	{
		final QueryAsyncPPRCStatusResult.AsyncMasterInformation currMasterInfo = 
			getMasterInformation(sessionNumber,currentResult);
		
		if(currMasterInfo==null)
		{
			return 0;
		}

		final QueryAsyncPPRCStatusResult.AsyncMasterInformation prevMasterInfo = 
			getMasterInformation(sessionNumber,previousResult);
		
		if(prevMasterInfo==null)
		{
			return 0;
		}
				
		int currTotal = currMasterInfo.getTotalNumberOfUnsuccessfulConsistencyGroups();
		int prevTotal = prevMasterInfo.getTotalNumberOfUnsuccessfulConsistencyGroups();
		
		if (currTotal >= 0 && prevTotal >= 0)
		{
			// Same restart rule as for successful CGs: a smaller total means the counter started
			// over.
			if(prevTotal>currTotal)
			{
				return currTotal;
			}
			else
			{
				return currTotal - prevTotal;
			}
		}
		else //only return the current total (could be zero)
		{
			if(currTotal>=0)
			{
				return currTotal;
			}
			else
			{
				return 0;
			}
		}
	}
	
	/**
	 * @return the fatal reason code of the master, or 0 if no
	 * master information is available.
	 */
	@Override
	public int getFatalReasonCode()
	{
		final QueryAsyncPPRCStatusResult.AsyncMasterInformation masterInfo = 
			getMasterInformation(sessionNumber,currentResult);
		
		if(masterInfo==null)
		{
			return 0;
		}

		return masterInfo.getTheFatalReasonCode();
	}

	/**
	 * @return The consistency group interval time of the current
	 * result, or 0 if no master information is available.
	 */
	private long getCurrentConsistencyGroupIntervalTime() 
	{
		final QueryAsyncPPRCStatusResult.AsyncMasterInformation currMasterInfo = 
			getMasterInformation(sessionNumber,currentResult);
		
		if(currMasterInfo==null)
		{
			return 0L;
		}

		return  currMasterInfo.getTheConsistencyGroupIntervalTime();
	}
	
	
	/**
	 * Computes the current RPO in milliseconds from the current and
	 * previous master information. If no CG formed since the previous
	 * query, the RPO is the time since the last successful CG.
	 * @return The current RPO, or 0 if it can't be determined.
	 */
	@Override
	public long getCurrentRPO() 
	{
		final QueryAsyncPPRCStatusResult.AsyncMasterInformation currMasterInfo = 
			getMasterInformation(sessionNumber,currentResult);
		
		if(currMasterInfo==null)
		{
			return 0L;
		}

		final QueryAsyncPPRCStatusResult.AsyncMasterInformation prevMasterInfo = 
			getMasterInformation(sessionNumber,previousResult);
		
		if(prevMasterInfo==null)
		{
			return 0L;
		}
				
		long currTime = currMasterInfo.getTheCurrentTime();
		long currTimeLastSuccessfulCG = getCurrentTimeLastSuccessfulCG( currMasterInfo );
		
		// no RPO when we have never had a Full Duplex since Master started.
		if (currTimeLastSuccessfulCG <= 0 )
		{
			return 0L;
		}
		
		final long prevTimeLastSuccessfulCG = getPreviousTimeLastSuccessfulCG( prevMasterInfo );

		long rpo_multiplier = DEFAULT_RPO_MULTIPLIER;

		// The branches below are tried in order; the first that matches decides the RPO, so
		// reordering them changes results. All inputs are storage unit times in seconds, scaled to
		// milliseconds by the multiplier.
		long avgRPO;
		//if no new CG formed since the previous query, use the time
		//between the last successful CG and the query.
		if ( currTimeLastSuccessfulCG == prevTimeLastSuccessfulCG &&
			 currTimeLastSuccessfulCG != 0)
		{
			// Example: current time 1000, last CG formed at 940, so the RPO is 60 * 1000 = 60000
			// ms. Taken when no new CG formed since the previous query.
			avgRPO = (currTime - currTimeLastSuccessfulCG)
					* rpo_multiplier;
			return avgRPO;
		}
		else if ( (queryTimeIntervalSecs<
			       currMasterInfo.getTheConsistencyGroupIntervalTime()))
		{
			// When queries come more often than CGs are due, the CG interval itself is the RPO,
			// e.g. an interval of 30 s gives 30000 ms.
			avgRPO = currMasterInfo.getTheConsistencyGroupIntervalTime()
					* rpo_multiplier;
			return avgRPO;
		}
		else if ( getNumberOfSuccessfulCGs() == 1)
		{
			// Exactly one CG formed since the previous query, so the gap between the two formation
			// times is the RPO, e.g. 970 - 940 = 30 s gives 30000 ms.
			avgRPO = (currTimeLastSuccessfulCG - prevTimeLastSuccessfulCG)
					* rpo_multiplier;
			return avgRPO;
		}
		else //do the fancy calculation
		{
			//when the interval time is 1sec or less, an extra
			//half-sec of interval time is accounted for.
			if ( currMasterInfo.getTheConsistencyGroupIntervalTime() <= 1 )
			{
				// Example: 2 CGs over a 10 s span at interval 1 give 10 * 1500 / 2 = 7500 ms, not
				// 5000 ms.
				rpo_multiplier = RPO_CG0_MULTIPLIER;
			}
			
			avgRPO = 0;
			
			try {
			//if there is no evidence of TORN cgs, use the simple calculation
				if ( (getNumberOfUnsuccessfulAttempts() == 0) 
						&& (getNumberOfUnsuccessfulCGs()==0) )
				{
				// Query span spread over the successful CGs: 60 s and 4 CGs give 60 * 1000 / 4 =
				// 15000 ms. Zero successful CGs raises ArithmeticException, caught below.
				avgRPO = (currTime - prevMasterInfo.getTheCurrentTime())
						* rpo_multiplier
						/ (getNumberOfSuccessfulCGs());
				}
			//else, scale by the share of Torn CGs.
			
				else
				{
				// Integer math divides before it multiplies, so precision is lost early: 60 s with
				// 3 successful, 1 attempt and 0 failed gives 60000 / 4 * 1 = 15000 ms.
				avgRPO = (currTime - prevMasterInfo.getTheCurrentTime())
				* rpo_multiplier
				/ (getNumberOfSuccessfulCGs() + getNumberOfUnsuccessfulAttempts() + getNumberOfUnsuccessfulCGs())
				* (getNumberOfUnsuccessfulAttempts() + getNumberOfUnsuccessfulCGs());
				}
			} 
			catch(Exception e)
			{
				//e.g. a division by zero; avgRPO then stays 0
			}
			
		}
		return avgRPO;
	}


	/**
	 * Returns the time the last successful CG of the current result
	 * was formed. If null is passed in, the master information
	 * is read from the current result.
	 */
	public long getCurrentTimeLastSuccessfulCG(QueryAsyncPPRCStatusResult.AsyncMasterInformation currMasterInfo)
	{
		long currTimeLastSuccessfulCG = -1;
		if(currMasterInfo==null)
		{
			currMasterInfo= getMasterInformation(sessionNumber,currentResult);
			if(currMasterInfo==null)
			{
				return currTimeLastSuccessfulCG;
			}
		}

				
		// Zero or negative formation times become 0, meaning no CG has formed yet; -1 is kept for
		// an absent master.
		if(currMasterInfo.getTimeOfFormationOfLastSuccessfulConsistencyGroup()>0)
		{
			currTimeLastSuccessfulCG = currMasterInfo.getTimeOfFormationOfLastSuccessfulConsistencyGroup();
		} 
		else
		{
			currTimeLastSuccessfulCG = 0L;
		}
		
		return currTimeLastSuccessfulCG;
		
	}

	
	
	/**
	 * Returns the time the last successful CG of the previous result
	 * was formed. If null is passed in, the master information
	 * is read from the previous result.
	 */
	public long getPreviousTimeLastSuccessfulCG(QueryAsyncPPRCStatusResult.AsyncMasterInformation prevMasterInfo)
{
	long prevTimeLastSuccessfulCG = -1;

	if(prevMasterInfo==null)
	{
		prevMasterInfo= getMasterInformation(sessionNumber,previousResult);
		if(prevMasterInfo==null)
		{
			return prevTimeLastSuccessfulCG;
		}
	}
				
				 
	// Mirrors the current-result rule: non-positive becomes 0, absent master stays -1.
	if(prevMasterInfo.getTimeOfFormationOfLastSuccessfulConsistencyGroup()>0)
	{
		prevTimeLastSuccessfulCG = prevMasterInfo.getTimeOfFormationOfLastSuccessfulConsistencyGroup();
	}
	else
	{
		prevTimeLastSuccessfulCG = 0L;
	}

	return prevTimeLastSuccessfulCG;
		
}


	/* (non-Javadoc)
 * @see java.lang.Object#hashCode()
 */
@Override
	public int hashCode()
	{
		final int prime = 31;
		// Includes the base class hash, so it stays consistent with equals, which calls
		// super.equals.
		int result = super.hashCode();
		result = prime * result
				+ ((currentResult == null) ? 0 : currentResult.hashCode());
		result = prime * result
				+ ((masterEssName == null) ? 0 : masterEssName.hashCode());
		result = prime * result + masterLss;
		result = prime * result + masterSsid;
		result = prime * result
				+ ((previousResult == null) ? 0 : previousResult.hashCode());
		// The detailed fields and failure counter are left out of hashing and equality; only
		// identity, results, interval and history count.
		result = prime * result + queryTimeIntervalSecs;
		result = prime * result
				+ ((rpoHistory == null) ? 0 : rpoHistory.hashCode());
		result = prime * result + sessionNumber;
		return result;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		QueryAsyncMasterStatusResultDetailed other = (QueryAsyncMasterStatusResultDetailed) obj;
		if (currentResult == null)
		{
			if (other.currentResult != null)
				return false;
		} else if (!currentResult.equals(other.currentResult))
			return false;
		if (masterEssName == null)
		{
			if (other.masterEssName != null)
				return false;
		} else if (!masterEssName.equals(other.masterEssName))
			return false;
		if (masterLss != other.masterLss)
			return false;
		if (masterSsid != other.masterSsid)
			return false;
		if (previousResult == null)
		{
			if (other.previousResult != null)
				return false;
		} else if (!previousResult.equals(other.previousResult))
			return false;
		if (queryTimeIntervalSecs != other.queryTimeIntervalSecs)
			return false;
		if (rpoHistory == null)
		{
			if (other.rpoHistory != null)
				return false;
		} else if (!rpoHistory.equals(other.rpoHistory))
			return false;
		if (sessionNumber != other.sessionNumber)
			return false;
		return true;
	}

	@Override
	public int getMaxCGDrainTime()
	{
		return maxCGDrainTime;
	}

	@Override
	public int getMaxCoordTime()
	{
		return maxCoordTime;
	}

	@Override
	public String getSubordinateArrayString()
	{
		return subordinateArrayString;
	}

	@Override
	public int getSuccessfulPercentage()
	{
		return successfulPercentage;
	}
	
	public static String buildSubordinateIdString(
			QueryAsyncPPRCStatusResult.AsyncSlaveInformation[] slaveInfoArray) 
	throws UnsupportedEncodingException
	{
		// A null array gives an empty string, not null.
		if(slaveInfoArray==null)
		{
			return "";
		}
		QueryAsyncPPRCStatusResult.AsyncSlaveInformation info;
		StringBuilder subordinateIds = new StringBuilder();
		
		for (int i = 0; i < slaveInfoArray.length; i++) {
			info = slaveInfoArray[i];
			
			// get the lss only part	
			final String lss = info.getSlaveLSSAsElementID();
                
			subordinateIds = subordinateIds.append(lss);
			
			// The separator goes between entries only, so there is no trailing comma.
			if (i != (slaveInfoArray.length - 1)) 
			{ 
				subordinateIds = subordinateIds.append(", ");
			}
		}
		
		return subordinateIds.toString();
	}
	
	/**
	 * @return the totalNumberOfSuccessfulConsistencyGroups
	 */
	@Override
	public int getTotalNumberOfSuccessfulConsistencyGroups() {
		return totalNumberOfSuccessfulConsistencyGroups;
	}

	/**
	 * @return the totalNumberOfUnsuccessfulConsistencyGroups
	 */
	@Override
	public int getTotalNumberOfUnsuccessfulConsistencyGroups() {
		return totalNumberOfUnsuccessfulConsistencyGroups;
	}
    

	/**
	 * This returns the number of times we have failed to 
	 * populate this objects metrics.
	 * @return failed metric gathering count
	 */
	public long getNumFailedMasterQueries() {
		return numFailedMasterQueries.get();
	}
	private void setNumFailedMasterQueries(long value) {
		// Used only by clone() to copy the count.
		numFailedMasterQueries.getAndSet(value);
	}
	/**
	 * When we have successfully queried the master once more.
	 */
	public void resetNumFailedMasterQueries() {
		// Called after a successful query so the count only reflects consecutive failures.
		numFailedMasterQueries.set(0L);
	}
	/**
	 * Counts one more failure during metric collection.
	 */
	private void addToCountOfNumFailedMasterQueries() {
		// Atomic, so concurrent failure reports are all counted.
		numFailedMasterQueries.getAndIncrement();
	}
}
