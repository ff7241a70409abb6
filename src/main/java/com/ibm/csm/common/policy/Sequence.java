package com.ibm.csm.common.policy;

import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The Sequence class represents a description of a sequence of copy images to be created within
 * a session.  There are multiple types of sequences, each representing a different type of copy.
 * 
 */
public class Sequence implements Serializable {
 
	private static final long serialVersionUID = 17168131981100671L;

	// sequence job names for use with sequenceJobName
	public static final String NO_JOB = "NO_JOB";
	public static final String GM_XD_RELATIONSHIP = "GM_XD_RELATIONSHIP";
	public static final String GM_XD_IR_RELATIONSHIP = "GM_XD_IR_RELATIONSHIP";
	public static final String GM_FC_RELATIONSHIP = "GM_FC_RELATIONSHIP";
	public static final String GM_FC_PRACTICE = "GM_FC_PRACTICE";
	public static final String CASCADING_MM_RELATIONSHIP = "CASCADING_MM_RELATIONSHIP";
	public static final String CASCADING_GC_RELATIONSHIP = "CASCADING_GC_RELATIONSHIP";
	public static final String GM_MASTER_RELATIONSHIP = "GM_MASTER_RELATIONSHIP";
	public static final String GM_MASTER_IR_RELATIONSHIP = "GM_MASTER_IR_RELATIONSHIP";
	public static final String SVC_GM_MASTER_CHANGE_REL = "GM_MASTER_CHANGE_RELATIONSHIP";
	public static final String SVC_GM_AUX_CHANGE_REL = "GM_AUX_CHANGE_RELATIONSHIP";
	public static final String GM_MASTER_REVERSE_RELATIONSHIP = "GM_MASTER_REVERSE_RELATIONSHIP";
	public static final String MM_RELATIONSHIP = "MM_RELATIONSHIP";
	public static final String BACKUP_RELATIONSHIP = "BACKUP_RELATIONSHIP";
	public static final String BACKUP_RECOVERY_RELATIONSHIP = "BACKUP_RECOVERY_RELATIONSHIP";
	public static final String BACKUP_RESTORE_RELATIONSHIP = "BACKUP_RESTORE_RELATIONSHIP";
	public static final String RESTORE_TO_PROD_RELATIONSHIP = "RESTORE_TO_PROD_RELATIONSHIP";
	
	public static final String DEFAULT_MODE = "default";
	
	public static enum baseSeqTypes {
		UNDEFINED,
		ESSFCSEQ,
		ESSMMSEQ,
		ESSGCSEQ,
		ESSGMSEQ,
		ESSBACKUPSEQ,
		SVCFCSEQ,
		SVCMMSEQ,
		SVCGMSEQ,
		XIVSNAPSEQ,
		XIVMMSEQ,
		XIVGMSEQ
	};
	
	/**
	 * No PIC order given; a default is chosen from the sequence type
	 */
	public static final int NO_PIC_ORDER = -1;
	/**
	 * PIC order PREFERRED TARGET LOCATION to the right of SOURCE LOCATION
	 */
	public static final int TGT_RIGHT_OF_SRC = 0;
	/**
	 * PIC order PREFERRED TARGET LOCATION to the left of SOURCE LOCATION
	 */
	public static final int TGT_LEFT_OF_SRC = 1;
	/**
	 * PIC order PREFERRED TARGET LOCATION below of SOURCE LOCATION
	 */
	public static final int TGT_BELOW_SRC = 2;
	/**
	 * PIC order PREFERRED TARGET LOCATION above of SOURCE LOCATION
	 */
	public static final int TGT_ABOVE_SRC = 3;
	/**
	 * PIC order PREFERRED TARGET LOCATION down and to the right of SOURCE LOCATION
	 */
	public static final int TGT_RIGHT_DOWN_SRC = 4;
	/**
	 * PIC order PREFERRED TARGET LOCATION down and to the left of SOURCE LOCATION
	 */
	public static final int TGT_LEFT_DOWN_SRC = 5;
	/**
	 * PIC order PREFERRED TARGET LOCATION down to the right of the sequence
	 */
	public static final int TGT_RIGHT_DOWN_OVER_TWO = 6;
	/**
	 * PIC order PREFERRED TARGET LOCATION down and to the left of the sequence
	 */
	public static final int TGT_LEFT_OVER_TWO = 7;
	/**
	 * Sequence does not have any ordering in the execution of copy sequences
	 */
	public static int NO_SEQ_ORDER = 0;
	/**
	 * Sequence will be executed first sequence
	 */
	public static int SEQ_ORDER_1 = 1;
	/**
	 * Sequence will be executed second sequence
	 */
	public static int SEQ_ORDER_2 = 2;
	/**
	 * Sequence will be executed third sequence
	 */
	public static int SEQ_ORDER_3 = 3;
	/**
	 * Sequence will be executed fourth sequence
	 */
	public static int SEQ_ORDER_4 = 4;
	
	public static final int VISIBILITY_NORMAL = 0;
	public static final int VISIBILITY_HIDDEN = 1;
	public String sequenceJobName = NO_JOB;
	private baseSeqTypes baseSeqType = baseSeqTypes.UNDEFINED; 
	public String name;
	public String internalSeqType;
	public int source;
	public int target;
	public String sourceRole = "";
	public String targetRole = "";
	public int picOrder = TGT_RIGHT_OF_SRC;
	public boolean noImage = false;
	public boolean isLocationNeeded = true;
	public int sequenceOrder = NO_SEQ_ORDER;
	public int deleteSequenceOrder = 0;
	private Hashtable <String, SequenceOptions> sequenceOptions = new Hashtable <String, SequenceOptions>();
	private boolean sequenceDirection = true; // true if in the PN direction false if in the NP direction
	private boolean gcModeOnly = false;
	private boolean preventflash = false;
	public boolean ignoreOOS = false;
	public boolean masterSequence = false;
	public boolean reversibleGM = false; // true indicates that the XD Sweep will build out this pair
	public int visibility = VISIBILITY_NORMAL;
	public Hashtable <String, String> relatedSequences = new Hashtable <String, String>();
	public boolean hyperswapable = false;
	public boolean assimilateFirst = false;
	private boolean multiGMSequece = false;
	private boolean backupSupported = false;
	private boolean skipPairCreation = false;
	
	
	/**
	 * Default constructor used to allow extension of the Sequence class with subclasses.
	 */
	public Sequence () {
		// Every instance starts with an options entry under DEFAULT_MODE, so
		// getSequenceOption(null) and toString never get null here; the sequence type in that
		// entry stays null until setNameAndSeqType is called.
		this.sequenceOptions.put(DEFAULT_MODE, new SequenceOptions(null));
	}
		
	/**
	 * Constructor which takes all required parameters of a Sequence.
	 * 
	 * @param name unique name of the sequence
	 * @param baseSeqType The base type of sequence this is
	 * @param srcRole The id of the role of the volumes to be used as the source of the sequence
	 * @param tgtRole The id of the role of the volumes to be used as the target of the sequence
	 * @param srcPosition position of the storage location (NOTE: this is the location position when SVC we use the lowest instance of the storage location for now)
	 * @param tgtPosition position of the storage location (NOTE: this is the location position when SVC we use the lowest instance of the storage location for now)
	 */
	public Sequence(String name, baseSeqTypes baseSeqType, String srcRole, String tgtRole, int srcPosition, int tgtPosition) {
		// NO_PIC_ORDER lets the sequence type choose the PIC order: below the source for FC, to
		// the right of it for every other type.
		setNameAndSeqType(name, baseSeqType, NO_PIC_ORDER);
		setSource(srcPosition);
		setTarget(tgtPosition);
		setSourceRole(srcRole);
		setTargetRole(tgtRole);
	}

	
	/**
	 * Constructor using the default PIC order, sequence order and visibility.
	 * 
	 * @param name unique name of the sequence
	 * @param seqType The type of sequence this is.  For example a sequence to Hi-Int Snaps
	 * @param internalSeqType the internal type of the sequence
	 * @param srcPosition position of the source storage location
	 * @param tgtPosition position of the target storage location
	 * @param srcRole The id of the role of the volumes to be used as the source of the sequence
	 * @param tgtRole The id of the role of the volumes to be used as the target of the sequence
	 */
	public Sequence(String name, String seqType, String internalSeqType, int srcPosition, int tgtPosition, String srcRole, String tgtRole) {
		this(name, seqType, internalSeqType, srcPosition, tgtPosition, srcRole, tgtRole, NO_PIC_ORDER, NO_SEQ_ORDER, VISIBILITY_NORMAL, NO_SEQ_ORDER);
	}

	
	/**
	 * REQUIRED constructor which takes all parameters of a Sequence 
	 * 
	 * @param name unique name of the sequence
	 * @param seqType The type of sequence this is.  For example a sequence to Hi-Int Snaps
	 * @param internalSeqType the internal type of the sequence
	 * @param srcRole The id of the role of the volumes to be used as the source of the sequence
	 * @param tgtRole The id of the role of the volumes to be used as the target of the sequence
	 * @param srcPosition position of the storage location (NOTE: this is the location position when SVC we use the lowest instance of the storage location for now)
	 * @param tgtPosition position of the storage location (NOTE: this is the location position when SVC we use the lowest instance of the storage location for now)
	 * @param orderPref desired PIC ordering into a particular target TARGET LOCATION
	 * @param seqOrder desired sequence ordering
	 * @param visibility visibility of the sequence
	 * @param deleteSeqOrder desired sequence ordering of when the delete should occur
	 */
	public Sequence(String name, String seqType, String internalSeqType, int srcPosition, int tgtPosition, String srcRole, String tgtRole, int orderPref, int seqOrder, int visibility, int deleteSeqOrder) {
		// The name and type must be set first, because setNameAndSeqType replaces the DEFAULT_MODE
		// options entry and would drop anything added to it earlier.
		setNameAndSeqType(name, seqType, internalSeqType, orderPref);
		setSource(srcPosition);
		setTarget(tgtPosition);
		setSourceRole(srcRole);
		setTargetRole(tgtRole);
		// The sequence order, visibility and delete order are set last, and setVisibility may also
		// set noImage.
		setSequenceOrder(seqOrder);
		setVisibility(visibility);
		setDeleteSequenceOrder(deleteSeqOrder);
	}

	
	/**
	 * REQUIRED constructor which takes all parameters of a Sequence 
	 * 
	 * @param name unique name of the sequence
	 * @param seqType The type of sequence this is.  For example a sequence to Hi-Int Snaps
	 * @param internalSeqType the internal type of the sequence
	 * @param srcRole The id of the role of the volumes to be used as the source of the sequence
	 * @param tgtRole The id of the role of the volumes to be used as the target of the sequence
	 * @param srcPosition position of the storage location (NOTE: this is the location position when SVC we use the lowest instance of the storage location for now)
	 * @param tgtPosition position of the storage location (NOTE: this is the location position when SVC we use the lowest instance of the storage location for now)
	 * @param orderPref desired PIC ordering into a particular target TARGET LOCATION
	 */
	public Sequence(String name, String seqType, String internalSeqType, int srcPosition, int tgtPosition, String srcRole, String tgtRole, int orderPref) {
		this(name, seqType, internalSeqType, srcPosition, tgtPosition, srcRole, tgtRole, orderPref, NO_SEQ_ORDER, VISIBILITY_NORMAL, NO_SEQ_ORDER); // default sequence order to none
	}

	
	/**
	 * REQUIRED constructor which takes all parameters of a Sequence 
	 * 
	 * @param name unique name of the sequence
	 * @param baseSeqType The base type of sequence this is
	 * @param srcRole The id of the role of the volumes to be used as the source of the sequence
	 * @param tgtRole The id of the role of the volumes to be used as the target of the sequence
	 * @param srcPosition position of the storage location (NOTE: this is the location position when SVC we use the lowest instance of the storage location for now)
	 * @param tgtPosition position of the storage location (NOTE: this is the location position when SVC we use the lowest instance of the storage location for now)
	 * @param orderPref desired PIC ordering into a particular target TARGET LOCATION
	 */
	public Sequence(String name, baseSeqTypes baseSeqType, String srcRole, String tgtRole, int srcPosition, int tgtPosition, int orderPref) {
		setNameAndSeqType(name, baseSeqType, orderPref);
		setSource(srcPosition);
		setTarget(tgtPosition);
		setSourceRole(srcRole);
		setTargetRole(tgtRole);
	}
	
	/**
	 * Records the base type, then maps it to a shown type and an internal type; for example
	 * SVCGMSEQ gives "GM" and "GMSVC". UNDEFINED falls to the default branch, so name, PIC order
	 * and options are left as they were.
	 */
	private void setNameAndSeqType(String name, baseSeqTypes seqType, int orderPref) {
		setBaseSeqType(seqType);
		// A null seqType throws NullPointerException here, because a switch on an enum reads its
		// ordinal.
		switch(seqType) {
			case ESSFCSEQ:
			case SVCFCSEQ:
				setNameAndSeqType(name, "FC", "FC", orderPref);
				break;
			case XIVSNAPSEQ:
				setNameAndSeqType(name, "Snap", "Snap", orderPref);
				break;
			case ESSMMSEQ:
			case SVCMMSEQ:
			case XIVMMSEQ:
				setNameAndSeqType(name, "MM", "MM", orderPref);
				break;
			case ESSGCSEQ:
				setNameAndSeqType(name, "GC", "GC", orderPref);
				break;
			case ESSGMSEQ:
				// The GM types share the shown type "GM" but keep distinct internal types, so the
				// internal type is the only thing that tells them apart.
				setNameAndSeqType(name, "GM", "GMTurbo", orderPref);
				break;
			case SVCGMSEQ:
				setNameAndSeqType(name, "GM", "GMSVC", orderPref);
				break;
			case XIVGMSEQ:
				setNameAndSeqType(name, "GM", "GMXIV", orderPref);
				break;
			case ESSBACKUPSEQ:
				setNameAndSeqType(name, "Backup", "Backup", orderPref);
				break;
			default:
				break;
		}
	}

	
	/**
	 * Sets the name, the types and the PIC order of the sequence.
	 * 
	 * @param name
	 * @param seqType the sequence type shown in the default options
	 * @param internalSeqType
	 * @param orderPref the PIC order, or NO_PIC_ORDER to choose one from the sequence type
	 */
	public void setNameAndSeqType(String name, String seqType, String internalSeqType, int orderPref) {
		this.setName(name);
		this.setInternalSeqType(internalSeqType);
		// For example, orderPref -1 with seqType "FC" gives TGT_BELOW_SRC (2), and -1 with "MM"
		// gives TGT_RIGHT_OF_SRC (0). Any other value is stored unchecked.
		if (orderPref == NO_PIC_ORDER) {
			// seqType must not be null when orderPref is NO_PIC_ORDER, or equals throws
			// NullPointerException.
			if (seqType.equals("FC")) {
				setPicOrder(TGT_BELOW_SRC);				
			} else {
				setPicOrder(TGT_RIGHT_OF_SRC);	
			}
		} else {
			setPicOrder(orderPref);
		}
		// This replaces the whole DEFAULT_MODE entry, so flags or establishIfActive set earlier by
		// doNotStartOnAdd or doNotAddSessionMemberUntilFollowingSeqActive are lost if this runs
		// after them.
		this.sequenceOptions.put(DEFAULT_MODE, new SequenceOptions(seqType));
	}
	
	
	/**
	 * Set the roles of the sequence
	 * 
	 * @param srcRoleName
	 * @param tgtRoleName
	 * @param srcRolePosition
	 * @param tgtRolePosition
	 */
	public void setRoleInfo(String srcRoleName, String tgtRoleName, int srcRolePosition, int tgtRolePosition) {
               this.setSourceRole(srcRoleName);
               this.setTargetRole(tgtRoleName);
               this.setSource(srcRolePosition);
               this.setTarget(tgtRolePosition);
	}
		
		
	/**
	 * Describes the direction from the source name used to place the target copies.
	 * 
	 * @return the position of the target copies relative to source name
	 */
	public int getPicOrder() {
		return picOrder;
	}
	
	/**
	 * This method sets the direction to place the pics out
	 * 
	 * @param picOrder the position of the pics relative to the pic that was source
	 */
	public void setPicOrder(int picOrder) {
		this.picOrder = picOrder;
	} 

	/**
	 * sets the name name.
	 * 
	 * @param name the name name given to the sequence for presentation
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Retrieves the name name
	 * 
	 * @return name
	 */
	public String getName () {
		return name;
	}

	/**
	 * Sets the source position
	 * 
	 * @param source
	 */
	public void setSource(int source) {
		this.source = source;
	}
	
	/**
	 * Retrieves the source position
	 * 
	 * @return source position
	 */
	public int getSource() {
		return source;
	}
	
	/**
	 * Sets the target position
	 * 
	 * @param target
	 */
	public void setTarget(int target) {
		this.target = target;
	}
	
	/**
	 * Retrieves the target position
	 * 
	 * @return target position
	 */
	public int getTarget() {
		return target;
	}
	
	/**
	 * Returns a multi-line description of the sequence and its options.
	 */
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("Sequence name: " + this.getName() + System.getProperty("line.separator"));
		// This throws NullPointerException if the DEFAULT_MODE entry was replaced with null
		// through addSequenceOption.
		strBuf.append("\t\tSequence type: " + this.getSequenceOption(DEFAULT_MODE).getSequenceType() + System.getProperty("line.separator"));
		strBuf.append("\t\tSequence source: " + this.getSource() + System.getProperty("line.separator"));
		strBuf.append("\t\tSequence target: " + this.getTarget() + System.getProperty("line.separator"));
		// Hashtable gives no fixed order, so the option lines may appear in any order, and the
		// default entry is printed again among them.
		for (SequenceOptions so : this.sequenceOptions.values()) {
			strBuf.append("\t\tSequence options: " + so.toString() + System.getProperty("line.separator"));
		}
		return strBuf.toString();
	}

	public boolean isLocationNeeded() {
		return isLocationNeeded;
	}
	public void setLocationNeeded(boolean b) {
		isLocationNeeded = b;
	}

	public int getSequenceOrder() {
		return sequenceOrder;
	}
	
	public void setSequenceOrder(int i) {
		sequenceOrder = i;
	}

	public String write() {
		StringBuffer sb = new StringBuffer();
		// marshall Sequence
		sb.append("<sequence/>");
		return sb.toString();
	}
	
	public boolean getSequenceDirection() {
		return sequenceDirection;
	}
	
	public void setSequenceDirection(boolean sequenceDirection) {
		this.sequenceDirection = sequenceDirection;
	}
	
	public String getSequenceJob() {
		return sequenceJobName;
	}
	public void setSequenceJob(String sequenceJobName) {
		this.sequenceJobName = sequenceJobName;
	}
	
	public int getDeleteSequenceOrder() {
		return deleteSequenceOrder;
	}
	public void setDeleteSequenceOrder(int deleteSequenceOrder) {
		this.deleteSequenceOrder = deleteSequenceOrder;
	}

	public void setIgnoreOOS(boolean ignoreOOS) {
		this.ignoreOOS = ignoreOOS;
	}
	public boolean isIgnoreOOS() {
		return ignoreOOS;
	}
	
	public String getSourceRole() {
		return sourceRole;
	}
	public void setSourceRole(String sourceRole) {
		this.sourceRole = sourceRole;
	}

	public String getTargetRole() {
		return targetRole;
	}
	public void setTargetRole(String targetRole) {
		this.targetRole = targetRole;
	}
	
	public boolean isMasterSequence() {
		return masterSequence;
	}
	public void setMasterSequence(boolean masterSequence) {
		this.masterSequence = masterSequence;
	}

	public String getInternalSeqType() {
		return internalSeqType;
	}
	public void setInternalSeqType(String internalSeqType) {
		this.internalSeqType = internalSeqType;
	}
	
	/**
	 * A null state name is stored under DEFAULT_MODE, which replaces the default options.
	 * Hashtable rejects a null value, so sequenceOption must not be null.
	 */
	public void addSequenceOption(String stateName, SequenceOptions sequenceOption) {
    	if (stateName == null) {
    		stateName = DEFAULT_MODE;
    	}
		this.sequenceOptions.put(stateName, sequenceOption);
	}
	
	/**
	 * Returns null for a state that has no entry of its own; there is no fallback to the default
	 * entry.
	 */
	public SequenceOptions getSequenceOption(String stateName) {
    	if (stateName == null) {
    		stateName = DEFAULT_MODE;
    	}
		return this.sequenceOptions.get(stateName);
	}
	
	public boolean isNoImage() {
		return noImage;
	}
	public void setNoImage(boolean noImage) {
		this.noImage = noImage;
	}

	public void setHyperswapable(boolean hyperswapable) {
		this.hyperswapable = hyperswapable;
	}
	public boolean isHyperswapable() {
		return hyperswapable;
	}
	
	public boolean isAssimilateFirst() {
		return assimilateFirst;
	}
	public void setAssimilateFirst(boolean assimilateFirst) {
		this.assimilateFirst = assimilateFirst;
	}
	
    /**
     * Behaves the same as addSequenceOption: a null state maps to DEFAULT_MODE and an existing
     * entry is overwritten.
     */
    public void addOptionWhileInMode(String stateName, SequenceOptions otherSequenceOptions) {
    	if (stateName == null) {
    		stateName = DEFAULT_MODE;
    	}
		this.sequenceOptions.put(stateName, otherSequenceOptions);
    }
    
    public int getVisibility() {
		return visibility;
	}
	public void setVisibility(int visibility) {
		// Hiding a sequence also sets noImage, and setting VISIBILITY_NORMAL later does not clear
		// it.
		if (visibility == VISIBILITY_HIDDEN) {
			this.setNoImage(true);
		}
		this.visibility = visibility;
	}
	
	public String getRelatedSequence(String otherSeq) {
		return relatedSequences.get(otherSeq);
	}
	
	/**
	 * Replaces the default options with GC options that set establishIfActive and carry the name
	 * of the sequence that must have its target available first. Anything set earlier on the
	 * default entry is lost.
	 */
	public void doNotAddSessionMemberUntilFollowingSeqActive(String followingSequenceName) {
		CmdFlags h1h3createFlags = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.FULL_COPY);
		h1h3createFlags.setOptionParameter(ContinuousCmdOption.SEQUENCE_X_MUST_BE_TGT_AVAIL_FIRST, followingSequenceName);
		this.addSequenceOption(null, new SequenceOptions(true, h1h3createFlags, "GC"));
	}
	
	public void doNotStartOnAdd() {
		// Replaces the default options with GM options that have establishIfActive false, so it
		// must not be combined with the previous method on the same sequence.
		this.addSequenceOption(null, new SequenceOptions(false, new CmdFlags(ContinuousCmdOption.DONT_START_ON_NEW_COPYSET), "GM"));
	}
 
	public boolean isGcModeOnly() {
		return gcModeOnly;
	}
	public void setGcModeOnly(boolean gcModeOnly) {
		this.gcModeOnly = gcModeOnly;
	}
	
	public boolean isPreventFlash() {
		return preventflash;
	}
	public void setPreventFlash(boolean pf) {
		this.preventflash = pf;
	}
	
	public boolean isReversibleGM() {
		return reversibleGM;
	}
	public void setReversibleGM(boolean reversableGM) {
		this.reversibleGM = reversableGM;
	}
	
	public boolean isMultiGMSequece() {
		return multiGMSequece;
	}
	public void setMultiGMSequece(boolean multiGMSequece) {
		this.multiGMSequece = multiGMSequece;
	}
	
	public boolean isAllHostRoles() {
		// Both roles must be non-null; a role of "" is not a host role.
		if (this.sourceRole.startsWith("H") && this.targetRole.startsWith("H")) {
			return true;
		}
		return false;
	}
	
	public boolean isBackupSupported() {
		return backupSupported;
	}
	public void setBackupSupported(boolean backupsup) {
		this.backupSupported = backupsup;
	}
	
	public boolean isSkipPairCreation() {
		return skipPairCreation;
	}
	public void setSkipPairCreation(boolean skipPairCreation) {
		this.skipPairCreation = skipPairCreation;
	}

	public baseSeqTypes getBaseSeqType() {
		return baseSeqType;
	}

	private void setBaseSeqType(baseSeqTypes baseSeqType) {
		this.baseSeqType = baseSeqType;
	}
	
}
