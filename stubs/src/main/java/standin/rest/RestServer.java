/*
 * Stand-in: not the replication server. Serves the REST protocol of client/rest/CSMRestClient
 * (HTTPS under /CSM/web/) from the stand-in's in-memory model (see standin.StandIn).
 */
package standin.rest;

import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.communication.CommandStatusEvent;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.communication.SessionInfoEvent;
import com.ibm.csm.common.communication.SessionOverviewEvent;
import com.ibm.csm.common.communication.SessionRPOAlertEvent;
import com.ibm.csm.common.events.HaOverviewEvent;
import com.ibm.csm.common.events.LogEvent;
import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.replication.util.json.Obj2Json;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import standin.Model;
import standin.Results;

/**
 * The HTTPS listener: basic authentication against the model's user table (401 otherwise), one
 * route per request (Routes), JSON made with the project's own buildJSONMap()/Obj2Json on one
 * line. Events the model raises wait in the queues of the registered listeners until the client
 * polls them.
 */
public class RestServer implements Model.EventSink, AutoCloseable {

	static final String PREFIX = "/CSM/web/";

	final Model model;
	private final Map<Class<?>, Object> managers;
	private final HttpsServer server;
	private final Routes routes = new Routes(this);
	private final Map<Integer, EventQueue> queues = new ConcurrentHashMap<>();
	private final AtomicInteger listenerNumbers = new AtomicInteger();

	/** The events of one registered listener, kept until polled. */
	static final class EventQueue {
		final String kind;
		final Predicate<CSMEvent> accepts;
		final List<Object> events = new ArrayList<>();

		EventQueue(String kind, Predicate<CSMEvent> accepts) {
			this.kind = kind;
			this.accepts = accepts;
		}

		synchronized void add(CSMEvent e) {
			events.add(e.buildJSONMap());
		}

		synchronized List<Object> drain() {
			List<Object> l = new ArrayList<>(events);
			events.clear();
			return l;
		}
	}

	/** A response: the HTTP status and the JSON text. */
	static final class Reply {
		final int status;
		final String json;

		Reply(int status, String json) {
			this.status = status;
			this.json = json;
		}
	}

	public RestServer(Model model, Map<Class<?>, Object> managers, int port, SSLContext tls) throws IOException {
		this.model = model;
		this.managers = managers;
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext(PREFIX, this::handle);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "standin-rest");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		model.addEventSink(this);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	@Override
	public void close() {
		model.removeEventSink(this);
		server.stop(0);
	}

	/**
	 * A key pair made for this start by the JDK's keytool, self-signed for CN=localhost. A trust store
	 * path other than null receives its certificate as a JKS file (password changeit).
	 */
	public static SSLContext selfSignedContext(String trustStore) throws IOException {
		File ks = File.createTempFile("standin", ".p12");
		ks.delete();
		char[] pass = Long.toHexString(new SecureRandom().nextLong()).toCharArray();
		try {
			Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool",
					"-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "365",
					"-dname", "CN=localhost", "-storetype", "PKCS12", "-keystore", ks.getPath(),
					"-storepass", new String(pass), "-keypass", new String(pass)).redirectErrorStream(true).start();
			p.getInputStream().readAllBytes();
			if (p.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
			KeyStore store = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(ks)) {
				store.load(in, pass);
			}
			if (trustStore != null) {
				KeyStore jks = KeyStore.getInstance("JKS");
				jks.load(null, null);
				jks.setCertificateEntry("standin", store.getCertificate("standin"));
				File f = new File(trustStore).getAbsoluteFile();
				f.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(f)) {
					jks.store(out, "changeit".toCharArray());
				}
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(store, pass);
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
			return ctx;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		} finally {
			ks.delete();
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		Reply reply;
		try {
			if (!authorized(ex.getRequestHeaders().getFirst("Authorization"))) {
				ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"CSM\"");
				send(ex, 401, "text/plain", "Unauthorized");
				return;
			}
			// split before decoding, so an encoded '/' stays inside its segment; '+' in a path is itself
			String[] path = ex.getRequestURI().getRawPath().substring(PREFIX.length()).split("/");
			for (int i = 0; i < path.length; i++) {
				path[i] = URLDecoder.decode(path[i].replace("+", "%2B"), StandardCharsets.UTF_8);
			}
			Map<String, String> parms = parameters(ex.getRequestURI().getRawQuery());
			parms.putAll(parameters(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			reply = routes.route(ex.getRequestMethod(), path, parms);
		} catch (Exception e) {
			reply = error(500, failure(String.valueOf(e), "failed"));
		}
		send(ex, reply.status, reply.status == 200 ? "application/json" : "application/JSON", reply.json);
	}

	private boolean authorized(String header) {
		if (header == null || !header.startsWith("Basic ")) {
			return false;
		}
		String up = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
		int colon = up.indexOf(':');
		return colon > 0 && model.authenticate(up.substring(0, colon), up.substring(colon + 1)) != null;
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
		ex.close();
	}

	private static Map<String, String> parameters(String encoded) {
		Map<String, String> m = new HashMap<>();
		if (encoded != null && !encoded.isEmpty()) {
			for (String pair : encoded.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return m;
	}

	// ---- answers ----

	static String json(Object value) throws IOException {
		return Obj2Json.toJson(value).serialize();
	}

	static Reply ok(Object mapOrList) throws IOException {
		return new Reply(200, json(mapOrList));
	}

	/** An error answer: the result's msg, timestamp and inserts as application/JSON. */
	static Reply error(int status, CmdResult r) throws IOException {
		return new Reply(status, json(r.buildJSONMap()));
	}

	/** The answer to what the stand-in does not hold ("not supported") or what threw ("failed"). */
	static CmdResult failure(String what, String how) {
		return Results.of(CmdResult.class, CmdProcessorMsgs.METHOD_DOES_NOT_EXIST, "stand-in", what, how);
	}

	/**
	 * Calls the manager of an interface the way the socket listener does: its public method of the
	 * interface method's name and parameter types. A method the stand-in does not hold, or that
	 * throws, answers with an error result.
	 */
	Object call(Class<?> iface, String method, Class<?>[] types, Object... args) {
		Object impl = managers.get(iface);
		try {
			Method m = iface.getMethod(method, types);
			if (impl == null) {
				return failure(method, "not supported");
			}
			return impl.getClass().getMethod(m.getName(), m.getParameterTypes()).invoke(impl, args);
		} catch (NoSuchMethodException e) {
			return failure(method, "not supported");
		} catch (InvocationTargetException e) {
			return failure(String.valueOf(e.getCause()), "failed");
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- events ----

	/** Registers a listener of this kind ("sessionoverview", "sessioninfo/S1", ...). */
	Reply addListener(String kind) throws IOException {
		Predicate<CSMEvent> accepts;
		if (kind.equals("sessionoverview")) {
			accepts = e -> e instanceof SessionOverviewEvent;
		} else if (kind.startsWith("sessioninfo/")) {
			String session = kind.substring("sessioninfo/".length());
			accepts = e -> e instanceof SessionInfoEvent && session.equals(((SessionInfoEvent) e).getSessionInfo().getSessionName());
		} else if (kind.equals("logevent")) {
			accepts = e -> e instanceof LogEvent;
		} else if (kind.equals("sessionrpoalert")) {
			accepts = e -> e instanceof SessionRPOAlertEvent;
		} else if (kind.equals("hastatus")) {
			accepts = e -> e instanceof HaOverviewEvent;
		} else if (kind.equals("commandstatus")) {
			// fed by the command that names this listener (statusListener)
			accepts = e -> false;
		} else {
			return null;
		}
		int n = listenerNumbers.incrementAndGet();
		queues.put(n, new EventQueue(kind, accepts));
		Map<String, Object> m = new HashMap<>();
		m.put("location", PREFIX + "system/events/queues/" + n);
		m.put("number", n);
		return ok(m);
	}

	boolean removeListener(String kind, int n) {
		EventQueue q = queues.get(n);
		return q != null && q.kind.equals(kind) && queues.remove(n) != null;
	}

	/** The events waiting for listener n, or null when there is no such listener. */
	List<Object> drain(int n) {
		EventQueue q = queues.get(n);
		return q == null ? null : q.drain();
	}

	/** The command-status listener a command passes on to the manager, or null. */
	CommandStatusListener statusListener(String listenerNumber, String commandName) {
		EventQueue q = listenerNumber == null ? null : queues.get(Integer.valueOf(listenerNumber));
		if (q == null) {
			return null;
		}
		return (CommandStatusEvent e) -> {
			e.setCommandName(commandName);
			q.add(e);
		};
	}

	@Override
	public void publish(CSMEvent event) {
		for (EventQueue q : queues.values()) {
			if (q.accepts.test(event)) {
				q.add(event);
			}
		}
	}

	static List<Object> list(JSONArray a) {
		return a == null ? new ArrayList<>() : new ArrayList<Object>(a);
	}

	static JSONArray jsonArray(String text) throws IOException {
		return text == null ? null : JSONArray.parse(text);
	}

	static JSONObject jsonObject(String text) throws IOException {
		return text == null ? null : JSONObject.parse(text);
	}
}
