/*
 * Defines an operation whose single INIT step runs the driver's path-administration command on one
 * sequence with the default continuous-command flags.
 */
package com.ibm.csm.common.policy.lib.ops;

import static com.ibm.csm.common.policy.lib.SessionSteps.*;

import com.ibm.csm.common.policy.DriverCommand;
import com.ibm.csm.common.policy.Operation;
import com.ibm.csm.common.policy.flags.ContinuousCmdOption;

public class ManagePathsOperation extends Operation {

	private static final long serialVersionUID = 1L;
	public static final String DEFAULT_OP_NAME = "MANAGE_PATHS_OP";

	/**
	 * Leaves the name unset and adds no steps.
	 */
	public ManagePathsOperation() {
	}
	
	public ManagePathsOperation(String sequenceName) {
		// Falls back to MANAGE_PATHS_OP as the operation name.
		this(DEFAULT_OP_NAME , sequenceName);
	}

	public ManagePathsOperation(String opName, String sequenceName) {
		super(opName);
		this.addStep(singleCmdStep("INIT", DriverCommand.ADMIN_PATHS.getMethod(), sequenceName, 
				ContinuousCmdOption.getCmdFlagsWithDefaultOptions()));
	}
}
