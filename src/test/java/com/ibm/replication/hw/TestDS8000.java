package com.ibm.replication.hw;

import com.ibm.replication.hw.conn.ConnectionType;

import org.junit.Assert;
import org.junit.Test;

/**
 * Checks that DS8000 objects built from a bare serial and from a dotted, prefixed serial report
 * the same type, the same two connection types in a fixed order and the same identifier. It also
 * checks that a dashed serial is rejected.
 */
public class TestDS8000 {

    protected ConnectionType[] ds8000ConnTypes = new ConnectionType[] { ConnectionType.DS8000, ConnectionType.DS8000_HMC };

    @Test
    public void test() throws Exception {
        DS8000 s1 = new DS8000("ABC12");
        validateObject(s1);
    }

    @Test
    public void testHandleTypeInSerial() throws Exception {
        // Here the prefix matches the DS8000 machine type, so the expected identifier is
        // "2107.ABC12" with or without it.
        DS8000 s1 = new DS8000("2107.ABC12");
        validateObject(s1);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testHandleBadSerial() throws Exception {
        DS8000 s1 = new DS8000("2107-ABC12");
        validateObject(s1);
    }

    private void validateObject(DS8000 s) {
        Assert.assertEquals(StorageSystemType.DS8000, s.getStorageSystemType());
        // Both the count and the positions are checked, so reordering the two connection types
        // would fail this test.
        Assert.assertEquals(2, s.getAvailableConnectionTypes().length);
        Assert.assertEquals(ds8000ConnTypes[0], s.getAvailableConnectionTypes()[0]);
        Assert.assertEquals(ds8000ConnTypes[1], s.getAvailableConnectionTypes()[1]);
        Assert.assertEquals("DS8000:BOX:2107.ABC12", s.getUniqueIdentifier());
    }

}
