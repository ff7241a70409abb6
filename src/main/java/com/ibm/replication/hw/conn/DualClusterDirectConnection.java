/*
 * Base for direct connections to a storage system with two clusters, each with its own socket
 * address and credentials. The constructor runs all four validating setters, so both addresses and
 * both credentials are non-null afterwards. getConnectionParameters, getIdentifier, toString and
 * buildJSONMap read these fields without null checks, which relies on that invariant. Subclasses
 * only supply getType, which also prefixes toString.
 */
package com.ibm.replication.hw.conn;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.util.Map;

public abstract class DualClusterDirectConnection extends DirectConnection {


  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

  protected InetSocketAddress c0SocketAddress = null;
  protected String c0User = null;
  protected char[] c0Pass = null;

  protected InetSocketAddress c1SocketAddress = null;
  protected String c1User = null;
  protected char[] c1Pass = null;

  /**
   * Set by the credential setters. The constructor clears it afterwards, so only a credential
   * change after construction makes it true. Address changes never set it.
   */
  protected boolean modified = false;

  public DualClusterDirectConnection(InetSocketAddress c0Address,
      PasswordAuthentication c0Auth, InetSocketAddress c1Address,
      PasswordAuthentication c1Auth) throws IllegalArgumentException {
    // Order matters for errors: cluster 0 address, cluster 0 credentials, cluster 1 address,
    // cluster 1 credentials. The first null among them throws IllegalArgumentException.
    this.setCluster0SocketAddress(c0Address);
    this.setCluster0Authentication(c0Auth);

    this.setCluster1SocketAddress(c1Address);
    this.setCluster1Authentication(c1Auth);
    // Needed because each setClusterNAuthentication call above set modified to true.
    this.modified = false;
  }

  public InetSocketAddress getCluster0SocketAddress() {
    return this.c0SocketAddress;
  }

  public void setCluster0SocketAddress(InetSocketAddress c0Address)
      throws IllegalArgumentException {
    if (c0Address == null) {
      throw new IllegalArgumentException("InetSocketAddress specified for "
          + "cluster 0 is null");
    }
    this.c0SocketAddress = c0Address;

  }

  public PasswordAuthentication getCluster0Authentication() {
    // Builds a new PasswordAuthentication from the stored username and password on each call.
    return new PasswordAuthentication(this.c0User, this.c0Pass);
  }

  public void setCluster0Authentication(PasswordAuthentication c0Auth)
      throws IllegalArgumentException {
    if (c0Auth == null) {
      throw new IllegalArgumentException("PasswordAuthentication specified "
          + "for cluster 0 is null");
    }
    this.c0User = c0Auth.getUserName();
    this.c0Pass = c0Auth.getPassword();
    this.modified = true;
  }

  public InetSocketAddress getCluster1SocketAddress() {
    return this.c1SocketAddress;
  }

  public void setCluster1SocketAddress(InetSocketAddress c1Address)
      throws IllegalArgumentException {
    if (c1Address == null) {
      throw new IllegalArgumentException("InetSocketAddress specified for "
          + "cluster 1 is null");
    }
    this.c1SocketAddress = c1Address;

  }

  public PasswordAuthentication getCluster1Authentication() {
    return new PasswordAuthentication(this.c1User, this.c1Pass);
  }

  public void setCluster1Authentication(PasswordAuthentication c1Auth)
      throws IllegalArgumentException {
    if (c1Auth == null) {
      throw new IllegalArgumentException("PasswordAuthentication specified "
          + "for cluster 1 is null");
    }
    this.c1User = c1Auth.getUserName();
    this.c1Pass = c1Auth.getPassword();
    this.modified = true;
  }

  @Override
  public String[] getConnectionParameters() {
    // Layout: [0–3] cluster 0 host, port, user, password; [4–7] the same for cluster 1; [8] and
    // [9] always null.
    String[] parameters = new String[10];
    parameters[0] = this.c0SocketAddress.getHostName();
    // The port is converted to decimal text; for example, 2433 becomes "2433".
    parameters[1] = Integer.toString(this.c0SocketAddress.getPort());
    parameters[2] = this.c0User;
    if (this.c0Pass == null) {
      parameters[3] = null;
    } else {
      parameters[3] = new String(this.c0Pass);
    }
    parameters[4] = this.c1SocketAddress.getHostName();
    parameters[5] = Integer.toString(this.c1SocketAddress.getPort());
    parameters[6] = this.c1User;
    if (this.c1Pass == null) {
      parameters[7] = null;
    } else {
      parameters[7] = new String(this.c1Pass);
    }
    parameters[8] = null;
    parameters[9] = null;
    return parameters;
  }

  @Override
  public String getIdentifier() {
    // For example, clusters at hosts "c0" and "c1" give "c0:c1". The ports are not part of the
    // identifier.
    return this.c0SocketAddress.getHostName() + ":"
        + this.c1SocketAddress.getHostName();
  }

  @Override
  public boolean isModified() {
    return this.modified;
  }

  @Override
  public String toString() {
    // The text starts with the subclass's type text, so two subclasses with equal addresses still
    // produce different strings and hashes.
    StringBuffer text = new StringBuffer(getType().toString());
    text.append(": [").append("Cluster 0: ").append("Address = ")
        .append(this.getCluster0SocketAddress()).append(", ")
        .append("Username = ");
    if (this.getCluster0Authentication() != null) {
      text.append(this.getCluster0Authentication().getUserName());
    } else {
      text.append("null");
    }
    text.append(" | ").append("Cluster 1: ").append("Address = ")
        .append(this.getCluster1SocketAddress()).append(", ")
        .append("Username = ");
    if (this.getCluster1Authentication() != null) {
      text.append(this.getCluster1Authentication().getUserName());
    } else {
      text.append("null");
    }
    text.append("]");
    return text.toString();
  }

  /**
   * Depends on toString: type text, both socket addresses and both usernames. Passwords and the
   * modified flag do not affect it.
   */
  public int hashCode() {
    return this.toString().hashCode();
  }

  @Override
  public Map<String, Object> buildJSONMap() {
    // Adds host, port and user for each cluster to the base map. Ports are stored as Integer
    // values, not strings, and passwords are left out.
    Map<String, Object> map = super.buildJSONMap();

    map.put("c0address", c0SocketAddress.getHostName());
    map.put("c0port", c0SocketAddress.getPort());
    map.put("c0user", c0User);

    map.put("c1address", c1SocketAddress.getHostName());
    map.put("c1port", c1SocketAddress.getPort());
    map.put("c1user", c1User);
    return map;
  }
}
