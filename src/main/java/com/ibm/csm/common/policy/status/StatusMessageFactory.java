/*
 * Turns commands, hyperswap actions and dual control events into the matching status message, or
 * returns null when none applies. Each of the three static methods works on its own: it screens
 * its input, then picks a message class or key by command enum, action name or event type. The
 * role pair in each message comes from the action's sequence name. Dual control messages carry the
 * session name both as an insert and as their session.
 */
package com.ibm.csm.common.policy.status;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.events.CopysetActionDCEvent;
import com.ibm.csm.common.events.DualControlEvent;
import com.ibm.csm.common.events.RunCmdDCEvent;
import com.ibm.csm.common.events.SetCGNameDCEvent;
import com.ibm.csm.common.events.SetOptionsDCEvent;
import com.ibm.csm.common.events.SnapGroupCmdDCEvent;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.HyperswapAction;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;

/**
 * Generates a status message given a command and additional information about the command.
 */
public class StatusMessageFactory {
    
    
    /**
     * Returns a status message for the supplied command, or null if the command cannot be processed
     * @param commandAction the command action
     * @param cmdFlags the command flags
     * @return the status message, or null
     */
    public static StatusMessage getStatusMessage(CommandAction commandAction, CmdFlags cmdFlags){
        
        // The checks run in order, so a null action, a hidden status, an empty name or an unknown
        // command each returns null before any message is built.
        if(commandAction == null)
            return null;
        
        // Actions marked not to show status produce no message.
        if(!commandAction.isShowStatus())
            return null;
        
        
        String driverCommand = commandAction.getCmdName();
        // The sequence name becomes the role pair name of the returned message.
        String rolePairName = commandAction.getSequenceName();
        if (driverCommand == null || "".equals(driverCommand))
            return null;
        if (rolePairName == null || "".equals(rolePairName))
            return null;        
        // A command name that lookup does not recognize gives null and ends here.
        DriverCommand method =  DriverCommand.lookup(driverCommand);
        if(method == null)
            return null;
        
        
        switch(method){
            case START:
                return new StartingRolePairMessage(rolePairName);
            case STOP: 
                return new StoppingRolePairMessage(rolePairName);
            case FREEZE:
                return new SuspendingRolePairMessage(rolePairName);
            case TERMINATE:
                // The flag matters only for TERMINATE. With null flags, a terminate always gets a
                // TerminatingRolePairMessage.
                if (null!=cmdFlags && cmdFlags.isOptionSet(ESSFCTerminateCmdOption.INITIATE_BACKGROUND_COPY)){
                    // don't set a status message for invoking ESS background copy                    
                    return null;
                }
                else{
                    return new TerminatingRolePairMessage(rolePairName);
                }
            // RECOVER and FAILOVER share one recovering message.
            case RECOVER:
            case FAILOVER:
                return new RecoveringRolePairMessage(rolePairName);
            case PAUSE:
                return new PausingRolePairMessage(rolePairName);
            case FLASH:
                return new FlashingRolePairMessage(rolePairName);
            case ADMIN_PATHS:
                return new AdministerPathsMessage(rolePairName);
            case CHECK_CONSISTENCY:
            	return new CheckConsistencyMessage(rolePairName);
            case THAW:
            	return new ThawMessage(rolePairName);
            // Any other recognized command gets no status message.
            default:
                return null;
        }
    }
    
    /**
     * Returns a hyperswap status message for the given hyperswap and session name
     * @param hyperAction the hyperswap action
     * @param sessionName the session name
     * @return the hyperswap message, or null
     */
    public static HyperswapMessage getHyperswapStatusMessge(HyperswapAction hyperAction, String sessionName){
        
        if (hyperAction == null)
            return null;
        
        // Names match exactly and are case-sensitive. A null or unlisted name fails every test and
        // returns null. Both purge names give IWNR6018I with the session name, LOAD and RELOAD
        // give IWNR6017I with the session name, and SUSPEND reuses IWNR6002I, the key that
        // SuspendingRolePairMessage also sets.
        if("Remove TA Inconsistent Pairs".equals(hyperAction.getName()))
            return new HyperswapMessage(hyperAction.getSequenceName(), "IWNR6021I");
        else if("hyperswap".equals(hyperAction.getName()))
            return new HyperswapMessage(hyperAction.getSequenceName(), "IWNR6022I");
        else if("Purge Action".equals(hyperAction.getName()))
            return new HyperswapMessage(hyperAction.getSequenceName(), "IWNR6018I", sessionName);
        else if("CRITICAL_PURGE".equals(hyperAction.getName()))
            return new HyperswapMessage(hyperAction.getSequenceName(), "IWNR6018I", sessionName);
        else if("LOAD_TEST".equals(hyperAction.getName())) {
            // LOAD_TEST gets no message, unlike LOAD and RELOAD below.
            return null;
        }
        else if("LOAD_ASYNC".equals(hyperAction.getName())) {
            // LOAD_ASYNC also gets no message.
            return null;
        }
        else if("LOAD".equals(hyperAction.getName()) || "RELOAD".equals(hyperAction.getName()))
            return new HyperswapMessage(hyperAction.getSequenceName(), "IWNR6017I", sessionName);
        else if("SUSPEND".equals(hyperAction.getName()))
            return new HyperswapMessage(hyperAction.getSequenceName(), "IWNR6002I");
        else
            return null;
        
        
    }
    
    /**
     * Builds a dual control warning whose last insert is the request time, formatted by
     * RMUtil.getFormattedDate. The event type picks both the key and the subclass the event is
     * cast to.
     */
    public static DualControlEventMessage getDualControlStatusMessge(DualControlEvent dcEvent, String sessionName)
    {
        if (dcEvent == null)
            return null;
        
        DualControlEvent.DualControlEventType type = dcEvent.getType();
        // Each case casts on the strength of getType. An event whose class does not match its type
        // throws ClassCastException.
        switch(type)
        {
            case RUN_CMD:
            {
                RunCmdDCEvent runcmd = (RunCmdDCEvent)dcEvent;
                
                // The inserts are the command text, then the session, then the time. SNAPGROUP_CMD
                // below reuses this key and layout, taking the command from its context.
                return new DualControlEventMessage("IWNR6035W", new String[]{runcmd.getCommand(), sessionName, 
                        RMUtil.getFormattedDate(runcmd.getTimeRequested())}, sessionName);
            }
            case SET_OPTIONS:
            {
                SetOptionsDCEvent setoptions = (SetOptionsDCEvent)dcEvent;
                
                // Carries only the session and the time, as do COPYSET_ACTION and SET_CGNAME, each
                // with its own key.
                return new DualControlEventMessage("IWNR6036W", new String[]{sessionName, 
                        RMUtil.getFormattedDate(setoptions.getTimeRequested())}, sessionName);
            }
            case COPYSET_ACTION:
            {
                CopysetActionDCEvent copysetAction = (CopysetActionDCEvent)dcEvent;
                
                return new DualControlEventMessage("IWNR6037W", new String[]{sessionName, 
                        RMUtil.getFormattedDate(copysetAction.getTimeRequested())}, sessionName);
            }
            case SNAPGROUP_CMD:
            {
                SnapGroupCmdDCEvent snapGroupCmd = (SnapGroupCmdDCEvent)dcEvent;
                
                return new DualControlEventMessage("IWNR6035W", new String[]{snapGroupCmd.getContext().getCommand(), sessionName, 
                        RMUtil.getFormattedDate(snapGroupCmd.getTimeRequested())}, sessionName);
            }
            case SET_CGNAME:
            {
                SetCGNameDCEvent setcgname = (SetCGNameDCEvent)dcEvent;
                
                return new DualControlEventMessage("IWNR6038W", new String[]{sessionName, 
                        RMUtil.getFormattedDate(setcgname.getTimeRequested())}, sessionName);
            }
            default:
                // Other event types get no message.
                return null;
        }
    }

}
