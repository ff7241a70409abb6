/*
 * A DS8000 storage system: the Shark base gets the serial and the DS8000 machine type, and two
 * connection types are offered, DS8000 and DS8000_HMC, in a fresh array each call.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.hw.ec.ess.ESSECConstants;
import com.ibm.replication.hw.conn.ConnectionType;

public class DS8000 extends Shark {
    private static final long serialVersionUID = 1L;

    public DS8000(String serial) {
        super(serial, ESSECConstants.DS8000_MACHINETYPE);
    }

    @Override
    public StorageSystemType getStorageSystemType() {
        return StorageSystemType.DS8000;
    }

    public static ConnectionType[] getAvailableConnectionTypes() {
        return new ConnectionType[] { ConnectionType.DS8000, ConnectionType.DS8000_HMC };
    }
}
