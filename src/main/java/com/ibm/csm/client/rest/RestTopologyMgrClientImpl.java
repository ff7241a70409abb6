/*
 * Binds TopologyManagerInterface to a CSMRestClient and keeps that connection and its Runner. Each
 * topology method, whether refreshing, fetching the site overview or fetching LSS mappings between
 * two named sites, returns null to the caller.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.iface.TopologyManagerInterface;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.topology.LSSMappingInfo;
import com.ibm.csm.common.topology.SiteTopologyOverview;
import com.ibm.replication.rest.Runner;

import java.util.List;

public class RestTopologyMgrClientImpl implements TopologyManagerInterface {

    @SuppressWarnings("unused")
    private final CSMRestClient rmconn;
    @SuppressWarnings("unused")
    private final Runner runner;

    protected RestTopologyMgrClientImpl(CSMRestClient conn) {
        rmconn = conn;
        // The Runner is read from the connection once, at construction, and held for the object's
        // lifetime.
        final Runner runner = conn.getRunner();
        this.runner = runner;
    }

    @Override
    public RMCmdResult refreshTopology() throws CSMException {

        return null;

    }

    @Override
    public SiteTopologyOverview getSiteTopologyOverview() throws CSMException {

        return null;
    }

    @Override
    public List<LSSMappingInfo> getSiteLSSMappings(String sourceSiteName, String targetSiteName) throws CSMException {

        return null;

    }

}
