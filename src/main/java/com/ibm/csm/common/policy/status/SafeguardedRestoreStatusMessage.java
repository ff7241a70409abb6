/*
 * Builds the status message shown while a Safeguarded restore runs, choosing a message key and its
 * inserts from the current restore step. The long constructor stores the step, restore association
 * and backup time first, and its switch then reads those values to fill the inserts. With no
 * association, no key or inserts are set. During RESTORING_PROD, callers can push progress through
 * updatePercentComplete, which rewrites the inserts on the same object. The status ID carries a
 * prefix, so it differs from the plain role pair name that the base getStatusMsgID returns.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.results.query.RestoreToProdAssociation;

/**
 * Describes the status of an active Safeguard restore.
 */
public class SafeguardedRestoreStatusMessage extends RolePairStatusMessage {

    private static final long serialVersionUID = 1L;
    /**
     * Prefix that getStatusMsgID puts before the role pair name; for example, role pair "H1-H2"
     * gives "SGCRestore_H1-H2".
     */
    private static final String STATUS_MSG_ID_HDR = "SGCRestore_";
    
    /**
     * Restore phases. Each value except NO_STEP has its own case, and so its own message key, in
     * the constructor switch.
     */
    public enum SGC_RESTORE_STEP{NO_STEP, 
        VALIDATING_ASSOC_SESSION_SUSPENDED,
        FAILING_OVER_ASSOC_SESSION,
        RECOVERING_BACKUP,
        PREPARING_FOR_RESTORE,
        RESTORING_PROD,
        SUSPENDED_WHILE_RESTORING,
        CLEANUP,
        FAILED_FAILBACK_TO_PROD,
        SESSION_ROLE_IS_BEING_PREPARED_FOR_RESTORE,
        SESSION_ROLE_IS_BEING_RESTORED};

    
    /**
     * Supplies the session, role and role-to-restore names for the inserts, and is set only by the
     * long constructor.
     */
    private RestoreToProdAssociation restoreAssociation = null;
    private String backupTime = null;
    private SGC_RESTORE_STEP restore_step = SGC_RESTORE_STEP.NO_STEP;
    
    // allow for dynamic update of percent complete during RESTORING_PROD step
    private String percentComplete = "calculating";
    

    /**
     * Leaves the step at NO_STEP and sets no message key or inserts.
     */
    public SafeguardedRestoreStatusMessage(String rolePairName) {
        super(rolePairName);
    }


    /**
     * Passes a null percent complete, so the field keeps its default.
     */
    public SafeguardedRestoreStatusMessage(String rolePairName, SGC_RESTORE_STEP restore_step, RestoreToProdAssociation restoreAsociation, String backupTime){
        this(rolePairName, restore_step, restoreAsociation, backupTime, null);
    }
        
    public SafeguardedRestoreStatusMessage(String rolePairName, SGC_RESTORE_STEP restore_step, RestoreToProdAssociation restoreAsociation, String backupTime, String percentComplete) {
        super(rolePairName);
        // These setters must run before the switch, because its cases read the restoreAssociation
        // field; the parameter restoreAsociation holds the same reference.
        setRestore_step(restore_step);
        setRestoreAssociation(restoreAsociation);
        setBackupTime(backupTime);
        
        // A null argument keeps the default "calculating" instead of overwriting it with null.
        if(null != percentComplete){
            setPercentComplete(percentComplete);
        }
        
        // Without an association the message gets no key or inserts, whatever the step.
        if (null != restoreAsociation){
            switch (restore_step) {
                case VALIDATING_ASSOC_SESSION_SUSPENDED:                    
                    setMsgKey("IWNR6039I");
                    setInserts(new String[]{restoreAssociation.getAssociated_rolepair(), restoreAssociation.getAssociated_session()});
                    break;                
                case FAILING_OVER_ASSOC_SESSION:
                    setMsgKey("IWNR6040I");
                    setInserts(new String[]{restoreAssociation.getAssociated_rolepair(), restoreAssociation.getAssociated_session()});
                    break;
                case RECOVERING_BACKUP:
                    setMsgKey("IWNR6041I");
                    setInserts(new String[]{backupTime, restoreAsociation.getSessionName()});
                    break;
                case PREPARING_FOR_RESTORE:
                    setMsgKey("IWNR6042I");
                    setInserts(new String[]{restoreAssociation.getRoleToRestore(), restoreAssociation.getAssociated_session()});
                    break;
                // Its four inserts use the same layout that updatePercentComplete rebuilds, so a
                // progress update changes only the last value.
                case RESTORING_PROD:
                    setMsgKey("IWNR6043I");
                    setInserts(new String[]{restoreAssociation.getRoleToRestore(), restoreAssociation.getAssociated_session(), backupTime, percentComplete});
                    break;
                case SUSPENDED_WHILE_RESTORING:
                    setMsgKey("IWNR6046E");
                    setInserts(new String[]{restoreAssociation.getRoleToRestore(), restoreAssociation.getAssociated_session(), backupTime});
                    break;
                case CLEANUP:
                    setMsgKey("IWNR6044I");
                    setInserts(new String[]{restoreAsociation.getSessionName()});
                    break;
                case FAILED_FAILBACK_TO_PROD:
                    setMsgKey("IWNR6045E");
                    setInserts(new String[]{restoreAssociation.getRoleToRestore(), restoreAssociation.getAssociated_session(), backupTime});
                    break;
                case SESSION_ROLE_IS_BEING_PREPARED_FOR_RESTORE:
                    setMsgKey("IWNR6049W");
                    // Unlike the other steps, these two warnings carry four inserts: the role to
                    // restore and the associated session, then the association's own role and
                    // session name.
                    setInserts(new String[]{restoreAssociation.getRoleToRestore(), restoreAssociation.getAssociated_session(), restoreAssociation.getRole(), restoreAssociation.getSessionName()});                    
                    break;
                case SESSION_ROLE_IS_BEING_RESTORED:
                    setMsgKey("IWNR6048W");
                    setInserts(new String[]{restoreAssociation.getRoleToRestore(), restoreAssociation.getAssociated_session(), restoreAssociation.getRole(), restoreAssociation.getSessionName()});                    
                    break;
                // Reached only for NO_STEP, which leaves the message without a key.
                default:
                    break;
                }
        }        
    }

    @Override
    protected String getActionString() {
        // StatusMessage.equals turns a null action string into the text "null", so its comparison
        // then rests on the role pair name alone.
        return null;
    }

    public String getStatusMsgID()
    {
        // For example, role pair "H1-H2" gives "SGCRestore_H1-H2".
        return STATUS_MSG_ID_HDR + getRolePairName();
    }

    /** Get the restore step
     * @return the restore_step
     */
    public SGC_RESTORE_STEP getRestore_step() {
        return restore_step;
    }

    /**Set the restore step
     * @param restore_step the restore_step to set
     */
    public void setRestore_step(SGC_RESTORE_STEP restore_step) {
        this.restore_step = restore_step;
    }


    /** Get the restoreAssociation
     * @return the restoreAssociation
     */
    @SuppressWarnings("unused")
    private RestoreToProdAssociation getRestoreAssociation() {
        return restoreAssociation;
    }


    /**
     * @param restoreAssociation the restoreAssociation to set
     */
    private void setRestoreAssociation(RestoreToProdAssociation restoreAssociation) {
        this.restoreAssociation = restoreAssociation;
    }


    /**
     * @return the backupTime
     */
    @SuppressWarnings("unused")
    private String getBackupTime() {
        return backupTime;
    }


    /**
     * @param backupTime the backupTime to set
     */
    private void setBackupTime(String backupTime) {
        this.backupTime = backupTime;
        
    }

    
    /** 
     * Set the percent complete
     * @param percentComplete percent complete
     */
    public void setPercentComplete(String percentComplete) {
        this.percentComplete = percentComplete;
    }

    
    /** 
     * Update the percent complete (used for updating restore progress)
     * @param percentComplete percent complete
     */
    public void updatePercentComplete(String percentComplete) {
        this.percentComplete = percentComplete;
        
        // if we are restoring prod, update this msg as well.  otherwise, we don't use the percent complete info
        if(SGC_RESTORE_STEP.RESTORING_PROD.equals(restore_step)){            
            // Rebuilds the inserts only in RESTORING_PROD. In other steps the new value is stored,
            // but the message inserts stay unchanged.
            setInserts(new String[]{restoreAssociation.getRoleToRestore(), restoreAssociation.getAssociated_session(), backupTime, percentComplete});
        }
    }


}
