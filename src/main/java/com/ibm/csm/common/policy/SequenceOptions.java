package com.ibm.csm.common.policy;

import com.ibm.csm.common.policy.flags.CmdFlags;

import java.io.Serializable;

/**
 * The SequenceOptions class represents a description of optional properties 
 * belonging to a sequence object that is copy type specific.
 * 
 *
 */
public final class SequenceOptions implements Serializable {

	private static final long serialVersionUID = 17168131981100671L;
	
	/**
	 * Mode value meaning the options apply to all modes that have no options of their own.
	 */
	public static final String ALL_NON_SPECIFIED_MODES = null;

	public boolean establishIfActive = false;
	public CmdFlags defaultCreateFlags = null;
	public String sequenceType = null;
	
	public SequenceOptions (String sequenceType) {
		this.setSequenceType(sequenceType);
	}
	
	public SequenceOptions (boolean establishIfActive, CmdFlags defaultCreateFlags, String sequenceType) {
		this.setEstablishIfActive(establishIfActive);
		this.setDefaultCreateFlags(defaultCreateFlags);
		this.setSequenceType(sequenceType);
	}
	
	/**
	 * Leaves sequenceType null, so the type is shown as null unless andShowAsType is called.
	 */
	public SequenceOptions(boolean establishIfActive, CmdFlags defaultCreateFlags) {
		this.setEstablishIfActive(establishIfActive);
		this.setDefaultCreateFlags(defaultCreateFlags);
	}
	
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("\t\t\testablish if Active: " + this.getEstablishIfActive() + System.getProperty("line.separator"));
		strBuf.append("\t\t\tseqType: " + this.getSequenceType() + System.getProperty("line.separator"));
		strBuf.append("\t\t\tdefaultCreateflags: " + this.getDefaultCreateFlags() + System.getProperty("line.separator"));
		return strBuf.toString();
	}

	public CmdFlags getDefaultCreateFlags() {
		if (defaultCreateFlags != null) {
			// The clone's result is discarded, so callers receive the stored instance itself and
			// any change they make to it alters these options.
			this.defaultCreateFlags.clone();
		}
		return defaultCreateFlags;
	}
	public void setDefaultCreateFlags(CmdFlags defaultCreateFlags) {
		this.defaultCreateFlags = defaultCreateFlags;
	}
	
	public String write() {
		StringBuffer sb = new StringBuffer();
		// marshall Sequence
		sb.append("<sequence/>");
		return sb.toString();
	}
	
	public boolean getEstablishIfActive() {
		return establishIfActive;
	}
	
	public void setEstablishIfActive(boolean establishIfActive) {
		this.establishIfActive = establishIfActive;
	}

	public String getSequenceType() {
		return sequenceType;
	}
	public void setSequenceType(String sequenceType) {
		this.sequenceType = sequenceType;
	}

	/**
	 * Creates a SequenceOptions for starting pairs established using these parameters.
	 */   
	public static SequenceOptions startPairsWithOptions(CmdFlags createOptions ) {
		// Passes establishIfActive as true with no sequence type; chain andShowAsType to set one.
		return new SequenceOptions(true, createOptions);
	}
	
	/**
	 * Returns this sequence options which will proceed against the passed in sequence type.
	 * 
	 * @param newSequenceType the sequence type to use for the pics of this sequence.
	 * @return this sequence options object with its sequence type changed to the passed in value.
	 */
	public SequenceOptions andShowAsType(String newSequenceType) {
		// Changes this object instead of a copy, so anything else that holds the same options sees
		// the new type.
		this.setSequenceType(newSequenceType);
		return this;
	}
}
