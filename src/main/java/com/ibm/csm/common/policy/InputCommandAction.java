package com.ibm.csm.common.policy;

import com.ibm.csm.common.options.BackupRetentionOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.SVCFCStartCmdOptions;

/** 
 * Command action whose input parameters are filled in from the given options.
 */
public class InputCommandAction extends CommandAction {

	private static final long serialVersionUID = 1L;
	
	public InputCommandAction(String hwCmd, String sequence, CmdFlags cmdFlags ) {
		super(hwCmd, sequence, cmdFlags);
	}

	/**
	 * Sets the retention period of a backup retention option into the cmdflags 
	 */
	@Override
	public CmdFlags getInputParms(Options option) {
		
		CmdFlags flags = getInputParms();
		
		if ( option == null ) {
			return flags;
		}
		if ( option instanceof BackupRetentionOption ) {
			BackupRetentionOption opt = (BackupRetentionOption)option;
			// The period is stored as its decimal text, for example 30 becomes "30".
			flags.setOptionParameter( SVCFCStartCmdOptions.retentionOption, 
					String.valueOf( opt.getRetentionPeriod()));
		}
		return flags;
	}

}
