/*
 * Stand-in: not the replication server. Answers the SNMP, e-mail, HA, system, topology and PST
 * copier interfaces from the in-memory model.
 */
package standin;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.HAServerInfo;
import com.ibm.csm.common.communication.PSTCopierStatusChangeEvent;
import com.ibm.csm.common.events.HaOverviewEvent;
import com.ibm.csm.common.hw.base.pst.PSTCopierSource;
import com.ibm.csm.common.iface.EmailManagerInterface.ALERT_CATEGORY;
import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.msgs.HWMessage;
import com.ibm.csm.common.msgs.HaMessages;
import com.ibm.csm.common.msgs.SecurityMessages;
import com.ibm.csm.common.net.HostPort;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.FileDataCmdResult;
import com.ibm.csm.common.results.PSTCopierCmdResult;
import com.ibm.csm.common.results.PSTCopierStatusResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.EmailRecipientResult;
import com.ibm.csm.common.results.query.HAStatusResult;
import com.ibm.csm.common.results.query.SMTPConfigResult;
import com.ibm.csm.common.results.query.SNMPManagersResult;
import com.ibm.csm.common.topology.LSSMappingInfo;
import com.ibm.csm.common.topology.SiteBoxInfo;
import com.ibm.csm.common.topology.SiteTopologyInfo;
import com.ibm.csm.common.topology.SiteTopologyOverview;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * The smaller managers of the stand-in, one nested class per interface.
 */
public final class Admin {

	private Admin() {
	}

	/** SnmpAgentMgrInterface: the SNMP managers alerts go to. */
	public static class Snmp {
		final Map<String, Integer> managers = new LinkedHashMap<>();

		public synchronized SNMPManagersResult getSNMPManagers() {
			SNMPManagersResult r = new SNMPManagersResult(managers.keySet().toArray(new String[0]),
					managers.values().stream().mapToInt(Integer::intValue).toArray());
			r.setMsgKey(CmdProcessorMsgs.SNMP_MGRS_LIST);
			return r;
		}

		public synchronized RMCmdResult addSNMPManager(String host, int port) {
			if (host == null || host.isEmpty() || port < 1 || port > 65535) {
				return new RMCmdResult(CmdProcessorMsgs.SNMP_MGR_ADD_ERROR, new String[] { String.valueOf(host), String.valueOf(port) });
			}
			managers.put(host, port);
			return new RMCmdResult(CmdProcessorMsgs.SNMP_MGR_ADDED, new String[] { host, String.valueOf(port) });
		}

		public synchronized RMCmdResult deleteSNMPManager(String host) {
			if (managers.remove(host) == null) {
				return new RMCmdResult(CmdProcessorMsgs.SNMP_MGR_NOT_FOUND, new String[] { host });
			}
			return new RMCmdResult(CmdProcessorMsgs.SNMP_MGR_REMOVED, new String[] { host });
		}

		public synchronized RMCmdResult deleteSNMPManager(String host, int port) {
			return Integer.valueOf(port).equals(managers.get(host)) ? deleteSNMPManager(host)
					: new RMCmdResult(CmdProcessorMsgs.SNMP_MGR_NOT_FOUND, new String[] { host, String.valueOf(port) });
		}
	}

	/** EmailManagerInterface: the SMTP server and the alert recipients per category. */
	public static class Email {
		HostPort server;
		String from;
		final Map<ALERT_CATEGORY, Set<String>> recipients = new LinkedHashMap<>();

		public synchronized SMTPConfigResult setSMTPServer(String host, int port, String fromAddress) {
			if (host == null || host.isEmpty() || port < 1 || port > 65535) {
				return new SMTPConfigResult(CmdProcessorMsgs.SMTP_SERVER_ADD_ERROR, new String[] { String.valueOf(host), String.valueOf(port) });
			}
			server = new HostPort(host, port);
			from = fromAddress;
			return new SMTPConfigResult(CmdProcessorMsgs.SMTP_SERVER_ADDED, new String[] { host, String.valueOf(port) }, server, from);
		}

		public SMTPConfigResult setSMTPServer(String host, String port, String fromAddress) {
			try {
				return setSMTPServer(host, Integer.parseInt(port), fromAddress);
			} catch (NumberFormatException e) {
				return new SMTPConfigResult(CmdProcessorMsgs.SMTP_SERVER_ADD_ERROR, new String[] { String.valueOf(host), String.valueOf(port) });
			}
		}

		public synchronized SMTPConfigResult getSMTPServer() {
			return new SMTPConfigResult(CmdProcessorMsgs.SMTP_CONFIGURATION, new String[0], server, from);
		}

		public synchronized RMCmdResult removeSMTPServer() {
			if (server == null) {
				return new RMCmdResult(CmdProcessorMsgs.SMTP_SERVER_REMOVED_ERROR, new String[0]);
			}
			server = null;
			return new RMCmdResult(CmdProcessorMsgs.SMTP_SERVER_REMOVED, new String[0]);
		}

		public EmailRecipientResult addEmailRecipient(String target) {
			return addEmailRecipients(java.util.Collections.singletonList(target), ALERT_CATEGORY.ALL_EVENTS);
		}

		public EmailRecipientResult addEmailRecipients(Collection<String> targets) {
			return addEmailRecipients(targets, ALERT_CATEGORY.ALL_EVENTS);
		}

		public EmailRecipientResult addEmailRecipients(Collection<String> targets, ALERT_CATEGORY type, Collection<String> subjectEventTypes) {
			return addEmailRecipients(targets, type);
		}

		public synchronized EmailRecipientResult addEmailRecipients(Collection<String> targets, ALERT_CATEGORY type) {
			for (String t : targets) {
				if (t == null || !t.matches("[^@\\s]+@[^@\\s]+")) {
					return new EmailRecipientResult(CmdProcessorMsgs.SMTP_INVALID_ADDRESS, new String[] { String.valueOf(t) });
				}
			}
			recipients.computeIfAbsent(type == null ? ALERT_CATEGORY.ALL_EVENTS : type, k -> new LinkedHashSet<>()).addAll(targets);
			return list(CmdProcessorMsgs.SMTP_RECIPIENTS_ADDED);
		}

		private EmailRecipientResult list(String key) {
			Set<String> all = recipients.getOrDefault(ALERT_CATEGORY.ALL_EVENTS, new LinkedHashSet<>());
			EmailRecipientResult r = new EmailRecipientResult(key, new String[0], new ArrayList<>(all));
			for (Map.Entry<ALERT_CATEGORY, Set<String>> e : recipients.entrySet()) {
				r.setAddresses(new ArrayList<>(e.getValue()), e.getKey());
			}
			return r;
		}

		public synchronized EmailRecipientResult getEmailRecipients() {
			return list(CmdProcessorMsgs.SMTP_RECIPIENT_LIST);
		}

		public EmailRecipientResult removeEmailRecipient(String target) {
			return removeEmailRecipients(java.util.Collections.singletonList(target), ALERT_CATEGORY.ALL_EVENTS);
		}

		public EmailRecipientResult removeEmailRecipients(Collection<String> targets) {
			return removeEmailRecipients(targets, ALERT_CATEGORY.ALL_EVENTS);
		}

		public synchronized EmailRecipientResult removeEmailRecipients(Collection<String> targets, ALERT_CATEGORY type) {
			Set<String> s = recipients.get(type == null ? ALERT_CATEGORY.ALL_EVENTS : type);
			if (s == null || !s.containsAll(targets)) {
				return new EmailRecipientResult(CmdProcessorMsgs.SMTP_RECIPIENTS_REMOVE_NOT_FOUND, new String[] { String.join(",", targets) });
			}
			s.removeAll(targets);
			return list(CmdProcessorMsgs.SMTP_RECIPIENTS_REMOVED);
		}

		/** Checks that the SMTP server accepts a connection. */
		public RMCmdResult testEmailAlert() {
			HostPort hp;
			synchronized (this) {
				hp = server;
			}
			if (hp == null) {
				return new RMCmdResult(CmdProcessorMsgs.SMTP_TEST_ALERT_ERROR, new String[] { "no SMTP server" });
			}
			try (Socket s = new Socket()) {
				s.connect(new java.net.InetSocketAddress(hp.getHostname(), hp.getPort()), 2000);
				return new RMCmdResult(CmdProcessorMsgs.SMTP_TEST_ALERT, new String[] { hp.getHostname() });
			} catch (IOException e) {
				return new RMCmdResult(CmdProcessorMsgs.SMTP_TEST_ALERT_ERROR, new String[] { hp.getHostname(), String.valueOf(e.getMessage()) });
			}
		}
	}

	/**
	 * HAMgrInterface: pairing with a standby server. The standby must accept a client sign-in with
	 * the given user and password (socket protocol, port default 9560).
	 */
	public static class HA {
		private final Model model;
		private final StandIn server;
		volatile boolean localActive = true;
		volatile HAServerInfo alternate;

		public HA(Model model, StandIn server) {
			this.model = model;
			this.server = server;
		}

		private void changed(HAServerInfo prev, boolean error) {
			model.publish(new HaOverviewEvent("localhost", "127.0.0.1", localActive, error, alternate, prev));
		}

		public CmdResult setStandbyServer(String standby, String user, String password) {
			return setStandbyServer(standby, user, password, null);
		}

		public CmdResult setStandbyServer(String standby, String user, String password, String port) {
			if (standby == null || standby.isEmpty()) {
				return new CmdResult(HaMessages.HA_API_SET_STANDBY_SERVER_NULL_STANDBY);
			}
			if (user == null || user.isEmpty()) {
				return new CmdResult(HaMessages.HA_API_SET_STANDBY_SERVER_NULL_USERNAME);
			}
			if (password == null) {
				return new CmdResult(HaMessages.HA_API_SET_STANDBY_SERVER_NULL_PASSWORD);
			}
			int p;
			try {
				p = port == null ? CSMClient.DEFAULT_JAVA_PORT : Integer.parseInt(port);
			} catch (NumberFormatException e) {
				return new CmdResult(HaMessages.HA_API_SET_STANDBY_SERVER_PORT_NOT_VALID, port);
			}
			String ip;
			try {
				ip = InetAddress.getByName(standby).getHostAddress();
			} catch (IOException e) {
				return new CmdResult(HaMessages.HA_API_SET_STANDBY_SERVER_UNKNOWN_HOST, standby);
			}
			try {
				new CSMClient(standby, p, user, password).shutdown();
			} catch (Exception e) {
				return new CmdResult(HaMessages.HA_API_SET_STANDBY_SERVER_CSM_CONNECTION_FAILURE, standby, String.valueOf(e.getMessage()));
			}
			HAServerInfo prev = alternate;
			alternate = new HAServerInfo(standby, ip, "STANDBY", p, server.getRestPort());
			localActive = true;
			changed(prev, false);
			return new CmdResult(HaMessages.HA_API_SET_SERVER_AS_STANDBY_SUCCESSFUL, standby);
		}

		public CmdResult setServerAsStandby(String host) {
			return setServerAsStandby(host, null, false);
		}

		public CmdResult setServerAsStandby(String host, String bundlePath) {
			return setServerAsStandby(host, bundlePath, false);
		}

		public CmdResult setServerAsStandby(String host, String bundlePath, boolean overwrite) {
			if (host == null || host.isEmpty()) {
				return new CmdResult(HaMessages.HA_API_SET_SERVER_AS_STANDBY_NULL_ACTIVE);
			}
			String ip;
			try {
				ip = InetAddress.getByName(host).getHostAddress();
			} catch (IOException e) {
				return new CmdResult(HaMessages.HA_API_SET_SERVER_AS_STANDBY_UNKNOWN_HOST, host);
			}
			HAServerInfo prev = alternate;
			alternate = new HAServerInfo(host, ip, "ACTIVE", CSMClient.DEFAULT_HA_PORT, CSMClient.DEFAULT_GUI_PORT);
			localActive = false;
			changed(prev, false);
			return new CmdResult(HaMessages.HA_API_SET_SERVER_AS_STANDBY_SUCCESSFUL, host);
		}

		public CmdResult removeHaServer(HAServerInfo info) {
			if (info == null) {
				return new CmdResult(HaMessages.HA_API_REMOVE_HA_SERVER_NULL_SERVER);
			}
			HAServerInfo prev = alternate;
			if (prev == null || !prev.getServerHostName().equals(info.getServerHostName())) {
				return new CmdResult(HaMessages.HA_API_REMOVE_HA_SERVER_HA_SERVER_NOT_FOUND, info.getServerHostName());
			}
			alternate = null;
			localActive = true;
			changed(prev, false);
			return new CmdResult(HaMessages.HA_API_REMOVE_HA_SERVER_SUCCESSFUL, info.getServerHostName());
		}

		public RMCmdResult reconnect() {
			HAServerInfo a = alternate;
			if (a == null) {
				return new RMCmdResult(HaMessages.HA_API_RECONNECT_NO_SERVERS_FOUND, new String[0]);
			}
			try (Socket s = new Socket(a.getServerIpAddress(), a.getServerPort())) {
				return new RMCmdResult(HaMessages.HA_API_RECONNECT_SUCCESSFULLY_CONNECTED, new String[] { a.getServerHostName() });
			} catch (IOException e) {
				changed(a, true);
				return new RMCmdResult(HaMessages.HA_API_RECONNECT_FAILED_TO_RECONNECT, new String[] { a.getServerHostName() });
			}
		}

		public CmdResult haTakeover() {
			if (localActive) {
				return new CmdResult(HaMessages.HA_API_TAKEOVER_FAILED_SERVER_IS_ACTIVE);
			}
			localActive = true;
			HAServerInfo prev = alternate;
			alternate = null;
			changed(prev, false);
			return new CmdResult(HaMessages.HA_API_TAKEOVER_SUCCESSFUL);
		}

		/** takeover needs this server to be the standby, reconnect needs a paired server. */
		public CheckCmdResult checkCommand(String command) {
			boolean ok = "takeover".equalsIgnoreCase(command) ? !localActive : alternate != null || !"reconnect".equalsIgnoreCase(command);
			return new CheckCmdResult(ok ? CmdProcessorMsgs.CHECK_COMPATIBILITY_SUCCESSFUL
					: CmdProcessorMsgs.RUNCOMMAND_INPUT_CMD_NOT_ALLOWED_IN_CURR_STATE, new String[] { command });
		}

		public HAStatusResult getHAStatus() {
			HAServerInfo a = alternate;
			return new HAStatusResult(HaMessages.HA_API_GET_HA_STATUS_SUCCESSFUL, new String[0], localActive,
					a == null ? new HAServerInfo[0] : new HAServerInfo[] { a }, 1);
		}
	}

	/** SystemMgrInterface: server properties and certificates. */
	public static class SystemSettings {
		final Properties properties = new Properties();
		final Map<String, byte[]> certificates = new HashMap<>();
		volatile boolean encryptZOS;

		public synchronized CmdResult setServerProperty(String name, String value, String serverProperties) {
			if (name == null || name.isEmpty()) {
				return new CmdResult(SecurityMessages.PROPERTY_NOT_VALID, String.valueOf(name));
			}
			properties.setProperty(name, String.valueOf(value));
			return new CmdResult(SecurityMessages.PROPERTY_VALUE_UPDATED, name, String.valueOf(value));
		}

		public synchronized FileDataCmdResult getRMPropertyFileData() {
			StringWriter w = new StringWriter();
			try {
				properties.store(w, null);
			} catch (IOException e) {
				return new FileDataCmdResult(SecurityMessages.RMSERVER_PROPERTY_FILE_RETRIEVED_ERROR);
			}
			FileDataCmdResult r = new FileDataCmdResult(SecurityMessages.RMSERVER_PROPERTY_FILE_RETRIEVED);
			r.setData(w.toString().getBytes(StandardCharsets.UTF_8));
			return r;
		}

		public synchronized RMCmdResult setRMPropertyFile(String data) {
			Properties p = new Properties();
			try {
				p.load(new StringReader(data));
			} catch (IOException | IllegalArgumentException e) {
				return new RMCmdResult(SecurityMessages.RMSERVER_PROPERTY_FILE_ERROR, new String[] { String.valueOf(e.getMessage()) });
			}
			properties.clear();
			properties.putAll(p);
			return new RMCmdResult(SecurityMessages.RMSERVER_PROPERTY_FILE_SET, new String[0]);
		}

		public CmdResult setEncryptZOSConnection(boolean enabled) {
			encryptZOS = enabled;
			return new CmdResult(SecurityMessages.PROPERTY_VALUE_UPDATED, "encryptZOSConnection", String.valueOf(enabled));
		}

		/** Accepts an X.509 certificate (DER or PEM). */
		public synchronized CmdResult addZOSCertificate(byte[] certificateData) {
			try {
				CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(certificateData));
			} catch (Exception e) {
				return new CmdResult(SecurityMessages.ADD_CERTIFICATE_ERROR, String.valueOf(e.getMessage()));
			}
			certificates.put("zos", certificateData);
			return new CmdResult(SecurityMessages.ADD_CERTIFICATE_SUCCESS, "zos");
		}

		/** Accepts a key store (PKCS12 or JKS) that opens with the password. */
		public synchronized CmdResult updateHTTPSTruststore(byte[] store, String password) {
			try {
				KeyStore.getInstance(KeyStore.getDefaultType()).load(new ByteArrayInputStream(store), password == null ? null : password.toCharArray());
			} catch (Exception e) {
				return new RMCmdResult(SecurityMessages.ADD_CERTIFICATE_ERROR, new String[] { String.valueOf(e.getMessage()) });
			}
			certificates.put("https", store);
			return new RMCmdResult(SecurityMessages.ADD_CERTIFICATE_SUCCESS, new String[] { "https" });
		}

		public synchronized CmdResult removeDefaultCertificate(String alias) {
			if (certificates.remove(alias) == null) {
				return new RMCmdResult(SecurityMessages.ADD_CERTIFICATE_INTERNAL_ERROR, new String[] { String.valueOf(alias) });
			}
			return new RMCmdResult(SecurityMessages.REMOVE_CERTIFICATE_SUCCESS, new String[] { alias });
		}
	}

	/** TopologyManagerInterface: which storage systems the sessions' roles use, site by site. */
	public static class Topology {
		private final Model model;

		public Topology(Model model) {
			this.model = model;
		}

		public SiteTopologyOverview getSiteTopologyOverview() {
			SiteTopologyOverview o = new SiteTopologyOverview(CmdProcessorMsgs.GET_TOPOLOGY_INFO_RETRIEVED_SUCCESSFULLY, new String[0], new Date());
			for (Session s : model.getSessions()) {
				CopySet[] sets = s.getCopySets();
				if (sets.length == 0) {
					continue;
				}
				HashMap<Integer, SiteBoxInfo> boxes = new HashMap<>();
				String[] roles = s.getRules().getRoles();
				for (int i = 0; i < roles.length && i < sets[0].getElements().size(); i++) {
					DeviceBox b = model.findVolume(sets[0].getElements().get(i).getElementID());
					if (b != null) {
						boxes.put(i, new SiteBoxInfo(roles[i], b.getBoxId(), b.getLocation()));
					}
				}
				o.addASiteTopologyInfo(new SiteTopologyInfo(boxes));
			}
			return o;
		}

		public RMCmdResult refreshTopology() {
			return new RMCmdResult(CmdProcessorMsgs.GET_TOPOLOGY_INFO_RETRIEVED_SUCCESSFULLY, new String[0]);
		}

		public ArrayList<LSSMappingInfo> getSiteLSSMappings(String sourceSite, String targetSite) throws Exception {
			return TopologyMgr.lssMappings(model, sourceSite, targetSite);
		}
	}

	/** PSTCopierMgrInterface: the PST copier service and the storage systems it copies from. */
	public static class PST {
		private final Model model;
		boolean enabled;
		String mode;
		final Map<String, PSTCopierSource> sources = new LinkedHashMap<>();

		public PST(Model model) {
			this.model = model;
		}

		public synchronized PSTCopierStatusResult getPSTCopierStatus() {
			PSTCopierStatusResult r = new PSTCopierStatusResult(enabled ? HWMessage.PSTCOPIER_SERVICE_STARTED_SUCCESSFUL
					: HWMessage.PSTCOPIER_SERVICE_STOPPED_SUCCESSFUL, new String[0]);
			r.setPSTCopierEnabled(enabled);
			r.setPstCopierMode(mode);
			sources.forEach(r::addPSTSource);
			return r;
		}

		private PSTCopierCmdResult changed(String key, String... inserts) {
			model.publish(new PSTCopierStatusChangeEvent(getPSTCopierStatus()));
			return new PSTCopierCmdResult(key, inserts);
		}

		public synchronized PSTCopierCmdResult enablePSTCopier(long pollingInterval, String workArea) {
			if (enabled) {
				return new PSTCopierCmdResult(HWMessage.PSTCOPIER_ALREADYENABLED, new String[0]);
			}
			enabled = true;
			mode = workArea;
			return changed(HWMessage.PSTCOPIER_SERVICE_ENABLED_SUCCESSFUL, String.valueOf(pollingInterval));
		}

		public synchronized PSTCopierCmdResult disablePSTCopier() {
			if (!enabled) {
				return new PSTCopierCmdResult(HWMessage.PSTCOPIER_ALREADYDISABLED, new String[0]);
			}
			enabled = false;
			return changed(HWMessage.PSTCOPIER_SERVICE_DISABLED_SUCCESSFUL);
		}

		/** Only storage systems the model knows (by box id or serial) can be added. */
		public synchronized PSTCopierCmdResult addStorageSystems(Collection<String> names) {
			for (String n : names) {
				if (model.getStorageSystems().stream().noneMatch(b -> b.getBoxId().equalsIgnoreCase(n) || b.getSerial().equalsIgnoreCase(n))) {
					return new PSTCopierCmdResult(HWMessage.PSTCOPIER_CONNECTION_INVALID_SERVER, new String[] { n });
				}
			}
			for (String n : names) {
				PSTCopierSource src = new PSTCopierSource();
				src.setBoxName(n);
				src.setStatus(enabled ? "ENABLED" : "DISABLED");
				sources.put(n, src);
			}
			return changed(HWMessage.PSTCOPIER_STORAGE_SYSTEMS_ADDED_SUCCESSFUL, String.join(",", names));
		}

		public synchronized PSTCopierCmdResult removeStorageSystems(Collection<String> names) {
			if (!sources.keySet().containsAll(names)) {
				return new PSTCopierCmdResult(HWMessage.PSTCOPIER_SS_NOT_ENABLED, new String[] { String.join(",", names) });
			}
			sources.keySet().removeAll(names);
			return changed(HWMessage.PSTCOPIER_STORAGE_SYSTEMS_REMOVED_SUCCESSFUL, String.join(",", names));
		}
	}
}
