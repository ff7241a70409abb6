/*
 * Unit tests of small helpers the framework uses: date parsing, the encrypt/decrypt round trip,
 * reading a line from System.in, the policy model factory, line wrapping and unquoting of
 * decorated strings.
 */
package com.ibm.storage.common.meta.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.storage.common.cli.Util;
import com.ibm.storage.common.meta.tools.MaskPass;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

/**
 * The mains' jobs and the small parsers the framework rests on.
 */
public class TestMetaTools {

	@Test
	public void dateRejectsMonthZero() throws Exception {
		MetaDate date = new MetaDate("1234-12-20");
		assertEquals(20, date.getDay());
		// fail throws an AssertionError, which is not an Exception, so an accepted bad date
		// escapes the catch and fails the test.
		for (String bad : new String[] { "1234-0-12", "1234-13-03" }) {
			try {
				new MetaDate(bad);
				fail(bad);
			} catch (Exception expected) {
			}
		}
	}

	@Test
	public void encodedValueDecodes() {
		assertEquals("pass word", EncryptUtil.decrypt(EncryptUtil.encrypt("pass word")));
	}

	@Test
	public void maskPassReadsTypedLine() {
		InputStream in = System.in;
		// The typed line comes from a swapped System.in, which finally restores so later tests
		// read the real stream.
		System.setIn(new ByteArrayInputStream("s3cret\n".getBytes()));
		try {
			assertEquals("s3cret", new MaskPass().askTextWithoutEcho(""));
		} finally {
			System.setIn(in);
		}
	}

	@Test
	public void factoryBuildsPolicyModel() {
		MetaClass mc = MetaFactory.getPolicyClass("P1");
		MetaMethod mm = mc.getMethodByName("Activate");
		assertEquals("usepolicy", mm.getCLIName());
		assertEquals("P1", mm.getNamelessParameter().getValue());
	}

	@Test
	public void formatLineBreaksEveryStep() {
		// With width 4, any two words plus a space need 7 characters, so each word gets its own
		// line.
		assertEquals("aaa\nbbb\nccc\nddd", Util.formatLine("aaa bbb ccc ddd", 4));
	}

	@Test
	public void formatLineBreaksWordWithoutSpace() {
		// A word longer than the width is cut: abcdef becomes abcd and ef, and "ef gh" would need
		// 5 characters, so gh goes on a new line.
		assertEquals("abcd\nef\ngh", Util.formatLine("abcdef gh", 4));
	}

	@Test
	public void quotedValueIsTransposed() {
		// The outer quotes are dropped and each escaped quote becomes a plain one; an empty quoted
		// pair gives the empty string.
		assertEquals("a \"b\"", MetaMethod.transposeDecoratedString("\"a \\\"b\\\"\""));
		assertEquals("", MetaMethod.transposeDecoratedString("\"\""));
	}
}
