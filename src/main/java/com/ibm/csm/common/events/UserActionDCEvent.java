/*
 * Dual-control event for a user-management request: adding or deleting a user, setting or granting
 * a role, or revoking access. Each constructor suits one shape of request: username with password
 * and role, username alone, principal, or principal with role. Setting a principal also copies its
 * name into username, so getSummary can read the username whichever constructor was used.
 * getSummary picks a message ID from the action and includes the role name only for role actions.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.CSMUserRole;
import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.security.CSMPrincipal;
import com.ibm.csm.common.security.roles.Administrator;
import com.ibm.csm.common.security.roles.Automation;
import com.ibm.csm.common.security.roles.Monitor;
import com.ibm.csm.common.security.roles.SessionOperator;
import com.ibm.csm.common.security.roles.UserAdministrator;

import java.io.Serializable;

public class UserActionDCEvent extends DualControlEvent implements Serializable {

	private static final long serialVersionUID = 1L;

	public enum UserActionType {
		ADD_USER,
		DELETE_USER,
		SET_ROLE,
		GRANT_ROLE,
		REVOKE_ACCESS
	};
	
	/**
	 * Display names returned by getUserRoleString and placed in the summary message.
	 */
	private static final String ADMIN         = "Administrator";
	private static final String USER_ADMIN    = "User Administrator";
	private static final String OPERATOR      = "Session Operator";
	private static final String MONITOR       = "Monitor";
	private static final String AUTOMATION    = "Automation";
	
	private UserActionType userActionType;
	private String         username;
	private String         password;
	private CSMUserRole    userRole;
	private CSMPrincipal   principal;
	private String         email;

	
	/**
	 * Form that carries username, password and role; principal and email stay null.
	 */
	public UserActionDCEvent( String requestingUser, UserActionType action, String user, String pw, CSMUserRole role ) {

		super( DualControlEvent.DualControlEventType.USER_ACTION, requestingUser );
		setUserActionType( action );
		setUsername( user );
		setPassword( pw );
		setUserRole( role );
	}
	
	
	/**
	 * Form that carries only the target username, for requests that need no role or password.
	 */
	public UserActionDCEvent( String requestingUser, UserActionType action, String user ) {

		super( DualControlEvent.DualControlEventType.USER_ACTION, requestingUser );
		setUserActionType( action );
		setUsername( user );
	}
	
	
	/**
	 * Form that derives username from the principal through setPrincipal.
	 */
	public UserActionDCEvent( String requestingUser, UserActionType action, CSMPrincipal principal ) {

		super( DualControlEvent.DualControlEventType.USER_ACTION, requestingUser );
		setUserActionType( action );
		setPrincipal( principal );
	}
	
	
	public UserActionDCEvent( String requestingUser, UserActionType action, CSMPrincipal principal, CSMUserRole role ) {

		super( DualControlEvent.DualControlEventType.USER_ACTION, requestingUser );
		setUserActionType( action );
		setPrincipal( principal );
		setUserRole( role );
	}
	

	
	public UserActionType getUserActionType() {
		return userActionType;
	}
	public void setUserActionType(UserActionType userActionType) {
		this.userActionType = userActionType;
	}
	
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}

	public CSMUserRole getUserRole() {
		return userRole;
	}

	/**
	 * Checks the role with instanceof in this order and returns the first match, so a role that is
	 * an instance of more than one class gets the earliest name. A null or unmatched role returns
	 * null.
	 */
	public String getUserRoleString() {
		if (this.userRole instanceof Administrator) {
			return( ADMIN );
		} else if (this.userRole instanceof UserAdministrator){
			return( USER_ADMIN );
		} else if (this.userRole instanceof SessionOperator){
			return( OPERATOR );
		} else if (this.userRole instanceof Monitor){
			return( MONITOR );
		} else if (this.userRole instanceof Automation){
			return( AUTOMATION );
		}
		return(null);
	}
	
	
	public void setUserRole(CSMUserRole userRole) {
		this.userRole = userRole;
	}

	public CSMPrincipal getPrincipal() {
		return principal;
	}

	/**
	 * Copies principal.getName() into username only when the principal is non-null; a null
	 * principal leaves any earlier username in place.
	 */
	public void setPrincipal( CSMPrincipal principal ) {
		
		this.principal = principal;
		if( principal != null ) {
			setUsername( principal.getName() );
		}
	}
	public void setEmail(String emailAddress) {
		this.email = emailAddress;
		
	}
	public String getEmail() {
		return( this.email );
	}

	/**
	 * The role name is looked up only for SET_ROLE and GRANT_ROLE. For example, GRANT_ROLE with a
	 * Monitor role gives IWNR2626I with requester, username, "Monitor" and date. If the role name
	 * is null, the three-argument form without a role is used, as for the other actions. A null
	 * userActionType throws NullPointerException at the switch.
	 */
	@Override
	public CmdResult getSummary() {
		
		String msgID = null;
		String role  = null;
		switch( this.userActionType ){
			case DELETE_USER :  msgID="IWNR2624I";  break;
			case ADD_USER :     msgID="IWNR2623I";  break;
			case SET_ROLE :     msgID="IWNR2625I";  
								role = getUserRoleString();
								break;
			case GRANT_ROLE :   msgID="IWNR2626I"; 
								role = getUserRoleString();
								break;
			case REVOKE_ACCESS: msgID="IWNR2627I";  break;
		};
		
		if( role != null ) {
			return new CmdResult( msgID, new String[] { getRequestingUser(), 
					getUsername(), 
					role, 
					RMUtil.getFormattedDate( getTimeRequested() ) } );						
		}
		else {
			return new CmdResult( msgID, new String[] { getRequestingUser(), 
					getUsername(), 
					RMUtil.getFormattedDate( getTimeRequested() ) } );
		}
	}
	

	/**
	 * Calls getUserActionType().toString(), so the action type must be set before this is called.
	 */
	@Override
	public String toString() {
		
		StringBuffer text = new StringBuffer( super.toString() );
		text.append( System.getProperty("line.separator") );
		text.append("      userRequestType = " + getUserActionType().toString() + System.getProperty("line.separator") );
		
		return( text.toString() );
	}

}
