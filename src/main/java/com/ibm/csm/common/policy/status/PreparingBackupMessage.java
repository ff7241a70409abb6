/*
 * Builds a role pair's status message with key IWNR6033I. Its only insert is cut from the role
 * pair name, and it offers no time estimate.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.progress.TimeEstimate;

public class PreparingBackupMessage extends RolePairStatusMessage
{
    private static final long serialVersionUID = 1L;

    public PreparingBackupMessage(String rolePairName)
    {
        super(rolePairName);
        setMsgKey("IWNR6033I");
        // Keeps only the first two characters, so "H1:H2" gives "H1". A name shorter than two
        // characters throws StringIndexOutOfBoundsException, and a null name throws
        // NullPointerException.
        String[] inserts = new String[] { rolePairName.substring(0, 2) };
        setInserts(inserts);
    }

    @Override
    public TimeEstimate getTimeEstimate()
    {
        return null;
    }

    @Override
    protected String getActionString()
    {
        return "Preparing_Backup";
    }
}
