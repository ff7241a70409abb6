package com.ibm.csm.common.policy;

import java.util.Arrays;

/**
 * Child class of <code>QueryAction</code>, for identifying and modifying QueryActions that pertain to path failover.
 * 
 */
public class FailOverQueryAction extends QueryAction {

    private static final long serialVersionUID = 1L;

    /**
     * The default percentage is 95, used until setPercentToCheck changes it.
     */
    public static final int DEFAULT_TOGGLE_PERCENTAGE_INDICATOR = 95;

    private String sequenceToQuery;
    private String[] sequencesStarting;
    private boolean waitForToggle = false;

    private int percentToCheck = DEFAULT_TOGGLE_PERCENTAGE_INDICATOR;

    public FailOverQueryAction() {
    }

    /**
     * Constructs a <code>FailOverQueryAction</code> with the given parameters.
     * 
     * @param sequenceToQuery Sequence name to query
     * @param startingSequences The sequence names which are starting
     */
    public FailOverQueryAction(String sequenceToQuery, String... startingSequences) {
        super();
        this.sequenceToQuery = sequenceToQuery;
        // The varargs array is stored as given, so if the caller changes it later, this action
        // sees the change.
        this.sequencesStarting = startingSequences;
    }

    /**
     * @return <code>true</code> if no sequence to query was given
     */
    public boolean isSequenceToQueryUnknown() {
        return (this.sequenceToQuery == null);
    }

    /**
     * @return the sequenceToQuery
     */
    public String getSequenceToQuery() {
        return this.sequenceToQuery;
    }

    /**
     * @return <code>true</code> if exactly two sequences are starting
     */
    public boolean areTwoSequencesStarting() {
        if (this.sequencesStarting == null) {
            return false;
        }

        // Any other count, including one or three, returns false.
        if (this.sequencesStarting.length == 2) {
            return true;
        }

        return false;
    }

    /**
     * @return the first starting sequence, or an empty string if there is none
     */
    public String getFirstStartingSeq() {
        // A null or empty array gives "" rather than an exception.
        if ((this.sequencesStarting == null) || (this.sequencesStarting.length == 0)) {
            return "";
        }

        return this.sequencesStarting[0];
    }

    /**
     * @return the starting sequences
     */
    public String[] getSequencesStarting() {
        return this.sequencesStarting;
    }

    @Override
    public String toString() {
        return "FailOverQueryAction: " + this.sequenceToQuery + "; " + Arrays.toString(this.sequencesStarting);
    }

    /**
     * Confirms whether the <code>QueryAction</code> we are operating on needs to wait for the toggle of the starting sequence to
     * run.
     * 
     * @return <code>true</code> if we need to wait for the path toggle; <code>false</code> otherwise
     */
    public boolean isWaitForToggle() {
        return this.waitForToggle;
    }

    /**
     * Toggles the <code>{@link FailOverQueryAction#waitForToggle}</code> field to <code>true</code>.
     * 
     * @return <code>this</code>, for method chaining.
     */
    public FailOverQueryAction andWaitForToggle() {
        this.waitForToggle = true;
        return this;
    }

    /**
     * Toggles the <code>{@link FailOverQueryAction#waitForToggle}</code> field to <code>false</code>.
     * 
     * @return <code>this</code>, for method chaining.
     */
    public FailOverQueryAction andDoNotWaitForToggle() {
        this.waitForToggle = false;
        return this;
    }


    public int getPercentToCheck() {
        return percentToCheck;
    }

    /**
     * Allows the caller to adjust the percentage of the sequence that must be complete before we trigger the command
     * described in this action.
     * 
     * @param percentToCheck the percentToCheck to set
     */
    public void setPercentToCheck(int percentToCheck) {
        this.percentToCheck = percentToCheck;
    }
}
