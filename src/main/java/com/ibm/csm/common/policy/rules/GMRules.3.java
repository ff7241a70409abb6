package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.SequenceAction;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCFlashCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForConsistentMessage;

/**
 * Policy rules for this session type. buildOperations fills the operations map with named
 * Operation objects. Each is an ordered list of steps whose actions run commands, change sequence
 * settings, or change the production and start roles on sequences such as H1-H2, H1-J2 and H2-J1.
 */
public class GMRules extends CopyRules {

    // --------------------------------------------------------
    // Operation builders
    // --------------------------------------------------------

    @Override
    protected void buildOperations () throws CopyRulesFormationException {

        // Resume operations come from a shared helper, one built for H1-J2 and one for H2-J1.
        operations.put("RESUMEGM_H1_OP", createResumeGMOperation("RESUMEGM_H1_OP", "H1-J2"));
        operations.put("RESUMEGM_H2_OP", createResumeGMOperation("RESUMEGM_H2_OP", "H2-J1"));
        
        // --------------------------------------------------------
        Operation startOpH1 = new Operation("START_OPH1");
        // Transition key and state name are plain strings. Ops here use either "complete" or
        // "success" as the key, with a state such as "Preparing" or "Suspended", so copy the exact
        // spelling from an existing op.
        startOpH1.addStateTransition("complete", "Preparing");

        // Both sequence changes share the INIT step, so they are applied before the H1-H2 start
        // below. START_OPH1 passes 2 to both sequences and START_OPH2 passes 3. The MOVE_BACK and
        // ENABLE_START_FROM ops reuse the same per-site values.
        Step start_dirChangeStepH2 = new Step("INIT");
        SequenceAction start_seqH1J2ActionH2 = new SequenceAction("H1-J2",2);
        start_dirChangeStepH2.actions.add(start_seqH1J2ActionH2);

        SequenceAction start_seqH1H2ActionH2 = new SequenceAction("H1-H2",2);
        start_dirChangeStepH2.actions.add(start_seqH1H2ActionH2);
        startOpH1.steps.add(start_dirChangeStepH2);

        Step startOp_starth1h2Step = new Step("Start H1H2");
        // H1-H2 is started with EXTENDED_DISTANCE, PATHS_NO_CG and FULL_COPY. The Start H1H2 step
        // of STARTGC_OPH1 passes the same three options, so change both together.
        CmdFlags contFlag = new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.FULL_COPY);
        CommandAction startOp_starth1h2Action = new CommandAction("start", "H1-H2", contFlag);
        startOp_starth1h2Step.actions.add(startOp_starth1h2Action);
        startOpH1.steps.add(startOp_starth1h2Step);

        // Disable GC only mode on both sequences
        startOpH1.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode","H1-H2"));
        // GC-only mode is turned off on both sequences only after H1-H2 has been started.
        // STARTGC_OPH1 does the reverse and turns it on for both after its start.
        startOpH1.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode","H1-J2"));

        // The H1*B role is set after the start and mode changes above, and before the first-pass
        // polling thread is launched.
        Step rec_prodRoleChangeStepH1_B = new Step("Production Role Change");
        SessionProdRoleChangeAction rec_roleChangeActionH1_B = new SessionProdRoleChangeAction("H1*B");
        rec_prodRoleChangeStepH1_B.actions.add(rec_roleChangeActionH1_B);
        startOpH1.steps.add(rec_prodRoleChangeStepH1_B);

        // invoke a polling thread to wait for 1st pass complete
        Step startOp_passcompleteStep = new Step("first pass complete H1H2");
        // The polling action is named by a fully qualified class name in a string. Renaming or
        // moving that class is not caught at compile time. The same holds for CheckMMConsistency
        // and OOSDrainedPolling below.
        ThreadAction startOp_passcompleteAction = new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling");
        startOp_passcompleteStep.actions.add(startOp_passcompleteAction);
        startOpH1.steps.add(startOp_passcompleteStep);
        // The map key repeats the Operation name. Every op built inline and added with put keeps
        // the two equal. An op passed to registerOperation carries only its constructor name.
        operations.put ("START_OPH1", startOpH1);

        // --------------------------------------------------------
        Operation startGCOpH1 = new Operation ("STARTGC_OPH1");
        startGCOpH1.addStateTransition("complete", "Preparing");

        // The role and both sequence directions are set in one INIT step, before terminateMaster
        // and the H1-H2 start run.
        startGCOpH1.addStep(SessionSteps.multiActionStep("INIT", 
                                                       SessionSteps.changeProdRole("H1*GC"), 
                                                       SessionSteps.setSeqDirForward("H1-J2"), 
                                                       SessionSteps.setSeqDirForward("H1-H2")));
        // terminateMaster with REMOVE_LSS_SESSIONS runs on H1-J2 before H1-H2 is started.
        startGCOpH1.addStep(SessionSteps.multiActionStep("Cleanup Master",
                                                         SessionSteps.runCmdAction("terminateMaster", "H1-J2", new CmdFlags(ContinuousCmdOption.REMOVE_LSS_SESSIONS))));
        startGCOpH1.addStep(SessionSteps.multiActionStep("Start H1H2", 
                                                         SessionSteps.runCmdAction("start", "H1-H2", 
                                                                                   new CmdFlags(ContinuousCmdOption.EXTENDED_DISTANCE, 
                                                                                                ContinuousCmdOption.PATHS_NO_CG, 
                                                                                                ContinuousCmdOption.FULL_COPY))
                                                ));
        
        startGCOpH1.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode","H1-H2"));
        startGCOpH1.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode","H1-J2"));
        
        registerOperation (startGCOpH1);

        // --------------------------------------------------------
        Operation start_phase2_OpH1 = new Operation("START_PHASE2_OPH1");
        start_phase2_OpH1.addStateTransition("complete", "Preparing");
        Step startOpStepInitH1 = new Step("INIT");   
        // H1-J2 is started with no options. The production role moves to H1 only in the step after
        // that start.
        CmdFlags startActionParmsH1 = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction startActionH1 = new CommandAction("start", "H1-J2", startActionParmsH1);
        startOpStepInitH1.actions.add(startActionH1);
        start_phase2_OpH1.steps.add(startOpStepInitH1);

        Step rec_prodRoleChangeStepH1 = new Step("change production to Host 1");
        SessionProdRoleChangeAction rec_roleChangeActionH1 = new SessionProdRoleChangeAction("H1");
        rec_prodRoleChangeStepH1.actions.add(rec_roleChangeActionH1);
        start_phase2_OpH1.steps.add(rec_prodRoleChangeStepH1);
        operations.put ("START_PHASE2_OPH1", start_phase2_OpH1);
        // --------------------------------------------------------
        Operation startOpH2 = new Operation("START_OPH2");
        startOpH2.addStateTransition("complete", "Preparing");

        // Unlike START_OPH1, the role change to H2 comes first. The sequence changes follow in
        // their own step, with 3 instead of 2.
        Step start_prodRoleChangeStepH2 = new Step("INIT");
        SessionProdRoleChangeAction start_roleChangeActionH2 = new SessionProdRoleChangeAction("H2");
        start_prodRoleChangeStepH2.actions.add(start_roleChangeActionH2);
        startOpH2.steps.add(start_prodRoleChangeStepH2);

        Step startH2_dirChangeStepH2 = new Step("Direction Change After Recover");
        SequenceAction startH2_seqH1J2ActionH2 = new SequenceAction("H1-J2",3);
        startH2_dirChangeStepH2.actions.add(startH2_seqH1J2ActionH2);

        SequenceAction startH2_seqH1H2ActionH2 = new SequenceAction("H1-H2",3);
        startH2_dirChangeStepH2.actions.add(startH2_seqH1H2ActionH2);
        startOpH2.steps.add(startH2_dirChangeStepH2);

        Step startOpStepInitH2 = new Step("Issue start");   
        CmdFlags startActionParmsH2 = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        // The start targets H1-J2, the same sequence START_PHASE2_OPH1 starts.
        CommandAction startActionH2 = new CommandAction("start", "H1-J2", startActionParmsH2);
        startOpStepInitH2.actions.add(startActionH2);
        startOpH2.steps.add(startOpStepInitH2);
        
        // Only H1-H2 is put in GC-only mode here; H1-J2 is left as it is.
        startOpH2.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode","H1-H2"));
        // This terminate of H2-J2 uses the ignore-errors variant and comes after the start has
        // been issued. Both bypass options are passed as given.
        startOpH2.addStep(SessionSteps.singleCmdStepButIgnoreErrors("terminate h2j2", "terminate", "H2-J2", new CmdFlags(ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED)));

        operations.put ("START_OPH2", startOpH2);

        // --------------------------------------------------------
        Operation pauseOp = new Operation("PAUSE_OP");
        pauseOp.addStateTransition("success", "Suspending");
        
        Step pauseOpStepInit = new Step("INIT");    
        CmdFlags pauseActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction pauseAction = new CommandAction("pause", "H1-J2", pauseActionParms);
        pauseOpStepInit.actions.add(pauseAction);

        pauseOp.steps.add(pauseOpStepInit);

        operations.put ("PAUSE_OP" ,pauseOp);
        // PAUSE_OP_B differs from PAUSE_OP in two ways: the all-affected-drivers flag on the
        // pause, and a final change of the production role to H2*B.
        Operation pauseOp_B = new Operation("PAUSE_OP_B");
        pauseOp_B.addStateTransition("success", "Suspending");

        Step pauseOpStepInit_B = new Step("INIT");    
        CmdFlags pauseActionParms_B = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction pauseAction_B = new CommandAction("pause", "H1-J2", pauseActionParms_B);
        pauseAction_B.setAllAffectedDrivers(true);    // only do this for pause B
        pauseOpStepInit_B.actions.add(pauseAction_B);

        pauseOp_B.steps.add(pauseOpStepInit_B); 

        Step goConst_prodRoleChangeStep = new Step ("Production Role Change");
        SessionProdRoleChangeAction goConst_prodRoleChangeAction = new SessionProdRoleChangeAction ("H2*B");
        goConst_prodRoleChangeStep.actions.add(goConst_prodRoleChangeAction);
        pauseOp_B.steps.add(goConst_prodRoleChangeStep);
        operations.put ("PAUSE_OP_B" ,pauseOp_B);
        // --------------------------------------------------------
        Operation pauseH2Op = new Operation("PAUSE_H2_OP");
        pauseH2Op.addStateTransition("success", "Suspending");
        
        Step pauseH2OpStepInit = new Step("INIT");    
        CmdFlags pauseH2ActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        // The H2 variant pauses H2-J1 and changes no role.
        CommandAction pauseH2Action = new CommandAction("pause", "H2-J1", pauseH2ActionParms);
        pauseH2OpStepInit.actions.add(pauseH2Action);

        pauseH2Op.steps.add(pauseH2OpStepInit);
        operations.put ("PAUSE_H2_OP", pauseH2Op);

        // --------------------------------------------------------
        Operation activeModeFrzRelIO = new Operation("FREEZE_RELEASE_IO_OP");
        activeModeFrzRelIO.addStateTransition("complete", "Suspended");
        
        // Here freeze and thaw of H1-H2 are separate steps on all affected drivers, with no
        // stop-on-error action between them. The SUSPEND_GC ops keep them in one step instead.
        // Thaw must stay after freeze, and the consistency check after both.
        activeModeFrzRelIO.addStep(SessionSteps.singleCmdStepOnAllAffectedDrivers("FREEZE", "freeze", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        activeModeFrzRelIO.addStep(SessionSteps.singleCmdStepOnAllAffectedDrivers("THAW", "thaw", "H1-H2", ContinuousCmdOption.getCmdFlagsWithNoOptions())); 

        activeModeFrzRelIO.addStep(SessionSteps.singleThreadAction("Check H1H2 consistency", 
                                                                   SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.CheckMMConsistency").on("H1-H2")));
                                                                   
        operations.put ("FREEZE_RELEASE_IO_OP", activeModeFrzRelIO);

        // --------------------------------------------------------
        Operation stopOp = new Operation("STOP_OPH1");
        // STOP_OPH1 stops H1-J2 and then sets role H1. STOP_OPH2 stops H1-H2 instead and sets role
        // H2.
        stopOp.addStateTransition("success", "Suspended");
        
        Step stopOpStepInit = new Step("INIT");    
        CmdFlags stopActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopAction = new CommandAction("stop", "H1-J2", stopActionParms);
        stopOpStepInit.actions.add(stopAction);

        stopOp.steps.add(stopOpStepInit);

        Step stop_prodRoleChangeStepH1 = new Step("Production Role Change H1");
        stop_prodRoleChangeStepH1.actions.add ( new SessionProdRoleChangeAction ("H1"));
        stopOp.steps.add(stop_prodRoleChangeStepH1);

        operations.put ("STOP_OPH1" ,stopOp);
        

        // --------------------------------------------------------
        Operation stopGCOpH1 = new Operation("STOPGC_OPH1");
        stopGCOpH1.addStateTransition("complete", "Suspended");

        // Here stop uses default options rather than no options, and the stop and the role change
        // share one step.
        stopGCOpH1.addStep(SessionSteps.multiActionStep("INIT", 
                                                       SessionSteps.runCmdAction("stop", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
                                                       SessionSteps.changeProdRole("H1*GC")));
        registerOperation (stopGCOpH1);
            
        // --------------------------------------------------------
        Operation stopH2H1Op = new Operation("STOP_OPH2");
        stopH2H1Op.addStateTransition("success", "Suspended");
        Step stopH2OpStepInit = new Step("INIT");
        CmdFlags stopH2ActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction stopH2Action = new CommandAction("stop", "H1-H2", stopH2ActionParms);
        stopH2OpStepInit.actions.add(stopH2Action);
        stopH2H1Op.steps.add(stopH2OpStepInit);

        Step stop_prodRoleChangeStepH2 = new Step("Production Role Change H2");
        stop_prodRoleChangeStepH2.actions.add ( new SessionProdRoleChangeAction ("H2"));
        stopH2H1Op.steps.add( stop_prodRoleChangeStepH2);
        operations.put ("STOP_OPH2" ,stopH2H1Op);

        

        
        // --------------------------------------------------------
        Operation stopGCOpH2 = new Operation("STOPGC_OPH2");
        stopGCOpH2.addStateTransition("complete", "Suspended");

        stopGCOpH2.addStep(SessionSteps.multiActionStep("INIT", 
                                                       SessionSteps.runCmdAction("stop", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
                                                       SessionSteps.changeProdRole("H2")));
        registerOperation (stopGCOpH2);


        // --------------------------------------------------------
        Operation prodchange_h2Op = new Operation ("PROD_CHANGE_H2_OP");
        // No state transition is added for this op. ENABLE_TO_SITE_*, REENABLE_*,
        // ENABLE_START_FROM_*, FREE_JOURNAL_OP and the two *_GC enable ops also add none.
        Step prodchange_h2Step = new Step("INIT");
        SessionProdRoleChangeAction prodchange_h2Action = new SessionProdRoleChangeAction ("H2");
        prodchange_h2Step.actions.add(prodchange_h2Action);
        prodchange_h2Op.steps.add(prodchange_h2Step);
        operations.put ("PROD_CHANGE_H2_OP", prodchange_h2Op);
        // --------------------------------------------------------
        
        Operation terminateOP = new Operation("TERMINATE");
        terminateOP.addStateTransition("success","Defined");
        Step terminateStepInit = new Step("INIT");
        CmdFlags terminateABActionParms = ContinuousCmdOption.getCmdFlagsWithNoOptions();
        CommandAction terminateABAction = new CommandAction("terminate", "H1-J2", terminateABActionParms);
        terminateStepInit.actions.add(terminateABAction);
        // The next step starts with stopRunningOpIfAnErrorHasOccurred, ahead of both direction
        // setters, so a failed terminate of H1-J2 does not go on to change directions or the role.
        // Keep that check as the first action of the step.
        terminateOP.steps.add(terminateStepInit); 
  
        // if a problem occurred above, the rest of the operation is skipped
        terminateOP.addStep(SessionSteps.multiActionStep("Direction Change After Terminate", 
                                                       SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                                                       SessionSteps.setSeqDirForward("H1-J2"),
                                                       SessionSteps.setSeqDirForward("H1-H2")));

        Step terminate_prodRoleChangeStepH2 = new Step("Production Role Change");
        // break the step on error, then set the role.
 
        terminate_prodRoleChangeStepH2.actions.add(new StepBreakOnErrorAction());
        SessionProdRoleChangeAction terminate_roleChangeActionH2 = new SessionProdRoleChangeAction("H1");

        terminate_prodRoleChangeStepH2.actions.add(terminate_roleChangeActionH2);
        terminateOP.steps.add(terminate_prodRoleChangeStepH2);
        operations.put("TERMINATE", terminateOP);

        // --------------------------------------------------------
        Operation terminateSubOp = new Operation("TERMINATE_SUB_OP");
        terminateSubOp.addStateTransition("success","Defined");
        // REMOVE_MODE is passed as a production role. It is the only change this op makes before
        // it moves to Defined.
        terminateSubOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.changeProdRole("REMOVE_MODE")));
        operations.put("TERMINATE_SUB_OP", terminateSubOp);
        
        // --------------------------------------------------------
        Operation freeJournalOp = new Operation("FREE_JOURNAL_OP");
        // A plain single-command terminate of H2-J2 with no options. It is not the ignore-errors
        // variant used at the end of START_OPH2.
        freeJournalOp.addStep(SessionSteps.singleCmdStep("INIT", "terminate","H2-J2", ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        registerOperation (freeJournalOp);

        // --------------------------------------------------------
        Operation recoverOP = new Operation ("RECOVER");
        recoverOP.addStateTransition("complete", "Recovering");
        Step recoverStepInit = new Step("INIT");    
        // RECOVER and RECOVER H2 differ only in the final role: RECOVER sets H2 and RECOVER H2
        // sets H1. Both recover H1-J2 and pass 1 to both sequence actions.
        CommandAction recoverAction = new CommandAction("recover", "H1-J2", ContinuousCmdOption.getCmdFlagsWithNoOptions());
        recoverStepInit.actions.add (recoverAction);
        recoverOP.steps.add(recoverStepInit);
        
        Step rec_dirChangeStep = new Step("Direction Change After Recover");
        SequenceAction rec_seqH1J2Action = new SequenceAction("H1-J2",1);
        rec_dirChangeStep.actions.add(rec_seqH1J2Action);
  
        SequenceAction rec_seqH1H2Action = new SequenceAction("H1-H2",1);
        rec_dirChangeStep.actions.add(rec_seqH1H2Action);
        recoverOP.steps.add(rec_dirChangeStep);
  
  
        Step rec_prodRoleChangeStep = new Step("Production Role Change");
        SessionProdRoleChangeAction rec_roleChangeAction = new SessionProdRoleChangeAction ("H2");
        rec_prodRoleChangeStep.actions.add (rec_roleChangeAction);
        recoverOP.steps.add(rec_prodRoleChangeStep);
        operations.put ("RECOVER", recoverOP);

        // --------------------------------------------------------
        
        Operation recoverGCOP = new Operation ("RECOVER_GC_OP");
        recoverGCOP.addStateTransition("complete", "Target Available");
        // The failover of H1-H2 and its backward direction change share one step. The H2*GC role
        // change follows in a separate step.
        recoverGCOP.addStep(SessionSteps.multiActionStep("INIT", 
                                                         SessionSteps.runCmdAction("failover", "H1-H2", new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.EXTENDED_DISTANCE)), 
                                                         SessionSteps.setSeqDirBackward("H1-H2")));
        recoverGCOP.addStep(SessionSteps.changeProdRoleStep("Change Production Role to H2*GC", "H2*GC"));
        registerOperation (recoverGCOP);
       

        // --------------------------------------------------------
        Operation recoverOPH2 = new Operation ("RECOVER H2");
        recoverOPH2.addStateTransition("complete", "Recovering");
  
        Step recoverStepInitH2 = new Step("INIT");    
        CommandAction recoverActionH2 = new CommandAction("recover", "H1-J2", ContinuousCmdOption.getCmdFlagsWithNoOptions());
        recoverStepInitH2.actions.add (recoverActionH2);
        recoverOPH2.steps.add(recoverStepInitH2);
        
        Step rec_dirChangeStepH2 = new Step("Direction Change After Recover");
        SequenceAction rec_seqH1J2ActionH2 = new SequenceAction("H1-J2",1);
        rec_dirChangeStepH2.actions.add(rec_seqH1J2ActionH2);
  
        SequenceAction rec_seqH1H2ActionH2 = new SequenceAction("H1-H2",1);
        rec_dirChangeStepH2.actions.add(rec_seqH1H2ActionH2);
        recoverOPH2.steps.add(rec_dirChangeStepH2);
  
        Step rec_prodRoleChangeStepH2 = new Step("Production Role Change");
        SessionProdRoleChangeAction rec_roleChangeActionH2 = new SessionProdRoleChangeAction ("H1");
        rec_prodRoleChangeStepH2.actions.add (rec_roleChangeActionH2);
        recoverOPH2.steps.add(rec_prodRoleChangeStepH2);
        // The keys "RECOVER H2" and "GO CONSISTENT" contain a space and must be looked up with
        // that exact text.
        operations.put ("RECOVER H2", recoverOPH2);

        // --------------------------------------------------------
        Operation flashAfterRecoverOp = new Operation ("FLASH_AFTER_RECOVER");
        flashAfterRecoverOp.addStateTransition("complete", "Target Available");
  
        // This step and the next test "Re-flash journal after recover" for opposite values, so for
        // any setting only one of them, flash or terminate of H2-J2, passes its check. Both
        // commands use the ignore-errors variant.
        flashAfterRecoverOp.addStep(SessionSteps.multiActionStep("INIT", 
                                                     SessionSteps.checkWhether("Re-flash journal after recover").is(true), 
                                                     SessionSteps.runCmdActionIgnoreErrors("flash", "H2-J2", new CmdFlags(ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY, ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER))));
  
        flashAfterRecoverOp.addStep(SessionSteps.multiActionStep("terminate h2j2 if no flash after recover",
                                                     SessionSteps.checkWhether("Re-flash journal after recover").is(false),
                                                     SessionSteps.runCmdActionIgnoreErrors("terminate", "H2-J2", ESSFCFlashCmdOption.getCmdFlagsWithNoOptions()) ));  

        flashAfterRecoverOp.addStep (SessionSteps.changeProdRoleStep("Change prod role H2", "H2"));    
        operations.put("FLASH_AFTER_RECOVER", flashAfterRecoverOp);
  
        Operation flashSite1AfterRecoverOp = new Operation ("FLASH_SITE1_AFTER_RECOVER");
        flashSite1AfterRecoverOp.addStateTransition("complete", "Target Available");
  
        // Site 1 counterpart of FLASH_AFTER_RECOVER. It tests the same property, flashes or
        // terminates H1-J1, then sets role H1. Keep the two ops in step.
        flashSite1AfterRecoverOp.addStep(SessionSteps.multiActionStep("INIT", 
                                                     SessionSteps.checkWhether("Re-flash journal after recover").is(true), 
                                                     SessionSteps.runCmdActionIgnoreErrors("flash", "H1-J1", new CmdFlags(ESSFCFlashCmdOption.NO_COPY, ESSFCFlashCmdOption.FLASH_CONSISTENT_PAIRS_ONLY, ESSFCFlashCmdOption.FLASH_CONSISTENT_SEND_SEQUENCE_NUMBER))));
  
        flashSite1AfterRecoverOp.addStep(SessionSteps.multiActionStep("terminate h1j1 if no flash after recover",
                                                     SessionSteps.checkWhether("Re-flash journal after recover").is(false),
                                                     SessionSteps.runCmdActionIgnoreErrors("terminate", "H1-J1", ESSFCFlashCmdOption.getCmdFlagsWithNoOptions()) ));  

        flashSite1AfterRecoverOp.addStep (SessionSteps.changeProdRoleStep("Change prod role H1", "H1"));    
        operations.put("FLASH_SITE1_AFTER_RECOVER", flashSite1AfterRecoverOp);
 
        // --------------------------------------------------------
        Operation goConstOp = new Operation("GO CONSISTENT");
        goConstOp.addStateTransition("success", "Suspending");
        
        Step goConstStepInit = new Step("INIT");
        // GO CONSISTENT and GO_CONSISTENT_H1H2_OP start H1-H2 with the same five options. The
        // latter also sets a waiting-for-consistent status message. Keep both flag sets equal when
        // changing either.
        CmdFlags goConstActionParms = new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, 
                ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK);

        CommandAction goConstAction = new CommandAction("start", "H1-H2", goConstActionParms);
        goConstStepInit.actions.add(goConstAction);
        goConstOp.steps.add(goConstStepInit);

        operations.put ("GO CONSISTENT", goConstOp);

        // --------------------------------------------------------
        Operation goConstOp_H1 = new Operation ("GO_CONSISTENT_H1H2_OP");
        goConstOp_H1.addStateTransition("success", "Suspending");

        CmdFlags goConsistentFlags = new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, 
                                                  ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, 
                                                  ContinuousCmdOption.BYPASS_MM_CHECK);
        goConstOp_H1.addStep(SessionSteps.multiActionStep("INIT",
                                                          SessionSteps.runCmdAction("start", "H1-H2", goConsistentFlags),
                                                          new SetStatusMessageAction(new WaitingForConsistentMessage("H1-H2"))));

        registerOperation (goConstOp_H1);

        // --------------------------------------------------------
        Operation suspendGCH1_OP = new Operation ("SUSPEND_GC_H1_OP");
        suspendGCH1_OP.addStateTransition("complete", "Suspended");

        // Freeze, stop-on-error and thaw share one step in that order, so thaw runs only after a
        // freeze with no error. The consistency check follows in its own step. SUSPEND_GC_H2_OP
        // repeats this exactly.
        suspendGCH1_OP.addStep(SessionSteps.multiActionStep("INIT",
                                                      SessionSteps.runCmdAction("freeze", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
                                                      SessionSteps.stopRunningStepIfAnErrorHasOccurred(),
                                                      SessionSteps.runCmdAction("thaw", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions())));
         
        // The CheckMMConsistency action is built directly here. FREEZE_RELEASE_IO_OP builds the
        // same action through createThread(...).on("H1-H2").
        suspendGCH1_OP.addStep(SessionSteps.singleThreadAction("Check H1H2 consistency", 
                                                               new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.CheckMMConsistency")));

        registerOperation (suspendGCH1_OP);


        // --------------------------------------------------------
        Operation suspendGCH2_OP = new Operation ("SUSPEND_GC_H2_OP");
        suspendGCH2_OP.addStateTransition("complete", "Suspended");

        suspendGCH2_OP.addStep(SessionSteps.multiActionStep("INIT",
                                                           SessionSteps.runCmdAction("freeze", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions()),
                                                           SessionSteps.stopRunningStepIfAnErrorHasOccurred(),
                                                           SessionSteps.runCmdAction("thaw", "H1-H2", ContinuousCmdOption.getCmdFlagsWithDefaultOptions())));
         
        suspendGCH2_OP.addStep(SessionSteps.singleThreadAction("Check H1H2 consistency", 
                                                               new ThreadAction("H1-H2", "com.ibm.csm.server.session.policy.actions.CheckMMConsistency")));

        registerOperation (suspendGCH2_OP);

        
        // --------------------------------------------------------
        // start a polling thread that waits for H1-H2 to drain
        Operation suspendWhenDrainedOp = new Operation("STOP_WHEN_DRAINED_OP");
        suspendWhenDrainedOp.addStateTransition("complete", "Suspending");
        // The drain-polling thread on H1-H2 and a forced state manager update share the INIT step.
        // On completion the op moves to Suspending, not Suspended.
        suspendWhenDrainedOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on("H1-H2"), new ForceStateMgrUpdateAction()));
        operations.put ("STOP_WHEN_DRAINED_OP", suspendWhenDrainedOp);

        // --------------------------------------------------------
        Operation sus_sess_state_op = new Operation("SUS_SESSION_STATE_OP");
        // Only role H1 and Suspended, with no command. The H2OP variant below sets role H2.
        sus_sess_state_op.addStateTransition("complete", "Suspended");
        Step sus_sess_state_Step = new Step("INIT");
        sus_sess_state_Step.actions.add(new SessionProdRoleChangeAction("H1"));
        sus_sess_state_op.steps.add(sus_sess_state_Step);
        operations.put ("SUS_SESSION_STATE_OP", sus_sess_state_op);

        // --------------------------------------------------------
        Operation sus_sess_state_h2op = new Operation("SUS_SESSION_STATE_H2OP");
        sus_sess_state_h2op.addStateTransition("complete", "Suspended");
        Step sus_sess_state_h2Step = new Step("INIT");
        sus_sess_state_h2Step.actions.add(new SessionProdRoleChangeAction("H2"));
        sus_sess_state_h2op.steps.add(sus_sess_state_h2Step);
        operations.put ("SUS_SESSION_STATE_H2OP", sus_sess_state_h2op);        


        // --------------------------------------------------------
        Operation enable_to_site_1_op = new Operation("ENABLE_TO_SITE_1_OP");
        Step enable_to_site_1_step = new Step("INIT");
        // Production role H2*B and start role H2 are set in separate steps. ENABLE_TO_SITE_2_OP
        // mirrors this with H1*B and H1. The REENABLE ops set both roles to the same plain site.
        enable_to_site_1_step.actions.add(new SessionProdRoleChangeAction("H2*B"));
        enable_to_site_1_op.steps.add(enable_to_site_1_step);
        enable_to_site_1_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", "H2"));
        operations.put ("ENABLE_TO_SITE_1_OP", enable_to_site_1_op);

        // --------------------------------------------------------
        Operation enable_to_site_2_op = new Operation("ENABLE_TO_SITE_2_OP");
        Step enable_to_site_2_step = new Step("INIT");
        enable_to_site_2_step.actions.add(new SessionProdRoleChangeAction("H1*B"));
        enable_to_site_2_op.steps.add(enable_to_site_2_step);
        enable_to_site_2_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", "H1"));
        operations.put ("ENABLE_TO_SITE_2_OP", enable_to_site_2_op);

        // --------------------------------------------------------
 
        Operation reenable_to_site_1_op = new Operation("REENABLE_TO_SITE_1_OP");
        Step reenable_to_site_1_step = new Step("INIT");
        reenable_to_site_1_step.actions.add(new SessionProdRoleChangeAction("H1"));
        reenable_to_site_1_op.steps.add(reenable_to_site_1_step);
        reenable_to_site_1_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", "H1"));    
        operations.put ("REENABLE_TO_SITE_1_OP", reenable_to_site_1_op);
        
        // --------------------------------------------------------

        Operation reenable_to_site_2_op = new Operation("REENABLE_TO_SITE_2_OP");
        Step reenable_to_site_2_step = new Step("INIT");
        reenable_to_site_2_step.actions.add(new SessionProdRoleChangeAction("H2"));
        reenable_to_site_2_op.steps.add(reenable_to_site_2_step);
        reenable_to_site_2_op.addStep(SessionSteps.changeStartRoleStep("Change Start Role", "H2"));    
        operations.put ("REENABLE_TO_SITE_2_OP", reenable_to_site_2_op);
        
        // --------------------------------------------------------
        Operation move_back_to_sus_h1_op = new Operation("MOVE_BACK_TO_SUS_H1_OP");
        move_back_to_sus_h1_op.addStateTransition("complete", "Suspended");
        Step move_back_to_sus_h1_prodh1_step = new Step("INIT");
        move_back_to_sus_h1_prodh1_step.actions.add(new SessionProdRoleChangeAction("H1"));
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_prodh1_step);
        
        Step move_back_to_sus_h1_seqdirh1h2_Step = new Step ("Change Direction back to H1->H2");
        // H1-H2 is changed before H1-J2, both with 2 as in START_OPH1. The H2 variant below
        // changes only H1-H2, with 3.
        SequenceAction move_back_to_sus_h1_seqdirh1h2_Action = new SequenceAction("H1-H2",2);
        move_back_to_sus_h1_seqdirh1h2_Step.actions.add(move_back_to_sus_h1_seqdirh1h2_Action);
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1h2_Step);

        Step move_back_to_sus_h1_seqdirh1j2_Step = new Step ("Change Direction back to H1->J2");
        SequenceAction move_back_to_sus_h1_seqdirh1j2_Action = new SequenceAction("H1-J2",2);
        move_back_to_sus_h1_seqdirh1j2_Step.actions.add(move_back_to_sus_h1_seqdirh1j2_Action);
        move_back_to_sus_h1_op.steps.add(move_back_to_sus_h1_seqdirh1j2_Step);        

        operations.put ("MOVE_BACK_TO_SUS_H1_OP", move_back_to_sus_h1_op);
        
        // --------------------------------------------------------
        Operation move_back_to_sus_h1_gc_op = new Operation ("MOVE_BACK_TO_GC_SUS_H1_OP");
        move_back_to_sus_h1_gc_op.addStateTransition("complete", "Suspended");
        // The GC variant uses forward direction setters instead of numeric SequenceAction values.
        // It changes the role and both sequences in one step.
        move_back_to_sus_h1_gc_op.addStep(SessionSteps.multiActionStep("INIT", 
                                                       SessionSteps.changeProdRole("H1*GC"), 
                                                       SessionSteps.setSeqDirForward("H1-H2"), 
                                                       SessionSteps.setSeqDirForward("H1-J2")));
                                                       
        registerOperation (move_back_to_sus_h1_gc_op);

        // --------------------------------------------------------
        Operation move_back_to_sus_h2_op = new Operation("MOVE_BACK_TO_SUS_H2_OP");
        move_back_to_sus_h2_op.addStateTransition("complete", "Suspended");
        Step move_back_to_sus_h2_prodh1_step = new Step("INIT");
        move_back_to_sus_h2_prodh1_step.actions.add(new SessionProdRoleChangeAction("H2"));
        move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_prodh1_step);
        
        Step move_back_to_sus_h2_seqdirh1h2_Step = new Step ("Change Direction back to H1->H2");
        SequenceAction move_back_to_sus_h2_seqdirh1h2_Action = new SequenceAction("H1-H2",3);
        move_back_to_sus_h2_seqdirh1h2_Step.actions.add(move_back_to_sus_h2_seqdirh1h2_Action);
        move_back_to_sus_h2_op.steps.add(move_back_to_sus_h2_seqdirh1h2_Step);
        
        operations.put ("MOVE_BACK_TO_SUS_H2_OP", move_back_to_sus_h2_op);

        // --------------------------------------------------------

        Operation allH1H2TargetAvailableOp = new Operation("ALL_H1H2_TARGET_AVAILABLE_OP");
        allH1H2TargetAvailableOp.addStateTransition("complete", "Target Available");
        // This op sets H1 and the H2OP variant sets H2*B. Both end in Target Available.
        allH1H2TargetAvailableOp.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));   
        registerOperation (allH1H2TargetAvailableOp);

        // --------------------------------------------------------

        Operation allH1H2TargetAvailableH2Op = new Operation("ALL_H1H2_TARGET_AVAILABLE_H2OP");
        allH1H2TargetAvailableH2Op.addStateTransition("complete", "Target Available");
        allH1H2TargetAvailableH2Op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2*B"));   
        registerOperation (allH1H2TargetAvailableH2Op);

        // --------------------------------------------------------


        Operation all_h1j2_prepared_h1_op = new Operation("ALL_H1J2_PREPARED_H1_OP");
        all_h1j2_prepared_h1_op.addStateTransition("complete", "Prepared");
        Step remove_mode_StepH1 = new Step("INIT");
        remove_mode_StepH1.actions.add(new SessionProdRoleChangeAction("H1"));
        all_h1j2_prepared_h1_op.steps.add(remove_mode_StepH1); 

        operations.put ("ALL_H1J2_PREPARED_H1_OP", all_h1j2_prepared_h1_op);

        // --------------------------------------------------------
        Operation all_h2j1_prepared_h2_op = new Operation("ALL_H2J1_PREPARED_H2_OP");
        all_h2j1_prepared_h2_op.addStateTransition("complete", "Prepared");
        Step remove_mode_StepH2 = new Step("INIT");
        remove_mode_StepH2.actions.add(new SessionProdRoleChangeAction("H2"));
        all_h2j1_prepared_h2_op.steps.add(remove_mode_StepH2); 

        operations.put ("ALL_H2J1_PREPARED_H2_OP", all_h2j1_prepared_h2_op);

        // --------------------------------------------------------

        Operation enable_to_site_1_gc_op = new Operation ("ENABLE_TO_SITE_1_GC_OP");    
        enable_to_site_1_gc_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2*GC*B"));
        registerOperation (enable_to_site_1_gc_op);

        // --------------------------------------------------------
        Operation reenable_to_site_2_gc_op = new Operation ("REENABLE_TO_SITE_2_GC_OP");
        reenable_to_site_2_gc_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2*GC"));
        registerOperation (reenable_to_site_2_gc_op);

        // --------------------------------------------------------
        
        Operation handleGCModeExt_FailoverOp  = new Operation("MOVE_TO_GC_TGT_AVAIL_EXT_FAILOVER_OP");
        handleGCModeExt_FailoverOp.addStateTransition("complete", "Target Available");
        // Same role change as REENABLE_TO_SITE_2_GC_OP, but this op also moves to Target
        // Available.
        handleGCModeExt_FailoverOp.addStep(SessionSteps.changeProdRoleStep("INIT", "H2*GC"));
        registerOperation (handleGCModeExt_FailoverOp);

        // --------------------------------------------------------

   
        Operation enable_from_site_1_op = new Operation("ENABLE_START_FROM_SITE_1_OP");
        // time to change role from removed mode to site 1
        enable_from_site_1_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H1"));

        // time to set site1 as new start.
        enable_from_site_1_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H1", "H1"));

        // H1-H2 gets 2 here and 3 in ENABLE_START_FROM_SITE_2_OP, the same per-site values that
        // START_OPH1 and START_OPH2 pass. The copy type is set to GC only after all three
        // direction changes.
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Backwards", "H1-H2",2));
   
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H1-J2 Sequence Direction Forwards", "H1-J2",2));
        
        enable_from_site_1_op.addStep(SessionSteps.changeSeqDirStep("Change H2-J2 Sequence Direction Forwards", "H2-J2",2));

        // now set h1h2 back to GC
        enable_from_site_1_op.addStep(SessionSteps.setSeqCopyType("set h1h2 as GC", "H1-H2", "GC"));
        operations.put("ENABLE_START_FROM_SITE_1_OP", enable_from_site_1_op);
         
        // --------------------------------------------------------
         
        Operation enable_from_site_2_op = new Operation ("ENABLE_START_FROM_SITE_2_OP");

        // time to change role from removed mode to site 2
        enable_from_site_2_op.addStep(SessionSteps.changeProdRoleStep("INIT", "H2"));

        // time to set site2 as new start.
        enable_from_site_2_op.addStep(SessionSteps.changeStartRoleStep("Change Starting Role to H2", "H2"));

        // Site 2 changes H2-J1 and H1-J1, where site 1 changes H1-J2 and H2-J2.
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-H2 Sequence Direction Backwards", "H1-H2",3));
   
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H2-J1 Sequence Direction Forwards", "H2-J1",2));
                
        enable_from_site_2_op.addStep(SessionSteps.changeSeqDirStep("Change H1-J1 Sequence Direction Forwards", "H1-J1",2));

        // now set h1h2 back to GC
        enable_from_site_2_op.addStep(SessionSteps.setSeqCopyType("set h1h12 as GC", "H1-H2", "GC"));
        operations.put("ENABLE_START_FROM_SITE_2_OP", enable_from_site_2_op);


        // --------------------------------------------------------
        operations.put("STARTGC_H2H3_INIT_PHASE1_OPH1", createStartMTGCforBunkerPhase1_Op("STARTGC_H2H3_INIT_PHASE1_OPH1",
                                                                                            "H1-H2", "H1-H3", 2,"H2-H3", "APPEND_CASC_SETUP_MODE"));
        // --------------------------------------------------------
        operations.put("STARTGC_H2H3_INIT_PHASE2_OPH1", createStartMTGCforBunkerPhase2_Op("STARTGC_H2H3_INIT_PHASE2_OPH1",
                                                                                            "H1-H2", "H1-H3", 2,"H2-H3", "REMOVE_CASC_SETUP_MODE"));
        // --------------------------------------------------------
        operations.put("STARTGC_H1H3_INIT_PHASE1_OPH2", createStartMTGCforBunkerPhase1_Op("STARTGC_H1H3_INIT_PHASE1_OPH2",
                                                                                            "H1-H2", "H2-H3", 2,"H1-H3", "APPEND_CASC_SETUP_MODE"));
        // --------------------------------------------------------
        operations.put("STARTGC_H1H3_INIT_PHASE2_OPH2", createStartMTGCforBunkerPhase2_Op("STARTGC_H1H3_INIT_PHASE2_OPH2",
                                                                                            "H1-H2", "H2-H3", 2,"H1-H3", "REMOVE_CASC_SETUP_MODE"));
        // --------------------------------------------------------
        operations.put("STARTGC_H2H3_OPH1", createStartGCtoBunker("STARTGC_H2H3_OPH1", "H2-H3", 2));

        // --------------------------------------------------------
        operations.put("STARTGC_H1H3_OPH2", createStartGCtoBunker("STARTGC_H1H3_OPH2", "H1-H3", 2));

        // --------------------------------------------------------
        operations.put("START_TWO_SITE_OPH2", createStartGMOperationPhase1("START_OPH2", "H1-H2", 3, "H2-J1", 2, "H1-J1", 2, "H1-J2", 3, "H2-J2", "H2*B", false, "Preparing"));

        // --------------------------------------------------------
        operations.put("START_PHASE2_OPH2", createStartGMOperationPhase2 ("START_PHASE2_OPH2", "H2-J1", false, "Preparing"));
        // --------------------------------------------------------   

        operations.put("START_TWO_SITE_GC_OPH2", createStartGCOperation("START_TWO_SITE_GC_OPH2", "H1-H2", 3, "H2-J1", "H1-J2", 3, "H2*GC", false, "Preparing"));
        // --------------------------------------------------------

        operations.put("FREE_JOURNAL_OPH1", createTerminateSeqOperation ("FREE_JOURNAL_OPH1", "H1-J1"));

        // --------------------------------------------------------
        operations.put("SUSPEND_H2H3_PHASE1_OP", createWaitForOOSOp ("SUSPEND_H2H3_PHASE1_OP", "H2-H3", "Draining"));


        // --------------------------------------------------------
        operations.put("SUSPEND_H1H3_PHASE1_OP", createWaitForOOSOp ("SUSPEND_H1H3_PHASE1_OP", "H1-H3", "Draining"));

        // --------------------------------------------------------
        operations.put("SUSPEND_H2H3_PHASE2_OP", createFreezeBunkerSiteForConsistencyOp("SUSPEND_H2H3_PHASE2_OP", 
                                                                                            "H2-H3", "H1-H2", "Suspended", "H1"));

        // --------------------------------------------------------
        operations.put("SUSPEND_H1H3_PHASE2_OP", createFreezeBunkerSiteForConsistencyOp("SUSPEND_H1H3_PHASE2_OP", 
                                                                                            "H1-H3", "H1-H2", "Suspended", "H2"));
        // --------------------------------------------------------
        operations.put("SUSPEND_H1H3_ON_RECOVER_OP", createSuspendAndFailoverBunkerSiteOp("SUSPEND_H1H3_ON_RECOVER_OP", "H1-H3", "H1-H2", null));

        // --------------------------------------------------------
        operations.put("SUSPEND_H2H3_ON_RECOVER_OP", createSuspendAndFailoverBunkerSiteOp("SUSPEND_H2H3_ON_RECOVER_OP", "H2-H3", "H1-H2", null));

        // --------------------------------------------------------
        operations.put("FAILOVER_H2H3_OP", createFailoverOp("FAILOVER_H2H3_OP", "H2-H3"));

        // --------------------------------------------------------
        operations.put("FAILOVER_H1H3_OP", createFailoverOp("FAILOVER_H1H3_OP", "H1-H3"));

        // --------------------------------------------------------
        operations.put("FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP", createFailoverAndRestart_Phase1_Op("FAILOVER_H2H3_THEN_RESTARTGM_PHASE1_OP", "H1-J2"));
 
        // --------------------------------------------------------
        operations.put("FAILOVER_H2H3_THEN_RESTARTGM_PHASE2_OP", createFailoverAndRestart_Phase2_Op("FAILOVER_H2H3_THEN_RESTARTGM_PHASE2_OP", "H2-H3"));

        // --------------------------------------------------------
        operations.put("FAILOVER_H2H3_THEN_RESTARTGM_PHASE3_OP", createFailoverAndRestart_Phase3_Op("FAILOVER_H2H3_THEN_RESTARTGM_PHASE3_OP", "H1-H2", "H1-J2", "H2-H3"));

        // --------------------------------------------------------
        operations.put("FAILOVER_H1H3_THEN_RESTARTGM_PHASE1_OP", createFailoverAndRestart_Phase1_Op("FAILOVER_H1H3_THEN_RESTARTGM_PHASE1_OP", "H2-J1"));
  
        // --------------------------------------------------------
        operations.put("FAILOVER_H1H3_THEN_RESTARTGM_PHASE2_OP", createFailoverAndRestart_Phase2_Op("FAILOVER_H1H3_THEN_RESTARTGM_PHASE2_OP", "H1-H3"));

        // --------------------------------------------------------
        operations.put("FAILOVER_H1H3_THEN_RESTARTGM_PHASE3_OP", createFailoverAndRestart_Phase3_Op("FAILOVER_H1H3_THEN_RESTARTGM_PHASE3_OP", "H1-H2", "H2-J1", "H1-H3"));
    }
}
