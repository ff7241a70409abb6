/*
 * Drives a small command-line program through the CLI framework in two ways. Most tests call
 * parse() on one ItemCli whose System.out, System.err and Formatter.outputStream are swapped for
 * in-memory buffers. Paths through cliMain, which ends the JVM, run ItemCli.main in a new java
 * process instead. setUp points the confFile property at a temp path whose file it has just
 * deleted, and tearDown puts the streams back and deletes that path again. run() clears the
 * buffers and the recorded return code before each line, so every assertion sees only that line's
 * output and its last nonzero code.
 */
package com.ibm.storage.common.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.storage.common.meta.client.MetaClass;
import com.ibm.storage.common.meta.client.MetaDynaClass;
import com.ibm.storage.common.meta.client.MetaDynaProperty;
import com.ibm.storage.common.meta.client.MetaFunction;
import com.ibm.storage.common.meta.client.MetaInstance;
import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaOutputFormat;
import com.ibm.storage.common.meta.client.MetaProcessException;
import com.ibm.storage.common.meta.client.OutputSwitcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs command lines through a small program built on the framework: parse() in this JVM, and
 * cliMain (which ends with System.exit) in a forked one.
 */
public class TestCliRun {

	/** the test program: lsitem -owner name [item] lists two items of the owner */
	public static class ItemCli extends CLIProviderClient {
		/**
		 * Holds the last nonzero code passed to addReturnCode; run() sets it back to 0, so 0 means
		 * the line raised no error.
		 */
		int rc;

		public ItemCli() {
			super(new CLIEnvironment("com.ibm.storage.testcli", "com.ibm.storage.testcli.help", null, "testcli"));
		}

		public static void main(String[] args) {
			new ItemCli().cliMain(args);
		}

		public void addReturnCode(int value) {
			// The framework still gets every code through super; a later 0 does not overwrite an
			// earlier error, so a failure stays visible after later successes.
			super.addReturnCode(value);
			if (value != 0)
				rc = value;
		}

		public void executeExtrinsicCommand(MetaMethod mm, MetaClass mc) throws MetaProcessException {
			String owner = mm.getParamByName("Owner").getValue();
			// An empty item lists both items; with owner ann and item ann-2 the loop skips i=1 and
			// adds only ann-2.
			String item = mm.getNamelessParameter().getValue();
			for (int i = 1; i <= 2; i++) {
				if (item.length() > 0 && !item.equals(owner + "-" + i))
					continue;
				MetaInstance mi = new MetaInstance(mc, null, getEnvironment().getObserver());
				mi.addProperty(mc.getPropertyByName("Name"), owner + "-" + i);
				// The long literal keeps 3000000000 and 6000000000 above the int range, so the
				// tests see how each format prints large sizes.
				mi.addProperty(mc.getPropertyByName("Size"), String.valueOf(3000000000L * i));
				// Item 1 has a newline in its description, so the tests see how tables, delimited
				// lines and other formats render a multi-line value.
				mi.addProperty(mc.getPropertyByName("Description"), i == 1 ? "first\nsecond" : "plain");
				getFormatter().addItem(mi);
			}
		}

		public void triggerConnection() {
			// Only sets the inherited flag, so commands run without any real connection.
			m_connected = true;
		}

		public int validateInstance(MetaMethod mm, String name) {
			// Every name counts as found, so no command here fails instance validation.
			return MPC_OBJECT_FOUND;
		}

		public int validateInstance(MetaMethod mm) {
			return MPC_OBJECT_FOUND;
		}

		public void executeChangeCommand(Hashtable p, MetaClass mc, MetaMethod mm, String c) {
		}

		public Object executePropertyFunction(MetaFunction f, Object[] args, String context) {
			return null;
		}

		public void processCompleted() {
		}
	}

	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private ByteArrayOutputStream err = new ByteArrayOutputStream();
	/**
	 * Captured when the instance is built, before setUp swaps the streams, so tearDown can restore
	 * them.
	 */
	private PrintStream oldOut = System.out, oldErr = System.err, oldFormat = Formatter.outputStream;
	private ItemCli cli;
	private File conf;

	@Before
	public void setUp() throws Exception {
		conf = File.createTempFile("testcli", ".conf");
		conf.delete();
		System.setProperty("confFile", conf.getPath());
		cli = new ItemCli();
		System.setOut(new PrintStream(out, true));
		System.setErr(new PrintStream(err, true));
		// Formatter writes to its own static stream, so it must follow the swapped System.out or
		// tables would bypass the buffer.
		Formatter.outputStream = System.out;
	}

	@After
	public void tearDown() {
		System.setOut(oldOut);
		System.setErr(oldErr);
		Formatter.outputStream = oldFormat;
		conf.delete();
	}

	private String run(String line) {
		out.reset();
		err.reset();
		cli.rc = 0;
		cli.parse(line);
		return out.toString();
	}

	@Test
	public void commandPrintsTable() {
		String table = run("lsitem -owner ann");
		// (?s) lets .* cross newlines, so "second", the second line of ann-1's description, can
		// sit between ann-1 and ann-2.
		assertTrue(table, table.matches("(?s)Name +Size +Description.*ann-1 +3000000000 first.*second.*ann-2 +6000000000 plain.*"));
		assertEquals(0, cli.rc);
	}

	@Test
	public void nameSelectsOneItem() {
		String table = run("lsitem -owner ann ann-2");
		assertTrue(table, table.contains("ann-2") && !table.contains("ann-1"));
	}

	@Test
	public void missingRequiredParameter() {
		run("lsitem ann-1");
		assertTrue(err.toString(), err.toString().startsWith("CMMCI9018E lsitem needs the parameter -owner."));
		assertTrue(err.toString(), err.toString().contains("Usage: lsitem [-fmt"));
		// Each error kind has its own return code in these tests: 4 for a missing required
		// parameter, 3 for an unknown option, 7 for an extra argument and 1 for an unknown
		// command.
		assertEquals(4, cli.rc);
	}

	@Test
	public void unknownFlag() {
		run("lsitem -owner ann -bogus");
		assertTrue(err.toString(), err.toString().startsWith("CMMCI9014E The option -bogus is not known to lsitem."));
		assertEquals(3, cli.rc);
	}

	@Test
	public void extraArgument() {
		run("lsitem -owner ann a b");
		assertTrue(err.toString(), err.toString().startsWith("CMMCI9023E"));
		assertEquals(7, cli.rc);
	}

	@Test
	public void helpShowsPageAndList() {
		assertEquals("lsitem lists the items of an owner.\n", run("help lsitem"));
		String list = run("help");
		assertTrue(list, list.contains("help") && list.contains("lsitem") && list.contains("testcli"));
		assertTrue(run("help -l").contains("lsitem [-fmt default|xml|delim|stanza]"));
	}

	@Test
	public void helpOfUnknownCommand() {
		run("help nothing");
		assertTrue(err.toString(), err.toString().startsWith("CMMCI9013E The command nothing is not known."));
		assertEquals(1, cli.rc);
	}

	@Test
	public void aliasLine() {
		// The first line defines li as an alias, and the second line runs it.
		run("li=lsitem -owner bob");
		assertTrue(run("li").contains("bob-1"));
	}

	@Test
	public void delimitedFormat() {
		String lines = run("lsitem -owner ann -fmt delim -delim ; -hdr off");
		// With the header off and ';' as the delimiter, the newline inside ann-1's description is
		// printed as it is, between the two records.
		assertTrue(lines, lines.startsWith("ann-1;3000000000;first\nsecond\nann-2;6000000000;plain"));
	}

	@Test
	public void shortViewOfClassWithoutKeyShowsPublicProperties() {
		MetaDynaClass mc = new MetaDynaClass("Note", cli);
		MetaDynaProperty text = new MetaDynaProperty("Text", mc);
		text.setDisplayName("Text");
		mc.addProperty(text);
		MetaOutputFormat mof = new MetaOutputFormat();
		OutputSwitcher.setViewMode(mof, OutputSwitcher.VIEW_SHORT);
		Formatter formatter = new Formatter(mof, mc, 0, cli.getEnvironment().getObserver());
		// A short view was asked for, but the class has no key property, so the formatter reports
		// the long view.
		assertEquals(Formatter.VIEW_LONG, formatter.getCurrentView());
	}

	@Test
	public void delimitedHeadersOfClassFormatter() throws Exception {
		MetaDynaClass mc = new MetaDynaClass("Note", cli);
		MetaDynaProperty text = new MetaDynaProperty("Text", mc);
		text.setDisplayName("Text");
		mc.addProperty(text);
		MetaOutputFormat mof = new MetaOutputFormat();
		OutputSwitcher.setOutputMode(mof, MetaOutputFormat.MOF_FMTTYPE_DELIMITED);
		OutputSwitcher.setTableHeaderMode(mof, true);
		Formatter formatter = new Formatter(mof, mc, 0, cli.getEnvironment().getObserver());
		MetaInstance mi = new MetaInstance(mc, null, cli.getEnvironment().getObserver());
		mi.addProperty(text, "hello");
		formatter.addItem(mi);
		// With headers on, the display name is followed by a line of '=' as long as the name: four
		// for Text.
		assertEquals("Text\n====\nhello\n", formatter.toDelimited());
	}

	@Test
	public void xmlFormat() {
		String xml = run("lsitem -owner ann -fmt xml");
		assertTrue(xml, xml.startsWith("<IRETURNVALUE>\n<INSTANCE CLASSNAME=\"Item\"><PROPERTY NAME=\"Name\">"));
		assertTrue(xml, xml.contains("<VALUE TYPE=\"uint64\">6000000000</VALUE>"));
	}

	@Test
	public void stanzaFormat() {
		String stanza = run("lsitem -owner ann ann-2 -fmt stanza");
		assertTrue(stanza, stanza.matches("(?s)\\s*Name +ann-2 *\nSize +6000000000 *\nDescription +plain *\n?"));
	}

	@Test
	public void formatFlagsLastOneCommand() {
		run("lsitem -owner ann -fmt xml");
		// An -fmt flag holds only for its own line; the next plain line prints a table again.
		assertTrue(run("lsitem -owner ann").startsWith("Name"));
	}

	@Test
	public void verbosePrintsMessages() {
		run("lsitem -owner ann -v on");
		assertTrue(err.toString(), err.toString().contains("Loaded the meta data com/ibm/storage/testcli/meta/meta.xml"));
	}

	// cliMain ends the JVM, so these run the program in a new one
	private String fork(String input, int rc, String... args) throws Exception {
		// The child uses the same java binary, class path and confFile as this JVM, so it reads
		// the same program and configuration.
		List<String> cmd = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
				"-DconfFile=" + conf.getPath(), "-cp", System.getProperty("java.class.path"), ItemCli.class.getName()));
		cmd.addAll(Arrays.asList(args));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		p.getOutputStream().write(input.getBytes());
		// Closing stdin gives the child end of input, so an interactive session ends even without
		// an exit line.
		p.getOutputStream().close();
		// All output is read before waitFor, so the child cannot block on a full pipe; stderr is
		// merged into this text.
		String text = new String(p.getInputStream().readAllBytes());
		assertEquals(text, rc, p.waitFor());
		return text;
	}

	@Test
	public void scriptStopsAtFirstError() throws Exception {
		File script = File.createTempFile("testcli", ".script");
		Files.write(script.toPath(), "# items\nlsitem -owner ann\nlsitem\nlsitem -owner zed\n".getBytes());
		// The comment line is skipped and the first lsitem lists ann. The bare lsitem lacks
		// -owner, so the run ends there with code 4 and zed is never listed.
		String text = fork("", 4, "-script", script.getPath());
		script.delete();
		assertTrue(text, text.contains("ann-1") && text.contains("CMMCI9018E") && !text.contains("zed-1"));
	}

	@Test
	public void interactiveExtras() throws Exception {
		// The input ends with exit, so exit code 0 is expected; '!' prints the numbered history
		// and '!2' reruns an entry.
		String text = fork("lsitem -owner ann\nsetoutput\n!\nlsitem -owner ann\n!2\nexit\n", 0);
		assertTrue(text, text.contains("ann-1") && text.contains("Paging") && text.contains("[2] lsitem -owner ann"));
		assertTrue(text, text.contains("[1] setoutput"));
		// the repeat from the history shows what setoutput showed
		String state = text.substring(text.indexOf("Paging"), text.indexOf("\n\n", text.indexOf("Paging")));
		// state runs from "Paging" to the first blank line after it; differing first and last
		// positions prove that block was printed at least twice.
		assertTrue(text, text.indexOf(state) != text.lastIndexOf(state));
	}

	@Test
	public void usageErrorExitCode() throws Exception {
		// An unknown startup option makes the process print usage and exit with 2.
		String text = fork("", 2, "-bogus", "x");
		assertTrue(text, text.startsWith("Usage: usage ["));
	}

	@Test
	public void unclosedQuoteIsUsageError() throws Exception {
		// A quoted first argument is also a usage error, again with exit code 2.
		String text = fork("", 2, "\"lsitem\"", "-owner", "ann");
		assertTrue(text, text.startsWith("Usage: usage ["));
	}
}
