/*
 * Checks StorageSystemType.lookupByElementID, which maps an element ID string to a storage system
 * type: three inputs must be rejected with IllegalArgumentException, and one DS8000 box ID must
 * resolve to the DS8000 constant.
 */
package com.ibm.replication.hw;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestStorageSystemType {

        /**
         * JUnit runs these four hooks around the class and around each test; all of them are empty
         * here.
         */
        @BeforeClass
        public static void setUpBeforeClass() throws Exception {
        }

        @AfterClass
        public static void tearDownAfterClass() throws Exception {
        }

        @Before
        public void setUp() throws Exception {
        }

        @After
        public void tearDown() throws Exception {
        }
        
        /**
         * Each rejection test calls the lookup inside try, so Assert.fail runs only when no
         * IllegalArgumentException is thrown; the empty catch is the passing path.
         */
        @Test
        public void testLookupByElementID_null() {
                try {
                        StorageSystemType.lookupByElementID(null);
                        Assert.fail("expected IllegalArgumentException");
                } catch (IllegalArgumentException iae) {}
        }
        
        @Test
        public void testLookupByElementID_wrongType() {
                try {
                        // Unlike the valid case below, this ID has only two parts and does not
                        // start with DS8000; it must be rejected.
                        StorageSystemType.lookupByElementID("DS123:BOX");
                        Assert.fail("expected IllegalArgumentException");
                } catch (IllegalArgumentException iae) {}
        }
        
        @Test
        public void testLookupByElementID_wrongString() {
                try {
                        StorageSystemType.lookupByElementID("DS123");
                        Assert.fail("expected IllegalArgumentException");
                } catch (IllegalArgumentException iae) {}
        }
        
        @Test
        public void testLookupByElementID_() {
                // A three-part ID that begins with DS8000 resolves to StorageSystemType.DS8000.
                StorageSystemType type = StorageSystemType.lookupByElementID("DS8000:BOX:2107.FX101");
                Assert.assertEquals(StorageSystemType.DS8000, type);
                
                System.out.println("dumb".split("")[0]);
        }

}
