/*
 * Builds an XML description of a session's layout for drawing. Callers register role pairs, sites
 * with their locations and roles, the production role and the recoverable roles, and then call
 * getXMLDescription. That method writes the sites first and the role pairs after them inside one
 * tpcrm_dynamic_image element, turning each pair's direction flag and picture order into a
 * direction word. The picture type passed to the constructor decides whether each role carries a
 * recoverable element.
 */
package com.ibm.csm.common.results.query;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public class SessionXMLPicture implements Serializable {

	// For serializing
	private static final long serialVersionUID = 1L;
	
	// Direction names used in the role pair description
	private static final String RIGHT = "right";
	private static final String LEFT = "left";
	private static final String UP = "up";
	private static final String DOWN = "down";
	private static final String RIGHT_DOWN = "right_down";
	private static final String LEFT_UP = "left_up";
	private static final String LEFT_DOWN = "left_down";
	/**
	 * Only NORMAL changes the output, by adding a recoverable element to each role; CMD_PROMPT and
	 * DEFAULT_DISPLAY produce the same XML here.
	 */
	public static final int NORMAL = 0;
	public static final int CMD_PROMPT = 1;
	public static final int DEFAULT_DISPLAY = 2;
	
	// Where we store all the info about the list of role pairs
	private ArrayList rolePairs = new ArrayList(4);
	
	// Where we store info about the sites and the roles
	private ArrayList sites = new ArrayList(4);
	
	// An ArrayList of info about the recoverable roles
	ArrayList recoverableRoles = new ArrayList(4);
	
	// The production role
	private String productionRole = null;
	private int pictureType = NORMAL;
	
	// Constructor which sets the image type
	public SessionXMLPicture(int pictureType) {
		this.pictureType = pictureType;
	}
	
	
	// Call this method for each role pair, in order
	public void addRolePair(String role1Name, String role2Name,
								  String copyType, String sessionType,
								  boolean isActive, boolean direction,
								  boolean isError, boolean isParticipating, int picOrder) {
		// Each call appends one pair; picOrder and the direction flag together select the
		// direction word that is drawn.
		RolePairInfo rpi = new RolePairInfo();
		rpi.role1Name = role1Name;
		rpi.role2Name = role2Name;
		rpi.copyType = copyType;
		rpi.sessionType = sessionType;
		rpi.isActive = isActive;
		rpi.direction = direction;
		rpi.isError = isError;
		rpi.isParticipating = isParticipating;
		rpi.picOrder = picOrder;
		rolePairs.add(rpi);
	}
	
	// The Production Role
	public void setProductionRole(String productionRole) {
		this.productionRole = productionRole;
	}
	
	// Set the recoverable roles, replacing any previously set.
	public void setRecoverableRoles(String[] recoverableRoles) {
		// Builds a new list, so earlier values are dropped. The array must be non-null because its
		// length is read.
		this.recoverableRoles = new ArrayList(recoverableRoles.length);
		for (int i=0; i < recoverableRoles.length; i++)
			this.recoverableRoles.add(recoverableRoles[i]);
	}
	
	// Add a site with location and roles
	public void addSite(String[] namesOfLocations, String[] rolesAtThisSite) {
		SiteInfo si = new SiteInfo();
		// The arrays are stored by reference, so later changes to them appear in the XML.
		si.locationNames = namesOfLocations;
		si.roles = rolesAtThisSite;
		sites.add(si);
	}
	
	// Get an XML Description
	public String getXMLDescription() {
		StringBuffer xmlBuff = new StringBuffer();
		
		xmlBuff.append("<tpcrm_dynamic_image>");
		
		// Role pairs go into a separate buffer so they can be appended after the sites block,
		// which gives the order sites, then rolepairs.
		StringBuffer rpSubString = new StringBuffer();
		rpSubString.append("<rolepairs>");
			Iterator iter = rolePairs.iterator();
			while (iter.hasNext()) {
				RolePairInfo rp = (RolePairInfo)iter.next();
				rpSubString.append("<rolepair>");
				String dirString;
				boolean rpdir = rp.direction;
				int picOrder = rp.picOrder;
				String activeStr = Boolean.toString(rp.isActive);
				// With direction true, picOrder 1 maps to left, 2 to down, 3 to up, 4 to
				// right_down, 5 to left_down, and any other value (including 0) to right. With
				// false, picOrder 2 gives up and 0 gives left, while 5 gives left_down either way.
				if (rpdir) {
					switch (picOrder) {
					case 1:
						dirString = LEFT;
						break;
					case 2:
						dirString = DOWN;
						break;
					case 3:
						dirString = UP;
						break;
					case 4:
						dirString = RIGHT_DOWN;
						break;
					case 5:
						dirString = LEFT_DOWN;
						break;
					default:
						dirString = RIGHT;
					}
				} else {
					switch (picOrder) {
					case 1:
						dirString = RIGHT;
						break;
					case 2:
						dirString = UP;
						break;
					case 3:
						dirString = DOWN;
						break;
					case 4:
						dirString = LEFT_UP;
						break;
					case 5:
						dirString = LEFT_DOWN;
						break;	
					default:
						dirString = LEFT;
					}
				}
				String errString = Boolean.toString(rp.isError);
				String participatingStr = Boolean.toString(rp.isParticipating);
				
				rpSubString.append("<role>").append(rp.role1Name).append("</role>");
				rpSubString.append("<role>").append(rp.role2Name).append("</role>");
				rpSubString.append("<cptype>").append(rp.copyType).append("</cptype>");
				rpSubString.append("<sessionType>").append(rp.sessionType).append("</sessionType>");
				rpSubString.append("<active>").append(activeStr).append("</active>");
				rpSubString.append("<participating>").append(participatingStr).append("</participating>");
				rpSubString.append("<direction>").append(dirString).append("</direction>");
				rpSubString.append("<errors>").append(errString).append("</errors>");
				rpSubString.append("</rolepair>");
			}
		rpSubString.append("</rolepairs>");
		

		xmlBuff.append("<sites>");
			Iterator iter1 = sites.iterator();
			while (iter1.hasNext()) {
				SiteInfo si = (SiteInfo)iter1.next();
				xmlBuff.append("<site>");
					String[] locNames = si.locationNames;
					xmlBuff.append("<names>");
					for (int n=0; n < locNames.length; n++) {
						xmlBuff.append("<name>");
						xmlBuff.append(locNames[n]);
						xmlBuff.append("</name>");
					}
				xmlBuff.append("</names>");
					for (int r = 0; r < si.roles.length; r++) {
						xmlBuff.append("<role name=\"").append(si.roles[r]).append("\">");
						// recoverable is true when the role name appears in recoverableRoles,
						// compared with String equals.
						if (pictureType == NORMAL) {
							xmlBuff.append("<recoverable>");
							boolean isRecoverable = recoverableRoles.contains(si.roles[r]);
							xmlBuff.append(Boolean.toString(isRecoverable));
							xmlBuff.append("</recoverable>");
						}
						xmlBuff.append("<production>");
						// equals is called on productionRole, so setProductionRole must be called
						// before generating XML for any site that lists roles.
						boolean proValue = productionRole.equals(si.roles[r]);
						xmlBuff.append(Boolean.toString(proValue));
						xmlBuff.append("</production>");
						xmlBuff.append("</role>");
					}
				xmlBuff.append("</site>");
			}
		xmlBuff.append("</sites>");
		
		xmlBuff.append(rpSubString.toString());
		xmlBuff.append("</tpcrm_dynamic_image>");
		
		return xmlBuff.toString();
	}
	
	/**
	 * Holds one site's location names and role names; both arrays are read by length, so each must
	 * be non-null.
	 */
	class SiteInfo {
		String[] locationNames;
		String[] roles;
	}
	
	/**
	 * addRolePair assigns every field, so these initial values are always overwritten.
	 */
	class RolePairInfo {
		String role1Name = null;
		String role2Name = null;
		String copyType = null;
		String sessionType = null;
		boolean isActive = false;
		boolean direction = true;
		boolean isError = false;
		boolean isParticipating = false;
		int picOrder = 0;
	}
}
