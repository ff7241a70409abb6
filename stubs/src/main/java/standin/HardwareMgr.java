/*
 * Stand-in: not the replication server. Answers ESSMgrInterface, SVCMgrInterface and
 * XIVMgrInterface (their IHwMgr part) from the device model.
 */
package standin;

import com.ibm.csm.common.hw.base.ess.FCFlags;
import com.ibm.csm.common.hw.base.ess.PPRCFlags;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.msgs.HWMessage;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.XIV;
import com.ibm.replication.hw.conn.Connection;
import com.ibm.replication.hw.conn.XIVDirectConnection;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.util.ArrayList;
import java.util.Arrays;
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

	/** Refreshes the storage system behind a hardware mapping (its device model is already current). */
	public ServerMappingResult refreshHardwareConfig(String serverLocation) {
		String box = serverLocation == null ? null : model.mappings.get(serverLocation);
		if (box == null || model.getStorageSystem(box) == null) {
			return new ServerMappingResult(HWMessage.SERVER_LOCATION_NOT_FOUND, new String[] { serverLocation });
		}
		return new ServerMappingResult(HWMessage.REFRESH_CONFIG_SUCCESSFUL, new String[] { serverLocation, box });
	}

	public ServerMappingResult refreshHardwareConfigSynchronous(String serverLocation) {
		return refreshHardwareConfig(serverLocation);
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
			StorageSystem s = b.getSystem();
			if (s instanceof XIV) {
				s.setConnections(model.mappings.entrySet().stream().filter(m -> m.getValue().equals(b.getBoxId()))
						.map(m -> new XIVDirectConnection(InetSocketAddress.createUnresolved(m.getKey(), XIVDirectConnection.DEFAULT_PORT),
								new PasswordAuthentication("", new char[0]))).toArray(Connection[]::new));
			}
			l.add(s);
		}
		return l;
	}

	public Collection<StorageSystem> getStorageSystemsWithRemoteInfo() {
		return getStorageSystems();
	}

	// ---- hardware commands on the device model (ESS/DS) ----

	/** The ESS/DS box whose serial is this machine name ("2107.03611"), or null. */
	private DeviceBox essBox(String macNumber) {
		for (DeviceBox b : model.getStorageSystems()) {
			if (b.isEssFamily() && b.getSerial().equalsIgnoreCase(macNumber)) {
				return b;
			}
		}
		return null;
	}

	/** null when box and volumes exist, else the hardware error. */
	private CommandResult checkVolumes(String macNumber, int lss, int[] luns) {
		DeviceBox b = essBox(macNumber);
		if (b == null) {
			return new CommandResult(1, HWMessage.DEVICE_SUBSYSTEM_NOT_FOUND, new String[] { String.valueOf(macNumber) });
		}
		for (int lun : luns) {
			String id = String.format("%s:%s:VOL:%02X%02X", b.getType(), b.getSerial(), lss, lun);
			if (!b.hasVolume(id)) {
				return new CommandResult(1, HWMessage.VOLUME_NOT_FOUND, new String[] { id });
			}
		}
		return null;
	}

	/** Checks both sides; success names the command and the volumes it acted on. */
	private CommandResult act(String what, String srcBox, int srcLss, int[] srcLuns, String tgtBox, int tgtLss, int[] tgtLuns) {
		CommandResult err = checkVolumes(srcBox, srcLss, srcLuns);
		if (err == null) {
			err = checkVolumes(tgtBox, tgtLss, tgtLuns);
		}
		if (err == null && srcLuns.length != tgtLuns.length) {
			err = new CommandResult(1, HWMessage.VOLUME_NOT_FOUND_OR_CONFIGURED, new String[] { srcLuns.length + " to " + tgtLuns.length });
		}
		return err != null ? err : new CommandResult(0, HWMessage.COMMAND_SUCCESSFUL,
				new String[] { what, srcBox + " LSS " + srcLss + " " + Arrays.toString(srcLuns), tgtBox + " LSS " + tgtLss + " " + Arrays.toString(tgtLuns) });
	}

	private static CommandResult bulk(CommandResult[] results) {
		for (CommandResult r : results) {
			if (r.isError()) {
				return new CommandResult(1, results, r.getMsgKey(), r.getInserts());
			}
		}
		return new CommandResult(0, results, HWMessage.COMMAND_SUCCESSFUL, new String[] { String.valueOf(results.length) });
	}

	/**
	 * fcFlags is never read here. Establish, withdraw and every other FlashCopy command only check
	 * that both sides' volumes exist in the device model and change nothing there, whereas the
	 * server sends the command to the storage system.
	 */
	public CommandResult fcCommand(FCFlags fcFlags, String macNumber, int lss, int[] luns, int targetLss, int[] targetLuns) {
		return act("FlashCopy", macNumber, lss, luns, macNumber, targetLss, targetLuns);
	}

	public CommandResult fcCommand(FCFlags fcFlags, String macNumber, int[] lss, int[][] luns, int[] lss2, int[][] luns2) {
		CommandResult[] r = new CommandResult[lss.length];
		for (int i = 0; i < r.length; i++) {
			r[i] = fcCommand(fcFlags, macNumber, lss[i], luns[i], lss2[i], luns2[i]);
		}
		return bulk(r);
	}

	/**
	 * The flags and both SSIDs are never read here. Every PPRC command only checks the volumes on
	 * both boxes and changes nothing in the device model, whereas the server sends the command to
	 * the storage systems.
	 */
	public CommandResult pprcCommand(PPRCFlags flags, String sourceBoxName, int sourceLogicalSubsystem, int sourceSSID, int[] sourceVolumeID,
			String targetBoxName, int targetLogicalSubsystem, int targetSSID, int[] targetVolumeID) {
		return act("PPRC", sourceBoxName, sourceLogicalSubsystem, sourceVolumeID, targetBoxName, targetLogicalSubsystem, targetVolumeID);
	}

	public CommandResult pprcCommand(PPRCFlags flags, String sourceBoxName, int[] sourceLogicalSubsystem, int[] sourceSSID,
			int[][] sourceVolumeID, String targetBoxName, int[] targetLogicalSubsystem, int[] targetSSID, int[][] targetVolumeID) {
		CommandResult[] r = new CommandResult[sourceLogicalSubsystem.length];
		for (int i = 0; i < r.length; i++) {
			r[i] = pprcCommand(flags, sourceBoxName, sourceLogicalSubsystem[i], sourceSSID[i], sourceVolumeID[i], targetBoxName,
					targetLogicalSubsystem[i], targetSSID[i], targetVolumeID[i]);
		}
		return bulk(r);
	}
}
