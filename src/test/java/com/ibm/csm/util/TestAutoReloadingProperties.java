/*
 * Checks that AutoReloadingProperties rereads its file after it changes: a new value replaces the
 * old one and a removed key falls back to the caller's default.
 */
package com.ibm.csm.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Assert;
import org.junit.Test;

public class TestAutoReloadingProperties {

	private static void write(File f, String text, long modified) throws IOException {
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		// The explicit modification time lets the tests date the second write 60000 ms after the
		// first, so the change shows in the timestamp.
		f.setLastModified(modified);
	}

	@Test
	public void testReloadsChangedFile() throws IOException {
		File f = File.createTempFile("props", ".properties");
		f.deleteOnExit();
		// The spaces around "one" do not appear in the value returned.
		write(f, "key = one \n", 1000000000000L);
		AutoReloadingProperties p = new AutoReloadingProperties(f);
		Assert.assertEquals("one", p.getProperty("key"));
		write(f, "key=two\n", 1000000060000L);
		Assert.assertEquals("two", p.getProperty("key"));
		Assert.assertEquals("def", p.getProperty("other", "def"));
	}

	@Test
	public void testReloadDropsRemovedKey() throws IOException {
		File f = File.createTempFile("props", ".properties");
		f.deleteOnExit();
		write(f, "key=one\nold=x\n", 1000000000000L);
		AutoReloadingProperties p = new AutoReloadingProperties(f);
		Assert.assertEquals("x", p.getProperty("old"));
		write(f, "key=two\n", 1000000060000L);
		// After the reload "old" is gone instead of kept from the first load.
		Assert.assertEquals("def", p.getProperty("old", "def"));
		Assert.assertEquals("two", p.getProperty("key"));
	}
}
