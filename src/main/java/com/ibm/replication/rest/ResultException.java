package com.ibm.replication.rest;

import com.ibm.replication.rest.results.Result;

/**
 * Thrown by RESTCall when an error body matches the Result shape. The full Result is then
 * available from getResult.
 */
public class ResultException extends RESTException {
    
    private static final long serialVersionUID = 1L;
    /**
     * Fully functional Result for this exception. 
     */
    private final Result result;
    
    /**
     * Create an exception from the Result
     * 
     * @param result
     */
    public ResultException(Result result) {
        // The message id is used both as msgId and as the exception message. A null result throws
        // NullPointerException here.
        super(result.getMessageID(), result.getMessageID(), null);
        this.result = result;
    }
    
    /**
     * Getter for the result
     * @return the result that was converted from the JSON
     */
    public Result getResult() {
        return result;
    }
}
