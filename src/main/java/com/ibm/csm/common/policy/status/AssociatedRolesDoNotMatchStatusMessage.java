/*
 * Builds a warning with key IWNR6047W about two driver and session pairs, and files it under
 * session A. getStatusMsgID returns the public msgID field, which starts as the constant
 * ROLES_DO_NOT_MATCH.
 */
package com.ibm.csm.common.policy.status;

public class AssociatedRolesDoNotMatchStatusMessage extends StatusMessage
{
    private static final long serialVersionUID = 1L;
    public String msgID = "ROLES_DO_NOT_MATCH";

    public AssociatedRolesDoNotMatchStatusMessage(String driverA, String sessionA, String driverB, String sessionB)
    {
        setSessionName(sessionA);
        setMsgKey("IWNR6047W");
        // Insert order is fixed: session A, driver A, session A again, driver B, session B.
        String[] inserts = new String[] { sessionA, driverA, sessionA, driverB, sessionB };
        setInserts(inserts);
    }

    @Override
    protected String getActionString()
    {
        return "Associated roles do not match";
    }

    protected void buildMsgID(String driverA, String sessionA, String driverB, String sessionB)
    {
        // Upper-cases the four names and joins them with no separator, so "a", "s1", "b", "s2"
        // gives "AS1BS2".
        msgID = driverA.toUpperCase() + sessionA.toUpperCase() + driverB.toUpperCase() + sessionB.toUpperCase();
    }

    @Override
    public String getStatusMsgID()
    {
        return msgID;
    }
}
