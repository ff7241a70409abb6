/*
 * Builds one XIV from a serial, a display name and a null third argument, then checks its type,
 * unique identifier and name.
 */
package com.ibm.replication.hw;

import com.ibm.replication.hw.conn.ConnectionType;

import org.junit.Assert;
import org.junit.Test;

public class TestXIV {
	
        protected ConnectionType[] xivConnTypes = {
                        ConnectionType.XIV
        };

        @Test
        public void test() throws Exception {
                
                XIV s1 = new XIV("ABC123", "XIV ABC123 TUCSON", null);
                
                validateObject(s1);
        }

        private void validateObject(XIV s) {
                Assert.assertEquals(StorageSystemType.XIV, s.getStorageSystemType());
                // The serial ABC123 follows the XIV type and a BOX tag.
                Assert.assertEquals("XIV:BOX:ABC123", s.getUniqueIdentifier());
                Assert.assertEquals("XIV ABC123 TUCSON", s.getName());
        }

}
