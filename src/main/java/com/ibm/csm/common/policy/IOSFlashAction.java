package com.ibm.csm.common.policy;

import com.ibm.csm.common.policy.flags.CmdFlags;

/**
 * IOS flash action performed on a sequence, with flags for the flash and thaw commands.
 */
public class IOSFlashAction extends Action {
	
	private static final long serialVersionUID = 2L;
		
	private String sequenceName;
	/**
	 * Defaults to true, so every constructor that does not pass ignoreErrors leaves errors
	 * ignored.
	 */
	private boolean skipIfNoSysplexAssociation = true;

	CmdFlags flashFlags = new CmdFlags();
	CmdFlags thawFlags = new CmdFlags(); 
	
	/**
	 * Leaves sequenceName null and both flag sets as fresh empty CmdFlags.
	 */
	public IOSFlashAction() {
		
	}
	
	/**
	 * @param sequenceName sequence name to perform this operation 
	 */
	public IOSFlashAction(String sequenceName) {	
		this(sequenceName,false);
	}
	
	/**
	 * @param sequenceName sequence name to perform this operation 
	 * @param ignoreErrors continue workflow even if this command fails
	 */
	public IOSFlashAction(String sequenceName, boolean ignoreErrors) {
		// ignoreErrors is stored in the same field as skipIfNoSysplexAssociation, so setting
		// either one also changes the other.
		setSequenceName(sequenceName);		
		setIgnoreErrors(ignoreErrors);
	}
	
	/**
	 * @param sequenceName sequence name to perform this operation
	 * @param flashFlags flags for the flash command
	 * @param thawFlags flags for the thaw command
	 */
	public IOSFlashAction(String sequenceName, CmdFlags flashFlags, CmdFlags thawFlags) {		
		setSequenceName(sequenceName);		
		setFlashFlags(flashFlags);
		setThawFlags(thawFlags);
	}
	
	private void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}
	
	public String getSequenceName() {
		return sequenceName;
	}	
	
	/**
	 * This convenience method allows you to write more expressive policy instructions.
	 * For example... 
	 * 		new IOSFlashAction().on("H1")
	 */
	public IOSFlashAction on(String sequenceName) {
		setSequenceName(sequenceName);
		return this;
	}
	
	/**
	 * Indicates whether the operation should continue
	 * in case the operation fails
	 */
	public boolean isIgnoreErrors() {
		return skipIfNoSysplexAssociation;
	}
	
	/**
	 * Convenience method to indicate that the operation should continue
	 * in case the operation fails  
	 */
	public IOSFlashAction setIgnoreErrors() {
		skipIfNoSysplexAssociation = true;
		return this;
	}
	
	/**
	 * Convenience method to indicate that the operation should continue
	 * in case the operation fails
	 * 
	 * @param ignoreErrors boolean value
	 */
	public void setIgnoreErrors(boolean ignoreErrors) {
		this.skipIfNoSysplexAssociation = ignoreErrors;
	}

	public CmdFlags getFlashFlags() {
		return flashFlags;
	}

	/**
	 * Replaces the default instance; a null passed here is stored as null.
	 */
	public void setFlashFlags(CmdFlags flashFlags) {
		this.flashFlags = flashFlags;
	}

	public CmdFlags getThawFlags() {
		return thawFlags;
	}

	public void setThawFlags(CmdFlags thawFlags) {
		this.thawFlags = thawFlags;
	}

	public boolean isSkipIfNoSysplexAssociation() {
		return skipIfNoSysplexAssociation;
	}

	public void setSkipIfNoSysplexAssociation(boolean skipIfNoSysplexAssociation) {
		this.skipIfNoSysplexAssociation = skipIfNoSysplexAssociation;
	}
	
}
