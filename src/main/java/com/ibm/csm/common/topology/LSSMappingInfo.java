package com.ibm.csm.common.topology;

import com.ibm.csm.common.hw.base.VolumeBuildException;
import com.ibm.csm.common.hw.base.VolumeIdentification;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.results.RMCmdResult;

import java.util.HashMap;
import java.util.Map;

/**
 * This class stores information for a single LSS mapping. It includes the source box, source LSS, source role, the copy type, the session, and the direction of the
 * LSS mapping.
 */
public class LSSMappingInfo extends RMCmdResult {
//    The direction flag tells whether the stored source and target are returned as they are (true)
//    or swapped (false) by the getters.
    
    private static final long serialVersionUID = 1L;

    private String sourceLSS;
    private String targetLSS;
    private String sourceBox;
    private String srcRole;
    private String targetBox;
    private String session;
    private String copyType;
    private String consitencyGrpName;
    private String tgtRole;
    private boolean direction;

    /**
     * Source and target box, LSS and role are stored as given; seqDirection is unboxed, so a null
     * value throws NullPointerException.
     */
    public LSSMappingInfo(String srcRole, VolumeIdentification sourceid, String tgtRole, VolumeIdentification targetid, String session, Boolean seqDirection, String copyType, String consitencyGrpName) {

        sourceBox = sourceid.getBoxName();
        this.srcRole = srcRole;

        targetBox = targetid.getBoxName();
        sourceLSS = parseLSSFromStorageSystemString(sourceid);

        this.tgtRole = tgtRole;
        targetLSS = parseLSSFromStorageSystemString(targetid);

        this.session = session;
        this.copyType = copyType;
        this.direction = seqDirection;
        this.consitencyGrpName = consitencyGrpName;

    }
    
    /**
     * The LSS strings are stored upper-cased; a null sourceLSS or targetLSS throws
     * NullPointerException.
     */
    public LSSMappingInfo(String srcRole, String sourceBox, String sourceLSS, String tgtRole, String targetBox, String targetLSS, String session, Boolean seqDirection, String copyType, String consitencyGrpName) {

        this.sourceBox = sourceBox;
        this.srcRole = srcRole;

        this.targetBox = targetBox;
        this.sourceLSS = sourceLSS.toUpperCase();

        this.tgtRole = tgtRole;
        this.targetLSS = targetLSS.toUpperCase();

        this.session = session;
        this.copyType = copyType;
        this.direction = seqDirection;

        this.consitencyGrpName = consitencyGrpName;

    }
    
    /**
     * Builds an "MM" mapping whose volume identifications are created from the source and target box strings.
     * The passed volume identification objects are not used.
     * 
     * @param srcRole        source role
     * @param srcVolIdent    not used
     * @param sourceBox      string used to build the source volume identification
     * @param tgtVolIdent    not used
     * @param tgtRole        target role
     * @param targetBox      string used to build the target volume identification
     * @param seqDirection   direction of the mapping
     * @param session        session name
     * @throws VolumeBuildException
     */
    protected LSSMappingInfo(String srcRole, ESSVolumeIdentification srcVolIdent, String sourceBox, 
			             ESSVolumeIdentification tgtVolIdent, String tgtRole, String targetBox, 
			             Boolean seqDirection, String session) throws VolumeBuildException {
    	
        // Copy type is always "MM" and the consistency group name is null here.
        this(srcRole, new ESSVolumeIdentification(sourceBox), tgtRole, new ESSVolumeIdentification(targetBox), session, seqDirection, "MM", null);
    }


    public String getSourceLSS() {
        // When direction is false the target side is reported as the source, so every side getter
        // swaps together with this one.
        return direction ? sourceBox + ":" + sourceLSS : targetBox + ":" + targetLSS;
    }

    /**
     * The setters write the stored field directly, so with direction false setSourceLSS changes
     * what getTargetLSS returns.
     */
    public void setSourceLSS(String sourceLSS) {
        this.sourceLSS = sourceLSS;
    }

    public String getTargetLSS() {
        return direction ? targetBox + ":" + targetLSS : sourceBox + ":" + sourceLSS;
    }

    public void setTargetLSS(String targetLSS) {
        this.targetLSS = targetLSS;
    }

    public String getSourceBox() {
        return direction ? sourceBox : targetBox;
    }

    public void setSourceBox(String sourceBox) {
        this.sourceBox = sourceBox;
    }

    public String getSrcRole() {
        return direction ? srcRole : tgtRole;
    }

    public void setSrcRole(String role) {
        this.srcRole = role;
    }

    public String getTgtRole() {
        return direction ? tgtRole : srcRole;
    }

    public void setTgtRole(String role) {
        this.tgtRole = role;
    }

    public String getTargetBox() {
        return direction ? targetBox : sourceBox;
    }

    public void setTargetBox(String targetBox) {
        this.targetBox = targetBox;
    }

    @Override
    public String getSession() {
        return session;
    }

    public boolean getDirection() {
        return direction;
    }

    @Override
    public void setSession(String session) {
        this.session = session;
    }

    public String getCopyType() {
        return copyType;
    }

    public void setCopyType(String copyType) {
        this.copyType = copyType;
    }

    public String getConsitencyGrpName() {
        return consitencyGrpName;
    }

    public void setConsitencyGrpName(String consitencyGrpName) {
        this.consitencyGrpName = consitencyGrpName;
    }

    /**
     * Takes the LSS part of the element ID: the characters after the last "VOL:", without the final two.
     * 
     * @param storageSystemForRole   volume identification to parse
     * @return      the LSS part; the getters add the box name
     */
    private String parseLSSFromStorageSystemString(VolumeIdentification storageSystemForRole) {
        // The return value is discarded.
        storageSystemForRole.getStorageType();

        String volID = storageSystemForRole.getElementID();
        String lssOrIoGrpid = "";

        // For an element ID ending "...:VOL:1A00" this keeps "1A": it skips the last "VOL" and its
        // separator and drops the final two characters. With no "VOL" present, lastIndexOf gives
        // -1 and the cut starts at index 3.
        lssOrIoGrpid = (storageSystemForRole.getElementID()).substring(volID.lastIndexOf("VOL") + 4, volID.length() - 2);
        return lssOrIoGrpid;

    }

    /**
     * Hashes the stored fields, not the direction-adjusted getter values, so two mappings
     * describing the same pair with opposite direction flags differ.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((consitencyGrpName == null) ? 0 : consitencyGrpName.hashCode());
        result = prime * result + ((copyType == null) ? 0 : copyType.hashCode());
        result = prime * result + (direction ? 1231 : 1237);
        result = prime * result + ((session == null) ? 0 : session.hashCode());
        result = prime * result + ((sourceBox == null) ? 0 : sourceBox.hashCode());
        result = prime * result + ((sourceLSS == null) ? 0 : sourceLSS.hashCode());
        result = prime * result + ((srcRole == null) ? 0 : srcRole.hashCode());
        result = prime * result + ((targetBox == null) ? 0 : targetBox.hashCode());
        result = prime * result + ((targetLSS == null) ? 0 : targetLSS.hashCode());
        result = prime * result + ((tgtRole == null) ? 0 : tgtRole.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // super.equals decides first, so a mapping equals another only if the inherited result
        // state also matches.
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;
        if (getClass() != obj.getClass())
            return false;

        LSSMappingInfo other = (LSSMappingInfo) obj;
        if (consitencyGrpName == null) {
            if (other.consitencyGrpName != null)
                return false;
        } else if (!consitencyGrpName.equals(other.consitencyGrpName))
            return false;
        if (copyType == null) {
            if (other.copyType != null)
                return false;
        } else if (!copyType.equals(other.copyType))
            return false;
        if (direction != other.direction)
            return false;
        if (session == null) {
            if (other.session != null)
                return false;
        } else if (!session.equals(other.session))
            return false;
        if (sourceBox == null) {
            if (other.sourceBox != null)
                return false;
        } else if (!sourceBox.equals(other.sourceBox))
            return false;
        if (sourceLSS == null) {
            if (other.sourceLSS != null)
                return false;
        } else if (!sourceLSS.equals(other.sourceLSS))
            return false;
        if (srcRole == null) {
            if (other.srcRole != null)
                return false;
        } else if (!srcRole.equals(other.srcRole))
            return false;
        if (targetBox == null) {
            if (other.targetBox != null)
                return false;
        } else if (!targetBox.equals(other.targetBox))
            return false;
        if (targetLSS == null) {
            if (other.targetLSS != null)
                return false;
        } else if (!targetLSS.equals(other.targetLSS))
            return false;
        if (tgtRole == null) {
            if (other.tgtRole != null)
                return false;
        } else if (!tgtRole.equals(other.tgtRole))
            return false;

        return true;
    }

    @Override
    public String toString() {
        return "\t LSSMappingInfo [src: " + sourceBox + " LSS: " + sourceLSS + ", role=" + srcRole +
                        ", direction= " + direction + ", target: " + targetBox + " LSS: " + targetLSS + ", tgtrole=" +
                        tgtRole + " session=" + session + ", copyType=" + copyType + ", consitencyGrpName=" +
                        consitencyGrpName + "] \n";
    }

    /**
     * Uses the direction-adjusted getters, unlike equals and toString, which show the raw stored
     * fields.
     */
    @Override
    public Map<String, Object> buildJSONMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("consistencyGrpName", getConsitencyGrpName());
        map.put("copyType", getCopyType());
        map.put("role", getSrcRole());
        map.put("session", getSession());
        map.put("srcBox", getSourceBox());
        map.put("srcLSS", getSourceLSS());
        map.put("tgtBox", getTargetBox());
        map.put("tgtLSS", getTargetLSS());
        map.put("tgtRole", getTgtRole());
        map.put("direction", getDirection());
        return map;
    }

}
