/*
 * Formats two log records with BasicFormatter and checks the end of each output line.
 */
package com.ibm.csm.log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Assert;
import org.junit.Test;

public class TestBasicFormatter {

	@Test
	public void testFormat() {
		LogRecord r = new LogRecord(Level.FINER, "ENTRY");
		r.setSourceClassName("a.B");
		r.setSourceMethodName("m");
		r.setParameters(new Object[] { "x", 2 });
		String s = new BasicFormatter().format(r);
		// The FINER record appears as F and >, then the class, method, message and the parameters
		// in braces, followed by the platform line separator.
		Assert.assertTrue(s, s.endsWith(" F > a.B m ENTRY{x, 2}" + System.getProperty("line.separator")));
		r = new LogRecord(Level.SEVERE, "failed");
		r.setThrown(new IllegalStateException("bad"));
		s = new BasicFormatter().format(r);
		// The expected text joins the message directly to Class.toString of the exception, "class
		// " plus the full name, followed by its message.
		Assert.assertTrue(s, s.contains(" S e failed" + IllegalStateException.class + ": bad"));
	}
}
