package com.ibm.csm.common.policy.flags;

public abstract class PointInTimeCmdOption extends CmdFlagOption {
    private static final long serialVersionUID = 17168131981100501L;

    protected PointInTimeCmdOption(String name, int[] hwOption, String label)  {
        super(name, hwOption, label);
    }

    /**
     * Internal Option which indicates that an external failover took place and thus the flash is not performed;
     * the CG is only marked with errors.
     */
    public static final PointInTimeCmdOption NO_FLASH_EXTERNAL_FAILOVER = new PointInTimeCmdOption("NO_FLASH_EXTERNAL_FAILOVER", null, "Don't perform flash due to external failover, mark with errors") {
        private static final long serialVersionUID = 1L;
    };
}
