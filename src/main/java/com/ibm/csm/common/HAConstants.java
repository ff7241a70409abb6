package com.ibm.csm.common;

/**
 * Constants used by the controllers.
 */
public interface HAConstants
{
    /**
     * The current HA storage version.
     */
    int VERSION_CURRENT = 0x10000000;

    /**
     * Constant for server role unknown.
     */
    String SERVER_ROLE_UNKNOWN = "UNKNOWN";

    /**
     * Constant for server role unknown as a short.
     */
    short SERVER_ROLE_INT_UNKNOWN = 0;

    /**
     * Constant for server role active.
     */
    String SERVER_ROLE_ACTIVE = "ACTIVE";

    /**
     * Constant for server role active as a short.
     */
    short SERVER_ROLE_INT_ACTIVE = 1;

    /**
     * Constant for server role standby.
     */
    String SERVER_ROLE_STANDBY = "STANDBY";

    /**
     * Constant for server role standby as a short.
     */
    short SERVER_ROLE_INT_STANDBY = 2;

    /**
     * Index array for server roles by int to string.
     * 
     * @see #SERVER_ROLE_INT_ACTIVE #SERVER_ROLE_INT_STANDBY
     */
    String[] SERVER_ROLE_STRING_ARRAY =
    {
        SERVER_ROLE_UNKNOWN, SERVER_ROLE_ACTIVE, SERVER_ROLE_STANDBY
    };

    /** The human-readable version of the high availability unknown state. */
    String HA_STATUS_UNKNOWN = "Unknown";
    /** The human-readable version of the high availability no standby state. */
    String HA_STATUS_NO_STANDBY = "No Standby";
    /** The human-readable version of the high availability sync pending state. */
    String HA_STATUS_SYNC_PENDING = "Synchronization Pending";
    /** The human-readable version of the high availability synchronized state. */
    String HA_STATUS_SYNCHRONIZED = "Synchronized";
    /** The human-readable version of the high availability disconnected state. */
    String HA_STATUS_DISCONNECTED = "Disconnected";
    /** The human-readable version of the high availability disconnected consistent state. */
    String HA_STATUS_DISCONNECTED_CONSISTENT = "Disconnected Consistent";
    /** The human-readable version of the high availability connected state. */
    String HA_STATUS_CONNECTED = "Connected";

    /** The primative integer version of the high availability offline state. */
    int HA_STATE_OFFLINE = 0;
    /** The primative integer version of the high availability synchronized state. */
    int HA_STATE_SYNCHRONIZED = 0x1;
    /** The primative integer version of the high availability disconnected consistent state. */
    int HA_STATE_CONSISTENT_OFFLINE = 0x2;
    /** The primative integer version of the high availability sync configuring state. */
    int HA_STATE_SYNC_CONFIGURING = 0x3;
    /** The primative integer version of the high availability sync initializing state. */
    int HA_STATE_SYNC_INITIALIZING = 0x4;
    /** The primative integer version of the high availability sync pending state. */
    int HA_STATE_SYNC_PENDING = 0x5;
    /** The primative integer version of the high availability sync pending failure state. */
    int HA_STATE_SYNCING_FAILURE = 0x6;
    /** The primative integer version of the high availability connected state. */
    int HA_STATE_CONNECTED = 0x8;

    /** The command to reconnect Active and Standby servers */
    String COMMAND_RECONNECT = "Reconnect";
    /** The command to define the standby server */
    String COMMAND_DEFINE_STANDBY = "Define Standby";
    /** The command to remove the standby server */
    String COMMAND_REMOVE_STANDBY = "Remove Standby";    
    /** The command to remove the active server */
    String COMMAND_REMOVE_ACTIVE = "Remove Active";
    /** The command to set this server as the standby server */
    String COMMAND_SET_SERVER_AS_STANDBY = "Set this Server as Standby";
    /** The command to takeover */
    String COMMAND_TAKEOVER = "Takeover";
}
