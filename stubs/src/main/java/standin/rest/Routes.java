/*
 * Stand-in: not the replication server. The REST routes of client/rest (gaps/client-rest.md,
 * section B), each answered by the stand-in's managers on the shared model.
 */
package standin.rest;

import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.HAServerInfo;
import com.ibm.csm.common.hw.base.ServerConfig;
import com.ibm.csm.common.hw.base.ess.ESSServerConfig;
import com.ibm.csm.common.hw.base.svc.SVCServerConfig;
import com.ibm.csm.common.hw.results.ess.ESSServerConfigResults;
import com.ibm.csm.common.hw.results.svc.SVCServerConfigResults;
import com.ibm.csm.common.communication.AuthenticationParcel;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.iface.ESSMgrInterface;
import com.ibm.csm.common.iface.HAMgrInterface;
import com.ibm.csm.common.iface.SVCMgrInterface;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.iface.UserMgrInterface;
import com.ibm.csm.common.iface.XIVMgrInterface;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.UserCommand;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.query.AvailableCmds;
import com.ibm.csm.common.results.query.CopyRulesResult;
import com.ibm.csm.common.results.query.CopysetInfo;
import com.ibm.csm.common.results.query.DeviceInfo;
import com.ibm.csm.common.results.query.GetHeartbeatResult;
import com.ibm.csm.common.results.query.PairInfo;
import com.ibm.csm.common.results.query.SessionList;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.csm.common.results.query.SystemRole;
import com.ibm.csm.common.results.query.SystemRoleInfo;
import com.ibm.csm.common.results.query.VolumeSessionMapping;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.util.json.Json2Obj;
import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import standin.DeviceBox;
import standin.Session;
import standin.rest.RestServer.Reply;

/**
 * Maps a method and path (below /CSM/web/) to the manager call of the same meaning and shapes the
 * answer: single objects as their buildJSONMap() (errors included, the REST result classes carry
 * the message), lists as a JSON array or, on an error result, HTTP 400 with that result.
 */
class Routes {

	private static final Class<?>[] S = { String.class };
	private static final Class<?>[] SS = { String.class, String.class };
	private static final Class<?>[] SSS = { String.class, String.class, String.class };
	private static final Class<?>[] SSSS = { String.class, String.class, String.class, String.class };

	private final RestServer server;

	Routes(RestServer server) {
		this.server = server;
	}

	private Object session(String method, Class<?>[] types, Object... args) {
		return server.call(SessionMgrInterface.class, method, types, args);
	}

	private static Reply object(Object r) throws IOException {
		return RestServer.ok(((CmdResult) r).buildJSONMap());
	}

	/** A list answer; an error result (or a manager that failed) gives HTTP 400 with it. */
	@SuppressWarnings("unchecked")
	private static <T> Reply items(Object r, Class<T> type, Function<T, List<?>> items) throws IOException {
		if (!type.isInstance(r) || ((CmdResult) r).isError()) {
			return RestServer.error(400, (CmdResult) r);
		}
		return RestServer.ok(items.apply((T) r));
	}

	/** A route the stand-in does not serve. */
	private static Reply notFound(String method, String[] p) throws IOException {
		return RestServer.error(404, RestServer.failure(method + " " + String.join("/", p), "not supported"));
	}

	private static Reply bool(boolean value) throws IOException {
		return new Reply(200, Obj2Json.serializeBoolean(value));
	}

	Reply route(String method, String[] p, Map<String, String> q) throws IOException {
		String s = p.length > 1 ? p[1] : null;
		switch (method + " " + p[0]) {
		case "GET sessions":
			if (p.length == 1) {
				return items(session("getSessionOverviews", new Class<?>[0]), SessionList.class, l -> overviews(l.getOverviews()));
			}
			if (p.length == 2) {
				return object(session("getSessionInfo", S, s));
			}
			switch (p[2]) {
			case "checkcmd":
				return object(session("checkCommand", SS, s, q.get("cmd")));
			case "availablecommands":
				return items(session("getAvailableCommands", S, s), AvailableCmds.class, a -> commandNames(a.getAvailCmdObects()));
			case "copysets":
				if (p.length == 3) {
					return items(session("getAllCopysets", S, s), CopysetInfo.class, c -> copysets(c.getCopysets()));
				}
				if (p.length == 5 && p[4].equals("pairs")) {
					return items(session("getPairInfoByCopyset", SS, s, p[3]), PairInfo.class, Routes::pairs);
				}
				return items(session("getSessionCopysetsByDevice", SSS, s, p[3], q.get("subsystemname")), CopysetInfo.class,
						c -> copysets(c.getCopysets()));
			case "pairs":
				return items(session("getPairInfo", SS, s, p[3]), PairInfo.class, Routes::pairs);
			case "sequences":
				return object(session("getSequenceInfo", SS, s, p[3]));
			case "storagedevices":
				if (p.length == 3) {
					return items(session("getSessionSystems", S, s), DeviceInfo.class, d -> names(d.getDeviceNames()));
				}
				if (p[3].equals("roles")) {
					return items(session("getSessionSystemsAndRoles", S, s), SystemRoleInfo.class, Routes::roles);
				}
				return items(session("getSessionSubSystems", SS, s, p[3]), DeviceInfo.class, d -> names(d.getDeviceNames()));
			case "lastresults":
				return object(session("getLastCommandResults", new Class<?>[] { String.class, int[].class }, s, ints(q.get("types"))));
			}
			break;
		case "PUT sessions":
			if (p.length < 3) {
				return object(session("createSession", SSS, s, q.get("type"), q.get("description")));
			}
			if (p[2].equals("requerystates")) {
				return object(session("requeryStates", S, s));
			}
			break;
		case "DELETE sessions":
			if (p.length == 2) {
				return object(session("destroySession", S, s));
			}
			if (p.length == 5 && p[4].equals("copysets")) {
				return object(session("destroyCopyset",
						new Class<?>[] { String.class, String[].class, boolean.class, boolean.class, CommandStatusListener.class }, s,
						strings(q.get("copysets")), Boolean.parseBoolean(p[2]), Boolean.parseBoolean(p[3]),
						server.statusListener(q.get("listenernumber"), "destroyCopyset")));
			}
			break;
		case "POST sessions":
			if (p.length == 2) {
				if (q.get("options") == null) {
					return object(session("runCommand", SS, s, q.get("cmd")));
				}
				return object(session("runCommand", new Class<?>[] { String.class, String.class, Options.class }, s, q.get("cmd"),
						options(q.get("options"))));
			}
			switch (p[2]) {
			case "description":
				return object(session("modifyDescription", SS, s, q.get("description")));
			case "sites":
				return object(session("setLocationsForSite", new Class<?>[] { String.class, String.class, String[].class }, s, p[3],
						strings(q.get("locations"))));
			case "rolepair":
				if (q.containsKey("hs_state")) {
					return object(session("setSessionExternalHyperSwapManagedState", SSS, s, p[3], q.get("hs_state")));
				}
				return object(session("externalHyperSwapEventNotification", SSS, s, p[3], q.get("event_name")));
			case "copysets":
				return object(session("createCopyset", new Class<?>[] { String.class, CopySet[].class, CommandStatusListener.class }, s,
						copysets(q.get("copysets")), server.statusListener(q.get("listenernumber"), "createCopyset")));
			case "copysetmatches":
				return object(server.call(ECMgrInterface.class, "getCopySetMatches",
						new Class<?>[] { String.class, String[].class, CommandStatusListener.class }, s, strings(q.get("ids")),
						server.statusListener(q.get("listenernumber"), "getCopySetMatches")));
			}
			break;
		case "GET system":
		case "PUT system":
		case "POST system":
		case "DELETE system":
			return system(method, p, q);
		case "GET storagedevices":
			if (p.length == 1 && "XIV".equals(q.get("type"))) {
				Object r = server.call(XIVMgrInterface.class, "getStorageSystems", new Class<?>[0]);
				if (r instanceof CmdResult) {
					return RestServer.error(400, (CmdResult) r);
				}
				return RestServer.ok(storageSystems((Collection<?>) r));
			}
			if (p.length == 1 && "ESS-DS".equals(q.get("type"))) {
				return items(server.call(ESSMgrInterface.class, "queryHardwareMapping", new Class<?>[0]), ESSServerConfigResults.class,
						r -> devices(r.getServerConfig()));
			}
			if (p.length == 1 && "SVC".equals(q.get("type"))) {
				return items(server.call(SVCMgrInterface.class, "queryHardwareMapping", new Class<?>[0]), SVCServerConfigResults.class,
						r -> devices(r.getSpecificServerConfig()));
			}
			if (p.length == 3 && p[2].equals("isinuse")) {
				return bool(systemInUse(p[1]));
			}
			if (p.length == 3 && p[2].equals("sessions")) {
				return items(session("getSystemSessions", S, p[1]), DeviceInfo.class, d -> names(d.getDeviceNames()));
			}
			break;
		case "PUT storagedevices":
			if (p.length == 3 && p[2].equals("refreshconfig")) {
				return object(server.call(ESSMgrInterface.class, "refreshStorageSystemConfig", S, p[1]));
			}
			break;
		}
		return notFound(method, p);
	}

	private Reply system(String method, String[] p, Map<String, String> q) throws IOException {
		String what = p.length > 1 ? p[1] : "";
		switch (method + " " + what) {
		case "GET sessiontypes":
			return items(session("getAvailableCopyRules", new Class<?>[0]), CopyRulesResult.class, r -> sessionTypes(r.getRules()));
		case "GET authenticateuser":
			AuthenticationParcel parcel = q.containsKey("authtoken") ? new AuthenticationParcel(q.get("authtoken"))
					: new AuthenticationParcel(q.get("authuser"), q.get("authpass"));
			return object(server.call(UserMgrInterface.class, "authenticate", new Class<?>[] { AuthenticationParcel.class }, parcel));
		case "GET checkcompatibility":
			return object(session("checkCompatibility", new Class<?>[] { int.class }, Integer.parseInt(q.get("apiversion"))));
		case "GET storagesystems":
			return items(session("getSessionsByStorageSystem", new Class<?>[] { String.class, boolean.class }, p[2],
					Boolean.parseBoolean(q.get("activesessions"))), SessionList.class, l -> overviews(l.getOverviews()));
		case "POST volumes":
			String ids = q.get("volumeids");
			return items(session("getSessionsByVolume", new Class<?>[] { String[].class },
					(Object) (ids == null || ids.isEmpty() ? new String[0] : ids.split(","))), VolumeSessionMapping.class,
					v -> (List<?>) v.buildJSONMap().get("volumesessionmap"));
		case "GET volumes":
			return bool(volumeInUse(p[2]));
		case "PUT logevents":
			return object(session("recordLogMessage", new Class<?>[] { CmdResult.class },
					new CmdResult(q.get("key"), strings(q.get("inserts")))));
		case "PUT logpackages":
			return object(session("makeLogPackage", new Class<?>[0]));
		case "PUT exportlicense":
			return object(session("exportLicenseFiles", new Class<?>[0]));
		case "POST heartbeat":
			return object(session("setHeartbeat", new Class<?>[] { boolean.class }, Boolean.parseBoolean(q.get("heartbeat"))));
		case "GET heartbeat":
			Object hb = session("getHeartbeat", new Class<?>[0]);
			if (!(hb instanceof GetHeartbeatResult) || ((CmdResult) hb).isError()) {
				return RestServer.error(400, (CmdResult) hb);
			}
			return bool(((GetHeartbeatResult) hb).getHeartbeat_setting());
		case "POST events":
			if (p.length > 3 && p[2].equals("listeners")) {
				Reply r = server.addListener(String.join("/", Arrays.copyOfRange(p, 3, p.length)));
				if (r != null) {
					return r;
				}
			}
			break;
		case "DELETE events":
			if (p.length == 4 && p[2].equals("queues")) {
				List<Object> events = server.drain(Integer.parseInt(p[3]));
				if (events != null) {
					return RestServer.ok(events);
				}
			} else if (p.length > 4 && p[2].equals("listeners")
					&& server.removeListener(String.join("/", Arrays.copyOfRange(p, 3, p.length - 1)),
							Integer.parseInt(p[p.length - 1]))) {
				return new Reply(200, "");
			}
			break;
		case "GET ha":
			return object(server.call(HAMgrInterface.class, "getHAStatus", new Class<?>[0]));
		case "PUT ha":
			return ha(p);
		}
		return notFound(method, p);
	}

	private Reply ha(String[] p) throws IOException {
		String[] a = Arrays.copyOfRange(p, 3, p.length);
		switch (p.length > 2 ? p[2] : "") {
		case "takeover":
			return object(server.call(HAMgrInterface.class, "haTakeover", new Class<?>[0]));
		case "reconnect":
			return object(server.call(HAMgrInterface.class, "reconnect", new Class<?>[0]));
		case "removeHaServer":
			return object(server.call(HAMgrInterface.class, "removeHaServer", new Class<?>[] { HAServerInfo.class },
					new HAServerInfo(a[0], a[0], "standby", 0, 0)));
		case "setServerAsStandby":
			return object(server.call(HAMgrInterface.class, "setServerAsStandby", a.length == 1 ? S : SS, (Object[]) a));
		case "setStandbyServer":
			return object(server.call(HAMgrInterface.class, "setStandbyServer", a.length == 3 ? SSS : SSSS, (Object[]) a));
		}
		return notFound("PUT", p);
	}

	// ---- request values ----

	private static String[] strings(String json) throws IOException {
		List<Object> l = RestServer.list(RestServer.jsonArray(json));
		String[] a = new String[l.size()];
		for (int i = 0; i < a.length; i++) {
			a[i] = String.valueOf(l.get(i));
		}
		return a;
	}

	private static int[] ints(String json) throws IOException {
		List<Object> l = RestServer.list(RestServer.jsonArray(json));
		int[] a = new int[l.size()];
		for (int i = 0; i < a.length; i++) {
			a[i] = ((Number) l.get(i)).intValue();
		}
		return a;
	}

	/** Copy sets sent as lists of element ids, e.g. [["a","b"],["c","d"]]. */
	private static CopySet[] copysets(String json) throws IOException {
		List<Object> l = RestServer.list(RestServer.jsonArray(json));
		CopySet[] sets = new CopySet[l.size()];
		for (int i = 0; i < sets.length; i++) {
			sets[i] = new CopySet();
			for (Object id : (JSONArray) l.get(i)) {
				sets[i].addElement(new Element(String.valueOf(id)));
			}
		}
		return sets;
	}

	/** An option entry {type: option class, properties: its JSON} as that option class. */
	private static Options options(String json) throws IOException {
		JSONObject entry = RestServer.jsonObject(json);
		try {
			Class<? extends Options> type = Class.forName((String) entry.get("type")).asSubclass(Options.class);
			return Json2Obj.convert(RestServer.jsonObject((String) entry.get("properties")), type);
		} catch (ClassNotFoundException | ClassCastException e) {
			throw new IOException(e);
		}
	}

	// ---- answer values ----

	private static List<Object> overviews(SessionOverview[] overviews) {
		List<Object> l = new ArrayList<>();
		for (SessionOverview o : overviews == null ? new SessionOverview[0] : overviews) {
			l.add(o.buildJSONMap(true));
		}
		return l;
	}

	private static List<Object> copysets(CopySet[] sets) {
		List<Object> l = new ArrayList<>();
		for (CopySet c : sets == null ? new CopySet[0] : sets) {
			l.add(c.buildJSONMap());
		}
		return l;
	}

	private static List<?> pairs(PairInfo info) {
		try {
			return info.getPairs() == null ? new ArrayList<>() : Obj2Json.buildPairs(info);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static List<?> names(String[] names) {
		return names == null ? new ArrayList<>() : Arrays.asList(names);
	}

	private static List<?> commandNames(UserCommand[] cmds) {
		List<String> l = new ArrayList<>();
		for (UserCommand c : cmds == null ? new UserCommand[0] : cmds) {
			l.add(c.getName());
		}
		return l;
	}

	private static List<?> roles(SystemRoleInfo info) {
		List<Object> l = new ArrayList<>();
		for (SystemRole r : info.getDevices()) {
			Map<String, Object> m = new HashMap<>();
			m.put("systemname", r.getSystemName());
			m.put("role", r.getRole());
			m.put("rolenumber", r.getRoleNumber());
			l.add(m);
		}
		return l;
	}

	private static List<?> sessionTypes(CopyRules[] rules) {
		List<Object> l = new ArrayList<>();
		for (CopyRules r : rules == null ? new CopyRules[0] : rules) {
			Map<String, Object> m = new HashMap<>();
			m.put("shortname", r.getShortName());
			m.put("name", r.getName());
			l.add(m);
		}
		return l;
	}

	private static List<?> storageSystems(Collection<?> systems) {
		List<Object> l = new ArrayList<>();
		for (Object o : systems) {
			l.add(((StorageSystem) o).buildJSONMap());
		}
		return l;
	}

	/**
	 * The ESS/DS and SVC storage systems as the server configs of their hardware mappings give
	 * them: the keys of StorageSystem.buildJSONMap, with the configs' device name and connection.
	 */
	private static List<?> devices(ServerConfig[] configs) {
		List<Object> l = new ArrayList<>();
		for (ServerConfig c : configs == null ? new ServerConfig[0] : configs) {
			Map<String, Object> m = new HashMap<>();
			Map<String, Object> conn = new HashMap<>();
			m.put("devicename", c.getDeviceName());
			m.put("serial", c.getDeviceName());
			m.put("manufacturer", c.getManufacturer());
			m.put("deviceid", c.getDeviceElementID());
			if (c.getSiteLocation() != null) {
				m.put("location", c.getSiteLocation().getSiteLocationName());
				m.put("locationid", c.getSiteLocation().getSiteLocationID());
			}
			if (c instanceof ESSServerConfig) {
				ESSServerConfig e = (ESSServerConfig) c;
				conn.put("c0address", e.getCluster0_IpAddress());
				conn.put("c0port", e.getCluster0_portNumber());
				conn.put("c0user", e.getCluster0_username());
				conn.put("c1address", e.getCluster1_IpAddress());
				conn.put("c1port", e.getCluster1_portNumber());
				conn.put("c1user", e.getCluster1_username());
			} else {
				SVCServerConfig v = (SVCServerConfig) c;
				m.put("deviceid", v.getClusterElementID());
				m.put("systemtype", v.getSvcType());
				conn.put("connectionid", v.getServerLocation());
				conn.put("user", v.getUsername());
				conn.put("port", v.getPortNumber());
			}
			m.put("connections", Collections.singletonList(conn));
			l.add(m);
		}
		return l;
	}

	// ---- in-use checks on the model ----

	private boolean volumeInUse(String volumeId) {
		for (Session s : server.model.getSessions()) {
			for (CopySet c : s.getCopySets()) {
				for (Element e : c.getElements()) {
					if (e.getElementID().equalsIgnoreCase(volumeId)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private boolean systemInUse(String boxId) {
		for (Session s : server.model.getSessions()) {
			for (CopySet c : s.getCopySets()) {
				for (Element e : c.getElements()) {
					DeviceBox b = server.model.findVolume(e.getElementID());
					if (b != null && b.getBoxId().equalsIgnoreCase(boxId)) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
