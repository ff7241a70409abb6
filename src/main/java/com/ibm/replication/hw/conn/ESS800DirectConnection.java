/*
 * Dual-cluster direct connection that reports the ESS800 type. It inherits validation, parameters,
 * identifier, toString and hashCode from DualClusterDirectConnection.
 */
package com.ibm.replication.hw.conn;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;

public class ESS800DirectConnection extends DualClusterDirectConnection {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

  /**
   * Construction takes full socket addresses, so this port applies only where callers build
   * addresses with it.
   */
  public static final int DEFAULT_PORT = 2433;

  public ESS800DirectConnection(InetSocketAddress c0Address,
      PasswordAuthentication c0Auth, InetSocketAddress c1Address,
      PasswordAuthentication c1Auth) throws IllegalArgumentException {
    super(c0Address, c0Auth, c1Address, c1Auth);
  }

  @Override
  public ConnectionType getType() {
    return ConnectionType.ESS800;
  }

}
