/*
 * Dual control request of type COPYSET_ACTION for adding or removing copysets in one session. Each
 * constructor passes the session and user to DualControlEvent and sets the action and status
 * listener. It then fills one way of naming the targets: CopySet objects, a VolumeGroup, or
 * copyset strings together with force and softdelete flags. getSummary, toString and buildJSONMap
 * extend the parent's versions, and the parent's buildJSONMap picks up this class's summary
 * through the override.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.VolumeGroup;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;
import java.util.Map;

/**
 * This class represents a single dualControlEvent that is sent to other clients
 * for approval. The dual control event generally represents a command and can
 * be either approved or rejected by a received client.
 * 
 * This class is used for commands executing on volume copysets. These commands
 * will have the same name across all of CSM (ADD_COPYSETS / REMOVE_COPYSETS).
 * This implementation of DualControlEvent is general enough to work with either
 * action.
 */
public class CopysetActionDCEvent extends DualControlEvent implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  private CopysetActionType action;
  private CopySet[] copysets;
  private String[] copysetStrings;
  /**
   * Transient, so the listener is not serialized and reads back as null in a deserialized copy of
   * the event.
   */
  private transient CommandStatusListener commandStatusListener;
  
  private boolean force = false;
  private boolean softdelete = false;
  private VolumeGroup volumeGroup;
  
  public CopysetActionDCEvent(String sessionName, String user, CopysetActionType type,
      CommandStatusListener commandStatusListener)
  {
    super(DualControlEventType.COPYSET_ACTION, sessionName, user);
    setAction(type);
    setCommandStatusListener(commandStatusListener);
  }
  
  public CopysetActionDCEvent(String sessionName, String user, CopysetActionType type,
      CopySet[] copysets, CommandStatusListener commandStatusListener)
  {
    super(DualControlEventType.COPYSET_ACTION, sessionName, user);
    setAction(type);
    setCopysets(copysets);
    setCommandStatusListener(commandStatusListener);
  }
  
  public CopysetActionDCEvent(String sessionName, String user, CopysetActionType type,
      VolumeGroup groupName, CommandStatusListener commandStatusListener)
  {
    super(DualControlEventType.COPYSET_ACTION, sessionName, user);
    setAction(type);
    setVolumeGroup(groupName);
    setCommandStatusListener(commandStatusListener);
  }
  
  /**
   * Only this overload sets force and softdelete; the other constructors leave both at false.
   */
  public CopysetActionDCEvent(String sessionName, String user, CopysetActionType type,
      String[] copysets, CommandStatusListener commandStatusListener, boolean force, boolean softdelete)
  {
    super(DualControlEventType.COPYSET_ACTION, sessionName, user);
    setAction(type);
    setCopysetStrings(copysets);
    setCommandStatusListener(commandStatusListener);
    setForce(force);
    setSoftdelete(softdelete);
  }

  /**
   * The different types of actions
   */
  public static enum CopysetActionType{
      ADD, REMOVE
  }

  public CopysetActionType getAction()
  {
    return action;
  }

  public void setAction(CopysetActionType action)
  {
    this.action = action;
  }

  public CopySet[] getCopysets()
  {
    return copysets;
  }

  public void setCopysets(CopySet[] copysets)
  {
    this.copysets = copysets;
  }
  
  public String[] getCopysetStrings()
  {
    return copysetStrings;
  }

  public void setCopysetStrings(String[] copysetStrings)
  {
    this.copysetStrings = copysetStrings;
  }
  
  public CommandStatusListener getCommandStatusListener()
  {
    return commandStatusListener;
  }

  public void setCommandStatusListener(CommandStatusListener commandStatusListener)
  {
    this.commandStatusListener = commandStatusListener;
  }
  
  public boolean getForce() {
	return this.force;
  }
  
  public void setForce(boolean force) {
	this.force = force;
  }
  
  public boolean getSoftdelete() {
	return this.softdelete;
  }
  
  public void setSoftdelete(boolean softdelete) {
	this.softdelete = softdelete;
  }
  
  /**
   * Picks the message key from the action: ADD gives IWNR2612I and REMOVE gives IWNR2613I. The
   * inserts are the requesting user, the session from DualControlEvent.getSession, and the
   * formatted request time. getSession returns null unless the sessions array holds exactly one
   * name, but every constructor here passes a single session. action must be set, because
   * switching on a null enum throws NullPointerException.
   */
  public CmdResult getSummary()
  {

        String msgID = null;
        
        switch(this.action){
            case ADD: msgID = "IWNR2612I"; break;
            case REMOVE: msgID = "IWNR2613I"; break;
            default: break;
        }        
        
        return new CmdResult(msgID, getRequestingUser(), getSession(), 
            RMUtil.getFormattedDate(getTimeRequested()));
  }
  
  public VolumeGroup getVolumeGroup()
  {
    return volumeGroup;
  }

  public void setVolumeGroup(VolumeGroup volumeGroup)
  {
    this.volumeGroup = volumeGroup;
  }
  
  /**
   * Appends the action and, only when CopySet objects were supplied, their count; copyset strings
   * and the volume group are not shown. The count line ends without a line separator.
   */
  @Override
  public String toString()
  {
        StringBuffer text = new StringBuffer(super.toString());
        text.append(System.getProperty("line.separator"));
        text.append("      Action = " + this.getAction().toString() +
                    System.getProperty("line.separator"));
        
        // If not null lets show the copysets 
        if(this.getCopysets() != null)
        {
            text.append("      Number of Copysets  = " +
                        String.valueOf(this.getCopysets().length));
        }
        
        return text.toString();
  }
  
  /**
   * Adds the action and both copyset arrays to the parent's HashMap; force, softdelete and the
   * volume group are not put in. An unset array is still stored under its key with a null value.
   */
  @Override
  public Map<String, Object> buildJSONMap()
  {
    final Map<String, Object> map = super.buildJSONMap();
    
    map.put("action", this.action  );
    map.put("copysets", this.copysets  );
    map.put("copysetStrings", this.copysetStrings  );

    return map;
   }
}
