/*
 * Callback that receives HaOverviewEvent notifications through haOverviewChange.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.events.HaOverviewEvent;

public interface HAOverviewListener extends CSMListener {
	public void haOverviewChange(HaOverviewEvent event);
}
