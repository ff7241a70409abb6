/*
 * Lists, adds and deletes SNMP managers identified by host and port, with each call reporting
 * failure as CSMException.
 */
package com.ibm.csm.common.iface;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.SNMPManagersResult;

/**
 * Interface for managing the configured SNMP managers
 *
 */
public interface SnmpAgentMgrInterface {

    public SNMPManagersResult getSNMPManagers() throws CSMException;
    public RMCmdResult addSNMPManager(String host, int port) throws CSMException;
    /**
     * Deletes by host alone; the next overload also takes the port.
     */
    public RMCmdResult deleteSNMPManager(String host) throws CSMException;
    public RMCmdResult deleteSNMPManager(String host, int port) throws CSMException;

}
