/*
 * Holds the state of one remote copy consistency group on an SVC system and converts between it
 * and two text identifier forms. parseConsistencyGroup checks the copy type, then sends strings
 * that start with "@CGIDV2 " to the version 2 parser and every other string to the version 1
 * parser. Both parsers split "cluster:id" pieces through createClusterCG and the private ClusterCG
 * pair. getCGroupName writes the version 2 layout back out. The remaining fields are plain values
 * that callers fill in through setters, with -1, null or "UNKNOWN" meaning not yet reported.
 */
package com.ibm.csm.common.hw.base.svc;

import java.util.Date;

/**
 * Represents a SVC CIM Agent Remote Copy Consistency Group
 */
public class SVCRemoteCopyConsistencyGroup extends SVCConsistencyGroup implements ISVCSyncCopyNativeState {

    private static final long serialVersionUID = 1L;
    
    /**
     * Synchronous remote copy
     */
    public static final int COPY_TYPE_SYNC_COPY = 3;
    /**
     * Asynchronous Remote copy from the SVC side - Global Mirror. 
     */
    public static final int COPY_TYPE_ASYNC_COPY = 2;
    /**
     * Copy type for a group with no members; parseConsistencyGroup accepts it alongside the sync,
     * async and zero-valued empty types.
     */
    public static final int COPY_TYPE_EMPTY_GROUP = 32768;
    /**
     * Empty group on SVC level running the CIM Agent that doesn't report group type
     */
    public static final int COPY_TYPE_SVC_CIM_AGENT_4_2_0_EMPTY_GROUP = 0;

    /**
     * Prepared to start the copy
     */
    public static final int STATE_PREPARED = 4;
    /**
     * Resuming copy
     */
    public static final int STATE_RESYNC_IN_PROGRESS = 5;
    /**
     * Synchronized
     */
    public static final int STATE_SYNCHRONIZED = 6;
    /**
     * Broken - the primary is unavailable
     */
    public static final int STATE_BROKEN = 12;
    /**
     * Primary and Secondary groups are out of sync
     */
    public static final int STATE_FRACTURED = 13;
    /**
     * Group is fractured with no active copy
     */
    public static final int STATE_FRACTURED_IDLE = 33025;
    
    /**
     * Value dataExposureTime holds until a caller stores a measured exposure time.
     */
    public static final long DATA_EXPOSURE_NOT_AVAILABLE = -1;
    
    /**
     * Marker for an unknown cluster or group ID; it is also the value ClusterCG falls back to when
     * an ID fails CG_ID_PATTERN.
     */
    public static final String REMOTE_CLUSTER_NAME_UNKNOWN = "UNKNOWN";
    
    public static final int CG_ID_VERSION_1 = 1;
    public static final int CG_ID_VERSION_2 = 2;
    
    /**
     * Upper bound on name length, matching the 15 in CG_NAME_PATTERN.
     */
    public static final int        CG_NAME_MAX_LENGTH        = 15;
    /**
     * Java regex pattern for the CG name: 1 to 15 non-whitespace characters.
     */
    protected static final String CG_NAME_PATTERN            = "[^\\s]{1,15}";
    /**
     * Whole-string match for IDs that end in a colon and one to three digits: "siteA:12" matches,
     * while "siteA:1234" and "siteA" do not.
     */
    protected static final String CG_ID_PATTERN              = ".*:\\d{1,3}";
    
    protected String remoteClusterName = REMOTE_CLUSTER_NAME_UNKNOWN;
    
    /**
     * -1 until setNativeState stores a state reported for the group.
     */
    protected int nativeState                  = -1;
    
    protected String remoteConsistencyGroupId = "UNKNOWN";
    
    /**
     * Synchronous copy is the type whenever a constructor without a copy type argument is used.
     */
    protected int copyType = COPY_TYPE_SYNC_COPY;
    
    protected Date freezeTime = null;
    
    protected String cyclingMode = null;
    
    /**
     * -1 until a cycle period is set.
     */
    protected int cyclePeriod = -1;
    
    protected Date serverDate = null;

    protected String serverDateString = null;
    
    protected long dataExposureTime = DATA_EXPOSURE_NOT_AVAILABLE;
    
    public SVCRemoteCopyConsistencyGroup(String systemName, String cGroupName) {
        super(systemName, cGroupName);
    }
    
    /**
     * Leaves remoteClusterName at "UNKNOWN", so isInterCluster returns false until a remote name
     * is set.
     */
    public SVCRemoteCopyConsistencyGroup(String systemName, String cGroupName, int copyType) {
        super(systemName, cGroupName);
        setCopyType(copyType);
    }
    
    public SVCRemoteCopyConsistencyGroup(String systemName, String cGroupName, String remoteClusterName) {
        super(systemName, cGroupName);
        setRemoteClusterName(remoteClusterName);
    }
    
    public SVCRemoteCopyConsistencyGroup(String systemName, String cGroupName, String remoteClusterName, int copyType) {
        super(systemName, cGroupName);
        setRemoteClusterName(remoteClusterName);
        setCopyType(copyType);
    }

    public String getRemoteClusterName() {
        return remoteClusterName;
    }

    public void setRemoteClusterName(String remoteClusterName) {
        this.remoteClusterName = remoteClusterName;
    }

    @Override
    public int getNativeState() {
        return nativeState;
    }

    @Override
    public void setNativeState(int state) {
        this.nativeState = state;
    }

    @Override
    public int getCopyType() {
        return copyType;
    }

    public void setCopyType(int copyType) {
        this.copyType = copyType;
    }
    
    public String getRemoteConsistencyGroupID() {
        return remoteConsistencyGroupId;
    }
    
    public void setRemoteConsistencyGroupID(String consistencyGroupId) {
        this.remoteConsistencyGroupId = consistencyGroupId;
    }
    
    /**
     * True only when the remote name is known and differs from the system name, compared without
     * case; a null or "UNKNOWN" remote name returns false before any comparison.
     */
    public boolean isInterCluster() {
        if (getRemoteClusterName() == null || getRemoteClusterName().equalsIgnoreCase(REMOTE_CLUSTER_NAME_UNKNOWN)) {
            return false;
        }
        
        return !(getSystemName().equalsIgnoreCase(getRemoteClusterName()));
    }
    
    /**
     * Case-insensitive equality of the system and remote names; a null remote name gives false
     * because equalsIgnoreCase returns false for null.
     */
    public boolean isIntraCluster() {
        return (getSystemName().equalsIgnoreCase(getRemoteClusterName()));
    }
    
    /**
     * Compares against the literal "UNKNOWN", the same value remoteConsistencyGroupId starts with,
     * so this is false until setRemoteConsistencyGroupID stores another value; the comparison is
     * case-sensitive.
     */
    public boolean isRemoteConsistencyGroupIDKnown() {
        return !getRemoteConsistencyGroupID().equals(REMOTE_CLUSTER_NAME_UNKNOWN);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public String getCGroupName() {
        // Builds "@CGIDV2 name/systemID/remoteID", the layout parseVersion2ConsistencyGroup splits
        // on "/"; for example, name cg1 with IDs "siteA:3" and "siteB:7" gives "@CGIDV2
        // cg1/siteA:3/siteB:7".
        StringBuffer text = new StringBuffer();
        text.append("@CGIDV2 ");
        text.append(getConsistencyGroupName());
        text.append("/");
        text.append(getSystemConsistencyGroupID());
        text.append("/");
        text.append(getRemoteConsistencyGroupID());
        return text.toString();
    }

    /**
     * Parses a Consistency Group Name returning a <code>SVCRemoteCopyConsistencyGroup</code> object.
     * Version 1 Format: &lt;ClusterName&gt;:&lt;ConsistencyGroupID&gt;
     * Version 2 Format: @CGIDV2 &lt;ConsistencyGroupName&gt;/&lt;SystemConsistencyGroupID&gt;/&lt;RemoteConsistencyGroupID&gt;
     * @param consistencyGroupString A string which can be in Version 1 or 2 formats.
     * @param copyType The copy type of the consistency group.
     * @return SVCRemoteCopyConsistencyGroup representing the string passed.
     */
    public static SVCRemoteCopyConsistencyGroup parseConsistencyGroup(String consistencyGroupString, int copyType) {
        // Rejects any copy type other than 2, 3, 32768 or 0 before looking at the string, so even
        // a well-formed string fails when its type is not one of these.
        if (copyType != COPY_TYPE_ASYNC_COPY && copyType != COPY_TYPE_SYNC_COPY && copyType != COPY_TYPE_EMPTY_GROUP && copyType != COPY_TYPE_SVC_CIM_AGENT_4_2_0_EMPTY_GROUP) {
            throw new IllegalArgumentException("The copyType specified (" + copyType + ") is not valid.");
        }
        
        if (consistencyGroupString == null) {
            throw new IllegalArgumentException("The consistencyGroupString specified was null.");
        }
        
        SVCRemoteCopyConsistencyGroup consistencyGroup = null;
        // The prefix includes the trailing space, so "@CGIDV2cg1/..." goes to the version 1
        // parser.
        if (consistencyGroupString.startsWith("@CGIDV2 ")) {
            consistencyGroup = parseVersion2ConsistencyGroup(consistencyGroupString, copyType);
        } else {
            consistencyGroup = parseVersion1ConsistencyGroup(consistencyGroupString, copyType);
        }
        
        return consistencyGroup;
    }
    
    private static SVCRemoteCopyConsistencyGroup parseVersion2ConsistencyGroup(
            String consistencyGroupString, int copyType) {
        String cgIdentifierString = consistencyGroupString.substring("@CGIDV2 ".length());
        String[] cgStringParts = cgIdentifierString.split("/");
        // split drops trailing empty pieces, so "@CGIDV2 cg1/siteA:3/" yields two parts and is
        // rejected; parts beyond the third are ignored, and a name containing "/" shifts every
        // later field.
        if (cgStringParts.length < 3) {
            throw new IllegalArgumentException("The consistencyGroupString specified is invalid and not of the right format - format should be '@CGIDV2 ConsistencyGroupName/PrimaryCGID/SecondaryCGID'");
        }
        
        String consistencyGroupName = cgStringParts[0];
        
        String systemConsistencyGroupID = cgStringParts[1];
        // An ID that fails CG_ID_PATTERN gives cluster "UNKNOWN", which then becomes the system
        // name.
        ClusterCG systemClusterCG = createClusterCG(systemConsistencyGroupID);
        
        String remoteConsistencyGroupID = cgStringParts[2];
        ClusterCG remoteClusterCG = createClusterCG(remoteConsistencyGroupID);

        // Trace: "@CGIDV2 cg1/siteA:3/siteB:7" builds a group on system siteA named cg1 with
        // remote cluster siteB; the next two lines store the whole "siteA:3" and "siteB:7"
        // strings, not just the numbers.
        SVCRemoteCopyConsistencyGroup remoteCopyConsistencyGroup = new SVCRemoteCopyConsistencyGroup(systemClusterCG.getClusterName(), consistencyGroupName, remoteClusterCG.getClusterName(), copyType);
        remoteCopyConsistencyGroup.setSystemConsistencyGroupID(systemConsistencyGroupID);
        remoteCopyConsistencyGroup.setRemoteConsistencyGroupID(remoteConsistencyGroupID);
        return remoteCopyConsistencyGroup;
    }

    /**
     * Returns the pair ("UNKNOWN", "UNKNOWN") unless the ID matches CG_ID_PATTERN.
     */
    private static ClusterCG createClusterCG(String consistencyGroupID) {
        String clusterName = REMOTE_CLUSTER_NAME_UNKNOWN;
        String cgid = REMOTE_CLUSTER_NAME_UNKNOWN;
        if (consistencyGroupID.matches(CG_ID_PATTERN)) {
            // Only the first two colon-separated pieces are kept, so "a:b:5" gives cluster "a" and
            // ID "b", while ":5" matches the pattern and gives an empty cluster name.
            String[] consistencyGroupParts = consistencyGroupID.split(":");
            if (consistencyGroupParts.length > 1) {
                clusterName = consistencyGroupParts[0];
                cgid = consistencyGroupParts[1];
            }
        }
        return new ClusterCG(clusterName, cgid);
    }

    private static SVCRemoteCopyConsistencyGroup parseVersion1ConsistencyGroup(
            String consistencyGroupString, int copyType) {
        // A version 1 string is a single "cluster:id"; its cluster part becomes the system name,
        // "UNKNOWN" is passed as the group name, and the remote cluster keeps its "UNKNOWN"
        // default.
        ClusterCG systemCG = createClusterCG(consistencyGroupString);
        SVCRemoteCopyConsistencyGroup consistencyGroup = new SVCRemoteCopyConsistencyGroup(systemCG.getClusterName(), REMOTE_CLUSTER_NAME_UNKNOWN, copyType);
        // Stores the whole input, even when it did not match CG_ID_PATTERN and the system name
        // fell back to "UNKNOWN".
        consistencyGroup.setSystemConsistencyGroupID(consistencyGroupString);
        return consistencyGroup;
    }
    
    /**
     * Carries createClusterCG's result; the parsers above read only its cluster name.
     */
    private final static class ClusterCG {

        private String clusterName = REMOTE_CLUSTER_NAME_UNKNOWN;
        private String cgid = REMOTE_CLUSTER_NAME_UNKNOWN;
        
        public ClusterCG(String clusterName, String cgid) {
            this.clusterName = clusterName;
            this.cgid = cgid;
            
        }
        
        /**
         * @return the clusterName
         */
        public String getClusterName() {
            return clusterName;
        }
        
        /**
         * @return the cgid
         */
        public String getConsistencyGroupID() {
            return cgid;
        }
        
        public String toString() {
            // Rejoins the pair as "cluster:id", for example "UNKNOWN:UNKNOWN" for an ID that
            // failed to parse.
            return getClusterName() + ":" + getConsistencyGroupID();
        }
    }

    public Date getFreezeTime() {
        return freezeTime;
    }

    public void setFreezeTime(Date freezeTime) {
        this.freezeTime = freezeTime;
    }

    /**
     * @param serverTime
     *            the serverTime to set
     */
    public void setServerDateString(String serverTime) {
        serverDateString = serverTime;
    }

    /**
     * @return the serverTime
     */
    public String getServerDateString() {
        return serverDateString;
    }

    public String getCyclingMode() {
        return cyclingMode;
    }

    public void setCyclingMode(String cyclingMode) {
        this.cyclingMode = cyclingMode;
    }

    public int getCyclePeriod() {
        return cyclePeriod;
    }

    public void setCyclePeriod(int cyclePeriod) {
        this.cyclePeriod = cyclePeriod;
    }

    public Date getServerDate() {
        return serverDate;
    }

    public void setServerDate(Date serverDate) {
        this.serverDate = serverDate;
    }

    /**
     * @param dataExposure
     *            the dataExposure to set
     */
    public void setDataExposureTime(long dataExposure) {
        dataExposureTime = dataExposure;
    }

    /**
     * @return the dataExposure
     */
    public long getDataExposureTime() {
        return dataExposureTime;
    }    
}
