/*
 * Groups the SVC queries for hardware mapping, relationships, paths, storage pools and hosts, each
 * returning its own result type and declaring CSMException.
 */
package com.ibm.csm.common.iface.hw.svc;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.hw.base.svc.SVCPathIdentification;
import com.ibm.csm.common.hw.base.svc.SVCVolumeIdentification;
import com.ibm.csm.common.hw.results.RelationshipResult;
import com.ibm.csm.common.hw.results.svc.SVCHostQueryResult;
import com.ibm.csm.common.hw.results.svc.SVCPathQueryResult;
import com.ibm.csm.common.hw.results.svc.SVCServerConfigResults;
import com.ibm.csm.common.hw.results.svc.SVCStoragePoolResult;

public interface IQuery {

	public SVCServerConfigResults queryHardwareMapping() throws CSMException;

	/**
	 * This overload adds a volumeOnly switch that the no-argument form above lacks.
	 */
	public SVCServerConfigResults queryHardwareMapping(boolean volumeOnly)
			throws CSMException;

	public RelationshipResult queryRelationships(
			SVCVolumeIdentification[] sourceVolumes,
			SVCVolumeIdentification[] targetVolumes) throws CSMException;

	public SVCPathQueryResult queryPaths(SVCPathIdentification[] pathsToRun)
			throws CSMException;

	/**
	 * Pool and host queries take their flags as a plain String, unlike the typed flag objects used
	 * by the command interfaces.
	 */
	public SVCStoragePoolResult queryStoragePools(String poolFlags)
			throws CSMException;

	public SVCHostQueryResult queryHosts(String hostFlags) throws CSMException;

}
