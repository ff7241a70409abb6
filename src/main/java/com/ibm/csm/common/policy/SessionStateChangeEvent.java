package com.ibm.csm.common.policy;

/**
 * The <code>SessionStateChangeEvent</code> class is an example of an {@link Event Event} class.
 * Class provides definition of a <i>state change</i> event. Event is extended by this class with
 * <i>newSessionState</i> and <i>newProductionRole</i> attributes.
 */
public final class SessionStateChangeEvent extends Event
{

    /**
     * Fixed serial version; change it only when the serialized form changes incompatibly, or older
     * streams will fail to deserialize.
     */
    private static final long serialVersionUID = 172457361100671L;

	/**
	 * Package-private rather than private, so classes in this package can read or write it
	 * directly and bypass the setter.
	 */
	String newSessionState = null;
	/**
	 * A null value means the event leaves the production role unchanged; changeProductionRole
	 * tests exactly this.
	 */
	String newProductionRole = null;
	
	/**
	 * Constant represents a state condition that all sequences of the session are in the specified state
	 */
	public final static String ALL = "ALL ";
	
	/**
	 * Constant represents the state condition indicating all sequences are DEFINED
	 */
	public final static String ALLSEQDEF = "ALL SEQUENCES DEFINED";

	public final static String ALLSEQPREPARED = "ALL SEQUENCES PREPARED";
	
	public final static String ALLSEQSUS = "ALL SEQUENCES SUSPENDED";

	public final static String ALLSEQ_NOT_SHADOWNING = "ALL SEQUENCES NOT SHADOWING";

	/**
	 * The leading space is part of the value, so it is meant to follow another word with no
	 * separator added.
	 */
	public final static String CPYING_NOT_RECOVERABLE = " COPYING BUT NOT RECOVERABLE";

	/**
	 * The leading space is part of the value, as with CPYING_NOT_RECOVERABLE.
	 */
	public final static String TGT_AVAIL_OR_DEFINED = " TGT AVAIL OR DEFINED";
	
	public final static String HYPERSWAP_SOME_COPY_SETS_SUS_OR_DEF =
			"HYPERSWAP SOME COPY SETS SUSPENDED OR DEFINED";
	
	public final static String ALL_BACKUPS_INVALID = "ALL BACKUPS INVALID";
	public final static String NO_BACKUPS_EXIST = "NO BACKUPS EXIST";
	public final static String AT_LEAST_ONE_SUCCESSFUL_BACKUP = "AT LEAST ONE SUCCESSFUL BACKUP";
	public final static String NO_RECOVERED_SNAPSHOTS = "NO RECOVERED SNAPSHOTS";
	public final static String AT_LEAST_ONE_RECOVERED_SNAPSHOT = "AT LEAST ONE RECOVERED SNAPSHOT";

	
	public final static String SEQ_DIVIDER = "/";
	
	public final static String SEQUENCES = "Sequences ";
	
	public final static String SPACE = " ";
	
	
	
	/**
	 * Public, so callers may read or change it directly; the private accessor pair below is used
	 * only by the constructors.
	 */
	public boolean ifHeartbeatOn = false;

	/**
	 * Constructs the event.
	 * 
	 * @param eventName
	 *            - the string name of the event to be fired
	 * @param newState
	 *            - the new state the Session should be in after processing this event (or null)
	 * @see State
	 */
	public SessionStateChangeEvent(String eventName, String newState)
	{
		// The name is left unset here, unlike in the three-argument constructor.
		setNewSessionState(newState);
		setName(eventName);
	}
	
	public SessionStateChangeEvent(String eventName, String newState, boolean ifHeartbeatOn)
	{
		setNewSessionState(newState);
		setName(eventName);
		setIfHeartbeatOn(ifHeartbeatOn);
	}
	
	/**
	 * Constructs the event.
	 * 
	 * @param newState
	 *            - the new state the Session should be in after processing this event (or null)
	 * @see State
	 */
	public SessionStateChangeEvent(String newState)
	{
		setNewSessionState(newState);
	}


	/**
	 * Constructs the event.
	 * 
	 * @param eventName
	 *            - the string name of the event to be fired
	 * @param newState
	 *            - the new state the Session should be in after processing this event (or null)
	 * @param newProductionRole
	 *            - the new production role (or null)
	 * @see State
	 */
	public SessionStateChangeEvent(String eventName, String newState, String newProductionRole)
	{
		setName(eventName);
		setNewSessionState(newState);
		setNewProductionRole(newProductionRole);
	}
	
	public SessionStateChangeEvent(String newState, boolean ifHeartbeatOn)
	{
		setNewSessionState(newState);
		setIfHeartbeatOn(ifHeartbeatOn);
	}

	/**
	 * Returns the new SessionState of the event
	 * 
	 * @return the new SessionState
	 */
	public String getNewSessionState()
	{
		return newSessionState;
	}

	/**
	 * Method sets the new session state of the event
	 * 
	 * @param newSessionState
	 *            - new session state of the event
	 */
	public void setNewSessionState(String newSessionState)
	{
		this.newSessionState = newSessionState;
	}

	/**
	 * Method returns the new production role of the event
	 * 
	 * @return newProductionRole 
	 * 			- new production role
	 */
	public String getNewProductionRole()
	{
		return newProductionRole;
	}

	/**
	 * Method sets the new production role of the event
	 * 
	 * @param newProductionRole
	 *            - new production role of the event
	 */
	public void setNewProductionRole(String newProductionRole)
	{
		this.newProductionRole = newProductionRole;
	}
	
	private boolean isIfHeartbeatOn()
	{
		return ifHeartbeatOn;
	}

	private void setIfHeartbeatOn(boolean ifHeartbeatOn)
	{
		this.ifHeartbeatOn = ifHeartbeatOn;
	}
	
	/**
	 * True whenever any production role was given, even an empty string; only null counts as no
	 * change.
	 */
	public boolean changeProductionRole()
	{
		return newProductionRole != null;
	}
		

}
