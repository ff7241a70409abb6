package com.ibm.csm.common.results;

import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.results.query.CopySetMatches;

import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

/**
 * A result prints as the text of its message from the bundle its key prefix selects.
 */
public class TestResultText {

	@Test
	public void testTextFromBundles() {
		// The text must show the insert "s1" and must not contain "MsgKey", so an IWNR key has to
		// resolve to real message text.
		CmdResult exported = new CmdResult("IWNR1301I", new String[] { "s1" }, new Date(0));
		String text = exported.toString();
		Assert.assertTrue(text, text.contains("s1") && !text.contains("MsgKey"));
		// toString and the "resultText" entry of the JSON map must give the same string.
		Assert.assertEquals(text, exported.buildJSONMap().get("resultText"));

		// IWNE keys come from the ECMessage bundle
		CopySetMatches missingRole = new CopySetMatches(new CopySet[0], "IWNE9450E", new String[] { "H2" });
		Assert.assertTrue(missingRole.getResultText().contains("H2"));
		// toString is the result text plus the platform line separator.
		Assert.assertEquals(missingRole.getResultText() + System.getProperty("line.separator"), missingRole.toString());

		// a key that no bundle holds leaves the text empty
		Assert.assertEquals("", new CmdResult("IWNR0000E").buildJSONMap().get("resultText"));
	}
}
