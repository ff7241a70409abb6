/*
 * Builds a warning with key IWNR2751W for a session's role pair. getThresholdLevel returns the
 * warning level given to the constructor. The no-argument constructor sets no key and leaves the
 * level at 0.
 */
package com.ibm.csm.common.policy.status;

public class RPOWarningThresholdStatusMessage extends StatusMessage
{
    private static final long serialVersionUID = 1L;
    private int               thresholdLevel   = 0;

    public RPOWarningThresholdStatusMessage()
    {

    }

    public RPOWarningThresholdStatusMessage(String sessionName, String rolePairName, int rpo, int warningLevel)
    {
        setRolePairName(rolePairName);
        setMsgKey("IWNR2751W");
        String[] s = new String[3];
        s[0] = rolePairName;
        s[1] = sessionName;
        // The inserts are role pair, session, then the warning level as decimal text, so a level
        // of 120 gives "120".
        s[2] = Integer.toString(warningLevel);
        setInserts(s);
        setSessionName(sessionName);
        // The same value becomes the threshold level reported by getThresholdLevel.
        this.thresholdLevel = warningLevel;
    }

    @Override
    protected String getActionString()
    {
        return "RPO Warning Level Threshold";
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.csm.common.policy.status.StatusMessage#getThresholdLevel()
     */
    @Override
    public int getThresholdLevel()
    {
        return thresholdLevel;
    }
}
