/*
 * Callback that receives an ElementCatalogPopulationEvent through
 * elementCatalogPopulationComplete.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.events.ElementCatalogPopulationEvent;

public interface ElementCatalogPopulationListener extends CSMListener {
	public void elementCatalogPopulationComplete(ElementCatalogPopulationEvent event);
}
