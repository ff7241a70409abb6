package com.ibm.csm.common.policy.status;

/**
 * Describes the status message when the RPO of a session is lagging behind its schedule
 */
public class RpoLaggingMessage extends StatusMessage {
    private static final long serialVersionUID = 1L;
    public static final String SUFFIX = "_RPO";
    
    private int thresholdLevel = 0;
    
    public RpoLaggingMessage(String sessionName, String rolePairName, int schedule) {
        super();
        // The suffix keeps this message's role pair name, and so its equality key and message ID,
        // apart from other messages for the same role pair.
        setRolePairName(rolePairName+SUFFIX);
        setMsgKey("IWNR2750E");
        setInserts(new String[]{sessionName, Integer.toString(schedule)});
        setSessionName(sessionName);
        // The schedule value doubles as the threshold level reported by getThresholdLevel.
        thresholdLevel = schedule;
    }

    @Override
    protected String getActionString() {
        return "RPO Lagging";
    }

    /**
     * This status message is severe and requires additional protection to clear
     */
    @Override
    public boolean isSevere() {
        return true;
    }
    
    @Override
    public int getThresholdLevel() {
        return thresholdLevel;
    }
}
