package com.ibm.csm.common.hw.results.ess;

/**
 * This interface defines a schema for receiving the result of a query of the asynchronous
 * master status.
 */
public interface QueryAsyncMasterStatusResult
{
   /**
    * Interface fields are implicitly public static final; -1 marks a value that could not be
    * determined or that the firmware does not support.
    */
   final int INVALID_RESULT_INTEGER = -1;
   /**
    * This is the long form of the same -1 marker, used for the time and RPO getters.
    */
   final long INVALID_RESULT_LONG = -1L;
   
   /**
    * Returns the session number for the master session.
    * @return The session number for this asynchronous PPRC pair. If -1 is returned, then
    *         the information is either not implemented or not supported by the firmware.
    */
   int getSessionNumber();
   
   /**
    * This method will return the name of the master ESS.
    * @return The name of the master ESS or null if the name is undetermined.
    */
   String getMasterEssName();
   
   /**
    * This method will return the LSS of the master.
    * @return The LSS of the master.
    */
   int getMasterLss();
   
   /**
    * This method will return the SSID of the master.
    * @return The SSID of the master.
    */
   int getMasterSsid();
   
   /**
    * This method will return the Query Time Interval associated with the relationship.
    * This value represents the time in seconds.
    * @return The Query Time Interval associated with the relationship.
    */
   int getQueryTimeIntervalSecs();
   
   /**
    * This method will return the Asynchronous PPRC state for the relationship.
    * @return The Asynchronous PPRC state for the relationship.
    */
   int getAsyncPPRCState();
   
   /**
    * This method will return the consistency group interval time for this session.
    * @return The consistency group interval time associated with this session. -1 indicates an
    *         undetermined value or the operation is not supported by the firmware.
    */
   int getConsistencyGroupIntervalTime();
   
   /**
    * This method will return the current time to the storage system at the time of the query.
    * @return The current time to the storage system at the time of the query. -1 indicates an
    *         undetermined value or the operation is not supported by the firmware.
    */
   long getCurrentTime();
   
   /**
    * This method will return the time when the last successful consistency group was formed.
    * @return The time that the last successful consistency group was formed or -1 if the
    *         value can't be determined.
    */
   long getFormationTimeForLastSuccessfulCG();
   
   /**
    * This method will return the number of unsuccessful attempts to form a consistency group
    * by this session.
    * @return The number of unsuccessful attempts (-1 indicates an undetermined or error value or the
    *         operation is not supported by the firmware).
    */
   int getNumberOfUnsuccessfulAttempts();
   
   /**
    * This method will return the number of consistency groups formed by this session.
    * @return The number of consistency groups formed by this session (-1 indicates an
    *         undetermined or error value, or the operation is not supported by the
    *         firmware).
    */
   int getNumberOfSuccessfulCGs();
   
   /**
    * Returns the maximum consistency group drain time.
    * @return The maximum consistency group drain time (-1 indicates undetermined or error value
    *         or the method is not supported by the firmware).
    */
   int getMaxCGDrainTime();
   
   /**
    * This method will return the maximum coordination time.
    * This method will return -1 if the value can't be determined or is not implemented.
    * @return The maximum coordination time for this relationship.
    */
   int getMaxCoordTime();
   
   /**
    * This method will return the subordinates paired with the master as a string.
    * @return The subordinates paired with the master as a string.
    */
   String getSubordinateArrayString();
   
   /**
    * Returns the percentage of consistency groups that were successfully
    * formed for this session.
    * Return -1 if the value can't be determined or the operation is not supported by the
    * firmware.
    * @return the percentage of successful consistency groups (0 - 100) or -1 if
    *         the percentage can't be determined.
    */
   int getSuccessfulPercentage();
   
   /**
    * This method will return the number of times consistency groups had not been
    * formed successfully for this session.
    * @return  The number of times consistency groups had not been formed successfully for this
    *          session. -1 indicates an undetermined value or the operation is not supported by the firmware.
    */
   int getNumberOfUnsuccessfulCGs();
   
   /**
    * Gets the reason code when a fatal error occurs or zero if no fatal reason code was set.
    * @return A value indicating the fatal reason code or -1 if not implemented or indeterminate.
    */
   int getFatalReasonCode();
   
   /**
    * This method will return the current RPO (Recovery Point Objective).
    * @return The current RPO or -1 if the value can't be determined or the operation is not
    *         implemented in the firmware.
    */
   long getCurrentRPO();
   
   /**
    * This method will return the total number of consistency groups that were successfully formed.
    * @return The total number of consistency groups that were successfully formed (-1 indicates an
    *         undetermined value or the operation is not supported by the firmware).
    */
   int getTotalNumberOfSuccessfulConsistencyGroups();
   
   /**
    * This method will return the total number of times consistency groups had not been
    * formed successfully.
    * @return The total number of times consistency groups had not been formed successfully. If the
    *         value can't be determined or is not implemented, then -1 is returned.
    */
   int getTotalNumberOfUnsuccessfulConsistencyGroups();
}
