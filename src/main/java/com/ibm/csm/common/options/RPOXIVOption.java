/*
 * Narrows RPOOption to a 30..86400 range with a default desired RPO of 90, so the inherited
 * validateOptions checks values against these bounds instead of 0..65535.
 */
package com.ibm.csm.common.options;

/**
 * RPO option using the XIV default and range for the RPO threshold.
 * 
 */
public class RPOXIVOption extends RPOOption {


	private static final long serialVersionUID = 1L;
	public static final int XIV_DEFAULT_RPO_THRESHOLD = 90;
	public static final int XIV_MIN_RPO_THRESHOLD = 30;
	public static final int XIV_MAX_RPO_THRESHOLD = 86400;

	public RPOXIVOption() {
		this(XIV_DEFAULT_RPO_THRESHOLD);
	}

	public RPOXIVOption(int rpoThreshold) {
		super(rpoThreshold);
		// Must run after super, whose constructor sets 0..65535. With the new bounds, a value of
		// 20 fails validation and 70000 passes.
		this.setMin(XIV_MIN_RPO_THRESHOLD);
		this.setMax(XIV_MAX_RPO_THRESHOLD);
	}

	public RPOXIVOption(int rpoThreshold, String sequence) {
		super(rpoThreshold, sequence);
		this.setMin(XIV_MIN_RPO_THRESHOLD);
		this.setMax(XIV_MAX_RPO_THRESHOLD);
	}

	public RPOXIVOption(String sequence) {
		this(XIV_DEFAULT_RPO_THRESHOLD, sequence);
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		// The exact class match keeps an RPOXIVOption from equaling a plain RPOOption with the
		// same value and sequence.
		if (!getClass().equals(obj.getClass()))
			return false;
		RPOOption opt = (RPOOption) obj;
		if (this.getDesiredRPO() != opt.getDesiredRPO()) {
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

	@Override
	public int hashCode() {
		int hash = 31;
		hash = 31 * hash + getClass().getName().hashCode();
		// Reads desiredRPO through the getter, since the field is private in RPOOption.
		hash = 31 * hash + getDesiredRPO();
		if (getSequenceName() != null) {
			hash = 31 * hash + getSequenceName().hashCode();
		}
		return hash;

	}

}
