/*
 * Callback that receives ElementBulkEvent batches through elementStatusChange.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.events.ElementBulkEvent;

public interface ElementStatusListener extends CSMListener {
	public void elementStatusChange(ElementBulkEvent event);
}
