package com.ibm.replication;

/**
 * The client is configured wrongly, e.g. the implementation class cannot be loaded.
 */
public class ConfigurationError extends Error {
    private static final long serialVersionUID = 1L;

    /**
     * An Error, so catch (Exception) blocks do not stop it.
     */
    public ConfigurationError(String msg) {
        super(msg);
    }

    public ConfigurationError(Throwable cause) {
        super(cause);
    }
}
