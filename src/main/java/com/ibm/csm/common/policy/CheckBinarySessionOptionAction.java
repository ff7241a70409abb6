package com.ibm.csm.common.policy;

/**
 * Action to check if the option is set or not set.
 * 
 */
public final class CheckBinarySessionOptionAction extends Action {

    private static final long serialVersionUID = 212384723897L;

    /**
     * Starts empty rather than null, and the setter ignores null, so getOptionName never returns
     * null.
     */
    private String optionName = "";
    /**
     * Defaults to false when the one-argument constructor is used.
     */
    private boolean checkForBoolean = false;

    public CheckBinarySessionOptionAction(String optionName) {
        this.setOptionName(optionName);
    }

    public CheckBinarySessionOptionAction(String optionName, boolean checkForBoolean) {
        this.setOptionName(optionName);
        this.setCheckForBoolean(checkForBoolean);
    }

    /**
     * @return the checkForBoolean
     */
    public boolean isCheckForBoolean() {
        return checkForBoolean;
    }

    /**
     * @param checkForBoolean the checkForBoolean to set
     */
    private void setCheckForBoolean(boolean checkForBoolean) {
        this.checkForBoolean = checkForBoolean;
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("CheckBinarySessionOptionAction Action " + System.getProperty("line.separator"));
        return strBuf.toString();
    }

    /**
     * @return the optionName
     */
    public String getOptionName() {
        return optionName;
    }

    /**
     * @param optionName the optionName to set; <code>null</code> is ignored
     */
    private void setOptionName(String optionName) {
        if (optionName != null) {
            this.optionName = optionName;
        }
    }

    /**
     * @param value the value to check for
     * @return a reference to <code>this</code>, for chaining
     */
    public CheckBinarySessionOptionAction is(boolean value) {
        this.setCheckForBoolean(value);
        return this;
    }


}
