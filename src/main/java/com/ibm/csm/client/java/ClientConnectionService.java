/*
 * Client-side proxy for connection management that never runs the operations locally. Each method
 * packs its arguments into a CommandParcel, which carries the ConnectionService interface class, a
 * method-name string and typed parameters, and passes it to the shared CSMJavaClient through
 * syncCmdNoException together with the result class it expects. The listener methods do not build
 * parcels; they register or unregister with the same client under the ConnectionStatusEvent class.
 * The client reference is the only state the class holds, and every call goes through it.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.connections.ConnectionDescriptor;
import com.ibm.csm.common.connections.ConnectionService;
import com.ibm.csm.common.connections.ConnectionStatusEvent;
import com.ibm.csm.common.connections.ConnectionStatusListener;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.ConnectionResult;

import java.util.Collection;

public class ClientConnectionService implements ConnectionService {
	private CSMJavaClient client;
	/**
	 * Every parcel built in this class is tagged with this interface class alongside a method-name
	 * string, so the string literals below have to keep matching the ConnectionService method
	 * names.
	 */
	private static final Class<ConnectionService> THE_INTERFACE = ConnectionService.class;
	
	/**
	 * The client is stored without a null check, so a null client only fails later, when a method
	 * first dereferences it.
	 */
	protected ClientConnectionService(CSMJavaClient client) {
		this.client = client;
	}
	
	@Override
	public ConnectionResult add(ConnectionDescriptor descriptor) throws CSMClientException {
		return _call(ConnectionResult.class, "add", descriptor);		
	}

	@Override
	public ConnectionResult get(ConnectionDescriptor descriptor) throws CSMClientException {
		return _call(ConnectionResult.class, "get", descriptor);	
	}

	@Override
	public Collection<ConnectionResult> getAll(Class<? extends ConnectionDescriptor> type) throws CSMClientException {
		// The filter parameter is declared as Class.class rather than the subtype's own class, and
		// a null type is wrapped unchanged.
		CommandParcel command = new CommandParcel(THE_INTERFACE, "getAll", new CommandParameter(Class.class, type));
		// Only the raw Collection.class is passed as the expected type, so the element type
		// ConnectionResult is never checked here.
		return client.syncCmdNoException(Collection.class, command);	
	}

	@Override
	public Collection<ConnectionResult> getAll() throws CSMClientException {
		// This parcel has no parameters, so it differs from the filtered getAll only in argument
		// count.
		CommandParcel command = new CommandParcel(THE_INTERFACE, "getAll");
		return client.syncCmdNoException(Collection.class, command);	
	}

	@Override
	public ConnectionResult remove(ConnectionDescriptor connection) throws CSMClientException {
		return _call(ConnectionResult.class, "remove", connection);	
	}

	@Override
	public ConnectionResult update(ConnectionDescriptor connection)	throws CSMClientException {
		return _call(ConnectionResult.class, "update", connection);	
	}


	/**
	 * Shared by add, get, remove and update. The parameter is always declared as
	 * ConnectionDescriptor.class, not the descriptor's runtime class, so subclasses travel under
	 * the base type; for example add(d) becomes ("add", [ConnectionDescriptor: d]).
	 */
	protected <T> T _call(Class<T> returnType, String method, ConnectionDescriptor descriptor) throws CSMClientException {
		return client.syncCmdNoException(returnType, new CommandParcel(THE_INTERFACE, method, new CommandParameter(ConnectionDescriptor.class, descriptor)));	
	}
	
	@Override
	public ConnectionResult removeSession(ConnectionDescriptor descriptor, String sessionName)
			throws CSMException {
		// The parameters follow the Java signature's order, descriptor first and then session
		// name.
		CommandParcel parcel = new CommandParcel(THE_INTERFACE, "removeSession", new CommandParameter(ConnectionDescriptor.class, descriptor), new CommandParameter(String.class, sessionName));
		return client.syncCmdNoException(ConnectionResult.class, parcel);	
	}

	@Override
	public CheckCmdResult checkRemoveSession(ConnectionDescriptor descriptor, String sessionName) throws CSMException {
		// This matches removeSession exactly except for the method name and the CheckCmdResult
		// result class.
		CommandParcel parcel = new CommandParcel(THE_INTERFACE, "checkRemoveSession", new CommandParameter(ConnectionDescriptor.class, descriptor), new CommandParameter(String.class, sessionName));
		return client.syncCmdNoException(CheckCmdResult.class, parcel);
	}

	@Override
	public void addConnectionStatusListener(ConnectionStatusListener listener) throws CSMException {
		// Registration is keyed by the event class with a null second argument; the removal below
		// passes the same pair so that it matches.
		client.addListener(ConnectionStatusEvent.class, null, listener);
	}

	@Override
	public void removeConnectionStatusListener(ConnectionStatusListener listener) throws CSMException {
		client.removeListener(ConnectionStatusEvent.class, null, listener);
	}

	@Override
	public ConnectionResult getAllZosIdentifiers() throws CSMException {
		CommandParcel command = new CommandParcel(THE_INTERFACE, "getAllZosIdentifiers");
		return client.syncCmdNoException(ConnectionResult.class, command);	
	}
}
