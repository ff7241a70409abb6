/*
 * Lists the commands a driver can run, each paired with a method name, and maps text back to its
 * constant.
 */
package com.ibm.csm.common.policy;

/**
 * All of the constants in this enum represent commands that can be run on a driver.
 * 
 */
public enum DriverCommand {
    START("start"), FREEZE("freeze"), STOP("stop"), TERMINATE("terminate"), THAW("thaw"), RECOVER("recover"), FAILOVER(
            "failover"), CHECK_CONSISTENCY("checkConsistency"), PAUSE("pause"), FLASH("flash"), ADMIN_PATHS("administerPath");

    private final String method;

    DriverCommand(String method) {
        this.method = method;
    }

    public String getMethod() {
        return this.method;
    }

    public static DriverCommand lookup(String text) {
        if (text == null) {
            return null;
        }

        for (DriverCommand command : DriverCommand.values()) {
            // Input is trimmed and compared ignoring case, so " Start " finds START; unknown or
            // null text yields null rather than an exception.
            if (command.getMethod().equalsIgnoreCase(text.trim())) {
                return command;
            }
        }

        return null;
    }
}
