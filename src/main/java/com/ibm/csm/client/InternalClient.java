/*
 * Declares what a client transport must offer: shutdown, handles to each manager area, login with
 * a password or a token, connection status, reconnect listeners, system status, a timeout and run.
 * CSMClient implements it and forwards each call to an InternalClient field that holds a
 * CSMRestClient or a CSMJavaClient, chosen in its constructor from useREST unless the csmclient
 * property overrides it.
 */
package com.ibm.csm.client;

import com.ibm.csm.common.SystemStatus;
import com.ibm.csm.common.connections.ConnectionService;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.iface.ESSMgrInterface;
import com.ibm.csm.common.iface.EmailManagerInterface;
import com.ibm.csm.common.iface.HAMgrInterface;
import com.ibm.csm.common.iface.PSTCopierMgrInterface;
import com.ibm.csm.common.iface.SVCMgrInterface;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.iface.SnmpAgentMgrInterface;
import com.ibm.csm.common.iface.SystemMgrInterface;
import com.ibm.csm.common.iface.TopologyManagerInterface;
import com.ibm.csm.common.iface.UserMgrInterface;
import com.ibm.csm.common.iface.XIVMgrInterface;
import com.ibm.csm.common.results.AuthenticationResult;

public interface InternalClient {
	
	  void shutdown();
	  
	  SessionMgrInterface getSessionMgr();
	  ECMgrInterface getECMgr();
	  ESSMgrInterface getESSMgr();
	  SVCMgrInterface getSVCMgr();
	  XIVMgrInterface getXIVMgr();
	  SnmpAgentMgrInterface getSnmpMgr();
	  EmailManagerInterface getEmailMgr();
	  HAMgrInterface getHAMgr();
	  UserMgrInterface getUserMgr();
	  
	  PSTCopierMgrInterface getPSTCopierMgr();
	  public ConnectionService getConnectionService();
	  
	  public SystemMgrInterface getSystemMgr();
	  public TopologyManagerInterface getTopologyMgr();
	  
	  AuthenticationResult authenticateUser(final String user, final String password) throws CSMClientException ;
	  /**
	   * Authenticates again with a token that already exists, where the other overload takes a
	   * user name and password.
	   */
	  AuthenticationResult authenticateUser(final String existingToken) throws CSMClientException ;
	  boolean isConnEstablished();
	  /**
	   * Listeners are Runnables whose run calls reconnectEvent, so an implementation can run them
	   * directly.
	   */
	  public void addReconnectListener(CSMClientReconnectListener listener);
	  public void removeReconnectListener(CSMClientReconnectListener listener);
	  public SystemStatus getSystemStatus() throws CSMClientException;

	  void setTimeout(int seconds)   ;
	  
	  /**
	   * CSMClient extends Thread and its run forwards here, so starting that thread runs the
	   * transport.
	   */
	  public void run();

}
