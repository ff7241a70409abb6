package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.PITRelationship;

import java.util.Vector;

/**
 *
 * <p>
 * Represents a ESS PIT relationship.
 * </p>
 *
 *
 */

public final class ESSPITRelationship extends PITRelationship<ESSVolumeIdentification, ESSVolumeIdentification> {

  private static final long serialVersionUID = 133587873500001L;

  // enumeration of possible ESS FlashCopy relationship states
  public static final int STATE_FC_ESTABLISHED = 1;
  public static final int STATE_FC_FAILED = 2;
  


  // enumeration of possible ESS FlashCopy copy types
  public static final int COPY_TYPE_PERSISTENT_FLASH_COPY = 4;
  public static final int COPY_TYPE_NON_PERSISTENT_FLASH_COPY = 5;
  
  //================================================================
  // COPY MODES
  //================================================================
  /*@ Background Copy - Indicates whether physical data transfer between 
      the base and target extent of an active relationship should
      take place. */
  public static final int COPY_MODE_BACKGROUND_COPY_ACTIVE  = 10; // Copy from srce to target

  /*@ Change recording - Usually set at the same time as Persistent. The 
   // destination volume is set as being the replacement start volume for 
   // another FlashCopy instance from a host I/O program.  i.e. in 
   // effect, the change recording bit provides a source for an 
   // incremental FlashCopy of this relationship.  The
   // use of this copy mode is transparent to the application.
   */
  public static final int COPY_MODE_CHANGE_RECORDING_ENABLED  = 11;
  
  // Revertible copy mode
  public static final int COPY_MODE_REVERTIBLE  = 13;
  
  public static final int COPY_MODE_SOURCE_WRITE_INHIBITED = 14;
  
  public static final int COPY_MODE_TARGET_WRITE_INHIBITED = 15;

  public static final int COPY_MODE_ESTABLISHED_WITH_BACKGROUND_COPY = 16;
  
  public static final int COPY_MODE_TARGET_SPACE_EFFICIENT = 17;
  
  public static final int COPY_MODE_FAIL_RELATION_TARGET_OUT_OF_SPACE = 18;
  
  public static final int COPY_MODE_CG_RESERVATION = 19;
  
  public static final int COPY_MODE_SGC_RELATIONSHIP = 20;
  
  public static final int COPY_MODE_SGC_RECOVERY_RELATIONSHIP = 21;

  //================================================================

  
  public static final long FC_SEQUENCE_NUMBER_UNKNOWN = -1;
  
  /**
   * Holds -1 until a sequence number is set; getExtraToStringInfo only prints it when it differs
   * from this value.
   */
  private long asyncSequenceNumber = FC_SEQUENCE_NUMBER_UNKNOWN;

  // sequence number of the master volume - for SGC, stored as an int
  private int sgcSequenceNumber = (int) FC_SEQUENCE_NUMBER_UNKNOWN;
  // true if this relationship has sequence and state info
  private boolean sgcDataValid = false;
  
  private boolean oosTracksInvalid = false;
  
  private boolean usesMultipleExtents = false;
  
  /**
   * The no-argument form leaves source and target null and starts in the "Defined" state, the same
   * state the two-volume constructor uses.
   */
  public ESSPITRelationship() {
    super(null, null, "Defined");
  }

  public ESSPITRelationship(ESSVolumeIdentification source, ESSVolumeIdentification target, String state) {
    super(source, target, state);
  }
  
  public boolean isOOSTracksInvalid() {
    return oosTracksInvalid;
  }
  
  public void setOOSTracksInvalid(boolean oosTracksInvalid) {
    this.oosTracksInvalid = oosTracksInvalid;
  }
  
  /**
   * One-way switch: no method here clears the multiple-extent flag once it is set.
   */
  public void useMultipleExtents() {
    this.usesMultipleExtents = true;
  }

  public boolean isUsingMultipleExtents() {
    return usesMultipleExtents;
  }
  
  public ESSPITRelationship(ESSVolumeIdentification source, ESSVolumeIdentification target) {
      super(source, target, "Defined");
  }
  
  public long getAsyncSequenceNumber() {
    return asyncSequenceNumber;
  }

  public void setAsyncSequenceNumber(long asyncSequenceNumber) {
    this.asyncSequenceNumber = asyncSequenceNumber;
  }

  public int getSgcSequenceNumber() {
    return sgcSequenceNumber;
  }
  
  public void setSgcSequenceNumber(int sgcSequenceNumber) {
    this.sgcSequenceNumber = sgcSequenceNumber;
  }
  
  public boolean isSgcDataValid() {
    return sgcDataValid;
  }

  public void setSgcDataValid(boolean sgcDataValid) {
    this.sgcDataValid = sgcDataValid;
  }
  
  @Override
  protected String getExtraToStringInfo() {
    StringBuffer text = new StringBuffer();
    // Each sequence number is shown only when set, so the output grows from just the copy-mode
    // block to include one or both bracketed numbers.
    if ( asyncSequenceNumber != FC_SEQUENCE_NUMBER_UNKNOWN ) {
      text.append("[fcSeqNum="+asyncSequenceNumber+"]");
    }
    // The int -1 widens to the long -1 for this comparison, so an unset SGC number is skipped just
    // like the async one.
    if ( sgcSequenceNumber != FC_SEQUENCE_NUMBER_UNKNOWN ) {
      text.append("[sgcSeqNum="+sgcSequenceNumber+"]");
    }
    text.append("[CopyModes=");
    // Copy modes come from the base class; a null list prints as an empty "[CopyModes=]" rather
    // than failing.
    Vector copyModes = getAllCopyModes();
    for (int i=0; copyModes != null && i < copyModes.size(); i++) {
      // The comma goes before every element but the first, so modes 10 and 16 print as
      // "[CopyModes=10,16]".
      if ( i != 0 ) {
        text.append(",");
      }
      text.append(copyModes.get(i));
    }
    text.append("]");
    return text.toString();
  }

}
