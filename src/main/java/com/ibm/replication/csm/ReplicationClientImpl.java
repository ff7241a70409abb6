package com.ibm.replication.csm;

import com.ibm.csm.client.CLog;
import com.ibm.csm.client.CSMClient;
import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.communication.AuthenticationParcel;
import com.ibm.replication.ClientException;
import com.ibm.replication.IReplicationClient;
import com.ibm.replication.SessionService;
import com.ibm.replication.StorageSystemService;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.security.cert.Certificate;

/**
 * The client is the client-side model for interacting with the replication server.
 * <p>
 * The connecting constructors create a connection to the replication server through a CSMClient.
 * The client should be disconnected explicitly when it is no longer needed.
 */
public class ReplicationClientImpl implements IReplicationClient {
    private InetSocketAddress serverAddress = null;
    private StorageSystemService storageSystemService;
    private SessionService sessionService;
    private AuthenticationParcel authParcel = null;
    CSMClient csmclient = null;
    
    /**
     * Constructs a ReplicationClientImpl, using default port 5110 when connecting.
     * and connects to communication (C/S) module.
     * @param hostname of ReplicationServer
     * @param auth
     * @throws ClientException
     */
    public ReplicationClientImpl(String hostname, PasswordAuthentication auth) throws ClientException{
        // Without a port the default 5110 is used; the address is left unresolved and the password
        // is copied from its char array into a String.
        this(InetSocketAddress.createUnresolved(hostname,5110),new AuthenticationParcel(auth.getUserName(), new String(auth.getPassword())));
    }
    
    /**
     * Constructs a ReplicationClientImpl, with specific port when connecting and 
     * connects to communication (C/S) module.
     * @param serverAddress
     * @param auth
     * @throws ClientException
     */
    public ReplicationClientImpl(InetSocketAddress serverAddress, PasswordAuthentication auth) throws ClientException{
        this(serverAddress, new AuthenticationParcel(auth.getUserName(), new String(auth.getPassword())));
    }
    
    /**
     * Constructs a ReplicationClientImpl, with specific port when connecting and using a certificate
     * and connects to communication (C/S) module.
     * @param serverAddress
     * @param certificate
     * @throws ClientException
     */
    public ReplicationClientImpl(InetSocketAddress serverAddress, Certificate certificate) throws ClientException{
        // Certificate login takes the same path as password login; only the parcel differs.
        this(serverAddress, new AuthenticationParcel(certificate));
    }
    
    /**
     * Constructs a ReplicationClientImpl, with given host details and parcel
     * and connects to communication (C/S) module.
     * @param serverAddress
     * @param auth
     * @throws ClientException
     */
    private ReplicationClientImpl(InetSocketAddress serverAddress, AuthenticationParcel auth) throws ClientException{
        authParcel = auth;
        this.serverAddress = serverAddress;
        // Connects during construction, so a failure makes the constructor throw and no
        // unconnected instance is returned.
        connect();
        
    }
   
    
    /*
     * Wraps an already existing CSMClient without connecting.
     */
    public ReplicationClientImpl(CSMClient client){
        // Does not connect; csmclient may be null, which later makes checkConnection() throw and
        // leaves the session service without a manager.
        csmclient = client;
    }
    
    
    /**
     * Connects to communication (C/S) module.
     * @throws ClientException
     */
    private void connect() throws ClientException {
        CLog.entry(this, "connect()");
        
        try {
            // getHostName() on an unresolved address returns the name as given, so resolution
            // happens in CSMClient.
            csmclient = new CSMClient(this.serverAddress.getHostName(), this.serverAddress.getPort(), authParcel);
        } catch (CSMClientException clientException) {
        	CLog.exception(this, "connect()",clientException);
            // Wrapping gives callers the generic key, with the client error kept as the cause.
            throw new ClientException(clientException);
        }
        CLog.exit(this, "connect()");
    }
    
    /**
     * Disconnects the client from the replication server.
     */
    public void disconnect() {
        CLog.entry(this, "disconnect()");
        // Disconnecting without a client is a no-op rather than an error.
        if (csmclient==null){
            CLog.exit(this, "disconnect()", "client is null");
            return;
        }
        try {
            // Shutdown failures are logged and swallowed so disconnect never throws.
            csmclient.shutdown();
        } catch (Throwable t) {
            CLog.exception(this, "disconnect()", t);
        }
        CLog.exit(this, "disconnect()");
    }

    /* (non-Javadoc)
     * @see com.ibm.replication.IReplicationClient#getStorageSystemService()
     */
    public synchronized StorageSystemService getStorageSystemService() {
        // Created lazily once and reused; the lock stops two threads from creating separate
        // services.
        if(this.storageSystemService == null){
            this.storageSystemService = new StorageSystemServiceImpl(this);
        }
        return this.storageSystemService;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.replication.IReplicationClient#getSessionService()
     */
    public synchronized SessionService getSessionService(){
        if(this.sessionService ==null){
            this.sessionService = new SessionServiceImpl(this);
        }
        return this.sessionService;
    }

    /**
     * Gives access to the underlying CSMClient.
     * @return CSMClient
     */
    public CSMClient getCSMClient() { 
        return csmclient;
    }
    
    
    /**
     * This function will check whether csmclient is connected or not.
     * @throws ClientException
     */
    public void checkConnection() throws ClientException{
        CLog.entry(this, "checkConnection()");
        if(csmclient==null){
            CLog.exit(this, "checkConnection()", "csmclient reference is null, throwing Exception");
            // A missing client and a lost connection both report the same key.
            throw new ClientException("IWNR0099E");
        }
        if(!csmclient.isConnEstablished()){
            CLog.exit(this, "checkConnection()", "csmclient is not connected, throwing Exception");
            throw new ClientException("IWNR0099E");
        }
        CLog.exit(this, "checkConnection()");
    }
}
