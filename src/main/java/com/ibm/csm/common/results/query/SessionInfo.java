/*
 * Holds the detailed state of one copy session, extending the session overview with per-sequence
 * data, status messages, attributes, backups and session associations. From these it builds a text
 * dump, a JSON description for a session diagram (as a string or a map), and a general JSON map.
 * Most derived values combine the session's CopyRules, looked up by state and production role with
 * mode, with each SequenceInfo's pair state counts. getParticipatingSequences is the hub:
 * participation, GC-only mode and recoverable roles all depend on it and recompute it on each
 * call. The sequences array should be set before most methods run, because many of them loop over
 * it without a null check.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.PairStateCount;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SequenceOptions;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.rules.MT_MM_MMRules;
import com.ibm.csm.common.policy.status.RPOSevereThresholdStatusMessage;
import com.ibm.csm.common.policy.status.RPOWarningThresholdStatusMessage;
import com.ibm.csm.common.policy.status.RpoLaggingMessage;
import com.ibm.csm.common.policy.status.StatusMessage;
import com.ibm.csm.common.progress.Progress;
import com.ibm.csm.util.SystemConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SessionInfo extends SessionOverview
{
    private static final long    serialVersionUID = 17168131981100571L;
    /**
     * Set by the constructors and setSequences. Only getRecoverableRoles, buildJSONMap and the
     * last branch of isInGCOnlyMode() check for null; the other readers would throw
     * NullPointerException if it were null.
     */
    private SequenceInfo[]       sequences;
    /**
     * Values for the type field; the JSON description methods compare type with CMD_PROMPT.
     * toString compares NORMAL with the inherited getResultType() instead.
     */
    public static final int      NORMAL           = 0, CMD_PROMPT = 1;
    private int                  type;
    /**
     * Starts non-null, and setStatusMessages refills this same list instead of replacing it, so
     * the reference never changes through the shown setters.
     */
    private ArrayList<StatusMessage> statusMessages   = new ArrayList<StatusMessage>();
    /**
     * Starts as an empty attribute set; getAttribute dereferences it, so a null passed to
     * setAttributes makes later getAttribute calls throw.
     */
    private SessionAttributes    attributes       = new SessionAttributes();
    /**
     * setBackupInfo stores the caller's collection by reference; toString and buildJSONMap both
     * tolerate null here.
     */
    private Collection<BackupInfo> backupInfo         = new ArrayList<BackupInfo>();
    /**
     * setSessionAssociations stores the reference as given. toString and buildJSONMap iterate it
     * without a null check and rely on their catch blocks if it is null.
     */
    private Collection<SessionAssociation> sessionAssociations = new ArrayList<SessionAssociation>();
    /**
     * Builds a message-only result: the key, inserts and date go to the superclass, and sequences
     * stay null.
     */
    public SessionInfo(String msgKey, String[] inserts, Date date)
    {
        super(msgKey, inserts, date);
    }

    /**
     * Leaves sequences null and type at 0, which equals NORMAL.
     */
    public SessionInfo()
    {
    }

    /**
     * Takes current and previous state values separately and forwards them all to the superclass.
     * Sequences are stored afterwards, and the message key and inserts are then reset to the
     * session summary message.
     */
    public SessionInfo(String sessionName, CopyRules copyRules, String state, int status,
        String stateDescription, boolean recoverable, boolean shadowing, boolean isExceptions,
        int numInExceptions, SequenceInfo[] sequences, String[] hyperSwapNames, String productionRole,
        int numSwapping, String collectiveRoleDescription, String prev_state, int prev_status,
        String prev_stateDescription, boolean prev_recoverable, boolean prev_shadowing,
        boolean prev_isExceptions, int prev_numInExceptions, String[] prev_hyperswapNames,
        int prev_numSwapping, String prev_collectiveRoleDescription, String[] disconnectedBoxesFull,
        SessionSite[] sessionSites, String productionRoleWithMode, boolean isTransitioning,
        AvailableCmds availableCommands,  String gmOnlyMode, String priorGMOnlyMode, Progress[] sessionProgress)

    {
        super(sessionName, copyRules, state, status, stateDescription, recoverable, shadowing,
            isExceptions, numInExceptions, hyperSwapNames, productionRole, numSwapping, collectiveRoleDescription, prev_state,
            prev_status, prev_stateDescription, prev_recoverable, prev_shadowing, prev_isExceptions, prev_numInExceptions, prev_hyperswapNames,
            prev_numSwapping, prev_collectiveRoleDescription, disconnectedBoxesFull, sessionSites, productionRoleWithMode, isTransitioning,
            availableCommands, gmOnlyMode, priorGMOnlyMode, sessionProgress);
        setSequences(sequences);
        // Overwrites any message key the superclass may have set, so every session built this way
        // carries the same key.
        setMsgKey("IWNR1500I");
        // getSessionName() already works here because the superclass constructor has stored the
        // name by this point.
        setInserts(new String[]
        {getSessionName()});
    }

    /**
     * Passes the current state, status, flags, HyperSwap names, swap count, collective role and
     * GC-only mode a second time as the "previous" values, so before and after look identical.
     * Unlike the other full constructor, it also records msgType in type.
     */
    public SessionInfo(String sessionName, CopyRules copyRules, String state, int status,
        String stateDescription, boolean recoverable, boolean shadowing, boolean isExceptions,
        int numInExceptions, SequenceInfo[] sequences, String[] hyperSwapNames, String productionRole,
        int numSwapping, String collectiveRole, String[] disconnectedBoxesFull,
        SessionSite[] sessionSites, int msgType, String productionRoleWithMode, boolean isTransitioning,
        AvailableCmds availableCmds, String gmOnlyMode, Progress[] sessionProgress)
    {
        super(sessionName, copyRules, state, status, stateDescription, recoverable, shadowing,
            isExceptions, numInExceptions, hyperSwapNames, productionRole, numSwapping,
            collectiveRole, state, status, stateDescription, recoverable, shadowing, isExceptions,
            numInExceptions, hyperSwapNames, numSwapping, collectiveRole, disconnectedBoxesFull,
            sessionSites, productionRoleWithMode, isTransitioning, availableCmds, gmOnlyMode, gmOnlyMode, sessionProgress);
        setSequences(sequences);
        setType(msgType);
        setMsgKey("IWNR1500I");
        setInserts(new String[]
        {getSessionName()});
    }

    public SequenceInfo[] getSequences()
    {
        return sequences;
    }

    // Checks if any sequence has an IOS load state with HyperSwap loaded
    public boolean isSessionHyperSwapLoaded()
    {
        // Returns at the first match and false for an empty array. Each sequence must return a
        // non-null load state, because isHyperSwapLoaded() is called on it directly.
        for (SequenceInfo seq : getSequences())
        {
            SequenceInfo.IOSLoadState loadState = seq.getIOSLoadState();
            if (loadState.isHyperSwapLoaded())
                return true;
        }
        return false;
    }

    // Checks if any sequence has an IOS load state with hardened freeze loaded
    public boolean isSessionHardenedFreezeLoaded()
    {
        // Same scan as the HyperSwap check: it stops at the first hit and needs a non-null load
        // state from every sequence.
        for (SequenceInfo seq : getSequences())
        {
            SequenceInfo.IOSLoadState loadState = seq.getIOSLoadState();
            if (loadState.isHardenedFreezeLoaded())
                return true;
        }
        return false;
    }

    public ArrayList<String> getParticipatingSequences()
    {
        // The rules state is found by the state name together with the production role with mode.
        // An unknown combination gives null, and the session then reports no participating
        // sequences.
        State sessState = getCopyRules().getState(getState(), getProductionRoleWithMode());
        if (sessState == null)
            return new ArrayList<String>();

        // The conditional list wins only if a condition is defined, the condition holds now, and a
        // conditional list exists. For example, with condition H1H2_GC_ONLY_MODE and the H1-H2
        // sequence in GC-only mode, the conditional list is returned. In every other case the
        // plain list is used, or an empty list if that is null.
        State.ParticipatingSeqConditional condition = sessState.getPartipatingSeqConditional();
        if (condition != null && checkParticipatingSequenceCondition(condition) 
                && sessState.getConditionalParticipatingSequences() != null)
            return sessState.getConditionalParticipatingSequences();
        else
        {
            if (sessState.getParticipatingSeqs() != null)
                return sessState.getParticipatingSeqs();
            else
                return new ArrayList<String>();
        }

    }

    public boolean checkParticipatingSequenceCondition(State.ParticipatingSeqConditional conditional)
    {
        // Only H1H2_GC_ONLY_MODE is handled, and every other constant yields false. A null
        // argument would make the switch throw, which is why getParticipatingSequences checks for
        // null first.
        switch (conditional)
        {
            case H1H2_GC_ONLY_MODE:
                if (isInGCOnlyMode("H1-H2"))
                    return true;
                break;
            default:
                return false;
        }
        return false;
    }

    public boolean isSequenceParticipating(SequenceInfo sequence)
    {
        // Recomputes the participating list on every call, so loops that call this once per
        // sequence repeat the rules lookup each time.
        return (getParticipatingSequences().contains(sequence.getSequenceName()));
    }

    public void setSequences(SequenceInfo[] sequences)
    {
        this.sequences = sequences;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public String toString()
    {
        // The superclass text and the GC-only flag are always written. The detail sections appear
        // only for NORMAL results. Each section has its own try block, so a failure in one leaves
        // the others intact. The exception is a failure in the sequences section, which replaces
        // the whole output with an error message.
        StringBuffer text = new StringBuffer(super.toString());
        
        text.append("isGCOnly = ").append(isInGCOnlyMode()).append(SystemConstants.LINE_SEPARATOR);
        if (getResultType() == NORMAL)
        {
            try
            {
                text.append("Status Messages on session " + getSessionName() + ":"
                    + System.getProperty("line.separator"));
                // Catches Throwable rather than Exception, so even errors thrown by a message's
                // toString become an inline note instead of escaping.
                for (StatusMessage message : statusMessages)
                {
                    text.append("\t").append(message).append(System.getProperty("line.separator"));
                }

            }
            catch (Throwable t)
            {
                text.append("There was an error while getting Session Status Messages: "
                    + t.getMessage() + System.getProperty("line.separator"));
            }
            
            try {
            	// The backups heading is omitted entirely when there is no backup collection or it
            	// is empty.
            	if (getBackupInfo() != null && !getBackupInfo().isEmpty()) {
                	text.append("Backup overview on session " + getSessionName() + ":"
                            + System.getProperty("line.separator"));
                    for (BackupInfo bi : getBackupInfo()) {
                        text.append("\t").append(bi.toString()).append(System.getProperty("line.separator"));
                    }
                }
            } catch (Exception e)
            {
                text.append("There was an error while getting Backups: "
                        + e.getMessage()
                        + System.getProperty("line.separator"));
            }

            try
            {
                // The heading is written before the loop, so if iteration fails the text keeps the
                // heading and any entries already appended. The failure goes only to the stack
                // trace output.
                text.append("Session Associations:").append(System.getProperty("line.separator"));
                
                for (SessionAssociation sa: getSessionAssociations()) {
                    text.append(sa.toString()).append(System.getProperty("line.separator"));
                }
                text.append(System.getProperty("line.separator"));
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            
            try
            {
                // A null sequences array throws at seqInfo.length. The catch then returns only the
                // error text and discards everything built so far.
                SequenceInfo[] seqInfo = getSequences();
                SequenceInfo seqInf;
                text.append("Sequences in session " + this.getSessionName() + ":"
                        + System.getProperty("line.separator"));
                for (int i = 0; i < seqInfo.length; i++)
                {
                    seqInf = seqInfo[i];
                    text.append(seqInf.toString());
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return "There was an error while creating Session Information String: "
                    + e.getMessage();
            }
        }
        return text.toString();
    }

    public String getJSONDescription()
    {
        return getJSONDescription(false);
    }

    public String getJSONDescription(boolean isCmdPrompt)
    {
        // Maps the flag onto the same numbers as CMD_PROMPT (1) and NORMAL (0).
        int descriptionType = (isCmdPrompt ? 1 : 0);

        // Recoverable roles and GC-only mode are computed once here, before any site or sequence
        // is added.
        SessionJSONDescription jsonDescription = new SessionJSONDescription(descriptionType, getCopyRules(),
            getRecoverableRoles(), getProductionRole(), isInGCOnlyMode(), isMultiTargetRules());
        
        // Each rules site is shown by the first location name of the session site with the same
        // name, if that site has any locations. For example, rules site "Site1" matched to a
        // session site with locations ["LocA","LocB"] becomes "LocA". If there is no match, or the
        // location list is empty, the name stays "Site1". Only the first matching session site is
        // considered, because of the break.
        SessionSiteRoleMap[] siteRoleMaps = getCopyRules().getSessionSites();
        for (SessionSiteRoleMap siteRoleMap : siteRoleMaps) {
            String siteName = siteRoleMap.getSiteName();

            // Match up a site location with the site
            // Default site name if we couldn't find a match
            for (SessionSite site : getSites()) {
                if (siteName.equals(site.getName())) {
                    if (site.getLocationNames() != null && site.getLocationNames().length > 0)
                        siteName = site.getLocationNames()[0];
                    break;
                }
            }
            
            jsonDescription.addSite(siteName, siteRoleMap.getRoleNames());
        }

        for (SequenceInfo seqInfo : getSequences())
        {
            // This may be Integer.MIN_VALUE when no progress is known; the description receives
            // that sentinel unchanged.
            int progress = getProgressCompletePercent(seqInfo);
            // The rules must define a sequence with this name; otherwise reading internalSeqType
            // throws NullPointerException.
            Sequence sequence = getCopyRules().getSequence(seqInfo.getSequenceName());
            String copyType = seqInfo.getBaseCopyType();
            
            // For the two internal types listed, the internal type replaces the base copy type
            // that the diagram shows.
            if (sequence.internalSeqType.equals("GMSVC") || sequence.internalSeqType.equals("GMXIV"))
                copyType = sequence.internalSeqType;
            
            jsonDescription.addSequence(seqInfo.getSequenceName(),
                                        copyType,
                                        seqInfo.isShadowing(),
                                        seqInfo.getSeqDirection(), 
                                        (seqInfo.getExceptionNum() > 0),
                                        isSequenceParticipating(seqInfo), 
                                        isSuspended(seqInfo), 
                                        isTargetAvailable(seqInfo),
                                        progress, 
                                        seqInfo.getNotSeqModified(), 
                                        seqInfo.isGcOnlyMode(),
                                        isSequenceCascadedGC(seqInfo));
        }

        // Override participating roles for MT_MM terminate command
        if (type == SessionInfo.CMD_PROMPT
                && getCopyRules().getName().equals("Metro Mirror - Metro Mirror")
                && getState().equals("Defined"))
        {
            jsonDescription.overrideParticipatingRolesForTerminate();
        }
        
        return jsonDescription.getJSONDescription();
    }
    
    /**
     * Repeats getJSONDescription(boolean) step by step but returns the map rather than the string,
     * so any change to site naming, copy type or the terminate override must be made in both
     * methods.
     */
    public Map<String,Object> getJSONDescriptionForJSONRequest(boolean isCmdPrompt)
    {
        int descriptionType = (isCmdPrompt ? 1 : 0);

        SessionJSONDescription jsonDescription = new SessionJSONDescription(descriptionType, getCopyRules(),
            getRecoverableRoles(), getProductionRole(),  isInGCOnlyMode(), isMultiTargetRules());
        SessionSiteRoleMap[] siteRoleMaps = getCopyRules().getSessionSites();
        for (SessionSiteRoleMap siteRoleMap : siteRoleMaps) {
            String siteName = siteRoleMap.getSiteName();

            // Match up a site location with the site
            // Default site name if we couldn't find a match
            for (SessionSite site : getSites()) {
                if (siteName.equals(site.getName())) {
                    if (site.getLocationNames() != null && site.getLocationNames().length > 0)
                        siteName = site.getLocationNames()[0];
                    break;
                }
            }
            
            jsonDescription.addSite(siteName, siteRoleMap.getRoleNames());
        }
        for (SequenceInfo seqInfo : getSequences())
        {
            int progress = getProgressCompletePercent(seqInfo);
            Sequence sequence = getCopyRules().getSequence(seqInfo.getSequenceName());
            String copyType = seqInfo.getBaseCopyType();
            if (sequence.internalSeqType.equals("GMSVC") || sequence.internalSeqType.equals("GMXIV"))
                copyType = sequence.internalSeqType;
            
            jsonDescription.addSequence(seqInfo.getSequenceName(), copyType, seqInfo.isShadowing(),
                    seqInfo.getSeqDirection(), (seqInfo.getExceptionNum() > 0),
                    isSequenceParticipating(seqInfo), isSuspended(seqInfo), isTargetAvailable(seqInfo),
                    (progress), seqInfo.getNotSeqModified(), seqInfo.isGcOnlyMode(),
                    isSequenceCascadedGC(seqInfo));
        }

        // Override participating roles for MT_MM terminate command
        if (type == SessionInfo.CMD_PROMPT
                && getCopyRules().getName().equals("Metro Mirror - Metro Mirror")
                && getState().equals("Defined"))
        {
            jsonDescription.overrideParticipatingRolesForTerminate();
        }
        
        return jsonDescription.buildJSONMap();
    }
    
    /**
     * The prepared check runs first, so a prepared change-volume sequence reports 100 even when it
     * has no Progress object. Integer.MIN_VALUE is returned only when neither case applies.
     */
    private int getProgressCompletePercent(SequenceInfo seqInfo)
    {
        Progress p = seqInfo.getProgress();
        
        // SVC GM with change volumes and all pairs prepared counts as complete
        if (isSVCChangeVolumeAndAllPairsPrepared(seqInfo))
            return 100;
        
        // No progress available, reported as MIN_VALUE
        if (p == null)
            return Integer.MIN_VALUE;
        
        return p.getPercentComplete();
    }
    
    private boolean isSVCChangeVolumeAndAllPairsPrepared(SequenceInfo seqInfo)
    {
        PairStateCount pscs[] = seqInfo.getPairStateCount();
        
        // True only when the rules have exactly this name and the sequence has exactly one pair
        // state count, named "Prepared". Counts of [Prepared, Defined] therefore give false.
        return getCopyRules().getName().equals("Global Mirror Failover/Failback w/ Change Volumes") && 
                pscs != null && pscs.length == 1 && "Prepared".equals(seqInfo.getPairStateCount()[0].getStateName());
    }
    
    /**
     * With several counts, only "Suspended", "Defined" and "Unknown" are tolerated, and at least
     * one must be "Suspended". For example, [Suspended, Defined] gives true, [Suspended, Copying]
     * gives false, and [Defined, Unknown] gives false. An empty array skips the loop and gives
     * false.
     */
    private boolean isSuspended(SequenceInfo seqInfo)
    {
        PairStateCount pscs[] = seqInfo.getPairStateCount();
        
        //There are no pair state counts
        if (pscs == null)
            return false;
        
        //There is only one, all pairs have this state name
        if (pscs.length == 1) 
        {
            return "Suspended".equals(seqInfo.getPairStateCount()[0].getStateName());
            
        }      
        
        boolean hasSuspended = false;
        
        //Multiple state counts
        for (PairStateCount psc: pscs)
        {
            if ("Suspended".equals(psc.getStateName()))
            {
                hasSuspended = true;
            }
            else if (! ("Defined".equals(psc.getStateName())||"Unknown".equals(psc.getStateName()))) 
            {
                return false;
            }            
        }
        
        return hasSuspended;  
    }
    
    /**
     * Uses the same rules as isSuspended, with "Target Available" as the wanted state. For
     * example, [Target Available, Unknown] gives true, and [Target Available, Suspended] gives
     * false.
     */
    private boolean isTargetAvailable(SequenceInfo seqInfo)
    {
        PairStateCount pscs[] = seqInfo.getPairStateCount();
        
        //There are no pair state counts
        if (pscs == null)
            return false;
        
        //There is only one, all pairs have this state name
        if (pscs.length == 1) 
        {
            return "Target Available".equals(seqInfo.getPairStateCount()[0].getStateName());
            
        }      
        
        boolean hasTA = false;
        
        //Multiple state counts
        for (PairStateCount psc: pscs)
        {
            if ("Target Available".equals(psc.getStateName()))
            {
                hasTA = true;
            }
            else if (! ("Defined".equals(psc.getStateName())||"Unknown".equals(psc.getStateName()))) 
            {
                return false;
            }            
        }
        
        return hasTA;  
    }

    public Collection<StatusMessage> getStatusMessages() 
    {
        // Otherwise returns the live internal list, so callers that change it change this
        // session's messages.
        if (statusMessages == null)
            return new ArrayList<StatusMessage>();
        return statusMessages;
    }

    public void setStatusMessages(Collection<StatusMessage> statusMessages) 
    {
        // Clears before copying. A null argument therefore leaves the list empty and then throws
        // from addAll.
        this.statusMessages.clear();
        this.statusMessages.addAll(statusMessages);
    }
    
    public boolean isThresholdMessageSet() {
        // Stops at the first message of any of the three RPO kinds; an empty list gives false.
        boolean retVal = false;
        for(StatusMessage statusMessage : statusMessages) {
            if (statusMessage instanceof RPOWarningThresholdStatusMessage ||
                statusMessage instanceof RPOSevereThresholdStatusMessage ||
                statusMessage instanceof RpoLaggingMessage) {
                retVal = true;
                break;
            }
        }
        return retVal;
    }
    
    /**
     * Collects the role that can be recovered for each recoverable sequence known to the rules;
     * sequences missing from the rules are skipped.
     */
    private Set<String> getRecoverableRoles() {
        HashSet<String> recoverableRoles = new HashSet<String>();
        if(sequences != null) {
            for(int si = 0; si < sequences.length; si++) {
                Sequence seq = getCopyRules().getSequence(sequences[si].getSequenceName());
                 if(seq != null) {
                     SequenceOptions so = seq.getSequenceOption(getProductionRoleWithMode());
                     // Falls back to the "default" option when none exists for the current
                     // production role with mode. That default must exist, or getSequenceType
                     // below throws.
                     if(so == null) {
                         so = seq.getSequenceOption("default");
                     }
                     String seqType = so.getSequenceType();
                     String role1 = seq.getSourceRole();
                     String role2 = seq.getTargetRole();
                     boolean direction = sequences[si].getSeqDirection();
                     PairStateCount[] statecount = sequences[si].getPairStateCount();
                     boolean oneState = false;
                     String oneStateName = "";
                     if(statecount != null && statecount.length == 1) {
                         oneState = true;
                         oneStateName = statecount[0].getStateName();
                     }
                     // FC, MT and MM sequences qualify in any state. Other types qualify only with
                     // a single pair state other than "Target Available". direction true picks the
                     // target role. For example, a recoverable MM sequence with source H1, target
                     // H2 and direction true adds H2.
                     if(seqType.equals("FC") || seqType.equals("MT") || seqType.equals("MM") ||
                             (oneState && !oneStateName.equals("Target Available"))) {
                         if(direction) {
                             if(sequences[si].isRecoverable()) {
                                 recoverableRoles.add(role2);
                             }
                         } else {
                             if(sequences[si].isRecoverable()) {
                                 recoverableRoles.add(role1);
                             }
                         }
                     } else if(seqType.equals("GC") && oneState && oneStateName.equals("Target Available")) {
                         if(direction) {
                             if(sequences[si].isRecoverable()) {
                                 recoverableRoles.add(role1);
                             }
                         } else {
                             if(sequences[si].isRecoverable()) {
                                 recoverableRoles.add(role2);
                             }
                         }
                     } else if((seqType.equals("GMTurbo")||seqType.equals("GM")) && oneState &&
                             oneStateName.equals("Target Available") &&
                             sequences[si].isRecoverable() && !isSequenceParticipating(sequences[si]) &&
                             getCopyRules().getShortName().startsWith("MGM")) {
                         String gcRelName = "";
                         // Maps each of the two master job names to its paired GC relationship
                         // name. The resulting key selects the GC sequence from relatedSequences.
                         if("GM_MASTER_RELATIONSHIP".equals(seq.getSequenceJob())) {
                             gcRelName = "GM_XD_RELATIONSHIP";
                         } else if("GM_MASTER_IR_RELATIONSHIP".equals(seq.getSequenceJob())) {
                             gcRelName = "GM_XD_IR_RELATIONSHIP";
                         }
                         String gcSeqName = seq.relatedSequences.get(gcRelName);
                         if(gcSeqName != null) {
                             Sequence gcSeq = getCopyRules().getSequence(gcSeqName);
                             if(gcSeq != null) {
                                 String tgtRole = gcSeq.getTargetRole();
                                 // Adds the GC target role only when it starts with "H".
                                 if(tgtRole.startsWith("H")) {
                                     recoverableRoles.add(tgtRole);
                                 }
                             }
                         }
                     }
                 }
            }
        }
        return recoverableRoles;
    }

    public void setAttributes(SessionAttributes attributes)
    {
        this.attributes = attributes;
    }

    public SessionAttributes getAttributes()
    {
        return attributes;
    }
    
    /**
     * Returns whatever the attribute set holds for the key; buildJSONMap treats a null result as
     * "not set".
     */
    public SessionAttributes.Value getAttribute(SessionAttributes.Attribute key)
    {
        return attributes.get(key);
    }

	@Override
	public Map<String,Object> buildJSONMap() {
		// Starts from the superclass map. The whole body sits in a try with an empty catch, so an
		// exception silently drops every key not yet put. The lists are built before any put, so a
		// failure while building them adds none of the keys below.
		Map<String,Object> map = super.buildJSONMap();
		try {
			List<Map<String,Object>> sequences = new ArrayList<Map<String,Object>>();

			SequenceInfo[] seqInfo = getSequences();
			if(seqInfo != null) {
				for(SequenceInfo si : seqInfo) {
					Map<String,Object> siMap = si.buildJSONMap();
					// Each sequence map gets an explicit true or false, worked out with the same
					// participation rule as the diagram.
					if(isSequenceParticipating(si)) {
						siMap.put("participating", true);
					} else {
						siMap.put("participating", false);
					}
					sequences.add(siMap);
				}
			}
			
			List<Object> statMsgs = new ArrayList<Object>(); 
			for(StatusMessage sm : statusMessages) {
				statMsgs.add(sm.buildJSONMap());
			}
			
            List<Object> backupInfoList = new ArrayList<Object>();
            if (backupInfo != null) {
                for (BackupInfo bi : backupInfo) {
                    backupInfoList.add(bi.buildJSONMap());
                }
            }
			
			map.put("sequences", sequences);
			map.put("type", type);
			map.put("statusMessages", statMsgs);
			map.put("backupInfo", backupInfoList);
			
			CopyRules rules = getCopyRules();
			// getCopyRules() must be non-null here; otherwise the catch hides the failure, and
			// neither this key nor the ones after it are added.
			map.put("prodLastSetToRoleMT", rules.getLastKnownStartRole());
			// Each attribute key is written only when the attribute has a value, so consumers must
			// treat a missing key as unset.
			SessionAttributes.Value hwCG = getAttribute(SessionAttributes.Attribute.hwCG);
			if(hwCG != null) {
				map.put("hwcg", hwCG.toString());
			}
			SessionAttributes.Value h1CG =  getAttribute(SessionAttributes.Attribute.h1CG);
            if(h1CG != null) {
            	map.put("h1cg", h1CG.toString());
            }
			SessionAttributes.Value h2CG =  getAttribute(SessionAttributes.Attribute.h2CG);
	        if(h2CG != null) {
	        	map.put("h2cg", h2CG.toString());
	        }
	        SessionAttributes.Value h1Pool = getAttribute(SessionAttributes.Attribute.h1Pool);
	        if (h1Pool != null) {
	        	map.put("h1pool", h1Pool.toString());
	        }
	        SessionAttributes.Value h2Pool = getAttribute(SessionAttributes.Attribute.h2Pool);
	        if (h2Pool != null) {
	        	map.put("h2pool", h2Pool.toString());
	        }
            SessionAttributes.Value volGroup = getAttribute(SessionAttributes.Attribute.volGroup);
            // The volume group is also left out when its text is empty, unlike the other
            // attributes.
            if (volGroup != null && !volGroup.toString().equals("")) {
                map.put("volGroup", volGroup.toString());
            }
            
            List<Map<String,Object>> associations = new ArrayList<Map<String, Object>>();
            for (SessionAssociation association : sessionAssociations)
            {
                associations.add(association.buildJSONMap());
            }
			
			// Added last, so a null association collection drops only this key.
			map.put("associations", associations);
		} catch(Exception e) {}
		return map;
	}

	public boolean isInGCOnlyMode() {
	    String prodRoleWithMode = getProductionRoleWithMode();
	    // The production role suffix is checked first. A role ending in "*GC", or in "*GC"
	    // followed by "*B", "*C" or "*D", means GC-only mode whatever the rules are.
	    if (prodRoleWithMode != null &&
	        (prodRoleWithMode.endsWith("*GC")   ||
	         prodRoleWithMode.endsWith("*GC*B") ||
	         prodRoleWithMode.endsWith("*GC*C") ||
	         prodRoleWithMode.endsWith("*GC*D"))) {
	        return true;
	    } else if (getCopyRules() instanceof MT_MM_MMRules) {
	        SequenceInfo[] seqs = getSequences();
	        for (SequenceInfo seq : seqs) {
	            // GC only mode if a GC sequence is participating within the session
	            if (seq.getBaseCopyType().equals("GC") && getParticipatingSequences().contains(seq.getSequenceName()))
	                return true;
	        }
	    } else {
	        SequenceInfo[] seqs = getSequences();
	        if(seqs != null) {
	            for (SequenceInfo seq : seqs) {
	                // Cascaded GC sequences are ignored here, so they never make the session
	                // GC-only on their own.
	                if (isSequenceCascadedGC(seq))
	                    continue;
                    if (seq.isGcOnlyMode() && getParticipatingSequences().contains(seq.getSequenceName()))
	                    return true;
                    // A participating GM or GMTurbo sequence that is not shadowing also counts as
                    // GC-only. For example, GM sequence H1-H2, participating with shadowing false,
                    // gives true.
                    if ((seq.getBaseCopyType().equals("GM") || seq.getBaseCopyType().equals("GMTurbo")) 
                            && getParticipatingSequences().contains(seq.getSequenceName()) && 
                            !seq.isShadowing()) {
                        return true;
	                }
	            }
	        }
	    }
		return false;
	}
	
	private boolean isSequenceCascadedGC(SequenceInfo seq)
	{
	    // In the two four-site rule sets, H1-H2 is the cascaded leg when production is away from
	    // H1 and H2; otherwise H3-H4 is. In the site-3 GM rules, H1-H2 is cascaded only when
	    // production is H3. getProductionRole() must not be null here.
	    if (is4SiteSession(getCopyRules())) {
	        if (!getProductionRole().equals("H1") && !getProductionRole().equals("H2")) {
	            if (seq.getSequenceName().equals("H1-H2"))
	                return true;
	        }
	        else {
	            if (seq.getSequenceName().equals("H3-H4"))
	                return true;
	        }
	    }
	    else if (getCopyRules().getShortName().equals("MT_MM_GM_Site3GM") && getProductionRole().equals("H3"))
	    {
	        if (seq.getSequenceName().equals("H1-H2"))
	            return true;
	    }
	    return false;
	}
	
	private static boolean is4SiteSession(CopyRules rules)
	{
	    // Recognises exactly two short names, compared by exact equality.
	    if ("MT_MM_GM_4Site".equals(rules.getShortName()) || "MT_MM_MM_4Site".equals(rules.getShortName()))
	        return true;
	    
	    return false;
	}

	public boolean isInGCOnlyMode(String sequence)
	{
		// Needs an exact name match with the GC-only flag set; an unknown name gives false. A null
		// sequences array throws.
		SequenceInfo[] seqs = getSequences();
		for(SequenceInfo seq : seqs) {
			if (seq.getSequenceName().equals(sequence) && seq.isGcOnlyMode()) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isMultiTargetRules() {
	    // Any short name starting with "MT" counts as multi-target, which also covers the MT_MM
	    // rule sets checked elsewhere.
	    return getCopyRules().getShortName().startsWith("MT");
	}

	public Collection<BackupInfo> getBackupInfo()
	{
		return backupInfo;
	}

	public void setBackupInfo(Collection<BackupInfo> backupInfo)
	{
		this.backupInfo = backupInfo;
	}
	
    public boolean isBackupSupported()
    {
        // Delegates to the rules, so the answer depends only on the copy type and not on whether
        // any backups exist.
        return getCopyRules().isBackupSupported();
    }

	public Collection<SessionAssociation> getSessionAssociations()
	{
		return sessionAssociations;
	}

	public void setSessionAssociations(Collection<SessionAssociation> sessionAssociations)
	{
		this.sessionAssociations = sessionAssociations;
	}

}
