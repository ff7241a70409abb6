/*
 * Delegating client: each constructor packs its argument types and values into arrays, and
 * getImplementation loads the class named by the com.ibm.replication.client system property (or
 * the csm ReplicationClientImpl by default), finds its public constructor with exactly those
 * parameter types and instantiates it. Every IReplicationClient method then forwards to that
 * stored instance. Reflection failures surface as ConfigurationError, while an exception thrown by
 * the implementation's own constructor surfaces as a ClientException. With no implementation,
 * disconnect and checkConnection throw ConfigurationError and the three getters return null.
 */
package com.ibm.replication;

import com.ibm.csm.client.CSMClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.security.cert.Certificate;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The ReplicationClient is the client-side model for interacting with the replication server.
 * <p>
 * Every call is delegated to an implementation which is created reflectively from the class named
 * by the property com.ibm.replication.client. The default is set below.
 */
public class ReplicationClient implements IReplicationClient {
    
    final static String COPYRIGHT = Copyright.COPYRIGHT;
    
    /**
     * Assigned once in each constructor from getImplementation.
     */
    private final IReplicationClient implementation;
    /**
     * Read afresh by each getImplementation call, so a changed value only affects clients
     * constructed afterwards.
     */
    private static final String IMPL_PROPERTY = "com.ibm.replication."+"client";
    private static final String DEFAULT_IMPL = "com.ibm.replication.csm.ReplicationClientImpl";

    /**
     * Trace records from entering, exiting and throwing are logged at FINER level, so they appear
     * only when this logger allows FINER.
     */
    private static final Logger logger = Logger.getLogger("com.ibm.replication"); 
    private static final String loggingClassName = ReplicationClient.class.getName();
    
    /**
     * Constructs a ReplicationClient, using default port 5110 when connecting.
     * @param hostname of ReplicationServer
     * @param auth
     * @throws ClientException
     */
    @SuppressWarnings("unchecked")
    public ReplicationClient(String hostname, PasswordAuthentication auth) throws ClientException {
        // Class.getConstructor matches these declared types exactly, so the implementing class
        // needs a public (String, PasswordAuthentication) constructor; a constructor taking a
        // subtype or supertype would not match and gives ConfigurationError.
        Class[] types = {String.class,PasswordAuthentication.class};
        Object[] args = {hostname, auth};
        
        this.implementation = getImplementation(types,args);

    }
    
    /**
     * Constructs a ReplicationClient, with specific port when connecting.
     * @param serverAddress
     * @param auth
     * @throws ClientException
     */
    @SuppressWarnings("unchecked")
    public ReplicationClient(InetSocketAddress serverAddress, PasswordAuthentication auth) throws ClientException{
        Class[] types = {InetSocketAddress.class,PasswordAuthentication.class};
        Object[] args = {serverAddress, auth};
        
        this.implementation = getImplementation(types,args);
    }

    /**
     * Constructs a ReplicationClient, with specific port when connecting and using a certificate.
     * @param serverAddress
     * @param certificate
     * @throws ClientException
     */
    @SuppressWarnings("unchecked")
    public ReplicationClient(InetSocketAddress serverAddress, Certificate certificate) throws ClientException{
        Class[] types = {InetSocketAddress.class,Certificate.class};
        Object[] args = {serverAddress, certificate};
        
        this.implementation = getImplementation(types,args);
    }
    
    /**
     * Example: with the property unset, Class.forName loads DEFAULT_IMPL,
     * getConstructor(InetSocketAddress, Certificate) finds the certificate constructor, and
     * newInstance passes the args in array order, which must line up with ctorTypes.
     */
    @SuppressWarnings("unchecked")
    private final IReplicationClient getImplementation(Class[] ctorTypes, Object[] ctorArgs) throws ClientException{
        logger.entering(loggingClassName, "getImplementation",ctorArgs);
        String implementingClass = System.getProperty(IMPL_PROPERTY, 
                                                      DEFAULT_IMPL);
        logger.logp(Level.FINE, loggingClassName,"getImplementation", 
                    "Attempting to locate class: "+implementingClass);
        try {
            Class impl = Class.forName(implementingClass);
            Constructor ctor = impl.getConstructor(ctorTypes);
            return (IReplicationClient)ctor.newInstance(ctorArgs); 
        } catch (ClassNotFoundException cnfe) {
            logger.throwing(loggingClassName, "getImplementation",cnfe);
            throw new ConfigurationError(cnfe); 
        } catch (NoSuchMethodException nsme){
            logger.throwing(loggingClassName, "getImplementation",nsme);
            throw new ConfigurationError(nsme);
        } catch (IllegalAccessException iae){
            logger.throwing(loggingClassName, "getImplementation",iae);
            throw new ConfigurationError(iae);
        } catch (InstantiationException ie){
            logger.throwing(loggingClassName, "getImplementation",ie);
            throw new ConfigurationError(ie);
        } catch (InvocationTargetException ite){
            logger.throwing(loggingClassName, "getImplementation",ite);
            if (ite.getCause()!=null){
                ClientException cex = new ClientException(ite.getCause());
                throw cex;
            } else {
                throw new ConfigurationError(ite);
            }
        } finally {
            // Runs on success and on every exception path, so each entering record gets a matching
            // exiting record.
            logger.exiting(loggingClassName, "getImplementation");
        }
    }
    
    /**
     * Disconnects the client from the replication server.
     */
    public void disconnect(){
        logger.entering(loggingClassName,"disconnect()");
            
        if (this.implementation != null) {
            this.implementation.disconnect();
            logger.exiting(loggingClassName,"disconnect()");
        } else {
            throw new ConfigurationError("The configuration is not valid because the implementation reference is null.");
        }
        
    }

    /* (non-Javadoc)
     * @see com.ibm.replication.IReplicationClient#getStorageSystemService()
     */
    public StorageSystemService getStorageSystemService() {
        // Unlike disconnect and checkConnection, the getters report a missing implementation by
        // returning null rather than throwing.
        if (this.implementation!=null){
            return this.implementation.getStorageSystemService();
        } else {
            return null;
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.replication.IReplicationClient#getSessionService()
     */
    public SessionService getSessionService() {
        if (this.implementation!=null){
            return this.implementation.getSessionService();
        } else {
            return null;
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.replication.IReplicationClient#getCSMClient()
     */
    public CSMClient getCSMClient() {
        if (this.implementation!=null){
            return this.implementation.getCSMClient();
        } else {
            return null;
        }
        
    }

    /* (non-Javadoc)
     * @see com.ibm.replication.IReplicationClient#checkConnection()
     */
    public void checkConnection() throws ClientException {
        logger.entering(loggingClassName, "checkConnection()");
        if(implementation!=null){
            // Exceptions from the implementation propagate without the exiting log record below.
            implementation.checkConnection();
        }else{
            logger.exiting(loggingClassName, "checkConnection()", "implementation is null!");
            throw new ConfigurationError("The configuration is not valid because the implementation reference is null.");
        }
        logger.exiting(loggingClassName, "checkConnection()");
    }

}
