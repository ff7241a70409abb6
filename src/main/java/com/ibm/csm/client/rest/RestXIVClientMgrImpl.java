/*
 * Lists the XIV storage systems known to the server through the REST runner. getStorageSystems
 * builds a RestList request for the "storagedevices" resource filtered by type "XIV" and attaches
 * a ListTranslator that turns each returned StorageDevice into an XIV carrying its serial, name,
 * product ID, site location and direct connections. An error result becomes an empty list. The
 * runner comes from the same CSMRestClient that is handed to RestHardwareMgrImpl in the
 * constructor.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.client.rest.ops.ListTranslator;
import com.ibm.csm.client.rest.ops.RestList;
import com.ibm.csm.client.rest.ops.RestOp;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.xiv.XIVUtils;
import com.ibm.csm.common.hw.results.GenericPathStateResult;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.hw.results.xiv.XIVQueryTimeResult;
import com.ibm.csm.common.iface.XIVMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.XIV;
import com.ibm.replication.hw.conn.XIVDirectConnection;
import com.ibm.replication.rest.Runner;
import com.ibm.replication.rest.results.Connection;
import com.ibm.replication.rest.results.Result;
import com.ibm.replication.rest.results.StorageDevice;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class RestXIVClientMgrImpl extends RestHardwareMgrImpl implements XIVMgrInterface {


    private final CSMRestClient rmconn;
    /**
     * Taken from the connection once at construction and shared by every REST operation this class
     * builds.
     */
    private final Runner runner;

    public RestXIVClientMgrImpl(CSMRestClient rmconn) {
        super(rmconn, XIVMgrInterface.class);
        this.rmconn = rmconn;
        this.runner = rmconn.getRunner();
    }

    @Override
    public Collection<StorageSystem> getStorageSystems() throws CSMClientException {
        ListTranslator<com.ibm.replication.rest.results.StorageDevice, List<StorageSystem>> trans = new ListTranslator<com.ibm.replication.rest.results.StorageDevice, List<StorageSystem>>() {
            @Override
            public List<StorageSystem> translate(List<StorageDevice> input) {
                List<StorageSystem> configs = new ArrayList<StorageSystem>();
                for (com.ibm.replication.rest.results.StorageDevice device : input) {
                	String deviceName = device.getServerConfigDeviceName();
                	device.getDeviceID();
                	// Stays null when the device reports no location, so such devices get
                	// setLocation(null) below.
                	SiteLocation siteLocation = null;
                    if (device.getLocation() != null ) {
                       siteLocation = new SiteLocation(device.getLocationID(), device.getLocation());
                    }
                
                	List<XIVDirectConnection> newConnections = new ArrayList<XIVDirectConnection>();
                	// Every REST connection becomes one XIVDirectConnection, with connectionid
                	// used as the host part of the socket address.
                	for ( com.ibm.replication.rest.results.Connection conn : device.getConnections() ) {
                		final String connectionID = conn.connectionid;
                		final int port = conn.getPort();
                		// Only the user name comes from the REST result; the password is always an
                		// empty char array.
                		PasswordAuthentication auth = new PasswordAuthentication(conn.getUser(),new char[] {});
                		// InetSocketAddress(String, int) tries to resolve the host name and throws
                		// IllegalArgumentException for a port outside 0 to 65535.
                		XIVDirectConnection newConn = new XIVDirectConnection(new InetSocketAddress(connectionID,port),auth);
                		newConnections.add(newConn);
                	}
                
                	// The product ID is derived from the device name by XIVUtils rather than read
                	// from the device.
                	String productID = XIVUtils.getProductIDFromElementID(deviceName);
                	XIV xiv = new XIV(device.getSerial(),deviceName,productID);
                	xiv.setConnections(newConnections.toArray(new XIVDirectConnection[newConnections.size()]));
                	configs.add(xiv);
                	// The location is set after the XIV is added, which still takes effect because
                	// the list holds the same object.
                	xiv.setLocation(siteLocation);
                }
                return configs;
            }

			@Override
			public List<StorageSystem> translateError(Result result) {
				// Any error result maps to an empty list, so callers see an error and a system
				// with no XIV devices the same way.
				return Collections.emptyList();
			}};
			
			final RestOp<com.ibm.replication.rest.results.StorageDevice,List<StorageSystem>> cmd =
					new RestList<com.ibm.replication.rest.results.StorageDevice,List<StorageSystem>>(StorageDevice.class, runner);
			// The URL modifier and the type filter together request only XIV entries from the
			// storagedevices resource before the translator runs.
			cmd.urlModifier("storagedevices");
			cmd.addParm("type", "XIV");
			cmd.listTranslator(trans);
			return cmd.run();
        }

	@Override
	public Collection<StorageSystem> getStorageSystemsWithRemoteInfo()
			throws CSMClientException {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	public void removeStorageSystem(StorageSystem storageSystem)
			throws CSMException {
		throw new UnsupportedOperationException("Not yet implemented");

	}

	@Override
	@Deprecated
	public ServerMappingResult addHardwareMapping(String username,
			String password, String hostname) throws CSMClientException {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	@Deprecated
	public ServerMappingResult addHardwareMapping(String username,
			String password, InetSocketAddress address)
			throws CSMClientException {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public ServerMappingResult removeHardwareMapping(String serverLocation)
			throws CSMException {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	@Deprecated
	public ServerMappingResult addHardwareMapping(String[] deviceParms)
			throws CSMException {
		throw new UnsupportedOperationException("Use addHardwareMapping(Connection) method instead.");
	}

	@Override
	@Deprecated
	public ServerMappingResult updateHardwareMapping(String[] deviceParms)
			throws CSMException {
		throw new UnsupportedOperationException("Use updateHardwareMapping(Connection) method instead.");
	}

	@Override
	public GenericPathStateResult queryAllGenericPaths() throws CSMException {
		throw new UnsupportedOperationException("Not yet implemented.");
	}

	@Override
	public XIVQueryTimeResult queryTime(String serial) throws CSMException {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public CmdResult updateVolumeInformation(List<String> volumeIds)
			throws CSMClientException {
		throw new UnsupportedOperationException("Not yet implemented");
	}
}
