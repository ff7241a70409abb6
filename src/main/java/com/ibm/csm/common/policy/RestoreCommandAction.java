package com.ibm.csm.common.policy;

import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RestoreOptions;
import com.ibm.csm.common.policy.flags.CmdFlags;

/**
 * Command action for restore; takes the snap group to restore from out of the restore options.
 */
public class RestoreCommandAction extends CommandAction {
	
	private static final long serialVersionUID = 1L;
	
	/** The generic implementation of the restore command action **/
	public static final RestoreCommandAction RESTORE_COMMAND_ACTION = 
		new RestoreCommandAction("restore", "H1-S1", new CmdFlags());

	public RestoreCommandAction(String restoreHwcmd, String sequence, CmdFlags cmdFlags) {
		super( restoreHwcmd, sequence, cmdFlags );
	}

	


	/**
	 * Any non-null option that is not a RestoreOptions is rejected; a null option reaches
	 * getClass() and throws NullPointerException.
	 */
	public CmdFlags getInputParms(Options option) {
		
		CmdFlags flags = getInputParms();
		if ( !(option instanceof RestoreOptions ))
			throw new IllegalArgumentException("Invalid class:" + option.getClass().getName() );
		
		RestoreOptions ro = (RestoreOptions)option;
		// Sets the snap group from the options onto the CmdFlags from getInputParms() before
		// returning them.
		flags.setRestoreFrom(ro.getRestoreFromSnapGroupName());
		return flags;
	}
	
	

}
