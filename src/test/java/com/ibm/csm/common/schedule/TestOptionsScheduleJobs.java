/*
 * Drives a running StandIn server through a CSMClient session manager and checks what it answers.
 * The tests cover option checks on a FlashCopy session, a scheduled task from creation to removal,
 * renaming a snapshot group, and the site topology built from storage system locations. The
 * server, client and session manager are static and shared by every test: they are set up once
 * before the class and closed after it. Each test works on a session with its own name, and all of
 * them add to the one server model.
 */
package com.ibm.csm.common.schedule;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.command.SnapGroupCommandContext;
import com.ibm.csm.common.iface.SessionMgrInterface;
import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.options.ESSFCOptions;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RenameOptions;
import com.ibm.csm.common.options.SVCFCOptions;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.SessionSnapGroupsInfo;
import com.ibm.csm.common.topology.LSSMappingInfo;
import com.ibm.csm.common.topology.SiteTopologyOverview;

import java.time.DayOfWeek;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.StandIn;

/**
 * Session options, scheduled tasks, snap-group commands and the site topology, through CSMClient
 * against the in-process stand-in server.
 */
public class TestOptionsScheduleJobs {

	private static StandIn server;
	private static CSMClient client;
	private static SessionMgrInterface sm;

	@BeforeClass
	public static void start() throws Exception {
		// Storage systems are added to the model before the client connects. The two DS8000
		// systems get the two locations that siteTopology expects to find joined. The XIV system
		// has no location and backs the snapshot session.
		server = StandIn.start(0, -1, "admin", "secret");
		server.getModel().addStorageSystem("DS8000", "2107.11111").setLocation("New York");
		server.getModel().addStorageSystem("DS8000", "2107.22222").setLocation("Boston");
		server.getModel().addStorageSystem("XIV", "1300001");
		// The client uses the socket port the server reports, which is read back after start
		// rather than fixed here.
		client = new CSMClient("127.0.0.1", server.getSocketPort(), "admin", "secret");
		client.setTimeout(20);
		sm = client.getSessionMgr();
	}

	@AfterClass
	public static void stop() {
		// The client is shut down while the server it talks to is still running, and the server is
		// stopped after it.
		client.shutdown();
		server.stop();
	}

	/**
	 * Builds a copy set with one element per volume id, in the order given; the layout of an id
	 * differs by storage type, as the DS8000 and XIV ids below show.
	 */
	private static CopySet copySet(String... vols) {
		CopySet cs = new CopySet();
		for (String v : vols) {
			cs.addElement(new Element(v));
		}
		return cs;
	}

	@Test
	public void sessionOptions() throws Exception {
		Assert.assertTrue(sm.createSession("opt", "FC", "").isSuccessful());
		// A background copy rate of 120 is accepted together with the description; it becomes the
		// stored value that the end of this test checks.
		Assert.assertTrue(sm.setOptionsAndDescription("opt", "rate 120", new Options[] { new SVCFCOptions(120) }).isSuccessful());

		// 151 is one above the allowed range, so the refusal carries the option's text and the
		// bounds 0 and 150 as its inserts, in that order.
		RMCmdResult range = sm.setOptionsAndDescription("opt", null, new Options[] { new SVCFCOptions(151) });
		Assert.assertEquals(CmdProcessorMsgs.SETOPTIONS_NOT_IN_RANGE, range.getMsgKey());
		Assert.assertEquals(Arrays.asList(SVCFCOptions.BG_COPYRATE_TEXT, "0", "150"), Arrays.asList(range.getInserts()));

		// Full copy and no copy are set together in the first flag set, with an empty second set,
		// and the server must refuse this combination.
		ESSFCOptions both = new ESSFCOptions(new CmdFlags(ESSFCFlashCmdOption.FULL_COPY, ESSFCFlashCmdOption.NO_COPY), new CmdFlags());
		Assert.assertEquals(CmdProcessorMsgs.SETOPTIONS_INVALID_COMBO, sm.setOptions("opt", new Options[] { both }).getMsgKey());

		// Refused options leave the stored ones as they were
		int rate = -1;
		// Scans every stored option and keeps the copy rate of the last SVCFCOptions it finds; if
		// none is stored, -1 remains and the check fails.
		for (Options o : sm.getOptions("opt").getOptions()) {
			if (o instanceof SVCFCOptions) {
				rate = ((SVCFCOptions) o).getBackgroundCopyRate();
			}
		}
		Assert.assertEquals(120, rate);
	}

	@Test
	public void scheduledTask() throws Exception {
		Assert.assertTrue(sm.createSession("task", "FC", "").isSuccessful());
		// Both volumes are on the same DS8000 system; this copy set gives the Flash command, which
		// the task runs later, something to act on.
		Assert.assertTrue(sm.createCopyset("task", new CopySet[] { copySet("DS8000:2107.11111:VOL:4000", "DS8000:2107.11111:VOL:4100") })
				.isSuccessful());
		// The task's action is the Flash command on the session named task.
		CommandScheduledActionOption flash = new CommandScheduledActionOption("task");
		flash.setCommand("Flash");

		// 3600000 ms is one hour.
		ScheduledTaskInfo created = sm.createTask("nightly", "hourly flash", new IntervalTaskSchedule(3600000L), true, 0, 0, 0, flash);
		Assert.assertTrue(created.isSuccessful());
		int id = created.getId();
		// Schedules compare by value, so a newly built IntervalTaskSchedule with the same interval
		// matches the stored one.
		Assert.assertEquals(new IntervalTaskSchedule(3600000L), sm.getTask(id).getSchedule());
		// A lookup by session name finds exactly this one task.
		Assert.assertEquals(1, sm.getTask("task").size());

		WeeklyTaskSchedule weekly = new WeeklyTaskSchedule(Arrays.asList(DayOfWeek.MONDAY, DayOfWeek.THURSDAY), LocalTime.of(2, 30));
		// The modify keeps the name and the action and replaces the hourly interval with a weekly
		// schedule on Monday and Thursday at 02:30.
		Assert.assertTrue(sm.modifyTask(id, "nightly", "weekly flash", weekly, true, 0, 0, flash).isSuccessful());
		Assert.assertEquals(weekly, sm.getTask(id).getSchedule());
		// The same from date is used for the start call and for the expected value, so the next
		// run the schedule computes itself must equal what the server reports.
		Date from = new Date();
		ScheduledTaskInfo started = sm.startTask(id, from);
		Assert.assertTrue(started.isEnabled());
		Assert.assertEquals(weekly.getNextDate(from, 0), started.getNextRun());

		// Running the task at once records a last-run time and, through its Flash action, moves
		// the session to Target Available.
		ScheduledTaskInfo ran = sm.runTaskNow(id, true);
		Assert.assertTrue(ran.isSuccessful());
		Assert.assertNotNull(ran.getLastRan());
		Assert.assertEquals("Target Available", sm.getSessionInfo("task").getState());

		// After removal the id is gone from the task list, and a lookup by id answers with a
		// not-found message key instead of throwing.
		Assert.assertTrue(sm.removeTask(id).isSuccessful());
		Assert.assertTrue(sm.getTasks().stream().noneMatch(t -> t.getId() == id));
		Assert.assertEquals(CmdProcessorMsgs.SCHEDULED_TASK_NOT_FOUND, sm.getTask(id).getMsgKey());
	}

	@Test
	public void snapGroupCommand() throws Exception {
		Assert.assertTrue(sm.createSession("snap", "Snapshot", "").isSuccessful());
		Assert.assertTrue(sm.createCopyset("snap", new CopySet[] { copySet("XIV:VOL:1300001:1") }).isSuccessful());
		// Creating a snapshot gives the session a snapshot group; its name is read from the
		// session info, cast to the snapshot-groups form.
		Assert.assertTrue(sm.runCommand("snap", "Create Snapshot").isSuccessful());
		String group = ((SessionSnapGroupsInfo) sm.getSessionInfo("snap")).getSnapGroups().iterator().next().getName();

		// The same rename context is checked and then run. The run still succeeds after the check,
		// so the check leaves the group in place.
		SnapGroupCommandContext rename = new SnapGroupCommandContext("snap", "Rename", group, new RenameOptions("renamed"));
		Assert.assertTrue(sm.checkSnapGroupCommand(rename).isSuccessful());
		Assert.assertEquals(CmdProcessorMsgs.SNAP_CMD_SNAPSHOT_GROUP_NOT_FOUND,
				sm.checkSnapGroupCommand(new SnapGroupCommandContext("snap", "Rename", "nosuch", new RenameOptions("x"))).getMsgKey());
		Assert.assertTrue(sm.runSnapGroupCommand(rename).isSuccessful());
		// After the run the snapshot is found under its new name and no longer under the old one.
		Assert.assertTrue(sm.getSnapshotInfo("snap", "renamed").isSuccessful());
		Assert.assertFalse(sm.getSnapshotInfo("snap", group).isSuccessful());
	}

	@Test
	public void siteTopology() throws Exception {
		// The MM session is put straight into the server model instead of going through
		// createSession. It then gets a copy set that pairs one volume on each of the two located
		// DS8000 systems.
		server.getModel().seedSession("topo", "MM", "");
		Assert.assertTrue(sm.createCopyset("topo", new CopySet[] { copySet("DS8000:2107.11111:VOL:4201", "DS8000:2107.22222:VOL:4301") })
				.isSuccessful());

		SiteTopologyOverview overview = client.getTopologyMgr().getSiteTopologyOverview();
		Assert.assertTrue(overview.isSuccessful());
		// One row joins the session's two sites
		Assert.assertTrue(overview.getListOfSiteTopologies().stream().anyMatch(t -> t.getSiteBoxes().values().stream()
				.map(b -> b.getBoxLocation()).collect(Collectors.toSet()).equals(new HashSet<>(Arrays.asList("New York", "Boston")))));

		// The mapping has a direction. From volumes 4201 and 4301 the source and target LSS are
		// the serial plus the first two digits of the volume number, 42 and 43. Asking from the
		// other site gives an empty list.
		List<LSSMappingInfo> lss = client.getTopologyMgr().getSiteLSSMappings("New York", "Boston");
		Assert.assertEquals(1, lss.size());
		Assert.assertEquals("2107.11111:42", lss.get(0).getSourceLSS());
		Assert.assertEquals("2107.22222:43", lss.get(0).getTargetLSS());
		Assert.assertTrue(client.getTopologyMgr().getSiteLSSMappings("Boston", "New York").isEmpty());
	}
}
