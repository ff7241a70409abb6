package com.ibm.csm.common.policy;

/**
 * Thrown to indicate that an invalid collection of copy group rules was encountered.
 * 
 */
public class CopyRulesFormationException extends Exception {

    /**
     * Constructs a new <code>CopyRulesFormationException</code> with <code>null</code> as its details message.
     */
    public CopyRulesFormationException() {
        super();
    }

    /**
     * Constructs a new <code>CopyRulesFormationException</code> with the specified detailed message.
     * 
     * @param message the detailed message.
     */
    public CopyRulesFormationException(String message) {
        super(message);
    }

    /**
     * Constructs a new <code>CopyRulesFormationException</code> with the specified detailed message and cause.
     * 
     * @param message the detailed message.
     * @param cause the cause. (A <code>null</code> value is permitted, and indicates that the cause is nonexistent or unknown.)
     */
    public CopyRulesFormationException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Constructs a new <code>CopyRulesFormationException</code> with the specified cause and a detail message of
     * <tt>(cause==null ? null : cause.toString())</tt> (which typically contains the class and detail message of <tt>cause</tt>).
     * This constructor is useful for runtime exceptions that are little more than wrappers for other throwables.
     * 
     * @param cause the cause. (A <code>null</code> value is permitted, and indicates that the cause is nonexistent or unknown.)
     */
    public CopyRulesFormationException(Throwable cause) {
        super(cause);
    }
}
