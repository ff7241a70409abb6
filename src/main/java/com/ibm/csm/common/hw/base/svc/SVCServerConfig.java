/*
 * Holds the connection settings for one SVC system on top of CIMServerConfig and derives the
 * element IDs that identify it. The full constructor records the user, port, location, type,
 * product name and cluster element IDs, then chooses the device element ID from the port.
 * getClusterIPFromElementID is a static parser that takes the address out of a cluster element ID
 * string. buildJSONMap adds this class's settings to the map the base class produces.
 */
package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.hw.base.CIMServerConfig;
import com.ibm.csm.common.hw.base.StorageException;
import com.ibm.csm.common.hw.ec.svc.SVCECConstants;

import java.util.Map;
import java.util.StringTokenizer;

public class SVCServerConfig extends CIMServerConfig {

    private static final long serialVersionUID = 171789567892400001L;
    private final String  username;
    private final int     portNumber;
    private final String  serverLocation;

    private final String[]   clusterElementIDs;
    private final String     svcType;
    private final String productName;

    public SVCServerConfig(String deviceName, String serverLocation, int serverState, String username, int portNumber, SiteLocation siteLocation, String svcType) {
        // Delegates with an empty cluster ID array, so getClusterElementID returns null, and with
        // no product name.
        this(deviceName, serverLocation, serverState, username, portNumber, siteLocation, new String[0], svcType, null);
    }

    public SVCServerConfig(String deviceName, String serverLocation, int serverState, String username, int portNumber, SiteLocation siteLocation, String[] clusterElementIDs, String svcType) {
        this(deviceName, serverLocation, serverState, username, portNumber, siteLocation, clusterElementIDs, svcType, null);
    }
    
    
    public SVCServerConfig(String deviceName, String serverLocation, int serverState, String username, int portNumber, SiteLocation siteLocation, String[] clusterElementIDs, String svcType, String productName) {
        // We are just storing the IP here
        super(serverLocation, deviceName, serverState, siteLocation);
        this.serverLocation = serverLocation;
        this.username = username;
        this.portNumber = portNumber;
        this.clusterElementIDs = clusterElementIDs;
        this.svcType = svcType;
        this.productName = productName;
        
        
        // Port 22 uses the server location itself as the device element ID; any other port builds
        // the device type constant followed by ":ICAT:" and the device name.
        if (portNumber == 22) {
            setDeviceElementID(serverLocation);
        }else{
            setDeviceElementID(new StringBuffer(SVCECConstants.deviceTypeConstant()).append(":ICAT:").append(deviceName).toString());
        }

        
    }
    
    @Override
    protected final String getExtraToStringInfo() {
        // Appends "|user=...|port=...|svcType=..."; the product name, location and cluster IDs are
        // left out.
        return new StringBuffer("|")
            .append("user=").append(this.username)
            .append("|")
            .append("port=").append(this.portNumber)
            .append("|")
            .append("svcType=").append(this.svcType)                    
            .toString();
    }    
 
    
    public final int getPortNumber() {
        return this.portNumber;
    }

    public final String getUsername() {
        return username;
    }

    public String getServerLocation() {
        return serverLocation;
    }
    
    public String getSvcType() {
        return svcType;
    }
    
    /**
     * Returns the stored array itself, so changes a caller makes to its elements show through in
     * this object.
     */
    public final String[] getClusterElementIDs() {
        return this.clusterElementIDs;
    }
    
    /**
     * Returns the first cluster element ID, or null when the array is null or empty.
     */
    public String getClusterElementID() {
        if (this.clusterElementIDs == null) {
            return null;
        }
        
        if (this.clusterElementIDs.length == 0) {
            return null;
        }
        
        return this.clusterElementIDs[0];
    }


    @Override
    public String getDeviceElementID() {
        return super.getDeviceElementID();
    }
    
    public static final String getClusterIPFromElementID(final String clusterElementID) throws StorageException {
        // StringTokenizer skips empty tokens, so repeated separators act as one; each check below
        // takes the next token in order: device type, then the device box or cluster constant,
        // then the address.
        StringTokenizer tokens = new StringTokenizer(clusterElementID, SVCECConstants.stringSeparator());
        if (tokens.hasMoreTokens()) {
            if (!SVCUtils.isSVCDeviceType(tokens.nextToken())) {
                throw new StorageException("Device is not a " + SVCUtils.getSVCDeviceTypes() + " type element: " + clusterElementID);
            }

            if (tokens.hasMoreTokens()) {
                // This should be either the device box or the cluster constant
                String specificTypeToken = tokens.nextToken();
                boolean validToken = true;
                if ( !SVCECConstants.deviceBoxConstant().equals(specificTypeToken) && !SVCECConstants.clusterConstant().equals(specificTypeToken)) {
                    validToken = false;
                }

                if (!validToken) {
                    throw new StorageException("Device is not a " + SVCUtils.getSVCDeviceTypes() + ":" + SVCECConstants.deviceBoxConstant() + " or " + SVCECConstants.clusterConstant() + " type element: "
                            + clusterElementID);
                }
                
                if (tokens.hasMoreTokens()) {
                    String clusterIP = tokens.nextToken();
                    // A whitespace-only third token is rejected, and any tokens after the third
                    // are ignored.
                    if (clusterIP != null && clusterIP.trim().length() > 0) {
                        return clusterIP;
                    }
                }
            }
        }

        // Reached when any of the three tokens is missing or the address is blank.
        throw new StorageException("Device is not a valid " + SVCUtils.getSVCDeviceTypes() + " cluster element ID: " + clusterElementID);
    }
    
    public String getProductName() {
        return productName;
    }

    @Override
    public Map<String, Object> buildJSONMap() {
        Map<String, Object> map = super.buildJSONMap();
        // Null when no cluster element IDs were given.
        map.put("deviceid", getClusterElementID());
        String type = getProductName();
        // The product name is preferred for devicetype, and svcType is used only when it is null.
        if (type == null)
            type = getSvcType();
        map.put("devicetype", type);
        map.put("ip", getServerLocation());
        map.put("conectiontype", "Direct");
        map.put("localstate", getStateString(getServerState()));
        map.put("username", getUsername());

        return map;
    }        
    
}
