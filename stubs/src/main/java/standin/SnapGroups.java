/*
 * Stand-in: not the replication server. The snap groups of a Snapshot session and the snap-group
 * commands that act on them.
 */
package standin;

import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.command.DeleteSnapGroupCommand;
import com.ibm.csm.common.command.DisbandSnapGroupCommand;
import com.ibm.csm.common.command.DuplicateSnapGroupCommand;
import com.ibm.csm.common.command.LockSnapGroupCommand;
import com.ibm.csm.common.command.OverwriteSnapGroupCommand;
import com.ibm.csm.common.command.RenameSnapGroupCommand;
import com.ibm.csm.common.command.RestoreSnapGroupCommand;
import com.ibm.csm.common.command.SetDeletionPrioritySnapGroupCommand;
import com.ibm.csm.common.command.SnapGroupCommand;
import com.ibm.csm.common.command.SnapGroupCommandContext;
import com.ibm.csm.common.command.UnlockSnapGroupCommand;
import com.ibm.csm.common.hw.base.xiv.XIVConsistencyGroup;
import com.ibm.csm.common.hw.base.xiv.XIVDeletionPriority;
import com.ibm.csm.common.hw.base.xiv.XIVSnapGroup;
import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.options.ChangePriorityOptions;
import com.ibm.csm.common.options.CreateSnapShotOptions;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RenameOptions;
import com.ibm.csm.common.policy.rules.SnapshotRules;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.AvailableCmds;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.csm.common.results.query.SessionSite;
import com.ibm.csm.common.results.query.SessionSnapGroupsInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each successful Create Snapshot of the session adds a group; the group's available commands
 * follow its lock state.
 */
final class SnapGroups {

	private final List<XIVSnapGroup> groups = new CopyOnWriteArrayList<>();
	private int made;

	static boolean isSnapshot(Session s) {
		return s.getRules() instanceof SnapshotRules;
	}

	private XIVSnapGroup add(Session s, String name, XIVDeletionPriority priority, boolean locked) {
		made++;
		CopySet[] sets = s.getCopySets();
		String[] id = sets.length == 0 ? new String[0] : sets[0].getElements().get(0).getElementID().split(":");
		XIVSnapGroup g = new XIVSnapGroup(name != null && !name.isEmpty() ? name : s.getName() + ".snap_group_" + made,
				new XIVConsistencyGroup(id.length > 2 ? id[2] : "", s.getName()), new Date(), priority, locked, false);
		g.setVolumeCount(sets.length);
		commands(g);
		groups.add(g);
		return g;
	}

	private static void commands(XIVSnapGroup g) {
		g.setAvailableCommands(Arrays.asList(new DeleteSnapGroupCommand(), new DisbandSnapGroupCommand(), new DuplicateSnapGroupCommand(),
				g.isLocked() ? new UnlockSnapGroupCommand() : new LockSnapGroupCommand(), new OverwriteSnapGroupCommand(),
				new RenameSnapGroupCommand(), new RestoreSnapGroupCommand(new ArrayList<XIVSnapGroup>()), new SetDeletionPrioritySnapGroupCommand()));
	}

	/** The group of a successful Create Snapshot, named and prioritised by its options when given. */
	synchronized void created(Session s, Options options) {
		CreateSnapShotOptions o = options instanceof CreateSnapShotOptions ? (CreateSnapShotOptions) options : new CreateSnapShotOptions();
		add(s, o.getNewName(), o.getDeletionPriority() == null ? XIVDeletionPriority.PRIORITY_ONE : o.getDeletionPriority(), false);
	}

	synchronized XIVSnapGroup get(String name) {
		for (XIVSnapGroup g : groups) {
			if (g.getName().equals(name)) {
				return g;
			}
		}
		return null;
	}

	/** null when the command may run on the named groups, else the error result. */
	synchronized RMCmdResult check(Session s, SnapGroupCommandContext c) {
		if (!isSnapshot(s)) {
			return new RMCmdResult(CmdProcessorMsgs.SNAP_CMD_INVALID_SESSION_TYPE, new String[] { s.getName() });
		}
		for (String name : c.getSnapGroupNames()) {
			XIVSnapGroup g = get(name);
			if (g == null) {
				return new RMCmdResult(CmdProcessorMsgs.SNAP_CMD_SNAPSHOT_GROUP_NOT_FOUND, new String[] { name, s.getName() });
			}
			SnapGroupCommand cmd = g.getAvailableCommands().stream().filter(x -> x.getName().equals(c.getCommand())).findFirst().orElse(null);
			if (cmd == null) {
				return new RMCmdResult(CmdProcessorMsgs.SNAP_CMD_UNKNOWN_COMMAND, new String[] { c.getCommand(), name });
			}
			if (!cmd.isMultiSelect() && c.getSnapGroupNames().size() > 1) {
				return new RMCmdResult(CmdProcessorMsgs.SNAP_CMD_ONLY_ONE_GROUP_AT_A_TIME, new String[] { c.getCommand() });
			}
		}
		return null;
	}

	/** Runs the command on each named group. */
	RMCmdResult run(Session s, SnapGroupCommandContext c) {
		synchronized (this) {
			RMCmdResult err = check(s, c);
			if (err != null) {
				return err;
			}
			for (String name : c.getSnapGroupNames()) {
				XIVSnapGroup g = get(name);
				switch (c.getCommand()) {
				case SnapshotRules.SNAPGROUP_COMMAND_RENAME:
					g.setName(((RenameOptions) c.getOptions()).getNewName());
					break;
				case SnapshotRules.SNAPGROUP_COMMAND_DELETE:
				case SnapshotRules.SNAPGROUP_COMMAND_DISBAND:
					groups.remove(g);
					break;
				case SnapshotRules.SNAPGROUP_COMMAND_DUPLICATE:
					add(s, null, g.getDeletionPriority(), false);
					break;
				case SnapshotRules.SNAPGROUP_COMMAND_OVERWRITE:
					groups.remove(g);
					add(s, g.getName(), g.getDeletionPriority(), g.isLocked());
					break;
				case SnapshotRules.SNAPGROUP_COMMAND_LOCK:
				case SnapshotRules.SNAPGROUP_COMMAND_UNLOCK:
					g.setLocked(c.getCommand().equals(SnapshotRules.SNAPGROUP_COMMAND_LOCK));
					commands(g);
					break;
				case SnapshotRules.SNAPGROUP_COMMAND_SET_PRIORITY:
					g.setDeletionPriority(((ChangePriorityOptions) c.getOptions()).getDeletionPriority());
					break;
				default: // Restore writes the group back to its volumes: the groups stay as they are
				}
			}
		}
		s.changed();
		String cmd = c.getCommand();
		return new RMCmdResult(cmd.equals(SnapshotRules.SNAPGROUP_COMMAND_RENAME) ? CmdProcessorMsgs.SNAP_RENAME_FINISHED
				: cmd.equals(SnapshotRules.SNAPGROUP_COMMAND_SET_PRIORITY) ? CmdProcessorMsgs.SNAP_SET_PRIORITY_FINISHED
						: cmd.equals(SnapshotRules.SNAPGROUP_COMMAND_RESTORE) ? CmdProcessorMsgs.SNAP_RESTORE_FINISHED : CmdProcessorMsgs.SNAP_CMD_FINISHED,
				new String[] { cmd, c.getSnapGroupNamesString(), s.getName() });
	}

	/** The session info of a Snapshot session, with its snap groups (called under the session's lock). */
	SessionSnapGroupsInfo info(Session s, String stateDescription, SessionSite[] sites, AvailableCmds cmds) {
		SessionSnapGroupsInfo i = new SessionSnapGroupsInfo(s.getName(), s.getRules(), s.getState(), SessionOverview.NORMAL_STATUS,
				stateDescription, false, false, false, 0, new String[0], s.getProductionRole(), 0, "", s.getState(), SessionOverview.NORMAL_STATUS,
				stateDescription, false, false, false, 0, new String[0], 0, "", new String[0], sites, s.getProductionRoleWithMode(),
				s.isTransitioning(), cmds, null, null, null);
		i.setSnapGroups(groups);
		return i;
	}
}
