/*
 * Carries one volume's attributes as plain strings, either set field by field through the public
 * fields and the two small constructors, or copied in one pass from the hardware-layer volume type
 * of the same simple name. The getters hand back the raw strings unchanged, while isLocked,
 * isModified, isLockedByPool and isSnapshot turn selected strings into booleans. equals and
 * hashCode are value-based over the fields, so an instance can serve as a set member or map key as
 * long as no field is changed after insertion. toString writes the fields out as label : value
 * text.
 */
package com.ibm.replication.rest.results;

/**
 * Instances are mutable and unsynchronized: every field is public and can be reassigned at any
 * time, so any sharing across threads or use in hashed collections relies on the caller not
 * writing to fields afterwards.
 */
public class XIVVolume {

    /**
     * Every field is a String that starts as null, and null stays a legal value throughout; equals
     * and hashCode treat null as a distinct value, and toString prints it as the text null.
     */
    public String capacity = null;
    public String cgid = null;
    public String cgname = null;
    public String creator = null;
    public String creatorcategory = null;
    public String deletepriority = null;
    /**
     * id is the only field the single-argument constructor sets, so two volumes built that way are
     * equal exactly when their ids are equal, because all other fields are null on both sides.
     */
    public String id = null;
    public String internal = null;
    public String locked = null;
    public String lockedbypool = null;
    public String masterid = null;
    public String mastername = null;
    public String mirrored = null;
    public String modified = null;
    public String msecmctime = null;
    public String name = null;
    public String pool = null;
    public String poolname = null;
    public String remotecopyuid = null;
    public String serial = null;
    public String sgname = null;
    public String sgsnapshotof = null;
    public String shortlivedio = null;
    public String volumesize = null;
    public String sizemib = null;
    /**
     * isSnapshot reads this field, and any non-empty value counts as being a snapshot of
     * something.
     */
    public String snapshotof = null;
    public String snapshotofuid = null;
    public String snapshotserial = null;
    public String snapshottime = null;
    public String snapshottimeonmaster = null;
    public String usedcapacity = null;
    public String usedcapacitymib = null;
    public String volume = null;
    public String wwn = null;

    /**
     * Flag fields are compared with this constant ignoring case, so "yes", "YES" and "Yes" all
     * read as true in the boolean accessors.
     */
    private static final String YES = "yes";

    /**
     * Leaves every field null; callers or a field-populating mapper are expected to assign the
     * public fields directly.
     */
    public XIVVolume(){
    }

    /**
     * Sets only id, which is enough for an equality probe against other id-only instances but not
     * against fully populated ones, since equals compares all fields.
     */
    public XIVVolume(String id){
    	this.id = id;
    }
    
    /**
     * Copies each attribute from the hardware-layer object through its getter; a null argument
     * fails with NullPointerException on the first call, before any field is set.
     */
    public XIVVolume(com.ibm.csm.common.hw.base.xiv.XIVVolume o) {
        this.capacity = o.getCapacity();
        this.cgid = o.getCgId();
        this.cgname = o.getCgName();
        this.creator = o.getCreator();
        this.creatorcategory = o.getCreatorCategory();
        this.deletepriority = o.getDeletePriority();
        // Whatever the source getters return is stored as is, including null or empty strings, so
        // later checks such as isSnapshot see the source's raw values.
        this.id = o.getId();
        this.internal = o.getInternal();
        this.locked = o.getLocked();
        this.lockedbypool = o.getLockedByPool();
        this.masterid = o.getMasterId();
        this.mastername = o.getMasterName();
        this.mirrored = o.getMirrored();
        this.modified = o.getModified();
        this.msecmctime = o.getMsecMctime();
        this.name = o.getName();
        this.pool = o.getPool();
        this.poolname = o.getPoolName();
        this.remotecopyuid = o.getRemoteCopyUid();
        this.serial = o.getSerial();
        this.sgname = o.getSgName();
        this.sgsnapshotof = o.getSgSnapshotOf();
        this.shortlivedio = o.getShortLivedIo();
        // The source's getSize maps to volumesize here, the one field whose name differs from its
        // source getter.
        this.volumesize = o.getSize();
        this.sizemib = o.getSizeMiB();
        this.snapshotof = o.getSnapshotOf();
        this.snapshotofuid = o.getSnapshotOfUid();
        this.snapshotserial = o.getSnapshotSerial();
        this.snapshottime = o.getSnapshotTime();
        this.snapshottimeonmaster = o.getSnapshotTimeOnMaster();
        this.usedcapacity = o.getUsedCapacity();
        this.usedcapacitymib = o.getUsedCapacityMiB();
        this.volume = o.getVolume();
        this.wwn = o.getWwn();
    }
    
    /**
     * Like every plain getter here, returns the stored string with no parsing, trimming or
     * defaulting.
     */
    public String getVolume() {
        return volume;
    }

    public String getId() {
        return id;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorCategory() {
        return creatorcategory;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the string copied from the source's getSize, which is held in volumesize.
     */
    public String getVolumeSize() {
        return volumesize;
    }

    public String getSizeMiB() {
        return sizemib;
    }

    public String getCapacity() {
        return capacity;
    }

    public String getSerial() {
        return serial;
    }

    public String getCgId() {
        return cgid;
    }

    public String getMasterId() {
        return masterid;
    }

    public String getMasterName() {
        return mastername;
    }

    public String getCgName() {
        return cgname;
    }

    public String getSgName() {
        return sgname;
    }

    public String getSgSnapshotOf() {
        return sgsnapshotof;
    }

    /**
     * Raw flag text; isLocked gives its boolean reading.
     */
    public String getLocked() {
        return locked;
    }

    /**
     * True only when locked matches "yes" ignoring case; null, empty or any other text such as
     * "no" gives false, since equalsIgnoreCase returns false for a null argument.
     */
    public boolean isLocked() {
        return YES.equalsIgnoreCase(locked);
    }

    public String getModified() {
        return modified;
    }

    /**
     * Same rule as isLocked, applied to modified: "Yes" gives true, null gives false.
     */
    public boolean isModified() {
        return YES.equalsIgnoreCase(modified);
    }

    public String getSnapshotTime() {
        return snapshottime;
    }

    public String getSnapshotTimeOnMaster() {
        return snapshottimeonmaster;
    }

    public String getMsecMctime() {
        return msecmctime;
    }

    public String getSnapshotSerial() {
        return snapshotserial;
    }

    public String getPool() {
        return pool;
    }

    public String getPoolName() {
        return poolname;
    }

    public String getDeletePriority() {
        return deletepriority;
    }

    public String getInternal() {
        return internal;
    }

    public String getUsedCapacity() {
        return usedcapacity;
    }

    public String getUsedCapacityMiB() {
        return usedcapacitymib;
    }

    public String getSnapshotOf() {
        return snapshotof;
    }

    /**
     * Treats the volume as a snapshot when snapshotof names anything at all.
     */
    public boolean isSnapshot() {
    	// The null check comes first so that volumes built without the copy constructor, whose
    	// snapshotof stays null, report false.
    	if (snapshotof == null) {
    		return false;
    	}
        // Only the exact empty string is rejected; a value made of whitespace, such as " ", still
        // returns true because nothing is trimmed.
        return !"".equals(snapshotof);
    }

    public String getSnapshotOfUid() {
        return snapshotofuid;
    }

    public String getLockedByPool() {
        return lockedbypool;
    }

    /**
     * Same case-insensitive "yes" test as isLocked, applied to lockedbypool.
     */
    public boolean isLockedByPool() {
        return YES.equalsIgnoreCase(lockedbypool);
    }

    public String getWwn() {
        return wwn;
    }
    
    public String getRemoteCopyUid() {
        return remotecopyuid;
    }
    
    public String getMirrored() {
        return mirrored;
    }

    public String getShortLivedIo() {
        return shortlivedio;
    }
    
    /**
     * Builds a multi-line dump of every field in declaration order; each value goes in through
     * string concatenation, so a null field shows as null rather than throwing.
     */
    @Override
    public String toString() {
        // A fresh builder per call, so repeated calls never share or accumulate output.
        StringBuilder sb = new StringBuilder("");
        // The line separator is read from the system property on each append, so output follows
        // the running platform's convention, such as \n or \r\n.
        sb.append("{ capacity : "               + capacity +                    System.getProperty("line.separator"));
        sb.append(" cgid : "                    + cgid +                        System.getProperty("line.separator"));
        sb.append(" cgname : "                  + cgname +                      System.getProperty("line.separator"));
        sb.append(" creator : "                 + creator +                     System.getProperty("line.separator"));
        sb.append(" creatorcategory : "         + creatorcategory +             System.getProperty("line.separator"));
        sb.append(" deletepriority : "          + deletepriority +              System.getProperty("line.separator"));
        sb.append(" id : "                      + id +                          System.getProperty("line.separator"));
        sb.append(" internal : "                + internal +                    System.getProperty("line.separator"));
        sb.append(" locked : "                  + locked +                      System.getProperty("line.separator"));
        sb.append(" lockedbypool : "            + lockedbypool +                System.getProperty("line.separator"));
        sb.append(" masterid : "                + masterid +                    System.getProperty("line.separator"));
        sb.append(" mastername : "              + mastername +                  System.getProperty("line.separator"));
        sb.append(" mirrored : "                + mirrored +                    System.getProperty("line.separator"));
        sb.append(" modified : "                + modified +                    System.getProperty("line.separator"));
        sb.append(" msecmctime : "              + msecmctime +                  System.getProperty("line.separator"));
        sb.append(" name : "                    + name +                        System.getProperty("line.separator"));
        sb.append(" pool : "                    + pool +                        System.getProperty("line.separator"));
        sb.append(" poolname : "                + poolname +                    System.getProperty("line.separator"));
        sb.append(" remotecopyuid : "           + remotecopyuid +               System.getProperty("line.separator"));
        sb.append(" serial : "                  + serial + "},");
        sb.append(" sgname : "                  + sgname +                      System.getProperty("line.separator"));
        sb.append(" sgsnapshotof : "            + sgsnapshotof +                System.getProperty("line.separator"));
        sb.append(" shortlivedio : "            + shortlivedio +                System.getProperty("line.separator"));
        sb.append(" volumesize : "              + volumesize +                  System.getProperty("line.separator"));
        sb.append(" sizemib : "                 + sizemib +                     System.getProperty("line.separator"));
        sb.append(" snapshotof : "              + snapshotof +                  System.getProperty("line.separator"));
        sb.append(" snapshotofuid : "           + snapshotofuid +               System.getProperty("line.separator"));
        sb.append(" snapshotserial : "          + snapshotserial +              System.getProperty("line.separator"));
        sb.append(" snapshottime : "            + snapshottime +                System.getProperty("line.separator"));
        sb.append(" snapshottimeonmaster : "    + snapshottimeonmaster +        System.getProperty("line.separator"));
        sb.append(" usedcapacity : "            + usedcapacity + "},");
        sb.append(" usedcapacitymib : "         + usedcapacitymib +             System.getProperty("line.separator"));
        sb.append(" volume : "                  + volume +                      System.getProperty("line.separator"));
        sb.append(" wwn : "                     + wwn + "},");
        return sb.toString();
    }
    
    /**
     * Two volumes are equal only when every one of the thirty-four fields matches; the comparison
     * is case-sensitive, so locked "YES" and locked "yes" differ here even though isLocked reads
     * both as true.
     */
    @Override
    public boolean equals(Object o) {
        // instanceof also yields false for a null argument, so equals(null) returns false without
        // a separate check; subclass instances with matching fields compare equal.
        if (!(o instanceof XIVVolume)) {
            return false;
        }
        // The other object's values are read through its getters, so a subclass that overrides a
        // getter takes part in the comparison with its overridden value.
        XIVVolume obj = (XIVVolume) o;
        // Each field follows the same null-safe pattern: both null counts as a match, one null
        // counts as a mismatch, otherwise String.equals decides, and the first mismatch returns
        // false at once.
        if (capacity == null) {
            if (obj.getCapacity() != null)
                return false;
        } else if (!capacity.equals(obj.getCapacity()))
            return false;
        if (cgid == null) {
            if (obj.getCgId() != null)
                return false;
        } else if (!cgid.equals(obj.getCgId()))
            return false;
        if (cgname == null) {
            if (obj.getCgName() != null)
                return false;
        } else if (!cgname.equals(obj.getCgName()))
            return false;
        if (creator == null) {
            if (obj.getCreator() != null)
                return false;
        } else if (!creator.equals(obj.getCreator()))
            return false;
        if (creatorcategory == null) {
            if (obj.getCreatorCategory() != null)
                return false;
        } else if (!creatorcategory.equals(obj.getCreatorCategory()))
            return false;
        if (deletepriority == null) {
            if (obj.getDeletePriority() != null)
                return false;
        } else if (!deletepriority.equals(obj.getDeletePriority()))
            return false;
        if (id == null) {
            if (obj.getId() != null)
                return false;
        } else if (!id.equals(obj.getId()))
            return false;
        if (internal == null) {
            if (obj.getInternal() != null)
                return false;
        } else if (!internal.equals(obj.getInternal()))
            return false;
        if (locked == null) {
            if (obj.getLocked() != null)
                return false;
        } else if (!locked.equals(obj.getLocked()))
            return false;
        if (lockedbypool == null) {
            if (obj.getLockedByPool() != null)
                return false;
        } else if (!lockedbypool.equals(obj.getLockedByPool()))
            return false;
        if (masterid == null) {
            if (obj.getMasterId() != null)
                return false;
        } else if (!masterid.equals(obj.getMasterId()))
            return false;
        if (mastername == null) {
            if (obj.getMasterName() != null)
                return false;
        } else if (!mastername.equals(obj.getMasterName()))
            return false;
        if (mirrored == null) {
            if (obj.getMirrored() != null)
                return false;
        } else if (!mirrored.equals(obj.getMirrored()))
            return false;
        if (modified == null) {
            if (obj.getModified() != null)
                return false;
        } else if (!modified.equals(obj.getModified()))
            return false;
        if (msecmctime == null) {
            if (obj.getMsecMctime() != null)
                return false;
        } else if (!msecmctime.equals(obj.getMsecMctime()))
            return false;
        if (name == null) {
            if (obj.getName() != null)
                return false;
        } else if (!name.equals(obj.getName()))
            return false;
        if (pool == null) {
            if (obj.getPool() != null)
                return false;
        } else if (!pool.equals(obj.getPool()))
            return false;
        if (poolname == null) {
            if (obj.getPoolName() != null)
                return false;
        } else if (!poolname.equals(obj.getPoolName()))
            return false;
        if (remotecopyuid == null) {
            if (obj.getRemoteCopyUid() != null)
                return false;
        } else if (!remotecopyuid.equals(obj.getRemoteCopyUid()))
            return false;
        if (serial == null) {
            if (obj.getSerial() != null)
                return false;
        } else if (!serial.equals(obj.getSerial()))
            return false;
        if (sgname == null) {
            if (obj.getSgName() != null)
                return false;
        } else if (!sgname.equals(obj.getSgName()))
            return false;
        if (sgsnapshotof == null) {
            if (obj.getSgSnapshotOf() != null)
                return false;
        } else if (!sgsnapshotof.equals(obj.getSgSnapshotOf()))
            return false;
        if (shortlivedio == null) {
            if (obj.getShortLivedIo() != null)
                return false;
        } else if (!shortlivedio.equals(obj.getShortLivedIo()))
            return false;
        // volumesize takes part in equality here even though hashCode leaves it out; that stays
        // consistent, because equal objects still share every field hashCode does fold in.
        if (volumesize == null) {
            if (obj.getVolumeSize() != null)
                return false;
        } else if (!volumesize.equals(obj.getVolumeSize()))
            return false;
        if (sizemib == null) {
            if (obj.getSizeMiB() != null)
                return false;
        } else if (!sizemib.equals(obj.getSizeMiB()))
            return false;
        if (snapshotof == null) {
            if (obj.getSnapshotOf() != null)
                return false;
        } else if (!snapshotof.equals(obj.getSnapshotOf()))
            return false;
        if (snapshotofuid == null) {
            if (obj.getSnapshotOfUid() != null)
                return false;
        } else if (!snapshotofuid.equals(obj.getSnapshotOfUid()))
            return false;
        if (snapshotserial == null) {
            if (obj.getSnapshotSerial() != null)
                return false;
        } else if (!snapshotserial.equals(obj.getSnapshotSerial()))
            return false;
        if (snapshottime == null) {
            if (obj.getSnapshotTime() != null)
                return false;
        } else if (!snapshottime.equals(obj.getSnapshotTime()))
            return false;
        if (snapshottimeonmaster == null) {
            if (obj.getSnapshotTimeOnMaster() != null)
                return false;
        } else if (!snapshottimeonmaster.equals(obj.getSnapshotTimeOnMaster()))
            return false;
        if (usedcapacity == null) {
            if (obj.getUsedCapacity() != null)
                return false;
        } else if (!usedcapacity.equals(obj.getUsedCapacity()))
            return false;
        if (usedcapacitymib == null) {
            if (obj.getUsedCapacityMiB() != null)
                return false;
        } else if (!usedcapacitymib.equals(obj.getUsedCapacityMiB()))
            return false;
        if (volume == null) {
            if (obj.getVolume() != null)
                return false;
        } else if (!volume.equals(obj.getVolume()))
            return false;
        if (wwn == null) {
            if (obj.getWwn() != null)
                return false;
        } else if (!wwn.equals(obj.getWwn()))
            return false;
        // Reached only when all fields have matched, including the case where every field is null
        // on both sides.
        return true;
    }

    
    /**
     * Folds each non-null field into a running value using the usual multiply-by-31-then-add
     * scheme, in declaration order; a null field is skipped entirely rather than adding zero.
     */
    @Override
    public int hashCode() {
        // Multiplying by an odd prime spreads values, and a product that overflows int wraps
        // silently, which is acceptable for a hash.
        final int prime = 31;
        // Starting at 1 means a volume with every field null hashes to 1.
        int hashCode = 1;
        // Worked example: with only id set to "a", the id step gives 1 * 31 + 97 = 128 and every
        // other step is skipped, so the result is 128.
        if (capacity != null)
            hashCode = hashCode * prime + capacity.hashCode();
        if (cgid != null)
            hashCode = hashCode * prime + cgid.hashCode();
        if (cgname != null)
            hashCode = hashCode * prime + cgname.hashCode();
        if (creator != null)
            hashCode = hashCode * prime + creator.hashCode();
        if (creatorcategory != null)
            hashCode = hashCode * prime + creatorcategory.hashCode();
        if (deletepriority != null)
            hashCode = hashCode * prime + deletepriority.hashCode();
        // Since null fields are skipped, a volume with only cgid "a" and one with only id "a" both
        // hash to 128; such collisions are harmless because equals still tells them apart.
        if (id != null)
            hashCode = hashCode * prime + id.hashCode();
        if (internal != null)
            hashCode = hashCode * prime + internal.hashCode();
        if (locked != null)
            hashCode = hashCode * prime + locked.hashCode();
        if (lockedbypool != null)
            hashCode = hashCode * prime + lockedbypool.hashCode();
        if (masterid != null)
            hashCode = hashCode * prime + masterid.hashCode();
        if (mastername != null)
            hashCode = hashCode * prime + mastername.hashCode();
        if (mirrored != null)
            hashCode = hashCode * prime + mirrored.hashCode();
        if (modified != null)
            hashCode = hashCode * prime + modified.hashCode();
        if (msecmctime != null)
            hashCode = hashCode * prime + msecmctime.hashCode();
        if (name != null)
            hashCode = hashCode * prime + name.hashCode();
        if (pool != null)
            hashCode = hashCode * prime + pool.hashCode();
        if (poolname != null)
            hashCode = hashCode * prime + poolname.hashCode();
        if (remotecopyuid != null)
            hashCode = hashCode * prime + remotecopyuid.hashCode();
        if (serial != null)
            hashCode = hashCode * prime + serial.hashCode();
        if (sgname != null)
            hashCode = hashCode * prime + sgname.hashCode();
        if (sgsnapshotof != null)
            hashCode = hashCode * prime + sgsnapshotof.hashCode();
        if (shortlivedio != null)
            hashCode = hashCode * prime + shortlivedio.hashCode();
        // volumesize is not folded in, so volumes that differ only in volumesize share a hash
        // code; they stay unequal under equals.
        if (sizemib != null)
            hashCode = hashCode * prime + sizemib.hashCode();
        if (snapshotof != null)
            hashCode = hashCode * prime + snapshotof.hashCode();
        if (snapshotofuid != null)
            hashCode = hashCode * prime + snapshotofuid.hashCode();
        if (snapshotserial != null)
            hashCode = hashCode * prime + snapshotserial.hashCode();
        if (snapshottime != null)
            hashCode = hashCode * prime + snapshottime.hashCode();
        if (snapshottimeonmaster != null)
            hashCode = hashCode * prime + snapshottimeonmaster.hashCode();
        if (usedcapacity != null)
            hashCode = hashCode * prime + usedcapacity.hashCode();
        if (usedcapacitymib != null)
            hashCode = hashCode * prime + usedcapacitymib.hashCode();
        if (volume != null)
            hashCode = hashCode * prime + volume.hashCode();
        if (wwn != null)
            hashCode = hashCode * prime + wwn.hashCode();
        // Changing any field of an instance already held in a HashSet or HashMap key alters this
        // value, so lookups for that instance can then miss it.
        return hashCode;
    }
}
