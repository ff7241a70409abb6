/*
 * Defines snapshot sessions for XIV directly on CopyRules: one volume per copy set, one site and
 * role H1, and a single H1-S1 sequence of type "Snap". The build hooks fill the inherited
 * sequence, state and operation tables. The H1 mode gets Defined and Target Available states.
 * Create Snapshot in either state runs the createSnapshot operation at its INIT step, and Restore,
 * offered only in Target Available, runs the restore operation. Both operations move the session
 * to Target Available on success. Options are empty, buildLicense stores null, and the reported
 * requirement is the free feature at version 3.
 */
package com.ibm.csm.common.policy.rules;

import com.ibm.csm.common.license.FeatureLicense;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.policy.CopyRulesFormationException;
import com.ibm.csm.common.policy.CreateSnapCommandAction;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.RestoreCommandAction;
import com.ibm.csm.common.policy.Sequence;
import com.ibm.csm.common.policy.SessionSiteRoleMap;
import com.ibm.csm.common.policy.State;
import com.ibm.csm.common.policy.Step;
import com.ibm.csm.common.policy.UserCommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public class SnapshotRules extends CopyRules {
	private static final long serialVersionUID = 1L;
	public static final String NAME = "Snapshot";
	public static final String SHORT_NAME = "Snapshot";
	/**
	 * Returned by getMaximumSessionNameLength as the session name limit.
	 */
	public static final int MAX_SNAPSHOT_SESSION_NAME_LENGTH = 58;
	private static final int NUM_VOLUMES_PER_COPYSET = 1;
	private static final int MIN_FEATURE_VERSION = 3;
	public static final String CREATE_SNAPSHOT_USERCMD = "Create Snapshot";
	public static final String RESTORE_USERCMD = "Restore";
	public static final String SNAPGROUP_COMMAND_DELETE = "Delete";
	public static final String SNAPGROUP_COMMAND_DISBAND = "Disband";
	public static final String SNAPGROUP_COMMAND_DUPLICATE = "Duplicate";
	public static final String SNAPGROUP_COMMAND_LOCK = "Lock";
	public static final String SNAPGROUP_COMMAND_OVERWRITE = "Overwrite";
	public static final String SNAPGROUP_COMMAND_RENAME = "Rename";
	public static final String SNAPGROUP_COMMAND_RESTORE = "Restore";
	public static final String SNAPGROUP_COMMAND_SET_PRIORITY = "Set Priority";
	public static final String SNAPGROUP_COMMAND_UNLOCK = "Unlock";
	private static final String[] VALID_CMDS = { CREATE_SNAPSHOT_USERCMD,
			RESTORE_USERCMD };
	private static final String[] HW_SUPPORTED = { "XIV" };
	private static final SessionSiteRoleMap[] SESSION_SITES = { new SessionSiteRoleMap(
			"Site 1", new String[] { "H1" }) };
	public static final String TYPE_SNAPSHOT = "Snap";
	public static final String SEQUENCEH1S1 = "H1-S1";
	private static String[] ROLES = { "H1" };
	/**
	 * Fixed-size list from Arrays.asList; each state wraps it in its own ArrayList so the states
	 * do not share one list.
	 */
	private static final List<String> defaultParticipatingSequences = Arrays
			.asList(new String[] { SEQUENCEH1S1 });
	private static final String INIT_STEP = "INIT";
	public static final String SNAP_HWCMD = "snap";
	public static final String RESTORE_HWCMD = "restore";
	private static final String CREATE_SNAPSHOT_OP = "createSnapshot";
	private static final String RESTORE_SNAPSHOT_OP = "restore";
	private static final int SOURCE_ROLE = 0;
	private static final int TARGET_ROLE = 0;

	/**
	 * Sets H1 as the starting production role only after the parent constructor has run.
	 */
	public SnapshotRules() {
		super(NAME, SHORT_NAME, TYPE_SNAPSHOT, NUM_VOLUMES_PER_COPYSET,
				VALID_CMDS, HW_SUPPORTED, SESSION_SITES, ROLES,
				"Point in Time",
				defaultParticipatingSequences);
		setStartingProductionRole("H1");
	}// end constructor
	
	@Override
	protected void buildLicense() {
		super.setLicense(null);
	}

	@Override
	protected void buildValidCommands() {
		super.setValidCmds(VALID_CMDS);
	}

	@Override
	protected void buildOptions() {
		setOptions(new Hashtable<>());
	}

	@Override
	protected void buildSequences() {
		Sequence snapSequence = new Sequence(SEQUENCEH1S1, TYPE_SNAPSHOT,
				TYPE_SNAPSHOT, 0, 0, "H1", "S1");
		sequences.put("H1-S1", snapSequence);
	}

	@Override
	protected void buildStates() {
		// The H1 table is registered before it is filled; since the same object is stored, the
		// later puts still show up under "H1".
		Hashtable<String, State> statesH1 = new Hashtable<>();
		states.put("H1", statesH1);
		State stateDefined = new State("Defined");
		stateDefined.setParticipatingSeqs(new ArrayList<String>(
				defaultParticipatingSequences));
		stateDefined.addUserCommand(new UserCommand(CREATE_SNAPSHOT_USERCMD,
				CREATE_SNAPSHOT_OP, INIT_STEP));
		statesH1.put("Defined", stateDefined);
		State stateTargetAvailable = new State("Target Available");
		stateTargetAvailable.setParticipatingSeqs(new ArrayList<String>(
				defaultParticipatingSequences));
		stateTargetAvailable.addUserCommand(new UserCommand(
				CREATE_SNAPSHOT_USERCMD, CREATE_SNAPSHOT_OP, INIT_STEP));
		// Restore is only offered from Target Available, which is where createSnapshot's success
		// transition leads.
		stateTargetAvailable.addUserCommand(new UserCommand(RESTORE_USERCMD,
				RESTORE_SNAPSHOT_OP, INIT_STEP).withChecks(6));
		statesH1.put("Target Available", stateTargetAvailable);
	}

	@Override
	protected void buildOperations() {
		// If building the create operation throws, the restore operation is not registered either;
		// the exception is printed, not rethrown.
		try {
			registerOperation(getCreateSnapshotOperation());
			registerOperation(getRestoreSnapshotOperation());
		} catch (CopyRulesFormationException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void registerOperation(Operation operation) {
		operations.put(operation.getName(), operation);
	}

	@Override
	public FeatureLicense getRequiredFeatureLicense() {
		return FeatureLicense.FEATURE_FREE;
	}// end getRequiredFeatureLicense

	@Override
	public int getRequiredFeatureVersion() {
		return MIN_FEATURE_VERSION;
	}// end getRequiredFeatureVersion

	@Override
	public String getCheckCmdClass() {
		return "com.ibm.csm.server.checkcmd.SnapshotCmdChecker";
	}// end getCheckCmdClass

	@Override
	protected List<String> getRestrictedAddCopySetStates() {
		return new ArrayList<>();
	}// end getRestrictedAddCopySetStates

	@Override
	public int getMaximumSessionNameLength() {
		return MAX_SNAPSHOT_SESSION_NAME_LENGTH;
	}// end getMaximumSessionNameLength

	/**
	 * The step name equals INIT_STEP, which the Create Snapshot command names as its start step;
	 * the step holds the shared CREATE_SNAP_COMMAND_ACTION instance.
	 */
	private Operation getCreateSnapshotOperation()
			throws CopyRulesFormationException {
		Operation op = new Operation(CREATE_SNAPSHOT_OP);
		op.addStateTransition("success", "Target Available");
		Step initStep = new Step(INIT_STEP);
		initStep.actions.add(CreateSnapCommandAction.CREATE_SNAP_COMMAND_ACTION);
		op.steps.add(initStep);
		return op;
	}

	/**
	 * Mirrors the create operation, using the shared RESTORE_COMMAND_ACTION instance and the same
	 * INIT start step that the Restore command names.
	 */
	private Operation getRestoreSnapshotOperation()
			throws CopyRulesFormationException {
		Operation op = new Operation(RESTORE_SNAPSHOT_OP);
		op.addStateTransition("success", "Target Available");
		Step initStep = new Step(INIT_STEP);
		initStep.actions.add(RestoreCommandAction.RESTORE_COMMAND_ACTION);
		op.steps.add(initStep);
		return op;
	}
}
