package com.ibm.csm.common.command;

import java.io.Serializable;

/**
 * Encapsulates a command that a user can perform on a system snap group. 
 */

public abstract class SnapGroupCommand implements Serializable
{    
    private static final long serialVersionUID = 1L;
    private final String name;    
    private final boolean allowsMultiple;
    
    protected SnapGroupCommand(String name)
    {
        // Commands default to allowing multiple selection.
        this(name, true);
    }
    
    protected SnapGroupCommand(String name, boolean allowsMultiple)
    {
        this.name = name;
        this.allowsMultiple = allowsMultiple;       
    }
    
    /**
     * Get the name of the snap group command.
     * @return the name of the snap group command.
     */
    public String getName()
    {       
        return name;
    }
        
    /**
     * Determine if the command supports operating across multiple entities.
     * @return true if the command does support multiple, false otherwise.
     */
    public boolean isMultiSelect()
    {
        return allowsMultiple;
    }
    
    /**
     * @see Object#equals(Object)
     */
    public boolean equals(Object obj) 
    {
        if (obj == null)
        {
            return false;
        }
        if (!(obj instanceof SnapGroupCommand))
        {
            return false;
        }

        // Equality compares only the name, so the multi-select flag and any subclass state are
        // ignored; hashCode is likewise based on the name alone.
        return this.getName().equals(((SnapGroupCommand)obj).getName());
    }
    
    /**
     * @see Object#hashCode()
     */
    public int hashCode()
    {
        return name == null ? 0 : name.hashCode();
    }
}
