/*
 * Carries the HA status of the replication servers: whether the local server is active, one
 * HAServerInfo per server, an optional disconnect reason, the maximum supported connections and
 * the local HA port. mock2real converts it into the csm query HAStatusResult. That includes each
 * server entry and, when present, the nested disconnect Result. toString and mock2real both loop
 * over serverinfo, so it must be set before either is called.
 */
package com.ibm.replication.rest.results;

import com.ibm.csm.common.results.CmdResult;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a representation of the HA status of the servers.
 */
public class HAStatusResult extends Result {
	
	private boolean islocalactive;
	private HAServerInfo[] serverinfo;
	/**
	 * Optional; mock2real converts it only when it is non-null, and otherwise passes null through.
	 */
	private Result disconnectreason;
	private int maxsupportedconnections;
	private int localhaport;

    /**
     * Return a string representation of this status.
     */
    public String toString()
    {
    	StringBuilder sb = new StringBuilder();
    	// Prints only the local flag, the disconnect reason, and each server's host, IP address
    	// and HA state; role, ports, maximum connections and local HA port are left out.
    	sb.append ("{isLocalActive: " + islocalactive + " disconnectreason: " + disconnectreason + " [ \n");
    	for (HAServerInfo server:serverinfo) {
    		sb.append(" hostname:" + server.getServerHostName() + " ip:" + server.getServerIpAddress() + " state:" + server.getHaState() + " \n ");
    	}
    	sb.append(" ] \n }");
    	
    	return sb.toString();
    }
  
    public com.ibm.csm.common.results.query.HAStatusResult mock2real(){
    	List<com.ibm.csm.common.HAServerInfo> serverList = new ArrayList<com.ibm.csm.common.HAServerInfo>();
		
		for (HAServerInfo server:serverinfo) {
			// Host, IP address, role, port and GUI HTTPS port go through the constructor; HA state
			// is not a constructor argument, so setHaState supplies it.
			com.ibm.csm.common.HAServerInfo si = new com.ibm.csm.common.HAServerInfo(server.getServerHostName(), 
					server.getServerIpAddress(), server.getServerRole(), server.getServerPort(),
					server.getGuiHTTPSPort());
			si.setHaState(server.getHaState());
			serverList.add(si);
		}
		
		com.ibm.csm.common.HAServerInfo[] servers = serverList.toArray(
				new com.ibm.csm.common.HAServerInfo[serverList.size()]);
		CmdResult disconnectResult= null;
		if (disconnectreason != null) {
			disconnectResult = disconnectreason.mock2real();
		}
		
		// Message ID and inserts come from the inherited Result. The local HA port is not a
		// constructor argument, so setLocalHAPort applies it afterwards.
		com.ibm.csm.common.results.query.HAStatusResult result = new com.ibm.csm.common.results.query.HAStatusResult(getMessageID(),
				getInserts(), islocalactive, servers, disconnectResult, maxsupportedconnections);
		result.setLocalHAPort(localhaport);
		return result;
	}

	public boolean isIslocalactive() {
		return islocalactive;
	}

	public void setIslocalactive(boolean islocalactive) {
		this.islocalactive = islocalactive;
	}

	public HAServerInfo[] getServerinfo() {
		return serverinfo;
	}

	public void setServerinfo(HAServerInfo[] serverinfo) {
		this.serverinfo = serverinfo;
	}

	public Result getDisconnectreason() {
		return disconnectreason;
	}

	public void setDisconnectreason(Result disconnectreason) {
		this.disconnectreason = disconnectreason;
	}

	public int getMaxsupportedconnections() {
		return maxsupportedconnections;
	}

	public void setMaxsupportedconnections(int maxsupportedconnections) {
		this.maxsupportedconnections = maxsupportedconnections;
	}

	public int getLocalhaport() {
		return localhaport;
	}

	public void setLocalhaport(int localhaport) {
		this.localhaport = localhaport;
	}

}
