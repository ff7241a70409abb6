/*
 * Holds the outcome of a read-feature-codes query as an immutable value: the constructor takes a
 * return code, the raw response bytes, four microcode level numbers and six feature flags, and
 * each getter hands back one stored value unchanged, with no parsing or checking done here.
 */
package com.ibm.csm.common.hw.results.ess;

import java.io.Serializable;

public class ReadFeatureCodesQueryResultImpl implements IReadFeatureCodesQueryResult, Serializable
{
	/** The serialVersionUID */
	private static final long serialVersionUID = 1L;
	
	private final int microcodeVersionNumber;
	private final int microcodeReleaseNumber;
	private final int microcodeMaintenanceReleaseNumber;
	private final int microcodeFixNumber;
	private final boolean isMultipleGMPhaseOneSupportedCKD;
	private final boolean isMultipleGMPhaseOneSupportedFB;
	private final boolean isGMPauseWithConsistencySupported;
	private final boolean isMultiTargetSupported;
	private final boolean isSGCIncrementalRecoverySupported;
	private final boolean isSGCLSSQuerySupported;
	/**
	 * No range is checked; whatever code the caller supplies is reported as is by getReturnCode.
	 */
	private final int returnCode;
	/**
	 * The constructor keeps the caller's array reference rather than a copy, so later changes to
	 * that array by either side are seen through getResponseData.
	 */
	private final byte[] responseData;

	/**
	 * Four int and six boolean parameters sit side by side, so callers must pass them in exactly
	 * this order; swapping two of the same type still compiles but reports the wrong microcode
	 * level or feature flag.
	 */
	public ReadFeatureCodesQueryResultImpl(
			final int returnCode,
			final byte[] responseData,
			final int microcodeVersionNumber,
			final int microcodeReleaseNumber,
			final int microcodeMaintenanceReleaseNumber,
			final int microcodeFixNumber,
			final boolean isMultipleGMPhaseOneSupportedCKD,
			final boolean isMultipleGMPhaseOneSupportedFB,
			final boolean isGMPauseWithConsistencySupported,
			final boolean isMultiTargetSupported,
			final boolean isSGCIncrementalRecoverySupported,
			final boolean isSGCLSSQuerySupported)
	{
		this.returnCode = returnCode;
		this.responseData = responseData;
		this.microcodeVersionNumber = microcodeVersionNumber;
		this.microcodeReleaseNumber = microcodeReleaseNumber;
		this.microcodeMaintenanceReleaseNumber = microcodeMaintenanceReleaseNumber;
		this.microcodeFixNumber = microcodeFixNumber;
		this.isMultipleGMPhaseOneSupportedCKD = isMultipleGMPhaseOneSupportedCKD;
		this.isMultipleGMPhaseOneSupportedFB = isMultipleGMPhaseOneSupportedFB;
		this.isGMPauseWithConsistencySupported = isGMPauseWithConsistencySupported;
		this.isMultiTargetSupported = isMultiTargetSupported;
		this.isSGCIncrementalRecoverySupported = isSGCIncrementalRecoverySupported;
		this.isSGCLSSQuerySupported = isSGCLSSQuerySupported;
	}

	@Override
	public boolean isSGCIncrementalRecoverySupported()
	{
		return this.isSGCIncrementalRecoverySupported;
	}
	@Override
	public boolean isSGCLSSQuerySupported()
	{
		return this.isSGCLSSQuerySupported;
	}
	@Override
	public boolean isMultipleGMPhaseOneSupportedCKD()
	{
		return this.isMultipleGMPhaseOneSupportedCKD;
	}
	@Override
	public boolean isMultipleGMPhaseOneSupportedFB()
	{
		return this.isMultipleGMPhaseOneSupportedFB;
	}
	@Override
	public boolean isGMPauseWithConsistencySupported()
	{
		return this.isGMPauseWithConsistencySupported;
	}
	@Override
	public boolean isMultiTargetSupported()
	{
		return isMultiTargetSupported;
	}
	@Override
	public int getMicrocodeVersionNumber()
	{
		return this.microcodeVersionNumber;
	}
	@Override
	public int getMicrocodeReleaseNumber()
	{
		return this.microcodeReleaseNumber;
	}
	@Override
	public int getMicrocodeMaintenanceReleaseNumber()
	{
		return this.microcodeMaintenanceReleaseNumber;
	}
	@Override
	public int getMicrocodeFixNumber()
	{
		return this.microcodeFixNumber;
	}

	@Override
	public int getReturnCode()
	{
		return returnCode;
	}
	/**
	 * Returns the very array the constructor received, which may be null if null was passed in.
	 */
	@Override
	public byte[] getResponseData()
	{
		return responseData;
	}
}
