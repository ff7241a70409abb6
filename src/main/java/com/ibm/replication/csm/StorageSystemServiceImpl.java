package com.ibm.replication.csm;

import com.ibm.csm.client.CLog;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.hw.base.svc.SVCUtils;
import com.ibm.csm.common.hw.ec.svc.SVCECConstants;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.hw.results.ess.ESSServerConfigResults;
import com.ibm.csm.common.hw.results.svc.SVCServerConfigResults;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.iface.ESSMgrInterface;
import com.ibm.csm.common.iface.SVCMgrInterface;
import com.ibm.csm.common.iface.XIVMgrInterface;
import com.ibm.csm.common.iface.hw.IHwMgr;
import com.ibm.csm.common.results.query.ElementCatalogResult;
import com.ibm.replication.ClientException;
import com.ibm.replication.ModifyConnectionException;
import com.ibm.replication.ResourceNotFoundException;
import com.ibm.replication.Service;
import com.ibm.replication.StorageSystemService;
import com.ibm.replication.hw.SANVolumeController;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.StorageSystemType;
import com.ibm.replication.hw.StorwizeV7000;
import com.ibm.replication.hw.conn.Connection;
import com.ibm.replication.hw.conn.ConnectionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;

/**
 * This is an implementation of the {@link Service} and {@link StorageSystemService} interfaces.
 * 
 */
public class StorageSystemServiceImpl implements Service, StorageSystemService {
	/**
	 * This is a reference to the client associated with this service.
	 */
	private ReplicationClientImpl client;
	
	/**
	 * Hardware managers taken from the client's CSM client; they stay null when that client has no
	 * CSM client, and any later call through them then fails.
	 */
	protected ESSMgrInterface essManager;
	protected SVCMgrInterface svcManager;
	protected XIVMgrInterface xivManager;	


	/**
	 * This constructor sets the client of this service.
	 * 
	 * @param client The client
	 */
	StorageSystemServiceImpl(ReplicationClientImpl client) {
		// Runs once per instance, so the null and already-set checks in setReplicationClient
		// always hold here.
		setReplicationClient(client);
	}

	/**
	 * This will set the client of this service to the client instance that is passed and obtain the
	 * hardware managers from it.
	 * 
	 * @param client The reference to the client instance to set this service to.
	 * @throws IllegalStateException if the client is already set
	 * @throws IllegalArgumentException if the client is null
	 */
	protected void setReplicationClient(ReplicationClientImpl client) {
		if (client == null) {
			throw new IllegalArgumentException("IReplicationClient cannot be null");
		}
		// The client can be bound only once; a second call fails even with the same client.
		if (this.client != null) {
			throw new IllegalStateException("IReplicationClient cannot be changed");
		}
		this.client = client;
		// Managers are fetched only when a CSM client exists, otherwise the three fields are left
		// null.
		if (client.csmclient != null) {
			essManager = client.csmclient.getESSMgr();
			svcManager = client.csmclient.getSVCMgr();
			xivManager = client.csmclient.getXIVMgr();
		}
	}

	/**
	 * This will return the hardware manager that handles the type of the specified connection.
	 * 
	 * @param conn The connection
	 * @return The hardware manager for the connection type
	 * @throws IllegalArgumentException if the connection is null
	 */
	private IHwMgr getHardwareManager(Connection conn) throws ClientException {
		if (conn == null) {
			throw new IllegalArgumentException("The connection specified is null");
		}
		
		// SVC, both Storwize V7000 and the FlashSystem 9100/9200 connection types share the SVC manager.
		if (conn.getType()==ConnectionType.SVC || 
				conn.getType()==ConnectionType.STORWIZE_V7000_STORAGE.STORWIZE_V7000_STORAGE ||
				conn.getType()==ConnectionType.STORWIZE_V7000_STORAGE.STORWIZE_V7000_STORAGE_UNIFIED ||
				conn.getType()==ConnectionType.FLASHSYSTEM_9100_STORAGE ||
				conn.getType()==ConnectionType.FLASHSYSTEM_9200_STORAGE) {
			return svcManager;
		} else if (conn.getType()==ConnectionType.XIV) {
			return xivManager;
		}
		//Default is ess manager just because it has to return something
		return essManager;
	}

	/**
	 * This gets a list of all the storage systems known to the ESS, SVC and XIV managers.
	 * 
	 * @return A collection of storage systems
	 * @throws ClientException if there is an error querying the storage systems
	 */
	@Override
	public Collection<com.ibm.replication.hw.StorageSystem> getStorageSystems() throws ClientException {
		final String METHOD = "getStorageSystems";
		CLog.entry(this,METHOD);
		ArrayList<com.ibm.replication.hw.StorageSystem> storageSystems = new ArrayList<com.ibm.replication.hw.StorageSystem>();
		
		try {
			long startTime = System.currentTimeMillis();
			ESSServerConfigResults essServerConfigResults = essManager.queryHardwareMapping();
			long endQueryTime = System.currentTimeMillis();
			// A result type of 2 is treated as an error here, but for ESS it is only logged and
			// the SVC and XIV queries still run.
			if (essServerConfigResults.getResultType()==2) {
				CLog.error(this, METHOD, "Query for ESS Hardware Mappings: " + essServerConfigResults.toString());
			} else {
				Collection<com.ibm.replication.hw.StorageSystem> serverConfigs = com.ibm.replication.csm.StorageSystemFactory.convertStorageSystems(essServerConfigResults.getServerConfig());
				storageSystems.addAll(serverConfigs);
			}
			long endEssTime = System.currentTimeMillis();
			CLog.info(this, METHOD, "Query ess took " + (endQueryTime - startTime) + " ms. Total ESS took " + (endEssTime - startTime));
			
			
		} catch (CSMException csme) {
			CLog.exception(this,METHOD,csme);
			throw new ClientException(csme);
		} catch (Throwable t) {
			CLog.exception(this,METHOD,t);
			throw new ClientException(t);
		}

		//Get the SVC servers
		try {
			SVCServerConfigResults svcServerConfigResults = svcManager.queryHardwareMapping();
			// Unlike ESS, a failed SVC query aborts the whole listing.
			if (svcServerConfigResults.isSuccessful()==false) {
				CLog.error(this,METHOD,"Query for SVC Hardware Mappings: " + svcServerConfigResults.toString());
				throw new ClientException(svcServerConfigResults);
			}
			
			Collection<com.ibm.replication.hw.StorageSystem> serverConfigs = com.ibm.replication.csm.StorageSystemFactory.convertStorageSystems(svcServerConfigResults.getServerConfig());
			storageSystems.addAll(serverConfigs);
			
		} catch (ClientException ce) {
			throw ce;
		} catch (CSMException csme) {
			CLog.exception(this,METHOD,csme);
			throw new ClientException(csme);
		} catch (Throwable t) {
			CLog.exception(this,METHOD,t);
			throw new ClientException(t);
		}
		
		try {
			// XIV systems come back already converted and are added as they are.
			Collection<StorageSystem> xivSystems = xivManager.getStorageSystems();
			storageSystems.addAll(xivSystems);
		} catch (CSMException e) {
			CLog.exception(this, METHOD, e);
			throw new ClientException(e);
		} catch (Throwable t) {
			CLog.exception(this,METHOD,t);
			throw new ClientException(t);
		}
		
		
		// The result keeps query order: ESS first, then SVC, then XIV.
		CLog.exit(this,METHOD,Integer.toString(storageSystems.size()));
		return storageSystems;
	}
	
	@Override
	public Collection<com.ibm.replication.hw.StorageSystem> getStorageSystems(StorageSystemType type) throws ClientException {
		
		// Filters the full listing, so any failure in getStorageSystems() fails this call too.
		Collection<com.ibm.replication.hw.StorageSystem> allSystems = this.getStorageSystems();
		ArrayList<com.ibm.replication.hw.StorageSystem> onlyOfType = new ArrayList<com.ibm.replication.hw.StorageSystem>();
		
		for (com.ibm.replication.hw.StorageSystem ss : allSystems) {
			// Compared by identity, so a null type matches only systems whose type is null.
			if (ss.getStorageSystemType()==type) {
				onlyOfType.add(ss); 
			}
		}	
		return onlyOfType; 
	}
	

	/**
	 * This uses the specified serial number to query the configured storage servers to find the associated
	 * storage system.
	 *
	 * @param type The type of the storage system to retrieve
	 * @param serial The serial number of the storage system to retrieve
	 * @return The storage system associated with the specified serial number, or null if none is found
	 *             or the serial is null or empty
	 * @throws ClientException if an error occurs while performing the operations necessary to get the
	 *             results
	 */
	@Override
	public StorageSystem getStorageSystem(StorageSystemType type, String serial) throws ClientException, IllegalArgumentException {
		final String method = "getStorageSystem(StorageSystemType,String)";
		CLog.entry(this, method, new Object[]{type, serial});
		// Null or empty serials return null without querying anything.
		if (serial==null || "".equals(serial)) {
			CLog.exit(this, method, "Serial number not valid");
			return null;
		}
		// Non-SVC matching uses this lower-cased, possibly trimmed copy; SVC matching uses the raw
		// serial.
		String serialLocal = serial.toLowerCase();
		
		
		//SVC doesn't use the "standard" serial number
		if (!SVCUtils.isSVCStorageSystemType(type)) {
			// A 7-character serial loses its first two characters, so "ab12345" becomes "12345"; a
			// 5-character serial is used as is, and any other length returns null.
			if (serial.length() == 7) {
				serialLocal = serialLocal.substring(2);
			} else if (serial.length() != 5){
				CLog.exit(this, method, "Unknown serial number length - should be 5 or 7");
				return null;
			}
		} 

		CLog.trace(this, method, "Querying for " + serialLocal);
		Collection<com.ibm.replication.hw.StorageSystem> storageSystems = this.getStorageSystems();
		for (com.ibm.replication.hw.StorageSystem system : storageSystems) {
			// SVC-family systems first try an exact, case-insensitive match on serial or alias ID
			// before the suffix test below.
			if (SVCUtils.isSVCStorageSystemType(system.getStorageSystemType()) && system.getStorageSystemType()==type) {
				//If it's an SVC system, look at the serial or the alias ID which is the cluster param
				//Because of the way this works, it's difficult to use the above serial replacer
				if (serial.equalsIgnoreCase(system.getSerial()) || serial.equalsIgnoreCase(((SANVolumeController)system).getAliasID())) {
					CLog.exit(this, method, "Found system: " + system);
					return system; 
				}
				
			}
			// Suffix match, so one short serial can match several systems and the first in listing
			// order wins.
			if (system.getStorageSystemType()==type) {
				//Otherwise match on the end of the serial number
				if (system.getSerial().toLowerCase().endsWith(serialLocal)) {
					CLog.exit(this, method, "Found system: " + system);
					return system;
				}
			}
		}

		//If it's an ESS, XIV (not going to get here probably for other reasons, or not
		// yet supported) we can return null
		if (!SVCUtils.isSVCStorageSystemType(type)) {
			//Null result
			CLog.exit(this, method, null);
			// Only SVC-family types go on to the element catalog lookup.
			return null;
		}
		
		
		//Else we have to spend some more time about it.  We'll go with a cluster because
		// that's the idea
		try {
			// This path needs the CSM client; without it the NullPointerException is wrapped as a
			// ClientException by the catch below.
			ECMgrInterface ecMgr = client.csmclient.getECMgr();
			//EC Name is with SVC: prefix
			String typePrefix = SVCECConstants.deviceTypeConstantDefault() + ":CLUSTER:";
			CLog.trace(this, method, "Querying element catalog for SVC:CLUSTER:" + serial);

			Hashtable<String,String> htParms = new Hashtable<String,String>();
			htParms.put("internalName", typePrefix+serial);
			ElementCatalogResult res = ecMgr.getElement(htParms);
			CLog.trace(this, method, "EC Result: " + res);
			// Result type 0 is taken as success; any other type falls through and returns null.
			if (res.getResultType() == 0) {

				if (res.getEntities().length > 0) {
					// If the SVC exists in EC, then we should be able to find it in the storageSystems list
					// using one of its ID types (very likely that the first type, alias ID or name, is
					// enough).
					Element[] elements = (Element[]) res.getEntities();

					// Only the first catalog element is used.
					String internalName = elements[0].getInternalName();

					// What follows the prefix is taken as the cluster alias ID.
					String clusterAliasID = internalName.substring(typePrefix.length());
					CLog.trace(this,method,"Found the SVC by the internal name: " + elements[0]);

					// The following will work *UNLESS* a fifth digit is specified, which indicates which
					// SAN Volume Controller in that cluster that the command was sent to.  In that case,
					// neither the Nickname nor the AliasID will match up.
					for (com.ibm.replication.hw.StorageSystem system : storageSystems) {
						SANVolumeController svc = null;
						if (system instanceof SANVolumeController) {
							svc = (SANVolumeController)system;

							// Any one of three matches is enough: nickname against name, alias ID
							// against alias ID, or alias ID against the requested serial.
							if (elements[0].getNickname().equalsIgnoreCase(svc.getName()) 
									||clusterAliasID.equalsIgnoreCase(svc.getAliasID()) 
									||clusterAliasID.equalsIgnoreCase(serial)) {

								CLog.trace(this,"getStoragesystem(StorageSystemType,String)","Found the system we care about.");
								//Matches up with the AliasID of the cluster
								if (type==StorageSystemType.SVC) {
									SANVolumeController svc2 = new SANVolumeController(clusterAliasID, elements[0].getNickname());
									svc2.setConnections(svc.getConnections());
									return svc2;
								} else {
									SANVolumeController svc2 = new StorwizeV7000(clusterAliasID, elements[0].getNickname());
									svc2.setConnections(svc.getConnections());
									return svc2;
								}


							}
						}
					}
					// The catalog knew the cluster but no listed system matched it.
					return null;
				} else {
					CLog.trace(this,method,"No entities returned.");

				} //No entities 
			} //Successful get command to ECMgr

			//Entity not found or none found - queries result type are considered successful, query with
			// no results or nothing found is considered successful (no errors)

			CLog.exit(this, method, null);
			return null;
		} catch (Throwable t) {
			CLog.exception(this,method,t);
			throw new ClientException(t);
		}
	}

	/**
	 * This will return a collection of all the connections as defined in the storage system.
	 * 
	 * @return A collection of all the connections as defined in the storage system.
	 * @throws ClientException if an error occurs while performing the operations necessary to get the
	 *             results
	 */
	@Override
	public Collection<Connection> getConnections() throws ClientException {
		final String METHOD = "getConnections()";
		CLog.entry(this,METHOD);
		ArrayList<Connection> connections = new ArrayList<Connection>();
		
		Collection<com.ibm.replication.hw.StorageSystem> storageSystems = this.getStorageSystems();
		for (com.ibm.replication.hw.StorageSystem system : storageSystems) {
			// Systems with no connections array are skipped.
			if (system.getConnections()!=null) {
				connections.addAll(Arrays.asList(system.getConnections()));
			}
		}
		
		CLog.exit(this, METHOD, Integer.toString(connections.size()));
		return connections;
	}

	/**
	 * This adds the specified replication connection to the storage system. This will complete when either
	 * the connection is added or the add has failed.
	 * 
	 * @param connection The replication connection to add to the storage system
	 * @throws IllegalArgumentException if the specified connection is null
	 * @throws ClientException if an error occurs performing the operation.
	 */
	@Override
	public void addConnection(Connection connection) throws ClientException, IllegalArgumentException {
		final String METHOD = "addConnection(Connection)";
		CLog.entry(this,METHOD,new Object[] { connection });
		
		if (connection == null) {
			CLog.exit(this, METHOD, "null connection");
			throw new IllegalArgumentException("Connection specified is null");
		}
		
		// Chosen outside the try, so a null connection cannot get here; the check above already
		// throws.
		IHwMgr hwManager = getHardwareManager(connection);
		try {
			ServerMappingResult result = hwManager.addHardwareMapping(connection);
			CLog.trace(this, METHOD, "ServerMappingResult = " + result);
			// Result type 2 is treated as failure; any other type counts as success.
			if (result.getResultType()==2) {
				CLog.error(this, METHOD, "Error adding server mapping");
				throw new ClientException(result);
			}
		} catch (ClientException ce) {
			throw ce;
		} catch (CSMException csmex) {
			CLog.exception(this,METHOD,csmex);
			throw new ClientException(csmex);
		} catch (Throwable t) {
			CLog.exception(this,METHOD,t);
			throw new ClientException(t);
		}

		CLog.exit(this,METHOD);
	}

	/**
	 * This commits the changes that have been made to the connection to the storage system. This will return
	 * true if the modifications have been committed to the storage system. This will return false if there
	 * are no modifications to commit. An exception will be thrown the modifications failed to commit. This
	 * will block until the modifications are committed or the commit has failed.
	 * 
	 * @param connection The connection containing the modifications to commit
	 * @return true if the connection has been updated, false if there is nothing to update
	 * @throws IllegalArgumentException if the specified connection is null
	 * @throws ModifyConnectionException if an error occurred while modifying the specified connection
	 * @throws ResourceNotFoundException if the connection is not defined in the storage system
	 * @throws ClientException if an error occurs performing the operation.
	 */
	@Override
	public boolean modifyConnection(Connection connection) throws ClientException,
			ModifyConnectionException, ResourceNotFoundException {
		final String METHOD = "modifyConnection(Connection)";
		CLog.entry(this,METHOD,new Object[] { connection });
		if (connection == null) {
			CLog.exit(this, METHOD, "null connection");
			throw new IllegalArgumentException("Connection specified is null");
		}
		
		// Unmodified connections return false without contacting the hardware manager.
		if (connection.isModified() == false) {
			CLog.exit(this, METHOD, "No modifications to the connection");
			return false;
		}
		
		IHwMgr hwManager = this.getHardwareManager(connection);
		try {
			ServerMappingResult result = hwManager.updateHardwareMapping(connection);
			CLog.info(this, METHOD, "hwManager.modifyConnection(String) result = " + result.toString());

			if (result.getResultType()==2) {
				CLog.exit(this,METHOD,"Command failed");
				throw new ModifyConnectionException(result);
			}
		} catch (ModifyConnectionException mce) {
			throw mce;
		} catch (CSMException csmex) {
			CLog.exception(this,METHOD,csmex);
			throw new ClientException(csmex);
		} catch (Throwable t) {
			CLog.exception(this,METHOD,t);
			throw new ClientException(t);
		}
		
		CLog.exit(this,METHOD);
		return true;
	}

	/**
	 * This deletes the specified Replication Connection from the storage system.
	 * 
	 * @param connection The connection to delete from the storage system
	 * @throws IllegalArgumentException if the specified connection is null
	 * @throws ModifyConnectionException if an error occurred while removing the specified connection
	 * @throws ClientException if an error occurs performing the operation.
	 */
	@Override
	public void deleteConnection(Connection connection) throws ClientException, ModifyConnectionException {
		final String METHOD = "deleteConnection(Connection)";
		CLog.entry(this,METHOD,new Object[] { connection });
		
		if (connection == null) {
			CLog.exit(this, METHOD, "null connection");
			throw new IllegalArgumentException("Connection specified is null");
		}
		
		IHwMgr hwManager = getHardwareManager(connection);
		try {
			// Removal is by the connection identifier alone.
			ServerMappingResult result = hwManager.removeHardwareMapping(connection.getIdentifier());
			CLog.info(this, METHOD, "hwManager.removeHardwareMapping(String) result = " + result.toString());

			if (result.getResultType()==2) {
				CLog.exit(this, METHOD, "throwing ModifyConnectionException due to error result");
				throw new ModifyConnectionException(result);
			}
		} catch (ModifyConnectionException mce) {
			throw mce;
		} catch (CSMException csmex) {
			CLog.exception(this,METHOD,csmex);
			throw new ClientException(csmex);
		} catch (Throwable t) {
			CLog.exception(this,METHOD,t);
			throw new ClientException(t);
		}
		
		CLog.exit(this,METHOD);
	}
}
