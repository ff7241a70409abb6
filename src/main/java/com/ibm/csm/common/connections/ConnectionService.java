package com.ibm.csm.common.connections;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.ConnectionResult;

import java.util.Collection;

/**
 * Connection Service Defines the interface to perform CRUD operations of, and
 * listen for changes in connections.
 *
 */

public interface ConnectionService {
	/**
	 * Adds connection to the CSM server.
	 *
	 * @param descriptor
	 *            Connection to add
	 * @return Status of connection that was added
	 * @throws CSMException
	 */
	public ConnectionResult add(ConnectionDescriptor descriptor)
			throws CSMException;

	/**
	 * Gets the connection status for connection. This information may be stale.
	 *
	 * @param descriptor
	 *            Connection to get
	 * @return the connection that was retrieved
	 * @throws CSMException
	 */
	public ConnectionResult get(ConnectionDescriptor descriptor)
			throws CSMException;

	/**
	 * Gets all of the connection status for connections of the given type on
	 * this client. This information may be stale.
	 *
	 * @param type
	 * @return the connections that were retrieved.
	 * @throws CSMException
	 */
	public Collection<ConnectionResult> getAll(
			Class<? extends ConnectionDescriptor> type) throws CSMException;

	/**
	 * Gets all of the connection status for connections on this client. This
	 * information may be stale.
	 *
	 * @return the connections that were retrieved.
	 * @throws CSMException
	 */
	public Collection<ConnectionResult> getAll() throws CSMException;

	/**
	 * Removes individual session from the CSM server.
	 *
	 * @param descriptor
	 *            Connection to remove a session from
	 * @param sessionName
	 *            Name of session to remove
	 * @return Status of connection removed
	 * @throws CSMException
	 */
	public ConnectionResult removeSession(ConnectionDescriptor descriptor,
			String sessionName) throws CSMException;
	
	/**
	 * Checks to see whether session related to connection(descriptor) can be removed 
	 * @param descriptor
	 *            Connection to remove a session from
	 * @param sessionName
	 *            Name of session to check
	 * @return Whether the session can be removed or not
	 * @throws CSMException
	 */
	public CheckCmdResult checkRemoveSession(ConnectionDescriptor descriptor,
			String sessionName) throws CSMException;

	/**
	 * Removes connection from the CSM server.
	 *
	 * @param descriptor
	 *            Connection to remove
	 * @return Status of connection removed
	 * @throws CSMException
	 */
	public ConnectionResult remove(ConnectionDescriptor descriptor)
			throws CSMException;

	/**
	 * Updates the password information associated with this connection
	 * @param connection connection with updated password information
	 * @throws CSMException
	 */
	public ConnectionResult update(ConnectionDescriptor connection) throws CSMException;

	/**
	 * Adds status listener to be notified when a connection changes status.
	 *
	 * @param statusListener
	 *            listener to notify
	 * @throws CSMException
	 */
	public void addConnectionStatusListener(ConnectionStatusListener statusListener) 
			throws CSMException;

	/**
	 * Deregisters connection status listener.
	 *
	 * @param statusListener
	 *            Interested party who wants to be notified when status of
	 *            connection changes
	 * @throws CSMException
	 */
	public void removeConnectionStatusListener(ConnectionStatusListener statusListener)
			throws CSMException;

	/**
	 * This method gets all of the ZOS identifiers and the related descriptors of the ZOS servers managed by CSM.
	 * @return the ZOS identifiers and their descriptors
	 * @throws CSMException 
	 */
	public ConnectionResult getAllZosIdentifiers() throws CSMException;
}
