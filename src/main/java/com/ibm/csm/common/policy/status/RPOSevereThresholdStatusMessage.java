/*
 * Builds a message with key IWNR2752E for a session's role pair. It always reports itself as
 * severe, and getThresholdLevel returns the severe level given to the constructor. The no-argument
 * constructor sets no key and leaves the level at 0.
 */
package com.ibm.csm.common.policy.status;

public class RPOSevereThresholdStatusMessage extends StatusMessage
{
    private static final long serialVersionUID = 1L;
    private int               thresholdLevel   = 0;

    public RPOSevereThresholdStatusMessage()
    {

    }

    public RPOSevereThresholdStatusMessage(String sessionName, String rolePairName, int rpo, int severeLevel)
    {
        setRolePairName(rolePairName);
        setMsgKey("IWNR2752E");
        String[] s = new String[3];
        s[0] = rolePairName;
        s[1] = sessionName;
        // The inserts are role pair, session, then the severe level as decimal text, so a level of
        // 300 gives "300".
        s[2] = Integer.toString(severeLevel);
        setInserts(s);
        setSessionName(sessionName);
        // The same severe level is kept as the threshold level that getThresholdLevel returns.
        thresholdLevel = severeLevel;
    }

    @Override
    protected String getActionString()
    {
        return "RPO Severe Level Threshold";
    }

    /**
     * 
     * @return true The RPO (time) for this session has increased to a level that requires immediate attention.
     */
    @Override
    public boolean isSevere()
    {
        // Returns true for every instance, whatever its threshold level.
        return true;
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
