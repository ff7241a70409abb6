/*
 * Describes one storage box at a site by its role string, system name, location name and a
 * location number that drives ordering. The number comes either from the digits after the first
 * character of the role or from the id of a SiteLocation. compareTo orders boxes by that number
 * and then by the role's digits, while equals and hashCode identify a box only by location name
 * and system name, so two boxes can be equal yet order apart, or order as 0 yet differ.
 */
package com.ibm.csm.common.topology;

import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.results.query.SystemRole;

import java.io.Serializable;

/**
 * This class defines the structure of a single box within a site.
 * 
 * Boxes are ordered by their site location number and by the number in their role.
 */
public class SiteBoxInfo implements Comparable<Object>, Serializable {

    private static final long serialVersionUID = 1L;

    private String thisBoxRole;
    private String thisBoxSystem;
    private String boxLocation;
    private SiteLocation thisSiteLocation;
    private int thisLocationNum;

    /**
     * The role must be one character followed by an integer, or Integer.valueOf throws
     * NumberFormatException: role "H2" gives location number 2; thisSiteLocation stays null here.
     */
    public SiteBoxInfo(String role, String systemName, String locationName) {
        this.thisBoxRole = role;
        this.thisBoxSystem = systemName;
        this.boxLocation = locationName;
        this.thisLocationNum = Integer.valueOf(role.substring(1));
    }

    public SiteBoxInfo(SystemRole sysRole, SiteLocation siteLocation) {
        this.thisBoxRole = sysRole.getRole();
        this.thisBoxSystem = sysRole.getSystemName();
        // Here the location number is the site's id, not the role's digits, so compareTo can see a
        // different number than the role suggests.
        this.thisLocationNum = siteLocation.getSiteLocationID();
        this.boxLocation = siteLocation.getSiteLocationName();
        this.thisSiteLocation = siteLocation;
    }

    public String getThisBoxRole() {
        return thisBoxRole;
    }

    public void setThisBoxRole(String thisBoxRole) {
        this.thisBoxRole = thisBoxRole;
    }

    public String getThisBoxSystem() {
        return thisBoxSystem;
    }

    public void setThisBoxSystem(String thisBoxSystem) {
        this.thisBoxSystem = thisBoxSystem;
    }

    public String getBoxLocation() {
        return boxLocation;
    }

    public void setBoxLocation(String boxLocation) {
        this.boxLocation = boxLocation;
    }

    /**
     * Orders by location number, then by the number in the role.
     */
    @Override
    public int compareTo(Object otherBoxInfo) {
        SiteBoxInfo otherSite = (SiteBoxInfo) otherBoxInfo;
        // The cast leaves null as null, so the null test still works, but any other type throws
        // ClassCastException; an empty role on the other box puts this box first.
        if (otherSite == null || otherSite.getThisBoxRole().isEmpty()) { return -1; }

        if (thisLocationNum > otherSite.getThisLocationNum()) {
            return 1;
        }
        if (thisLocationNum < otherSite.getThisLocationNum()) {
            return -1;
        }
        // Same location number, so the numeric role suffixes decide: "H1" against "H3" compares 1
        // with 3 and gives -1; a TreeSet keeps only one of two boxes that compare as 0.
        return Integer.valueOf(thisBoxRole.substring(1)).compareTo(Integer.valueOf(otherSite.getThisBoxRole().substring(1)));

    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((boxLocation == null) ? 0 : boxLocation.hashCode());
        result = prime * result + ((thisBoxSystem == null) ? 0 : thisBoxSystem.hashCode());
        return result;
    }

    /**
     * Only location name and system name are compared, the same fields hashCode uses.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        SiteBoxInfo other = (SiteBoxInfo) obj;
        if (boxLocation == null) {
            if (other.boxLocation != null)
                return false;
        }
        else if (!boxLocation.equals(other.boxLocation))
            return false;
        if (thisBoxSystem == null) {
            if (other.thisBoxSystem != null)
                return false;
        }
        else if (!thisBoxSystem.equals(other.thisBoxSystem))
            return false;
        
        return true;
    }

    public int getThisLocationNum() {
        return thisLocationNum;
    }

    /**
     * Unboxing a null argument throws NullPointerException.
     */
    public void setThisLocationNum(Integer thisLocationNum) {
        this.thisLocationNum = thisLocationNum;
    }

    @Override
    public String toString() {
        return ("SiteBoxInfo boxName: " + thisBoxSystem + " loc: " + boxLocation + " role: " + thisBoxRole + " num: " + thisLocationNum );
    }

}
