/*
 * An ESS800 storage system: the Shark base gets the serial and the ESS machine type, and the only
 * connection type offered is ESS800, in a fresh array each call.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.hw.ec.ess.ESSECConstants;
import com.ibm.replication.hw.conn.ConnectionType;

public class ESS800 extends Shark {
    private static final long serialVersionUID = 1L;

    public ESS800(String serial) {
        super(serial, ESSECConstants.ESS_MACHINETYPE);
    }

    @Override
    public StorageSystemType getStorageSystemType() {
        return StorageSystemType.ESS800;
    }

    public static ConnectionType[] getAvailableConnectionTypes() {
        return new ConnectionType[] { ConnectionType.ESS800 };
    }
}
