/*
 * Builds a status message for one step of a primary migration. The step passed in picks the
 * message key and the insert layout, and it is kept for getPrimaryMigration_step. getStatusMsgID
 * depends only on the role pair name, so every step for one role pair yields the same ID.
 */
package com.ibm.csm.common.policy.status;

public class PrimaryMigrationStatusMessage extends RolePairStatusMessage
{
    private static final long serialVersionUID = 1L;
    /**
     * Prefix for getStatusMsgID, so role pair "H1:H2" gives "PrimaryMigration_H1:H2".
     */
    private static final String STATUS_MSG_ID_HDR = "PrimaryMigration_";

    public static enum PRIMARY_MIGRATION_STEP
    {
        NO_STEP, VALIDATING_VOLS_ARE_PRIMARIES, SETUP_MGMT_OF_EXISTING_PAIRS_ON_SERVER, BUILD_NEW_MIGRATION_SESSION, SUSPENDING_EXISTING_RELATIONSHIPS, STOP_AND_FAILOVER_MIGRATION_PAIRS, ESTABLISH_PATHS_FROM_NEW_SRC_TO_TGTS, START_NEW_SRCS_TO_TGTS_WITH, CLEANUP_SESSION_ASSOCIATIONS;

    }

    /*
     * This field is to indicate where we are in the primary migration process
     */
    private PRIMARY_MIGRATION_STEP prim_migration_step = PRIMARY_MIGRATION_STEP.NO_STEP;

    /**
     * @param rolePairName
     */
    public PrimaryMigrationStatusMessage(String rolePairName)
    {
        // Sets only the role pair name: no key and no inserts, and the step stays NO_STEP.
        super(rolePairName);
    }

    public PrimaryMigrationStatusMessage(String sessionName, String rolePairName,
            PRIMARY_MIGRATION_STEP secondary_migration_step)
    {
        super(rolePairName);
        // The step is stored before the switch. A null step is stored as null, and then the switch
        // throws NullPointerException.
        setSecondaryMigration_step(secondary_migration_step);
        // Six steps insert role pair then session. SETUP_MGMT_OF_EXISTING_PAIRS_ON_SERVER and
        // CLEANUP_SESSION_ASSOCIATIONS insert only the session name.
        switch (secondary_migration_step)
        {
            case VALIDATING_VOLS_ARE_PRIMARIES:
                setMsgKey("IWNR6061I");
                // s is declared in the first case and stays in scope for the later cases, which
                // only reassign it, so it must not be redeclared there.
                String[] s = new String[2];
                s[0] = rolePairName;
                s[1] = sessionName;
                setInserts(s);
                break;
            case SETUP_MGMT_OF_EXISTING_PAIRS_ON_SERVER:
                setMsgKey("IWNR6051I");
                s = new String[1];
                s[0] = sessionName;
                setInserts(s);
                break;
            case BUILD_NEW_MIGRATION_SESSION:
                setMsgKey("IWNR6052I");
                s = new String[2];
                s[0] = rolePairName;
                s[1] = sessionName;
                setInserts(s);
                break;
            case SUSPENDING_EXISTING_RELATIONSHIPS:
                setMsgKey("IWNR6054I");
                s = new String[2];
                s[0] = rolePairName;
                s[1] = sessionName;
                setInserts(s);
                break;
            case STOP_AND_FAILOVER_MIGRATION_PAIRS:
                setMsgKey("IWNR6056I");
                s = new String[2];
                s[0] = rolePairName;
                s[1] = sessionName;
                setInserts(s);
                break;
            case ESTABLISH_PATHS_FROM_NEW_SRC_TO_TGTS:
                setMsgKey("IWNR6060I");
                s = new String[2];
                s[0] = rolePairName;
                s[1] = sessionName;
                setInserts(s);
                break;
            case START_NEW_SRCS_TO_TGTS_WITH:
                setMsgKey("IWNR6057I");
                s = new String[2];
                s[0] = rolePairName;
                s[1] = sessionName;
                setInserts(s);
                break;
            case CLEANUP_SESSION_ASSOCIATIONS:
                setMsgKey("IWNR6059I");
                s = new String[1];
                s[0] = sessionName;
                setInserts(s);
                break;
            // NO_STEP lands here and sets no key or inserts, so the message keeps only its role
            // pair name and step.
            default:
                break;
        }
    }

    @Override
    protected String getActionString()
    {
        // Returns null for every step.
        return null;
    }

    /**
     * @return the status message ID, built from the role pair name
     */
    @Override
    public String getStatusMsgID()
    {
        return STATUS_MSG_ID_HDR + getRolePairName();
    }

    /**
     * @return the primary migration step
     */
    public PRIMARY_MIGRATION_STEP getPrimaryMigration_step()
    {
        return prim_migration_step;
    }

    /**
     * @param primary_migration_step
     *            the primary migration step to set
     */
    public void setSecondaryMigration_step(PRIMARY_MIGRATION_STEP primary_migration_step)
    {
        // Writes prim_migration_step, the field read by getPrimaryMigration_step; the step
        // constructor calls this before choosing a key.
        this.prim_migration_step = primary_migration_step;
    }
}
