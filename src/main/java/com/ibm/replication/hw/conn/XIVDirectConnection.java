/*
 * Direct connection to an XIV system with one address and one set of credentials. It also tracks
 * the last known local and remote connection status and whether the server runs in HA. The
 * constructors validate through the setters. Status and HA fields are plain mutable state without
 * checks, and they affect neither modified nor hashCode. toString includes the local status, but
 * hashCode rebuilds the string without it, so updating the status keeps the hash stable.
 */
package com.ibm.replication.hw.conn;

import com.ibm.csm.common.connections.ConnectionStatus;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.util.Map;

public class XIVDirectConnection extends DirectConnection {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

  /**
   * Applied by the host-name constructor and always reported as the port by buildJSONMap.
   */
  public static final int DEFAULT_PORT = 7778;

  // Private members //
  private InetSocketAddress ipAddress = null;
  private String username = null;
  private char[] password = null;
  /**
   * Set by setAuthentication and reset at the end of the constructor. Status and HA setters do not
   * change it.
   */
  private boolean modified = false;

  /**
   * Last known status of the connection.
   */
  private ConnectionStatus connectionStatus = ConnectionStatus.Uninitialized;

  /**
   * Last known status of the remote HA connection.
   */
  private ConnectionStatus remoteConnectionStatus = ConnectionStatus.Uninitialized;

  /**
   * Set only through setIsServerInHA and read through hasHAServer. It starts false.
   */
  private boolean isServerInHA = false;

  // Constructors //
  public XIVDirectConnection(String hostname,
      PasswordAuthentication authentication) throws IllegalArgumentException {
    // The host name is trimmed first, so " xiv1 " becomes xiv1:7778. A null host name fails in
    // trim with NullPointerException rather than IllegalArgumentException.
    this(new InetSocketAddress(hostname.trim(), XIVDirectConnection.DEFAULT_PORT), authentication);
  }

  public XIVDirectConnection(InetSocketAddress address,
      PasswordAuthentication authentication) throws IllegalArgumentException {
    this.setSocketAddress(address);
    this.setAuthentication(authentication);
    // Needed because setAuthentication above set modified to true.
    this.modified = false;
  }

  /**
   * Accepts any value, including null, without validation.
   */
  public void setConnectionStatus(ConnectionStatus status) {
    this.connectionStatus = status;
  }

  public void setRemoteConnectionStatus(ConnectionStatus status) {
    this.remoteConnectionStatus = status;
  }

  public ConnectionStatus getConnectionStatus() {
    return this.connectionStatus;
  }

  public ConnectionStatus getRemoteConnectionStatus() {
    return this.remoteConnectionStatus;
  }

  public void setIsServerInHA(boolean isServerInHA) {
    this.isServerInHA = isServerInHA;
  }

  public boolean hasHAServer() {
    return this.isServerInHA;
  }

  // Public methods //
  public InetSocketAddress getSocketAddress() {
    return this.ipAddress;
  }

  public void setSocketAddress(InetSocketAddress address)
      throws IllegalArgumentException {
    if (address == null) {
      throw new IllegalArgumentException("InetSocketAddress specified "
          + "cannot be null");
    }
    this.ipAddress = address;
  }

  public PasswordAuthentication getAuthentication() {
    // Builds a new PasswordAuthentication from the stored username and password on each call.
    return new PasswordAuthentication(this.username, this.password);
  }

  public void setAuthentication(PasswordAuthentication authentication)
      throws IllegalArgumentException {
    if (authentication == null) {
      throw new IllegalArgumentException("PasswordAuthentication specified "
          + "cannot be null");
    }
    this.username = authentication.getUserName();
    this.password = authentication.getPassword();
    this.modified = true;
  }

  @Override
  public ConnectionType getType() {
    return ConnectionType.XIV;
  }

  @Override
  public String[] getConnectionParameters() {
    // Layout: [0] host name, [1] username, [2] password text or null. The port is not included.
    String[] parameters = new String[3];
    parameters[0] = this.ipAddress.getHostName();
    parameters[1] = this.username;
    if (this.password == null) {
      parameters[2] = null;
    } else {
      parameters[2] = new String(this.password);
    }
    return parameters;
  }

  @Override
  public String getIdentifier() {
    // The identifier is the host name only, without the port.
    return this.ipAddress.getHostName();
  }

  @Override
  public boolean isModified() {
    return this.modified;
  }

  // Overridden hashCode and toString methods //
  public String toString() {
    StringBuffer text = new StringBuffer(getType().toString());
    text.append(" [").append("Address: ").append(this.getSocketAddress())
        .append(", Username: ");
    if (this.getAuthentication() != null) {
      text.append(this.getAuthentication().getUserName());
    } else {
      text.append("null");
    }
    // The status is part of toString but not of hashCode, so the hash stays the same when the
    // status is updated.
    text.append(", Status: ").append(this.connectionStatus);
    text.append("]");
    return text.toString();
  }

  public int hashCode() {
    // Repeats toString's format without the status part, and reads the username field directly.
    // For example, the same type, address and user give the same hash whether the status is
    // Uninitialized or anything else.
    return (getType().toString() + " [Address: " + this.getSocketAddress()
        + ", Username: " + this.username + "]").hashCode();
  }

  @Override
  public Map<String, Object> buildJSONMap() {
    Map<String, Object> map = super.buildJSONMap();

    map.put("user", this.username);
    map.put("address", this.ipAddress.getHostName());
    // Reports DEFAULT_PORT, not the port of ipAddress.
    map.put("port", XIVDirectConnection.DEFAULT_PORT);
    return map;
  }
}
