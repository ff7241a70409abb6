package com.ibm.replication.hw.conn;

/**
 * Marker base for connections made straight to the storage system.
 */
public abstract class DirectConnection extends Connection {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

}
