package com.ibm.csm.common.policy;

import com.ibm.csm.common.options.BackupIdCommandOption;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ESSBackupCmdFlagOption;
import com.ibm.csm.common.policy.flags.SVCFCStartCmdOptions;
import com.ibm.csm.common.policy.flags.SVCFCTerminateCmdOptions;

/**
 * 
 * Basic Action data unit specific for a command with a Backup ID. This action defines the HardwareCommand name, the last high
 * availability sequence that must have completed before running the command and the set of input parameters needed by the hardware
 * commands.
 * 
 */

public class BackupIDCommandAction extends CommandAction {
    private static final long serialVersionUID = 1L;

    public BackupIDCommandAction(String hwCmd, String sequence, CmdFlags cmdFlags) {
        super(hwCmd, sequence, cmdFlags);
    }

    /**
     * This version of getInputParms allows a CSM Options object be passed in as well.
     * 
     */
    @Override
    public CmdFlags getInputParms(Options option) {
        // These are the shared stored flags, not a copy, so the backup ID is written into this
        // action's own CmdFlags on each call.
        CmdFlags flags = getInputParms();
        // With no options, the stored flags are ignored and an empty CmdFlags is returned instead.
        if (option == null) {
            return new CmdFlags(new CmdFlagOption[0]);
        }

        if (!(option instanceof BackupIdCommandOption)) {
            throw new IllegalArgumentException("Invalid class:" + option.getClass().getName());
        }

        BackupIdCommandOption opt = (BackupIdCommandOption) option;
        // The same backup ID is set under the ESS backup option and the SVC start and terminate
        // options, so one action serves all three commands.
        flags.setOptionParameter(ESSBackupCmdFlagOption.option, opt.getbackupID());
        flags.setOptionParameter(SVCFCStartCmdOptions.backupIDOption, opt.getbackupID());
        flags.setOptionParameter(SVCFCTerminateCmdOptions.backupIDOption, opt.getbackupID());

        return flags;
    }
}
