package com.ibm.csm.common.results.query;

import com.ibm.csm.common.results.RMCmdResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class VolumeSessionMapping extends RMCmdResult
{
  private static final long serialVersionUID = 1L;
  
  /**
   *   Map of volume IDs to the names of the sessions containing them
   */
  private Map volumeSessionMap = null;
  
  /**
   * @param msgKey the message key associated with this command result
   * @param inserts arguments used for message substitution into formatted text (ex: "Cmd={0}, returned={1}")
   * @param date the date the command completed
   * @param volumeSessionMap map of volume IDs to their session names
   */
  public VolumeSessionMapping(String msgKey, String[] inserts, Date date, Map volumeSessionMap)
  {
    super(msgKey, inserts, date);
    this.volumeSessionMap = volumeSessionMap;
  }
  
  public Map getVolumeSessionMap()
  {
    return this.volumeSessionMap;
  }
  
  /*
   *   Encodes each volume ID together with a comma-separated list of its session names.
   */
  public Map<String,Object> buildJSONMap()
  {
    Map<String, Object> returnMap = super.buildJSONMap();
    
    // Unchecked cast from the raw map; entries of other types fail with ClassCastException inside
    // the loop.
    Map<String, ArrayList<String>> map = this.getVolumeSessionMap();
    List<Map<String, String>> sessionVolumes = new ArrayList<Map<String, String>>();
    
    // A null map throws NullPointerException here.
    Iterator<Entry<String, ArrayList<String>>> e = map.entrySet().iterator();
    
    while(e.hasNext())
    {
      Map<String, String> volumeIDMap = new HashMap<String, String>();
      Entry <String, ArrayList<String>> entry = e.next();
      String volumeID = entry.getKey();
      ArrayList<String> sessionNames = entry.getValue();
      String sessions = "";
      for(String sessionName : sessionNames)
      {
        sessions += sessionName+",";
      }
      // Drops the trailing comma, e.g. [S1, S2] gives "S1,S2". A volume with an empty session list
      // makes this substring(0, -1), which throws StringIndexOutOfBoundsException.
      sessions = sessions.substring(0, sessions.length()-1);
      volumeIDMap.put("volumeid", volumeID);
      volumeIDMap.put("sessionnames", sessions);

      sessionVolumes.add(volumeIDMap);
    }

    // The result is a list of objects holding "volumeid" and "sessionnames", one per map entry, in
    // the map's iteration order.
    returnMap.put("volumesessionmap", sessionVolumes);
    
    return returnMap;
  }

}
