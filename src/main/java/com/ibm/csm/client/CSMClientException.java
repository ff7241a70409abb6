package com.ibm.csm.client;

import com.ibm.csm.common.CSMException;

/**
 * Thrown when the CSMClient has encountered some sort of problem. All the different
 * types of exceptions that can be thrown are described in the static constants
 * defined in this class.
 * 
 */
public final class CSMClientException extends CSMException {

    /**
     * Fixed value that keeps serialized instances compatible while the class changes.
     */
    private static final long serialVersionUID = 7666920443960415271L;


    /**
     * Cannot start the connection between the client and the server because 
     * the server cannot be found
     */
    public static final int START_CONNECTION_ERROR = 0;
    /**
     * Message text for START_CONNECTION_ERROR; getMessage maps each type code to its own message
     * string.
     */
    private static final String MSG_START_CONNECTION_ERROR = "Cannot connect to the CSM Server.";
    
    /**
     * Unable to send authentication information from the client to the server
     * for authentication.
     */
    public static final int UNABLE_SEND_AUTH_INFO = 1;
    private static final String MSG_UNABLE_SEND_AUTH_INFO = "Unable to send authentication information to CSM Server."; 

    /**
     * There was a problem authenticating with the server to use the client.
     */
    public static final int AUTHENTICATION_ERROR = 2;
    private static final String MSG_AUTHENTICATION_ERROR = "There was an error while trying to authenticate with the CSM Server.";
    
    /**
     * The class for an exception could not be found.
     */
    public static final int CLASS_NOT_FOUND = 3;
    private static final String MSG_CLASS_NOT_FOUND = "Unable to find the correct class.";


    /**
     * The client timed out waiting for the server for a reply
     */
    public static final int COMMAND_TIMEOUT = 4;
    private static final String MSG_COMMAND_TIMEOUT = "The CSM Client has timed out waiting for a response from the server.";
	
    /**
	 * The client had an internal error such that it cannot be run. This
	 * could be the result of failed internal state or other reasons.
     */
    public static final int INTERNAL_ERROR = 5;
    private static final String MSG_INTERNAL_ERROR = "The CSM Client had an internal error and was not able to recover.";
    
    /**
     * The client has not connected to a server and is not able to process any
     * requests.
     */
    public static final int NOT_CONNECTED_TO_SERVER = 6;
    private static final String MSG_NOT_CONNECTED_TO_SERVER = "The CSM Client is not connected to the server and is unable to process any requests at this time.";
    
    /**
     * The client has been shutdown. It is not permitted to make any more
     * requests on this client.
     */
    public static final int CLIENT_SHUTDOWN = 7;
    private static final String MSG_CLIENT_SHUTDOWN = "The CSM Client has been shutdown and is no longer able to service requests.";
    
    /**
     * The client has lost connection with the server
     */
    public static final int CONNECTION_LOST_WITH_SERVER = 8;
    private static final String MSG_CONNECTION_LOST_WITH_SERVER = "The CSM Client has lost connection with the server."; 
    
    /**
     * The CSM Server and CSM Client have serialized object mismatches and cannot talk!
     */
    public static final int SERVER_CLIENT_VERSION_MISMATCH = 9;
    private static final String MSG_SERVER_CLIENT_VERSION_MISMATCH = "The CSM Client has different version objects than what the server has so will not be able to continue.";

    /**
     * The client wraps an exception to encapsulate a more detailed exception
     */
    public static final int CLIENT_WRAPPED_EXCEPTION = 10;
    private static final String MSG_CLIENT_WRAPPED_EXCEPTION = "The CSM Client encountered an exception. Check the nested cause exception for more information.";


	// used for type
	private final int type;

	/**
	 * Has no cause; the type check in the two-argument constructor still applies.
	 */
	public CSMClientException(int type) {
		this(type, null);
	}

	public CSMClientException(int type, Throwable cause) {
		// The cause is passed to the superclass before type is validated, so an invalid type never
		// produces an instance.
		super(cause);
	      // Only codes 0 through 10 are accepted; any new code must be added both here and in
	      // getMessage.
	      if (type != START_CONNECTION_ERROR && type != UNABLE_SEND_AUTH_INFO && type != AUTHENTICATION_ERROR
	                  && type != CLASS_NOT_FOUND && type != COMMAND_TIMEOUT && type != INTERNAL_ERROR
	                  && type != NOT_CONNECTED_TO_SERVER && type != CLIENT_SHUTDOWN && type != CONNECTION_LOST_WITH_SERVER
	                  && type != SERVER_CLIENT_VERSION_MISMATCH && type != CLIENT_WRAPPED_EXCEPTION) {
	            // Thrown with no message, so the rejected value does not appear in the error.
	            throw new IllegalArgumentException();
	        }
	        this.type = type;
	}

	public int getType() {
		return type;
	}

    /* (non-Javadoc)
     * @see com.ibm.csm.common.CSMException#getMessage()
     */
    public String getMessage() {
        // Returns a fixed English text for each type and ignores the cause's message.
        switch (type) {
        
        case START_CONNECTION_ERROR:
            return MSG_START_CONNECTION_ERROR; //$NON-NLS-1$
        case UNABLE_SEND_AUTH_INFO:
            return MSG_UNABLE_SEND_AUTH_INFO; //$NON-NLS-1$
        case AUTHENTICATION_ERROR:
            return MSG_AUTHENTICATION_ERROR; //$NON-NLS-1$
        case CLASS_NOT_FOUND:
            return MSG_CLASS_NOT_FOUND; //$NON-NLS-1$
        case COMMAND_TIMEOUT:
            return MSG_COMMAND_TIMEOUT; //$NON-NLS-1$    
        case INTERNAL_ERROR:
            return MSG_INTERNAL_ERROR; //$NON-NLS-1$
        case NOT_CONNECTED_TO_SERVER:
        	return MSG_NOT_CONNECTED_TO_SERVER; //$NON-NLS-1$
        case CLIENT_SHUTDOWN:
            return MSG_CLIENT_SHUTDOWN; //$NON-NLS-1$
        case CONNECTION_LOST_WITH_SERVER:
            return MSG_CONNECTION_LOST_WITH_SERVER; //$NON-NLS-1$
        case SERVER_CLIENT_VERSION_MISMATCH:
            return MSG_SERVER_CLIENT_VERSION_MISMATCH; //$NON-NLS-1$
        case CLIENT_WRAPPED_EXCEPTION:
            return MSG_CLIENT_WRAPPED_EXCEPTION; //$NON-NLS-1$    
        // Cannot be reached through the constructors, which reject unknown types.
        default:
            return new StringBuffer("Unknown error with type ").append(type).toString(); //$NON-NLS-1$
        }
        
    }

}
