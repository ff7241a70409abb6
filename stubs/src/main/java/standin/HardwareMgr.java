/*
 * Stand-in: not the replication server. Answers ESSMgrInterface, SVCMgrInterface and
 * XIVMgrInterface (their IHwMgr part) from the device model.
 */
package standin;

import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.msgs.HWMessage;
import com.ibm.replication.hw.DS6000;
import com.ibm.replication.hw.DS8000;
import com.ibm.replication.hw.ESS800;
import com.ibm.replication.hw.SANVolumeController;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.XIV;
import com.ibm.replication.hw.conn.Connection;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Hardware mappings: a connection adds the storage system behind it to the model; storage
 * systems can be listed, relocated, refreshed and removed.
 */
public class HardwareMgr {

	private final Model model;

	public HardwareMgr(Model model) {
		this.model = model;
	}

	/** The device type a connection type names: "DS8000 Direct Connection" gives DS8000. */
	static String boxType(String connectionType) {
		String t = connectionType.toUpperCase();
		if (t.startsWith("DS8000") || t.startsWith("DS6000") || t.startsWith("XIV")) {
			return t.substring(0, t.startsWith("XIV") ? 3 : 6);
		}
		if (t.startsWith("ESS")) {
			return "ESS";
		}
		if (t.startsWith("SAN VOLUME") || t.startsWith("STORWIZE") || t.startsWith("FLASHSYSTEM")) {
			return "SVC";
		}
		return null;
	}

	public ServerMappingResult addHardwareMapping(Connection connection) {
		String type = connection == null ? null : boxType(connection.getType().toString());
		if (type == null) {
			return new ServerMappingResult(HWMessage.INCORRECT_CONNECTION_TYPE, new String[] { String.valueOf(connection) });
		}
		DeviceBox b = model.addMapping(connection.getIdentifier(), type);
		return new ServerMappingResult(HWMessage.ADD_HARDWARE_MAPPING_SUCCESSFUL, new String[] { connection.getIdentifier(), b.getBoxId() });
	}

	public ServerMappingResult updateHardwareMapping(Connection connection) {
		ServerMappingResult r = addHardwareMapping(connection);
		return r.isSuccessful() ? new ServerMappingResult(HWMessage.UPDATE_HARDWARE_MAPPING_SUCCESSFUL, r.getInserts()) : r;
	}

	public ServerMappingResult removeHardwareMapping(String serverLocation) {
		DeviceBox b = model.removeMapping(serverLocation);
		if (b == null) {
			return new ServerMappingResult(HWMessage.CANNOT_FIND_STORAGE_SYSTEM, new String[] { serverLocation });
		}
		return new ServerMappingResult(HWMessage.REMOVE_HARDWARE_MAPPING_SUCCESSFUL, new String[] { serverLocation, b.getBoxId() });
	}

	private DeviceBox find(String boxName) {
		for (DeviceBox b : model.getStorageSystems()) {
			if (b.getBoxId().equalsIgnoreCase(boxName) || b.getSerial().equalsIgnoreCase(boxName)) {
				return b;
			}
		}
		return null;
	}

	public ServerMappingResult removeStorageSystem(String boxName) {
		DeviceBox b = find(boxName);
		if (b == null) {
			return new ServerMappingResult(HWMessage.CANNOT_FIND_STORAGE_SYSTEM, new String[] { boxName });
		}
		model.removeStorageSystem(b.getBoxId());
		model.mappings.values().remove(b.getBoxId());
		return new ServerMappingResult(HWMessage.REMOVE_STORAGE_SYSTEM_SUCCESSFUL, new String[] { b.getBoxId() });
	}

	public ServerMappingResult updateSiteLocationForStorageSystem(String boxName, String siteLocation) {
		DeviceBox b = find(boxName);
		if (b == null) {
			return new ServerMappingResult(HWMessage.CANNOT_FIND_STORAGE_SYSTEM, new String[] { boxName });
		}
		b.setLocation(siteLocation);
		return new ServerMappingResult(HWMessage.UPDATE_HARDWARE_MAPPING_SUCCESSFUL, new String[] { b.getBoxId(), siteLocation });
	}

	public ServerMappingResult refreshStorageSystemConfig(String boxName) {
		DeviceBox b = find(boxName);
		if (b == null) {
			return new ServerMappingResult(HWMessage.CANNOT_FIND_STORAGE_SYSTEM, new String[] { boxName });
		}
		return new ServerMappingResult(HWMessage.REFRESH_CONFIG_SUCCESSFUL, new String[] { b.getBoxId() });
	}

	public ServerMappingResult refreshStorageSystemConfigSynchronous(String boxName) {
		return refreshStorageSystemConfig(boxName);
	}

	public ServerMappingResult refreshStorageSystemConfigSynchronous(StorageSystem storageSystem) {
		return refreshStorageSystemConfig(storageSystem.getSerial());
	}

	/** The storage systems of the model as the project's StorageSystem objects. */
	public Collection<StorageSystem> getStorageSystems() {
		Collection<StorageSystem> l = new ArrayList<>();
		for (DeviceBox b : model.getStorageSystems()) {
			switch (b.getType()) {
			case "DS8000": l.add(new DS8000(b.getSerial())); break;
			case "DS6000": l.add(new DS6000(b.getSerial())); break;
			case "ESS": l.add(new ESS800(b.getSerial())); break;
			case "XIV": l.add(new XIV(b.getSerial(), b.getSerial(), null)); break;
			default: l.add(new SANVolumeController(b.getSerial()));
			}
		}
		return l;
	}

	public Collection<StorageSystem> getStorageSystemsWithRemoteInfo() {
		return getStorageSystems();
	}
}
