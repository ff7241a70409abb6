/*
 * Single-address direct connection with one set of credentials. It serves as the parent for
 * several storage types that override only getType. The constructors validate through the setters,
 * so the address and credentials are non-null afterwards. Parameters, identifier, toString and the
 * JSON map read those fields without further checks.
 */
package com.ibm.replication.hw.conn;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.util.Map;

public class SVCDirectConnection extends DirectConnection {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

  /**
   * Used by the host-name constructors here and in subclasses, and always reported as the port by
   * buildJSONMap.
   */
  public static final int DEFAULT_PORT = 22;

  // Private members //
  private InetSocketAddress clusterAddress = null;
  private String user = null;
  private char[] pass = null;
  /**
   * Set by setAuthentication and reset at the end of the constructor, so only a credential change
   * after construction makes it true.
   */
  private boolean modified = false;

  // Constructors //
  public SVCDirectConnection(String hostname,
      PasswordAuthentication authentication) throws IllegalArgumentException {
    // Builds the address with port 22. A null host name is passed straight to InetSocketAddress.
    this(new InetSocketAddress(hostname, SVCDirectConnection.DEFAULT_PORT),
        authentication);
  }

  public SVCDirectConnection(InetSocketAddress address,
      PasswordAuthentication authentication) throws IllegalArgumentException {
    this.setSocketAddress(address);
    this.setAuthentication(authentication);
    // Needed because setAuthentication above set modified to true.
    this.modified = false;
  }

  // Public methods //
  public InetSocketAddress getSocketAddress() {
    return this.clusterAddress;
  }

  public void setSocketAddress(InetSocketAddress address)
      throws IllegalArgumentException {
    if (address == null) {
      throw new IllegalArgumentException("InetSocketAddress specified "
          + "cannot be null");
    }
    this.clusterAddress = address;
  }

  public PasswordAuthentication getAuthentication() {
    // Builds a new PasswordAuthentication from the stored username and password on each call.
    return new PasswordAuthentication(this.user, this.pass);
  }

  public void setAuthentication(PasswordAuthentication authentication)
      throws IllegalArgumentException {
    if (authentication == null) {
      throw new IllegalArgumentException("PasswordAuthentication specified "
          + "cannot be null");
    }
    this.user = authentication.getUserName();
    this.pass = authentication.getPassword();
    this.modified = true;
  }

  @Override
  public ConnectionType getType() {
    return ConnectionType.SVC;
  }

  @Override
  public String[] getConnectionParameters() {
    // Layout: [0] host name, [1] username, [2] password text or null. The port is not included.
    String[] parameters = new String[3];
    parameters[0] = this.clusterAddress.getHostName();
    parameters[1] = this.user;
    if (this.pass == null) {
      parameters[2] = null;
    } else {
      parameters[2] = new String(this.pass);
    }
    return parameters;
  }

  @Override
  public String getIdentifier() {
    // The identifier is the host name alone, so two connections to one host on different ports
    // share an identifier.
    return this.clusterAddress.getHostName();
  }

  @Override
  public boolean isModified() {
    return this.modified;
  }

  // Overridden hashCode and toString methods //
  public String toString() {
    // Starts with getType's text, so subclasses get their own type name in the string and in the
    // hash.
    StringBuffer text = new StringBuffer(getType().toString());
    text.append(" [").append("Address: ").append(this.getSocketAddress())
        .append(", Username: ");
    if (this.getAuthentication() != null) {
      text.append(this.getAuthentication().getUserName());
    } else {
      text.append("null");
    }
    text.append("]");
    return text.toString();
  }

  /**
   * The hash follows toString: type text, socket address and username. The password and the
   * modified flag are excluded.
   */
  public int hashCode() {
    return this.toString().hashCode();
  }

  @Override
  public Map<String, Object> buildJSONMap() {
    Map<String, Object> map = super.buildJSONMap();

    map.put("user", user);
    map.put("address", clusterAddress.getHostName());
    // The port always comes from DEFAULT_PORT, not from clusterAddress. An address built with port
    // 2222 is still reported as 22.
    map.put("port", DEFAULT_PORT);
    return map;
  }
}
