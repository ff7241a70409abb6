/*
 * Client-side proxy for SNMP manager administration: each method builds a CommandParcel naming
 * SnmpAgentMgrInterface and the method, sends it synchronously on the CSMJavaClient connection and
 * casts the reply. The methods are independent and share only the connection.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.iface.SnmpAgentMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.SNMPManagersResult;

/**
 * The client implementation of a SnmpMgr that manages 'snmp' commands from
 * a RM Server. 
 * 
 */

final class SnmpAgentMgrImpl implements SnmpAgentMgrInterface {  
  /**
   * The only state; it is fixed at construction.
   */
  private final CSMJavaClient rmconn;

  /**
   * The class is final, so this protected constructor is reachable only from within the package.
   */
  protected SnmpAgentMgrImpl(CSMJavaClient conn) {
    rmconn = conn;
  }

  @Override
  public SNMPManagersResult getSNMPManagers() throws CSMException {	  
          CommandParcel cmd = new CommandParcel(SnmpAgentMgrInterface.class, "getSNMPManagers");            
          // The cast expects an SNMPManagersResult; any other reply type throws
          // ClassCastException.
          return (SNMPManagersResult)rmconn.syncCmd(cmd);
  }
  
  @Override
  public RMCmdResult addSNMPManager(String hostname, int port) throws CSMException {	  
	  CommandParcel cmd = new CommandParcel(SnmpAgentMgrInterface.class, "addSNMPManager",
              new CommandParameter(String.class, hostname),
              new CommandParameter(int.class, new Integer(port)));
      // The reply is held as a plain CmdResult first, so the narrowing cast on the next line is
      // where a mismatched reply fails.
      CmdResult res = rmconn.syncCmd(cmd);
      return (RMCmdResult)res;
  }

  @Override
  public RMCmdResult deleteSNMPManager(String hostname) throws CSMException {	  
	  CommandParcel cmd = new CommandParcel(SnmpAgentMgrInterface.class, "deleteSNMPManager",
			  new CommandParameter(String.class, hostname)); 
	  return (RMCmdResult)rmconn.syncCmd(cmd);
  }
  
  @Override
  public RMCmdResult deleteSNMPManager(String hostname, int port) throws CSMException {	  
	  // Shares the name deleteSNMPManager with the one-argument overload; the added port parameter
	  // is what tells the two parcels apart.
	  CommandParcel cmd = new CommandParcel(SnmpAgentMgrInterface.class, "deleteSNMPManager",
			  new CommandParameter(String.class, hostname),
			  new CommandParameter(int.class, port)); 
	  return (RMCmdResult)rmconn.syncCmd(cmd);
  }

}
