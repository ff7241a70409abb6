package com.ibm.replication.rest;

/**
 * HTTP status codes.
 * 
 * Note: 
 * These are not ALL of the status codes that are out there.
 * Only the ones that are of interest to us.
 */
public enum HTTPStatusCode {
    /**
     * Each constant holds the numeric code that ends its name, e.g. OK_200 holds 200 and
     * BAD_REQUEST_400 holds 400.
     */
    OK_200(200),
    BAD_REQUEST_400(400);//TODO: Fill in the rest of this
    
    
    private final int statusCode;
   
    /**
     * 
     * @param statusValue the status value
     */
    private HTTPStatusCode(int statusValue){
        statusCode = statusValue;
    }
    
    /**
     * Looks up the status code for the given int. Currently always answers OK_200.
     * @param statusCode see {@link HTTPStatusCode}
     * @return this enumeration
     */
    public static HTTPStatusCode lookup(int statusCode){
        return OK_200;
    }
}
