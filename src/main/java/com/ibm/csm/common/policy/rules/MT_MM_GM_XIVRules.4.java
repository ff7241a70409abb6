package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;
import java.util.List;

/**
 * Copy rules for a three-site XIV session built from sequences H1-H2, H1-H3 and H2-H3; the private
 * builders assemble Operation step lists and the HyperSwap builders also register the result in
 * operations under its name.
 */
public class MT_MM_GM_XIVRules extends CopyRules 
    {

    /**
     * Shared flags for every plain "start" step below; it is declared without an initializer here,
     * so it must be assigned before any builder runs or those steps receive null flags.
     */
    private static final CmdFlags defaultCreateFlags;
    
    /**
     * Builds a start that drives one leg: three sequence directions are set, then the production
     * role, and only then the start is issued on seq_to_start. The mt_sequence and standby
     * directions are applied before the start so the session model matches the leg being started.
     */
    private Operation createStartOneLegOperation(
                    String name,
                    String seq_to_start, 
                    int seq_to_start_direction,
                    String mt_sequence,
                    int    mt_direction,
                    String standby_mt_sequence,
                    int standby_mt_direction,
                    String productionRole,
                    String newState
                    ) throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        startOP.addStateTransition("complete", newState);
        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", seq_to_start, seq_to_start_direction));  
        startOP.addStep(SessionSteps.changeSeqDirStep("Change seq " + mt_sequence + " direction to " + mt_direction, mt_sequence, mt_direction));
        startOP.addStep(SessionSteps.changeSeqDirStep("Change seq " + standby_mt_sequence + " direction to " + standby_mt_direction, standby_mt_sequence, standby_mt_direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
    	startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
    											   SessionSteps.runCmdAction("start", seq_to_start, defaultCreateFlags)
    											));
    	return startOP;
    }
    
    /**
     * Starts replication to site 3 from a clean slate. The three sequences are terminated in turn,
     * each H*-H3 direction being set to 2 just before its terminate, so the start that follows
     * never meets an existing relationship. mt_sequence and standby_mt_sequence are accepted but
     * not used here.
     */
    private Operation createStartSite3Operation(
                    String name,
                    String seq_to_start, 
                    int seq_to_start_direction,
                    String mt_sequence,
                    String standby_mt_sequence,
                    String productionRole,
                    String newState
                    ) throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        startOP.addStateTransition("complete", newState);
        // Terminating H1-H2 first leaves the H*-H3 legs as the only relationships still open for
        // the steps that follow.
        startOP.addStep(SessionSteps.singleCmdStep("INIT", "terminate", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        startOP.addStep(SessionSteps.changeSeqDirStep("Change direction of sequence H1-H3 to true", "H1-H3", 2));
        startOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate", "H1-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        startOP.addStep(SessionSteps.changeSeqDirStep("Change direction of sequence H2-H3 to true", "H2-H3", 2));
        startOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", "H2-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // The direction of the sequence being started is only set after all three terminates, so
        // those terminates cannot overwrite it.
        startOP.addStep(SessionSteps.changeSeqDirStep("Change direction of sequence " + seq_to_start + " to " + seq_to_start_direction, seq_to_start, seq_to_start_direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
    	startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
    											   SessionSteps.runCmdAction("start", seq_to_start, defaultCreateFlags)
    											));
    	return startOP;
    }    
    
    /**
     * Unlike createStartSite3Operation, a restart terminates nothing; it only sets the direction
     * and role and reissues start, so existing relationships are kept.
     */
    private Operation createReStartSite3Operation(
            String name,
            String seq_to_start, 
            int seq_to_start_direction,
            String mt_sequence,
            String standby_mt_sequence,
            String productionRole,
            String newState
            ) throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        startOP.addStateTransition("complete", newState);
        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", seq_to_start, seq_to_start_direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
        startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
				   SessionSteps.runCmdAction("start", seq_to_start, defaultCreateFlags)
				));
        return startOP;
    }    
    
    /**
     * Starts the MM and GM legs together. Each start is split into two phases, so both legs exist
     * before either is activated.
     */
    private Operation createStartBothLegsOperation(
            String name,
            String mm_seq, 
            int mm_seq_direction,
            String gm_seq,
            int gm_seq_direction,
            String standby_mt_sequence,
            int standby_mt_direction,
            String productionRole,
            String newState
            ) throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        startOP.addStateTransition("complete", newState);
        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", mm_seq, mm_seq_direction));  
        startOP.addStep(SessionSteps.changeSeqDirStep("Change seq " + gm_seq + " direction to " + gm_seq_direction, gm_seq, gm_seq_direction));  
        startOP.addStep(SessionSteps.changeSeqDirStep("Change seq " + standby_mt_sequence + " direction to " + standby_mt_direction, standby_mt_sequence, standby_mt_direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
        // Start both legs without activation first, then activate each of them
        startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
                SessionSteps.runCmdAction("start", mm_seq, new CmdFlags(ContinuousCmdOption.XIV_START_SKIP_ACTIVATE))
            ));
        // The GM leg must also be started without activation before the activate-only steps begin;
        // putting an activate step earlier would make one leg active while the other is still
        // missing.
        startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
                SessionSteps.runCmdAction("start", gm_seq, new CmdFlags(ContinuousCmdOption.XIV_START_SKIP_ACTIVATE))
            ));
        startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
                SessionSteps.runCmdAction("start", mm_seq, new CmdFlags(ContinuousCmdOption.XIV_START_ACTIVATE_ONLY))
            ));
        startOP.addStep(SessionSteps.multiActionStep("Issue Start", 
                SessionSteps.runCmdAction("start", gm_seq, new CmdFlags(ContinuousCmdOption.XIV_START_ACTIVATE_ONLY))
            ));
        return startOP;
    }    
    

    /**
     * Recovers one leg, then records its new direction and the new production role. The order is
     * recover first, bookkeeping after, so a failed recover leaves direction and role unchanged as
     * long as the step chain stops on error.
     */
    private Operation createRecoverOneLegOperations(
    			String name,
    			String seq_to_recover, 
    			int	direction,
    			String mt_sequence,
    			String standby_mt_sequence,
    			String productionRole,
    			String newState
                ) throws CopyRulesFormationException {    							   
    				Operation recoverOP_h1 = new Operation(name); 
    				recoverOP_h1.addStateTransition("complete", newState);
    				recoverOP_h1.addStep(SessionSteps.singleCmdStep("INIT", "recover",         seq_to_recover, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				recoverOP_h1.addStep(SessionSteps.changeSeqDirStep("change " + seq_to_recover + " + to dir " + direction, seq_to_recover, direction));
    				recoverOP_h1.addStep(SessionSteps.changeProdRoleStep("Production Role Change",productionRole));
    				return recoverOP_h1;
    }
    
    /**
     * Same as the one-leg recover, but also recovers the other MT sequence and the standby
     * sequence before the role change. mt_seq_direction is accepted but never applied.
     */
    private Operation createRecoverBothLegsActiveOperations(
    			String name,
    			String seq_to_recover, 
    			int	direction,
    			String mt_sequence,
    			int    mt_seq_direction,
    			String standby_mt_sequence,
    			String productionRole,
    			String newState
                ) throws CopyRulesFormationException {    							   
    				Operation recoverOP_h1 = new Operation(name); 
    				recoverOP_h1.addStateTransition("complete", newState);
    				recoverOP_h1.addStep(SessionSteps.singleCmdStep("INIT", "recover",         seq_to_recover, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				recoverOP_h1.addStep(SessionSteps.changeSeqDirStep("change " + seq_to_recover + " + to dir " + direction, seq_to_recover, direction));
    				recoverOP_h1.addStep(SessionSteps.singleCmdStep("recover other MT sequence " + mt_sequence, "recover", mt_sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				recoverOP_h1.addStep(SessionSteps.singleCmdStep("recover standby sequence " + standby_mt_sequence, "recover", standby_mt_sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()));

    				recoverOP_h1.addStep(SessionSteps.changeProdRoleStep("Production Role Change",productionRole));
    				return recoverOP_h1;
    }
    
    /**
     * Failover has no state transition of its own; after the recover it forces a state-manager
     * update so the session state is refreshed from the hardware instead of a fixed transition.
     */
    private Operation createFailoverOperations(
			String name,
			String seq_to_failover, 
			int	direction,
			String mt_sequence,
			String standby_mt_sequence) throws CopyRulesFormationException    							   
				{
				Operation recoverOP_h1 = new Operation(name); 
				recoverOP_h1.addStep(SessionSteps.singleCmdStep("INIT", "recover",         seq_to_failover, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
				recoverOP_h1.addStep(SessionSteps.multiActionStep("force update", new ForceStateMgrUpdateAction()
				));
				return recoverOP_h1;
				}
    
    /**
     * Suspends a single leg with a freeze; the other parameters are accepted only so the signature
     * matches the other one-leg builders.
     */
    private Operation createSuspendOneLegOperations(
    			String name,
    			String seq_to_suspend, 
    			String mt_sequence,
    			String standby_mt_sequence,
    			String productionRole,
    			String newState
                ) throws CopyRulesFormationException {    							   
    				Operation suspendOperation = new Operation(name);       
    				suspendOperation.addStateTransition("complete", newState);
    				suspendOperation.addStep(SessionSteps.singleCmdStep("INIT", "freeze", seq_to_suspend, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				return suspendOperation;
    }
    
    /**
     * Freezes the MM leg before the GM leg. Both steps carry the name "INIT".
     */
    private Operation createSuspendBothLegsOperations(
    			String name,
    			String mm_seq, 
    			String gm_sequence,
    			String standby_mt_sequence,
    			String productionRole,
    			String newState
                ) throws CopyRulesFormationException {    							   
    				Operation suspendOperation = new Operation(name);       
    				suspendOperation.addStateTransition("complete", newState);
    				suspendOperation.addStep(SessionSteps.singleCmdStep("INIT", "freeze", mm_seq,    ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				suspendOperation.addStep(SessionSteps.singleCmdStep("INIT", "freeze", gm_sequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
    				return suspendOperation;
    }
    
    /**
     * Planned HyperSwap of one leg. If the swap action reports an error, the op stops before
     * direction or roles change. direction true maps to sequence direction 3 and false to 2; the
     * step label prints the negated boolean.
     */
    private void createAndPutHyperSwapOneLegOperation(String name, String sequenceToSwap, boolean direction, String targetMode) throws CopyRulesFormationException {
        Operation hyperswap_op = new Operation(name);
        hyperswap_op.addStateTransition("complete", "Prepared");
        hyperswap_op.addStep(SessionSteps.multiActionStep("INIT",	
                SessionSteps.runHyperswapAction("hyperswap").on(sequenceToSwap),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
        hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3:2));
        hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
        hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
        operations.put(name, hyperswap_op);
    }
    
    /**
     * Same as the planned one-leg swap, but used after a HyperSwap event: the swap has already
     * happened, so a recover takes the place of the swap command and the session ends in "Target
     * Available" rather than "Prepared".
     */
    private void createAndPutHyperSwapEventOneLegOperation(String name, String sequenceToSwap, boolean direction, String targetMode) throws CopyRulesFormationException {
        Operation hyperswap_op = new Operation(name);
        hyperswap_op.addStateTransition("complete", "Target Available");
        hyperswap_op.addStep(SessionSteps.singleCmdStep("INIT", "recover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3:2));
        hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
        hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
        operations.put(name, hyperswap_op);
    }

    /**
     * Planned HyperSwap with the GM leg present. GM is frozen first so it does not go on copying
     * while the swap leaves it inconsistent. Then the swapped sequence and the standby sequence
     * are restarted. gm_seq_direction is accepted but not used.
     */
    private void createAndPutHyperSwapOperation(String name, String sequenceToSwap, boolean direction, String gm_seq, int gm_seq_direction, String targetMode, String standby_seq) throws CopyRulesFormationException {
        Operation hyperswap_op = new Operation(name);
        hyperswap_op.addStateTransition("complete", "Suspended (Partial)");
        hyperswap_op.addStep(SessionSteps.singleCmdStep("INIT", "freeze", gm_seq, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_op.addStep(SessionSteps.multiActionStep("swap " + sequenceToSwap, 	
                SessionSteps.runHyperswapAction("hyperswap").on(sequenceToSwap),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
        // Direction mapping as in the one-leg swap: true gives 3, false gives 2.
        hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3:2));
        hyperswap_op.addStep(SessionSteps.multiActionStep("Issue Start",
                                                                               SessionSteps.runCmdAction("start", sequenceToSwap, defaultCreateFlags)    										   
                                                                          ));
        hyperswap_op.addStep(SessionSteps.multiActionStep("Issue Start", 
				   SessionSteps.runCmdAction("start", standby_seq, defaultCreateFlags)
				));
        hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
        // Start role is the production role with its "*" mode suffix removed.
        hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
        operations.put(name, hyperswap_op);
    }
    
    // Strips the mode suffix that starts at "*" from a production role
    private String removeModeFromProductionRole(String productionRole) {
        // With no "*" the role comes back unchanged. For example, "H2*X" gives "H2", and "*X"
        // gives the empty string.
        int index = productionRole.indexOf("*");
        if (index < 0)
            return productionRole;
        return productionRole.substring(0, index);
    }
    
    /**
     * HyperSwap event variant of createAndPutHyperSwapOperation. A recover of the swapped
     * sequence, which catches pairs not in the consistency group, takes the place of the swap
     * command; the remaining steps are the same.
     */
    private void createAndPutHyperSwapEventOperation(String name, String sequenceToSwap, boolean direction, String gm_seq, int gm_seq_direction, String targetMode, String standby_seq) throws CopyRulesFormationException {
        Operation hyperswap_op = new Operation(name);
        hyperswap_op.addStateTransition("complete", "Suspended (Partial)");
        hyperswap_op.addStep(SessionSteps.singleCmdStep("INIT", "freeze", gm_seq, ContinuousCmdOption.getCmdFlagsWithNoOptions())); 
        hyperswap_op.addStep(SessionSteps.singleCmdStep("recover any pairs not in cg for sequence " + sequenceToSwap, "recover", sequenceToSwap, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        hyperswap_op.addStep(SessionSteps.changeSeqDirStep("change " + sequenceToSwap + " dir " + !direction, sequenceToSwap, direction ? 3:2));
        hyperswap_op.addStep(SessionSteps.multiActionStep("Issue Start", 
                                                                               SessionSteps.runCmdAction("start", sequenceToSwap, defaultCreateFlags)  										   
                                                                          ) );
        hyperswap_op.addStep(SessionSteps.multiActionStep("Issue Start", 
				   SessionSteps.runCmdAction("start", standby_seq, defaultCreateFlags)
				));
        hyperswap_op.addStep(SessionSteps.changeProdRoleStep("Production mode change" + targetMode, targetMode));
        hyperswap_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", removeModeFromProductionRole(targetMode)));
        operations.put(name, hyperswap_op);
    }
    
    @Override
    public FeatureLicense getRequiredFeatureLicense() {
        return FeatureLicense.FEATURE_ADVANCED;
    }
    
    @Override
    public int getRequiredFeatureVersion() {
        return 3;
    }

    @Override
    protected List<String> getRestrictedAddCopySetStates() {
        // An empty list means add-copy-set is not blocked in any state.
        return new ArrayList<String>();
    }

    @Override
    public int getMaximumSessionNameLength() {
     return 58;
    }
    
    /**
     * Terminates the given sequence and the standby sequence, then sets the ending production
     * role. mtSeqToTerminate is accepted but not terminated, and no state transition is set.
     */
    public Operation terminateOneLegOperation(String opName, String seqToTerminate, String mtSeqToTerminate, String standbySeqToTerminate, String endingMode) throws CopyRulesFormationException 
    {
        Operation terminateOP = new Operation(opName);
        terminateOP.addStep(SessionSteps.singleCmdStep("INIT", "terminate", seqToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate to seq " + standbySeqToTerminate, "terminate", standbySeqToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
        return terminateOP;
    }
    
    /**
     * Same as terminateOneLegOperation, but state changes may follow user commands while the op
     * runs.
     */
    private Operation singleLegTerminateOPwithUserCommandStateTransition(String opName, String seqToTerminate, String mtseqToTerminate, String standbySeqToTerminate, String endingMode) throws CopyRulesFormationException 
    {
        Operation op = terminateOneLegOperation(opName, seqToTerminate, mtseqToTerminate, standbySeqToTerminate, endingMode);
        op.enableUserCommandTransitions();
        return op;
    }
    
    /**
     * Tears down all three sequences and returns the session to "Defined". After that it runs
     * TERMINATE_SUB_OP plus one site-enable op chosen by the current start role. The multi-action
     * step stops first if any earlier terminate failed, so the session is not re-enabled over
     * partly terminated pairs.
     */
    public Operation fullTerminateOperation(String opName) throws CopyRulesFormationException {
        Operation terminateOP = new Operation(opName);
        terminateOP.addStateTransition("success", "Defined");
        terminateOP.addStep(SessionSteps.singleCmdStep("INIT", "terminate", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        // The direction is set to 2 before each terminate of an H*-H3 sequence, the same pattern
        // as in createStartSite3Operation.
        terminateOP.addStep(SessionSteps.changeSeqDirStep("change H1-H3 + to dir true", "H1-H3", 2));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate", "H1-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.changeSeqDirStep("change H2-H3 + to dir true", "H2-H3", 2));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", "H2-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site", 
                                                                               SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                                                                               SessionSteps.runOperationAction("TERMINATE_SUB_OP", "INIT"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_1_OP", "INIT").ifStartRole("H1"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT").ifStartRole("H2"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_3_OP", "INIT").ifStartRole("H3")
                                                                          ) );
        return terminateOP;
    }
    
    /**
     * The variant used when starting from H3 skips H1-H2 and the direction changes, terminating
     * only H1-H3 and H2-H3 before the same return-to-start step.
     */
    public Operation fullTerminateH3Operation(String opName) throws CopyRulesFormationException {
        Operation terminateOP = new Operation(opName);
        terminateOP.addStateTransition("success", "Defined");
        terminateOP.addStep(SessionSteps.singleCmdStep("INIT", "terminate", "H1-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate", "H2-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site", 
                                                                               SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                                                                               SessionSteps.runOperationAction("TERMINATE_SUB_OP", "INIT"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_1_OP", "INIT").ifStartRole("H1"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT").ifStartRole("H2"),
                                                                               SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_3_OP", "INIT").ifStartRole("H3")
                                                                          ) );
        return terminateOP;
    }
}
