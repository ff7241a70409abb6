package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.hw.results.HWCmdResult;

/**
 * Result of a volume state query: the queried volumes, plus one nested result per volume when the
 * query succeeds.
 */
public final class VolumeStateResult extends HWCmdResult {
	private static final long serialVersionUID = 1723657376543440001L;

	// this collection contains all objects with their state queried
	private ESSVolumeIdentification[] theVolumes = null; // all volumes were queried for information (alias)
	/**
	 * Left null on the error path; callers must check for null before iterating.
	 */
	private VolumeStateResult[] theResults = null; // for each volume we get a list of copysets / fcstate pairs
													// in the error path this is null
	/**
	 * default constructor
	 */
	public VolumeStateResult() {
		// theVolumes stays null until it is set through the setter.
		super("IWNH1000I", new String[0]);
		theVolumes = null;
	}

	public VolumeStateResult(ESSVolumeIdentification[] theVolumes) {
		super("IWNH1000I", new String[0]);
		this.theVolumes = theVolumes;
	}

	/**
	 * constructor for error
	 *
	 * @param msgKey
	 * @param inserts
	 */
	public VolumeStateResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	/**
	 * Error result that still records which volumes were queried.
	 */
	public VolumeStateResult(ESSVolumeIdentification[] theVolumes, String msgKey, String[] inserts) {
		super(msgKey, inserts);
		this.theVolumes = theVolumes;
	}

	/**
	 * @return the theResults
	 */
	public VolumeStateResult[] getTheResults() {
		return this.theResults;
	}

	/**
	 * @return the theVolumes
	 */
	public ESSVolumeIdentification[] getTheVolumes() {
		return this.theVolumes;
	}

	/**
	 * @param theResults the theResults to set
	 */
	public void setTheResults(VolumeStateResult[] theResults) {
		this.theResults = theResults;
	}

	/**
	 * @param theVolumes the theVolumes to set
	 */
	public void setTheVolumes(ESSVolumeIdentification[] theVolumes) {
		this.theVolumes = theVolumes;
	}
}
