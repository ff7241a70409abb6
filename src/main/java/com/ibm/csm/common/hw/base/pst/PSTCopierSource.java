/*
 * Holds the copy status of one source box as a serializable value object. It stores a name, a
 * status string, target and last-failed system counts, a command result and a list of per-target
 * transfer results. Callers fill it through setters and addResult and read it back through
 * getters. equals and hashCode treat two instances as the same when all of these match, comparing
 * command results only by message key and transfer results position by position.
 */
package com.ibm.csm.common.hw.base.pst;

import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public class PSTCopierSource 
implements Serializable {
	private static final long serialVersionUID = 1L;
	
	String                      boxName         = null;
	String                      status          = null;
	int                         targetSystems   =    0;
	int                         systemsLastFailed   =    0;
	/**
	 * The constructor makes this an ArrayList, so iteration follows the order in which results
	 * were added; the index-by-index comparison in equals depends on that order.
	 */
	Collection<PSTCopierXferResult> xferResults     = null;
	CmdResult                   cmdResult       = null;

	public PSTCopierSource() { xferResults = new ArrayList<PSTCopierXferResult>(); }

	public void setBoxName(String name) { this.boxName = name; }
	public String getBoxName() { return this.boxName; }

	/**
	 * Current status of PST box copy
	 */
	public void setStatus(String status) { this.status = status; }
	/**
	 * Current status of PST box copy
	 */
	public String getStatus() { return this.status; }

	/**
	 * Current number for systems that should receive box
	 */
	public void setTargetSystems(int number) { this.targetSystems = number; }
	/**
	 * Current number for systems that should receive box
	 */
	public int getTargetSystems() { return this.targetSystems; }

	/**
	 * Number of systems that last failed box transmission
	 */
	public void setSystemsLastFailed(int number) { this.systemsLastFailed = number; }
	/**
	 * Number of systems that last failed box transmission
	 */
	public int getSystemsLastFailed() { return this.systemsLastFailed; }

	/**
	 * Add XferResult to collection.
	 */
	public void addResult(PSTCopierXferResult result) { this.xferResults.add(result); }
	/**
	 * Return collection of transport results.
	 */
	public Collection<PSTCopierXferResult> getXferResults() { return this.xferResults; }
	

	public void setCmdResult( CmdResult result ) { this.cmdResult = result; }
	public CmdResult getCmdResult() { return this.cmdResult; }
	
	@Override
	public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PSTCopierSource)) {
            return false;
        }
        PSTCopierSource inObj = (PSTCopierSource)obj;
        if (this.boxName == null) {
        	if (inObj.boxName != null)  {
        		return false;
        	}
        }
        else {
    		if ( this.boxName.equals(inObj.boxName) == false )  {
    			return false;
    		}        	
        }
        if (this.status == null) {
        	if (inObj.status != null)  {
        		return false;
        	}
        }
        else {
    		if ( this.status.equals(inObj.status) == false )  {
    			return false;
    		}        	
        }
		if ( this.targetSystems      != inObj.targetSystems )  return false;
		if ( this.systemsLastFailed  != inObj.systemsLastFailed )  return false;
		// If either command result is null, both must be null; otherwise only the message keys are
		// compared, so two results with the same key but other differing content count as equal.
		if ( this.cmdResult == null || inObj.cmdResult == null ) {
			if ( this.cmdResult != inObj.cmdResult )  return false;
		}
		else if ( this.cmdResult.getMsgKey().equals(inObj.cmdResult.getMsgKey()) == false )  return false;
		// Equal sizes guarantee that the two arrays below have the same length, so indexing
		// inObjXferResults with i stays in bounds. Since elements are matched by position, the
		// same results in another order compare unequal.
		if ( this.xferResults.size() != inObj.xferResults.size() )  return false;

		Object [] thisXferResults = this.xferResults.toArray();
		Object [] inObjXferResults = inObj.xferResults.toArray();
		for ( int i = 0; i < thisXferResults.length ; i++ ) {
			PSTCopierXferResult thisObj = (PSTCopierXferResult)thisXferResults[i];
			if ( thisObj.equals((PSTCopierXferResult)inObjXferResults[i]) == false ) {
				return false;
			}
		}

		return true;
	}
	
	@Override
	public int hashCode() {
		// Sums the hashes of the fields that equals uses, so equal objects hash alike. Summing the
		// transfer results ignores their order, which is allowed because equals is stricter.
		// Example: null name and status, counts 2 and 1, no command result and no transfers give 0
		// + 0 + 2 + 1 + 0 = 3.
		int hcode = 0;
		
		hcode += (this.boxName == null) ? 0 : this.boxName.hashCode();
		hcode += (this.status == null) ? 0 : this.status.hashCode();
		hcode += new Integer(this.targetSystems).hashCode();
		hcode += new Integer(this.systemsLastFailed).hashCode();
		hcode += (this.cmdResult == null) ? 0 : this.cmdResult.getMsgKey().hashCode();

		for ( PSTCopierXferResult xferResult : xferResults ) {
			hcode += xferResult.hashCode();
		}
		return hcode;
	}
}
