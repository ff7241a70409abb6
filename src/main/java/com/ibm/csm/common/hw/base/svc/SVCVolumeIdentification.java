package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.hw.base.VolumeBuildException;
import com.ibm.csm.common.hw.base.VolumeIdentification;
import com.ibm.csm.common.hw.ec.svc.SVCECConstants;

import java.util.StringTokenizer;

/**
 * The identity is the system name together with the numeric device id, and equals and hashCode use
 * only these two.
 */
public final class SVCVolumeIdentification extends VolumeIdentification
{
	private final static long serialVersionUID = 1124843186000001L;
	public final static String VOLUME_TYPE = "FIXEDBLK";
	public final static String CAPACITY_UNIT_BYTES = "Bytes";

	private String systemName = null;
	private int deviceID = -1;

	/**
	 * Create a SVCVolumeIdentification with minimal information: the identity of the SAN Volume Controller
	 * device where the volume resides, and its unique identifying number within the device.
	 * @param deviceName name of the SAN Volume Controller device containing the volume
	 * @param id unique number identifying the volume
	 */
	public SVCVolumeIdentification(String deviceName, int id)
	{
		super(SVCECConstants.deviceTypeConstant());
		this.systemName = deviceName;
		this.deviceID = id;
	}

	/**
	Create a SVC volume identification object from the String representation.
	@param strToTokenize The String representation of this volume identifier
	@param theSeparator The separator between the components of the String representation
	@throws VolumeBuildException An unrecoverable error occurs during processing, such as a syntax error detected.
	*/

	private SVCVolumeIdentification(String strToTokenize, String theSeparator) throws VolumeBuildException
	{
		// The default type is set first and replaced once the first token checks out as an SVC
		// device type. An empty string returns early, leaving the system name null and the id -1.
		super(SVCECConstants.deviceTypeConstantDefault());
		StringTokenizer tokens = new StringTokenizer(strToTokenize, theSeparator);
		if (!tokens.hasMoreTokens()) {
		    return;
		}
		String deviceTypeCheck = tokens.nextToken();
		if (!(SVCUtils.isSVCDeviceType(deviceTypeCheck))) {
		    throw new VolumeBuildException("Device is not a "
						   + SVCUtils.getSVCDeviceTypes()
						   + " SVCVolumeIdentification object.", strToTokenize);
		}
		super.setStorageType(deviceTypeCheck);
		
		
		if (tokens.hasMoreTokens()) {
		    deviceTypeCheck = tokens.nextToken();	
		    // The second token must exactly match the volume marker, case included.
		    if ( !(deviceTypeCheck.equals(VOLUME_STRING))) {
			throw new VolumeBuildException("Device is not a "
						       + SVCUtils.getSVCDeviceTypes() +":"+ VOLUME_STRING
						       + " SVCVolumeIdentification object.", strToTokenize);
		    }
		    if (tokens.hasMoreTokens()) {
			systemName = tokens.nextToken();
			// countTokens counts what is left after the system name. With exactly two left, the
			// middle one is skipped and the last is the id; with one left, that one is the id.
			int numTokens = tokens.countTokens();
			// skip the optional component between the system name and the device id
			if (numTokens == 2) {
			    tokens.nextToken();
			}
			if (tokens.hasMoreTokens()) {
			    // A non-numeric id throws NumberFormatException, not VolumeBuildException.
			    deviceID = Integer.parseInt(tokens.nextToken());
			}
		    }
		}
	}

	/**
	 * Create a SVCVolumeIdentification by parsing its String representation,
	 * using the default separator.
	 */
	public SVCVolumeIdentification(String otherSSInstance) throws VolumeBuildException
	{
		this(otherSSInstance, SEPARATOR);
	}

	/**
	 * The name of the device where the volume exists.
	 * @see VolumeIdentification#getBoxName()
	 * @see #getSystemName()
	 * @return the name of the device where the volume exists.
	 */
	public final String getBoxName()
	{
		return getSystemName();
	}

	/**
	 * @see #getBoxName()
	 * @return the name of the system classifying this SVCVolumeIdentification
	 */
	public final String getSystemName()
	{
		return systemName;
	}

	public void setSystemName(String systName)
	{
		this.systemName = systName;
	}

	/**
	 * Return the device identifier
	 */
	public int getDeviceID()
	{
		return deviceID;
	}

	public void setDeviceID(int idNum)
	{
		this.deviceID = idNum;
	}

	// builds the system name and device id joined by the separator
	private static String getDeviceString(String systemName, int deviceID)
	{
		// For example, system "sys1" and id 7 become "sys1", separator, "7". This string is shared
		// by specificVolumeString and hashCode.
		StringBuffer descriptor = new StringBuffer();
		descriptor.append(systemName);
		descriptor.append(SEPARATOR);
		descriptor.append(deviceID);
		return descriptor.toString();
	}

	protected String specificVolumeString()
	{
		return getDeviceString(systemName, deviceID);
	}

	/**
	 * Returns the internal hash value for this SVCVolumeIdentification.
	 * This hash value is calculated using the system name and device id.
	 *
	 * @return the hash value for this SVCVolumeIdentification
	 */
	public int hashCode()
	{
		return getDeviceString(systemName, deviceID).hashCode();
	}

	/**
	 * Equality comparison method
	 * @param obj the second object to compare to this SVCVolumeIdentification
	 * @return true if the second object has the same values as this SVCVolumeIdentification
	 * @see #hashCode()
	 */
	public boolean equals(Object obj)
	{
		if (!(obj instanceof SVCVolumeIdentification)) {
			return false;
		}

		SVCVolumeIdentification theObj = (SVCVolumeIdentification) obj;
		// A null system name throws NullPointerException here, which includes an object built from
		// an empty string.
		return (systemName.equals(theObj.systemName) &&
				deviceID == theObj.deviceID);
	}
}
