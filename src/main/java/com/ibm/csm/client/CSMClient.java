package com.ibm.csm.client;

import com.ibm.csm.client.java.CSMJavaClient;
import com.ibm.csm.client.rest.CSMRestClient;
import com.ibm.csm.common.SystemStatus;
import com.ibm.csm.common.communication.AuthenticationParcel;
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
import com.ibm.csm.common.results.CheckCompatibilityResult;
import com.ibm.csm.common.version.CSMVersionFinder;
import com.ibm.csm.common.version.ComponentVersion;
import com.ibm.replication.IReplicationClient;
import com.ibm.replication.StorageSystemService;
import com.ibm.replication.csm.ReplicationClientImpl;

/**
 * The main class of the CSM Client. To use the Client first construct an
 * instance. You will need a host to connect to, a port on the host to connect to
 * and a valid user name and password to authenticate with as well.
 * 
 * The client has the concept of a timeout parameter that defines the max number of
 * seconds the client will wait for the server to respond. The call to
 * setTimeout(seconds) can be used to set this timeout value.
 * 
 */
public class CSMClient extends Thread implements InternalClient {
    
  /**
   * Kept as a compiled-in constant so the notice travels with the class file; nothing in this file
   * reads it.
   */
  static final String COPYRIGHT = "Licensed Materials - Property of IBM" + //$NON-NLS-1$
      "\n5725-Z54, 5698-E01, 5698-E02" + //$NON-NLS-1$
      "\n(C)Copyright IBM Corp. 2006, 2020 All Rights Reserved." + //$NON-NLS-1$
      "\nUS Government Users Restricted Rights - Use, duplication " + //$NON-NLS-1$
      "\nor disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    
    /**
     * Indicates the version (UID) of the client server communication interface
     */
    public static final int CSMAPI_VERSION = 4;

    /**
     * 360000 seconds is 6000 minutes, or 100 hours.
     */
    public static final int DEFAULT_COMMAND_TIMEOUT_SECS = 360000; //100 hours
    /**
     * Property key under which a command timeout in seconds can be supplied; this class does not
     * read it itself.
     */
    public static final String COMMAND_TIMEOUT_PROPERTY_NAME = "communications.commandTimeoutSecs";
    /**
     * Relative path, so it resolves against the working directory of the process.
     */
    public static final String DEFAULT_TRUST_STORE = "etc/csmTrust.jks";   
    /**
     * The default port for the Java client; the two-argument-host constructors without useREST
     * connect here.
     */
    public static final int DEFAULT_JAVA_PORT = 9560;
    /**
     * The default port used by the host-only constructor that takes useREST, whichever client type
     * is chosen.
     */
    public static final int DEFAULT_GUI_PORT  = 9559;
    /**
     * Default high availability port; kept beside the others so all the defaults are in one place.
     */
    public static final int DEFAULT_HA_PORT   = 9561;
    /**
     * Default authentication port, paired with DEFAULT_AUTH_HOST below.
     */
    public static final int DEFAULT_AUTH_PORT = 9562;
    
    /**
     * Points at the same machine the client runs on.
     */
    public static final String DEFAULT_AUTH_HOST = "localhost";
    
    /**
     * Derived from DEFAULT_JAVA_PORT so the string and int forms never disagree, e.g. 9560 gives
     * "9560".
     */
    public static final String DEFAULT_PORT_STR      = Integer.toString(DEFAULT_JAVA_PORT);
    /**
     * Derived from DEFAULT_GUI_PORT, giving "9559".
     */
    public static final String DEFAULT_GUI_PORT_STR  = Integer.toString(DEFAULT_GUI_PORT);
    /**
     * Derived from DEFAULT_HA_PORT, giving "9561".
     */
    public static final String DEFAULT_HA_PORT_STR   = Integer.toString(DEFAULT_HA_PORT);

    /**
     * The REST or Java implementation every public call here delegates to; chosen once in the
     * constructor and never replaced.
     */
    private final InternalClient client;

    /**
     * Stays empty unless the token-and-facility constructor is used.
     */
    private String safToken = ""; // empty string default

    /**
     * Create a CSMClient and provide its authentication with a username
     * and password.
     * <P>
     * This calls {@link #CSMClient(String,int,AuthenticationParcel) CSMClient(host, 
     * port, new AuthenticationParcel(username, password))}.
     * 
     * @param host String indicating host running the 
     * 		ReplicationManagementServer to connect to
     * @param port int of the port for the ReplicationManagementServer
     * @param username String user name for authentication with ReplicationManagementServer
     * @param password String password for authentication with 
     * 		ReplicationManagementServer
     * @throws CSMClientException If there is an error in the Client which
     * 	prohibits it from being used
     */
    public CSMClient(String host, int port, String username, String password)
    		throws CSMClientException {
      // Delegates to the three-argument form, which picks the Java client unless configuration
      // says otherwise.
      this(host, port, new AuthenticationParcel(username, password));
    }
    
    /**
     * Create a CSMClient and provide its authentication with a username
     * and password.
     * <P>
     * This calls {@link #CSMClient(String,int,AuthenticationParcel,boolean) CSMClient(host, 
     * port, new AuthenticationParcel(username, password), useREST)}.
     * 
     * @param host String indicating host running the 
     * 		ReplicationManagementServer to connect to
     * @param port int of the port for the ReplicationManagementServer
     * @param username String user name for authentication with ReplicationManagementServer
     * @param password String password (or token) for authentication with 
     * 		ReplicationManagementServer
     * @param useREST boolean to indicate if the REST client should be used
     * @throws CSMClientException If there is an error in the Client which
     * 	prohibits it from being used
     */
    public CSMClient(String host, int port, String username, String password, boolean useREST)
        throws CSMClientException {
        // Same as the four-argument form, but passes useREST on so the caller chooses the client
        // type.
        this(host, port, new AuthenticationParcel(username, password), useREST);
    }

    /**
     * Create a CSMClient and provide its authentication with a security token,
     * a username and a facility.
     * <P>
     * This calls {@link #CSMClient(String,int,AuthenticationParcel) CSMClient(host, 
     * port, new AuthenticationParcel(username, token, facility))}.
     * 
     * @param host String indicating host running the 
     * 		ReplicationManagementServer to connect to
     * @param port int of the port for the ReplicationManagementServer
     * @param token String security token for authentication with 
     * 		ReplicationManagementServer
     * @param username String user name for authentication with ReplicationManagementServer
     * @param facility String the security token facility to be used
     * @throws CSMClientException If there is an error in the Client which
     * 	prohibits it from being used
     */    
    public CSMClient(String host, int port, String token, String username, String facility)
	    	throws CSMClientException {
        // The argument order to AuthenticationParcel differs from this constructor's own: username
        // comes before token.
        this (host, port, new AuthenticationParcel(username, token, facility));
        // Must run after this(...), because Java requires the delegating call to be the first
        // statement.
        setUsingSAF(token);
    }

    /**
     * Records the token on this wrapper only; the delegate client gets its own copy through the
     * AuthenticationParcel.
     */
    private void setUsingSAF(String safTokenIn) {
        safToken = safTokenIn;   
    }
    
    /**
     * Create a CSMClient on the default Java port and provide its authentication
     * with a username and password.
     * <P>
     * This calls {@link #CSMClient(String,int,AuthenticationParcel) CSMClient(host, 
     * DEFAULT_JAVA_PORT, new AuthenticationParcel(username, password))}.
     * 
     * @param host String indicating host running the 
     * 		ReplicationManagementServer to connect to
     * @param username String user name for authentication with ReplicationManagementServer
     * @param password String password for authentication with 
     * 		ReplicationManagementServer
     * @throws CSMClientException If there is an error in the Client which
     * 	prohibits it from being used
     */
    public CSMClient(String host, String username, String password)
	    throws CSMClientException {
        // Uses DEFAULT_JAVA_PORT, although a port set in the client properties still overrides it.
        this(host, DEFAULT_JAVA_PORT, new AuthenticationParcel(username, password));
    }

    /**
     * Create a CSMClient on the default GUI port and provide its authentication
     * with a username and password.
     * <P>
     * This calls {@link #CSMClient(String,int,AuthenticationParcel,boolean) CSMClient(host, 
     * DEFAULT_GUI_PORT, new AuthenticationParcel(username, password), useREST)}.
     * 
     * @param host String indicating host running the 
     *    ReplicationManagementServer to connect to
     * @param username String user name for authentication with ReplicationManagementServer
     * @param password String password (or token) for authentication with
     *    ReplicationManagementServer
     * @param useREST boolean to indicate if the REST client should be used
     * @throws CSMClientException If there is an error in the Client which
     * prohibits it from being used
     */
    public CSMClient(String host, String username, String password, boolean useREST)
        throws CSMClientException {
        // Uses DEFAULT_GUI_PORT even when useREST is false; the port property can still override
        // it.
        this(host, DEFAULT_GUI_PORT, new AuthenticationParcel(username, password), useREST);
    }
    
    /**
     * Create a CSMClient with user authentication information.
     * <P>
     * This calls {@link #CSMClient(String,int,AuthenticationParcel, boolean) CSMClient(host, 
     * port, authToken, false)} See that javadoc for more information.
     * 
     * @param host String indicating host running the 
     * 		ReplicationManagementServer to connect to
     * @param port int of the port for the ReplicationManagementServer
     * @param authToken AuthenticationParcel 
     * @throws CSMClientException If there is an error in the Client which
     * 	prohibits it from being used
     */
    public CSMClient(String host, int port, AuthenticationParcel authToken)
  		throws CSMClientException {
      // useREST is false here, but the useREST property can still switch to the REST client.
      this(host, port, authToken, false);
    }


    
    /**
     * Create a CSMClient with user authentication information.
     * <P>
     * The port and the choice of REST can be overridden by the client
     * configuration properties.
     * 
     * @param host String indicating host running the 
     * 		ReplicationManagementServer to connect to
     * @param port int of the port for the ReplicationManagementServer
     * @param authToken AuthenticationParcel 
     * @param useREST boolean if true then use the REST client else the Java client
     * @throws CSMClientException  If there is an error in the Client which
     * 	prohibits it from being used
     */
    public CSMClient(String host, int port, AuthenticationParcel authToken, boolean useREST)
      throws CSMClientException { 
        
      // Checked before any configuration lookup so a bad call fails fast without touching the
      // properties file.
      if (host == null) throw new IllegalArgumentException("host cannot be null"); //$NON-NLS-1$
      // A null parcel would leave the delegate client with nothing to authenticate with.
      if (authToken == null) throw new IllegalArgumentException("The Authentication Parcel parameter cannot be null.");//$NON-NLS-1$
      
      // Configuration takes precedence over the passed port; see computePort.
      int realPort = computePort(port);
      // The property overrides the argument; when it is absent or the file cannot be loaded, the
      // argument is used.
      boolean realUseRest = CSMClientConfig.get("com.ibm.csm.client.CSMClient.useREST", useREST);
      // The two branches are the only places client is assigned, which satisfies its final
      // declaration.
      if (realUseRest) { 
          client = new CSMRestClient(host, realPort,authToken); 
      }
      else {
          client = new CSMJavaClient(host, realPort, authToken);
      }
  	}

    /**
     * The passed port doubles as the fallback, so a missing or unparsable property returns it
     * unchanged.
     */
    private int computePort(int passedInPort) { 
        // Returns passedInPort when the key is absent, the file is unreadable or the value is not
        // an integer.
        int propFilePort = CSMClientConfig.get("com.ibm.csm.client.CSMClient.port", passedInPort);
        // A configured value outside 0..65535, such as 70000, is ignored and the passed port is
        // used instead.
        if (propFilePort >= 0 && propFilePort <= 65535) {
            return propFilePort;   // use the property file port over the passedInport
        }
        // otherwise we use the passedInPort
        return passedInPort;
    }
   
    /**
     * Created lazily by getReplicationClient and wraps this instance.
     */
    private IReplicationClient replicationClient=null;
    /**
     * Name used to look up this component's version in getClientVersion.
     */
    private static final String CSM_CLIENT_COMPONENT_NAME="csmclient";
    
	/**
	 * Synchronized so that concurrent first calls cannot create two ReplicationClientImpl
	 * instances.
	 */
	synchronized public IReplicationClient getReplicationClient(){
	    if(null==replicationClient){
			replicationClient= new ReplicationClientImpl(this);
		}
		return replicationClient;
	}
	
  /**
   * Returns a handle to an object that can be used to do things
   * related to sessions and groups.
   * 
   * @return SessionMgrInterface to the server that can be used to
   * 	perform session and group related commands
   */
  public SessionMgrInterface getSessionMgr() {

      return client.getSessionMgr();
  }
	
  /**
   * Returns a handle to an object that can be used to manage
   * ESS storage devices.
   * 
   * @return ESSMgrInterface
   */
  public ESSMgrInterface getESSMgr() {
      return client.getESSMgr();
  }
  
  /**
   * Returns a handle to an object that can be used to manage
   * SVC storage devices.
   * 
   * @return SVCMgrInterface
   */
  public SVCMgrInterface getSVCMgr() {
      return client.getSVCMgr();
  }

  /**
   * Returns a handle to an object that can be used to manage
   * XIV storage devices.
   * 
   * @return XIVMgrInterface
   */
  public XIVMgrInterface getXIVMgr() {
      return client.getXIVMgr();
  }

  /**
   * Returns a handle to an Echo Cluster Manager object for creating, updating, 
   * deleting data to CSM
   * 
   * @return ECMgrInterface to the Echo Cluster Manager on the Server
   */
  public ECMgrInterface getECMgr() {
      return client.getECMgr();
  }

  /**
   * Returns a handle to the SNMP agent manager.
   * 
   * @return SnmpAgentMgrInterface
   */
  public SnmpAgentMgrInterface getSnmpMgr() {
        return client.getSnmpMgr();

  }

  /**
   * Returns a handle to an object that can be used to manage
   * email notification.
   * 
   * @return EmailManagerInterface
   */
  public EmailManagerInterface getEmailMgr() {
      return client.getEmailMgr();
  }
  
  /**
   * Returns a handle to an object that can be used to
   * change various system server properties. 
   * 
   * @return SystemMgrInterface
   */
  public SystemMgrInterface getSystemMgr() {
      return client.getSystemMgr();
  }
  
  /**
   * Returns a handle to an object that can be used to manage
   * HA (High Availability) related information.
   * 
   * @return HAMgrInterface
   */
  public HAMgrInterface getHAMgr() {
      return client.getHAMgr();
  }

  /**
   * Returns a handle to an object to manage user and group
   * information.
   * 
   * @return UserMgrInterface
   */
  public UserMgrInterface getUserMgr() {
      return client.getUserMgr();
  }

  /**
   * Returns a handle to an object to manage
   *  PST Copier (PSTs) commands.
   * 
   * @return PSTCopierMgrInterface
   */
  public PSTCopierMgrInterface getPSTCopierMgr() {
      return client.getPSTCopierMgr();
  }
 
  /**
   * Returns a handle to an object to manage Topology Manager
   *  commands or methods  
   * 
   * @return TopologyManagerInterface
   */
  public TopologyManagerInterface getTopologyMgr() {
    return client.getTopologyMgr();
  }

  /**
   * Returns a handle to an object to manage
   * connections between entities in CSM
   * @return ConnectionService service for adding connections between entities in CSM
   */
  public ConnectionService getConnectionService(){
      return client.getConnectionService();
  }
  
  /**
   * Provide access to the storage system service of the replication client.
   */
  public StorageSystemService getStorageSystemService(){
      // Goes through the synchronized getter so the replication client is created on first use.
      IReplicationClient repClient=getReplicationClient();
      return repClient.getStorageSystemService();
  }
  
  /**
   * Static, so it can be called before any connection exists.
   */
  public static ComponentVersion getClientVersion(){
      return CSMVersionFinder.getComponentVersion(CSM_CLIENT_COMPONENT_NAME);
  }

  /**
   * Static accessor for the interface version sent in checkCompatibility.
   */
  public static int getCSMAPI_VERSION() {
      return CSMAPI_VERSION;
  }

    /* (non-Javadoc)
     * @see com.ibm.csm.client.InternalClient#authenticateUser(java.lang.String, java.lang.String)
     */
  public AuthenticationResult authenticateUser(String username, String password) throws CSMClientException {

      // Pure delegation; the behaviour comes from whichever client implementation was chosen.
      return  client.authenticateUser(username, password);
  }
  
  /* (non-Javadoc)
   * @see com.ibm.csm.client.InternalClient#authenticateUser(java.lang.String)
   */
public AuthenticationResult authenticateUser(String token) throws CSMClientException {

    // Overload for reusing an existing token rather than a username and password.
    return client.authenticateUser(token);
}

  /**
   * Shutdown the client, this will stop all communication with the underlying server.
   */
  public void shutdown() {
        // Stops only the delegate; the replication client, if one was created, is not shut down
        // here.
        client.shutdown();
  }
  /**
   * {@inheritDoc}
   *<p>
   * Shuts the client down before the super class <code>finalize()</code> is called.
   */
  protected void finalize() throws Throwable {
        // The finally block makes sure super.finalize runs even if shutdown throws.
        try {
            shutdown();
        } finally {
            super.finalize();
        }
    }

  /**
   * Check whether the client has connected to the server yet
   * 
   * @return return if the client has established a connection to the 
   *    Server
   */
  public boolean isConnEstablished() {
      // Reports the delegate's state; this class keeps no connection state of its own.
      return client.isConnEstablished();
  }
  /**
   * Runs the underlying client.
   */
  public void run() {
      // Running this Thread runs the delegate's loop on the new thread; calling run() directly
      // blocks the caller.
      client.run();
  }

  /**
   * Allows the client to determine if the client and server are compatible.
   * 
   * @return the compatibility result
   * @exception com.ibm.csm.client.CSMClientException
   */
  public CheckCompatibilityResult checkCompatibility() throws CSMClientException {

    // Sends this client's interface version so the server can judge compatibility; this needs a
    // live connection.
    return getSessionMgr().checkCompatibility(CSMAPI_VERSION);
  }
  
  /**
   * Add a {@link CSMClientReconnectListener} to be notified when the client reconnects to server.
   * 
   */
  public void addReconnectListener(CSMClientReconnectListener listener) {
     // The listener is held by the delegate, so it is bound to the transport chosen at
     // construction.
     client.addReconnectListener(listener);
  }

  /**
   * Remove a {@link CSMClientReconnectListener} that is being notified when the client reconnects to server.
   * 
   */
  public void removeReconnectListener(CSMClientReconnectListener listener) {
      client.removeReconnectListener(listener);
  }
  
  public SystemStatus getSystemStatus() throws CSMClientException {
      return client.getSystemStatus();
  }  
  
	/**
	 * Overrides the InternalClient method and forwards the value to the delegate unchanged.
	 */
	@Override
	public void setTimeout(int seconds)   {
		client.setTimeout(seconds);
	}

     /**
     * Indicates an SSL supported protocol to use when communications is secured.
     * Defaults to TLSv1.2, but can be changed using the property <code>csmclient.ssl_protocol</code>
     */
    public final static String SSL_DEFAULT_PROTOCOL = "TLSv1.2";     
    /**
     * Property key that can replace SSL_DEFAULT_PROTOCOL.
     */
    public static final String SSL_PROTOCOL_PROPERTY_NAME = "csmclient.ssl_protocol";
  
}
