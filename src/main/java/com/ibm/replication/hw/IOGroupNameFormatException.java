/*
 * Unchecked exception with a message-only and a message-plus-cause constructor, so code that
 * throws it need not declare it.
 */
package com.ibm.replication.hw;

public class IOGroupNameFormatException extends RuntimeException {

	private static final long serialVersionUID = -930539054111693793L;

	public IOGroupNameFormatException(String message) {
        super(message);
    }

    public IOGroupNameFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
