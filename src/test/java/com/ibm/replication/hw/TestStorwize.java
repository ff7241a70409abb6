/*
 * Builds a StorwizeV7000 with each of its two constructors and checks that both report the same
 * type, connection types, unique identifier and display prefix.
 */
package com.ibm.replication.hw;

import com.ibm.replication.hw.conn.ConnectionType;

import org.junit.Assert;
import org.junit.Test;

public class TestStorwize {
        
        /**
         * Expected connection types; validateObject compares only the first entry and the count.
         */
        protected ConnectionType[] ezConnTypes = {
                        ConnectionType.STORWIZE_V7000_STORAGE
        };

        @Test
        public void test() throws Exception {
                
                StorwizeV7000 e1 = new StorwizeV7000("cluster1");
                validateObject(e1);
                
                // The alias form must give the same unique identifier as the one-argument form, so
                // the alias does not enter it.
                e1 = new StorwizeV7000("alias1", "cluster1");
                validateObject(e1);
                
        }

        private void validateObject(StorwizeV7000 e) {
                Assert.assertEquals(StorageSystemType.STORWIZE_V7000, e.getStorageSystemType());
                Assert.assertEquals(1, StorwizeV7000.getAvailableConnectionTypes().length);
                Assert.assertEquals(ezConnTypes[0], StorwizeV7000.getAvailableConnectionTypes()[0]);
                
                // The cluster name "cluster1" appears upper-cased as CLUSTER1 after the type and a
                // CLUSTER tag.
                Assert.assertEquals(
                        StorageSystemType.STORWIZE_V7000.getType() + ":CLUSTER:CLUSTER1"
                        , e.getUniqueIdentifier());
                
                Assert.assertTrue(e.toString().startsWith("STORWIZE-V7000"));
        }

}
