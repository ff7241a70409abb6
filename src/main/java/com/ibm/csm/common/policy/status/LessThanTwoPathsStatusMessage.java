package com.ibm.csm.common.policy.status;

import java.util.HashSet;

/**
 * Warns that fewer than the recommended number of paths exist from a source box for the given LSS
 * pairs.
 */
public class LessThanTwoPathsStatusMessage extends StatusMessage
{
    private static final long serialVersionUID = 1L;
    /**
     * Prefix of the status message ID, so that IDs of this type cannot collide with other role
     * pair IDs.
     */
    public static final String ROLEPAIR_HEADER = "LESSTHANTWOPATHSSTATUSMESSAGE:";

    private String sourceBox;
    private HashSet<SourceAndTargetLSSPair> lssPairs = new HashSet<SourceAndTargetLSSPair>();

    /** No arg ctor */
    public LessThanTwoPathsStatusMessage()
    {
    }

    /**
     * Constructor
     *
     * @param sessionName
     *            Session name
     * @param rolePairName
     *            Role pair name
     * @param sourceBox
     *            Source box name
     * @param lssPairs
     *            A HashSet containing SourceAndTargetLSSPair(s)
     */
    public LessThanTwoPathsStatusMessage(String sessionName,
                                         String rolePairName,
                                         String sourceBox,
                                         HashSet<SourceAndTargetLSSPair> lssPairs)
    {
        // The LSS pairs and source box must be set before the inserts are built, because insert 3
        // and the message ID read them.
        setRolePairName(rolePairName);
        setSessionName(sessionName);
        setMsgKey("IWNR2767W");
        // Stores the caller's set itself, so later changes to that set show up in this message.
        setLssPairs(lssPairs);
        setSourceBox(sourceBox);

        String[] inserts = new String[4];
        inserts[0] = sourceBox;
        inserts[1] = sessionName;
        inserts[2] = rolePairName;
        // The pairings text is fixed here and does not track later changes to the set.
        inserts[3] = buildPairingsString();
        setInserts(inserts);
    }

    /**
     * (non-Javadoc)
     *
     * @see com.ibm.csm.common.policy.status.StatusMessage#getActionString()
     */
    @Override
    protected String getActionString()
    {
        return "Less than recommended number of paths";
    }

    /**
     * (non-Javadoc)
     *
     * @see com.ibm.csm.common.policy.status.StatusMessage#getStatusMsgID()
     */
    @Override
    public String getStatusMsgID()
    {
        return buildMsgID(getSourceBox(), getRolePairName());
    }

    /**
     * The ID is built from the box and role pair only, not the LSS pairs. For example, box "B1"
     * and role pair "H1-H2" give "LESSTHANTWOPATHSSTATUSMESSAGE:B1:H1-H2". Use
     * isSameLSSPairingList to tell messages with the same ID apart.
     */
    public static String buildMsgID(String sourceBox, String rolePairName)
    {
        return LessThanTwoPathsStatusMessage.ROLEPAIR_HEADER + sourceBox + ":" + rolePairName;

    }

    /**
     * Set LSS Pairs
     *
     * @param lssPairs
     *            HashSet of SourceAndTargetLSSPair(s)
     */
    private void setLssPairs(HashSet<SourceAndTargetLSSPair> lssPairs)
    {
        this.lssPairs = lssPairs;
    }

    /**
     * @return the pairingsString
     */
    private String buildPairingsString()
    {
        // Each pair is written as "source->target ", so pairs 10->20 and 11->21 give "10->20
        // 11->21 ", with a trailing space. The order follows HashSet iteration and is not fixed. A
        // null set gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (lssPairs != null)
        {
            for (SourceAndTargetLSSPair lssPair : lssPairs)
            {
                sb.append(lssPair.getSourceLSS()).append("->").append(lssPair.getTargetLSS()).append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Determine if our list of LSS pairs is the same as another list of LSS pairs.
     *
     * @param lssPairsToCheck
     *            HashSet of sourceANDTargetLSSPair(s) we'll check for uniqueness against the set we currently have in
     *            our status message
     * @return true if both sets hold the same source and target LSS pairings, or if lssPairsToCheck is null
     */
    public boolean isSameLSSPairingList(HashSet<SourceAndTargetLSSPair> lssPairsToCheck)
    {
        // A null argument counts as the same.
        boolean isSame = true;
        if (lssPairsToCheck != null)
        {
            HashSet<SourceAndTargetLSSPair> existingPairs = getLssPairs();
            // quick check is to just compare sizes first
            if (existingPairs.size() != lssPairsToCheck.size())
            {
                isSame = false;
            }
            else
            {
                // Matches on the source and target LSS strings, not on the pair's equals or
                // hashCode. Equal sizes plus every checked pair found means the sets match. The
                // cost is size squared.
                for (SourceAndTargetLSSPair lssPair : lssPairsToCheck)
                {
                    boolean foundThisPair = false;
                    for (SourceAndTargetLSSPair existingPair : existingPairs)
                    {
                        if (existingPair.getSourceLSS().equals(lssPair.getSourceLSS())
                            && existingPair.getTargetLSS().equals(lssPair.getTargetLSS()))
                        {
                            foundThisPair = true;
                        }
                    }
                    // Stops at the first pair that has no match.
                    if (foundThisPair == false)
                    {
                        isSame = false;
                        break;
                    }
                }
            }
        }
        return isSame;
    }

    /**
     * @return the sourceBox
     */
    public String getSourceBox()
    {
        return sourceBox;
    }

    /**
     * @param sourceBox
     *            the sourceBox to set
     */
    private void setSourceBox(String sourceBox)
    {
        this.sourceBox = sourceBox;
    }

    /**
     * @return the lssPairs
     */
    public HashSet<SourceAndTargetLSSPair> getLssPairs()
    {
        return lssPairs;
    }

}
