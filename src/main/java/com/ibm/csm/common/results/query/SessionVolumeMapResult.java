/*
 * Result of looking up the sessions that contain one volume. It records the volume ID, stamps the
 * current time through RMCmdResult, and keeps a list of SessionVolumeMap entries that buildJSONMap
 * turns into an array of maps under the "sessionvolumes" key.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.results.RMCmdResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
* Return of SessionVolumeMapResult to get the sessions by volume id and map volume to its copyset
* 
*
*/
public class SessionVolumeMapResult
extends RMCmdResult {

  private static final long serialVersionUID = 942686103629087198L;

  private String volumeID = null;
  /**
   * array to hold the volume to copyset map data
   */
  private ArrayList<SessionVolumeMap> sessionVolumeMap = new ArrayList<SessionVolumeMap>();
  
    
  public SessionVolumeMapResult(String volume) {
      super( new Date() );

      volumeID = volume;
  }

 
  public ArrayList<SessionVolumeMap> getSessionVolumeMap() {
  	// Returns the live list, not a copy, so callers can add entries directly before buildJSONMap
  	// runs.
  	return sessionVolumeMap;
  }
 
  public void setSessionVolumeMap(ArrayList<SessionVolumeMap> sessionVolumeMap) {
  	this.sessionVolumeMap = sessionVolumeMap;
  }

  public String getVolumeID () {
    return volumeID;
  }

  public void setVolumeID (String volumeID) {
    this.volumeID = volumeID;
  }

  @Override
  public Map<String, Object> buildJSONMap() {
	Map<String, Object> map = super.buildJSONMap();
	
    @SuppressWarnings("unchecked")
	Map<String, Object>[] sessionVolumes = new HashMap[sessionVolumeMap.size()];
	int i = 0;
		
	for ( SessionVolumeMap sessionVolMap : sessionVolumeMap ) {
	   sessionVolumes[i] = sessionVolMap.buildJSONMap();
	   i++;
	}
	    
	map.put("sessionvolumes", sessionVolumes);

	return map;
  }
	
}
