/*
 * Extends the consistency-group operations with a volume-level sync copy command and a command on
 * a single path pair.
 */
package com.ibm.csm.common.iface.hw.svc;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.base.svc.PathFlags;
import com.ibm.csm.common.hw.base.svc.SVCPathIdentification;
import com.ibm.csm.common.hw.base.svc.SVCVolumeIdentification;
import com.ibm.csm.common.hw.base.svc.SyncFlags;
import com.ibm.csm.common.hw.results.CommandResult;

public interface ISyncCopy extends IConsistencyGroup {

	public CommandResult syncCopyCommand(SyncFlags flags,
			SVCVolumeIdentification[] sourceVolumes,
			SVCVolumeIdentification[] targetVolumes) throws CSMException;

	/**
	 * Acts on one SVCPathIdentification, whereas IQuery.queryPaths takes an array of them.
	 */
	public CommandResult pathCommand(PathFlags flags,
			SVCPathIdentification pair) throws CSMException;

}
