/*
 * A session association whose type is always set to RESTORE_TO_PROD and which also carries the
 * role to restore. The type is part of the parent's key, so this instance never equals an
 * association that has the same names but another type. The role to restore is added to the
 * parent's JSON map but is left out of the key.
 */
package com.ibm.csm.common.results.query;

import java.io.Serializable;
import java.util.Map;

public class RestoreToProdAssociation extends SessionAssociation implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String roleToRestore;

	public RestoreToProdAssociation(String sessionName, String associated_session, String associated_rolepair,
	        String role, String matching_role, String associated_action_role)
	{
		super(sessionName, associated_session, associated_rolepair, role, matching_role);
		this.setRoleToRestore(associated_action_role);
		// Set after super because the parent leaves the type at NO_ACTION.
		this.setAssociation_type(ASSOCIATION_TYPE.RESTORE_TO_PROD);
	}

	public RestoreToProdAssociation(String sessionName, String associated_session, String associated_rolepair)
	{
		super(sessionName, associated_session, associated_rolepair);
		this.setAssociation_type(ASSOCIATION_TYPE.RESTORE_TO_PROD);
	}

	public String getRoleToRestore()
	{
		return roleToRestore;
	}

	public void setRoleToRestore(String associated_action_role)
	{
		this.roleToRestore = associated_action_role;
	}

	public Map<String, Object> buildJSONMap()
	{
		Map<String, Object> jsonMap = super.buildJSONMap();
		// The parent builds a new map on each call, so adding a key here changes only this
		// returned map.
		jsonMap.put("roleToRestore", this.roleToRestore);
		return jsonMap;
	}

	public String toString()
	{
		Map<String, Object> jsonMap = this.buildJSONMap();
		return jsonMap.toString();
	}

}
