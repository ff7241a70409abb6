package com.ibm.csm.common.policy.flags;

/**
 * Options specific to the SVCFCStart Command.
 */

public final class SVCFCStartCmdOptions extends PointInTimeCmdOption {

    private static final long serialVersionUID = 13L;
    /**
     * Used as the option name as well as its label; backupIDOptionName must match the SVC
     * terminate key.
     */
    public static final String retentionOptionName = "Backup Retention Days";
    public static final String backupIDOptionName = "Backup ID";


    private SVCFCStartCmdOptions(String name, int[] hwOption, String label) {
        super(name, hwOption, label);
    }

    public static final SVCFCStartCmdOptions START_FORCE_FLASH = new SVCFCStartCmdOptions("START_FORCE_FLASH", null, "Force FC to tear down, rebuild, and re-flash the CG");
    public static final SVCFCStartCmdOptions SAFEGUARDED_SNAPSHOT = new SVCFCStartCmdOptions("SAFEGUARDED_SNAPSHOT", null, "Create a safeguarded snapshot");

    /**
     * This stores the backup retention for a given backup.
     */
    public static final SVCFCStartCmdOptions retentionOption = new SVCFCStartCmdOptions(retentionOptionName, new int[] {}, "Backup Retention Days");


    /**
     * This stores the backup ID for a given backup.
     */
    public static final SVCFCStartCmdOptions backupIDOption = new SVCFCStartCmdOptions(backupIDOptionName, new int[] {}, "Backup ID");
}
