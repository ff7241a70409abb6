package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the ordered step lists for the operations of a session type whose class name joins MT
 * with two MM legs; each factory returns an Operation whose steps run in the order they are added.
 */
public class MT_MM_MMRules extends CopyRules {

    @Override
    protected List<String> getRestrictedAddCopySetStates() {
        return new ArrayList<String>();
    }

    /**
     * Shared by every start built here; it is taken once from
     * ContinuousCmdOption.getCmdFlagsWithDefaultOptions(), so each start passed this field gets
     * the same default flags.
     */
    private static final CmdFlags defaultCreateFlags = ContinuousCmdOption.getCmdFlagsWithDefaultOptions();

    /**
     * Eight-argument overload with the trailing argument fixed to null; that overload is not shown
     * in this class.
     */
    public Operation createStartGCOperation(String name, String sequence, String sequence3, String productionRole,
                                            int direction, boolean keepState, String completionState) throws CopyRulesFormationException {
        return createStartGCOperation(name, sequence, sequence3, productionRole, direction, keepState, completionState,
                null);
    }

    /**
     * Same as singleLegTerminateOP, plus enableUserCommandTransitions() on the finished Operation,
     * so the caller gets the fully built step list with that switch already set.
     */
    private Operation singleLegTerminateOPwithUserCommandStateTransition(String opName, String seqToTerminate, String mtseqToTerminate, String endingMode, String cascadedSeqToTerminate) {
        Operation op = singleLegTerminateOP(opName, seqToTerminate, mtseqToTerminate, endingMode, cascadedSeqToTerminate);
        op.enableUserCommandTransitions();
        return op;
    }

    /**
     * The INIT step runs a CRITICAL_PURGE hyperswap action on seqToTerminate and then stops the
     * operation if an error has occurred, so no terminate command is issued after a failed purge.
     */
    private Operation singleLegTerminateOP(String opName, String seqToTerminate, String mtseqToTerminate, String endingMode, String cascadedSeqToTerminate) {
        Operation op = new Operation(opName);
        op.addStep(SessionSteps.multiActionStep("INIT",
                SessionSteps.runHyperswapAction("CRITICAL_PURGE").on(seqToTerminate),
                SessionSteps.stopRunningOpIfAnErrorHasOccurred()
        ));
        // The first leg is terminated with no options; the second is terminated with
        // DO_NOT_TERM_TO_SEC_AS_SEC, so the two legs are not handled the same way.
        op.addStep(SessionSteps.singleCmdStep("Terminate " + seqToTerminate, "terminate", seqToTerminate,
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + mtseqToTerminate, "terminate", mtseqToTerminate,
                new CmdFlags(ContinuousCmdOption.DO_NOT_TERM_TO_SEC_AS_SEC)));
        // Optional third terminate. It ignores errors and runs only if sequence H3-H4 exists,
        // whatever name is passed in cascadedSeqToTerminate.
        if (cascadedSeqToTerminate != null) {
            op.addStep(SessionSteps.multiActionStep("Terminate " + cascadedSeqToTerminate,
                    SessionSteps.runCmdActionIgnoreErrors("terminate", cascadedSeqToTerminate,
                            ContinuousCmdOption.getCmdFlagsWithNoOptions()).ifSequenceExists("H3-H4")
            ));
        }
        // The production role changes only after every terminate step, and the GC role is cleared
        // from both legs only after that.
        op.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
        op.addStep(SessionSteps.clearGCRoleFromSequence("Clear GC Mode from " + seqToTerminate, seqToTerminate));
        op.addStep(SessionSteps.clearGCRoleFromSequence("Clear GC Mode from " + mtseqToTerminate, mtseqToTerminate));
        // Unfencing comes last and reestablishes all paths on seqToTerminate without consistency
        // groups.
        op.addStep(SessionSteps.singleCmdStep("Unfence " + seqToTerminate, "administerPath", seqToTerminate,
                new CmdFlags(ContinuousCmdOption.PATHS_NO_CG, ContinuousCmdOption.REESTABLISH_ALL_PATHS)));
        return op;
    }

    /**
     * One INIT step: terminate jSeq with no options, then force a state manager update in the same
     * step.
     */
    public Operation createTerminateSingleSeqOp(String opName, String jSeq) throws CopyRulesFormationException {
        Operation terminateSeqOP = new Operation(opName);
        terminateSeqOP.addStep(SessionSteps.multiActionStep("INIT",
                SessionSteps.runCmdAction("terminate", jSeq, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                new ForceStateMgrUpdateAction()
        ));
        return terminateSeqOP;
    }

    /**
     * Delegates with sequenceToTerminate null, so no terminate step is added.
     */
    private Operation createConvertToGCWithStartOP(String name, String mmSequence, String gcSequence, String inactiveSequence,
                                             String productionRole, int mmDirection, int gcDirection) throws CopyRulesFormationException {
        return createConvertToGCWithStartOP(name, mmSequence, gcSequence, inactiveSequence, productionRole, mmDirection, gcDirection, null);
    }

    private Operation createConvertToGCWithStartOP(String name, String mmSequence, String gcSequence, String inactiveSequence,
                                             String productionRole, int mmDirection, int gcDirection, String sequenceToTerminate)
            throws CopyRulesFormationException {
        Operation convertToGCWithStartOP = new Operation(name);
        // A complete run moves the session to Preparing.
        convertToGCWithStartOP.addStateTransition("complete", "Preparing");
        // Paths on the GC sequence are reestablished, without consistency groups, before any
        // direction change or start.
        convertToGCWithStartOP.addStep(
                SessionSteps.multiActionStep("INIT",
                        SessionSteps.runCmdAction("administerPath", gcSequence,
                                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        )
                )
        );
        // The extra terminate runs after path setup and before direction changes. Its last
        // argument repeats the sequence name.
        if (sequenceToTerminate != null) {
            convertToGCWithStartOP.addStep(
                    SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate,
                            ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate
                    )
            );
        }
        convertToGCWithStartOP.addStep(SessionSteps.changeSeqDirStep("Change Sequence Direction for sequence " + gcSequence, gcSequence, gcDirection));
        convertToGCWithStartOP.addStep(SessionSteps.changeSeqDirStep("Change Sequence Direction for sequence " + mmSequence, mmSequence, mmDirection));
        // Within one step, the production role changes, then the MM sequence is stopped and
        // restarted asynchronously with extended distance. This is what turns the MM leg into a GC
        // leg.
        convertToGCWithStartOP.addStep(
                SessionSteps.multiActionStep("Issue Stop and restart",
                        SessionSteps.changeProdRole(productionRole),
                        SessionSteps.runCmdAction("stop", mmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                        SessionSteps.runCmdAction("start", mmSequence,
                                new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                        ContinuousCmdOption.REESTABLISH_PAIRS, ContinuousCmdOption.EXTENDED_DISTANCE))
                )
        );
        // The GC sequence starts with a full copy only after the MM leg has been restarted.
        convertToGCWithStartOP.addStep(SessionSteps.singleCmdStep("Issue Start", "start", gcSequence,
                new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                        ContinuousCmdOption.EXTENDED_DISTANCE)));
        // GC Only mode is enabled on both sequences only after both have started.
        convertToGCWithStartOP.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", mmSequence));
        convertToGCWithStartOP.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gcSequence));
        // The failover check queries the inactive, GC and MM sequences, in that order.
        convertToGCWithStartOP.addStep(
                SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(inactiveSequence, gcSequence, mmSequence))
        );
        return convertToGCWithStartOP;
    }

    /**
     * Delegates with sequenceToTerminate null.
     */
    private Operation createConvertToMMWithStartOP(String name, String gcSequence, String mmSequence, String inactiveSequence,
                                             String productionRole, int gcDirection, int mmDirection) throws CopyRulesFormationException {
        return createConvertToMMWithStartOP(name, gcSequence, mmSequence, inactiveSequence, productionRole, gcDirection, mmDirection,
                null);
    }

    /**
     * Mirror of createConvertToGCWithStartOP, except that the GC sequence restarts synchronously
     * and GC Only mode is turned off instead of on.
     */
    private Operation createConvertToMMWithStartOP(String name, String gcSequence, String mmSequence, String inactiveSequence,
                                             String productionRole, int gcDirection, int mmDirection, String sequenceToTerminate)
            throws CopyRulesFormationException {
        Operation activeModeInitGCToMM = new Operation(name);
        activeModeInitGCToMM.addStateTransition("complete", "Preparing");
        activeModeInitGCToMM.addStep(
                SessionSteps.multiActionStep("INIT",
                        SessionSteps.runCmdAction("administerPath", gcSequence,
                                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        )
                )
        );
        if (sequenceToTerminate != null) {
            activeModeInitGCToMM.addStep(
                    SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate,
                            ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate
                    )
            );
        }
        activeModeInitGCToMM.addStep(SessionSteps.changeSeqDirStep("Change Sequence Direction for sequence " + gcSequence, gcSequence, gcDirection));
        activeModeInitGCToMM.addStep(SessionSteps.changeSeqDirStep("Change Sequence Direction for sequence " + mmSequence, mmSequence, mmDirection));
        // The production role change and a synchronous full-copy start of gcSequence are grouped
        // in one step.
        activeModeInitGCToMM.addStep(
                SessionSteps.multiActionStep("Issue Start",
                        SessionSteps.changeProdRole(productionRole),
                        SessionSteps.runCmdAction("start", gcSequence,
                                new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                        ContinuousCmdOption.REESTABLISH_PAIRS)
                        )
                )
        );
        // mmSequence starts with the default flags, and the step waits until it reaches prepared,
        // before GC Only mode is disabled.
        activeModeInitGCToMM.addStep(
                SessionSteps.multiActionStep("Issue Start",
                        SessionSteps.runCmdAction("start", mmSequence, defaultCreateFlags),
                        SessionSteps.waitForPreparedOn(mmSequence)
                )
        );

        activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", gcSequence));
        activeModeInitGCToMM.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", mmSequence));
        activeModeInitGCToMM.addStep(
                SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(inactiveSequence, gcSequence, mmSequence))
        );
        return activeModeInitGCToMM;
    }

    /**
     * A single failover of mmSequence with no options; no state transition is registered.
     */
    private Operation createFailoverOp(String name, String mmSequence) throws CopyRulesFormationException {
        Operation operation = new Operation(name);
        operation.addStep(
                SessionSteps.multiActionStep("INIT",
                        SessionSteps.runCmdAction("failover", mmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions())
                )
        );
        return operation;
    }

    /**
     * Failover of H1-H2 with swap-recover flags. StepBreakOnErrorAction stops the step on error,
     * so the direction and production role are set only after a successful failover.
     */
    protected Operation createSwapRecoverOperation(String operationName, String prodRoleAfterSwap, int seqDirectionAfterSwap) throws CopyRulesFormationException {
        Operation swapRecoverOp = new Operation(operationName);
        // Success leads to Target Available; an error leads to Suspended.
        swapRecoverOp.addStateTransition("success", "Target Available");
        swapRecoverOp.addStateTransition("error", "Suspended");
        swapRecoverOp.addStep(
                SessionSteps.multiActionStep("INIT",
                        SessionSteps.runCmdAction("failover", "H1-H2", ContinuousCmdOption.getCmdFlagsForSwapRecover()),
                        new StepBreakOnErrorAction(),
                        SessionSteps.setSeqDir("H1-H2", seqDirectionAfterSwap),
                        SessionSteps.changeProdRole(prodRoleAfterSwap)
                )
        );
        return swapRecoverOp;
    }

    /**
     * On completion the session reaches Suspended (Partial). Unlike createStartOperation, this has
     * no load test and no terminate step.
     */
    private Operation createStartOfOtherLegFromSuspendedOnlyState(String name, String sequence, String sequence3, String productionRole, int direction)
            throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        startOP.addStateTransition("complete", "Suspended (Partial)");
        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
        // Both forward and reverse paths are set up on sequence3 before it is failed over.
        startOP.addStep(
                SessionSteps.multiActionStep("Establish Paths",
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        ),
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        )
                )
        );
        // Errors from the sequence3 failover are ignored, so the start of sequence still runs.
        startOP.addStep(
                SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
                    SessionSteps.runCmdActionIgnoreErrors("failover", sequence3, defaultCreateFlags)
                )
        );
        startOP.addStep(
                SessionSteps.multiActionStep("Issue Start",
                        SessionSteps.runCmdAction("start", sequence, defaultCreateFlags),
                        SessionSteps.waitForPreparedOn(sequence)
                )
        );
        startOP.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence));
        startOP.addStep(
                SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence))
        );
        return startOP;

    }

    /**
     * Delegates with sequenceToTerminate null.
     */
    public static Operation createStartOperation(String name, String sequence, String sequence3, String productionRole, int direction, boolean keepState,
            String newState) throws CopyRulesFormationException {
        return createStartOperation(name, sequence, sequence3, productionRole, direction, keepState, newState, null);
    }

    public static Operation createStartOperation(String name, String sequence, String sequence3, String productionRole, int direction,
            boolean keepState, String newState, String sequenceToTerminate) throws CopyRulesFormationException {
        Operation startOP = new Operation(name);
        // When keepState is true, no completion transition is registered and newState is unused.
        if (!keepState) {
            startOP.addStateTransition("complete", newState);
        }
        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, direction));
        if (sequenceToTerminate != null) {
            startOP.addStep(
                    SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate,
                            ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate
                    )
            );
        }
        // A LOAD_TEST hyperswap action runs on sequence; if it errors, the operation stops before
        // the role change or any path command.
        startOP.addStep(
                SessionSteps.multiActionStep("Load test " + sequence,
                        SessionSteps.runHyperswapAction("LOAD_TEST").on(sequence),
                        SessionSteps.stopRunningOpIfAnErrorHasOccurred()
                )
        );
        // If the role carries no mode suffix, the step label is the plain role. Otherwise the
        // label shows the role without its mode, then sequence and ONLY. In both cases the full
        // productionRole is applied.
        if (productionRole.equals(removeModeFromProductionRole(productionRole))) {
            startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole, productionRole));
        } else {
            startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + removeModeFromProductionRole(productionRole) + " " + sequence + "ONLY", productionRole));
        }
        // SKIP_UNFENCE on both path commands separates this start from the other start paths here.
        startOP.addStep(
                SessionSteps.multiActionStep("Establish Paths",
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.SKIP_UNFENCE, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                        ContinuousCmdOption.PATHS_NO_CG)
                        ),
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.SKIP_UNFENCE, ContinuousCmdOption.ESTABLISH_REVERSE_PATHS,
                                        ContinuousCmdOption.PATHS_NO_CG)
                        )
                )
        );
        // sequence3 is stopped and then failed over, ignoring errors in both, so a leg that is
        // already stopped or failed over does not end the operation.
        startOP.addStep(
                SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
                        SessionSteps.runCmdActionIgnoreErrors("stop", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                        SessionSteps.runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions())
                )
        );
        // The start of sequence waits until it is prepared, before GC Only mode is disabled and
        // the failover check runs.
        startOP.addStep(
                SessionSteps.multiActionStep("Issue Start",SessionSteps.runCmdAction("start", sequence, defaultCreateFlags),
                        SessionSteps.waitForPreparedOn(sequence)
                )
        );
        startOP.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence));
        startOP.addStep(
                SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence))
        );

        return startOP;
    }

    /**
     * Delegates with sequenceToTerminate null.
     */
    public Operation createStartBothGCOperation(String name, String sequence1, String sequence2, String sequence3, int sequence1Dir,
                                          int sequence2Dir, String prodRole) throws CopyRulesFormationException {
        return createStartBothGCOperation(name, sequence1, sequence2, sequence3, sequence1Dir, sequence2Dir, prodRole, null);
    }

    public Operation createStartBothGCOperation(String name, String sequence1, String sequence2, String sequence3, int sequence1Dir,
                                          int sequence2Dir, String prodRole, String sequenceToTerminate) throws CopyRulesFormationException {
        Operation activeModeInitGC = new Operation(name);
        activeModeInitGC.addStateTransition("complete", "Preparing");
        // Both directions and the production role are set before the paths on sequence3 are
        // established.
        activeModeInitGC.addStep(SessionSteps.changeSeqDirStep("INIT", sequence1, sequence1Dir));
        activeModeInitGC.addStep(SessionSteps.changeSeqDirStep("Change direction " + sequence2, sequence2, sequence2Dir));
        activeModeInitGC.addStep(SessionSteps.changeProdRoleStep("Change Production Role "+ prodRole, prodRole));
        activeModeInitGC.addStep(
                SessionSteps.multiActionStep("Establish Paths",
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        ),
                        SessionSteps.runCmdAction("administerPath", sequence3,
                                new CmdFlags(ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG)
                        )
                )
        );
        // In this operation the optional terminate runs after path setup and before the sequence3
        // failover.
        if (sequenceToTerminate != null) {
            activeModeInitGC.addStep(
                    SessionSteps.singleCmdStep("Terminate Sequence " + sequenceToTerminate, "terminate", sequenceToTerminate,
                            ContinuousCmdOption.getCmdFlagsWithNoOptions(), sequenceToTerminate
                    )
            );
        }
        activeModeInitGC.addStep(
                SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
                        SessionSteps.runCmdActionIgnoreErrors("failover", sequence3, ContinuousCmdOption.getCmdFlagsWithNoOptions())
                )
        );
        // Both GC legs start asynchronously with a full copy, one after the other, and GC Only
        // mode is enabled on each only after both have started.
        activeModeInitGC.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence1,
                                                                      new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS,
                                                                              ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE)));
        activeModeInitGC.addStep(SessionSteps.singleCmdStep("Issue Start", "start", sequence2,
                                                                      new CmdFlags(ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.ASYNCHRONOUS,
                                                                              ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.EXTENDED_DISTANCE)));
        activeModeInitGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence1));
        activeModeInitGC.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", sequence2));
        activeModeInitGC.addStep(
                SessionSteps.multiActionStep("Query Failover Check", new FailOverQueryAction(sequence3, sequence1, sequence2))
        );
        return activeModeInitGC;
    }

}
