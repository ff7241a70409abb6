package com.ibm.csm.common.hw.ec.ess;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.Entity;
import com.ibm.csm.common.hw.ec.ElementHelper;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.replication.util.ElementIDUtils;

import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A collection of useful querying methods for ESS elements
 */
public class ESSElementHelper extends ElementHelper
{
	/**
	 * Group 1 is the device type, groups 2 and 3 the machine type and serial, group 4 the 2-4 hex
	 * digit volume or LSS number. The unescaped dot matches any character.
	 */
	private static final Pattern VOLUME_OR_LSS_PATTERN = Pattern.compile(
			"(DS8000|DS6000|ESS):([0-9]{4}).([0-9A-Za-z]{5}):(?:VOL|LSS):([0-9A-Fa-f]{2,4})",
			Pattern.CASE_INSENSITIVE);

	private static final Pattern BOX_PATTERN = Pattern.compile(
			"(DS8000|DS6000|ESS):BOX:([0-9]{4}).([0-9A-Za-z]{5})",
			Pattern.CASE_INSENSITIVE);
	/**
	 * Accepts only the three known machine types plus a five character serial, e.g. "2107.69801".
	 */
	private static final Pattern VALID_BOX_NAME_PATTERN = Pattern.compile(
			"(2107|2105|1750).([0-9A-Za-z]{5})",
			Pattern.CASE_INSENSITIVE);

	/////////////////////////////////////////////////////////////////////////////////////////
	//          Built at runtime from instance data
	/////////////////////////////////////////////////////////////////////////////////////////
	private final String boxElementID;
	
	/*
	 * Construct with required data to be reused.
	 * 
	 * @param boxName the name of the box such as &quot;2107.69801&quot;
	 */
	public ESSElementHelper(ECMgrInterface ec, String boxName) {
		super(ec);
		// An empty or null name is rejected here, before pattern matching.
		if ("".equals(boxName)||(null == boxName) ) {
			throw new IllegalArgumentException("Box name must be a valid value!");
		} else {
			this.boxElementID = constructBoxElementID(boxName);
		}
	}
	
	private String constructBoxElementID(String boxName) {
    	
		Matcher m = VALID_BOX_NAME_PATTERN.matcher(boxName);
		if (!m.matches()) {
			throw new IllegalArgumentException("Box name specified is not of the correct format. Expecting type.serial (e.g. 2107.ABCDE)");
		}

		// The device type prefix comes from the machine type, e.g. "2107.abcde" becomes
		// "DS8000:BOX:2107.ABCDE". The name is upper-cased so the ID has one form however the
		// caller cased it.
		String machineType = m.group(1);

    	// Construct the ESS BOX element ID
    	return (ESSECConstants.deviceTypeConstant(machineType) + 
    			ESSECConstants.stringSeparator() + 
    			ESSECConstants.deviceBoxConstant() + 
    			ESSECConstants.stringSeparator() +  
    			boxName.toUpperCase());
	}
	
	/**
	 * Find the CSM ESS box for this helper object.
	 * 
	 * @return an ESS box
	 * @throws CSMException
	 */
	public Element getBoxElement() throws CSMException {
		return doQuery(boxElementID);
	}
	
    /**
     * Retrieve all LSSs of this helper's box, keyed by element ID.
     *
     * @return a Map of LSS elements, keyed by their element ID.
     */
    public Map<String, Element> getLSSElements() throws CSMException {
        Hashtable<String, String> constraints = new Hashtable<String, String>();
        // LSSs are direct children of the box, so they are looked up by parentID.
        constraints.put("parentID", boxElementID);
        constraints.put("baseType", ESSECConstants.lssConstant());
        Entity[] entities = doQuery(constraints);
        return buildElementMap(ELEMENTID_KEY_MAPPER, entities);
    }
	
	
	/**
	 * Query EC for all volumes of this helper's box and return them as a Map
	 * of volume elements, keyed by their element ID.
	 * 
	 * @return a Map of volume elements, keyed by their element ID.
	 */
	public Map<String, Element> getVolumeElements() throws CSMException {
		Hashtable<String, String> constraints = new Hashtable<String, String>();
		// Volumes are looked up by SUPER_PARENTID, which matches them to the box.
		constraints.put("SUPER_PARENTID", boxElementID);
		constraints.put("baseType", ESSECConstants.volumeConstant());
		Entity[] entities = doQuery(constraints);
		return buildElementMap(ELEMENTID_KEY_MAPPER, entities);
	}
	
	/**
	 * Simply calls {@link #getESSName(String)} with the element ID of
	 * the Element supplied.
	 * 
	 * @param element a Box, Volume or LSS Element from which to extract an ESS name
	 * @return the name of the ESS to which the element belongs
	 */
	public static String getESSName(Element element) {
		return getESSName(element.getElementID());
	}
	
	/*
	 * Extracts the device type component from an ESS box, volume or LSS element ID.
	 */
	public static String getMachineType(String elementID) {
		if (elementID == null)
			throw new NullPointerException();

		// The box form is tried first, then the volume/LSS form. Both share group 1, so either
		// match gives the device type.
		Matcher matcher = BOX_PATTERN.matcher(elementID);

		if (!matcher.matches()) {
			matcher = VOLUME_OR_LSS_PATTERN.matcher(elementID);
			if (!matcher.matches()) {
				throw new IllegalArgumentException(elementID
						+ " doesn't appear to be an ESS/DS element ID");
			}
		}
		return matcher.group(1);
	}
	
	/*
	 * Extracts the ESS name component from an ESS box, volume or LSS element ID.
	 * 
	 * @param elementID the box, volume or LSS element ID to inspect
	 * @return the name of the ESS to which the element belongs
	 */
	public static String getESSName(String elementID) {
		if (elementID == null)
			throw new NullPointerException();

		Matcher matcher = BOX_PATTERN.matcher(elementID);

		if (!matcher.matches()) {
			matcher = VOLUME_OR_LSS_PATTERN.matcher(elementID);
			if (!matcher.matches()) {
				throw new IllegalArgumentException(elementID + " doesn't appear to be an ESS/DS element ID");
			}
		}

		// Both patterns put the machine type in group 2 and the serial in group 3, so the name is
		// rebuilt the same way for every kind of ID.
		return ElementIDUtils.buildESSName(matcher.group(2), matcher.group(3));
	}
}
