/*
 * Client-side proxy for listing, adding and deleting SNMP managers. Each method wraps
 * SnmpAgentMgrInterface.class, the method name and typed arguments in a CommandParcel, runs it
 * synchronously on the shared CSMRestClient, and casts the CmdResult to SNMPManagersResult or
 * RMCmdResult.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.iface.SnmpAgentMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.SNMPManagersResult;

final class RestSnmpAgentMgrImpl implements SnmpAgentMgrInterface {

    final private CSMRestClient rmconn;

    /**
     * Protected on a final class, so instances come only from code in this package.
     */
    protected RestSnmpAgentMgrImpl(CSMRestClient conn) {
        rmconn = conn;
    }

    @Override
    public SNMPManagersResult getSNMPManagers() throws CSMException {
        CommandParcel cmd = new CommandParcel(SnmpAgentMgrInterface.class, "getSNMPManagers");
        return (SNMPManagersResult) rmconn.syncCmd(cmd);
    }

    @Override
    public RMCmdResult addSNMPManager(String hostname, int port) throws CSMException {
        CommandParcel cmd = new CommandParcel(SnmpAgentMgrInterface.class, "addSNMPManager",
                new CommandParameter(String.class, hostname),
                new CommandParameter(int.class, new Integer(port)));
        CmdResult res = rmconn.syncCmd(cmd);
        return (RMCmdResult) res;
    }

    @Override
    public RMCmdResult deleteSNMPManager(String hostname) throws CSMException {
        // Both deleteSNMPManager overloads send the same method name, so their parcels differ only
        // in the parameter list: hostname alone here, hostname and port below.
        CommandParcel cmd = new CommandParcel(SnmpAgentMgrInterface.class, "deleteSNMPManager",
                new CommandParameter(String.class, hostname));
        return (RMCmdResult) rmconn.syncCmd(cmd);
    }

    @Override
    public RMCmdResult deleteSNMPManager(String hostname, int port) throws CSMException {
        CommandParcel cmd = new CommandParcel(SnmpAgentMgrInterface.class, "deleteSNMPManager",
                new CommandParameter(String.class, hostname),
                new CommandParameter(int.class, port));
        return (RMCmdResult) rmconn.syncCmd(cmd);
    }
}
