package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

public class MT_MM_GMRules extends CopyRules {


	private Operation createStartGMOperationPhase1(String name, String sequence, 
			String sequence3, String sequenceGM, String inactiveGMSequence, 
			String productionRole, int direction, boolean keepState, String completionState, boolean cleanGMFC) throws CopyRulesFormationException {

		Operation startgc_op = new Operation(name);

		if (!keepState)
			startgc_op.addStateTransition("complete", completionState);

		startgc_op.addStep(
				SessionSteps.multiActionStep("INIT", 

			SessionSteps.setSeqDir(getSequenceByJob(7), 3).
				ifSequenceExists("H3-I3"),
			
			SessionSteps.runCmdAction("terminate", getSequenceByJob(7), 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()).
				ifSequenceExists("H3-I3"),
			
			SessionSteps.setSeqDir(getSequenceByJob(8), 3).
				ifSequenceExists("H3-I3"),
			
			SessionSteps.runCmdAction("terminate", getSequenceByJob(8), 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()).
				ifSequenceExists("H3-I3")
		));
		
	if (cleanGMFC) {
		startgc_op.addStep(
				SessionSteps.multiActionStep("Clean FCs for GM legs", 	

			SessionSteps.runCmdAction("terminate", getSequenceByJob(12), 
					new CmdFlags(
							ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED,
							ESSFCTerminateCmdOption.BYPASS_IF_DEFINED
						) ).
				ifSequenceExists("H1-J1"),
						
			SessionSteps.runCmdAction("terminate", getSequenceByJob(13), 
					new CmdFlags(
							ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED,
							ESSFCTerminateCmdOption.BYPASS_IF_DEFINED
						) ).
				ifSequenceExists("H2-J2")

		));
	}
		
		startgc_op.addStep(SessionSteps.changeSeqDirStep("Change sequence direction " + sequence, sequence, direction));

		if (removeModeFromProductionRole(productionRole).equals(productionRole)) {
			startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole,
					productionRole));	
		} else {
			startgc_op.addStep(SessionSteps.changeProdRoleStep("Change prod role " +
				removeModeFromProductionRole(productionRole) + " " + sequence + "ONLY", 
				productionRole));
		}
		
		startgc_op.addStep(
				SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
			SessionSteps.runCmdActionIgnoreErrors("freezeAndThaw", sequence3, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.runCmdActionIgnoreErrors("failover", sequence3, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.runCmdActionIgnoreErrors("recover", inactiveGMSequence, 						
					new CmdFlags(ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER)) ));

		startgc_op.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence, 
				new CmdFlags(
						ContinuousCmdOption.FULL_COPY, 
						ContinuousCmdOption.ASYNCHRONOUS,
						ContinuousCmdOption.PATHS_NO_CG,
						ContinuousCmdOption.REESTABLISH_ALL_PATHS,
						ContinuousCmdOption.EXTENDED_DISTANCE
				) ));
		
		startgc_op.addStep (SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence	));
		
		startgc_op.addStep (SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequenceGM));
		
		startgc_op.addStep (SessionSteps.removeGMLegSuspended("Remove GM Leg Suspended", sequenceGM));

		startgc_op.addStep(
				SessionSteps.multiActionStep("Establish site 3 paths to reserve CUTAB",
			SessionSteps.runCmdActionIgnoreErrors("administerPath", getSequenceByJob(7),
					 new CmdFlags(
					 ContinuousCmdOption.PATHS_NO_CG,
					 ContinuousCmdOption.ESTABLISH_REVERSE_PATHS
					 ) ),
			SessionSteps.runCmdActionIgnoreErrors("administerPath", getSequenceByJob(8),
					 new CmdFlags(
					 ContinuousCmdOption.PATHS_NO_CG,
					 ContinuousCmdOption.ESTABLISH_REVERSE_PATHS
					 ) )

		 ));
			
		
		startgc_op.addStep(
			SessionSteps.multiActionStep("Query Failover Check",	
					new FailOverQueryAction (sequence3, sequence)
						));
			
		// initial complete thread poller
		startgc_op.addStep(
				SessionSteps.multiActionStep("first pass complete GC sequence",
						SessionSteps.createThread(
							"com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(sequence)) );

		return startgc_op;
		
	}


	
	protected Operation createStartGMOperationPhase2(String name, 
			String sequence, boolean keepState, String completionState) throws CopyRulesFormationException {
		Operation startgc_op = new Operation(name);
		if (!keepState)
			startgc_op.addStateTransition("complete", completionState);
		startgc_op.addStep(
				SessionSteps.multiActionStep("INIT", 
			SessionSteps.setSeqDir(sequence, 2)));
		startgc_op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + sequence,
				sequence)
		);
		startgc_op.addStep(
				SessionSteps.multiActionStep("start GM sequence",
			SessionSteps.runCmdAction("start", sequence, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions())));

		return startgc_op;
	}
	
	
	protected Operation createStartCascadedGCOperation(
			String name, String seq1, int seq1Dir, 
			String seq2, int seq2Dir, String endingMode)
					throws CopyRulesFormationException {
		return createStartCascadedGCOperation(name,seq1,seq1Dir,
				seq2,seq2Dir,endingMode, false);
	}



	protected Operation createCovertFromMTtoCascadedOperationPhase1(
			String name, String mmSeq, int mmSeqDir, String gc1Seq,
			String gm1Seq, String newGCSeq, int newGCSeqDir,
			String endingMode)
					throws CopyRulesFormationException {
		

		Operation op = new Operation(name);
		op.addStateTransition("complete", "Preparing");
		op.addStep(
				SessionSteps.multiActionStep("INIT", 		

			SessionSteps.runCmdAction("terminateMaster", gm1Seq, 
				new CmdFlags(ContinuousCmdOption.DO_NOT_TERM_GM_FC_PAIRS)), 
			SessionSteps.runCmdActionIgnoreErrors("recover", gm1Seq, 
				new CmdFlags(ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER))
				));

		
		op.addStep(
				SessionSteps.multiActionStep("Assimilate MM pairs on sequence " + mmSeq + " if needed",
						
			SessionSteps.setSeqDir(mmSeq, mmSeqDir),
			SessionSteps.runCmdAction("assimilatePairs", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.INCREMENTAL_RESYNC_INIT, 
					ContinuousCmdOption.NOT_SUSPENDED_PAIRS, 
					ContinuousCmdOption.PATHS_WITH_CG
				)),
			SessionSteps.waitForPreparedOn(mmSeq) ));
		
		op.addStep(
				SessionSteps.multiActionStep("Restart MM pairs on sequence " + mmSeq + " if needed",
			SessionSteps.runCmdAction("start", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.SYNCHRONOUS,
					ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)),
			SessionSteps.waitForPreparedOn(mmSeq) ));
		
		op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + mmSeq,
				mmSeq)
		);
		
        op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + newGCSeq,
				newGCSeq)
		);

		op.addStep(
				SessionSteps.multiActionStep("Failback cascaded sequence " + newGCSeq,
			SessionSteps.setSeqDir(newGCSeq, newGCSeqDir),
			SessionSteps.runCmdAction("start", newGCSeq, 
				new CmdFlags(
						ContinuousCmdOption.PATHS_NO_CG, 
						ContinuousCmdOption.EXTENDED_DISTANCE, 
						ContinuousCmdOption.CASCADING, 
						ContinuousCmdOption.FULL_COPY
					))));

		op.addStep(
				SessionSteps.multiActionStep("Terminate old GC/GM seq: " + gc1Seq,
			SessionSteps.setSeqDir(gc1Seq, 2),
			SessionSteps.runCmdActionIgnoreErrors("terminate", gc1Seq, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.setSeqDir(gc1Seq, 3),
			SessionSteps.runCmdActionIgnoreErrors("terminate", gc1Seq, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()))	);

		// initial complete thread poller
		op.addStep(
				SessionSteps.multiActionStep("first pass complete GC sequence",
						SessionSteps.createThread(
							"com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(newGCSeq)) );

		if (endingMode != null)
			op.addStep(
					SessionSteps.multiActionStep("Change Production Mode to " + endingMode,
				SessionSteps.changeProdRole(endingMode)));
		return op;
	}

	
	
	protected Operation createCovertFromCascadedToMTOperationPhase1(
			String name, String mmSeq, 
			String cascGCSeq, int cascGCSeqDir, String cascGMSeq,
			String newGCSeq, int newGCSeqDir, String endingMode)
					throws CopyRulesFormationException {
		

		Operation op = new Operation(name);
		op.addStateTransition("complete", "Preparing");
		op.addStep(
				SessionSteps.multiActionStep("INIT", 
			/*
			 * SafeGuard run this before doing anything!
			 */
			SessionSteps.runCmdAction("administerPath", newGCSeq, 
				new CmdFlags(
					ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, 
					ContinuousCmdOption.PATHS_NO_CG,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)),
			SessionSteps.setSeqDir(newGCSeq, newGCSeqDir),
			SessionSteps.runCmdAction("failover", newGCSeq, 
				new CmdFlags(
					ContinuousCmdOption.CASCADING, 
					ContinuousCmdOption.EXTENDED_DISTANCE,
					ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE
				))) );
		
		op.addStep(
				SessionSteps.multiActionStep("Terminate and Quick Recover of GM " 
						+ cascGMSeq + " then restart " + cascGCSeq, 
							
			SessionSteps.runCmdAction("terminateMaster", cascGMSeq, 
				new CmdFlags(ContinuousCmdOption.DO_NOT_TERM_GM_FC_PAIRS)), 
			SessionSteps.runCmdActionIgnoreErrors("recover", cascGMSeq, 
				new CmdFlags(ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER)),
			
			SessionSteps.setSeqDir(cascGCSeq, cascGCSeqDir),
			SessionSteps.runCmdAction("start", cascGCSeq, 
				new CmdFlags(
						ContinuousCmdOption.PATHS_NO_CG, 
						ContinuousCmdOption.EXTENDED_DISTANCE, 
						ContinuousCmdOption.CASCADING, 
						ContinuousCmdOption.FULL_COPY
					))));
				

		op.addStep(
				SessionSteps.multiActionStep("Stop MM pairs in seq " + mmSeq,
						
			SessionSteps.runCmdAction("stop", mmSeq, ContinuousCmdOption.getCmdFlagsWithNoOptions()) ));
		
		
		op.addStep(
			SessionSteps.multiActionStep("Wait for OOS to drain on sequence " + cascGCSeq,
					SessionSteps.createThread(
					"com.ibm.csm.server.session.policy.actions.OOSDrainedPolling").on(cascGCSeq),
					new ForceStateMgrUpdateAction()
				)); 

		if (endingMode != null)
			op.addStep(
					SessionSteps.multiActionStep("Change Production Mode to " + endingMode,
				SessionSteps.changeProdRole(endingMode))
			);
		return op;
	}
	
	

	protected Operation createCovertFromCascadedToMTOperationPhase2(
			String name, String mmSeq, 
			String cascGCSeq, String cascGMSeq,
			String newGCSeq, int newGCSeqDir, String endingMode)
					throws CopyRulesFormationException {
		

		Operation op = new Operation(name);
		op.addStateTransition("complete", "Preparing");
		op.addStep(
				SessionSteps.multiActionStep("INIT", 
			SessionSteps.runCmdAction("stop", cascGCSeq, ContinuousCmdOption.getCmdFlagsWithNoOptions()), 
			SessionSteps.runCmdAction("failover", cascGCSeq, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
	

		op.addStep(
				SessionSteps.multiActionStep("Restart MM pairs on sequence " + mmSeq,
			
			SessionSteps.runCmdAction("start", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.SYNCHRONOUS,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)),
			SessionSteps.waitForPreparedOn(mmSeq) ));
		
		op.addStep(
				SessionSteps.multiActionStep("Force failback sequence " + newGCSeq,
			SessionSteps.setSeqDir(newGCSeq, newGCSeqDir),
			SessionSteps.runCmdAction("start", newGCSeq, 
				new CmdFlags(
					ContinuousCmdOption.EXTENDED_DISTANCE, 
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.INCREMENTAL_RESYNC_FAILBACK_FORCE
		))));
		
		// initial complete thread poller
		op.addStep(
				SessionSteps.multiActionStep("first pass complete GC sequence " + newGCSeq,
				
					SessionSteps.createThread(
							"com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(newGCSeq)) );

		if (endingMode != null)
			op.addStep(
					SessionSteps.multiActionStep("Change Production Mode to " + endingMode,
				SessionSteps.changeProdRole(endingMode))
			);
		return op;
	}


	// Starts the MM sequence with incremental resync, then the cascaded GC sequence
	protected Operation createStartCascadedMGMOperation(
			String name, String mmSeq, int mmSeqDir, String gc1Seq,
			String gm1Seq, int gc1SeqDir, String endingMode)
					throws CopyRulesFormationException {
		

		Operation op = new Operation(name);
		op.addStateTransition("complete", "Preparing");
		op.addStep(
				SessionSteps.multiActionStep("INIT", 
			SessionSteps.setSeqDir(mmSeq, mmSeqDir),
			
			SessionSteps.runCmdAction("start", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.SYNCHRONOUS,
					ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)),
			SessionSteps.waitForPreparedOn(mmSeq) ));

		// clear GC Only mode on both legs before starting the cascade
	    op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + mmSeq,
				mmSeq)
		);
		
        op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + gc1Seq,
				gc1Seq)
		);
        
        op.addStep(
				SessionSteps.multiActionStep("Start cascaded sequence " + gc1Seq,
			SessionSteps.setSeqDir(gc1Seq, gc1SeqDir),
			SessionSteps.runCmdAction("start", gc1Seq, 
				new CmdFlags(
						ContinuousCmdOption.PATHS_NO_CG, 
						ContinuousCmdOption.EXTENDED_DISTANCE, 
						ContinuousCmdOption.CASCADING,
						ContinuousCmdOption.FULL_COPY
					))));

		op.addStep(
				SessionSteps.multiActionStep("Establish site 3 paths to reserve CUTAB",					
			SessionSteps.runCmdActionIgnoreErrors("administerPath", getSequenceByJob(7),
					 new CmdFlags(
					 ContinuousCmdOption.PATHS_NO_CG,
					 ContinuousCmdOption.ESTABLISH_REVERSE_PATHS
					 ) ),
			SessionSteps.runCmdActionIgnoreErrors("administerPath", getSequenceByJob(8), 
					 new CmdFlags(
					 ContinuousCmdOption.PATHS_NO_CG,
					 ContinuousCmdOption.ESTABLISH_REVERSE_PATHS
					 ) ) ));
		
		
		if (endingMode != null)
			op.addStep(
					SessionSteps.multiActionStep("Change Production Mode to " + endingMode,
				SessionSteps.changeProdRole(endingMode))
			);
		
		// initial complete thread poller
		op.addStep(
				SessionSteps.multiActionStep("first pass complete GC sequence", 		
					SessionSteps.createThread(
						"com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(gc1Seq)) );

		return op;
	}
	
	// Starts the cascaded triplet from suspended MM pairs (does not issue FAILOVER)
	protected Operation createStartCascadedMGMFromSusOperation(
			String name, String mmSeq, int mmSeqDir, String gc1Seq,
			String gm1Seq, int gc1SeqDir, String gc2Seq, String endingMode)
					throws CopyRulesFormationException {
		

		Operation op = new Operation(name);
		op.addStateTransition("complete", "Preparing");
		op.addStep(
				SessionSteps.multiActionStep("INIT", 
			SessionSteps.setSeqDir(mmSeq, mmSeqDir),
			
			SessionSteps.runCmdAction("start", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.SYNCHRONOUS,				
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)) ));
		
		// restart with IR
		op.addStep(
				SessionSteps.multiActionStep("Stop seq " + mmSeq + " so we can set IR", 		
			
			SessionSteps.runCmdAction("stop", mmSeq, 
				ContinuousCmdOption.getCmdFlagsWithNoOptions()) ) );
	
		op.addStep(
				SessionSteps.multiActionStep("Restart seq " + mmSeq + " with IR",
					
			SessionSteps.runCmdAction("start", mmSeq, 
				new CmdFlags(
					ContinuousCmdOption.FULL_COPY, 
					ContinuousCmdOption.SYNCHRONOUS,
					ContinuousCmdOption.INCREMENTAL_RESYNC_INIT,
					ContinuousCmdOption.REESTABLISH_ALL_PATHS
				)),
			SessionSteps.waitForPreparedOn(mmSeq) ));

	    op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode",				
				mmSeq));
		
        op.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode for role pair " + gc1Seq,
				gc1Seq)
		);
        
        op.addStep(
				SessionSteps.multiActionStep("Start cascaded sequence " + gc1Seq,
			SessionSteps.setSeqDir(gc1Seq, gc1SeqDir),
			SessionSteps.runCmdAction("start", gc1Seq, 
				new CmdFlags(
						ContinuousCmdOption.PATHS_NO_CG, 
						ContinuousCmdOption.EXTENDED_DISTANCE, 
						ContinuousCmdOption.CASCADING,
						ContinuousCmdOption.FULL_COPY
					))));

		// terminate the old GC/GM sequence in both directions
		op.addStep(SessionSteps.multiActionStep("Terminate old GC/GM seq: " + gc2Seq,					
			
			SessionSteps.setSeqDir(gc2Seq, 2),
			SessionSteps.runCmdActionIgnoreErrors("terminate", gc2Seq, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()),
			SessionSteps.setSeqDir(gc2Seq, 3),
			SessionSteps.runCmdActionIgnoreErrors("terminate", gc2Seq, 
					ContinuousCmdOption.getCmdFlagsWithNoOptions()))	);
		
		
		if (endingMode != null)
			op.addStep(
					SessionSteps.multiActionStep("Change Production Mode to " + endingMode,
				SessionSteps.changeProdRole(endingMode))
			);
		
		// initial complete thread poller
		op.addStep(
				SessionSteps.multiActionStep("first pass complete GC sequence",					
					SessionSteps.createThread(
						"com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling").on(gc1Seq)) );
	
		return op;
	}

}
