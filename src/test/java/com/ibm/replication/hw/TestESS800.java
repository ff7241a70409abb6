package com.ibm.replication.hw;

import com.ibm.replication.hw.conn.ConnectionType;

import org.junit.Assert;
import org.junit.Test;

/**
 * Checks that ESS800 objects built from a bare serial and from a dotted, prefixed serial report
 * the same type, connection type and identifier. It also checks that a dashed serial is rejected
 * with IllegalArgumentException.
 */
public class TestESS800 {

    protected ConnectionType[] essConnTypes = new ConnectionType[] { ConnectionType.ESS800 };

    @Test
    public void test() throws Exception {
        ESS800 s1 = new ESS800("ABC12");
        validateObject(s1);
    }

    @Test
    public void testHandleTypeInSerial() throws Exception {
        // The "2107" prefix is discarded, so the identifier below still uses the ESS model "2105".
        ESS800 s1 = new ESS800("2107.ABC12");
        validateObject(s1);
    }

    @Test(expected = IllegalArgumentException.class)
    public void testHandleBadSerial() throws Exception {
        ESS800 s1 = new ESS800("2107-ABC12");
        validateObject(s1);
    }

    private void validateObject(ESS800 s) {
        Assert.assertEquals(StorageSystemType.ESS800, s.getStorageSystemType());
        Assert.assertEquals(1, s.getAvailableConnectionTypes().length);
        Assert.assertEquals(essConnTypes[0], s.getAvailableConnectionTypes()[0]);
        Assert.assertEquals("ESS:BOX:2105.ABC12", s.getUniqueIdentifier());
    }

};
