package com.ibm.csm.common.policy;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.policy.lib.SessionEvents;
import com.ibm.csm.common.results.query.SessionJSONDescription;
import com.ibm.csm.common.results.query.SessionSite;
import com.ibm.csm.common.results.query.SessionXMLPicture;
import com.ibm.csm.util.SystemConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public abstract class CopyRules implements Serializable {

	private static final long serialVersionUID = 2L;
	
	public static final int PROD_SITE1 = 1;
	public static final int PROD_SITE2 = 2;
	public static final int PROD_SITE3 = 3;
	public static final int PROD_SITE4 = 4;
	public static final String SEQUENCE = "sequence";
	
	public boolean enableByProperty = false;

	public static final String BASIC = "Basic";
	public static final String NO_BASE_COPYTYPE = "None";
	public static final String CONTINUOUS = "MM";
	public static final String MM = "MM";
	public static final String POINT_IN_TIME = "FC";
	public static final String ASYNCHRONOUS = "GM";
	public static final String GM = "GM";
	public static final String GLOBAL_COPY = "GC";
	public static final String GC = "GC";
	public static final String GM_TURBO = "GMTurbo";
	public static final String MGM = "MGM";
	public static final String HSIB = "HSIB";
	public static final String GMSVC = "GMSVC";
	public static final String BACKUP = "Backup";
	public static final String SGC_RECOVERY = "SGCR";
	public static final String SGC = "SGC";

	public static final String CLONE = "Clone";
	public static final String SNAP = "Snap";
	public static final String MONITOR = "Monitor";
	public static final String GMXIV = "GMXIV";
	public static final String MULTI_TARGET = "MT";
	public static final String MULTI_TARGET_MMGM = "MT-MM-GM";
	public static final String GC_PRODUCTION_MODE = "*GC";
	public static final String GC_PRODUCTION_MODE_B = "*GC*B";
	public static final String GC_PRODUCTION_MODE_C = "*GC*C";
	public static final String GC_PRODUCTION_MODE_D = "*GC*D";
	
	/* 17 is max currently:  thats Preparing to Swap/Ready to Swap modes */
	public static final int MAX_STATE_SIZE = 17;
	
	public static final String DEFINED_STATE = "Defined";
	public static final String PREPARING_STATE = "Preparing";
	public static final String PREPARED_STATE = "Prepared";
	public static final String TARGET_AVAILABLE_STATE = "Target Available";
	public static final String SUSPENDED_STATE = "Suspended";
	public static final String SUSPENDED_PARTIAL_STATE = "Suspended (Partial)";
	public static final String TERMINATING_STATE = "Terminating";
	public static final String SUSPENDEDH2H3_STATE = "SuspendedH2H3";
	public static final String SUSPENDEDH1H3_STATE = "SuspendedH1H3";
	public static final String RECOVERING_STATE = "Recovering";
	public static final String RESTORING_STATE = "Restoring";
	public static final String SUSPENDING_STATE = "Suspending";
	public static final String DRAINING_STATE = "Draining";
	public static final String FLASHING_STATE = "Flashing";
	public static final String FAILING_OVER_STATE = "Failing Over";
	public static final String RESTORED_STATE = "Restored";
	public static final String PROTECTED_STATE = "Protected";
	public static final String UNPROTECTED_STATE = "Unprotected";
	public static final String READY_TO_MIGRATE_STATE = "Ready to Migrate";
	public static final String PREPARING_TO_SWAP_STATE = "Preparing to Swap";
	public static final String READY_TO_SWAP_STATE = "Ready to Swap";
	public static final String RUNNING_STATE = "Running";
	public static final String UNKNOWN_STATE = "Unknown";

	/**
	 * This constant is static, so the transient modifier has no effect on its serialization;
	 * static fields are never serialized.
	 */
	public static final transient ArrayList<String> FULLY_ACTIVE_STATES = new ArrayList<String>() {
		private static final long serialVersionUID = 1L;
		{
			add(PREPARING_STATE);
			add(PREPARED_STATE); 
		} 
	};
	
	public static final String ROLENAME_DELIMITER = "*";
	public static final String WAIT_FOR_OOS = "[Wait for OOS]";
	
	/*HOSTS*/
	public static final String HOST_1 = "H1";
	public static final String HOST_2 = "H2";
	public static final String HOST_3 = "H3";
	public static final String HOST_4 = "H4";
	
	/*TARGET*/
	public static final String TARGET_1 = "T1";

	/*JOURNAL*/
	public static final String JOURNAL_1 = "J1";
	public static final String JOURNAL_2 = "J2";
	public static final String JOURNAL_3 = "J3";
	
	/*INTERMEDIATE*/
	public static final String INTERMEDIATE_1 = "I1";
	public static final String INTERMEDIATE_2 = "I2";
	public static final String INTERMEDIATE_3 = "I3";
	
	/*CHANGE VOLUME*/
	public static final String CHANGEVOL_1 = "C1";
	public static final String CHANGEVOL_2 = "C2";
	
	/*SNAP*/
	public static final String SNAP_1 = "S1";
	public static final String SNAP_2 = "S2";
	
	/*BACKUP*/
	public static final String BACKUP_1 = "B1";

	/*RECOVERY*/
	public static final String RECOVER_1 = "R1";
	public static final String PROD_2 = "P2";
	
	public static final String SITE_1 = "Site 1";
	public static final String SITE_2 = "Site 2";
	public static final String SITE_3 = "Site 3";
	public static final String SITE_4 = "Site 4";
	
	public static final String SET_PRACTICE_USERCMD = "Set Practice";
	public static final String PRACTICE_DESCRIPTION = "PRACTICE: ";

	/* Supported Hardware */
	public static final String ESS = "ESS";
	public static final String DS8000 = "DS8000";
	public static final String DS6000 = "DS6000";
	public static final String SVC = "SVC";
	public static final String XIV = "XIV";
	public static final String HW_DELIM = "&";

	protected String[] unsupportedVolumeTypes = null;
	
	public static final String OTHER_CAT = "Other";
	public static final String PIT_CAT = "Point in Time";
	public static final String MONITOR_CAT = "Monitor";
	public static final String SD_CAT = "Single Direction";
	public static final String BD_CAT = "Bi-Directional";
	public static final String THREE_SITE_CAT = "Three Site";
	public static final String FOUR_SITE_CAT = "Four Site";
	public static final String SYNCH_CAT = "Synchronous";
	public static final String ASYNCH_CAT = "Asynchronous";
	public static final String PROTOTYPE_CAT = "Prototype";

	public static final int MAX_SESSION_NAME_LENGTH = 250;

	protected int requiredFeatureVersion = 0;
	private String name;
	private String shortName;
	private String type;
	private int numVolumes;
	
	// Might be set by subclass.
	// No need to be persisted; will be re-set by subclass when object
	// is de-serialized.
	protected transient FeatureLicense requiredFeatureLicense = null;
	
	// These may be un-serializable; therefore they are transient
	public transient Hashtable<String, Sequence> sequences = new Hashtable<String, Sequence>();
	/* Simple ordering mechanism for seq. creation.... my use the list of sequences as the defined order */
	public transient HashMap<String, ArrayList<Sequence>> copysetCreationOrder = new HashMap<String, ArrayList<Sequence>>();
	protected transient Hashtable<String, Hashtable<String, State>> states = new Hashtable<String, Hashtable<String, State>>();
	public transient Hashtable<String, Operation> operations = new Hashtable<String, Operation>();
	public Hashtable<String, Options> options = new Hashtable<String, Options>();
	private transient ArrayList<String> validCmds = new ArrayList<String>();
	private transient ArrayList<String> listOfPropertyEnabledOptions = new ArrayList<String>();
	public String seqForOptions;
	
	/**
	 * Rebuilds every transient table after default deserialization, because only non-transient
	 * fields such as name, type, roles, options and supportedHWMaps are written out. The tables are
	 * taken from a new instance of the same class, so whatever its constructor adds after the
	 * builders (property-enabled options, modified sequences, states and operations) comes back
	 * as well.
	 */
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		s.defaultReadObject();
		
		// validCmds, sequences, copysetCreationOrder, states and operations are transient, so they
		// come back null after defaultReadObject. They are recreated empty first, so a failure
		// below leaves empty tables.
		validCmds = new ArrayList<String>();
		sequences = new Hashtable<String, Sequence>();
		copysetCreationOrder = new HashMap<String, ArrayList<Sequence>>();
		states = new Hashtable<String, Hashtable<String, State>>();
		operations = new Hashtable<String, Operation>();
		
		// Any failure is only printed, so deserialization still succeeds. The options are not
		// taken from the new instance, because options is serialized and already restored.
		try {
			CopyRules built = getClass().getDeclaredConstructor().newInstance();
			requiredFeatureLicense = built.requiredFeatureLicense;
			validCmds = built.validCmds;
			sequences = built.sequences;
			copysetCreationOrder = built.copysetCreationOrder;
			states = built.states;
			operations = built.operations;
			listOfPropertyEnabledOptions = built.listOfPropertyEnabledOptions;
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	protected abstract void buildLicense();
	protected abstract void buildValidCommands();
	protected abstract void buildOptions();
	protected abstract void buildSequences();
	protected abstract void buildStates() throws CopyRulesFormationException;
	protected abstract void buildOperations() throws CopyRulesFormationException;
	
	public String startingProductionRole = null;
	private String lastKnownStartRole = null;
	
	public String checkCmdClass = "com.ibm.csm.server.checkcmd.DefaultCmdChecker";

	public SessionSiteRoleMap[] sessionSites;

	public String[] roles = new String[0];
	public String[] supportedHW = new String[0];
	public HashMap<String, HashSet<String>> supportedHWMaps = new HashMap<String, HashSet<String>>();

	private String category = OTHER_CAT;
	private List<String> defaultParticipatingSeqs = new ArrayList<String>();
	private boolean allowfreeze = false;
	private boolean hasChangeVolumes = false;

	public CopyRules() {
		//do nothing
	}
	
	/**
	 * The setters run before the builders so that roles, sequences and the valid command list
	 * exist when the build methods use them. setRoles also fills supportedHWMaps, so
	 * setSupportedHW has to run before it; otherwise no hardware is mapped.
	 */
	public CopyRules(String p_name, String shortName, String p_type, int p_numVolumes,
			String[] p_validCmds, String[] supportedHardware, SessionSiteRoleMap[] sessionSites, String[] roles, String productionCategory, List<String> defaultParticipatingSeqs) {
		this.setType(p_type);
		this.setName(p_name);
		this.setNumVolumes(p_numVolumes);
		this.setValidCmds(p_validCmds);
		this.setShortName(shortName);
		this.setSupportedHW(supportedHardware);
		this.setSessionSites(sessionSites);
		this.setRoles(roles);
		this.setCategory(productionCategory);
		this.setDefaultParticipatingSeqs(defaultParticipatingSeqs);

		// Build failures, including CopyRulesFormationException from a duplicate operation, are
		// only printed. The object is still constructed, possibly with incomplete states or
		// operations.
		try {
			buildLicense();
			buildOptions();
			buildSequences();
			buildStates();
			buildOperations();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	protected void setLicense(FeatureLicense licenseRequired){
		requiredFeatureLicense = licenseRequired;
	}
	
	/**
	 * Builds role -> supported hardware from entries of the form "HW" or "HW&role1&role2". For
	 * example, with roles {H1, H2} and supportedHW {"DS8000", "SVC&H2"}, the result is H1 ->
	 * {DS8000} and H2 -> {DS8000, SVC}. Existing entries for the current roles are replaced with
	 * empty sets before they are filled.
	 */
	private void setSupportedHWMaps() {
		String hw[] = getSupportedHW();
		String r[] = getRoles();
		// With null hardware or null roles the map is left untouched, including any entries from
		// an earlier call.
		if((hw == null) || (r == null)) {
			return; 
		}
		for(int i = 0; i<r.length; i++) {
			supportedHWMaps.put(r[i], new HashSet<String>());
		}
		for(int i = 0; i<hw.length; i++) {
			String t[] = hw[i].split(HW_DELIM);
			// A role named after a delimiter that is not in roles has no set, so that name is
			// silently ignored.
			if (t.length > 1) { // if length > 1 then split the storage between roles
				for (int j = 1; j<t.length; j++) {
					HashSet<String> hs = supportedHWMaps.get(t[j]);
					if (hs != null) {
						hs.add(t[0]);
					}
				}
			} else { // assume its supported by all roles
				for (int j = 0; j<r.length; j++) {
					supportedHWMaps.get(r[j]).add(t[0]);
				}
			}
		}
	}
	
	public HashMap<String, HashSet<String>> getSupportedHWMaps() {
		return supportedHWMaps;
	}
	
	/**
	 * Retrieve license required for this copy type. Variable set in
	 * buildLicense().
	 * 
	 * @return
	 */
	public FeatureLicense getRequiredFeatureLicense() {		
		return requiredFeatureLicense;
	}

	public int getRequiredFeatureVersion() {
		return requiredFeatureVersion;
	}
	
	protected void setType(String type) {
		this.type = type;
		return;
	}
	
	public String getType() {
		return this.type;
	}

	protected void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * @return the sequenceTable
	 */
	public Hashtable<String, Sequence> getSequences() {
		return sequences;
	}

	/**
	 * Every sequence must have a non-null target role, or this method throws a
	 * NullPointerException.
	 */
	public ArrayList<Sequence> getSequenceWithRoleAsTarget(String roleToLookFor){
		ArrayList<Sequence> seqs = new ArrayList<Sequence>();
		for(Sequence seq: this.sequences.values()){
			if(seq.getTargetRole().equals(roleToLookFor))
				seqs.add(seq);
		}
		return seqs;
	}
	
	/**
	 * @param states
	 *            the stateTable to set
	 */
	protected void setStates(Hashtable<String, Hashtable<String, State>> states) {
		this.states = states;
	}

	/**
	 * @return the stateTable
	 */
	public Hashtable<String, Hashtable<String, State>> getStates() {
		return states;
	}

	/**
	 * 
	 * @param stateName
	 *            is the name of state to get
	 * @return output is of type State; Returns a State for the given stateName
	 *         null, if there is no such State
	 */

	public State getState(String stateName, String productionRole) {
		Hashtable<String, State> roleStates = this.states.get(productionRole);
		return roleStates.get(stateName);
	}

	public Hashtable<String, Operation> getOperations() {
		return operations;
	}

	public Operation getOperation(String opName) {
		return this.operations.get(opName);
	}

	public Sequence getSequence(String seqName) {
		return this.sequences.get(seqName);
	}

	/**
	 * @return the numVolumes
	 */
	public int getNumVolumes() {
		return numVolumes;
	}

	/**
	 * @param p_numVolumes
	 *            the numVolumes to set
	 */
	protected void setNumVolumes(int p_numVolumes) {
		this.numVolumes = p_numVolumes;
	}

	/**
	 * @return the validCmds
	 */
	public ArrayList<String> getValidCmds() {
		return validCmds;
	}

	/**
	 * Collects the distinct state names across all production roles. The list order follows
	 * HashSet iteration and is not stable. On an error the stack trace is printed and an empty or
	 * partial list is returned.
	 */
	public ArrayList<String> getValidStates() {
		ArrayList<String> validStates = new ArrayList<String>();
		try {
			HashSet<String> setOfStates = new HashSet<String>();
			Hashtable<String, Hashtable<String, State>> listOfCRStates = this.getStates();
			Iterator<Hashtable<String, State>> statesIter = listOfCRStates
					.values().iterator();
			while (statesIter.hasNext()) {
				Hashtable<String, State> hashStates = statesIter.next();
				Iterator<String> keyStatesIter = hashStates.keySet()
						.iterator();
				String stateName;
				while (keyStatesIter.hasNext()) {
					stateName = keyStatesIter.next();
					setOfStates.add(stateName);
				}
			}
			validStates = new ArrayList<String>(setOfStates);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return validStates;
	}

	/**
	 * Appends to the existing commands without clearing them, unlike the ArrayList overload, which
	 * replaces them. Duplicates are kept.
	 */
	protected void setValidCmds(String[] toadd) {
		if(toadd == null)
			return;
		Collections.addAll(validCmds, toadd);
	}

	protected void setValidCmds(ArrayList<String> toadd) {
		if( toadd == null)
			return;
		validCmds.clear();
		validCmds.addAll(toadd);
	}

	/**
	 * @param cmd
	 *            UserCmdType
	 */
	public boolean isCmdValid(String cmd) {
		return validCmds.contains(cmd);
	}

	public String toShortString() {

		StringBuilder strBuf = new StringBuilder();

		strBuf.append("Copy Rules name: ").append(this.getName()).append(SystemConstants.LINE_SEPARATOR);
		strBuf.append("\tCopy Rules Type: ").append(this.getType()).append(SystemConstants.LINE_SEPARATOR);
		strBuf.append("\tCopy Rules numVols: ").append(this.getNumVolumes()).append(SystemConstants.LINE_SEPARATOR);

		strBuf.append("\tCopy Rules validCmds: ").append(SystemConstants.LINE_SEPARATOR);
		for (String command : validCmds) {
			strBuf.append("\t\t").append(command).append(SystemConstants.LINE_SEPARATOR);
		}

		strBuf.append("\tCopy Rules sequences: ").append(SystemConstants.LINE_SEPARATOR);
		for (Sequence sequence : this.getSequences().values()) {
			strBuf.append("\t\t").append(sequence.getName()).append(SystemConstants.LINE_SEPARATOR);
		}
		return strBuf.toString();
	}

	/**
	 * States are grouped by name in sorted order; under each name, every production-role mode that
	 * defines that state is listed.
	 */
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append(this.toShortString());

		TreeSet<String> uniqueStates = new TreeSet<String>();
		for (Hashtable<String, State> statesForMode : this.getStates().values()) {
			for (State state : statesForMode.values()) {
				uniqueStates.add(state.getName());
			}
		}

		Iterator<String> stateIterator = uniqueStates.iterator();
		while (stateIterator.hasNext()) {
			String stateToPrint = stateIterator.next();
			buf.append("\t\t***** ").append("PRINTING STATE: ").append(stateToPrint).append("********************************************").append(SystemConstants.LINE_SEPARATOR);
			Iterator<String> modesIterator = this.getStates().keySet().iterator();
			while (modesIterator.hasNext()) {
				String mode = modesIterator.next();
				State state = this.getStates().get(mode).get(stateToPrint);
				if (state != null) {
					buf.append("\t\t").append("MODE: ").append(mode).append(SystemConstants.LINE_SEPARATOR);
					buf.append(state).append(SystemConstants.LINE_SEPARATOR);
					for (String participatingSequence : state.getParticipatingSeqs()) {
						buf.append("\t\t\t\t").append("Participating Sequence: ").append(participatingSequence).append(SystemConstants.LINE_SEPARATOR);
					}
				}
			}
		}

		buf.append("-----------------------------------------------").append(SystemConstants.LINE_SEPARATOR);
		buf.append("\t\tCopy Rules Operations: ").append(SystemConstants.LINE_SEPARATOR);
		buf.append("-----------------------------------------------").append(SystemConstants.LINE_SEPARATOR);

		for (Operation operation : this.getOperations().values()) {
			buf.append("\t\t*************************************************").append(SystemConstants.LINE_SEPARATOR);
			buf.append("\t\t\t").append(operation).append(SystemConstants.LINE_SEPARATOR);
			buf.append("\t\t*************************************************").append(SystemConstants.LINE_SEPARATOR);
		}

		return buf.toString();

	}

	/**
	 * @return the options
	 */
	public Hashtable<String, Options> getOptions() {
		return options;
	}

	/**
	 * @param options the options to set
	 */
	public void setOptions(Hashtable<String, Options> options) {
		this.options = options;
	}

	/**
	 * @return the seqForOptions
	 */
	public String getSeqForOptions() {
		return seqForOptions;
	}

	/**
	 * @param seqName
	 */
	protected void setSeqForOptions(String seqName) {
		this.seqForOptions = seqName;
	}

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String[] getSupportedHW() {
		return supportedHW;
	}

	public void setSupportedHW(String[] supportedHW) {
		this.supportedHW = supportedHW;
	}
	
	public String[] getUnsupportedVolumeTypes() {
		return unsupportedVolumeTypes;
	}
	
	public String getStartingProductionRole() {
		return startingProductionRole;
	}
	
	public void setStartingProductionRole(String startingProductionRole) {
		this.startingProductionRole = startingProductionRole;
	}
	
	protected abstract List<String> getRestrictedAddCopySetStates();
	
	public boolean isAddCopysetAllowed(String state){
		return !getRestrictedAddCopySetStates().contains(state);
	}

	public SessionSiteRoleMap[] getSessionSites() {
		return sessionSites;
	}

	public void setSessionSites(SessionSiteRoleMap[] sessionSites) {
		this.sessionSites = sessionSites;
	}
	public String getCheckCmdClass() {
		return checkCmdClass;
	}

	protected void setCheckCmdClass(String checkCmdClass) {
		this.checkCmdClass = checkCmdClass;
	}

	/* Get role within the context of the environment */
	public String[] getRoles() {
		return this.roles;
	}

	public void setRoles(String[] roles) {
		this.roles = roles;
		setSupportedHWMaps();
	}

	/**
	 * @return the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category the category to set
	 */
	public void setCategory(String category) {
		this.category = category;
	}
	
	/**
	 * Only sequences with visibility 0 are drawn. The production role is fixed to H1. A null
	 * sessionSites array throws here.
	 */
	public String getXMLDescription() {
		SessionXMLPicture sxp = new SessionXMLPicture(2);
		sxp.setProductionRole(HOST_1);
		Collection<Sequence> sequences = getSequences().values();
		for (Sequence sequence : sequences) {
			if(sequence.getVisibility() == 0) {
				sxp.addRolePair(sequence.getSourceRole(), sequence.getTargetRole(), sequence.getInternalSeqType(), getName(), false, sequence.getSequenceDirection(), false, defaultParticipatingSeqs.contains(sequence.getName()), sequence.getPicOrder());
			}
		}
		SessionSiteRoleMap[] sites = getSessionSites();
		for(int i = 0; i < sites.length; i++) {
			SessionSiteRoleMap site = sites[i];
			sxp.addSite(new String[]{site.getSiteName()}, site.getRoleNames());
		}
		return sxp.getXMLDescription();
	}
	
	/**
	 * Each site's display name becomes the first location name of the SessionSite with the same
	 * name, if it has any. Otherwise the site keeps its rule name.
	 */
	public String getJSONDescription(SessionSite[] sessionSites) {
		SessionJSONDescription jsonDescription = new SessionJSONDescription(2, this, new HashSet(), HOST_1);
		Collection<Sequence> sequences = getSequences().values();
		for (Sequence sequence : sequences) {
			if(sequence.getVisibility() == 0) {
				jsonDescription.addSequence(sequence.getName(), sequence.getInternalSeqType(), false, sequence.getSequenceDirection(), false, defaultParticipatingSeqs.contains(sequence.getName()), false, false, Integer.MIN_VALUE, false, sequence.isGcModeOnly(), false);
			}
		}
		SessionSiteRoleMap[] sites = getSessionSites();
		for(SessionSiteRoleMap site: sites) {
			String siteName = site.getSiteName();
			for(SessionSite sessionSite: sessionSites){
				if(siteName.equals(sessionSite.getName())){
					if(sessionSite.getLocationNames() != null && sessionSite.getLocationNames().length > 0){
						siteName = sessionSite.getLocationNames()[0];
					}
					break;
				}
			}
			jsonDescription.addSite(siteName, site.getRoleNames());
		}
		return jsonDescription.getJSONDescription();
	}
	
	/**
	 * A null list leaves the current defaults unchanged instead of clearing them.
	 */
	protected void setDefaultParticipatingSeqs(List<String> defaultParticipatingSeqs) {
		if(defaultParticipatingSeqs != null) {
			this.defaultParticipatingSeqs.clear();
			this.defaultParticipatingSeqs.addAll(defaultParticipatingSeqs);
		}
	}

	/**
	 * @return the allowfreeze
	 */
	public boolean isAllowfreeze() {
		return allowfreeze;
	}
	
	/**
	 * @param allowfreeze the allowfreeze to set
	 */
	protected void setAllowfreeze(boolean allowfreeze) {
		this.allowfreeze = allowfreeze;
	}

	/**
	 * Operation names must be unique. A second registration with the same name throws and leaves
	 * the first one in place.
	 */
	protected void registerOperation(Operation op) throws CopyRulesFormationException {
		if (operations.get(op.getName()) != null) {
			throw new CopyRulesFormationException("Operation " + op.getName() + " already exists.");
		} else {
			operations.put(op.getName(), op);
		}
	}

	/**
	 * Registers an empty state table under the given key and returns it for the caller to fill.
	 * Calling it again with the same key replaces and discards the earlier table.
	 */
	protected Hashtable<String, State> addStateToRules(String stateName) {
		Hashtable<String, State> addState = new Hashtable<String, State>();
		this.states.put(stateName, addState);
		return addState;
	}
	
	/* maximum session name length for all copy types */
	public int getMaximumSessionNameLength() {
		return MAX_SESSION_NAME_LENGTH;
	}

	/*
	 * 
	 * Common sequence creation support methods (role position, uniquepassfail
	 * etc...)
	 */
	public Sequence createSequence(String sequenceName, Sequence.baseSeqTypes type, String srcRole, String tgtRole) {
		Sequence seq = new Sequence(sequenceName, type, srcRole, tgtRole, getRolePosition(srcRole), getRolePosition(tgtRole));
		sequences.put(sequenceName, seq);
		return seq;
	}
	
	/*
	 * 
	 * Common sequence creation support methods (role position, uniquepassfail
	 * etc...)
	 */
	public Sequence createSequence(String sequenceName, Sequence.baseSeqTypes type, String srcRole, String tgtRole, int picOrder) {
		Sequence seq = new Sequence(sequenceName, type, srcRole, tgtRole, getRolePosition(srcRole), getRolePosition(tgtRole), picOrder);
		sequences.put(sequenceName, seq);
		return seq;
	}
	
	/*
	 * Index of the role in the roles array, or -1 if it is not there
	 */
	public int getRolePosition(String roleName) {
		int i = 0;
		for (String role : getRoles()) {
			if (role.equals(roleName))
				return i;
			i++;
		}
		return -1;
	}

	/*
	 * Provide a simple ordering mechanism for sequence creation .. client will
	 * use this list to create the sequences ..pass and fail both start right
	 * after all seqencies.
	 */
	public void addSeqOrderForCopysetCreation(String productionRole, Sequence... seqs) {
		ArrayList<Sequence> list = new ArrayList<Sequence>(seqs.length);
		for (Sequence sequence : seqs) {
			list.add(sequence);
		}
		if(validateOrderedList(list))
			copysetCreationOrder.put(productionRole, list);	//Will only add if list contains all seqs
	}

	public ArrayList<Sequence> getOrderedSequences(String productionRole) {
		return copysetCreationOrder.get(productionRole);
	}

	/**
	 * Checks only that the list covers every registered sequence; extra or duplicate entries still
	 * pass. An empty sequence table makes any list valid.
	 */
	public boolean validateOrderedList(ArrayList<Sequence> list) {
		Enumeration<Sequence> sequences = this.getSequences().elements();
		while(sequences.hasMoreElements()){
			if(!list.contains(sequences.nextElement()))
				return false;
		}
		return true;
	}
	
	/*True if the named sequence exists with its source and target roles swapped relative to its name*/
	public boolean isSequenceRolesFlipped(String sequence) {
		if(sequence==null){
			return false;
		}else{
			String[] roles = sequence.split("-");
			if(roles.length < 2)
				return false;
			String firstRole = roles[0];
			String secondRole = roles[1];
			Sequence crSequence = this.getSequence(sequence);
			if(crSequence == null){
				return false;
			}else{
				if(crSequence.getSourceRole().equals(secondRole) && crSequence.getTargetRole().equals(firstRole)){
					return true;
				}
				return false;
			}
		}
	}
	
	public String getLastKnownStartRole() {
		return lastKnownStartRole;
	}
	
	public void setLastKnownStartRole(String lastKnownStartRole) {
		this.lastKnownStartRole = lastKnownStartRole;
	}
	
	/*
	 * Factory methods for building events and conditionals 
	 */
	public String whenSequencesAreInState(String state, int... uniqueJobDescriptor){
		ArrayList<String> seqList = new ArrayList<String>(uniqueJobDescriptor.length);
		for (int job : uniqueJobDescriptor) {
			seqList.add(getSequenceByJob(job));
		}
		return whenSequencesAreInState(state, seqList.toArray(new String[seqList.size()]));
	}
	
	/*
	 * Event for multiple Sequences in the same State
	 * @param state: Current state
	 * @param seqList: List of sequences thats are in the same state
	 * Returns the name of the event dynamically created .. used when creating state event conditions
	 */
	public String whenSequencesAreInState(String state, String... seqList){
		return SessionEvents.getSequenceStateEvent(state, seqList);
	}
	
	/**
	 * With the base getSequenceByJob this gives "null_FIRST_PASS_COMPLETE".
	 */
	public String whenFirstPassIsComplete(int seq){
		return getSequenceByJob(seq)+"_FIRST_PASS_COMPLETE";
	}
	/*
	 * Event for two sequences, each in its own State
	 * Returns the name of the event dynamically created .. used when creating state event conditions
	 */
	public String whenSequencesAreInState(int seq1, String state1, int seq2, String state2){
		return SessionEvents.getEventForTwoSeqDifferentStates(getSequenceByJob(seq1),state1 ,
				getSequenceByJob(seq2),state2);
	}
	
	/*
	 * Event for multiple shadowing sequences
	 * @param seqList: List of sequences thats are shadowing
	 * Returns the name of the event dynamically created .. used when creating shadowing event conditions
	 */
	public String whenSequencesAreShadowing(int... uniqueJobDescriptor){
		ArrayList<String> seqList = new ArrayList<String>(uniqueJobDescriptor.length);
		for (int job : uniqueJobDescriptor) {
			seqList.add(getSequenceByJob(job));
		}
		return SessionEvents.getShadowingEvent(seqList.toArray(new String[seqList.size()]));
	}
	
	/*
	 * Event for multiple shadowing sequences
	 * @param seqList: List of sequences thats are shadowing
	 * Returns the name of the event dynamically created .. used when creating shadowing event conditions
	 */
	public String whenSequencesAreShadowing(String... seqList){
		return SessionEvents.getShadowingEvent(seqList);
	}
	
	/*
	 * Event for multiple non-shadowing sequences .. ie when out of sync
	 * @param seqList: List of sequences thats are not shadowing
	 * Returns the name of the event dynamically created .. used when creating shadowing event conditions
	 */
	public String whenSequencesAreNotShadowing(int... uniqueJobDescriptor){
		ArrayList<String> seqList = new ArrayList<String>(uniqueJobDescriptor.length);
		for (int job : uniqueJobDescriptor) {
			seqList.add(getSequenceByJob(job));
		}
		return SessionEvents.getNotShadowingEvent(seqList.toArray(new String[seqList.size()]));
	}
	
	/*
	 * Event for multiple non-shadowing sequences .. ie when out of sync
	 * @param seqList: List of sequences thats are not shadowing
	 * Returns the name of the event dynamically created .. used when creating shadowing event conditions
	 */
	public String whenSequencesAreNotShadowing(String... seqList){
		return SessionEvents.getNotShadowingEvent(seqList);
	}
	
	/*
	 * Event for an unexpected suspend of the sequence with the given job
	 * Returns the name of the event dynamically created
	 */
	public String unexpectedSuspendForSequence(int seqUniqueJobDescriptor){
		return SessionEvents.getUnexpectedSuspendEvent(getSequenceByJob(seqUniqueJobDescriptor));
	}
	
	/*
	 * Get sequences by its sequence job
	 */
	public List<Sequence> getSequencesByJob(String sequenceJob){
		ArrayList<Sequence> seqList = new ArrayList<Sequence>();
		for(Sequence seq: getSequences().values()) {
			if(seq.getSequenceJob() != null) {
				if(seq.getSequenceJob().equalsIgnoreCase(sequenceJob)) {
					seqList.add(seq); }}}
		return seqList;
	}
	
	/*
	 * Returns the name of the sequence by its unique job descriptor;
	 * none by default
	 */
	public String getSequenceByJob(int uniqueJobDescriptor){
		return null;
	}

	/*
	 * Factory methods for building conditionals 
	 */
	
	/*
	 * Multiple sequences in the same State and Mode
	 */
	public UserCommand.CmdConditional allSeqsInMode(String state, int... uniqueJobDescriptor){
		ArrayList<String> seqList = new ArrayList<String>(uniqueJobDescriptor.length);
		for (int job : uniqueJobDescriptor) {
			String seqJobName = getSequenceByJob(job);
			if (seqJobName == null)
				return null; 
			seqList.add(seqJobName);
		}
		return allSeqsInMode(state, seqList.toArray(new String[seqList.size()]));
	}
	
	/*
	 * Multiple sequences in the same State and Mode
	 */
	public UserCommand.CmdConditional allSeqsInMode(String state, String... sequences){
		return UserCommand.ifAllSequenceInMode(state, sequences);
	}
	
	/*
	 * Conditional for two sequences, each in its own mode
	 */
	public UserCommand.CmdConditional bothSeqsInMode(String state1, int seq1, String state2, int seq2){
		return UserCommand.ifBothSequencesInMode(state1, getSequenceByJob(seq1), state2, getSequenceByJob(seq2));
	}

	/*
	 * Conditional for either of two sequences in the given mode
	 */
	public UserCommand.CmdConditional eitherSeqsInMode(String state, int seq1, int seq2){
		return UserCommand.ifEitherSequenceInMode(state, getSequenceByJob(seq1), getSequenceByJob(seq2));
	}

	
	public String getProposedInactiveSequence(String currentProductionRole) {
		return null;
	}
	
	public String getAssociatedSequence(String inactiveSeq, boolean isTwoCopies, String currentProductionRole) { 
		return null; 
	}
	
	/*
	 * Works only for associated sequences .. provides the preffered / default sequence direction for these seqs
	 */
	public Boolean defaultSequenceDirection(String currentProductionRole, String associatedSeqFromProdRole){ 
		return null; 
	}
	
	public List<String> getListOfPropertyEnabledOptions() {
		return listOfPropertyEnabledOptions;
	}
	
	public void setListOfPropertyEnabledOptions(ArrayList<String> listOfOptions) {
		listOfPropertyEnabledOptions = listOfOptions;
	}
	
	/**
	 * Throws a NullPointerException after deserialization, because this list is transient and is
	 * not recreated in readObject.
	 */
	public void addPropertyEnabledOptions(List<String> additionalOptions) {
		listOfPropertyEnabledOptions.addAll(additionalOptions);
	}

	/***
	 * @return true if any sequence supports backup
	 */
	public boolean isBackupSupported() {		
		List<Sequence> seqList = new ArrayList<Sequence>(this.getSequences().values()); 
		for (Sequence seq : seqList) {	
			if (seq.isBackupSupported()){ 
				return true;
		}}
		return false;
	}
	
	/**
	 * @return the hasChangeVolumes
	 */
	public boolean hasChangeVolumes() {
		return hasChangeVolumes;
	}

	/**
	 * @param hasChangeVolumes the hasChangeVolumes to set
	 */
	public void setHasChangeVolumes(boolean hasChangeVolumes) {
		this.hasChangeVolumes = hasChangeVolumes;
	}

	/**
	 * @return the enableByProperty
	 */
	public boolean isEnableByProperty() {
		return enableByProperty;
	}
	
	public void setEnableByProperty( boolean enableByProperty ) { this.enableByProperty = enableByProperty; }

}
