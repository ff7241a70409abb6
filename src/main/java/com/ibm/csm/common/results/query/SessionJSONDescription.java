/*
 * Gathers a session's sites and copy sequences and renders them as a picture description, either
 * as a hand-built JSON string wrapped in a sessionJSONDescription XML element or as nested maps
 * and lists. Callers add sites with addSite and sequences with addSequence, may call
 * overrideParticipatingRolesForTerminate, and only then render, because addSequence fills the
 * participatingRoles and rolesNotToModify sets that every role entry reads. Both renderings use
 * the same helpers for box letters, nicknames, recoverability, direction and progress, so the two
 * outputs carry the same keys and values. The picture type chosen at construction changes how
 * recoverability, participation and progress are computed.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SessionJSONDescription {
	/**
	 * Picture types stored in pictureType: NORMAL reads recoverability from recoverableRoles,
	 * DEFAULT_DISPLAY marks every role participating and recoverable, and CMD_PROMPT reports
	 * progress as 100 or Integer.MIN_VALUE.
	 */
	public static final int NORMAL = 0;
	public static final int CMD_PROMPT = 1;
	public static final int DEFAULT_DISPLAY = 2;
	public static final String XML_TAG_NAME = "sessionJSONDescription";

	private static final String JSON_START_ARRAY = "[";
	private static final String JSON_END_ARRAY = "]";
	private static final String JSON_START_OBJECT = "{";
	private static final String JSON_END_OBJECT = "}";
	/**
	 * Matches a whole sequence name such as H1-I1; getSequenceDirection uses it to force direction
	 * false when both ends sit on the same site.
	 */
	private static final Pattern PRACTICE_FLASH_PATTERN = Pattern.compile("H\\d-I\\d");

	private int pictureType;
	private CopyRules rules;
	private ArrayList<SiteInfo> sites = new ArrayList<SiteInfo>();
	private ArrayList<SeqInfo> sequences = new ArrayList<SeqInfo>();
	/**
	 * Consulted for recoverability only when pictureType is NORMAL.
	 */
	private Set<String> recoverableRoles;
	private String productionRole = null;
	/**
	 * Filled by addSequence from the names of participating sequences; while it stays empty every
	 * role is treated as participating.
	 */
	private HashSet<String> participatingRoles;
	/**
	 * Roles of sequences flagged not-to-modify, never including the production role.
	 */
	private Collection<String> rolesNotToModify;
	private boolean isGCOnlyMode = false; // is the session GlobalCopy MgCG-only mode
	private boolean isMT = false;

	public SessionJSONDescription(int pictureType, CopyRules rules, Set<String> recoverableRoles, String productionRole) {
		// Both the GlobalCopy-only flag and isMT start as false.
		this (pictureType, rules, recoverableRoles, productionRole, false, false);
	}

	public SessionJSONDescription(int pictureType, CopyRules rules, Set<String> recoverableRoles, String productionRole, boolean isGCOnlyMode, boolean isMT) {
		super();
		this.pictureType = pictureType;
		this.rules = rules;
		this.recoverableRoles = recoverableRoles;
		this.productionRole = productionRole;
		this.participatingRoles = new HashSet<String>();
		this.rolesNotToModify = new HashSet<String>();
		this.isGCOnlyMode = isGCOnlyMode;
		this.isMT = isMT;
	}

	/**
	 * The JSON description does not strictly follow JSON rules.
	 * The 'true' and 'false' values are supposed to be unquoted.
	 */
	public String getJSONDescription() {
		// The output looks like
		// <sessionJSONDescription>{"type":0,"isGCOnly":false,"isMT":false,"sites":
		// [...],"copyRelationships": [...]}</sessionJSONDescription>, with the five parts joined
		// by commas in this fixed order.
		StringBuilder sb = new StringBuilder("<" + XML_TAG_NAME +  ">");
		sb.append(JSON_START_OBJECT);
		sb.append(getTypeJSON());
		sb.append(",");
		sb.append(getIsGCOnlyTag());
		sb.append(",");
		sb.append(getIsMTTag());
		sb.append(",");
		sb.append(buildSites());
		sb.append(",");
		sb.append(buildRelationships());
		sb.append(JSON_END_OBJECT);
		sb.append("</" + XML_TAG_NAME + ">");
		return sb.toString();
	}

	private String getTypeJSON() {
		StringBuilder sb = new StringBuilder();
		sb.append("\"type\":").append(pictureType);
		return sb.toString();
	}

	private String getIsGCOnlyTag() {
		StringBuilder sb = new StringBuilder();
		sb.append("\"isGCOnly\":").append(isGCOnlyMode());
		return sb.toString();
	}

	private String getIsMTTag() {
		StringBuilder sb = new StringBuilder();
		sb.append("\"isMT\":").append(isMT);
		return sb.toString();
	}

	/**
	 * Call order matters: the n-th site added (counting from zero) gets box number n, which
	 * getSiteBox turns into its letter.
	 */
	public void addSite(String nameOfLocation, String[] rolesAtThisSite) {
		SiteInfo si = new SiteInfo();
		si.locationName = nameOfLocation;
		si.roles = rolesAtThisSite;
		sites.add(si);
	}

	public void addSequence(String sequenceName, String copyType, boolean isActive, boolean direction, 
			boolean isError, boolean isParticipating, boolean isSuspended, boolean isFailedOver, int progress, boolean isNotSeqToModify, boolean isGCOnly, boolean isCascadedGC) {
		SeqInfo seqInfo = new SeqInfo();
		seqInfo.sequenceName = sequenceName;
		seqInfo.copyType = copyType;
		seqInfo.isActive = isActive;
		seqInfo.direction = direction;
		seqInfo.isError = isError;
		seqInfo.isParticipating = isParticipating;
		seqInfo.isSuspended = isSuspended;
		seqInfo.isFailedOver = isFailedOver;
		seqInfo.progress = progress;
		seqInfo.isNotSeqToModify = isNotSeqToModify;
		seqInfo.isGCOnly = isGCOnly;
		seqInfo.isCascadedGC = isCascadedGC;

		sequences.add(seqInfo);
		// Sequence names are role names joined by '-', so a participating "H1-H2" adds both H1 and
		// H2.
		if (isParticipating) {
			String[] roles = sequenceName.split("-");
			for (String role : roles) {
				participatingRoles.add(role);
			}
		}

		// With production role H1, a not-to-modify "H1-H2" adds only H2.
		if (isNotSeqToModify) {
			String[] roles = sequenceName.split("-");
			for (String role : roles) {
				if (!role.equals(productionRole)) {
					rolesNotToModify.add(role);
				}
			}
		}
	}

	/**
	 * Overrides the participating roles for terminate: all the participating roles
	 * are removed except for the production role.
	 */
	public void overrideParticipatingRolesForTerminate() {
		// Leaves exactly one entry, so isRoleParticipating no longer treats the set as empty and
		// all-participating; sequences added after this call add their roles back.
		participatingRoles.clear();
		participatingRoles.add(productionRole);
	}

	private StringBuilder buildSites() {
		StringBuilder sb = new StringBuilder();
		sb.append("\"sites\": ").append(JSON_START_ARRAY);
		int boxNumber = 0;
		int i = 0;
		// Box numbers count up from zero in insertion order, and a comma goes before every site
		// except the first.
		for (SiteInfo siteInfo : sites) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append (buildSite(siteInfo, boxNumber++));
			i++;
		}
		sb.append(JSON_END_ARRAY);
		return sb;
	}

	private StringBuilder buildSite(SiteInfo siteInfo, int boxNumber) {
		StringBuilder sb = new StringBuilder();
		StringBuilder rolesJSON = new StringBuilder();
		sb.append(JSON_START_OBJECT);
		sb.append(jsonKeyValue("name", siteInfo.locationName)).append(",");
		sb.append(jsonKeyValue("box", getSiteBox(boxNumber))).append(",");
		rolesJSON.append("\"roles\": ").append(JSON_START_ARRAY);
		int i = 0;
		for (String role : siteInfo.roles) {
			// productionRole is dereferenced here, so it must be non-null whenever a site has
			// roles.
			boolean isProductionRole = productionRole.equals(role);
			boolean isParticipating = isRoleParticipating(role);
			if (i > 0) {
				rolesJSON.append(",");
			}
			i++;
			rolesJSON.append(JSON_START_OBJECT);
			rolesJSON.append(jsonKeyValue("name", role)).append(",");
			rolesJSON.append(jsonKeyValue("nickname", getNickname(role))).append(",");
			rolesJSON.append(jsonKeyValue("production", isProductionRole)).append(",");
			rolesJSON.append(jsonKeyValue("recoverable", isRecoverable(role, isParticipating))).append(",");
			rolesJSON.append(jsonKeyValue("multivolume", isRoleMultiVolume(role))).append(",");
			rolesJSON.append(jsonKeyValue("participating", isParticipating)).append(",");
			rolesJSON.append(jsonKeyValue("rolesNotToModify", rolesNotToModify.contains(role)));
			rolesJSON.append(JSON_END_OBJECT);
		}
		rolesJSON.append(JSON_END_ARRAY);
		sb.append(rolesJSON);
		sb.append(JSON_END_OBJECT);
		return sb;
	}

	private boolean isRecoverable(String role, boolean isParticipating) {
		// NORMAL uses the supplied set, DEFAULT_DISPLAY reports every role recoverable, and
		// CMD_PROMPT or any other type falls back to participation.
		if (isNormalType()) {
			return recoverableRoles.contains(role);
		} else if (isDefaultType()) {
			return true;
		}

		return isParticipating;
	}

	private boolean isRoleParticipating(String role) {
		if (isDefaultType()) {
			return true;
		}

		// An empty set means no sequence was reported participating, in which case every role is
		// shown as participating.
		if (participatingRoles.size() == 0) {
			return true;
		}
		return participatingRoles.contains(role);
	}

	/**
	 * Turns a zero-based box number into a letter, skipping letters by site count: with one or two
	 * session sites boxes start at B (0→B, 1→C); with three or four sites numbers 2 and 3 shift by
	 * one, giving A, B, D, E; other counts map straight (0→A).
	 */
	private String getSiteBox(int boxNumber) {
		int number = boxNumber;
		int siteLength = rules.getSessionSites().length;
		if (siteLength == 1 || (siteLength == 2))  {
			number++;
		}
		if ((siteLength == 3 || siteLength == 4) && (number == 2 || number == 3)) {
			number++;
		}
		return "" + (char)('A' + number);
	}

	private String getNickname(String role) {
		// For the two change-volume rule names, H1 becomes "H1/C1" and any other role, such as H2,
		// becomes "H2/C2"; all other rules keep the bare role name.
		if (rules.getName().equals("Global Mirror Failover/Failback w/ Change Volumes") ||
				rules.getName().equals("Metro Mirror Failover/Failback w/ Change Volumes")) {
			if (role.equals("H1")) {
				return role + "/C1";
			}
			return role + "/C2";
		}

		return role;
	}

	private boolean isRoleMultiVolume(String role) {
		// True for every role under the two change-volume rule names; otherwise true only when the
		// role is the source of a sequence that supports backup.
		if (rules.getName().equals("Global Mirror Failover/Failback w/ Change Volumes") ||
				rules.getName().equals("Metro Mirror Failover/Failback w/ Change Volumes") ||
				doesRoleHaveBackupSupported(role)) {
			return true;
		}
		return false;
	}

	private boolean doesRoleHaveBackupSupported(String role) {
		// Scans the rules' sequences and stops at the first match.
		for (Sequence seq: rules.getSequences().values()) {
			if (seq.getSourceRole().equals(role) && seq.isBackupSupported()) {
				return true;
			}
		}

		return false;

	}

	private String buildRelationships() {
		StringBuilder sb = new StringBuilder();
		sb.append("\"copyRelationships\": ").append(JSON_START_ARRAY);

		int i = 0;
		for (SeqInfo seqInfo : sequences) {
			// Sequences whose rule has noImage are left out; i counts only emitted entries, so
			// commas stay correct after a skip.
			if (rules.getSequence(seqInfo.sequenceName).noImage) {
				continue;
			}

			if (i > 0) {
				sb.append(",");
			}
			sb.append(JSON_START_OBJECT);
			sb.append(buildRelationship(seqInfo));
			sb.append(JSON_END_OBJECT);
			i++;
		}

		sb.append(JSON_END_ARRAY);
		return sb.toString();
	}

	private String buildRelationship(SeqInfo seqInfo) {
		StringBuilder sb = new StringBuilder();

		// Site numbers come from the second character of each role, so "H1-H2" gives source 1 and
		// target 2, rendered as getSiteBox(0) and getSiteBox(1); the name must hold at least two
		// '-'-separated roles whose second character is a digit, or parsing throws.
		String[] roles = seqInfo.sequenceName.split("-");
		int sourceRoleSite = Integer.parseInt("" + roles[0].charAt(1));
		int targetRoleSite = Integer.parseInt("" + roles[1].charAt(1));

		sb.append(jsonKeyValue("source", getSiteBox(sourceRoleSite - 1))).append(",");
		sb.append(jsonKeyValue("target", getSiteBox(targetRoleSite - 1))).append(",");
		sb.append(jsonKeyValue("cptype", seqInfo.copyType)).append(",");
		sb.append(jsonKeyValue("active", seqInfo.isActive)).append(",");
		sb.append(jsonKeyValue("participating", seqInfo.isParticipating)).append(",");
		sb.append(jsonKeyValue("direction", getSequenceDirection(seqInfo, sourceRoleSite, targetRoleSite))).append(",");
		sb.append(jsonKeyValue("errors", seqInfo.isError)).append(",");
		sb.append(jsonKeyValue("suspended", seqInfo.isSuspended)).append(",");
		sb.append(jsonKeyValue("failedover", seqInfo.isFailedOver)).append(",");
		sb.append(jsonKeyValue("progress", getSequenceProgress(seqInfo.progress, seqInfo.isActive))).append(",");
		sb.append(jsonKeyValue("isGCOnly", seqInfo.isGCOnly)).append(",");
		sb.append(jsonKeyValue("seqNotToModify", seqInfo.isNotSeqToModify)).append(",");
		sb.append(jsonKeyValue("isCascadedGC", seqInfo.isCascadedGC)).append(",");
		// The roles list leaves out S1.
		sb.append("\"roles\":").append(getRolesJSON(roles));


		return sb.toString();
	}

	private int getSequenceProgress(int progress, boolean isActive) {

		// Under CMD_PROMPT the stored progress is ignored: active gives 100 and inactive gives
		// Integer.MIN_VALUE; other types pass it through unchanged.
		if (pictureType == CMD_PROMPT) {
			if (isActive) {
				return 100;
			}
			return Integer.MIN_VALUE;
		}

		return progress;
	}

	private boolean getSequenceDirection(SeqInfo seqInfo, int sourceRoleSite,
			int targetRoleSite) {

		// Direction is reported relative to ascending site order: when the source site number is
		// higher the stored flag is inverted, so H2-H1 with direction true is reported false,
		// while a same-site name matching H\d-I\d reports false.
		Matcher m = PRACTICE_FLASH_PATTERN.matcher(seqInfo.sequenceName);
		if (m.matches() && sourceRoleSite == targetRoleSite) {
			return false;
		}

		if (sourceRoleSite > targetRoleSite) {
			int tmpSrc = sourceRoleSite;
			sourceRoleSite = targetRoleSite;
			targetRoleSite = tmpSrc;
			return  !seqInfo.direction;
		} else {
			return  seqInfo.direction;
		}
	}

	private String getRolesJSON(String[] roles) {
		StringBuilder sb = new StringBuilder();
		sb.append(JSON_START_ARRAY);
		// S1 entries are skipped, and the comma test checks for content after the opening bracket,
		// so a skipped first role leaves no leading comma; "S1-H1" gives [{"name":"H1"}].
		for (int i = 0; i < roles.length; i++) {
			if (roles[i].equals("S1")) {
				continue;
			}
			if (sb.length() > 1) {
				sb.append(",");
			}
			sb.append(JSON_START_OBJECT);
			sb.append(jsonKeyValue("name", roles[i]));
			sb.append(JSON_END_OBJECT);

		}
		sb.append(JSON_END_ARRAY);
		return sb.toString();
	}

	private StringBuilder jsonKeyValue(String key, String value) {
		StringBuilder sb = new StringBuilder();
		// The value is placed between quotes exactly as given.
		sb.append("\"" + key  + "\":" + "\"" + value + "\"");
		return sb;
	}

	private StringBuilder jsonKeyValue(String key, boolean value) {
		StringBuilder sb = new StringBuilder();
		// Booleans and ints are written unquoted, which yields the bare true and false noted on
		// getJSONDescription.
		sb.append("\"" + key  + "\":" + value);
		return sb;
	}

	private StringBuilder jsonKeyValue(String key, int value) {
		StringBuilder sb = new StringBuilder();
		sb.append("\"" + key  + "\":" + value);
		return sb;
	}

	private boolean isDefaultType() {
		return pictureType == DEFAULT_DISPLAY;
	}

	private boolean isNormalType() {
		return pictureType == NORMAL;
	}

	/**
	 * Per-sequence state recorded by addSequence and read by both relationship renderers.
	 */
	class SeqInfo {
		String sequenceName = null;
		String[] roles = new String[0];
		String copyType = null;
		boolean isActive = false;
		boolean direction = true;
		boolean isError = false;
		boolean isParticipating = false;
		boolean isSuspended = false;
		boolean isFailedOver = false;
		boolean isNotSeqToModify = false;
		boolean isGCOnly = false;
		boolean isCascadedGC = false;
		int progress = -1;
	}

	class SiteInfo {
		String locationName; // site name
		String[] roles; // roles at this site
	}

	/** is the session GlobalCopy MgCG-only mode
	 */
	public boolean isGCOnlyMode() {
		return isGCOnlyMode;
	}

	/** set if the session GlobalCopy MgCG-only mode
	 */
	public void setGCOnlyMode(boolean isGCOnlyMode) {
		this.isGCOnlyMode = isGCOnlyMode;
	}

	/**
	 * Map form of buildSite with the same keys and values, but roles go into a JSONArray of
	 * JSONObjects, and key order follows the maps rather than the fixed order of the string form.
	 */
	private Map<String, Object> buildSiteMap(SiteInfo siteInfo, int boxNumber) {
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("name", siteInfo.locationName);
		map.put("box", getSiteBox(boxNumber));

		JSONArray rolesMap = new JSONArray();

		for (String role : siteInfo.roles) {
			boolean isProductionRole = productionRole.equals(role);
			boolean isParticipating = isRoleParticipating(role);

			JSONObject roleMap = new JSONObject();
			roleMap.put("name", role);
			roleMap.put("nickname", getNickname(role));
			roleMap.put("production", isProductionRole);
			roleMap.put("recoverable", isRecoverable(role, isParticipating));
			roleMap.put("multivolume", isRoleMultiVolume(role));
			roleMap.put("participating", isParticipating);
			roleMap.put("rolesNotToModify", rolesNotToModify.contains(role));

			rolesMap.add(roleMap);
		}

		map.put("roles", rolesMap);
		return map;
	}

	private List<Map<String, Object>> buildSitesMap() {
		List<Map<String, Object>> sitesMap = new ArrayList<Map<String, Object>>();

		int boxNumber = 0;
		// Box numbers follow insertion order, as in buildSites.
		for (SiteInfo siteInfo : sites) {
			sitesMap.add(buildSiteMap(siteInfo, boxNumber++));
		}

		return sitesMap;
	}

	/**
	 * Same fields and site-number parsing as buildRelationship, with S1 likewise left out of the
	 * roles list.
	 */
	private Map<String, Object> buildRelationshipMap(SeqInfo seqInfo) {
		Map<String, Object> relationMap = new HashMap<String, Object>();

		String[] roles = seqInfo.sequenceName.split("-");
		int sourceRoleSite = Integer.parseInt("" + roles[0].charAt(1));
		int targetRoleSite = Integer.parseInt("" + roles[1].charAt(1));

		relationMap.put("source", getSiteBox(sourceRoleSite - 1));
		relationMap.put("target", getSiteBox(targetRoleSite - 1));
		relationMap.put("cptype", seqInfo.copyType);
		relationMap.put("active", seqInfo.isActive);
		relationMap.put("participating", seqInfo.isParticipating);
		relationMap.put("direction", getSequenceDirection(seqInfo, sourceRoleSite, targetRoleSite));
		relationMap.put("errors", seqInfo.isError);
		relationMap.put("suspended", seqInfo.isSuspended);
		relationMap.put("failedover", seqInfo.isFailedOver);
		relationMap.put("progress", getSequenceProgress(seqInfo.progress, seqInfo.isActive));
		relationMap.put("isGCOnly", seqInfo.isGCOnly);
		relationMap.put("seqNotToModify", seqInfo.isNotSeqToModify);
		relationMap.put("isCascadedGC", seqInfo.isCascadedGC);

		List<Map<String, Object>> rolesMap = new ArrayList<Map<String, Object>>();
		for (int i = 0; i < roles.length; i++) {
			if (roles[i].equals("S1")) {
				continue;
			}

			Map<String, Object> roleMap = new HashMap<String, Object>();
			roleMap.put("name", roles[i]);
			rolesMap.add(roleMap);
		}
		relationMap.put("roles", rolesMap);
		return relationMap;
	}

	private List<Map<String, Object>> buildRelationshipsMap() {
		List<Map<String, Object>> relationshipsMap = new ArrayList<Map<String, Object>>();
		for (SeqInfo seqInfo : sequences) {
			// As in buildRelationships, noImage sequences are skipped.
			if (rules.getSequence(seqInfo.sequenceName).noImage) {
				continue;
			}

			relationshipsMap.add(buildRelationshipMap(seqInfo));
		}
		return relationshipsMap;
	}

	public Map<String, Object> buildJSONMap() {
		// Map counterpart of getJSONDescription with the same five keys and no XML wrapper; it
		// reads the same state, so the same call-order rules apply.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", pictureType);
		map.put("isGCOnly", isGCOnlyMode());
		map.put("isMT", isMT);
		map.put("sites", buildSitesMap());
		map.put("copyRelationships", buildRelationshipsMap());
		return map;
	}
}
