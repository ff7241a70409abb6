/*
 * Fixed local z/OS connection with no parameters, a constant identifier and no modifiable state.
 */
package com.ibm.replication.hw.conn;

public class ZOSConnection extends ProxyConnection {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

  @Override
  public String[] getConnectionParameters() {
    // Callers must handle a null array, because this type has no parameters.
    return null;
  }

  @Override
  public String getIdentifier() {
    return "Local ZOS Connection";
  }

  @Override
  public ConnectionType getType() {
    return ConnectionType.ZOS;
  }

  @Override
  public boolean isModified() {
    // Always false, since there is no state to change.
    return false;
  }
}
