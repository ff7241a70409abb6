/*
 * Checks the fixed properties of a new SnapshotRules: its names, required feature version and
 * license, volume count, starting production role and that it holds exactly one sequence. One
 * BaseSnapshotRulesTest builds a single instance, and runAssertions calls the checks in turn,
 * stopping at the first that fails.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.Sequence;

import java.util.Hashtable;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestSnapshotRules {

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
    
    @Test
    public void testConstructor() throws Exception {
        new SnapshotRules(); // Just validate we can create one.
    }

    @Test
    public void testQualitiesOfSnapshotRules() {
        new BaseSnapshotRulesTest().runAssertions();
    }
    
	
    /**
     * Asserts the basic qualities of a SnapshotRules instance.
     */
	private class BaseSnapshotRulesTest {
	
		/**
		 * Shared by all checks, which only call getters on it.
		 */
		private SnapshotRules rules;
		
		public BaseSnapshotRulesTest() {
			this.rules = new SnapshotRules();
		}
		
		/**
		 * The order only decides which failure is reported first.
		 */
		public void runAssertions() {
			
			assertShortName();
			assertName();
			assertRequiredFeatureVersion();
			assertRequiredFeatureLicense();
			assertNumberOfVolumes();
			assertStartingProductionRole();
			assertSequences();

		}
		
		public final void assertShortName() {
			Assert.assertEquals("Snapshot", rules.getShortName());
		}

		public final void assertName() {
			Assert.assertEquals("Snapshot", rules.getName());
		}
		
		public void assertRequiredFeatureLicense() {
			Assert.assertEquals(FeatureLicense.FEATURE_FREE, rules.getRequiredFeatureLicense());
		}

		public void assertRequiredFeatureVersion() {
			Assert.assertEquals(3L, rules.getRequiredFeatureVersion());
		}
		
		public void assertNumberOfVolumes() {
			Assert.assertEquals(1L, rules.getNumVolumes());
		}
		
		public void assertStartingProductionRole() {
			Assert.assertEquals("H1", rules.getStartingProductionRole());
		}
		
		public void assertSequences() {
			Hashtable<String, Sequence> sequences = rules.getSequences();
			Assert.assertFalse(sequences.isEmpty());
			// Hashtable.size returns int, which is widened to long to compare with 1L; the isEmpty
			// check before it fails first when no sequence is present.
			Assert.assertEquals(1L, sequences.size());
		}
		
	}
    
}
