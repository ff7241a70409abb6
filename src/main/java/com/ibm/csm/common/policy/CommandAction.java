package com.ibm.csm.common.policy;

import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.OptionParameter;

/**
 * 
 * Basic Action data unit for a command. This action defines the HardwareCommand name, the last high availability sequence that
 * must have completed before running the command and the set of input parameters needed by the hardware commands.
 * 
 */

public class CommandAction extends Action {
    private static final long serialVersionUID = 2L;

    /**
     * These fields are public, so callers can change them without going through the setters.
     */
    public String cmdName;
    public String sequenceName;
    public CmdFlags inputParms;

    public boolean allAffectedDrivers = false;
    public boolean ignoreErrors = false;
    public boolean checkIfAlreadyStarted = false;
    /**
     * Defaults to true; only the four-argument constructor or the setter can change showStatus.
     */
    public boolean setStatusMessage = true;
    private boolean showStatus = true;

    public CommandAction() {

    }

    public CommandAction(String cmdName, String sequenceName, CmdFlags inputParms) {
        this.setCmdName(cmdName);
        this.setInputParms(inputParms);
        this.setSequenceName(sequenceName);
    }

    public CommandAction(String cmdName, String sequenceName, CmdFlags inputParms, boolean showStatus) {
        this.setCmdName(cmdName);
        this.setInputParms(inputParms);
        this.setSequenceName(sequenceName);
        this.setShowStatus(showStatus);
    }

    public void setCmdName(String cmdName) {
        this.cmdName = cmdName;
    }

    public String getCmdName() {
        return cmdName;
    }

    public void setSequenceName(String sequenceName) {
        this.sequenceName = sequenceName;
    }

    public String getSequenceName() {
        return sequenceName;
    }

    public void setInputParms(CmdFlags inputParms) {
        this.inputParms = inputParms;
    }

    /**
     * The options are ignored here; subclasses override this to merge option values into the
     * flags.
     */
    public CmdFlags getInputParms(Options option) {
        return getInputParms();
    }

    public CmdFlags getInputParms() {
        return inputParms;
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("CommandAction name: " + this.getCmdName() + System.getProperty("line.separator"));
        strBuf.append("\t\t\t" + "CommandAction sequenceName: " + this.getSequenceName() + System.getProperty("line.separator"));
        strBuf.append("\t\t\t" + "CommandAction inputParms: " + this.getInputParms() + System.getProperty("line.separator"));
        return strBuf.toString();
    }

    public boolean isAllAffectedDrivers() {
        return allAffectedDrivers;
    }

    public void setAllAffectedDrivers(boolean b) {
        this.allAffectedDrivers = b;
    }

    public boolean isIgnoreErrors() {
        return ignoreErrors;
    }

    /**
     * @param ignoreErrors the ignoreErrors to set
     */
    public void setIgnoreErrors(boolean ignoreErrors) {
        this.ignoreErrors = ignoreErrors;
    }

    /**
     * @return the checkIfAlreadyStarted
     */
    public boolean isCheckIfAlreadyStarted() {
        return checkIfAlreadyStarted;
    }

    /**
     * @param checkIfAlreadyStarted the checkIfAlreadyStarted to set
     */
    public void setCheckIfAlreadyStarted(boolean checkIfAlreadyStarted) {
        this.checkIfAlreadyStarted = checkIfAlreadyStarted;
    }

    public boolean isShowStatus() {
        return showStatus;
    }

    public void setShowStatus(boolean showStatus) {
        this.showStatus = showStatus;
    }

    /**
     * Appends to the input <code>CmdFlags</code> the option <code>ContinuousCmdOption.TERM_ONLY_IF_SEQ_X_DEFINED</code> where
     * the sequence name input is the sequence we are looking for definitions for.
     * 
     * @param sequenceName the sequence to define termination details for
     * @return a reference to <code>this</code> <code>CommandAction</code>
     */
    public CommandAction onlyIfTheFollowingSeqIsDefined(String sequenceName) {
        this.inputParms.setOptionParameter(ContinuousCmdOption.TERM_ONLY_IF_SEQ_X_DEFINED, sequenceName);
        return this;
    }

    /**
     * Appends to the <code>CommandAction</code>'s input <code>CmdFlags</code> instance, an option equivalent to
     * <code>ContinuousCmdOption.IF_SEQ_X_FROZEN</code> where the sequence name is the input.
     * 
     * @param sequenceName the sequence that must be suspended
     * @return a reference to <code>this</code> <code>CommandAction</code>
     */
    public CommandAction onlyIfTheFollowingSeqIsSuspended(String sequenceName) {
        this.inputParms.setOptionParameter(ContinuousCmdOption.IF_SEQ_X_FROZEN, sequenceName);
        return this;
    }

    /**
     * Sets the {@link CommandAction#checkIfAlreadyStarted} field to <code>true</code>.
     * 
     * @return a reference to <code>this</code> <code>CommandAction</code>, for chaining.
     */
    public CommandAction unlessAlreadyStarted() {
        this.setCheckIfAlreadyStarted(true);
        return this;
    }

    /**
     * Sets the {@link CommandAction#ignoreErrors} field to <code>true</code>.
     * 
     * @return a reference to <code>this</code> <code>CommandAction</code>, for chaining.
     */
    public CommandAction ignoreErrors() {
        this.setIgnoreErrors(true);
        return this;
    }

    /**
     * Adds parameter checks to the given command.
     * 
     * @param optionParms the parms to set on the instatiating <code>CommandAction</code>'s input <code>CmdFlags</code> object
     * @return a reference to <code>this</code> <code>CommandAction</code> object, for chaining
     */
    public CommandAction withChecks(OptionParameter... optionParms) {
        this.getInputParms().setOptionParameter(optionParms);
        return this;
    }

    /**
     * Wrapper method for using the {@link ContinuousCmdOption#SEQUENCE_X_DETERMINES_FULLCOPY} option within a command action.
     * 
     * @param sequenceName
     * @return an {@link OptionParameter} for use with a {@link CmdFlags} object, to be stored in a command action
     */
    public static OptionParameter ifSequenceIsActiveUseFullCopy(String sequenceName) {
        return new OptionParameter(ContinuousCmdOption.SEQUENCE_X_DETERMINES_FULLCOPY, sequenceName);
    }

    /**
     * Wrapper method for using the {@link ContinuousCmdOption#SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST} option within a command action.
     * 
     * @param sequenceName
     * @return an {@link OptionParameter} for use with a {@link CmdFlags} object, to be stored in a command action
     */
    public static OptionParameter onlyAddToCGIfSequenceIsTgtAvailable(String sequenceName) {
        return new OptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, sequenceName);
    }

    public boolean isSetStatusMessage() {
        return setStatusMessage;
    }

    public void setSetStatusMessage(boolean setStatusMessage) {
        this.setStatusMessage = setStatusMessage;
    }
}
