/*
 * Looks up catalog elements, matches volumes to copy sets for a session, reads volume elements
 * through a mask, sets protection on elements and lists site locations. Every call reports failure
 * as CSMException. Copy set matching and protection setting each have one overload that also takes
 * a CommandStatusListener.
 */
package com.ibm.csm.common.iface;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.results.query.CopySetMatches;
import com.ibm.csm.common.results.query.ElementCatalogResult;

import java.util.Hashtable;

public interface ECMgrInterface {

	/**
	 * Lookup criteria are keyed by string, but the value type is a wildcard, so the compiler does
	 * not check what each key holds.
	 */
	public ElementCatalogResult getElement(Hashtable<String, ?> criteria) throws CSMException;
	public ElementCatalogResult getElement(String name) throws CSMException;
	
	public CopySetMatches getCopySetMatches(String sessionName, String[] volumes, CommandStatusListener listener) throws CSMException;
	public CopySetMatches getCopySetMatches(String sessionName, String[] volumes) throws CSMException;
	public CopySetMatches getRemoveCopySetMatches(String sessionName, String[] volumes) throws CSMException;
	public ElementCatalogResult getVolumeElementsWithMask(String[] volumes, String mask) throws CSMException;
	public ElementCatalogResult setElementProtection(String[] elements, boolean[] protectedFlags) throws CSMException;
	public ElementCatalogResult setElementProtection(String[] elements, boolean[] protectedFlags, CommandStatusListener listener) throws CSMException;
	public ElementCatalogResult getSiteLocations() throws CSMException;
		
}
