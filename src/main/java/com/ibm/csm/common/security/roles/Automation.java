/*
 * Builds the automation role's permission list from four switches: three logon channels and a
 * scheduled-task-only mode. The constructor stores the switches and fills the list in one pass.
 * The is... getters report the stored switches and do not read the list.
 */
package com.ibm.csm.common.security.roles;

import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.permission.AllSessionsPermission;
import com.ibm.csm.common.permission.CreateSessionPermission;
import com.ibm.csm.common.permission.DatabaseBackupPermission;
import com.ibm.csm.common.permission.DiagnosticPermission;
import com.ibm.csm.common.permission.ElementModifyPermission;
import com.ibm.csm.common.permission.GUILogonPermission;
import com.ibm.csm.common.permission.HardwareMappingPermission;
import com.ibm.csm.common.permission.JavaCLILogonPermission;
import com.ibm.csm.common.permission.ManagePathsPermission;
import com.ibm.csm.common.permission.RESTLogonPermission;
import com.ibm.csm.common.permission.RMPermission;
import com.ibm.csm.common.permission.RunScheduledTaskPermission;

import java.util.ArrayList;
import java.util.List;

public class Automation extends CSMUserRole
{
	private ArrayList<RMPermission> permissions = new ArrayList<RMPermission>();

	/**
	 * Defaults used by the no-argument constructor: only REST logon is on, so it yields seven task
	 * permissions plus RESTLogonPermission, eight in all.
	 */
	static boolean DEFAULT_GUI_LOGON = false;
	static boolean DEFAULT_JAVACLI_LOGON = false;
	static boolean DEFAULT_REST_LOGON =  true;
	static boolean DEFAULT_RUN_SCHEDULED_TASK_ONLY = false;
	
	/**
	 * These initializers run before the constructor body, and initialize then overwrites every one
	 * with the values passed in.
	 */
	private boolean allowGUILogon = DEFAULT_GUI_LOGON;
	private boolean allowJavaCLILogon = DEFAULT_JAVACLI_LOGON;
	private boolean allowRESTLogon = DEFAULT_REST_LOGON;
	private boolean runScheduledTaskOnly = DEFAULT_RUN_SCHEDULED_TASK_ONLY;
	
	public Automation()
	{
		this(DEFAULT_GUI_LOGON,DEFAULT_JAVACLI_LOGON,DEFAULT_REST_LOGON,DEFAULT_RUN_SCHEDULED_TASK_ONLY);
	}
	
	public Automation(boolean allowGUILogon, boolean allowJavaCLILogin, boolean allowRESTLogon, boolean runScheduledTaskOnly)
	{
		initialize(allowGUILogon,allowJavaCLILogin,allowRESTLogon,runScheduledTaskOnly);	
	}
	
	private void initialize(boolean allowGUILogon, boolean allowJavaCLILogon, boolean allowRESTLogon, boolean runScheduledTaskOnly)
	{
		this.allowGUILogon = allowGUILogon;
		this.allowJavaCLILogon = allowJavaCLILogon;
		this.allowRESTLogon = allowRESTLogon;
		this.runScheduledTaskOnly = runScheduledTaskOnly;
		
		// Scheduled-task-only mode grants just running scheduled tasks and managing paths; with
		// REST logon alone the list is RunScheduledTask, ManagePaths, RESTLogon.
		if ( runScheduledTaskOnly )
		{
			permissions.add(new RunScheduledTaskPermission());
			permissions.add(new ManagePathsPermission());
		}
		else
		{
			permissions.add(new CreateSessionPermission());
			permissions.add(new DatabaseBackupPermission());
			permissions.add(new HardwareMappingPermission());
			permissions.add(new ManagePathsPermission());
			permissions.add(new DiagnosticPermission());
			permissions.add(new AllSessionsPermission());
			permissions.add(new ElementModifyPermission());
		}

		// Logon permissions are added after the task permissions, one per enabled channel,
		// whichever mode was chosen.
		if ( this.allowGUILogon )
		{
			permissions.add(new GUILogonPermission());
		}
		if ( this.allowJavaCLILogon )
		{
			permissions.add(new JavaCLILogonPermission());
		}
		if ( this.allowRESTLogon )
		{
			permissions.add(new RESTLogonPermission());
		}
	}
	
	@Override
	public List getPermissions()
	{
		// Returns the internal list itself, so changes by the caller alter this role's
		// permissions.
		return permissions;
	}
	
	@Override
	public String getMessageKey()
	{
		return "IWNR4052I";
	}

	public boolean isGUILogonAllowed() {
		return allowGUILogon;
	}

	public boolean isJavaCLILogonAllowed() {
		return allowJavaCLILogon;
	}
	
	public boolean isRESTLogonAllowed() {
		return allowRESTLogon;
	}

	public boolean isRunScheduledTaskOnly() {
		return runScheduledTaskOnly;
	}
	
}
