package com.ibm.replication.rest.results;

/**
 * This is the result of a listener registration.
 */
public class ListenerRegistration {
	private String location;
	private String number;

    /**
     * Parse the listener number.
     * 
     * @return int that is the listener number from this result
     */
    public int getListenterNumber()
    {
        // Throws NumberFormatException if number is null or not a decimal integer, for example
        // "12a".
        return Integer.parseInt(number);
    }
}
