/*
 * Extends the volume query result with lists of hosts and host clusters, and adds both to the JSON
 * map built by the parent. buildJSONMap first takes the parent's map, then turns each host and
 * each cluster into a map through its own buildJSONMap. It stores the two resulting lists under
 * the keys "hosts" and "hostclusters", writing an empty list when the source list is null.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCHost;
import com.ibm.csm.common.hw.base.svc.SVCHostCluster;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SVCHostQueryResult extends SVCVolumeQueryResult {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists are null until set; buildJSONMap treats null the same as an empty list.
	 */
	private ArrayList<SVCHost> hosts = null;
	private ArrayList<SVCHostCluster> hostclusters = null;
	
	public SVCHostQueryResult(String msgId, String[] inserts) {
		super(msgId, inserts);
	}
	
	public SVCHostQueryResult() {
		super("IWNH1000I", new String [0]);
	}

	public SVCHostQueryResult(ArrayList<SVCHost> hosts, ArrayList<SVCHostCluster> hostsClusters) {
		super("IWNH1000I", new String [0]);
		this.setHosts(hosts);
		this.setHostclusters(hostsClusters);
	}

	public ArrayList<SVCHost> getHosts() {
		return hosts;
	}

	public void setHosts(ArrayList<SVCHost> hosts) {
		this.hosts = hosts;
	}

	public ArrayList<SVCHostCluster> getHostclusters() {
		return hostclusters;
	}

	public void setHostclusters(ArrayList<SVCHostCluster> hostclusters) {
		this.hostclusters = hostclusters;
	}

	@Override
	public Map<String,Object> buildJSONMap() {
		// get the map with all the stuff
		Map<String,Object> map = super.buildJSONMap();
		
		//hosts?
		List<Map<String, Object>> hostMap = new ArrayList<Map<String, Object>>();
		// Entries keep the order of the hosts list; for example, two hosts give a list of two maps
		// in the same order. Each element must be non-null, because its buildJSONMap is called.
		// The later put replaces any "hosts" entry already in the parent's map.
		if(hosts != null) {
			for(SVCHost host : hosts) {
				hostMap.add(host.buildJSONMap());				
			}
		}
		
		/*
		 * The hosts entry is always present, so that the client doesn't have to do the checks. 
		 */
		map.put("hosts", hostMap); 
		
		List<Map<String, Object>> hostClustersMap = new ArrayList<Map<String, Object>>();
		// Same conversion as for hosts, stored under a separate key, so host and cluster entries
		// never overwrite each other.
		if(hostclusters != null) {
			for(SVCHostCluster cluster : hostclusters) {
				hostClustersMap.add(cluster.buildJSONMap());				
			}
		} 
		map.put("hostclusters", hostClustersMap);  // Always send host clusters to avoid checks in client.

		return map; 
	}
}
