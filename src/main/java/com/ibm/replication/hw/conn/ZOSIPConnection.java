/*
 * Local z/OS connection variant that differs only in reporting the over-IP type.
 */
package com.ibm.replication.hw.conn;

public class ZOSIPConnection extends ZOSConnection {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

  @Override
  public ConnectionType getType() {
    return ConnectionType.ZOSIP;
  }
}
