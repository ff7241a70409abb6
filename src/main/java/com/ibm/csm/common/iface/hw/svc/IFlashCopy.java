/*
 * Adds a volume-level FlashCopy command to the consistency-group operations it inherits from
 * IConsistencyGroup.
 */
package com.ibm.csm.common.iface.hw.svc;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.base.svc.FCFlags;
import com.ibm.csm.common.hw.base.svc.SVCVolumeIdentification;
import com.ibm.csm.common.hw.results.CommandResult;

public interface IFlashCopy extends IConsistencyGroup {

	/**
	 * Takes the source and target volumes as two separate arrays.
	 */
	public CommandResult fcCommand(FCFlags flags,
			SVCVolumeIdentification[] sourceVolumes,
			SVCVolumeIdentification[] targetVolumes) throws CSMException;

}
