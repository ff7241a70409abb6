package com.ibm.csm.common;

import com.ibm.csm.util.StringUtil;
import com.ibm.replication.util.ElementIDUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A derived type from the Entity class corresponding to a Device element
 * connected to a Container node in the Tree. The elementID is used as the
 * primary key.
 */
public class Element extends Entity {

	private static final long serialVersionUID = 17168135462871861L;

	public static final String ELEMENTID = "elementID";
	public static final String INTERNALNAME = "internalName";
	public static final String PARENTID = "parentID";
	public static final String NICKNAME = "nickname";
	public static final String LUNSERIAL = "lunSerial";
	public static final String BASETYPE = "baseType";
	public static final String SPECIFICTYPE = "specificType";

	public static final String CAPACITY = "capacity";
	public static final String CAPACITYTYPE = "capacityType";
	public static final String ISALIVE = "isAlive";

	public static final String SUPER_PARENTID = "SUPER_PARENTID";
	public static final String ELEMENTTYPE = "ELEMENTTYPE";
	public static final String PARENT = "PARENT";
	public static final String NO_SUPER_PARENT = "SUPER_PARENT";
	public static final String NO_LUN_SERIAL = "NO_LUNSERIAL";

	public static final String DBASETYPE = "baseType";
	public static final String DSPECIFICTYPE = "specificType";
	public static final String ELEMENT = "element";
	public static final String ISZATTACHED = "ISZATTACHED";

	public static final String MANUFACTURER = "MANUFACTURER";

	public static final String MANUFACTURER_IBM = "IBM";
	public static final String MANUFACTURER_EMC = "EMC";
	public static final String MANUFACTURER_HITACHI = "HTC";
	public static final String MANUFACTURER_UNKNOWN = "UNK";
	
	public static final String DEFAULT_MANUFACTURER = "IBM";
	public static final String DEFAULT_UCB_NAME = "N/A";
	public static final String DEFAULT_DEVICE_NUM = "N/A";
	// Space Efficient type
	public enum SpaceEfficientType {

		NO(0), SE(1), TSE(2), ESE(3), UNK(4);

		private int value;
		private static final Map<Integer, SpaceEfficientType> ordinalMap;

		static {
			// Keyed by the explicit value, not by ordinal(), so reordering the constants does not
			// change how stored integers map back.
			ordinalMap = new HashMap<Integer, SpaceEfficientType>();
			Iterator<SpaceEfficientType> iter = EnumSet
					.allOf(SpaceEfficientType.class).iterator();
			while (iter.hasNext()) {
				SpaceEfficientType en = iter.next();
				ordinalMap.put(en.getValue(), en);
			}
		}

		SpaceEfficientType(int val) {
			this.value = val;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Maps a stored integer back to its constant; any value outside 0 to 4 yields NO rather
		 * than null, so callers never need a null check.
		 */
		public static SpaceEfficientType lookup(int value) {
			SpaceEfficientType rv = ordinalMap.get(Integer.valueOf(value));
			if (rv == null) {
				// fall back to default value
				rv = NO;
			}
			return rv;
		}

	}

	public enum LockedType {
		NA, UNKNOWN, NO, YES
	};

	public enum ModifiedType {
		NA, UNKNOWN, NO, YES
	};

	/**
	 * Transient, so a deserialized Element starts with no cached component string and builds it on
	 * first use.
	 */
	private transient SoftReference<String> compStringValue = null;
	private String elementID = null;
	private String internalName = null;
	private String parentID = PARENT;
	private String nickname = null;
	private String lunSerial = null;

	private String baseType = BASETYPE;
	private String specificType = SPECIFICTYPE;


	private boolean isAlive = true;
	private long capacity = -1;
	private String capacityType = null;
	private Element[] children = null;
	private String superParentID = NO_SUPER_PARENT;

	private String elementType = null;

	private boolean isProtected = false;
	private String protectionBy = null;

	// Deprecated
	private int siteLocationID = 0;
	private String siteLocationName = null;

	private SpaceEfficientType spaceEfficient = SpaceEfficientType.NO;
	private int grainsize = 0;

	private boolean isZAttached = false;
	private String ucbName = DEFAULT_UCB_NAME;
	private String deviceNum = DEFAULT_DEVICE_NUM;
	private String manufacturer = DEFAULT_MANUFACTURER;

	private LockedType locked = LockedType.NA;
	private ModifiedType modified = ModifiedType.NA;
	
	private boolean doesElementHaveIncludedSessions = false;
	private List<String>includedSessions = new ArrayList<String>();

	/**
	 * This is a simple constructor that setups the device with no added
	 * parameters.
	 */
	public Element() {
	}

	/**
	 * This constructor setups in the device ID of the device
	 * 
	 * @param id
	 *            The elementID or key value of the device
	 */
	public Element(String id) {
		// Only this single-argument constructor passes the ID through
		// ElementIDUtils.convertOldSVCVolID; the other constructors and setElementID only trim it.
		id = ElementIDUtils.convertOldSVCVolID(id);
		this.elementID = id;
	}
	

	/**
	 * Null arguments leave the field defaults in place, so parentID stays PARENT and baseType
	 * stays BASETYPE. Shared type and parent strings are interned so many elements can reference
	 * one instance.
	 */
	public Element(String id, String parentID, String nickname,
			String baseType, String specificType, boolean isAlive,
			long capacity, String capacityType, String lunSerial) {
		if (id != null) {
			elementID = id.trim();
		}
		if (parentID != null) {
			this.parentID = StringUtil.intern(parentID.trim());
		}
		if (nickname != null) {
			this.nickname = nickname.trim();
		}
		if (baseType != null) {
			this.baseType = StringUtil.intern(baseType.trim());
		}
		if (specificType != null) {
			this.specificType = StringUtil.intern(specificType.trim());
		}

		this.isAlive = isAlive;
		this.capacity = capacity;
		this.capacityType = capacityType;
		this.lunSerial = lunSerial;
	}

	/**
	 * This constructor setups in an individual device including the device ID,
	 * nickname, base type, isAlive flag, and capacity.
	 * 
	 * @param id
	 *            The elementID
	 * @param parentID
	 *            The key of the parent if used.
	 * @param nickname
	 *            The nickname of the device
	 * @param baseType
	 *            The base type of the device
	 * @param specificType
	 *            The specific type of the device
	 * @param isAlive
	 *            The isAlive flag
	 * @param capacity
	 *            The capacity of the device
	 * @param capacityType
	 *            The capacityType
	 * @param children
	 *            The array containing the children of this device.
	 * @param superParentID
	 *            The virtual tree parent container where this entity lives.
	 * @param elementType
	 *            The internal Element model type
	 */
	public Element(String id, String parentID, String nickname,
			String baseType, String specificType, boolean isAlive,
			long capacity, String capacityType, Element[] children,
			String superParentID, String elementType, String lunSerial) {
		if (id != null) {
			elementID = id.trim();
		}
		if (parentID != null) {
			this.parentID = StringUtil.intern(parentID.trim());
		}
		if (nickname != null) {
			this.nickname = nickname.trim();
		}
		if (baseType != null) {
			this.baseType = StringUtil.intern(baseType.trim());
		}
		if (specificType != null) {
			this.specificType = StringUtil.intern(specificType.trim());
		}

		this.isAlive = isAlive;
		this.capacity = capacity;
		this.capacityType = capacityType;
		this.children = children;
		this.lunSerial = lunSerial;

		if (superParentID != null) {
			this.superParentID = StringUtil.intern(superParentID.trim());
		}

		if (elementType != null) {
			this.elementType = StringUtil.intern(elementType.trim());
		}
	}

	/**
	 * This constructor setups in an individual device including the device ID,
	 * nickname, base type, isAlive flag, capacity, and internal name.
	 * 
	 * @param id
	 *            The elementID
	 * @param parentID
	 *            The key of the parent if used.
	 * @param nickname
	 *            The nickname of the device
	 * @param baseType
	 *            The base type of the device
	 * @param specificType
	 *            The specific type of the device
	 * @param isAlive
	 *            The isAlive flag
	 * @param capacity
	 *            The capacity of the device
	 * @param capacityType
	 *            The capacityType
	 * @param children
	 *            The array containing the children of this device.
	 * @param superParentID
	 *            The virtual tree parent container where this entity lives.
	 * @param elementType
	 *            The internal Element model type
	 * @param internalName
	 *            The internal name
	 */
	public Element(String id, String parentID, String nickname,
			String baseType, String specificType, boolean isAlive,
			long capacity, String capacityType, Element[] children,
			String superParentID, String elementType, String internalName, String lunSerial) {
		// Delegates first so every base field is set before the internal name is applied.
		this(id, parentID, nickname, baseType, specificType, isAlive, capacity,
				capacityType, children, superParentID, elementType, lunSerial);
		if (internalName != null) {
			this.internalName = internalName.trim();
		}
	}

	/**
	 * This constructor setups in an individual device including the device ID,
	 * nickname, base type, isAlive flag, capacity, and other miscellaneous
	 * information.
	 * 
	 * @param id
	 *            The elementID
	 * @param parentID
	 *            The key of the parent if used.
	 * @param nickname
	 *            The nickname of the device
	 * @param baseType
	 *            The base type of the device
	 * @param specificType
	 *            The specific type of the device
	 * @param isAlive
	 *            The isAlive flag
	 * @param capacity
	 *            The capacity of the device
	 * @param capacityType
	 *            The capacityType
	 * @param children
	 *            The array containing the children of this device.
	 * @param superParentID
	 *            The virtual tree parent container where this entity lives.
	 * @param elementType
	 *            The internal Element model type
	 * @param internalName
	 *            The internal name
	 * @param isProtected
	 *            Flag to indicate if the host disk/pool has a copy service
	 *            relationship that is persistent.
	 * @param protectionBy
	 *            The name of the copy services relationship that protects this
	 *            host disk.
	 * @param siteLocationID
	 *            The site location ID of this volume.
	 * @param siteLocationName
	 *            The site location name of this volume.
	 * @param spaceEfficient
	 *            If the metric is space efficient, as opposed to not, or
	 *            unknown or not applicable.
	 * @param isZAttached
	 *            If this element is z attached.
	 * @param manufacturer
	 *            The manufacturer
	 */
	public Element(String id, String parentID, String nickname,
			String baseType, String specificType, boolean isAlive,
			long capacity, String capacityType, Element[] children,
			String superParentID, String elementType, String internalName,
			boolean isProtected, String protectionBy, int siteLocationID,
			String siteLocationName, SpaceEfficientType spaceEfficient,
			boolean isZAttached, String manufacturer, String lunSerial) {
		// spaceEfficient is stored as passed with no null check, so a null here makes hashCode
		// throw and isSpaceEfficient return true.
		this(id, parentID, nickname, baseType, specificType, isAlive, capacity,
				capacityType, children, superParentID, elementType,lunSerial);
		if (internalName != null) {
			this.internalName = internalName.trim();
		}
		this.isProtected = isProtected;
		if (protectionBy != null) {
			this.protectionBy = StringUtil.intern(protectionBy.trim());
		}
		this.siteLocationID = siteLocationID;
		if (siteLocationName != null) {
			this.siteLocationName = StringUtil.intern(siteLocationName.trim());
		}
		this.spaceEfficient = spaceEfficient;
		this.isZAttached = isZAttached;
		if (manufacturer != null) {
			// Unlike the other string arguments, the manufacturer is interned without being
			// trimmed.
			this.manufacturer = StringUtil.intern(manufacturer);
		}
	}

	/**
	 * This constructor setups in an individual device including the device ID,
	 * nickname, base type, isAlive flag, capacity, and other miscellaneous
	 * information.
	 * 
	 * @param id
	 *            The elementID
	 * @param parentID
	 *            The key of the parent if used.
	 * @param nickname
	 *            The nickname of the device
	 * @param baseType
	 *            The base type of the device
	 * @param specificType
	 *            The specific type of the device
	 * @param isAlive
	 *            The isAlive flag
	 * @param capacity
	 *            The capacity of the device
	 * @param capacityType
	 *            The capacityType
	 * @param children
	 *            The array containing the children of this device.
	 * @param superParentID
	 *            The virtual tree parent container where this entity lives.
	 * @param elementType
	 *            The internal Element model type
	 * @param internalName
	 *            The internal name
	 * @param isProtected
	 *            Flag to indicate if the host disk/pool has a copy service
	 *            relationship that is persistent.
	 * @param protectionBy
	 *            The name of the copy services relationship that protects this
	 *            host disk.
	 * @param siteLocationID
	 *            The site location ID of this volume.
	 * @param siteLocationName
	 *            The site location name of this volume.
	 * @param spaceEfficient
	 *            If the metric is space efficient, as opposed to not, or
	 *            unknown or not applicable.
	 * @param grainSize
	 *            The grain size of the volume.
	 * @param isZAttached
	 *            If this element is z attached.
	 * @param manufacturer
	 *            The manufacturer
	 */
	public Element(String id, String parentID, String nickname,
			String baseType, String specificType, boolean isAlive,
			long capacity, String capacityType, Element[] children,
			String superParentID, String elementType, String internalName,
			boolean isProtected, String protectionBy, int siteLocationID,
			String siteLocationName, SpaceEfficientType spaceEfficient,
			int grainSize, boolean isZAttached, String manufacturer, String lunSerial) {
		this(id, parentID, nickname, baseType, specificType, isAlive, capacity,
				capacityType, children, superParentID, elementType,
				internalName, isProtected, protectionBy, siteLocationID,
				siteLocationName, spaceEfficient, isZAttached, manufacturer,lunSerial);
		this.grainsize = grainSize;
	}

	/**
	 * This constructor setups in an individual device including the device ID,
	 * nickname, base type, isAlive flag, capacity, and other miscellaneous
	 * information.
	 * 
	 * @param id
	 *            The elementID
	 * @param parentID
	 *            The key of the parent if used.
	 * @param nickname
	 *            The nickname of the device
	 * @param baseType
	 *            The base type of the device
	 * @param specificType
	 *            The specific type of the device
	 * @param isAlive
	 *            The isAlive flag
	 * @param capacity
	 *            The capacity of the device
	 * @param capacityType
	 *            The capacityType
	 * @param children
	 *            The array containing the children of this device.
	 * @param superParentID
	 *            The virtual tree parent container where this entity lives.
	 * @param elementType
	 *            The internal Element model type
	 * @param internalName
	 *            The internal name
	 * @param isProtected
	 *            Flag to indicate if the host disk/pool has a copy service
	 *            relationship that is persistent.
	 * @param protectionBy
	 *            The name of the copy services relationship that protects this
	 *            host disk.
	 * @param siteLocationID
	 *            The site location ID of this volume.
	 * @param siteLocationName
	 *            The site location name of this volume.
	 * @param spaceEfficient
	 *            If the metric is space efficient, as opposed to not, or
	 *            unknown or not applicable.
	 * @param ucbName
	 *            The ucb name of the element/volume.
	 * @param isZAttached
	 *            If this element is z attached.
	 * @param manufacturer
	 *            The manufacturer
	 */
	public Element(String id, String parentID, String nickname,
			String baseType, String specificType, boolean isAlive,
			long capacity, String capacityType, Element[] children,
			String superParentID, String elementType, String internalName,
			boolean isProtected, String protectionBy, int siteLocationID,
			String siteLocationName, SpaceEfficientType spaceEfficient,
			String ucbName, boolean isZAttached, String manufacturer, String lunSerial) {
		this(id, parentID, nickname, baseType, specificType, isAlive, capacity,
				capacityType, children, superParentID, elementType,
				internalName, isProtected, protectionBy, siteLocationID,
				siteLocationName, spaceEfficient, isZAttached, manufacturer,lunSerial);
		this.ucbName = ucbName;
	}

	/**
	 * Gets the device ID or the key of the device.
	 * 
	 * @return The key (deviceID) of the device.
	 */
	public String getElementID() {
		return elementID;
	}

	/**
	 * Gets the internal name.
	 * 
	 * @return The internal name.
	 */
	public String getInternalName() {
		return internalName;
	}

	/**
	 * Get the element ID of the parent in the Tree or set of trees.
	 * 
	 * @return The key or element ID of the parent.
	 */
	public String getParentID() {
		return parentID;
	}

	/**
	 * Gets the base type of the device.
	 * 
	 * @return The base type of the device.
	 */
	public String getBaseType() {
		return baseType;
	}

	/**
	 * Gets the vender specific type of the device.
	 * 
	 * @return The specific type of the device.
	 */
	public String getSpecificType() {
		return specificType;
	}

	/**
	 * This is the nickname of the element or unique identifier as known to the
	 * user.
	 * 
	 * @return The nickname of the element or unique identifier as known to the
	 *         user.
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * This is a flag indicating if the device is currently alive or not.
	 * 
	 * @return True if alive, false if not
	 */
	public boolean getIsAlive() {
		return isAlive;
	}

	/**
	 * The capacity of the device.
	 * 
	 * @return The capacity of the device.
	 */
	public long getCapacity() {
		return capacity;
	}

	/**
	 * The capacityType of the device.
	 * 
	 * @return The capacityType of the device.
	 */
	public String getCapacityType() {
		return capacityType;
	}

	/**
	 * This returns the elements that are the children of this device.
	 * 
	 * @return The device's children in the form of an array of elements.
	 */
	public Element[] getChildren() {
		return this.children;
	}

	/**
	 * Gets the key of the super parent, which is the topmost external level of
	 * parenthood.
	 * 
	 * @return The super parent ID or key.
	 */
	public String getSuperParentID() {
		return this.superParentID;
	}

	/**
	 * Gets the internal CSM model type
	 * 
	 * @return The internal CSM model type
	 */
	public String getElementType() {
		return this.elementType;
	}

	/**
	 * A null ID is stored as null; trimming only applies to non-null input. Clearing the cache
	 * makes componentString rebuild with the new ID.
	 */
	public void setElementID(String eId) {
		if (eId != null) {
			this.elementID = eId.trim();
		} else {
			this.elementID = eId;
		}
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setInternalName(String newInternalName) {
		if (newInternalName != null) {
			this.internalName = newInternalName.trim();
		} else {
			this.internalName = newInternalName;
		}
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setParentID(String pId) {
		if (pId != null) {
			this.parentID = StringUtil.intern(pId.trim());
		} else {
			this.parentID = pId;
		}
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setBaseType(String bType) {
		if (bType != null) {
			this.baseType = StringUtil.intern(bType.trim());
		} else {
			this.baseType = bType;
		}
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setSpecificType(String sType) {
		if (sType != null) {
			this.specificType = StringUtil.intern(sType.trim());
		} else {
			this.specificType = sType;
		}
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setNickname(String nknm) {
		if (nknm != null) {
			this.nickname = nknm.trim();
		} else {
			this.nickname = nknm;
		}
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setIsAlive(boolean newValue) {
		this.isAlive = newValue;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setCapacity(long newSize) {
		this.capacity = newSize;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setCapacityType(String newCapacityType) {
		this.capacityType = newCapacityType;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setChildren(Element[] chldrn) {
		this.children = chldrn;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setSuperParentID(String newSuperParentID) {
		if (newSuperParentID != null) {
			this.superParentID = StringUtil.intern(newSuperParentID.trim());
		} else {
			this.superParentID = newSuperParentID;
		}
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setElementType(String newElementType) {
		if (newElementType != null) {
			this.elementType = StringUtil.intern(newElementType.trim());
		} else {
			this.elementType = newElementType;
		}
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	/**
	 * This adds the device to the children's list. If the list did not exist
	 * previously, it creates it. Otherwise it genericizes to a list, adds the
	 * device, and resets the array
	 * 
	 * @param element
	 *            The device to add to the children's list
	 */
	public void addElementToChildren(Element element) {
		// Always copies into a new array one slot larger, so each add costs time in proportion to
		// the current number of children. The array returned earlier by getChildren is left
		// unchanged.
		ArrayList<Element> list = new ArrayList<Element>();
		if (this.children == null) {
			list.add(element);
		} else {
			List<Element> lst = Arrays.asList(this.children);
			list.addAll(lst);
			list.add(element);
		}
		this.children = list.toArray(new Element[list.size()]);
	}

	public boolean isProtected() {
		return isProtected;
	}

	/**
	 * This sets the flag keeping track of the protection status of the host
	 * disk or pool on a persistent basis.
	 * 
	 * @param isProtected
	 *            If the element is known by copy services to be persistently
	 *            protected.
	 */
	public void setProtected(boolean isProtected) {
		this.isProtected = isProtected;
	}

	/**
	 * The name of the copy services relationship that protects this host disk.
	 * 
	 * @return The name of the copy services relationship that protects this
	 *         host disk.
	 */
	public final String getProtectionBy() {
		return protectionBy;
	}

	/**
	 * The name of the copy services relationship that protects this host disk.
	 * 
	 * @param protectionBy
	 *            The name of the copy services relationship that protects this
	 *            host disk.
	 */
	public void setProtectionBy(String protectionBy) {
		this.protectionBy = protectionBy;
	}

	/**
	 * Gets the site location ID (or index) of this volume.
	 * 
	 * @return The site location ID of this volume.
	 */
	@Deprecated
	public final int getSiteLocationID() {
		return siteLocationID;
	}

	/**
	 * Sets the site location ID (or index) of this volume.
	 * 
	 * @param siteLocationID
	 *            The new location ID to associate with this volume.
	 */
	@Deprecated
	public final void setSiteLocationID(int siteLocationID) {
		this.siteLocationID = siteLocationID;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	/**
	 * Gets the site location name of this volume.
	 * 
	 * @return The site location name of this volume.
	 */
	@Deprecated
	public final String getSiteLocationName() {
		return siteLocationName;
	}

	/**
	 * Sets the site location name of this volume.
	 * 
	 * @param siteLocationName
	 *            The new location name to get associated with this volume.
	 */
	@Deprecated
	public final void setSiteLocationName(String siteLocationName) {
		this.siteLocationName = StringUtil.intern(siteLocationName);
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	/**
	 * If the metric is space efficient, as opposed to not, or unknown or not
	 * applicable.
	 * 
	 * @return If the metric is space efficient, as opposed to not, or unknown
	 *         or not applicable.
	 */
	public boolean isSpaceEfficient() {
		// Every value other than NO counts as space efficient, including UNK.
		return spaceEfficient != SpaceEfficientType.NO;
	}

	public SpaceEfficientType getSpaceEfficientType() {
		return spaceEfficient;
	}

	/**
	 * If the metric is space efficient, as opposed to not, or unknown or not
	 * applicable. The possible values are SpaceEfficientType.NO,
	 * SpaceEfficientType.SE, SpaceEfficientType.TSE, SpaceEfficientType.ESE,
	 * and SpaceEfficientType.UNK.
	 * 
	 * @param spaceEfficient
	 *            If the metric is space efficient, as opposed to not, or
	 *            unknown or not applicable.
	 */
	public final void setSpaceEfficient(SpaceEfficientType spaceEfficient) {
		this.spaceEfficient = spaceEfficient;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	/**
	 * If the metric is space efficient, as opposed to not.
	 * 
	 * @param se
	 *            If the metric is space efficient, as opposed to not.
	 */
	public final void setSpaceEfficient(boolean se) {
		// The boolean form can only produce SE or NO; TSE, ESE and UNK need the enum overload.
		spaceEfficient = se ? SpaceEfficientType.SE : SpaceEfficientType.NO;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public LockedType getLocked() {
		return locked;
	}

	public final void setLocked(LockedType locked) {
		this.locked = locked;
	}

	public final void setLocked(boolean locked) {
		this.locked = locked ? LockedType.YES : LockedType.NO;
	}

	public ModifiedType getModified() {
		return modified;
	}

	public final void setModified(ModifiedType modified) {
		this.modified = modified;
	}

	public final void setModified(boolean modified) {
		this.modified = modified ? ModifiedType.YES : ModifiedType.NO;
	}

	/**
	 * Builds the identity string once and keeps it behind a SoftReference, so the garbage
	 * collector may drop it under memory pressure and the next call rebuilds it. Every setter that
	 * changes a field used here must clear the reference, or a stale string is returned.
	 */
	@Override
	protected String componentString() {
		// the string is calculated only once (lazily) and then cached
		String componentString = null;
		// we keep a soft reference to the cached string
		if (null != compStringValue)
			componentString = compStringValue.get();
		// did we get a cached hit?
		if (null == componentString) {
			// cache miss, do the hard work
			componentString = new StringBuilder(ELEMENT)
					.append(":").append(elementID).append(":")
					.append(parentID).append(":").append(nickname)
					.append(":").append(baseType).append(":")
					.append(specificType).append(":").append(capacity)
					.append(":").append(capacityType).append(":")
					.append(superParentID).append(":").append(elementType)
					.append(":").append(internalName).append(":")
					.append(siteLocationID).append(":")
					.append(spaceEfficient).append(":").append(grainsize)
					.append(":").append(isZAttached).append(":")
					.append(ucbName).append(":").append(deviceNum)
					.append(":").append(lunSerial)
					.append(":").append(printVolSessionList()).toString();
					// The cache is replaced only on a miss; a cleared or collected reference
					// yields null from get(), which lands here again.
					compStringValue = new SoftReference<String>(componentString);
		}
		return componentString;
	}

	/**
	 * Joins session names with ", " between them and none after the last; for example ["A", "B",
	 * "C"] gives "A, B, C". Until setIncludedSessions is called it returns "" whatever the list
	 * holds.
	 */
	private String printVolSessionList() {
	    StringBuilder str = new StringBuilder();		
		
	    if (doesElementHaveIncludedSessions()){
		
	        int numSessions = includedSessions.size();
	        boolean moreThanOneSession = (numSessions > 1);
		
	        int i = 1;
		
	        for(String sessName : includedSessions){
	            str.append(sessName);
			
	            if (moreThanOneSession){
	                if (i < numSessions){
	                    str.append(", ");
	                }
	            }
	            i++;
	        }
	        return str.toString();
	    }
	    else {
	        return "";
	    }
	}
    
	@Override
	public String primaryKeyString() {
		return elementID;
	}

	/**
	 * Deserializes a byte array to an Object.
	 * 
	 * @param byteObject
	 *            a byte array to be deserialized into a object
	 * @return the object deserialized from the byte array
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private Object convertByteToObject(byte[] byteObject) throws IOException,
			ClassNotFoundException {
		Object theObject = null;
		ByteArrayInputStream byteInStream = null;
		try {
			byteInStream = new ByteArrayInputStream(byteObject);
			ObjectInputStream objectInStream = new ObjectInputStream(
					byteInStream);
			theObject = objectInStream.readObject();
		} catch (IOException ioe) {
			throw ioe;
		} catch (ClassNotFoundException classNotFoundException) {
			throw classNotFoundException;
		} finally {
			try {
				if (byteInStream != null)
					byteInStream.close();
			} catch (IOException ioe2) {
				throw ioe2;
			}
		}
		return theObject;
	}

	@Override
	public boolean equals(Object obj) {

		if (obj == null) {
			return false;
		}

		if (!(obj instanceof Element)) {
			return false;
		}

		Element that = (Element) obj;

		// Cheap primitive and enum checks run first so most mismatches exit before any string
		// work. elementID is dereferenced directly, so an Element with a null elementID throws
		// NullPointerException here.
		boolean equals = capacity == that.capacity
				&& spaceEfficient == that.spaceEfficient
				&& grainsize == that.grainsize
				&& isZAttached == that.isZAttached
				&& elementID.equals(that.elementID);

		if (!equals) {
			return false;
		}

		// The ForComparison helpers map null and empty values to a fixed default, so an Element
		// with a null field equals one with an empty string in that field.
		if (!getBaseTypeForComparison().equals(that.getBaseTypeForComparison())) {
			return false;
		}

		if (!getSpecificTypeForComparison().equals(
				that.getSpecificTypeForComparison())) {
			return false;
		}

		if (!getCapacityTypeForComparison().equals(
				that.getCapacityTypeForComparison())) {
			return false;
		}

		if (!getElementTypeForComparison().equals(
				that.getElementTypeForComparison())) {
			return false;
		}

		if (!getNicknameForComparison().equals(that.getNicknameForComparison())) {
			return false;
		}

		if (!getParentIDForComparison().equals(
				that.getParentIDForComparison())) {
			return false;
		}

		if (!getInternalNameForComparison().equals(
				that.getInternalNameForComparison())) {
			return false;
		}

		if (!getSuperParentIDForComparison().equals(
				that.getSuperParentIDForComparison())) {
			return false;
		}

		if (!getSuperParentIDForComparison().equals(
				that.getSuperParentIDForComparison())) {
			return false;
		}

		if (!getLUNSERIALForComparison().equals(
				that.getLUNSERIALForComparison())) {
			return false;
		}

		if (!getUCBForComparison().equals(that.getUCBForComparison())) {
			return false;
		}

		return true;

	}

	/**
	 * Uses only fields that equals also compares, so equal elements hash alike. The long capacity
	 * is cast to int, keeping only its low 32 bits; for example capacity 4294967297 (2^32 + 1)
	 * hashes like 1.
	 */
	@Override
	public int hashCode() {
		final int hashMult = 31;
		int hashCode = 1;
		hashCode = hashMult * hashCode + (int) capacity;
		hashCode = hashMult * hashCode + this.spaceEfficient.hashCode();
		hashCode = hashMult * hashCode + this.grainsize;
		hashCode = hashMult * hashCode + (isZAttached ? 1 : 0);

		// Nickname, parent, internal name and super parent go through the same null/empty
		// defaulting as equals, so values that compare equal also hash equal.
		hashCode = hashMult * hashCode + this.getNicknameForComparison().hashCode();
		// The type fields go through the comparison helpers as well; elementID is hashed raw and
		// safeHashCodeForString keeps null from throwing.
		hashCode = hashMult * hashCode + this.getBaseTypeForComparison().hashCode();
		hashCode = hashMult * hashCode + this.getSpecificTypeForComparison().hashCode();
		hashCode = hashMult * hashCode + this.getCapacityTypeForComparison().hashCode();
		hashCode = hashMult * hashCode + this.getElementTypeForComparison().hashCode();
		hashCode = hashMult * hashCode + safeHashCodeForString(elementID);
		hashCode = hashMult * hashCode + this.getParentIDForComparison().hashCode();
		hashCode = hashMult * hashCode + this.getInternalNameForComparison().hashCode();
		hashCode = hashMult * hashCode + this.getSuperParentIDForComparison().hashCode();

		return hashCode;

	}

	private String getBaseTypeForComparison() {
		return (!"".equals(baseType)
				&& null != baseType) ? baseType : BASETYPE;
	}

	private String getSpecificTypeForComparison() {
		return (!"".equals(specificType)
				&& null != specificType) ? specificType : SPECIFICTYPE;
	}

	/**
	 * Null becomes the literal text "null", matching how StringBuilder prints a null field in the
	 * component string.
	 */
	private String getCapacityTypeForComparison() {
		return (null == capacityType ? "null" : capacityType);
	}

	private String getElementTypeForComparison() {
		return (null == elementType ? "null" : elementType);
	}

	/**
	 * An empty or null nickname falls back to elementID, so an element with no nickname equals one
	 * whose nickname is its own ID.
	 */
	private String getNicknameForComparison() {
		return (!"".equals(nickname)
				&& null != nickname ? nickname : elementID);
	}

	private String getParentIDForComparison() {
		return (!"".equals(parentID)
				&& null != parentID ? parentID : PARENT);
	}

	/**
	 * Same fallback as the nickname: a missing internal name compares as the elementID.
	 */
	private String getInternalNameForComparison() {
		return (!"".equals(internalName)
				&& null != internalName ? internalName : elementID);
	}

	private String getSuperParentIDForComparison() {
		return (!"".equals(superParentID)
				&& null != superParentID ? superParentID : NO_SUPER_PARENT);
	}

	private String getLUNSERIALForComparison() {
		return (!"".equals(lunSerial)
				&& null != lunSerial ? lunSerial : NO_LUN_SERIAL);
	}

	private String getUCBForComparison() {
		return (!"".equals(ucbName)
				&& null != ucbName ? ucbName : DEFAULT_UCB_NAME);
	}
	
	/**
	 * Null gets a fixed nonzero value so a null field still shifts the running hash instead of
	 * adding zero.
	 */
	protected static int safeHashCodeForString(String str) {
		if (str == null) {
			return 37;
		} else {
			return str.hashCode();
		}
	}

	public boolean isZAttached() {
		return isZAttached;
	}

	public String getUcbName() {
		return ucbName;
	}

	/**
	 * Returns the stored number upper-cased; the stored value itself keeps its original case.
	 */
	public String getDeviceNum() {
		return deviceNum.toUpperCase();
	}

	public void setZAttached(boolean isZAttached) {
		this.isZAttached = isZAttached;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	/**
	 * Null resets to the "N/A" default so getUcbName never returns null after this setter runs.
	 */
	public void setUcbName(String ucbName) {
		if (ucbName == null) {
			this.ucbName = Element.DEFAULT_UCB_NAME;
		} else {
			this.ucbName = ucbName;
		}
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public void setDeviceNum(String devNum) {
		if (devNum == null) {
			this.deviceNum = Element.DEFAULT_DEVICE_NUM;
		} else {
			this.deviceNum = devNum;
		}
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	/**
	 * Gets the manufacturer for this element.
	 * 
	 * @return The manufacturer for this element.
	 */
	public String getManufacturer() {
		return this.manufacturer;
	}

	/**
	 * Sets the manufacturer for this element. By default the elements are
	 * assumed to be IBM.
	 * 
	 * @param manufacturer
	 *            The manufacturer for this element.
	 */
	public void setManufacturer(String manufacturer) {
		this.manufacturer = StringUtil.intern(manufacturer);
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public int getGrainsize() {
		return grainsize;
	}

	public void setGrainsize(int grainsize) {
		this.grainsize = grainsize;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	/**
	 * Build the JSON compatible map.
	 * 
	 * @return The JSON compatible map.
	 */
	public Map<String, Object> buildJSONMap() {

		// Keys are lower case except "ucbName", "devNum" and "volume_wwn", which callers must read
		// with exactly that spelling.
		Map<String, Object> map = new HashMap<String, Object>();

		String baseType = this.getBaseType();
		Long capacity = this.getCapacity();
		String capacityType = this.getCapacityType();
		String elementID = this.getElementID();
		String elementType = this.getElementType();
		int grainsize = this.getGrainsize();
		String internalName = this.getInternalName();
		Boolean isAlive = this.getIsAlive();
		// getLocked and getModified are dereferenced, so a null set through the enum setters
		// throws here.
		String lockedType = this.getLocked().toString();
		String manufacturer = this.getManufacturer();
		String modified = this.getModified().toString();
		String nickname = this.getNickname();
		String parentID = this.getParentID();
		String protectedBy = this.getProtectionBy();
		String spaceEfficentType = this.getSpaceEfficientType().toString();
		String specificType = this.getSpecificType();
		String superParentID = this.getSuperParentID();
		boolean isProtected = this.isProtected();
		boolean isSpaceEfficient = this.isSpaceEfficient();
		boolean isZAttached = this.isZAttached();
		String ucbName = this.getUcbName();
		String deviceNum = this.getDeviceNum();
		String lunSerial = this.getLunSerial();
		
		map.put("elementid", elementID);
		map.put("basetype", baseType);
		map.put("capacity", capacity);
		map.put("capacitytype", capacityType);
		map.put("elementtype", elementType);
		map.put("grainsize", grainsize);
		map.put("internalname", internalName);
		map.put("isalive", isAlive);
		map.put("lockedtype", lockedType);
		map.put("manufacturer", manufacturer);
		map.put("modified", modified);
		map.put("nickname", nickname);
		map.put("parentid", parentID);
		map.put("protectedby", protectedBy);
		map.put("spaceefficenttype", spaceEfficentType);
		map.put("specifictype", specificType);
		map.put("superparentid", superParentID);
		map.put("isprotected", isProtected);
		map.put("isspaceefficient", isSpaceEfficient);
		map.put("iszattached", isZAttached);
		map.put("ucbName", ucbName);
		map.put("devNum", deviceNum);
		map.put("volume_wwn", lunSerial);
		
		map.put("sessions", getIncludedSessions());

		return map;
	}

	public List<String> getIncludedSessions() {
		return includedSessions;
	}

	/**
	 * Marks the element as having sessions even when the list is empty, so printVolSessionList
	 * then walks it; a null list would throw there.
	 */
	public void setIncludedSessions(List<String> includedSessions) {
		doesElementHaveIncludedSessions = true;
		this.includedSessions = includedSessions;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}

	public boolean doesElementHaveIncludedSessions() {
		return doesElementHaveIncludedSessions;
	}
	
	/**
	 * Reports "n/a" for a missing serial, while the component string and equals use the raw field
	 * and NO_LUNSERIAL respectively.
	 */
	public String getLunSerial() {
		if (lunSerial == null){
			return "n/a";
		}
		return this.lunSerial;
	}

	public void setLunSerial(String lunSerial) {
		this.lunSerial = lunSerial;
		if(null != this.compStringValue){
			this.compStringValue.clear();
		}
	}
	
}
