/*
 * Declares the SVC contract for consistency-group work: three command methods, one per group type
 * (FlashCopy, sync copy, remote copy), plus two query overloads. Each command takes a flags
 * object, a group and a relationship, and returns a CommandResult. Every method declares
 * CSMException, so a caller must handle failure both as a thrown exception and through the
 * returned result.
 */
package com.ibm.csm.common.iface.hw.svc;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.base.ConsistencyGroup;
import com.ibm.csm.common.hw.base.svc.CGFlags;
import com.ibm.csm.common.hw.base.svc.FCCGFlags;
import com.ibm.csm.common.hw.base.svc.RemoteCopyCGFlags;
import com.ibm.csm.common.hw.base.svc.SVCContinuousRelationship;
import com.ibm.csm.common.hw.base.svc.SVCFCConsistencyGroup;
import com.ibm.csm.common.hw.base.svc.SVCPITRelationship;
import com.ibm.csm.common.hw.base.svc.SVCRemoteCopyConsistencyGroup;
import com.ibm.csm.common.hw.base.svc.SVCSyncConsistencyGroup;
import com.ibm.csm.common.hw.base.svc.SyncCGFlags;
import com.ibm.csm.common.hw.results.CommandResult;
import com.ibm.csm.common.hw.results.QueryConsistencyGroupResult;

public interface IConsistencyGroup {

	/**
	 * The relationship here is point-in-time, whereas both copy commands below take a continuous
	 * relationship.
	 */
	public CommandResult fcCGroupCommand(FCCGFlags flags,
			SVCFCConsistencyGroup consistencyGroup,
			SVCPITRelationship relationship) throws CSMException;

	public CommandResult syncCopyCGroupCommand(SyncCGFlags flags,
			SVCSyncConsistencyGroup consistencyGroup,
			SVCContinuousRelationship relationship) throws CSMException;

	public CommandResult remoteCopyConsistencyGroupCommand(
			RemoteCopyCGFlags flags,
			SVCRemoteCopyConsistencyGroup consistencyGroup,
			SVCContinuousRelationship relationship) throws CSMException;

	public QueryConsistencyGroupResult queryConsistencyGroup(
			ConsistencyGroup consistencyGroup) throws CSMException;

	public QueryConsistencyGroupResult queryConsistencyGroup(CGFlags flags,
			ConsistencyGroup consistencyGroup) throws CSMException;
}
