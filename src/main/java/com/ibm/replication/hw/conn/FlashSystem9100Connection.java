/*
 * SVC-style direct connection that reports the FlashSystem 9100 type. Storage, validation,
 * parameters, identifier and JSON map all come from SVCDirectConnection.
 */
package com.ibm.replication.hw.conn;

import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;

public class FlashSystem9100Connection extends SVCDirectConnection {
	
	  /** Generated serial version UID. */
	  private static final long serialVersionUID = 1L;

	// Constructors //
	public FlashSystem9100Connection(String hostname,
	      PasswordAuthentication authentication) throws IllegalArgumentException {
	    // A bare host name gets SVCDirectConnection's default port 22. For example, "fs1" becomes
	    // fs1:22 before the parent validates the credentials.
	    super(new InetSocketAddress(hostname, SVCDirectConnection.DEFAULT_PORT),
	        authentication);
	  }

	  public FlashSystem9100Connection(InetSocketAddress address,
	      PasswordAuthentication authentication) throws IllegalArgumentException {
	    super(address, authentication);
	  }

	  @Override
	  public ConnectionType getType() {
	    return ConnectionType.FLASHSYSTEM_9100_STORAGE;
	  }
}
