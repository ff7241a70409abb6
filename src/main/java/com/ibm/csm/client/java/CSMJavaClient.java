/*
 * Connects to the server over an optionally SSL-wrapped socket, exchanges serialized parcels
 * through object streams, and blocks each calling thread until the matching response arrives. The
 * constructor connects synchronously and then starts this thread, whose run loop sleeps on
 * connectionMutex and reconnects whenever closeConnection wakes it. pushCmd numbers each parcel,
 * parks a CommandRequestHolder in requestTable and writes the parcel. The ClientListener thread
 * reads replies and completes the holder with the same request number, which wakes waitFor; it
 * also hands each event to a pool, where processCSMEvent finds the listener by filter key in
 * eventListenerTable. After every reconnect the stored filters are sent to the server again, and a
 * dropped connection fails every pending request with the error code of the failure.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.client.CLog;
import com.ibm.csm.client.CSMClient;
import com.ibm.csm.client.CSMClientConfig;
import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.client.CSMClientReconnectListener;
import com.ibm.csm.client.InternalClient;
import com.ibm.csm.common.SystemStatus;
import com.ibm.csm.common.communication.AccessControlListEvent;
import com.ibm.csm.common.communication.AccessControlListListener;
import com.ibm.csm.common.communication.AuthenticationParcel;
import com.ibm.csm.common.communication.BaseParcel;
import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.communication.CSMListener;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.CommandStatusEvent;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.communication.ConnectionAcceptParcel;
import com.ibm.csm.common.communication.DeviceStatusListener;
import com.ibm.csm.common.communication.ElementCatalogPopulationListener;
import com.ibm.csm.common.communication.ElementStatusListener;
import com.ibm.csm.common.communication.EventRegistrationParcel;
import com.ibm.csm.common.communication.HAOverviewListener;
import com.ibm.csm.common.communication.LogEventListener;
import com.ibm.csm.common.communication.PSTCopierStatusChangeEvent;
import com.ibm.csm.common.communication.PSTCopierStatusChangeListener;
import com.ibm.csm.common.communication.ResponseParcel;
import com.ibm.csm.common.communication.SessionInfoEvent;
import com.ibm.csm.common.communication.SessionInfoListener;
import com.ibm.csm.common.communication.SessionOverviewEvent;
import com.ibm.csm.common.communication.SessionOverviewListener;
import com.ibm.csm.common.communication.SessionRPOAlertEvent;
import com.ibm.csm.common.communication.SessionRPOAlertListener;
import com.ibm.csm.common.communication.VersionlessObjectInputStream;
import com.ibm.csm.common.connections.ConnectionService;
import com.ibm.csm.common.connections.ConnectionStatusEvent;
import com.ibm.csm.common.connections.ConnectionStatusListener;
import com.ibm.csm.common.events.ElementBulkEvent;
import com.ibm.csm.common.events.ElementCatalogPopulationEvent;
import com.ibm.csm.common.events.HaOverviewEvent;
import com.ibm.csm.common.events.LogEvent;
import com.ibm.csm.common.hw.events.DeviceBoxBulkEvent;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.iface.ESSMgrInterface;
import com.ibm.csm.common.iface.EmailManagerInterface;
import com.ibm.csm.common.iface.HAMgrInterface;
import com.ibm.csm.common.iface.PSTCopierMgrInterface;
import com.ibm.csm.common.iface.SVCMgrInterface;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.iface.SnmpAgentMgrInterface;
import com.ibm.csm.common.iface.SystemMgrInterface;
import com.ibm.csm.common.iface.SystemStatusInterface;
import com.ibm.csm.common.iface.TopologyManagerInterface;
import com.ibm.csm.common.iface.UserMgrInterface;
import com.ibm.csm.common.iface.XIVMgrInterface;
import com.ibm.csm.common.results.AuthenticationResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.WrapperResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * Java CSM Client implementation.
 *
 * The CSM client is a gateway that provides access to the lower-level managers for a
 * particular domain, for example {@link #getHAMgr()} for HA (high availability) tasks.
 *
 * Commands are sent to the CSM server over a socket; responses and events are read by a
 * separate listener thread. The client thread itself keeps trying to re-establish the
 * connection whenever it drops, and notifies the registered reconnect listeners once a
 * connection is up again. All resources are released when the shutdown method is called.
 */
public class CSMJavaClient extends Thread implements InternalClient {
    /**
     * Pause used by run() between reconnect attempts while disconnected: 15 * 1000 = 15000 ms. A
     * notifyAll on connectionMutex from closeConnection or shutdown ends the pause early.
     */
    private static final int DEFAULT_RECONNECTION_WAIT_MS = 15 * 1000; //15 seconds
    /**
     * Shared by all instances and built lazily by getSSLSocketFactory. It is set either to the
     * configured factory or to the JVM default, and is then reused for every later SSL connection,
     * reconnects included.
     */
    private static SSLSocketFactory sslSocketFactory = null;
    /**
     * Read once when the class loads. When true, both object streams wrap buffered socket streams,
     * so each write must be followed by a flush before the bytes reach the server.
     */
    private static final boolean useBuffer =
        CSMClientConfig.get("com.ibm.csm.client.CSMClient.useBuffer", true);
    /**
     * Last fallback for the trust store location, after the system property and the config entry.
     * getTrustManagers tries it as a file path first and then as a classpath resource.
     */
    private static final String DEFAULT_TRUST_STORE = "etc/csmTrust.jks";
    /** The default command timeout value in seconds. */
    public static final int DEFAULT_COMMAND_TIMEOUT_SECS = 360000;

    /**
     * The config value is in seconds and is multiplied by 1000L, so the product is computed as a
     * long. The default 360000 s becomes 360,000,000 ms, i.e. 100 hours. waitFor reads the field
     * once at the start of each wait, so setTimeout only affects waits that start later.
     */
    private long timeoutValueMs = 1000L * CSMClientConfig.get("communications.commandTimeoutSecs", DEFAULT_COMMAND_TIMEOUT_SECS);
    /**
     * Runs reconnect listeners one at a time, in the order they were submitted, off the connecting
     * thread. A slow listener delays only the listeners queued after it, not the connection
     * itself. shutdown() stops it.
     */
    private ExecutorService reconnectExecutor = Executors.newSingleThreadExecutor();

    /** Hostname or IP address of the host running the CSM server. */
    private final String host;
    /** Port of the host running the CSM server. */
    private final int port;
    //authToken is sent to the server as the first handshake message of every connection.
    private final AuthenticationParcel authToken;

    /**
     * Per-domain managers, each built with this client and handed out unchanged by the getters
     * below.
     */
    private final SessionMgrClientImpl rmClient;
    private final ECMgrClientImpl ecClient;
    private final ESSClientMgrImpl essClient;
    private final SVCClientMgrImpl svcClient;
    private final XIVClientMgrImpl xivClient;
    private final SnmpAgentMgrImpl snmpClient;
    private final EmailManagerImpl emailClient;
    private final HAMgrClientImpl haClient;
    private final UserMgrClientImpl userClient;
    private final PSTCopierMgrClientImpl pstCopierClient;
    private final TopologyMgrClientImpl topologyManager;

	private final SystemMgrImpl systemClient;
    /**
     * Not final, but assigned only once, in the constructor.
     */
    private ConnectionService connectionService;

    /**
     * This is the variable that keeps track of the number of commands that have been sent to
     * the CSM server. The first command will be number 1.
     */
    private long requestNumber = 0;
    /**
     * Guards only requestNumber. It is kept separate from connectionMutex so that taking a number
     * never waits on connection setup or teardown.
     */
    private final Object requestNumberMutex = new Object();
    /**
     * Guards socket, oos, ios, isConnected and isActive. It is also the monitor on which run()
     * sleeps and which closeConnection notifies, so any change of connection state must happen
     * while it is held.
     */
    private final Object connectionMutex = new Object();
    /**
     * True only from a completed handshake in establishConnection until the next closeConnection.
     * pushCmd refuses to send while it is false.
     */
    private boolean isConnected = false;
    /** Socket that connects to the CSM Server. */
    private Socket socket;
    /**
     * Besides connectionMutex, pushCmd also locks this stream object itself around each write,
     * flush and reset.
     */
    private ObjectOutputStream oos;
    /**
     * Read only by the current ClientListener thread, which takes the reference under
     * connectionMutex and then reads outside the lock.
     */
    private ObjectInputStream ios;
    /** The thread that listens for incoming messages from the CSM Server. */
    private Thread clientListener;
    /**
     * Cleared only by shutdown(). Once false, the run() loop and the listener loop both end, and
     * establishConnection refuses to mark the client connected.
     */
    private boolean isActive = true;
    /**
     * Each incoming event becomes its own task, so user listener code never blocks the socket
     * reader. Because a cached pool runs tasks concurrently, two events may be processed in a
     * different order from the order they arrived.
     */
    private final ExecutorService eventHandlingThreadPool = Executors.newCachedThreadPool();
    /** Pending commands, keyed by request number. */
    private final Hashtable<Long, CommandRequestHolder> requestTable = new Hashtable<Long, CommandRequestHolder>();
    /** Command status listeners, keyed by request number. */
    private final Hashtable<Long, CommandStatusListener> listenerTable = new Hashtable<Long, CommandStatusListener>();

    /**
     * Fields declared further down, such as eventListenerTable and reconnectListeners, are already
     * initialised when this body runs, because Java runs all field initialisers before the
     * constructor body. port is passed to the socket factory without any range check.
     */
    public CSMJavaClient(String host, int port, AuthenticationParcel authToken) throws CSMClientException {
        if (host == null) {
            throw new IllegalArgumentException("host cannot be null");
        }
        if (authToken == null) {
            throw new IllegalArgumentException("The Authentication Parcel parameter cannot be null.");
        }
        this.host = host;
        this.port = port;
        this.authToken = authToken;

        CLog.entry(this, "RMConnectionHandler");
        // If the first connection fails, the partly opened socket and streams are closed before
        // the exception is rethrown, and the reconnect thread is never started.
        try {
            establishConnection();
        } catch (CSMClientException cce) {
            cleanupConnection();
            throw cce;
        }

        // Started while the manager fields are still unassigned. run() touches only connection
        // state, so it does not depend on them.
        startCSMClient();

        rmClient = new SessionMgrClientImpl(this);
        ecClient = new ECMgrClientImpl(this);
        essClient = new ESSClientMgrImpl(this);
        svcClient = new SVCClientMgrImpl(this);
        xivClient = new XIVClientMgrImpl(this);
        snmpClient = new SnmpAgentMgrImpl(this);
        emailClient = new EmailManagerImpl(this);
		systemClient = new SystemMgrImpl(this);
        haClient = new HAMgrClientImpl(this);
        userClient = new UserMgrClientImpl(this);
        
        connectionService = new ClientConnectionService(this);
        pstCopierClient = new PSTCopierMgrClientImpl(this);
        topologyManager = new TopologyMgrClientImpl(this);
    }

    /**
     * Being protected, a subclass can override this to change or defer how the reconnect thread is
     * started.
     */
    protected void startCSMClient() {
        start();
    }

    /**
     * Always closes the socket and streams, even when already disconnected. Only the first call
     * after a connection does the rest: it marks the client disconnected, drops all status
     * listeners, fails every pending request with exceptionCode and wakes run(). Example: the
     * listener gets an IOException and calls closeConnection(8); each thread blocked in waitFor
     * then throws CSMClientException(8).
     */
    private void closeConnection(int exceptionCode) {
        CLog.trace(this, "closeConnection()", new StringBuffer("INFO: requestTable size = ").append(requestTable.size()).toString());
        synchronized (connectionMutex) {
            cleanupConnection();

            if (!isConnected) {
                return;
            }
            isConnected = false;
            // Only status listeners are cleared here. Pending holders stay in requestTable so
            // their waiting threads can still read the error code.
            listenerTable.clear();
            // Hashtable methods lock the table itself, so holding that lock during the loop keeps
            // pushCmd's put from changing the table mid-iteration. Hashtable iterators are
            // fail-fast.
            synchronized (requestTable) {
                for (Iterator<CommandRequestHolder> iter = requestTable.values().iterator(); iter.hasNext();) {
                    CommandRequestHolder request = iter.next();
                    if (request != null) {
                        request.setErrorCode(exceptionCode);
                    }
                }
            }
            //the pending requests are removed by the waiting commands once they are woken up
            connectionMutex.notifyAll();
        }
    }

    /**
     * Closes each resource separately; a failure while closing one is logged and the others are
     * still closed. Nulling the fields makes ClientListener and pushCmd see the connection as
     * gone. isConnected is left unchanged.
     */
    private void cleanupConnection() {
        synchronized (connectionMutex) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ioe) {
                    CLog.exception(this, "closeConnection:socket", ioe);
                }
                socket = null;
            }
            if (ios != null) {
                try {
                    ios.close();
                } catch (IOException ioe) {
                    CLog.exception(this, "closeConnection:ios", ioe);
                }
                ios = null;
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException ioe) {
                    CLog.exception(this, "closeConnection:oos", ioe);
                }
                oos = null;
            }
        }
    }

    /**
     * Builds the shared factory from the trust managers and the configured protocol, with TLSv1.2
     * as the default. Any exception during setup makes it log the error and use the JVM default
     * factory instead. Either result is cached, so a failed setup is not retried on later
     * connections.
     */
    private static SSLSocketFactory getSSLSocketFactory() {
        // The labelled do-while(false) is a block that break E leaves early when a factory is
        // already cached.
        E:do {
            if (sslSocketFactory != null) {
                break E;
            }
            try {

                final TrustManager[] tms = getTrustManagers();

                String ssl_protocol = CSMClientConfig.get("csmclient.ssl_protocol", "TLSv1.2");
                SSLContext context = SSLContext.getInstance(ssl_protocol);

                // The null key managers mean no client certificate is offered; the null random
                // source means the default SecureRandom is used.
                context.init(null, tms, null);

                sslSocketFactory = context.getSocketFactory();
            }
            catch (Exception e) {
                CLog.exception("CSMClient", "getSSLSocketFactory()", e);
                sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
            }
        }
        while (false);
        return sslSocketFactory;
    }

    /**
     * The location is resolved in this order: system property, then client config, then
     * DEFAULT_TRUST_STORE. The store is loaded as JKS and turned into trust managers that check
     * the server certificate.
     */
    private static TrustManager[] getTrustManagers()
        throws IOException, GeneralSecurityException {

        String truststore = System.getProperty("communications.trustStore",
                                    CSMClientConfig.get("communications.trustStore",DEFAULT_TRUST_STORE));

        String password = CSMClientConfig.get("communications.trustStore.password", null);

        CLog.trace("CSMClient", "getTrustManagers()", new StringBuffer("Using trust store at location ").append(truststore).toString());

        String algorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory factory = TrustManagerFactory.getInstance(algorithm);

        File truststoreFile = new File( truststore);

        InputStream inStream = null;
        // When no file exists at that path, the name is looked up as a classpath resource.
        if (!truststoreFile.exists()) {
            String trustStoreAsResource = truststore;
            // Class.getResourceAsStream treats a name without a leading slash as relative to the
            // class's package. Prefixing "/" makes it absolute, so "etc/csmTrust.jks" is looked up
            // as "/etc/csmTrust.jks" from the classpath root.
            if (!truststore.startsWith("/")) {
                // need to make sure resource name starts with a slash
                trustStoreAsResource = "/" + truststore;
            }
            inStream = CSMClient.class.getResourceAsStream(trustStoreAsResource);
        } else {
            inStream = new FileInputStream(truststore);
        }

        KeyStore kstore = KeyStore.getInstance("jks");
        // With a null password, KeyStore.load reads the store without verifying its integrity; the
        // certificates are still loaded.
        if (password == null) {
            kstore.load(inStream, null);
        } else {
            kstore.load(inStream, password.toCharArray());
        }
        inStream.close();
        factory.init(kstore);

        return factory.getTrustManagers();
    }


    /**
     * Reads the flag under connectionMutex so a change made by shutdown() on another thread is
     * seen. Callers that already hold the lock can re-enter it.
     */
    private boolean isClientActive() {
        boolean isActive;
        synchronized (connectionMutex) {
            isActive = this.isActive;
        }
        return isActive;
    }

    /**
     * Called from the constructor and from run(), always in this order: open the socket, create
     * the streams, send authToken, read the accept parcel, mark connected, notify reconnect
     * listeners, start a listener thread, re-register stored event filters. Each stage throws its
     * own code: 0 for opening, 1 for sending, 2 or 3 for reading, 7 when the client was shut down
     * meanwhile.
     */
    private void establishConnection() throws CSMClientException {
        final String METHOD = "establishConnection()";

        // Looked up on every connection attempt, so each reconnect consults the setting again.
        final boolean enableSSL =
            CSMClientConfig.get("communications.enableSSL", true);
        try {
            if (enableSSL) {
                CLog.trace(this, "establishConnection()", "SSL enabled for client communication");
                socket = getSSLSocketFactory().createSocket(host, port);
                // The 30-second read timeout applies only on the SSL path, where the handshake
                // runs during the first writes. The finally block below restores an unlimited
                // timeout before the accept parcel is read.
                socket.setSoTimeout(30 * 1000);
            } else {
                CLog.trace(this, "establishConnection()",  "SSL disabled for client communication; communication will not be secure");
                socket = SocketFactory.getDefault().createSocket(host, port);
            }

            // The output stream is created and flushed before the input stream because the
            // ObjectInputStream constructor blocks until it reads the peer's stream header. If
            // both ends waited for a header first, neither would ever send one. Without the flush,
            // the buffered header would stay in the client.
            if (useBuffer) {
                oos = new ObjectOutputStream(new BufferedOutputStream(socket.getOutputStream()));
                //Flush so that the stream header is sent right away
                oos.flush();
            } else {
                oos = new ObjectOutputStream(socket.getOutputStream());
            }

            if (useBuffer) {
                ios = new VersionlessObjectInputStream(new BufferedInputStream(socket.getInputStream()));
            } else {
                ios = new VersionlessObjectInputStream(socket.getInputStream());
            }

        } catch (IOException e) {
            CLog.exception(this, "establishConnection()", e);
            throw new CSMClientException(0, e);
        }

        //hand shake
        //first handshake created by client
        try {
            // The auth parcel takes its number from the same counter as commands, so the first
            // command after a connection gets the next number.
            long requestNumber = nextRequestNumber();
            authToken.setRequestNumber(requestNumber);
            oos.writeObject(authToken);
            oos.flush();
            // reset() clears the stream's table of already-written objects, so later writes
            // serialize objects in full instead of as back-references.
            oos.reset();
        } catch (IOException e) {
            CLog.exception(this, "establishConnection()", e);
            throw new CSMClientException(1, e);
        } finally {
            //Reset the socket timeout back to infinite
            try {
                // Runs whether or not the write succeeded. A timeout of 0 blocks indefinitely,
                // which the listener thread needs because the server may stay quiet for long
                // periods between messages.
                socket.setSoTimeout(0);
            } catch (IOException ste) {
                CLog.exception(this, "establishConnection()", ste);
            }
        }

        //second handshake received as response
        try {
            // Exactly one object is read. A reply of any other class is only logged, and the
            // connection still goes ahead.
            Object received = ios.readObject();
            if (received instanceof ConnectionAcceptParcel) {
                CLog.trace(this, "establishConnection()", new StringBuffer("Received Connection Accepted Message: ").append("Client ID = ").append(((ConnectionAcceptParcel)received).getClientNumber()).toString());
            } else {
                CLog.trace(this, "establishConnection()", new StringBuffer("Object received was the wrong class: ").append(received.getClass().getName()).toString());
            }
        }catch (IOException ioe) {
            CLog.exception(this, "establishConnection()", ioe);
            throw new CSMClientException(2, ioe);
        }catch (ClassNotFoundException cnfe) {
            CLog.exception(this, "establishConnection()", cnfe);
            throw new CSMClientException(3, cnfe);
        }
        // The test and the set happen under the lock that shutdown() holds while clearing
        // isActive. If shutdown ran first, isConnected stays false and the attempt fails with code
        // 7.
        synchronized (connectionMutex) {
            if (isClientActive() == false) {
                throw new CSMClientException(7);
            }
            isConnected = true;
        }
        // Listeners run on every successful connection. While the constructor runs, the set is
        // still empty.
        throwReconnectEvent();

        // A new reader thread is created for each connection; the previous one ended when it
        // closed the old connection.
        clientListener = new Thread(new ClientListener());
        clientListener.start();
        // Each stored filter is sent again so the server resumes its events after a reconnect. The
        // table stays locked across every round trip, so until this finishes, addListener,
        // removeListener and event dispatch all block on their synchronized Hashtable calls.
        synchronized (eventListenerTable) {
            for (Iterator<String> iter = eventListenerTable.keySet().iterator(); iter.hasNext();) {
                String eventFilterKey = iter.next();
                if (eventFilterKey != null) {
                    //Parse out the type, and listenerKey-able part from the event filter
                    Class<? extends CSMEvent> eventType = CSMEvent.parseEventFilterType(eventFilterKey);
                    String addedFilter = CSMEvent.parseEventFilterAddedFilter(eventFilterKey);
                    // A key that cannot be parsed is skipped, and its listener stays in the table.
                    if (eventType == null) {
                        CLog.trace(this, "establishConnection()", new StringBuffer("Unable to get the event type for the event key ").append(eventFilterKey).toString());
                        continue;
                    }
                    EventRegistrationParcel regParcel = new EventRegistrationParcel(eventType, addedFilter, true);
                    // This must come after isConnected is set, since pushCmd rejects sends while
                    // disconnected. It must also come after the listener thread starts, because
                    // only that thread can complete the reply.
                    try {
                        //Add the registration handshake parcel to re-register the listeners
                        waitFor(pushCmd(regParcel), null);
                    }catch(CSMClientException ex) {
                        CLog.trace(this, "establishConnection()", new StringBuffer("Failure in re-adding the event filter for the event key ").append(eventFilterKey).toString());
                        // The first failure aborts the remaining re-registrations. In run() the
                        // exception leads to closeConnection with its type and another attempt
                        // after the reconnect pause. The cast is needed because fillInStackTrace
                        // returns Throwable; the call resets the trace to this point.
                        throw (CSMClientException) ex.fillInStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Iterating a Collections.synchronizedSet requires holding its lock. Each listener is
     * submitted as a Runnable to the single-thread executor.
     */
    private void throwReconnectEvent() {
        synchronized (reconnectListeners) {
            for (CSMClientReconnectListener listener : reconnectListeners) {
                reconnectExecutor.execute(listener);
            }
        }
    }

    @Override
    public boolean isConnEstablished() {
        boolean isConnected;
        synchronized (connectionMutex) {
            isConnected = this.isConnected;
        }
        return isConnected;
    }

    /**
     * True only while the client is both active and connected; the nested locks on connectionMutex
     * are re-entrant.
     */
    private final boolean isClientListenerRunning() {
        boolean running;
        synchronized (connectionMutex) {
            running = isClientActive() && isConnEstablished();
        }
        return running;
    }

    /**
     * This class is responsible for continually listening for communication from the server.
     * Events will be handled on separate threads and request responses will be given to the
     * object that is waiting for them.
     */
    private class ClientListener implements Runnable {
        /**
         * Takes the stream reference under connectionMutex but blocks in readObject outside it, so
         * pushCmd and closeConnection are never held up by a pending read. Each loop ends by
         * closing the connection with a code for the failure, which wakes run() to reconnect.
         */
        @Override
        public void run() {
            CLog.entry(this, "run", "Starting ClientListener");
            while (isClientListenerRunning()) {
                try {
                    ObjectInputStream in;
                    synchronized (connectionMutex) {
                        //Make sure the input stream has not been closed elsewhere
                        if (ios != null) {
                            in = ios;
                        } else {
                            //No input stream found
                            if (isConnEstablished() == false) {
                                //The connection is no longer established
                                CLog.entry(this, "run", "Input stream was found to be null and no longer connected");
                            } else {
                                //The connection is established but not the input or ouput streams
                                CLog.entry(this, "run", "Input stream was found to be null and still connected: ERROR");
                                // The stream is missing while the flag still says connected;
                                // closing with code 5 fails pending requests and wakes run().
                                closeConnection(5);
                            }
                            break;
                        }
                    }
                    CLog.trace(this, "run", "Waiting for new message from server...");
                    // Closing the socket from another thread, as cleanupConnection does, makes
                    // this read throw. The loop then ends through the IOException branch.
                    Object msg = in.readObject();
                    CLog.trace(this, "run", new StringBuffer("New message from server: ").append(msg).toString());
                    if (msg instanceof ResponseParcel) {
                        ResponseParcel rmc = (ResponseParcel) msg;
                        Long cmdIDLong = rmc.getRequestNumber();
                        CLog.trace(this, "run", rmc.toString());
                        CommandRequestHolder cmdRequest = requestTable.get(cmdIDLong);
                        // The holder is absent once waitFor has timed out and removed it. It is no
                        // longer waiting once it already holds a response or an error code. In
                        // both cases the reply is discarded.
                        if (cmdRequest == null || !cmdRequest.isCommandWaiting()) {
                            //No thread is waiting for this response any more
                            CLog.trace(this, "run", "ERROR: The client dropped an incoming ResponseParcel because it appears that the thread waiting to receive it timed out.");
                            continue;
                        }
                        // Stores the response and notifies the holder, which wakes the thread
                        // blocked in waitForResp.
                        cmdRequest.completeCommand(rmc);
                        CLog.trace(this, "run", new StringBuffer("Notified the response: ").append(rmc.toString()).toString());
                    } else if (msg instanceof CSMEvent) {
                        CSMEvent event = (CSMEvent) msg;
                        eventHandlingThreadPool.execute(new EventThrower(event));
                    } else {
                        // Null or unrecognised objects are logged, and the loop keeps reading.
                        CLog.trace(this, "run", new StringBuffer("Received a message but can't handle this type: ").append(msg == null ? "null" : (new StringBuffer(msg.getClass().toString()).append(": ").append(msg.toString())).toString()).toString());
                    }
                } catch (InvalidClassException ex) {
                    // Each failure branch below uses its own error code, which every waiting
                    // caller receives, and then ends this thread.
                    CLog.exception(this, "run:InvalidClassException", ex);
                    closeConnection(9);
                    break;
                } catch (OptionalDataException ex) {
                    CLog.exception(this, "run:OptionalDataException", ex);
                    CLog.trace(this, "run", new StringBuffer("OptionalDataException: eof=").append(ex.eof).append(", length=").append(ex.length).toString());
                    closeConnection(5);
                    break;
                } catch (IOException ioe) {
                    if (isClientActive()) CLog.exception(this, "run:IOException", ioe);
                    CLog.trace(this, "run:IOException",new StringBuffer("The connection is closed: ").append(ioe.getMessage()).toString());
                    closeConnection(8);
                    break;
                } catch (ClassNotFoundException cnfe) {
                    //An unknown message class does not affect the connection; keep listening
                    CLog.exception(this, "run:ClassNotFoundException", cnfe);
                } catch (Throwable ex) {
                    CLog.exception(this, "run:unknown", ex);
                    closeConnection(5);
                    break;
                }
            }
            CLog.trace(this, "run", "exiting client listener thread.");
        }
    }


    /**
     * Runs on a pool thread. Command status events are routed by request number through
     * listenerTable. Every other known type is routed by its filter string through
     * eventListenerTable, and the listener is cast to the interface that matches the event.
     * Example: a SessionInfoEvent whose filter maps to a SessionInfoListener reaches
     * sessionInfoChange. A listener of the wrong interface makes the cast throw, which the catch
     * below logs.
     */
    private void processCSMEvent(CSMEvent event) {
        CLog.trace(this, "processCSMEvent", event.toString());
        try {
            if (event instanceof CommandStatusEvent) {
                CommandStatusEvent cse = (CommandStatusEvent) event;
                Long id = cse.getCmdIDLong();
                CommandStatusListener csl = listenerTable.get(id);
                // A status event that arrives after waitFor has removed the listener is silently
                // dropped.
                if (csl != null) {
                    csl.commandStatusEvent(cse);
                }
            } else if (event instanceof SessionOverviewEvent) {
                SessionOverviewEvent soe = (SessionOverviewEvent) event;
                //The eventFilter is used as the key in the eventListenerTable
                SessionOverviewListener sol = (SessionOverviewListener) eventListenerTable.get(soe.getEventFilter());
                if (sol != null) {
                    sol.sessionOverviewChange(soe);
                }
            } else if(event instanceof SessionRPOAlertEvent) {
                SessionRPOAlertEvent srae = (SessionRPOAlertEvent) event;
                SessionRPOAlertListener sral = (SessionRPOAlertListener) eventListenerTable.get(srae.getEventFilter());
                if(sral != null) {
                    sral.sessionRPOAlertChange(srae);
                }
            } else if (event instanceof SessionInfoEvent) {
                SessionInfoEvent sie = (SessionInfoEvent) event;
                //The eventFilter is used as the key in the eventListenerTable
                SessionInfoListener l = (SessionInfoListener) eventListenerTable.get(sie.getEventFilter());
                if (l != null) {
                    l.sessionInfoChange(sie);
                }
            } else if (event instanceof DeviceBoxBulkEvent) {
                DeviceBoxBulkEvent de = (DeviceBoxBulkEvent) event;
                //The eventFilter is used as the key in the eventListenerTable
                DeviceStatusListener l = (DeviceStatusListener) eventListenerTable.get(de.getEventFilter());
                if (l != null) {
                    l.deviceStatusChange(de);
                }
            } else if (event instanceof ElementBulkEvent) {
                ElementBulkEvent ebe = (ElementBulkEvent) event;
                //The eventFilter is used as the key in the eventListenerTable
                ElementStatusListener l = (ElementStatusListener) eventListenerTable.get(ebe.getEventFilter());
                if (l != null) {
                    l.elementStatusChange(ebe);
                }
            } else if (event instanceof HaOverviewEvent) {
                HaOverviewEvent de = (HaOverviewEvent) event;
                HAOverviewListener l = (HAOverviewListener) eventListenerTable.get(de.getEventFilter());
                if (l != null) {
                    l.haOverviewChange(de);
                }
            } else if (event instanceof AccessControlListEvent) {
                AccessControlListEvent aclce = (AccessControlListEvent) event;
                AccessControlListListener l = (AccessControlListListener) eventListenerTable.get(aclce.getEventFilter());
                if (l != null) {
                    l.accessControlListChanged(aclce);
                }
            } else if (event instanceof LogEvent) {
                LogEvent logEvent = (LogEvent) event;
                LogEventListener l = (LogEventListener) eventListenerTable.get(logEvent.getEventFilter());
                if (l != null) {
                    l.logMessageAdded(logEvent);
                }
			} else if (event instanceof ElementCatalogPopulationEvent) {
				ElementCatalogPopulationEvent ecpEvent = (ElementCatalogPopulationEvent) event;
				ElementCatalogPopulationListener l = (ElementCatalogPopulationListener) eventListenerTable.get(ecpEvent.getEventFilter());
				if (l != null) {
					l.elementCatalogPopulationComplete(ecpEvent);
				}
			}else if (event instanceof ConnectionStatusEvent) {
                ConnectionStatusEvent connStatusEvent = (ConnectionStatusEvent) event;
                //Get the connection status listener
                ConnectionStatusListener l = (ConnectionStatusListener) eventListenerTable.get(connStatusEvent.getEventFilter());
                if(l != null) {
                    // One listener handles both kinds; the event's flag chooses between removal
                    // and add or status change.
                    if(connStatusEvent.getIsConnectionRemoveEvent()) {
                        l.connectionRemoved(connStatusEvent);
                    } else {
                        //This is a add or connection status change event
                        l.statusEvent(connStatusEvent);
                    }
                }
            } else if(event instanceof PSTCopierStatusChangeEvent) {
                PSTCopierStatusChangeEvent pstCopierEvent = (PSTCopierStatusChangeEvent) event;
                PSTCopierStatusChangeListener pstCopierListner = (PSTCopierStatusChangeListener) eventListenerTable.get(pstCopierEvent.getEventFilter());
                if (pstCopierListner != null) {
                    pstCopierListner.pstCopierStatusChanged(pstCopierEvent);
                }
                
            }
            else {
                CLog.trace(this, "processCSMEvent", new StringBuffer("ERROR: Can't do anything with this CSMEvent: ").append(event.getClass().toString()).append(": ").append(event.toString()).toString());
            }
        } catch (Throwable t) { //Catch exceptions from user code so that the CSM client is not adversely affected
            CLog.trace(this, "processCSMEvent", "Exception processing " + event.toString());
            CLog.trace(this, "processCSMEvent", t.getMessage());
            CLog.trace(this, "processCSMEvent",	"WARNING: The above exception probably indicates an unhandled exception in code using this API!!!");
            CLog.forceException(this, "processCSMEvent", t);
        }
    }


//====================Command Sending====================//
    protected CmdResult syncCmd(CommandParcel cmd) throws CSMClientException {
        try {
            return waitFor( CmdResult.class, pushCmd(cmd), null);
        } catch (InvocationTargetException ite) {
            // should not happen as waitFor( CmdResult.class, pushCmd(cmd), null)
            // will never wrap result as a throwable...
            throw new CSMClientException(5, ite);
        }
    }

    /**
     * The result must be assignable to responseType, or be a WrapperResult whose contents are
     * returned. Example: a reply wrapping "abc" for String.class returns "abc". A reply wrapping
     * an IOException throws InvocationTargetException with that IOException as its cause.
     */
    protected <T extends Serializable> T syncCmd(Class<T> responseType, CommandParcel cmd) 
                                                            throws CSMClientException,
                                                            InvocationTargetException {
        return waitFor(responseType, pushCmd(cmd), null);
    }
	
    /**
     * Same as the generic syncCmd, but a wrapped throwable becomes CSMClientException(5) with the
     * InvocationTargetException as its cause. responseType has no Serializable bound here.
     */
    protected <T> T syncCmdNoException(Class<T> responseType, CommandParcel cmd)
                                                    throws CSMClientException {
        try {
            return waitFor( responseType, pushCmd(cmd), null);
        } catch (InvocationTargetException ite) {
            throw new CSMClientException(5, ite);
        }
    }


    /**
     * Status events for this command reach the listener through listenerTable for as long as the
     * call waits.
     */
    protected CmdResult syncCmd(CommandParcel cmd, CommandStatusListener cmdStatusListener) throws CSMClientException {
        return waitFor( pushCmd(cmd, cmdStatusListener), cmdStatusListener);
    }

    protected <T extends Serializable> T syncCmd( Class<T> responseType, 
                                                  CommandParcel cmd, 
                                                  CommandStatusListener cmdStatusListener) 
                                                            throws CSMClientException,
                                                            InvocationTargetException {
        return waitFor( responseType, pushCmd(cmd, cmdStatusListener), cmdStatusListener);
    }

    private long pushCmd(BaseParcel cmd) throws CSMClientException {
        return pushCmd(cmd, null);
    }

    /** The status listener is registered before the parcel is sent, so no early status event is lost. */
    private synchronized long pushCmd(BaseParcel cmd, CommandStatusListener cmdStatusListener) throws CSMClientException {
        // This early check fails with code 6 before any request number is used.
        if (!isConnEstablished()) {
            throw new CSMClientException(6);
        }
        long requestNumber = nextRequestNumber();
        cmd.setRequestNumber(requestNumber);
        requestTable.put(new Long(requestNumber),new CommandRequestHolder(requestNumber));
        if (cmdStatusListener != null) {
            listenerTable.put(requestNumber, cmdStatusListener);
        }
        try {
            CLog.trace(this, "pushCmd", new StringBuffer("Command: ").append(requestNumber).append("-").append(cmd.getTraceInfo()).toString());
            // The connection may have dropped after the first check. If the stream is gone, both
            // table entries are undone so nothing stays pending.
            synchronized (connectionMutex) {
                if (oos == null) {
                    requestTable.remove(new Long(requestNumber));
                    listenerTable.remove(requestNumber);
                    if (!isConnEstablished()) {
                        CLog.trace(this, "pushCmd", new StringBuffer("The connection went down after the initial check before sending: ").append(requestNumber).append(": ").append(cmd.getTraceInfo()).toString());
                        throw new CSMClientException(6);
                    } else {
                        CLog.trace(this, "pushCmd", new StringBuffer("The output stream was null and the connection is established: ").append(requestNumber).append(": ").append(cmd.getTraceInfo()).toString());
                        throw new CSMClientException(5);
                    }
                }
                synchronized (oos) {
                    oos.writeObject(cmd);

                    try {
                        // A failed flush is only logged. The command stays pending until a reply,
                        // a timeout or closeConnection ends the wait.
                        oos.flush();
                    } catch (IOException ioe) {
                        CLog.trace(this, "pushCmd:flush()", new StringBuffer().append(requestNumber).append("-").append("Unable to flush ObjectOutputStream.").toString());
                        CLog.exception(this, "pushCmd:flush():" + requestNumber, ioe);
                    }
                    try {
                        // Without reset, the stream would keep every written command in its handle
                        // table, and a later write of the same object would send only a
                        // back-reference, not its current state.
                        oos.reset();
                    } catch (IOException ioe) {
                        CLog.trace(this, "pushCmd:reset()", new StringBuffer().append(requestNumber).append("-").append("Unable to reset ObjectOutputStream.").toString());
                    }
                }
            }
            return requestNumber;
        } catch (IOException ioe) {
            // When the write itself fails, the entries are undone, the connection is closed, which
            // fails all other pending requests with code 8, and the caller gets code 6.
            CLog.exception(this, "pushCmd: " + requestNumber, ioe);
            requestTable.remove(new Long(requestNumber));
            listenerTable.remove(requestNumber);
            closeConnection(8);
            throw new CSMClientException(6, ioe);
        }
    }
    private CmdResult waitFor(long cmdID, CommandStatusListener cmdStatusListener) 
                                                            throws CSMClientException {
        try {
            return waitFor( CmdResult.class, cmdID, cmdStatusListener);
        } catch (InvocationTargetException ite) {
            // should not happen - see comment in
            // CmdResult syncCmd(CommandParcel cmd)
            throw new CSMClientException(5, ite);
        }
    }

    /**
     * Blocks until the holder gets a response or an error, or the deadline passes, and then
     * removes its table entries. The result comes back as null, as the requested type, or
     * unwrapped from a WrapperResult.
     */
    private <T> T waitFor(Class<T> returnType, long cmdID, CommandStatusListener cmdStatusListener) 
                          throws CSMClientException, InvocationTargetException {
        CommandRequestHolder cmdRequest;
        Long cmdIDLong = cmdID;

        if (cmdStatusListener != null) {
            //Add the command status listener to the list
            listenerTable.put(cmdIDLong, cmdStatusListener);
        }
        synchronized (requestTable) {
            cmdRequest = requestTable.get(cmdIDLong);
            // A missing holder means the request is no longer tracked; the caller gets code 5.
            if (cmdRequest == null) {
                //The request is no longer pending
                requestTable.remove(cmdIDLong);
                listenerTable.remove(cmdIDLong);
                throw new CSMClientException(5);
            }
        }

        //Wait for thread time to be reached and the command is no longer waiting.
        //If the command is no longer waiting, then the command should still be processed
        long finishTime = System.currentTimeMillis() + timeoutValueMs;

        while (cmdRequest.isCommandWaiting()) {
            long waitTime = finishTime - System.currentTimeMillis();
            if (waitTime > 0) {
                // Returns on a response, an error, the timeout or a spurious wakeup; the loop
                // condition re-checks the state each time.
                cmdRequest.waitForResp(waitTime);
            } else if (cmdRequest.isCommandWaiting()) {
                CLog.trace(this, "waitFor", new StringBuffer("Command timeout for request ID ").append(cmdIDLong).toString());
                requestTable.remove(cmdIDLong);
                listenerTable.remove(cmdIDLong);
                throw new CSMClientException(4);
            }
        }

        //Remove command status listener to free up resources
        if (cmdStatusListener != null)
            listenerTable.remove(cmdIDLong);
        //Remove the request to free up resources
        requestTable.remove(cmdIDLong);

        CLog.trace(this, "waitFor", new StringBuffer("Command completed for ID ").append(cmdIDLong).append(": runtime=").append((System.currentTimeMillis() - cmdRequest.startTime)).toString());
        //Determine if the command succeeded
        if (cmdRequest.isCommandWaiting()) {
            //Waiting timed out and the request was never processed
            CLog.trace(this, "waitFor", new StringBuffer("Command timeout for request ID ").append(cmdIDLong).toString());
            throw new CSMClientException(4);
        }
        // The error code comes from closeConnection, so the caller sees the same code the
        // connection was closed with.
        if (cmdRequest.hadError()) {
            CSMClientException error = new CSMClientException(cmdRequest.getErrorCode());
            CLog.trace(this, "waitFor", new StringBuffer("An error occured for the request ID ").append(cmdIDLong).append(": ").append(error.getMessage()).toString());
            throw error;
        }

        CmdResult result = cmdRequest.getResponse().getCmdResult();
        // A null result is returned as null, whatever the requested type.
        if (result == null) {
            return null;
        } else if (result instanceof WrapperResult
                    && !returnType.isAssignableFrom(result.getClass())) {
            Serializable s = ((WrapperResult) result).getWrappedObject();

            // If the requested type is itself a Throwable type, a wrapped throwable is returned,
            // not thrown. The cast to T is unchecked under erasure, so a wrapped object of another
            // type surfaces as a ClassCastException only where the caller uses the value.
            if(s instanceof Throwable && !(Throwable.class.isAssignableFrom(returnType))) {
                // operation threw exception
                throw new InvocationTargetException((Throwable)s);
            } else {
                // no exception thrown by operation
                return (T) s;
            }
        } else if (! returnType.isAssignableFrom(result.getClass())) {
            // unexpected object types have been returned
            ClassCastException cce = new ClassCastException("Unexpected return type!"
                                                            + " Received: " + result.getClass()
                                                            + ", Expected: " + returnType);
            CLog.error(this, "waitFor", cce.getMessage());
            // A result that is neither the requested type nor a wrapper gives code 5, with the
            // ClassCastException as its cause.
            throw new CSMClientException(5, cce);
        } else
            return (T) result;
    }

    /**
     * At Long.MAX_VALUE the counter is set to Long.MIN_VALUE and then incremented, so the number
     * after MAX_VALUE is MIN_VALUE + 1.
     */
    private long nextRequestNumber() {
        synchronized (requestNumberMutex) {
            if (requestNumber >= Long.MAX_VALUE) {
                //Reset the request number value
                requestNumber = Long.MIN_VALUE;
            }
            return ++requestNumber;
        }
    }

    /**
     * Keyed by buildEventFilterKey(type, filter), with one listener per key: adding a second
     * listener for the same type and filter replaces the first. Read by processCSMEvent and
     * replayed to the server by establishConnection.
     */
    private final Hashtable<String, CSMListener> eventListenerTable = new Hashtable<String, CSMListener>();

    protected void addListener(Class<? extends CSMEvent> eventType, String addedFilter, CSMListener listener) throws CSMClientException {
        CLog.entry(this, "addListener", new StringBuffer("Adding a listener of class ").append(eventType).toString());

        String key = CSMEvent.buildEventFilterKey(eventType, addedFilter);

        // Stored before the server is asked, so an event sent right after registration finds its
        // listener.
        eventListenerTable.put(key, listener);

        EventRegistrationParcel regParcel = new EventRegistrationParcel(eventType, addedFilter, true);
        try {
            waitFor(pushCmd(regParcel), null);
        }catch(CSMClientException ex) {
            //Remove the listener as the waitFor threw an exception
            eventListenerTable.remove(CSMEvent.buildEventFilterKey(eventType, addedFilter));
            throw (CSMClientException) ex.fillInStackTrace();
        }
    }

    protected void removeListener(Class<? extends CSMEvent> eventType, String addedFilter, CSMListener listener) throws CSMClientException {
        CLog.entry(this, "removeListener", new StringBuffer("Removing listener for type ").append(eventType.getName()).toString());

        // Removed locally before the server call, so events that arrive before the server
        // acknowledges are dropped. If the call fails, the exception propagates and the listener
        // stays removed.
        eventListenerTable.remove(CSMEvent.buildEventFilterKey(eventType, addedFilter));

        EventRegistrationParcel regParcel = new EventRegistrationParcel(eventType, addedFilter, false);
        waitFor(pushCmd(regParcel), null);
    }

    /**
     * Per-request monitor with three states: waiting (no response, no error), completed (response
     * set) and failed (error code set). waitFor blocks on it, and ClientListener and
     * closeConnection wake it. All state methods are synchronized on the holder.
     */
    private class CommandRequestHolder {
        /**
         * Sentinel meaning no error; any other value makes hadError true.
         */
        public static final int ERROR_CODE_NONE = -7777777;
        /**
         * Used only to trace the round-trip runtime in waitFor.
         */
        private final long startTime;
        private final long cmdID;
        private ResponseParcel response = null;
        private int errorCode = ERROR_CODE_NONE;

        CommandRequestHolder(long cmdID) {
            startTime = System.currentTimeMillis();
            this.cmdID = cmdID;
        }
        public synchronized boolean isCommandWaiting() {
            return response == null && !hadError();
        }
        /**
         * Clears any stored response, so a failure takes precedence, and wakes every waiter.
         */
        public synchronized void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            response = null;
            notifyAll();
        }
        public synchronized boolean hadError() {
            return errorCode != ERROR_CODE_NONE;
        }
        public synchronized int getErrorCode() {
            return errorCode;
        }

        /**
         * A null response is ignored and returns false. Otherwise any earlier error is cleared, so
         * a response makes the request count as completed.
         */
        public synchronized boolean completeCommand(ResponseParcel response) {
            if (response != null) {
                errorCode = ERROR_CODE_NONE;
                this.response = response;
                notifyAll();
                return true;
            } else {
                return false;
            }
        }
        /**
         * Waits for a response or an error.
         * @param waitTimeMs   Time to wait for response before returning.
         * @return   Returns whether or not the command is no longer waiting.
         */
        public synchronized boolean waitForResp(long waitTimeMs) {
            // The waiting state is checked under the same lock that wait() releases, so a notify
            // sent before the wait starts cannot be missed. An interrupt is logged and swallowed,
            // and the caller's loop decides whether to wait again.
            if (waitTimeMs > 0) {
                if (isCommandWaiting()) {
                    try {
                        wait(waitTimeMs);
                    } catch (InterruptedException ex) {
                        CLog.exception(this, "waitForResp", ex);
                    }
                }
            }
            return !isCommandWaiting();
        }
        public synchronized ResponseParcel getResponse() {
            return response;
        }
        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CommandRequestHolder)) {
                return false;
            }
            CommandRequestHolder other = (CommandRequestHolder) obj;
            return (this.cmdID == other.cmdID);
        }
        @Override
        public int hashCode() {
            return (new Long(cmdID)).hashCode();
        }
        @Override
        public String toString() {
            return (new Long(cmdID)).toString();
        }
    }

    /**
     * Adapts one event to a Runnable so it can be dispatched to eventHandlingThreadPool.
     */
    private class EventThrower implements Runnable {
        private final CSMEvent event;

        private EventThrower(final CSMEvent event) {
            this.event = event;
        }
        @Override
        public void run() {
            processCSMEvent(event);
        }
    }
    /**
     * isActive is cleared in the same locked section that calls closeConnection. When run() wakes
     * it therefore sees the client inactive and exits, and the listener's blocked read fails on
     * the closed socket. Pending requests fail with code 7. After shutdown() both executors reject
     * new tasks, and tasks already submitted still run.
     */
    @Override
    public void shutdown() {
        synchronized (connectionMutex) {
            isActive = false;
            closeConnection(7);
        }
        eventHandlingThreadPool.shutdown();
        reconnectExecutor.shutdown();
        CLog.trace(this, "shutdown", "Client has been shutdown");
    }

    @Override
    public AuthenticationResult authenticateUser(String username, String password) throws CSMClientException {
        CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "authenticate",
                new CommandParameter(AuthenticationParcel.class, new AuthenticationParcel(username, password)));
        return (AuthenticationResult) syncCmd(cmd);
    }

    @Override
    public AuthenticationResult authenticateUser(String token) throws CSMClientException {
        CommandParcel cmd = new CommandParcel(UserMgrInterface.class, "authenticate",
                new CommandParameter(AuthenticationParcel.class, new AuthenticationParcel(token)));
        return (AuthenticationResult) syncCmd(cmd);
    }

    @Override
    public SystemStatus getSystemStatus() throws CSMClientException {
        // A cast that does not match the server's reply throws ClassCastException here.
        CommandParcel cmd = new CommandParcel(SystemStatusInterface.class, "getSystemStatus");
        return (SystemStatus) syncCmd(cmd);
    }

    /**
     * Duplicate adds are ignored by the Set, so each listener is submitted at most once per
     * successful connection.
     */
    private final Set<CSMClientReconnectListener> reconnectListeners = Collections.synchronizedSet(new HashSet<CSMClientReconnectListener>());
    @Override
    public void addReconnectListener(CSMClientReconnectListener listener) {
        reconnectListeners.add(listener);
    }

    @Override
    public void removeReconnectListener(CSMClientReconnectListener listener) {
        reconnectListeners.remove(listener);
    }

    /**
     * This method is responsible for keeping the client alive.
     * If the connection fails or drops then it will attempt to re-establish it.
     * All other logic is done in other methods.
     */
    @Override
    public void run() {
        CLog.trace(this, "run()", "CSM client is running...");
        while (isClientActive()) {
            if (!isConnEstablished()) {
                try {
                    establishConnection();
                } catch (CSMClientException ex) {
                    CLog.exception(this, "run()", ex);
                    // closeConnection is given the exception's type as its code; for a failure
                    // during the handshake, isConnected is still false, so only the socket and
                    // streams are closed.
                    closeConnection(ex.getType());
                } catch (Throwable ex) {
                    CLog.exception(this, "run()", ex);
                    closeConnection(5);
                }
            }

            // The state check and the wait share the lock that closeConnection holds when it
            // notifies, so a notification cannot slip in between them and be lost.
            synchronized (connectionMutex) {
                if (isConnEstablished() && isClientActive()) {
                    try {
                        connectionMutex.wait();
                    } catch (InterruptedException ex) {
                        CLog.exception(this, "run()", ex);
                    }
                } else if (isClientActive()) {
                    try {
                        connectionMutex.wait(DEFAULT_RECONNECTION_WAIT_MS);
                    } catch (InterruptedException ex) {
                        CLog.exception(this, "run()", ex);
                    }
                }
            }
        }
        CLog.trace(this, "run()", "CSM client is no longer running");
    }

    /**
     * Each getter returns the single instance built in the constructor.
     */
    @Override
    public SessionMgrInterface getSessionMgr() {
        return rmClient;
    }

    @Override
    public ConnectionService getConnectionService() {
        return connectionService;
    }

    @Override
    public ECMgrInterface getECMgr() {
        return ecClient;
    }

    @Override
    public ESSMgrInterface getESSMgr() {
        return essClient;
    }

    @Override
    public HAMgrInterface getHAMgr() {
        return haClient;
    }

    @Override
    public PSTCopierMgrInterface getPSTCopierMgr() {
        return pstCopierClient;
    }
    
    @Override
    public SVCMgrInterface getSVCMgr() {
        return svcClient;
    }

    @Override
    public SnmpAgentMgrInterface getSnmpMgr() {
        return snmpClient;
    }

    @Override
    public EmailManagerInterface getEmailMgr() {
        return emailClient;
    }

    @Override
    public UserMgrInterface getUserMgr() {
        return userClient;
    }

    @Override
    public XIVMgrInterface getXIVMgr() {
        return xivClient;
    }

	 @Override
    public SystemMgrInterface getSystemMgr() {
        return systemClient;
    }
	 
    @Override
    public void setTimeout( int seconds){
        // Computed in long arithmetic, so large second counts do not overflow int. Only waits that
        // start afterwards use it. A value of 0 or less makes each later call fail with code 4
        // unless its reply has already arrived.
        this.timeoutValueMs = seconds * 1000L;
    }

    @Override
    public TopologyManagerInterface getTopologyMgr() {
        return topologyManager;
    }

}
