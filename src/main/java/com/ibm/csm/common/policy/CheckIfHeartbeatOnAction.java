package com.ibm.csm.common.policy;

/**
 * 
 * 
 * Action to check the state of heartbeating for a session.Default behaviour is to fail if heartbeating is already on for
 * the session
 * 
 * 
 */
public final class CheckIfHeartbeatOnAction extends Action {

    private static final long serialVersionUID = 212384723897L;

    /**
     * Defaults to true, so the no-argument constructor builds a check that fails when heartbeating
     * is already on.
     */
    private boolean failIfHeartbeatOn = true;

    public CheckIfHeartbeatOnAction() {
    }

    public CheckIfHeartbeatOnAction(boolean failIfHeartbeatOn) {
        this.setFailIfHeartbeatOn(failIfHeartbeatOn);

    }

    /**
     * @return the failIfHeartbeatOn
     */
    public boolean isFailIfHeartbeatOn() {
        return failIfHeartbeatOn;
    }

    /**
     * @param failIfHeartbeatOn the failIfHeartbeatOn to set
     */
    public void setFailIfHeartbeatOn(boolean failIfHeartbeatOn) {
        this.failIfHeartbeatOn = failIfHeartbeatOn;
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("CheckIfHeartbeatOnAction Action " + System.getProperty("line.separator"));
        return strBuf.toString();
    }

}
