/*
 * Round-trips copy sets through CSV against a StandIn server. A fresh server with one DS8000 box
 * is started for each test. CSVCopySetImporter parses and validates rows against a session's
 * roles, and createCopyset applies the matches it returns. CSVCopySetExporter writes a session's
 * copy sets back out, and that text is imported into a second session and then used in remove mode
 * to destroy them.
 */
package com.ibm.csm.common.csv;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.query.CopySetMatches;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import standin.StandIn;

/**
 * Copy sets exported from a session of the stand-in server re-import into a new session of the
 * same type, and the same file removes them again.
 */
public class TestCSVCopySetRoundTrip {

	private static final String TYPE = "FC";
	private static final String BOX = "DS8000:2107.75ABC01:VOL:";

	private StandIn standIn;
	private CSMClient client;

	@Before
	public void setUp() throws Exception {
		// Started per test in @Before, so sessions made by one test do not exist in the other.
		standIn = StandIn.start(0, -1, "csvadmin", "csvpw");
		standIn.getModel().addStorageSystem("DS8000", "2107.75ABC01");
		client = new CSMClient("127.0.0.1", standIn.getSocketPort(), "csvadmin", "csvpw");
	}

	@After
	public void tearDown() {
		// client stays null if its constructor threw; the server is stopped either way.
		if (client != null)
			client.shutdown();
		standIn.stop();
	}

	/**
	 * add selects between the import and remove parsers; both validate against the named session.
	 */
	private CopySetMatches importCSV(String session, byte[] csv, boolean add) throws Exception {
		CSVCopySetImporter importer = new CSVCopySetImporter(client, session, new ByteArrayInputStream(csv));
		return add ? importer.parseAndValidateCopySetsFromCSV() : importer.parseAndValidateRemoveCopySetsFromCSV();
	}

	/**
	 * Sorted so two sessions can be compared regardless of the order the server returns them in.
	 */
	private String[] ids(String session) throws Exception {
		CopySet[] sets = client.getSessionMgr().getAllCopysetsMinimal(session).getCopysets();
		String[] ids = new String[sets.length];
		for (int i = 0; i < sets.length; i++)
			ids[i] = sets[i].getCopySetID();
		Arrays.sort(ids);
		return ids;
	}

	@Test
	public void testExportReimportRemove() throws Exception {
		SessionMgrInterface sm = client.getSessionMgr();
		Assert.assertTrue(sm.createSession("src", TYPE, "").isSuccessful());
		Assert.assertTrue(sm.createSession("dst", TYPE, "").isSuccessful());

		// roles in another order and case than the session's, ';' as separator
		String csv = "# copy sets\nt1;H1\n" + BOX + "4100;" + BOX + "4000\n" + BOX + "4101;" + BOX + "4001\n";
		// Header "t1;H1" gives the first column role T1, so each row's second volume is the H1
		// volume, and both rows are counted valid.
		CopySetMatches matches = importCSV("src", csv.getBytes(StandardCharsets.UTF_8), true);
		Assert.assertEquals(matches.getMsgKey(), 2, matches.getValidCount());
		Assert.assertTrue(sm.createCopyset("src", matches.getCopySets()).isSuccessful());

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Exported with "\n" as line separator and Locale.US, so the text checks below match.
		CmdResult exported = CSVCopySetExporter.exportCSVToStream(client, "src", out, "\n", Locale.US);
		Assert.assertEquals("IWNR1301I", exported.getMsgKey());
		String text = out.toString("UTF-8");
		// Export writes "#" plus the session name, then rows in H1,T1 order with commas: 4000 then
		// 4100.
		Assert.assertTrue(text, text.startsWith("#src\n") && text.contains(BOX + "4000," + BOX + "4100\n"));

		matches = importCSV("dst", out.toByteArray(), true);
		Assert.assertEquals("IWNE9408I", matches.getMsgKey());
		Assert.assertTrue(sm.createCopyset("dst", matches.getCopySets()).isSuccessful());
		// Copy set IDs are the H1 volumes, 4000 and 4001, so the reordered import produced the
		// same sets as src.
		Assert.assertArrayEquals(new String[] { BOX + "4000", BOX + "4001" }, ids("dst"));
		Assert.assertArrayEquals(ids("src"), ids("dst"));

		// the same file again: every copy set is already in the session
		Assert.assertEquals("IWNE9425E", importCSV("dst", out.toByteArray(), true).getMsgKey());

		// In remove mode the same file matches both existing copy sets, and their IDs feed
		// destroyCopyset.
		matches = importCSV("dst", out.toByteArray(), false);
		Assert.assertEquals("IWNE9408I", matches.getMsgKey());
		Assert.assertEquals(2, matches.getValidCount());
		String[] remove = new String[2];
		for (int i = 0; i < 2; i++)
			remove[i] = matches.getCopySets()[i].getCopySetID();
		Assert.assertTrue(sm.destroyCopyset("dst", remove, false).isSuccessful());
		Assert.assertEquals(0, ids("dst").length);
	}

	@Test
	public void testRowShorterThanHeaderIsWarned() throws Exception {
		Assert.assertTrue(client.getSessionMgr().createSession("src", TYPE, "").isSuccessful());

		// an extra column before the roles; the second row stops before the last role column
		String csv = "note,H1,T1\nx," + BOX + "4000," + BOX + "4100\n" + BOX + "4001," + BOX + "4101\n";
		CopySetMatches matches = importCSV("src", csv.getBytes(StandardCharsets.UTF_8), true);
		Assert.assertEquals(1, matches.getValidCount());
		Assert.assertEquals("IWNE9451W", matches.getOtherMessages()[0].getMsgKey());
	}
}
