/*
 * Stand-in: not the replication server. Answers SessionMgrInterface from the in-memory model.
 */
package standin;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.Pair;
import com.ibm.csm.common.command.SnapGroupCommandContext;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.events.LogEvent;
import com.ibm.csm.common.events.LogEventBundle;
import com.ibm.csm.common.hw.base.Capacity;
import com.ibm.csm.common.hw.base.CapacityType;
import com.ibm.csm.common.hw.base.VolumeBuildException;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.hw.base.svc.SVCUtils;
import com.ibm.csm.common.hw.base.xiv.XIVSnapGroup;
import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.license.LicenseCheckResult;
import com.ibm.csm.common.license.LicenseResult;
import com.ibm.csm.common.msgs.SecurityMessages;
import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.flags.NoUserDefinedCGName;
import com.ibm.csm.common.policy.flags.UserDefinedAlphaNumCGName;
import com.ibm.csm.common.policy.flags.UserDefinedCGNameValidator;
import com.ibm.csm.common.policy.flags.UserDefinedHexCGName;
import com.ibm.csm.common.policy.rules.SnapshotRules;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.CheckCompatibilityResult;
import com.ibm.csm.common.results.CmdPrompt;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.FileDataCmdResult;
import com.ibm.csm.common.results.FileListResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.AvailableCmds;
import com.ibm.csm.common.results.query.CopyRulesResult;
import com.ibm.csm.common.results.query.CopysetInfo;
import com.ibm.csm.common.results.query.DeviceInfo;
import com.ibm.csm.common.results.query.GetHeartbeatResult;
import com.ibm.csm.common.results.query.OptionsInfo;
import com.ibm.csm.common.results.query.PairInfo;
import com.ibm.csm.common.results.query.SessionAssociation;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.csm.common.results.query.SessionList;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.csm.common.results.query.SessionVolumeMap;
import com.ibm.csm.common.results.query.SessionVolumeMapResult;
import com.ibm.csm.common.results.query.SequenceInfo;
import com.ibm.csm.common.results.query.SnapshotInfo;
import com.ibm.csm.common.results.query.SystemRole;
import com.ibm.csm.common.results.query.SystemRoleInfo;
import com.ibm.csm.common.results.query.VolumeRelationshipCharacteristics;
import com.ibm.csm.common.results.query.VolumeRelationshipSummary;
import com.ibm.csm.common.results.query.VolumeSessionMapping;
import com.ibm.csm.common.schedule.ScheduledActionOption;
import com.ibm.csm.common.schedule.ScheduledTaskInfo;
import com.ibm.csm.common.schedule.TaskSchedule;
import com.ibm.replication.rest.transforms.TCopyRules;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiPredicate;

/**
 * The session manager: lifecycle, copy sets, commands and queries. Methods have the
 * signatures of SessionMgrInterface; the socket dispatch calls them by name and types.
 */
public class SessionMgr {

	/** The session type short names the stand-in offers (those TCopyRules knows). */
	static final String[] TYPES = { "FC", "Snapshot", "MMBasic", "MM", "MMPracticeOneSite", "MMPracticeOneSiteSVC", "MMXIV", "MMCVSVC",
			"GMBasic", "GMBasicSVC", "GM", "GMSVC", "GMXIV", "GMPracticeOneSiteSVC", "GMPracticeOneSite", "GMPracticeTwoSite", "GMCVSVC",
			"MGM", "MGMPracticeOneSite", "MT_MM_GM", "MT_MM_GMPractice", "MT_MM_GM_Site3GM", "MMHyperswap", "MT_MM_MM" };

	private final Model model;

	public SessionMgr(Model model) {
		this.model = model;
	}

	private static RMCmdResult result(String key, String... inserts) {
		return new RMCmdResult(key, inserts);
	}

	/** Refused unless the type is free: no licence is installed, and none can be. */
	public RMCmdResult createSession(String session, String type, String description) {
		if (session == null || session.isEmpty()) {
			return result(CmdProcessorMsgs.CREATE_SESSION_FAILED_NULL_SESSIONNAME, session);
		}
		CopyRules rules = Model.rulesFor(type);
		if (rules == null) {
			return result(CmdProcessorMsgs.CREATE_SESSION_FAILED_RULES_NOT_SUPPORTED, type);
		}
		if (!FeatureLicense.FEATURE_FREE.equals(rules.getRequiredFeatureLicense())) {
			return result(CmdProcessorMsgs.EXPORT_LICENSE_NO_LICENSES, type, String.valueOf(rules.getRequiredFeatureLicense()));
		}
		Session s = new Session(model, session, rules, description);
		if (!model.putSession(s)) {
			return result(CmdProcessorMsgs.SESSION_CREATION_ERROR_DUPLICATE_ENTRY, session);
		}
		s.changed();
		return result(CmdProcessorMsgs.CREATESESSION_CMD_SUCCESSFUL, session);
	}

	public RMCmdResult destroySession(String session) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.DESTROYSESSION_SESSION_NOT_FOUND, session);
		}
		if (!CopyRules.DEFINED_STATE.equals(s.getState())) {
			return result(CmdProcessorMsgs.DESTROYSESSION_FAILED_SESSION_NOT_IN_DEFINED_STATE, session);
		}
		model.removeSession(session);
		model.publish(new com.ibm.csm.common.communication.SessionOverviewEvent(s.overview(), true));
		return result(CmdProcessorMsgs.DESTROYSESSION_CMD_SUCCESSFUL, session);
	}

	public RMCmdResult modifyDescription(String session, String description) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.MODIFYDESCRIPTION_CMD_FAILED_SESSION_NOT_FOUND, session);
		}
		s.setDescription(description);
		s.changed();
		return result(CmdProcessorMsgs.MODIFYDESCRIPTION_CMD_SUCCESSFUL, session);
	}

	public RMCmdResult changeSessionName(String oldName, String newName) {
		Session s = model.getSession(oldName);
		if (s == null) {
			return result(CmdProcessorMsgs.RENAME_SESSION_NOT_FOUND, oldName);
		}
		if (newName == null || newName.isEmpty()) {
			return result(CmdProcessorMsgs.RENAME_SESSION_FAILED_NULL_SESSIONNAME);
		}
		synchronized (model) {
			if (model.getSession(newName) != null) {
				return result(CmdProcessorMsgs.RENAME_SESSION_ERROR_DUPLICATE_ENTRY, newName);
			}
			model.removeSession(oldName);
			s.setName(newName);
			model.putSession(s);
		}
		s.changed();
		return result(CmdProcessorMsgs.RENAME_SESSION_CMD_SUCCESSFUL, oldName, newName);
	}

	public RMCmdResult setOptions(String session, Options[] options) {
		return setOptionsAndDescription(session, null, options);
	}

	/** Each option is validated, then with the stored ones; any failure refuses the whole call. */
	public RMCmdResult setOptionsAndDescription(String session, String description, Options[] options) {
		if (session == null) {
			return result(CmdProcessorMsgs.SETOPTIONS_FAILED_NULL_SESSION);
		}
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.SETOPTIONS_CMD_FAILED_SESSION_NOT_FOUND, session);
		}
		synchronized (s) {
			if (options != null) {
				RMCmdResult err = SessionOptions.check(s.getOptions(), options);
				if (err != null) {
					return err;
				}
				s.setOptions(SessionOptions.merge(s.getOptions(), options));
			}
			if (description != null) {
				s.setDescription(description);
			}
		}
		s.changed();
		return result(CmdProcessorMsgs.SETOPTIONS_CMD_SUCCESSFUL, session);
	}

	public OptionsInfo getOptions(String session) {
		Session s = model.getSession(session);
		if (s == null) {
			return new OptionsInfo(CmdProcessorMsgs.GET_OPTIONS_FAILED_SESSION_NOT_FOUND, new String[] { session });
		}
		OptionsInfo r = new OptionsInfo(CmdProcessorMsgs.GETOPTIONS_CMD_SUCCESSFUL, new String[] { session });
		r.setOptions(s.getOptions());
		return r;
	}

	public SessionList getSessionOverviews() {
		List<SessionOverview> l = new ArrayList<>();
		for (Session s : model.getSessions()) {
			l.add(s.overview());
		}
		SessionList list = new SessionList(l.isEmpty() ? CmdProcessorMsgs.GET_SESS_OVERVIEWS_NO_SESSIONS : CmdProcessorMsgs.GET_SESS_OVERVIEWS_SUCCESSFUL,
				new String[0]);
		list.setOverviews(l.toArray(new SessionOverview[0]));
		return list;
	}

	/** The sessions with a copy set on this storage system (its unique id); active ones only: not in Defined state. */
	public SessionList getSessionsByStorageSystem(String systemName, boolean activeSessionsOnly) {
		List<SessionOverview> l = new ArrayList<>();
		for (Session s : model.getSessions()) {
			if (uses(s, systemName, false) && !(activeSessionsOnly && CopyRules.DEFINED_STATE.equals(s.getState()))) {
				l.add(s.overview());
			}
		}
		SessionList list = new SessionList(l.isEmpty() ? CmdProcessorMsgs.GET_SESS_OVERVIEWS_NO_SESSIONS : CmdProcessorMsgs.GET_SESS_OVERVIEWS_SUCCESSFUL,
				new String[0]);
		list.setOverviews(l.toArray(new SessionOverview[0]));
		return list;
	}

	public boolean isStorageSystemInUse(com.ibm.replication.hw.StorageSystem system) {
		for (Session s : model.getSessions()) {
			if (uses(s, system.getUniqueIdentifier(), false)) {
				return true;
			}
		}
		return false;
	}

	public boolean isVolumeInUse(com.ibm.replication.hw.Volume volume) {
		for (Session s : model.getSessions()) {
			if (uses(s, volume.getIdentifier(), true)) {
				return true;
			}
		}
		return false;
	}

	/** Whether a copy set of the session holds this volume, or a volume of this storage system. */
	private boolean uses(Session s, String id, boolean volume) {
		for (CopySet c : s.getCopySets()) {
			for (com.ibm.csm.common.Element e : c.getElements()) {
				DeviceBox b = volume ? null : model.findVolume(e.getElementID());
				if (volume ? e.getElementID().equalsIgnoreCase(id) : b != null && b.getBoxId().equalsIgnoreCase(id)) {
					return true;
				}
			}
		}
		return false;
	}

	public SessionInfo getSessionInfo(String session) {
		Session s = model.getSession(session);
		if (s == null) {
			return new SessionInfo(CmdProcessorMsgs.GET_SESS_INFO_FAILED_SESSION_NOT_FOUND, new String[] { session }, new Date());
		}
		return s.info();
	}

	public RMCmdResult createCopyset(String session, CopySet[] copysets) {
		return createCopyset(session, copysets, null);
	}

	public RMCmdResult createCopyset(String session, CopySet[] copysets, CommandStatusListener listener) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.CREATECOPYSET_SESSION_DOES_NOT_EXIST, session);
		}
		return s.addCopySets(copysets, listener);
	}

	public RMCmdResult destroyCopyset(String session, String[] copysets, boolean releaseReserved) {
		return destroyCopyset(session, copysets, releaseReserved, null);
	}

	public RMCmdResult destroyCopyset(String session, String[] copysets, boolean releaseReserved, CommandStatusListener listener) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.DESTROYCOPYSET_SESSION_DOESNT_EXIST, session);
		}
		return s.removeCopySets(copysets, listener);
	}

	public RMCmdResult destroyCopyset(String session, String[] copysets, boolean retainTargets, boolean releaseReserved,
			CommandStatusListener listener) {
		return destroyCopyset(session, copysets, releaseReserved, listener);
	}

	public CopysetInfo getAllCopysets(String session) {
		Session s = model.getSession(session);
		if (s == null) {
			return new CopysetInfo(CmdProcessorMsgs.GET_ALL_COPYSETS_FAILED_SESSION_NOT_FOUND, new String[] { session }, new Date());
		}
		return new CopysetInfo(CmdProcessorMsgs.GET_ALL_COPYSETS_SUCCESSFUL, new String[] { session }, new Date(), s.getCopySets());
	}

	public CopysetInfo getAllCopysetsMinimal(String session) {
		return getAllCopysets(session);
	}

	public CopysetInfo getCopyset(String session, String copysetId) {
		Session s = model.getSession(session);
		CopySet cs = s == null || copysetId == null ? null : s.getCopySet(copysetId.toUpperCase());
		if (cs == null) {
			return new CopysetInfo(CmdProcessorMsgs.GET_ALL_COPYSETS_FAILED_COPYSETS_NOT_FOUND, new String[] { session, copysetId }, new Date());
		}
		return new CopysetInfo(CmdProcessorMsgs.GET_ALL_COPYSETS_SUCCESSFUL, new String[] { session }, new Date(), new CopySet[] { cs });
	}

	/** Pairs of the role pair (sequence) named by id, e.g. "H1-T1". */
	public PairInfo getPairInfo(String session, String id) {
		Session s = model.getSession(session);
		if (s == null) {
			return new PairInfo(CmdProcessorMsgs.GET_PAIRINFO_BY_SEQ_FAILED_SESSION_NOT_FOUND, new String[] { session }, new Date());
		}
		Pair[] pairs = s.pairs(id);
		if (pairs == null) {
			return new PairInfo(CmdProcessorMsgs.GET_PAIRINFO_FAILED_SEQ_DOESNT_EXIST, new String[] { id, session }, new Date());
		}
		return new PairInfo(CmdProcessorMsgs.GET_PAIRINFO_SUCCESSFUL, new String[] { session, id }, new Date(), pairs);
	}

	/** Pairs of every role pair that the copy sets with these ids (comma separated) take part in. */
	public PairInfo getPairInfoByCopyset(String session, String copySetIds) {
		Session s = model.getSession(session);
		if (s == null) {
			return new PairInfo(CmdProcessorMsgs.GET_PAIRINFO_BY_COPYSET_FAILED_SESSION_NOT_FOUND, new String[] { session }, new Date());
		}
		List<Pair> l = new ArrayList<>();
		for (String id : copySetIds.split(",")) {
			if (s.getCopySet(id.trim().toUpperCase()) == null) {
				return new PairInfo(CmdProcessorMsgs.GET_PAIRINFO_BY_COPYSET_FAILED_COPYSET_NOT_FOUND, new String[] { id, session }, new Date());
			}
			for (String seq : s.getRules().getSequences().keySet()) {
				for (Pair p : s.pairs(seq)) {
					if (p.getCopyset().equalsIgnoreCase(id.trim())) {
						l.add(p);
					}
				}
			}
		}
		return new PairInfo(CmdProcessorMsgs.GET_PAIRINFO_BY_COPYSET_SUCCESSFUL, new String[] { session }, new Date(), l.toArray(new Pair[0]));
	}

	public SequenceInfo getSequenceInfo(String session, String sequence) {
		Session s = model.getSession(session);
		SequenceInfo r = s == null || s.getRules().getSequence(sequence) == null ? new SequenceInfo(sequence, session) : s.sequenceInfo(sequence);
		r.setMsgKey(s == null ? CmdProcessorMsgs.GET_SEQ_INFO_FAILED_SESSION_NOT_FOUND
				: s.getRules().getSequence(sequence) == null ? CmdProcessorMsgs.GET_SEQ_INFO_FAILED : CmdProcessorMsgs.GET_SEQ_INFO_SUCCESSFUL);
		r.setInserts(new String[] { session, sequence });
		return r;
	}

	public AvailableCmds getAvailableCommands(String session) {
		Session s = model.getSession(session);
		if (s == null) {
			return new AvailableCmds(CmdProcessorMsgs.GET_AVAIL_CMDS_FAILED_SESSION_NOT_FOUND, new String[] { session }, new Date());
		}
		return s.availableCmds();
	}

	/**
	 * The prompts a user confirms before running the command: one when the session's current
	 * state offers it (and the command has a prompt), none otherwise. Running decides the rest.
	 */
	public CheckCmdResult checkCommand(String session, String command) {
		if (session == null || command == null) {
			return new CheckCmdResult(session == null ? CmdProcessorMsgs.CHECKCOMMAND_FAILED_NULL_SESSION : CmdProcessorMsgs.CHECKCOMMAND_FAILED_NULL_CMD,
					new String[0]);
		}
		Session s = model.getSession(session);
		if (s == null) {
			return new CheckCmdResult(CmdProcessorMsgs.CHECKCOMMAND_SESSION_DOES_NOT_EXIST, new String[] { session });
		}
		CheckCmdResult r = new CheckCmdResult(CmdProcessorMsgs.CHECKCMD_SUCCESSFUL, new String[] { command });
		String prompt = s.offers(command) ? prompt(command, s.getRules().getRoles().length > 2) : null;
		r.setCmdPrompts(prompt == null ? new CmdPrompt[0] : new CmdPrompt[] { new CmdPrompt(prompt, new String[] { command, session }, new Date(), CmdPrompt.YES_NO) });
		r.setSessionInfo(s.info());
		return r;
	}

	/** The confirmation prompt of a command, by the kind its name starts with; null when none. */
	private static String prompt(String command, boolean threeSite) {
		String[][] kinds = { { "StartGC", CmdProcessorMsgs.CMD_PROMPT_START_GLOBAL_COPY, CmdProcessorMsgs.CMD_PROMPT_START_GLOBAL_COPY_THREE_SITE },
				{ "Start", CmdProcessorMsgs.CMD_PROMPT_START_TWO_SITE, CmdProcessorMsgs.CMD_PROMPT_START_THREE_SITE },
				{ "Suspend", CmdProcessorMsgs.CMD_PROMPT_MM_SUSPEND_TWO_SITE_REC, CmdProcessorMsgs.CMD_PROMPT_MM_SUSPEND_THREE_SITE_REC },
				{ "Stop", CmdProcessorMsgs.CMD_PROMPT_STOP_TWO_SITE, CmdProcessorMsgs.CMD_PROMPT_STOP_THREE_SITE },
				{ "Terminate", CmdProcessorMsgs.CMD_PROMPT_TERMINATE_GENERIC, CmdProcessorMsgs.CMD_PROMPT_TERMINATE_GENERIC },
				{ "Recover", CmdProcessorMsgs.CMD_PROMPT_RECOVER_TWO_SITE, CmdProcessorMsgs.CMD_PROMPT_RECOVER_TWO_SITE },
				{ "Failover", CmdProcessorMsgs.CMD_PROMPT_FAILOVER_THREE_SITE, CmdProcessorMsgs.CMD_PROMPT_FAILOVER_THREE_SITE },
				{ "Flash", CmdProcessorMsgs.CMD_PROMPT_FC_FLASH, CmdProcessorMsgs.CMD_PROMPT_FC_FLASH },
				{ "Release I/O", CmdProcessorMsgs.CMD_PROMPT_MM_UNFREEZE, CmdProcessorMsgs.CMD_PROMPT_MM_UNFREEZE },
				{ "Set Production", CmdProcessorMsgs.CMD_PROMPT_ENABLE_COPY_FROM_SITE, CmdProcessorMsgs.CMD_PROMPT_ENABLE_COPY_FROM_SITE } };
		for (String[] k : kinds) {
			if (command.startsWith(k[0])) {
				return threeSite ? k[2] : k[1];
			}
		}
		return null;
	}

	public RMCmdResult runCommand(String session, String command) {
		return runCommand(session, command, null);
	}

	/** The command's options are checked as setOptions checks them; Create Snapshot makes a snap group. */
	public RMCmdResult runCommand(String session, String command, Options options) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.GET_AVAIL_CMDS_FAILED_SESSION_NOT_FOUND, session);
		}
		RMCmdResult err = options == null ? null : SessionOptions.check(s.getOptions(), new Options[] { options });
		if (err != null) {
			return err;
		}
		RMCmdResult r = s.run(command);
		if (r.isSuccessful() && SnapGroups.isSnapshot(s) && SnapshotRules.CREATE_SNAPSHOT_USERCMD.equals(command)) {
			s.snapGroups.created(s, options);
			s.changed();
		}
		return r;
	}

	// ---- snap groups ----

	public CheckCmdResult checkSnapGroupCommand(SnapGroupCommandContext context) {
		Session s = model.getSession(context.getSessionName());
		if (s == null) {
			return new CheckCmdResult(CmdProcessorMsgs.CHECKCOMMAND_SESSION_DOES_NOT_EXIST, new String[] { context.getSessionName() });
		}
		RMCmdResult err = s.snapGroups.check(s, context);
		CheckCmdResult r = err != null ? new CheckCmdResult(err.getMsgKey(), err.getInserts())
				: new CheckCmdResult(CmdProcessorMsgs.CHECKCMD_SUCCESSFUL, new String[] { context.getCommand() });
		r.setSessionInfo(s.info());
		return r;
	}

	public RMCmdResult runSnapGroupCommand(SnapGroupCommandContext context) {
		Session s = model.getSession(context.getSessionName());
		if (s == null) {
			return result(CmdProcessorMsgs.CHECKCOMMAND_SESSION_DOES_NOT_EXIST, context.getSessionName());
		}
		RMCmdResult r = s.snapGroups.run(s, context);
		r.setSession(s.getName());
		return r;
	}

	public SnapshotInfo getSnapshotInfo(String session, String group) {
		Session s = model.getSession(session);
		if (s == null) {
			return SnapshotInfo.failure(session).msgKey(CmdProcessorMsgs.GET_SESS_INFO_FAILED_SESSION_NOT_FOUND).inserts(session).build();
		}
		if (!SnapGroups.isSnapshot(s)) {
			return SnapshotInfo.invalidSessionType(session, s.getRules()).build();
		}
		XIVSnapGroup g = s.snapGroups.get(group);
		return g == null ? SnapshotInfo.groupNotFound(session, group).build() : SnapshotInfo.success(session, g).build();
	}

	/** The results of the session's last command; range picks [from, to) of them when given. */
	public RMCmdResult getLastCommandResults(String session, int[] range) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.GET_LASTCOMMANDRESULTS_FAILED_SESSION_NOT_FOUND, session);
		}
		List<CmdResult> l = s.getLastResults();
		if (range != null && range.length == 2) {
			l = l.subList(Math.max(0, Math.min(range[0], l.size())), Math.max(0, Math.min(range[1], l.size())));
		}
		return new RMCmdResult(CmdProcessorMsgs.GET_LASTCOMMANDRESULTS_CMD_SUCCESSFUL, new String[] { session }, l.toArray(new CmdResult[0]));
	}

	public CopyRulesResult getAvailableCopyRules() {
		List<CopyRules> l = new ArrayList<>();
		for (String t : TYPES) {
			CopyRules r = TCopyRules.get(t);
			if (r != null) {
				l.add(r);
			}
		}
		CopyRulesResult r = new CopyRulesResult(CmdProcessorMsgs.GET_SESS_INFO_SUCCESSFUL, new String[] { "getAvailableCopyRules" });
		r.setRules(l.toArray(new CopyRules[0]));
		return r;
	}

	public CheckCompatibilityResult checkCompatibility(int clientVersion) {
		String version = String.valueOf(CSMClient.getClientVersion());
		String[] inserts = { String.valueOf(clientVersion), version, String.valueOf(CSMClient.CSMAPI_VERSION), "stand-in" };
		String key = clientVersion < 1 || clientVersion > CSMClient.CSMAPI_VERSION ? CmdProcessorMsgs.CHECK_COMPATIBILITY_FAILED
				: CmdProcessorMsgs.CHECK_COMPATIBILITY_SUCCESSFUL;
		return new CheckCompatibilityResult(key, inserts, version, CSMClient.CSMAPI_VERSION, "stand-in");
	}

	// ---- heartbeat ----

	private volatile boolean heartbeat;

	public RMCmdResult setHeartbeat(boolean on) {
		heartbeat = on;
		return result(on ? CmdProcessorMsgs.SET_HEARTBEAT_TURNED_ON_SUCCESSFULLY : CmdProcessorMsgs.SET_HEARTBEAT_TURNED_OFF_SUCCESSFULLY);
	}

	public GetHeartbeatResult getHeartbeat() {
		return new GetHeartbeatResult(CmdProcessorMsgs.GET_HEARTBEAT_SUCCESSFUL, new String[0], heartbeat);
	}

	// ---- log events ----

	public RMCmdResult recordLogMessage(CmdResult infoToUse) {
		LogEvent e = model.log(infoToUse, null);
		return result(CmdProcessorMsgs.SESS_GET_RECENT_LOG_MSGS, String.valueOf(e.getId()));
	}

	private static LogEventBundle recent(List<LogEvent> l, int amt) {
		List<LogEvent> tail = l.subList(Math.max(0, l.size() - Math.max(0, amt)), l.size());
		List<LogEvent> newestFirst = new ArrayList<>(tail);
		java.util.Collections.reverse(newestFirst);
		return new LogEventBundle(newestFirst.toArray(new LogEvent[0]));
	}

	public LogEventBundle getRecentTopLevelLogEvents(int amt) {
		return recent(model.getLogs(), amt);
	}

	public LogEventBundle getRecentSessionLogEvents(String sessionName, int amt) {
		List<LogEvent> l = new ArrayList<>();
		for (LogEvent e : model.getLogs()) {
			if (sessionName != null && sessionName.equals(e.getSession())) {
				l.add(e);
			}
		}
		return recent(l, amt);
	}

	public LogEventBundle getLogEventBundle(long id) {
		for (LogEvent e : model.getLogs()) {
			if (e.getId() == id) {
				return new LogEventBundle(e);
			}
		}
		return new LogEventBundle(CmdProcessorMsgs.GET_SESS_INFO_FAILED_NOT_ALL_INFO_RETRIEVED, new String[] { String.valueOf(id) });
	}

	// ---- log package and database backups: text files in a folder of the stand-in's own ----

	private static final String LOG_PACKAGE = "logpackage-", BACKUP = "backup-";

	private Path folder;

	private synchronized Path folder() throws IOException {
		if (folder == null) {
			folder = Files.createTempDirectory("standin-files");
		}
		return folder;
	}

	/** A new file of the lines; the result carries its path as insert, its name and its bytes. */
	private FileDataCmdResult file(String prefix, List<String> lines, String ok, String failed) {
		try {
			Path p = Files.write(Files.createTempFile(folder(), prefix, ".txt"), lines);
			FileDataCmdResult r = new FileDataCmdResult(ok, new String[] { p.toString() });
			r.setFilename(p.getFileName().toString());
			r.setData(Files.readAllBytes(p));
			return r;
		} catch (IOException e) {
			return new FileDataCmdResult(failed, new String[] { String.valueOf(e.getMessage()) });
		}
	}

	public RMCmdResult makeLogPackage() {
		FileDataCmdResult r = makeLogPackageReturnFile();
		return result(r.getMsgKey(), r.getInserts());
	}

	/** The stand-in's log events, one a line. */
	public FileDataCmdResult makeLogPackageReturnFile() {
		List<String> l = new ArrayList<>();
		for (LogEvent e : model.getLogs()) {
			l.add(e.toString());
		}
		return file(LOG_PACKAGE, l, CmdProcessorMsgs.MK_LOG_PACKAGE_SUCCESSFUL, CmdProcessorMsgs.MK_LOG_PACKAGE_IO_EXCEPTION);
	}

	public RMCmdResult backupDatabase() {
		FileDataCmdResult r = backupDatabaseReturnFile();
		return result(r.getMsgKey(), r.getInserts());
	}

	/** The model's storage systems and sessions with their copy sets, one a line. */
	public FileDataCmdResult backupDatabaseReturnFile() {
		List<String> l = new ArrayList<>();
		for (DeviceBox b : model.getStorageSystems()) {
			l.add("box " + b.getBoxId() + " " + b.getLocation());
		}
		for (Session s : model.getSessions()) {
			l.add("session " + s.getName() + " " + s.getRules().getShortName() + " " + s.getState());
			for (CopySet c : s.getCopySets()) {
				l.add("copyset " + s.getName() + " " + c);
			}
		}
		return file(BACKUP, l, CmdProcessorMsgs.DB_BACKUP_COMPLETE, CmdProcessorMsgs.DB_BACKUP_ERROR);
	}

	/** The names of the backup files, as inserts. */
	public FileListResult getDatabaseBackups() {
		List<String> l = new ArrayList<>();
		try (DirectoryStream<Path> d = Files.newDirectoryStream(folder(), BACKUP + "*")) {
			for (Path p : d) {
				l.add(p.getFileName().toString());
			}
		} catch (IOException e) {
			return new FileListResult(CmdProcessorMsgs.DB_BACKUP_LIST_ERROR, new String[] { String.valueOf(e.getMessage()) });
		}
		l.sort(null);
		return new FileListResult(CmdProcessorMsgs.DB_BACKUP_LIST, l.toArray(new String[0]));
	}

	// ---- scheduled tasks ----

	public ScheduledTaskInfo createTask(String name, String description, TaskSchedule schedule, boolean logOnFailure, int offset,
			int runTaskOnSuccess, int runTaskOnFailure, ScheduledActionOption... options) {
		if (name == null || name.isEmpty()) {
			return new ScheduledTaskInfo(-1, CmdProcessorMsgs.SCHEDULED_TASK_NAME_ERROR, String.valueOf(name));
		}
		ScheduledTaskInfo t = new ScheduledTaskInfo(model.ids.incrementAndGet(), CmdProcessorMsgs.SCHEDULED_TASK_CREATED, name);
		fill(t, name, description, schedule, logOnFailure, runTaskOnSuccess, runTaskOnFailure, options);
		t.setOffset(offset);
		t.setMessages(new ArrayList<>());
		model.tasks.put(t.getId(), t);
		return t;
	}

	private static void fill(ScheduledTaskInfo t, String name, String description, TaskSchedule schedule, boolean logOnFailure,
			int runTaskOnSuccess, int runTaskOnFailure, ScheduledActionOption[] options) {
		t.setName(name);
		t.setDescription(description);
		t.setSchedule(schedule);
		t.setLogOnFailure(logOnFailure);
		t.setRunTaskOnSuccess(runTaskOnSuccess);
		t.setRunTaskOnFailure(runTaskOnFailure);
		List<ScheduledActionOption> actions = options == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(options));
		t.setActions(actions);
		List<String> sessions = new ArrayList<>();
		for (ScheduledActionOption a : actions) {
			if (a.getSessionName() != null && !sessions.contains(a.getSessionName())) {
				sessions.add(a.getSessionName());
			}
		}
		t.setAffectedSessions(sessions);
	}

	/** The task with its message key and inserts replaced (a copy, the model keeps its own). */
	private static ScheduledTaskInfo answer(ScheduledTaskInfo t, String key, String... inserts) {
		ScheduledTaskInfo a = new ScheduledTaskInfo(t.getId(), key, inserts);
		fill(a, t.getName(), t.getDescription(), t.getSchedule(), t.isLogOnFailure(), t.getRunTaskOnSuccess(), t.getRunTaskOnFailure(),
				t.getActions().toArray(new ScheduledActionOption[0]));
		a.setOffset(t.getOffset());
		a.setEnabled(t.isEnabled());
		a.setLastRan(t.getLastRan());
		a.setNextRun(t.getNextRun());
		a.setMessages(new ArrayList<>(t.getMessages()));
		return a;
	}

	private ScheduledTaskInfo notFound(int uid) {
		return new ScheduledTaskInfo(uid, CmdProcessorMsgs.SCHEDULED_TASK_NOT_FOUND, String.valueOf(uid));
	}

	public ScheduledTaskInfo modifyTask(int taskId, String name, String description, TaskSchedule schedule, boolean logOnFailure,
			int runTaskOnSuccess, int runTaskOnFailure, ScheduledActionOption... options) {
		ScheduledTaskInfo t = model.tasks.get(taskId);
		if (t == null) {
			return notFound(taskId);
		}
		fill(t, name, description, schedule, logOnFailure, runTaskOnSuccess, runTaskOnFailure, options);
		return answer(t, CmdProcessorMsgs.SCHEDULED_TASK_MODIFIED, name);
	}

	public ArrayList<ScheduledTaskInfo> getTasks() {
		ArrayList<ScheduledTaskInfo> l = new ArrayList<>();
		for (ScheduledTaskInfo t : model.tasks.values()) {
			l.add(answer(t, CmdProcessorMsgs.SCHEDULED_TASK_INFORMATION, t.getName()));
		}
		l.sort((a, b) -> Integer.compare(a.getId(), b.getId()));
		return l;
	}

	/** The tasks whose actions touch this session. */
	public ArrayList<ScheduledTaskInfo> getTask(String name) {
		ArrayList<ScheduledTaskInfo> l = new ArrayList<>();
		for (ScheduledTaskInfo t : getTasks()) {
			if (t.getAffectedSessions().contains(name)) {
				l.add(t);
			}
		}
		return l;
	}

	public ScheduledTaskInfo getTask(int uid) {
		ScheduledTaskInfo t = model.tasks.get(uid);
		return t == null ? notFound(uid) : answer(t, CmdProcessorMsgs.SCHEDULED_TASK_INFORMATION, t.getName());
	}

	public CmdResult removeTask(int uid) {
		ScheduledTaskInfo t = model.tasks.remove(uid);
		return t == null ? notFound(uid) : new CmdResult(CmdProcessorMsgs.SCHEDULED_TASK_REMOVED, t.getName());
	}

	/** Runs the task's command actions on their sessions, in order, and records each result. */
	public ScheduledTaskInfo runTaskNow(int uid, boolean wait) {
		ScheduledTaskInfo t = model.tasks.get(uid);
		if (t == null) {
			return notFound(uid);
		}
		int ok = 0, failed = 0;
		synchronized (t) {
			t.setLastRan(new Date());
			for (ScheduledActionOption a : t.getActions()) {
				CmdResult r = TaskActions.run(this, model, a);
				t.getMessages().add(r);
				if (r.isError()) {
					failed++;
				} else {
					ok++;
				}
			}
		}
		return answer(t, failed == 0 ? CmdProcessorMsgs.SCHEDULED_TASK_FINISHED : CmdProcessorMsgs.SCHEDULED_TASK_FINISHED_ERROR,
				String.valueOf(ok), String.valueOf(failed));
	}

	public ScheduledTaskInfo runTaskNow(int uid) {
		return runTaskNow(uid, true);
	}

	private ScheduledTaskInfo enable(int uid, boolean on) {
		ScheduledTaskInfo t = model.tasks.get(uid);
		if (t == null) {
			return notFound(uid);
		}
		t.setEnabled(on);
		return answer(t, on ? CmdProcessorMsgs.SCHEDULED_TASK_ENABLED : CmdProcessorMsgs.SCHEDULED_TASK_DISABLED, t.getName());
	}

	public ScheduledTaskInfo startTask(int uid) {
		return startTask(uid, null);
	}

	/** Enables the task; its next run is the schedule's next date from time (now when null). */
	public ScheduledTaskInfo startTask(int uid, Date time) {
		ScheduledTaskInfo t = model.tasks.get(uid);
		if (t != null && t.getSchedule() != null) {
			t.setNextRun(t.getSchedule().getNextDate(time == null ? new Date() : time, t.getOffset()));
		}
		return enable(uid, true);
	}

	public ScheduledTaskInfo runTaskAtTime(int uid, Date time) {
		ScheduledTaskInfo t = model.tasks.get(uid);
		if (t == null) {
			return notFound(uid);
		}
		t.setNextRun(time);
		return answer(t, CmdProcessorMsgs.SCHEDULED_TASK_SCHEDULED, t.getName());
	}

	public RMCmdResult pauseAllTasks() {
		for (ScheduledTaskInfo t : model.tasks.values()) {
			t.setEnabled(false);
		}
		return result(CmdProcessorMsgs.SCHEDULED_TASK_ALL_PAUSED);
	}

	public ScheduledTaskInfo pauseTask(int uid) {
		return enable(uid, false);
	}

	// ---- licences: none is installed and none can be ----

	public LicenseResult queryLicense() {
		return new LicenseResult(CmdProcessorMsgs.EXPORT_LICENSE_NO_LICENSES, new String[0]);
	}

	public LicenseResult updateLicense(String key) {
		return new LicenseResult(SecurityMessages.INVALID_LIC_KEY, new String[] { String.valueOf(key) });
	}

	public LicenseResult updateLicenseFile(byte[] file) {
		return new LicenseResult(SecurityMessages.INVALID_LIC_FILE, new String[0]);
	}

	public LicenseCheckResult checkLicenseKey(String licenseKey) {
		return new LicenseCheckResult(SecurityMessages.INVALID_LIC_KEY, new String[] { String.valueOf(licenseKey) }, LicenseCheckResult.LicenseType.INVALID);
	}

	public RMCmdResult exportLicenseFiles() {
		return result(CmdProcessorMsgs.EXPORT_LICENSE_NO_LICENSES);
	}

	public CmdResult exportLicenseKey() {
		return new CmdResult(CmdProcessorMsgs.EXPORT_LICENSE_NO_LICENSES);
	}

	// ---- systems and sub-systems of sessions ----

	/** The sub-system (LSS) that the project's id builders derive from an ESS/DS volume id; null for other ids. */
	static String subSystemOf(String volumeId) {
		try {
			return new ESSVolumeIdentification(volumeId).getLSSId();
		} catch (VolumeBuildException e) {
			return null;
		}
	}

	/** The storage systems (box ids) holding the session's volumes. */
	public DeviceInfo getSessionSystems(String session) {
		Session s = model.getSession(session);
		if (s == null) {
			return new DeviceInfo(CmdProcessorMsgs.GET_SESSION_SYSTEMS_FAILED_SESSION_NOT_FOUND, new String[] { session }, new Date());
		}
		Set<String> l = new LinkedHashSet<>();
		for (CopySet c : s.getCopySets()) {
			c.getElements().forEach(e -> l.add(e.getParentID()));
		}
		return new DeviceInfo(CmdProcessorMsgs.GET_SESSION_SYSTEMS_CMD_SUCCESSFUL, new String[] { session }, new Date(), l.toArray(new String[0]));
	}

	/** Each storage system of the session with the roles (copy set positions) its volumes take. */
	public SystemRoleInfo getSessionSystemsAndRoles(String session) {
		Session s = model.getSession(session);
		SystemRoleInfo r = new SystemRoleInfo();
		r.setMsgKey(s == null ? CmdProcessorMsgs.GET_SESSION_SYSTEMS_FAILED_SESSION_NOT_FOUND : CmdProcessorMsgs.GET_SESSION_SYSTEMS_CMD_SUCCESSFUL);
		r.setInserts(new String[] { session });
		if (s != null) {
			Set<SystemRole> l = new LinkedHashSet<>();
			for (CopySet c : s.getCopySets()) {
				for (int i = 0; i < c.getElements().size(); i++) {
					l.add(new SystemRole(c.getElements().get(i).getParentID(), i));
				}
			}
			r.setSystemRoles(new ArrayList<>(l), s.getRules().getRoles());
		}
		return r;
	}

	/** The sessions with a copy set on this storage system (its box id). */
	public DeviceInfo getSystemSessions(String system) {
		List<String> l = new ArrayList<>();
		for (Session s : model.getSessions()) {
			if (uses(s, system, false)) {
				l.add(s.getName());
			}
		}
		return new DeviceInfo(CmdProcessorMsgs.GET_SYSTEM_SESSIONS_CMD_SUCCESSFUL, new String[] { system }, new Date(), l.toArray(new String[0]));
	}

	/** The sub-systems of the session's volumes on this storage system. */
	public DeviceInfo getSessionSubSystems(String session, String system) {
		Session s = model.getSession(session);
		if (s == null) {
			return new DeviceInfo(CmdProcessorMsgs.GET_SESSION_SUBSYSTEMS_FAILED_SESSION_NOT_FOUND, new String[] { session }, new Date());
		}
		Set<String> l = new LinkedHashSet<>();
		for (CopySet c : s.getCopySets()) {
			for (Element e : c.getElements()) {
				String sub = subSystemOf(e.getElementID());
				if (e.getParentID().equalsIgnoreCase(system) && sub != null) {
					l.add(sub);
				}
			}
		}
		return new DeviceInfo(CmdProcessorMsgs.GET_SESSION_SUBSYSTEMS_CMD_SUCCESSFUL, new String[] { session }, new Date(), l.toArray(new String[0]));
	}

	/** The session's copy sets with a volume on this storage system, in this sub-system when one is given. */
	public CopysetInfo getSessionCopysetsByDevice(String session, String system, String subSystem) {
		Session s = model.getSession(session);
		if (s == null) {
			return new CopysetInfo(CmdProcessorMsgs.GET_COPYSETSBYDEVICE_FAILED_SESSION_NOT_FOUND, new String[] { session }, new Date());
		}
		List<CopySet> l = new ArrayList<>();
		for (CopySet c : s.getCopySets()) {
			if (c.getElements().stream().anyMatch(e -> e.getParentID().equalsIgnoreCase(system)
					&& (subSystem == null || subSystem.equalsIgnoreCase(subSystemOf(e.getElementID()))))) {
				l.add(c);
			}
		}
		return new CopysetInfo(CmdProcessorMsgs.GET_COPYSETSBYDEVICE_CMD_SUCCESSFUL, new String[] { session }, new Date(), l.toArray(new CopySet[0]));
	}

	// ---- sessions of volumes ----

	/** Each given volume that is in a session, with the names of its sessions. */
	public VolumeSessionMapping getSessionsByVolume(String[] volumeInfo) {
		Map<String, ArrayList<String>> map = new LinkedHashMap<>();
		for (String v : volumeInfo) {
			for (Session s : model.getSessions()) {
				if (uses(s, v, true)) {
					map.computeIfAbsent(v, k -> new ArrayList<>()).add(s.getName());
				}
			}
		}
		return new VolumeSessionMapping(CmdProcessorMsgs.GET_SESSIONSBYVOLUME_CMD_SUCCESSFUL,
				new String[] { String.valueOf(map.size()), String.join(", ", volumeInfo) }, new Date(), map);
	}

	public SessionVolumeMapResult getSessionInfoByVolume(String volumeSerial) {
		return getSessionInfoByVolume(volumeSerial, null);
	}

	/**
	 * The sessions (of these copy types, CopyRules.getType(), when given) holding the volume, each
	 * with the volume's role and copy set; the volume is a source at the production role.
	 */
	public SessionVolumeMapResult getSessionInfoByVolume(String volumeSerial, ArrayList<String> filter) {
		SessionVolumeMapResult r = new SessionVolumeMapResult(volumeSerial);
		r.setMsgKey(CmdProcessorMsgs.GET_SESSION_VOLUME_MAP_CMD_SUCCESSFUL);
		r.setInserts(new String[] { volumeSerial });
		for (Session s : model.getSessions()) {
			for (CopySet c : filter == null || filter.contains(s.getRules().getType()) ? s.getCopySets() : new CopySet[0]) {
				for (int i = 0; i < c.getElements().size(); i++) {
					if (c.getElements().get(i).getElementID().equalsIgnoreCase(volumeSerial)) {
						String role = s.getRules().getRoles()[i];
						SessionVolumeMap m = new SessionVolumeMap(s.info(), role, c.getCopySetID());
						m.setVolIsSource(role.equals(s.getProductionRole()));
						r.getSessionVolumeMap().add(m);
					}
				}
			}
		}
		return r;
	}

	// ---- volume relationship summaries ----

	public VolumeRelationshipSummary getVolumeRelationshipSummary() {
		return summary((b, v) -> true);
	}

	public VolumeRelationshipSummary getVolumeRelationshipSummaryForAllKnownVolumes() {
		return summary((b, v) -> true);
	}

	public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenBox(String box) {
		return summary((b, v) -> b.getBoxId().equalsIgnoreCase(box));
	}

	public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenSubBox(String subbox) {
		return summary((b, v) -> subbox != null && subbox.equalsIgnoreCase(subSystemOf(v)));
	}

	public VolumeRelationshipSummary getVolumeRelationshipSummaryForVolumesWithGivenBoxType(String boxType) {
		return summary((b, v) -> b.getType().equalsIgnoreCase(boxType));
	}

	/**
	 * The relationships of the known volumes in scope, from the pairs of the sessions' role pairs
	 * (FlashCopy and snapshot role pairs are point-in-time copies, the others remote copies).
	 */
	private VolumeRelationshipSummary summary(BiPredicate<DeviceBox, String> scope) {
		Map<String, VolumeRelationshipCharacteristics> chars = new TreeMap<>();
		for (Session s : model.getSessions()) {
			for (Sequence q : s.getRules().getSequences().values()) {
				boolean pit = "FC".equals(q.getInternalSeqType()) || "Snap".equals(q.getInternalSeqType());
				for (Pair p : s.pairs(q.getName())) {
					mark(chars, scope, s.getName(), p.getSourceID(), pit, true);
					mark(chars, scope, s.getName(), p.getTargetID(), pit, false);
				}
			}
		}
		List<Element> notInSessions = new ArrayList<>();
		for (DeviceBox b : model.getStorageSystems()) {
			for (Element e : b.getVolumes()) {
				if (scope.test(b, e.getElementID()) && !chars.containsKey(e.getElementID())) {
					notInSessions.add(e);
				}
			}
		}
		return new VolumeRelationshipSummary(chars, notInSessions);
	}

	private void mark(Map<String, VolumeRelationshipCharacteristics> chars, BiPredicate<DeviceBox, String> scope, String session, String id, boolean pit,
			boolean source) {
		DeviceBox b = model.findVolume(id);
		if (b == null || !scope.test(b, id)) {
			return;
		}
		Element e = b.getVolume(id);
		VolumeRelationshipCharacteristics c = chars.computeIfAbsent(id, k -> new VolumeRelationshipCharacteristics(k, e.getNickname(), null, null));
		c.setCapacity(new Capacity(CapacityType.fromElement(e), e.getCapacity()));
		if (!c.getListOfSessions().contains(session)) {
			c.getListOfSessions().add(session);
		}
		c.setPointInTimeCopySource(c.isPointInTimeCopySource() || pit && source);
		c.setPointInTimeCopyTarget(c.isPointInTimeCopyTarget() || pit && !source);
		c.setRemoteCopySource(c.isRemoteCopySource() || !pit && source);
		c.setRemoteCopyTarget(c.isRemoteCopyTarget() || !pit && !source);
	}

	// ---- session settings ----

	/** The session's state read again from its pairs. */
	public RMCmdResult requeryStates(String session) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.GET_SESS_INFO_FAILED_SESSION_NOT_FOUND, session);
		}
		s.requery();
		s.changed();
		return result(CmdProcessorMsgs.REQUERY_STATES_SUCCESS, session);
	}

	/** Puts every listed session into the group; none when one is unknown. */
	public RMCmdResult setSessionGroup(List<String> sessions, String groupName) {
		for (String n : sessions) {
			if (model.getSession(n) == null) {
				return result(CmdProcessorMsgs.SETGROUP_CMD_FOR_SESSION_NOT_FOUND, n);
			}
		}
		for (String n : sessions) {
			model.getSession(n).group = groupName;
			model.getSession(n).changed();
		}
		return result(CmdProcessorMsgs.SETGROUP_CMD_SUCCESSFUL, groupName);
	}

	/** The location names of one of the session's sites. */
	public RMCmdResult setLocationsForSite(String session, String locationSiteType, String[] locations) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.SETLOCATIONS_FAILED_SESSION_DOESNT_EXIST, session);
		}
		if (Arrays.stream(s.overview().getSites()).noneMatch(site -> site.getName().equals(locationSiteType))) {
			return result(CmdProcessorMsgs.SETLOCATIONS_FAILED_INVALID_SITE_NAME, locationSiteType, session);
		}
		s.locations.put(locationSiteType, locations);
		s.changed();
		return result(CmdProcessorMsgs.SETLOCATIONS_CMD_SUCCESSFUL, session, locationSiteType);
	}

	public RMCmdResult addOrUpdateSessionAssociation(String localSession, SessionAssociation sessionAssociation) {
		Session s = model.getSession(localSession);
		if (s == null) {
			return result(CmdProcessorMsgs.SET_SESSION_ASSOC_SESSION_NOT_FOUND, localSession);
		}
		s.associations.put(sessionAssociation.buildKey(), sessionAssociation);
		s.changed();
		return result(CmdProcessorMsgs.SET_SESSION_ASSOC_CMD_SUCCESSFUL, localSession, sessionAssociation.getAssociated_session());
	}

	public RMCmdResult removeSessionAssociation(String localSession, SessionAssociation sessionAssociation) {
		Session s = model.getSession(localSession);
		if (s == null) {
			return result(CmdProcessorMsgs.REMOVE_SESSION_ASSOC_SESSION_NOT_FOUND, localSession);
		}
		s.associations.remove(sessionAssociation.buildKey());
		s.changed();
		return result(CmdProcessorMsgs.REMOVE_SESSION_ASSOC_CMD_SUCCESSFUL, localSession, sessionAssociation.getAssociated_session());
	}

	/**
	 * The CG-name rule of the session's copy rules, by the hardware they support (the rules name
	 * none of their own): SVC consistency groups take names, ESS/DS ones numbers, XIV none.
	 */
	private static UserDefinedCGNameValidator cgNameRule(CopyRules rules) {
		List<String> hw = Arrays.asList(rules.getSupportedHW());
		return hw.stream().allMatch(SVCUtils::isSVCDeviceType) ? new UserDefinedAlphaNumCGName()
				: hw.contains("XIV") ? new NoUserDefinedCGName() : new UserDefinedHexCGName();
	}

	/** The consistency group name of a role pair, checked by the session's CG-name rule. */
	public RMCmdResult setSessionRolePairCGName(String session, String role, String cgName) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.SETCGNAME_FAILED_SESSION_NOT_FOUND, session);
		}
		if (s.getRules().getSequence(role) == null) {
			return result(CmdProcessorMsgs.SETCGNAME_FAILED_SEQUENCE_NOT_FOUND, role, session);
		}
		if (!cgNameRule(s.getRules()).validateCGName(cgName)) {
			return result(CmdProcessorMsgs.SETCGNAME_FAILED_INVALID_CGNAME, cgName, role);
		}
		s.cgNames.put(role, cgName);
		s.changed();
		return result(CmdProcessorMsgs.SETCGNAME_CMD_SUCCESSFUL, session, role, cgName);
	}
}
