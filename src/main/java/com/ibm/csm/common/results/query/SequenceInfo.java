/*
 * Holds the status of one copy sequence within a session as a serializable command result: pair
 * totals, recoverable and shadowing counts, pair-state counts, base copy type, direction, progress
 * and an IOS load state. Constructors fill the fields either from a Sequence policy or from
 * explicit values, and setters adjust them afterwards. getBaseCopyType replaces the stored copy
 * type with HSIB while the IOS state is HS_Cmd_Available or HS_Capable, and toString, equals,
 * hashCode and buildJSONMap all read through that override. toString prints nested error messages
 * when isSuccessful() is false and a field-by-field report otherwise. Several predicates infer the
 * sequence's lifecycle from the pair-state count array.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.PairStateCount;
import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.progress.Progress;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SequenceInfo extends RMCmdResult implements Serializable
{
	/**
	 * Fixed stream identifier; changing it stops previously serialized instances from
	 * deserializing into this class.
	 */
	private static final long serialVersionUID = 17168131981100562L;
	/**
	 * Platform line separator that ends each line toString writes.
	 */
	private final static String NEWLINE = System.getProperty("line.separator");

	private String sequenceName, sessionName=null;
	private boolean isRecoverable, isShadowing;
	private String timestamp;
	/**
	 * Per-sequence counters; reset() zeroes exceptionNum, recoverableNum and numShadowing but
	 * leaves totalNumPairs and numInHWCG as they are.
	 */
	private int exceptionNum, recoverableNum, numShadowing, totalNumPairs, numInHWCG;
	/**
	 * Null means no pairs have been recorded, and the predicates treat that case differently:
	 * hasBeenActivated, isAllTargetAvailable, isPrepared and isPreparing return false, while
	 * areAllTargetAvailableORDefined returns true.
	 */
	private PairStateCount[] pairStateCount;
	/**
	 * Raw copy type as stored; read it through getBaseCopyTypeTrue to bypass the HyperSwap
	 * override applied by getBaseCopyType.
	 */
	private String baseCopyType;
	private boolean seqDirection, gcOnlyMode, gmLegSuspended, preventflash;
	/**
	 * The explicit-value constructors without a pic order set 2 when the base copy type is "FC"
	 * and 0 otherwise.
	 */
	private int seqPicOrder;
	private boolean notSeqModified;
	private boolean backupSupported;
	private String volumeGroup;
	/**
	 * Starts as an empty list so that the contains and add calls below work before any setter
	 * runs.
	 */
	private ArrayList<String> sharedSysplexes = new ArrayList<String>();
	private String userDefinedCGName;
	private Progress progress;
	private int numWarning;
	private int visibility = 0;
	/**
	 * Defaults to TurnedOff, and setIOSLoadState maps null back to TurnedOff, so that setter never
	 * stores null.
	 */
	private IOSLoadState iosLoadState = IOSLoadState.TurnedOff;
	
	/**
	 * These strings equal the names of the matching IOSLoadState constants, so
	 * getLoadStateFromString resolves each of them to its constant.
	 */
	public static final String HYPERSWAP_CAPABLE = "HS_Capable";
	public static final String HYPERSWAP_DISABLED = "HS_Disabled";
	public static final String HYPERSWAP_TURNED_OFF = "TurnedOff";
	
	/**
	 * Assumed connected until a caller sets otherwise.
	 */
	private boolean isIOSConnected = true;

	/**
	 * HF_STATES (four) and HS_STATES (five) together with TurnedOff cover all ten IOSLoadState
	 * constants, so NOT_HF_STATES is exactly the complement of HF_STATES and NOT_HS_STATES the
	 * complement of HS_STATES.
	 */
	public static final IOSLoadState[] HF_STATES = {IOSLoadState.HF_Load_Issued, IOSLoadState.HF_Managed,
			IOSLoadState.HF_Not_Loaded, IOSLoadState.HF_Partly_Managed};
	public static final IOSLoadState[] HS_STATES = {IOSLoadState.HS_Load_Issued, IOSLoadState.HS_Cmd_Available,
			IOSLoadState.HS_Not_Loaded, IOSLoadState.HS_Capable, IOSLoadState.HS_Disabled};
	public static final IOSLoadState[] NOT_HF_STATES = {IOSLoadState.HS_Load_Issued, IOSLoadState.HS_Cmd_Available,
			IOSLoadState.HS_Not_Loaded, IOSLoadState.HS_Capable, IOSLoadState.HS_Disabled, IOSLoadState.TurnedOff};
	public static final IOSLoadState[] NOT_HS_STATES = {IOSLoadState.HF_Load_Issued, IOSLoadState.HF_Managed,
			IOSLoadState.HF_Not_Loaded, IOSLoadState.HF_Partly_Managed, IOSLoadState.TurnedOff};

	public enum LoadType {None, HardenFreeze, HyperSwap}
	
	/**
	 * Each constant is tagged with a LoadType, which the type predicates compare; the other
	 * predicates group constants by identity.
	 */
	public enum IOSLoadState
	{
		TurnedOff(LoadType.None),
		HS_Not_Loaded(LoadType.HyperSwap),
		HF_Not_Loaded(LoadType.HardenFreeze),
		HS_Load_Issued(LoadType.HyperSwap),
		HF_Load_Issued(LoadType.HardenFreeze),
		HS_Cmd_Available(LoadType.HyperSwap),
		HS_Capable(LoadType.HyperSwap),
		HF_Managed(LoadType.HardenFreeze),
		HF_Partly_Managed(LoadType.HardenFreeze),
		HS_Disabled(LoadType.HyperSwap);
		
		private LoadType type;
		IOSLoadState(LoadType lt) {
			type = lt;
		}
		
		public boolean isHyperSwapType() {
			return (type == LoadType.HyperSwap);
		}
		public boolean isHardenFreezeType() {
			return (type == LoadType.HardenFreeze);
		}
		public boolean isTurnedOff() {
			if (this == TurnedOff)
				return true;
			return false;
		}
		/**
		 * True for TurnedOff and for both not-loaded states, whatever their load type.
		 */
		public boolean isOffOrNotLoaded() {
			if ( (this == TurnedOff) || (this == HS_Not_Loaded) || (this == HF_Not_Loaded) )
				return true;
			return false;
		}
		/**
		 * HS_Load_Issued and HS_Not_Loaded are HyperSwap-typed but not loaded, so they return
		 * false here.
		 */
		public boolean isHyperSwapLoaded() {
			if ((this == HS_Capable) || (this == HS_Cmd_Available) || (this == HS_Disabled))
				return true;
			return false;
		}
		/**
		 * HF_Load_Issued and HF_Not_Loaded are excluded, just as the issued and not-loaded
		 * HyperSwap states are excluded above.
		 */
		public boolean isHardenedFreezeLoaded() {
			if ( (this == HF_Managed) || (this == HF_Partly_Managed) )
				return true;
			return false;
		}
		/**
		 * True for exactly the five states accepted by isHyperSwapLoaded or
		 * isHardenedFreezeLoaded.
		 */
		public boolean isAnyConfigLoaded() {
			if ( !isHyperSwapLoaded() && !isHardenedFreezeLoaded() )
				return false;
			return true;
		}
		/**
		 * Matches the constant name case-insensitively, so "hs_capable" yields HS_Capable; a null
		 * or unmatched string yields null, which setIOSLoadState turns into TurnedOff.
		 */
		public static IOSLoadState getLoadStateFromString(String loadstate) {
			if (loadstate != null) {
				for (IOSLoadState istate : IOSLoadState.values()) {
			        if (istate.toString().equalsIgnoreCase(loadstate)) {
			        	return istate;
			        }
				}
			}
			return null;
		}
	}

	public IOSLoadState getIOSLoadState() {
		return iosLoadState;
	}
	
	public void setIOSLoadState(IOSLoadState newState) {
		if (newState == null) { //Null protect
			iosLoadState = IOSLoadState.TurnedOff;
		} else {
			iosLoadState = newState;
		}
	}

	/**
	* Sets the IOS load state on this object.
	*
	* @param    newState The value for iosLoadState
	* @return   this SequenceInfo object, so calls can be chained.
	**/
	public SequenceInfo setIOSLoadStateForCmdChecker(IOSLoadState newState) {
		// Returns this so that command-checker code can set the state inline while building a
		// SequenceInfo.
		setIOSLoadState(newState);
		return this;
	}

	public void setIsIOSConnected(boolean isIOSConnected) {
		this.isIOSConnected = isIOSConnected;
	}
	
	public boolean isIOSConnected() {
		return isIOSConnected;
	}
	
	/**
	 * Leaves every field at its declared default, so sequenceName stays null until it is set.
	 */
	public SequenceInfo() {
	}
	
	public SequenceInfo(String seqName, String seshName) {
		super();
		setSequenceName(seqName);
		setSessionName(seshName);
	}
	
	/**
	 * Only FC (to pick the pic order) and HSIB (as the override in getBaseCopyType) are referenced
	 * in this class.
	 */
	public enum CopyType
	{
		MM,
		GC,
		GM,
		FC,
		HSIB,
	}
	
	
	/**
	 * Builds a zeroed status for a policy sequence; the copy type, direction and pic order come
	 * from the policy, and every count starts at 0 with no pair states.
	 */
	public SequenceInfo(Sequence sequence, String prodRole, String sessionName){
		super();
		setSequenceName(sequence.getName());
		setSessionName(sessionName);
		setIsRecoverable(false);
		setIsShadowing(false);
		setTimestamp("");
		setExceptionNum(0);
		setRecoverableNum(0);
		setNumShadowing(0);
		setTotalNumPairs(0);
		setNumInHWCG(0);
		setPairStateCount(null);
		setBaseCopyType(baseCopyType);

		// Options specific to the production role take precedence; when none are defined for that
		// role, the "default" options supply the sequence type.
		SequenceOptions so = sequence.getSequenceOption(prodRole);
		if (so == null)
			so = sequence.getSequenceOption("default");
		String seqType = so.getSequenceType();

		setBaseCopyType(seqType);
		setSeqDirection(sequence.getSequenceDirection());
		setSeqPicOrder(sequence.getPicOrder());
		setNotSeqModified(false);
	}

	/**
	 * baseCopyType must be non-null because equals is called on it to derive the pic order; for
	 * example "FC" gives 2 and "MM" gives 0.
	 */
	public SequenceInfo(String sequenceName, boolean isRecoverable,
			boolean isShadowing, String timestamp, int exceptionNum,
			int recoverableNum, int numShadowing, int totalNumPairs,
			PairStateCount[] pairStateCount, String baseCopyType, boolean seqDirection){
		super();
		setSequenceName(sequenceName);
		setIsRecoverable(isRecoverable);
		setIsShadowing(isShadowing);
		setTimestamp(timestamp);
		setExceptionNum(exceptionNum);
		setRecoverableNum(recoverableNum);
		setNumShadowing(numShadowing);
		setTotalNumPairs(totalNumPairs);
		setPairStateCount(pairStateCount);
		setBaseCopyType(baseCopyType);
		setSeqDirection(seqDirection);
		if(baseCopyType.equals(CopyType.FC.toString()))
			setSeqPicOrder(2); //FC sequences get pic order 2
		else
			setSeqPicOrder(0);
		setNotSeqModified(false);
	}

	/**
	 * Same derivation as the constructor above, plus an explicit notSeqModified flag.
	 */
	public SequenceInfo(String sequenceName, boolean isRecoverable,
			boolean isShadowing, String timestamp, int exceptionNum,
			int recoverableNum, int numShadowing, int totalNumPairs,
			PairStateCount[] pairStateCount, String baseCopyType,
			boolean seqDirection, boolean notSeqToModify){
		super();
		setSequenceName(sequenceName);
		setIsRecoverable(isRecoverable);
		setIsShadowing(isShadowing);
		setTimestamp(timestamp);
		setExceptionNum(exceptionNum);
		setRecoverableNum(recoverableNum);
		setNumShadowing(numShadowing);
		setTotalNumPairs(totalNumPairs);
		setPairStateCount(pairStateCount);
		setBaseCopyType(baseCopyType);
		setSeqDirection(seqDirection);
		if(baseCopyType.equals(CopyType.FC.toString()))
			setSeqPicOrder(2); //FC sequences get pic order 2
		else
			setSeqPicOrder(0);
		setNotSeqModified(notSeqToModify);
	}
	
	/**
	 * Takes the pic order as given instead of deriving it from the copy type.
	 */
	public SequenceInfo(String sequenceName, boolean isRecoverable,
			boolean isShadowing, String timestamp, int exceptionNum,
			int recoverableNum, int numShadowing, int totalNumPairs,
			PairStateCount[] pairStateCount, String baseCopyType,
			boolean seqDirection, int seqPicOrder){
		super();
		setSequenceName(sequenceName);
		setIsRecoverable(isRecoverable);
		setIsShadowing(isShadowing);
		setTimestamp(timestamp);
		setExceptionNum(exceptionNum);
		setRecoverableNum(recoverableNum);
		setNumShadowing(numShadowing);
		setTotalNumPairs(totalNumPairs);
		setPairStateCount(pairStateCount);
		setBaseCopyType(baseCopyType);
		setSeqDirection(seqDirection);
		setSeqPicOrder(seqPicOrder);
		setNotSeqModified(false);
	}

	public int getExceptionNum() {
		return exceptionNum;
	}

	public boolean isRecoverable() {
		return isRecoverable;
	}

	public boolean isShadowing() {
		return isShadowing;
	}

	public int getNumShadowing() {
		return numShadowing;
	}

	public PairStateCount[] getPairStateCount() {
		return pairStateCount;
	}

	public int getRecoverableNum() {
		return recoverableNum;
	}

	public String getSequenceName() {
		return sequenceName;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public int getTotalNumPairs() {
		return totalNumPairs;
	}

	public void setExceptionNum(int exceptionNum) {
		this.exceptionNum = exceptionNum;
	}

	public void setIsRecoverable(boolean isRecoverable) {
		this.isRecoverable = isRecoverable;
	}

	public void setIsShadowing(boolean isShadowing) {
		this.isShadowing = isShadowing;
	}

	public void setNumShadowing(int numShadowing) {
		this.numShadowing = numShadowing;
	}

	public void setPairStateCount(PairStateCount[] pairStateCount) {
		this.pairStateCount = pairStateCount;
	}

	public void setRecoverableNum(int recoverableNum) {
		this.recoverableNum = recoverableNum;
	}

	public void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	
	public void setTotalNumPairs(int totalNumPairs) {
		this.totalNumPairs = totalNumPairs;
	}

	/**
	 * @return the numInHWCG
	 */
	public int getNumInHWCG() {
		return numInHWCG;
	}

	/**
	 * @param numInHWCG the numInHWCG to set
	 */
	public void setNumInHWCG(int numInHWCG) {
		this.numInHWCG = numInHWCG;
	}

	/**
	 * Produces one of two texts depending on isSuccessful(): the nested results and a localized
	 * message on failure, or an indented report of every field on success.
	 */
	public String toString()
	{
		StringBuilder text = new StringBuilder("");
		boolean haveBundle = false;
		CmdResult [] results;
		PairStateCount[] psc;

		if (!isSuccessful())
		{
			ResourceBundle resBndl = null;

			try
			{
				// When the bundle cannot be loaded, a notice is appended and the message below
				// falls back to the raw key and inserts.
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			}
			catch (MissingResourceException mre)
			{
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}

			results = getResults();

			if (results != null)
			{
				// Nested results are concatenated in order with nothing added between them, so
				// each result supplies its own line endings.
				for (int i=0; i<results.length; i++)
				{
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}

			if (getMsgKey() != null)
			{
				if (haveBundle)
				{
					// The bundle text for the message key is formatted with the inserts, which are
					// first passed through RMUtil.insertDate together with the common date.
					text.append(MessageFormat.format(resBndl.getString(getMsgKey()),RMUtil.insertDate(getInserts(), getCommonDate())) + NEWLINE);
				}
				else
				{
					text.append("MsgKey = " + getMsgKey() + " Inserts = " + Arrays.toString(getInserts()) + NEWLINE);
				}
			}
		}
		else
		{
			// Any exception raised while building the report replaces the whole output with a
			// single error line, so partial text is discarded.
			try
			{
				text.append("\tSequence Name = " + getSequenceName() + NEWLINE);
				text.append("\t\tisRecoverable = " + isRecoverable() + NEWLINE);
				text.append("\t\tisShadowing = " + isShadowing() + NEWLINE);
				text.append("\t\t# Exceptions = " + getExceptionNum() + NEWLINE);
				text.append("\t\t# Shadowing = " + getNumShadowing() + NEWLINE);
				text.append("\t\t# Recoverable = " + getRecoverableNum() + NEWLINE);
				text.append("\t\t# in HW CG = " + getNumInHWCG() + NEWLINE);
				text.append("\t\tdirection = " + getSeqDirection() + NEWLINE);
				text.append("\t\tGCOnlyMode = " + isGcOnlyMode() + NEWLINE);
				text.append("\t\tGMLegSuspended = " + isGMLegSuspended() + NEWLINE);
				text.append("\t\tpreventFlash = " + isPreventFlash() + NEWLINE);
				text.append("\t\tUserDefinedCGName = " + getUserDefinedCGName()+NEWLINE);
				text.append("\t\tTimestamp = " + getTimestamp() + NEWLINE);
				text.append("\t\tProgress = " + getProgress() +NEWLINE);
				text.append("\t\tIOS State = " + getIOSLoadState() + NEWLINE);
				text.append("\t\tIOS Connected = " + isIOSConnected() + NEWLINE);
				text.append("\t\t# of Pairs = " + getTotalNumPairs() + NEWLINE);
				// Goes through getBaseCopyType, so a HyperSwap-capable IOS state prints HSIB here
				// rather than the stored type.
				if (getBaseCopyType() == null)
				{
					text.append("\t\tBase Copy Type unknown for this sequence" + NEWLINE);
				}
				else
				{
					text.append("\t\tBase Copy Type = " + getBaseCopyType() + NEWLINE);
				}

				psc = getPairStateCount();

				text.append("\t\tPair State Counts:" + NEWLINE);
				// Null and empty arrays print the same "No pairs exist" line.
				if ((psc == null) || (psc.length == 0))
				{
					text.append("\t\tNo pairs exist in session" + NEWLINE);
				}
				else
				{
					for (int j=0; j<psc.length; j++)
					{
						PairStateCount states = psc[j];
						text.append("\t\t\tState Name: " + states.getStateName() + "  # volumes in this state: " + states.getNumVolsInState() + NEWLINE);
					}
				}
				text.append("\t\tnotSeqToModify = " + getNotSeqModified() + NEWLINE);
			}
			catch (Exception e)
			{
				return "There was an error while creating Sequence Information String: " + e.getMessage();
			}
		}

		return text.toString();
	}

	/**
	 * Returns HSIB when the IOS load state is HS_Cmd_Available or HS_Capable,
	 * otherwise the stored base copy type.
	 * @return String: the base copy type, may be null
	 */
	public String getBaseCopyType() {
		
		// Only the return value is overridden; the stored field is left unchanged, and
		// getBaseCopyTypeTrue still returns it.
		IOSLoadState state = getIOSLoadState();
		if((state == IOSLoadState.HS_Cmd_Available) || (state == IOSLoadState.HS_Capable))
			return CopyType.HSIB.toString();
		return baseCopyType;
	}
	
	/**
	 * Raw stored copy type, unaffected by the IOS load state.
	 */
	public String getBaseCopyTypeTrue() {
		return baseCopyType;
	}
	
	/**
	 * Reads the raw field, so the HSIB override has no effect here; the match is exact and
	 * case-sensitive, and null yields false.
	 */
	public boolean isBaseCopyTypePointInTimeOrSnapshot()
	{
		return "FC".equals(baseCopyType) || "Snap".equals(baseCopyType) || "Backup".equals(baseCopyType);
	}
	
	public void setBaseCopyType(String copyType) {
		baseCopyType = copyType;
	}
	
	public boolean getSeqDirection() {
		return seqDirection;
	}
	
	public void setSeqDirection(boolean seqDirection) {
		this.seqDirection = seqDirection;
	}
	
	/**
	 * Sets the attributes within this SequenceInfo to the defaults
	 */
	public void reset()
	{
		this.isRecoverable = false;
		this.isShadowing= false;
		// "n/a" marks an unknown timestamp, unlike the empty string used by the Sequence-based
		// constructor.
		this.timestamp = "n/a";
		this.exceptionNum = 0;
		this.recoverableNum = 0;
		this.numShadowing = 0;
		// Collapses all pairs into one "Defined" entry holding the total, so with totalNumPairs 8
		// the array becomes [Defined:8]; afterwards hasBeenActivated returns false and
		// areAllTargetAvailableORDefined returns true.
		this.pairStateCount = new PairStateCount[]{new PairStateCount("Defined", this.totalNumPairs)};
	}

	public int getSeqPicOrder() {
		return seqPicOrder;
	}

	public void setSeqPicOrder(int seqPicOrder) {
		this.seqPicOrder = seqPicOrder;
	}
	public boolean getNotSeqModified(){
		return this.notSeqModified;
	}
	public void setNotSeqModified(boolean notSeqModified){
		this.notSeqModified=notSeqModified;
	}
	
	public Progress getProgress() {
		return progress;
	}

	public void setProgress(Progress progress) {
		this.progress = progress;
	}
	
	/**
	 * Checks comparison with obj.
	 * @return true if the sequence attributes, pair state counts, progress and number of warnings match
	 */
	public boolean equals( Object obj )
	{
		if( ! (obj instanceof SequenceInfo) ) 
		{
			return false;
		}
		// sessionName, numInHWCG, visibility, isIOSConnected, notSeqModified, userDefinedCGName,
		// volumeGroup, backupSupported and sharedSysplexes are not compared; the IOS state counts
		// only through the base-copy-type override.
		SequenceInfo _that = (SequenceInfo) obj;

		// Called on this object's name, so this side's sequenceName must not be null.
		if( ! getSequenceName().equals( _that.getSequenceName() ) ) {
			return false;
		}		
		if( isRecoverable() != _that.isRecoverable() ) {
			return false;
		}
		if( isShadowing() != _that.isShadowing() ) {
			return false;
		}
		// Timestamps are compared ignoring case, and a null timestamp equals only another null.
		if( (getTimestamp() == null && _that.getTimestamp() != null) 
				|| (getTimestamp() != null && _that.getTimestamp() == null)
				|| (getTimestamp() != null && !getTimestamp().equalsIgnoreCase( _that.getTimestamp() )) ) {
			return false;
		}
		if( getExceptionNum() != _that.getExceptionNum() ) {
			return false;
		}
		if( getRecoverableNum() != _that.getRecoverableNum() ) {
			return false;
		}
		if( getNumShadowing() != _that.getNumShadowing() ) {
			return false;
		}
		if( getTotalNumPairs() != _that.getTotalNumPairs() ) {
			return false;
		}		
		// getBaseCopyType() can return null (stored type unset and no HyperSwap override), so a
		// null base copy type matches only null.
		if( getBaseCopyType() == null ? _that.getBaseCopyType() != null : ! getBaseCopyType().equals( _that.getBaseCopyType() ) ) {
			return false;
		}		
		if( getSeqDirection() != _that.getSeqDirection() ) {
			return false;
		}
		if( isGcOnlyMode() != _that.isGcOnlyMode() ) {
			return false;
		}
		if( isPreventFlash() != _that.isPreventFlash() ) {
			return false;
		}
		if( isGMLegSuspended() != _that.isGMLegSuspended() ) {
			return false;
		}
		if( getSeqPicOrder() != _that.getSeqPicOrder() ) {
			return false;
		}
		// Pair state arrays must both be null or have the same length
		if( (getPairStateCount() == null && _that.getPairStateCount() != null)
				|| (getPairStateCount() != null && _that.getPairStateCount() == null)
				|| (getPairStateCount() != null && getPairStateCount().length != _that.getPairStateCount().length) ) {
			return false;
		} else if(getPairStateCount() != null && _that.getPairStateCount() != null && getPairStateCount().length!=_that.getPairStateCount().length){
			return false;
		}
		if( getPairStateCount() != null )
		{
			// Counts are matched by state name, not by array position, so [A:3, B:2] equals [B:2,
			// A:3]; the lengths are already known to be equal, and the string counts are parsed as
			// integers before comparing.
			Map<String, String> thisPairState = PairStateCount.toMap(getPairStateCount() );		
			Map<String, String> thatPairState = PairStateCount.toMap(_that.getPairStateCount() );		
			for( PairStateCount pairState : getPairStateCount() )
			{

				int thisCountForState = Integer.valueOf( thisPairState.get( pairState.getStateName() ) );
				String thatStrCount = thatPairState.get( pairState.getStateName() );
				// A state present here but missing in the other object makes them unequal.
				if( thatStrCount == null ) {
					return false;
				}
				int thatCountForState = Integer.valueOf( thatStrCount );
				if( thisCountForState != thatCountForState ) {
					return false;
				}

			}
		}
		
		// A null progress matches only null; otherwise Progress.equals decides.
		if( (getProgress() == null && _that.getProgress() != null) 
				|| (getProgress() != null && !getProgress().equals( _that.getProgress() )) ) {
			return false;
		}
		
		if(getNumWarning()!=_that.getNumWarning())
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Combines the fields with the usual multiply-by-31 scheme; a null timestamp or progress is
	 * skipped rather than hashed as 0.
	 */
	public int hashCode()
	{
		int hc  = getSequenceName().hashCode();
        hc = 31 * hc + Boolean.valueOf(isRecoverable).hashCode();
        hc = 31 * hc + Boolean.valueOf(isShadowing).hashCode();
        String timestamp = getTimestamp();
        if( null != timestamp )
        {
        	hc = 31 * hc + timestamp.hashCode();
        }
        hc = 31 * hc + Integer.valueOf(getExceptionNum()).intValue();
        hc = 31 * hc + Integer.valueOf(getRecoverableNum()).intValue();
        hc = 31 * hc + Integer.valueOf(getNumShadowing()).intValue();
        hc = 31 * hc + Integer.valueOf(getTotalNumPairs()).intValue();
        // Hashes the overridden base copy type, the same value equals compares.
        hc = 31 * hc + (getBaseCopyType() == null ? 0 : getBaseCopyType().hashCode());            
        hc = 31 * hc + Boolean.valueOf(getSeqDirection()).hashCode();
        hc = 31 * hc + Integer.valueOf(getSeqPicOrder()).hashCode();
        PairStateCount[] pscArr = getPairStateCount();
        if( pscArr != null )
        {
        	// Pair states contribute the array length and each state name, but not the per-state
        	// counts.
        	hc = 31 * hc + Integer.valueOf( pscArr.length ).hashCode();
        	for( PairStateCount psc : pscArr ) {
        		hc = 31 * hc + psc.getStateName().hashCode();
        	}
        }
        Progress progress = getProgress(); 
        if( null != progress )
        {
        	hc = 31 * hc + progress.hashCode();
        }
		hc = 31 * hc + Integer.valueOf(getNumWarning()).intValue();
		
        return hc;
	}

	public void setNumWarning(int numWarning) {
		this.numWarning = numWarning;
	}

	public int getNumWarning() {
		return numWarning;
	}
	
	public void setVisibility(int visibility) {
		this.visibility = visibility; 
	}
	
	public int getVisibility() {
		return this.visibility; 
	}
	
	/**
	 * An empty, non-null array reaches the final return and counts as activated; [Defined:5] does
	 * not, while [Defined:3, Copying:2] does.
	 */
	public boolean hasBeenActivated()
	{
		
		PairStateCount[] pairCount = getPairStateCount();
		if(pairCount == null){
			return false; //no pairs have been added to the sequence
		}
		else if(pairCount.length == 1 && "Defined".equals(pairCount[0].getStateName()))
		{	//there is only one pair state and it is defined- this means that
			//the sequence -session relationship has not been established
			return false;
		}
		return true;
	}
	
	/**
	 * Vacuously true for null or empty arrays; any entry whose name is neither "Defined" nor
	 * "Target Available" makes the result false.
	 */
	public boolean areAllTargetAvailableORDefined() {
		PairStateCount[] pairCountList = this.getPairStateCount();
		boolean allTAorDefined = true; //default
		if (pairCountList == null) {
			allTAorDefined = true;
		} else {
			for (PairStateCount count : pairCountList) {
				if (("Defined".equals(count.getStateName()) == false) && ("Target Available".equals(count.getStateName()) == false)) {
					allTAorDefined = false;
					break;
				}
			}
		}
		return allTAorDefined;
	}
	/**
	 * True only when the array holds a single entry named "Target Available", so [Defined:1,
	 * Target Available:4] returns false.
	 */
	public boolean isAllTargetAvailable()
	{	
		PairStateCount[] pairCount = getPairStateCount();
		if(pairCount == null){
			return false; //no pairs have been added to the sequence
		}
		else if(pairCount.length == 1 && "Target Available".equals(pairCount[0].getStateName()))
		{	
			return true;
		}
		return false;
	}
	
	/**
	 * True only when the single entry present is named "Prepared".
	 */
	public boolean isPrepared()
	{	
		PairStateCount[] pairCount = this.getPairStateCount();
		if(pairCount == null){
			return false; 
		}
		else if(pairCount.length == 1 && "Prepared".equals(pairCount[0].getStateName()))
		{	
			return true;
		}
		return false;
	}
	/**
	 * True only when the single entry present is named "Preparing".
	 */
	public boolean isPreparing()
	{	
		PairStateCount[] pairCount = this.getPairStateCount();
		if(pairCount == null){
			return false; 
		}
		else if(pairCount.length == 1 && "Preparing".equals(pairCount[0].getStateName()))
		{	
			return true;
		}
		return false;
	}
	
	public void setUserDefinedCGName(String name) {
		this.userDefinedCGName = name;
	}
	public String getUserDefinedCGName() {
		return this.userDefinedCGName;
	}

	/**
	 * Flattens the status into string keys for JSON output; sessionName, gcOnlyMode, preventFlash
	 * and gmLegSuspended are not included.
	 */
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = new HashMap<String, Object>();

		String seqName = this.getSequenceName();
		int numPairs = this.getTotalNumPairs();
		int numInHwCG = this.getNumInHWCG();
		int numShadowing = this.getNumShadowing();
		int numWarning = this.getNumWarning();
		int numRecoverable = this.getRecoverableNum();
		int exceptionNum = this.getExceptionNum();
		boolean seqDirection = this.getSeqDirection();
		boolean isShadowing = this.isShadowing();
		boolean isRecoverable = this.isRecoverable();
		String timestamp = this.getTimestamp();
		@SuppressWarnings("unchecked")
		Map<String, String> stateCounts = PairStateCount.toMap(this.getPairStateCount());
		Progress progress = this.getProgress();
		boolean isNotSeqToModify = this.getNotSeqModified();
		String baseCopyType = this.getBaseCopyType();
		
		map.put("seqname", seqName);
		map.put("numpairs", numPairs);
		map.put("numincg", numInHwCG);
		map.put("numshadowing", numShadowing);
		map.put("numwarning", numWarning);
		map.put("numrecoverable", numRecoverable);
		map.put("direction", seqDirection);
		map.put("timestamp", timestamp);
		map.put("statecounts", stateCounts);
		// Stores the enum constant itself, not its name.
		map.put("iosstate", getIOSLoadState());
		map.put("notSeqToModify", isNotSeqToModify);
		// Holds the overridden value, so HSIB appears while HyperSwap is capable.
		map.put("baseCopyType", baseCopyType);
		map.put("isRecoverable", isRecoverable);
		map.put("isShadowing", isShadowing);
		map.put("exceptionNum", exceptionNum);
		try {
			// If progress.buildJSONMap throws, which includes a null progress, the Progress object
			// itself (or null) is stored under the key instead.
			map.put("progress", progress.buildJSONMap());
		} catch (Exception e) {
			map.put("progress", progress);
		}
		map.put("volumeGroup", volumeGroup);
		map.put("backupSupported", isBackupSupported());
		return map;
	}

	public boolean isGcOnlyMode() {
		return gcOnlyMode;
	}

	public void setGcOnlyMode(boolean gcOnlyMode) {
		this.gcOnlyMode = gcOnlyMode;
	}
	public boolean isPreventFlash() {
		return preventflash;
	}
	public void setPreventFlash(boolean preventflash) {
		this.preventflash = preventflash;
	}
	public boolean isGMLegSuspended() {
		return gmLegSuspended;
	}
	public void setGMLegSuspended(boolean gmLegSuspended) {
		this.gmLegSuspended = gmLegSuspended;
	}
	
	/**
	 * @return the sessionName
	 */
	public String getSessionName() {
		return sessionName;
	}
	
	/**
	 * @param sessionName the sessionName to set
	 */
	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}
	
	/**
	 * Sets the GC only mode on this object.
	 * 
	 * @param    gcOnlyMode The value for gcOnlyMode
	 * @return   this SequenceInfo object, so calls can be chained.
	 */
	public SequenceInfo setGCOnlyModeForCmdChecker(boolean gcOnlyMode) {
		// Returns this so the flag can be set inline, matching setIOSLoadStateForCmdChecker.
		setGcOnlyMode(gcOnlyMode);
		return this;
	}

	public boolean isBackupSupported()
	{
		return backupSupported;
	}
	public void setBackupSupported(boolean backupSupported)
	{
		this.backupSupported = backupSupported;
	}

	public String getVolumeGroup()
	{
		return volumeGroup;
	}
	public void setVolumeGroup(String volumeGroup)
	{
		this.volumeGroup = volumeGroup;
	}
	public void setSharedSysplexs(ArrayList<String> sysplexList){
		// Keeps the caller's list itself, so later changes made through either reference are
		// visible to both.
		this.sharedSysplexes = sysplexList;
	}
	/**
	 * Returns the live list, not a copy.
	 */
	public ArrayList<String> getSharedSysplexes(){
		return sharedSysplexes;
	}
	public boolean isSysplexInSharedList(String sysplexName){
		return sharedSysplexes.contains(sysplexName);
	}
	/**
	 * Ignores names that are already present, keeping the list free of duplicates at the cost of a
	 * linear scan on each add.
	 */
	public void addSharedSysplex(String sysplexName){
		if(sharedSysplexes.contains(sysplexName)){
			return;
		} else { 
			sharedSysplexes.add(sysplexName);
		}
	}
}
