/*
 * Builds and parses element IDs for XIV and FlashSystem A9000 boxes, pools and volumes, and looks
 * those elements up through the inherited doQuery. Each lookup fills a Hashtable of column
 * constraints, runs one query, and returns either the first hit, null, or a map built by the
 * inherited buildElementMap with a key mapper. The box serial is fixed at construction, and the
 * instance methods derive the box element ID from it through createBoxElementID and getXIVType.
 * The static methods need no instance: they map a product ID to a type prefix and pull the serial
 * back out of an ID with the regex table.
 */
package com.ibm.csm.common.hw.ec.xiv;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.Entity;
import com.ibm.csm.common.hw.ec.ECConstants;
import com.ibm.csm.common.hw.ec.ElementHelper;
import com.ibm.csm.common.iface.ECMgrInterface;

import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XIVElementHelper extends ElementHelper {

	/**
	 * Each pattern has to match the whole ID. Group 1 is the box serial in all six patterns. In
	 * pool and volume IDs the first group is greedy, so on "XIV:VOL:ABC:x:y" it captures "ABC:x",
	 * which is everything up to the last colon.
	 */
	private static final Pattern XIV_BOX_PATTERN = Pattern
			.compile("XIV:BOX:(.*)");

	private static final Pattern XIV_POOL_PATTERN = Pattern
			.compile("XIV:POOL:(.*):(.*)");

	private static final Pattern XIV_VOLUME_PATTERN = Pattern
			.compile("XIV:VOL:(.*):(.*)");

	private static final Pattern A9000_BOX_PATTERN = Pattern
			.compile("FLASHSYSTEM-A9000:BOX:(.*)");

	private static final Pattern A9000_POOL_PATTERN = Pattern
			.compile("FLASHSYSTEM-A9000:POOL:(.*):(.*)");

	private static final Pattern A9000_VOLUME_PATTERN = Pattern
			.compile("FLASHSYSTEM-A9000:VOL:(.*):(.*)");

	/**
	 * findMatcher tries the patterns in this order. No two of them share a literal prefix, so at
	 * most one can match a given ID.
	 */
	private static final Pattern[] ELEMENT_PATTERNS = { XIV_BOX_PATTERN,
			XIV_POOL_PATTERN, XIV_VOLUME_PATTERN,
			A9000_BOX_PATTERN, A9000_POOL_PATTERN, A9000_VOLUME_PATTERN };

	/**
	 * Index of the serial capture group, which is the same in every pattern in ELEMENT_PATTERNS.
	 */
	private static final int SERIAL_GROUP = 1;

	private String boxSerial;

	/**
	 * A null or empty serial is rejected at once, because every box, pool and volume lookup below
	 * builds its constraints from it.
	 */
	public XIVElementHelper(ECMgrInterface ec, String boxSerial) {
		super(ec);
		if (null == boxSerial || "".equals(boxSerial)) {
			throw new IllegalArgumentException(
					"Box serial specified is invalid. Need non null and non empty string.");
		}
		this.boxSerial = boxSerial;
	}

	/**
	 * Joins the type prefix from getXIVType, the box constant and the upper-cased serial, putting
	 * the ECConstants separator between each pair. A null serial fails with NullPointerException
	 * from toUpperCase. An unknown product ID gets the A9000 prefix.
	 */
	public static String createBoxElementID(String serialNumber,
			String productID) {
		return getXIVType(productID) + ECConstants.stringSeparator()
				+ ECConstants.deviceBoxConstant() + ECConstants.stringSeparator()
				+ serialNumber.toUpperCase();
	}

	/**
	 * Trace: "XIV:VOL:7801234:vol1" matches XIV_VOLUME_PATTERN, and group 1 is "7801234". An ID
	 * that matches none of the patterns raises IllegalArgumentException rather than returning
	 * null.
	 */
	public static String getSerialNumberFromID(String elementID) {
		if (elementID == null) {
			throw new IllegalArgumentException(
					"Null value cannot be specified for elementID");
		}
		final Matcher matcher = findMatcher(elementID);

		if (matcher == null) {
			throw new IllegalArgumentException(
					"Unable to determine the format of " + elementID);
		}
		return matcher.group(SERIAL_GROUP);
	}

	/**
	 * Returns the first matcher that has already succeeded, so the caller can read its groups
	 * directly. Returns null when nothing matches.
	 */
	private static Matcher findMatcher(String elementID) {
		for (final Pattern p : ELEMENT_PATTERNS) {
			final Matcher m = p.matcher(elementID);
			if (m.matches()) {
				return m;
			}
		}
		return null;
	}

	/**
	 * Looks up the exact box ID, constrained to the "XIV" specific type. Returns the first entity,
	 * or null when the query finds nothing.
	 */
	public Element getBoxElement(String productID) throws CSMException {
		final Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("elementID",
				createBoxElementID(boxSerial, productID));
		constraints.put("specificType",
				XIVECConstants.deviceSpecificTypeConstant());

		final Entity[] entities = doQuery(constraints);
		if (entities.length == 0) {
			return null;
		}
		return (Element) entities[0];
	}

	/**
	 * Unlike getBoxElement, this puts "%" in front of the serial as given, without upper-casing
	 * it. It also adds a baseType constraint and does not depend on this helper's own boxSerial.
	 */
	public Element findBoxElement(String serial) throws CSMException {
		final Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("elementID", "%" + serial);
		constraints.put("baseType",
				ECConstants.deviceBoxConstant());
		constraints.put("specificType",
				XIVECConstants.deviceSpecificTypeConstant());

		final Entity[] entities = doQuery(constraints);
		if (entities.length == 0) {
			return null;
		}
		return (Element) entities[0];
	}

	/**
	 * This filters pools on parentID equal to the box ID, as getPoolElementForName does.
	 */
	public Map<String, Element> getPoolElements(String productID)
			throws CSMException {
		final Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("specificType",
				XIVECConstants.deviceSpecificTypeConstant());
		constraints.put("baseType",
				XIVECConstants.poolConstant());
		constraints.put("parentID",
				createBoxElementID(boxSerial, productID));

		final Entity[] entities = doQuery(constraints);
		return buildElementMap(NICKNAME_KEY_MAPPER, entities);
	}

	/**
	 * Uses the same constraints as getPoolElements plus a nickname. Returns the first match, or
	 * null when no pool of this box has that name.
	 */
	public Element getPoolElementForName(String poolName, String productID)
			throws CSMException {
		final Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("specificType",
				XIVECConstants.deviceSpecificTypeConstant());
		constraints.put("parentID",
				createBoxElementID(boxSerial, productID));
		constraints.put("baseType",
				XIVECConstants.poolConstant());
		constraints.put("nickname", poolName);

		final Entity[] entities = doQuery(constraints);
		if (entities.length == 0) {
			return null;
		}
		return (Element) entities[0];
	}

	public Map<String, Element> getVolumeElementsByNickname() throws CSMException {
		return getVolumeElements(NICKNAME_KEY_MAPPER);
	}
	
	
	/**
	 * Volumes are queried elsewhere with parentID set to a pool ID, so here the box ID goes in the
	 * SUPER_PARENTID constraint instead. Returns the first match or null.
	 */
	public Element getVolumeElementByNickname(String nickname, String productID) throws CSMException {
		Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("specificType",
				XIVECConstants.deviceSpecificTypeConstant());
		constraints.put("SUPER_PARENTID",
				createBoxElementID(boxSerial, productID));
		constraints.put("baseType",
				XIVECConstants.volumeConstant());
		constraints.put("nickname",
				nickname);
	
		final Entity[] entities = doQuery(constraints);
		if (entities.length == 0) {
			return null;
		}
		return (Element) entities[0];
	}

	/**
	 * If no pool has this name, the map is empty.
	 */
	public Map<String, Element> getVolumeElementsByPoolName(String poolName, String productID)
			throws CSMException {
		// Costs two queries: one to resolve the pool, then one for its volumes. The result is
		// keyed by volume element ID.
		final Element poolElement = this.getPoolElementForName(poolName, productID);
		if (poolElement == null) {
			return new Hashtable<String, Element>();
		}
		return getVolumeElementsByPoolID(poolElement.getElementID());
	}

	public Map<String, Element> getVolumeElementsByPoolID(String poolID)
			throws CSMException {
		final Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("specificType",
				XIVECConstants.deviceSpecificTypeConstant());
		constraints.put("baseType",
				XIVECConstants.volumeConstant());
		constraints.put("parentID", poolID);
		// The result map is keyed by element ID, unlike the nickname-keyed pool map.
		final Entity[] entities = doQuery(constraints);
		return buildElementMap(ELEMENTID_KEY_MAPPER, entities);
	}

	public <T> Map<T, Element> getVolumeElements(
			KeyMapper<T> mapper) throws CSMException {
		final Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("specificType",
				XIVECConstants.deviceSpecificTypeConstant());
		constraints.put("baseType",
				XIVECConstants.volumeConstant());
		// Matches any volume whose element ID contains the upper-cased box serial anywhere. No
		// product ID is needed, because the type prefix is not part of the constraint.
		constraints.put("elementID", "%"
				+ this.boxSerial.toUpperCase() + "%");
		final Entity[] entities = doQuery(constraints);
		return buildElementMap(mapper, entities);
	}
	
	/**
	 * Trace: "114" maps to "XIV", so it returns "XIV". "415" maps to the A9000 type. A null or
	 * unmapped ID such as "999" gets null from the map and also falls to the A9000 type.
	 */
	public static String getXIVType(String productID){
		String deviceType = XIVECConstants.getProductIDToDeviceTypeMap().get(productID);
		if (deviceType == null || !(deviceType.equals(XIVECConstants.DEVICE_TYPE_XIV))) {
			return XIVECConstants.deviceTypeConstantFlashSystemA9000();
		}
		else
			return XIVECConstants.deviceSpecificTypeConstant();
	}

}
