/*
 * Builds a dual control request of type HA_CMD that carries a server, its HA port, the HA action,
 * whether the call came from the active side, and a user name and password. It uses the
 * session-free DualControlEvent constructor, so the sessions array stays empty. In that case
 * getSession returns null and the parent's JSON map omits the sessions key. getSummary and
 * toString extend the parent's output with the HA details.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;

import java.io.Serializable;

public class HADCEvent extends DualControlEvent implements Serializable{
	private static final long serialVersionUID = 1L;

	private String server;
	private String HAport;
	private HAActionType haType;
	private boolean calledFromActive;
	private String userName;
	private String password;
	
	public enum HAActionType
    {
        SET_STANDBY,
        SET_AS_STANDBY
    };
    
    public HADCEvent(String user, String activeServer, String activeHAPort, String userName, String password, 
    		HAActionType haType, boolean calledFromActive) {
    	super(DualControlEventType.HA_CMD, user);
    	
        setServer(activeServer);
        setHAPort(activeHAPort);
        setHAType(haType);
        setCalledFromActive(calledFromActive);
        setUserName(userName);
        setPassword(password);
    }

    
	/**
	 * The inserts are the requesting user, the HA action name and the formatted request time.
	 * haType must be non-null here, since toString is called on it directly.
	 */
	@Override
	public CmdResult getSummary() {

        return new CmdResult("IWNR2629I", getRequestingUser(), this.getHAType().toString(), 
            RMUtil.getFormattedDate(getTimeRequested()));
	}
	
	/**
	 * Lists the HA action, server and port after the parent's text; userName and password are not
	 * included.
	 */
	@Override
	public String toString()
	{
        StringBuffer text = new StringBuffer(super.toString());
        text.append(System.getProperty("line.separator"));
        text.append("      HAType = " + this.getHAType() +
                    System.getProperty("line.separator"));
        text.append("      activerServer = " + this.getServer() +
        			System.getProperty("line.separator"));
        text.append("      activeHAPort = " + this.getHAPort() +
        			System.getProperty("line.separator"));

        return text.toString();
	}
	/*
	 * Getters and Setters for fields
	 */
	public String getServer() {
		return server;
	}
	public void setServer(String activeServer) {
		this.server = activeServer;
	}
	public String getHAPort() {
		return HAport;
	}
	public void setHAPort(String activeHAPort) {
		this.HAport = activeHAPort;
	}
	public HAActionType getHAType() {
		return haType;
	}
	public void setHAType(HAActionType haType) {
		this.haType = haType;
	}
	public boolean wasCalledFromActive() {
		return calledFromActive;
	}
	public void setCalledFromActive(boolean calledFromActive) {
		this.calledFromActive = calledFromActive;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}	

}
