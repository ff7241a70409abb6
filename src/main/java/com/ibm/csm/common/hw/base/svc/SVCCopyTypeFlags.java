package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.hw.base.CopyTypeFlags;

/**
 * Represents the SVC Copy Type Flags. Because each Copy Type has a different set of flags, this abstract class is used
 * to manage them. 
 */
public abstract class SVCCopyTypeFlags extends CopyTypeFlags
{
    public static final int OPTION_FORCE_COMMAND = 503;
    /**
     * The consistency group for the command.
     */
    private String consistencyGroup = null;
    
    /**
     * A grain size of 0 means no grain size has been chosen yet.
     */
    public static final int UNINITILIZED_SVC_GRAIN_SIZE = 0;
    
    /**
     * This value holds the grain size to be used for this copy type.
     */
    private int svcGrainSize = UNINITILIZED_SVC_GRAIN_SIZE;

    /**
     * This constructor does whatever the super constructor does.
     * 
     * @param command - Command to be executed.
     */
    public SVCCopyTypeFlags(int command)
    {
        super(command);
    }
    
    /**
     * This constructor does whatever the super constructor does.
     * 
     * @param command - Command to be executed.
     * @param options - Command options.
     */
    public SVCCopyTypeFlags(int command, int[] options)
    {
        super(command, options);
    }

    /**
     * Get the Consistency Group.
     * 
     * @return A string representing the consistency group, or null. 
     */
    public final String getConsistencyGroup()
    {
        return consistencyGroup;
    }

    /**
     * Set the Consistency Group.
     * 
     * @param consistencyGroup A string representing the consistency Group Name.
     */
    public final void setConsistencyGroup(String consistencyGroup)
    {
        this.consistencyGroup = consistencyGroup;
    }
    
    public int getGrainSize()
    {
        return svcGrainSize;
    }
    
    public void setGrainSize( int newSvcGrainSize )
    {
        svcGrainSize = newSvcGrainSize;
    }   
}
