package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.HyperswapAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SequenceAction;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.InitiateBGCopyOperation;

/**
 * Copy rules whose extra operations are built in configMoreOperations. Each operation is stored
 * under the same string it was constructed with, so a rename must change both strings together.
 */
public final class MGMPracticeOneSiteRules extends CopyRules {


	/**
	 * Transient, so Java serialization skips it and a deserialized instance holds null here until
	 * it is assigned again.
	 */
	private transient InitiateBGCopyOperation initiateBGCopyOperation;

	/**
	 * Builds every extra operation and adds it to the inherited operations map or through
	 * registerOperation. initiateBGCopyOperation must be non-null before this runs, or the put
	 * near the end throws NullPointerException. Calling it again rebuilds all operations and
	 * stores them under the same keys.
	 */
	private void configMoreOperations() throws CopyRulesFormationException {

		// Steps run in list order. Each SequenceAction sets H1-H2 or H2-I3 just before the
		// commands that depend on it, so moving a step also moves the sequence state those
		// commands see.
		Operation hyperswap_event_preparing_h2h1_op = new Operation("HYPERSWAP_EVENT_PREPARING_H2H1_OP");
		hyperswap_event_preparing_h2h1_op.addStateTransition("complete", "Preparing");

		Step hyperswap_event_preparing_h2h1_dirChangeForwardStep = new Step("INIT");
		hyperswap_event_preparing_h2h1_dirChangeForwardStep.actions.add(new SequenceAction("H1-H2", 3));
		hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_dirChangeForwardStep);

		Step hyperswap_event_preparing_h2h1_stoph1h2_Step = new Step("Stop H2H1");
		hyperswap_event_preparing_h2h1_stoph1h2_Step.actions.add(new CommandAction("stop", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
		hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_stoph1h2_Step);
		
		// Terminate h2h1 at h1
		Step hyperswap_event_preparing_h2h1_dirChangeh2h1Step = new Step("change dir h1h2 backwards");
        hyperswap_event_preparing_h2h1_dirChangeh2h1Step.actions.add(new SequenceAction("H1-H2", 3));
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_dirChangeh2h1Step);
        Step hyperswap_event_preparing_h2h1_termh2h1Step = new Step("Terminate h2h1 at h1");
        // This first terminate uses ISSUE_TO_SEC and TERM_FAILED_OVER_SECONDARY_ONLY, after the
        // sequence change above. The second terminate below runs only after H1-H2 is set again,
        // and it uses PRIMARY_ONLY without ISSUE_TO_SEC.
        CommandAction hyperswap_event_preparing_h2h1_termh2h1Action = new CommandAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.ISSUE_TO_SEC, ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_SECONDARY_ONLY));
        hyperswap_event_preparing_h2h1_termh2h1Step.actions.add(hyperswap_event_preparing_h2h1_termh2h1Action);
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_termh2h1Step);

        // Terminate h1h2 at h1
        Step hyperswap_event_preparing_h2h1_dirChangeh1h2Step = new Step("change dir h1h2 forwards");
        // H1-H2 is set here with value 2, while the step before used 3. The terminate that follows
        // depends on this ordering.
        hyperswap_event_preparing_h2h1_dirChangeh1h2Step.actions.add(new SequenceAction("H1-H2", 2));
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_dirChangeh1h2Step);
        Step hyperswap_event_preparing_h2h1_termh1h2Step = new Step("Terminate h1h2 at h1");
        CommandAction hyperswap_event_preparing_h2h1_termh1h2Action = new CommandAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_PRIMARY_ONLY));
        hyperswap_event_preparing_h2h1_termh1h2Step.actions.add(hyperswap_event_preparing_h2h1_termh1h2Action);
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_termh1h2Step);
        
        // establish i3 to h2
        Step hyperswap_event_preparing_h2h1_dirChangeh2h3Step = new Step("change dir h2i3 forwards");
        hyperswap_event_preparing_h2h1_dirChangeh2h3Step.actions.add(new SequenceAction("H2-I3", 2));
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_dirChangeh2h3Step);
        Step hyperswap_event_preparing_h2h1_establishPathh3h2Step = new Step("establish i3 to h2 paths");
        // The H2-I3 paths are established one step ahead of the failover that uses them. Merging
        // the two steps or swapping them would run the failover before this path command.
        CommandAction hyperswap_event_preparing_h2h1_establishPathh3h2Action = new CommandAction("administerPath", "H2-I3", new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.REESTABLISH_ALL_PATHS));
        hyperswap_event_preparing_h2h1_establishPathh3h2Step.actions.add(hyperswap_event_preparing_h2h1_establishPathh3h2Action);
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_establishPathh3h2Step);

        // failover i3 to h2
        Step hyperswap_event_preparing_h2h1_failoveri3h2Step = new Step("failover i3 to h2");
        CmdFlags hyperswap_event_preparing_h2h1_failoveri3h2StepParms = new CmdFlags(ContinuousCmdOption.CASCADING, ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE);
        // The failover is given H1-I3 as its IF_SEQ_X_FROZEN parameter, so its behaviour depends
        // on the state of a different sequence from the one it runs on.
        hyperswap_event_preparing_h2h1_failoveri3h2StepParms.setOptionParameter(ContinuousCmdOption.IF_SEQ_X_FROZEN, "H1-I3");
        CommandAction hyperswap_event_preparing_h2h1_failoveri3h2Action = new CommandAction("failover", "H2-I3", hyperswap_event_preparing_h2h1_failoveri3h2StepParms);
        hyperswap_event_preparing_h2h1_failoveri3h2Step.actions.add(hyperswap_event_preparing_h2h1_failoveri3h2Action);
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_failoveri3h2Step);

        // change direction of h2i3 backwards
        Step hyperswap_event_preparing_h2h1_dirChangeh2h3BackwardsStep = new Step("change dir h2i3 backwards");
        // H2-I3 is changed only after the failover, and before H1-I3 is restarted below.
        hyperswap_event_preparing_h2h1_dirChangeh2h3BackwardsStep.actions.add(new SequenceAction("H2-I3", 3));
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_dirChangeh2h3BackwardsStep);

        // Restart h1 to i3
        Step hyperswap_event_preparing_h2h1_restarth1i3 = new Step("Restart h1 to i3");
        // H1-I3 is restarted with FULL_COPY, not as an incremental start.
        CommandAction hyperswap_event_preparing_h1h2_restarth1i3Action = new CommandAction("start", "H1-I3", new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.EXTENDED_DISTANCE));
        hyperswap_event_preparing_h2h1_restarth1i3.actions.add(hyperswap_event_preparing_h1h2_restarth1i3Action);
        hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_restarth1i3);

        // change H1H role mode
		Step hyperswap_event_preparing_h2h1_prodRoleChangeStep = new Step("Change prod role H1 MODE H");
		hyperswap_event_preparing_h2h1_prodRoleChangeStep.actions.add(new SessionProdRoleChangeAction("H1*H"));		
		hyperswap_event_preparing_h2h1_op.steps.add(hyperswap_event_preparing_h2h1_prodRoleChangeStep);

		// The start role is set to H1 right after the production role becomes H1*H, and both steps
		// come last.
		hyperswap_event_preparing_h2h1_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", "H1"));

        operations.put("HYPERSWAP_EVENT_PREPARING_H2H1_OP", hyperswap_event_preparing_h2h1_op);

        // Each IOS reconnect operation below is a single INIT step. The production role string it
        // sets is the only thing that tells them apart.
        Operation ios_reconnected_h2_q_Op = new Operation("IOS_RECONNECT_H2_Q_OP");
        Step ios_reconnected_h2_q_modechange_Step = new Step("INIT");
		ios_reconnected_h2_q_modechange_Step.actions.add(new SessionProdRoleChangeAction("H2*Q"));
        ios_reconnected_h2_q_Op.steps.add(ios_reconnected_h2_q_modechange_Step);
        operations.put("IOS_RECONNECT_H2_Q_OP", ios_reconnected_h2_q_Op);

        Operation ios_reconnected_h2_r_Op = new Operation("IOS_RECONNECT_H2_R_OP");
        Step ios_reconnected_h2_r_modechange_Step = new Step("INIT");
		ios_reconnected_h2_r_modechange_Step.actions.add(new SessionProdRoleChangeAction("H2*R"));
        ios_reconnected_h2_r_Op.steps.add(ios_reconnected_h2_r_modechange_Step);
        operations.put("IOS_RECONNECT_H2_R_OP", ios_reconnected_h2_r_Op);

		Operation ios_reconnected_h3_Op = new Operation("IOS_RECONNECT_H3_OP");
        Step ios_reconnected_h3_modechange_Step = new Step("INIT");
		ios_reconnected_h3_modechange_Step.actions.add(new SessionProdRoleChangeAction("H3"));
        ios_reconnected_h3_Op.steps.add(ios_reconnected_h3_modechange_Step);
		operations.put("IOS_RECONNECT_H3_OP", ios_reconnected_h3_Op);

		Operation ios_reconnected_h1_h_Op = new Operation("IOS_RECONNECT_H1_H_OP");
        Step ios_reconnected_h1_h_modechange_Step = new Step("INIT");
		ios_reconnected_h1_h_modechange_Step.actions.add(new SessionProdRoleChangeAction("H1*H"));
        ios_reconnected_h1_h_Op.steps.add(ios_reconnected_h1_h_modechange_Step);
		operations.put("IOS_RECONNECT_H1_H_OP", ios_reconnected_h1_h_Op);

		Operation ios_reconnected_h1_p_Op = new Operation("IOS_RECONNECT_H1_P_OP");
        Step ios_reconnected_h1_p_modechange_Step = new Step("INIT");
		ios_reconnected_h1_p_modechange_Step.actions.add(new SessionProdRoleChangeAction("H1*P"));
        ios_reconnected_h1_p_Op.steps.add(ios_reconnected_h1_p_modechange_Step);
        operations.put("IOS_RECONNECT_H1_P_OP", ios_reconnected_h1_p_Op);
        
        Operation ios_reconnected_h1_r_Op = new Operation("IOS_RECONNECT_H1_R_OP");
        Step ios_reconnected_h1_r_modechange_Step = new Step("INIT");
		ios_reconnected_h1_r_modechange_Step.actions.add(new SessionProdRoleChangeAction("H1*R"));
        ios_reconnected_h1_r_Op.steps.add(ios_reconnected_h1_r_modechange_Step);
        operations.put("IOS_RECONNECT_H1_R_OP", ios_reconnected_h1_r_Op);

        Operation ios_reconnected_h3_e_Op = new Operation("IOS_RECONNECT_H3_E_OP");
        Step ios_reconnected_h3_e_modechange_Step = new Step("INIT");
		ios_reconnected_h3_e_modechange_Step.actions.add(new SessionProdRoleChangeAction("H3*E"));
        ios_reconnected_h3_e_Op.steps.add(ios_reconnected_h3_e_modechange_Step);
        operations.put("IOS_RECONNECT_H3_E_OP", ios_reconnected_h3_e_Op);

        Operation ios_disconnected_h1_hscapableOp = new Operation("IOS_DISCONNECT_H1_HSCAPABLE_OP");
        Step ios_disconnected_h1_hscapable_modechange_Step = new Step("INIT");
		// The disconnect variant adds the [disconnected] tag to H1*[hscmdavail], and the reconnect
		// variant below sets the same role without it.
		ios_disconnected_h1_hscapable_modechange_Step.actions.add(new SessionProdRoleChangeAction("H1*[hscmdavail][disconnected]"));
        ios_disconnected_h1_hscapableOp.steps.add(ios_disconnected_h1_hscapable_modechange_Step);
		operations.put("IOS_DISCONNECT_H1_HSCAPABLE_OP", ios_disconnected_h1_hscapableOp);

        Operation ios_reconnected_h1_hscapableOp = new Operation("IOS_RECONNECT_H1_HSCAPABLE_OP");
        Step ios_reconnected_h1_hscapable_modechange_Step = new Step("INIT");
		ios_reconnected_h1_hscapable_modechange_Step.actions.add(new SessionProdRoleChangeAction("H1*[hscmdavail]"));
        ios_reconnected_h1_hscapableOp.steps.add(ios_reconnected_h1_hscapable_modechange_Step);
		operations.put("IOS_RECONNECT_H1_HSCAPABLE_OP", ios_reconnected_h1_hscapableOp);

        Operation hyperswap_mode_activatedOp = new Operation("HYPERSWAP_MODE_ACTIVATED_OP");
		Step hyperswap_mode_activatedOp_Step = new Step("INIT");
		hyperswap_mode_activatedOp_Step.actions.add(new HyperswapAction("LOAD_ASYNC", "H1-H2"));
		hyperswap_mode_activatedOp.steps.add(hyperswap_mode_activatedOp_Step);
		operations.put("HYPERSWAP_MODE_ACTIVATED_OP", hyperswap_mode_activatedOp);

    	// WHILE_SUSH2H3 sets role H1, and WHILE_SUSH1H3 below sets H2*D. The same pairing of roles
    	// appears in the two drain operations further down.
    	Operation hyperswap_mode_activated_whilesush2h3_Op = new Operation("HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH2H3_OP");
        Step hyperswap_mode_activated_whilesush2h3_prodchangeStep = new Step("INIT");
        hyperswap_mode_activated_whilesush2h3_prodchangeStep.actions.add(new SessionProdRoleChangeAction("H1"));
        hyperswap_mode_activated_whilesush2h3_Op.steps.add(hyperswap_mode_activated_whilesush2h3_prodchangeStep);
        operations.put("HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH2H3_OP", hyperswap_mode_activated_whilesush2h3_Op);

    	Operation hyperswap_mode_activated_whilesush1h3_Op = new Operation("HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH1H3_OP");
        Step hyperswap_mode_activated_whilesush1h3_prodchangeStep = new Step("INIT");
        hyperswap_mode_activated_whilesush1h3_prodchangeStep.actions.add(new SessionProdRoleChangeAction("H2*D"));
        hyperswap_mode_activated_whilesush1h3_Op.steps.add(hyperswap_mode_activated_whilesush1h3_prodchangeStep);
        operations.put("HYPERSWAP_MODE_ACTIVATED_WHILE_SUSH1H3_OP", hyperswap_mode_activated_whilesush1h3_Op);

        // Phase 1 of three. The sequence directions are set in INIT, before any command runs, so
        // every later step in this operation sees them.
        Operation newstart_h2h1h3phase1Op = new Operation("NEWSTART_H2H1H3PHASE1");
        newstart_h2h1h3phase1Op.addStateTransition("complete", "Preparing");
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("INIT",
    		SessionSteps.setSeqDirForward("H1-J3"),
    		SessionSteps.setSeqDirBackward("H1-H2"),
    		SessionSteps.setSeqDirForward("H1-I3")));
        // If the load test fails, the running operation stops here, so the paths, assimilate and
        // start steps below do not run.
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("Load test H2->H1",
    		SessionSteps.runHyperswapAction("LOAD_TEST").on("H1-H2"),
    		SessionSteps.stopRunningOpIfAnErrorHasOccurred()));
    	newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("establish i3 -> h2 and i3 -> h1 paths",
    		SessionSteps.runCmdAction("administerPath", "H2-I3", new CmdFlags(
	            ContinuousCmdOption.PATHS_NO_CG,
	            ContinuousCmdOption.ESTABLISH_REVERSE_PATHS)),
    		SessionSteps.runCmdAction("administerPath", "H1-I3", new CmdFlags(
	            ContinuousCmdOption.PATHS_NO_CG,
	            ContinuousCmdOption.ESTABLISH_REVERSE_PATHS))));
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("Assimilate H2H1",
    		SessionSteps.runCmdAction("assimilatePairs", "H1-H2", new CmdFlags(
	            ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
	            ContinuousCmdOption.NOT_SUSPENDED_PAIRS,
	            ContinuousCmdOption.PATHS_WITH_CG))));
        // Starts the ESE-target H1-H2 pairs before H1-I3 is started. H1-H2 is started again with
        // FULL_COPY two steps later.
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("Start H1H2 ESE pairs first",
    		SessionSteps.runCmdAction("start", "H1-H2", new CmdFlags(
        		ContinuousCmdOption.FULL_COPY,
			    ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
			    ContinuousCmdOption.IF_TGT_ESE))));
        // NO_COPY is not fixed for this command. The checks attached here look at the H1-H2 and
        // I3-J3 sequences before the start is issued.
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("Issue startH1I3",
    		SessionSteps.runCmdAction("start", "H1-I3", new CmdFlags(
        		ContinuousCmdOption.NO_COPY,
        		ContinuousCmdOption.PATHS_NO_CG,
        		ContinuousCmdOption.EXTENDED_DISTANCE,
        		ContinuousCmdOption.CASCADING)).withChecks(
            	CommandAction.ifSequenceIsActiveUseFullCopy("H1-H2"),
            	CommandAction.onlyAddToCGIfSequenceIsTgtAvailable("I3-J3"))));
        // The wait sits in the last step, so phase 1 finishes only after H1-H2 reports prepared.
        newstart_h2h1h3phase1Op.addStep(SessionSteps.multiActionStep("Issue startH1H2",
			SessionSteps.runCmdAction("start", "H1-H2", new CmdFlags(
        		ContinuousCmdOption.FULL_COPY,
        		ContinuousCmdOption.INCREMENTAL_RESYNC_INIT)),
			SessionSteps.waitForPreparedOn("H1-H2")));
		operations.put("NEWSTART_H2H1H3PHASE1", newstart_h2h1h3phase1Op);

	    Operation newstart_h2h1h3phase2Op = new Operation("NEWSTART_H1H2H3PHASE2");
    	// Phase 2 only starts the first-pass polling thread on H1-I3. Phase 3 starts H1-J3 and
    	// then sets role H2*D.
    	newstart_h2h1h3phase2Op.addStep(SessionSteps.singleThreadAction("INIT",
    		SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on("H1-I3")));
    	operations.put("NEWSTART_H1H2H3PHASE2", newstart_h2h1h3phase2Op);

	    Operation newstart_h2h1h3phase3Op = new Operation("NEWSTART_H1H2H3PHASE3");
    	newstart_h2h1h3phase3Op.addStep(SessionSteps.multiActionStep("INIT",
    		SessionSteps.runCmdAction("start", "H1-J3", ContinuousCmdOption.getCmdFlagsWithNoOptions())));
    	newstart_h2h1h3phase3Op.addStep(SessionSteps.changeProdRoleStep("Production Role Change h2 mode D", "H2*D"));
    	operations.put("NEWSTART_H1H2H3PHASE3", newstart_h2h1h3phase3Op);

		// Mirror of RECOVER_EXT_FAILOVER__TO_H1_OP, with the role and the direction order swapped.
		// The double underscore is part of the key. Changes to one of the two operations usually
		// need the same change in the other.
		Operation rec_ext_fo_to_h2_OP = new Operation("RECOVER_EXT_FAILOVER__TO_H2_OP");
		rec_ext_fo_to_h2_OP.addStateTransition("complete", "Target Available");
		rec_ext_fo_to_h2_OP.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));
		// H1-H2 is terminated twice, once in each direction, and its direction is flipped in
		// between. The direction set just before stop is the one H1-H2 is left in: forward here,
		// backward in the H1 variant.
		rec_ext_fo_to_h2_OP.addStep(SessionSteps.multiActionStep("Terminate h1h2 at h2 H1-H2",
			SessionSteps.runCmdAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.ISSUE_TO_SEC, ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_SECONDARY_ONLY)),
			SessionSteps.setSeqDirBackward("H1-H2"),
			SessionSteps.runCmdAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_SECONDARY_ONLY)),
			SessionSteps.setSeqDirForward("H1-H2"),
			SessionSteps.runCmdAction("stop", "H1-H2", new CmdFlags(ContinuousCmdOption.SET_TA_PAIRS_TO_SUSPENDED))
			));
		operations.put("RECOVER_EXT_FAILOVER__TO_H2_OP", rec_ext_fo_to_h2_OP);

		Operation rec_ext_fo_to_h1_OP = new Operation("RECOVER_EXT_FAILOVER__TO_H1_OP");
		rec_ext_fo_to_h1_OP.addStateTransition("complete", "Target Available");
		rec_ext_fo_to_h1_OP.addStep(SessionSteps.changeProdRoleStep("INIT", "H1*H"));
		rec_ext_fo_to_h1_OP.addStep(SessionSteps.multiActionStep("Terminate h2h1 at h1 H1-H2",
			SessionSteps.runCmdAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.ISSUE_TO_SEC, ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_SECONDARY_ONLY)),
			SessionSteps.setSeqDirForward("H1-H2"),
			SessionSteps.runCmdAction("terminate", "H1-H2", new CmdFlags(ContinuousCmdOption.DO_NOT_MAKE_DEFINED, ContinuousCmdOption.TERM_FAILED_OVER_SECONDARY_ONLY)),
			SessionSteps.setSeqDirBackward("H1-H2"),
			SessionSteps.runCmdAction("stop", "H1-H2", new CmdFlags(ContinuousCmdOption.SET_TA_PAIRS_TO_SUSPENDED))
			));
		operations.put("RECOVER_EXT_FAILOVER__TO_H1_OP", rec_ext_fo_to_h1_OP);
        
		// The four MOVE_BACK_TO_SUS operations differ only in production role and sequence prefix.
		// H1 and H2 go with H2-I3 and H2-J3, while H2*D and H1*H go with H1-I3 and H1-J3. All of
		// them end in Suspended.
		Operation move_back_to_sus_h1_op = new Operation("MOVE_BACK_TO_SUS_H1_OP");
		move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");

		Step move_back_to_sus_h1_prodh1_step = new Step("INIT");
		move_back_to_sus_h1_prodh1_step.actions.add(new SessionProdRoleChangeAction("H1"));
		move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_prodh1_step);

		Step move_back_to_sus_h1_seqdirh1h2_Step = new Step("Change Direction back to H2->I3");
		SequenceAction move_back_to_sus_h1_seqdirh1h2_Action = new SequenceAction("H2-I3", 2);
		move_back_to_sus_h1_seqdirh1h2_Step.actions.add(move_back_to_sus_h1_seqdirh1h2_Action);
		move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1h2_Step);

		Step move_back_to_sus_h1_seqdirh1j2_Step = new Step("Change Direction back to H2->J3");
		SequenceAction move_back_to_sus_h1_seqdirh1j2_Action = new SequenceAction("H2-J3", 2);
		move_back_to_sus_h1_seqdirh1j2_Step.actions.add(move_back_to_sus_h1_seqdirh1j2_Action);
		move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1j2_Step);

		operations.put("MOVE_BACK_TO_SUS_H1_OP", move_back_to_sus_h1_op);

		Operation move_back_to_sus_h2_D_op = new Operation("MOVE_BACK_TO_SUS_H2_D_OP");
		move_back_to_sus_h2_D_op.addStateTransition("complete", "Suspended");

		Step move_back_to_sus_h2_d_prodh1_step = new Step("INIT");
		move_back_to_sus_h2_d_prodh1_step.actions.add(new SessionProdRoleChangeAction("H2*D"));
		move_back_to_sus_h2_D_op.steps.add(move_back_to_sus_h2_d_prodh1_step);

		Step move_back_to_sus_h2_d_seqdirh1h2_Step = new Step("Change Direction back to H1->I3");
		SequenceAction move_back_to_sus_h2_d_seqdirh1h2_Action = new SequenceAction("H1-I3", 2);
		move_back_to_sus_h2_d_seqdirh1h2_Step.actions.add(move_back_to_sus_h2_d_seqdirh1h2_Action);
		move_back_to_sus_h2_D_op.steps.add(move_back_to_sus_h2_d_seqdirh1h2_Step);

		Step move_back_to_sus_h2_D_seqdirh1j2_Step = new Step("Change Direction back to H1->J3");
		SequenceAction move_back_to_sus_h2_D_seqdirh1j2_Action = new SequenceAction("H1-J3", 2);
		move_back_to_sus_h2_D_seqdirh1j2_Step.actions.add(move_back_to_sus_h2_D_seqdirh1j2_Action);
		move_back_to_sus_h2_D_op.steps.add(move_back_to_sus_h2_D_seqdirh1j2_Step);

		operations.put("MOVE_BACK_TO_SUS_H2_D_OP", move_back_to_sus_h2_D_op);

		Operation move_back_to_sus_h2_op = new Operation("MOVE_BACK_TO_SUS_H2_OP");
		move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");

		Step move_back_to_sus_h2_prodh1_step = new Step("INIT");
		move_back_to_sus_h2_prodh1_step.actions.add(new SessionProdRoleChangeAction("H2"));
		move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_prodh1_step);

		Step move_back_to_sus_h2_seqdirh1h2_Step = new Step("Change Direction back to H2->I3");
		SequenceAction move_back_to_sus_h2_seqdirh1h2_Action = new SequenceAction("H2-I3", 2);
		move_back_to_sus_h2_seqdirh1h2_Step.actions.add(move_back_to_sus_h2_seqdirh1h2_Action);
		move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_seqdirh1h2_Step);

		Step move_back_to_sus_h2_seqdirh1j2_Step = new Step("Change Direction back to H2->J3");
		SequenceAction move_back_to_sus_h2_seqdirh1j2_Action = new SequenceAction("H2-J3", 2);
		move_back_to_sus_h2_seqdirh1j2_Step.actions.add(move_back_to_sus_h2_seqdirh1j2_Action);
		move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_seqdirh1j2_Step);

		operations.put("MOVE_BACK_TO_SUS_H2_OP", move_back_to_sus_h2_op);

		Operation move_back_to_sus_h1_h_op = new Operation("MOVE_BACK_TO_SUS_H1_H_OP");
		move_back_to_sus_h1_h_op.addStateTransition("complete", "Suspended");

		Step move_back_to_sus_h1_h_prodh1_step = new Step("INIT");
		move_back_to_sus_h1_h_prodh1_step.actions.add(new SessionProdRoleChangeAction("H1*H"));
		move_back_to_sus_h1_h_op.steps.add(move_back_to_sus_h1_h_prodh1_step);

		Step move_back_to_sus_h1_h_seqdirh1h2_Step = new Step("Change Direction back to H1->I3");
		SequenceAction move_back_to_sus_h1_h_seqdirh1h2_Action = new SequenceAction("H1-I3", 2);
		move_back_to_sus_h1_h_seqdirh1h2_Step.actions.add(move_back_to_sus_h1_h_seqdirh1h2_Action);
		move_back_to_sus_h1_h_op.steps.add(move_back_to_sus_h1_h_seqdirh1h2_Step);

		Step move_back_to_sus_h1_h_seqdirh1j2_Step = new Step("Change Direction back to H1->J3");
		SequenceAction move_back_to_sus_h1_h_seqdirh1j2_Action = new SequenceAction("H1-J3", 2);
		move_back_to_sus_h1_h_seqdirh1j2_Step.actions.add(move_back_to_sus_h1_h_seqdirh1j2_Action);
		move_back_to_sus_h1_h_op.steps.add(move_back_to_sus_h1_h_seqdirh1j2_Step);

		operations.put("MOVE_BACK_TO_SUS_H1_H_OP", move_back_to_sus_h1_h_op);

		// Stops H1-H3 and H1-H2 in one step and declares no state transition. STOP_GC_H3_OP below
		// stops only H1-H3 and declares Suspended.
		Operation stop_h3h1_op = new Operation("STOP_H3H1_OP");

		stop_h3h1_op.addStep(SessionSteps.multiActionStep("INIT",
			SessionSteps.runCmdAction("stop", "H1-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.runCmdAction("stop", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions())));

		operations.put("STOP_H3H1_OP", stop_h3h1_op);

		Operation restartFirstPassCompleteH2I3Op = new Operation("RESTART_FIRST_PASS_COMPLETEH2I3_OP");
		Step restartFirstPassCompleteH2I3Step = new Step("INIT");
		restartFirstPassCompleteH2I3Step.actions.add(new ThreadAction("H2-I3", "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling"));
		restartFirstPassCompleteH2I3Op.addStep(restartFirstPassCompleteH2I3Step);
		operations.put("RESTART_FIRST_PASS_COMPLETEH2I3_OP", restartFirstPassCompleteH2I3Op);

		// The key comes from the operation's own getName, unlike the literal keys around it.
		operations.put(initiateBGCopyOperation.getName(), initiateBGCopyOperation);

        Operation stop_gc_h3_op = new Operation("STOP_GC_H3_OP");
        stop_gc_h3_op.addStateTransition("complete", "Suspended");

        stop_gc_h3_op.addStep(SessionSteps.multiActionStep("INIT",
        	SessionSteps.runCmdAction("stop", "H1-H3", ContinuousCmdOption.getCmdFlagsWithNoOptions())));

        operations.put("STOP_GC_H3_OP", stop_gc_h3_op);

        
        Operation stopH2J3Op = new Operation("STOP_H2J3_OP");
        Step stopH2J3OpStepInit = new Step("INIT");
        CmdFlags stopH2J3ActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopH2J3Action  = new CommandAction("stop", "H2-J3", stopH2J3ActionParms);
        stopH2J3OpStepInit.actions.add(stopH2J3Action);
        stopH2J3Op.steps.add(stopH2J3OpStepInit);
        operations.put("STOP_H2J3_OP", stopH2J3Op);

        Operation stopH1J3Op = new Operation("STOP_H1J3_OP");
        Step stopH1J3OpStepInit = new Step("INIT");
        CmdFlags stopH1J3ActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopH1J3Action  = new CommandAction("stop", "H1-J3", stopH1J3ActionParms);
        stopH1J3OpStepInit.actions.add(stopH1J3Action);
        stopH1J3Op.steps.add(stopH1J3OpStepInit);
        operations.put("STOP_H1J3_OP", stopH1J3Op);

        // The AfterIR operations issue the same stop as STOP_H1J3_OP and STOP_H2J3_OP. They exist
        // as separate keys so each one can be selected on its own.
        Operation stopH1J3AfterIROp = new Operation("STOP_H1J3AFTERIR_OP");
        Step stopH1J3AfterIROpStepInit = new Step("INIT");
        CmdFlags stopH1J3AfterIRActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopH1J3AfterIRAction  = new CommandAction("stop", "H1-J3", stopH1J3AfterIRActionParms);
        stopH1J3AfterIROpStepInit.actions.add(stopH1J3AfterIRAction);
        stopH1J3AfterIROp.steps.add(stopH1J3AfterIROpStepInit);
        operations.put("STOP_H1J3AFTERIR_OP", stopH1J3AfterIROp);

        Operation stopH2J3AfterIROp = new Operation("STOP_H2J3AFTERIR_OP");
        Step stopH2J3AfterIROpStepInit = new Step("INIT");
        CmdFlags stopH2J3AfterIRActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopH2J3AfterIRAction  = new CommandAction("stop", "H2-J3", stopH2J3AfterIRActionParms);
        stopH2J3AfterIROpStepInit.actions.add(stopH2J3AfterIRAction);
        stopH2J3AfterIROp.steps.add(stopH2J3AfterIROpStepInit);
        operations.put("STOP_H2J3AFTERIR_OP", stopH2J3AfterIROp);

        // The key reads H2H3, but the drain polling runs on H2-I3, and the production role is set
        // to H1 in the same step.
        Operation waitForDrainH2I3Op = new Operation("WAIT_FOR_DRAIN_H2H3_OP");
        waitForDrainH2I3Op.addStateTransition("complete", "Suspending");
        waitForDrainH2I3Op.addStep(SessionSteps.multiActionStep("INIT",
        	SessionSteps.changeProdRole("H1"),
        	SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H2-I3")));
        operations.put("WAIT_FOR_DRAIN_H2H3_OP", waitForDrainH2I3Op);

        // Counterpart of the H2-I3 drain above: it polls H1-I3 and sets role H2*D.
        Operation waitForDrainH1I3Op = new Operation("WAIT_FOR_DRAIN_H1H3_OP");
        waitForDrainH1I3Op.addStateTransition("complete", "Suspending");
        waitForDrainH1I3Op.addStep(SessionSteps.multiActionStep("INIT",
        	SessionSteps.changeProdRole("H2*D"),
        	SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-I3")));
        operations.put("WAIT_FOR_DRAIN_H1H3_OP", waitForDrainH1I3Op);

        // Freeze operations on H1-H2. Site 1 pauses H2-J3 and site 2 pauses H1-J3, both with an
        // empty flag array.
        FreezeOperation plannedSuspendSite1Op = new FreezeOperation("PLANNED_SUSPEND_SITE1_OP", "H1-H2");
        plannedSuspendSite1Op.addStateTransition("complete", "Suspended");
        plannedSuspendSite1Op.addStep(SessionSteps.multiActionStep("PAUSE GM",
    		SessionSteps.runCmdAction("pause", "H2-J3", new CmdFlags(new CmdFlagOption[0]))));
        registerOperation(plannedSuspendSite1Op);

        FreezeOperation plannedSuspendSite2Op = new FreezeOperation("PLANNED_SUSPEND_SITE2_OP", "H1-H2");
        plannedSuspendSite2Op.addStateTransition("complete", "Suspended");
        plannedSuspendSite2Op.addStep(SessionSteps.multiActionStep("PAUSE GM",
    		SessionSteps.runCmdAction("pause", "H1-J3", new CmdFlags(new CmdFlagOption[0]))));
        registerOperation(plannedSuspendSite2Op);

        // Terminates I3-J3 with no options.
        Operation freeJournalOp = new Operation("FREE_JOURNAL_OP");
        freeJournalOp.addStep(SessionSteps.singleCmdStep("INIT",
    		"terminate",
    		"I3-J3",
    		ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        registerOperation(freeJournalOp);

        // H3-I3 is terminated first, and the prevent-flash value is set in the next step.
        // ALLOW_FLASH_OP below sets the same value without the terminate, and the two values of 14
        // must stay equal.
        Operation freePracticeOp = new Operation("FREE_PRACTICE_OP");
        freePracticeOp.addStep(SessionSteps.singleCmdStep("INIT",
    		"terminate",
    		"H3-I3",
    		ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        // ForceStateMgrUpdateAction runs in the same step as the prevent-flash change, right after
        // it.
        freePracticeOp.addStep(SessionSteps.multiActionStep("allow practice flash",
    		SessionSteps.setSeqPreventflash("H3-I3", 14),
    		new ForceStateMgrUpdateAction()));
        registerOperation(freePracticeOp);

        Operation allowFlashOp = new Operation("ALLOW_FLASH_OP");
        allowFlashOp.addStep(SessionSteps.multiActionStep("INIT",
    		SessionSteps.setSeqPreventflash("H3-I3", 14),
    		new ForceStateMgrUpdateAction()));
        registerOperation(allowFlashOp);
    }
}
