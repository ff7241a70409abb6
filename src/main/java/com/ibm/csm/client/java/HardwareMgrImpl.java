/*
 * Shared base for hardware manager clients. It forwards hardware and storage-system commands as
 * CommandParcels through the CSMJavaClient and manages listeners for device, element and
 * catalog-population events. The interface class stamped on each parcel is supplied by the
 * subclass, so one set of command methods can be sent under different interfaces. The listener
 * methods and some of the command methods are final, while the rest can be overridden. Each
 * command casts syncCmd's reply to ServerMappingResult.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.DeviceStatusListener;
import com.ibm.csm.common.communication.ElementCatalogPopulationListener;
import com.ibm.csm.common.communication.ElementStatusListener;
import com.ibm.csm.common.events.ElementBulkEvent;
import com.ibm.csm.common.events.ElementCatalogPopulationEvent;
import com.ibm.csm.common.hw.events.DeviceBoxBulkEvent;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.iface.hw.IHwEvents;
import com.ibm.csm.common.iface.hw.IHwMgr;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.conn.Connection;

abstract class HardwareMgrImpl implements IHwEvents, IHwMgr {

	private final CSMJavaClient rmconn;
	/**
	 * This is assigned once by the constructor and used as the first argument of every parcel
	 * built here.
	 */
	protected final Class<?> THE_CLASS;
	public HardwareMgrImpl(CSMJavaClient rmconn, Class<?> THE_CLASS) {
		this.rmconn = rmconn;
		this.THE_CLASS = THE_CLASS;
	}


	@Override
	public final void addDeviceStatusListener(DeviceStatusListener listener) throws CSMClientException {
		// Device status listeners are keyed by DeviceBoxBulkEvent, so they receive the bulk device
		// events and not events of any single device class.
		rmconn.addListener(DeviceBoxBulkEvent.class, null	, listener);
	}

	@Override
	public final void removeDeviceStatusListener(DeviceStatusListener listener) throws CSMClientException {
		rmconn.removeListener(DeviceBoxBulkEvent.class, null	, listener);
	}

	@Override
	public final void addElementStatusListener(ElementStatusListener listener) throws CSMClientException {
		// Element status listeners are keyed by ElementBulkEvent, with the same null second
		// argument as the other registrations.
		rmconn.addListener(ElementBulkEvent.class, null	, listener);
	}

	@Override
	public final void removeElementStatusListener(ElementStatusListener listener) throws CSMClientException {
		rmconn.removeListener(ElementBulkEvent.class, null	, listener);
	}

	@Override
	public final void addElementCatalogPopulationListener(
			ElementCatalogPopulationListener listener) throws CSMClientException {
		// Catalog population listeners use their own event class, so they stay separate from the
		// element status listeners above.
		rmconn.addListener(ElementCatalogPopulationEvent.class, null, listener);
	}

	@Override
	public final void removeElementCatalogPopulationListener(
			ElementCatalogPopulationListener listener) throws CSMClientException {
		rmconn.removeListener(ElementCatalogPopulationEvent.class, null, listener);
	}

	@Override
	public final ServerMappingResult refreshHardwareConfig(String serverLocation)	throws CSMClientException {
		// refreshHardwareConfig and its Synchronous variant both go through syncCmd; they differ
		// here only in the method-name string.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "refreshHardwareConfig"
				, new CommandParameter(String.class, serverLocation));
		return (ServerMappingResult)rmconn.syncCmd(cmd);
	}

	@Override
	public final ServerMappingResult refreshHardwareConfigSynchronous(String serverLocation) throws CSMClientException {
		CommandParcel cmd = new CommandParcel(THE_CLASS, "refreshHardwareConfigSynchronous"
				, new CommandParameter(String.class, serverLocation));
		return (ServerMappingResult)rmconn.syncCmd(cmd);
	}

	@Override
	public ServerMappingResult refreshStorageSystemConfig(String boxName) throws CSMClientException {
		// This method is not final, unlike the refresh methods above, so subclasses can replace
		// it.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "refreshStorageSystemConfig"
				, new CommandParameter(String.class, boxName));
		return (ServerMappingResult)rmconn.syncCmd(cmd);
	}

	@Override
	public ServerMappingResult refreshStorageSystemConfigSynchronous(String boxName) throws CSMClientException {
		CommandParcel cmd = new CommandParcel(THE_CLASS, "refreshStorageSystemConfigSynchronous"
				, new CommandParameter(String.class, boxName));
		return (ServerMappingResult)rmconn.syncCmd(cmd);
	}

	@Override
	public final ServerMappingResult refreshStorageSystemConfigSynchronous(StorageSystem storageSystem) throws CSMClientException {
		// This shares its method name with the String overload and is told apart only by the
		// StorageSystem.class parameter type.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "refreshStorageSystemConfigSynchronous"
				, new CommandParameter(StorageSystem.class, storageSystem));
		return (ServerMappingResult)rmconn.syncCmd(cmd);
	}

	@Override
	public ServerMappingResult removeStorageSystem(String boxName) throws CSMClientException {
		CommandParcel cmd = new CommandParcel(THE_CLASS, "removeStorageSystem"
				, new CommandParameter(String.class, boxName));
		return (ServerMappingResult)rmconn.syncCmd(cmd);
	}

	@Override
	public ServerMappingResult updateSiteLocationForStorageSystem(String boxName, String siteLocation) throws CSMClientException {
		// The box name comes first and the site location second, matching the Java signature.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "updateSiteLocationForStorageSystem"
				, new CommandParameter(String.class, boxName)
				, new CommandParameter(String.class, siteLocation));
		return (ServerMappingResult)rmconn.syncCmd(cmd);
	}

	@Override
	public ServerMappingResult addHardwareMapping(Connection deviceConnection)	throws CSMException {
		// The connection is declared as the Connection.class base type, whatever its runtime
		// subclass.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "addHardwareMapping", new CommandParameter(Connection.class, deviceConnection));
		return (ServerMappingResult)rmconn.syncCmd(cmd);
	}

	@Override
	public ServerMappingResult updateHardwareMapping(Connection deviceConnection) throws CSMException {
		// This has the same parameter layout as addHardwareMapping, with only the method-name
		// string changed.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "updateHardwareMapping", new CommandParameter(Connection.class, deviceConnection));
		return (ServerMappingResult)rmconn.syncCmd(cmd);
	}
}
