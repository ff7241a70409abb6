/*
 * Stand-in: not the replication server. Answers SessionMgrInterface from the in-memory model.
 */
package standin;

import com.ibm.csm.client.CSMClient;
import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Pair;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.msgs.CmdProcessorMsgs;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.CheckCompatibilityResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.AvailableCmds;
import com.ibm.csm.common.results.query.CopyRulesResult;
import com.ibm.csm.common.results.query.CopysetInfo;
import com.ibm.csm.common.results.query.PairInfo;
import com.ibm.csm.common.results.query.SessionInfo;
import com.ibm.csm.common.results.query.SessionList;
import com.ibm.csm.common.results.query.SessionOverview;
import com.ibm.replication.rest.transforms.TCopyRules;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
		return result(CmdProcessorMsgs.CREATESESSION_CMD_SUCCESSFUL, "createSession");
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
		return result(CmdProcessorMsgs.DESTROYSESSION_CMD_SUCCESSFUL, "destroySession");
	}

	public RMCmdResult modifyDescription(String session, String description) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.MODIFYDESCRIPTION_CMD_FAILED_SESSION_NOT_FOUND, session);
		}
		s.setDescription(description);
		s.changed();
		return result(CmdProcessorMsgs.MODIFYDESCRIPTION_CMD_SUCCESSFUL, "modifyDescription");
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

	public RMCmdResult setOptionsAndDescription(String session, String description, Options[] options) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.SETOPTIONS_CMD_FAILED_SESSION_NOT_FOUND, session);
		}
		if (options != null) {
			s.setOptions(options);
		}
		if (description != null) {
			s.setDescription(description);
		}
		s.changed();
		return result(CmdProcessorMsgs.MODIFYDESCRIPTION_CMD_SUCCESSFUL, "setOptions");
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

	public AvailableCmds getAvailableCommands(String session) {
		Session s = model.getSession(session);
		if (s == null) {
			return new AvailableCmds(CmdProcessorMsgs.GET_AVAIL_CMDS_FAILED_SESSION_NOT_FOUND, new String[] { session }, new Date());
		}
		return s.availableCmds();
	}

	public CheckCmdResult checkCommand(String session, String command) {
		Session s = model.getSession(session);
		if (s == null) {
			return new CheckCmdResult(CmdProcessorMsgs.GET_AVAIL_CMDS_FAILED_SESSION_NOT_FOUND, new String[] { session });
		}
		RMCmdResult err = s.check(command);
		CheckCmdResult r = err != null ? new CheckCmdResult(err.getMsgKey(), err.getInserts())
				: new CheckCmdResult(CmdProcessorMsgs.CHECK_COMPATIBILITY_SUCCESSFUL, new String[] { command });
		r.setSessionInfo(s.info());
		return r;
	}

	public RMCmdResult runCommand(String session, String command) {
		Session s = model.getSession(session);
		if (s == null) {
			return result(CmdProcessorMsgs.GET_AVAIL_CMDS_FAILED_SESSION_NOT_FOUND, session);
		}
		return s.run(command);
	}

	public RMCmdResult runCommand(String session, String command, Options options) {
		return runCommand(session, command);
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
		if (clientVersion != CSMClient.CSMAPI_VERSION) {
			return new CheckCompatibilityResult(CmdProcessorMsgs.CHECK_COMPATIBILITY_FAILED, new String[] { String.valueOf(clientVersion) }, version,
					CSMClient.CSMAPI_VERSION, "stand-in");
		}
		return new CheckCompatibilityResult(CmdProcessorMsgs.CHECK_COMPATIBILITY_SUCCESSFUL, new String[] { String.valueOf(clientVersion) }, version,
				CSMClient.CSMAPI_VERSION, "stand-in");
	}
}
