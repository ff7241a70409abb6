package com.ibm.csm.common.hw.base.svc;

/**
 * This class represents a Consistency Group on the SVC storage system that is a FlashCopy consistency group.
 */
public class SVCFCConsistencyGroup extends SVCConsistencyGroup
{
    private static final long serialVersionUID = 1366843513500001L;
    
    public final static int COPY_TYPE_FLASH_COPY                        = 4;
    
    public static final int STATE_INITIALIZED           = 0x0002;
    public static final int STATE_PREPARE_IN_PROGRESS   = 0x0003;
    public static final int STATE_PREPARED              = 0x0004;
    public static final int STATE_RESYNC_IN_PROGRESS    = 0x0005;
    public static final int STATE_IDLE                  = 0x000B;
    public static final int STATE_BROKEN                = 0x000C;
    /**
     * Has the same value as SVCConsistencyGroup.STATE_EMPTY.
     */
    public static final int STATE_EMPTY                 = 0x1000;
    public static final int STATE_STOPPED               = 0x8001;
    public static final int STATE_STOPPING              = 0x8002;
    
    public static final int CG_NAME_MAX_LENGTH = 15;
    
    /**
     * The start time.
     */
    private String startTime = null;

    /**
     * The constructor for the SVCConsistencyGroup that represents a Consistency Group on SVC.
     * The name is also used as the consistency group id.
     * 
     * @param systemName
     * @param consistencyGroupName The consistency group name.
     */
    public SVCFCConsistencyGroup(String systemName, String consistencyGroupName)
    {
        // With no separate ID given, the group name doubles as the system consistency group ID.
        super(systemName, consistencyGroupName);
        setSystemConsistencyGroupID(consistencyGroupName);
    }
    
    /**
     * The constructor for the SVCConsistencyGroup that represents a Consistency Group on SVC. 
     * 
     * @param systemName
     * @param consistencyGroupName The consistency group name.
     * @param cgid The consistency group id.
     */
    public SVCFCConsistencyGroup(String systemName, String consistencyGroupName, String cgid)
    {
        super(systemName, consistencyGroupName);
        setSystemConsistencyGroupID(cgid);
    }
    
    @Override
    public int getCopyType()
    {
        return COPY_TYPE_FLASH_COPY;
    }
    
    /**
     * Verify that the Consistency Group is copying.
     * 
     * @return True if it is copying, False if not
     */
    public boolean isCopying()
    {
        int currentState = getGroupState();
        
        if (currentState == STATE_RESYNC_IN_PROGRESS)
            return true;
        
        return false;
    }
    
    /**
     * Verify that the Consistency Group is stopped.
     * 
     * @return True if it is stopped, empty, idle, False if not
     */
    public boolean isStopped()
    {
        int currentState = getGroupState();
        
        switch(currentState)
        {
        case STATE_STOPPED:
        case STATE_IDLE:
        case STATE_EMPTY:
            return true;
        default:
            return false;
        }
    }
    
    public boolean isStopping()
    {
        int currentState = getGroupState();
        
        if (currentState == STATE_STOPPING)
            return true;
        
        return false;
    }
    
    public boolean isEmpty()
    {
        int currentState = getGroupState();
        
        if (currentState == STATE_EMPTY)
            return true;
        
        return false;
    }
    
    public boolean isPrepared()
    {
        int currentState = getGroupState();
        
        if (currentState == STATE_PREPARED)
            return true;
        
        return false;
    }

    public boolean isPreparing()
    {
        int currentState = getGroupState();
        
        if (currentState == STATE_PREPARE_IN_PROGRESS)
            return true;
        
        return false;
    }
    
    public boolean isIdle()
    {
        int currentState = getGroupState();
        
        if (currentState == STATE_IDLE)
            return true;
        
        return false;
    }
    
    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * This method will parse the specified consistency group string allowing us to extract the name and id.
     * 
     * @param consistencyGroupString String holding a parsed result.
     * @return The parsed consistency group.
     */
    public static SVCFCConsistencyGroup parseConsistencyGroup(String consistencyGroupString)
    {
        if (consistencyGroupString == null)
        {
            throw new IllegalArgumentException("The consistencyGroupString specified was null.");
        }

        SVCFCConsistencyGroup consistencyGroup = null;
        if (consistencyGroupString.startsWith(FORMAT_VERSION_2))
        {
            consistencyGroup = parseVersion2ConsistencyGroup(consistencyGroupString);
        }
        else
        {
            consistencyGroup = parseVersion1ConsistencyGroup(consistencyGroupString);
        }
        return consistencyGroup;
    }

    private static SVCFCConsistencyGroup parseVersion2ConsistencyGroup(String consistencyGroupString)
    {
        String cgIdentifierString = consistencyGroupString.substring(FORMAT_VERSION_2.length());
        String[] cgStringParts = cgIdentifierString.split("/");
        
        // Fewer than two parts means there was no "/". Any extra parts are ignored.
        if (cgStringParts.length < 2)
            throw new IllegalArgumentException("The consistencyGroupString specified is invalid and " +
                    "not of the right format - format should be '@CGIDV2 ConsistencyGroupName/ConsistencyGroupID'");
        String consistencyGroupName = cgStringParts[0];
        String consistencyGroupID = cgStringParts[1];
        // The system name is the text before the first colon of the ID. For "@CGIDV2 cg1/sys:5",
        // the system is "sys" and the ID is "sys:5".
        String[] idParts = consistencyGroupID.split(":");
        String systemName = idParts[0];
        return new SVCFCConsistencyGroup(systemName, consistencyGroupName, consistencyGroupID);
    }

    private static SVCFCConsistencyGroup parseVersion1ConsistencyGroup(String consistencyGroupString)
    {
        // A string with no colon is kept whole as the ID, with the system and
        // name both set to UNKNOWN.
        if (consistencyGroupString.indexOf(':') < 0)
        {
            String consistencyGroupName = CONSISTENCY_GROUP_NAME_UNKNOWN;
            String consistencyGroupID = consistencyGroupString;
            String systemName = CONSISTENCY_GROUP_NAME_UNKNOWN;
            return new SVCFCConsistencyGroup(CONSISTENCY_GROUP_ID_UNKNOWN, CONSISTENCY_GROUP_NAME_UNKNOWN, consistencyGroupID);
        }
        
        // This is reached only when the string has a colon. As in version 2, the whole string
        // is kept as the ID: for "sys:7", the system is "sys" and the ID is "sys:7".
        String[] cgStringParts = consistencyGroupString.split(":");
        String consistencyGroupName = CONSISTENCY_GROUP_NAME_UNKNOWN;
        String consistencyGroupID = consistencyGroupString;
        String systemName = cgStringParts[0];
        return new SVCFCConsistencyGroup(systemName, CONSISTENCY_GROUP_NAME_UNKNOWN, consistencyGroupID);
    }
}
