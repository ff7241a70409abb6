package com.ibm.replication;

import com.ibm.csm.client.CSMClient;

/**
 * The common contract implemented by both the reflective wrapper and the client implementation it
 * creates.
 */
public interface IReplicationClient {    
    public void disconnect();
    
    public StorageSystemService getStorageSystemService();
    
    public SessionService getSessionService();
    
    /**
     * Gives access to the underlying CSMClient.
     * @return CSMClient
     */
    public CSMClient getCSMClient();
      
    /**
     * This function will check whether csmclient is connected or not.
     * @throws ClientException
     */
    public void checkConnection() throws ClientException;
}
