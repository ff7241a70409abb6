/*
 * Carries a session query result for snapshot-style sessions: the session's snapshot groups, the
 * subset marked as restore candidates, and an optional pool element and consistency group. Both
 * group collections are concurrent queues that the setters refill in place and the getters return
 * as fresh ArrayList copies, so callers never touch the internal queues. The object holds no
 * sequences, because the long constructor passes an empty SequenceInfo array to SessionInfo and
 * getSequences returns an empty array. toString lists both group collections for successful
 * results, and buildJSONMap adds the pool and consistency group names to the parent map when they
 * are present.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.Element;
import com.ibm.csm.common.hw.base.xiv.XIVConsistencyGroup;
import com.ibm.csm.common.hw.base.xiv.XIVSnapGroup;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.progress.Progress;
import com.ibm.csm.util.SystemConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Class derives information from SessionInfo object.
 * We need a container for XIV snap groups.
 */

public class SessionSnapGroupsInfo
extends SessionInfo
{
    private static final long serialVersionUID = 5555027516514159604L;

    /**
     * Collection of snapshot groups for given session.
     */
    private Collection<XIVSnapGroup> snapGroups =
        new ConcurrentLinkedQueue<XIVSnapGroup>();

    /**
     * Groups that may be used for a restore. isSnapGroupARestoreCandidate checks membership here
     * with contains, so a match depends on XIVSnapGroup's equals.
     */
    private Collection<XIVSnapGroup> restoreCandidates =
        new ConcurrentLinkedQueue<XIVSnapGroup>();
    
    /**
     * The pool and consistency group are optional and reach output only through buildJSONMap,
     * which skips each one when it is null.
     */
    private Element poolElement = null;
    private XIVConsistencyGroup consistencyGroup = null;

    /**
     *  Constructor
     *
     */

    public SessionSnapGroupsInfo(String msgKey, String[] inserts, Date date)
    {
        super(msgKey, inserts, date);
    }

    
    /**
     * Only the snap groups specified.
     */
    public SessionSnapGroupsInfo(
        Collection<XIVSnapGroup> snapGroups)
    {
        // Copies the given groups into the queue made by the field initializer; a null argument
        // throws IllegalArgumentException.
        this.setSnapGroups(snapGroups);
    }


    public SessionSnapGroupsInfo(
       String sessionName, CopyRules rules,
       String state, int status, String description,
       boolean isRecoverable, boolean isShadowing,
       boolean exceptionFound, int numCopysets,
       String[] hwTypes, String productionRole,
       int practice, String group,
       String prev_state, int prev_status, String prev_description,
       boolean prev_isRecoverable, boolean prev_isShadowing,
       boolean prev_exceptionFound, int prev_numCopysets,
       String[] prev_hwTypes, int prev_practice, String prev_group,
       String[] disconnectedBoxes,
       SessionSite[] sites,
       String productionRoleWithMode,
       boolean isTransitioning,
       AvailableCmds availableCmds,
       String hyperswapStatus,
       String prev_hyperswapStatus,
       Progress[] progress
    )
    {
        // Always hands the parent an empty SequenceInfo array, which matches what getSequences
        // below returns.
        super( sessionName, rules, state, status, description,
           isRecoverable, isShadowing, exceptionFound, numCopysets,
           new SequenceInfo[0],
           hwTypes, productionRole, practice, group,
           prev_state, prev_status,
           prev_description, prev_isRecoverable, prev_isShadowing,
           prev_exceptionFound, prev_numCopysets, prev_hwTypes,
           prev_practice, prev_group,
           disconnectedBoxes,
           sites,
           productionRoleWithMode,
           isTransitioning, availableCmds, hyperswapStatus, prev_hyperswapStatus,
           progress );
        return;
    }

    
    public Collection<XIVSnapGroup> getSnapGroups()
    {
        // Returns a copy, so adding to or clearing the result leaves this object unchanged, and
        // later setSnapGroups calls do not alter a list returned earlier.
        return new ArrayList<>( this.snapGroups );
    }
    
    public Element getPoolElement() { return poolElement; }
    public void setPoolElement(Element element) { poolElement = element; }
    public XIVConsistencyGroup getConsistencyGroup() { return consistencyGroup; }
    public void setConsistencyGroup(XIVConsistencyGroup consistencyGroup) { this.consistencyGroup = consistencyGroup; }

    public void setSnapGroups(Collection<XIVSnapGroup> snapGroups)
    {
        if (snapGroups == null)
        {
            throw new IllegalArgumentException("snapGroups can not be null");
        }
        
        // Clearing before addAll replaces the contents instead of merging, so a group left out of
        // the new collection disappears.
        this.snapGroups.clear();
        this.snapGroups.addAll(snapGroups);
    }

    public void setRestoreCandidates(Collection<XIVSnapGroup> restoreCandidates)
    {
        // Unlike setSnapGroups, a null argument is ignored and the candidates set before are kept.
        if (restoreCandidates == null)
        {
            return;
        }
        
        this.restoreCandidates.clear();
        this.restoreCandidates.addAll(restoreCandidates);
    }

    
    public Collection<XIVSnapGroup> getRestoreCandidates()
    {
        return new ArrayList<>( this.restoreCandidates );
    }

    public boolean isSnapGroupARestoreCandidate(XIVSnapGroup group)
    {
        if (group == null)
        {
            return false;
        }
        return this.restoreCandidates.contains(group);
    }


    @Override
    public SequenceInfo[] getSequences()
    {
        return new SequenceInfo[0];
    }


    /**
     *  Returns a multi-line string of session information.
     *
     */
    @Override
    public String toString()
    {
        StringBuffer text = new StringBuffer( super.toString() );

        // A failed result gets only its message key appended after the parent text.
        if ( this.isSuccessful() )
        {
            
            try
            {
                // A failure while listing groups is added to the text as one line, and the method
                // still goes on to the restore candidates.
                text.append("Available snapshot groups: ").append( SystemConstants.LINE_SEPARATOR );
                
                for (XIVSnapGroup group : this.getSnapGroups())
                {
                    text.append("\t").append(group.getName()).append( SystemConstants.LINE_SEPARATOR );
                }
                
            }
            catch (Throwable t)
            {
                text.append( "There was an error while getting Session Status Messages: " + t.getMessage() + System.getProperty("line.separator"));
            }
            
            try
            {
                text.append("Restore Candidates: ").append( SystemConstants.LINE_SEPARATOR );
                
                Collection<XIVSnapGroup> restoreCandidates = this.getRestoreCandidates();
                if (!restoreCandidates.isEmpty())
                {
                    for (XIVSnapGroup group : restoreCandidates)
                    {
                        text.append("\t").append(group.getName()).append( SystemConstants.LINE_SEPARATOR );
                    }
                }
                else
                {
                    // An empty candidate list prints a single tab-indented "(none)" line, so the
                    // heading is never left without an entry.
                    text.append("\t").append("(none)").append( SystemConstants.LINE_SEPARATOR );
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // An Exception in this block throws away everything built so far, including the
                // parent text, and returns only this error line.
                return ( "There was an error while creating Session Information String: " + e.getMessage() );
            }
        }
        else
        {
            text.append( "Non-success result: " + getMsgKey() );
        }
        return text.toString();
    }

    @Override
    public Map<String, Object> buildJSONMap()
    {
        Map<String, Object> map = super.buildJSONMap();

        // add cg if present
        XIVConsistencyGroup xivCG = getConsistencyGroup();
        String cgName = null;
        // string: name of consistency group
        if ( xivCG != null)
        {
            // The "cg" key is added only when both the group and its name are non-null; otherwise
            // the parent map is returned without it.
            cgName = xivCG.getCGroupName();

      
            if ( cgName != null )
                map.put("cg", cgName );
        }

        // add pool if present
        Element pool = getPoolElement();
        String poolName = null;

        // string: name of pool
        if ( pool != null )
        {
            // The "pool" key follows the same rule: it is added only when both the element and its
            // nickname are non-null.
            poolName = pool.getNickname();

            if ( poolName != null )
                map.put("pool", poolName );
        }

        return map;
    }


	/**
	 * None of the fields declared in this class take part in equality; the result is whatever
	 * SessionInfo.equals decides.
	 */
	@Override
	public boolean equals(Object o) { return super.equals(o); }
	
}
