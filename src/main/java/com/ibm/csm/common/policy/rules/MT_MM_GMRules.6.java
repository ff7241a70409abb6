package com.ibm.csm.common.policy.rules;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.FailOverQueryAction;
import com.ibm.csm.common.policy.ForceStateMgrUpdateAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.flags.ESSFCTerminateCmdOption;
import com.ibm.csm.common.policy.lib.SessionSteps;

import java.util.ArrayList;
import java.util.List;

public class MT_MM_GMRules extends CopyRules {

    // Default flags used when starting or failing over a sequence.
    private static final CmdFlags defaultCreateFlags = new CmdFlags(ContinuousCmdOption.FULL_COPY,
            ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS);

    /**
     * Used for SingleLeg terminate operations that need to transition from ANY
     * OTHER state, like defining or defined.
     */
    private Operation singleLegTerminateOPwithUserCommandStateTransition(String opName,
            String seqToTerminate, String mtseqToTerminate, String endingMode) {

        Operation op = singleLegTerminateOP(opName, seqToTerminate, mtseqToTerminate, endingMode);
        op.enableUserCommandTransitions();

        return op;
    }

    /**
     * Used for SingleLeg GM terminate operations that need to transition from
     * ANY OTHER state, like defining or defined.
     */
    private Operation singleLegGMTerminateOPwithUserCommandStateTransition(String opName,
            String gmSeqToTerminate, String gcSeqToTerminate, String fcSeqToTerminate,
            String mtseqToTerminate, String endingMode) {

        Operation op = singleLegGMTerminateOP(opName, gmSeqToTerminate, gcSeqToTerminate,
                fcSeqToTerminate, mtseqToTerminate, endingMode);
        op.enableUserCommandTransitions();

        return op;
    }

    /**
     * This method creates a full terminate operation. All sequences are
     * terminated and the session then returns to the site it was started from
     * by running the matching enable start operation.
     * 
     * @param opName
     *            The name of the operation that will be created by this method.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation that cleans out known sequences.
     */
    public Operation fullTerminateOperation(String opName) throws CopyRulesFormationException {

        Operation terminateOP = new Operation(opName);

        terminateOP.addStateTransition("success", "Defined");
        terminateOP.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runHyperswapAction(
                "CRITICAL_PURGE").on(getSequenceByJob(1)), SessionSteps
                .stopRunningOpIfAnErrorHasOccurred()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H2", "terminate",
                getSequenceByJob(1), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1J3", "terminate",
                getSequenceByJob(3), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2J3", "terminate",
                getSequenceByJob(6), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H1H3", "terminate",
                getSequenceByJob(2), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H2H3", "terminate",
                getSequenceByJob(5), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3H2", "terminate",
                getSequenceByJob(8), ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        terminateOP.addStep(SessionSteps.singleCmdStep("Terminate H3H1", "terminate",
                getSequenceByJob(7), ContinuousCmdOption.getCmdFlagsWithNoOptions()));

        // Return to the site we started from
        terminateOP.addStep(SessionSteps.multiActionStep("Return to starting site", SessionSteps
                .stopRunningOpIfAnErrorHasOccurred(), SessionSteps.runOperationAction(
                "TERMINATE_SUB_OP", "INIT"), SessionSteps.runOperationAction(
                "ENABLE_START_FROM_SITE_1_OP", "INIT").ifStartRole("H1"),
                SessionSteps.runOperationAction("ENABLE_START_FROM_SITE_2_OP", "INIT")
                        .ifStartRole("H2"), SessionSteps.runOperationAction(
                        "ENABLE_START_FROM_SITE_3_OP", "INIT").ifStartRole("H3")));

        return terminateOP;

    }

    /**
     * Provides function used by single leg op creation methods to build simple
     * terminate operations.
     */
    private Operation singleLegTerminateOP(String opName, String seqToTerminate,
            String mtseqToTerminate, String endingMode) {

        Operation op = new Operation(opName);

        op.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runHyperswapAction(
                "CRITICAL_PURGE").on(seqToTerminate), SessionSteps
                .stopRunningOpIfAnErrorHasOccurred()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + seqToTerminate, "terminate",
                seqToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + mtseqToTerminate, "terminate",
                mtseqToTerminate, new CmdFlags(ContinuousCmdOption.DO_NOT_TERM_TO_SEC_AS_SEC)));
        op.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));
        op.addStep(SessionSteps.clearGCRoleFromSequence("Clear GC Mode from " + seqToTerminate,
                seqToTerminate));
        op.addStep(SessionSteps.clearGCRoleFromSequence("Clear GC Mode from " + mtseqToTerminate,
                mtseqToTerminate));
        return op;
    }

    /**
     * Provides function used by single leg GM op creation methods to build
     * simple terminate operations.
     */
    private Operation singleLegGMTerminateOP(String opName, String gmSeqToTerminate,
            String gcSeqToTerminate, String fcSeqToTerminate, String mtseqToTerminate,
            String endingMode) {

        Operation op = new Operation(opName);

        op.addStep(SessionSteps.singleCmdStep("INIT", "terminate", gmSeqToTerminate,
                ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + gcSeqToTerminate, "terminate",
                gcSeqToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + fcSeqToTerminate, "terminate",
                fcSeqToTerminate, ContinuousCmdOption.getCmdFlagsWithNoOptions()));
        op.addStep(SessionSteps.singleCmdStep("Terminate " + mtseqToTerminate, "terminate",
                mtseqToTerminate, new CmdFlags(ContinuousCmdOption.DO_NOT_TERM_TO_SEC_AS_SEC)));
        op.addStep(SessionSteps.changeProdRoleStep("Production Role Change", endingMode));

        return op;
    }

    /**
     * This op terminates the given journal sequence.
     * 
     * @param opName
     *            The name of the operation that will be created by this method.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation that terminates the specified sequence.
     */
    public Operation createTerminateJournalSeqOp(String opName, String seq)
            throws CopyRulesFormationException {

        return createTerminateSingleSeqOp(opName, seq);

    }

    /**
     * This op is used to terminate a single sequence and force a state manager
     * update.
     * 
     * @param opName
     *            The name of the operation that will be created by this method.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation that terminates the specified sequence.
     */
    public Operation createTerminateSingleSeqOp(String opName, String jSeq)
            throws CopyRulesFormationException {

        Operation terminateSeqOP = new Operation(opName);

        terminateSeqOP.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdAction(
                "terminate", jSeq, ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                new ForceStateMgrUpdateAction()));

        return terminateSeqOP;
    }

    /**
     * This op is used to terminate the sequence that is used for practice
     * flashes.
     * 
     * @param opName
     *            The name of the operation that will be created by this method.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation that terminates the sequence used for practice flashes
     *         and ensures that flashes are not hindered.
     */
    public Operation createTerminatePracticeSeqOp(String opName, String seq)
            throws CopyRulesFormationException {

        Operation termPracticeOp = createTerminateSingleSeqOp(opName, seq);
        termPracticeOp.addStep(SessionSteps.multiActionStep("allow practice flash", SessionSteps
                .setSeqPreventflash(seq, 14), new ForceStateMgrUpdateAction()));

        return termPracticeOp;
    }

    /**
     * Used to convert from an active mode to GC with starts.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation
     */
    private Operation createConvertToGCWithStartOP(String name, String mmSequence,
            String gcSequence, int gcSequenceDir, String inactiveSequence, String sequenceGM,
            String productionRole) throws CopyRulesFormationException {

        Operation convertToGCWithStartOP = new Operation(name);

        convertToGCWithStartOP.addStateTransition("complete", "Preparing");
        convertToGCWithStartOP
                .addStep(SessionSteps.multiActionStep(
                        "INIT",
                        SessionSteps.changeProdRole(productionRole),
                        SessionSteps.runCmdAction("stop", mmSequence,
                                ContinuousCmdOption.getCmdFlagsWithNoOptions()),
                        SessionSteps.runCmdAction("start", mmSequence,
                                new CmdFlags(ContinuousCmdOption.ASYNCHRONOUS,
                                        ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                                        ContinuousCmdOption.REESTABLISH_PAIRS,
                                        ContinuousCmdOption.EXTENDED_DISTANCE))));
        convertToGCWithStartOP.addStep(SessionSteps.changeSeqDirStep("INIT", gcSequence,
                gcSequenceDir));

        convertToGCWithStartOP.addStep(SessionSteps.singleCmdStep("Issue Start", "start",
                gcSequence, new CmdFlags(ContinuousCmdOption.FULL_COPY,
                        ContinuousCmdOption.ASYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                        ContinuousCmdOption.EXTENDED_DISTANCE)));

        convertToGCWithStartOP
                .addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", mmSequence));
        convertToGCWithStartOP
                .addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode", gcSequence));
        convertToGCWithStartOP.addStep(SessionSteps.enableSeqGCOnlyMode("Enable GC Only mode",
                sequenceGM));
        convertToGCWithStartOP.addStep(SessionSteps.multiActionStep("Query Failover Check",
                new FailOverQueryAction(inactiveSequence, gcSequence, mmSequence)));

        return convertToGCWithStartOP;
    }

    /**
     * Used to convert from GC to an active MM mode.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation
     */
    private Operation createConvertToMMWithStartOP(String name, String gcSequence,
            String mmSequence, String inactiveSequence, String productionRole)
            throws CopyRulesFormationException {

        // Create the new Operation
        Operation activeModeInitGCToMM = new Operation(name);
        activeModeInitGCToMM.addStateTransition("complete", "Preparing");
        activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("INIT", SessionSteps
                .changeProdRole(productionRole), SessionSteps.runCmdAction("start", gcSequence,
                new CmdFlags(ContinuousCmdOption.FULL_COPY,
                        ContinuousCmdOption.SYNCHRONOUS, ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                        ContinuousCmdOption.REESTABLISH_PAIRS))));
        activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Issue Start", SessionSteps
                .runCmdAction("start", mmSequence, new CmdFlags(
                        ContinuousCmdOption.FULL_COPY, ContinuousCmdOption.SYNCHRONOUS,
                        ContinuousCmdOption.REESTABLISH_ALL_PATHS,
                        ContinuousCmdOption.REESTABLISH_PAIRS)), SessionSteps
                .waitForPreparedOn(mmSequence)));
        activeModeInitGCToMM.addStep(SessionSteps.multiActionStep("Query Failover Check",
                new FailOverQueryAction(inactiveSequence, gcSequence, mmSequence)));
        return activeModeInitGCToMM;

    }

    /**
     * Creates the failover operation.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation
     */
    private Operation createFailoverOp(String name, String mmSequence)
            throws CopyRulesFormationException {
        // Create the new Operation
        Operation operation = new Operation(name);
        operation.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdAction(
                "failover", mmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
        return operation;
    }

    /**
     * Creates the recover operation to be executed on the GM sequence.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation
     */
    public Operation createFailoverGMOp(String name, String gmSequence)
            throws CopyRulesFormationException {

        Operation operation = new Operation(name);
        operation.addStateTransition("complete", "Failing Over");
        operation.addStep(SessionSteps.multiActionStep("INIT", SessionSteps.runCmdAction("recover",
                gmSequence, ContinuousCmdOption.getCmdFlagsWithNoOptions())));
        return operation;

    }

    /**
     * This operation performs a swap recover: it fails over the first
     * sequence, then sets its direction and the production role.
     * 
     * @param operationName
     *            The name of the operation that will be created by this method.
     * 
     * @param prodRoleAfterSwap
     *            The production role to set after the swap.
     * 
     * @param seqDirectionAfterSwap
     *            The direction of the sequence after the swap.
     * 
     * @exception com.ibm.csm.common.policy.CopyRulesFormationException
     * 
     * @return Operation
     */
    protected Operation createSwapRecoverOperation(String operationName, String prodRoleAfterSwap,
            int seqDirectionAfterSwap) throws CopyRulesFormationException {

        Operation swapRecoverOp = new Operation(operationName);

        swapRecoverOp.addStateTransition("success", "Target Available");
        swapRecoverOp.addStateTransition("error", "Suspended");

        swapRecoverOp.addStep(SessionSteps.multiActionStep("INIT", SessionSteps
                .runCmdAction("failover", getSequenceByJob(1),
                        ContinuousCmdOption.getCmdFlagsForSwapRecover()),
                new StepBreakOnErrorAction(), SessionSteps.setSeqDir(getSequenceByJob(1),
                        seqDirectionAfterSwap), SessionSteps.changeProdRole(prodRoleAfterSwap)));

        return swapRecoverOp;
    }

    /**
     * No states restrict adding copy sets.
     * 
     * @return List
     */
    @Override
    protected List<String> getRestrictedAddCopySetStates() {
        return new ArrayList<String>();
    }

    /**
     * Creates a start other leg from suspended operation.
     */
    private Operation createStartOfOtherLegFromSuspendedOnlyState(String name, String sequence,
            String sequence3, String productionRole, int direction)
            throws CopyRulesFormationException {

        Operation startOP = new Operation(name);

        startOP.addStateTransition("complete", "Suspended (Partial)");

        startOP.addStep(SessionSteps.changeSeqDirStep("INIT", sequence, direction));
        startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole,
                productionRole));
        startOP.addStep(SessionSteps.multiActionStep("Establish Paths", SessionSteps
                .runCmdAction("administerPath", sequence3, new CmdFlags(
                        ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
                SessionSteps.runCmdAction("administerPath", sequence3, new CmdFlags(
                        ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))));

        startOP.addStep(SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
                SessionSteps.runCmdActionIgnoreErrors("freezeAndThaw", sequence3,
                        ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps
                        .runCmdActionIgnoreErrors("failover", sequence3, defaultCreateFlags)));

        startOP.addStep(SessionSteps.multiActionStep("Issue Start", SessionSteps.runCmdAction(
                "start", sequence, defaultCreateFlags), SessionSteps.waitForPreparedOn(sequence)));
        startOP.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence));
        startOP.addStep(SessionSteps.multiActionStep("Query Failover Check",
                new FailOverQueryAction(sequence3, sequence)));

        return startOP;
    }

    /**
     * Creates a start operation that fails over sequence3 and then starts the
     * given sequence.
     */
    private Operation createStartOperation(String name, String sequence, String sequence3,
            String inactiveGMSequence, String productionRole, int direction, boolean keepState,
            String newState, boolean cleanGMFC) throws CopyRulesFormationException {

        Operation startOP = new Operation(name);

        if (!keepState) {
            startOP.addStateTransition("complete", newState);
        }

        startOP
                .addStep(SessionSteps
                        .multiActionStep(
                                "INIT",

                                SessionSteps.setSeqDir(getSequenceByJob(7), 3).ifSequenceExists(
                                        "H3-I3"),
                                SessionSteps.runCmdAction("terminate", getSequenceByJob(7),
                                        ContinuousCmdOption.getCmdFlagsWithNoOptions())
                                        .ifSequenceExists("H3-I3"),

                                SessionSteps.setSeqDir(getSequenceByJob(8), 3).ifSequenceExists(
                                        "H3-I3"),
                                SessionSteps.runCmdAction("terminate", getSequenceByJob(8),
                                        ContinuousCmdOption.getCmdFlagsWithNoOptions())
                                        .ifSequenceExists("H3-I3")));

        // Terminate leftover Global Mirror FlashCopy pairs. The command options
        // bypass pairs whose free space is disabled or that are still defined.
        if (cleanGMFC) {
            startOP
                    .addStep(SessionSteps.multiActionStep(
                            "Terminate GM FC pairs",
                            SessionSteps.runCmdAction("terminate", getSequenceByJob(12),
                                    new CmdFlags(
                                            ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED,
                                            ESSFCTerminateCmdOption.BYPASS_IF_DEFINED))
                                    .ifSequenceExists("H1-J1"),
                            SessionSteps.runCmdAction("terminate", getSequenceByJob(13),
                                    new CmdFlags(
                                            ESSFCTerminateCmdOption.BYPASS_IF_FREESPACE_DISABLED,
                                            ESSFCTerminateCmdOption.BYPASS_IF_DEFINED))
                                    .ifSequenceExists("H2-J2")));
        }
        startOP.addStep(SessionSteps.changeSeqDirStep("Change sequence direction " + sequence,
                sequence, direction));
        startOP.addStep(SessionSteps.multiActionStep("Load test " + sequence,
                SessionSteps.runHyperswapAction("LOAD_TEST").on(sequence), SessionSteps
                        .stopRunningOpIfAnErrorHasOccurred()));

        if (productionRole.equals(removeModeFromProductionRole(productionRole))) {

            startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role " + productionRole,
                    productionRole));
        } else {

            startOP.addStep(SessionSteps.changeProdRoleStep("Change prod role "
                    + removeModeFromProductionRole(productionRole) + " " + sequence + "ONLY",
                    productionRole));
        }

        startOP.addStep(SessionSteps.multiActionStep("Establish Paths", SessionSteps
                .runCmdAction("administerPath", sequence3, new CmdFlags(
                        ContinuousCmdOption.REESTABLISH_ALL_PATHS, ContinuousCmdOption.PATHS_NO_CG)),
                SessionSteps.runCmdAction("administerPath", sequence3, new CmdFlags(
                        ContinuousCmdOption.ESTABLISH_REVERSE_PATHS, ContinuousCmdOption.PATHS_NO_CG))));

        startOP.addStep(SessionSteps.multiActionStep("Issue Failover to sequence " + sequence3,
                SessionSteps.runCmdActionIgnoreErrors("freezeAndThaw", sequence3,
                        ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps
                        .runCmdActionIgnoreErrors("failover", sequence3,
                                ContinuousCmdOption.getCmdFlagsWithNoOptions()), SessionSteps
                        .runCmdActionIgnoreErrors("recover", inactiveGMSequence, new CmdFlags(
                                ContinuousCmdOption.SKIP_GM_FRR_DURING_RECOVER))));

        startOP
                .addStep(SessionSteps.multiActionStep("Issue Start", SessionSteps.runCmdAction(
                        "start", sequence, defaultCreateFlags), SessionSteps
                        .waitForPreparedOn(sequence)));
        startOP.addStep(SessionSteps.disableSeqGCOnlyMode("Disable GC Only mode", sequence));
        startOP.addStep(SessionSteps.multiActionStep("Query Failover Check",
                new FailOverQueryAction(sequence3, sequence)));

        return startOP;
    }
}
