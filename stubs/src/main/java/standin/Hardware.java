/*
 * Stand-in: not the replication server. The ESS/DS, SVC and XIV managers: hardware mappings,
 * queries and the copy relationships that the hardware commands make on the device model.
 */
package standin;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.ContinuousRelationship;
import com.ibm.csm.common.hw.base.PITRelationship;
import com.ibm.csm.common.hw.base.Relationship;
import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.csm.common.hw.base.VolumeIdentification;
import com.ibm.csm.common.hw.base.ess.ESSGenericRelationship;
import com.ibm.csm.common.hw.base.ess.ESSServerConfig;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.hw.base.ess.FCFlags;
import com.ibm.csm.common.hw.base.ess.PPRCFlags;
import com.ibm.csm.common.hw.base.svc.RemoteCopyFlags;
import com.ibm.csm.common.hw.base.svc.SVCGenericRelationship;
import com.ibm.csm.common.hw.base.svc.SVCServerConfig;
import com.ibm.csm.common.hw.base.svc.SVCVolumeIdentification;
import com.ibm.csm.common.hw.base.svc.SyncFlags;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.RelationshipResult;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.hw.results.ess.ESSServerConfigResults;
import com.ibm.csm.common.hw.results.svc.SVCHostMappingResult;
import com.ibm.csm.common.hw.results.svc.SVCServerConfigResults;
import com.ibm.csm.common.hw.results.xiv.XIVQueryTimeResult.XIVQueryTimeResultBuilder;
import com.ibm.csm.common.hw.results.xiv.XIVQueryTimeResult;
import com.ibm.csm.common.msgs.HWMessage;

import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One manager per hardware interface over the common HardwareMgr. The copy relationships that
 * fcCommand, pprcCommand and syncCopyCommand make are kept here ("FC"/"PPRC" + source + target)
 * and answer the relationship queries; SVC host mappings are kept per host.
 */
public class Hardware {

	private final Model model;
	final Map<String, Relationship<?, ?>> relations = new ConcurrentHashMap<>();
	final Map<String, Set<String>> hosts = new ConcurrentHashMap<>();
	public final ESS ess;
	public final SVC svc;
	public final XIV xiv;

	public Hardware(Model model) {
		this.model = model;
		ess = new ESS(model);
		svc = new SVC(model);
		xiv = new XIV(model);
	}

	/** The mapped storage systems whose type passes: connection identifier -> box. */
	private List<Object[]> mapped(boolean essFamily) {
		List<Object[]> l = new ArrayList<>();
		for (Map.Entry<String, String> e : model.mappings.entrySet()) {
			DeviceBox b = model.getStorageSystem(e.getValue());
			if (b != null && b.isEssFamily() == essFamily && !b.getType().equals("XIV")) {
				l.add(new Object[] { e.getKey(), b });
			}
		}
		return l;
	}

	private DeviceBox box(String type, String serial) {
		for (DeviceBox b : model.getStorageSystems()) {
			if ((type == null ? b.isEssFamily() : b.getType().equals(type)) && b.getSerial().equalsIgnoreCase(serial)) {
				return b;
			}
		}
		return null;
	}

	private static SiteLocation site(DeviceBox b) {
		return new SiteLocation(0, b.getLocation());
	}

	/** Records, updates or drops one relationship; state null drops it. */
	private void relate(String kind, VolumeIdentification s, VolumeIdentification t, String state, Relationship<?, ?> r) {
		String key = kind + ">" + s + ">" + t;
		if (state == null) {
			relations.remove(key);
		} else {
			r.setPairState(state);
			relations.put(key, r);
		}
	}

	/** The relationships of this kind whose source (and target, when given) is listed. */
	private RelationshipResult query(String kind, List<String> sources, List<String> targets) {
		List<Relationship<?, ?>> l = new ArrayList<>();
		for (Map.Entry<String, Relationship<?, ?>> e : relations.entrySet()) {
			String[] k = e.getKey().split(">");
			if (k[0].equals(kind) && sources.contains(k[1]) && (targets.isEmpty() || targets.contains(k[2]))) {
				l.add(e.getValue());
			}
		}
		return new RelationshipResult(l.toArray(new Relationship[0]), HWMessage.COMMAND_SUCCESSFUL, new String[] { kind, String.valueOf(l.size()) });
	}

	private static List<String> ess(String serial, int lss, int[] vols) {
		List<String> l = new ArrayList<>();
		for (int v : vols == null ? new int[0] : vols) {
			l.add(new ESSVolumeIdentification(serial, lss, v).toString());
		}
		return l;
	}

	private static List<String> names(Object[] vols) {
		List<String> l = new ArrayList<>();
		for (Object v : vols == null ? new Object[0] : vols) {
			l.add(String.valueOf(v));
		}
		return l;
	}

	/** ESSMgrInterface: DS8000, DS6000 and ESS boxes. */
	public class ESS extends HardwareMgr {

		ESS(Model model) {
			super(model);
		}

		public ESSServerConfigResults queryHardwareMapping() {
			List<ServerConfig> l = new ArrayList<>();
			for (Object[] m : mapped(true)) {
				DeviceBox b = (DeviceBox) m[1];
				// a direct connection is named "cluster0:cluster1"
				String[] c = ((String) m[0]).split(":", 2);
				l.add(new ESSServerConfig(b.getSerial(), b.getBoxId(), c[0], ESSServerConfig.DEFAULT_SERVER_PORT_NUMBER, null, 2,
						c[c.length - 1], ESSServerConfig.DEFAULT_SERVER_PORT_NUMBER, null, 2, site(b)));
			}
			return new ESSServerConfigResults(l.toArray(new ServerConfig[0]), HWMessage.QUERY_HARDWARE_MAPPING_SUCCESSFUL,
					new String[] { String.valueOf(l.size()) });
		}

		public ESSServerConfigResults queryHardwareMapping(boolean ignoreCache) {
			return queryHardwareMapping();
		}

		@Override
		public CommandResult fcCommand(FCFlags flags, String mac, int lss, int[] luns, int targetLss, int[] targetLuns) {
			CommandResult r = super.fcCommand(flags, mac, lss, luns, targetLss, targetLuns);
			for (int i = 0; r.isSuccessful() && i < luns.length; i++) {
				ESSVolumeIdentification s = new ESSVolumeIdentification(mac, lss, luns[i]), t = new ESSVolumeIdentification(mac, targetLss, targetLuns[i]);
				relate("FC", s, t, flags.isCommand(FCFlags.FC_COMMAND_WITHDRAW) ? null : PITRelationship.PAIR_STATE_PIT_ESABLISHED,
						new ESSGenericRelationship(s, t, null));
			}
			return r;
		}

		@Override
		public CommandResult pprcCommand(PPRCFlags flags, String sourceBox, int sourceLss, int sourceSSID, int[] sourceVols, String targetBox,
				int targetLss, int targetSSID, int[] targetVols) {
			CommandResult r = super.pprcCommand(flags, sourceBox, sourceLss, sourceSSID, sourceVols, targetBox, targetLss, targetSSID, targetVols);
			String state = flags.isCommand(PPRCFlags.PPRC_COMMAND_DELETE_PAIR) ? null
					: flags.isCommand(PPRCFlags.PPRC_COMMAND_SUSPEND_PAIR) ? ContinuousRelationship.PAIR_STATE_SUSPENDED
							: ContinuousRelationship.PAIR_STATE_DUPLEX;
			for (int i = 0; r.isSuccessful() && i < sourceVols.length; i++) {
				ESSVolumeIdentification s = new ESSVolumeIdentification(sourceBox, sourceSSID, sourceLss, sourceVols[i]);
				ESSVolumeIdentification t = new ESSVolumeIdentification(targetBox, targetSSID, targetLss, targetVols[i]);
				relate("PPRC", s, t, state, new ESSGenericRelationship(s, t, null));
			}
			return r;
		}

		public RelationshipResult queryFCRelationships(String serial, int srcLss, int[] srcVols, int dstLss, int[] dstVols) {
			if (box(null, serial) == null) {
				return new RelationshipResult(HWMessage.DEVICE_SUBSYSTEM_NOT_FOUND, new String[] { serial });
			}
			return query("FC", ess(serial, srcLss, srcVols), ess(serial, dstLss, dstVols));
		}

		public RelationshipResult queryPPRCRelationships(String sourceSerial, int sourceLss, int sourceLss2, int[] sourceVols, String targetSerial,
				int targetLss, int targetLss2, int[] targetVols) {
			if (box(null, sourceSerial) == null) {
				return new RelationshipResult(HWMessage.DEVICE_SUBSYSTEM_NOT_FOUND, new String[] { sourceSerial });
			}
			return query("PPRC", ess(sourceSerial, sourceLss, sourceVols), ess(targetSerial, targetLss, targetVols));
		}
	}

	/** SVCMgrInterface: SAN Volume Controller, Storwize and FlashSystem boxes. */
	public class SVC extends HardwareMgr {

		SVC(Model model) {
			super(model);
		}

		public SVCServerConfigResults queryHardwareMapping() {
			List<SVCServerConfig> l = new ArrayList<>();
			for (Object[] m : mapped(false)) {
				DeviceBox b = (DeviceBox) m[1];
				l.add(new SVCServerConfig(b.getSerial(), (String) m[0], 2, null, 0, site(b), new String[] { b.getBoxId() }, b.getType()));
			}
			return new SVCServerConfigResults(l.toArray(new SVCServerConfig[0]), HWMessage.QUERY_HARDWARE_MAPPING_SUCCESSFUL,
					new String[] { String.valueOf(l.size()) });
		}

		public SVCServerConfigResults queryHardwareMapping(boolean volumeOnly) {
			return queryHardwareMapping();
		}

		/** null when every volume is in the device model, else the hardware error. */
		private CommandResult check(SVCVolumeIdentification[] vols) {
			for (SVCVolumeIdentification v : vols) {
				DeviceBox b = box("SVC", v.getSystemName());
				if (b == null) {
					return new CommandResult(1, HWMessage.DEVICE_SUBSYSTEM_NOT_FOUND, new String[] { v.getSystemName() });
				}
				if (!b.hasVolume(b.volumeId(v.getDeviceID()))) {
					return new CommandResult(1, HWMessage.VOLUME_NOT_FOUND, new String[] { String.valueOf(v) });
				}
			}
			return null;
		}

		private CommandResult copy(String kind, SVCVolumeIdentification[] src, SVCVolumeIdentification[] tgt, String state) {
			CommandResult err = check(src);
			err = err != null ? err : check(tgt);
			if (err == null && src.length != tgt.length) {
				err = new CommandResult(1, HWMessage.VOLUME_NOT_FOUND_OR_CONFIGURED, new String[] { src.length + " to " + tgt.length });
			}
			if (err != null) {
				return err;
			}
			for (int i = 0; i < src.length; i++) {
				relate(kind, src[i], tgt[i], state, new SVCGenericRelationship(src[i], tgt[i], null));
			}
			return new CommandResult(0, HWMessage.COMMAND_SUCCESSFUL, new String[] { kind, names(src).toString(), names(tgt).toString() });
		}

		public CommandResult fcCommand(com.ibm.csm.common.hw.base.svc.FCFlags flags, SVCVolumeIdentification[] sources,
				SVCVolumeIdentification[] targets) {
			return copy("FC", sources, targets, flags.isCommand(com.ibm.csm.common.hw.base.svc.FCFlags.COMMAND_DETACH) ? null
					: PITRelationship.PAIR_STATE_PIT_ESABLISHED);
		}

		public CommandResult syncCopyCommand(SyncFlags flags, SVCVolumeIdentification[] sources, SVCVolumeIdentification[] targets) {
			return copy("PPRC", sources, targets, flags.isCommand(RemoteCopyFlags.COMMAND_DETACH) ? null
					: flags.isCommand(RemoteCopyFlags.COMMAND_FRACTURE) ? ContinuousRelationship.PAIR_STATE_SUSPENDED
							: ContinuousRelationship.PAIR_STATE_DUPLEX);
		}

		public RelationshipResult queryRelationships(SVCVolumeIdentification[] sources, SVCVolumeIdentification[] targets) {
			RelationshipResult fc = query("FC", names(sources), names(targets)), rc = query("PPRC", names(sources), names(targets));
			List<Relationship<?, ?>> l = new ArrayList<>();
			for (RelationshipResult r : new RelationshipResult[] { fc, rc }) {
				for (Relationship<?, ?> x : r.getTheRelationships()) {
					l.add(x);
				}
			}
			return new RelationshipResult(l.toArray(new Relationship[0]), HWMessage.COMMAND_SUCCESSFUL, new String[] { String.valueOf(l.size()) });
		}

		/** Maps the volumes (element ids) to the host; every volume must be in the device model. */
		public SVCHostMappingResult createHostMapping(String ipsc, String[] volumes, String hostName, String lunMappingRule, boolean useExistingHost,
				boolean forceHostType) {
			for (String v : volumes) {
				if (model.findVolume(v) == null) {
					return new SVCHostMappingResult(HWMessage.VOLUME_NOT_FOUND, new String[] { v });
				}
			}
			hosts.computeIfAbsent(hostName, h -> ConcurrentHashMap.newKeySet()).addAll(names(volumes));
			return new SVCHostMappingResult(HWMessage.COMMAND_SUCCESSFUL, new String[] { hostName, String.valueOf(hosts.get(hostName).size()) });
		}

		public SVCHostMappingResult deleteHostMapping(String ipsc, String[] volumes, String hostName, boolean forceDelete) {
			Set<String> mapped = hosts.get(hostName);
			if (mapped == null || !mapped.containsAll(names(volumes))) {
				return new SVCHostMappingResult(HWMessage.VOLUME_NOT_FOUND, new String[] { hostName, names(volumes).toString() });
			}
			mapped.removeAll(names(volumes));
			return new SVCHostMappingResult(HWMessage.COMMAND_SUCCESSFUL, new String[] { hostName, String.valueOf(mapped.size()) });
		}
	}

	/** XIVMgrInterface: the legacy mappings that name the system id, and its clock. */
	public class XIV extends HardwareMgr {

		XIV(Model model) {
			super(model);
		}

		/** Only the XIV systems; the ESS and SVC managers list the others. */
		@Override
		public java.util.Collection<com.ibm.replication.hw.StorageSystem> getStorageSystems() {
			java.util.Collection<com.ibm.replication.hw.StorageSystem> l = super.getStorageSystems();
			l.removeIf(s -> !(s instanceof com.ibm.replication.hw.XIV));
			return l;
		}

		public ServerMappingResult addHardwareMapping(String deviceId, String hostname, InetSocketAddress ipAddress) {
			return addHardwareMapping(deviceId, hostname, ipAddress == null ? null : ipAddress.getHostString());
		}

		public ServerMappingResult addHardwareMapping(String deviceId, String hostname, String nodeId) {
			if (deviceId == null || deviceId.isEmpty() || hostname == null) {
				return new ServerMappingResult(HWMessage.INCORRECT_CONNECTION_TYPE, new String[] { deviceId, hostname });
			}
			DeviceBox b = model.addStorageSystem("XIV", deviceId);
			model.mappings.put(hostname, b.getBoxId());
			return new ServerMappingResult(HWMessage.ADD_HARDWARE_MAPPING_SUCCESSFUL, new String[] { hostname, b.getBoxId() });
		}

		/** The system's clock: the stand-in's own, as no hardware can be asked. */
		public XIVQueryTimeResult queryTime(String deviceId) {
			if (box("XIV", deviceId) == null) {
				return XIVQueryTimeResultBuilder.failed(HWMessage.DEVICE_SUBSYSTEM_NOT_FOUND, new String[] { deviceId }).build();
			}
			Date now = new Date();
			TimeZone tz = TimeZone.getDefault();
			return XIVQueryTimeResultBuilder.successful().date(new SimpleDateFormat("yyyy-MM-dd").format(now))
					.time(new SimpleDateFormat("HH:mm:ss").format(now)).timezone(tz.getID()).dst(tz.inDaylightTime(now)).build();
		}
	}
}
