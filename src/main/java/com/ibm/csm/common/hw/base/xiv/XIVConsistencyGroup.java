/*
 * Models a consistency group on one storage system, identified by serial, an ID string and a name,
 * and converts it to and from a colon-separated text form. parse reads that form with a regular
 * expression and builds the group through the three-argument constructor.
 */
package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.common.hw.base.ConsistencyGroup;
import com.ibm.csm.common.hw.ec.xiv.XIVECConstants;
import com.ibm.csm.util.IllegalFormatException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents an XIV CG
 */
public class XIVConsistencyGroup extends ConsistencyGroup {
	
	private static final long serialVersionUID = 1L;

	public static final String DEFAULT_CG_ID = "-1";

	/**
	 * Starts at "-1" and stays there when the two-argument constructor is used; that value is
	 * non-empty and colon-free, so it still fits the ID group that parse expects.
	 */
	private String cgID = DEFAULT_CG_ID;

	public XIVConsistencyGroup(String xivSerialNumber, String cgName) {
		super(xivSerialNumber, cgName);
	}

	public XIVConsistencyGroup(String xivSerialNumber, String cgID, String cgName) {
		super(xivSerialNumber, cgName);
		this.cgID = cgID;
	}

	public String getCgID() {
		return cgID;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.csm.common.hw.base.ConsistencyGroup#getCopyType()
	 * Not applicable to XIV. 
	 */
	@Override
	public int getCopyType() {
		// Returns -1 because a copy type does not apply to this group.
		return -1;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(XIVECConstants.deviceTypeConstant())
		.append (XIVECConstants.stringSeparator())
		.append( "CG" )
		.append (XIVECConstants.stringSeparator())
		.append(super.getSystemName())
		.append( XIVECConstants.stringSeparator())
		.append(cgID)
		.append(XIVECConstants.stringSeparator())
		.append(super.getCGroupName());

		return sb.toString();
	}

	/**
	 * The serial and ID groups must be non-empty and contain no colon, while the name takes
	 * everything left. For example, "XIV:CG:S:1:a:b" gives serial S, ID 1 and name "a:b", but
	 * "XIV:CG:S::a" fails.
	 */
	private static Pattern PATTERN = Pattern.compile("^XIV:CG:([^:]+):([^:]+):(.+)$");

	public final static XIVConsistencyGroup parse(String format) throws IllegalFormatException {
		// Trimming first lets leading or trailing spaces pass. A null argument throws
		// NullPointerException here, before any match.
		Matcher matcher = PATTERN .matcher(format.trim());
		if (!matcher.matches()) {
			throw new IllegalFormatException("Invalid name. Doesn't follow format of XIV:CG:SERIAL:CGID:CGNAME"); //NOT NLS
		}
		
		String serial = matcher.group(1);
		String cgID = matcher.group(2);
		String name = matcher.group(3);
		
		return new XIVConsistencyGroup(serial, cgID, name);
	}
}
