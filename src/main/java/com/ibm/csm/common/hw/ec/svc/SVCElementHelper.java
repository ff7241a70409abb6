package com.ibm.csm.common.hw.ec.svc;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.Entity;
import com.ibm.csm.common.hw.base.svc.SVCUtils;
import com.ibm.csm.common.hw.ec.ElementHelper;
import com.ibm.csm.common.iface.ECMgrInterface;

import java.util.Hashtable;
import java.util.Map;

/**
 * Builds repository queries for cluster-scoped elements. Most lookups match on the element ID,
 * which contains the cluster name.
 */
public class SVCElementHelper extends ElementHelper {

	/**
	 * May be null. Every cluster-scoped query calls checkClusterName() first.
	 */
	private String clusterName;

	public SVCElementHelper(ECMgrInterface ec) {
		// Leaves the cluster name null, so cluster-scoped queries throw until setClusterName is
		// given a non-empty value.
		this(ec, null);
	}
	public SVCElementHelper(ECMgrInterface ec, String clusterName) {
		super(ec);
		this.clusterName = clusterName;
	}

	private void checkClusterName() {
		// Rejects null and empty names, because an empty name would produce the pattern %% and
		// match every element.
		if (null == clusterName || "".equals(clusterName)) {
			throw new IllegalArgumentException(
					"Cluster name specified is invalid. Need non null and non empty string.");
		}
	}

	/**
	 * Set the cluster name used by the cluster scoped queries.
	 * 
	 * @param clusterName
	 *            alias specified when the manager is created
	 */
	public void setClusterName(String clusterName) {
		// No check is made here. A bad value is caught only when a cluster-scoped query calls
		// checkClusterName().
		this.clusterName = clusterName;
	}

	/**
	 * Get the device element using the cluster name.
	 * 
	 * @return device element
	 * @throws CSMException
	 */
	public Element getClusterElement() throws CSMException {
		checkClusterName();

		// first try to use elementID - cluster names used in elementID
		Hashtable<String, String> constraints = new Hashtable<String, String>();
		// The wildcard match can also hit other clusters whose IDs contain this name as a
		// substring. For that reason, several results are narrowed down below.
		constraints.put("elementID", "%" + clusterName.toUpperCase() + "%");
		constraints.put("specificType", SVCECConstants
				.deviceSpecificTypeConstant());
		constraints.put("baseType", SVCECConstants.deviceBoxConstant());

		Entity[] entities = doQuery(constraints);
		// Returns null, not an exception, when nothing matches.
		if (entities.length == 0) {
			return null;
		} else if (entities.length == 1) {
			return (Element) entities[0];
		} else {
			// special case for multiple ecMgr aliases for the same cluster
			// cluster names are the same multiple ids were added for the same
			// device manager alias
			for (Entity entity : entities) {
				if (null != entity) {
					Element e = (Element) entity;
					// Picks the exact cluster by comparing the name taken from each element ID,
					// case-insensitively.
					String possibleName = SVCUtils.getClusterName(e.getElementID());
					if (clusterName.toUpperCase().equals(
							possibleName.toUpperCase())) {
						return e;
					}
				}
			}
		}
		// Also reached when several elements match but none has an exact cluster name.
		return null;
	}

	public Element getClusterElementByIDAlias(String idAlias)
			throws CSMException {

		Hashtable<String, String> constraints = new Hashtable<String, String>();
		// String.valueOf turns a null alias into the text null rather than throwing. With several
		// matches, only the first result is returned.
		constraints.put("internalName", "%"
				+ String.valueOf(idAlias).toUpperCase() + "%");
		constraints.put("specificType", SVCECConstants
				.deviceSpecificTypeConstant());
		constraints.put("baseType", SVCECConstants.deviceBoxConstant());

		Entity[] entities = doQuery(constraints);
		if (entities.length == 0) {
			return null;
		} else {
			return (Element) entities[0];
		}
	}

	public Element getClusterElementByElementID(String elementID)
			throws CSMException {

		Hashtable<String, String> constraints = new Hashtable<String, String>();
		// An exact match on the upper-cased ID. A null elementID throws NullPointerException.
		constraints.put("elementID", elementID.toUpperCase());
		constraints.put("specificType", SVCECConstants
				.deviceSpecificTypeConstant());
		constraints.put("baseType", SVCECConstants.deviceBoxConstant());

		Entity[] entities = doQuery(constraints);
		if (entities.length == 0) {
			return null;
		} else {
			return (Element) entities[0];
		}
	}

	/**
	 * Use a query to get all I/O group elements of the selected cluster.
	 * 
	 * @return Map of i/o group name to element
	 * @throws CSMException
	 *             if there is an error retrieving the repository.
	 */
	public Map<String, Element> getIOGroupElements() throws CSMException {
		checkClusterName();

		Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("specificType", SVCECConstants
				.deviceSpecificTypeConstant());
		constraints.put("baseType", SVCECConstants.ioGroupConstant());
		// As in the volume queries, the cluster name is upper-cased to match the stored IDs.
		constraints.put("elementID", "%" + clusterName.toUpperCase() + "%");
		Entity[] entities = doQuery(constraints);

		// Keys the result by nickname. How duplicate nicknames are handled is left to
		// buildElementMap.
		return buildElementMap(NICKNAME_KEY_MAPPER, entities);
	}

	public Element getIOGroupElementByID(String ioGrpID) throws CSMException {

		Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("specificType", SVCECConstants
				.deviceSpecificTypeConstant());
		constraints.put("baseType", SVCECConstants.ioGroupConstant());
		// The ID is matched exactly, with no wildcard and no case change.
		constraints.put("elementID", ioGrpID);
		Entity[] entities = doQuery(constraints);

		// Returns null when nothing matches, otherwise the first result.
		if (entities.length == 0) {
			return null;
		}
		return (Element) entities[0];
	}

	/**
	 * Get all the vdisks indexed by nick name Only volumes for the selected
	 * cluster will be returned
	 * 
	 * @return Map of volume nicknames to elements
	 * @throws CSMException
	 *             if there is an error retrieving the repository.
	 */
	public Map<String, Element> getVDiskElementsByNickname()
			throws CSMException {
		return getVDiskElements(NICKNAME_KEY_MAPPER);
	}

	public Element getElementByInternalName(String internalName)
			throws CSMException {
		Hashtable<String, String> constraints = new Hashtable<String, String>();

		// Matched without wildcards and without a baseType constraint, so an element of any base
		// type with this internal name can be returned.
		constraints.put("internalName", String.valueOf(internalName)
				.toUpperCase());
		constraints.put("specificType", SVCECConstants
				.deviceSpecificTypeConstant());

		Entity[] entities = doQuery(constraints);

		if (entities.length == 0) {
			return null;
		} else {

			return (Element) entities[0];
		}
		
	}
	
	/**
	 * Get the vdisks indexed arbitrarily.
	 * Only volumes for the selected cluster will be returned
	 * 
	 * @param mapper
	 *            Gets run for each element. The result of the map method is the
	 *            key for in the map.
	 * @return map of key to volume element
	 * @throws CSMException
	 */
	public <T> Map<T, Element> getVDiskElements(KeyMapper<T> mapper)
			throws CSMException {
		checkClusterName();

		Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("specificType", SVCECConstants
				.deviceSpecificTypeConstant());
		constraints.put("baseType", SVCECConstants.volumeConstant());
		// The cluster name is upper-cased here, so stored element IDs are expected to be upper
		// case as well.
		constraints.put("elementID", "%" + clusterName.toUpperCase() + "%");

		Entity[] entities = doQuery(constraints);
		return buildElementMap(mapper, entities);
	}

	public Map<String, Element> getVDisksForIOGroup(Element ioGroupElement)
			throws CSMException {
		return getVDisksForIOGroup(NICKNAME_KEY_MAPPER, ioGroupElement);
	}

	/**
	 * Use a query to map only the volumes for an I/O group as a map
	 * 
	 * @param mapper
	 *            gives the map key for each volume element
	 * @param ioGroupElement
	 *            the I/O group whose volumes are returned
	 * @return map of key to volume element
	 * 
	 * @throws CSMException
	 */
	public <T> Map<T, Element> getVDisksForIOGroup(KeyMapper<T> mapper,
			Element ioGroupElement) throws CSMException {
		
		checkClusterName();

		// get it from the database

		Hashtable<String, String> constraints = new Hashtable<String, String>();

		constraints.put("specificType", SVCECConstants
				.deviceSpecificTypeConstant());
		constraints.put("baseType", SVCECConstants.volumeConstant());
		// parentID limits the results to volumes of this I/O group. The elementID pattern also
		// keeps them to the current cluster.
		constraints.put("parentID", ioGroupElement.getElementID());
		constraints.put("elementID", "%" + clusterName.toUpperCase() + "%");

		Entity[] entities = doQuery(constraints);

		return buildElementMap(mapper, entities);
	}

}
