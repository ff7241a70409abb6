/*
 * Stand-in: not the replication server. Answers ECMgrInterface (the element catalog) from the
 * device model of the known storage systems.
 */
package standin;

import com.ibm.csm.common.CopySet;
import com.ibm.csm.common.Element;
import com.ibm.csm.common.Entity;
import com.ibm.csm.common.SiteLocation;
import com.ibm.csm.common.communication.CommandStatusEvent;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.msgs.ECMessages;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.ECResult;
import com.ibm.csm.common.results.query.CopySetMatches;
import com.ibm.csm.common.results.query.ElementCatalogResult;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Element lookups (boxes and volumes) and copy set matching.
 */
public class ECMgr {

	private final Model model;

	public ECMgr(Model model) {
		this.model = model;
	}

	private List<Element> allElements() {
		List<Element> l = new ArrayList<>();
		for (DeviceBox b : model.getStorageSystems()) {
			l.add(b.getBoxElement());
			l.addAll(b.getVolumes());
		}
		return l;
	}

	public ElementCatalogResult getElement(String name) {
		for (Element e : allElements()) {
			if (e.getElementID().equalsIgnoreCase(name)) {
				return new ElementCatalogResult(ECMessages.GET_ELEMENT_COMMAND_SUCCESSFUL, new Entity[] { e });
			}
		}
		return new ElementCatalogResult(ECMessages.ELEMENT_NOT_FOUND, new String[] { name });
	}

	/** Elements whose elementID, parentID, SUPER_PARENTID, baseType or nickname equal the criteria. */
	public ElementCatalogResult getElement(Hashtable<String, ?> criteria) {
		List<Entity> l = new ArrayList<>();
		for (Element e : allElements()) {
			boolean all = true;
			for (Map.Entry<String, ?> c : criteria.entrySet()) {
				String v = String.valueOf(c.getValue());
				switch (c.getKey().toUpperCase()) {
				case "ELEMENTID": all &= v.equalsIgnoreCase(e.getElementID()); break;
				case "PARENTID": all &= v.equalsIgnoreCase(e.getParentID()); break;
				case "SUPER_PARENTID": all &= v.equalsIgnoreCase(e.getSuperParentID()); break;
				case "BASETYPE": all &= v.equalsIgnoreCase(e.getBaseType()); break;
				case "NICKNAME": all &= v.equalsIgnoreCase(e.getNickname()); break;
				default: return new ElementCatalogResult(ECMessages.INVALID_KEY_FOR_QUERY, new String[] { c.getKey() });
				}
			}
			if (all) {
				l.add(e);
			}
		}
		return new ElementCatalogResult(ECMessages.GET_ELEMENTS_COMMAND_SUCCESSFUL, l.toArray(new Entity[0]));
	}

	public CopySetMatches getCopySetMatches(String sessionName, String[] volumes) {
		return getCopySetMatches(sessionName, volumes, null);
	}

	/** One copy set built from the volumes, one per role, checked against the session. */
	public CopySetMatches getCopySetMatches(String sessionName, String[] volumes, CommandStatusListener listener) {
		Session s = model.getSession(sessionName);
		if (s == null) {
			return new CopySetMatches(ECMessages.CSMATCH_UNKNOWN_SESSIONNAME, new String[] { sessionName });
		}
		CopySet cs = new CopySet();
		for (String v : volumes) {
			DeviceBox b = model.findVolume(v);
			cs.addElement(b != null ? b.getVolume(v) : new Element(v));
		}
		CmdResult err = s.validate(cs);
		boolean inSession = err != null && ECMessages.CSMATCH_ALREADY_IN_SESSION.equals(err.getMsgKey());
		cs.setLastResult(err != null ? err : new CmdResult(ECMessages.CSMATCH_VALID_COPYSET, volumes[0]));
		cs.setValid(err == null);
		if (listener != null) {
			listener.commandStatusEvent(new CommandStatusEvent(1, 1));
		}
		String key = err == null ? ECMessages.CSMATCH_SUCCESS : inSession ? ECMessages.CSMATCH_COPYSET_IN_SESSION : ECMessages.CSMATCH_NO_MATCHES;
		return new CopySetMatches(new CopySet[] { cs }, key, new String[] { sessionName });
	}

	/** The session's copy set whose first-role volume is volumes[0]. */
	public CopySetMatches getRemoveCopySetMatches(String sessionName, String[] volumes) {
		Session s = model.getSession(sessionName);
		if (s == null) {
			return new CopySetMatches(ECMessages.CSMATCH_UNKNOWN_SESSIONNAME, new String[] { sessionName });
		}
		CopySet cs = volumes.length == 0 ? null : s.getCopySet(volumes[0].toUpperCase());
		if (cs == null) {
			return new CopySetMatches(new CopySet[0], ECMessages.CSMATCH_REMOVE_COPYSET_NOT_FOUND, new String[] { String.join(" ", volumes) });
		}
		CopySetMatches m = new CopySetMatches(new CopySet[] { cs }, ECMessages.CSMATCH_SUCCESS, new String[] { sessionName });
		m.setAdd(false);
		return m;
	}

	/** The volumes with these ids whose nickname matches the mask ('*' any characters). */
	public ElementCatalogResult getVolumeElementsWithMask(String[] volumes, String mask) {
		List<Entity> l = new ArrayList<>();
		for (String v : volumes) {
			DeviceBox b = model.findVolume(v);
			if (b == null) {
				return new ElementCatalogResult(ECMessages.GET_ELEMENT_MASK_ELEMENT_NOT_FOUND, new String[] { v });
			}
			if (b.getVolume(v).getNickname().matches("\\Q" + mask.replace("*", "\\E.*\\Q") + "\\E")) {
				l.add(b.getVolume(v));
			}
		}
		return new ElementCatalogResult(ECMessages.GET_ELEMENT_MASK_COMMAND_SUCCESSFUL, l.toArray(new Entity[0]));
	}

	public ElementCatalogResult setElementProtection(String[] elements, boolean[] protectedFlags) {
		return setElementProtection(elements, protectedFlags, null);
	}

	/** Sets the flag on each volume; one ECResult per element says what became of it. */
	public ElementCatalogResult setElementProtection(String[] elements, boolean[] protectedFlags, CommandStatusListener listener) {
		ECResult[] r = new ECResult[elements.length];
		boolean all = true;
		for (int i = 0; i < elements.length; i++) {
			DeviceBox b = model.findVolume(elements[i]);
			if (b != null) {
				b.getVolume(elements[i]).setProtected(protectedFlags[i]);
			}
			all &= b != null;
			r[i] = new ECResult(elements[i], b == null ? ECMessages.SET_PROTECTION_ELEMENT_NOT_FOUND
					: protectedFlags[i] ? ECMessages.SET_PROTECTION_ELEMENT_PROTECTED : ECMessages.SET_PROTECTION_ELEMENT_UNPROTECTED);
		}
		if (listener != null) {
			listener.commandStatusEvent(new CommandStatusEvent(elements.length, elements.length));
		}
		return new ElementCatalogResult(all ? ECMessages.SET_PROTECTION_COMMAND_SUCCESSFUL : ECMessages.SET_PROTECTION_COMMAND_UNSUCCESSFUL, r);
	}

	/** The locations set on the storage systems, numbered in name order. */
	public ElementCatalogResult getSiteLocations() {
		TreeSet<String> names = new TreeSet<>();
		for (DeviceBox b : model.getStorageSystems()) {
			names.add(b.getLocation());
		}
		List<Entity> l = new ArrayList<>();
		for (String n : names) {
			l.add(new SiteLocation(l.size(), n));
		}
		return new ElementCatalogResult(ECMessages.SITE_LOCATION_SUCCESSFUL, l.toArray(new Entity[0]));
	}
}
