/*
 * Holds one replication element as plain public fields, copied from a com.ibm.csm.common.Element
 * by the converting constructor and turned back into one by mock2real. The getters return the
 * fields unchanged. toString, equals and hashCode walk the fields in one fixed order. equals and
 * hashCode agree because both treat a null String as a value of its own. The no-argument
 * constructor keeps the declared defaults, and the public fields can then be set one by one before
 * mock2real is called.
 */
package com.ibm.replication.rest.results;

/**
 * This class represents an element that is used to build up replication
 * policies.
 */
public class Element {

	/**
	 * Compared in equals and passed as the first argument of the csm Element that mock2real
	 * builds.
	 */
	public String elementid = null;
	public String internalname = null;
	/**
	 * May be null, as getParentID notes; equals treats two nulls as a match, and hashCode skips a
	 * null value.
	 */
	public String parentid = null;
	public String nickname = null;
	public String basetype = null;
	public String specifictype = null;
	/**
	 * Defaults to true, so a new instance from the no-argument constructor counts as alive until
	 * this is changed.
	 */
	public boolean isalive = true;
	/**
	 * Defaults to -1; hashCode mixes this in through its decimal text, not its numeric value.
	 */
	public long capacity = -1L;
	public String capacitytype = null;
	public String superparentid = null;
	public String elementtype = null;
	public String protectionby = null;
	public String spaceefficienttype = null;
	/**
	 * Defaults to 0 and is added straight into hashCode as an int.
	 */
	public int grainsize = 0;
	public String lockedtype = null;
	/**
	 * Appears in toString and is passed on by mock2real, but equals and hashCode never read it.
	 */
	public String manufacturer = null;
	public String modified = null;
	/**
	 * Neither constructor sets this, so it stays null unless assigned directly; only mock2real
	 * reads it, and it takes no part in toString, equals or hashCode.
	 */
	public String lunSerial = null;
	/**
	 * These three flags default to false; equals compares each one, and hashCode adds each as 1 or
	 * 0.
	 */
	public boolean isprotected;
	public boolean isspaceefficient;
	public boolean iszattached;	
	
	/**
	 * Leaves every field at its declared default, including isalive true and capacity -1.
	 */
	public Element ()
	{
		
	}
	
	/**
	 * Copies each value from the csm element field by field, so o must be non-null.
	 */
	public Element(com.ibm.csm.common.Element o)
    {
    	this.elementid = o.getElementID();
    	this.internalname = o.getInternalName();
    	this.parentid = o.getParentID();
    	this.nickname = o.getNickname();
    	this.basetype = o.getBaseType();
    	this.specifictype = o.getSpecificType();
    	this.isalive = o.getIsAlive();
    	this.capacity = o.getCapacity();
    	this.capacitytype = o.getCapacityType();
    	this.superparentid = o.getSuperParentID();
    	this.elementtype = o.getElementType();
    	this.protectionby= o.getProtectionBy();
    	// getSpaceEfficientType, getLocked and getModified must return non-null objects, because
    	// each result is turned into text with toString() before it is stored.
    	this.spaceefficienttype = o.getSpaceEfficientType().toString();
    	this.grainsize = o.getGrainsize();
    	this.lockedtype = o.getLocked().toString();
    	this.manufacturer = o.getManufacturer();
    	this.modified = o.getModified().toString();
    	this.isprotected = o.isProtected();
    	this.isspaceefficient = o.isSpaceEfficient();
    	this.iszattached = o.isZAttached();
    }

    /**
     * 
     * @return the ID of this element
     */
    public String getElementID(){return elementid;}

    /**
     * 
     * @return a string of the Element's internal name
     */
    public String getInternalName(){return internalname;}

    /**
     * Note: this may be null and requires null check.
     * @return parent ID
     */
    public String getParentID(){return parentid;}

    /**
     * This will return the base type of this element.  
     * 
     * @return base type of this element
     */
    public String getBaseType(){return basetype;}

    /**
     * This will return the specific type of this element
     * 
     * @return specific type of this element
     */
    public String getSpecificType(){return specifictype;}

    /**
     * This will return the nickname of this element
     * @return element's nickname
     */
    public String getNickname(){return nickname;}

    /**
     * 
     * @return boolean - is this element still alive?
     */
    public boolean getIsAlive(){return isalive;}

    /**
     * 
     * @return the capacity of this element.
     */
    public long getCapacity(){return capacity;}

    /**
     * 
     * @return the type of capacity that is being reported
     */
    public String getCapacityType(){return capacitytype;}
    /**
     * Return a super parent ID
     * @return super parent ID
     */
    public String getSuperParentID(){return superparentid;}

    /**
     * This will return an element type for this element
     * 
     * @return element type of this element
     */
    public String getElementType(){return elementtype;}
    
    /**
     * 
     * @return the protection assignation of this element
     */
    public final String getProtectionBy() {
		return protectionby;
    }
    
    /**
     * 
     * @return  the grain size of this Element
     */
    public int getGrainSize() {
		return grainsize;
    }
    
    /**
     * 
     * @return  the lock state of this Element
     */
    public String getLockedType() {
    	return this.lockedtype;
    }
    
    /**
     * 
     * @return  the manufacturer of this Element
     */
    public String getManufacturer() {
    	return this.manufacturer;
    }
    
    /**
     * 
     * @return  the modified time of this Element
     */
    public String getModified() {
    	return this.modified;
    }

    /**
     * Holds the text stored by the converting constructor; mock2real turns it back into a type
     * with SpaceEfficientType.valueOf.
     */
    public String getSpaceEfficientType() {
    	return spaceefficienttype;
    }
    
    public boolean isProtected() {
    	return this.isprotected;
    }
    
    public boolean isSpaceEfficient() {
    	return this.isspaceefficient;
    }
    
    public boolean isZattached() {
    	return this.iszattached;
    }
    
    /**
     * Writes one field per line, separated by the platform line separator, and puts the closing
     * brace on the last entry instead of a separator; lunSerial is left out.
     */
    public String toString() {
    	StringBuilder sb = new StringBuilder("");
    	sb.append("{ baseType : " + basetype + System.getProperty("line.separator"));
    	sb.append(" capacity : " + capacity + System.getProperty("line.separator"));
    	sb.append(" capacityType : " + capacitytype + System.getProperty("line.separator"));
    	sb.append(" elementID : " + elementid + System.getProperty("line.separator"));
    	sb.append(" elementType : " + elementtype + System.getProperty("line.separator"));
    	sb.append(" grainsize : " + grainsize + System.getProperty("line.separator"));
    	sb.append(" internalName : " + internalname + System.getProperty("line.separator"));
    	sb.append(" manufacturer : " + manufacturer + System.getProperty("line.separator"));
    	sb.append(" nickname : " + nickname + System.getProperty("line.separator"));
    	sb.append(" parentID : " + parentid + System.getProperty("line.separator"));
    	sb.append(" protectionBy : " + protectionby + System.getProperty("line.separator"));
    	sb.append(" specificType : " + specifictype + System.getProperty("line.separator"));
    	sb.append(" superParentID : " + superparentid + System.getProperty("line.separator"));
    	sb.append(" isAlive : " + isalive + System.getProperty("line.separator"));
    	sb.append(" lockedType : " + lockedtype + System.getProperty("line.separator"));
    	sb.append(" modified : " + modified + System.getProperty("line.separator"));
    	sb.append(" spaceefficientType : " + spaceefficienttype + System.getProperty("line.separator"));
    	sb.append(" isProtected : " + isprotected + System.getProperty("line.separator"));
    	sb.append(" isSpaceEfficient : " + isspaceefficient + System.getProperty("line.separator"));
    	sb.append(" isZAttached : " + iszattached + "}");
    	
    	return sb.toString();
    }
    
    /**
     * instanceof is false for null, so a null argument gives false. After that, each field is
     * checked in the same order hashCode uses, and the method returns false at the first mismatch.
     */
    public boolean equals(Object o) {
    	if (!(o instanceof Element)) {
    		return false;
    	}
    	
    	Element obj = (Element)o;
    	
    	{
    		if (obj.getIsAlive() != this.isalive) {
    			return false;
    		}
    	}
    	
    	{
    		// Null-safe check used for every String field: both null counts as equal, exactly one
    		// null counts as different, and otherwise String.equals decides.
    		if (this.basetype == null)
    		{
    			if (obj.getBaseType() != null)
    				return false;
    		}
    		else if (this.basetype.equals(obj.getBaseType()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{
    		// Capacity is compared as a number here, even though hashCode uses its text form;
    		// equal longs give equal text, so the two still agree.
    		if (obj.getCapacity() != this.capacity) {
        		return false;
        	}
    	}
    	
    	{
    		if (this.capacitytype == null)
    		{
    			if (obj.getCapacityType() != null)
    				return false;
    		}
    		else if (this.capacitytype.equals(obj.getCapacityType()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{

    		if (this.elementid == null)
    		{
    			if (obj.getElementID() != null)
    				return false;
    		}
    		else if (this.elementid.equals(obj.getElementID()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{

    		if (this.elementtype == null)
    		{
    			if (obj.getElementType() != null)
    				return false;
    		}
    		else if (this.elementtype.equals(obj.getElementType()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{
    		if (obj.getGrainSize() != this.grainsize) {
        		return false;
        	}
    	}
    	
    	{

    		if (this.internalname == null)
    		{
    			if (obj.getInternalName() != null)
    				return false;
    		}
    		else if (this.internalname.equals(obj.getInternalName()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{
    		if(this.lockedtype == null)
    		{
    			if(obj.getLockedType() != null)
    				return false;
    		}
    		else if(this.lockedtype.equals(obj.getLockedType()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{
    		if (this.modified == null)
    		{
    			if(obj.getModified() != null)
    				return false;
    		}
    		else if (this.modified.equals(obj.getModified()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{

    		if (this.nickname == null)
    		{
    			if (obj.getNickname() != null)
    				return false;
    		}
    		else if (this.nickname.equals(obj.getNickname()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{

    		if (this.parentid == null)
    		{
    			if (obj.getParentID() != null)
    				return false;
    		}
    		else if (this.parentid.equals(obj.getParentID()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{

    		if (this.protectionby == null)
    		{
    			if (obj.getProtectionBy() != null)
    				return false;
    		}
    		else if (this.protectionby.equals(obj.getProtectionBy()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{

    		if (this.spaceefficienttype == null)
    		{
    			if (obj.getSpaceEfficientType() != null)
    				return false;
    		}
    		else if (this.spaceefficienttype.equals(obj.getSpaceEfficientType()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{

    		if (this.specifictype == null)
    		{
    			if (obj.getSpecificType() != null)
    				return false;
    		}
    		else if (this.specifictype.equals(obj.getSpecificType()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{

    		if (this.superparentid == null)
    		{
    			if (obj.getSuperParentID() != null)
    				return false;
    		}
    		else if (this.superparentid.equals(obj.getSuperParentID()) == false)
    		{
    			return false;
    		}
    	}
    	
    	{
    		// The three flags are checked last. Two elements that differ only in manufacturer or
    		// lunSerial are still equal.
    		if (obj.isProtected() != this.isprotected) {
        		return false;
        	}
    	}
    	
    	{
    		if (obj.isSpaceEfficient() != this.isspaceefficient) {
        		return false;
        	}
    	}
    	
    	{
    		if (obj.isZattached() != this.iszattached) {
        		return false;
        	}
    	}
    	
    	return true;
    }
    
    /**
     * Starts at 1 and, for each field in equals order, multiplies by 31 and adds the field's term;
     * int overflow wraps silently. A null String adds no term and skips the multiply, which keeps
     * equal objects at equal hashes because equals needs both sides null.
     */
    public int hashCode()
    {
    	int hashcode = 1;
    	
    	// NOTE: Make sure the order is the order in equals();
    	int prime = 31;
    	{
    		hashcode = hashcode * prime + (this.isalive ? 1 : 0);
    	}
    	
    	{
    		if (this.basetype != null)	{
    			hashcode = hashcode * prime + this.basetype.hashCode();
    		}
    	}
    	
    	{
    		// Worked example for a default instance: isalive gives 1*31+1 = 32, and the null
    		// basetype is skipped. The text "-1" hashes to 45*31+49 = 1444, so this step gives
    		// 32*31+1444 = 2436.
    		hashcode = hashcode * prime + (Long.toString(this.capacity)).hashCode();
    	}
    	
    	{
    		if (this.capacitytype != null)	{
    			hashcode = hashcode * prime + this.capacitytype.hashCode();
    		}
    	}
    	
    	{
    		if (this.elementid != null)	{
    			hashcode = hashcode * prime + this.elementid.hashCode();
    		}
    	}
    	
    	{
    		if (this.elementtype != null)	{
    			hashcode = hashcode * prime + this.elementtype.hashCode();
    		}
    	}
    	
    	{
    		hashcode = hashcode * prime + this.grainsize;
    	}
    	
    	{
    		if (this.internalname != null)	{
    			hashcode = hashcode * prime + this.internalname.hashCode();
    		}
    	}
    	
    	{
    		if (this.lockedtype != null)
    		{
    			hashcode = hashcode * prime + this.lockedtype.hashCode();
    		}
    	}
    	
    	{
    		if (this.modified != null)
    		{
    			hashcode = hashcode * prime + this.modified.hashCode();
    		}
    	}
    	
    	{
    		if (this.nickname != null)	{
    			hashcode = hashcode * prime + this.nickname.hashCode();
    		}
    	}
    	
    	{
    		if (this.parentid != null)	{
    			hashcode = hashcode * prime + this.parentid.hashCode();
    		}
    	}
    	
    	{
    		if (this.protectionby != null)	{
    			hashcode = hashcode * prime + this.protectionby.hashCode();
    		}
    	}
    	
    	{
    		if (this.spaceefficienttype != null)
    		{
    			hashcode = hashcode * prime + this.spaceefficienttype.hashCode();
    		}
    	}
    	
    	{
    		if (this.superparentid != null)	{
    			hashcode = hashcode * prime + this.superparentid.hashCode();
    		}
    	}
    	
    	{
    		hashcode = hashcode * prime + (this.isprotected ? 1 : 0);
    	}
    	
    	{
    		hashcode = hashcode * prime + (this.isspaceefficient ? 1 : 0);
    	}
    	
    	{
    		hashcode = hashcode * prime + (this.iszattached ? 1 : 0);
    	}
    	
    	return hashcode;
    }
    
    /**
     * Calls the csm Element's positional constructor, so the argument order here must match it
     * exactly. children is null, site location id is -1 and site location name is null as fixed
     * values. lockedtype, modified and isspaceefficient are not passed.
     */
    public com.ibm.csm.common.Element mock2real() {
    	com.ibm.csm.common.Element.SpaceEfficientType se = null;
    	com.ibm.csm.common.Element[] children = null;
    	int sitelocationid = -1;
    	String sitelocationname = null;
    	
    	// Null or empty text leaves se null. Any other text must be a name that
    	// SpaceEfficientType.valueOf accepts.
    	if (this.spaceefficienttype != null && this.spaceefficienttype.isEmpty() == false)	{
    		se = com.ibm.csm.common.Element.SpaceEfficientType.valueOf(this.spaceefficienttype);
    	}
    	
    	return new com.ibm.csm.common.Element(elementid, parentid, nickname, basetype, 
    			specifictype, isalive, capacity, capacitytype, children, superparentid, elementtype, internalname,
    			isprotected, protectionby, sitelocationid, sitelocationname, se, grainsize, iszattached, manufacturer, lunSerial);
    }
}
