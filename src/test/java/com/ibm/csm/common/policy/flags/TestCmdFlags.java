/*
 * Unit tests for CmdFlags covering two behaviours. The first is how the hardware code array is
 * built from the options that are set. The second is that clone produces a copy whose timestamp,
 * options, consistency group name and option parameters do not change when the original is
 * modified afterwards. Each test builds its own CmdFlags from ContinuousCmdOption constants and
 * checks the results with JUnit assertions.
 */
package com.ibm.csm.common.policy.flags;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestCmdFlags {

	/**
	 * The lifecycle hooks are empty because every test creates its own CmdFlags and the tests
	 * share no state.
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
	public void test_getHWCmdOptions_nothingSet(){
	    // A CmdFlags with no options must yield a zero-length array rather than null, otherwise
	    // the length check would throw.
	    CmdFlags cf = new CmdFlags();
	    int [] hwOps = cf.getHWCmdOptions();
	    Assert.assertEquals( 0, hwOps.length );
	}

	@Test
	public void test_getHWCmdOptions_optionWithNoHWCmd(){
	    // ASYNCHRONOUS is expected to contribute no hardware code, so setting it alone still gives
	    // an empty array.
	    CmdFlags cf = new CmdFlags( ContinuousCmdOption.ASYNCHRONOUS );
	    int [] hwOps = cf.getHWCmdOptions();
	    Assert.assertEquals( 0, hwOps.length );
	}
	
	@Test
	public void test_getHWCmdOptions_optionWithHWCmd(){
	    CmdFlags cf = new CmdFlags( ContinuousCmdOption.BYPASS_MM_CHECK );
	    int [] hwOps = cf.getHWCmdOptions();
	    Assert.assertEquals( 1, hwOps.length );
	    // BYPASS_MM_CHECK must yield exactly one code, equal to the first entry of its own code
	    // array.
	    Assert.assertEquals( ContinuousCmdOption.BYPASS_MM_CHECK.getHwOptionCodes()[0], hwOps[0]);
	}
	
	@Test
    public void test_getHWCmdOptions_multiOptionsWithHWCmd(){
        CmdFlags cf = new CmdFlags( ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.RESYNC );
        int [] hwOps = cf.getHWCmdOptions();
        // Three options are expected to give three codes in total; the order of those codes is not
        // asserted.
        Assert.assertEquals( 3, hwOps.length );

        // Box the codes into a list so membership can be checked
        List<Integer> listHWOps = new ArrayList<Integer>( hwOps.length );
        for( int op : hwOps ){
            listHWOps.add(op);
        }

        // Membership checks keep the test valid whatever order getHWCmdOptions returns the codes
        // in.
        Assert.assertTrue( listHWOps.contains( ContinuousCmdOption.BYPASS_MM_CHECK.getHwOptionCodes()[0] ) );
        Assert.assertTrue( listHWOps.contains( ContinuousCmdOption.EXTENDED_DISTANCE.getHwOptionCodes()[0] ) );
        Assert.assertTrue( listHWOps.contains( ContinuousCmdOption.RESYNC.getHwOptionCodes()[0] ) );
    }
	
	@Test
	public void test_clone_basic(){
	    CmdFlags cf = new CmdFlags();
	    cf.setTimestamp( "dumb" );
	    // The clone is taken before the original's timestamp changes, so it must still hold the
	    // earlier value.
	    CmdFlags clone = cf.clone();
	    
	    // Change the original
	    cf.setTimestamp( "good" );
	    
	    // The clone should be the same
	    Assert.assertEquals( "dumb", clone.getTimestamp() );
	}
	
	@Test
	public void test_clone_CmdOptions(){
	    CmdFlags original = new CmdFlags();
	    original.setTimestamp( "dumb" );
	    // Replaces the option set with an array holding only ASYNCHRONOUS.
	    original.setCmdOptions( new ContinuousCmdOption[] { ContinuousCmdOption.ASYNCHRONOUS } );
	    original.setConsistencyGroupName( "cg_name_1" );
	    original.setConsistencyGroupType( "cg_type_1" );
	    
	    CmdFlags clone = original.clone();
	    
	    // Update the original        
        original.setTimestamp( "good" );
        // This addition is made to the original after cloning and must not reach the clone, so the
        // two objects must not share one option collection.
        original.addCmdOption( ContinuousCmdOption.BYPASS_MM_CHECK );
        original.setConsistencyGroupName( "cg_name_2" );
        
        // Verify
        Assert.assertTrue(  original.isOptionSet( ContinuousCmdOption.ASYNCHRONOUS ) );
        Assert.assertTrue(  original.isOptionSet( ContinuousCmdOption.BYPASS_MM_CHECK ) );
        Assert.assertEquals( original.getConsistencyGroupName( ), "cg_name_2" );

        Assert.assertTrue(  clone.isOptionSet( ContinuousCmdOption.ASYNCHRONOUS ) );
        // The clone keeps ASYNCHRONOUS but must lack the option added to the original later, and
        // it keeps the first group name.
        Assert.assertFalse(  clone.isOptionSet( ContinuousCmdOption.BYPASS_MM_CHECK ) );
        Assert.assertEquals( clone.getConsistencyGroupName( ), "cg_name_1" );
	}
	
	@Test
	public void test_clone_verifyOptionsParameters(){
	    CmdFlags original = new CmdFlags();
	    original.setTimestamp( "dumb" );
	    // Setting a parameter is expected to also mark the option as set, which the isOptionSet
	    // check on the original relies on.
	    original.setOptionParameter(ContinuousCmdOption.ASYNCHRONOUS, "haha_1" );
	    
	    CmdFlags clone = original.clone();
	    
	    // Update the original        
	    original.setOptionParameter(ContinuousCmdOption.BYPASS_MM_CHECK, "bypass" );
        
        // Verify also check that the Options Params Map in the clone is not affected by the original's update
        Assert.assertTrue(  original.isOptionSet( ContinuousCmdOption.ASYNCHRONOUS ) );
        Assert.assertEquals( "haha_1", original.getOptionParameter( ContinuousCmdOption.ASYNCHRONOUS ) );

        Assert.assertTrue(  clone.isOptionSet( ContinuousCmdOption.ASYNCHRONOUS ) );
        Assert.assertFalse(  clone.isOptionSet( ContinuousCmdOption.BYPASS_MM_CHECK ) );
        // The parameter added to the original after cloning must be absent from the clone, so
        // getOptionParameter returns null there.
        Assert.assertEquals( null, clone.getOptionParameter( ContinuousCmdOption.BYPASS_MM_CHECK ) );
	}	
	
	@Test
	public void test_clone_verifyHWOptions(){
	    CmdFlags original = new CmdFlags();
	    original.setCmdOptions( new ContinuousCmdOption[] { ContinuousCmdOption.EXTENDED_DISTANCE } );
	    int [] originalHWOptions = original.getHWCmdOptions();
	    // The expected codes are read from EXTENDED_DISTANCE itself, so the check follows any
	    // change to that constant.
	    int [] expected = ContinuousCmdOption.EXTENDED_DISTANCE.getHwOptionCodes();
	    Assert.assertEquals( expected.length, originalHWOptions.length );
	    Assert.assertEquals( expected[0], originalHWOptions[0]);
	    
	    // Make the clone
	    CmdFlags clone = original.clone();
	    
	    // Mod the original command flag's command options
	    original.addCmdOption( ContinuousCmdOption.BYPASS_MM_CHECK );
	    originalHWOptions = original.getHWCmdOptions();
	    // Adding BYPASS_MM_CHECK raises the original's code count to two.
	    Assert.assertEquals( 2, originalHWOptions.length );
	    
	    // Verify the Clone has what the original had
        int [] cloneHWOptions = clone.getHWCmdOptions();
        // The clone was taken before that addition, so its codes still match those of
        // EXTENDED_DISTANCE alone.
        Assert.assertEquals( expected.length, cloneHWOptions.length );
        Assert.assertEquals( expected[0], cloneHWOptions[0]);        
	}
}
