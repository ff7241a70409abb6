/*
 * Stand-in: not the replication server. Serves the socket protocol of client/java/CSMJavaClient
 * from the stand-in's in-memory model (see StandIn).
 */
package standin;

import com.ibm.csm.common.communication.AuthenticationParcel;
import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.communication.ConnectionAcceptParcel;
import com.ibm.csm.common.communication.EventRegistrationParcel;
import com.ibm.csm.common.communication.ResponseParcel;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.WrapperResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLContext;

/**
 * The socket listener: one thread per client. A CommandParcel is dispatched as
 * getComponent().getMethod(getCmd(), declared types) and invoked on the manager registered for
 * that interface; the manager's method of the same signature answers.
 */
public class SocketServer implements Model.EventSink {

	private final Model model;
	private final Map<Class<?>, Object> managers;
	private final ServerSocket server;
	private final Set<Conn> conns = ConcurrentHashMap.newKeySet();
	private final AtomicInteger clientNumbers = new AtomicInteger();

	/** A tls context other than null serves the listener over TLS. */
	public SocketServer(Model model, Map<Class<?>, Object> managers, int port, SSLContext tls) throws IOException {
		this.model = model;
		this.managers = managers;
		this.server = tls == null ? new ServerSocket() : tls.getServerSocketFactory().createServerSocket();
		server.setReuseAddress(true);
		// Binds only to the loopback address, so unlike the replication server it stands in for,
		// no client on another host can connect; clients must run on the same machine.
		server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		model.addEventSink(this);
		Thread t = new Thread(this::acceptLoop, "standin-socket-" + getPort());
		t.setDaemon(true);
		t.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void close() {
		model.removeEventSink(this);
		try {
			server.close();
		} catch (IOException e) {
			// already closed
		}
		for (Conn c : conns) {
			c.close();
		}
	}

	private void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket s = server.accept();
				Thread t = new Thread(() -> serve(s), "standin-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	@Override
	public void publish(CSMEvent event) {
		for (Conn c : conns) {
			if (c.keys.contains(event.getEventFilter())) {
				c.write(event);
			}
		}
	}

	private void serve(Socket s) {
		Conn c = new Conn(s);
		try {
			c.out = new ObjectOutputStream(new BufferedOutputStream(s.getOutputStream()));
			c.out.flush();
			ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(s.getInputStream()));
			Object first = in.readObject();
			String user = first instanceof AuthenticationParcel ? model.authenticate((AuthenticationParcel) first) : null;
			if (user == null) {
				c.close();
				return;
			}
			c.write(new ConnectionAcceptParcel(clientNumbers.incrementAndGet()));
			conns.add(c);
			while (true) {
				Object o = in.readObject();
				if (o instanceof EventRegistrationParcel) {
					EventRegistrationParcel p = (EventRegistrationParcel) o;
					if (p.getIsRegister()) {
						c.keys.add(p.getCompleteFilterKey());
					} else {
						c.keys.remove(p.getCompleteFilterKey());
					}
					c.write(new ResponseParcel(p.getRequestNumber(), null));
				} else if (o instanceof CommandParcel) {
					CommandParcel p = (CommandParcel) o;
					Thread t = new Thread(() -> {
						Model.CALLER.set(user);
						CmdResult r;
						try {
							r = dispatch(p, c);
						} catch (RuntimeException e) {
							r = new WrapperResult(e);
						}
						c.write(new ResponseParcel(p.getRequestNumber(), r));
					}, "standin-cmd");
					t.setDaemon(true);
					t.start();
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			// client gone
		} finally {
			conns.remove(c);
			c.close();
		}
	}

	/**
	 * Invokes the command on the manager of its interface and maps the answer to the CmdResult the
	 * client expects.
	 */
	CmdResult dispatch(CommandParcel p, Conn c) {
		CommandParameter[] params = p.getParameters();
		Class<?>[] types = new Class<?>[params.length];
		Object[] values = new Object[params.length];
		for (int i = 0; i < params.length; i++) {
			types[i] = params[i].getType();
			values[i] = params[i].getValue();
			if (types[i] == CommandStatusListener.class) {
				values[i] = statusEmitter(c, p);
			}
		}
		Method m;
		try {
			m = p.getComponent().getMethod(p.getCmd(), types);
		} catch (NoSuchMethodException e) {
			return new WrapperResult(e);
		}
		Object impl = managers.get(p.getComponent());
		try {
			Method im = impl == null ? null : impl.getClass().getMethod(m.getName(), m.getParameterTypes());
			if (im == null) {
				return Results.unsupported(m.getReturnType(), p.getCmd());
			}
			Object r = im.invoke(impl, values);
			if (r == null || r instanceof CmdResult) {
				return (CmdResult) r;
			}
			return new WrapperResult((Serializable) r);
		} catch (NoSuchMethodException e) {
			return Results.unsupported(m.getReturnType(), p.getCmd());
		} catch (InvocationTargetException e) {
			return Results.failed(m.getReturnType(), e.getCause());
		} catch (Exception e) {
			return Results.failed(m.getReturnType(), e);
		}
	}

	private CommandStatusListener statusEmitter(Conn c, CommandParcel p) {
		return e -> {
			e.setCmdID(p.getRequestNumber());
			e.setCommandName(p.getCmd());
			c.write(e);
		};
	}

	/** One client connection; writes are serialized because events come from other threads. */
	static final class Conn {
		final Socket socket;
		final Set<String> keys = ConcurrentHashMap.newKeySet();
		ObjectOutputStream out;

		Conn(Socket socket) {
			this.socket = socket;
		}

		synchronized void write(Object o) {
			try {
				out.writeObject(o);
				out.flush();
				out.reset();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
