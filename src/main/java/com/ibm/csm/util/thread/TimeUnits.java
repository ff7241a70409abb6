/*
 * Shared time constants on two scales: the long values count milliseconds, built up from a 1000 ms
 * second, and the int values count seconds.
 */
package com.ibm.csm.util.thread;

/*******************************************************************************
 * This class defines constants for common time units.
 * <p>
 * 
 ******************************************************************************/
public interface TimeUnits {

    long SECOND = 1000;

    long MINUTE = 60 * SECOND;

    long HOUR = 60 * MINUTE;

    long DAY = 24 * HOUR;

    int SECONDS_IN_1_MINUTE = 60;

    int SECONDS_IN_1_HOUR = SECONDS_IN_1_MINUTE * 60;

    int SECONDS_IN_1_DAY = SECONDS_IN_1_HOUR * 24;

}
