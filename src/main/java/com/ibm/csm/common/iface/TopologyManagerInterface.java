package com.ibm.csm.common.iface;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.topology.LSSMappingInfo;
import com.ibm.csm.common.topology.SiteTopologyOverview;

import java.util.List;

/**
 * This interface defines the features provided by the Topology Manager
 * subsystem.
 */
public interface TopologyManagerInterface {
	/**
	 * This method will convert a remote replication hardware into a topology
	 * product (ESS, HDS) and then refresh the topology info.
	 * 
	 * @return the results of the conversion.
	 */
	public RMCmdResult refreshTopology() throws CSMException;

	/**
	 * This method returns the topology overview information.
	 * 
	 * @return
	 * @throws CSMException
	 */
	public SiteTopologyOverview getSiteTopologyOverview() throws CSMException;

	/**
	 * Return a listing of volume mappings.
	 * 
	 * @param filter
	 *            Filter specifying string to match; does not have to be in
	 *            order; may be regular expression (should be surrounded by '/'
	 *            marks)
	 * @param mappingType
	 *            Named string identifying list of 1 or more mapping types
	 *            (e.g., "Host Mappings", "Logical Mappings")
	 * @return List of volume mappings
	 * @throws CSMException
	 */
	public List<LSSMappingInfo> getSiteLSSMappings(String filter, String mappingType) throws CSMException;

}
