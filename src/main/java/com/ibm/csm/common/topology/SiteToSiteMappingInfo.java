package com.ibm.csm.common.topology;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * This class defines mappings between sites.
 * 
 * For each source site it keeps a map of target sites to the LSS mappings between them.
 */
public class SiteToSiteMappingInfo {

    /**
     * Outer key is the source site, inner key the target site.
     */
    private HashMap<String, HashMap<String, List<LSSMappingInfo>>> siteMapping = new HashMap<>();
    private HashMap<String, List<LSSMappingInfo>> targetMappings = new HashMap<>();
    /**
     * Cache of every mapping seen, filled by the target-only and all-mappings queries and emptied
     * only by clear.
     */
    private HashSet<LSSMappingInfo> allLSSMappings = new HashSet<>();
    
    public SiteToSiteMappingInfo(HashMap<String, HashMap<String, List<LSSMappingInfo>>> initializedMappings) {
        siteMapping = initializedMappings;
    }
    
    public SiteToSiteMappingInfo() {
    }
    
    /**
     * Checks to see if the site to site mapping has at least one LSS mapping between the two 
     * sites
     * 
     * @param String sourceSite
     * @param String targetSite
     * 
     * @return boolean
     */
    protected boolean containsLSSMappings(String sourceSite, String targetSite) {
        List<LSSMappingInfo> mappings = getLSSMappings(sourceSite, targetSite);
        return mappings != null && !mappings.isEmpty();
    }
    
    /**
     * Checks to see if any site mappings are present.
     * 
     * @return boolean
     */
    protected boolean isSiteMappingInitilized() {
        return !(siteMapping.isEmpty());
    }

    /**
     * Get the LSS mappings for two boxes with the defined source and target sites.
     * 
     * @param String sourceSite
     * @param String targetSite
     * @return the matching LSS mappings
     */
    public List<LSSMappingInfo> getLSSMappings(String sourceSite, String targetSite) {

        List<LSSMappingInfo> allLSSMappingsToReturn =  new  ArrayList<LSSMappingInfo>();
        
        if (sourceSite != null && targetSite == null) { // having one filled value and the other null means give back a set for all the siteMapping's targets
            HashMap<String, List<LSSMappingInfo>> allTargets = siteMapping.get(sourceSite);
            if (null == allTargets) { return allLSSMappingsToReturn; } // has to have a target not be null
            
            for (List<LSSMappingInfo> lssByTarget: allTargets.values()) {
            	allLSSMappingsToReturn.addAll(lssByTarget);
            }
        } else if (sourceSite != null && targetSite != null) { // specific value returned
            HashMap<String, List<LSSMappingInfo>> allTargets = siteMapping.get(sourceSite);
            // Returns the stored list itself, or null when the target site is absent; callers must
            // handle null, as containsLSSMappings does.
            if (allTargets != null) return allTargets.get(targetSite);  // list will be empty otherwise
            
        } else if (sourceSite == null && targetSite != null) { // no source but a target, search lists for matching values
            
            siteMapping.forEach(  (sourceLocationKey, mapOfTargetLSSMappingInfoValues)  -> {
                             mapOfTargetLSSMappingInfoValues.forEach(  (targetMappingKey, listOfLSSMappings)  -> {
                             // Target keys match by substring, so "site1" also matches "site10".
                             if (targetMappingKey.contains(targetSite)) {
                                 allLSSMappingsToReturn.addAll(listOfLSSMappings);
                             }
                             // Every list is added to the cache, even lists that do not match the
                             // target.
                             allLSSMappings.addAll(listOfLSSMappings);
                });
             });
                
        } else { // no values, return all mappings, using the cached set when it is filled
        	// Once the cache is filled it is returned, so mappings added to siteMapping afterwards
        	// are not seen until clear is called.
        	if (allLSSMappings != null && !allLSSMappings.isEmpty() ) {
        		allLSSMappingsToReturn.addAll(allLSSMappings);
        	} else {
        		siteMapping.forEach(  (sourceLocationKey, mapOfTargetLSSMappingInfoValues)  -> {
	                             mapOfTargetLSSMappingInfoValues.forEach(  (targetMappingKey, listOfLSSMappings)  -> {
	             								allLSSMappingsToReturn.addAll(listOfLSSMappings);
	             			 			});
             		});
             		allLSSMappings.addAll(allLSSMappingsToReturn);
        	}
        }

        return allLSSMappingsToReturn;

    }
    
    public Map<String, Object> buildJSONMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("isSiteMappingInitilized", isSiteMappingInitilized());
        map.put("LSSMappingListAll", buildLSSMappingInfoList());
        return map;
    }
    
    private List<Object> buildLSSMappingInfoList() {
        List<Object> list = new ArrayList<>();
        for (LSSMappingInfo e : getLSSMappings(null, null)){
            list.add((e).buildJSONMap());
        }
        return list;
    }
    
    /**
     * Clear the internal structures of the object. This will remove all the site relationships and mapping lists.
     */
    public void clear() {
    		allLSSMappings.clear();
    		siteMapping.clear();
    }
    
    @Override
    public String toString() {
        final StringBuilder debugStr = new StringBuilder();
        siteMapping.forEach( (sourceLocationKey, mapOfTargetLSSMappingInfoValues)  -> {
                  // Source site mapping ie. site1
                    debugStr.append("\nSrc site " + sourceLocationKey);
                    mapOfTargetLSSMappingInfoValues.forEach( (targetMappingKey, listOfLSSMappings)  -> {
                      debugStr.append("\n \t TGT site " + targetMappingKey + ": \n" + listOfLSSMappings);
                 });
        });
        return debugStr.toString();
    }
}
