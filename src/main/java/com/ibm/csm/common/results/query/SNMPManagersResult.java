package com.ibm.csm.common.results.query;

import com.ibm.csm.common.results.CmdResult;

/**
 * SNMPManagersResult
 * 
 * This CmdResult class encapsulates information about the SNMP trap targets
 * that are configured into the managed system. The managers field is an array of
 * string, where each string is the IP address of the trap target system; the ports
 * field holds the corresponding ports.
 *
 */
public final class SNMPManagersResult extends CmdResult
{
	private static final long serialVersionUID = 17168131981100602L;
	
	
	/**
	 * Starts as an empty array, not null, so the no-arg result can be iterated at once.
	 */
	String[] managers = new String[0];
	private int[] ports = new int[0];
	
	/**
	 * Default ctor representing case when managers field is empty.
	 *
	 */
	public SNMPManagersResult()
	{
		
	}
	
    /**
     * Ctor that takes managers as first argument - a list of IP address strings
     * corresponding to target systems where SNMP uses the socket specified as the second
     * constructor argument - a corresponding list of integers representing ports
     * 
     * @param mgrs 
     * @param prts
     */
    public SNMPManagersResult(String[] mgrs, int[] prts)
	{
		this.managers = mgrs;
		this.ports = prts;
	}

	/**
	 * Returns the IP addresses representing trap target systems
	 * @return array containing the IP address strings
	 */
	public String[] getManagers()
	{
		return this.managers;
	}

	/**
	 * @return the ports
	 */
	public int[] getManagerPorts()
	{
		return this.ports;
	}
    
}
