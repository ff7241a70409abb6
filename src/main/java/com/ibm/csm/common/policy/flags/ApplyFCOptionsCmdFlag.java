package com.ibm.csm.common.policy.flags;

/**
 * Flag for applying FC options. Carries no hardware option codes.
 */


public class ApplyFCOptionsCmdFlag extends CmdFlagOption {

	private static final long serialVersionUID = 1L;
	public static final String APPLY_FC_OPTIONS = "ApplyFCOptionsCmdFlag";
	/**
	 * Shared constant; a second instance would fail, since the option name is already registered
	 * for this class.
	 */
	public static final ApplyFCOptionsCmdFlag APPLY_OPTION_FLAG = new ApplyFCOptionsCmdFlag();
	
	public ApplyFCOptionsCmdFlag() {
		// Passes an empty code array, so this flag adds nothing to CmdFlags.getHWCmdOptions.
		super(APPLY_FC_OPTIONS, new int[] {}, APPLY_FC_OPTIONS);
	}

}
