/*
 * Dual-cluster direct connection that reports the DS6000 type. Validation, the parameter layout,
 * the identifier and the JSON map all come from DualClusterDirectConnection.
 */
package com.ibm.replication.hw.conn;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;

public class DS6000DirectConnection extends DualClusterDirectConnection {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

  public DS6000DirectConnection(InetSocketAddress c0Address, PasswordAuthentication c0Auth,
      InetSocketAddress c1Address, PasswordAuthentication c1Auth) throws IllegalArgumentException {
    super(c0Address, c0Auth, c1Address, c1Auth);
  }

  @Override
  public ConnectionType getType() {
    return ConnectionType.DS6000;
  }

  /**
   * The hash is taken from the inherited toString. That string holds the type text, both cluster
   * addresses and both usernames, and leaves out passwords.
   */
  @Override
  public int hashCode() {
    return this.toString().hashCode();
  }
}
