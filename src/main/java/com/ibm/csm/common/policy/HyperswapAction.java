package com.ibm.csm.common.policy;

/**
 * Hyperswap action performed on a sequence. The hyperswap commands are
 * hyperswap, sync and swap, and migration swap.
 */
public class HyperswapAction extends Action {
	
	/**
	 * Bump this if a change to the serialized fields breaks reading older instances.
	 */
	private static final long serialVersionUID = 2L;
	
	public static final String LOAD_TEST = "LOAD_TEST";
	public static final String LOAD_ASYNC = "LOAD_ASYNC";
	public static final String LOAD = "LOAD";
	public static final String RELOAD = "RELOAD";
	/**
	 * Unlike its neighbours, this value is a phrase and not the constant's own name, so compare
	 * against the constant and never against "PURGE".
	 */
	public static final String PURGE = "Purge Action";
	public static final String CRITICAL_PURGE = "CRITICAL_PURGE";
	public static final String SUSPEND = "SUSPEND";
	public static final String HYPERSWAP_CMD = "hyperswap";
	public static final String SYNC_AND_SWAP_CMD = "sync and swap";
	public static final String MIGRATION_SWAP_CMD = "migration swap";
	public static final String ENABLE_HYPERSWAP = "ENABLE_HYPERSWAP";
	public static final String DISABLE_HYPERSWAP = "DISABLE_HYPERSWAP";
	public static final String MODE_ACTIVATED = "MODE_ACTIVATED";
	public static final String IOS_DISCONNECT = "IOS_DISCONNECTED";
	public static final String IOS_RECONNECT = "IOS_RECONNECTED";
	public static final String NOT_LOADED = "NOT_LOADED";
	//Step name for UNFENCE and Clip commands
	public static final String UNFENCE_AND_CLIP = "UNFENCE_AND_CLIP";
	public static final String UNDO_CLIP = "UNDO_CLIP";
	
	
	/**
	 * These tokens match the first two alternatives of HYPERSWAP_MODES_REGEX; keep them in step if
	 * either changes.
	 */
	public static final String HSCMDAVAILABLE = "[hscmdavail]";
	public static final String HSCAPABLE = "[hscapable]";
	
	/**hyperswap modes used in IOS display command*/
	public static final String HYPERSWAP_MODES_REGEX = "(\\[hscmdavail\\])|(\\[hscapable\\])|(\\[disconnected\\])";
	
	private String name;
	private String sequenceName;
	/**
	 * Stays false unless the three- or four-argument constructor passes true; nothing else in this
	 * class sets it.
	 */
	private boolean force = false;
	private boolean isIgnoreErrors = false;

	/**
	 * @param sequenceName sequence name to perform hyperswap
	 */
	public HyperswapAction(String actionName, String sequenceName) {
		this(actionName, sequenceName, false);
	}

	/**
	 * @param sequenceName sequence name to perform hyperswap
	 * @param force  force hyperswap
	 */
	public HyperswapAction(String actionName, String sequenceName, boolean force) {
		setName(actionName);
		setSequenceName(sequenceName);
		setForce(force);
	}
	
	/**
	 * @param sequenceName sequence name to perform hyperswap
	 * @param force  force hyperswap
	 * @param ignoreErrors continue workflow even if this command fails
	 */
	public HyperswapAction(String actionName, String sequenceName, boolean force, boolean ignoreErrors) {
		// The force value is applied through the chained constructor first, then ignoreErrors is
		// set on top.
		this(actionName, sequenceName, force);
		this.isIgnoreErrors = ignoreErrors;
	}

	/**
	 * @param actionName - name of action to be performed for hyperswap
	 */
	public HyperswapAction(String actionName) {
		setName(actionName);
	}

	private void setName(String name) {
		this.name = name;
	}

	private void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}

	private void setForce(boolean force) {
		this.force = force;
	}

	public String getName() {
		return name;
	}

	public String getSequenceName() {
		return sequenceName;
	}

	public boolean isForce() {
		return force;
	}
	
	/**
	 * This convenience method allows you to write more expressive policy
	 * instructions. For example...
	 * 		new HyperswapAction(HyperswapAction.LOAD_ASYNC).on("H1")
	 */
	public HyperswapAction on(String sequenceName) {
		setSequenceName(sequenceName);
		return this;
	}
	
	/**
	 * Indicates whether the operation should continue
	 * in case the operation fails
	 */
	public boolean isIgnoreErrors() {
		return isIgnoreErrors;
	}
	
	/**
	 * Convenience method to indicate that the operation should continue
	 * in case the operation fails
	 */
	public HyperswapAction setIgnoreErrors() {
		isIgnoreErrors = true;
		return this;
	}
}
