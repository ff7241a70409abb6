package com.ibm.csm.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to browse information about high availability servers. It is immutable with the exception of HA
 * state and port information, to ensure its integrity.
 */
public final class HAServerInfo implements HAConstants, Serializable, Cloneable
{

    private static final long serialVersionUID = 1878247856400001L;

    /** The server hostname. */
    private final String serverHostName;
    /** The IP Addresses of the server. */
    private final String serverIpAddress;
    /** The rold of the server. */
    private final String serverRole;

    /** The current HA state. */
    private volatile Integer haState = HA_STATE_OFFLINE;
    /** The port used for incoming HA requests. @see #setHaPort(int) */
    private volatile Integer serverPort;
    /** The HTTPS port that the GUI is listening on for remote communication */
    private volatile Integer guiHTTPSPort;

    /**
     * Constructor for a new server HA information object.
     * 
     * @param serverHostName The server host name.
     * @param serverIpAddress The IP address(es) of the server or the alias of the server. Multiple IP addresses will be
     *            comma delimited (,).
     * @param serverRole role of the server (active,standby). Must not be null.
     * @param serverPort The server port on for incoming HA site requests.
     * @param guiHTTPSPort The HTTPS port the GUI is listening on.
     */
    public HAServerInfo(final String serverHostName, final String serverIpAddress, final String serverRole,
        final Integer serverPort, final Integer guiHTTPSPort)
    {
        if (serverHostName == null)
            throw new NullPointerException("serverHostName is null");
        if (serverIpAddress == null)
            throw new NullPointerException("serverIpAddress is null");
        if (serverRole == null)
            throw new NullPointerException("serverRole is null");
        if (serverPort == null)
            throw new NullPointerException("serverPort is null");
        this.serverHostName = serverHostName;
        this.serverIpAddress = serverIpAddress;
        this.serverRole = serverRole;
        // Stored before guiHTTPSPort, but getGuiHTTPSPort() throws NullPointerException if the GUI
        // port was passed as null.
        this.serverPort = serverPort;
        this.guiHTTPSPort = guiHTTPSPort;
    }

    /**
     * Copy constructor for a new server HA information object.
     * 
     * @param server The server HA info object to copy.
     */
    public HAServerInfo(final HAServerInfo server)
    {
        // Make sure the values are in a defined state
        this(server.getServerHostName(), server.getServerIpAddress(), server.getServerRole(), Integer.valueOf(
            server.getServerPort()), server.guiHTTPSPort);
        // The HA state is not a constructor argument, so it is copied separately after delegation,
        // through the synchronized setter.
        setHaState(server.getHaState());
    }

    /**
     * Gets the server host name.
     * 
     * @return The current server host name.
     */
    public final String getServerHostName()
    {
        return serverHostName;
    }

    /**
     * Gets the server IP Address, which could be a comma delimited list of IP addresses or an alias for an IP Address
     * e.g. host.example or 203.0.113.22:50000,203.0.113.6.
     * 
     * @return The current server IP Address list or an alias to an IP address.
     */
    public final String getServerIpAddress()
    {
        return serverIpAddress;
    }

    /**
     * Gets the server role. e.g. standby or active.
     * 
     * @return The current server role.
     */
    public final String getServerRole()
    {
        return serverRole;
    }

    /**
     * Gets the current role as an integer.
     * 
     * @return The current role as an integer.
     */
    public final int getServerRoleInteger()
    {
        // Role matching is case-sensitive; "active" in lower case yields SERVER_ROLE_INT_UNKNOWN
        // (0).
        if (serverRole.equals(SERVER_ROLE_ACTIVE))
            return SERVER_ROLE_INT_ACTIVE;
        else if (serverRole.equals(SERVER_ROLE_STANDBY))
            return SERVER_ROLE_INT_STANDBY;
        else
            return SERVER_ROLE_INT_UNKNOWN;
    }

    /**
     * Gets the current HA state.
     * 
     * @return The current HA state.
     */
    public synchronized final int getHaState()
    {
        // Auto-unboxes the Integer field; setHaState always stores a non-null value, and the field
        // starts at HA_STATE_OFFLINE.
        return haState;
    }

    /**
     * Sets the current HA state.
     * 
     * @param haState The new HA state to set.
     */
    public synchronized final void setHaState(int haState)
    {
        this.haState = haState;
    }

    /**
     * Gets the current HA status.
     * 
     * @return The current HA status.
     */
    public final String getHaStatus()
    {
        // Reads haState without the lock; the field is volatile, so the latest written value is
        // seen.
        switch (haState)
        {
        // Both offline (0) and syncing failure (6) map to "Disconnected"; any value outside the
        // listed states, such as 7, yields "Unknown".
        case HA_STATE_OFFLINE:
            return HA_STATUS_DISCONNECTED;
        case HA_STATE_SYNCHRONIZED:
            return HA_STATUS_SYNCHRONIZED;
        case HA_STATE_CONSISTENT_OFFLINE:
            return HA_STATUS_DISCONNECTED_CONSISTENT;
        case HA_STATE_CONNECTED:
            return HA_STATUS_CONNECTED;
            // This should not be a case, but just in case
        case HA_STATE_SYNCING_FAILURE:
            return HA_STATUS_DISCONNECTED;
        // Configuring (3), initializing (4) and pending (5) all report the single "Synchronization
        // Pending" status.
        case HA_STATE_SYNC_CONFIGURING:
        case HA_STATE_SYNC_INITIALIZING:
        case HA_STATE_SYNC_PENDING:
            return HA_STATUS_SYNC_PENDING;
        default:
            return HA_STATUS_UNKNOWN;
        }
    }

    /**
     * Gets the current port this HA object is listening on.
     * 
     * @return The current port this HA object is listening on.
     */
    public final int getServerPort()
    {
        return serverPort.intValue();
    }

    /**
     * Gets the current port where the GUI is listening for HTTPS communication between the HA servers
     * 
     * @return The current GUI HTTPS port.
     */
    public final int getGuiHTTPSPort()
    {
        return guiHTTPSPort.intValue();
    }

    /**
     * Sets the current port this HA object is listening on.
     * 
     * @param haPort The new port this HA object is listening on.
     */
    public synchronized final void setHaPort(int haPort)
    {
        this.serverPort = Integer.valueOf(haPort);
    }

    /**
     * Sets the port where the GUI is listening for HTTPS communication.
     * 
     * @param guiHttpsPort The new GUI HTTPS port.
     */
    public synchronized final void setGuiHttpsPort(int guiHttpsPort)
    {
        this.guiHTTPSPort = Integer.valueOf(guiHttpsPort);
    }

    /**
     * Gets the string representation of the server information.
     * 
     * @return The separator-delimited server information string.
     */
    public final String toString()
    {
        return new StringBuffer().append(serverHostName).append(Entity.SEPARATOR).append(serverIpAddress).append(
            Entity.SEPARATOR).append(serverRole).append(Entity.SEPARATOR).append(getHaStatus()).append(
            Entity.SEPARATOR).append(haState).append(Entity.SEPARATOR).append(serverPort).append(Entity.SEPARATOR)
            .append(guiHTTPSPort).toString();
    }

    /**
     * Checks to see if the defined object is a duplicate to this one. A duplicate is one where the host name and IP
     * address are the same.
     * 
     * @param o the object to be checked.
     * @return Boolean true if the passed object has the same host name and IP address.
     */
    public final boolean equals(final Object o)
    {
        // Only host name and IP address take part; role, state and ports are ignored, so the same
        // server in a different role still counts as equal.
        if (!(o instanceof HAServerInfo))
            return false;
        final HAServerInfo obj = (HAServerInfo) o;
        return serverHostName.equals(obj.serverHostName) && serverIpAddress.equals(obj.serverIpAddress);
    }

    /**
     * Returns a hash code value for the object.
     * 
     * @return A hash code based on the host name and IP address.
     */
    public final int hashCode()
    {
        // Uses the same two fields as equals, keeping equal objects' hash codes equal.
        return serverHostName.hashCode() + serverIpAddress.hashCode();
    }

    /**
     * A deep clone of the object.
     */
    public final Object clone()
    {
        // Goes through the copy constructor instead of super.clone(), so the final fields are set
        // and the copy's state is read under the lock.
        return new HAServerInfo(this);
    }

    public Map<String, Object> buildJSONMap()
    {
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("serverHostName", serverHostName);
        map.put("serverIpAddress", serverIpAddress);
        map.put("serverRole", serverRole);
        // Boxed Integer values are stored as they are, so a null GUI port appears as a null map
        // value.
        map.put("haState", haState);
        map.put("serverPort", serverPort);
        map.put("guiHTTPSPort", guiHTTPSPort);

        return map;
    }
}
