package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SessionStartRoleChangeAction;
import com.ibm.csm.common.policy.lib.SessionSteps;

/**
 * Copy rules for the three-site H1/H2/H3 session: maps each operation name to the Operation that
 * carries it out.
 */
public class MT_MM_GM_XIVRules extends CopyRules
{
	@Override
	protected void buildOperations()
	{
		try {
			// Arguments: the leg being started and its direction, the other two legs with their
			// directions, the role label afterwards, then the target state. The moved-back steps
			// label 2 on a leg as forward and 3 on H1-H2 as backwards. Operations run from H2
			// therefore pass 3 for H1-H2, because H2 is the second site in that name.
			operations.put("START_H1H2_OPH1", createStartOneLegOperation("START_H1H2_OPH1", "H1-H2", 2, "H1-H3", 2, "H2-H3", 2, "H1*H1-H2_ONLY", "Preparing"));
			operations.put("START_H1H3_OPH1", createStartOneLegOperation("START_H1H3_OPH1", "H1-H3", 2, "H1-H2", 2, "H2-H3", 2, "H1*H1-H3_ONLY", "Preparing"));
			operations.put("START_H2H1_OPH2", createStartOneLegOperation("START_H2H1_OPH2", "H1-H2", 3, "H2-H3", 2, "H1-H3", 2, "H2*H1-H2_ONLY", "Preparing"));
			operations.put("START_H2H3_OPH2", createStartOneLegOperation("START_H2H3_OPH2", "H2-H3", 2, "H1-H2", 3, "H1-H3", 2, "H2*H2-H3_ONLY", "Preparing"));

			//Active-Active start-both-legs
			operations.put("START_H1H2_BOTH_ACTIVE_OPH1", createStartOneLegOperation("START_H1H2_BOTH_ACTIVE_OPH1", "H1-H2", 2, "H1-H3", 2, "H2-H3", 2, "H1", "Preparing"));
			operations.put("START_H2H1_BOTH_ACTIVE_OPH2", createStartOneLegOperation("START_H2H1_BOTH_ACTIVE_OPH2", "H1-H2", 3, "H2-H3", 2, "H1-H3", 2, "H2", "Preparing"));
			operations.put("START_H1H3_BOTH_ACTIVE_OPH1", createStartOneLegOperation("START_H1H3_BOTH_ACTIVE_OPH1", "H1-H3", 2, "H1-H2", 2, "H2-H3", 2, "H1", "Preparing"));
			operations.put("START_H2H3_BOTH_ACTIVE_OPH2", createStartOneLegOperation("START_H2H3_BOTH_ACTIVE_OPH2", "H2-H3", 2, "H1-H2", 3, "H1-H3", 2, "H2", "Preparing"));

			// Both-leg starts follow the argument order of the one-leg starts. START_OPH2 mirrors
			// the H2 one-leg starts: H1-H2 at 3, H2-H3 at 2, H1-H3 at 2.
			operations.put("START_OPH1", createStartBothLegsOperation("START_OPH1", "H1-H2", 2, "H1-H3", 2, "H2-H3", 2, "H1", "Preparing"));
			operations.put("START_OPH2", createStartBothLegsOperation("START_OPH2", "H1-H2", 3, "H2-H3", 2, "H1-H3", 2, "H2", "Preparing"));

			//MT3 Start
			operations.put("START_H3H1_OPH3", createStartSite3Operation("START_H3H1_OPH3", "H1-H3", 3, "H1-H2", "H2-H3", "H3*H1-H3_ONLY", "Preparing"));
			operations.put("START_H3H2_OPH3", createStartSite3Operation("START_H3H2_OPH3", "H2-H3", 3, "H1-H2", "H1-H3", "H3*H2-H3_ONLY", "Preparing"));

			//MT3 ReStart
			operations.put("RESTART_H3H1_OPH3", createReStartSite3Operation("RESTART_H3H1_OPH3", "H1-H3", 3, "H1-H2", "H2-H3", "H3*H1-H3_ONLY", "Preparing"));
			operations.put("RESTART_H3H2_OPH3", createReStartSite3Operation("RESTART_H3H2_OPH3", "H2-H3", 3, "H1-H2", "H1-H3", "H3*H2-H3_ONLY", "Preparing"));

			//suspend one leg operations
			operations.put("SUSPEND_H1H2_ONLY_OPH1", createSuspendOneLegOperations("SUSPEND_H1H2_ONLY_OPH1", "H1-H2", "H1-H3", "H2-H3", "H1*H1-H2_ONLY", "Suspended"));
			operations.put("SUSPEND_H2H1_ONLY_OPH2", createSuspendOneLegOperations("SUSPEND_H2H1_ONLY_OPH2", "H1-H2", "H2-H3", "H1-H3", "H2*H1-H2_ONLY", "Suspended"));
			operations.put("SUSPEND_H1H3_ONLY_OPH1", createSuspendOneLegOperations("SUSPEND_H1H3_ONLY_OPH1", "H1-H3", "H1-H2", "H2-H3", "H1*H1-H3_ONLY", "Suspended"));
			operations.put("SUSPEND_H2H3_ONLY_OPH2", createSuspendOneLegOperations("SUSPEND_H2H3_ONLY_OPH2", "H2-H3", "H1-H2", "H1-H3", "H2*H2-H3_ONLY", "Suspended"));

			// Active-Active suspend-both-legs
			operations.put("SUSPEND_OPH1", createSuspendBothLegsOperations("SUSPEND_OPH1", "H1-H2", "H1-H3", "H2-H3", "H1", "Suspended"));

			operations.put("SUSPEND_OPH2", createSuspendBothLegsOperations("SUSPEND_OPH2", "H1-H2", "H2-H3", "H1-H3", "H2", "Suspended"));

			// Active-Active from-both-legs-is-primary-box
			operations.put("SUSPENDH1H2_OPH1", createSuspendOneLegOperations("SUSPENDH1H2_OPH1", "H1-H2", "H1-H3", "H2-H3", "H1", "Suspended (Partial)"));
			operations.put("SUSPENDH1H3_OPH1", createSuspendOneLegOperations("SUSPENDH1H3_OPH1", "H1-H3", "H1-H2", "H2-H3", "H1", "Suspended (Partial)"));
			operations.put("SUSPENDH2H1_OPH2", createSuspendOneLegOperations("SUSPENDH2H1_OPH2", "H1-H2", "H2-H3", "H1-H3", "H2", "Suspended (Partial)"));
			operations.put("SUSPENDH2H3_OPH2", createSuspendOneLegOperations("SUSPENDH2H3_OPH2", "H2-H3", "H1-H2", "H1-H3", "H2", "Suspended (Partial)"));

			//suspend one leg operations
			operations.put("SUSPEND_H3H1_ONLY_OPH3", createSuspendOneLegOperations("SUSPEND_H3H1_ONLY_OPH3", "H1-H3", "H2-H3", "H1-H2", "H3*H1-H3_ONLY", "Suspended"));
			operations.put("SUSPEND_H3H2_ONLY_OPH3", createSuspendOneLegOperations("SUSPEND_H3H2_ONLY_OPH3", "H2-H3", "H1-H3", "H1-H2", "H3*H2-H3_ONLY", "Suspended"));

			//recover one leg operations
			operations.put("RECOVER_H1_H1H2_ONLY", createRecoverOneLegOperations("RECOVER_H1_H1H2_ONLY", "H1-H2", 2, "H2-H3", "H1-H3", "H1", "Target Available"));
			operations.put("RECOVER_H2_H1H2_ONLY", createRecoverOneLegOperations("RECOVER_H2_H1H2_ONLY", "H1-H2", 3, "H1-H3", "H2-H3", "H2", "Target Available"));
			operations.put("RECOVER_H3_H1H3_ONLY", createRecoverOneLegOperations("RECOVER_H3_H1H3_ONLY", "H1-H3", 3, "H1-H2", "H2-H3", "H3", "Target Available"));
			operations.put("RECOVER_H3_H2H3_ONLY", createRecoverOneLegOperations("RECOVER_H3_H2H3_ONLY", "H2-H3", 3, "H1-H2", "H1-H3", "H3", "Target Available"));
			
			//recover in both-active-state operations
			operations.put("RECOVER_H1_OPH2", createRecoverBothLegsActiveOperations("RECOVER_H1_OPH2", "H1-H2", 2, "H2-H3", 3, "H1-H3", "H1", "Target Available"));
			operations.put("RECOVER_H2_OPH1", createRecoverBothLegsActiveOperations("RECOVER_H2_OPH1", "H1-H2", 3, "H1-H3", 3, "H2-H3", "H2", "Target Available"));
			operations.put("RECOVER_H3_OPH1", createRecoverBothLegsActiveOperations("RECOVER_H3_OPH1", "H1-H3", 3, "H1-H2", 3, "H2-H3", "H3", "Target Available"));
			operations.put("RECOVER_H3_OPH2", createRecoverBothLegsActiveOperations("RECOVER_H3_OPH2", "H2-H3", 3, "H1-H2", 2, "H1-H3", "H3", "Target Available"));
			
			//recover from site 3 back to site 1 or site 2 in both-active-state
			operations.put("RECOVER_H1_OPH3", createRecoverBothLegsActiveOperations("RECOVER_H1_OPH3", "H1-H3", 2, "H1-H2", 2, "H2-H3", "H1", "Target Available"));
			operations.put("RECOVER_H2_OPH3", createRecoverBothLegsActiveOperations("RECOVER_H2_OPH3", "H2-H3", 2, "H1-H2", 2, "H1-H3", "H2", "Target Available"));

			//failover operations
			operations.put("FAILOVER_H3_OPH1", createFailoverOperations("FAILOVER_H3_OPH1", "H1-H3", 3, "H1-H2", "H2-H3"));
			operations.put("FAILOVER_H3_OPH2", createFailoverOperations("FAILOVER_H3_OPH2", "H2-H3", 3, "H1-H2", "H1-H3"));
			operations.put("FAILOVER_H1_OPH2", createFailoverOperations("FAILOVER_H1_OPH2", "H1-H2", 2, "H2-H3", "H1-H3"));
			operations.put("FAILOVER_H2_OPH1", createFailoverOperations("FAILOVER_H2_OPH1", "H1-H2", 3, "H1-H3", "H2-H3"));

			// Resets to the initial layout: production role H1 and all three legs at direction 2.
			// The state becomes Defined once the operation completes.
			Operation move_to_defined_op = new Operation("MOVE_BACK_TO_DEFINED_OP");
			move_to_defined_op.addStateTransition("complete", "Defined");
			move_to_defined_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
			move_to_defined_op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", "H1-H2", 2));
			move_to_defined_op.addStep(SessionSteps.changeSeqDirStep("change H1->H3 dir forward", "H1-H3", 2));
			move_to_defined_op.addStep(SessionSteps.changeSeqDirStep("change H2->H3 dir forward", "H2-H3", 2));
			operations.put("MOVE_BACK_TO_DEFINED_OP", move_to_defined_op);

			// Only H1-H2 is reset here; the H3 legs are left as they are.
			Operation move_to_suspend_H1op = new Operation("MOVE_BACK_TO_SUS_H1_OP");
			move_to_suspend_H1op.addStateTransition("complete", "Suspended");
			move_to_suspend_H1op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
			move_to_suspend_H1op.addStep(SessionSteps.changeSeqDirStep("change H1->H2 dir forward", "H1-H2", 2));
			operations.put("MOVE_BACK_TO_SUS_H1_OP", move_to_suspend_H1op);
			
			Operation move_to_suspend_H2op = new Operation("MOVE_BACK_TO_SUS_H2_OP");
			move_to_suspend_H2op.addStateTransition("complete", "Suspended");
			move_to_suspend_H2op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
			// The mirror of the H1 case: the role moves to H2, and H1-H2 is set to 3, which this
			// step labels backwards.
			move_to_suspend_H2op.addStep(SessionSteps.changeSeqDirStep("change H2<-H1 dir backwards", "H1-H2", 3));
			operations.put("MOVE_BACK_TO_SUS_H2_OP", move_to_suspend_H2op);

			// The confirm operations change only the start role. They set no state transition and
			// no directions.
			Operation confirm_prod_at_1op = new Operation("CONFIRM_PRODUCTION_AT_SITE_1_OP");
			confirm_prod_at_1op.addStep(SessionSteps.changeStartRoleStep("INIT", "H1"));
			operations.put("CONFIRM_PRODUCTION_AT_SITE_1_OP", confirm_prod_at_1op);

			Operation confirm_prod_at_2op = new Operation("CONFIRM_PRODUCTION_AT_SITE_2_OP");
			confirm_prod_at_2op.addStep(SessionSteps.changeStartRoleStep("INIT", "H2"));
			operations.put("CONFIRM_PRODUCTION_AT_SITE_2_OP", confirm_prod_at_2op);

			Operation confirm_prod_at_3op = new Operation("CONFIRM_PRODUCTION_AT_SITE_3_OP");
			confirm_prod_at_3op.addStep(SessionSteps.changeStartRoleStep("INIT", "H3"));
			operations.put("CONFIRM_PRODUCTION_AT_SITE_3_OP", confirm_prod_at_3op);

			
			Operation reenable_orig_dir_op = new Operation("REENABLE_ORIGINAL_DIRECTION_OP");
			// Restores whichever start role was last recorded instead of a fixed site.
			reenable_orig_dir_op.addStep(SessionSteps.changeStartRoleStep("INIT", SessionStartRoleChangeAction.LAST_KNOWN_START_ROLE));
			operations.put("REENABLE_ORIGINAL_DIRECTION_OP", reenable_orig_dir_op);

			Operation enable_from_site1_op = new Operation("ENABLE_START_FROM_SITE_1_OP");
			enable_from_site1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));
			enable_from_site1_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H1", "H1"));
			enable_from_site1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", "H1-H2",2));
			enable_from_site1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Forwards", "H1-H3",2));
			enable_from_site1_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Forwards", "H2-H3",2));
			operations.put("ENABLE_START_FROM_SITE_1_OP", enable_from_site1_op);

			Operation enable_from_site2_op = new Operation("ENABLE_START_FROM_SITE_2_OP");
			enable_from_site2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
			enable_from_site2_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H2", "H2"));
			// The step label says Forwards, but the value is 3, matching the other H2-start
			// operations on H1-H2.
			enable_from_site2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", "H1-H2",3));
			enable_from_site2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Forwards", "H1-H3",2));
			enable_from_site2_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Forwards", "H2-H3",2));
			operations.put("ENABLE_START_FROM_SITE_2_OP", enable_from_site2_op);

			Operation enable_from_site3_op = new Operation("ENABLE_START_FROM_SITE_3_OP");
			enable_from_site3_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H3"));
			enable_from_site3_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H3", "H3"));
			enable_from_site3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Forwards", "H1-H2",2));
			// Site 3 start: only H1-H3 takes 3, because H3 is second in that leg.
			enable_from_site3_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H3 Sequence Direction Forwards", "H1-H3",3));
			enable_from_site3_op.addStep(SessionSteps.changeSeqDirStep("Change H2-H3 Sequence Direction Forwards", "H2-H3",2));
			operations.put("ENABLE_START_FROM_SITE_3_OP", enable_from_site3_op);

			// HyperSwap operations for active-active, swapping on the H1-H2 leg
			createAndPutHyperSwapOperation("HYPERSWAP_H1H2_OP", "H1-H2", true, "H1-H3", 3, "H2", "H2-H3");
			createAndPutHyperSwapOperation("HYPERSWAP_H2H1_OP", "H1-H2", false, "H2-H3", 3, "H1", "H1-H3");

			createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H1H2_OP", "H1-H2", true, "H1-H3", 3, "H2", "H2-H3");
			createAndPutHyperSwapEventOperation("HYPERSWAP_EVENT_H2H1_OP", "H1-H2", false, "H2-H3", 3, "H1", "H1-H3");

			// HyperSwap operations for active-active - including only MM leg
			createAndPutHyperSwapOneLegOperation("HYPERSWAP_H1H2_H1H2_ONLY_OP", "H1-H2", true, "H2*H1-H2_ONLY" );
			createAndPutHyperSwapOneLegOperation("HYPERSWAP_H2H1_H1H2_ONLY_OP", "H1-H2", false, "H1*H1-H2_ONLY");

			// Event-driven swaps use role labels marked "[postHS]", which keeps them apart from
			// the command-driven labels above.
			createAndPutHyperSwapEventOneLegOperation("HYPERSWAP_EVENT_H1H2_H1H2_ONLY_OP", "H1-H2", true, "H2*[postHS]*H1-H2_ONLY" );
			createAndPutHyperSwapEventOneLegOperation("HYPERSWAP_EVENT_H2H1_H1H2_ONLY_OP", "H1-H2", false, "H1*[postHS]*H1-H2_ONLY");

			operations.put("TERMINATE_OP", fullTerminateOperation("TERMINATE_OP"));
			operations.put("TERMINATE_H3_OP", fullTerminateH3Operation("TERMINATE_H3_OP"));
			
			// The role label names the leg that survives. Terminating H1-H2 from H1 leaves
			// "H1*H1-H3_ONLY".
			operations.put("TERMINATE_H1H2_H1OP", terminateOneLegOperation("TERMINATE_H1H2_H1OP", "H1-H2", "H1-H3", "H2-H3", "H1*H1-H3_ONLY"));
			operations.put("TERMINATE_H1H3_H1OP", terminateOneLegOperation("TERMINATE_H1H3_H1OP", "H1-H3", "H1-H2", "H2-H3", "H1*H1-H2_ONLY"));
			operations.put("TERMINATE_H2H1_H2OP", terminateOneLegOperation("TERMINATE_H2H1_H2OP", "H1-H2", "H2-H3", "H1-H3", "H2*H2-H3_ONLY"));
			operations.put("TERMINATE_H2H3_H2OP", terminateOneLegOperation("TERMINATE_H2H3_H2OP", "H2-H3", "H1-H2", "H1-H3", "H2*H1-H2_ONLY"));
			
			// single leg terminate with a user command state transition
			operations.put("TERMINATE_H1_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H2_SET_STATE_OP", "H1-H2", "H1-H3", "H2-H3", "H1*H1-H3_ONLY"));
			operations.put("TERMINATE_H1_H1H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H1_H1H3_SET_STATE_OP", "H1-H3", "H1-H2", "H2-H3", "H1*H1-H2_ONLY"));
			operations.put("TERMINATE_H2_H1H2_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H1H2_SET_STATE_OP", "H1-H2", "H2-H3", "H1-H3", "H2*H2-H3_ONLY"));
			operations.put("TERMINATE_H2_H2H3_SET_STATE_OP", singleLegTerminateOPwithUserCommandStateTransition("TERMINATE_H2_H2H3_SET_STATE_OP", "H2-H3", "H1-H2", "H1-H3", "H2*H1-H2_ONLY"));
			
			Operation terminateSubOp = new Operation("TERMINATE_SUB_OP");
			terminateSubOp.addStateTransition("success", "Defined");
			// Puts the production role into REMOVE_MODE in a single step. Only the "success"
			// outcome moves the session to Defined.
			terminateSubOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.changeProdRole("REMOVE_MODE")));
			operations.put("TERMINATE_SUB_OP", terminateSubOp);
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
}
