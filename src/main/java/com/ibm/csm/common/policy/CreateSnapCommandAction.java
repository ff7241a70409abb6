package com.ibm.csm.common.policy;

import com.ibm.csm.common.hw.base.xiv.XIVDeletionPriority;
import com.ibm.csm.common.options.CreateSnapShotOptions;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.flags.CmdFlags;

/**
 * Action data unit for a command that creates a snapshot. This action defines the hardware create snapshot command name, the last
 * continuous sequence that must have completed before running the command and the set of input parameters needed by the hardware
 * command.
 * 
 */
public class CreateSnapCommandAction extends CommandAction {

    private static final long serialVersionUID = 1L;
    /**
     * This shared instance holds one CmdFlags object, and getInputParms writes into it, so values
     * from one call are still there on the next.
     */
    public static final CreateSnapCommandAction CREATE_SNAP_COMMAND_ACTION = new CreateSnapCommandAction("snap", "H1-S1",
            new CmdFlags());

    /**
     * Creates a <code>CommandAction</code> for a <code>createSnap</code> with the defined command parameters.
     * 
     * @param createSnapHwcmd the hardware command to issue to create a snapshot.
     * @param sequence the sequence that must have completed before the snapshot is taken.
     * @param cmdFlags command flags associated with the snap operation
     */
    public CreateSnapCommandAction(String createSnapHwcmd, String sequence, CmdFlags cmdFlags) {
        super(createSnapHwcmd, sequence, cmdFlags);
    }

    /**
     * This version of getInputParms allows a CSM Options object be passed in as well.
     * 
     */
    @Override
    public CmdFlags getInputParms(Options option) {
        // The stored flags are changed in place and returned; a null option returns them
        // unchanged.
        CmdFlags flags = getInputParms();
        if (option == null) {
            return flags;
        }

        if (!(option instanceof CreateSnapShotOptions)) {
            throw new IllegalArgumentException("Invalid class:" + option.getClass().getName());
        }

        CreateSnapShotOptions createSnapShotOptions = (CreateSnapShotOptions) option;
        flags.setSnapShotName(createSnapShotOptions.getNewName());

        // The unknown priority is set first so that it stays if the lookup below finds no
        // priority.
        flags.setSnapShotDeletionPriority(XIVDeletionPriority.PRIORITY_UNKNOWN.toString());
        try {
            // When getDeletionPriority returns null, the NullPointerException is caught and the
            // unknown priority set above is kept.
            flags.setSnapShotDeletionPriority(Integer.toString(createSnapShotOptions.getDeletionPriority().toInt()));
        } catch (NullPointerException e) { // No priority was supplied
            // Don't throw an error
        }

        return flags;
    }
}
