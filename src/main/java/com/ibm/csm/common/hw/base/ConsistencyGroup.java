package com.ibm.csm.common.hw.base;

import com.ibm.csm.common.hw.ec.ECConstants;

/**
 * 
 * this class represents the consistency group type
 */
public abstract class ConsistencyGroup extends StorageIdentification {
    private String systemName = null;
    private String cGroupName = null;
    private int    groupState = 0;

    public final static int STATE_NONE = 0;

    private String operation = null;

    /**
     * Creates a Consistency Group with the given name.
     * 
     * @param systemName is the name of the CIMHardwareServerConfig:CIMHardwareSystem that contains the consistency group.
     * @param cGroupName is the name of this consistency group.
     */
    public ConsistencyGroup(String systemName, String cGroupName) {
	// The storage type passed up is the same for every consistency group, so the subclass decides
	// the copy type through getCopyType.
	super(ECConstants.consistencyGroupConstant());
	this.systemName	= systemName;
	this.cGroupName 	= cGroupName;
    }// ConsistencyGroup(String, String)

    /**
     * Creates a Consistency Group with the given name and state.
     * 
     * @param systemName is the name of the CIMHardwareServerConfig:CIMHardwareSystem that contains the consistency group.
     * @param cGroupName is the name of this consistency group.
     * @param groupState the state of this consistency group.
     */
    public ConsistencyGroup(String systemName, String cGroupName, int groupState) {
	super(ECConstants.consistencyGroupConstant());
	this.systemName	= systemName;
	this.cGroupName 	= cGroupName;
	// Any int is accepted; STATE_NONE (0) is also the value the two-argument constructor leaves.
	this.groupState		= groupState;
    }// ConsistencyGroup(String, String, int)

    /**
     * 
     * @return the name of the CIM System that this consistency group resides on
     */
    public String getSystemName() {
	return systemName;
    }

    public void setSystemName(String name) {
	systemName = name;
    }

    /**
     * @return the name of this consistency group
     */
    public String getCGroupName() {
	return cGroupName;
    }

    public void setCGroupName(String name) {
	cGroupName = name;
    }

    /**
     * 
     * @return the state of this consistency group
     */
    public int getGroupState() {
	return groupState;
    }

    public void setGroupState(int state) {
	groupState = state;
    }
    
    public abstract int getCopyType();

    /**
     * @return the representation of systemName, cGroupName and groupState
     */
    protected String deviceString() {
	// The state is part of this string, so two groups with the same names but different states are
	// not equal and hash differently.
	return systemName + SEPARATOR + cGroupName + SEPARATOR + groupState;
    }// deviceString()

    /**
     * 
     * Overrides Object's canonical equals method. Will return true if this and
     * obj are of the same class and their String representations are equal.
     * 
     * @param obj
     * @return is this and obj equivalent.
     */
    public boolean equals(Object obj) {
	// Equality is based on toString, so it depends on deviceString as well as on what
	// StorageIdentification adds.
	boolean isEqual = false;

	// First check to see if these objects are of the same type.
	if (obj != null && obj.getClass().equals(this.getClass())) {

	    // True if the toString's are equal.
	    isEqual = (this.toString().equals(obj.toString()));

	}// if-same type (all the rest)

	return (isEqual);
    }// equals()

    /**
     * Overrides Object's hashCode. Simply returns the hashCode of the String
     * representation of this consistency group.
     * 
     * @return an integer representing the hashCode of this consistency group.
     */
    public int hashCode() {

	// Consistent with equals because both come from toString; changing the name or state through a
	// setter changes the hash, so a group should not be mutated while stored in a hash-based
	// collection.
	return this.toString().hashCode();
    }// hashCode()

    public String getOperation() {
        return operation;
    }
    public void setOperation(String operation) {
        this.operation = operation;
    }

}// ConsistencyGroup
