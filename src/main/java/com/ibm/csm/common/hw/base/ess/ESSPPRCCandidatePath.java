/*
 * Holds one candidate path between a source and a target storage box, each side described by box
 * name, LSS, SSID, WWNN and port, plus a path type string and a state code. An object either
 * starts empty, with every number at -1 and every string null, or is filled in by the long
 * constructors, and can then be changed field by field through the setters. Equality and hashing
 * both go through toString, so two paths match exactly when all twelve fields render to the same
 * text.
 */
package com.ibm.csm.common.hw.base.ess;

import java.io.Serializable;

public final class ESSPPRCCandidatePath implements Serializable {

  private static final long serialVersionUID = 11735674568400001L;

  // enumeration of possible ESS candidate paths check results
  public static final int STATE_CHECK_SUCCESSFUL_POSSIBLE_CONNECTIONS_EXIST = 0;
  public static final int STATE_CHECK_SUCCESSFUL_NO_POSSIBLE_CONNECTIONS_EXIST = 1;
  public static final int STATE_PRIMARY_ADAPTER_OFFLINE = 2;
  public static final int STATE_PRIMARY_ADAPTER_DETECTED_LINK_FAILURE = 3;
  public static final int STATE_PRIMARY_ADAPTER_TOPOLOGY_IS_INVALID_FOR_PPRC = 4;
  public static final int STATE_PRIMARY_ADAPTER_DETECTED_ERRORS = 5;
  public static final int STATE_SECONDARY_WWNN_INVALID = 6;
  public static final int STATE_PRIMARY_ADAPTER_CHECK_TIMEOUT = 7;

  /**
   * Values meant for candidateType, but the constructors and setter accept any string, so nothing
   * limits the field to these three.
   */
  public static final String CANDIDATE_PATH_TYPE_FIBRE = "FCP";
  public static final String CANDIDATE_PATH_TYPE_ESCON_DIRECT = "ESCONDirect";
  public static final String CANDIDATE_PATH_TYPE_ESCON_SWITCH = "ESCONSwitch";

  private String candidateType = null;
  private String sourceBoxName = null;
  private int sourceSSID = -1;
  private int sourceLSS = -1;
  private String sourceWWNN = null;
  private int sourcePort=-1;

  private String targetBoxName = null;
  private int targetSSID = -1;
  private int targetLSS = -1;
  private String targetWWNN = null;
  private int targetPort=-1;

  /**
   * A path built with the no-argument constructor keeps -1 here, which is outside the 0 to 7 range
   * of the STATE_ codes.
   */
  private int candidatePathState = -1;

  public ESSPPRCCandidatePath() {

  }

  /**
   * Both long constructors take LSS before SSID on each side. All four are ints, so passing them
   * in the other order compiles and silently swaps them.
   */
  public ESSPPRCCandidatePath(String candidateType,
      String sourceBoxName, int sourceLSS, int sourceSSID,
      String sourceWWNN, int sourcePort,
      String targetBoxName, int targetLSS, int targetSSID,
      String targetWWNN, int targetPort) {

    // Delegates with state 0, so a path built without an explicit state reads as a successful
    // check with possible connections.
    this(candidateType, sourceBoxName, sourceLSS, sourceSSID,
        sourceWWNN, sourcePort, targetBoxName, targetLSS,
        targetSSID, targetWWNN, targetPort, STATE_CHECK_SUCCESSFUL_POSSIBLE_CONNECTIONS_EXIST);
  }

  public ESSPPRCCandidatePath(String candidateType,
      String sourceBoxName, int sourceLSS, int sourceSSID,
      String sourceWWNN, int sourcePort,
      String targetBoxName, int targetLSS, int targetSSID,
      String targetWWNN, int targetPort, int candidatePathState) {

    this.candidateType=candidateType;
    this.sourceBoxName = sourceBoxName;
    this.sourceLSS = sourceLSS;
    this.sourceSSID = sourceSSID;
    this.sourceWWNN = sourceWWNN;
    this.sourcePort=sourcePort;

    this.targetBoxName = targetBoxName;
    this.targetLSS = targetLSS;
    this.targetSSID = targetSSID;
    this.targetWWNN = targetWWNN;
    this.targetPort=targetPort;

    this.candidatePathState = candidatePathState;
  }

  public String getSourceBoxName() {
    return sourceBoxName;
  }

  public int getSourceLSS() {
    return sourceLSS;
  }

  public int getSourceSSID() {
    return sourceSSID;
  }

  public String getTargetBoxName() {
    return targetBoxName;
  }

  public int getTargetLSS() {
    return targetLSS;
  }

  public int getTargetSSID() {
    return targetSSID;
  }

  public void setSourceBoxName(String sourceBoxName) {
    this.sourceBoxName = sourceBoxName;
  }

  public void setSourceLSS(int sourceLSS) {
    this.sourceLSS = sourceLSS;
  }

  public void setSourceSSID(int sourceSSID) {
    this.sourceSSID = sourceSSID;
  }

  public void setTargetBoxName(String targetBoxName) {
    this.targetBoxName = targetBoxName;
  }

  public void setTargetLSS(int targetLSS) {
    this.targetLSS = targetLSS;
  }

  public void setTargetSSID(int targetSSID) {
    this.targetSSID = targetSSID;
  }

  public String getSourceWWNN() {
    return sourceWWNN;
  }

  public void setSourceWWNN(String sourceWWNN) {
    this.sourceWWNN = sourceWWNN;
  }

  public String getTargetWWNN() {
    return targetWWNN;
  }

  public void setTargetWWNN(String targetWWNN) {
    this.targetWWNN = targetWWNN;
  }

  public String getCandidateType() {
    return candidateType;
  }

  public void setCandidateType(String candidateType) {
    this.candidateType = candidateType;
  }

  public int getSourcePort() {
    return sourcePort;
  }

  public void setSourcePort(int sourcePort) {
    this.sourcePort = sourcePort;
  }

  public int getTargetPort() {
    return targetPort;
  }

  public void setTargetPort(int targetPort) {
    this.targetPort = targetPort;
  }

  public int getCandidatePathState() {
    return candidatePathState;
  }

  public void setCandidatePathState(int candidatePathState) {
    this.candidatePathState = candidatePathState;
  }

  @Override
  public String toString() {
    // Renders every field in a fixed order, joined by "|", with nulls printed as "null". For
    // example, an empty object starts with "candidateType=null|sourceBox=null|sourceLSS=-1".
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("candidateType=").append(candidateType).append("|");
    strBuf.append("sourceBox=").append(sourceBoxName).append("|");
    strBuf.append("sourceLSS=").append(sourceLSS).append("|");
    strBuf.append("sourceSSID=").append(sourceSSID).append("|");
    strBuf.append("sourceWWNN=").append(sourceWWNN).append("|");
    strBuf.append("sourcePort=").append(sourcePort).append("|");
    strBuf.append("targetBox=").append(targetBoxName).append("|");
    strBuf.append("targetLSS=").append(targetLSS).append("|");
    strBuf.append("targetSSID=").append(targetSSID).append("|");
    strBuf.append("targetWWNN=").append(targetWWNN).append("|");
    strBuf.append("targetPort=").append(targetPort).append("|");
    strBuf.append("candidatePathState=").append(candidatePathState);
    return strBuf.toString();
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof is false for null, so equals(null) returns false rather than throwing.
    if ( !( obj instanceof ESSPPRCCandidatePath) ) {
      return false;
    }
    ESSPPRCCandidatePath theObj = (ESSPPRCCandidatePath) obj;
    // Comparing the rendered text compares all twelve fields at once. Any field added later must
    // also be appended in toString, or it will be ignored here.
    return toString().equals(theObj.toString());
  }

  @Override
  public int hashCode() {
    // Uses the same string as equals, so equal objects always share a hash code. Calling a setter
    // changes that hash, so a path stored in a HashSet or used as a HashMap key should not be
    // changed while it is held there.
    return toString().hashCode();
  }

}
