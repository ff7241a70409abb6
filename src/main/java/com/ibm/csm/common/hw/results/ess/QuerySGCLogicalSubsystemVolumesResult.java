/*
 * Holds the outcome of a query of SGC logical subsystem volumes as plain mutable state: one source
 * volume, its SGC relationship flags and numeric state, its consistency groups, and the adapter
 * return code, string and byte information. Every value is set after construction through setters,
 * except where a constructor fills it from a volume or from another result. An instance can also
 * carry an array of further results of the same type through theResults, so one object can stand
 * for several volumes. Arrays are stored and returned as given, so a caller that changes an array
 * it passed in or got back changes this object too.
 */
package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.base.ess.ESSSGCConsistencyGroup;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.hw.results.HWCmdResult;

public final class QuerySGCLogicalSubsystemVolumesResult extends HWCmdResult 
{
    private static final long serialVersionUID = 1723657376543440001L;
    public static final int CG_RESERVATION_SCAN_IN_PROGRESS = 1;
    public static final int CG_RESERVATION_SCAN_COMPLETE = 2;
    public static final int CG_CHECKIN_IN_PROGRESS = 3;
    public static final int CG_CAPTURED = 4;
    public static final int NO_RETURN_CODE = 0x00;
    /**
     * Null until a constructor or setVolume supplies it; the getter returns null in that state.
     */
    private ESSVolumeIdentification volume = null;
    private boolean sgcRelationship = false;
    private boolean sgcRelationshipFailedState = false;
    private boolean sgcRecoveryRelationshipFailedState = false;
    /**
     * Starts at 0 and is returned exactly as the last setter call left it; no check ties it to the
     * CG_ constants above.
     */
    private int sgcRelationshipState = 0;
    private boolean backupCapacityExpanding = false;
    private ESSSGCConsistencyGroup[] theConsistencyGroups = null;
    private int commandReturnCode = NO_RETURN_CODE;
    private String stringReturnCode = null;
    private byte[] byteArrayReturnInfo = null;
    /**
     * Child results of the same type; this class only stores and returns the array and never reads
     * its entries itself.
     */
    private QuerySGCLogicalSubsystemVolumesResult[] theResults = null;

    /**
     * Uses the default message key with an empty inserts array.
     */
    public QuerySGCLogicalSubsystemVolumesResult()
    {
        super("IWNH1000I", new String[] {});
    }

    public QuerySGCLogicalSubsystemVolumesResult(String msgKey, String[] inserts)
    {
        super(msgKey, inserts);
    }

    /**
     * Chains to the no-argument constructor first, so the result gets the default message key
     * before the volume is set.
     */
    public QuerySGCLogicalSubsystemVolumesResult(ESSVolumeIdentification sourceVolume)
    {
        this();
        setVolume(sourceVolume);
    }

    /**
     * Builds a new result from an existing one; a null argument throws NullPointerException at the
     * first getter call.
     */
    public QuerySGCLogicalSubsystemVolumesResult(QuerySGCLogicalSubsystemVolumesResult volResult) 
    {
        // The message key and inserts must go through the superclass constructor because they are
        // passed there, not set afterwards.
        this(volResult.getMsgKey(), volResult.getInserts());
        setVolume (volResult.getVolume());
        setCommandReturnCode(volResult.getCommandReturnCode());
        setStringReturnCode(volResult.getStringReturnCode());
        setByteArrayReturnInfo(volResult.getByteArrayReturnInfo());
        setSgcRelationship(volResult.isSgcRelationship());
        setSgcRelationshipState(volResult.getSgcRelationshipState());
        // Only the fields read above are copied, so both failed-state flags and
        // backupCapacityExpanding keep their false defaults and theResults stays null. The
        // consistency group array and the byte array are shared with volResult, not duplicated.
        setTheConsistencyGroups(volResult.getTheConsistencyGroups());
    }

    public QuerySGCLogicalSubsystemVolumesResult[] getTheResults()
    {
        return theResults;
    }

    public void setTheResults(QuerySGCLogicalSubsystemVolumesResult[] theResults)
    {
        this.theResults = theResults;
    }

    public ESSVolumeIdentification getVolume() {
        return volume;
    }

    public void setVolume(ESSVolumeIdentification volume) {
        this.volume = volume;
    }

    public ESSSGCConsistencyGroup[] getTheConsistencyGroups() {
        return theConsistencyGroups;
    }

    /**
     * Stores the caller's array reference as is; null is accepted and is what the getter returns
     * until this setter is called.
     */
    public void setTheConsistencyGroups(ESSSGCConsistencyGroup[] consistencyGroups) {
         theConsistencyGroups = consistencyGroups;
    }

    public int getSgcRelationshipState() {
        return sgcRelationshipState;
    }

    public void setSgcRelationshipState(int sgcRelationshipState) {
        this.sgcRelationshipState = sgcRelationshipState;
    }

    /**
     * @return Returns the commandReturnCode.
     */
    public int getCommandReturnCode() {
        return commandReturnCode;
    }

    /**
     * @param commandReturnCode
     *              The commandReturnCode to set.
     */
    public void setCommandReturnCode(int commandReturnCode) {
        this.commandReturnCode = commandReturnCode;
    }

    /**
     * @return Returns the stringReturnCode.
     */
    public String getStringReturnCode() {
        return stringReturnCode;
    }

    /**
     * @param stringReturnCode
     *              The stringReturnCode to set.
     */
    public void setStringReturnCode(String stringReturnCode) {
        this.stringReturnCode = stringReturnCode;
    }

    /**
     * @return Returns the byteArrayReturnInfo.
     */
    public byte[] getByteArrayReturnInfo() {
        return byteArrayReturnInfo;
    }

    /**
     * @param byteArrayReturnInfo
     *              The byteArrayReturnInfo to set.
     */
    public void setByteArrayReturnInfo(byte[] byteArrayReturnInfo) {
        this.byteArrayReturnInfo = byteArrayReturnInfo;
    }

        /**
         * @return Returns the sgcRelationship.
         */
        public boolean isSgcRelationship() {
                return sgcRelationship;
        }

        
        /**
         * @param sgcRelationship The sgcRelationship to set.
         */
        public void setSgcRelationship(boolean sgcRelationship) {
                this.sgcRelationship = sgcRelationship;
        }


        public boolean isSgcRelationshipFailedState() {
                return sgcRelationshipFailedState;
        }

        
        public void setSgcRelationshipFailedState(boolean sgcRelationshipFailedState) {
                this.sgcRelationshipFailedState = sgcRelationshipFailedState;
        }


        public boolean isSgcRecoveryRelationshipFailedState() {
                return sgcRecoveryRelationshipFailedState;
        }

        
        public void setSgcRecoveryRelationshipFailedState(boolean sgcRecoveryRelationshipFailedState) {
                this.sgcRecoveryRelationshipFailedState = sgcRecoveryRelationshipFailedState;
        }

        public boolean isBackupCapacityExpanding() {
                return backupCapacityExpanding;
        }
        
        public void setBackupCapacityExpanding(boolean backupCapacityExpanding) {
                this.backupCapacityExpanding = backupCapacityExpanding;
        }
        
}
