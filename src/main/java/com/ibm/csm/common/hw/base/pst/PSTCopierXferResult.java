/*
 * Records the outcome of copying to one target box: attempt, success and failure counts, last
 * start and stop times, next transfer time and a command result. Values pass through plain
 * accessors. The percentage getters divide the success or failure count by attempts as a double
 * and scale it to 100, so 3 successes in 4 attempts give 75.0. With zero attempts, that division
 * yields NaN or infinity rather than throwing. equals and hashCode cover every field, using
 * compareDate for the nullable dates and only the message key of the command result.
 */
package com.ibm.csm.common.hw.base.pst;

import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.util.Date;

public class PSTCopierXferResult 
implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private String tgtBoxName       = null;
	private int    attempts         =    0;
	private int    successfulXfers  =    0;
	private int    failedXfers      =    0;
	/**
	 * The setters store the Date reference as passed, so later changes made to that same object
	 * show up here.
	 */
	private Date   lastXferStartTime = null;
	private Date   lastXferStopTime  = null;
	private Date   nextXferTime  = null;
	private CmdResult cmdResult      = null;

	/*
	 * Target box name
	 */
	public void setTgtBoxName(String name) { this.tgtBoxName = name; }
	/*
	 * Target box name
	 */
	public String getTgtBoxName() { return this.tgtBoxName; }

	/*
	 * Number of attempts at copying PST
	 */
	public void setAttempts(int attempts) { this.attempts = attempts; }
	/*
	 * Number of attempts at copying PST
	 */
	public int getAttempts() { return this.attempts; }

	/*
	 * Number of successful attempts at copying PST
	 */
	public void setSuccessfulXfers(int successfulXfers) { this.successfulXfers = successfulXfers; }
	/*
	 * Number of successful attempts at copying PST
	 */
	public int getSuccessfulXfers() { return this.successfulXfers; }

	/*
	 * Number of failed attempts at copying PST
	 */
	public void setFailedXfers(int failedXfers) { this.failedXfers  = failedXfers; }
	/*
	 * Number of failed attempts at copying PST
	 */
	public int getFailedXfers() { return this.failedXfers ; }
	
	/*
	 * Calculate percentage of successful transfers
	 */
	public double getPercentSuccessful() { return (double) this.successfulXfers / this.attempts * 100; }
	/*
	 * Calculate percentage of failed transfers
	 */
	public double getPercentFailed() { return (double) this.failedXfers / this.attempts * 100; }

	/*
	 * Date/Time the last transfer started
	 */
	public void setLastXferStartTime(Date date) { this.lastXferStartTime = date; }
	/*
	 * Date/Time the last transfer started
	 */
	public Date getLastXferStartTime() { return this.lastXferStartTime; }

	/*
	 * Date/Time the last transfer stopped
	 */
	public void setLastXferStopTime(Date date) { this.lastXferStopTime = date; }
	/*
	 * Date/Time the last transfer stopped
	 */
	public Date getLastXferStopTime() { return this.lastXferStopTime; }

	/**
	 * Null is allowed: in equals it matches only another null, and in hashCode it adds 0.
	 */
	public void setNextXferTime(Date date) { this.nextXferTime = date; }
	public Date getNextXferTime() { return this.nextXferTime; }

	/*
	 * Transfer cmd result
	 */
	public void setCmdResult(CmdResult result) { this.cmdResult = result; }
	/*
	 * Transfer cmd result
	 */
	public CmdResult getCmdResult() { return this.cmdResult; }
	
	@Override
	public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PSTCopierXferResult)) {
            return false;
        }
        PSTCopierXferResult inObj = (PSTCopierXferResult)obj;
        if (this.tgtBoxName == null) {
        	if (inObj.tgtBoxName != null)  {
        		return false;
        	}
        }
        else {
    		if ( this.tgtBoxName.equals(inObj.tgtBoxName) == false )  {
    			return false;
    		}        	
        }
		// Each count must match exactly; the percentage getters are not compared, since they are
		// derived from these counts.
		if ( this.attempts      != inObj.attempts)   return false;
		if ( this.failedXfers   != inObj.failedXfers ) return false;
		if ( compareDate(this.lastXferStartTime, inObj.lastXferStartTime) == false ) return false;
		if ( compareDate(this.lastXferStopTime, inObj.lastXferStopTime) == false ) return false;
		if ( compareDate(this.nextXferTime, inObj.nextXferTime) == false ) return false;
		if ( this.successfulXfers  != inObj.successfulXfers )   return false;

		// If either command result is null, both must be null; otherwise only the message keys are
		// compared.
		if ( this.cmdResult == null || inObj.cmdResult == null ) {
			if ( this.cmdResult != inObj.cmdResult )  return false;
		}
		else if ( this.cmdResult.getMsgKey().equals(inObj.cmdResult.getMsgKey()) == false )  return false;
		return true;
	}

	/**
	 * Null-safe Date comparison: two nulls match, a single null never matches, and two dates match
	 * when Date.equals holds, that is, when they hold the same millisecond value.
	 */
	private boolean compareDate(Date newDate, Date oldDate ) {
		if ( newDate == null ) {
			return (oldDate == null );
		}
		// This is reached only with newDate non-null, so it returns false whenever oldDate is
		// null.
		if ( oldDate == null ) {
			return (newDate == null );
		}
		
		return newDate.equals(oldDate);
	}

	
	@Override
	public int hashCode() {
		// Adds the hashes of every field that equals compares, using 0 for null, so equal objects
		// always hash alike. An Integer hashes to its own value: for example, attempts 5, failures
		// 1, successes 4 and everything else null give 10.
		int hcode = 0;

		hcode += (this.tgtBoxName == null) ? 0 : this.tgtBoxName.hashCode();
		hcode += new Integer(this.attempts).hashCode();
		hcode += new Integer(this.failedXfers).hashCode();
		hcode += new Integer(this.successfulXfers).hashCode();
		hcode += (this.lastXferStartTime == null) ? 0 : this.lastXferStartTime.hashCode();
		hcode += (this.lastXferStopTime == null) ? 0 : this.lastXferStopTime.hashCode();
		hcode += (this.nextXferTime == null) ? 0 : this.nextXferTime.hashCode();
		hcode += (this.cmdResult == null) ? 0 : this.cmdResult.getMsgKey().hashCode();
		return hcode;
	}	
}
