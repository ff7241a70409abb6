/*
 * Validates and normalises a request to run a command on one or more snap groups within a session.
 * The session name and command are trimmed, and the group names are trimmed, stripped of null or
 * blank entries and de-duplicated in a set. At least one name must remain and the options must be
 * non-null. Checks run in the order session, command, names, options, so with several bad
 * arguments the first of these throws IllegalArgumentException.
 */
package com.ibm.csm.common.command;

import com.ibm.csm.common.options.CommandSnapGroupOptions;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SnapGroupCommandContext implements Serializable 
{
    private static final long serialVersionUID = 1L;
    
    private String sessionName;
    private String command;
    /**
     * A HashSet, so names that become identical after trimming, such as " g1" and "g1", are kept
     * once.
     */
    private Set<String> snapGroupNames = new HashSet<String>();
    private CommandSnapGroupOptions options;
    
    public SnapGroupCommandContext(String sessionName, String cmd, String snapGroupName, CommandSnapGroupOptions options)
    {
        // The single name is wrapped in an array, so a null or blank name fails in
        // setSnapGroupNames.
        this(sessionName, cmd, new String[] { snapGroupName }, options);
    }
    
    public SnapGroupCommandContext(String sessionName, String cmd, String[] snapGroupNames, CommandSnapGroupOptions options)
    {
    	if (sessionName == null)
    	{ 
    		throw new IllegalArgumentException("Session name can't be null");
    	}
        this.sessionName = sessionName.trim();
        
        if (cmd == null)
        {
            throw new IllegalArgumentException("Command can't be null");
        }
        this.command = cmd.trim();
        
        if (snapGroupNames == null)
        {
            throw new IllegalArgumentException("Snap group names can't be null");
        }
        // The null check above must come first, because Arrays.asList would otherwise throw
        // NullPointerException instead of the descriptive exception.
        this.setSnapGroupNames(Arrays.asList(snapGroupNames));
        
        if (options == null)
        {
            throw new IllegalArgumentException("Options can't be null");
        }
        this.options =  options;         
    }
    
    public String getSessionName()
    {
        return this.sessionName;
    }
    
    public String getCommand()
    {
        return this.command;
    }
    
    private void setSnapGroupNames(Collection<String> snapGroupNames)
    {
        // Clearing first makes the call replace any earlier names rather than add to them.
        this.snapGroupNames.clear();
        for(String group : snapGroupNames)
        {
        	if (group == null) 
        	{
        		continue;
        	}
        	
        	group = group.trim();
        	if ("".equals(group))
        	{
        		continue;
        	}
        	
            this.snapGroupNames.add(group);        
        }
        
        // For example, input {" ", null} leaves nothing and is rejected here.
        if (this.snapGroupNames.isEmpty())
        {
        	throw new IllegalArgumentException("Must specify one non-null and non-empty string for the snap group name");	
        }    	
    }
    
    public Set<String> getSnapGroupNames()
    {
        // Returns the internal set itself, so changes made by a caller alter this context.
        return this.snapGroupNames;
    }
    
    /**
     * Joins the names with ", " in HashSet iteration order, which need not match the order given;
     * {"a", "b"} may print as "b, a".
     */
    public String getSnapGroupNamesString()
    {
    	StringBuilder text = new StringBuilder();
    	boolean first = true;
    	Iterator<String> itr = this.snapGroupNames.iterator();
    	while (itr.hasNext())
    	{
    		if (!first)
    		{
    			text.append(", ");
    		} else
    		{
    			first = false;
    		}
    		
    		String snapgroup = itr.next();
    		text.append(snapgroup);  		
    	}
    	    
    	return text.toString();
    }    
    
    public CommandSnapGroupOptions getOptions()
    {
        return this.options;
    }    
}
