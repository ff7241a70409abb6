package com.ibm.csm.util.thread;

/**
 * This exception is thrown when a requested ThreadService is not found.
 */
public final class ThreadServiceNotFoundException extends RuntimeException {
    /**
     * Instantiates an instance of the ThreadServiceNotFoundException with null message
     */
    public ThreadServiceNotFoundException() {
        // The exception is unchecked, so callers of getThreadService(String) need not catch it.
        // This constructor leaves the message null.
        super();
    }

    /**
     * Instantiate a ThreadServiceNotFoundException with the specified detail message
     *
     * @param s the detailed message for the exception
     */
    public ThreadServiceNotFoundException(String s) {
        // ThreadService passes a message that names the normalized component key.
        super(s);
    }

    /**
     * Instantiates a ThreadServiceNotFoundException with the specified detail message and cause
     * @param message detailed description
     * @param cause the Throwable which caused this exception to occur
     */
    public ThreadServiceNotFoundException(String message, Throwable cause) {
       super(message, cause);
    }

    /**
     * Instantiates a ThreadServiceNotFoundException with the specified cause
     * @param cause the Throwable which caused this exception to occur
     */
    public ThreadServiceNotFoundException(final Throwable cause) {
    	super(cause);
    }
}
