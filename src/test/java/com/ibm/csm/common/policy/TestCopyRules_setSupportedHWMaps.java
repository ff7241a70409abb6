/*
 * Exercises CopyRules' setSupportedHWMaps, which the tests expect to turn a supported-hardware
 * array and a role array into one hardware collection per role. Each test builds a
 * SimpleCopyRules, sets hardware and roles through the public setters, then finds the method by
 * reflection on the superclass and invokes it. An entry such as "ESS&H1" is expected to go, as
 * "ESS", only into the maps of the roles named after each ampersand, while plain entries go into
 * every role's map. Null and empty inputs are checked only for finishing without an exception.
 */
package com.ibm.csm.common.policy;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TestCopyRules_setSupportedHWMaps
{

    @Before
    public void setUp() throws Exception
    {
    }
    
    @After
    public void tearDown() throws Exception
    {
    }

    @BeforeClass
    public static void setUpBeforeClass() throws Exception
    {
    }

    @AfterClass
    public static void tearDownAfterClass() throws Exception
    {
    }

    @Test
    public void testsetSupportedHWMapsNoParsing() throws Exception
    {
        // simple set up
        CopyRules cr = new SimpleCopyRules();
        // No entry has an ampersand, so each of the two roles is expected to receive all three
        // names unchanged.
        String[] sHW = new String[] {"DS8000", "ESS", "SVC"};// used as raw w/no parse
        cr.setSupportedHW(sHW);
        String[] lroles = new String[] {"H1", "H2"};
        cr.setRoles(lroles);
        
        // call into test method
        Method m = cr.getClass().getSuperclass().getDeclaredMethod("setSupportedHWMaps");
        // getDeclaredMethod only sees methods declared on that exact class, hence the lookup on
        // the superclass of SimpleCopyRules; setAccessible lets invoke reach it even when it is
        // not public.
        m.setAccessible(true);
        // Any exception thrown inside the method arrives wrapped in InvocationTargetException and,
        // since the test declares throws Exception, fails the test.
        m.invoke(cr);
        
        // chk it!
        Assert.assertEquals("Not the right number of HW Maps created", 
        		lroles.length,
        		cr.getSupportedHWMaps().size());
        
        // The loop bound is the map count but the key is lroles[i]; the two only line up because
        // the assertion just above has already pinned the count to lroles.length.
        for (int i=0; i<cr.supportedHWMaps.size(); i++)
        {
        	Collection c = cr.supportedHWMaps.get(lroles[i]);
        	Assert.assertEquals(i + ": wrong number of hw types", 
        			sHW.length, 
        			c.size());
        	for (int j = 0; j<sHW.length; j++)
        	{
        		Assert.assertTrue("missing " + sHW[j], c.contains(sHW[j]));
        	}
        }
    }

    @Test
    public void testsetSupportedHWMapsSupportedHWIsNull() throws Exception
    {
        // simple set up
        CopyRules cr = new SimpleCopyRules();
        String[] sHW = null;
        cr.setSupportedHW(sHW);        
        
        // call into test method
        Method m = cr.getClass().getSuperclass().getDeclaredMethod("setSupportedHWMaps");
        m.setAccessible(true);
        // Roles are never set here and there are no assertions, so the test passes as long as the
        // invocation returns without throwing.
        m.invoke(cr);
    }
    
    @Test
    public void testsetSupportedHWMapsSupportedHWIsEmpty() throws Exception
    {
        // simple set up
        CopyRules cr = new SimpleCopyRules();
        String[] sHW = new String[0];
        cr.setSupportedHW(sHW);        
        
        // call into test method
        Method m = cr.getClass().getSuperclass().getDeclaredMethod("setSupportedHWMaps");
        m.setAccessible(true);
        // A zero-length array, unlike null, is a real but empty input; again only the absence of
        // an exception is checked.
        m.invoke(cr);
    }
    
    @Test
    public void testsetSupportedHWMapsRolesIsNull() throws Exception
    {
        // simple set up
        CopyRules cr = new SimpleCopyRules();
        String[] sHW = new String[] {"DS8000", "ESS&H1", "SVC"};
        cr.setSupportedHW(sHW);       
        // Null roles together with an ampersand entry leave no role for "H1" to match; the test
        // only requires that nothing throws.
        cr.setRoles(null);
        
        // call into test method
        Method m = cr.getClass().getSuperclass().getDeclaredMethod("setSupportedHWMaps");
        m.setAccessible(true);
        m.invoke(cr);
    }
    
    @Test
    public void testsetSupportedHWMapsRolesIsEmpty() throws Exception
    {
        // simple set up
        CopyRules cr = new SimpleCopyRules();
        String[] sHW = new String[] {"DS8000", "ESS&H1", "SVC"};
        cr.setSupportedHW(sHW);
        cr.setRoles(new String[0]);
        
        // call into test method
        Method m = cr.getClass().getSuperclass().getDeclaredMethod("setSupportedHWMaps");
        m.setAccessible(true);
        // Same as the null-roles case but with a zero-length role array, so no maps are expected
        // and nothing is asserted.
        m.invoke(cr);
    }
    
    @Test
    public void testsetSupportedHWMapsSingleParsing() throws Exception
    {
        // simple set up
        CopyRules cr = new SimpleCopyRules();
        String[] sHW = new String[] {"DS8000", "ESS&H1", "SVC"};
        cr.setSupportedHW(sHW);
        String[] lroles = new String[] {"H1", "H2"};
        cr.setRoles(lroles);
        // Expected sizes in lroles order: H1 gets DS8000, ESS and SVC (3), H2 gets only DS8000 and
        // SVC (2); the third value is never read because the loop stops after two maps.
        int[] hwnum = new int[] {3, 2, 2};
        
        // call into test method
        Method m = cr.getClass().getSuperclass().getDeclaredMethod("setSupportedHWMaps");
        m.setAccessible(true);
        m.invoke(cr);
        
        // chk it!
        Assert.assertEquals("Not the right number of HW Maps created", 
        		lroles.length,
        		cr.getSupportedHWMaps().size());
        
        for (int i=0; i<cr.supportedHWMaps.size(); i++)
        {
        	Collection c = cr.supportedHWMaps.get(lroles[i]);       				        				
        	Assert.assertEquals(i + ": wrong number of hw types", 
        			hwnum[i], 
        			c.size());
        	if (lroles[i].equals("H1"))
        	{
        		// The stored name is the part before the ampersand, so the check is for "ESS", not
        		// "ESS&H1".
        		Assert.assertTrue("ESS", c.contains("ESS"));
            	Assert.assertTrue(sHW[0], c.contains(sHW[0]));
            	Assert.assertTrue(sHW[2], c.contains(sHW[2]));
        	}
        	else
        	{
        		Assert.assertFalse("ESS", c.contains("ESS"));
            	Assert.assertTrue(sHW[0], c.contains(sHW[0]));
            	Assert.assertTrue(sHW[2], c.contains(sHW[2]));
        	}
        }
    }
    
    @Test
    public void testsetSupportedHWMapsDoubleParsing() throws Exception
    {
        // simple set up
        CopyRules cr = new SimpleCopyRules();
        String[] sHW = new String[] {"DS8000", "ESS&H1&H2", "SVC"};
        cr.setSupportedHW(sHW);
        String[] lroles = new String[] {"H1", "H2", "H3", "J3"};
        cr.setRoles(lroles);
        // ESS&H1&H2 names two roles, so H1 and H2 each expect 3 names while H3 and J3, not named,
        // expect only the 2 plain ones.
        int[] hwnum = new int[] {3, 3, 2, 2};
        
        // call into test method
        Method m = cr.getClass().getSuperclass().getDeclaredMethod("setSupportedHWMaps");
        m.setAccessible(true);
        m.invoke(cr);
        
        // chk it!
        Assert.assertEquals("Not the right number of HW Maps created", 
        		lroles.length,
        		cr.getSupportedHWMaps().size());
        
        for (int i=0; i<cr.supportedHWMaps.size(); i++)
        {
        	Collection c = cr.supportedHWMaps.get(lroles[i]);       				        				
        	Assert.assertEquals(i + ": wrong number of hw types", 
        			hwnum[i], 
        			c.size());
        	if (lroles[i].equals("H1") || lroles[i].equals("H2"))
        	{
        		Assert.assertTrue("ESS", c.contains("ESS"));
            	Assert.assertTrue(sHW[0], c.contains(sHW[0]));
            	Assert.assertTrue(sHW[2], c.contains(sHW[2]));
        	}
        	else
        	{
        		Assert.assertFalse("ESS", c.contains("ESS"));
            	Assert.assertTrue(sHW[0], c.contains(sHW[0]));
            	Assert.assertTrue(sHW[2], c.contains(sHW[2]));
        	}
        }
    }
    
    @Test
    public void testsetSupportedHWMapsSingleInvalidParsing() throws Exception
    {
        // simple set up
        CopyRules cr = new SimpleCopyRules();
        String[] sHW = new String[] {"DS8000", "ESS&H1&H3", "SVC"};
        cr.setSupportedHW(sHW);
        String[] lroles = new String[] {"H1", "H2"};
        cr.setRoles(lroles);
        // H3 is named in the entry but is not among the roles; the test expects it to be ignored,
        // so only H1 receives ESS and the sizes stay 3 and 2.
        int[] hwnum = new int[] {3, 2, 2};
        
        // call into test method
        Method m = cr.getClass().getSuperclass().getDeclaredMethod("setSupportedHWMaps");
        m.setAccessible(true);
        m.invoke(cr);
        
        // chk it!
        Assert.assertEquals("Not the right number of HW Maps created", 
        		lroles.length,
        		cr.getSupportedHWMaps().size());
        
        for (int i=0; i<cr.supportedHWMaps.size(); i++)
        {
        	Collection c = cr.supportedHWMaps.get(lroles[i]);       				        				
        	Assert.assertEquals(i + ": wrong number of hw types", 
        			hwnum[i], 
        			c.size());
        	if (lroles[i].equals("H1"))
        	{
        		Assert.assertTrue("ESS", c.contains("ESS"));
            	Assert.assertTrue(sHW[0], c.contains(sHW[0]));
            	Assert.assertTrue(sHW[2], c.contains(sHW[2]));
        	}
        	else
        	{
        		Assert.assertFalse("ESS", c.contains("ESS"));
            	Assert.assertTrue(sHW[0], c.contains(sHW[0]));
            	Assert.assertTrue(sHW[2], c.contains(sHW[2]));
        	}        	
        }
    }
    
    @Test
    public void testsetSupportedHWMapsBadHWStringParsing() throws Exception
    {
        // simple set up
        CopyRules cr = new SimpleCopyRules();
        String[] sHW = new String[] {"DS8000", "ESS&", "SVC"};
        cr.setSupportedHW(sHW);
        String[] lroles = new String[] {"H1", "H2"};
        cr.setRoles(lroles);
        // A trailing ampersand with no role after it is expected to leave ESS unrestricted, so
        // both roles get all three names and "ESS" itself, not "ESS&", is stored.
        int[] hwnum = new int[] {3, 3};
        
        // call into test method
        Method m = cr.getClass().getSuperclass().getDeclaredMethod("setSupportedHWMaps");
        m.setAccessible(true);
        m.invoke(cr);
        
        // chk it!
        Assert.assertEquals("Not the right number of HW Maps created", 
        		lroles.length,
        		cr.getSupportedHWMaps().size());
        
        for (int i=0; i<cr.supportedHWMaps.size(); i++)
        {
        	Collection c = cr.supportedHWMaps.get(lroles[i]);       				        				
        	Assert.assertEquals(i + ": wrong number of hw types", 
        			hwnum[i], 
        			c.size());
        	Assert.assertTrue("ESS", c.contains("ESS"));
        	Assert.assertTrue(sHW[0], c.contains(sHW[0]));
        	Assert.assertTrue(sHW[2], c.contains(sHW[2]));      	
        }
    }
    
    /**
     * Overrides each build hook with an empty body and returns an empty restricted-state list, so
     * an instance holds only what each test passes through the setters.
     */
    private static class SimpleCopyRules extends CopyRules
    {
        private static final long serialVersionUID = 1L;
        
        @Override
        protected List<String> getRestrictedAddCopySetStates() 
        {                             
            return new ArrayList<String>();
        }
        
        @Override
        protected void buildLicense()
        {
        }
        
        @Override
        protected void buildValidCommands()
        {
        }
        
        @Override
        protected void buildOptions()
        {
        }
        
        @Override
        protected void buildSequences()
        {
        }
        
        @Override
        protected void buildStates()
        {
        }
        
        @Override
        protected void buildOperations() throws CopyRulesFormationException
        {
        }
    }

}
