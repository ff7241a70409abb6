package com.ibm.csm.common.connections;

import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.ConnectionResult;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The ConnectionDescriptor contains information the CSM server needs
 * to create a connection to another product.  This class is extended
 * to contain any other type of information that is specific to a certain
 * product type.
 *
 */

public abstract class ConnectionDescriptor implements Serializable
{
	private static final long serialVersionUID = 2L;
	/**
	 * Authentication information (user name and password)
	 */
	private PasswordAuthentication auth;

	/**
	 * Socket address containing hostname and port
	 */
	private InetSocketAddress socketAddress;

	/**
	 * Represents name of connection
	 */
	private String displayName;


	/**
	 * Represents the system ID
	 */
	private String systemID = new String();

	private int node;


	/* Current ID of connection, NOT_SET until one is assigned.
	 * It may be used to uniquely identify a connection.
	 */
	public static final int NOT_SET = -1;

	/**
	 * Stays NOT_SET until a caller assigns a value through setID; the copy constructor carries it
	 * over.
	 */
	private int id = NOT_SET;

	/**
	 * Holds the status of connection.
	 */
	private ConnectionStatus status = ConnectionStatus.Disconnected;
	/**
	 * Mirrors what the remote side last reported. It starts as Unknown so that the first
	 * updateRemoteConnectionStatus call with any other status reports a change.
	 */
	private ConnectionStatus remoteStatus = ConnectionStatus.Unknown;
	private String disconnectReason = null;
	private String remoteDisconnectReason = null;
	private String[] inserts = null;
	private String[] remoteInserts = null;
	
	/**
	 * Atomic so that setEnabled and isEnabled can be called from different threads without extra
	 * locking.
	 */
	private AtomicBoolean enabled = new AtomicBoolean(true);
	
	/**
	 * Default Constructor
	 */
	protected ConnectionDescriptor()
	{
	}
	
	/**
	 * Constructor
	 * @param address
	 */
	public ConnectionDescriptor(InetSocketAddress address)
	{
		setSocketAddress(address);
	}

	/**
	 * Constructor
	 * @param address
	 * @param auth passwordauthentication for the connection
	 * @param displayName name of the descriptor
	 */
	public ConnectionDescriptor(InetSocketAddress address, PasswordAuthentication auth, String displayName)
	{
		setSocketAddress(address);
		setAuthentication(auth);
		setDisplayName(displayName);
	}

	/**
	 * Copy constructor
	 * @param descriptor
	 */
	public ConnectionDescriptor(ConnectionDescriptor descriptor)
	{
		// Only id, address, authentication, display name and status are copied. System ID, node,
		// remote status, reasons and the enabled flag start at their defaults in the new object.
		id = descriptor.id;
		socketAddress = descriptor.socketAddress;
		auth = descriptor.auth;
		displayName = descriptor.displayName;
		status = descriptor.status;
	}

	/**
	 * Sets the system ID
	 * @param systemID the systemID
	 */
	public void setSystemID(String systemID)
	{
		// A null system ID is stored as a fresh empty string, so getSystemID never returns null.
		if (systemID == null) {
			this.systemID = new String();
		} else {
			this.systemID = systemID;
		}
	}

	/**
	 * @return the systemID
	 */
	public String getSystemID() {
		return systemID;
	}

	/**
	 * sets the node number
	 * @param nodeNumber the node number
	 */
	public void setNode(int nodeNumber)
	{
		node = nodeNumber;
	}

	/**
	 * @return the node number
	 */
	public int getNode()
	{
		return node;
	}

	/**
	 * The message ID and inserts are stored as given, with no copy and no null check.
	 * getLastReason wraps them in a new CmdResult on each call.
	 */
	public void setReason(String msgID, String[] inserts) {
		disconnectReason = msgID;
		this.inserts = inserts;
	}

	/**
	 * Returns the most recent reason why the status has or changed to Disconnected 
	 * @return CmdResult with the MessageID and inserts for displaying in the UI
	 */
	public CmdResult getLastReason() {
		return new CmdResult(disconnectReason, inserts);
	}
	
	/**
	 * Returns the most recent reason why the remote status has or changed to Disconnected 
	 * @return CmdResult with the MessageID and inserts for displaying in the UI
	 */
	public CmdResult getRemoteLastReason() {
		return new CmdResult(remoteDisconnectReason, remoteInserts);
	}

	/**
	 * Gets the authentication information
	 * @return password authentication for the connection descriptor
	 */
	public PasswordAuthentication getAuthentication()
	{
		return auth;
	}

	/**
	 * Sets the authentication information
	 * @param authentication password authentication
	 */
	public void setAuthentication(PasswordAuthentication authentication)
	{
		auth = authentication;
	}

	/**
	 * Gets the display name
	 * @return display name of the descriptor
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Sets the display name
	 * @param displayName the name of the descriptor
	 */
	public void setDisplayName(String displayName)
	{
	  this.displayName = displayName;
	}

	/** 
	 * Gets the socket address
	 * @return socket address of the descriptor
	 */
	public InetSocketAddress getSocketAddress()
	{
		return socketAddress;
	}

	/**
	 * Sets the socket address
	 * @param socketAddress to set
	 */
	public void setSocketAddress(InetSocketAddress socketAddress) {
		// The address constructors reject null through this check. The no-argument constructors
		// leave socketAddress null, which the hostname helpers below guard against.
		if (socketAddress == null) {
			throw new IllegalArgumentException("Address cannot be null");
		}

		this.socketAddress = socketAddress;
	}

	/**
	 * Retrieves the connection status of this descriptor
	 * @return ConnectionStatus
	 */
	public ConnectionStatus getConnectionStatus()
	{
		return status;
	}
	
	
	/**
	 * Copies the other descriptor's local status and last reason into this descriptor's remote
	 * fields. Returns true only when the status or the reason differs from what was stored, so
	 * callers can skip unchanged updates.
	 */
	public boolean updateRemoteConnectionStatus(ConnectionDescriptor remoteDescriptor) {
		ConnectionStatus status = remoteDescriptor.getConnectionStatus();
		CmdResult lastResult = remoteDescriptor.getLastReason();
		CmdResult currResult = new CmdResult(remoteDisconnectReason, remoteInserts);
		// Identity comparison is enough here because ConnectionStatus is an enum.
		// Compared by message and inserts only: CmdResult.equals also compares the creation time.
		if (status != remoteStatus || !Objects.equals(currResult.getMsgKey(), lastResult.getMsgKey())
				|| !Arrays.equals(currResult.getInserts(), lastResult.getInserts())){
			remoteStatus = status;
			remoteDisconnectReason = lastResult.getMsgKey();
			remoteInserts = lastResult.getInserts();
			return true;
		}
		return false;
	}
	
	/**
	 * Returns false when the remote status is already Unknown, so a repeated reset does not count
	 * as a change. The stored remote reason is left in place.
	 */
	public boolean resetRemoteConnectionStatus() {
		if (remoteStatus == ConnectionStatus.Unknown){
			return false;
		} else {
			remoteStatus = ConnectionStatus.Unknown;
		}
		return true;
	}

	public ConnectionStatus getRemoteConnectionStatus() {
		return remoteStatus;
	}

	public void setConnectionStatus(ConnectionStatus status) {
		this.status = status;
	}

	/**
	 * Get connection ID
	 * @return ID
	 */
	public int getID()
	{
		return id;
	}

	/**
	 * Set the connection ID.  This is assuming you want your own connection keys.
	 * Otherwise just let the connection manager assign your connection ID.
	 */
	public void setID(int id) {
		this.id = id;
	}
	
	/**
	 * Returns the type of connection represented by this instance.
	 * NOTE: The implementation of this function needs to be unique.
	 * Static variables in ConnectionDescriptor are preferred. Any required
	 * variables should be standard primitive types, int, long, float, et al.
	 * The setType function is not required but is a means of setting the 
	 * type for type checking purposes also.
	 * @return identifier of connection
	 */
	public abstract String getTypeName();

	/**
	 * Sets the type of connection
	 * @param type The type of connection
	 */
	public abstract void setType(String type);



	/**
	 * Returns basic information about the descriptor
	 * @return basic descriptor information
	 */
	@Override
	public String toString() {
		return  "ConnectionDescriptor(type: " + this.getClass().getName() +
				   ", id: "   + id + ", at: " + socketAddress +
				   "; Connection status: " + status + " | " + remoteStatus +  ",reason:" + getLastReason() + " | " + getRemoteLastReason()+")";
	}

	/**
	 * Checks to see if two connection descriptors are equal
	 * @param obj Description to compare
	 * @return whether the containing information is the same
	 */
	@Override
	public boolean equals(Object obj)
	{
		// This check also returns false for a null argument.
		if (!(obj instanceof ConnectionDescriptor)) {
			return false;
		}

		ConnectionDescriptor cd = (ConnectionDescriptor)obj;

		// id and destination must match; authentication is only compared when set here
		if (!(cd.id == id && equalsDestination(cd))){
			return false;
		}
		// Authentication is checked only when this side has it set. A descriptor with no
		// authentication therefore equals one with authentication if id and destination match, but
		// not the other way round.
		if (getAuthentication() != null){
			return equalsAuthenticationInfo(cd);
		}
		return true;
	}

	/**
	 * Override of hashCode method.
	 * Built from the id, class and destination that equals compares.
	 * @return    int of the hashCode.
	 */
	@Override
	public int hashCode() {
		// Authentication is left out because equals only compares it when this side has it set.
		return Objects.hash(id, getClass(),
				socketAddress == null ? null : socketAddress.getHostName(),
				socketAddress == null ? 0 : socketAddress.getPort());
	}

	/**
	 * Compares the destination of the connection only
	 * @param cd description to compare
	 * @return whether the destinations are equal
	 */
	public boolean equalsDestination(ConnectionDescriptor cd)
	{
		return cd.getClass() == this.getClass() &&
				cd.socketAddress.getHostName().equals(socketAddress.getHostName()) &&
				cd.socketAddress.getPort() == socketAddress.getPort();
	}

	/**
	 * Compares the authentication info only
	 * @param cd description to compare
	 * @return whether the authentication info is equal
	 */
	public boolean equalsAuthenticationInfo(ConnectionDescriptor cd)
	{
		return getAuthentication().equals(cd.getAuthentication());
	}

	/**
	 * When interacting with the user on the UI, we would like to have the hostname enclosed in square brackets and the port explicity
	 * provided so that the user does not need to know if it is an IPv4 or IPv6 address and what the default port is.
	 * @return The connection hostname representation where the hostname is in square brackets and the port included if there is a port
	 */
	public String getConnectionHostnameRepresentation() {
		String result = "";
		if (socketAddress != null) {
			String hostname = socketAddress.getHostName();
			int port = socketAddress.getPort();
			
			boolean isIPv4 = false;
			StringBuilder insert = new StringBuilder();
			if (hostname != null) {
				try {
					// This may do a DNS lookup. An unknown host leaves isIPv4 false, so the name
					// gets brackets.
					InetAddress inetAddress = InetAddress.getByName(hostname);
					isIPv4 = (inetAddress instanceof Inet4Address) && inetAddress.getHostAddress().equals(hostname);
				} catch (UnknownHostException e1) {
				}
			}
			
	
			if (!isIPv4) {
				// Not a literal IPv4 address, so enclose it in brackets
				insert.append("[").append(hostname).append("]");
			} else {
				insert.append(hostname);
			}
			
			// A port of 0 or less is left out. For example, host "a" on port 0 gives "[a]", and on
			// port 1234 gives "[a]:1234".
			if (port > 0){
				insert.append(":").append(port);
			}
			
			result = insert.toString();
		}
		return result;
	}

	/**
	 * The name used for connection information in the storage table
	 * @return the value that should be used for the name of the connection in the storage table
	 */
	public String getNameAsStorageConnection() {
		return getConnectionHostnameRepresentation();
	}
	
	/**
	 * 
	 * @return maximum number of ConnectionDescriptors of this type supported
	 */
	public int maxNumberofConnections(){
		return Integer.MAX_VALUE;
	}

	/**
	 * 
	 * @return whether the updates are supported for this connection
	 */
	public boolean updatesAllowed(){
		return true;
	}
	
	/**
	 * 
	 * @return whether this connection type is supported on OpenSystems
	 */
	public boolean isSupportedOnOpenSystems() {
		return true;
	}
	
	/**
	 * 
	 * @return whether this connection type is supported on ZOS systems
	 */
	public boolean isSupportedOnZSystems() {
		return true;
	}
	
	/**
	 * Validates the port for user error checking when creating connections. The base implementation accepts any port.
	 * @return whether the port is valid
	 */
	public boolean validatePort(){
		return true;
	}
	
	public void setEnabled(boolean isEnabled){
		enabled.set(isEnabled);
	}

	public boolean isEnabled(){
		return enabled.get();
	}
	
	/**
	 * 
	 * @return whether this connection can be temporarily deactivated in the UI
	 */
	public abstract boolean supportsDeactivation();

	/**
	 * 
	 * @return the default ConnectionResult to use when validation is not necessary
	 */
	public ConnectionResult validateAuthenticationInfo(){
		return new ConnectionResult();
	}
	
	public static final int MAX_ADDRESS_LENGTH = 255;
	/**
	 * Requires at least one character and forbids %, < and >. Together with the length check, this
	 * rejects the empty string.
	 */
	private static final String HOSTNAME_REGEX = "[^%<>]{1,}";
	private static Pattern HOSTNAME_PATTERN = Pattern.compile(HOSTNAME_REGEX);

	/**
	 * Checks that the hostname is not empty, is at most MAX_ADDRESS_LENGTH characters long
	 * and contains none of the characters %, &lt; or &gt;.
	 * @return whether the hostname in the socket address is valid
	 */
	public boolean validateHostname(){
		boolean result = false;
		if(socketAddress != null){
			String address = socketAddress.getHostName();
			// For example, a 255-character name passes this check and a 256-character name fails.
			if (address != null && address.length() <= MAX_ADDRESS_LENGTH){
				Matcher m = HOSTNAME_PATTERN.matcher(address);
				result = m.matches();
			}
		}
		return result;
	}

}
