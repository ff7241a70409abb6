/*
 * Builds thaw operations. The constructor adds one INIT step that thaws every affected driver of a
 * sequence, and multiTargetThawOp appends a separately named thaw step for a second and a third
 * sequence.
 */
package com.ibm.csm.common.policy.lib.ops;

import static com.ibm.csm.common.policy.lib.SessionSteps.*;

import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.Operation;

public class ThawOperation extends Operation {

	private static final long serialVersionUID = 1L;
	public static final String INIT_STEP = "INIT";
	public static final String THAW_OP = "THAW_OP";

	/**
	 * Leaves the name unset and adds no steps.
	 */
	public ThawOperation() {
	}
	
	public ThawOperation(String sequenceName) {
		this(THAW_OP , sequenceName);
	}

	public ThawOperation(String opName, String sequenceName) {
		super(opName);
		
		this.addStep(multiActionStep(INIT_STEP,
				runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequenceName)));

	}
	
	public static ThawOperation multiTargetThawOp(String opName, String sequence1, String sequence2, String sequence3) {
		// The first sequence's thaw stays in the INIT step. The later steps are named after their
		// sequence, for example "Thaw " + sequence2.
		ThawOperation op = new ThawOperation(opName , sequence1);
		op.addStep(multiActionStep("Thaw " + sequence2,
				runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequence2)));
		op.addStep(multiActionStep("Thaw " + sequence3,
				runCmdActionAllAffectedDrivers(DriverCommand.THAW, sequence3)));
		return op;
	}
	
}
