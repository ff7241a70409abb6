/*
 * Describes a connection through a primary HMC and an optional secondary HMC that share one set of
 * credentials. The constructors validate through the setters: a null primary address or null
 * credentials throw IllegalArgumentException. getConnectionParameters flattens the state into a
 * five-slot array, getIdentifier builds an "HMC:" key from the resolved addresses, and toString
 * drives the hash.
 */
package com.ibm.replication.hw.conn;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;

public class DS8000HMCConnection extends ProxyConnection {

  /** Generated serial version UID. */
  private static final long serialVersionUID = 1L;

  public static final int DEFAULT_PORT = 9999;

  // Private members //
  private InetSocketAddress primaryHMC = null;
  private InetSocketAddress secondaryHMC = null;
  private String user = null;
  private char[] pass = null;
  /**
   * Set to true by setAuthentication and again at the end of the constructor, so a newly built HMC
   * connection already reports itself as modified. Nothing in this class sets it back to false.
   */
  private boolean modified = false;

  // Constructors //
  public DS8000HMCConnection(InetSocketAddress primaryHMC,
      PasswordAuthentication authentication) {
    // Delegates with a null secondary. That is the only optional argument, because the secondary
    // setter accepts null.
    this(primaryHMC, null, authentication);
  }

  public DS8000HMCConnection(InetSocketAddress primaryHMC,
      InetSocketAddress secondaryHMC, PasswordAuthentication authentication) {
    // The primary address is checked before the credentials. With both arguments null, the
    // exception names the primary HMC.
    this.setPrimaryHMCSocketAddress(primaryHMC);
    this.setSecondaryHMCSocketAddress(secondaryHMC);
    this.setAuthentication(authentication);
    this.modified = true;
  }

  // Public methods //
  public InetSocketAddress getPrimaryHMCSocketAddress() {
    return primaryHMC;
  }

  public void setPrimaryHMCSocketAddress(InetSocketAddress primaryHMC)
      throws IllegalArgumentException {
    if (primaryHMC == null) {
      throw new IllegalArgumentException("InetSocketAddress of primary "
          + "HMC cannot be null");
    }
    this.primaryHMC = primaryHMC;
  }

  public InetSocketAddress getSecondaryHMCSocketAddress() {
    return secondaryHMC;
  }

  public void setSecondaryHMCSocketAddress(InetSocketAddress secondaryHMC) {
    this.secondaryHMC = secondaryHMC;
  }

  public PasswordAuthentication getAuthentication() {
    // Builds a new PasswordAuthentication from the stored username and password on each call.
    return new PasswordAuthentication(user, pass);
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
    return ConnectionType.DS8000_HMC;
  }

  @Override
  public String[] getConnectionParameters() {
    // Layout: [0] primary host name, [1] username, [2] password text or null, [3] secondary host
    // name or null, [4] always null.
    String[] parameters = new String[5];
    parameters[0] = this.primaryHMC.getHostName();
    parameters[1] = this.user;
    if (this.pass == null) {
      parameters[2] = null;
    } else {
      parameters[2] = new String(this.pass);
    }
    if (this.secondaryHMC == null) {
      parameters[3] = null;
    } else {
      parameters[3] = this.secondaryHMC.getHostName();
    }
    parameters[4] = null;
    return parameters;
  }

  @Override
  public String getIdentifier() {
    // Appends the InetAddress values rather than host names. Their text is in the form
    // "hostname/literal address", so a pair gives "HMC:" + primary + ":" + secondary.
    StringBuffer id = new StringBuffer("HMC:");
    id.append(this.primaryHMC.getAddress());
    if (this.secondaryHMC != null) {
      id.append(":").append(this.secondaryHMC.getAddress());
    }
    return id.toString();
  }

  @Override
  public boolean isModified() {
    return this.modified;
  }

  // Overridden hashCode and toString methods //
  public String toString() {
    StringBuffer text = new StringBuffer("DS8000HMCConnection: [");
    text.append("Primary HMC = ").append(this.getPrimaryHMCSocketAddress())
        .append(", ").append("Secondary HMC = ")
        .append(this.getSecondaryHMCSocketAddress()).append(", ")
        .append("Username = ");
    if (this.getAuthentication() == null) {
      text.append("null");
    } else {
      text.append(this.getAuthentication().getUserName());
    }
    text.append("]");
    return text.toString();
  }

  /**
   * The hash covers the primary and secondary addresses and the username. The password and the
   * modified flag are excluded.
   */
  public int hashCode() {
    return this.toString().hashCode();
  }
}
