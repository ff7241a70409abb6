package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.results.HWCmdResult;

/**
 * This class acts as data storage for a result from a Query Asynchronous Metro
 * Mirror Status from the Master DSCLI command.
 */
public class QueryAsyncMasterStatusResultMocked extends HWCmdResult implements QueryAsyncMasterStatusResult, Cloneable {

    /**
     * The serialVersionUID for this class. This field should be modified if the
     * structure of this class changes.
     */
    private static final long serialVersionUID = 1788974563440001L;
    /**
     * The first fourteen fields are final and set only in the constructor, so these values cannot
     * change after construction.
     */
    private final int sessionNumber;
    private final String masterEssName;
    private final int masterLss;
    private final int masterSsid;
    private final int asyncPPRCState;
    private final int cgIntervalTime;
    private final long currentRPO;
    private final long currentTime;
    private final int fatalReasonCode;
    private final long formationTimeForLastSuccessfulCG;
    private final int numberOfSuccessfulcgs;
    private final int numberOfUnsuccessfulAttempts;
    private final int numberOfUnsuccessfulcgs;
    private final int queryTimeIntervalSecs;
    /**
     * These six fields are public and non-final, so callers can overwrite them directly; the
     * getters below return whatever was last assigned.
     */
    public int maxCGDrainTime;
    public int maxCoordTime;
    public String subordinateArrayString;
    public int successfulPercentage;
    public int totalNumberOfSuccessfulConsistencyGroups;
    public int totalNumberOfUnsuccessfulConsistencyGroups;

    /**
     * Every argument is stored as given, with no range or null checks, so a null name or
     * subordinate string is returned unchanged by its getter.
     */
    public QueryAsyncMasterStatusResultMocked(int sessionNumber, String masterEssName, int masterLss, int masterSsid, int asyncPPRCState, int cgIntervalTime, long currentRPO, long currentTime, int fatalReasonCode, long formationTimeForLastSuccessfulCG, int numberOfSuccessfulcgs, int numberOfUnsuccessfulAttempts, int numberOfUnsucessfulcgs, int queryTimeIntervalSecs, int maxCGDrainTime, int maxCoordTime, String subordinateArrayString, int successfulPercentage, int totalNumberOfSuccessfulConsistencyGroups, int totalNumberOfUnsuccessfulConsistencyGroups) {
        // Always uses the fixed message key with no inserts, whatever values are passed.
        super("IWNH1000I", new String[] {});

        this.sessionNumber = sessionNumber;
        this.masterEssName = masterEssName;
        this.masterLss = masterLss;
        this.masterSsid = masterSsid;
        this.asyncPPRCState = asyncPPRCState;
        this.cgIntervalTime = cgIntervalTime;
        this.currentRPO = currentRPO;
        this.currentTime = currentTime;
        this.fatalReasonCode = fatalReasonCode;
        this.formationTimeForLastSuccessfulCG = formationTimeForLastSuccessfulCG;
        this.numberOfSuccessfulcgs = numberOfSuccessfulcgs;
        this.numberOfUnsuccessfulAttempts = numberOfUnsuccessfulAttempts;
        // The parameter name is spelled differently from the field, and this is the only place the
        // two are linked.
        this.numberOfUnsuccessfulcgs = numberOfUnsucessfulcgs;
        this.queryTimeIntervalSecs = queryTimeIntervalSecs;
        this.maxCGDrainTime = maxCGDrainTime;
        this.maxCoordTime = maxCoordTime;
        this.subordinateArrayString = subordinateArrayString;
        this.successfulPercentage = successfulPercentage;
        this.totalNumberOfSuccessfulConsistencyGroups = totalNumberOfSuccessfulConsistencyGroups;
        this.totalNumberOfUnsuccessfulConsistencyGroups = totalNumberOfUnsuccessfulConsistencyGroups;
    }

    /**
     * Get the current session number.
     * 
     * @return the session number.
     */
    public int getSessionNumber()  {
        return sessionNumber;
    }
    /**
     * Get the current master ESS Name.
     * 
     * @return the master ESS Name.
     */
    public String getMasterEssName()  {
        return masterEssName;
    }
    /**
     * Get the current master LSS number.
     * 
     * @return the master LSS number.
     */
    public int getMasterLss()  {
        return masterLss;
    }
    /**
     * Get the current master SSID.
     * 
     * @return the master SSID.
     */
    public int getMasterSsid()  {
        return masterSsid;
    }
    /**
     * Get the Query Time Interval (in seconds).
     * 
     * @return the Query Time Interval (in seconds).
     */
    public int getQueryTimeIntervalSecs() {
        return queryTimeIntervalSecs;
    }
    /**
     * Get the current Asynchronous PPRC replication state
     * 
     * @return the Asynchronous PPRC replication state.
     */
    public int getAsyncPPRCState() {
        return asyncPPRCState;
    }
    /**
     * Get the current Consistency Group Interval.
     * 
     * @return the Consistency Group Interval.
     */
    public int getConsistencyGroupIntervalTime() {
        return cgIntervalTime;
    }
    /**
     * Get the current time.
     * 
     * @return the current time.
     */
    public long getCurrentTime() {
        return currentTime;
    }
    /**
     * Get the formation time for the last successful Consistency Group.
     * 
     * @return the formation time for the last successful Consistency Group.
     */
    public long getFormationTimeForLastSuccessfulCG() {
        return formationTimeForLastSuccessfulCG;
    }
    /**
     * Get the number of unsuccessful attempts for the session.
     * 
     * @return the number of unsuccessful attempts for the session.
     */
    public int getNumberOfUnsuccessfulAttempts(){
        return numberOfUnsuccessfulAttempts;
    }
    /**
     * Get the number of successful Consistency Groups for the session.
     * 
     * @return the number of successful Consistency Groups for the session.
     */
    public int getNumberOfSuccessfulCGs(){
        return numberOfSuccessfulcgs;
    }
    /**
     * Get the number of unsuccessful Consistency Groups for the session.
     * 
     * @return the number of unsuccessful Consistency Groups for the session.
     */
    public int getNumberOfUnsuccessfulCGs(){
        return numberOfUnsuccessfulcgs;
    }
    /**
     * Get the fatal reason code for the session.
     * 
     * @return the fatal reason code for the session.
     */
    public int getFatalReasonCode() {
        return fatalReasonCode;
    }
    /**
     * Get the current Recovery Point Objective (RPO).
     * 
     * @return the current Recovery Point Objective (RPO).
     */
    public long getCurrentRPO(){
        return  currentRPO;
    }
    /**
     * Get the Max CG drain time.
     * 
     * @return the Max CG drain time.
     */
    public int getMaxCGDrainTime(){
        return  maxCGDrainTime;
    }
    /**
     * Get the Max Coordination time.
     * 
     * @return the Max Coordination time.
     */
    public int getMaxCoordTime(){
        return  maxCoordTime;
    }
    /**
     * Get the Subordinate Array string.
     * 
     * @return the Subordinate Array string.
     */
    public String getSubordinateArrayString(){
        return  subordinateArrayString;
    }
    /**
     * Get the Successful percentage.
     * 
     * @return the Successful percentage.
     */
    public int getSuccessfulPercentage(){
        return  successfulPercentage;
    }
    /**
     * Get the total number of successful CGs.
     * 
     * @return the total number of successful CGs.
     */
    public int getTotalNumberOfSuccessfulConsistencyGroups(){
        return  totalNumberOfSuccessfulConsistencyGroups;
    }
    /**
     * Get the total number of unsuccessful CGs.
     * 
     * @return the total number of unsuccessful CGs.
     */
    public int getTotalNumberOfUnsuccessfulConsistencyGroups(){
        return  totalNumberOfUnsuccessfulConsistencyGroups;
    }
}
