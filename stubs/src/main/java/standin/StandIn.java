/*
 * Stand-in: not the replication server. Starts the stand-in's listeners on the loopback address.
 */
package standin;

import com.ibm.csm.common.connections.ConnectionService;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.iface.ESSMgrInterface;
import com.ibm.csm.common.iface.EmailManagerInterface;
import com.ibm.csm.common.iface.HAMgrInterface;
import com.ibm.csm.common.iface.PSTCopierMgrInterface;
import com.ibm.csm.common.iface.SnmpAgentMgrInterface;
import com.ibm.csm.common.iface.SystemMgrInterface;
import com.ibm.csm.common.iface.TopologyManagerInterface;
import com.ibm.csm.common.iface.SVCMgrInterface;
import com.ibm.csm.common.iface.XIVMgrInterface;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.iface.SystemStatusInterface;
import com.ibm.csm.common.iface.UserMgrInterface;

import standin.rest.RestServer;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

/**
 * The stand-in replication server: the in-memory Model, the socket listener (default 9560) and
 * the HTTPS REST listener (default 9559), both on 127.0.0.1.
 * <pre>
 * java -cp target/csmclient-6.3.0.jar:target/dependency/* standin.StandIn [socketPort [restPort [adminUser [adminPassword]]]]
 * </pre>
 * A port of -1 leaves that listener off; 0 picks a free port. With -Dstandin.ssl.trustStore=FILE
 * (e.g. etc/csmTrust.jks) the socket listener serves TLS with the REST listener's self-signed key,
 * whose certificate is written to FILE as a JKS trust store. Tests use {@link #start} and
 * {@link #stop} in-process and {@link Model#seedSession} for a session of a licensed type.
 */
public class StandIn {

	public static final int DEFAULT_SOCKET_PORT = 9560;
	public static final int DEFAULT_REST_PORT = 9559;

	private final Model model;
	private final Map<Class<?>, Object> managers = new ConcurrentHashMap<>();
	private final SocketServer socket;
	private AutoCloseable rest;
	private int restPort = -1;

	private StandIn(int socketPort, int restPort, String user, String password, String trustStore) throws IOException {
		model = new Model(user, password);
		managers.put(SessionMgrInterface.class, new SessionMgr(model));
		Admin.Email email = new Admin.Email();
		managers.put(UserMgrInterface.class, new UserMgr(model, email));
		managers.put(ECMgrInterface.class, new ECMgr(model));
		managers.put(SystemStatusInterface.class, new SystemStatusMgr(this));
		Hardware hw = new Hardware(model);
		managers.put(ESSMgrInterface.class, hw.ess);
		managers.put(SVCMgrInterface.class, hw.svc);
		managers.put(XIVMgrInterface.class, hw.xiv);
		managers.put(ConnectionService.class, new ConnectionMgr(model));
		managers.put(SnmpAgentMgrInterface.class, new Admin.Snmp());
		managers.put(EmailManagerInterface.class, email);
		managers.put(HAMgrInterface.class, new Admin.HA(model, this));
		managers.put(SystemMgrInterface.class, new Admin.SystemSettings());
		managers.put(TopologyManagerInterface.class, new Admin.Topology(model));
		managers.put(PSTCopierMgrInterface.class, new Admin.PST(model));
		SSLContext tls = restPort < 0 && trustStore == null ? null : RestServer.selfSignedContext(trustStore);
		socket = socketPort < 0 ? null : new SocketServer(model, managers, socketPort, trustStore == null ? null : tls);
		RestServer r = restPort < 0 ? null : new RestServer(model, managers, restPort, tls);
		this.rest = r;
		this.restPort = r == null ? -1 : r.getPort();
	}

	/** Starts a stand-in in this JVM. */
	public static StandIn start(int socketPort, int restPort, String user, String password) throws IOException {
		return new StandIn(socketPort, restPort, user, password, null);
	}

	/** Starts a stand-in in this JVM whose socket listener serves TLS; trustStore receives its certificate. */
	public static StandIn start(int socketPort, int restPort, String user, String password, String trustStore) throws IOException {
		return new StandIn(socketPort, restPort, user, password, trustStore);
	}

	/** Closes both listeners and every client connection. */
	public void stop() {
		if (socket != null) {
			socket.close();
		}
		if (rest != null) {
			try {
				rest.close();
			} catch (Exception e) {
				// already closed
			}
		}
	}

	public Model getModel() {
		return model;
	}

	/** The manager that answers an interface, e.g. SessionMgrInterface.class. */
	public Object getManager(Class<?> iface) {
		return managers.get(iface);
	}

	public int getSocketPort() {
		return socket == null ? -1 : socket.getPort();
	}

	public int getRestPort() {
		return restPort;
	}

	public static void main(String[] args) throws IOException, InterruptedException {
		int socketPort = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_SOCKET_PORT;
		int restPort = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_REST_PORT;
		String user = args.length > 2 ? args[2] : System.getProperty("standin.user", "csmadmin");
		String password = args.length > 3 ? args[3] : System.getProperty("standin.password", "csmadmin");
		String trustStore = System.getProperty("standin.ssl.trustStore");
		StandIn s = start(socketPort, restPort, user, password, trustStore);
		System.out.println("stand-in replication server ready: socket " + (trustStore == null ? "" : "(TLS, trust store " + trustStore + ") ")
				+ "127.0.0.1:" + s.getSocketPort() + ", REST https://127.0.0.1:"
				+ s.getRestPort() + "/CSM/web/, user " + user);
		Thread.currentThread().join();
	}
}
