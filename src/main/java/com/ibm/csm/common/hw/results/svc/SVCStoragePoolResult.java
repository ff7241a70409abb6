/*
 * Holds a list of SVCPool objects and renders them for JSON through buildJSONMap, which converts
 * each pool with that pool's own buildJSONMap.
 */
package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.hw.base.svc.SVCPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SVCStoragePoolResult extends SVCVolumeQueryResult {
	private static final long serialVersionUID = 1L;

	private ArrayList<SVCPool> pools = null;

	public SVCStoragePoolResult(String msgId, String[] inserts) {
		super(msgId, inserts);
	}

	public SVCStoragePoolResult() {
		super("IWNH1000I", new String[0]);
	}

	public SVCStoragePoolResult(ArrayList<SVCPool> pools) {
		super("IWNH1000I", new String[0]);
		setPools(pools);
	}

	public ArrayList<SVCPool> getPools() {
		return pools;
	}
	
	/**
	 * Always returns a map with the single key pools: when pools is null or empty the value is an
	 * empty list, and with two pools it is a list of two maps in list order.
	 */
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = new HashMap<String, Object>();
		List<Map<String, Object>> poolMaps = new ArrayList<Map<String, Object>>();
		if (pools != null) {
			for (SVCPool pool : pools) {
				poolMaps.add(pool.buildJSONMap());
			}
		}
		map.put("pools", poolMaps);
		return map;
	}

	public void setPools(ArrayList<SVCPool> pools) {
		this.pools = pools;
	}
}
