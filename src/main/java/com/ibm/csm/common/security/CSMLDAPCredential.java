/*
 * Holds the identity details read from an LDAP-backed credential together with the outcome of
 * reading it. Fields are filled through setters and read back by the getters and toString.
 * isCredentialValid gives true only when credResult was set to CREDENTIAL_FOUND, so the default
 * NO_CREDENTIAL gives false.
 */
package com.ibm.csm.common.security;

import com.ibm.csm.util.SystemConstants;

import java.io.Serializable;
import java.util.ArrayList;

public class CSMLDAPCredential  implements Serializable{
	private static final long serialVersionUID = 17168131981100531L;
	public static enum Results {NO_CREDENTIAL, CREDENTIAL_FOUND, LOGIN_EXECEPTION, CREDENTIAL_EXPIRED, CREDENTIAL_DESTROYED, CSMAUTH_CALL_FAILED, UNKNOWN_ERROR};
	
	/**
	 * These fields are package-private, so other classes in this package can read and write them
	 * without the accessors.
	 */
	String primaryGroupId;
	String realmName;
	String realmSecurityName;
	String realmUniqueSecurityName;
	String uniqueSecurityName;
	String securityName;
	/**
	 * Starts as an empty list so toString can iterate it; setGroupIds replaces it, and setting
	 * null would make toString throw.
	 */
	ArrayList<String> groupIds = new ArrayList<String>();
	/**
	 * Kept as the raw string; getUnauthenticated parses it with Boolean.parseBoolean, so only
	 * "true" in any letter case gives true, and null or any other text gives false.
	 */
	String unauthenticated;
	Results credResult = Results.NO_CREDENTIAL;
	
	public String getPrimaryGroupId() {
		return primaryGroupId;
	}
	public void setPrimaryGroupId(String primaryGroupId) {
		this.primaryGroupId = primaryGroupId;
	}
	public String getRealmName() {
		return realmName;
	}
	public void setRealmName(String realmName) {
		this.realmName = realmName;
	}
	public String getRealmSecurityName() {
		return realmSecurityName;
	}
	public void setRealmSecurityName(String realmSecurityName) {
		this.realmSecurityName = realmSecurityName;
	}
	public String getRealmUniqueSecurityName() {
		return realmUniqueSecurityName;
	}
	public void setRealmUniqueSecurityName(String realmUniqueSecurityName) {
		this.realmUniqueSecurityName = realmUniqueSecurityName;
	}
	public String getUniqueSecurityName() {
		return uniqueSecurityName;
	}
	public void setUniqueSecurityName(String uniqueSecurityName) {
		this.uniqueSecurityName = uniqueSecurityName;
	}
	public String getSecurityName() {
		return securityName;
	}
	public void setSecurityName(String securityName) {
		this.securityName = securityName;
	}
	/**
	 * Returns the stored list itself, so callers that add to it change this credential.
	 */
	public ArrayList<String> getGroupIds() {
		return groupIds;
	}
	public void setGroupIds(ArrayList<String> groupIds) {
		this.groupIds = groupIds;
	}
	
	public String toString() {
		final String METHOD = "toString";
		StringBuilder text = new StringBuilder();
		text.append("Security Name: ").append(this.getSecurityName()).append(SystemConstants.LINE_SEPARATOR);
		text.append("Unique Security Name: ").append(this.getUniqueSecurityName()).append(SystemConstants.LINE_SEPARATOR);
		text.append("Realm Name: ").append(this.getRealmName()).append(SystemConstants.LINE_SEPARATOR);
		text.append("Realm Security Name: ").append(this.getRealmSecurityName()).append(SystemConstants.LINE_SEPARATOR);
		text.append("Realm Unique Security Name: ").append(this.getRealmUniqueSecurityName()).append(SystemConstants.LINE_SEPARATOR);
		text.append("Primary GroupId: ").append(this.getPrimaryGroupId()).append(SystemConstants.LINE_SEPARATOR);
		text.append("Unauthenticated: ").append(this.getUnauthenticated()).append(SystemConstants.LINE_SEPARATOR);
		text.append("Groups:").append(SystemConstants.LINE_SEPARATOR);
		for (String group : this.getGroupIds()) {
			text.append("   ").append(group).append(SystemConstants.LINE_SEPARATOR);
		}
		return text.toString();
	}
	public boolean getUnauthenticated() {
		return Boolean.parseBoolean(unauthenticated);
	}
	public void setUnauthenticated(String unauthenticated) {
		this.unauthenticated = unauthenticated;
	}
	public Results getCredResult() {
		return credResult;
	}
	public void setCredResult(Results credResult) {
		this.credResult = credResult;
	}
	public boolean isCredentialValid() {
		if (credResult == Results.CREDENTIAL_FOUND) {
			return true;
		}
		return false;
	}

}
