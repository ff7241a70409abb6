/*
 * Represents a Storwize V7000 cluster on top of SANVolumeController. Each constructor first lets
 * the parent store the alias and the upper-cased cluster name. Then initAttributes replaces the
 * inherited label and storage system type, which toString and getStorageSystemType report.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.hw.ec.svc.SVCECConstants;
import com.ibm.replication.hw.conn.ConnectionType;

public class StorwizeV7000 extends SANVolumeController {

	private static final long serialVersionUID = 1L;

	public StorwizeV7000(String clusterName) {
		super(clusterName);
		initAttributes();
	}

	public StorwizeV7000(String aliasID, String clusterName) {
		super(aliasID, clusterName);
		initAttributes();
	}

	private void initAttributes() {
		clusterTypeIDString = SVCECConstants.deviceTypeConstantStorwizeV7000();
		storageSystemType = StorageSystemType.STORWIZE_V7000;
	}

	public static ConnectionType[] getAvailableConnectionTypes() {
		return new ConnectionType[] { ConnectionType.STORWIZE_V7000_STORAGE };
	}

	@Override
	public String getUniqueIdentifier() {
		// Uses the fixed V7000 type name with the cluster constant and getName, which returns the
		// upper-cased cluster name.
		return StorageSystemType.STORWIZE_V7000.getType() + SVCECConstants.stringSeparator()
				+ SVCECConstants.clusterConstant() + SVCECConstants.stringSeparator() + getName();
	}
}
