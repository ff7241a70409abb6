/*
 * Holds one session's current state, status, copy rules, sites, hardware types, progress and
 * available commands, together with previous values of several of those fields so the did...Change
 * methods can report what differs between two snapshots. Most setters are private and only the
 * constructors call them; production role, group, hyperswap status and progress also have public
 * setters. The object renders itself in two ways: toString gives either the text of a message
 * result or a multi-line session report, and buildJSONMap adds session keys to the superclass map,
 * with extra detail on request. getStatusStr and convertStatusToInt translate between status codes
 * and their display strings.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.hw.base.svc.SVCUtils;
import com.ibm.csm.common.hw.results.ess.QueryAsyncMasterStatusResultDetailed;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.progress.DataExposure;
import com.ibm.csm.common.progress.Progress;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.util.SystemConstants;
import com.ibm.replication.util.json.Obj2Json;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Extends RMCmdResult, so besides the session fields it can carry a result type, message key,
 * inserts and nested results, which toString and buildJSONMap draw on.
 */
public class SessionOverview extends RMCmdResult {

	private static final long serialVersionUID = 17168131981100572L;

	// Session overview statuses
	public final static int UNKNOWN_STATUS = -2;
	public final static int NO_STATUS = -1;
	public final static int NORMAL_STATUS = 0;
	public final static int WARNING_STATUS = 1;
	public final static int SEVERE_STATUS = 2;
	
	/**
	 * getPractice and getPrev_practice return PRACTICE_NA and never the other two values.
	 */
	public final static int PRACTICE_NA = -1;
	public final static int PRACTICE_OFF = 0;
	public final static int PRACTICE_ON = 1;

	// Session overview status string   
	public final static String UNKNOWN_STATUS_STR = "Unknown";
	public final static String NO_STATUS_STR = "Inactive";
	public final static String NORMAL_STATUS_STR = "Normal";
	public final static String WARNING_STATUS_STR = "Warning";
	public final static String SEVERE_STATUS_STR = "Severe";

	private String sessionName;
	private CopyRules copyRules;
	/**
	 * Starts as an empty array, so toString and buildSessionSites loop over nothing when the
	 * default constructor is used.
	 */
	private SessionSite[] sites = {};
	/**
	 * State defaults to the "Unknown" string while status defaults to NORMAL_STATUS, so a
	 * default-built object reports Normal status in an Unknown state.
	 */
	private String state = UNKNOWN_STATUS_STR;
	private int status = NORMAL_STATUS;
	private String description = "";
	private String productionRole = "";
	private String productionRoleWithMode = "";
	private boolean isRecoverable;
	private boolean isShadowing;
	private boolean exceptionFound;
	private int numCopysets = 0;
	private String[] hwTypes = {};
	private String hyperswapStatus = HYPERSWAP_TURNEDOFF;
	// References to previous values, used for comparisons
	private String prev_state = UNKNOWN_STATUS_STR;
	private int prev_status;
	private String prev_description = "";
	private boolean prev_isRecoverable;
	private boolean prev_isShadowing;
	private boolean prev_exceptionFound;
	private int prev_numCopysets = 0;
	/**
	 * Field initializers run in order, so this starts as the same empty array object that hwTypes
	 * holds.
	 */
	private String[] prev_hwTypes = hwTypes;
	private String prev_hyperswapStatus = HYPERSWAP_TURNEDOFF;
	/**
	 * Only setDisconnectedBoxes sets this, and only to true; nothing resets it to false.
	 */
	private boolean anyDisconnectedBoxes = false;
	private String[] disconnectedBoxes = {};
	private String group = "";
	private String prev_group = "";
	private Progress[] progress = {};
	private boolean transitioning = false;
	/**
	 * Every constructor gives this a non-null value, either directly or through setAvailableCmds,
	 * which replaces null with a new default instance.
	 */
	private AvailableCmds availableCmds;

	/**
	 * hyperswapStatus defaults to HYPERSWAP_TURNEDOFF, but setHyperswapStatus stores any string it
	 * is given, so these values are not enforced here.
	 */
	public static final String HYPERSWAP_LOADED = "hs loaded";
	public static final String HYPERSWAP_NOT_LOADED = "hs not loaded";
	public static final String HARDENED_FREEZE_LOADED = "hf loaded";
	public static final String HARDENED_FREEZED_NOT_LOADED = "hf not loaded";
	public static final String HYPERSWAP_DISABLED = "hs disabled";
	public static final String HYPERSWAP_TURNEDOFF = "off";

	public static final String HS_HF_LOADED = "hs and hf loaded";
	public static final String HS_LOADED_HF_NOT_LOADED = "hs loaded hf not loaded";
	public static final String HS_NOT_LOADED_HF_LOADED = "hs not loaded hf loaded";
	public static final String HS_DISABLED_HF_LOADED = "hs disabled hf loaded";
	public static final String HS_DISABLED_HF_NOT_LOADED = "hs disabled hf not loaded";
	public static final String HS_NOT_LOADED_HF_NOT_LOADED = "hs not loaded hf not loaded";



	/**
	 * Leaves every session field at its initializer default and creates an empty AvailableCmds.
	 */
	public SessionOverview() {
		super();
		this.availableCmds = new AvailableCmds();
	}

	/**
	 * Passes the same message key, inserts and date to AvailableCmds, so both objects carry the
	 * same message.
	 */
	public SessionOverview(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
		this.availableCmds = new AvailableCmds(msgKey, inserts, date);
	}

	/**
	 * Current and previous values are supplied separately, so the did...Change methods compare the
	 * two snapshots the caller passes in. Progress is stored as given, including null.
	 */
	public SessionOverview(String sessionName, CopyRules copyRules, String state, int status, String description, 
			boolean isRecoverable, boolean isShadowing, boolean exceptionFound, int numCopysets, String[] hwTypes, String productionRole, 
			int practice, String group,
			String prev_state, int prev_status, String prev_description, 
			boolean prev_isRecoverable, boolean prev_isShadowing, boolean prev_exceptionFound, int prev_numCopysets,
			String[] prev_hwTypes, int prev_practice, String prev_group,
			String[] disconnectBoxes, SessionSite[] sites, String productionRoleWithMode, boolean isTransitioning,
			AvailableCmds availableCmds, 
			String hyperswapStatus, String prev_hyperswapStatus, Progress[] progress) {
		super();


		this.setSessionName(sessionName);
		this.setCopyRules(copyRules);
		this.setState(state);
		this.setStatus(status);
		this.setDescription(description);
		this.setRecoverable(isRecoverable);
		this.setShadowing(isShadowing);
		this.setExceptionFound(exceptionFound);
		this.setNumCopysets(numCopysets);
		this.setHwTypes(hwTypes);
		this.setProductionRole(productionRole);
		this.setPrev_state(prev_state);
		this.setPrev_status(prev_status);
		this.setPrev_description(prev_description);
		this.setPrev_isRecoverable(prev_isRecoverable);
		this.setPrev_isShadowing(prev_isShadowing);
		this.setPrev_exceptionFound(prev_exceptionFound);
		this.setPrev_numCopysets(prev_numCopysets);
		this.setPrev_hwTypes(prev_hwTypes);
		this.setDisconnectedBoxes(disconnectBoxes);
		this.setSites(sites);
		this.setProductionRoleWithMode(productionRoleWithMode);
		this.setTransitioning(isTransitioning);
		this.setAvailableCmds(availableCmds);
		this.setGroup(group);
		this.setPrev_group(prev_group);
		this.setHyperswapStatus(hyperswapStatus);
		this.setPrev_hyperswapStatus(prev_hyperswapStatus);
		this.setProgress(progress);
	}

	/**
	 * Copies each current value into its prev_ counterpart, so every did...Change method returns
	 * false on a newly built object. prev_group and prev_hyperswapStatus are not set and keep
	 * their defaults of "" and HYPERSWAP_TURNEDOFF.
	 */
	public SessionOverview(String sessionName, CopyRules copyRules, String state, int status, String description, 
			boolean isRecoverable, boolean isShadowing, boolean exceptionFound, int numCopysets, String[] hwTypes, String productionRole, 
			int practice, String group,
			String[] disconnectBoxes, SessionSite[] sites, String productionRoleWithMode, boolean isTransitioning,
			AvailableCmds availableCmds, String hyperswapStatus, Progress[] progress) {
		super();

		this.setSessionName(sessionName);
		this.setCopyRules(copyRules);
		this.setState(state);
		this.setPrev_state(state);
		this.setStatus(status);
		this.setPrev_status(status);
		this.setDescription(description);
		this.setPrev_description(description);
		this.setRecoverable(isRecoverable);
		this.setPrev_isRecoverable(isRecoverable);
		this.setShadowing(isShadowing);
		this.setPrev_isShadowing(isShadowing);
		this.setExceptionFound(exceptionFound);
		this.setPrev_exceptionFound(exceptionFound);
		this.setNumCopysets(numCopysets);
		this.setPrev_numCopysets(numCopysets);
		this.setHwTypes(hwTypes);
		this.setPrev_hwTypes(hwTypes);
		this.setProductionRole(productionRole);
		// Set disconnected boxes
		this.setDisconnectedBoxes(disconnectBoxes);
		this.setSites(sites);
		this.setProductionRoleWithMode(productionRoleWithMode);
		this.setTransitioning(isTransitioning);
		this.setAvailableCmds(availableCmds);
		this.setGroup(group);
		this.setHyperswapStatus(hyperswapStatus);
		// A null progress array leaves the empty-array default in place, so later loops over
		// progress see zero entries rather than null.
		if (progress != null) {
			this.setProgress(progress);
		}
	}

	private void setAnyDisconnectedBoxes(boolean anyDisconnectedBoxes) {
		this.anyDisconnectedBoxes = anyDisconnectedBoxes;
	}

	private void setCopyRules(CopyRules copyRules) {
		this.copyRules = copyRules;
	}

	private void setDescription(String description) {
		this.description = description;
	}

	private void setExceptionFound(boolean exceptionFound) {
		this.exceptionFound = exceptionFound;
	}

	private void setRecoverable(boolean isRecoverable) {
		this.isRecoverable = isRecoverable;
	}

	private void setShadowing(boolean isShadowing) {
		this.isShadowing = isShadowing;
	}

    private void setNumCopysets(int numCopysets) {
        this.numCopysets = numCopysets;
    }

	/**
	 * Also records the name on the superclass session, so both copies of the name stay the same.
	 */
	private void setSessionName(String sessionName) {
		super.setSession(sessionName);
		this.sessionName = sessionName;
	}

	private void setState(String state) {
		this.state = state;
	}

    public String[] getHwTypes() {
        return this.hwTypes;
    }
    
    /**
     * A null hwTypes array returns false. Otherwise the loop stops at the first type that SVCUtils
     * recognises as SVC.
     */
    public boolean containsSVCCopySets() {
    	boolean containsSVC = false;
    	
    	if(null != this.hwTypes) {
            for (int i = 0; i < hwTypes.length; i++) {
               if(SVCUtils.isSVCDeviceType(hwTypes[i])) {
            	   containsSVC = true;
            	   break;
               }
            }
    	};
    	
    	return containsSVC;
    }
    
    /**
     * Unlike containsSVCCopySets there is no null check, so hwTypes and each of its entries must
     * be non-null. Matching is by prefix: "DS8000 Series" returns true, and "DS4000" returns
     * false.
     */
    public boolean containsESSDSCopySets() {
        boolean containsESSDS = false;
        for (int i = 0; i < hwTypes.length; i++) {
        	String devType = hwTypes[i];
        	if (devType.startsWith("ESS") || devType.startsWith("DS6000") || devType.startsWith("DS8000")) {
        		containsESSDS = true;
        		break;
        	}
        }
        return containsESSDS;
    }

	private void setHwTypes(String[] hwTypes) {
		this.hwTypes = hwTypes;
	}

	private void setStatus(int status) {
		this.status = status;
	}

	private void setPrev_description(String prev_description) {
		this.prev_description = prev_description;
	}

	private void setPrev_exceptionFound(boolean prev_exceptionFound) {
		this.prev_exceptionFound = prev_exceptionFound;
	}

	private void setPrev_isRecoverable(boolean prev_isRecoverable) {
		this.prev_isRecoverable = prev_isRecoverable;
	}

	private void setPrev_isShadowing(boolean prev_isShadowing) {
		this.prev_isShadowing = prev_isShadowing;
	}

	private void setPrev_numCopysets(int prev_numCopysets) {
		this.prev_numCopysets = prev_numCopysets;
	}

	private void setPrev_state(String prev_state) {
		this.prev_state = prev_state;
	}

	private void setPrev_status(int prev_status) {
		this.prev_status = prev_status;
	}

	public CopyRules getCopyRules() {
		return this.copyRules;
	}

	public SessionSite[] getSites() {
		return this.sites;
	}

	public String getDescription() {
		return this.description;
	}

	public boolean isAnyDisconnectedBoxes() {
		return this.anyDisconnectedBoxes;
	}

	public boolean isExceptionFound() {
		return this.exceptionFound;
	}

	public boolean isRecoverable() {
		return this.isRecoverable;
	}

	public boolean isShadowing() {
		return this.isShadowing;
	}

    public int getNumCopysets() {
        return this.numCopysets;
    }

	public String getSessionName() {
		return this.sessionName;
	}

	public String getState() {
		return this.state;
	}

	public int getStatus() {
		return this.status;
	}

	/**
	 * Maps -1, 0, 1 and 2 to their strings; any other int, UNKNOWN_STATUS (-2) included, falls
	 * through to "Unknown". For example, getStatusStr(1) returns "Warning" and getStatusStr(7)
	 * returns "Unknown".
	 */
	public String getStatusStr(int i) {
		if (i == NO_STATUS)
			return NO_STATUS_STR;
		if (i == NORMAL_STATUS)
			return NORMAL_STATUS_STR;
		if (i == WARNING_STATUS)
			return WARNING_STATUS_STR;
		if (i == SEVERE_STATUS)
			return SEVERE_STATUS_STR;

		return UNKNOWN_STATUS_STR;
	}

	/**
	 * Comparison ignores case, so "severe" gives 2. Null or unmatched text gives UNKNOWN_STATUS,
	 * because equalsIgnoreCase(null) is false.
	 */
	public static int convertStatusToInt(String status){
		if(NO_STATUS_STR.equalsIgnoreCase(status))
			return NO_STATUS;
		if(NORMAL_STATUS_STR.equalsIgnoreCase(status))
			return NORMAL_STATUS;
		if(WARNING_STATUS_STR.equalsIgnoreCase(status))
			return WARNING_STATUS;
		if(SEVERE_STATUS_STR.equalsIgnoreCase(status))
			return SEVERE_STATUS;
		return UNKNOWN_STATUS;
	}
	
	public String getPrev_description() {
		return this.prev_description;
	}

	public boolean get_prev_exceptionFound() {
		return this.prev_exceptionFound;
	}

	public boolean get_prev_isRecoverable() {
		return this.prev_isRecoverable;
	}

	public boolean get_prev_isShadowing() {
		return this.prev_isShadowing;
	}

	public int get_prev_numCopysets() {
		return this.prev_numCopysets;
	}

	public String get_prev_state() {
		return this.prev_state;
	}

	public int get_prev_status() {
		return this.prev_status;
	}

	public String[] getPrev_hwTypes() {
		return this.prev_hwTypes;
	}

	/**
	 * Joins the box names with ", " and no trailing separator, so ["A","B"] becomes "A, B", which
	 * is passed with the session name as inserts to message IWNR1587E. Returns null when no
	 * disconnected boxes were recorded.
	 */
	public CmdResult getDisconnectedBoxesMessage() {
		if(this.isAnyDisconnectedBoxes()) {
			StringBuffer boxesStr = new StringBuffer();
			for(int i = 0; i < this.disconnectedBoxes.length; i++) {
				String box = this.disconnectedBoxes[i];
				boxesStr.append(box);
				if(i + 1 < this.disconnectedBoxes.length) {
					boxesStr.append(", ");
				}
			}
			return new CmdResult("IWNR1587E", this.getSessionName(), boxesStr.toString());
		} else {
			return null;
		}
	}	

	private void setPrev_hwTypes(String[] prev_hwTypes) {
		this.prev_hwTypes = prev_hwTypes;
	}

	public String getProductionRole() {
		return productionRole;
	}

	public void setProductionRole(String productionRole) {
		this.productionRole = productionRole;
	}

	/**
	 * prev_state must be non-null, because equals is called on it. With the default constructor
	 * both values are "Unknown", so the result is false.
	 */
	public boolean didStateChange(){
		if(!this.prev_state.equals(this.state)){
			return true;
		}else
			return false;
	}

	public boolean didStatusChange(){
		if(this.prev_status != this.status)
			return true;
		else
			return false;
	}

	/**
	 * prev_description must be non-null; both values default to "", so a default-built object
	 * reports no change.
	 */
	public boolean didDescriptionChange(){
		if(!this.prev_description.equals(this.description)){
			return true;
		}else
			return false;
	}

	public boolean didIsRecoverableChange(){
		if(this.prev_isRecoverable != this.isRecoverable)
			return true;
		else
			return false;
	}

	public boolean didIsShadowingChange(){
		if(this.prev_isShadowing != this.isShadowing)
			return true;
		else
			return false;
	}

	public boolean didExceptionFoundChange(){
		if(this.prev_exceptionFound != this.exceptionFound)
			return true;
		else
			return false;
	}

	public boolean didNumCopysetsChange(){
		if(this.prev_numCopysets != this.numCopysets)
			return true;
		else
			return false;
	}

	/**
	 * Without copy rules, adding a copyset is reported as not allowed; otherwise the copy rules
	 * decide, based on the current state string.
	 */
	public boolean isAddCopysetAllowed() {
		CopyRules rules = this.getCopyRules();
		if(rules == null) {
			return false;
		}
		return rules.isAddCopysetAllowed(this.getState());
	}

	/**
	 * Produces one of two texts, depending on the result type from the superclass.
	 */
	public String toString() {
		StringBuffer text = new StringBuffer("");
		// A positive result type renders the nested results and the message text; zero or below
		// renders the session report.
		if (this.getResultType() > 0) {
			ResourceBundle resBndl = null;
			boolean haveBundle = false;
			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			} catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}

			// Nested results come first, each in its own toString form, before this object's own
			// message.
			CmdResult[] results = this.getResults();
			if (results != null) {
				for (int i = 0; i < results.length; i++) {
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}

			// When the bundle loaded, the message pattern for the key is filled with the inserts
			// plus the common date; when it did not, the superclass fallback string is used. A key
			// missing from a loaded bundle makes getString throw, and nothing here catches it.
			if (this.getMsgKey() != null) {
				if (haveBundle) {
					text.append(MessageFormat.format(resBndl.getString(this.getMsgKey()),
									(Object[]) RMUtil.insertDate(this.getInserts(), this.getCommonDate())) 
							+ SystemConstants.LINE_SEPARATOR);
				} else {
					text.append(this.getMissingBundleString()).append(SystemConstants.LINE_SEPARATOR);
				}

			}
		} else {
			// Any exception in the report, such as a null copyRules, discards the partial text;
			// the catch below returns a one-line error message instead.
			try {
				CopyRules copyRules = this.getCopyRules();
				// getState is called on copyRules without a null check, so a null copyRules throws
				// here, before any text is built. A null State result only omits the State
				// Description line.
				State sessState = copyRules.getState(this.getState(), this.getProductionRole());
				text.append("Session Information: ").append(SystemConstants.LINE_SEPARATOR);
				text.append("Session Name = ").append(this.getSessionName()).append(SystemConstants.LINE_SEPARATOR);
				text.append("\tSession State = ").append(this.getState()).append(SystemConstants.LINE_SEPARATOR);
				if (sessState != null) {
					text.append("\tState Description = ").append(sessState.getDescription())
							.append(SystemConstants.LINE_SEPARATOR);
				}
				text.append("\tSession Status = ").append(this.getStatusStr(this.getStatus()))
						.append(SystemConstants.LINE_SEPARATOR);
				text.append("\tDescription = ").append(this.getDescription()).append(SystemConstants.LINE_SEPARATOR);
				text.append("\tIs Recoverable? = ").append(this.isRecoverable()).append(SystemConstants.LINE_SEPARATOR);
				text.append("\tOverall IOS Status? = ").append(this.getHyperswapStatus()).append(SystemConstants.LINE_SEPARATOR);
				text.append("\tIs Shadowing? = ").append(this.isShadowing()).append(SystemConstants.LINE_SEPARATOR);
				text.append("\tTotal # copysets = ").append(this.getNumCopysets()).append(SystemConstants.LINE_SEPARATOR);
				text.append("\tWere Errors Found = ").append(this.isExceptionFound())
						.append(SystemConstants.LINE_SEPARATOR);
				text.append("\tProduction Host = ").append(this.getProductionRole())
						.append(SystemConstants.LINE_SEPARATOR);
				text.append("\tProduction Host with Mode = ").append(this.getProductionRoleWithMode())
						.append(SystemConstants.LINE_SEPARATOR);
				// Calls getCopyRules again; it returns the same copyRules object that was checked
				// above.
				text.append("\tStarting Production Host = ").append(this.getCopyRules().getStartingProductionRole())
						.append(SystemConstants.LINE_SEPARATOR);
				// The default is an empty array, but the full constructor and setProgress can
				// store null, hence the check.
				Progress[] sessionProgress = this.getProgress();
				if (sessionProgress != null) {
					for (Progress progress : this.getProgress()) {
						text.append("\t\tProgress = " + progress + SystemConstants.LINE_SEPARATOR);
					}
				}
				// If the bundle cannot be loaded, the warning banner is still printed and only the
				// formatted IWNR1587E text is left out.
				if (this.isAnyDisconnectedBoxes()) {
					ResourceBundle resBndl = null;
					try {
						resBndl = ResourceBundle.getBundle("RMMessages");
					} catch (MissingResourceException mre) {
						text.append("Error accessing resource bundle: Message text cannot be printed");
					}

					text.append(SystemConstants.LINE_SEPARATOR).append("DEVICES HAVE LOST CONNECTION!!! ");
					text.append(SystemConstants.LINE_SEPARATOR);
					// This cannot be null here: getDisconnectedBoxesMessage returns null only when
					// isAnyDisconnectedBoxes is false, and this branch requires it to be true.
					CmdResult dbr = this.getDisconnectedBoxesMessage();
					if (resBndl != null) {
						text.append(MessageFormat.format(resBndl.getString(dbr.getMsgKey()),
							(Object[]) RMUtil.insertDate(dbr.getInserts(),dbr.getBaseDate())) 
								+ SystemConstants.LINE_SEPARATOR);
					}
					text.append(SystemConstants.LINE_SEPARATOR);
				}
				text.append("Copy Rules: ").append(SystemConstants.LINE_SEPARATOR);
				text.append("   Name = ").append(copyRules.getName()).append(SystemConstants.LINE_SEPARATOR);
				text.append("   Type = ").append(copyRules.getType()).append(SystemConstants.LINE_SEPARATOR);
				text.append("   Number of Volumes for copytype = ").append(copyRules.getNumVolumes())
						.append(SystemConstants.LINE_SEPARATOR);
				// Each type is followed by " | ", including the last, so ["A","B"] prints as "A |
				// B | ".
				if (this.hwTypes != null && this.hwTypes.length > 0) {
					text.append("   HWTypes in session = ");
					for (int i = 0; i < this.hwTypes.length; i++)
						text.append(this.hwTypes[i] + " | ");
					text.append(SystemConstants.LINE_SEPARATOR);
				} else
					text.append("   No HWTypes defined for the session ").append(SystemConstants.LINE_SEPARATOR);

				text.append("Sites: ").append(SystemConstants.LINE_SEPARATOR);
				// Each site prints its name, then its location names indented one level deeper. A
				// null location array throws, and the catch below turns that into the error
				// string.
				for (int i = 0; i < this.sites.length; i++) {
					SessionSite site = this.sites[i];
					text.append("\t").append(site.getName()).append(":").append(SystemConstants.LINE_SEPARATOR);

					String[] locations = site.getLocationNames();
					for (int j = 0; j < locations.length; j++) {
						text.append("\t\t").append(locations[j]).append(SystemConstants.LINE_SEPARATOR);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// The stack trace goes to standard error; the caller gets the error text with the
				// exception message in place of the report.
				return "There was an error while creating Session Information String: " + e.getMessage();
			}
		}
		return text.toString();
	}
	
	public int getPractice() {
		return PRACTICE_NA;
	}


	public int getPrev_practice() {
		return PRACTICE_NA;
	}

	/**
	 * The array must be non-null, because its length is read. A non-empty array sets the
	 * disconnected flag, and an empty one leaves the flag as it was.
	 */
	private void setDisconnectedBoxes(String[] disconnectedBoxes) {
		this.disconnectedBoxes = disconnectedBoxes;
		if(disconnectedBoxes.length > 0) {
			this.setAnyDisconnectedBoxes(true);
		}
	}

	private void setSites(SessionSite[] sites) {
		this.sites = sites;
	}

	public String[] getDisconnectedBoxes() {
		return this.disconnectedBoxes;
	}

	public String getProductionRoleWithMode() {
		return productionRoleWithMode;
	}

	private void setProductionRoleWithMode(String productionRoleWithMode) {
		this.productionRoleWithMode = productionRoleWithMode;
	}

	public boolean isTransitioning() {
		return this.transitioning;
	}

	private void setTransitioning(boolean transitioning) {
		this.transitioning = transitioning;
	}

	public AvailableCmds getAvailableCmds() {
		return this.availableCmds;
	}

	/**
	 * A null argument becomes a new empty AvailableCmds, which keeps getAvailableCmds and the
	 * availablecmds JSON entry from returning or reading null.
	 */
	private void setAvailableCmds(AvailableCmds cmds) {
		if(cmds != null) {
			this.availableCmds = cmds;
		} else {
			this.availableCmds = new AvailableCmds();
		}
	}
	
	/**
	 * Delegates to RMCmdResult, so equals and hashCode follow the same superclass definition and
	 * stay consistent with each other.
	 */
	public boolean equals(Object o) {
		return super.equals(o);
	}

	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public Map<String, Object> buildJSONMap(){
		// The no-argument form used through the superclass always includes full detail.
		return buildJSONMap(true);
	}
	
	/**
	 * Starts from the superclass map, adds ten summary keys (always present, unless an exception
	 * stops the body first), and adds the detail keys only when fullDetail is true. Any exception
	 * stops the body and returns the map holding only the keys added so far.
	 */
	public Map<String, Object> buildJSONMap(boolean fullDetail){
		Map<String,Object> map = super.buildJSONMap();
		try {
			String name= this.getSessionName();
			String state = this.getState();
			String status = this.getStatusStr(this.getStatus());
			String description = this.getDescription();
			boolean isRecoverable = this.isRecoverable();
			boolean isShadowing =  this.isShadowing();
			int numCpSets = this.getNumCopysets();
			boolean hasError = this.isExceptionFound();
			String productionHost = this.getProductionRole();
			String productionHostWithMode = this.getProductionRoleWithMode();		
			CopyRules copyRules = this.getCopyRules();
			// All values are read before the first put. A null copyRules therefore throws at this
			// line and the map is returned with only the superclass keys: no name, state or
			// status.
			String rulesName = copyRules.getName();
			String shortName = copyRules.getShortName();
			String rulesType = copyRules.getType();
			int numVols = copyRules.getNumVolumes();
			String[] hwTypes = this.getHwTypes();
			String[] disconnectedBoxes = this.getDisconnectedBoxes();
			Progress[] progress = this.getProgress();
			
			map.put("name", name);
			map.put("state", state);
			map.put("status", status);
			map.put("description",description);
			map.put("recoverable", isRecoverable);
			map.put("copying", isShadowing);
			map.put("numcopysets", numCpSets);
			map.put("haserror", hasError);
			map.put("productionhost", productionHost);
			map.put("rulesname", rulesName);
			map.put("hyperswapstatus", this.getHyperswapStatus());
			
			// With fullDetail false the map holds only the summary keys above, without sites,
			// progress, hardware types or commands.
			if (fullDetail){
				
				map.put("rulesshortname", shortName);
				map.put("productionhostwithmode", productionHostWithMode);
				map.put("rulestype", rulesType);
				map.put("numvolumespercopyset", numVols);
				map.put("hwtypes", hwTypes);
				map.put("disconnectedboxes", disconnectedBoxes);
				map.put("sites", buildSessionSites());
				map.put("transitioning", this.isTransitioning());
				map.put("group", this.getGroup());
				// availableCmds is non-null for every constructor path, so this call cannot fail
				// on a null reference.
				map.put("availablecmds", availableCmds.buildJSONMap());
				
				List<Object> progressList = new ArrayList<Object>();
				// If progress is null, this loop throws and the outer catch returns the map
				// without a sessionprogress entry, although the other detail keys are already in
				// place.
				for(Progress progressObj : progress) {
					// DataExposure entries get a hand-built map with sequence details and a nested
					// Global Mirror status map; every other Progress type is converted by
					// Obj2Json.
					if (progressObj instanceof DataExposure) {
						DataExposure de;
						try {
							de = (DataExposure) progressObj;
							HashMap<String, Object> dataexposureMap = new HashMap<String, Object>();
							dataexposureMap.put("seqDirection", de.getSeqDirection());
							dataexposureMap.put("sequenceName", de.getSequenceName());
							dataexposureMap.put("percentComplete", de.getPercentComplete());
							
							HashMap<String, Object> gmstatusMap = new HashMap<String, Object>();
							QueryAsyncMasterStatusResultDetailed gmStatus= de.getGMStatus();
							// Failures while reading these three message fields are ignored, so
							// the remaining status fields below are still attempted.
							try{
								gmstatusMap.put("msg", gmStatus.getMsgKey());
								gmstatusMap.put("resultText", gmStatus.getResultText());
								gmstatusMap.put("resultType", gmStatus.getResultType());
							}catch(Exception e){
								
							}
							// A null gmStatus throws here. The catch below then replaces the whole
							// entry with the generic Obj2Json form, so a partly built
							// dataexposureMap is never added.
							gmstatusMap.put("masterEssName", gmStatus.getMasterEssName());
							gmstatusMap.put("masterSsid", gmStatus.getMasterSsid());
							gmstatusMap.put("totalNumberOfUnsuccessfulConsistencyGroups", gmStatus.getTotalNumberOfUnsuccessfulConsistencyGroups());
							gmstatusMap.put("masterLss", gmStatus.getMasterLss());
							gmstatusMap.put("numFailedMasterQueries", gmStatus.getNumFailedMasterQueries());
							gmstatusMap.put("sessionNumber", gmStatus.getSessionNumber());
							gmstatusMap.put("queryTimeIntervalSecs", gmStatus.getQueryTimeIntervalSecs());
							gmstatusMap.put("maxCoordTime", gmStatus.getMaxCoordTime());
							gmstatusMap.put("maxCGDrainTime", gmStatus.getMaxCGDrainTime());
							gmstatusMap.put("successfulPercentage", gmStatus.getSuccessfulPercentage());
							gmstatusMap.put("totalNumberOfSuccessfulConsistencyGroups", gmStatus.getTotalNumberOfSuccessfulConsistencyGroups());
							dataexposureMap.put("gmStatus", gmstatusMap);
							
							progressList.add(dataexposureMap);
						} catch (Exception e) {
							// Fallback for a DataExposure whose detailed map could not be built;
							// the entry is still present, in generic form.
							progressList.add(Obj2Json.toJson(progressObj));
						}
					} else {
						progressList.add(Obj2Json.toJson(progressObj));	
					}	
				}
				map.put("sessionprogress", progressList);
			}
			
		} catch (Exception e) {
		}
		
		return map;
	}
	
	/**
	 * One map per site, in array order. sites must be non-null, and a failure here goes to the
	 * outer catch in buildJSONMap.
	 */
	private List<Map<String, Object>> buildSessionSites(){
		List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
		for (SessionSite ss : sites) {
			list.add(ss.buildJSONMap());
		}
		return list;
	}

	public String getGroup() {
		return this.group;
	}
	
	public void setGroup(String group) {
		this.group = group;
	}
	
	public String getPrev_group() {
		return this.prev_group;
	}
	
	public void setPrev_group(String prev_group) {
		this.prev_group = prev_group;
	}
	
	public String getHyperswapStatus() {
		return hyperswapStatus;
	}

	/**
	 * Stores the value unchecked, so it need not be one of the HYPERSWAP_ or HS_ constants.
	 */
	public void setHyperswapStatus(String hyperswapStatus) {
			this.hyperswapStatus = hyperswapStatus;	
	}
	
	public String getPrev_hyperswapStatus() {
		return prev_hyperswapStatus;
	}

	public void setPrev_hyperswapStatus(String prev_hyperswapStatus) {
		this.prev_hyperswapStatus = prev_hyperswapStatus;
	}

	
	public Progress[] getProgress() {
		return this.progress;
	}
	
	/**
	 * Stores the array as given, null included; unlike the shorter constructor there is no
	 * fallback to an empty array.
	 */
	public void setProgress(Progress[] sessionProgress) {
		this.progress = sessionProgress; 
	}

}
