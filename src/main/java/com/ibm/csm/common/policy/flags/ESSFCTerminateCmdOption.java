/*
 * Defines the option constants for the ESSFCTerminate command, following the same pattern as the
 * flash options. A private constructor limits the options to fixed instances, each with a name,
 * optional hardware codes and a label, and two factories wrap them in CmdFlags. Only the first two
 * options carry a hardware code; the rest pass null.
 */
package com.ibm.csm.common.policy.flags;

/**
 * Options specific to the ESSFCTerminate Command.
 */
public final class ESSFCTerminateCmdOption extends PointInTimeCmdOption {
    private static final long serialVersionUID = 17168131981100651L;
    private ESSFCTerminateCmdOption(String name, int[] hwOption, String label) {
        super(name, hwOption, label);
    }

    public static final ESSFCTerminateCmdOption INITIATE_BACKGROUND_COPY = new ESSFCTerminateCmdOption("INITIATE_BACKGROUND_COPY", new int[] { 5 }, "Initiate background copy");
    public static final ESSFCTerminateCmdOption STOP_CHANGE_RECORDING    = new ESSFCTerminateCmdOption("STOP_CHANGE_RECORDING",    new int[] { 4 }, "Stop change recording");

    public static final ESSFCTerminateCmdOption TERM_LEAVE_TGT_AVAIL     = new ESSFCTerminateCmdOption("TERM_LEAVE_TGT_AVAIL",     null, "Terminate the FC but leave tgt available");
    /**
     * This name string and the next two use spaces rather than underscores, so they differ from
     * their field names.
     */
    public static final ESSFCTerminateCmdOption BYPASS_IF_INCREMENTAL   = new ESSFCTerminateCmdOption("BYPASS IF INCREMENTAL", null, "Bypass the terminate if incremental is set");
    public static final ESSFCTerminateCmdOption BYPASS_IF_FREESPACE_DISABLED = new ESSFCTerminateCmdOption("BYPASS IF FREESPACE DISABLED", null, "Bypass terminate if property value is set to disable freeing journal space");
    public static final ESSFCTerminateCmdOption BYPASS_IF_DEFINED = new ESSFCTerminateCmdOption("BYPASS IF DEFINED", null, "Bypass terminate if pairs are already defined");
    public static final ESSFCTerminateCmdOption DO_NOT_FREE_SE_SPACE = new ESSFCTerminateCmdOption("DO_NOT_FREE_SE_SPACE", null, "Do not free the SE space on the withdraw if possible");
    
    /**
     * Returns a {@link CmdFlags} object that has the default command options.
     */
    public static CmdFlags getCmdFlagsWithDefaultOptions(){
    	// Passes an explicitly empty option array, so the default set contains no options.
    	return new CmdFlags( new CmdFlagOption[0] );
    }
    
    /**
     * Returns an empty {@link CmdFlags} object
     * 
     * @return the {@link CmdFlags} object
     */
    public static CmdFlags getCmdFlagsWithNoOptions(){
    	return new CmdFlags();
    }
}
