package com.ibm.csm.common.results;

import com.ibm.csm.common.connections.ConnectionDescriptor;
import com.ibm.csm.common.connections.ZOSIdentifier;
import com.ibm.csm.common.connections.ZOSSystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Result about a connection, with its sessions and z/OS identifier map. Most inserts start with
 * the host string of the connection.
 */
public class ConnectionResult extends RMCmdResult {

	// constructors
	public ConnectionResult() {
		super();
	}
	
	public ConnectionResult(ConnectionDescriptor connection) {
		super();
		this.connectionDescriptor = connection;
	}
	
	public ConnectionResult(String msgKey, String inserts[]) {
		super(msgKey, inserts);
	}
	
	/**
	 * This constructor leaves the message key empty and sets no connection.
	 */
	public ConnectionResult(HashMap<ZOSIdentifier,HashSet<ZOSSystem>> zosIdentifierMap){
		this.zosIdentifierMap = zosIdentifierMap;
	}
	
	/**
	 * Constructs this class using a String for the message key.
	 * 
	 * <p/>Meant to be used when no inserts are needed - otherwise use the generic constructor:
	 * public RMCmdResult(String msgKey, String[] inserts)
	 * 
	 * @param connection a ConnectionDescriptor
	 * @param msgKey a String message key
	 */
	public ConnectionResult(ConnectionDescriptor connection, String msgKey) {
		super();
		// The key is set before the connection and inserts, which need the connection assigned
		// first.
		super.setMsgKey(msgKey);
		this.connectionDescriptor = connection;
		super.setInserts(basicInserts());
	}
	
	
	/**
	 * Constructs this class with String values.
	 * 
	 * <p/>Meant to be used when inserts are needed - otherwise use this constructor:
	 * public ConnectionResult(ConnectionDescriptor connection, String msgKey)
	 * 
	 * <p/>ConnectionResult uses inserts with a non-zero first field, the connection host string.
	 * 
	 * @param connection a ConnectionDescriptor
	 * @param msgKey a String message key
	 * @param inserts String inserts
	 */
	public ConnectionResult(ConnectionDescriptor connection, String msgKey, String[] inserts) {
		// Starts with no inserts; the final array is the host string followed by the caller's
		// inserts, e.g. a host plus ["a","b"] gives 3 inserts.
		super(msgKey, new String[0]);
		this.connectionDescriptor = connection;
		
		String[] basicInserts = basicInserts();
		ArrayList<String> parms = new ArrayList<String>();
		for (String i : basicInserts) {
			parms.add(i);
		}
		// A null inserts array throws NullPointerException.
		for (String x: inserts) {
			parms.add(x);
		}
		String[] temp = new String[basicInserts.length + inserts.length];
		super.setInserts(parms.toArray(temp));
	}
	
	
	// members
	private ConnectionDescriptor connectionDescriptor;
	/**
	 * These field initializers run before the constructor bodies, so the descriptor and map the
	 * constructors assign are not overwritten.
	 */
	private List<String> associatedSessions = new ArrayList<String>();
	private HashMap<ZOSIdentifier,HashSet<ZOSSystem>> zosIdentifierMap = new HashMap<ZOSIdentifier,HashSet<ZOSSystem>>(0);
	private static final long serialVersionUID = 1L;
	
	
	// accessors
	private String[] basicInserts() {
		// Throws if the connection is null.
		return new String[]{ connectionDescriptor.getConnectionHostnameRepresentation() };
	}
	
	public ConnectionDescriptor getConnection(){
		return this.connectionDescriptor;
	}

	public Collection<String> getAssociatedSessions() {
		return Collections.unmodifiableCollection(associatedSessions);
	}
	
	public void setAssociatedSessions(List<String> associatedSessions) {
		// The caller's list is kept as is, so null here makes getAssociatedSessions throw.
		this.associatedSessions = associatedSessions;
	}
	
	private boolean isAssociatedSessionChangeOnly = false;
	public void setIsAssociatedSessionChangeOnly(boolean value) {
		isAssociatedSessionChangeOnly = value;
	}
	public boolean getIsAssociatedSessionChangeOnly() {
		return isAssociatedSessionChangeOnly;
	}

	public HashMap<ZOSIdentifier,HashSet<ZOSSystem>> getZosIdentifierMap(){
		// The live mutable map is returned, not a copy.
		return this.zosIdentifierMap;
	}
	
}
