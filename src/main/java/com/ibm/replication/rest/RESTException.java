package com.ibm.replication.rest;

/**
 * Wrapper exception that translates a REST response exception into something
 * that a client can handle as a
 * <code>RESTException</code>. The
 * <code>getMsgId</code> method returns <code>null</code>
 * unless a message id was given.
 */
public class RESTException extends Exception {

    /**
     * This is a fixed serialization id, so the class stays compatible when serialized exceptions
     * are read back, as decodeException does.
     */
    private static final long serialVersionUID = 1907474944075333271L;

    private final String msgId;

    /**
     * The full constructor for a RESTException
     * 
     * @param msgId
     * @param msg
     * @param cause
     */
    public RESTException(String msgId, String msg, Throwable cause) {
        super(msg, cause);
        this.msgId = msgId;
    }

    /**
     * Constructor for a message String into the Exception
     * 
     * @param msg
     */
    public RESTException(String msg) {
        // msgId and cause are both null, so getMsgId returns null for exceptions built this way.
        this(null, msg, null);
    }

    /**
     * 
     * @return the msgId from the exception (or null, if there wasn't one)
     */
    public String getMsgId() {
        return msgId;
    }
}
