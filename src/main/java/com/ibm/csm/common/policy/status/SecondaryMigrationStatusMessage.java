/*
 * Builds the status message for each step of a secondary migration, mapping the step given to the
 * constructor onto a message key and its inserts. The step is stored before the switch, so
 * getSecondaryMigration_step reports it even when the switch sets nothing. The status ID carries
 * its own prefix, so it differs from the plain role pair name that the base class uses.
 */
package com.ibm.csm.common.policy.status;

/**
 * Describes the status of an active Secondary Migration.
 */
public class SecondaryMigrationStatusMessage extends RolePairStatusMessage {

    private static final long serialVersionUID = 1L;
    /**
     * Prefix that getStatusMsgID puts before the role pair name; for example, "H1-H2" gives
     * "SecondaryMigration_H1-H2".
     */
    private static final String STATUS_MSG_ID_HDR = "SecondaryMigration_";
    
    /**
     * Migration phases. Every value except NO_STEP has a case in the constructor switch.
     */
    public enum SECONDARY_MIGRATION_STEP{NO_STEP, 
                                         VALIDATING_VOLS_ARE_SECONDARIES,
                                         SETUP_MGMT_OF_EXISTING_PAIRS_ON_SERVER,
                                         BUILD_NEW_MIGRATION_SESSION,
                                         SETUP_IR_ON_EXISTING_PAIRS,
                                         SUSPENDING_EXISTING_RELATIONSHIPS,
                                         WAITING_FOR_DATA_TO_DRAIN_TO_NEW_TGTS,
                                         STOP_AND_FAILOVER_MIGRATION_PAIRS,
                                         ESTABLISH_PATHS_FROM_SRC_TO_NEW_TGTS,
                                         START_SRCS_TO_NEW_TGTS_WITH_IR,
                                         CLEANUP_OLD_RELATIONSHIPS,
                                         CLEANUP_SESSION_ASSOCIATIONS};

    private SECONDARY_MIGRATION_STEP sec_migration_step = SECONDARY_MIGRATION_STEP.NO_STEP;

    /**
     * Leaves the step at NO_STEP and sets no key or inserts.
     */
    public SecondaryMigrationStatusMessage(String rolePairName) {
        super(rolePairName);
    }


    /**
     * The constructor takes sessionName before rolePairName, while most inserts put the role pair
     * first. For example, ("S1", "H1-H2", BUILD_NEW_MIGRATION_SESSION) gives the inserts {"H1-H2",
     * "S1"}.
     */
    public SecondaryMigrationStatusMessage(String sessionName, String rolePairName, SECONDARY_MIGRATION_STEP secondary_migration_step) {
        super(rolePairName);
        // The step is stored before the switch runs. A null step is stored, and the switch then
        // throws NullPointerException.
        setSecondaryMigration_step(secondary_migration_step);
        
        switch (secondary_migration_step){
            case VALIDATING_VOLS_ARE_SECONDARIES:
                setMsgKey("IWNR6050I");
                setInserts(new String[]{rolePairName, sessionName});
                break;
            // This is one of two steps, along with CLEANUP_SESSION_ASSOCIATIONS, whose message
            // carries only the session name.
            case SETUP_MGMT_OF_EXISTING_PAIRS_ON_SERVER:
                setMsgKey("IWNR6051I");
                setInserts(new String[]{sessionName});
                break;
            case BUILD_NEW_MIGRATION_SESSION:
                setMsgKey("IWNR6052I");
                setInserts(new String[]{rolePairName, sessionName});
                break;
            case SETUP_IR_ON_EXISTING_PAIRS:
                setMsgKey("IWNR6053I");
                setInserts(new String[]{rolePairName, sessionName});
                break;
            case SUSPENDING_EXISTING_RELATIONSHIPS:
                setMsgKey("IWNR6054I");
                setInserts(new String[]{rolePairName, sessionName});
                break;
            case WAITING_FOR_DATA_TO_DRAIN_TO_NEW_TGTS:
                setMsgKey("IWNR6055I");
                setInserts(new String[]{rolePairName, sessionName});
                break;
            case STOP_AND_FAILOVER_MIGRATION_PAIRS:
                setMsgKey("IWNR6056I");
                setInserts(new String[]{rolePairName, sessionName});
                break;
            // The keys do not rise in the same order as the enum, so match each step by its case
            // label and not by its position.
            case ESTABLISH_PATHS_FROM_SRC_TO_NEW_TGTS:
                setMsgKey("IWNR6060I");
                setInserts(new String[]{rolePairName, sessionName});
                break;
            case START_SRCS_TO_NEW_TGTS_WITH_IR:
                setMsgKey("IWNR6057I");
                setInserts(new String[]{rolePairName, sessionName});
                break;
            case CLEANUP_OLD_RELATIONSHIPS:
                setMsgKey("IWNR6058I");
                setInserts(new String[]{rolePairName, sessionName});
                break;
            case CLEANUP_SESSION_ASSOCIATIONS:
                setMsgKey("IWNR6059I");
                setInserts(new String[]{sessionName});
                break;
            // NO_STEP lands here and leaves the message without a key.
            default:
                break;
                
        }
    }


    @Override
    protected String getActionString() {
        // StatusMessage.equals turns this null into the text "null", so its comparison then rests
        // only on the role pair name.
        return null;
    }

    public String getStatusMsgID()
    {
        return STATUS_MSG_ID_HDR + getRolePairName();
    }


    /**
     * @return the sec_migration_step
     */
    public SECONDARY_MIGRATION_STEP getSecondaryMigration_step() {
        return sec_migration_step;
    }


    /**
     * @param secondary_migration_step the sec_migration_step to set
     */
    public void setSecondaryMigration_step(SECONDARY_MIGRATION_STEP secondary_migration_step) {
        this.sec_migration_step = secondary_migration_step;
    }


}
