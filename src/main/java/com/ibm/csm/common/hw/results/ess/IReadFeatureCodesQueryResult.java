package com.ibm.csm.common.hw.results.ess;

/**
 * Reports the capabilities of the microcode on a storage system, together with its four-part
 * level.
 */
public interface IReadFeatureCodesQueryResult
{
   /**
    * This will return whether multiple Global Mirror phase one is supported for CKD.
    * @return true if it is supported for CKD, false if not.
    */
   boolean isMultipleGMPhaseOneSupportedCKD();
   
   /**
    * This will return whether multiple Global Mirror phase one is supported for FB.
    * @return true if it is supported for FB, false if not.
    */
   boolean isMultipleGMPhaseOneSupportedFB();
   
   /**
    * This determines if pausing Global Mirror with consistency is supported by the microcode.
    * @return true if the microcode supports it; otherwise false.
    */
   boolean isGMPauseWithConsistencySupported();
   
   /**
    * This will return whether this storage system supports the use of multiple targets or not for a PPRC pair.
    * @return true if the storage system supports a multiple targets on a PPRC pair; false otherwise.
    */
   boolean isMultiTargetSupported();
   
   /**
    * This method will return whether or not this microcode supports SGC incremental recovery.
    * @return true if the storage system supports SGC incremental recovery, false otherwise.
    */
   boolean isSGCIncrementalRecoverySupported();
   
   /**
    * This method will return whether or not this microcode supports the SGC LSS query.
    * @return true if the SGC LSS query is supported, false otherwise.
    */
   boolean isSGCLSSQuerySupported();
   
   /**
    * This method will fetch the version number of the associated storage
    * system's microcode.
    * @return The version number of the associated storage system.
    */
   int getMicrocodeVersionNumber();
   
   /**
    * This method will fetch the release number of the associated storage
    * system's microcode.
    * @return The release number of the associated storage system.
    */
   int getMicrocodeReleaseNumber();
   
   /**
    * This method will fetch the maintenance release number of the associated storage
    * system's microcode.
    * @return The maintenance release number of the associated storage system.
    */
   int getMicrocodeMaintenanceReleaseNumber();
   
   /**
    * This method will fetch the fix number of the associated storage
    * system's microcode.
    * @return The fix number of the associated storage system.
    */
   int getMicrocodeFixNumber();
   
   /**
    * Fetches the return code from the operation.
    * @return The return code from the operation.
    */
   int getReturnCode();
   
   /**
    * Fetches byte array data that is associated with the result of this operation.
    * @return The raw data for the operation.
    */
   byte[] getResponseData();
}
