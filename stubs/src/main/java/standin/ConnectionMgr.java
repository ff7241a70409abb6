/*
 * Stand-in: not the replication server. Answers ConnectionService (host connections) from the
 * in-memory model.
 */
package standin;

import com.ibm.csm.common.connections.ConnectionDescriptor;
import com.ibm.csm.common.connections.ConnectionStatus;
import com.ibm.csm.common.connections.ConnectionStatusEvent;
import com.ibm.csm.common.msgs.ConnectionMsgs;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.ConnectionResult;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Host connections: added, listed, updated and removed; each added or updated connection is
 * probed with a TCP connect, which sets its status, and a status event is sent.
 */
public class ConnectionMgr {

	private final Model model;
	final List<ConnectionDescriptor> connections = new CopyOnWriteArrayList<>();

	public ConnectionMgr(Model model) {
		this.model = model;
	}

	private ConnectionDescriptor find(ConnectionDescriptor d) {
		for (ConnectionDescriptor c : connections) {
			if (d != null && (c.getID() == d.getID() || c.equalsDestination(d))) {
				return c;
			}
		}
		return null;
	}

	private void probe(ConnectionDescriptor d) {
		try (Socket s = new Socket()) {
			s.connect(d.getSocketAddress(), 1000);
			d.setConnectionStatus(ConnectionStatus.Connected);
			d.setReason(ConnectionMsgs.CONNECTION_ADDED_SUCCESSFUL, new String[] { d.getConnectionHostnameRepresentation() });
		} catch (Exception e) {
			d.setConnectionStatus(ConnectionStatus.Disconnected);
			d.setReason(ConnectionMsgs.CONNECTION_COULD_NOT_ESTABLISH_CONNECTION, new String[] { d.getConnectionHostnameRepresentation() });
		}
	}

	private ConnectionResult invalid(ConnectionDescriptor d) {
		if (d == null || !d.validateHostname()) {
			return new ConnectionResult(ConnectionMsgs.CONNECTION_INVALID_HOSTNAME, new String[] { String.valueOf(d) });
		}
		if (!d.validatePort()) {
			return new ConnectionResult(d, ConnectionMsgs.CONNECTION_INVALID_PORT);
		}
		ConnectionResult auth = d.validateAuthenticationInfo();
		return auth.getMsgKey() != null && !auth.getMsgKey().isEmpty() && auth.isError() ? auth : null;
	}

	private ConnectionResult publish(ConnectionResult r, boolean removed) {
		ConnectionStatusEvent e = new ConnectionStatusEvent(r);
		e.setIsConnectionRemoveEvent(removed);
		model.publish(e);
		return r;
	}

	public ConnectionResult add(ConnectionDescriptor descriptor) {
		ConnectionResult bad = invalid(descriptor);
		if (bad != null) {
			return bad;
		}
		synchronized (connections) {
			if (find(descriptor) != null) {
				return new ConnectionResult(descriptor, ConnectionMsgs.CONNECTION_ALREADY_EXISTS);
			}
			descriptor.setID(model.ids.incrementAndGet());
			connections.add(descriptor);
		}
		probe(descriptor);
		return publish(new ConnectionResult(descriptor, ConnectionMsgs.CONNECTION_ADDED_SUCCESSFUL), false);
	}

	public ConnectionResult get(ConnectionDescriptor descriptor) {
		ConnectionDescriptor c = find(descriptor);
		if (c == null) {
			return new ConnectionResult(descriptor, ConnectionMsgs.CONNECTION_DOES_NOT_EXIST);
		}
		return new ConnectionResult(c, c.getLastReason().getMsgKey(), new String[0]);
	}

	public Collection<ConnectionResult> getAll() {
		return getAll(ConnectionDescriptor.class);
	}

	public Collection<ConnectionResult> getAll(Class<? extends ConnectionDescriptor> type) {
		List<ConnectionResult> l = new ArrayList<>();
		for (ConnectionDescriptor c : connections) {
			if (type == null || type.isInstance(c)) {
				l.add(new ConnectionResult(c, c.getLastReason().getMsgKey(), new String[0]));
			}
		}
		return l;
	}

	public ConnectionResult update(ConnectionDescriptor connection) {
		ConnectionResult bad = invalid(connection);
		if (bad != null) {
			return bad;
		}
		ConnectionDescriptor c = find(connection);
		if (c == null) {
			return new ConnectionResult(connection, ConnectionMsgs.CONNECTION_DOES_NOT_EXIST);
		}
		connections.set(connections.indexOf(c), connection);
		connection.setID(c.getID());
		probe(connection);
		return publish(new ConnectionResult(connection, ConnectionMsgs.CONNECTION_UPDATE_SUCCESSFUL), false);
	}

	public ConnectionResult remove(ConnectionDescriptor descriptor) {
		ConnectionDescriptor c = find(descriptor);
		if (c == null) {
			return new ConnectionResult(descriptor, ConnectionMsgs.CONNECTION_DOES_NOT_EXIST);
		}
		connections.remove(c);
		return publish(new ConnectionResult(c, ConnectionMsgs.CONNECTION_REMOVED_SUCCESSFUL), true);
	}

	public ConnectionResult removeSession(ConnectionDescriptor descriptor, String sessionName) {
		return new ConnectionResult(ConnectionMsgs.CONNECTION_ASSOCIATED_SESSION_NOT_FOUND, new String[] { sessionName });
	}

	public CheckCmdResult checkRemoveSession(ConnectionDescriptor descriptor, String sessionName) {
		return new CheckCmdResult(ConnectionMsgs.CONNECTION_ASSOCIATED_SESSION_NOT_FOUND, new String[] { sessionName });
	}
}
