/*
 * A DS6000 storage system: the Shark base gets the serial and the DS6000 machine type, and the
 * only connection type offered is DS6000, in a fresh array each call.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.hw.ec.ess.ESSECConstants;
import com.ibm.replication.hw.conn.ConnectionType;

public class DS6000 extends Shark {
    private static final long serialVersionUID = 1L;

    public DS6000(String serial) {
        super(serial, ESSECConstants.DS6000_MACHINETYPE);
    }

    @Override
    public StorageSystemType getStorageSystemType() {
        return StorageSystemType.DS6000;
    }

    public static ConnectionType[] getAvailableConnectionTypes() {
        return new ConnectionType[] { ConnectionType.DS6000 };
    }
}
