/*
 * Holds a topology of site boxes in a map keyed by integer, with a list of Boolean directions and
 * a session count that starts at 1. The constructors fill the map in different ways: by the
 * caller's keys, by each box's location number, or by consecutive indexes, and only some add
 * direction entries. The add and remove methods change the box map alone, never the directions or
 * the count. buildJSONMap numbers the boxes in map iteration order and also backs toString.
 */
package com.ibm.csm.common.topology;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;

/**
 * This class stores the boxes of a site topology, keyed by index, together with
 * their directions and the number of sessions.
 */
public class SiteTopologyInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private HashMap<Integer, SiteBoxInfo> siteBoxes = new HashMap<>();
    private ArrayList<Boolean> directionMap = new ArrayList<>(3);
    private int numSessions = 1;

    public SiteTopologyInfo() {

    }

    public SiteTopologyInfo(HashMap<Integer, SiteBoxInfo> sitesToAdd) {
        // One true direction is added per box, so directionMap ends the same size as the given
        // map.
        sitesToAdd.forEach((siteBoxLocationKey, siteBoxInfo) -> {
            siteBoxes.put(siteBoxLocationKey, siteBoxInfo);
            directionMap.add(true);
        });
        numSessions = 1;
    }

    /**
     * Boxes come in compareTo order and are keyed by location number; a box whose number is
     * already present replaces the earlier one and adds a session. Location numbers 1, 2, 2 give
     * numSessions 3: 1 becomes 2 on the first box and 3 on the repeat. No directions are added.
     */
    protected SiteTopologyInfo(TreeSet<SiteBoxInfo> treeSetOfSiteBoxes) {
        int i = 0;
        for (SiteBoxInfo sbi : treeSetOfSiteBoxes) {
            if (siteBoxes.put(sbi.getThisLocationNum(), sbi) != null || i == 0) { // a box was already at this location or the loop just started
                numSessions++;
            }
            i++;
        }
    }

    public SiteTopologyInfo(HashSet<SiteBoxInfo> sitesToAdd) {
        int i = 0;
        for (SiteBoxInfo sbi : sitesToAdd) {
            // The keys are consecutive indexes from 0, so put never replaces an entry and only the
            // first pass counts; three boxes give numSessions 2 and one direction entry.
            if (siteBoxes.put(i, sbi) != null || i == 0) { // a box was already at this index or the loop just started
                numSessions++;
                directionMap.add(true);
            }
            i++;
        }
    }

    /**
     * Orders by box count only; two unequal topologies with the same count give 1 whichever is the
     * argument.
     */
    public int compareTo(SiteTopologyInfo value2) {
        if (null == value2) { return -1; }

        if (this.equals(value2)) {
            return 0;
        }
        // the key piece here should first be the number of boxes.
        if (this.getSiteBoxes().size() > value2.getSiteBoxes().size()) {
            return 1;
        }
        else if (this.getSiteBoxes().size() < value2.getSiteBoxes().size()) {
            return -1;
        }
        return 1;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((directionMap == null) ? 0 : directionMap.hashCode());
        result = prime * result + ((siteBoxes == null) ? 0 : siteBoxes.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SiteTopologyInfo other = (SiteTopologyInfo) obj;
        if (this.getSiteBoxes().size() != other.getSiteBoxes().size()) { return false; }
        if (directionMap == null) {
            if (other.directionMap != null)
                return false;
        }
        else if (!directionMap.equals(other.directionMap))
            return false;
        if (siteBoxes == null) {
            if (other.siteBoxes != null)
                return false;
        }
        else if (!siteBoxes.equals(other.siteBoxes))
            return false;
        return true;
    }

    public synchronized void addTopologySet(HashMap<Integer, SiteBoxInfo> siteBoxPairings) {
        // Entries with keys already present are overwritten.
        siteBoxes.putAll(siteBoxPairings);
    }

    public synchronized void addSiteBox(int indexKey, SiteBoxInfo siteBoxInfo) {
        siteBoxes.put(indexKey, siteBoxInfo);
    }
    
    /**
     * Removes every entry equal to the given box by location name and system name, and returns
     * true when the size did not change, that is, when nothing was removed.
     */
    public synchronized boolean removeSiteBox(SiteBoxInfo siteBoxInfo) {
        final int numElements = siteBoxes.size();
        if (siteBoxes.containsValue(siteBoxInfo)) {
            siteBoxes.values().removeIf(siteBoxInfoValue -> siteBoxInfoValue.equals(siteBoxInfo));
        } 
        return numElements == siteBoxes.size();
    }
    
    public synchronized boolean removeTopologySet(SiteBoxInfo rowToRemove) {
        final int numElements = siteBoxes.size();
        Iterator<Map.Entry<Integer, SiteBoxInfo>> siteBoxIter = siteBoxes.entrySet().iterator();
        while (siteBoxIter.hasNext()) {
            final Map.Entry<Integer,SiteBoxInfo> entry = siteBoxIter.next();
            if (rowToRemove.equals(entry.getValue())) {
                siteBoxIter.remove();
            }
        }
        return numElements == siteBoxes.size();
    }

    public void removeAllSiteBoxes() {
        siteBoxes.clear();
        // The count drops to 0 rather than the constructors' starting 1; directionMap is kept.
        numSessions = 0;
    }

    /**
     * Returns the live map, so callers' changes bypass the synchronized methods.
     */
    public HashMap<Integer, SiteBoxInfo> getSiteBoxes() {
        return siteBoxes;
    }

    public void setSiteBoxes(HashMap<Integer, SiteBoxInfo> siteBoxes) {
        this.siteBoxes = siteBoxes;
    }

    public int getNumSessions() {
        return numSessions;
    }

    public void setNumSessions(int numSessions) {
        this.numSessions = numSessions;
    }

    @Override
    public String toString() {
        return (buildJSONMap().toString());
    }

    public Map<String, Object> buildJSONMap() {
        Map<String, Object> map = new HashMap<>();
        // Numbers run from 1 in HashMap iteration order and skip null boxes, so "site2" need not
        // match map key 2; each direction is written as true whatever directionMap holds. Two
        // boxes give site1, box1, direction1, site2, box2, direction2 and numSessions.
        int index = 1;
        Iterator<Map.Entry<Integer, SiteBoxInfo>> siteBoxIter = siteBoxes.entrySet().iterator();
        while (siteBoxIter.hasNext()) {
            final Map.Entry<Integer, SiteBoxInfo> entry = siteBoxIter.next();
            final SiteBoxInfo box = entry.getValue();
            
            if (null == box) { continue; }

            map.put("site" + index, box.getBoxLocation());
            map.put("box" + index, box.getThisBoxSystem());
            map.put("direction" + index, true);
            index++;
        }
        map.put("numSessions", numSessions);
        return map;
    }

}
