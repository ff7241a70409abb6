/*
 * Dual-cluster direct connection that reports the DS8000 type. All address and credential handling
 * comes from DualClusterDirectConnection.
 */
package com.ibm.replication.hw.conn;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;

public class DS8000DirectConnection extends DualClusterDirectConnection {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

  /**
   * The constructor takes complete socket addresses, so this port only takes effect where a caller
   * builds the addresses with it.
   */
  public static final int DEFAULT_PORT = 2433;
  
  public DS8000DirectConnection(InetSocketAddress c0Address, PasswordAuthentication c0Auth,
      InetSocketAddress c1Address, PasswordAuthentication c1Auth) throws IllegalArgumentException {
    super(c0Address, c0Auth, c1Address, c1Auth);
  }

  @Override
  public ConnectionType getType() {
    return ConnectionType.DS8000;
  }

  @Override
  public int hashCode() {
    // The hash is derived from the inherited toString, so it changes when either cluster address
    // or username changes.
    return this.toString().hashCode();
  }
}
