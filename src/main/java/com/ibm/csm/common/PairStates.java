package com.ibm.csm.common;

/**
 * This class contains copy services relationship states
 */
public final class PairStates
{
    // a pending state of a pair undefined (blank) state
    public static final String PENDING_STATE_UNDEFINED = "";

    // Metro Mirror (MM) PPRC states
    public static final String MM_DEFINED = "Defined";
    /**
     * MM, FC and GM constants share the same text, such as "Defined", so a state string alone does
     * not show which copy type it came from.
     */
    public static final String MM_TGT_DEFINED = "Tgt_Defined";
    public static final String MM_PREPARING = "Preparing";
    public static final String MM_PREPARED = "Prepared";
    public static final String MM_SUSPENDED = "Suspended";
    public static final String MM_TARGET_AVAIL = "Target Available";

    // MM - FlashCopy (FC) related states
    public static final String FC_DEFINED = "Defined";
    public static final String FC_TERMINATING = "Terminating";
    public static final String FC_PREPARING = "Preparing";
    public static final String FC_PREPARED = "Prepared";
    public static final String FC_TARGET_AVAILABLE = "Target Available";
    public static final String FC_FAILED = "Failed";
    
    
    // Global Mirror (GM) States
    public static final String GM_DEFINED = "Defined";
    public static final String GM_PREPARING = "Preparing";
    public static final String GM_PREPARED = "Prepared";
    public static final String GM_SUSPENDED = "Suspended";
    public static final String GM_RECOVERING = "Recovering";
    public static final String GM_TARGET_AVAILABLE = "Target Available";
    public static final String GM_WAITING_TO_ADD = "Waiting to Add";
    public static final String GM_RESTORED = "Restored";
    public static final String GM_RESTORING = "Restoring";

    public static final String UNKNOWN = "Unknown";

    // Volumes that are in Production on one side must be Suspended or
    // Target Available in order to expose them on the other side.
    public static final String[] VALID_STATES_FOR_SGC_RESTORE_TO_PROD = 
    {"Suspended", "Target Available"};

    /**
     * determines whether or not all pair counts are in one of the expected states
     * 
     * @param pairCounts
     * @return
     */
    public static boolean areAllPairsInExpectedStates(PairStateCount[] pairCounts, String... states)
    {

        boolean allPairsInExpectedState = true;
        // An empty array gives true; a null array throws NullPointerException.
        for (PairStateCount pairState : pairCounts)
        {

            // States are compared ignoring case, so "suspended" matches "Suspended".
            if (!isStateInListOfStates(states, pairState.getStateName()))
            {
                allPairsInExpectedState = false;
                return allPairsInExpectedState;
            }
        }

        return allPairsInExpectedState;
    }

    /**
     * determines whether or not a particular "state" exists in a list of "states"
     * 
     * @param states
     * @param state
     * @return
     */
    public static boolean isStateInListOfStates(String[] states, String state)
    {

        boolean inList = false;

        // A null element in states throws NullPointerException; a null state simply never matches.
        for (String stateFromList : states)
        {
            if (stateFromList.equalsIgnoreCase(state))
            {
                inList = true;
                return inList;
            }
        }

        return inList;
    }
}
