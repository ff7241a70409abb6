package com.ibm.replication.hw.conn;

/**
 * Marker base for connections made through an intermediary rather than to the storage itself.
 */
public abstract class ProxyConnection extends Connection {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

}
