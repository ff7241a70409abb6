package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.base.ess.ESSPPRCCandidatePath;
import com.ibm.csm.common.hw.results.HWCmdResult;

/**
 * This is the result returned by the QueryCandidatePaths
 * command.
 */
public final class QueryCandidatePathsResult extends HWCmdResult {

	/**
	 * <code>serialVersionUID</code> - generated serialVersionID; modify it <b>ONLY</b> when the structure of this class changes.
	 */
	private static final long serialVersionUID = 1798989237450001L;
	
	/**
	 * The default return code value.
	 */
	public static final int NO_RETURN_CODE = 0x00;
	
	/**
	 * The command adapter specific return code.
	 */
	private int commandReturnCode = NO_RETURN_CODE;
	
	/**
	 * The return code.
	 */
	private String stringReturnCode = null;
	
	/**
	 * The return information (adapter specific).
	 */
	private byte[] byteArrayReturnInfo = null;
	
	/**
	 * The return candidate paths list.
	 */
	private ESSPPRCCandidatePath[] candidatePaths = null;
	
	/**
	 * Constructor for QueryCandidatePathsResult.
	 */
	public QueryCandidatePathsResult() {
        super("IWNH1000I", new String[] {});
	}

	/**
	 * Constructor for QueryCandidatePathsResult.
	 * @param commandReturnCode
	 */
	public QueryCandidatePathsResult(final int commandReturnCode) {
		// Leaves candidatePaths null; getCandidatePaths replaces it with an empty array when it is
		// first read.
		this(commandReturnCode, null, "IWNH1000I", new String[] {});
	}

	/**
	 * Constructor for QueryCandidatePathsResult.
	 * @param commandReturnCode
	 * @param candidatePaths
	 */
	public QueryCandidatePathsResult(final int commandReturnCode, final ESSPPRCCandidatePath[] candidatePaths) {
		this(commandReturnCode, candidatePaths, "IWNH1000I", new String[] {});
	}

	/**
	 * Constructor for QueryCandidatePathsResult.
	 * @param candidatePaths
	 */
	public QueryCandidatePathsResult(final ESSPPRCCandidatePath[] candidatePaths) {
		this(NO_RETURN_CODE, candidatePaths);
	}

	/**
	 * Constructor for QueryCandidatePathsResult.
	 * @param msgKey
	 * @param inserts
	 */
	public QueryCandidatePathsResult(final String msgKey, final String[] inserts) {
		// This constructor leaves the return code at NO_RETURN_CODE and the paths null.
		super(msgKey, inserts);
	}

	/**
	 * Constructor for QueryCandidatePathsResult.
	 * @param commandReturnCode
	 * @param msgKey
	 * @param inserts
	 */
	public QueryCandidatePathsResult(final int commandReturnCode, final String msgKey, final String[] inserts) {
		this(commandReturnCode, null, msgKey, inserts);
	}

	/**
	 * Constructor for QueryCandidatePathsResult.
	 * @param commandReturnCode
	 * @param candidatePaths
	 * @param msgKey
	 * @param inserts
	 */
	public QueryCandidatePathsResult(final int commandReturnCode, final ESSPPRCCandidatePath[] candidatePaths, final String msgKey, final String[] inserts) {

		super(msgKey, inserts);
		this.commandReturnCode = commandReturnCode;
		this.candidatePaths = candidatePaths;
	}

	/**
	 * Returns the commandReturnCode.
	 * @return int
	 */
	public int getCommandReturnCode() {
		return commandReturnCode;
	}

	/**
	 * Sets the commandReturnCode.
	 * @param commandReturnCode The commandReturnCode to set.
	 */
	public void setCommandReturnCode(final int commandReturnCode) {
		this.commandReturnCode = commandReturnCode;
	}

	/**
	 * Returns the candidatePaths, an empty array if none were set.
	 * @return CandidatePath[]
	 */
	public ESSPPRCCandidatePath[] getCandidatePaths() {
		
		// Replaces null with an empty array on first read, so callers never get null back; this
		// getter changes the object's state.
		if(this.candidatePaths == null) {
			this.candidatePaths = new ESSPPRCCandidatePath[0];
		}
		return candidatePaths;
	}

	/**
	 * Sets the candidatePaths.
	 * @param candidatePaths The candidatePaths to set.
	 */
	public void setCandidatePaths(final ESSPPRCCandidatePath[] candidatePaths) {
		this.candidatePaths = candidatePaths;
	}

	/**
	 * Returns the stringReturnCode.
	 * @return String
	 */
	public String getStringReturnCode() {
		return stringReturnCode;
	}

	/**
	 * Sets the stringReturnCode.
	 * @param stringReturnCode The stringReturnCode to set.
	 */
	public void setStringReturnCode(final String stringReturnCode) {
		this.stringReturnCode = stringReturnCode;
	}

	/**
	 * Returns the byteArrayReturnInfo.
	 * @return byte[]
	 */
	public byte[] getByteArrayReturnInfo() {
		return byteArrayReturnInfo;
	}

	/**
	 * Sets the byteArrayReturnInfo.
	 * @param byteArrayReturnInfo The byteArrayReturnInfo to set.
	 */
	public void setByteArrayReturnInfo(final byte[] byteArrayReturnInfo) {
		this.byteArrayReturnInfo = byteArrayReturnInfo;
	}

}
