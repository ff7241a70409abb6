/*
 * Carries a server status snapshot, made up of a health string, three memory figures and three
 * port numbers, as a command result through plain getters and setters. Until a setter runs, health
 * stays "unknown" and every number stays 0. toString joins the values into a three-line summary.
 */
package com.ibm.csm.common;

import com.ibm.csm.common.results.CmdResult;

public class SystemStatus extends CmdResult
{
    private static final long serialVersionUID = 1L;

	private String systemHealth = "unknown";
	private long totalMem = 0;
	private long freeMem = 0;
	private long maxMem = 0;
	private int httpsPort = 0;
	private int serverPort = 0;
	private int haPort = 0;

	
	/**
	 * <p>System's health.</p>
	 *@return system's health status
	 */
	public String getSystemHealth() {
		return systemHealth;
	}

	/**
	 * <p>Set system's health.</p>
	 * @param systemHealth The system's health.
	 */
	public void setSystemHealth(String systemHealth) {
		this.systemHealth = systemHealth;
	}

	public int getHttpsPort() {
		return httpsPort;
	}
	public void setHttpsPort(int port) {
		httpsPort = port;
	}
	public long getTotalMem() {
		return totalMem;
	}
	public void setTotalMem(long totalMem) {
		this.totalMem = totalMem;
	}
	public long getFreeMem() {
		return freeMem;
	}
	public void setFreeMem(long freeMem) {
		this.freeMem = freeMem;
	}
	public long getMaxMem() {
		return maxMem;
	}
	public void setMaxMem(long maxMem) {
		this.maxMem = maxMem;
	}
	public int getServerPort() {
		return serverPort;
	}
	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}
	
	public int getHaPort() {
		return haPort;
	}
	public void setHaPort(int haPort) {
		this.haPort = haPort;
	}
	
	/**
	 * The lines are joined with "\n", not the platform separator, and there is no trailing
	 * newline; with defaults the result is "Health - unknown", then "Memory - free: 0, total: 0,
	 * max: 0", then "Ports  - server: 0, ha: 0, https: 0".
	 */
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("Health - " + systemHealth);
		builder.append("\n");
		builder.append("Memory - free: " + freeMem + ", total: " + totalMem + ", max: " + maxMem);
		builder.append("\n");
		builder.append("Ports  - server: " + serverPort + ", ha: " + haPort + ", https: " + httpsPort);
		return builder.toString();
	}
}
