package com.ibm.csm.common.results.query;

import com.ibm.csm.common.HAConstants;
import com.ibm.csm.common.HAServerInfo;
import com.ibm.csm.common.results.CmdResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * HAStatusResult
 */
public final class HAStatusResult extends CmdResult implements HAConstants {



	private static final long serialVersionUID = 1875787657697400001L;
	private final boolean isLocalActive;
	private final HAServerInfo [] serverInfo;
	private final CmdResult errorInfo;
	private final int maxSupportedConnections;

	private int localHAPort=0;

	/**
	 * constructor
	 * @param msgKey the message key from RMMessages.properties
	 * @param inserts the message insert values
	 * @param isLocalActive indicates if this server is the active server
	 * @param serverInfo the HA connection information
	 * @param maxSupportedConnections the maximum number of supported xDMC standby connections.
	 */
	public HAStatusResult(String msgKey, String [] inserts, final boolean isLocalActive, final HAServerInfo [] serverInfo, final int maxSupportedConnections) {
		this(msgKey, inserts, isLocalActive, serverInfo, null, maxSupportedConnections);
	}


	/**
	 * constructor
	 * @param msgKey the message key from RMMessages.properties
	 * @param inserts the message insert values
	 * @param isLocalActive indicates if this server is the active server
	 * @param serverInfo the HA connection information
	 * @param errorInfo the HA error information or null if no errors occurred
	 * @param maxSupportedConnections the maximum number of supported xDMC standby connections.
	 */
	public HAStatusResult(String msgKey, String [] inserts, final boolean isLocalActive, final HAServerInfo [] serverInfo, final CmdResult errorInfo, final int maxSupportedConnections) {
		super(msgKey, inserts);
		this.serverInfo = serverInfo;
		this.isLocalActive = isLocalActive;
		this.errorInfo = errorInfo;
		this.maxSupportedConnections = maxSupportedConnections;
	}


	/**
	 * constructor
	 * @param isLocalActive indicates if this server is the active server
	 * @param serverInfo the HA connection information
	 * @param errorInfo the HA error information or null if no errors occurred
	 * @param maxSupportedConnections the maximum number of supported xDMC standby connections.
	 */
	public HAStatusResult(final boolean isLocalActive, final HAServerInfo [] serverInfo, final CmdResult errorInfo, final int maxSupportedConnections) {
		// No message key is passed to the parent here. localHAPort stays 0 until it is set.
		this.isLocalActive = isLocalActive;
		this.serverInfo = serverInfo;
		this.errorInfo = errorInfo;
		this.maxSupportedConnections = maxSupportedConnections;
	}


	/**
	 * Returns true if this server is the active
	 * @return true if this server is the active
	 */
	public final boolean isLocalActive() {
		return isLocalActive;
	}


	/**
	 * Returns the HA connection information
	 * @return the HA connection information
	 */
	public final HAServerInfo [] getServerInfo() {
		return serverInfo;
	}





	/**
	 * Returns the commands available for a particular server connection
	 * @param serverInfo the server connection for which to search. This may be null to indicate we're not trying to find a specific entry.
	 * @return the commands available for a particular server connection
	 */
	public final String [] getCommands(final HAServerInfo serverInfo) {
		HAServerInfo serverInfoObj = null;
		final int serverArrLen = this.serverInfo.length;
		if (serverInfo != null) {
			for (int i = 0; i < serverArrLen; i++) {
				if(this.serverInfo[i].equals(serverInfo)){
					serverInfoObj= this.serverInfo[i];
					break;
				}
			}
		}

		final List cmdList = new ArrayList();
		// Reconnect is offered only for HA states 0, 2 and 6 of the selected server.
		if(serverInfoObj != null && (serverInfoObj.getHaState() == 2 || serverInfoObj.getHaState() == 0 || serverInfoObj.getHaState() == 6)){
			cmdList.add("Reconnect");
		}

		if(isLocalActive){
			// An active server with no connections can still be turned into a standby.
			if(serverArrLen == 0){ // just must be active So it can be set as a standby.
				cmdList.add("Set this Server as Standby");
			}
			else if(serverInfoObj != null){ // A server info was selected so it is ok to remove this.
				cmdList.add("Remove Standby");	
			}
			
			// Define Standby is offered while the connection count is below
			// maxSupportedConnections. For example, with a limit of 1 and one connection, it is
			// not offered.
			if(serverArrLen < maxSupportedConnections){
				cmdList.add("Define Standby");
			}
		}
		else if(serverInfoObj != null){
			if(serverInfoObj.getHaState() == 2|| serverInfoObj.getHaState() == 1){
				cmdList.add("Takeover");
			} else{
				cmdList.add("Remove Active");
			}
		}
		// The sort is by label text, so the order is alphabetical and has nothing to do with the
		// order the commands were added.
		Collections.sort(cmdList);
		
		return (String[]) cmdList.toArray(new String[cmdList.size()]);

	}

	/**
	 * Returns the HA error information or null if no errors occurred
	 * @return the HA error information or null if no errors occurred
	 */
	public final CmdResult getErrorInfo() {
		return errorInfo;
	}


	/**
	 * Gets a String representation of this object
	 *
	 * @return the object data in String form
	 */
	public final String toString() {
		final StringBuffer text = new StringBuffer(super.toString());
		// Details are printed only for a result type of 0. Otherwise only the parent's text is
		// printed.
		if(getResultType() == 0){
			final String lineSeparator = System.getProperty("line.separator");
			text.append(lineSeparator).append("  isActive=").append(isLocalActive);
			if(errorInfo != null){
				text.append(lineSeparator).append("  Error=").append(errorInfo.toString());
			}
			if(serverInfo != null){
				final int arrLen = serverInfo.length;
				for (int i = 0; i < arrLen; i++) {
					text.append(lineSeparator).append("  Server[").append(i).append("]=").append(serverInfo[i]);
				}
			}
		}
		return text.toString();
	}


	public int getLocalHAPort() {
		return localHAPort;
	}


	public void setLocalHAPort(int localHAPort) {
		this.localHAPort = localHAPort;
	}


	/**
	 * Returns a Map that represents this object for JSON serialization.
	 * 
	 * @return a Map that represents this object for JSON serialization.
	 */
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();

		map.put("islocalactive", isLocalActive);
		map.put("localhaport", localHAPort);
		if (errorInfo != null) {
			// The error is sent under the "disconnectreason" key, and only when one exists.
			map.put("disconnectreason", errorInfo.buildJSONMap());
		}
		map.put("maxsupportedconnections", maxSupportedConnections);
		map.put("serverinfo", buildServerList());

		return map;
	}

	/**
	 * Each server is turned into its own JSON map. A null serverInfo array throws
	 * NullPointerException here, even though toString allows it.
	 */
	private List<Object> buildServerList() {
		List<Object> list = new ArrayList<Object>();
		
		for (HAServerInfo server : serverInfo) {
			list.add(server.buildJSONMap());
		}
		
		return list;
	}
}
