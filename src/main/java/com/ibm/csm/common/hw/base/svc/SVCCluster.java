/*
 * Holds one cluster's identity (type, name, ID, ID alias, code level, address) together with its
 * IO groups and volume groups. Both public constructors chain through the protected one and then
 * the validating setters, so the group lists exist before any setter runs. The group lookups scan
 * the lists in order and return the first match. getAsElement turns the identity into an Element,
 * and equals and hashCode both key on the ID alias.
 */
package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.Element;
import com.ibm.csm.common.hw.base.StorageIdentification;
import com.ibm.csm.common.hw.ec.svc.SVCECConstants;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;

public class SVCCluster implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String type;
    private String name;
    private String idAlias;
    private String id;
    private String codeLevel;
    private InetAddress address;
    
    /**
     * The collection of IO groups for this cluster.
     */
    private Collection<SVCIOGroup> ioGroups;
    
    /**
     * The collection of volume groups for this cluster.
     */
    private Collection<SVCVolumeGroup> volumeGroups;
    
    /**
     * Every constructor shown reaches this one, so both group lists start empty and are never
     * null. That lets the has*Information methods, lookups and setters use them without null
     * checks.
     */
    protected SVCCluster()
    {
        ioGroups = new ArrayList<SVCIOGroup>();
        volumeGroups = new ArrayList<SVCVolumeGroup>();
    }
    
    public SVCCluster(String type, String name, String id, String idAlias)
    {
        // The address stays null, so getAddress returns null until setAddress is called.
        this(type, name, id, idAlias, null);
    }
    
    public SVCCluster(String type, String name, String id, String idAlias, InetAddress address)
    {
        // The lists must exist first; then name, ID and alias are checked in turn, and the first
        // null or empty one throws IllegalArgumentException. Type and address accept null, and
        // codeLevel stays null until setCodeLevel.
        this();
        setType(type);
        setName(name);
        setID(id);
        setIDAlias(idAlias);
        setAddress(address);
    }
    
    public String getType() {
        return type;
    }
    
    public void setType(String type) {
        this.type = type;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        if (name == null || "".equals(name)) {
            throw new IllegalArgumentException("Cannot set name to null or empty string");
        }
        this.name = name;
    }
    
    public String getID() {
        return id;
    }
    
    public void setID(String id) {
        if (id == null || "".equals(id)) {
            throw new IllegalArgumentException("Cannot set id to null or empty string");
        }
        
        this.id = id;
    }
    
    public String getIDAlias() {
        return idAlias;
    }
    
    public void setIDAlias(String id) {
        if (id == null || "".equals(id)) {
            throw new IllegalArgumentException("Cannot set idAlias to null or empty string");
        }
        idAlias = id;
    }
    
    public InetAddress getAddress() {
        return address;
    }
    
    public void setAddress(InetAddress address) {
        this.address = address;
    }
    
    public String getCodeLevel() {
        return codeLevel;
    }
    
    public void setCodeLevel(String codeLevel) {
        this.codeLevel = codeLevel;
    }
    
    public boolean hasIOGroupInformation() {
        return ! ioGroups.isEmpty();
    }
    
    public Collection<SVCIOGroup> getIOGroups() {
        // Returns the cluster's own list, not a copy, so changes made by the caller change this
        // cluster.
        return ioGroups;
    }
    
    public boolean hasIOGroup(SVCIOGroup ioGroup) {
        
        for (SVCIOGroup local : ioGroups) {
            // Matching uses SVCIOGroup.equals rather than identity.
            if (local.equals(ioGroup)) {
                return true;
            }
        }
        return false;
    }
    
    public SVCIOGroup getIOGroupByName(String ioGroupName) {
        if (ioGroupName == null) {
            return null;
        }
        for (SVCIOGroup iogroup : ioGroups) {
            // Matching ignores case and returns the first hit. A group whose name is null never
            // matches, because equalsIgnoreCase(null) is false.
            if (ioGroupName.equalsIgnoreCase(iogroup.getName())) {
                return iogroup;
            }
        }
        return null;
    }
    
    public SVCIOGroup getIOGroupByID(int id) {
        for (SVCIOGroup ioGroup : ioGroups) {
            if (id == ioGroup.getID()) {
                return ioGroup;
            }
        }
        return null;
    }
    
    public void setIOGroups(Collection<SVCIOGroup> ioGroups) {
        // Copies into the existing list, so a reference already handed out by getIOGroups stays
        // current. A null argument throws NullPointerException after the clear, leaving the list
        // empty.
        this.ioGroups.clear();
        this.ioGroups.addAll(ioGroups);
    }
    
    public boolean hasVolumeGroupInformation() {
        return ! volumeGroups.isEmpty();
    }
    
    public Collection<SVCVolumeGroup> getVolumeGroups() {
        return volumeGroups;
    }
    
    /**
     * Mirrors hasIOGroup, using SVCVolumeGroup.equals.
     */
    public boolean hasVolumeGroup(SVCVolumeGroup volGroup) {
        
        for (SVCVolumeGroup local : volumeGroups) {
            if (local.equals(volGroup)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Like getIOGroupByName, this ignores case and returns the first match.
     */
    public SVCVolumeGroup getVolumeGroupByName(String volGroupName) {
        if (volGroupName == null) {
            return null;
        }
        for (SVCVolumeGroup volGroup : volumeGroups) {
            if (volGroupName.equalsIgnoreCase(volGroup.getName())) {
                return volGroup;
            }
        }
        return null;
    }
    
    public SVCVolumeGroup getVolumeGroupByID(int id) {
        for (SVCVolumeGroup volGroup : volumeGroups) {
            if (id == volGroup.getID()) {
                return volGroup;
            }
        }
        return null;
    }
    
    /**
     * Like setIOGroups, this refills the same list instead of replacing it.
     */
    public void setVolumeGroups(Collection<SVCVolumeGroup> volGroups) {
        volumeGroups.clear();
        volumeGroups.addAll(volGroups);
    }
    
    public Element getAsElement() {
        Element element = new Element();
        String prefix =
                SVCECConstants.deviceTypeConstantDefault() + StorageIdentification.SEPARATOR + SVCECConstants.clusterConstant()
                        + StorageIdentification.SEPARATOR;
        // Internal name comes from the ID alias and element ID from the name; with alias "abc" and
        // name "Clu1" they end in "ABC" and "CLU1". A cluster made by the protected constructor
        // with no alias or name set throws NullPointerException here.
        String internalName = prefix + getIDAlias().toUpperCase();
        String elementID = prefix + getName().toUpperCase();
        // Upper-casing again also upper-cases the constant prefix; the nickname keeps the name's
        // original case.
        element.setInternalName(internalName.toUpperCase());
        element.setElementID(elementID.toUpperCase());
        element.setNickname(getName());
        element.setSpecificType(SVCECConstants.deviceSpecificTypeConstant());
        element.setBaseType(SVCECConstants.deviceBoxConstant());
        element.setIsAlive(true);
        element.setCapacity(-1L);
        element.setCapacityType(null);
        element.setParentID("");
        return element;
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof SVCCluster) {
            SVCCluster that = (SVCCluster) o;
            // Two clusters without an ID alias are treated as equal.
            if ((this.getIDAlias() == null) && (that.getIDAlias() == null)) {
                return true;
            }
            else if ((this.getIDAlias() == null) || (that.getIDAlias() == null)) {
                return false;
            }
            else if (this.getIDAlias().equalsIgnoreCase(that.getIDAlias())) {
                // The same ID alias with a different name is not the same cluster.
                if ((this.getName() != null) && this.getName().equalsIgnoreCase(that.getName())) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
    
    /**
     * Must stay consistent with equals. Clusters that are equal share an ID alias, and the hash
     * ignores case just as equals does. A null ID alias throws NullPointerException here.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        for (int c : getIDAlias().codePoints().toArray()) {
            // Upper- then lower-casing each code point folds case as equals does. Alias "Ab" gives
            // 31*97+98 = 3105, and "aB" gives the same.
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(c));
        }
        return hash;
    }
}
