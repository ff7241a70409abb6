/*
 * Fixed set of storage system kinds, each holding a type name and a model code. Every constructor
 * call registers the new instance in two static tables, one keyed by type and one by model, and
 * the lookup methods read those tables. A static block sorts the constants into SVC, ESS and XIV
 * family lists. Equality and hashing use the "type(model)" text, so instances compare by value.
 */
package com.ibm.replication.hw;

import com.ibm.csm.common.hw.ec.svc.SVCECConstants;
import com.ibm.csm.common.hw.ec.xiv.XIVECConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Map;

/**
 * This class provides a safe way to represent the various (relevant) types of
 * storage systems.
 */

public final class StorageSystemType implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Must stay above the constants: static fields initialise in source order, and each constant's
     * constructor puts itself into these maps, so moving them lower would meet a null map.
     */
    private static final Map<String, StorageSystemType> TYPES = new Hashtable<String, StorageSystemType>();
    /**
     * When two constants pass the same model call, the later one overwrites the earlier entry.
     * STORWIZE_V7000 and STORWIZE_V7000_UNIFIED both use productIDConstantStorwizeV7000(), so if
     * that gives one code, lookupByModel returns the unified type.
     */
    private static final Map<String, StorageSystemType> MODELS = new Hashtable<String, StorageSystemType>();

    public static final StorageSystemType DS8000 = new StorageSystemType("DS8000", "2107");
    public static final StorageSystemType DS6000 = new StorageSystemType("DS6000", "1750");
    public static final StorageSystemType ESS800 = new StorageSystemType("ESS", "2105");

    public static final StorageSystemType SVC = new StorageSystemType(SVCECConstants.deviceTypeConstantSVC(),
            SVCECConstants.productIDConstantSVC());
    public static final StorageSystemType STORWIZE_V3500 = new StorageSystemType(
            SVCECConstants.deviceTypeConstantStorwizeV3500(), SVCECConstants.productIDConstantStorwizeV3500());
    public static final StorageSystemType STORWIZE_V3700 = new StorageSystemType(
            SVCECConstants.deviceTypeConstantStorwizeV3700(), SVCECConstants.productIDConstantStorwizeV3700());
    public static final StorageSystemType STORWIZE_V5000_2077 = new StorageSystemType(
            SVCECConstants.deviceTypeConstantStorwizeV5000(), SVCECConstants.productIDConstantStorwizeV5000_2077());
    /**
     * Shares deviceTypeConstantStorwizeV5000() with STORWIZE_V5000_2077, so the type table keeps
     * this later constant for that name, and lookupByType and lookupByElementID return it.
     */
    public static final StorageSystemType STORWIZE_V5000_2078 = new StorageSystemType(
            SVCECConstants.deviceTypeConstantStorwizeV5000(), SVCECConstants.productIDConstantStorwizeV5000_2078());
    public static final StorageSystemType STORWIZE_V7000 = new StorageSystemType(
            SVCECConstants.deviceTypeConstantStorwizeV7000(), SVCECConstants.productIDConstantStorwizeV7000());
    public static final StorageSystemType STORWIZE_V7000_UNIFIED = new StorageSystemType(
            SVCECConstants.deviceTypeConstantStorwizeV7000Unified(), SVCECConstants.productIDConstantStorwizeV7000());
    public static final StorageSystemType FLASHSYSTEM_V840 = new StorageSystemType(
            SVCECConstants.deviceTypeConstantFlashSystemV840(), SVCECConstants.productIDConstantFlashSystem_9846_AC1());
    public static final StorageSystemType FLASHSYSTEM_V9000 = new StorageSystemType(
            SVCECConstants.deviceTypeConstantFlashSystemV9000(), SVCECConstants.productIDConstantFlashSystem_9846_AC2());
    public static final StorageSystemType FLASHSYSTEM_A9000 = new StorageSystemType(
            XIVECConstants.deviceTypeConstantFlashSystemA9000(), XIVECConstants.productIDConstantFlashSystem_A9000());
    public static final StorageSystemType FLASHSYSTEM_9100 = new StorageSystemType(
            SVCECConstants.deviceTypeConstantFlashSystem9100(), SVCECConstants.productIDConstantFlashSystem_9846_AF7());
    public static final StorageSystemType FLASHSYSTEM_9200 = new StorageSystemType(
            SVCECConstants.deviceTypeConstantFlashSystem9200(), SVCECConstants.productIDConstantFlashSystem_9848_AG8());

    public static final StorageSystemType XIV = new StorageSystemType(XIVECConstants.deviceTypeConstant(),
            XIVECConstants.productIDConstant());

    /**
     * @return the sVC StorageSystemTypes
     */
    public static Collection<StorageSystemType> getSVCStorageSystemTypes() {
        // Returns the static list itself, so any change made through it is seen by every later
        // caller.
        return svcStorageSystemTypes;
    }

    /**
     * @return the xIV StorageSystemTypes
     */
    public static Collection<StorageSystemType> getXIVStorageSystemTypes() {
        return xivStorageSystemTypes;
    }

    public static Collection<StorageSystemType> getESSStorageSystemTypes() {
        return essStorageSystemTypes;
    }

    /**
     * These three lists are declared before the static block below and, since static initialisers
     * run in source order, they exist by the time the block adds to them.
     */
    protected static final Collection<StorageSystemType> svcStorageSystemTypes =
            new ArrayList<StorageSystemType>();

    protected static final Collection<StorageSystemType> essStorageSystemTypes =
            new ArrayList<StorageSystemType>();

    protected static final Collection<StorageSystemType> xivStorageSystemTypes =
            new ArrayList<StorageSystemType>();

    static {
        // The order of these add calls is the order in which each getter's collection iterates.
        svcStorageSystemTypes.add(SVC);

        svcStorageSystemTypes.add(STORWIZE_V3500);

        svcStorageSystemTypes.add(STORWIZE_V3700);

        svcStorageSystemTypes.add(STORWIZE_V7000);

        svcStorageSystemTypes.add(STORWIZE_V7000_UNIFIED);

        svcStorageSystemTypes.add(STORWIZE_V5000_2077);

        svcStorageSystemTypes.add(STORWIZE_V5000_2078);

        svcStorageSystemTypes.add(FLASHSYSTEM_V9000);

        svcStorageSystemTypes.add(FLASHSYSTEM_V840);

        svcStorageSystemTypes.add(FLASHSYSTEM_9100);

        svcStorageSystemTypes.add(FLASHSYSTEM_9200);

        // Add the ESS types
        essStorageSystemTypes.add(DS8000);
        essStorageSystemTypes.add(DS6000);
        essStorageSystemTypes.add(ESS800);

        xivStorageSystemTypes.add(XIV);
        xivStorageSystemTypes.add(FLASHSYSTEM_A9000);
    }

    private String type = null;
    private String model = null;

    private StorageSystemType(String type, String model) {
        this.type = type;
        this.model = model;

        // Hashtable rejects null keys and values, so a constant whose type or model came back null
        // would throw here during class initialisation.
        TYPES.put(type, this);
        MODELS.put(model, this);
    }

    public String getType() {
        return this.type;
    }

    public String getModel() {
        return this.model;
    }

    public static final StorageSystemType lookupByType(String type) {
        // Null is checked first because Hashtable.get throws on a null key; a type that is not
        // registered returns null instead.
        if (type == null) {
            return null;
        }

        return TYPES.get(type);
    }

    public static final StorageSystemType lookupByModel(String model) {
        // Same handling as lookupByType: null or an unregistered model gives null.
        if (model == null) {
            return null;
        }

        return MODELS.get(model);
    }

    public static final StorageSystemType lookupByElementID(String elementID) {
        // Unlike the other lookups, this throws for null or unknown input instead of returning
        // null.
        if (elementID == null) {
            throw new IllegalArgumentException("elementID cannot be null");
        } else {
            // Uses the text before the first colon, so "DS8000:BOX:2107.ABC12" resolves to DS8000;
            // an ID with no colon is looked up whole.
            String head = elementID.split(":")[0];
            StorageSystemType type = TYPES.get(head);

            if (type == null) {
                throw new IllegalArgumentException("elementID is of unknown type");
            }

            return type;
        }
    }

    public String toString() {
        // DS8000, for example, prints as "DS8000(2107)".
        return new StringBuffer(this.getType()).append("(").append(this.getModel()).append(")").toString();
    }

    public int hashCode() {
        return toString().hashCode();
    }

    public boolean equals(Object o) {
        // Compares with the other object's text form; a null argument becomes "null", which has no
        // parentheses and so never matches "type(model)".
        return toString().equals("" + o);
    }
}
