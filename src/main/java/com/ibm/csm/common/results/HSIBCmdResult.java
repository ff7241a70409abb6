package com.ibm.csm.common.results;

/**
 * Result of HSIB commands; the constants below are message keys passed as msgKey.
 */
public class HSIBCmdResult extends CmdResult
{
	private static final long serialVersionUID = 1L;
	
	public static final String HSIB_CMD_MESSAGE_NO_SOURCE_NED = "IWNR5400E";    // no source ned provided or found
	public static final String HSIB_CMD_MESSAGE_NO_TARGET_NED = "IWNR5401E";    // no target ned provided or found
	public static final String HSIB_CMD_MESSAGE_NO_NEDS = "IWNR5402E";    		// no source or target ned provided or found
	public static final String HSIB_CMD_MESSAGE_GOT_NEDS = "IWNR5403I";    		// got the neds either provided or derived
	/**
	 * Key values are not in numeric order, so scan the whole list before picking a new ID to avoid
	 * reusing one.
	 */
	public static final String HSIB_CMD_FAILED = "IWNR5425E"; 					// no swap performed. see log
	public static final String HSIB_SWAP_PERFORMED_SUCESSFULLY = "IWNR5404I";	// Swap completed successfully. See log.
	public static final String MIGRATION_SWAP_PERFORMED_SUCESSFULLY = "IWNR5409I";
	public static final String HSIB_SWAP_FAILED = "IWNR5405E";					// Swap failed. See log.
	public static final String HSIB_HARDWARERESERVES_CANNOT_BE_ENABLED = "IWNR5406E";
	public static final String HSIB_SYNC_AND_SWAP_PERFORMED_SUCESSFULLY = "IWNR5407I";
	public static final String HSIB_SYNC_AND_SWAP_FAILED = "IWNR5408E";
	/**
	 * The HSIB_DISABLED_* keys each name a different reason HSIB is not running; pick the one that
	 * matches the cause.
	 */
	public static final String HSIB_ENABLED = "IWNR5410I";		    			// HSIB enabled.
	public static final String HSIB_DISABLED_BY_OPERATOR = "IWNR5411E";		// HSIB disabled by operator, not started.
	public static final String HSIB_DISABLED_BY_NO_CONFIG = "IWNR5412E";	// HSIB  not started, no config.
	public static final String HSIB_DISABLED_BY_POLICY_FAILED_CONFIG = "IWNR5413E";	// policy set to disabled, failed config.
	public static final String HSIB_DISABLED_NO_API = "IWNR5414E";
	public static final String HSIB_DISABLED_NEW_MEMBER = "IWNR5415E";
	public static final String HSIB_DISABLED_TAKEOVER_IN_PROGRESS = "IWNR5416E";
	public static final String HSIB_DISABLED_LOAD_IN_PROGRESS = "IWNR5417E";
	public static final String HSIB_DISABLED_SWAP_IN_PORGRESS = "IWNR5418E";
	public static final String HSIB_DISABLED_SESSION_SUSPENDED = "IWNR5419E";
	public static final String HSIB_DISABLED_SESSION = "IWNR5422E";
	public static final String HSIB_DISABLED_PAIR = "IWNR5423E";
	public static final String HSIB_DISABLED_CMD_FAILED = "IWNR5424E";
	
	public static final String HSIB_ONE_OR_MORE_NEDS_NOT_FOUND = "IWNR5426E";
	public static final String HSIB_ONE_OR_MORE_TGTS_ONLINE = "IWNR5427E";
	public static final String HSIB_NO_SRCS_ONLINE = "IWNR5428E";
	public static final String MIGRATIONSWAP_ENABLED = "IWNR5454I";
	public static final String HSIB_DISABLED = "IWNR5433E";
	/**
	 * The only warning-level key in this set.
	 */
	public static final String HSIB_DEGRADED_SESSION = "IWNR5444W";
	public static final String HSIB_DEVICE_FLAG_BOX_NO_ACCESS = "IWNR5420E";
	public static final String HSIB_DEVICE_FLAG_IS_BOXED = "IWNR5421E";

	
	
	// Session name.
	private String sessionName = null;
	
	/**
	 * This constructor calls the superclass constructor passing 
	 * "messageKey" and "inserts" values; the result type is ignored
	 * 
	 * @param messageKey message key
	 * @param inserts message inserts
	 * @param resultType result type (unused)
	 */
	public HSIBCmdResult(String messageKey, String[] inserts, int resultType)
	{
		// resultType is dropped, so whatever result type the superclass derives from messageKey is
		// what callers see.
		super(messageKey, inserts);
	}

	/**
	 * This constructor calls the superclass constructor passing 
	 * "messageKey" and "inserts" values
	 * 
	 * @param messageKey message key
	 * @param inserts message inserts
	 */
	public HSIBCmdResult(String messageKey, String[] inserts)
	{
		super(messageKey, inserts);
	}
	
	/**
	 * This method returns the session name as a String
	 * 
	 * @return session name
	 */
	public String getSession()
	{
		return sessionName;
	}
	
	public void setSession(String sessionName)
	{
		this.sessionName = sessionName;
	}
}
