/*
 * Abstract description of a storage connection. Subclasses supply the type, the parameter array,
 * the identifier and the modified flag. buildJSONMap builds a base map from the type and
 * identifier, and subclasses add their own keys to it.
 */
package com.ibm.replication.hw.conn;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class Connection implements Serializable {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

  public abstract ConnectionType getType();

  public abstract String[] getConnectionParameters();

  public abstract String getIdentifier();

  public abstract boolean isModified();

  /**
   * Returns a new mutable map each call, so subclass overrides can call super and add keys.
   * getType must not return null here.
   */
  public Map<String, Object> buildJSONMap() {
    Map<String, Object> map = new HashMap<String, Object>();
    map.put("conntype", getType().toString());
    map.put("connectionid", getIdentifier());

    return map;
  }
}
