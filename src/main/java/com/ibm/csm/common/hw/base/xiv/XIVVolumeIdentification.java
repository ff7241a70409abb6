package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.common.hw.base.VolumeBuildException;
import com.ibm.csm.common.hw.base.VolumeIdentification;
import com.ibm.csm.common.hw.ec.ECConstants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *  The class holds the various pieces of data necessary to unambiguously identify a XIV device.
 *  <br>
 *  The following details are maintained in this class:
 *  <ul>
 *  <li>Name of the box in CSM<br>
 *  <li>Volume Number<br>
 *  </ul>
 *  <br><br><b>Device ID Example:</b><br>
 *  <i>XIV:VOL:MyXIVDevice:A99A000404</i>
 */
public class XIVVolumeIdentification extends VolumeIdentification {
	/**
	 * Matches TYPE:VOL:box:volume without regard to case. The box name must be alphanumeric; the
	 * volume part uses the same character set as XIVUtils name validation.
	 */
	private static final Pattern	VOLUME_ID_PATTERN	= Pattern.compile("((XIV)|(FLASHSYSTEM\\-A9000)):VOL:([0-9A-Za-z]+):([a-zA-Z0-9~\\\\,._ -]{1,63}$)", Pattern.CASE_INSENSITIVE);

	private static final long serialVersionUID = 1L;

	private String boxName = null;
	private String volumeNumber = null;
	private String volumeName = null;

	
	/**
	 * Builds the identification from a volume ID without a volume name.
	 * 
	 * @param volumeID
	 *            The volume element ID
	 * @throws VolumeBuildException
	 *            If the volume ID is not valid
	 */
	public XIVVolumeIdentification( String volumeID ) throws VolumeBuildException {
		this(volumeID, null);
	}
	
	
	/**
	 * Builds the identification from a volume ID and a volume name.
	 * 
	 * @param volumeID
	 *            The volume element ID
	 * @param name
	 *            The volume name
	 * @throws VolumeBuildException
	 *            If the volume ID is not valid
	 */
	public XIVVolumeIdentification( String volumeID, String name ) throws VolumeBuildException {
		// Runs before the format check, so the product name comes from the id prefix even when the
		// id turns out to be invalid; a null id goes to the matcher and throws
		// NullPointerException.
		super(XIVUtils.getProductNameFromElementID(volumeID));
		Matcher matcher = VOLUME_ID_PATTERN.matcher(volumeID);
		if ( !matcher.matches() )
			throw new VolumeBuildException("Invalid volume format specified: " + volumeID, volumeID);
		
		// XIV:VOL:xiv01:VOL_BLANK_1_XIV01
		boxName = matcher.group(4);
		volumeNumber = matcher.group(5);
		
		try {
			// Also rejects volume parts that the pattern would accept, such as ALL, NONE or text
			// that is only spaces, and turns the error into a VolumeBuildException.
			XIVUtils.validateName(volumeNumber);
		} catch (IllegalArgumentException iae) {
			throw new VolumeBuildException("Invalid volume id specified: " + iae.getMessage(), volumeID);
		}
		
		// The name is optional and plays no part in equals or hashCode.
		volumeName = name;
	}


	@Override
	public String getBoxName() {
		return boxName;
	}


	@Override
	protected String specificVolumeString() {
		return boxName + ECConstants.stringSeparator() + volumeNumber;
	}

	
	/**
	 * @return The volume number part of the volume ID
	 */
	public String getVolumeNumber() {
		return volumeNumber;
	}


	public String getName() { return volumeName; }


	/**
	 * Determines whether the current XIV Volume object is equivalent
	 * to the passed object.
	 * 
	 * @param obj - The object to compare against
	 * @return Whether the two objects are equivalent
	 */
	@Override
	public boolean equals(Object obj) {

		if(!(obj instanceof XIVVolumeIdentification)) return false;
		if(obj == null) return false;

		XIVVolumeIdentification that = (XIVVolumeIdentification)obj;
		// Two identifications are equal when their element IDs are equal; the volume name is
		// ignored.
		return this.getElementID().equals(that.getElementID());
	}	
	

	/**
	 * Hashcode based on the standard CSM "ElementID".<br>
	 * For example: XIV:VOL:MyXIVDevice:A1234567890
	 * 
	 * @return The hash code of the Element ID.
	 */
	@Override
	public int hashCode() {
		return getElementID().hashCode();
	}
}
