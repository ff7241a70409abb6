/*
 * Session queries for one ReplicationClientImpl: the constructor binds the client and, if it has a
 * CSMClient, caches its session manager. The two in-use checks call that cached manager, while
 * getSessionsForStorageSystem asks the client's CSMClient for the session manager on every call.
 * Failures are logged and rewrapped as ClientException with the generic key; only
 * ResourceNotFoundException from isVolumeInUse reaches the caller unchanged.
 */
package com.ibm.replication.csm;

import com.ibm.csm.client.CLog;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.results.query.SessionList;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.replication.ClientException;
import com.ibm.replication.ResourceNotFoundException;
import com.ibm.replication.Service;
import com.ibm.replication.SessionService;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.Volume;

import java.util.Arrays;
import java.util.Collection;

/**
 * Provides access to session data.
 */
public class SessionServiceImpl implements Service, SessionService {
    private ReplicationClientImpl client;
    /**
     * Stays null when the client had no CSMClient at construction; the in-use checks then hit a
     * NullPointerException, which their catch turns into a ClientException.
     */
    private SessionMgrInterface sessionManager;
    
    SessionServiceImpl(ReplicationClientImpl client) {
        setReplicationClient(client);
    }
    
    private void setReplicationClient(ReplicationClientImpl client){
        if (client==null){
            throw new IllegalArgumentException("IReplicationClient cannot be null");
        }
        // Only the constructor calls this, so the field is still null on that path; the check
        // keeps the binding fixed.
        if (this.client!=null){
            throw new IllegalStateException("IReplicationClient cannot be changed");
        }
        else{
            this.client=client;
            if(this.client.csmclient!=null){
                this.sessionManager= this.client.csmclient.getSessionMgr();
            }
        }
    }
    
    /* (non-Javadoc)
     * @see com.ibm.replication.SessionService#isStorageSystemInUse(com.ibm.replication.hw.StorageSystem)
     */
    @Override
    public boolean isStorageSystemInUse(StorageSystem theSystem) throws ClientException{
        CLog.entry(this, "isStorageSystemInUse(StorageSystem)", theSystem);
        try {
            return sessionManager.isStorageSystemInUse(theSystem);
        }catch(Throwable t){
            CLog.exception(this,"isStorageSystemInUse(StorageSystem)" ,t);
            throw new ClientException(t);
        }
    }
    
    /* (non-Javadoc)
     * @see com.ibm.replication.SessionService#isVolumeInUse(com.ibm.replication.hw.Volume)
     */
    @Override
    public boolean isVolumeInUse(Volume volume) throws ClientException, ResourceNotFoundException{
        CLog.entry(this, "isVolumeInUse(Volume)", volume);
        try{
            return sessionManager.isVolumeInUse(volume);
        }catch(ResourceNotFoundException e){
            throw e;
        }catch(Throwable t){
            CLog.exception(this,"isVolumeInUse(Volume)" ,t);
            throw new ClientException(t);
        }
    }
    
    /* (non-Javadoc)
     * @see com.ibm.replication.SessionService#getSessionsForStorageSystem(com.ibm.replication.hw.StorageSystem, boolean)
     */
    @Override
    public Collection<SessionOverview> getSessionsForStorageSystem(StorageSystem system, boolean activeSessionsOnly)
            throws ClientException {
        // system.toString() runs outside the try, so a null system throws NullPointerException
        // directly rather than a ClientException.
        CLog.entry(this, "getSessionsForStorageSystem", system.toString()+" active?"+activeSessionsOnly);

        try {

            SessionList sessions = this.client.csmclient.getSessionMgr().getSessionsByStorageSystem(system.getUniqueIdentifier(), activeSessionsOnly);
            SessionOverview[] overviews = sessions.getOverviews();

            // No sessions yields an empty list; otherwise the list is a fixed-size view over the
            // overviews array, e.g. three overviews give size 3.
            if (sessions.isEmpty()) {
                CLog.exit(this, "getSessionsForStorageSystem","Overviews is empty");
                return Arrays.asList(new SessionOverview[0]);
            }
            CLog.exit(this, "getSessionsForStorageSystem","#Sessions="+overviews.length);
            return Arrays.asList(overviews);
        } catch (Throwable t) {
        	CLog.exception(this, "getSessionsForStorageSystem", t);
            throw new ClientException(t);
        } 
    }



}
