/*
 * Defines the fixed option constants for the ESSFCFlash command. Each constant pairs a name string
 * and a display label with null, an empty array, or one or more integer hardware codes, all passed
 * on to the PointInTimeCmdOption constructor. Callers cannot create further instances, so they
 * pick from these constants and combine them in a CmdFlags object. The three static factory
 * methods build such sets: a default holding FULL_COPY alone, a default for space efficient
 * targets that adds two more options, and an empty set.
 */
package com.ibm.csm.common.policy.flags;

/**
 * Options specific to the ESSFCFlash Command. The hwOptionCode of each option is an int array because some options
 * have no hardware value, while others use multiple values to effect a single user option.
 */
public final class ESSFCFlashCmdOption extends PointInTimeCmdOption {
    private static final long serialVersionUID = 17168131981100651L;
    /**
     * Private, and the class is final, so the constants declared here are the only instances; the
     * arguments go unchanged to the superclass constructor.
     */
    private ESSFCFlashCmdOption(String name, int[] hwOption, String label) {
        super(name, hwOption, label);
    }

    /**
     * FULL_COPY passes null for its hardware codes, while several options further down pass an
     * empty array instead.
     */
    public static final ESSFCFlashCmdOption FULL_COPY           = new ESSFCFlashCmdOption("FULL_COPY", null, "Full Copy");
    public static final ESSFCFlashCmdOption NO_COPY               = new ESSFCFlashCmdOption("NO_COPY",         new int[] { 20 }, "No Copy");
    /**
     * The three preserve-mirror options use consecutive codes written in hexadecimal, one code for
     * each of the three choices.
     */
    public static final ESSFCFlashCmdOption PMIR_NO               = new ESSFCFlashCmdOption("PMIR_NO", new int[] {0xD0 }, "Preserve Mirror No");
    public static final ESSFCFlashCmdOption PMIR_PREFERRED        = new ESSFCFlashCmdOption("PMIR_PREFERRED", new int[] {0xD1 }, "Preserve Mirror Preferred");
    public static final ESSFCFlashCmdOption PMIR_REQUIRED         = new ESSFCFlashCmdOption("PMIR_REQUIRED", new int[] {0xD2 }, "Preserve Mirror Required");
    public static final ESSFCFlashCmdOption PERSISTENT            = new ESSFCFlashCmdOption("PERSISTENT",      new int[] { 25 }, "Persistent");
    /**
     * INCREMENTAL repeats PERSISTENT's code and adds a second one, and RESTORE adds a third on top
     * of those two. A single user option therefore expands to several hardware codes, as the class
     * comment describes. REVERSE_RESTORE carries only the last of RESTORE's three codes.
     */
    public static final ESSFCFlashCmdOption INCREMENTAL           = new ESSFCFlashCmdOption("INCREMENTAL",     new int[] { 25, 23 }, "Incremental");
    public static final ESSFCFlashCmdOption RESTORE               = new ESSFCFlashCmdOption("RESTORE",         new int[] { 25, 23, 28 }, "Restore");
    public static final ESSFCFlashCmdOption REVERSE_RESTORE       = new ESSFCFlashCmdOption("REVERSE_RESTORE", new int[] { 28 }, "Restore Flash");
    public static final ESSFCFlashCmdOption ENABLE_SEFC              = new ESSFCFlashCmdOption("ENABLE_SEFC", new int[] { 198 }, "Allow the FC target to be a space efficient volume");
    public static final ESSFCFlashCmdOption FAIL_FC_SEFC_OUT_OF_SPACE= new ESSFCFlashCmdOption("FAIL_FC_SEFC_OUT_OF_SPACE", new int[] { 199 }, "Fail the Flash Copy if target of a Space Efficient Pair runs out of space");
    public static final ESSFCFlashCmdOption ACCELERATED_DESTAGE = new ESSFCFlashCmdOption("ACCELERATED_DESTAGE", new int[]   { 17 }, "Accelerated destage");
    public static final ESSFCFlashCmdOption ALLOW_PPRC_PRIMARY = new ESSFCFlashCmdOption("ALLOW_PPRC_PRIMARY", new int[]    { 26 }, "Allow PPRC Primary");
    public static final ESSFCFlashCmdOption NO_ONLINE_TARGET   = new ESSFCFlashCmdOption("NO_ONLINE_TARGET",   new int[]    { 21 }, "No Online Target");
    /**
     * The name string passed here, RESET_TGT_RESERVE_FC, differs from the field name
     * RESET_TARGET_RESERVE.
     */
    public static final ESSFCFlashCmdOption RESET_TARGET_RESERVE = new ESSFCFlashCmdOption("RESET_TGT_RESERVE_FC",   new int[]    { 0xC9 }, "Reset target reserve for FB volumes");
    public static final ESSFCFlashCmdOption INHIBIT_WRITES_TO_TARGET = new ESSFCFlashCmdOption("INHIBIT_WRITES_TO_TARGET",   new int[] { 24 }, "Inhibit Writes to Target");
    /**
     * Carries an empty hardware code array, as do the other options below that are built with new
     * int[] { }.
     */
    public static final ESSFCFlashCmdOption INHIBIT_WRITES_TO_SOURCE = new ESSFCFlashCmdOption("INHIBIT_WRITES_TO_SOURCE",   new int[] { }, "Inhibit Writes to Source");
    public static final ESSFCFlashCmdOption FREEZE               = new ESSFCFlashCmdOption("FREEZE",  new int[] { 10 }, "Freeze");
    public static final ESSFCFlashCmdOption BYPASS_PERSISTENT_CHECK_FOR_PRACTICE = new ESSFCFlashCmdOption("BYPASS_PERSISTENT_CHECK", new int[] { }, "bypass check for DS8000 fix for persistent used in practice sessions");
    public static final ESSFCFlashCmdOption PREPARE_FOR_FLASH  = new ESSFCFlashCmdOption("PREPARE_FOR_FLASH", new int[] { }, "prepare DS8000 for flash");
    public static final ESSFCFlashCmdOption FLASH_IS_PREPARED  = new ESSFCFlashCmdOption("FLASH_IS_PREPARED", new int[] { }, "flash has already been prepared");

    /**
     * Passes null for its hardware codes, as does the next constant.
     */
    public static ESSFCFlashCmdOption DO_NOT_EXECUTE_IF_SYSPLEX_ASSOCIATED = new ESSFCFlashCmdOption("DO_NOT_EXECUTE_IF_SYSPLEX_ASSOCIATED", null, "Only run the point in time command if a sysplex is NOT associated to the session");
    public static ESSFCFlashCmdOption DO_NOT_EXECUTE_BUILD_AND_RETURN_CCWS   = new ESSFCFlashCmdOption("DO_NOT_EXECUTE_BUILD_AND_RETURN_CCWS", null, "Only build the ccws...do not invoke them");
    public static final ESSFCFlashCmdOption FLASH_ALWAYS_SET_ISCONSISTENT_FALSE = new ESSFCFlashCmdOption("FLASH_ALWAYS_SET_ISCONSISTENT_FALSE", new int[] { }, "Flash Always set isConsistent to false");
    public static final ESSFCFlashCmdOption FLASH_SUCCESS_NO_CHANGE_ISCONSISTENT = new ESSFCFlashCmdOption("FLASH_SUCCESS_NO_CHANGE_ISCONSISTENT", new int[] { }, "Flash success does not change isConsistent");
    public static final ESSFCFlashCmdOption FLASH_NEW_PAIRS_ONLY = new ESSFCFlashCmdOption("FLASH_NEW_PAIRS_ONLY", new int[] { }, "Flash only new pairs.");
    public static final ESSFCFlashCmdOption FLASH_NEW_PAIRS_ONLY_IF_LAST_FLASH_INCREMENTAL = new ESSFCFlashCmdOption("FLASH_NEW_PAIRS_ONLY_IF_LAST_FLASH_INCREMENTAL", new int[] { }, "Flash new pairs only if last flash was incremental.");
    public static final ESSFCFlashCmdOption ASSIMILATE_IF_IN_ANOTHER_GM_FC_SEQUENCE = new ESSFCFlashCmdOption("ASSIMILATE_IF_IN_ANOTHER_GM_FC_SEQUENCE", new int[] { }, "Assimimate if in another GM FC sequence.");
    public static final ESSFCFlashCmdOption FLASH_CONSISTENT_PAIRS_ONLY = new ESSFCFlashCmdOption("FLASH_CONSISTENT_PAIRS_ONLY", new int[] { }, "Flash only consistent pairs.");
    public static final ESSFCFlashCmdOption FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER = new ESSFCFlashCmdOption("FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER", new int[] { }, "Flash pairs with a sequence number");
    public static final ESSFCFlashCmdOption ASSIMILATE_EXISTING_PAIRS = new ESSFCFlashCmdOption("ASSIMILATE_EXISTING_PAIRS", new int[] { }, "Assimilate existing pairs.");

    /**
     * Returns a {@link CmdFlags} object that has one of the default command options set.
     */
    public static CmdFlags getCmdFlagsWithDefaultOptions() {
        // The default set holds FULL_COPY only, and that option's hardware codes were given as
        // null.
        return new CmdFlags(ESSFCFlashCmdOption.FULL_COPY);
    }

    /**
     * Returns a {@link CmdFlags} object that has one of the default command options for SEFC set.
     */
    public static CmdFlags getCmdFlagsWithDefaultOptionsSEFC() {
        // Adds ENABLE_SEFC and FAIL_FC_SEFC_OUT_OF_SPACE to FULL_COPY, so the set has three
        // options, two of which carry one hardware code each.
        return new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, ESSFCFlashCmdOption.ENABLE_SEFC, ESSFCFlashCmdOption.FAIL_FC_SEFC_OUT_OF_SPACE);
    }

    /**
     * Returns an empty {@link CmdFlags} object
     *
     * @return the {@link CmdFlags} object
     */
    public static CmdFlags getCmdFlagsWithNoOptions() {
        // Uses the no-argument CmdFlags constructor; TestCmdFlags expects an object built this way
        // to return a zero-length hardware code array.
        return new CmdFlags();
    }

    /**
     * Declared after the factory methods but still initialized when the class loads, in textual
     * order after the fields above; the factories do not reference it.
     */
    public static final ESSFCFlashCmdOption NO_FLASH_MARK_INCONSISTENT = new ESSFCFlashCmdOption("NO_FLASH_MARK_INCONSISTENT", new int[] { }, "Do not flash just mark inconsistent");
}
