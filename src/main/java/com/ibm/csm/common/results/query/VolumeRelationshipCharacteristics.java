/*
 * Describes one storage volume for a relationship query: its identifiers (ID, nickname, LUN
 * serial, UCB name and an optional device name), the names of the sessions that hold it, its
 * capacity, and a set of flags marking its copy roles. Both constructors start every flag at false
 * and the session list empty, and callers then switch roles on through the setters. Instances
 * order by volume ID alone, so sorted collections arrange them by that string and treat equal IDs
 * as equal in order.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.hw.base.Capacity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VolumeRelationshipCharacteristics implements Comparable<VolumeRelationshipCharacteristics>, Serializable
{

  private static final long	serialVersionUID	= 1L;
  private String volumeID;
  private String volumeNickname;
  private String lunSerial;
  private String ucb;
  private String deviceName;
  /**
   * Starts as an empty list, so getNumSessions returns 0 until a list is set; setListOfSessions
   * replaces it wholesale with the caller's list rather than copying it.
   */
  private List<String> listOfSessions;
  private boolean isRemoteCopySource;
  private boolean isRemoteCopyTarget;
  private boolean isPointInTimeCopySource;
  private boolean isPointInTimeCopyTarget;
  private boolean isSafeGuardedCopySource;
  private boolean isSafeGuardedCopyRecovery;
  private boolean isESEMonitorSrc;
  private Capacity capacity;
  
  public VolumeRelationshipCharacteristics(String volumeID, String volumeNickname, String lunSerial, String ucbName)
  {
    this.listOfSessions = new ArrayList<String>();
    this.isRemoteCopySource = false;
    this.isRemoteCopyTarget = false;
    this.isPointInTimeCopySource = false;
    this.isPointInTimeCopyTarget = false;
    this.isSafeGuardedCopySource = false;
    this.isSafeGuardedCopyRecovery = false;
    this.isESEMonitorSrc = false;
    this.volumeID = volumeID;
    this.volumeNickname = volumeNickname;
    this.lunSerial = lunSerial;
    this.ucb = ucbName;
  }
  
  /**
   * Chains to the four-argument constructor first so the defaults are set, then records the device
   * name; with the shorter constructor deviceName stays null.
   */
  public VolumeRelationshipCharacteristics(String volumeID, String volumeNickname, String lunSerial, String ucbName, String devNum)
  {
    this(volumeID, volumeNickname, lunSerial, ucbName);
    this.deviceName = devNum;
  }

  public boolean isRemoteCopySource()
  {
    return isRemoteCopySource;
  }

  public void setRemoteCopySource(boolean isRemoteCopySource)
  {
    this.isRemoteCopySource = isRemoteCopySource;
  }

  public boolean isRemoteCopyTarget()
  {
    return isRemoteCopyTarget;
  }

  public void setRemoteCopyTarget(boolean isRemoteCopyTarget)
  {
    this.isRemoteCopyTarget = isRemoteCopyTarget;
  }

  public boolean isPointInTimeCopySource()
  {
    return isPointInTimeCopySource;
  }

  public void setPointInTimeCopySource(boolean isPointInTimeCopySource)
  {
    this.isPointInTimeCopySource = isPointInTimeCopySource;
  }

  public boolean isPointInTimeCopyTarget()
  {
    return isPointInTimeCopyTarget;
  }

  public void setPointInTimeCopyTarget(boolean isPointInTimeCopyTarget)
  {
    this.isPointInTimeCopyTarget = isPointInTimeCopyTarget;
  }

  public boolean isSafeGuardedCopySource()
  {
    return isSafeGuardedCopySource;
  }

  public void setSafeGuardedCopySource(boolean isSafeGuardedCopySource)
  {
    this.isSafeGuardedCopySource = isSafeGuardedCopySource;
  }

  public boolean isSafeGuardedCopyRecovery()
  {
    return isSafeGuardedCopyRecovery;
  }

  public void setSafeGuardedCopyRecovery(boolean isSafeGuardedCopyRecovery)
  {
    this.isSafeGuardedCopyRecovery = isSafeGuardedCopyRecovery;
  }

  public String getVolumeID()
  {
    return volumeID;
  }
  
  /**
   * True only when both the remote copy source and target flags are set; for example source=true
   * and target=false gives false. The point-in-time, Safeguarded and ESE flags are not consulted.
   */
  public boolean isSourceAndTargetCascadedVolume()
  {
    if (isRemoteCopySource() && isRemoteCopyTarget())
      return true;
    return false;
  }

  public Capacity getCapacity()
  {
    return capacity;
  }

  public void setCapacity(Capacity capacity)
  {
    this.capacity = capacity;
  }
  
  /**
   * Counts whatever list is currently held, so passing null to setListOfSessions makes this throw
   * NullPointerException.
   */
  public int getNumSessions()
  {
    return listOfSessions.size();
  }

  /**
   * Returns the held list itself, not a copy, so additions made by a caller change what
   * getNumSessions reports.
   */
  public List<String> getListOfSessions()
  {
    return listOfSessions;
  }

  public void setListOfSessions(List<String> listOfSessions)
  {
    this.listOfSessions = listOfSessions;
  }

  public String getVolumeNickname()
  {
    return volumeNickname;
  }

  /**
   * Uses String.compareTo on the volume IDs, which is lexicographic, so "V10" sorts before "V9".
   * Both IDs must be non-null. Nickname, serial, capacity and flags have no effect on the order.
   */
  @Override
  public int compareTo(VolumeRelationshipCharacteristics o)
  {
    return getVolumeID().compareTo(o.getVolumeID());
  }

  public String getLunSerial()
  {
    return lunSerial;
  }
  
  public String getDeviceName() 
  {
    return deviceName;
  }
  
  public String getUcbName() 
  {
    return ucb;
  }
  
  public boolean isESEMonitorSrc()
  {
    return isESEMonitorSrc;
  }

  public void setESEMonitorSrc(boolean isESEMonitorSrc)
  {
    this.isESEMonitorSrc = isESEMonitorSrc;
  }

}
