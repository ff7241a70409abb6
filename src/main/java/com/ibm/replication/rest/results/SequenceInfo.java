/*
 * Carries one sequence's summary counters and per-state pair counts for the REST layer, and
 * converts to and from com.ibm.csm.common.results.query.SequenceInfo through the copy constructor
 * and mock2real. State counts are kept as a string-to-string map built by PairStateCount.toMap and
 * are parsed back into integers on the way out. equals and hashCode look only at five counters and
 * the size of that map.
 */
package com.ibm.replication.rest.results;

import com.ibm.csm.common.PairStateCount;
import com.ibm.replication.rest.transforms.Mock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Data about a sequence
 */
public class SequenceInfo implements Mock<com.ibm.csm.common.results.query.SequenceInfo>{

    public SequenceInfo(){
    	
    }
    
    /**
     * statecounts is replaced by whatever PairStateCount.toMap returns, so the empty default map
     * remains only for instances made with the no-argument constructor.
     */
    public SequenceInfo(com.ibm.csm.common.results.query.SequenceInfo si) {
		seqname =si.getSequenceName();
		numpairs = si.getTotalNumPairs();
		numincg = si.getNumInHWCG();
		numshadowing = si.getNumShadowing();
		numwarning = si.getNumWarning();
		numrecoverable = si.getRecoverableNum();
		direction = si.getSeqDirection();
		timestamp = si.getTimestamp();
		statecounts = PairStateCount.toMap(si.getPairStateCount());
		baseCopyType = si.getBaseCopyType();
		isRecoverable = si.isRecoverable();
		isShadowing = si.isShadowing();
		exceptionNum = si.getExceptionNum();
	}
	/**
     * @return the seq name
     */
    public String getSeqname() {
        return seqname;
    }

    /**
     * @return the state counts
     */
    public Map<String, String> getStatecounts() {
        // Returns a read-only view over the stored map, not a copy; calling put or remove on it
        // throws UnsupportedOperationException.
        return Collections.unmodifiableMap(statecounts);
    }

    /**
     * @return the numpairs
     */
    public int getNumpairs() {
        return numpairs;
    }

    /**
     * @return the numincg
     */
    public int getNumincg() {
        return numincg;
    }

    /**
     * @return the numshadowing
     */
    public int getNumshadowing() {
        return numshadowing;
    }

    /**
     * @return the numwarning
     */
    public int getNumwarning() {
        return numwarning;
    }

    /**
     * @return the numrecoverable
     */
    public int getNumrecoverable() {
        return numrecoverable;
    }

    public int getExceptionNum(){
    	return exceptionNum;
    }
    
    /**
     * @return the direction
     */
    public boolean isDirection() {
        return direction;
    }

    /**
     * @return the timestamp
     */
    public String getTimestamp() {
        return timestamp;
    }


    public boolean isShadowing(){
    	return isShadowing;
    }
    
    public boolean isRecoverable(){
    	return isRecoverable;
    }
    
    
    public String toString() {
    	final StringBuilder sb = new StringBuilder();
    	// Prints only the name, direction, timestamp, pair total and the state map; the other
    	// counters and flags are left out.
    	sb.append("{SequenceInfo - seqname: " + seqname
    			+ " direction: " + direction
    			+ " timestamp: " + timestamp
    			+ " numpairs: " + numpairs + " \n");
    	sb.append(statecounts.toString());
    	sb.append(" \n }");
    	return sb.toString();
    }
    
    
    public boolean equals(Object o){
    	// Equality ignores seqname, direction, timestamp, both flags and the map's contents, so
    	// two sequences with equal counters and the same number of state entries compare equal.
    	if (!(o instanceof SequenceInfo))
    		return false;
    	SequenceInfo obj = (SequenceInfo)o;
    
    	if(obj.getNumincg()!=numincg)return false;
    	if(obj.getNumpairs()!=numpairs)return false;
    	if(obj.getNumrecoverable()!=numrecoverable)return false;
    	if(obj.getNumshadowing()!=numshadowing)return false;
    	if(obj.getNumwarning()!=numwarning)return false;
    	
    	if(obj.getStatecounts().size()!= statecounts.size())return false;
    	return true;
    }
  
    public int hashCode(){
    	int prime = 31;
    	// Worked case: numpairs 2, a map with one entry and every other counter 0 gives 0, 2, 62,
    	// 1922, 59582, and finally 59582*31+1 = 1847043.
    	int hashCode = numincg;
    	hashCode = (hashCode * prime) + numpairs;
    	hashCode = (hashCode * prime) + numrecoverable;
    	hashCode = (hashCode * prime) + numshadowing;
    	hashCode = (hashCode * prime) + numwarning;
    	hashCode = (hashCode * prime) + statecounts.size();
    	return hashCode;
    }
    @Override
	public com.ibm.csm.common.results.query.SequenceInfo mock2real() {
		boolean isRecoverable = this.isRecoverable();
		boolean isShadowing = this.isShadowing();
		int exceptionNum = this.getExceptionNum();
		Map<String, String> map = this.statecounts;
		// The array is sized from the map and filled in the map's iteration order, which a HashMap
		// does not fix, so element order can differ between runs.
		PairStateCount[] pairStateCount = new PairStateCount[map.size()];
		int i = 0;
		Set<String> keys = map.keySet();
		for(String key : keys){
			// Each count string is parsed with Integer.valueOf, so a null or non-numeric value
			// throws NumberFormatException.
			pairStateCount[i] = new PairStateCount(key,Integer.valueOf(map.get(key)));
			i++;
		}
		
		String baseCopyType = this.getBaseCopyType();
		// seqPicOrder has no backing field here, so the real object always gets 0.
		int seqPicOrder = 0;
		// numincg and numwarning have no slot in this constructor call and are not carried over.
		return new com.ibm.csm.common.results.query.SequenceInfo
																			(seqname,
																			 isRecoverable,
																			 isShadowing,
																			 timestamp,
																			 exceptionNum,
																			 numrecoverable,
																			 numshadowing,
																			 numpairs,
																			 pairStateCount,
																			 baseCopyType,
																			 direction,
																			 seqPicOrder);
	}
	public String getBaseCopyType() {
		return baseCopyType;
	}

	private String seqname = null;
    private Map<String, String> statecounts = new HashMap<>();
    private int numpairs = 0;
    private int numincg = 0;
    private boolean isShadowing = false;
    private int numshadowing = 0;
    private int numwarning = 0;
    private boolean isRecoverable = false;
    private int numrecoverable = 0;
    private int exceptionNum = 0;
    /**
     * Starts as true, so an instance made with the no-argument constructor reports isDirection()
     * as true until it is copied from a real object.
     */
    private boolean direction = true;
    private String  timestamp=null;
    private String baseCopyType=null;
    
}
