package com.ibm.replication.rest.results;

/**
 * Plain bean for one server entry in HAStatusResult; setters and getters do no checking.
 */
public class HAServerInfo {
	private String serverHostName;
	private String serverIpAddress;
	private String serverRole;
	/**
	 * Numeric HA state code, passed to the real server info by setHaState rather than through its
	 * constructor.
	 */
	private int haState;
	private int serverPort;
	private int guiHTTPSPort;
		
	/**
	 * @return host name of the server
	 */
	public String getServerHostName() {
		return serverHostName;
	}
	public void setServerHostName(String serverHostName) {
		this.serverHostName = serverHostName;
	}
	
	/**
	 * @return IP address of the server
	 */
	public String getServerIpAddress() {
		return serverIpAddress;
	}
	public void setServerIpAddress(String serverIpAddress) {
		this.serverIpAddress = serverIpAddress;
	}

	/**
	 * @return role of the server
	 */
	public String getServerRole() {
		return serverRole;
	}
	public void setServerRole(String serverRole) {
		this.serverRole = serverRole;
	}
	
	/**
	 * @return HA state of the server
	 */
	public int getHaState() {
		return haState;
	}
	public void setHaState(int haState) {
		this.haState = haState;
	}
	
	/**
	 * @return port of the server
	 */
	public int getServerPort() {
		return serverPort;
	}
	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}
	
	/**
	 * @return GUI https port
	 */
	public int getGuiHTTPSPort() {
		return guiHTTPSPort;
	}
	
	public void setGuiHTTPSPort(int guiHTTPSPort) {
		this.guiHTTPSPort = guiHTTPSPort;
	}
}
