/*
 * Stand-in: not the replication server. The in-memory model behind the socket and REST listeners.
 */
package standin;

import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.communication.AuthenticationParcel;
import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.events.DualControlEvent;
import com.ibm.csm.common.events.LogEvent;
import com.ibm.csm.common.ldap.LDAPConfiguration;
import com.ibm.csm.common.permission.RMPermission;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.schedule.ScheduledTaskInfo;
import com.ibm.csm.common.security.roles.Administrator;
import com.ibm.replication.rest.transforms.TCopyRules;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the calls create and read: users, storage systems with their device volumes, sessions.
 * Plain Java methods, shared by the socket dispatch and the REST routes. Events go to every
 * registered EventSink.
 */
public class Model {

	/** Receives the events the model raises (the socket listener, the REST event queues). */
	public interface EventSink {
		void publish(CSMEvent event);
	}

	/** The user a command runs for (set by the listener on the command's thread). */
	public static final ThreadLocal<String> CALLER = new ThreadLocal<>();

	/** A user of the plain user table. */
	public static final class User {
		public final String name;
		public volatile String password;
		public volatile CSMUserRole role;
		public volatile String email;

		User(String name, String password, CSMUserRole role) {
			this.name = name;
			this.password = password;
			this.role = role;
		}
	}

	private final List<EventSink> sinks = new CopyOnWriteArrayList<>();
	final Map<String, User> users = new ConcurrentHashMap<>();
	final Map<String, String> tokens = new ConcurrentHashMap<>();
	final Map<String, DeviceBox> storage = new ConcurrentHashMap<>();
	final Map<String, Session> sessions = new ConcurrentHashMap<>();
	final long startTime = System.currentTimeMillis();

	public Model(String adminUser, String adminPassword) {
		users.put(adminUser, new User(adminUser, adminPassword, new Administrator()));
		acl.put(adminUser, new ArrayList<>(new Administrator().getPermissions()));
	}

	public void addEventSink(EventSink sink) {
		sinks.add(sink);
	}

	public void removeEventSink(EventSink sink) {
		sinks.remove(sink);
	}

	public void publish(CSMEvent event) {
		for (EventSink s : sinks) {
			s.publish(event);
		}
	}

	// ---- users ----

	/** The signed-in user's name, or null when the credentials are bad. */
	public String authenticate(AuthenticationParcel p) {
		if (p.getToken() != null && p.getUsername() == null) {
			return tokens.get(p.getToken());
		}
		return authenticate(p.getUsername(), p.getPassword());
	}

	public String authenticate(String user, String password) {
		User u = user == null ? null : users.get(user);
		return u != null && u.password.equals(password) ? u.name : null;
	}

	public String issueToken(String user) {
		String token = UUID.randomUUID().toString();
		tokens.put(token, user);
		return token;
	}

	public User getUser(String name) {
		return users.get(name);
	}

	public boolean addUser(String name, String password, CSMUserRole role) {
		return users.putIfAbsent(name, new User(name, password, role)) == null;
	}

	public boolean removeUser(String name) {
		return users.remove(name) != null;
	}

	// ---- log events ----

	final List<LogEvent> logs = new CopyOnWriteArrayList<>();

	/** Records a top-level log event for a result and sends it to LogEvent listeners. */
	public LogEvent log(CmdResult r, String session) {
		LogEvent e = new LogEvent(ids.incrementAndGet(), LogEvent.HAS_NO_PARENT, r.getMsgKey(), r.getResultType(), r.getInserts(), new Date(),
				CALLER.get(), session, 0);
		logs.add(e);
		publish(e);
		return e;
	}

	public List<LogEvent> getLogs() {
		return new ArrayList<>(logs);
	}

	// ---- scheduled tasks ----

	final Map<Integer, ScheduledTaskInfo> tasks = new ConcurrentHashMap<>();

	// ---- access control, LDAP, dual control ----

	/** Permissions per principal name: the access control list. */
	final Map<String, List<RMPermission>> acl = new ConcurrentHashMap<>();
	volatile LDAPConfiguration ldap;
	volatile boolean dualControl;
	final Map<Integer, DualControlEvent> dcRequests = new ConcurrentHashMap<>();
	final AtomicInteger ids = new AtomicInteger();

	// ---- storage ----

	/** Hardware mappings: the connection identifier (server location) and the box behind it. */
	final Map<String, String> mappings = new ConcurrentHashMap<>();

	/**
	 * The storage system behind a hardware connection: its type comes from the connection type,
	 * its serial is derived from the connection's identifier (no hardware to ask).
	 */
	public DeviceBox addMapping(String identifier, String type) {
		int n = Math.floorMod(identifier.hashCode(), 100000);
		String serial = type.equals("DS8000") ? "2107." : type.equals("DS6000") ? "1750." : type.equals("ESS") ? "2105." : "";
		return addMapping(identifier, type, serial + String.format("%05d", n));
	}

	/** The storage system of this type and serial (e.g. "2107.03611") behind a hardware connection. */
	public DeviceBox addMapping(String identifier, String type, String serial) {
		DeviceBox b = addStorageSystem(type, serial);
		mappings.put(identifier, b.getBoxId());
		return b;
	}

	public DeviceBox removeMapping(String identifier) {
		String box = mappings.remove(identifier);
		return box == null ? null : storage.remove(box);
	}

	/** Adds (or returns) the storage system of this type and serial, e.g. ("DS8000", "2107.03611"). */
	public DeviceBox addStorageSystem(String type, String serial) {
		DeviceBox s = new DeviceBox(type, serial);
		DeviceBox old = storage.putIfAbsent(s.getBoxId(), s);
		return old != null ? old : s;
	}

	public DeviceBox getStorageSystem(String boxId) {
		return storage.get(boxId);
	}

	public List<DeviceBox> getStorageSystems() {
		return new ArrayList<>(storage.values());
	}

	public boolean removeStorageSystem(String boxId) {
		return storage.remove(boxId) != null;
	}

	/** The storage system that holds this volume element id, or null. */
	public DeviceBox findVolume(String volumeId) {
		for (DeviceBox s : storage.values()) {
			if (s.hasVolume(volumeId)) {
				return s;
			}
		}
		return null;
	}

	// ---- sessions ----

	public Session getSession(String name) {
		return name == null ? null : sessions.get(name);
	}

	public List<Session> getSessions() {
		List<Session> l = new ArrayList<>(sessions.values());
		l.sort((a, b) -> a.getName().compareTo(b.getName()));
		return l;
	}

	/** The copy rules of a session type's short name, or null when the type is unknown. */
	public static CopyRules rulesFor(String shortName) {
		return shortName == null ? null : TCopyRules.get(shortName);
	}

	/**
	 * Puts a session straight into the model, behind the licence check (no licence is installed,
	 * so createSession refuses licensed types). For tests only; no start argument or setting calls
	 * it.
	 */
	public Session seedSession(String name, String shortName, String description) {
		CopyRules rules = rulesFor(shortName);
		if (rules == null) {
			throw new IllegalArgumentException("unknown session type " + shortName);
		}
		Session s = new Session(this, name, rules, description);
		sessions.put(name, s);
		s.changed();
		return s;
	}

	boolean putSession(Session s) {
		return sessions.putIfAbsent(s.getName(), s) == null;
	}

	void removeSession(String name) {
		sessions.remove(name);
	}
}
