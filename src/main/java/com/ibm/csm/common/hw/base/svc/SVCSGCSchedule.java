package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;

/**
 * Represents a SGC Schedule for an existing Snapshot Group on the SVC
 */
public class SVCSGCSchedule implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum BACKUP_UNIT_ENUM {
        UNDEFINED, MINUTE, HOUR, HOURLY, DAY, DAILY, WEEK, WEEKLY, MONTH, MONTHLY 
    };

    /**
     * Policy ID used when no SGC policy is attached; this field is public and not final, so it can
     * be reassigned.
     */
    public static int NO_POLICY_DEFINED = -1;

    private int policyID = NO_POLICY_DEFINED;
    private String policyName = null;
    private int scheduleID = -1;
    private BACKUP_UNIT_ENUM backupUnit = BACKUP_UNIT_ENUM.UNDEFINED; 
    private int backupInterval = 0;
    /**
     * Defaults to one day when no retention is given, although the constructor always overwrites
     * it.
     */
    private int retention_days = 1;
    private String startAtTime = null;
    
    /**
     * Create a new SVCSGCSchedule
     * @param policyID the SGC Policy ID on the SVC
     * @param policyName the SGC Policy name
     * @param scheduleID the schedule ID for this schedule
     * @param backupUnit the unit of backup, Minute, Hour, Day, Week or Month
     * @param backupInterval the frequency of the backups 
     * @param retention_days the number of days this option, policy, should be retained for
     * @param startAtTime the start time of the schedule
     */
    public SVCSGCSchedule(int policyID, String policyName, int scheduleID, BACKUP_UNIT_ENUM backupUnit, int backupInterval, int retention_days, String startAtTime) {
        setPolicyID(policyID);
        setPolicyName(policyName);
        setScheduleID(scheduleID);
        setBackupUnit(backupUnit);
        setBackupInterval(backupInterval);
        setRetention_days(retention_days);
        setStartAtTime(startAtTime);
    }

    /**
     * Static method to return the BACKUP_UNIT_ENUM value that corresponds to the input string that represents the backup unit value
     * @param backupUnitStr string that represents the backup unit
     * @return the BACKUP_UNIT_ENUM value that corresponds to the input string, or UNDEFINED if there is none
     */
    public static BACKUP_UNIT_ENUM determineBackupUnit(String backupUnitStr) {
        try {
            // valueOf is case-sensitive and throws on null or unmatched names; both fall back to
            // UNDEFINED, so "hour" maps to UNDEFINED, not HOUR.
            return BACKUP_UNIT_ENUM.valueOf(backupUnitStr);
        } catch (Exception e) {
            return BACKUP_UNIT_ENUM.UNDEFINED;
        }
    }

    @Override
    public int hashCode() {
        // Concatenated IDs can collide, e.g. policy 1 with schedule 23 and policy 12 with schedule
        // 3 both give "123"; this only affects hashing, since equals compares the fields
        // separately.
        return (Integer.toString(getPolicyID()) + Integer.toString(getScheduleID())).hashCode();
    }
    
    @Override
    public boolean equals(Object o) {
        if(!(o instanceof SVCSGCSchedule)) {
            return false;
        }
        
        SVCSGCSchedule that = (SVCSGCSchedule)o;
        // Identity is policy ID plus schedule ID only; name, unit, interval, retention and start
        // time are ignored.
        return ((getPolicyID() == that.getPolicyID()) && (getScheduleID() == that.getScheduleID()));
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("policyID: ").append(getPolicyID());
        strBuilder.append(" policyName: ").append(getPolicyName());
        strBuilder.append(" scheduleID: ").append(getScheduleID());
        strBuilder.append(" backupUnit: ").append(getBackupUnit());
        strBuilder.append(" backupInterval: ").append(getBackupInterval());
        strBuilder.append(" retentionDays: ").append(getRetention_days());
        return strBuilder.toString();
    }
    
    private void setPolicyID(int policyID) {
        this.policyID = policyID;
    }
    
    private void setPolicyName(String policyName) {
        this.policyName = policyName;
    }
    
    private void setScheduleID(int scheduleID) {
        this.scheduleID = scheduleID;
    }
    
    private void setBackupUnit(BACKUP_UNIT_ENUM backupUnit) {
        this.backupUnit = backupUnit;
    }
    private void setBackupInterval(int backupInterval) {
        this.backupInterval = backupInterval;
    }
    
    private void setRetention_days(int retention_days) {
        this.retention_days = retention_days;
    }

    public int getPolicyID() {
        return policyID;
    }

    public String getPolicyName() {
        return policyName;
    }

    public int getScheduleID() {
        return scheduleID;
    }

    public BACKUP_UNIT_ENUM getBackupUnit() {
        return backupUnit;
    }

    public int getBackupInterval() {
        return backupInterval;
    }

    public int getRetention_days() {
        return retention_days;
    }
    /**
     * @param startAtTime the startAtTime to set
     */
    private void setStartAtTime(String startAtTime) {
        this.startAtTime = startAtTime;
    }
    /**
     * @return the startAtTime
     */
    public String getStartAtTime() {
        return startAtTime;
    }
}
