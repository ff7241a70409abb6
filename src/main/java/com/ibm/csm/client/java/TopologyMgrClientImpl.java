/*
 * Client-side proxy for the topology manager: each method packs the interface and the method name,
 * plus any arguments, into a CommandParcel and hands it to the shared CSMJavaClient connection's
 * syncCmd, returning the reply cast to the interface's return type.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.iface.TopologyManagerInterface;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.topology.LSSMappingInfo;
import com.ibm.csm.common.topology.SiteTopologyOverview;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of <i>TopologyManagerInterface</i> to be used by the
 * <i>CSMJavaClient</i> implementation
 */
final class TopologyMgrClientImpl implements TopologyManagerInterface {

	/**
	 * Connection through which every call in this class is sent; it is set once in the
	 * constructor.
	 */
	CSMJavaClient rmconn;

	protected TopologyMgrClientImpl(CSMJavaClient conn) {
		this.rmconn = conn;
	}

	@Override
	public RMCmdResult refreshTopology() throws CSMException {
		CommandParcel cmd = new CommandParcel(TopologyManagerInterface.class, "refreshTopology");
		return (RMCmdResult) rmconn.syncCmd(cmd);
	}

	@Override
	public SiteTopologyOverview getSiteTopologyOverview() throws CSMException {
		CommandParcel cmd = new CommandParcel(TopologyManagerInterface.class, "getSiteTopologyOverview");
		return (SiteTopologyOverview) rmconn.syncCmd(cmd);
	}

	@Override
	public List<LSSMappingInfo> getSiteLSSMappings(String sourceSiteName, String targetSiteName) throws CSMException {
		CommandParcel cmd = new CommandParcel(TopologyManagerInterface.class, "getSiteLSSMappings",
				new CommandParameter(String.class, sourceSiteName),
				new CommandParameter(String.class, targetSiteName));
		try {
			// The typed overload is asked for an ArrayList, and the cast to List<LSSMappingInfo>
			// is unchecked, so element types are not verified here; an InvocationTargetException
			// from that overload is wrapped so that callers only see CSMException.
			return (List<LSSMappingInfo>) rmconn.syncCmd(ArrayList.class, cmd);
		} catch (InvocationTargetException e) {
			throw new CSMException(e);
		}
	}

}
