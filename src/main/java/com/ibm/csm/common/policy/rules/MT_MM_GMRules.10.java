package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.StepBreakOnInfoAction;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

/**
 * Copy rules for the MT_MM_GM session. Builds the operations for Metro Mirror and Global Mirror sequence
 * transitions, stops, freezes and consistency waits.
 */
@SuppressWarnings("nls")
public class MT_MM_GMRules extends CopyRules
{

	/**
	 * Builds and returns an operation with the name given that will issue a "start" and wait for CONSISTENT state on the
	 * sequence sequence.
	 */
	private Operation createGoConsistentOperation( String operationName, String sequence ) throws CopyRulesFormationException
	{
		Operation goConstOp1 = new Operation( operationName );

		goConstOp1.addStateTransition( "success", "Suspending" );
		goConstOp1.addStep( SessionSteps.multiActionStep( "INIT",
				SessionSteps.runCmdAction( "start", sequence, new CmdFlags( ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS,
						ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT ) ),
				SessionSteps.waitForConsistentOn( sequence ) ) );

		return goConstOp1;
	}


	/**
	 * Creates and returns an operation with given name that will issue a "start" and wait for CONSISTENT state on the sequence
	 * sequence. This method is different from it's cousin createGoConsistentOperation in that this method will issue the
	 * "Change prod role" step with a given prodRole and then drop off the mode prior to terminating.
	 */
	private Operation createGoConsistentOperationWithProdRole( String operationName, String sequence, String prodRole ) throws CopyRulesFormationException
	{
		Operation goConstOp1 = new Operation( operationName );

		goConstOp1.addStateTransition( "success", "Suspending" );
		goConstOp1.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.changeProdRole( prodRole ),
				SessionSteps.runCmdAction( "start", sequence, new CmdFlags( ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS,
						ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT ) ),
				SessionSteps.waitForConsistentOn( sequence ), new StepBreakOnInfoAction(), SessionSteps.changeProdRole( removeModeFromProductionRole( prodRole ) ) ) );

		return goConstOp1;
	}


	/**
	 * Creates and returns an operation which converts two sequences from a MM mode to a GC mode. This includes a stop and start
	 * with the sequences direction changed as specified.
	 */
	private Operation createConvertBothSequencesToGCOperation( String name, String sequence1, int seq1Dir, String sequence2, int seq2Dir, String sequenceGM, String productionRole )
			throws CopyRulesFormationException
	{
		Operation activeModeInitMMToGC = new Operation( name );
		activeModeInitMMToGC.addStateTransition( "complete", "Preparing" );

		// First step is to stop and start the sequence at the requested direction.
		activeModeInitMMToGC.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.changeProdRole( productionRole ), SessionSteps.setSeqDir( sequence1, seq1Dir ),
				SessionSteps.runCmdAction( "stop", sequence1, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdAction( "start", sequence1,
						new CmdFlags( ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE ) ) ) );

		// Second step is to stop and start the sequence at the requested direction.
		activeModeInitMMToGC.addStep( SessionSteps.multiActionStep( "Second Step", SessionSteps.setSeqDir( sequence2, seq2Dir ), SessionSteps.runCmdAction( "stop", sequence2, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdAction( "start", sequence2,
						new CmdFlags( ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE ) ) ) );

		// Enable the GC Only mode for each sequence.
		activeModeInitMMToGC.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode", sequence1 ) );

		activeModeInitMMToGC.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode", sequence2 ) );

		activeModeInitMMToGC.addStep( SessionSteps.enableSeqGCOnlyMode( "Enable GC Only mode", sequenceGM ) );

		return activeModeInitMMToGC;
	}


	/**
	 * Creates and returns an operation which converts two sequences from a GC mode to a MM mode. This includes a start issued on
	 * each sequence which will result in them both going into "Preparing".
	 */
	private Operation createConvertBothSequencesToMMOperation( String name, String sequence1, String sequence2, String productionRole ) throws CopyRulesFormationException
	{
		Operation activeModeInitGCToMM = new Operation( name );
		activeModeInitGCToMM.addStateTransition( "complete", "Preparing" );

		// Just issue a start on each sequence to migrate to MM, without waiting for "Preparing".
		activeModeInitGCToMM.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.changeProdRole( productionRole ), SessionSteps.runCmdAction( "start", sequence1,
				new CmdFlags( ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS ) ) ) );

		activeModeInitGCToMM.addStep( SessionSteps.multiActionStep( "Start Sequence: " + sequence2,
				SessionSteps.runCmdAction( "start", sequence2, new CmdFlags( ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
						ContinuousCmdOption.REESTABLISH_PAIRS ) ) ) );

		return activeModeInitGCToMM;
	}


	/**
	 * Creates and returns the start operation. It terminates the site 3 sequences, optionally cleans up the GM FlashCopies,
	 * sets the sequence directions, establishes paths, fails over the third sequence, starts both sequences, disables the GC
	 * Only mode and establishes the site 3 paths to the reserve CuTabs.
	 */
	private Operation createStartOperation( String name, String sequence1, String sequence2, String sequence3, String sequenceGM, String inactiveGMSequence, int sequence1Direction,
			int sequence2Direction, String productionRole, boolean cleanGMFC ) throws CopyRulesFormationException
	{
		Operation activeModeInit = new Operation( name );
		activeModeInit.addStateTransition( "complete", "Preparing" );

		activeModeInit.addStep( SessionSteps
				.multiActionStep( "INIT",
						SessionSteps.setSeqDir( getSequenceByJob( 7 ), 3 ).ifSequenceExists( "H3-I3" ),
						SessionSteps.runCmdAction( "terminate", getSequenceByJob( 7 ), ContinuousCmdOption.getCmdFlagsWithNoOptions() ).ifSequenceExists( "H3-I3" ),
						SessionSteps.setSeqDir( getSequenceByJob( 8 ), 3 ).ifSequenceExists( "H3-I3" ),
						SessionSteps.runCmdAction( "terminate", getSequenceByJob( 8 ), ContinuousCmdOption.getCmdFlagsWithNoOptions() ).ifSequenceExists( "H3-I3" ) ) );

		if( cleanGMFC ) {
			activeModeInit.addStep( SessionSteps.multiActionStep( "Clean GM FCs",
					// Terminate all frozen copy pairs that exist on site 4.
					SessionSteps.runCmdAction( "terminate", getSequenceByJob( 12 ),
							new CmdFlags( ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED ) ).ifSequenceExists( "H1-J1" ),
					SessionSteps.runCmdAction( "terminate", getSequenceByJob( 13 ),
							new CmdFlags( ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED, ESSFCTerminateCmdOption.BYPASS_IF_DEFINED ) ).ifSequenceExists( "H2-J2" ) ) );
		}

		activeModeInit.addStep( SessionSteps.changeSeqDirStep( "Change sequence direction " + sequence1, sequence1, sequence1Direction ) );
		activeModeInit.addStep( SessionSteps.changeSeqDirStep( "Change sequence direction " + sequence2, sequence2, sequence2Direction ) );

		activeModeInit.addStep( SessionSteps.multiActionStep( "Load test " + sequence1, SessionSteps.runHyperswapAction( "LOAD_TEST" ).on( sequence1 ),
				SessionSteps.stopRunningOpIfAnErrorHasOccurred() ) );

		activeModeInit.addStep( SessionSteps.multiActionStep( "Establish Paths",
				SessionSteps.runCmdAction( "administerPath", sequence3, new CmdFlags( ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG ) ),
				SessionSteps.runCmdAction( "administerPath", sequence3, new CmdFlags( ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG ) ) ) );

		activeModeInit.addStep( SessionSteps.changeProdRoleStep( "Change prod role " + productionRole, productionRole ) );

		activeModeInit.addStep( SessionSteps.multiActionStep( "Issue Failover to sequence " + sequence3,
				SessionSteps.runCmdActionIgnoreErrors( "freezeAndThaw", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdActionIgnoreErrors( "failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdActionIgnoreErrors( "recover", inactiveGMSequence, new CmdFlags( ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER ) ) ) );

		// Next steps or moving on to starts. We must fire the start on sequence 1, and wait for prepared on it.
		// Once we've got prepared, we should be ready to fire the second start.
		activeModeInit.addStep( SessionSteps
				.multiActionStep( "Issue Start",
						SessionSteps.runCmdAction( "start", sequence1,
								new CmdFlags( ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS ) ),
						SessionSteps.waitForPreparedOn( sequence1 ) ) );

		// Our third step is to issue a start on the second sequence.

		activeModeInit.addStep( SessionSteps.singleCmdStep( "Issue Start", "start", sequence2,
				new CmdFlags( ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE ) ) );

		// Disable the GC Only mode for each sequence.
		activeModeInit.addStep( SessionSteps.disableSeqGCOnlyMode( "Disable GC Only mode", sequence1 ) );

		// Disable the GC Only mode for each sequence.
		activeModeInit.addStep( SessionSteps.disableSeqGCOnlyMode( "Disable GC Only mode", sequence2 ) );

		// Disable the GC Only mode for the GM sequence.
		activeModeInit.addStep( SessionSteps.disableSeqGCOnlyMode( "Disable GC Only mode", sequenceGM ) );

		activeModeInit.addStep( SessionSteps.removeGMLegSuspended( "Remove GM Leg Suspended", sequenceGM ) );

		activeModeInit.addStep( SessionSteps.multiActionStep( "Establish site 3 paths to reserve CUTAB",
				// Errors are ignored for this path command.
				SessionSteps.runCmdActionIgnoreErrors( "administerPath", getSequenceByJob( 7 ),
						new CmdFlags( ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS ) ),
				// Errors are ignored for this path command.
				SessionSteps.runCmdActionIgnoreErrors( "administerPath", getSequenceByJob( 8 ),
						new CmdFlags( ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS ) ) ) );

		// Next step is to query the failover state.
		activeModeInit.addStep( SessionSteps.multiActionStep( "Query Failover Check", new FailOverQueryAction( sequence3, sequence1, sequence2 ) ) );

		activeModeInit.addStep( SessionSteps.multiActionStep( "first pass complete GC sequence",
				SessionSteps.createThread( "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling" ).on( sequence2 ) ) );

		return activeModeInit;
	}


	/**
	 * Creates and returns an operation that clears the mode, purges the hyperswap data of the sequence, stops it and removes
	 * the hyperswap mode.
	 */
	public Operation createStopOp( String operationName, String sequenceName, String sequenceGM, String completionState ) throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		if( completionState != null ) {
			activeModeStop.addStateTransition( "complete", completionState );
		}

		// First step is to clear the mode.
		activeModeStop.addStep( SessionSteps.multiActionStep( "Optional Clear Mode Step", SessionSteps.changeProdRole( "REMOVE_MODE" ) ) );

		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runHyperswapAction( "Purge Action" ).on( sequenceName ),
				SessionSteps.runCmdAction( "stop", sequenceName, ContinuousCmdOption.getCmdFlagsWithNoOptions() ), SessionSteps.changeProdRole( "REMOVE_HYPERSWAP_MODE" ) ) );

		return activeModeStop;
	}


	/**
	 * Creates and returns an operation that stops the given sequence and forces a state manager update.
	 */
	public Operation createStopSite4Op( String operationName, String sequenceName, String gcSequenceName, String completionState ) throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		if( completionState != null ) {
			activeModeStop.addStateTransition( "complete", completionState );
		}

		// Stop the sequence.
		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runCmdAction( "stop", sequenceName, ContinuousCmdOption.getCmdFlagsWithNoOptions() ), new ForceStateMgrUpdateAction() ) );

		return activeModeStop;
	}


	/**
	 * Creates and returns an operation that freezes and thaws all affected drivers of the sequence, checks the consistency and
	 * changes the production role.
	 */
	public Operation createFreezeSite4ForConsistencyOp( String operationName, String sequenceName, String gcSequenceName, String completionState, String prodRole )
			throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		if( completionState != null ) {
			activeModeStop.addStateTransition( "complete", completionState );
		}

		CmdFlags flags = new CmdFlags( ContinuousCmdOption.CHECK_OOS_DRAINED_FOR_CONSISTENCY );
		if( gcSequenceName != null ) {
			// Take the consistency from the GC sequence when one is given.
			flags.setOptionParameter( ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, gcSequenceName );
		}
		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.FREEZE, sequenceName ),
				SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.THAW, sequenceName ),
				SessionSteps.runCmdActionAllAffectedDrivers( DriverCommand.CHECK_CONSISTENCY, sequenceName, flags ), SessionSteps.changeProdRole( prodRole ) ) );

		return activeModeStop;
	}


	/**
	 * Creates and returns an operation that purges the hyperswap data of both sequences, stops them and removes the hyperswap
	 * mode.
	 */
	public Operation createStopBothOp( String operationName, String sequence1, String sequence2, String sequenceGM ) throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		activeModeStop.addStateTransition( "complete", "Suspended" );

		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence1 ),
				SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence2 ), SessionSteps.runCmdAction( "stop", sequence1, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdAction( "stop", sequence2, ContinuousCmdOption.getCmdFlagsWithNoOptions() ), SessionSteps.changeProdRole( "REMOVE_HYPERSWAP_MODE" ) ) );

		return activeModeStop;
	}

	public Operation createStopBothOpWithModeChange( String operationName, String sequence1, String sequence2, String sequenceGM, String prodRole ) throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		activeModeStop.addStateTransition( "complete", "Suspended" );

		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence1 ),
				SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence2 ), SessionSteps.runCmdAction( "stop", sequence1, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdAction( "stop", sequence2, ContinuousCmdOption.getCmdFlagsWithNoOptions() ), SessionSteps.changeProdRole( prodRole ) ) );

		return activeModeStop;
	}


	/**
	 * Creates and returns an operation that purges the hyperswap data of both sequences, stops them and removes the hyperswap
	 * mode.
	 */
	public Operation createStopBothWithOOSWaitOp( String operationName, String sequence1, String sequence2, String sequenceGM ) throws CopyRulesFormationException
	{
		Operation activeModeStop = new Operation( operationName );

		activeModeStop.addStateTransition( "complete", "Suspended" );

		activeModeStop.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence1 ),
				SessionSteps.runHyperswapAction( "Purge Action" ).on( sequence2 ), SessionSteps.runCmdAction( "stop", sequence1, ContinuousCmdOption.getCmdFlagsWithNoOptions() ),
				SessionSteps.runCmdAction( "stop", sequence2, ContinuousCmdOption.getCmdFlagsWithNoOptions() ), SessionSteps.changeProdRole( "REMOVE_HYPERSWAP_MODE" ) ) );

		return activeModeStop;
	}


	/**
	 * Creates and returns an operation that waits for the out of sync tracks of the sequence to drain, without changing the
	 * production role.
	 */
	public Operation createWaitForOOSOp( String operationName, String sequence, String completionState ) throws CopyRulesFormationException
	{
		return createWaitForOOSOp( operationName, sequence, completionState, null );
	}


	/**
	 * Creates and returns an operation that waits for the out of sync tracks of the sequence to drain and then, if a production
	 * role is given, changes to it.
	 */
	public Operation createWaitForOOSOp( String operationName, String sequence, String completionState, String productionRole ) throws CopyRulesFormationException
	{
		Operation susOnDrainOp = new Operation( operationName );

		susOnDrainOp.addStateTransition( "complete", completionState );

		susOnDrainOp.addStep( SessionSteps.multiActionStep( "INIT", SessionSteps
				.createThread( "com.ibm.csm.server.session.policy.actions.OOSDrainedPolling" ).on( sequence ), new ForceStateMgrUpdateAction() ) );

		if( productionRole != null ) {
			susOnDrainOp.addStep( SessionSteps.changeProdRoleStep( "Change prod role " + productionRole, productionRole ) );
		}

		return susOnDrainOp;
	}


	/**
	 * Builds a go consistent operation with name given that changes to the target mode and starts both sequences, waiting for
	 * both to become consistent.
	 */
	public Operation buildGoConsistentOp( String operationName, String sequenceName1, String sequenceName2, String targetMode ) throws CopyRulesFormationException
	{
		Operation goConstOp1 = new Operation( operationName );
		goConstOp1.addStateTransition( "success", "Suspending" );

		goConstOp1.addStep( SessionSteps.changeProdRoleStep( "INIT", targetMode ) );

		goConstOp1.addStep( SessionSteps
				.multiActionStep( "start both legs in MM mode",
						SessionSteps.runCmdAction( "start", sequenceName1, new CmdFlags( ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
								ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT ) ),
						SessionSteps.runCmdAction( "start", sequenceName2, new CmdFlags( ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.REESTABLISH_PAIRS,
								ContinuousCmdOption.BYPASS_MM_CHECK, ContinuousCmdOption.DISABLE_HEARTBEAT ) ),
						SessionSteps.waitForConsistentOn( sequenceName1 ), SessionSteps.waitForConsistentOn( sequenceName2 ) ) );

		return goConstOp1;
	}


	/**
	 * Forms a step that will set the consistency of one sequence from the pairs on another sequence.
	 */
	private Step setConsistencyFromUsingAnotherSeq( String seqToSet, String seqToCheck )
	{
		CmdFlags flags = ContinuousCmdOption.getCmdFlagsWithNoOptions();
		flags.setOptionParameter( ContinuousCmdOption.USE_SEQ_X_CONSISTENCY, seqToCheck );

		return SessionSteps.singleCmdStep( "Set the consistency or seq " + seqToSet + " from the pair on sequence " + seqToCheck, "failover", seqToSet, flags );
	}
}
