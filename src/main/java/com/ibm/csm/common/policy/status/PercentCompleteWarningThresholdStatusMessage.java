/*
 * Builds a warning with key IWNR2768W for a session's role pair. The percentage passed in is kept
 * as the threshold level that getThresholdLevel reports. The no-argument constructor sets no key
 * or inserts and leaves the level at 0.
 */
package com.ibm.csm.common.policy.status;

public class PercentCompleteWarningThresholdStatusMessage extends StatusMessage
{
    private static final long serialVersionUID = 1L;
    private int thresholdLevel = 0;

    public PercentCompleteWarningThresholdStatusMessage()
    {

    }

    public PercentCompleteWarningThresholdStatusMessage(String sessionName, String rolePairName, int percentComplete)
    {
        setRolePairName(rolePairName);
        setMsgKey("IWNR2768W");
        String[] s = new String[3];
        s[0] = sessionName;
        s[1] = rolePairName;
        // The same number feeds both the insert and the threshold level, so 80 becomes insert "80"
        // and level 80.
        s[2] = Integer.toString(percentComplete);
        setInserts(s);
        setSessionName(sessionName);
        thresholdLevel = percentComplete;
    }

    @Override
    protected String getActionString()
    {
        return "Percent Complete Warning Level Threshold";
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
