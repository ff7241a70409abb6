package com.ibm.csm.common.connections;

import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.results.ConnectionResult;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Maintains information about the current state
 * of a connection including changes in that status.
 *
 */
public class ConnectionStatusEvent extends CSMEvent {

	private static final long serialVersionUID = 1L;

	private boolean isConnectionRemoveEvent = false;
	/** current list of changed connection information --
	 * this is not a differenced list
	 */
	private Collection<ConnectionResult> changedConnInfo;

	/**
	 * constructs an empty instance of a ConnectionStatusEvent
	 */
	public ConnectionStatusEvent() {
	}

	/**
	 * 
	 * @param changeDescriptor the single changed connection
	 */
	public ConnectionStatusEvent(ConnectionResult changeDescriptor)
	{
		changedConnInfo = new ArrayList<ConnectionResult>(1);
		changedConnInfo.add(changeDescriptor);
	}

	/**
	 * 
	 * @param changeDescriptors the changed connections
	 */
	public ConnectionStatusEvent(Collection<ConnectionResult> changeDescriptors)
	{
		// The incoming collection is copied, so later changes to it do not reach the event. A null
		// argument throws NullPointerException.
		changedConnInfo = new ArrayList<ConnectionResult>(changeDescriptors);
	}

	/**
	 * The connection information that is relevant to this event.
	 * @return the ConnectionInformation
	 */
	public Collection<ConnectionResult> getChangedConnectionInformation() {
		// Returns the internal list, not a copy. After the no-argument constructor it is null.
		return changedConnInfo;
	}
	
	/**
	 * The connection descriptors that are relevant to this event.
	 * 
	 */
	public Collection<ConnectionDescriptor> getDescriptors() {
		// This throws NullPointerException on an event made with the no-argument constructor,
		// because changedConnInfo is still null.
		ArrayList<ConnectionDescriptor> descriptors = new ArrayList<ConnectionDescriptor>(changedConnInfo.size());
		
		for (ConnectionResult cr : changedConnInfo) {
			descriptors.add(cr.getConnection());
		}
		
		return descriptors;
	}

	
	public boolean getIsConnectionRemoveEvent() {
		return isConnectionRemoveEvent;
	}
	
	public void setIsConnectionRemoveEvent(boolean value) {
		this.isConnectionRemoveEvent = value;
	}

	/**
	 * Check if all the connections in this event are connecting.
	 * @return true if all connections in this event are connecting, false otherwise
	 */
	public boolean allConnectionsInEventAreConnecting()  {

		// Returns true for an empty list, since there is no connection that fails the check.
		for (ConnectionResult result : this.getChangedConnectionInformation()) {
			if (result.getConnection().getConnectionStatus() != ConnectionStatus.Connecting) {
				return false;
			} 
		}
		
		return true;
	}
	
	/**
	 * Checks if all the changes in this event are associated session changes only.
	 * @return true if all the changes in the connection were mark as association changes,
	 * false otherwise. 
	 */
	public boolean allAssociatedSessionChangesOnly() {
		
		// As above, an empty list counts as all association-only changes.
		for (ConnectionResult result : this.getChangedConnectionInformation()) {
			if (!result.getIsAssociatedSessionChangeOnly()) {
				return false;
			}
		}
		
		return true;
	}
}
