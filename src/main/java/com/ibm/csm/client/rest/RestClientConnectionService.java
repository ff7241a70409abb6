/*
 * Sends each connection-management request to a CSMRestClient as a CommandParcel that names the
 * ConnectionService interface, a method name and typed parameters, and returns the typed result of
 * the client's synchronous call. Operations that take only a descriptor share _call, which wraps
 * it as one ConnectionDescriptor parameter. The getAll variants, the session methods and
 * getAllZosIdentifiers build their parcels directly. Status listeners are not sent as commands;
 * they are registered with the client under the ConnectionStatusEvent type.
 */
package com.ibm.csm.client.rest;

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

public class RestClientConnectionService implements ConnectionService {

    /**
     * Set only by the constructor, and every method in this class goes through it.
     */
    private CSMRestClient client;
    /**
     * First argument of every CommandParcel built here, so the method string is read against
     * ConnectionService.
     */
    private static final Class<ConnectionService> THE_INTERFACE = ConnectionService.class;

    protected RestClientConnectionService(CSMRestClient client) {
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
    @SuppressWarnings("unchecked")
    public Collection<ConnectionResult> getAll(Class<? extends ConnectionDescriptor> type) throws CSMClientException {
        // The filter type is wrapped with declared type Class, so the parcel carries the
        // parameter's declared type along with its value.
        CommandParcel command = new CommandParcel(THE_INTERFACE, "getAll", new CommandParameter(Class.class, type));
        // Only the raw Collection class reaches the client, so element types are not checked here;
        // the suppression covers treating the result as a collection of ConnectionResult.
        return client.syncCmdNoException(Collection.class, command);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Collection<ConnectionResult> getAll() throws CSMClientException {
        // No parameters are added, which is all that separates this parcel from the filtered
        // getAll overload.
        CommandParcel command = new CommandParcel(THE_INTERFACE, "getAll");
        return client.syncCmdNoException(Collection.class, command);
    }

    @Override
    public ConnectionResult remove(ConnectionDescriptor connection) throws CSMClientException {
        return _call(ConnectionResult.class, "remove", connection);
    }

    @Override
    public ConnectionResult update(ConnectionDescriptor connection) throws CSMClientException {
        return _call(ConnectionResult.class, "update", connection);
    }

    /**
     * The parameter is declared as ConnectionDescriptor whatever the runtime subclass is. For
     * example, add(d) becomes a parcel of (ConnectionService, "add", [ConnectionDescriptor d]),
     * and the client's answer comes back as returnType.
     */
    protected <T> T _call(Class<T> returnType, String method, ConnectionDescriptor descriptor) throws CSMClientException {
        return client.syncCmdNoException(returnType, new CommandParcel(THE_INTERFACE, method, new CommandParameter(ConnectionDescriptor.class, descriptor)));
    }

    @Override
    public ConnectionResult removeSession(ConnectionDescriptor descriptor, String sessionName) throws CSMException {
        // Parameters go in signature order: the descriptor first, then the session name.
        CommandParcel parcel = new CommandParcel(THE_INTERFACE, "removeSession", new CommandParameter(ConnectionDescriptor.class, descriptor), new CommandParameter(String.class, sessionName));
        return client.syncCmdNoException(ConnectionResult.class, parcel);
    }

    @Override
    public CheckCmdResult checkRemoveSession(ConnectionDescriptor descriptor, String sessionName) throws CSMException {
        // Built like removeSession, but the result type is CheckCmdResult.
        CommandParcel parcel = new CommandParcel(THE_INTERFACE, "checkRemoveSession", new CommandParameter(ConnectionDescriptor.class, descriptor), new CommandParameter(String.class, sessionName));
        return client.syncCmdNoException(CheckCmdResult.class, parcel);
    }

    @Override
    public void addConnectionStatusListener(ConnectionStatusListener listener) throws CSMException {
        // connection status listeners are received through the CSMRestClient
        client.addListener(ConnectionStatusEvent.class, null, listener);
    }

    @Override
    public void removeConnectionStatusListener(ConnectionStatusListener listener) throws CSMException {
        // Uses the same event class and null second argument as addConnectionStatusListener, so
        // the listener added there is the one removed.
        client.removeListener(ConnectionStatusEvent.class, null, listener);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ConnectionResult getAllZosIdentifiers() throws CSMException {
        final CommandParcel command = new CommandParcel(THE_INTERFACE, "getAllZosIdentifiers");
        return client.syncCmdNoException(ConnectionResult.class, command);
    }
}
