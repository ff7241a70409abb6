package com.ibm.csm.common;

import com.ibm.csm.common.progress.CopyProgress;
import com.ibm.csm.common.progress.Progress;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.serializable.SerializeException;
import com.ibm.csm.common.serializable.XMLable;
import com.ibm.csm.common.serializable.XMLableBasic;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class encapsulates a Pair. All Pairs have a Source ID (vol/loc), a Target ID (vol/loc), a state, a boolean
 * isNew flag, a check for recoverability, and a timestamp string.
 * 
 * NOTE: Pairs do NOT have primary keys because of the contents of their sourceID and targetID, which are not guaranteed
 * unique. Because of this, they also do not have default equals and hashCode implementations.
 */

@XmlRootElement(name = "pairs")
public final class Pair implements Serializable, XMLable
{
    /**
     * Fixed stream identifier for Java serialization of pairs.
     */
    private static final long serialVersionUID = 17168131981100511L;
    private String sourceid;
    private String targetid;
    private String sourcenickname;
    private String targetnickname;
    private String sourceLUNSerial;
    private String targetLUNSerial;
    private String sourceUCB;
    private String targetUCB;
    private String sourceDevNum;
    private String targetDevNum;
    private String state;
    private boolean isrecoverable;
    private boolean isshadowing;
    private boolean isnew;
    private String timestamp;
    private CmdResult lastresult;
    private String copyset;
    private boolean isconsistent;
    private String pendingstate;
    private String seqname;
    private String sessionName;
    private String[] hostMappings;
    /**
     * Only CopyProgress instances are written by buildJSONMap; other Progress types are left out.
     */
    private Progress progress = null;

    /**
     * No-argument constructor for XML binding; every field stays null or false until its setter is
     * called.
     */
    public Pair()
    {
    }

    /**
     * Creates a new pair object with the provided characteristics.
     * 
     * @param sourceID the left side of this pair e.g. vol/loc
     * @param targetID the right side of this pair e.g. vol/loc
     * @param state the state of the copy relationship
     * @param isNew whether this is a new definition
     * @param isRecoverable whether this pair's container flash copy relationship has a target that is recoverable
     * @param isShadowing whether the recoverability attribute should be applied to control automatic synchronization of
     *            the pair to the desired state
     * @param timestamp the time at which initial copying or resynchronization was started
     * @param lastResult the last result from a remote command regarding this pair's container flash copy relationship
     * @param copyset the copyset identification
     */
    public Pair(final String sourceID, final String targetID, final String state, final boolean isNew,
        final boolean isRecoverable, final boolean isShadowing, final String timestamp, final CmdResult lastResult,
        final String copyset, final String seqName, final String sourceNickname, final String targetNickname,
        final String sourceLUNSerial, final String targetLUNSerial, final String srcDevn, final String tgtDevn,
        String sessionName)
    {
        // setState and setSeqName intern their argument, so passing a null state or seqName throws
        // NullPointerException.
        setSourceID(sourceID);
        setTargetID(targetID);
        setState(state);
        setIsNew(isNew);
        setIsRecoverable(isRecoverable);
        setIsShadowing(isShadowing);
        setTimestamp(timestamp);
        setLastResult(lastResult);
        setCopyset(copyset);
        setSeqName(seqName);
        setSourceNickname(sourceNickname);
        setTargetNickname(targetNickname);
        setSessionName(sessionName);
        setSourceLUNSerial(sourceLUNSerial);
        setTargetLUNSerial(targetLUNSerial);
        setSourceDevNum(srcDevn);
        setTargetDevNum(tgtDevn);
    }

    /**
     * Gets whether this pair was just defined.
     * 
     * @return A boolean indicating whether the pair was just defined.
     */
    public boolean isNew()
    {
        return isnew;
    }

    /**
     * Gets whether this pair's container flash copy relationship has a target that is recoverable.
     * 
     * @return A boolean indicating whether the consistency group is recoverable.
     */
    public boolean isRecoverable()
    {
        return isrecoverable;
    }

    /**
     * Gets whether the recoverability attribute should be applied to control automatic synchronization of the pair to
     * the desired state.
     * 
     * @return A boolean indicating whether automatic resynchronization is enabled.
     */
    public boolean isShadowing()
    {
        return isshadowing;
    }

    /**
     * Gets the last result from a remote command regarding this session's container flash copy relationship.
     * 
     * @return The last result.
     */
    @XmlElement
    public CmdResult getLastResult()
    {
        return lastresult;
    }

    /**
     * Gets the the left side of this pair e.g. vol/loc.
     * 
     * @return The pair's source ID
     */
    @XmlElement
    public String getSourceID()
    {
        return sourceid;
    }

    /**
     * Gets the state of this pair. For a list of valid states see {@link PairStates} for MM and GM states.
     * 
     * @return The pair's state.
     */
    public String getState()
    {
        return state;
    }

    /**
     * Gets the the right side of this pair e.g. vol/loc.
     * 
     * @return The pair's target ID
     */
    @XmlElement
    public String getTargetID()
    {
        return targetid;
    }

    /**
     * Gets the the time at which initial copying or resynchronization was started.
     * 
     * @return The pair's copy start time.
     */
    @XmlElement
    public String getTimestamp()
    {
        return timestamp;
    }

    /**
     * Sets whether this is a newly defined pair.
     * 
     * @param isNew whether this pair is new
     */
    public void setIsNew(final boolean isNew)
    {
        this.isnew = isNew;
    }

    /**
     * Sets whether this pair's container flash copy relationship has a target that is recoverable.
     * 
     * @param isRecoverable whether this pair is recoverable
     */
    public void setIsRecoverable(final boolean isRecoverable)
    {
        this.isrecoverable = isRecoverable;
    }

    /**
     * Sets whether this pair is enabled for automatic synchronization.
     * 
     * @param isShadowing whether this pair is enabled for automatic synchronization
     */
    public void setIsShadowing(final boolean isShadowing)
    {
        this.isshadowing = isShadowing;
    }

    /**
     * Sets the last result from a remote command regarding this pair.
     * 
     * @param lastResult the last command result
     */
    public void setLastResult(final CmdResult lastResult)
    {
        this.lastresult = lastResult;
    }

    /**
     * Sets the the left side of this pair.
     * 
     * @param sourceID The pair's source ID
     */
    public void setSourceID(final String sourceID)
    {
        this.sourceid = sourceID;
    }

    /**
     * Sets the state of this pair. For a list of valid states see {@link PairStates} for MM and GM states.
     * 
     * @param state The pair's new state
     */
    public void setState(final String state)
    {
        // Interned so that pairs in the same state share one String instance; a null state throws
        // NullPointerException.
        this.state = state.intern();
    }

    /**
     * Sets the the right side of this pair.
     * 
     * @param targetID The pair's target ID
     */
    public void setTargetID(final String targetID)
    {
        this.targetid = targetID;
    }

    /**
     * Sets the the time at which initial copying or resynchronization was started.
     * 
     * @param timestamp The pair's copy start time.
     */
    public void setTimestamp(final String timestamp)
    {
        this.timestamp = timestamp;
    }

    public String getCopyset()
    {
        return copyset;
    }

    public void setCopyset(String copyset)
    {
        this.copyset = copyset;
    }

    /**
     * Builds a map of this pair's attributes for JSON serialization.
     */
    public Map<String, Object> buildJSONMap(Locale locale)
    {
        // Not every field is mapped: UCB is written but device numbers, pending state and the
        // isNew, recoverable and shadowing flags are not.
        Map<String, Object> map = new HashMap<String, Object>();

        map.put("sessionName", sessionName);
        map.put("seqName", seqname);
        map.put("sourceID", sourceid);
        map.put("sourceLUNSerial", sourceLUNSerial);
        map.put("sourceUCB", sourceUCB);
        map.put("sourceNickname", sourcenickname);
        map.put("state", state);
        map.put("targetID", targetid);
        map.put("targetLUNSerial", targetLUNSerial);
        map.put("targetNickname", targetnickname);
        map.put("targetUCB", targetUCB);
        map.put("timestamp", timestamp);
        map.put("consistent", isconsistent);
        map.put("copySet", copyset);
        // The key is absent rather than null when there are no host mappings.
        if (hostMappings != null)
        {
            map.put("hostMappings", hostMappings);
        }

        // add last result
        map.put("lastResult", lastresult == null ? null : lastresult.buildJSONMapWithInserts());

        // add progress if it is copy progress
        if (getProgress() != null && getProgress() instanceof CopyProgress)
            map.put("progress", ((CopyProgress) getProgress()).buildJSONMap(locale));

        return map;
    }

    public String toString()
    {
        // Any exception while building the text is caught below and turned into an error string,
        // so this method never throws.
        StringBuffer text = new StringBuffer("");

        try
        {
            text.append("    Source ID = " + getSourceID() + System.getProperty("line.separator"));
            text.append("\t Source Nickname = " + getSourceNickname() + System.getProperty("line.separator"));
            text.append("\t Source UCB = " + getSourceUCB() + System.getProperty("line.separator"));
            text.append("\t Source DevNum = " + getSourceDevNum() + System.getProperty("line.separator"));
            text.append("    Target ID = " + getTargetID() + System.getProperty("line.separator"));
            text.append("\t Target Nickname = " + getTargetNickname() + System.getProperty("line.separator"));
            text.append("\t Target UCB = " + getTargetUCB() + System.getProperty("line.separator"));
            text.append("\t Target DevNum = " + getTargetDevNum() + System.getProperty("line.separator"));
            text.append("\t RolePair = " + getSeqName() + System.getProperty("line.separator"));
            text.append("    Is new = " + isNew() + System.getProperty("line.separator"));
            text.append("    State = " + getState() + System.getProperty("line.separator"));
            text.append("    Is Shadowing = " + isShadowing() + System.getProperty("line.separator"));
            text.append("    Is Recoverable = " + isRecoverable() + System.getProperty("line.separator"));
            text.append("    Timestamp = " + getTimestamp() + System.getProperty("line.separator"));
            text.append("    Progress = " + getProgress() + System.getProperty("line.separator"));
            text.append("    Copyset = " + getCopyset() + System.getProperty("line.separator"));

            // Last command result
            text.append("    Last Command Result: " + System.getProperty("line.separator"));

            CmdResult result = getLastResult();
            // A result without a message key is reported the same way as no result at all.
            if ((result != null) && (result.getMsgKey() != null))
            {
                try
                {
                    Date rd = result.getBaseDate();
                    // The message lookup reads the "RMMessages" bundle for the default locale on
                    // every call.
                    ResourceBundle resBndl = ResourceBundle.getBundle("RMMessages");

                    // The result's base date becomes insert {0}, shifting the stored inserts to
                    // {1} onward to match the message text.
                    text.append("    \tLast Result = "
                        + MessageFormat.format(resBndl.getString(result.getMsgKey()), (Object[]) RMUtil.insertDate(
                            result.getInserts(), rd)) + System.getProperty("line.separator"));
                }
                catch (MissingResourceException mre)
                {
                    text
                        .append("\t\tError retrieving property files,  last result text not known: msgID = "
                            + result.getMsgKey()
                            + " inserts = "
                            + (result.getInserts() == null ? "null" : Arrays.toString(result.getInserts()))
                            + System.getProperty("line.separator"));
                }
            }
            else
            {
                text.append("\t\tNo last result" + System.getProperty("line.separator"));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "There was an error while creating Pair String: " + e.toString();
        }

        return text.toString();
    }

    public boolean isConsistent()
    {
        return isconsistent;
    }

    public void setConsistent(boolean b)
    {
        isconsistent = b;
    }

    public String getPendingState()
    {
        return pendingstate;
    }

    public void setPendingState(String string)
    {
        // Interned like the state; a null argument throws NullPointerException.
        pendingstate = string.intern();
    }

    public String getSeqName()
    {
        return seqname;
    }

    public void setSeqName(String seqName)
    {
        // A null seqName throws NullPointerException, including through the full constructor.
        this.seqname = seqName.intern();
    }

    /**
     * @return the sourceNickname
     */
    @XmlElement
    public String getSourceNickname()
    {
        return sourcenickname;
    }

    /**
     * @param sourceNickname the sourceNickname to set
     */
    public void setSourceNickname(String sourceNickname)
    {
        this.sourcenickname = sourceNickname;
    }

    /**
     * @return the targetNickname
     */
    @XmlElement
    public String getTargetNickname()
    {
        return targetnickname;
    }

    /**
     * @param targetNickname the targetNickname to set
     */
    public void setTargetNickname(String targetNickname)
    {
        this.targetnickname = targetNickname;
    }

    /**
     * For pairs this will hold the copy progress
     * 
     * @return the progress
     */
    @XmlElement
    public Progress getProgress()
    {
        return progress;
    }

    public void setProgress(Progress progress)
    {
        this.progress = progress;
    }

    public String getSessionName()
    {
        return sessionName;
    }

    public void setSessionName(String sessionName)
    {
        this.sessionName = sessionName;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.csm.common.serializable.XMLable#toXML()
     */
    public String toXML() throws SerializeException
    {
        return new XMLableBasic(this).toXML();
    }

    public String getSourceLUNSerial()
    {
        return sourceLUNSerial;
    }

    public void setSourceLUNSerial(String sourceLUNSerial)
    {
        this.sourceLUNSerial = sourceLUNSerial;
    }

    public String getTargetLUNSerial()
    {
        return targetLUNSerial;
    }

    public void setTargetLUNSerial(String targetLUNSerial)
    {
        this.targetLUNSerial = targetLUNSerial;
    }

    /**
     * @return the sourceUCB
     */
    public String getSourceUCB()
    {
        return sourceUCB;
    }

    /**
     * @param ucb the UCB to set
     */
    public void setSourceUCB(String ucb)
    {
        this.sourceUCB = ucb;
    }

    /**
     * @return the targetUCB
     */
    public String getTargetUCB()
    {
        return targetUCB;
    }

    /**
     * @param ucb the UCB to set
     */
    public void setTargetUCB(String ucb)
    {
        this.targetUCB = ucb;
    }

    /**
     * @return the sourceDevNum
     */
    public String getSourceDevNum()
    {
        return sourceDevNum;
    }

    /**
     * @param sourceDevNum the sourceDevNum to set
     */
    public void setSourceDevNum(String sourceDevNum)
    {
        this.sourceDevNum = sourceDevNum;
    }

    /**
     * @return the targetDevNum
     */
    public String getTargetDevNum()
    {
        return targetDevNum;
    }

    /**
     * @param targetDevNum the targetDevNum to set
     */
    public void setTargetDevNum(String targetDevNum)
    {
        this.targetDevNum = targetDevNum;
    }

    public String[] getHostMappings()
    {
        return hostMappings;
    }

    public void setHostMappings(String hostMappings[])
    {
        this.hostMappings = hostMappings;
    }
}
