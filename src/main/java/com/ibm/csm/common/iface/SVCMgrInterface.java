/*
 * Joins the shared hardware-manager contract with the consistency group, flash copy, query and
 * sync copy contracts from the svc package. It adds host mapping creation and deletion for an
 * array of volumes on one ipsc. Its own two methods throw CSMClientException.
 */
package com.ibm.csm.common.iface;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.hw.results.svc.SVCHostMappingResult;
import com.ibm.csm.common.iface.hw.IHwMgr;
import com.ibm.csm.common.iface.hw.svc.IConsistencyGroup;
import com.ibm.csm.common.iface.hw.svc.IFlashCopy;
import com.ibm.csm.common.iface.hw.svc.IQuery;
import com.ibm.csm.common.iface.hw.svc.ISyncCopy;

public interface SVCMgrInterface extends IHwMgr, IConsistencyGroup, IFlashCopy, IQuery, ISyncCopy {
	
	/**
	 * Three independent booleans follow the string arguments, so argument order is not checked
	 * beyond type.
	 */
	public SVCHostMappingResult createHostMapping(String ipsc, String[] volumes, String hostName, String lunMappingRule, boolean useExistingHost, boolean forceHostType) throws CSMClientException;
	
	public SVCHostMappingResult deleteHostMapping(String ipsc, String[] volumes, String hostName, boolean forceDelete) throws CSMClientException;


}
