package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.hw.base.ConsistencyGroup;

/**
 * This class represents a Consistency Group on the SVC storage system. It is the base class for
 * the SVC consistency group types.
 */
public abstract class SVCConsistencyGroup extends ConsistencyGroup
{
    private static final long serialVersionUID = 1L;
    
    public static final int STATE_EMPTY = 0x1000;
    public static final String CONSISTENCY_GROUP_ID_UNKNOWN = "UNKNOWN";
    public static final String CONSISTENCY_GROUP_NAME_UNKNOWN = "UNKNOWN";
    /**
     * The trailing space is part of the prefix. Parsing strips exactly FORMAT_VERSION_2.length()
     * characters, so changing this string breaks round trips.
     */
    public static final String FORMAT_VERSION_2 = "@CGIDV2 ";
    
    /**
     * This enumeration identifies which 'cluster' is considered to be the primary, therefore it is the source of the consistency group. 
     */
    public static enum PrimaryCluster { 
        Unknown,
        None,
        Master,
        Auxiliary
    };
    
    protected String systemConsistencyGroupId = null;
    protected String consistencyGroupName = null;
    protected PrimaryCluster primary = PrimaryCluster.Unknown;
    protected String cgNameForCreate = null;

    /**
     * The constructor for the SVCConsistencyGroup that represents a consistency group on SVC. 
     * 
     * @param systemName - System that the consistency group names represents, note this must be specified to make the group name complete.
     * @param consistencyGroupName The consistency group name.
     */
    public SVCConsistencyGroup(String systemName, String consistencyGroupName)
    {
        // The parent receives null in place of a group name, because getCGroupName builds the name
        // from the fields here.
        super(systemName, null);
        setConsistencyGroupName(consistencyGroupName);
    }
    
    /**
     * The constructor for the SVCConsistencyGroup that represents a consistency group on SVC with a known state. 
     * 
     * @param systemName - System that the consistency group names represents, note this must be specified to make the group name complete.
     * @param consistencyGroupName The consistency group name.
     * @param state - The consistency group state.
     */
    public SVCConsistencyGroup(String systemName, String consistencyGroupName, int state)
    {
        super(systemName, null, state);
        setConsistencyGroupName(consistencyGroupName);
    }
    
    public String getSystemConsistencyGroupID()
    {
        return systemConsistencyGroupId;
    }

    public void setSystemConsistencyGroupID(String consistencyGroupId)
    {
        this.systemConsistencyGroupId = consistencyGroupId;
    }

    public boolean isConsistencyGroupNameUnknown()
    {
        return CONSISTENCY_GROUP_NAME_UNKNOWN.equals(getConsistencyGroupName());
    }
    
    public boolean isConsistencyGroupNameKnown()
    {
        return !isConsistencyGroupNameUnknown();
    }
    
    /**
     * Both null and the "UNKNOWN" marker count as an unknown ID.
     */
    public boolean isSystemConsistencyGroupIDKnown()
    {
        if (getSystemConsistencyGroupID() == null)
            return false;
        
        return !getSystemConsistencyGroupID().equals(CONSISTENCY_GROUP_ID_UNKNOWN);
    }
    
    @Override
    public String getCGroupName()
    {
        StringBuffer text = new StringBuffer();
        text.append(FORMAT_VERSION_2);
        text.append(getConsistencyGroupName());
        text.append("/");
        text.append(getSystemConsistencyGroupID());
        
        return text.toString();
    }

    public void setConsistencyGroupName(String consistencyGroupName)
    {
        this.consistencyGroupName = consistencyGroupName;
    }

    public String getConsistencyGroupName()
    {
        return consistencyGroupName;
    }

    public PrimaryCluster getPrimary()
    {
        return primary;
    }

    public void setPrimary(PrimaryCluster primary)
    {
        this.primary = primary;
    }

    public String getCgNameForCreate()
    {
        return cgNameForCreate;
    }

    public void setCgNameForCreate(String cgNameForCreate)
    {
        this.cgNameForCreate = cgNameForCreate;
    }
    
    @Override
    public String toString()
    {
        return getCGroupName();
    }
}
