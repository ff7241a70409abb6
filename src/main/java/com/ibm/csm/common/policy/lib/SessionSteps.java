package com.ibm.csm.common.policy.lib;

import com.ibm.csm.common.policy.Action;
import com.ibm.csm.common.policy.BackupIDCommandAction;
import com.ibm.csm.common.policy.CheckBinarySessionOptionAction;
import com.ibm.csm.common.policy.CheckIfHeartbeatOnAction;
import com.ibm.csm.common.policy.CommandAction;
import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.HyperswapAction;
import com.ibm.csm.common.policy.IOSFlashAction;
import com.ibm.csm.common.policy.MigrationAction;
import com.ibm.csm.common.policy.OperationAction;
import com.ibm.csm.common.policy.OperationBreakOnErrorAction;
import com.ibm.csm.common.policy.SequenceAction;
import com.ibm.csm.common.policy.SessionProdRoleChangeAction;
import com.ibm.csm.common.policy.SessionStartRoleChangeAction;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.StepBreakOnErrorAction;
import com.ibm.csm.common.policy.StepBreakOnSuccessAction;
import com.ibm.csm.common.policy.actions.ThreadAction;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;
import com.ibm.csm.common.policy.status.SetStatusMessageAction;
import com.ibm.csm.common.policy.status.WaitingForConsistentMessage;
import com.ibm.csm.common.policy.status.WaitingForPreparedMessage;

/*
** A collection of convenience methods that can be used to help
** create Steps for use in operations
*/
public class SessionSteps {
    // a step to do an asynchronous hyperswap load on a sequence
    public static Step hyperswapLoadAsync(String name, String target) {
        Step s = new Step(name);
        // Each hyperswap step holds a single action aimed at the target; the string names the
        // hyperswap request and must match what HyperswapAction expects, including its case and
        // spacing.
        s.actions.add(runHyperswapAction("LOAD_ASYNC").on(target));
        return s;
    }

    public static Step hyperswapCmd(String name, String target) {
        Step s = new Step(name);
        s.actions.add(runHyperswapAction("hyperswap").on(target));
        return s;
    }

    public static Step migrationSwapCmd(String name, String target) {
        Step s = new Step(name);
        s.actions.add(runHyperswapAction("migration swap").on(target));
        return s;
    }

    public static Step iosFlashCmd(String name, String target) {
        Step s = new Step(name);
        s.actions.add(runIOSFlashAction().on(target));
        return s;
    }

    public static Step hyperswapPurge(String name, String target) {
        Step s = new Step(name);
        s.actions.add(runHyperswapAction("Purge Action").on(target));
        return s;
    }

    public static Step hyperswapCriticalPurge(String name, String target) {
        Step s = new Step(name);
        s.actions.add(runHyperswapAction("CRITICAL_PURGE").on(target));
        return s;
    }

    public static Step hyperswapSuspend(String name, String target) {
        Step s = new Step(name);
        s.actions.add(runHyperswapAction("SUSPEND").on(target));
        return s;
    }

    // a step to change prod role to a new value
    public static Step changeProdRoleStep(String name, String targetRole) {
        Step s = new Step(name);
        s.actions.add(changeProdRole(targetRole));
        return s;
    }
    // a step to change start role to a new value
    public static Step changeStartRoleStep(String name, String targetRole) {
        Step s = new Step(name);
        s.actions.add(changeStartRole(targetRole));
        return s;
    }

    // a step to change prod role unless an error has occurred
    public static Step changeProdRoleUnlessError(String name, String targetRole) {
        Step s = new Step(name);
        // The break-on-error action goes first so that the role change after it in the same step
        // is skipped once an earlier error is recorded; swapping the order would change the role
        // even after a failure.
        s.actions.add(new StepBreakOnErrorAction());
        s.actions.add(new SessionProdRoleChangeAction(targetRole));
        return s;
    }
    // a step to change start role unless an error has occurred
    public static Step changeStartRoleUnlessError(String name, String targetRole) {
        Step s = new Step(name);
        // As with the prod role, the break check must precede the role change to guard it;
        // appended after it, it would only stop actions that come later.
        s.actions.add(new StepBreakOnErrorAction());
        s.actions.add(new SessionStartRoleChangeAction(targetRole));
        return s;
    }

    // a step to change a sequence direction (ie forward/backward, std/reverse)
    public static Step changeSeqDirStep(String name,
                                        String sequence,
                                        int dir) {
        Step s = new Step(name);
        s.actions.add(setSeqDir(sequence, dir));
        return s;
    }

    // a step to change a sequence gcOnlyMode
    public static Step enableSeqGCOnlyMode(String name,
                                           String sequence) {
        // A null sequence makes this return null instead of a step, so callers must check the
        // result before adding it to an operation; the same null return applies to the other
        // sequence-flag steps below.
        if (sequence != null) {
            Step s = new Step(name);
            // Enable and disable pass different values to the same setter; the number decides
            // which mode is set.
            s.actions.add(setSeqGCOnlyMode(sequence, SequenceAction.ENABLE_GC_ONLY_MODE));
            return s;
        }

        // Null here means no sequence was given, not that building the step failed.
        return null;
    }

    public static Step disableSeqGCOnlyMode(String name,
                                            String sequence) {
        if (sequence != null) {
            Step s = new Step(name);
            s.actions.add(setSeqGCOnlyMode(sequence, SequenceAction.DISABLE_GC_ONLY_MODE));
            return s;
        }

        return null;
    }


    // change the sequence prevent Flash argument
    public static Step preventflash(String name,
                                    String sequence) {
        if (sequence != null) {
            Step s = new Step(name);
            // The numbers passed to SequenceAction select which sequence change is made;
            // preventflash and allowflash use different values on the same setter and must stay
            // paired.
            s.actions.add(setSeqPreventflash(sequence, SequenceAction.PREVENT_FLASH));
            return s;
        }

        return null;
    }

    // turn off setting Flash argument
    public static Step allowflash(String name,
                                  String sequence) {
        if (sequence != null) {
            Step s = new Step(name);
            s.actions.add(setSeqPreventflash(sequence, SequenceAction.ALLOW_FLASH));
            return s;
        }

        return null;
    }

    // set IOS state as not loaded
    public static Step setIOSStateNotLoaded(String name,
                                            String sequence) {
        if (sequence != null) {
            Step s = new Step(name);
            // This only marks the IOS state as not loaded on the sequence; it does not run any IOS
            // flash command.
            s.actions.add(setIOSNotLoaded(sequence));
            return s;
        }
        return null;
    }
    // remove the GM leg suspended flag from a sequence
    public static Step removeGMLegSuspended(String name,
                                            String sequence) {
        if (sequence != null) {
            Step s = new Step(name);
            // Removing and setting the suspended flag use different values with the same setter,
            // so the number alone decides which of the two happens.
            s.actions.add(setGMLegSuspended(sequence, SequenceAction.REMOVE_GM_LEG_SUSPENDED));
            return s;
        }

        return null;
    }

    // set GM leg to suspended
    public static Step setGMLegSuspended(String name,
                                         String sequence) {
        if (sequence != null) {
            Step s = new Step(name);
            s.actions.add(setGMLegSuspended(sequence, SequenceAction.SET_GM_LEG_SUSPENDED));
            return s;
        }

        return null;
    }

    // change a sequence's copy type to GC or MM
    public static Step setSeqCopyType(String name,
                                      String sequence,
                                      String copyType) {
        if (sequence != null) {
            Step s = new Step(name);

            // Only "GC" and "MM" add an action; any other copy type, including null, yields a step
            // with no actions rather than null, so callers cannot tell an unknown type from
            // success by a null check.
            if ("GC".equals(copyType))
                s.actions.add(new SequenceAction(sequence, SequenceAction.SET_GC_MODE));
            else if ("MM".equals(copyType))
                s.actions.add(new SequenceAction(sequence, SequenceAction.SET_MM_MODE));

            return s;
        }

        return null;
    }

    // a step to run a single hardware command - with a flag to continue if sequence isn't found
    public static Step singleCmdStep(String name,
                                     String cmd,
                                     String seq,
                                     CmdFlags flags,
                                     String ifSequenceExists) {
        Step s = new Step(name);
        // The action runs only when the named sequence exists; otherwise the step carries on
        // instead of failing on a missing sequence.
        s.actions.add(runCmdAction(cmd, seq, flags).ifSequenceExists(ifSequenceExists));
        return s;
    }

    // a step to run a single hardware command
    public static Step singleCmdStep(String name,
                                     String cmd,
                                     String seq,
                                     CmdFlags flags) {
        Step s = new Step(name);
        s.actions.add(runCmdAction(cmd, seq, flags));
        return s;
    }

    // a step to run a single hardware command but ignore any errors returned
    public static Step singleCmdStepButIgnoreErrors(String name,
                                                    String cmd,
                                                    String seq,
                                                    CmdFlags flags) {
        Step s = new Step(name);
        s.actions.add(runCmdActionIgnoreErrors(cmd, seq, flags));
        return s;
    }

    // a step to run a single hardware command but ignore any errors returned and
    // run it on ALL affected drivers
    public static Step singleCmdStepOnAllAffectedDrivers(String name,
                                                         String cmd,
                                                         String seq,
                                                         CmdFlags flags) {
        Step s = new Step(name);
        // The action is created with errors ignored and then widened to every affected driver, so
        // a failure on one driver does not stop the command on the others.
        CommandAction action = runCmdActionIgnoreErrors(cmd, seq, flags);
        // The all-affected-drivers flag is set on the action before it is added, so every affected
        // driver gets the command, not just one.
        action.setAllAffectedDrivers(true);
        s.actions.add(action);
        return s;
    }

    // a convenience method to create a multi-action step
    public static Step multiActionStep(String name,
                                       Action... actions) {
        Step s = new Step(name);

        // Actions are added in argument order, and that is the order they run in; an empty
        // argument list gives a step with no actions.
        for (Action a : actions)
            s.actions.add(a);

        return s;
    }

    // a convenience method to create a single-action step
    public static Step singleActionStep(String name,
                                        Action a) {
        Step s = new Step(name);
        s.actions.add(a);
        return s;
    }

    public static SequenceAction setSeqDir(String targetSeq, int direction) {
        return new SequenceAction(targetSeq, direction);
    }
    public static Action setSeqGCOnlyMode(String targetSeq, int gcOnlyMode) {
        return new SequenceAction(targetSeq, gcOnlyMode);
    }
    public static Action setSeqPreventflash(String targetSeq, int flashAction) {
        return new SequenceAction(targetSeq, flashAction);
    }
    public static Action setIOSNotLoaded(String targetSeq) {
        return new SequenceAction(targetSeq, SequenceAction.SET_IOS_NOT_LOADED);
    }
    public static Action setHFNotLoaded(String targetSeq) {
        return new SequenceAction(targetSeq, SequenceAction.SET_HF_NOT_LOADED);
    }
    public static Action setGMLegSuspended(String targetSeq, int suspendFlag) {
        return new SequenceAction(targetSeq, suspendFlag);
    }
    public static Action setSeqDirForward(String targetSeq) {
        return new SequenceAction(targetSeq, SequenceAction.FORWARD_DIRECTION);
    }
    public static Action setSeqDirBackward(String targetSeq) {
        return new SequenceAction(targetSeq, SequenceAction.BACKWARDS_DIRECTION);
    }

    // a step for spawning/killing a thread ...
    public static Step singleThreadAction(String name, ThreadAction action) {
        Step s = new Step(name);
        s.actions.add(action);
        return s;
    }

    public static Action changeProdRole(String targetRole) {
        return new SessionProdRoleChangeAction(targetRole);
    }
    public static Action changeStartRole(String targetRole) {
        return new SessionStartRoleChangeAction(targetRole);
    }

    // run command on a sequence
    public static CommandAction runCmdAction(DriverCommand cmd,
                                             String seq) {
        // Without explicit flags, the no-options command flags are used.
        return runCmdAction(cmd,
                seq,
                ContinuousCmdOption.getCmdFlagsWithNoOptions());
    }
    public static CommandAction runCmdAction(DriverCommand cmd,
                                             String seq,
                                             CmdFlags flags) {
        // The driver command is reduced to its method name, so this and the String overload build
        // the same CommandAction for the same name.
        return runCmdAction(cmd.getMethod(), seq, flags);
    }
    public static CommandAction runCmdAction(String cmd,
                                             String seq) {
        return runCmdAction(cmd, seq,  ContinuousCmdOption.getCmdFlagsWithNoOptions());
    }
    public static CommandAction runCmdAction(String cmd,
                                             String seq,
                                             CmdFlags flags) {
        return new CommandAction(cmd, seq, flags);
    }
    public static CommandAction runBackupIDCmdAction(String cmd,
                                             String seq,
                                             CmdFlags flags) {
        return new BackupIDCommandAction(cmd, seq, flags);
    }
    public static CommandAction runCmdActionUnlessAlreadyStarted(String cmd,
                                                                 String seq,
                                                                 CmdFlags flags) {
        // Marking the action to check whether the command already started is the only difference
        // from runCmdAction with the same arguments.
        CommandAction a = new CommandAction(cmd, seq, flags);
        a.setCheckIfAlreadyStarted(true);
        return a;
    }

    // run command to ignore errors
    public static CommandAction runCmdActionIgnoreErrors(String cmd,
                                                         String seq,
                                                         CmdFlags flags) {
        // Errors from this command are ignored, so a stopRunningStepIfAnErrorHasOccurred placed
        // after it in the same step should not be relied on to catch its failure.
        CommandAction action = new CommandAction(cmd, seq, flags);
        action.setIgnoreErrors(true);
        return action;
    }

    public static CommandAction runCmdActionAllAffectedDrivers(DriverCommand cmd,
                                                               String seq) {
        // This overload uses the default-options flags, while the plain runCmdAction overloads use
        // the no-options flags; switching between the two families changes the flags sent, not
        // just the driver scope.
        return runCmdActionAllAffectedDrivers(cmd.getMethod(),
                seq,
                ContinuousCmdOption.getCmdFlagsWithDefaultOptions());
    }
    public static CommandAction runCmdActionAllAffectedDrivers(DriverCommand cmd,
                                                               String seq,
                                                               CmdFlags flags) {
        return runCmdActionAllAffectedDrivers(cmd.getMethod(), seq, flags);
    }
    public static CommandAction runCmdActionAllAffectedDrivers(String cmd,
                                                               String seq,
                                                               CmdFlags flags) {
        CommandAction action = new CommandAction(cmd, seq, flags);
        action.setAllAffectedDrivers(true);
        return action;
    }

    public static OperationAction runOperationAction(String operationName, String settingsName) {
        return new OperationAction(operationName, settingsName);
    }

    // creates a thread action of the given type
    public static ThreadAction createThread(String opName) {
        return new ThreadAction(opName);
    }

    // set a status message while waiting for a sequence to become consistent
    public static Action waitForConsistentOn(String sequence) {
        return new SetStatusMessageAction(new WaitingForConsistentMessage(sequence));
    }
    // set a status message while waiting for a sequence to reach the prepared state
    public static Action waitForPreparedOn(String sequence) {
        return new SetStatusMessageAction(new WaitingForPreparedMessage(sequence));
    }

    // perform action on a hyperswap session
    public static HyperswapAction runHyperswapAction(String action) {
        // The action string is passed through unchanged, so callers must supply the exact request
        // name.
        return new HyperswapAction(action);
    }

    // perform iosflash action on a session
    public static IOSFlashAction runIOSFlashAction() { return new IOSFlashAction(); }
    /**
     * The flash and thaw flags are kept apart, so each phase can use its own command options.
     */
    public static IOSFlashAction runIOSFlashAction(String sequence, CmdFlags flashFlags, CmdFlags thawFlags) { return new IOSFlashAction(sequence, flashFlags, thawFlags); }

    public static MigrationAction runMigrationAction(String sequence, MigrationAction.MigrationActionCommand command) {
        return new MigrationAction(sequence, command);
    }

    // check which action to run based on whether the session attribute object is present or not
    public static CheckBinarySessionOptionAction checkWhether(String attribute) {
        return new CheckBinarySessionOptionAction(attribute);
    }
    // check which action to run based on whether the session attribute object with the sequence suffix is present or not
    public static CheckBinarySessionOptionAction checkWhether(String attribute, String suffix) {
        // The attribute and suffix are joined with no separator, for example "attr" and "H2" check
        // "attrH2", so the suffix must carry any delimiter the attribute name expects.
        return new CheckBinarySessionOptionAction(attribute + suffix);
    }

    // checks whether an error has been raised, and if so stops execution of the current Step
    public static Action stopRunningStepIfAnErrorHasOccurred() {
        return new StepBreakOnErrorAction();
    }
    // checks whether action has completed successfully, and if so stops executing the current Step
    public static Action stopRunningStepIfSuccessful() {
        return new StepBreakOnSuccessAction();
    }
    // checks whether an error has been raised, and if so stops execution of the current Operation
    public static Action stopRunningOpIfAnErrorHasOccurred() {
        return new OperationBreakOnErrorAction();
    }
    // checks if heartbeat is on and causes operation to fail
    public static Action failIfHeartbeatIsOn() {
        return new CheckIfHeartbeatOnAction();
    }
    // checks if heartbeat is on and causes operation to continue
    public static Action continueIfHeartbeatIsOn() {
        // Passing false makes a heartbeat that is on let the operation continue, while the
        // no-argument form makes it fail.
        return new CheckIfHeartbeatOnAction(false);
    }
    // clear the GC role from a sequence
    public static Step clearGCRoleFromSequence(String name, String sequence) { 
        Step s = new Step(name);
        // Unlike the other sequence steps here, a null sequence is passed straight through and
        // still yields a step.
        s.actions.add(new SequenceAction(sequence, SequenceAction.CLEAR_GC_MODE));
        return s;
    }
}
