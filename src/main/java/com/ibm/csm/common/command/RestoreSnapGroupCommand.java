/*
 * Single-selection "Restore" command that carries the XIV snap groups offered as restore
 * candidates. The constructor copies the candidates, and callers read them only through a
 * read-only view. Two restore commands are equal when each candidate collection contains every
 * element of the other, and hashCode is built over the distinct candidates so that it agrees with
 * this.
 */
package com.ibm.csm.common.command;

import com.ibm.csm.common.hw.base.xiv.XIVSnapGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public class RestoreSnapGroupCommand extends SnapGroupCommand 
{
    private static final long serialVersionUID = 1L;

    private final Collection<XIVSnapGroup> candidates;
    
    public RestoreSnapGroupCommand(Collection<XIVSnapGroup> restoreCandidates)
    {       
        super("Restore", false);
        // The copy keeps later changes to the caller's collection out of this command; a null
        // collection makes the ArrayList constructor throw NullPointerException.
        this.candidates = new ArrayList<XIVSnapGroup>(restoreCandidates);
    }
    
    public Collection<XIVSnapGroup> getCandidates()
    {
        return Collections.unmodifiableCollection(candidates);
    }
    
    public boolean equals(Object obj) 
    {
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof RestoreSnapGroupCommand))
        {
            return false;
        }
                
        Collection<XIVSnapGroup> thisRestoreCandidates = this.getCandidates();
        Collection<XIVSnapGroup> thatRestoreCandidates = ((RestoreSnapGroupCommand)obj).getCandidates();
        
        // Mutual containment ignores order and counts, so candidates [a, a, b] equal [b, a].
        return thisRestoreCandidates.containsAll(thatRestoreCandidates) && thatRestoreCandidates.containsAll(thisRestoreCandidates);
    }
    
    public int hashCode()
    {
        // The hash ignores iteration order and duplicates, matching equals.
        int hashCode = this.getClass().getName().hashCode();
        Iterator<XIVSnapGroup> itr = new HashSet<XIVSnapGroup>(this.getCandidates()).iterator();
        while (itr.hasNext())
        {
            XIVSnapGroup group = itr.next();
            // The int sum may overflow and wrap, which still gives a consistent hash.
            hashCode += group.hashCode();  
        }
        return hashCode;
    }
}
