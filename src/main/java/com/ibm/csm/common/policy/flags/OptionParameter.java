/*
 * Pairs one CmdFlagOption with a string parameter so that an option can carry a value; both are
 * fixed at construction because the setters are private.
 */
package com.ibm.csm.common.policy.flags;

/**
 * Defines a CmdFlag Option Parameter.  This allows an option to have a parameter.
 *
 */
public class OptionParameter {

    protected CmdFlagOption cmdFlagOption = null;
    protected String optionParm = null;
    
    /**
     * Neither argument is checked, so either may be null.
     */
    public OptionParameter( CmdFlagOption cmdFlagOption, String optionParm ){
        this.setCmdFlagOption( cmdFlagOption );
        this.setOptionParm( optionParm );
    }
    
    public CmdFlagOption getCmdFlagOption() {
        return cmdFlagOption;
    }
    private void setCmdFlagOption(CmdFlagOption cmdFlagOption) {
        this.cmdFlagOption = cmdFlagOption;
    }
    public String getOptionParm() {
        return optionParm;
    }
    private void setOptionParm(String optionParm) {
        this.optionParm = optionParm;
    }
    
    
}
