package com.ibm.csm.common.options;

import java.util.Map;

/**
 * the threshold option of the RPO, illustrates the RPO cyvle period when we
 * need to trigger or event.
 * 
 * For example: 1. when the RPO cycle period reach the warning level, we need to
 * trigger an event 2. when the RPO cycle period reach the severe level, we need
 * to trigger another event
 */
public abstract class RPOThresholdOption extends Options {

	private static final long serialVersionUID = 17883487564540001L;

	public final static int DEFAULT = 0;

	public final static int MIN_RPO_THRESHOLD = 0;

	public final static int MAX_RPO_THRESHOLD = 65535;

	/** Max threshold for CV/SVC: 2 days (48 hours) */
	public final static int MAX_CV_SVC_THRESHOLD = 60 * 60 * 48;

	// the RPO threshold of the object, illustrates the RPO cycle period in
	// seconds.
	private int thresholdLevel = DEFAULT;

	private String thresholdType = null;

	public RPOThresholdOption(String thresholdType) {
		super(thresholdType);
		this.setMin(RPOThresholdOption.MIN_RPO_THRESHOLD);
		this.setMax(RPOThresholdOption.MAX_RPO_THRESHOLD);
		// thresholdType is both the option name and the type reported when the range check fails.
		this.thresholdType = thresholdType;
	}

	public RPOThresholdOption(String thresholdType, int thresholdLevel) {
		super(thresholdType);
		this.setMin(RPOThresholdOption.MIN_RPO_THRESHOLD);
		this.setMax(RPOThresholdOption.MAX_RPO_THRESHOLD);
		this.setThresholdLevel(thresholdLevel);
		this.thresholdType = thresholdType;
	}

	public RPOThresholdOption(String thresholdType, String sequenceName) {
		super(thresholdType, sequenceName);
		this.setMin(RPOThresholdOption.MIN_RPO_THRESHOLD);
		this.setMax(RPOThresholdOption.MAX_RPO_THRESHOLD);
		this.thresholdType = thresholdType;
	}

	public RPOThresholdOption(String thresholdType, String sequenceName, int thresholdLevel) {
		super(thresholdType, sequenceName);
		this.setMin(RPOThresholdOption.MIN_RPO_THRESHOLD);
		this.setMax(RPOThresholdOption.MAX_RPO_THRESHOLD);
		this.setThresholdLevel(thresholdLevel);
		this.thresholdType = thresholdType;
	}

	/**
	 * @return the thresholdLevel in seconds.
	 */
	public int getThresholdLevel() {
		return thresholdLevel;
	}

	/**
	 * @param thresholdLevel
	 *            the thresholdLevel to set in seconds.
	 */
	public void setThresholdLevel(int thresholdLevel) {
		this.thresholdLevel = thresholdLevel;
	}

	public String getThresholdType() {
		return thresholdType;
	}

	/**
	 * Both bounds are inclusive, matching RPOOption.checkPolicyRanges.
	 */
	public boolean checkPolicyRanges() {

		if ((getThresholdLevel() >= getMin()) && (getThresholdLevel() <= getMax())) {
			return true;
		} else {
			return false;
		}
	}

	public int getLevelDefault() {
		return DEFAULT;
	}

	@Override
	public OptionsValidity validateOptions() {

		boolean validRange = this.checkPolicyRanges();
		if (validRange == false) {
			return new OptionsInvalidRange(getMin(), getMax(), thresholdType);
		} else {
			return new OptionsValidity();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		text.append("     threshold type: = " + thresholdType + ", threshold level: = "
				+ this.getThresholdLevel() + ", sequence: " + sequenceName
				+ System.getProperty("line.separator"));
		return (text.toString());
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		map.put("thresholdLevel", this.getThresholdLevel());
		return map;
	}

	/**
	 * The threshold type is not compared, but the class check already keeps warning and severe
	 * options apart.
	 */
	@Override
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		if (!getClass().equals(obj.getClass()))
			return false;
		RPOThresholdOption opt = (RPOThresholdOption) obj;
		if (this.thresholdLevel != opt.getThresholdLevel()) {
			return false;
		}
		String seq = this.getSequenceName();
		String seq2 = opt.getSequenceName();
		if (seq == null && seq2 == null) {
			return true;
		} else if (seq != null) {
			return seq.equals(seq2);
		} else {
			return false;
		}
	}

	public boolean isSameSequence(RPOThresholdOption opt) {
		String seq = this.getSequenceName();
		String seq2 = opt.getSequenceName();
		if (seq == null && seq2 == null) {
			return true;
		} else if (seq != null) {
			return seq.equals(seq2);
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		int hash = 31;
		hash = 31 * hash + getClass().getName().hashCode();
		// The level is added twice here, unlike in RPOOption. The result still agrees with equals,
		// because it depends only on fields that equals compares.
		hash = 31 * hash + thresholdLevel + thresholdLevel;
		if (getSequenceName() != null) {
			hash = 31 * hash + getSequenceName().hashCode();
		}
		return hash;
	}

}
