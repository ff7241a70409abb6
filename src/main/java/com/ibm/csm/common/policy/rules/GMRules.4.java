package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.DelayXSecondsAction;
import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;
import com.ibm.csm.common.policy.lib.ops.FreezeOperation;
import com.ibm.csm.common.policy.lib.ops.PauseOperation;

// Builders for Global Mirror operations such as wait, freeze, failover, start, recover and terminate.
public class GMRules extends CopyRules {



    /**
     * Same as the four-argument form with no production role change.
     */
    public Operation createWaitForOOSOp(String opName, String oosSeq, String recoverOpName) throws CopyRulesFormationException {
        return createWaitForOOSOp(opName, oosSeq, recoverOpName, null);
    }

    /**
     * Waits for OOS on oosSeq to drain, then moves to recoverOpName on complete. A role change
     * step is added only when newProductionRole is not null.
     */
    public Operation createWaitForOOSOp(String opName, String oosSeq, String recoverOpName,  String newProductionRole) throws CopyRulesFormationException {
        Operation waitForOOSOp = new Operation( opName );
        waitForOOSOp.addStateTransition( "complete" , recoverOpName);

		waitForOOSOp.addStep(SessionSteps.multiActionStep(
				"INIT",
				SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling")
				.on(oosSeq),
				new ForceStateMgrUpdateAction()
		));
		
	    if ( newProductionRole != null ) {
	    	waitForOOSOp.addStep( SessionSteps.changeProdRoleStep( "Change prod role " + newProductionRole, newProductionRole));
	    }        
        
        return waitForOOSOp;
    }

    public Operation createFreezeBunkerSiteForConsistencyOp( String opName, String activeMetroMirrorSeq, String activeGMSeq, String pauseGMOp,  String productionRole ) throws CopyRulesFormationException {
        Operation _freeze_bunker_op = new Operation( opName );

        // With a null pauseGMOp no complete transition is registered.
        if ( pauseGMOp != null ) _freeze_bunker_op.addStateTransition( "complete" , pauseGMOp  );

        // freeze the active Metro Mirror and check consistency once OOS has drained
        CmdFlags flags = new CmdFlags(ContinuousCmdOption.CHECK_OOS_DRAINED_FOR_CONSISTENCY);
        // Without an active GM sequence, the check still carries CHECK_OOS_DRAINED_FOR_CONSISTENCY
        // but has no USE_SEQ_X_CONSISTENCY parameter.
        if ( activeGMSeq != null ) flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, activeGMSeq);

        // Freeze, thaw and consistency check go to every affected driver of the Metro Mirror
        // sequence in that order, all within the INIT step.
        _freeze_bunker_op.addStep( SessionSteps.multiActionStep(
                "INIT",
                SessionSteps.runCmdActionAllAffectedDrivers(  DriverCommand.FREEZE , activeMetroMirrorSeq),
                SessionSteps.runCmdActionAllAffectedDrivers(  DriverCommand.THAW , activeMetroMirrorSeq),
                SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.CHECK_CONSISTENCY , activeMetroMirrorSeq , flags) ) );

        // The production role step is added only when productionRole is not null.
        if ( productionRole != null )
            _freeze_bunker_op.addStep( SessionSteps.multiActionStep( "Change Prod Role",
                    SessionSteps.changeProdRole( productionRole )
            ));
        return _freeze_bunker_op;
    }


    /**
     * Recover runs with no options in INIT. The direction change to 3 is a separate step that
     * follows it.
     */
    private Operation createFailoverOp( String opName , String seqToFailover  ) throws CopyRulesFormationException{
        Operation recoveryOp_Phase1 = new Operation( opName );

        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "INIT" ,
                SessionSteps.runCmdAction( "recover" , seqToFailover , ContinuousCmdOption.getCmdFlagsWithNoOptions() )));

        recoveryOp_Phase1.addStep( SessionSteps.changeSeqDirStep( "set direction for sequence " + seqToFailover, seqToFailover, 3 ));

        return  recoveryOp_Phase1;
    }

    /**
     * Pauses the given sequence. This operation uses the success event, not complete, to move to
     * Failing Over.
     */
    private Operation createFailoverAndRestart_Phase1_Op(String opName , String seqToSuspend  ) throws CopyRulesFormationException{
        Operation recoveryOp_Phase1 = new Operation( opName );

        recoveryOp_Phase1.addStateTransition( "success" , "Failing Over" );

        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "INIT" ,
                SessionSteps.runCmdAction( "pause" , seqToSuspend , ContinuousCmdOption.getCmdFlagsWithNoOptions() )));

        return  recoveryOp_Phase1;
    }

    /**
     * Only polls for OOS drain and forces a state manager update. No transition is added.
     */
    private Operation createFailoverAndRestart_Phase2_Op(String opName , String seqToDrain  ) throws CopyRulesFormationException{
        Operation recoveryOp_Phase1 = new Operation( opName );

        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "INIT" ,
                SessionSteps.createThread("com.ibm.csm.server.session.policy.actions.OOSDrainedPolling")
                        .on(seqToDrain),

                new ForceStateMgrUpdateAction()
        ));

        return  recoveryOp_Phase1;
    }


    /**
     * Runs freeze, thaw and consistency check on the cascaded leg, then recover with direction 3
     * on that leg, then resumes GM on gmSeqToRestart. On complete it moves to Suspended.
     */
    private Operation createFailoverAndRestart_Phase3_Op(String opName , String gmGCSeq , String gmSeqToRestart, String seqToStopAndFailover  ) throws CopyRulesFormationException{
        Operation recoveryOp_Phase1 = new Operation( opName );

        recoveryOp_Phase1.addStateTransition( "complete" ,  "Suspended" );

        CmdFlags flags = new CmdFlags(ContinuousCmdOption.CHECK_OOS_DRAINED_FOR_CONSISTENCY);
        // The consistency check always waits for OOS to drain. It uses gmGCSeq as the
        // USE_SEQ_X_CONSISTENCY parameter only when gmGCSeq is not null.
        if ( gmGCSeq != null ) flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, gmGCSeq);

        // freeze the cascaded leg
        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "INIT" ,
                SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.FREEZE , seqToStopAndFailover),
                SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.THAW , seqToStopAndFailover ),
                SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.CHECK_CONSISTENCY, seqToStopAndFailover ,flags )));

        // run failover on the cascaded leg
        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "Failover the cascaded sequence" ,
                SessionSteps.runCmdAction( "recover" , seqToStopAndFailover , ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
                SessionSteps.setSeqDir( seqToStopAndFailover , 3 )
        ));

        // restart the GM session
        recoveryOp_Phase1.addStep( SessionSteps.multiActionStep( "Restart the GM session" ,
                SessionSteps.runCmdAction( "resumegm" , gmSeqToRestart , new CmdFlags() ),
                new ForceStateMgrUpdateAction()
        ));

        return  recoveryOp_Phase1;
    }


    /**
     * Same INIT step as createFreezeBunkerSiteForConsistencyOp. Afterwards, instead of a role
     * change, the Metro Mirror sequence itself is recovered and set to direction 3.
     */
    public Operation createSuspendAndFailoverBunkerSiteOp( String opName, String activeMetroMirrorSeq,  String activeGMSeq, String pauseGMOp) throws CopyRulesFormationException {
        Operation _freeze_bunker_op = new Operation( opName );

        if ( pauseGMOp != null ) _freeze_bunker_op.addStateTransition( "complete" , pauseGMOp  );

        // freeze the active Metro Mirror and check consistency once OOS has drained
        CmdFlags flags = new CmdFlags(ContinuousCmdOption.CHECK_OOS_DRAINED_FOR_CONSISTENCY);
        if ( activeGMSeq != null ) flags.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, activeGMSeq);

        _freeze_bunker_op.addStep( SessionSteps.multiActionStep(
                "INIT",
                SessionSteps.runCmdActionAllAffectedDrivers(  DriverCommand.FREEZE , activeMetroMirrorSeq),
                SessionSteps.runCmdActionAllAffectedDrivers(  DriverCommand.THAW , activeMetroMirrorSeq),
                SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.CHECK_CONSISTENCY , activeMetroMirrorSeq , flags) ) );


        _freeze_bunker_op.addStep( SessionSteps.multiActionStep( "Failover the cascaded sequence" ,
                SessionSteps.runCmdAction( "recover" , activeMetroMirrorSeq , ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
                SessionSteps.setSeqDir( activeMetroMirrorSeq , 3 )
        ));


        return _freeze_bunker_op;
    }


    /**
     * When keepOpState is true no transition is added, and nextOp is not used and may be null. The
     * old master is terminated last, with errors ignored, so a failure there does not undo the
     * start.
     */
    public static Operation createStartGCOperation(String opName,
    String   gcfromdisk,
    int    dirfromdisk,

    String   gcfrickletop,
    String   oldfrickletop,
    int  oldDir,

    String   productionRole,
    boolean  keepOpState,
    String   nextOp
            )
            throws CopyRulesFormationException {

        Operation startgc_op = new Operation( opName );

        if ( !keepOpState)
            startgc_op.addStateTransition( "complete" , nextOp );

        startgc_op.addStep( SessionSteps.changeProdRoleStep( "INIT" , productionRole ));
        startgc_op.addStep( SessionSteps.multiActionStep("Direction Change After Recover",
                          SessionSteps.setSeqDir(gcfromdisk,dirfromdisk),
			              SessionSteps.setSeqDir(oldfrickletop,oldDir)) );

        // The master on the new cascaded sequence is removed along with its LSS sessions before
        // Start. The old one, by contrast, keeps its master selection.
        startgc_op.addStep( SessionSteps.multiActionStep( "Cleanup Master" ,
                        SessionSteps.runCmdAction("terminateMaster" , gcfrickletop ,
                                new CmdFlags(ContinuousCmdOption.REMOVE_LSS_SESSIONS) )));
        startgc_op.addStep( SessionSteps.singleCmdStep( "Issue Start" , "start" , 
			gcfromdisk, 
        	new CmdFlags(
               ContinuousCmdOption.FULL_COPY ,  
               ContinuousCmdOption.ASYNCHRONOUS,  
			   ContinuousCmdOption.REESTABLISH_ALL_PATHS,   
			   ContinuousCmdOption.EXTENDED_DISTANCE  
			)
		) );

        // start is complete; put both sequences in GC only mode
        startgc_op.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode" , gcfromdisk ));


        startgc_op.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode" , gcfrickletop ));

        startgc_op.addStep( SessionSteps.singleCmdStepButIgnoreErrors("Terminate Master " + oldfrickletop ,  "terminateMaster" ,  oldfrickletop  ,
                new CmdFlags(ContinuousCmdOption.KEEP_MASTER_SELECTION)
        ));

        return startgc_op;
    }

    /**
     * The transition to nextOpName is added only when placeInNewState is true. The role change is
     * always appended after the pause steps from PauseOperation.
     */
    private Operation createPauseOperationWithModeChange(String opname , String seqToPause , boolean placeInNewState , String nextOpName ,  String newProdRole) throws CopyRulesFormationException{
        FreezeOperation pauseSeq = PauseOperation.multiTargetSingleLegPauseOp( opname , seqToPause  ) ;
        if ( placeInNewState )
            pauseSeq.addStateTransition( "complete" ,  nextOpName );

        pauseSeq.addStep( SessionSteps.multiActionStep("change mode to " + newProdRole ,
                SessionSteps.changeProdRole( newProdRole )));
        return pauseSeq;
    }


    /**
     * Terminates the five role pairs one per step, in the fixed order H1-J2, H2-J1, H1-H2, H2-J2,
     * H1-J1. On success it moves to Defined.
     */
    public Operation fullTerminateOperation( String opName ) throws CopyRulesFormationException {
        Operation terminateOP = new Operation (opName);

        terminateOP.addStateTransition( "success" ,   "Defined" );

        terminateOP.addStep( SessionSteps.singleCmdStep(
                "INIT",
                "terminate",
                "H1-J2",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        terminateOP.addStep( SessionSteps.singleCmdStep(
                "Terminate H2J1",
                "terminate",
                "H2-J1",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        terminateOP.addStep( SessionSteps.singleCmdStep(
                "Terminate H1H2",
                "terminate",
                "H1-H2",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        terminateOP.addStep( SessionSteps.singleCmdStep(
                "Terminate H2J2",
                "terminate",
                "H2-J2",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        terminateOP.addStep( SessionSteps.singleCmdStep(
                "Terminate H1J1",
                "terminate",
                "H1-J1",
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        // The error check is the first action here, ahead of the sub-operation and the start-site
        // enable. Only the enable whose start role matches H1 or H2 runs.
        terminateOP.addStep( SessionSteps.multiActionStep(
                        "Return to starting site",
                            SessionSteps.stopRunningOpIfAnErrorHasOccurred() ,
                            SessionSteps.runOperationAction( "TERMINATE_SUB_OP" , "INIT" ) ,
                            SessionSteps.runOperationAction( "ENABLE_START_FROM_SITE_1_OP" , "INIT" ).ifStartRole( "H1" ) ,
                            SessionSteps.runOperationAction( "ENABLE_START_FROM_SITE_2_OP" , "INIT" ).ifStartRole( "H2" )
        ));

        return terminateOP;

    }


    /**
     * A single terminate with no options and no state transition.
     */
    public Operation createTerminateSeqOperation( String opName, String jSeq ) throws CopyRulesFormationException {
        Operation terminateSeqOP = new Operation (opName);

        terminateSeqOP.addStep( SessionSteps.singleCmdStep(
                "INIT",
                "terminate",
                jSeq,
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        return terminateSeqOP;
    }

    /**
     * The production role is applied at INIT and again after the old master cleanup, both times
     * from the same value. Start uses PATHS_NO_CG, which the GC start in createStartGCOperation
     * does not.
     */
    protected Operation createStartGMOperationPhase1(String opName,
                                                     String   gcfromdisk,
                                                     int    gcfromdiskDir,
                                                     String   gcfromdiskGM,
                                                     int    gcfromdiskGMDir,
                                                     String   gcfromdiskCV,
                                                     int  gcfromdiskCVDir,

                                                     String   oldfrickletop,
                                                     int  oldDir,

                                                     String   altFCSeq,

                                                     String   productionRole,
                                                     boolean  keepOpState,
                                                     String   nextOp
    )
            throws CopyRulesFormationException {

        Operation startgc_op = new Operation(opName);

        if (!keepOpState)
            startgc_op.addStateTransition("complete", nextOp);

        startgc_op.addStep(SessionSteps.changeProdRoleStep("INIT", productionRole));

        startgc_op.addStep(SessionSteps.multiActionStep("Direction Change After Recover",

                SessionSteps.setSeqDir(gcfromdisk, gcfromdiskDir),   // main GC seq
                SessionSteps.setSeqDir(gcfromdiskGM, gcfromdiskGMDir),  // driver seq
                SessionSteps.setSeqDir(gcfromdiskCV, gcfromdiskCVDir)

        ));

        // clean up the old master before the new start
        startgc_op.addStep(SessionSteps.multiActionStep("Cleanup",
                SessionSteps.runCmdAction("terminateMaster",
                        oldfrickletop, new CmdFlags(ContinuousCmdOption.KEEP_MASTER_SELECTION))
        ));

        startgc_op.addStep( SessionSteps.changeProdRoleStep( "Change prod role " + productionRole , productionRole ));
        startgc_op.addStep(SessionSteps.singleCmdStep("Issue Start", "start",
                gcfromdisk,
                new CmdFlags(
                        ContinuousCmdOption.FULL_COPY,
                        ContinuousCmdOption.ASYNCHRONOUS,
                        ContinuousCmdOption.PATHS_NO_CG,
                        ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                        ContinuousCmdOption.EXTENDED_DISTANCE)
        ));


        // GC only mode is turned off on both the main and the GM sequence before the GM leg
        // suspended state is removed.
        startgc_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", gcfromdisk));
        startgc_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", gcfromdiskGM));

        startgc_op.addStep(SessionSteps.removeGMLegSuspended("Remove GM Leg Suspended", gcfromdiskGM));

        // The polling thread holds the operation here until the first pass on the GC sequence is
        // complete.
        startgc_op.addStep(SessionSteps.multiActionStep("first pass complete GC sequence",
                SessionSteps.createThread( "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling")
                        .on( gcfromdisk )
        ));

        // terminate the old fc relationship after new seq is created and gc only is off
        startgc_op.addStep( SessionSteps.singleCmdStepButIgnoreErrors("terminate alt FC seq","terminate",altFCSeq, new CmdFlags( ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED ))  );

        return startgc_op;
    }


    /**
     * Sets the GM sequence direction to 2 and then starts it with no options, both within the
     * single INIT step.
     */
    protected Operation createStartGMOperationPhase2(String opName,
                                                     String   gcfromdiskGM,
                                                     boolean  keepOpState,
                                                     String   nextOp
    )
            throws CopyRulesFormationException {

        Operation startgc_op = new Operation(opName);

        if (!keepOpState)
            startgc_op.addStateTransition("complete", nextOp);

        startgc_op.addStep(SessionSteps.multiActionStep("INIT",

                SessionSteps.setSeqDir(gcfromdiskGM, 2),  // driver seq


                SessionSteps.runCmdAction( "start" , gcfromdiskGM , ContinuousCmdOption.getCmdFlagsWithNoOptions() )
        ));
        return startgc_op;
    }

    /**
     * The error check sits between recover and the direction changes, ahead of both setSeqDir
     * actions. The role change is its own step after INIT.
     */
    public Operation createRecoverGMOp( String opName , String gmSeq , int gmSeqDir,  String gcSeq , int gcSeqDir, String productionRole , boolean keepOpState , String nextOp ) throws CopyRulesFormationException{

        Operation recoverGMOp = new Operation(opName );
        if ( !keepOpState)
            recoverGMOp.addStateTransition( "complete" , nextOp );

        recoverGMOp.addStep(  SessionSteps.multiActionStep( "INIT",
                SessionSteps.runCmdAction( "recover" , gmSeq  , ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred(),
                SessionSteps.setSeqDir( gmSeq , gmSeqDir),
                SessionSteps.setSeqDir( gcSeq , gcSeqDir) ));

        recoverGMOp.addStep( SessionSteps.changeProdRoleStep( "Production Role Change" , productionRole ));
        return recoverGMOp;
    }

    /**
     * Recover, the direction change and the role change each run as a separate step, in that
     * order.
     */
    public Operation createRecoverOp(String opName , String gcSeq, int gcSeqDir , String productionRole ,  boolean keepOpState , String nextOp ) throws CopyRulesFormationException{
        Operation recoverOp = new Operation(opName );
        if ( !keepOpState)
            recoverOp.addStateTransition( "complete" , nextOp );

        recoverOp.addStep( SessionSteps.singleCmdStep( "INIT" , "recover" , gcSeq ,  ContinuousCmdOption.getCmdFlagsWithNoOptions() ));
        recoverOp.addStep( SessionSteps.changeSeqDirStep( "set direction for sequence " + gcSeq, gcSeq, gcSeqDir ));
        recoverOp.addStep( SessionSteps.changeProdRoleStep( "Production Role Change" , productionRole ));
        return recoverOp;
    }



    /**
     * Resume GM runs with empty flags, followed by a forced state manager update in the same step.
     */
    private Operation createResumeGMOperation( String opName , String rolepair) throws CopyRulesFormationException{

        Operation resumeGMOP = new Operation( opName );

        resumeGMOP.addStep(
                SessionSteps.multiActionStep( "INIT" ,
                SessionSteps.runCmdAction( "resumegm" , rolepair, new CmdFlags() ),
                        new ForceStateMgrUpdateAction()));

        return resumeGMOP;
    }



    /**
     * Builds an operation with no state transition, so the caller decides what follows it. The
     * cascaded leg is terminated twice, first with direction 3 and then with direction 2, before
     * the MT sequence is started.
     */
    private Operation createStartMTGCforBunkerPhase1_Op( String opName ,  String gmGCSeq, String mtSeq, int mtSeqDir,  String aOSrcGCDelta,  String endingMode) throws CopyRulesFormationException {
        Operation mtGCPhase1_Op = new Operation(opName );

        mtGCPhase1_Op.addStep( SessionSteps.changeSeqDirStep( "INIT" , mtSeq , mtSeqDir ));
        mtGCPhase1_Op.addStep( SessionSteps.changeSeqDirStep( "Change cascaded seq direction backwards for terminate" , aOSrcGCDelta , 3 ));

        // terminate the cascaded leg in both directions so the hardware creates the MT bitmaps
        mtGCPhase1_Op.addStep( SessionSteps.multiActionStep( "Issue Terminate to cascaded leg...this will allow the MT bitmaps to be created by the hw" ,
                SessionSteps.runCmdActionIgnoreErrors( "terminate" , aOSrcGCDelta, flagsGCStart())));

        mtGCPhase1_Op.addStep( SessionSteps.changeSeqDirStep( "Change cascaded seq direction forwards for terminate" , aOSrcGCDelta , 2 ));
        mtGCPhase1_Op.addStep( SessionSteps.multiActionStep( "Issue Terminate to cascaded leg...this will allow the MT bitmaps to be created by the hw" ,
                SessionSteps.runCmdActionIgnoreErrors( "terminate" , aOSrcGCDelta, flagsGCStart())));

        mtGCPhase1_Op.addStep( SessionSteps.multiActionStep( "Issue Start to create the MT relationship from the source volume" , SessionSteps.runCmdAction( "start" , mtSeq , flagsGCStart()),
                new ForceStateMgrUpdateAction()));

        // This step waits for the failover query to toggle across the cascaded, GM and MT
        // sequences, so GC only mode on the MT sequence is enabled only after that wait.
        mtGCPhase1_Op.addStep( SessionSteps.multiActionStep( "Query Failover Check" ,
				new FailOverQueryAction( aOSrcGCDelta,  gmGCSeq, mtSeq )
				.andWaitForToggle()));

        mtGCPhase1_Op.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode" , mtSeq));

        if ( endingMode != null )
            mtGCPhase1_Op.addStep( SessionSteps.multiActionStep( "Change Production Mode to " + endingMode , SessionSteps.changeProdRole( endingMode )));
        return  mtGCPhase1_Op;
    }

    /**
     * Reverses phase 1. The MT sequence is stopped and recovered, and the cascaded leg gets the
     * given direction and is started again. Then the MT leg is terminated in both directions with
     * errors ignored, which leaves the MT sequence at direction 2.
     */
    private Operation createStartMTGCforBunkerPhase2_Op( String opName , String gmGCSeq, String mtSeq, int seqBackInAutoCGMT,  String aOSrcGCDelta, String endingMode
    ) throws CopyRulesFormationException {


        Operation mtGCPhase2_Op = new Operation(opName );

        // The one-second delay runs first in the INIT step, so the stop and the recover on the MT
        // sequence are issued only after it, and in that order.
        mtGCPhase2_Op.addStep( SessionSteps.multiActionStep( "INIT" ,
                new DelayXSecondsAction( 1L , ".GMED_WITHGC" ),
                SessionSteps.runCmdAction( "stop" , mtSeq , ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
                SessionSteps.runCmdAction( "recover" , mtSeq , ContinuousCmdOption.getCmdFlagsWithNoOptions() )));


        if ( endingMode != null )
            mtGCPhase2_Op.addStep( SessionSteps.multiActionStep( "Change Production Mode to " + endingMode , SessionSteps.changeProdRole( endingMode )));

        // The direction is set before the failback start, so the start runs in the direction
        // passed in, not the one left by phase 1.
        mtGCPhase2_Op.addStep( SessionSteps.changeSeqDirStep( "Change sequence direction for cascaded leg " + aOSrcGCDelta , aOSrcGCDelta , seqBackInAutoCGMT  ));
        mtGCPhase2_Op.addStep( SessionSteps.multiActionStep( "Failback the cascaded leg" ,
                SessionSteps.runCmdAction("start",aOSrcGCDelta,flagsGCStart()), new ForceStateMgrUpdateAction() ));

        mtGCPhase2_Op.addStep(
                SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode" , aOSrcGCDelta  )
        );
        // terminate the MT leg in both directions
        mtGCPhase2_Op.addStep( SessionSteps.changeSeqDirStep( "Change MT seq direction backwards for terminate" , mtSeq , 3 ));
        mtGCPhase2_Op.addStep( SessionSteps.multiActionStep( "Issue Terminate to MT leg" ,
                SessionSteps.runCmdActionIgnoreErrors("terminate",mtSeq,flagsGCStart())
        ) );
        mtGCPhase2_Op.addStep( SessionSteps.changeSeqDirStep( "Change MT seq direction forwards for terminate" , mtSeq , 2 ));
        mtGCPhase2_Op.addStep( SessionSteps.multiActionStep( "Issue Terminate to MT leg" ,
                SessionSteps.runCmdActionIgnoreErrors("terminate",mtSeq,flagsGCStart())
        ) );



        return  mtGCPhase2_Op;
    }


}
