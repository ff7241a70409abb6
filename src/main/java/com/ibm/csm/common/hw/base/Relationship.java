/*
 * Models a copy relationship between a source and a target volume. It holds a pair state string,
 * an integer state for each side, out-of-sync and total sync counters, a copy type, a set of copy
 * modes and a state change reason code. equals and hashCode use only the source, the target, their
 * two states and the pair state, so counters, copy modes and the reason code never affect
 * equality. Subclasses add text to toString through getExtraToStringInfo. The copy-mode mutators
 * are synchronized and the readers are not.
 */
package com.ibm.csm.common.hw.base;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public abstract class Relationship<S extends VolumeIdentification, T extends VolumeIdentification> implements Serializable {

    private static final long serialVersionUID = 1L;
    public static final int STATE_CHANGE_RC_UNDEFINED = -1;
    /**
     * Both constants hold the same string, so isPairState treats them as the same state.
     */
    public static final String PAIR_STATE_NONE = "Defined";
    public static final String PAIR_STATE_DEFINED = "Defined";
    public static final int STATE_NONE = 0;
    public static final int COPY_TYPE_NONE = 0;
    private S source = null;
    private T target = null;
    /**
     * The constructor overwrites this default with its argument, which may be null.
     */
    private String pairState = PAIR_STATE_DEFINED;
    private int sourceState = 0;
    private int targetState = 0;
    // Negative counts mean the value is not known yet
    private long numberOutOfSync = -1;
    /**
     * Follows the same negative-means-unknown rule as numberOutOfSync.
     */
    private long totalSyncCount = -1;
    private int copyType = COPY_TYPE_NONE;
    private boolean stateChangeGeneratedByPoller = false;
    /**
     * Holds each mode as its decimal string, so mode 3 is stored as "3". The add methods keep
     * duplicates out.
     */
    private List<String> copyModeList = new Vector<String>();
    /**
     * toString prints this code in parentheses only when it differs from -1.
     */
    private int stateChangeReasonCode = STATE_CHANGE_RC_UNDEFINED;

    public Relationship(S source1, T target1, String pairState1){
        source = source1;
        target = target1;
        pairState = pairState1;
    }

    public String toString(){
        // An exception thrown by source, target or a subclass's extra info turns into the fixed
        // marker text instead of reaching the caller.
        try {
            return ((source != null ? source.toString() : "null")
                    + ":" + (target != null ? target.toString() : "null") + ":"
                    + pairState + (stateChangeReasonCode != STATE_CHANGE_RC_UNDEFINED ? " (" + stateChangeReasonCode + ") " : " ") + ":"
                    + "numberOutOfSync=" + numberOutOfSync + ":" + getExtraToStringInfo());
        } catch (NullPointerException ex) {
            return "INVALID RELATIONSHIP";
        }
    }

    /**
     * Subclasses override this hook, and its text is appended after the numberOutOfSync field.
     */
    protected String getExtraToStringInfo() {
        return "";
    }

    public S getSource() {
        return source;
    }
	
    public void setSource(S source) {
        this.source = source;
    }
	
    public T getTarget() {
        return target;
    }
	
    public void setTarget(T target) {
        this.target = target;
    }
	
    public String getPairState() {
        return pairState;
    }
	
    public void setPairState(String pairState) {
        this.pairState = pairState;
    }
    
    /**
     * Throws a NullPointerException when the stored pair state is null.
     */
    public boolean isPairState(String pairState){
    	return this.pairState.equals(pairState);
    }

    public int getSourceState() {
        return sourceState;
    }
	
    public void setSourceState(int sourceState) {
        this.sourceState = sourceState;
    }
	
    public int getTargetState() {
        return targetState;
    }
	
    public void setTargetState(int targetState) {
        this.targetState = targetState;
    }
    
    public boolean sourceHasState(int checkState){
    	return sourceState == checkState;
    }

    public boolean targetHasState(int checkState){
    	return targetState == checkState;
    }
    
    public int getStateChangeReasonCode() {
        return stateChangeReasonCode;
    }

    public void setStateChangeReasonCode(int stateChangeReasonCode) {
        this.stateChangeReasonCode = stateChangeReasonCode;
    }

    public int getCopyType() {
        return copyType;
    }

    public void setCopyType(int copyType) {
        this.copyType = copyType;
    }

    public boolean hasCopyType(int copyTypeCheck) {
        return copyType == copyTypeCheck;
    }

    /**
     * Matches only the exact decimal form, so 5 matches "5" but not "05" set through
     * replaceAllCopyModes.
     */
    public boolean hasCopyMode(int copyModeCheck) {
        return copyModeList.contains(Integer.toString(copyModeCheck));
    }

    /**
     * An empty array returns true, while null returns false.
     */
    public boolean hasAllCopyModes(int[] copyModes) {
        if (copyModes == null) {
            return false;
        }
        for (int i = 0; i < copyModes.length; i++) {
            if (!hasCopyMode(copyModes[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Because the method is synchronized, the contains check and the add run as one step with
     * respect to the other synchronized mutators.
     */
    public synchronized void addCopyMode(int copyMode) {
        String cm = Integer.toString(copyMode);
        if (!copyModeList.contains(cm)) {
            copyModeList.add(cm);
        }
    }

    /**
     * addCopyMode takes the same monitor again, which Java allows because monitors are reentrant.
     */
    public synchronized void addAllCopyModes(int[] copyModes) {
        if (copyModes == null) {
            return;
        }
        for (int i = 0; i < copyModes.length; i++) {
            addCopyMode(copyModes[i]);
        }
    }

    public synchronized void removeCopyMode(int copyMode) {
        // Removing a mode that is not present does nothing.
        copyModeList.remove(Integer.toString(copyMode));
    }

    public synchronized void removeAllCopyModes(int[] copyModes) {
        if (copyModes == null) {
            return;
        }
        for (int i = 0; i < copyModes.length; i++) {
            removeCopyMode(copyModes[i]);
        }
    }

    public synchronized void replaceAllCopyModes(Vector<String> newCopyModes) {
        if (newCopyModes == null) {
            return;
        }
        // Builds a fresh Vector rather than clearing the old one. It keeps the order of first
        // occurrence and drops repeats, so ["1","2","1"] becomes ["1","2"].
        copyModeList = new Vector<String>();
        for (int i = 0; i < newCopyModes.size(); i++) {
            String op = newCopyModes.get(i);
            if (!copyModeList.contains(op)) {
                copyModeList.add(op);
            }
        }
    }

    public Vector<String> getAllCopyModes() {
        // Returns the internal list itself, so changes a caller makes show up in this
        // relationship.
        return (Vector) copyModeList;
    }

    public long getNumberOutOfSync() {
        return numberOutOfSync;
    }

    public void setNumberOutOfSync(long numberOutOfSync) {
        this.numberOutOfSync = numberOutOfSync;
    }

    /**
     * Treats an unknown count as zero before adding, so a count of -1 plus 10 gives 10, not 9.
     */
    public void addOutOfSync(long numberOutOfSync) {
        if (this.numberOutOfSync < 0) {
            this.numberOutOfSync = 0;
        }
        this.numberOutOfSync += numberOutOfSync;
    }

    public void setTotalSyncCount(long totalSyncCount) {
        this.totalSyncCount = totalSyncCount;
    }

    public void addTotalSyncCount(long totalSyncCount) {
        if (this.totalSyncCount < 0) {
            this.totalSyncCount = 0;
        }
        this.totalSyncCount += totalSyncCount;
    }

    public long getTotalSyncCount() {
        return totalSyncCount;
    }

    public void setPollerGeneratedStateChange(boolean pollerGeneratedStateChange) {
        this.stateChangeGeneratedByPoller = pollerGeneratedStateChange;
    }

    public boolean wasStateChangeGeneratedByPoller() {
        return stateChangeGeneratedByPoller;
    }

    /**
     * Any Relationship subclass can compare equal. A null source, target or pair state here throws
     * a NullPointerException.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof Relationship)) {
            return false;
        }
        Relationship relObj = (Relationship) obj;
        return source.equals(relObj.source) && sourceState == relObj.sourceState
                && target.equals(relObj.target) && targetState == relObj.targetState
                && pairState.equals(relObj.pairState);
    }

    /**
     * Sums the same five fields that equals compares, so objects that are equal get equal hashes.
     */
    public int hashCode() {
        return source.hashCode() + sourceState + target.hashCode() + targetState + pairState.hashCode();
    }
}
