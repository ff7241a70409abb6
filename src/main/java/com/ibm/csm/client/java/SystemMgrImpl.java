/*
 * Client-side proxy for server-wide settings and certificate handling: each method wraps its
 * arguments in a CommandParcel naming SystemMgrInterface and the method, sends it synchronously on
 * the CSMJavaClient connection, and returns the reply either as a plain CmdResult or cast to a
 * narrower type. The methods are independent of one another and share only the connection. Binary
 * data such as keystore bytes and certificates travel as byte[] parameters; text and properties
 * travel as String or Map.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.iface.SystemMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.FileDataCmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.util.Map;

/**
 * The client implementation of a SystemMgr that manages 'system' commands from
 * a RM Server. 
 * 
 */

public class SystemMgrImpl implements SystemMgrInterface {  
  /**
   * The only state; it is fixed at construction.
   */
  private final CSMJavaClient rmconn;

  /**
   * Protected, so only classes in this package or subclasses can create an instance.
   */
  protected SystemMgrImpl(CSMJavaClient conn) {
    rmconn = conn;
  }

  @Override
  public RMCmdResult syncCertToAuthServer( String hostname, int port, String username, String password) throws CSMException {	  
      // Port is boxed to an Integer while the declared class stays int.class; the four values go
      // in signature order.
      CommandParcel cmd = new CommandParcel( SystemMgrInterface.class, "syncCertToAuthServer",
          new CommandParameter( String.class, hostname),
          new CommandParameter( int.class, new Integer(port)),
          new CommandParameter( String.class, username),
          new CommandParameter( String.class, password));            
    return (RMCmdResult)rmconn.syncCmd(cmd);
  }
  
  @Override
  public RMCmdResult syncCertFromAuthServer(Map<String, String> ksProperties, byte[] keystoreData) throws CSMException {
      // The Map is recorded under the raw Map.class, so its String key and value types are not
      // part of the parcel; the keystore bytes go as a separate byte[] parameter.
      CommandParcel cmd = new CommandParcel(SystemMgrInterface.class, "syncCertFromAuthServer",
              new CommandParameter(Map.class, ksProperties),
              new CommandParameter(byte[].class, keystoreData));
     return (RMCmdResult)rmconn.syncCmd(cmd);
  }
  
  @Override
  public CmdResult setEncryptZOSConnection(boolean enabled) throws CSMException{
     CommandParcel cmd = new CommandParcel(SystemMgrInterface.class, "setEncryptZOSConnection",
          new CommandParameter(boolean.class, enabled));
     // Returned without a cast, so any CmdResult subtype reaches the caller.
     return rmconn.syncCmd(cmd);
   }
      
  @Override
  public CmdResult setServerProperty(String property, String value, String filename) throws CSMException{
	  // Three String parameters in property, value, filename order; swapping them would still
	  // compile because all share one type.
	  CommandParcel cmd = new CommandParcel(SystemMgrInterface.class, "setServerProperty",
			  new CommandParameter(String.class, property),
			  new CommandParameter(String.class, value),
			  new CommandParameter(String.class, filename));
      return rmconn.syncCmd(cmd);
  }
  
  @Override
  public CmdResult addZOSCertificate(byte[] cert) throws CSMException{
	  CommandParcel cmd = new CommandParcel(SystemMgrInterface.class, "addZOSCertificate", 
			  new CommandParameter(byte[].class, cert));
      return rmconn.syncCmd(cmd);
  }
  
  @Override
  public FileDataCmdResult getRMPropertyFileData() throws CSMException{
	  CommandParcel cmd = new CommandParcel(SystemMgrInterface.class, "getRMPropertyFileData");
      // The cast expects a FileDataCmdResult; any other reply type throws ClassCastException.
      return (FileDataCmdResult)rmconn.syncCmd(cmd);
  }
  
  @Override
  public RMCmdResult setRMPropertyFile(String text) throws CSMException{
	  CommandParcel cmd = new CommandParcel(SystemMgrInterface.class, "setRMPropertyFile", 
			  new CommandParameter(String.class, text));
      // The whole property file text is sent as a single String parameter.
      return (RMCmdResult)rmconn.syncCmd(cmd);
  }
  
  @Override
  public CmdResult updateHTTPSTruststore(byte[] cert, String password) throws CSMException{
	  CommandParcel cmd = new CommandParcel(SystemMgrInterface.class, "updateHTTPSTruststore", 
			  new CommandParameter(byte[].class, cert),
			  new CommandParameter(String.class, password));
	  // The cast requires the reply to be an RMCmdResult even though the method only promises
	  // CmdResult, so a reply of another CmdResult type throws ClassCastException here.
	  return (RMCmdResult)rmconn.syncCmd(cmd);
  }
  
  @Override
  public CmdResult removeDefaultCertificate(String alias)throws CSMException{
	  CommandParcel cmd = new CommandParcel(SystemMgrInterface.class, "removeDefaultCertificate", 
			  new CommandParameter(String.class, alias));
	  // As in updateHTTPSTruststore, the reply must be an RMCmdResult for the cast to succeed.
	  return (RMCmdResult)rmconn.syncCmd(cmd);
  }
}
