package com.ibm.replication.csm;

import com.ibm.csm.client.CLog;
import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.csm.common.hw.base.ess.ESSServerConfig;
import com.ibm.csm.common.hw.base.ess.HmcEssServerConfig;
import com.ibm.csm.common.hw.base.ess.HmcServerConfig;
import com.ibm.csm.common.hw.base.ess.ZOSEssServerConfig;
import com.ibm.csm.common.hw.base.ess.ZOSServerConfig;
import com.ibm.csm.common.hw.base.svc.SVCServerConfig;
import com.ibm.replication.hw.DS6000;
import com.ibm.replication.hw.DS8000;
import com.ibm.replication.hw.ESS800;
import com.ibm.replication.hw.FlashSystem9100;
import com.ibm.replication.hw.FlashSystem9200;
import com.ibm.replication.hw.SANVolumeController;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.StorageSystemType;
import com.ibm.replication.hw.StorwizeV7000;
import com.ibm.replication.hw.StorwizeV7000Unified;
import com.ibm.replication.hw.conn.Connection;
import com.ibm.replication.hw.conn.DS6000DirectConnection;
import com.ibm.replication.hw.conn.DS8000DirectConnection;
import com.ibm.replication.hw.conn.DS8000HMCConnection;
import com.ibm.replication.hw.conn.ESS800DirectConnection;
import com.ibm.replication.hw.conn.FlashSystem9100Connection;
import com.ibm.replication.hw.conn.FlashSystem9200Connection;
import com.ibm.replication.hw.conn.SVCDirectConnection;
import com.ibm.replication.hw.conn.StorwizeDirectConnection;
import com.ibm.replication.hw.conn.StorwizeV7000UnifiedDirectConnection;
import com.ibm.replication.hw.conn.ZOSConnection;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factory used to convert <code>ServerConfig</code> objects to full blown
 * <code>StorageSystem</code> objects.
 * 
 * <p>
 * This class is not intended to be instantiated. All methods are defined as
 * static convenience methods.
 * 
 * @see com.ibm.csm.common.hw.base.ServerConfig
 */
public final class StorageSystemFactory {

	/**
	 * Convert a <code>ServerConfig</code> to one or several
	 * <code>StorageSystems</code> depending on the type of
	 * <code>ServerConfig</code> and the devices attached to the
	 * <code>ServerConfig</code>.
	 * <p>
	 * This convenience method is useful when a single piece of data is to be
	 * processed and the hardware type isn't known in advance. If the
	 * <code>ServerConfig</code> is <code>null</code> this method will return an
	 * empty <code>Collection</code>.
	 * 
	 * @param serverConfig
	 *            A <code>ServerConfig</code> that is to be converted into
	 *            several StorageSystems.
	 * @return A <code>Collection</code> of <code>StorageSystem</code> defined
	 *         by the <code>ServerConfig</code>.
	 */
	public final static Collection<StorageSystem> convertStorageSystem(ServerConfig serverConfig) throws Exception {
		CLog.entry(StorageSystemFactory.class, "convertStorageSystem(ServerConfig)", serverConfig);
		// A null config gives an empty mutable list. A non-null config gives the map-value view
		// returned by convertStorageSystems.
		Collection<StorageSystem> systems = null;
		if (serverConfig == null) {
			systems = new ArrayList<StorageSystem>();
		} else {
			// We are processing a single ServerConfig object and so this method
			// can be implemented in terms of the more flexible and general
			// convertStorageSystems(ServerConfig[]) method.
			systems = convertStorageSystems(new ServerConfig[] { serverConfig });
		}
		CLog.exit(StorageSystemFactory.class, "convertStorageSystem(ServerConfig)", systems);
		return systems;
	}

	/**
	 * Convert a <code>ServerConfig[]</code> to a collection of
	 * <code>StorageSystems</code> depending on the type of each
	 * <code>ServerConfig</code> and the devices attached to it.
	 * <p>
	 * Depending on the implementation of <code>ServerConfig</code> a
	 * <code>ServerConfig</code> may define more than one System. For example a
	 * SVCServerConfig class defines a single SVC and HmcServerConfig class can
	 * define multiple DS8000s. This convenience method is useful when a single
	 * piece of data is to be processed and the hardware type isn't known in
	 * advance. If the <code>ServerConfig</code> array contains null entries
	 * then these will be ignored. No StorageSystem object will be created and
	 * null won't appear in the returned <code>Collection</code>.
	 * 
	 * @param serverConfigs
	 *            A <code>ServerConfig[]</code> to be converted into a
	 *            <code>Collection</code> of <code>StorageSystems</code>.
	 * @return A <code>Collection</code> of StorageSystems created from the
	 *         passed <code>ServerConfig[]</code>.
	 */
	public final static Collection<StorageSystem> convertStorageSystems(ServerConfig[] serverConfigs) {
		CLog.entry(StorageSystemFactory.class, "convertStorageSystems(ServerConfig[])", serverConfigs);
		Map<String, StorageSystem> systems = new HashMap<String, StorageSystem>();
		// A null array throws here. Only null entries inside the array are tolerated.
		for (int i = 0; i < serverConfigs.length; i++) {
			if (serverConfigs[i] != null) {
				CLog.trace(StorageSystemFactory.class, "convertStorageSystems(ServerConfig[])", "serverConfigs[" + i + "] = " + serverConfigs[i].getClass());
				try {
					// The order of these instanceof checks matters when a config type extends
					// another. The first branch that matches decides how the config is converted.
					if (serverConfigs[i] instanceof ESSServerConfig) {
						// We have an ESS or a DS system. We know how many
						// storage systems this will generate in advance.
						StorageSystem system = convertESSServerConfig((ESSServerConfig) serverConfigs[i]);
						addSystemToCollection(systems, system);
					} else if (serverConfigs[i] instanceof HmcServerConfig) {
						// We have a DS8000 system though we don't know how
						// many storage systems are going to be returned from
						// this type just yet.
						Collection<StorageSystem> hmcSystems = convertHmcServerConfig((HmcServerConfig) serverConfigs[i]);
						for (StorageSystem hmc : hmcSystems) {
							addSystemToCollection(systems, hmc);
						}
					} else if (serverConfigs[i] instanceof SVCServerConfig) {
						// We have an SVC or SVC like system. This will
						// generate only a single storage system object.
						StorageSystem system = convertSVCServerConfig((SVCServerConfig) serverConfigs[i]);
						addSystemToCollection(systems, system);
					} else if (serverConfigs[i] instanceof ZOSServerConfig) {
						Collection<StorageSystem> essSystems = convertZOSServerConfig((ZOSServerConfig) serverConfigs[i]);
						for (StorageSystem s : essSystems) {
							addSystemToCollection(systems, s);
						}
					} else if (serverConfigs[i] instanceof ZOSEssServerConfig) {
						// We have an ESS or a DS system.
						StorageSystem system = convertZOSEssServerConfig((ZOSEssServerConfig) serverConfigs[i]);
						addSystemToCollection(systems, system);
					} else {
						// Configs of an unrecognised type are logged and skipped rather than
						// failing the whole batch.
						CLog.error(StorageSystemFactory.class, "convertStorageSystems(ServerConfig[])", "Unknown ServerConfig type: " + serverConfigs[i].getClass());
					}
				} catch (Throwable t) {
					// Rethrow as an unchecked exception and let the caller
					// deal with it.
					CLog.exception(StorageSystemFactory.class, "convertStorageSystems(ServerConfig[])", t);
					// A failure in any single config aborts the whole conversion. Systems already
					// gathered are discarded and the caller receives only the wrapped cause.
					throw new RuntimeException(t);
				}
			}
		}
		CLog.exit(StorageSystemFactory.class, "convertStorageSystems(ServerConfig[])", systems);
		// The result is a view of the map's values, so no order is kept between input configs and
		// output systems.
		return systems.values();
	}

	/**
	 * Adds a system to the map keyed by serial. If a system with the same
	 * serial is already mapped, the new system's connections are merged into
	 * it.
	 */
	private final static void addSystemToCollection(Map<String, StorageSystem> systems, StorageSystem system) {
		CLog.entry(StorageSystemFactory.class, "addSystemToCollection(ServerConfig[])", system);
		// Systems are keyed by serial, so the same serial reached through several configs (for
		// example direct and through an HMC) ends up as one system that carries every connection
		// seen for it.
		StorageSystem mappedSystem = systems.get(system.getSerial());
		if (mappedSystem == null) {
			// Not currently set. Just add it to the map.
			systems.put(system.getSerial(), system);
		} else {
			List<Connection> currentConnections = null;
			List<Connection> newConnections = null;
			// When the system already mapped has no connections, the merge starts from an empty
			// list, so it ends up holding only the incoming system's connections.
			if (mappedSystem.getConnections() == null) {
				CLog.error(StorageSystemFactory.class, "addSystemToCollection(ServerConfig[])", "System " + mappedSystem.getSerial() + " doesn't have any connections");
				currentConnections = new ArrayList<Connection>();
			} else {
				currentConnections = new ArrayList<Connection>();
				currentConnections.addAll(Arrays.asList(mappedSystem.getConnections()));
			}

			// When the incoming system has no connections there is nothing to merge and the mapped
			// system is left unchanged. This path returns early and logs its own exit.
			if (system.getConnections() == null) {
				CLog.exit(StorageSystemFactory.class, "addSystemToCollection(ServerConfig[])", "System " + system.getSerial() + " has no connections");
				return;
			}

			newConnections = Arrays.asList(system.getConnections());

			// Add all connections from storage system to the list of current
			// connections.
			currentConnections.addAll(newConnections);

			// Update mappedSystem with merged connections.
			Connection[] connections = currentConnections.toArray(new Connection[0]);
			mappedSystem.setConnections(connections);
		}
		CLog.exit(StorageSystemFactory.class, "addSystemToCollection(ServerConfig[])");
	}

	/**
	 * Convert a <code>ESSServerConfig</code> directly into a
	 * <code>StorageSystem</code> object.
	 * <p>
	 * This method does no null checking of the values in the
	 * <code>ESSServerConfig</code>.
	 * 
	 * @param serverConfig
	 *            <code>ESSServerConfig</code> to be converted into a "real"
	 *            <code>StorageSystem</code> object.
	 * @return A subclass of <code>StorageSystem</code> representing the passed
	 *         <code>ESSServerConfig</code> object.
	 */
	private static final StorageSystem convertESSServerConfig(ESSServerConfig serverConfig) {
		CLog.entry(StorageSystemFactory.class, "convertESSServerConfig(ESSServerConfig)", serverConfig);
		// The type comes from the device name prefix. Unknown models resolve to SVC, which falls
		// to the exception branch below.
		StorageSystemType type = getStorageSystemTypeFromDeviceName(serverConfig.getDeviceName());
		StorageSystem system = null;

		InetSocketAddress c0addr;
		InetSocketAddress c1addr;
		PasswordAuthentication c0auth;
		PasswordAuthentication c1auth;

		Connection conn = null;

		// The cluster addresses are created unresolved, so no DNS lookup happens here; a bad host
		// name only shows up when the connection is used.
		c0addr = InetSocketAddress.createUnresolved(serverConfig.getCluster0_IpAddress(), serverConfig.getCluster0_portNumber());
		// Only the user names are carried over and the password is always empty. Both clusters are
		// given to each connection, cluster 0 first.
		c0auth = new PasswordAuthentication(serverConfig.getCluster0_username(), "".toCharArray());

		c1addr = InetSocketAddress.createUnresolved(serverConfig.getCluster1_IpAddress(), serverConfig.getCluster1_portNumber());
		c1auth = new PasswordAuthentication(serverConfig.getCluster1_username(), "".toCharArray());

		if (type == StorageSystemType.ESS800) {
			system = new ESS800(serverConfig.getDeviceName());
			conn = new ESS800DirectConnection(c0addr, c0auth, c1addr, c1auth);
		} else if (type == StorageSystemType.DS6000) {
			system = new DS6000(serverConfig.getDeviceName());
			conn = new DS6000DirectConnection(c0addr, c0auth, c1addr, c1auth);
		} else if (type == StorageSystemType.DS8000) {
			system = new DS8000(serverConfig.getDeviceName());
			conn = new DS8000DirectConnection(c0addr, c0auth, c1addr, c1auth);
		} else {
			CLog.error(StorageSystemFactory.class, "convertESSServerConfig(ESSServerConfig)", "Unknown storage type: " + type);
			throw new IllegalArgumentException("Unable to process type: " + type);
		}
		// A system built directly from an ESS config always starts with exactly one connection.
		system.setConnections(new Connection[] { conn });
		system.setLocation(serverConfig.getSiteLocation());
		CLog.exit(StorageSystemFactory.class, "convertESSServerConfig(ESSServerConfig)", system);
		return system;
	}

	/**
	 * Converts a <code>HmcServerConfig</code> object into a collection of
	 * <code>StorageSystems</code>.
	 * <p>
	 * This method does no null checking of the values in the
	 * <code>HmcServerConfig</code> apart from the secondary HMC address and
	 * the attached devices.
	 * 
	 * @param serverConfig
	 *            <code>HmcServerConfig</code> to be converted into a
	 *            collection of <code>DS8000</code> objects.
	 * @return A collection of <code>StorageSystem</code> objects representing
	 *         the devices attached to the passed <code>HmcServerConfig</code>
	 */
	private static final Collection<StorageSystem> convertHmcServerConfig(HmcServerConfig serverConfig) {
		CLog.entry(StorageSystemFactory.class, "convertHmcServerConfig(HmcServerConfig)", serverConfig);

		ArrayList<StorageSystem> systems = new ArrayList<StorageSystem>();

		PasswordAuthentication auth = new PasswordAuthentication(serverConfig.getUsername(), "".toCharArray());
		// Both HMC addresses always use port 9999. A null secondary address is passed through to
		// the connection as null, so the HMC connection may have a single endpoint.
		InetSocketAddress primaryHMC = new InetSocketAddress(serverConfig.getHmcMainAddress(), 9999);
		InetSocketAddress secondaryHMC = null;

		if (serverConfig.getHmcSecondaryAddress() != null) {
			secondaryHMC = new InetSocketAddress(serverConfig.getHmcSecondaryAddress(), 9999);
		}

		// One HMC connection object is shared by every DS8000 attached to this HMC, so a change to
		// it affects all of them.
		DS8000HMCConnection hmcConnection = new DS8000HMCConnection(primaryHMC, secondaryHMC, auth);

		HmcEssServerConfig[] attachedDevices = serverConfig.getHmcEssServerConfigs();

		// A null device array yields an empty collection instead of throwing.
		for (int i = 0; attachedDevices != null && i < attachedDevices.length; i++) {
			StorageSystem system = convertHmcEssServerConfig(attachedDevices[i]);

			// convertHmcEssServerConfig either returns a system or throws, so this check never
			// fails. Setting the connections here replaces any that were already set, and features
			// come from the attached device config.
			if (system != null) {
				system.setConnections(new Connection[] { hmcConnection });
				system.addFeatures(attachedDevices[i].getFeatures());
			}

			systems.add(system);
		}

		CLog.exit(StorageSystemFactory.class, "convertHmcServerConfig(HmcServerConfig)", systems);
		return systems;
	}

	private static final Collection<StorageSystem> convertZOSServerConfig(ZOSServerConfig serverConfig) {
		final String METHOD = "convertZOSServerConfig";
		CLog.entry(StorageSystemFactory.class, METHOD, serverConfig);
		Collection<StorageSystem> systems = new ArrayList<StorageSystem>();

		// A single ZOSConnection is shared by all systems attached to this
		// config.
		ZOSConnection zosConnection = new ZOSConnection();

		ZOSEssServerConfig[] attachedConfigs = serverConfig.getEssConfigs();
		// Unlike the HMC path, a null ESS config array throws here.
		for (ZOSEssServerConfig config : attachedConfigs) {
			StorageSystem system = convertZOSEssServerConfig(config);

			// As in the HMC path, the converted system is never null. Every system from this
			// config shares the single ZOSConnection.
			if (system != null) {
				system.setConnections(new Connection[] { zosConnection });
				system.addFeatures(config.getFeatures());
			}

			systems.add(system);
		}

		CLog.exit(StorageSystemFactory.class, METHOD, systems);
		return systems;
	}

	private static final StorageSystem convertHmcEssServerConfig(HmcEssServerConfig serverConfig) {
		return convertEssBaseNodeServerConfig(serverConfig);
	}

	private static final StorageSystem convertZOSEssServerConfig(ZOSEssServerConfig serverConfig) {
		return convertEssBaseNodeServerConfig(serverConfig);
	}

	private static final StorageSystem convertEssBaseNodeServerConfig(ServerConfig serverConfig) {
		// The logged method name differs from the Java method name, so search the trace under this
		// string.
		final String METHOD = "convertEssRootNodeServerConfig";
		CLog.entry(StorageSystemFactory.class, METHOD, serverConfig);

		// A device name whose model is unknown maps to SVC, which is not one of the branches
		// below, so it ends in IllegalArgumentException.
		StorageSystemType type = getStorageSystemTypeFromDeviceName(serverConfig.getDeviceName());
		// System has no connections yet so there's nothing we can add here
		StorageSystem system = null;
		if (type == StorageSystemType.ESS800) {
			system = new ESS800(serverConfig.getDeviceName());
		} else if (type == StorageSystemType.DS6000) {
			system = new DS6000(serverConfig.getDeviceName());
		} else if (type == StorageSystemType.DS8000) {
			system = new DS8000(serverConfig.getDeviceName());
			// Only DS8000 systems take features from the base node config here. The callers add
			// the attached config's features again afterwards.
			system.addFeatures(serverConfig.getFeatures());
		} else {
			CLog.error(StorageSystemFactory.class, METHOD, "Unknown type: " + type);
			throw new IllegalArgumentException("Unable to process type: " + type);
		}
		system.setLocation(serverConfig.getSiteLocation());
		CLog.exit(StorageSystemFactory.class, METHOD, system);
		return system;
	}

	/**
	 * Converts a <code>SVCServerConfig</code> object into a
	 * <code>StorageSystem</code>.
	 * <p>
	 * This method does no null checking of the values in the
	 * <code>SVCServerConfig</code>.
	 * 
	 * @param serverConfig
	 *            <code>SVCServerConfig</code> to be converted into a
	 *            subclass of <code>StorageSystem</code>.
	 * @return A subclass of <code>StorageSystem</code> representing the passed
	 *         <code>SVCServerConfig</code> object
	 */
	private static final StorageSystem convertSVCServerConfig(SVCServerConfig serverConfig) {
		CLog.entry(StorageSystemFactory.class, "convertSVCServerConfig(SVCServerConfig)", serverConfig);
		StorageSystem system = null;

		// A null SVC type throws. An unrecognised type maps to SVC and takes the final branch.
		StorageSystemType sst = getStorageSystemTypeFromSVCType(serverConfig.getSvcType());

		// Pick the system and connection classes from the SVC type; anything
		// unrecognised is treated as an SVC.
		if (sst == StorageSystemType.STORWIZE_V7000) {
			system = new StorwizeV7000(serverConfig.getDeviceName());

			// Every SVC-family connection targets port 22 on the server location, with an empty
			// password. Only the system class and connection class differ between branches.
			InetSocketAddress addr = new InetSocketAddress(serverConfig.getServerLocation(), 22);
			PasswordAuthentication auth = new PasswordAuthentication(serverConfig.getUsername(), "".toCharArray());

			system.setConnections(new Connection[] { new StorwizeDirectConnection(addr, auth) });
		} else if (sst == StorageSystemType.STORWIZE_V7000_UNIFIED) {
			system = new StorwizeV7000Unified(serverConfig.getDeviceName());

			InetSocketAddress addr = new InetSocketAddress(serverConfig.getServerLocation(), 22);
			PasswordAuthentication auth = new PasswordAuthentication(serverConfig.getUsername(), "".toCharArray());

			system.setConnections(new Connection[] { new StorwizeV7000UnifiedDirectConnection(addr, auth) });
		} else if (sst == StorageSystemType.FLASHSYSTEM_9100) {
			system = new FlashSystem9100(serverConfig.getDeviceName());

			InetSocketAddress addr = new InetSocketAddress(serverConfig.getServerLocation(), 22);
			PasswordAuthentication auth = new PasswordAuthentication(serverConfig.getUsername(), "".toCharArray());

			system.setConnections(new Connection[] { new FlashSystem9100Connection(addr, auth) });
		} else if (sst == StorageSystemType.FLASHSYSTEM_9200) {
			system = new FlashSystem9200(serverConfig.getDeviceName());

			InetSocketAddress addr = new InetSocketAddress(serverConfig.getServerLocation(), 22);
			PasswordAuthentication auth = new PasswordAuthentication(serverConfig.getUsername(), "".toCharArray());

			system.setConnections(new Connection[] { new FlashSystem9200Connection(addr, auth) });
		} else {
			// Any type not matched above, including the SVC fallback, is built as a
			// SANVolumeController.
			system = new SANVolumeController(serverConfig.getDeviceName());

			InetSocketAddress addr = new InetSocketAddress(serverConfig.getServerLocation(), 22);
			PasswordAuthentication auth = new PasswordAuthentication(serverConfig.getUsername(), "".toCharArray());

			system.setConnections(new Connection[] { new SVCDirectConnection(addr, auth) });
		}
		system.setLocation(serverConfig.getSiteLocation());
		CLog.exit(StorageSystemFactory.class, "convertSVCServerConfig(SVCServerConfig)", system);
		return system;
	}

	private static final StorageSystemType getStorageSystemTypeFromDeviceName(String deviceName) {
		CLog.entry(StorageSystemFactory.class, "getStorageSystemTypeFromDeviceName(String)", deviceName);
		// The null check throws before the model lookup, so the empty-string result of
		// getModelFromDeviceName for null is never reached from here.
		if (deviceName == null) {
			CLog.exit(StorageSystemFactory.class, "getStorageSystemTypeFromDeviceName(String)", "Null device name");
			throw new IllegalArgumentException("Device name cannot be null");
		}

		// Get the model of the array from the name given.
		String model = getModelFromDeviceName(deviceName);

		// Lookup the model in our HW types.
		StorageSystemType type = StorageSystemType.lookupByModel(model);

		// An unknown model falls back to SVC rather than failing, but the ESS callers reject SVC,
		// so this fallback never produces a system on the ESS path.
		if (type == null) {
			// Just create a generic storage system based on SVCs.
			type = StorageSystemType.SVC;
		}
		CLog.exit(StorageSystemFactory.class, "getStorageSystemTypeFromDeviceName(String)", type);
		return type;
	}

	private static final StorageSystemType getStorageSystemTypeFromSVCType(String svcType) {
		CLog.entry(StorageSystemFactory.class, "getStorageSystemTypeFromSvcType(String)", svcType);
		if (svcType == null) {
			CLog.exit(StorageSystemFactory.class, "getStorageSystemTypeFromSvcType(String)", "Null svcType");
			throw new IllegalArgumentException("SvcType cannot be null");
		}

		// Lookup the device type directly using our HW types.
		StorageSystemType type = StorageSystemType.lookupByType(svcType);

		// An unknown SVC type is treated as a plain SVC.
		if (type == null) {
			// Just create a generic storage system based on SVCs.
			type = StorageSystemType.SVC;
		}

		CLog.exit(StorageSystemFactory.class, "getStorageSystemTypeFromSvcType(String)", type);
		return type;
	}

	/**
	 * Picks the model type out of a devicename
	 * 
	 * @return the part of the device name before the first ".", the whole
	 *         device name if it has no "." after the first character, or ""
	 *         if it is null
	 */
	private static final String getModelFromDeviceName(String deviceName) {
		if (deviceName == null)
			return "";
		// For example, "DS8000.75ABC" gives "DS8000". If the name starts with ".", delim is 0, so
		// the whole name is returned instead of an empty model.
		int delim = deviceName.indexOf(".");
		if (delim <= 0)
			return deviceName;
		return deviceName.substring(0, delim);
	}
}
