/*
 * Checks that CmdFlags reports continuous command options as set after they are added one at a
 * time, added twice, passed to the multi-argument constructor, or mixed with later additions. Each
 * test builds its own CmdFlags, so no state passes between tests. The last test uses reflection to
 * add every public field of ContinuousCmdOption and then checks each one.
 */
package com.ibm.csm.common.policy.flags;

import java.lang.reflect.Field;

import junit.framework.Assert;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestContinuousCmdOption {

	/**
	 * These lifecycle hooks are empty; no fixture is shared because every test creates its own
	 * CmdFlags.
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

	@Test
	public void testIsOptionSet() {
		CmdFlags cf = new CmdFlags();
		cf.addCmdOption(ContinuousCmdOption.DO_NOT_ASSIMILATE_PAIRS);
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.DO_NOT_ASSIMILATE_PAIRS));
		// An option that was never added must report as unset, so isOptionSet cannot simply return
		// true for everything.
		Assert.assertFalse(cf
				.isOptionSet(ContinuousCmdOption.ALLOW_START_WITH_PRODUCTION_ROLE_TARGET));
	}

	@Test
	public void testIsOptionSet_setTwice() {
		CmdFlags cf = new CmdFlags();
		cf.addCmdOption(ContinuousCmdOption.FORCE_TERM_F12_PAIRS);
		// Adding the same option a second time must leave it set, not toggle it off or fail.
		cf.addCmdOption(ContinuousCmdOption.FORCE_TERM_F12_PAIRS);
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.FORCE_TERM_F12_PAIRS));
		Assert.assertFalse(cf
				.isOptionSet(ContinuousCmdOption.ALLOW_START_WITH_PRODUCTION_ROLE_TARGET));
	}

	@Test
	public void testIsOptionSet_severalOptions() {
		CmdFlags cf = new CmdFlags();
		cf.addCmdOption(ContinuousCmdOption.EXTENDED_DISTANCE);
		cf.addCmdOption(ContinuousCmdOption.FULL_COPY);
		cf.addCmdOption(ContinuousCmdOption.FORCE_TERM_F12_PAIRS);
		// The repeated option sits between other additions, to check that repeats do not disturb
		// neighbouring options.
		cf.addCmdOption(ContinuousCmdOption.FORCE_TERM_F12_PAIRS);
		cf.addCmdOption(ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE);
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.EXTENDED_DISTANCE));
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.FULL_COPY));
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.FORCE_TERM_F12_PAIRS));
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE));
	}

	@Test
	public void testIsOptionSet_manyArray() {
		// Same options as the previous test, duplicate included, but given at construction instead
		// of through addCmdOption.
		CmdFlags cf = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.FORCE_TERM_F12_PAIRS,
				ContinuousCmdOption.FORCE_TERM_F12_PAIRS,
				ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE);
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.EXTENDED_DISTANCE));
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.FULL_COPY));
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.FORCE_TERM_F12_PAIRS));
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE));
	}
	
	@Test
	public void testIsOptionSet_manyArrayPlusAddLater() {
		CmdFlags cf = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE,
				ContinuousCmdOption.FULL_COPY,
				ContinuousCmdOption.FORCE_TERM_F12_PAIRS,
				ContinuousCmdOption.FORCE_TERM_F12_PAIRS,
				ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE);
		// A later addCmdOption must keep the options given at construction.
		cf.addCmdOption(ContinuousCmdOption.DO_NOT_ASSIMILATE_PAIRS);
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.EXTENDED_DISTANCE));
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.FULL_COPY));
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.FORCE_TERM_F12_PAIRS));
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE));
		Assert.assertTrue("Option should should be set",
				cf.isOptionSet(ContinuousCmdOption.DO_NOT_ASSIMILATE_PAIRS));
	}
	
	@Test
	public void testIsOptionSet_everything() throws Exception 
	{
		CmdFlags cf = new CmdFlags();
		// getFields returns only public fields, inherited ones included; each is read with a null
		// target and cast, so any public field that is not a static ContinuousCmdOption makes this
		// test throw.
		Field[] fields = ContinuousCmdOption.class.getFields();
		for(Field contCmdOptField : fields) {
			ContinuousCmdOption cco = (ContinuousCmdOption)contCmdOptField.get(null);
			cf.addCmdOption(cco);
		}
		// The checks run in a second pass after every add, so an addition that cleared an earlier
		// option would fail here.
		for(Field contCmdOptField : fields) {
			ContinuousCmdOption cco = (ContinuousCmdOption)contCmdOptField.get(null);
			Assert.assertTrue("Option should should be set", cf.isOptionSet(cco));
		}
	}

}
