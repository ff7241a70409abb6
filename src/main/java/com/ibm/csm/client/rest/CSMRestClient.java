package com.ibm.csm.client.rest;

import com.ibm.csm.client.CLog;
import com.ibm.csm.client.CSMClientConfig;
import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.client.CSMClientReconnectListener;
import com.ibm.csm.client.InternalClient;
import com.ibm.csm.client.rest.ops.PassthroughTranslator;
import com.ibm.csm.client.rest.ops.RestCmd;
import com.ibm.csm.client.rest.ops.Translator;
import com.ibm.csm.common.SystemStatus;
import com.ibm.csm.common.communication.AuthenticationParcel;
import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.communication.CSMListener;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.communication.LogEventListener;
import com.ibm.csm.common.communication.SessionInfoListener;
import com.ibm.csm.common.communication.SessionOverviewListener;
import com.ibm.csm.common.communication.SessionRPOAlertListener;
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
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.version.CSMVersionFinder;
import com.ibm.csm.common.version.ComponentVersion;
import com.ibm.replication.rest.RESTCall;
import com.ibm.replication.rest.Runner;
import com.ibm.replication.rest.results.CommandStatusEvent;
import com.ibm.replication.rest.results.ListenerRegistration;
import com.ibm.replication.rest.results.LogEvent;
import com.ibm.replication.rest.results.Result;
import com.ibm.replication.rest.results.SessionInfoEvent;
import com.ibm.replication.rest.results.SessionOverviewEvent;
import com.ibm.replication.rest.results.SessionRPOAlertEvent;
import com.ibm.replication.rest.results.SessionType;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Utilizes the REST APIs to communicate with the CSM service
 *
 */
public class CSMRestClient extends Thread implements InternalClient
{

  /**
   * Version of the CSMClient API used
   */
  private static final int CSMAPI_VERSION = 3;

  /**
   * 360000 seconds is 100 hours; it is multiplied by 1000 below to get the timeout in
   * milliseconds.
   */
  private static final int DEFAULT_COMMAND_TIMEOUT_SECS = 360000;   //100 hours 

  /**
   * The parcel-based command paths below are kept only to satisfy the shared client contract and
   * always throw; REST calls go through RestCmd instead.
   */
  @Deprecated
  public CmdResult syncCmd(CommandParcel cmd)
  {
    throw new UnsupportedOperationException(cmd.getCmd() + " not yet implemented");
  }

  @Deprecated
  protected <T extends Serializable> T syncCmd(Class<T> responseType, CommandParcel cmd) throws CSMClientException, InvocationTargetException
  {
    throw new UnsupportedOperationException(cmd.getCmd() + " not yet implemented");
  }

  @Deprecated
  protected <T> T syncCmdNoException(Class<T> responseType, CommandParcel cmd) throws CSMClientException
  {
    throw new UnsupportedOperationException(cmd.getCmd() + " not yet implemented");
  }

  @Deprecated
  protected void addListener(Class<? extends CSMEvent> eventType, String addedFilter, CSMListener listener) throws CSMClientException
  {
    throw new UnsupportedOperationException(" not yet implemented");
  }

  @Deprecated
  protected void removeListener(Class<? extends CSMEvent> eventType, String addedFilter, CSMListener listener) throws CSMClientException
  {
    throw new UnsupportedOperationException(" not yet implemented");
  }

  protected CmdResult syncCmd(CommandParcel cmd, CommandStatusListener cmdStatusListener) throws CSMClientException
  {
    throw new UnsupportedOperationException(cmd.getCmd() + " not yet implemented");
  }

  /**
   * The timeout value to be used with all commands that communicate with the
   * server. Defaulted to the csm configuration value of
   * "communications.commandTimeoutSecs" * 1000
   */
  private long timeoutValueMs = (CSMClientConfig.get("communications.commandTimeoutSecs", DEFAULT_COMMAND_TIMEOUT_SECS)) * (1000L);

  /**
   * The hostname of the server
   */
  private final String host;

  /**
   * The port of the server
   */
  private final int port;

  /**
   * Component name passed to CSMVersionFinder when looking up the client version.
   */
  private static final String CSM_CLIENT_COMPONENT_NAME = "csmclient";

  /**
   * The Authentication credentials
   */
  private final AuthenticationParcel authToken;

  // Refs to Sub Managers
  private final SessionMgrInterface rmClient;
  /**
   * Manager references are assigned once in the constructor, after the connection attempt and the
   * start of the polling thread.
   */
  private ECMgrInterface ecClient;
  private ESSMgrInterface essClient;
  private SVCMgrInterface svcClient;
  private XIVMgrInterface xivClient;
  private SnmpAgentMgrInterface snmpClient;
  private EmailManagerInterface emailClient;
  private SystemMgrInterface systemClient;
  private HAMgrInterface haClient;
  private UserMgrInterface userClient;
  private PSTCopierMgrInterface pstCopierClient;
  private final TopologyManagerInterface topologyClient;

  private ConnectionService connectionService;

  /**
   * the replication runner object that handles all our RESTful calls
   */
  private Runner runner = null;

  /**
   * Mutex for synchronizing connection processes
   */
  private final Object connectionMutex = new Object();

  /**
   * Indicates if the client is currently communicating with the server
   */
  private volatile boolean isConnected = false;

  /**
   * Indicates if the client connection handler thread is running
   */
  private volatile boolean isActive = true;

  /**
   * Set of reconnect listeners for the client
   */
  private final Set<CSMClientReconnectListener> reconnectListeners = Collections.synchronizedSet(new HashSet<CSMClientReconnectListener>());

  /**
   * Creates the client, connects to the server and starts the event polling thread.
   *
   * @param host The hostname of the server to connect to
   * @param port The port of the server to connect to
   * @param authToken The credentials for server authentication
   * @throws CSMClientException Exception thrown during connection/login
   * procedures
   */
  public CSMRestClient(String host, int port, AuthenticationParcel authToken) throws CSMClientException
  {
    // The host and credentials are checked before any network work, so a missing argument fails
    // fast with IllegalArgumentException rather than CSMClientException.
    final String METHOD = "<init>";
    CLog.entry(this, METHOD);
    if (host == null)
    {
      throw new IllegalArgumentException("host cannot be null");
    }
    if (authToken == null)
    {
      throw new IllegalArgumentException("The Authentication Parcel parameter cannot be null.");
    }
    this.host = host;
    this.port = port;
    this.authToken = authToken;

    try
    {
      // A failed test request only logs and leaves isConnected false, so construction carries on
      // and isConnEstablished must be checked afterwards.
      establishConnection();
    }
    catch (CSMClientException cce)
    {
      throw cce;
    }

    // Start the background comm thread
    this.startCSMClient();

    // Initialize each of the sub managers (refs)
    rmClient = new RestSessionMgrClientImpl(this);
    ecClient = new RestECMgrClientImpl(this);
    essClient = new RestESSClientMgrImpl(this);
    svcClient = new RestSVCClientMgrImpl(this);
    xivClient = new RestXIVClientMgrImpl(this);
    snmpClient = new RestSnmpAgentMgrImpl(this);
    emailClient = new RestEmailManagerImpl(this);
    systemClient = new RestSystemMgrImpl(this);
    haClient = new RestHAMgrClientImpl(this);
    userClient = new RestUserMgrClientImpl(this);
    connectionService = new RestClientConnectionService(this);
    pstCopierClient = new RestPSTCopierMgrClientImpl(this);
    topologyClient = new RestTopologyMgrClientImpl(this);

    CLog.exit(this, METHOD);
  }

  protected void startCSMClient()
  {
    // the "run" method queries for events
    start();
  }

  private ConcurrentHashMap<Integer, CSMListener> restListeners = new ConcurrentHashMap<Integer, CSMListener>();

  /**
   * A listener added again under the same id replaces the earlier one.
   */
  protected void addRESTListener(int listenerId, CSMListener listener)
  {
    restListeners.put(listenerId, listener);
  }

  /**
   * 
   * @param listener
   * @return the ID of the CSM listener removed
   */
  protected int removeRESTListener(CSMListener listener)
  {
    // Searches by listener value because callers hold the listener, not its server-assigned id;
    // only the first matching entry is removed.
    Integer listenerId = null;

    for (Map.Entry<Integer, CSMListener> entry : restListeners.entrySet())
    {
      if (entry.getValue().equals(listener))
      {
        listenerId = entry.getKey();
        break;
      }
    }
    if (listenerId != null)
    {
      restListeners.remove(listenerId);
      return listenerId;
    }

    // -1 means the listener was not registered, and removeListener then skips the server call.
    return -1;
  }

  @Override
  public SessionMgrInterface getSessionMgr()
  {
    return rmClient;
  }

  @Override
  public ECMgrInterface getECMgr()
  {
    return ecClient;
  }

  @Override
  public ESSMgrInterface getESSMgr()
  {
    return essClient;
  }

  @Override
  public SVCMgrInterface getSVCMgr()
  {
    return svcClient;
  }

  @Override
  public XIVMgrInterface getXIVMgr()
  {
    return xivClient;
  }

  @Override
  public SnmpAgentMgrInterface getSnmpMgr()
  {
    return snmpClient;
  }

  @Override
  public EmailManagerInterface getEmailMgr()
  {
    return emailClient;
  }

  @Override
  public HAMgrInterface getHAMgr()
  {
    return haClient;
  }

  @Override
  public UserMgrInterface getUserMgr()
  {
    return userClient;
  }

  @Override
  public PSTCopierMgrInterface getPSTCopierMgr()
  {
    return pstCopierClient;
  }

  @Override
  public TopologyManagerInterface getTopologyMgr()
  {
    return topologyClient;
  }

  @Override
  public ConnectionService getConnectionService()
  {
    return connectionService;
  }

  /**
   * @return the version of the client interface
   */
  public static ComponentVersion getClientVersion()
  {
    return CSMVersionFinder.getComponentVersion(CSM_CLIENT_COMPONENT_NAME);
  }

  /**
   * @return the version of the CSM API used for communication
   */
  public static int getCSMAPI_VERSION()
  {
    return CSMAPI_VERSION;
  }

  @Override
  public AuthenticationResult authenticateUser(String username, String password) throws CSMClientException
  {
    return _authenticateUser(new AuthenticationParcel(username, password));
  }

  @Override
  public AuthenticationResult authenticateUser(String token) throws CSMClientException
  {
    return _authenticateUser(new AuthenticationParcel(token));
  }

  /**
   *
   * runs an authentication command and returns the result of the authentication
   * attempt
   *
   * @param authParcel
   * @return
   * @throws CSMClientException
   */
  protected AuthenticationResult _authenticateUser(AuthenticationParcel authParcel) throws CSMClientException
  {
    // The request goes through the runner built in the constructor, which already carries the
    // original credentials; the parcel's values are sent as extra parameters.
    RestCmd<Result, AuthenticationResult> cmd = new RestCmd<Result, AuthenticationResult>(Result.class, runner);
    cmd.urlModifier("system/authenticateuser");
    cmd.method(RESTCall.Method.GET);
    if (authParcel.hasCertificate())
    {
      throw new UnsupportedOperationException("authenticateUser by Certificate not yet implemented");
    }
    else
    {
      // A token takes precedence: username and password are sent only when the parcel has no
      // token.
      if (authParcel.getToken() == null)
      {
        cmd.addParm("authuser", authParcel.getUsername());
        cmd.addParm("authpass", authParcel.getPassword());
      }
      else
      {
        cmd.addParm("authtoken", authParcel.getToken());
      }
    }
    Translator<Result, AuthenticationResult> translator = new Translator<Result, AuthenticationResult>()
    {
      @Override
      public AuthenticationResult translate(Result input)
      {
        return new AuthenticationResult(input.getMessageID(), input.getInserts());
      }
    };
    cmd.translator(translator);
    return cmd.run();
  }

  @Override
  public void shutdown()
  {
    // End the thread
    isConnected = false;
    // Clearing isActive ends the polling loop; the notifyAll below wakes it from its wait so it
    // stops at once instead of after up to 20 seconds.
    isActive = false;

    synchronized (connectionMutex)
    {
      connectionMutex.notifyAll();
    }

    CLog.trace(this, "shutdown()", "Client has been shutdown");
  }

  @Override
  protected void finalize() throws Throwable
  {
    try
    {
      // Shutdown also runs when the object is finalized, so a client dropped without shutdown
      // still stops its loop then.
      shutdown();
    }
    finally
    {
      super.finalize();
    }
  }

  @Override
  public boolean isConnEstablished()
  {
    return isConnected;
  }

  private boolean isClientActive()
  {
    return isActive;
  }

  @Override
  public void run()
  {
    final String METHOD = "run";
    CLog.entry(this, METHOD, "CSM client is running...");

    // The loop polls every registered listener, then waits up to 20 seconds or until shutdown()
    // notifies the mutex.
    while (isClientActive())
    {
      //poll for events
      queryForRestEvents();

      synchronized (connectionMutex)
      {
        try
        {
          connectionMutex.wait(20000L);
        }
        catch (InterruptedException ie)
        {
          // An interrupt is logged and the loop keeps going; only isActive stops it.
          CLog.exception(this, METHOD, ie);
        }
      }
    }
    CLog.exit(this, METHOD, "CSM client is no longer running");
  }

  /**
   * sends queries to CSM server for data regarding events and passes
   * applicable events to their corresponding listener type
   */
  private void queryForRestEvents()
  {
    final String METHOD = "queryForRestEvents";
    // ConcurrentHashMap iteration tolerates listeners being added or removed while a poll is
    // running.
    for (Map.Entry<Integer, CSMListener> entry : restListeners.entrySet())
    {
      int id = entry.getKey();
      CSMListener genericListener = entry.getValue();
      CLog.trace(this, METHOD, "polling for events for listener " + id);
      // Each listener has its own server-side queue named by its id, for example id 7 reads
      // "system/events/queues/7".
      String prefix = "system/events/queues/" + id;

      try
      {
        // Only the first matching listener type is polled; a listener implementing several of
        // these interfaces receives only the first kind.
        if (genericListener instanceof SessionOverviewListener)
        {
          SessionOverviewListener listener = (SessionOverviewListener) genericListener;

          // The queue is read with DELETE, so fetched events are removed from the server and are
          // not delivered again.
          List<SessionOverviewEvent> events = this.getRunner().list(prefix, RESTCall.Method.DELETE, SessionOverviewEvent.class);
          for (SessionOverviewEvent e : events)
          {
            com.ibm.csm.common.communication.SessionOverviewEvent realEvent = e.mock2real();
            listener.sessionOverviewChange(realEvent);
          }
        }

        else if (genericListener instanceof SessionInfoListener)
        {
          SessionInfoListener listener = (SessionInfoListener) genericListener;

          List<SessionInfoEvent> events = this.getRunner().list(prefix, RESTCall.Method.DELETE, SessionInfoEvent.class);
          for (SessionInfoEvent e : events)
          {
            com.ibm.csm.common.communication.SessionInfoEvent realEvent = e.mock2real();
            listener.sessionInfoChange(realEvent);
          }
        }

        else if (genericListener instanceof SessionRPOAlertListener)
        {
          SessionRPOAlertListener listener = (SessionRPOAlertListener) genericListener;

          List<SessionRPOAlertEvent> events = this.getRunner().list(prefix, RESTCall.Method.DELETE, SessionRPOAlertEvent.class);
          for (SessionRPOAlertEvent e : events)
          {
            com.ibm.csm.common.communication.SessionRPOAlertEvent realEvent = e.mock2real();
            listener.sessionRPOAlertChange(realEvent);
          }
        }

        else if (genericListener instanceof LogEventListener)
        {
          LogEventListener listener = (LogEventListener) genericListener;

          List<LogEvent> events = this.getRunner().list(prefix, RESTCall.Method.DELETE, LogEvent.class);
          for (LogEvent e : events)
          {
            com.ibm.csm.common.events.LogEvent realEvent = e.mock2real();
            listener.logMessageAdded(realEvent);
          }
        }

        else if (genericListener instanceof RestCommandStatusListener)
        {
          RestCommandStatusListener listener = (RestCommandStatusListener) genericListener;

          List<CommandStatusEvent> events = this.getRunner().list(prefix, RESTCall.Method.DELETE, CommandStatusEvent.class);
          for (CommandStatusEvent e : events)
          {
            com.ibm.csm.common.communication.CommandStatusEvent realEvent = e.mock2real();
            listener.commandStatusEvent(realEvent);
          }
        }
      }
      catch (Exception e)
      {
        // A failure for one listener is logged and polling continues with the next, so one bad
        // queue does not block the others.
        CLog.exception(this, METHOD, e);
      }
    }
  }

  /**
   * Creates the REST runner for the server and verifies the connection with a
   * test request. Failures are logged and leave the client unconnected.
   *
   * @throws CSMClientException declared for connection failures
   */
  private void establishConnection() throws CSMClientException
  {
    final String METHOD = "establishConnection";

    // The runner is built before the test call, so even after a failed check it exists and later
    // commands reach the same host.
    runner = new Runner(host, port, authToken.getUsername(), authToken.getPassword());

    //throws an exception for non-successful responses (incorrect address or auth info)
    try
    {
      // Any cheap authenticated request serves as the check; the session types it returns are
      // discarded.
      runner.list("system/sessiontypes", RESTCall.Method.GET, SessionType.class);
      isConnected = true;
    }
    catch (Exception e)
    {
      CLog.exception(this, METHOD, e);
    }
  }

  /**
   * Checks server / client compatibility
   *
   * @return Valid if the client and server are compatible, invalid otherwise
   * @throws CSMClientException on communications or server failure
   */
  public CheckCompatibilityResult checkCompatibility() throws CSMClientException
  {
    return getSessionMgr().checkCompatibility(CSMAPI_VERSION);
  }

  protected Runner getRunner()
  {
    return runner;
  }

  /**
   * Method used to add a listener to the connection for disconnect events
   * @param listener a listener to notify upon disconnect / reconnect
   */
  @Override
  public void addReconnectListener(CSMClientReconnectListener listener)
  {
    reconnectListeners.add(listener);
  }

  /**
   * Method used to remove a listener from the connection for disconnect events.
   *
   * @param listener the listener to remove
   */
  @Override
  public void removeReconnectListener(CSMClientReconnectListener listener)
  {
    reconnectListeners.remove(listener);
  }

  /**
   * registers a listener at the given URL
   *
   * @param url
   * @param listener
   * @return the id of the listener
   * @throws CSMClientException
   */
  protected int addListener(String url, CSMListener listener) throws CSMClientException
  {
    final String METHOD = "addListener";
    // The server assigns the listener number in its reply, and that number names the event queue
    // polled in queueForRestEvents.
    RestCmd<ListenerRegistration, ListenerRegistration> cmd = new RestCmd<ListenerRegistration, ListenerRegistration>(ListenerRegistration.class, runner);
    cmd.urlModifier(url);
    cmd.method(RESTCall.Method.POST);
    cmd.translator(new PassthroughTranslator<ListenerRegistration>());

    ListenerRegistration listenerInfo = cmd.run();

    int listenerId = listenerInfo.getListenterNumber();
    CLog.trace(this, METHOD, "listenerId = " + listenerId);

    this.addRESTListener(listenerId, listener);

    return listenerId;
  }

  protected void removeListener(String url, CSMListener listener) throws CSMClientException
  {
    // Events already queued for the listener (for example the progress of the command it was
    // registered for) are delivered before it goes. The local entry is then removed first, so
    // polling stops for it even if the server delete below fails.
    queryForRestEvents();
    int id = this.removeRESTListener(listener);
    if (id > -1)
    {
      RestCmd<Void, Void> cmd = new RestCmd<Void, Void>(null, runner);
      cmd.method(RESTCall.Method.DELETE);
      // The server-side registration is removed by appending the id to the same url it was created
      // under, for example url + "/7".
      cmd.urlModifier(url + "/" + id);
      cmd.translator(new PassthroughTranslator<Void>());

      cmd.run();
    }
  }

  @Override
  public SystemStatus getSystemStatus() throws CSMClientException
  {
    throw new UnsupportedOperationException("Not yet implemented");
  }

  @Override
  public SystemMgrInterface getSystemMgr()
  {
    return systemClient;
  }

  @Override
  public void setTimeout(int seconds)
  {
    // Converts to milliseconds in long arithmetic, so large second counts do not overflow int.
    timeoutValueMs = seconds * 1000L;
  }
}
