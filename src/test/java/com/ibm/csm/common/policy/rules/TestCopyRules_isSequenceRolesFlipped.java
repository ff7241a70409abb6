/*
 * Checks CopyRules.isSequenceRolesFlipped against fixed sequence names: true only for H2-I2 in the
 * two practice one-site SVC rule sets, false for H1-H2, and false for every sequence of rule sets
 * expected to have no flipped sequence. runCheck makes each single check and allFalseCheck runs it
 * over every key of getSequences.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.policy.CopyRules;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestCopyRules_isSequenceRolesFlipped {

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
	public void test_MMRules() throws Exception {
		CopyRules rules = new MMRules();
		runCheck(rules, "H1-H2", false);
	}

	@Test
	public void test_MMPracticeOneSiteSVCRules() throws Exception {
		CopyRules rules = new MMPracticeOneSiteSVCRules();
		runCheck(rules, "H2-I2", true);
		runCheck(rules, "H1-H2", false);
		runCheck(rules, "H1-H2", false);
	}

	@Test
	public void test_GMPracticeOneSiteSVCRules() throws Exception {
		CopyRules rules = new GMPracticeOneSiteSVCRules();
		runCheck(rules, "H2-I2", true);
		runCheck(rules, "H1-H2", false);
		runCheck(rules, "H1-H2", false);
	}

	@Test
	public void test_GMPracticeOneSiteRules() {
		CopyRules rules = new GMPracticeOneSiteRules();
		allFalseCheck(rules);
	}

	@Test
	public void test_MGMPracticeOneSiteRules() {
		CopyRules rules = new MGMPracticeOneSiteRules();
		allFalseCheck(rules);
	}

	@Test
	public void test_FCRules() {
		CopyRules rules = new FCRules();
		allFalseCheck(rules);
	}

	// code coverage.
	@Test
	public void test_coverage() {
		CopyRules rules = new FCRules();
		// Names that are null, empty or have no dash must give false rather than throw.
		Assert.assertFalse(rules.isSequenceRolesFlipped(null));
		Assert.assertFalse(rules.isSequenceRolesFlipped(""));
		Assert.assertFalse(rules.isSequenceRolesFlipped("H1"));
		Assert.assertFalse(rules.isSequenceRolesFlipped("H1-H2"));
	}

	/**
	 * Run all sequences through isSequenceRolesFlipped, expecting false each time.
	 */
	private void allFalseCheck(CopyRules rules) {
		// An empty sequence table makes this pass without any assertion.
		for (String seqName : rules.getSequences().keySet()) {
			runCheck(rules, seqName, false);
		}
	}

	private void runCheck(CopyRules rules, String seqName, boolean expected) {
		boolean result = rules.isSequenceRolesFlipped(seqName);
		// The message names the sequence so a failure shows which one was wrong.
		Assert.assertEquals("sequence name " + seqName, expected, result);
	}
}
