/*
 * Builds a warning about consistency group mode on paths between a source and a target LSS. The
 * enum value picks the message key and is kept for getType. The driver name is stored as the role
 * pair name.
 */
package com.ibm.csm.common.policy.status;

public class CGModePathStatusMessage extends StatusMessage
{
    private static final long serialVersionUID = 1L;

    public static enum CGModePathMsgType
    {
        CG_MODE_OFF, CG_MODE_ON;
    }

    private String sourceLSS = null;
    private String targetLSS = null;
    private CGModePathMsgType type;

    public CGModePathStatusMessage(String driverName, String sourceLSS, String targetLSS, CGModePathMsgType type)
    {
        // driverName goes into the role pair name slot inherited from StatusMessage.
        setRolePairName(driverName);
        setType(type);

        // CG_MODE_OFF selects IWNR6032W and CG_MODE_ON selects IWNR6031W. A null type throws
        // NullPointerException here, after setType has already stored it.
        switch (type)
        {
            case CG_MODE_OFF:
                setMsgKey("IWNR6032W");
                break;
            case CG_MODE_ON:
                setMsgKey("IWNR6031W");
                break;
            default:
                break;
        }
        // Both modes use the same inserts: source LSS, then target LSS.
        String[] inserts = new String[] { sourceLSS, targetLSS };
        setInserts(inserts);
    }

    @Override
    protected String getActionString()
    {
        return "Paths establish with consistency group mode ";
    }

    public CGModePathMsgType getType()
    {
        return type;
    }

    public void setType(CGModePathMsgType type)
    {
        this.type = type;
    }
}
