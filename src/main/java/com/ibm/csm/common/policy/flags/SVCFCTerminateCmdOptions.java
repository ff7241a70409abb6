package com.ibm.csm.common.policy.flags;

/**
 * Options specific to the SVCFCTerminate Command.
 *
 */
public final class SVCFCTerminateCmdOptions extends PointInTimeCmdOption {

    private static final long serialVersionUID = 1L;
    /**
     * Same text as the SVC start backup ID name, so both options share one key.
     */
    public static final String backupIDsOptionName = "Backup ID";


    private SVCFCTerminateCmdOptions(String name, int[] hwOption, String label) {
        super(name, hwOption, label);
    }

    public static final SVCFCTerminateCmdOptions TERM_LEAVE_TGT_AVAIL = new SVCFCTerminateCmdOptions("TERM_LEAVE_TGT_AVAIL", null, "Terminate the FC but leave tgt available");

    /**
     * This stores the backup IDs for a given backup.
     */
    public static final SVCFCTerminateCmdOptions backupIDOption = new SVCFCTerminateCmdOptions(backupIDsOptionName, new int[] {}, "Backup ID");

}
