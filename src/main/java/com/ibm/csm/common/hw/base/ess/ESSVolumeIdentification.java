/*
 * Identifies one volume on a storage box by box name, subsystem id (ssid), logical subsystem
 * number (lss) and volume number, and converts between two text forms. The element-ID form is
 * device type, box name, volume constant and four hex digits (two for lss, two for volume). The
 * key form is device type, volume string, box name, ssid or "%", then decimal lss and volume. The
 * private string constructor and convertElementStr use isVolStrId to tell which form they were
 * given and parse each by token position. toString, equals and hashCode use only box name, lss and
 * volumeID, so ssid never changes identity.
 */
package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.VolumeBuildException;
import com.ibm.csm.common.hw.base.VolumeIdentification;
import com.ibm.csm.common.hw.ec.ECConstants;
import com.ibm.csm.common.hw.ec.ess.ESSECConstants;

import java.util.StringTokenizer;

public class ESSVolumeIdentification extends VolumeIdentification {

	private static final long serialVersionUID = 1121813512700001L;
	public static final String VOLUMETYPE = ESSECConstants.deviceTypeConstant();
	public static final String CAPACITY_UNIT_BYTES = "Bytes";
	public static final String CAPACITY_UNIT_CYLS = "Cyls";
	public static final String CAPACITY_UNIT_UNKNOWN = "Unknown";
	
	/**
	 * A null box name and -1 for the numbers mark a part as not yet set; the element-ID parsers
	 * reject any part still unset, and an ssid of -1 is written as "%".
	 */
	private String boxName = null;
	private int ssid = -1;
	private int lss = -1;
	private int volumeID = -1;
	
	private String volumeSerial = "";
	private boolean isAlias = false;
	
	public ESSVolumeIdentification() {
		super(VOLUMETYPE);
	}
	
	/**
	 * The third argument becomes volumeID, and ssid is left at -1.
	 */
	public ESSVolumeIdentification(String boxName, int lss, int cca) {
		this(boxName, -1, lss, cca);
	}
	
	public ESSVolumeIdentification(String boxName, int ssid, int lss, int volumeID) {
		super(VOLUMETYPE);
		this.boxName = boxName;
		this.ssid = ssid;
		this.lss = lss;
		this.volumeID = volumeID;		
	}
	
	/**
	 * Copies the identity fields plus capacity and its unit; volumeSerial and isAlias keep their
	 * defaults.
	 */
	public ESSVolumeIdentification(ESSVolumeIdentification volume) {
		super(VOLUMETYPE);
		this.boxName = volume.boxName;
		this.ssid = volume.ssid;
		this.lss = volume.lss;
		this.volumeID = volume.volumeID;		
		setCapacity(volume.getCapacity());
		setCapacityUnit(volume.getCapacityUnit());
	}
	
	/**
	 * theSeparator is used only when parsing the key form; the element-ID form is always split on
	 * SEPARATOR.
	 */
	private ESSVolumeIdentification(String volumeString, String theSeparator, int relationship) throws VolumeBuildException {
		super(VOLUMETYPE);

		// Taken for strings that do not start with a known device type followed by the volume
		// constant, which are read as element IDs.
		if (isVolStrId(volumeString)) {
			String deviceTypeCheck;
			StringTokenizer tokens = new StringTokenizer(volumeString,SEPARATOR);
			if(tokens.hasMoreTokens()) {
				deviceTypeCheck = tokens.nextToken();
				// The first token must be VOLUMETYPE, "DS6000" or "DS8000"; no other device type
				// is accepted.
				if(!deviceTypeCheck.equals(VOLUMETYPE) 
						&& !deviceTypeCheck.equals("DS6000")
						&& !deviceTypeCheck.equals("DS8000")) {
					throw new VolumeBuildException("Device is not a " + VOLUMETYPE + " ESSVolumeIdentification object.", volumeString);
				} else if(tokens.hasMoreTokens()) {
					boxName = tokens.nextToken();
					if(tokens.hasMoreTokens()) {
						deviceTypeCheck = tokens.nextToken();
						if (!deviceTypeCheck.equals(VOLUME_STRING)) {
							throw new VolumeBuildException("Device is not a " + VOLUMETYPE + ":" + VOLUME_STRING + " ESSVolumeIdentification object (" + deviceTypeCheck + ").", volumeString);

						} else if(tokens.hasMoreTokens()) {
							// For volume info "0A1F", lss is 0x0A = 10 and volumeID is 0x1F = 31;
							// characters after the fourth are ignored.
							String volInfo = tokens.nextToken();

							try {
								lss = Integer.parseInt(volInfo.substring(0,2), 16);
							} catch (Exception ex) {
								// A token shorter than two or four characters makes substring
								// throw, and that error is reported here as a
								// VolumeBuildException.
								throw new VolumeBuildException(
									"ElementID string is not a valid string input for the ESSVolumeIdentification object (lss is invalid): " + ex.getMessage(), 
									volumeString);
								
							}

							try {
								volumeID = Integer.parseInt(volInfo.substring(2,4),16);
							} catch (Exception ex) {
								throw new VolumeBuildException(
									"ElementID string is not a valid string input for the ESSVolumeIdentification object (volumeID is invalid): " + ex.getMessage(), 
									volumeString);
								
							}

						}
							
					}
				}
			}

			// A missing token leaves its marker unset, so incomplete element IDs fail here rather
			// than building a partial object.
			if (boxName == null || lss < 0 || volumeID < 0) {
				throw new VolumeBuildException("ElementID string is not in a valid format for the ESSVolumeIdentification object.", volumeString);
			}
		
		} else {		
		
			// Key form, for example device type, volume string, box, "%", "10", "31". Missing
			// trailing tokens leave their fields at the defaults without an error, and a
			// non-numeric number token throws NumberFormatException, not VolumeBuildException.
			String deviceTypeCheck, volTypeCheck;
			StringTokenizer tokens = new StringTokenizer(volumeString,theSeparator);
			if(tokens.hasMoreTokens()) {
				deviceTypeCheck = tokens.nextToken();
				if(!deviceTypeCheck.equals(VOLUMETYPE) 
						&& !deviceTypeCheck.equals("DS6000")
						&& !deviceTypeCheck.equals("DS8000")) {
					throw new VolumeBuildException("Device is not a " + VOLUMETYPE + " ESSVolumeIdentification object.", volumeString);
				} else if(tokens.hasMoreTokens()) {
					volTypeCheck = tokens.nextToken();
					if (!volTypeCheck.equals(VOLUME_STRING)) {
						throw new VolumeBuildException("Device is not a " + VOLUMETYPE + ":" + VOLUME_STRING + " ESSVolumeIdentification object.", volumeString);

					} else if(tokens.hasMoreTokens()) {
						boxName = tokens.nextToken();
						if (tokens.hasMoreTokens()) {
							String ssidString = tokens.nextToken();
							// "%" leaves ssid at -1, matching how getDeviceString writes an
							// unknown ssid.
							if (!ssidString.equals("%")) {
								ssid = Integer.parseInt(ssidString);
							}
							if(tokens.hasMoreTokens()) {
								// In the key form lss is decimal, unlike the hex digits of the
								// element ID.
								lss = getLSSFromString(tokens.nextToken(), false);

								if(tokens.hasMoreTokens()) {
									volumeID = Integer.parseInt(tokens.nextToken());
								}
							}
						}
							
					}
				}
			}
		}
	}
	
	public ESSVolumeIdentification(String essVolumeElement) throws VolumeBuildException {
		this(essVolumeElement, SEPARATOR, 0);
	}
	
	private static int getLSSFromString(String lss, boolean isInHex) {
		if (isInHex) {
			return Integer.parseInt(lss, 16);
		} else {
			return Integer.parseInt(lss);
		}
	}
	
	protected String specificVolumeString() {
		return getDeviceString(boxName, ssid, lss, volumeID);
	}
	
	/**
	 * Box "B", ssid -1, lss 10 and cca 31 give "B", "%", "10" and "31" joined by SEPARATOR.
	 */
	private static String getDeviceString(String boxName, int ssid, int lss, int cca) {
		return new StringBuffer(boxName).append(SEPARATOR).
				append(ssid < 0 ? "%" : Integer.toString(ssid)).append(SEPARATOR).
			    append(lss).append(SEPARATOR).
			    append(cca).toString();
	}
	
	/**
	 * lss is written in uppercase hex and volumeID in decimal, both unpadded, so lss 10 and volume
	 * 31 give "A" and "31".
	 */
	public String toHexString() {
		return VOLUMETYPE + SEPARATOR + VOLUME_STRING + SEPARATOR + 
				boxName +	SEPARATOR + 
				Integer.toHexString(lss).toUpperCase() + SEPARATOR + 
				volumeID;
	}
	
	/**
	 * Parses volumeString with the public constructor and returns the result of toString, which is
	 * the element-ID form.
	 */
	public static String convertVolumeStringToNullSSID(String volumeString) throws VolumeBuildException {
		ESSVolumeIdentification volume = new ESSVolumeIdentification(volumeString);
		volume.setSsid(-1);
		return volume.toString();
	}
	
	public String getBoxName() {
		return boxName;
	}
	
	/**
	 * For "2107.ABC" this returns "ABC". With more than one dot it returns only the second piece,
	 * and with no dot it returns the whole name.
	 */
	public String getSequence() {
	    String[] parts = boxName.split("[.]");
	    if(parts.length > 1){
	        return parts[1];
	    }else{
	        return boxName;
	    }
	}
	
	public int getLss() {
		return lss;
	}
	
	/**
	 * replaceAll treats VOLUME_STRING as a regular expression. The end index comes from the length
	 * before the replacement.
	 */
	public String getLSSId() {
		String volId = getElementID();
		return volId.replaceAll(VOLUME_STRING, "LSS").substring(0, volId.length() - 2);
	}
	
	public int getSsid() {
		return ssid;
	}
	
	public int getVolumeID() {
		return volumeID;
	}
	
	public void setBoxName(String boxName) {
		this.boxName = boxName;
	}
	
	public void setLss(int lss) {
		this.lss = lss;
	}
	
	public void setSsid(int ssid) {
		this.ssid = ssid;
	}
	
	public void setVolumeID(int volumeID) {
		this.volumeID = volumeID;
	}

	/**
	 * Returns false for null and for strings starting with VOLUMETYPE, "DS6000" or "DS8000" plus
	 * the separator and volume constant. Any other string counts as an element ID.
	 */
	private static final boolean isVolStrId(String elementID) {
		String ESSEC_CONST = 
			new StringBuffer(SEPARATOR).append(ESSECConstants.volumeConstant()).toString();
		
		return !(elementID == null 
		|| elementID.startsWith(new StringBuffer(ESSECConstants.deviceTypeConstant()).append(ESSEC_CONST).toString())  
		|| elementID.startsWith(new StringBuffer("DS6000").append(ESSEC_CONST).toString())
		|| elementID.startsWith(new StringBuffer("DS8000").append(ESSEC_CONST).toString()));
	}
		
	/**
	 * When convertToID is true, a key is turned into an element ID and an existing element ID is
	 * returned unchanged. When it is false, an element ID is turned into a key and any other
	 * string is returned unchanged.
	 */
	private static final String convertElementStr(String elementStr, boolean convertToID) throws VolumeBuildException {
		String deviceTypeCheck, volTypeCheck;
		String boxName = null;
		int lss = -1, volumeID = -1;

		boolean isVolStrID = isVolStrId(elementStr);
		
		if (convertToID) {
			if (isVolStrID) {
				return elementStr;

			} else {
				StringTokenizer tokens = new StringTokenizer(elementStr,SEPARATOR);
				if(tokens.hasMoreTokens()) {
					deviceTypeCheck = tokens.nextToken();
					if(!deviceTypeCheck.equals(VOLUMETYPE)
							&& !deviceTypeCheck.equals("DS6000")
							&& !deviceTypeCheck.equals("DS8000")) {
						throw new VolumeBuildException("Device is not a " + VOLUMETYPE + " ESSVolumeIdentification object.", elementStr);
					} else if(tokens.hasMoreTokens()) {
						volTypeCheck = tokens.nextToken();
						if (!volTypeCheck.equals(VOLUME_STRING)) {
							throw new VolumeBuildException("Device is not a " + VOLUMETYPE + ":" + VOLUME_STRING + " ESSVolumeIdentification object.", elementStr);

						} else if(tokens.hasMoreTokens()) {
							boxName = tokens.nextToken();
							if (tokens.hasMoreTokens()) {
								// Skips the ssid token, because the element ID has no place for
								// it.
								tokens.nextToken();
								if(tokens.hasMoreTokens()) {
									lss = getLSSFromString(tokens.nextToken(), false);
									if(tokens.hasMoreTokens()) {
										volumeID = Integer.parseInt(tokens.nextToken());
									}
								}
							}
								
						}
					}
				}

				if (boxName != null && lss >=0 && volumeID >= 0) {
					return buildElementID(boxName, lss, volumeID);
				} else {
					throw new VolumeBuildException("ElementID string is not in a valid format for the ESSVolumeIdentification object.", elementStr);
				}
			} 
		} else {
			if (!isVolStrID) {
				return elementStr;

			} else {
				StringTokenizer tokens = new StringTokenizer(elementStr, SEPARATOR);
				String volumeString = null;
				
				if (tokens.hasMoreTokens()) {
					deviceTypeCheck = tokens.nextToken();
					if(!deviceTypeCheck.equals(VOLUMETYPE)
							&& !deviceTypeCheck.equals("DS6000")
							&& !deviceTypeCheck.equals("DS8000")) {
						throw new VolumeBuildException("Device is not a " + VOLUMETYPE + " ESSVolumeIdentification object.", elementStr);
					} else if(tokens.hasMoreTokens()) {
						boxName = tokens.nextToken();
						if (tokens.hasMoreTokens()) {
							deviceTypeCheck = tokens.nextToken();
							if (!deviceTypeCheck.equals(VOLUME_STRING)) {
								throw new VolumeBuildException("Device is not a " + VOLUMETYPE + ":" + VOLUME_STRING + " ESSVolumeIdentification object (" + deviceTypeCheck + ").", elementStr);

							} else if(tokens.hasMoreTokens()) {
								volumeString = tokens.nextToken();

								try {
									lss = Integer.parseInt(volumeString.substring(0,2), 16);
								} catch (Exception ex) {
									throw new VolumeBuildException(
										"ElementID string is not a valid string input for the ESSVolumeIdentification object (lss is invalid): " + ex.getMessage(), 
										elementStr);
									
								}

								try {
									volumeID = Integer.parseInt(volumeString.substring(2,4),16);
								} catch (Exception ex) {
									throw new VolumeBuildException(
										"ElementID string is not a valid string input for the ESSVolumeIdentification object (volumeID is invalid): " + ex.getMessage(), 
										elementStr);
									
								}

							}
								
						}
					}
				}

				if (boxName == null || lss < 0 || volumeID < 0) {
					throw new VolumeBuildException("ElementID string is not in a valid format for the ESSVolumeIdentification object.", elementStr);
				} else {
					// The key is built with ssid -1, so its ssid position is always "%".
					return new StringBuffer(getDeviceTypeUsingBoxName(boxName)).
						append(SEPARATOR).
						append(ECConstants.volumeConstant()).
						append(SEPARATOR).
						append(getDeviceString(boxName, -1, lss, volumeID)).
						toString();
				}
			}
		}
	}

	public static final String buildElementIDFromKey(String elementKey) throws VolumeBuildException {
		return convertElementStr(elementKey, true);
	}
	
	public static final String buildElementKeyFromID(String elementID) throws VolumeBuildException {
		return convertElementStr(elementID, false);
	}
	
	public String getStorageType() {
		return getDeviceTypeUsingBoxName(boxName);
	}

	public String getElementKey() {
		return super.toString();
	}
	
	/**
	 * The device type comes from the box name's prefix before the first dot. Then the hex of lss
	 * and of volumeID are each passed to zeroFillString with width 2 and uppercased.
	 */
	public static final String buildElementID(String boxName, int lss, int volumeID) {
		return new StringBuffer(getDeviceTypeUsingBoxName(boxName)).
			append(SEPARATOR).append(boxName).
			append(SEPARATOR).append(ECConstants.volumeConstant()).
			append(SEPARATOR).
			append(zeroFillString(Integer.toHexString(lss), 2).toUpperCase()).
			append(zeroFillString(Integer.toHexString(volumeID), 2).toUpperCase()).toString();					
	}
	
	public String toString() {
		return buildElementID(boxName, lss, volumeID);				
	}
		
	/**
	 * ssid, capacity, serial and alias flag are not compared. A null boxName on this object throws
	 * NullPointerException.
	 */
	public boolean equals(Object obj) {
		if(!(obj instanceof ESSVolumeIdentification))
			return false;
		ESSVolumeIdentification theObj = (ESSVolumeIdentification) obj;
        return ((boxName.equals(theObj.boxName)) && lss == theObj.lss && volumeID == theObj.volumeID);
	}
	
	public int hashCode() {
		// ssid is fixed at -1 here so the hash depends only on the fields equals compares.
		return getDeviceString(boxName, -1, lss, volumeID).hashCode();
	}

	protected static String getDeviceTypeUsingBoxName(String boxName) {
		return ESSECConstants.deviceTypeConstant(getESSMachineType(boxName));
	}
	
	/**
	 * Returns the text before the first dot, for example "2107" from "2107.ABC", or the whole name
	 * if it has no dot.
	 */
	public static final String getESSMachineType(String essName) {
		int colon = essName.indexOf(".");
		return colon > -1 ? essName.substring(0, colon) : essName;
	}


	/**
	 * @return the volumeSerial
	 */
	public final String getVolumeSerial() {
		return volumeSerial;
	}


	/**
	 * @param volumeSerial the volumeSerial to set
	 */
	public final void setVolumeSerial(String volumeSerial) {
		this.volumeSerial = volumeSerial;
	}


	/**
	 * @return the isAlias
	 */
	public final boolean isAlias() {
		return isAlias;
	}


	/**
	 * @param isAlias the isAlias to set
	 */
	public final void setAlias(boolean isAlias) {
		this.isAlias = isAlias;
	}
	
}
