package com.ibm.replication.hw.conn;

/**
 * Fixed set of connection kinds; instances exist only as the public constants because the
 * constructor is private.
 */
public final class ConnectionType {

  //
  // Connection types
  // ================
  // Private members
  // ---------------
  // The connection type (IBM DS8000, ...)
  //
  private String text = null;

  //
  // Public constants
  // ================
  //

  /** DS8000 direct connection. */
  public static final ConnectionType DS8000 = new ConnectionType("DS8000 Direct Connection");

  /**
   * DS6000 direct connection.
   */
  public static final ConnectionType DS6000 = new ConnectionType("DS6000 Direct Connection");

  /** ESS 800 direct connection. */
  public static final ConnectionType ESS800 = new ConnectionType("ESS800 Direct Connection");

  /** DS8000 Hardware Management Console connection. */
  public static final ConnectionType DS8000_HMC =
      new ConnectionType("DS8000 Hardware Management Console (HMC) Connection");

  /** SAN Volume Controller direct connection. */
  public static final ConnectionType SVC =
      new ConnectionType("SAN Volume Controller Direct Connection");

  /**
   * Storwize V7000 direct connection; it shares SVC behaviour through StorwizeDirectConnection.
   */
  public static final ConnectionType STORWIZE_V7000_STORAGE =
      new ConnectionType("Storwize V7000 Direct Connection");
  /**
   * FlashSystem 9100 and 9200 types are used by the SVC-based FlashSystem connection classes.
   */
  public static final ConnectionType FLASHSYSTEM_9100_STORAGE =
      new ConnectionType("FlashSystem 9100 Direct Connection");
  public static final ConnectionType FLASHSYSTEM_9200_STORAGE =
      new ConnectionType("FlashSystem 9200 Direct Connection");
  /** Storwize V7000 Unified direct connection. */
  public static final ConnectionType STORWIZE_V7000_STORAGE_UNIFIED =
      new ConnectionType("Storwize V7000 Unified Direct Connection");

  /** IBM XIV connection. */
  public static final ConnectionType XIV = new ConnectionType("XIV Direct Connection");

  /** IBM z/OS connection. */
  public static final ConnectionType ZOS = new ConnectionType("ZOS Connection");

  /** IBM z/OS connection over IP. */
  public static final ConnectionType ZOSIP = new ConnectionType("ZOS over IP Connection");


  //
  // Constructor
  // ===========
  //

  private ConnectionType(String text) {
    // The text is both the display name and the basis of hashCode, so two constants must never
    // share a text.
    this.text = text;
  }


  //
  // Public methods
  //

  /**
   * Returns a textual representation of {@code this} connection type object.
   * 
   * @return The connection type as a String object.
   */
  public String toString() {
    return this.text;
  }

  /**
   * equals is not overridden, so equality stays by identity; because each text is unique per
   * constant, hashing by text stays consistent with that.
   */
  public int hashCode() {
    return this.toString().hashCode();
  }
}
