/*
 * Holds string keys for messages about authorization, user and group queries, accounts and email,
 * server property files and certificates, licenses, LDAP settings, certificate sync and firewall
 * updates. The keys are compile-time String literals in the IWNR4 range, grouped by topic into
 * blocks that start at 4000, 4200, 4900, 4950, 4980 and 4990. No two constants share a value, but
 * source order does not always follow number order, so finding a free number means checking the
 * whole class rather than only the last line of a block. The class is final and has an explicit
 * public no-argument constructor.
 */
package com.ibm.csm.common.msgs;

/**
 * Message keys for security, user registry, license and certificate operations.
 */
public final class SecurityMessages extends RMMsg
{
	/**
	 * USER_NOT_AUTHORIZED alone holds 4000, ahead of the query and permission keys that continue
	 * from 4001.
	 */
	public static final String USER_NOT_AUTHORIZED             		= "IWNR4000E";

	// LDAP (ADD, Update, Delete) ---------------------------------------------------------
	public static final String GROUP_QUERY_SUCCESS             		= "IWNR4001I";
	public static final String NAMING_EXCEPTION_LOCATING_REGISTRY 	= "IWNR4002E";
	public static final String EXCEPTION_WHILE_QUERYING_REGISTRY  	= "IWNR4003E";
	public static final String USER_QUERY_SUCCESS                  	= "IWNR4004I";
	public static final String USER_AUTHENTICATED_SUCCESSFULLY     	= "IWNR4005I";
	public static final String USER_CREDENTIALS_INVALID            	= "IWNR4006E";
	public static final String ACL_QUERY_SUCCESSFUL                	= "IWNR4007I";

	public static final String PERMISSION_NOT_SPECIFIED            	= "IWNR4008E";
	public static final String USER_NOT_SPECIFIED                  	= "IWNR4009E";
	public static final String GRANT_PERM_RESOURCE_NON_EXISTENT   	= "IWNR4010E";
	/**
	 * Permission and role keys continue from 4008 with no gap up to 4034.
	 */
	public static final String UPDATE_POLICY_FAILED_DB             	= "IWNR4011E";
	public static final String GRANT_PERM_SUCCESSFUL               	= "IWNR4012I";
	public static final String REVOKE_PERM_SUCCESSFUL              	= "IWNR4013I";
	public static final String SESSION_PERMISSION_NOT_SPECIFIED	   	= "IWNR4014E";
	public static final String SESSION_PERMISSIONS_SUCCESSFULLY_DESTROYED	= "IWNR4015I";
	/**
	 * Role grant keys are not contiguous: 4016 to 4018 cover operator, administrator and monitor,
	 * and further grants sit at 4049 and 4052.
	 */
	public static final String GRANT_OPERATOR_ROLE_SUCCESSFUL			= "IWNR4016I";
	public static final String GRANT_ADMINISTRATOR_ROLE_SUCCESSFUL      = "IWNR4017I";
	public static final String GRANT_MONITOR_ROLE_SUCCESSFUL      = "IWNR4018I";
	public static final String ROLE_NOT_SPECIFIED      = "IWNR4019E";
	public static final String USER_OR_GROUP_NOT_FOUND      		= "IWNR4020E";
	public static final String UNKNOWN_USER      					= "IWNR4021E";
	public static final String UNKNOWN_GROUP      					= "IWNR4022E";
	/**
	 * Removing the last administrative rights and removing admin from oneself are separate keys;
	 * the user administrator form of the self case is 4050.
	 */
	public static final String CANNOT_REMOVE_LAST_ADMINISTRATIVE_RIGHTS	=  "IWNR4023E";
	public static final String CANNOT_REMOVE_ADMIN_FOR_SELF      	= "IWNR4024E";
	public static final String GRANT_OPERATOR_ROLE_WARNING			= "IWNR4025W";
	public static final String SESSION_PERMISSION_ADDED					= "IWNR4026I";
	public static final String SESSION_PERMISSION_REMOVED				= "IWNR4027I";
	public static final String USER_REGISTRY_ERROR						= "IWNR4028E";
	public static final String UNABLE_TO_CONNECT						= "IWNR4029E";
	/**
	 * The five INVALID_USER_ keys, 4030 to 4034, each name a separate cause for a user being
	 * rejected.
	 */
	public static final String INVALID_USER_POSSIBLE_FALLBACK_MODE		= "IWNR4030E"; 
	public static final String INVALID_USER_CSMAUTH_CALL_FAILED			= "IWNR4031E";
	public static final String INVALID_USER_CREDENTIAL_EXPIRED			= "IWNR4032E";
	public static final String INVALID_USER_CREDENTIAL_DESTROYED		= "IWNR4033E";
	public static final String INVALID_USER_LOGIN_FAILED                = "IWNR4034E";

	/**
	 * The LDAP group and user query warnings are 4035 and 4046; 4046 appears here in the source
	 * but comes after PASSWORD_NOT_SPECIFIED at 4045 by number, and the account block below
	 * resumes at 4036.
	 */
	public static final String LDAP_GROUP_USER_QUERY_FAILURE          	= "IWNR4035W";
	public static final String LDAP_GROUP_USER_QUERY_FAILURE_NO_USER_OR_GRPS_FOUND	= "IWNR4046W";

	public static final String USER_CREATED     						= "IWNR4036I";
	public static final String USER_REMOVED								= "IWNR4037I";
	public static final String USER_PASSWORD_CHANGED					= "IWNR4038I";
	public static final String USER_NOT_CREATED							= "IWNR4039E";
	public static final String USER_NOT_REMOVED							= "IWNR4040E";
	public static final String USER_NOT_UPDATED							= "IWNR4041E";
	public static final String USER_ALREADY_EXISTS						= "IWNR4042E";
	public static final String USERNAME_INVALID							= "IWNR4043E";
	public static final String PASSWORD_INVALID							= "IWNR4044E"; 
	public static final String PASSWORD_NOT_SPECIFIED                   = "IWNR4045E";
	/**
	 * INVALID_USER_TYPE takes 4047 and skips 4046, which
	 * LDAP_GROUP_USER_QUERY_FAILURE_NO_USER_OR_GRPS_FOUND already holds.
	 */
	public static final String INVALID_USER_TYPE                        = "IWNR4047E";
	public static final String INVALID_SYSTEM							= "IWNR4048E"	;
	public static final String GRANT_USER_ADMINISTRATOR_ROLE_SUCCESSFUL= "IWNR4049I";
	public static final String CANNOT_REMOVE_USER_ADMIN_FOR_SELF= "IWNR4050E";
	/**
	 * TOKEN_AUTHENTICATION_FAILED at 4051 is the one token key, set apart from the credential
	 * failures at 4030 to 4034.
	 */
	public static final String TOKEN_AUTHENTICATION_FAILED		= "IWNR4051E";
	public static final String GRANT_AUTOMATION_ROLE_SUCCESSFUL			= "IWNR4052I";
	/**
	 * Email keys 4053 to 4060 and 4062 cover setting, reading, validating and test alerts for a
	 * user email address; NEW_ROLE_SAME takes 4061, between them.
	 */
	public static final String USER_EMAIL_CHANGED				= "IWNR4053I";
	public static final String USER_EMAIL_UNDEFINED				= "IWNR4054W";
	public static final String USER_EMAIL_RETURNED				= "IWNR4055I";
	public static final String USER_EMAIL_INVALID_FOR_LDAP      = "IWNR4056E";
	public static final String USER_EMAIL_INVALID				= "IWNR4057E";
	public static final String USER_EMAIL_DUPLICATED			= "IWNR4058E";
	public static final String USER_EMAIL_TEST_ALERT			= "IWNR4059I";
	public static final String USER_EMAIL_CHANGED_WARNING		= "IWNR4060W";
    public static final String NEW_ROLE_SAME					= "IWNR4061I"; 
    public static final String USER_EMAIL_CHANGED_NO_DETAIL		= "IWNR4062I";
	
	
	
	//rmserver property file ---------------------------------------------------------------------------
	public static final String PROPERTY_VALUE_UPDATED    		   		= "IWNR4200I";
	/**
	 * Property file, z/OS encryption and certificate keys use 4200 to 4219 with no gap; 4201 to
	 * 4204 are E keys following PROPERTY_VALUE_UPDATED at 4200.
	 */
	public static final String PROPERTY_VALUE_FILE_NOT_FOUND           = "IWNR4201E";
	public static final String PROPERTY_NOT_VALID                      = "IWNR4202E";
	public static final String PROPERTY_VALUE_NOT_VALID                = "IWNR4203E";
	public static final String PROPERTY_VALUE_INTERNAL_ERROR           = "IWNR4204E";
	public static final String ZOS_ENCRYPTION_SET_SUCCESS              = "IWNR4205I";
	public static final String ZOS_ENCRYPTION_SET_ERROR                = "IWNR4206E";
	public static final String ZOS_CERTIFICATE_SUCCESS                 = "IWNR4207I";
	public static final String ZOS_CERTIFICATE_INTERNAL_ERROR          = "IWNR4208E";
	public static final String ZOS_CERTIFICATE_ERROR                   = "IWNR4209E";
	/**
	 * The RMSERVER_PROPERTY_ keys keep file-level results (4210 to 4212) apart from the per-line
	 * warning at 4213, as the port pairing keys do.
	 */
	public static final String RMSERVER_PROPERTY_FILE_SET              = "IWNR4210I";
	public static final String RMSERVER_PROPERTY_FILE_WARNING          = "IWNR4211W";
	public static final String RMSERVER_PROPERTY_FILE_ERROR            = "IWNR4212E";
	public static final String RMSERVER_PROPERTY_LINE_WARNING          = "IWNR4213W";
	public static final String RMSERVER_PROPERTY_FILE_RETRIEVED        = "IWNR4214I";
	public static final String RMSERVER_PROPERTY_FILE_RETRIEVED_ERROR  = "IWNR4215E";
	public static final String ADD_CERTIFICATE_SUCCESS                 = "IWNR4216I";
	public static final String ADD_CERTIFICATE_INTERNAL_ERROR          = "IWNR4217E";
	public static final String ADD_CERTIFICATE_ERROR                   = "IWNR4218E";
	/**
	 * REMOVE_CERTIFICATE_SUCCESS at 4219 closes the property and certificate block.
	 */
	public static final String REMOVE_CERTIFICATE_SUCCESS              = "IWNR4219I";

	//license ------------------------------------------------------------------------------------------
	public static final String LIC_QUERY_SUCCESSFUL     = "IWNR4900I";
	/**
	 * License expiry keys become more severe as expiry gets closer: several days is I, one day is
	 * W, and today or already expired is E.
	 */
	public static final String LIC_EXP_IN_X_DAYS        = "IWNR4901I";
	public static final String LIC_EXP_IN_1_DAY         = "IWNR4902W";
	public static final String LIC_EXP_TODAY            = "IWNR4903E";
	public static final String LIC_HAS_EXPIRED          = "IWNR4904E";

	/**
	 * License update keys restart at 4910, leaving 4905 to 4909 unassigned.
	 */
	public static final String LIC_UPDATE_SUCCESSFUL    = "IWNR4910I";
	public static final String INVALID_LIC_KEY          = "IWNR4911E";
	public static final String ERROR_SAVING_KEY         = "IWNR4912E";
	public static final String INVALID_LIC_FILE         = "IWNR4913E";
	public static final String LIC_SPECTRUM_ON_HMC		= "IWNR4914E";
	
	//ldap ------------------------------------------------------------------------------------------
	public static final String LDAP_UPDATE_SUCCESS	    = "IWNR4950I";
	/**
	 * LDAP keys 4950 to 4966 run with no gap; test results span I, W and E, with 4964 and 4966 as
	 * further W cases.
	 */
	public static final String LDAP_TEST_SUCCESS	    = "IWNR4951I";
	public static final String LDAP_TEST_WARNING	    = "IWNR4952W";
	public static final String LDAP_TEST_ERROR   	    = "IWNR4953E";
	public static final String LDAP_BACKUP_ERROR	    = "IWNR4954E";
	public static final String LDAP_RESTORE_ERROR	    = "IWNR4955E";
	public static final String LDAP_WRITE_ERROR	        = "IWNR4956E";
	public static final String LDAP_EXISTS_ERROR	    = "IWNR4957E";
	public static final String LDAP_READ_ERROR	        = "IWNR4958E";
	public static final String LDAP_INVALID_ERROR	    = "IWNR4959E";
	public static final String LDAP_REMOVE_ERROR        = "IWNR4960E";
	public static final String LDAP_READ_SUCCESS	    = "IWNR4961I";
	/**
	 * An empty LDAP read is a W key at 4962, separate from LDAP_READ_SUCCESS at 4961.
	 */
	public static final String LDAP_READ_EMPTY          = "IWNR4962W";
	public static final String LDAP_REMOVE_SUCCESS	    = "IWNR4963I";
	public static final String LDAP_TEST_DISABLED	    = "IWNR4964W";
	public static final String LDAP_UPDATE_WARNING	    = "IWNR4965W";
	public static final String LDAP_TEST_FOUND_BUT_WARNING	    = "IWNR4966W";
	
	//sync certificates ------------------------------------------------------------------------------
	public static final String SYNC_CERT_SUCCESS	        = "IWNR4980I";
	/**
	 * Certificate sync keys 4980 to 4987 give a success key for each direction, with the
	 * unqualified one at 4980 and FROM at 4981, followed by E keys for response, client, read and
	 * internal failures.
	 */
	public static final String SYNC_CERT_FROM_SUCCESS	    = "IWNR4981I";
	public static final String SYNC_CERT_RESPONSE_ERROR	    = "IWNR4982E";
	public static final String SYNC_CERT_TO_INTERNAL_ERROR	= "IWNR4983E";
	public static final String SYNC_CERT_CLIENT_ERROR	    = "IWNR4984E";
	/**
	 * CLIENT_EXCEPTION_ERROR sits in the sync block at 4985 but lacks the SYNC_CERT_ prefix, so
	 * searching by prefix misses it.
	 */
	public static final String CLIENT_EXCEPTION_ERROR	    = "IWNR4985E";
	public static final String SYNC_CERT_FROM_READ_ERROR	= "IWNR4986E";
	public static final String SYNC_CERT_FROM_INTERNAL_ERROR	= "IWNR4987E";
	
	//firewall ------------------------------------------------------------------------------------------
	public static final String FIREWALL_UPDATE_SUCCESS          = "IWNR4990I";
	/**
	 * The firewall block ends at 4991, the highest key in the class.
	 */
	public static final String FIREWALL_UPDATE_WARNING          = "IWNR4991W";
	


	/**
	 * The constructor takes no arguments and does nothing; every field above is static, so an
	 * instance holds no state of its own.
	 */
	public SecurityMessages()
	{
	}
}
