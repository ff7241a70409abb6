package com.ibm.replication;

import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.Volume;

import java.util.Collection;

/**
 * Provides access to session data.
 */
public interface SessionService {
    
    /**
     * Returns a boolean to indicate if the storage system is managed by a session.
     */
    public boolean isStorageSystemInUse(StorageSystem theSystem) throws ClientException;
    
    /**
     * Returns a boolean to indicate if a volume is managed by a session.
     */
    public boolean isVolumeInUse(Volume volume) throws ClientException, ResourceNotFoundException;
    

    /**
     * Returns a collection of SessionOverviews for a given StorageSystem,
     * optionally restricted to active sessions only.
     */
    public Collection<SessionOverview> getSessionsForStorageSystem(StorageSystem system, boolean activeSessionsOnly) throws ClientException;
    
}
