/*
 * Callback that receives PSTCopierStatusChangeEvent notifications through pstCopierStatusChanged.
 */
package com.ibm.csm.common.communication;

public interface PSTCopierStatusChangeListener extends CSMListener {
	public void pstCopierStatusChanged(PSTCopierStatusChangeEvent event);
}
