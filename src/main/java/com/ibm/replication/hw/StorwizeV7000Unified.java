/*
 * Represents a Storwize V7000 Unified cluster on top of SANVolumeController. Each constructor
 * first runs the parent's setup. Then initAttributes assigns the unified label and storage system
 * type, replacing the SVC defaults the parent's field initialisers set. The static
 * getAvailableConnectionTypes offers only the unified storage connection type.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.hw.ec.svc.SVCECConstants;
import com.ibm.replication.hw.conn.ConnectionType;

public class StorwizeV7000Unified extends SANVolumeController {

	private static final long serialVersionUID = 1L;

	public StorwizeV7000Unified(String clusterName) {
		super(clusterName);
		initAttributes();
	}

	public StorwizeV7000Unified(String aliasID, String clusterName) {
		super(aliasID, clusterName);
		initAttributes();
	}

	private void initAttributes() {
		clusterTypeIDString = SVCECConstants.deviceTypeConstantStorwizeV7000Unified();
		storageSystemType = StorageSystemType.STORWIZE_V7000_UNIFIED;
	}

	public static ConnectionType[] getAvailableConnectionTypes() {
		return new ConnectionType[] { ConnectionType.STORWIZE_V7000_STORAGE_UNIFIED };
	}

	@Override
	public String getUniqueIdentifier() {
		return StorageSystemType.STORWIZE_V7000.getType() + SVCECConstants.stringSeparator()
				+ SVCECConstants.clusterConstant() + SVCECConstants.stringSeparator() + getName();
	}
}
