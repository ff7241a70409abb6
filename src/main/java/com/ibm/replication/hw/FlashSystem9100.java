/*
 * Represents a FlashSystem 9100 cluster on top of SANVolumeController. Each constructor first lets
 * the parent store the alias and the upper-cased cluster name. Then initAttributes replaces the
 * inherited label and storage system type, which toString and getStorageSystemType report.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.hw.ec.svc.SVCECConstants;
import com.ibm.replication.hw.conn.ConnectionType;

public class FlashSystem9100 extends SANVolumeController {

	private static final long serialVersionUID = 1L;

	public FlashSystem9100(String clusterName) {
		super(clusterName);
		initAttributes();
	}

	public FlashSystem9100(String aliasID, String clusterName) {
		super(aliasID, clusterName);
		initAttributes();
	}

	private void initAttributes() {
		clusterTypeIDString = SVCECConstants.deviceTypeConstantFlashSystem9100();
		storageSystemType = StorageSystemType.FLASHSYSTEM_9100;
	}

	public static ConnectionType[] getAvailableConnectionTypes() {
		return new ConnectionType[] { ConnectionType.FLASHSYSTEM_9100_STORAGE };
	}

	@Override
	public String getUniqueIdentifier() {
		// Uses the fixed 9100 type name with the cluster constant and getName, which returns the
		// upper-cased cluster name.
		return StorageSystemType.FLASHSYSTEM_9100.getType() + SVCECConstants.stringSeparator()
				+ SVCECConstants.clusterConstant() + SVCECConstants.stringSeparator() + getName();
	}
}
