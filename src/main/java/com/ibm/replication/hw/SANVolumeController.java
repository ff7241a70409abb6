/*
 * Represents an SVC-family cluster identified by an upper-cased cluster name and an alias.
 * Subclasses reuse it by overwriting the protected label and type fields after this constructor
 * has run. The unique identifier joins the type name, the cluster constant and the cluster name
 * with the separator, and StorageSystem's equals and hashCode rest on that identifier.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.hw.ec.svc.SVCECConstants;
import com.ibm.replication.hw.conn.ConnectionType;

public class SANVolumeController extends StorageSystem {
    private static final long serialVersionUID = 1L;

    private String clusterName, aliasId;

    /**
     * Default label that toString prints first; subclasses assign their own value after super
     * returns.
     */
    protected String clusterTypeIDString = "SAN Volume Controller";
    protected StorageSystemType storageSystemType = StorageSystemType.SVC;

    public SANVolumeController(String clusterName) {
        // The one-argument form uses the cluster name as the alias as well.
        this(clusterName, clusterName);
    }

    public SANVolumeController(String aliasID, String clusterName) {
        super(aliasID, clusterName);
        // A null cluster name leaves clusterName null, so the identifier then ends in "null";
        // otherwise "cluster1" is stored as "CLUSTER1".
        if (clusterName != null) {
            this.clusterName = clusterName.toUpperCase();
        }
        this.aliasId = aliasID;
    }

    @Override
    public StorageSystemType getStorageSystemType() {
        return storageSystemType;
    }

    @Override
    public String getName() {
        return clusterName;
    }

    public String getAliasID() {
        return aliasId;
    }

    @Override
    public String getUniqueIdentifier() {
        // For cluster "cluster1" the SVC test expects "SVC:CLUSTER:CLUSTER1".
        return storageSystemType.getType() + SVCECConstants.stringSeparator() + SVCECConstants.clusterConstant()
                + SVCECConstants.stringSeparator() + clusterName;
    }

    public static ConnectionType[] getAvailableConnectionTypes() {
        return new ConnectionType[] { ConnectionType.SVC };
    }

    public String toString() {
        StringBuffer text = new StringBuffer(clusterTypeIDString).append(": Name = ").append(getName())
                .append(", AliasID = ").append(getAliasID());
        return text.toString();
    }

}
