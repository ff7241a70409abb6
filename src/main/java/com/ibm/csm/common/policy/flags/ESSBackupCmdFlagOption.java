/*
 * Defines options for ESS SGC backup commands in the same pattern as the continuous options:
 * private constructors and public static final option objects, each holding a name, a hardware
 * code array and a description. The class adds one factory method that returns an empty CmdFlags.
 */
package com.ibm.csm.common.policy.flags;

public class ESSBackupCmdFlagOption extends CmdFlagOption{

	private static final long serialVersionUID = 1L;
    /**
     * The no-argument constructor uses this string as both the name and the description of the
     * option field.
     */
    public static final String optionName = "ESS SGC Backup ID";

	private ESSBackupCmdFlagOption(String name, int[] hwFlag, String desc ) {
		super(  name, hwFlag,  desc );
	}

	/**
	 * Builds the generic option with an empty hardware array, so it names the backup ID without
	 * contributing a code.
	 */
	private ESSBackupCmdFlagOption(){
	    super( optionName, new int[]{}, optionName);
	}	
	
	public static final ESSBackupCmdFlagOption option = new ESSBackupCmdFlagOption();
	/**
	 * The SGC options each carry one code; the recover variants use the consecutive codes 0x16 to
	 * 0x19.
	 */
	public static final ESSBackupCmdFlagOption SGC_BACKGROUND_COPY =  	new ESSBackupCmdFlagOption("SGC_BACKGROUND_COPY", new int[]{0x12},"ESS SGC Perform Background Copy");
	public static final ESSBackupCmdFlagOption SGC_RECOVER_PERSISTENT = 	new ESSBackupCmdFlagOption("SGC_RECOVER_PERSISTENT",new int[]{0x16},"ESS SGC Persistent Recover");
	public static final ESSBackupCmdFlagOption SGC_RECOVER_SOURCE_WRITE_INHIBIT = 		new ESSBackupCmdFlagOption("SGC_RECOVER_SOURCE_WRITE_INHIBIT",new int[]{0x17},"ESS SGC Recover Source Write Inhibit");
	public static final ESSBackupCmdFlagOption SGC_RECOVER_TARGET_WRITE_INHIBIT =	new ESSBackupCmdFlagOption("SGC_RECOVER_TARGET_WRITE_INHIBIT",new int[]{0x18},"ESS SGC Recover Target Write Inhibit");
	public static final ESSBackupCmdFlagOption SGC_RECOVER_RELEASE_RECOVERY_SPACE = 			new ESSBackupCmdFlagOption("SGC_RECOVER_RELEASE_RECOVERY_SPACE",new int[]{0x19},"ESS SGC Recover Release Recovery Space");
	public static final ESSBackupCmdFlagOption SGC_ACTION_INCREMENTAL_RECOVERY = 				new ESSBackupCmdFlagOption("SGC_ACTION_INCREMENTAL_RECOVERY",new int[]{0x3d},"ESS SGC Incremental Recovery");
	public static final ESSBackupCmdFlagOption SGC_BACKUP_NOFREEZE = new ESSBackupCmdFlagOption("SGC_BACKUP_NOFREEZE",new int[]{0x50},"ESS SGC Backup without Freeze");


	/**
	 * Returns a new, empty CmdFlags on each call, so no backup option is set by default.
	 */
	public static CmdFlags getCmdFlagsWithDefaultOptions(){
		return new CmdFlags();
	}
}
