package com.ibm.replication;

import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.StorageSystemType;
import com.ibm.replication.hw.conn.Connection;

import java.util.Collection;

/**
 * Controls the access to storage systems and their connections.
 */
public interface StorageSystemService {
    
    /**
     * Returns a collection of all StorageSystems that are known to the context of this client.
     */
    @SuppressWarnings("unchecked")
    public Collection getStorageSystems() throws ClientException;
    
    /**
     * Returns a collection of StorageSystems matching the desired {@link StorageSystemType}
     * @param type the type of the systems to return
     * @return A collection of StorageSystems of the given type
     */
    public Collection<StorageSystem> getStorageSystems(StorageSystemType type) throws ClientException;
    
    /**
     * Returns a singular StorageSystem with the given Type and ID.
     * @param type the type of the system to return
     * @param name The User-defined ID for the given system.
     * @return A StorageSystem of the given type
     * @throws ClientException when there is no system with the specified type and ID.
     * @throws IllegalArgumentException when a null argument is given to this method.
     */
    public StorageSystem getStorageSystem(StorageSystemType type, String name ) throws ClientException,IllegalArgumentException;
    
    /**
     * Returns a collection of all Connections known to this client.
     * @return A collection of Connections
     * @throws ClientException
     */
    @SuppressWarnings("unchecked")
    public Collection getConnections() throws ClientException;
    
    /**
     * IllegalArgumentException signals a rejected connection argument as distinct from a
     * server-side failure.
     */
    public void addConnection(Connection connection) throws ClientException,IllegalArgumentException;
    
    /**
     * The boolean result reports whether the modification was made; a missing connection is
     * reported with ResourceNotFoundException.
     */
    public boolean modifyConnection(Connection connection) throws ClientException,ModifyConnectionException,ResourceNotFoundException;
    
    /**
     * Will delete the given connection.
     */
    public void deleteConnection(Connection connection) throws ClientException,ModifyConnectionException;
}
