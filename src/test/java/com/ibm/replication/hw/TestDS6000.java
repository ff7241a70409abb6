/*
 * Checks that DS6000 objects built from a bare serial and from a dotted, prefixed serial report
 * the same type, the same single connection type and the same identifier. It also checks that a
 * dashed serial is rejected with IllegalArgumentException.
 */
package com.ibm.replication.hw;

import com.ibm.replication.hw.conn.ConnectionType;

import org.junit.Assert;
import org.junit.Test;

public class TestDS6000 {

    protected ConnectionType[] ds6000ConnTypes = new ConnectionType[] { ConnectionType.DS6000 };

    @Test
    public void test() throws Exception {
        DS6000 s1 = new DS6000("ABC12");
        validateObject(s1);
    }

    @Test
    public void testHandleTypeInSerial() throws Exception {
        // The "2107" prefix is discarded rather than kept as the machine type, since
        // validateObject still expects "1750" in the identifier.
        DS6000 s1 = new DS6000("2107.ABC12");
        validateObject(s1);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testHandleBadSerial() throws Exception {
        // A dash in place of the dot leaves nothing to split on, so construction is expected to
        // throw before validateObject runs.
        DS6000 s1 = new DS6000("2107-ABC12");
        validateObject(s1);
    }

    private void validateObject(DS6000 s) {
        Assert.assertEquals(StorageSystemType.DS6000, s.getStorageSystemType());
        Assert.assertEquals(1, s.getAvailableConnectionTypes().length);
        Assert.assertEquals(ds6000ConnTypes[0], s.getAvailableConnectionTypes()[0]);
        Assert.assertEquals("DS6000:BOX:1750.ABC12", s.getUniqueIdentifier());
    }

}
