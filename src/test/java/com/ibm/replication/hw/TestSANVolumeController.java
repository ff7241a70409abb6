/*
 * Checks that SANVolumeController objects built with and without an alias report the SVC type, the
 * single SVC connection type, an identifier with the cluster name in upper case, and the default
 * label at the start of toString.
 */
package com.ibm.replication.hw;

import com.ibm.replication.hw.conn.ConnectionType;

import org.junit.Assert;
import org.junit.Test;

public class TestSANVolumeController {

    protected ConnectionType[] svcConnTypes = new ConnectionType[] { ConnectionType.SVC };
    protected ConnectionType[] ezConnTypes = new ConnectionType[] { ConnectionType.STORWIZE_V7000_STORAGE };

    @Test
    public void test() throws Exception {
        SANVolumeController s1 = new SANVolumeController("cluster1");
        validateObject(s1);

        // The alias differs from the cluster name here, but the identifier depends only on the
        // upper-cased cluster name, so the same assertions hold.
        s1 = new SANVolumeController("alias1", "cluster1");
        validateObject(s1);
    }

    private void validateObject(SANVolumeController s) {
        Assert.assertEquals(StorageSystemType.SVC, s.getStorageSystemType());
        Assert.assertEquals(1, SANVolumeController.getAvailableConnectionTypes().length);
        Assert.assertEquals(svcConnTypes[0], SANVolumeController.getAvailableConnectionTypes()[0]);
        Assert.assertEquals("SVC:CLUSTER:CLUSTER1", s.getUniqueIdentifier());
        // Only the prefix is checked, because the rest of the text includes the name and alias,
        // which differ between the two objects.
        Assert.assertTrue(s.toString().startsWith("SAN Volume Controller"));
    }

}
