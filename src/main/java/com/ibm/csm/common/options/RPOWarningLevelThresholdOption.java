/*
 * Defines the warning-level RPO threshold. Beyond the inherited 0..65535 range, its only rule is
 * that it must be strictly above the desired RPO or cycle period of a related option, and a level
 * of DEFAULT (0) on either side skips that rule. Equality, hashing, JSON and string output come
 * from RPOThresholdOption, while this class sets the type name, REST type and XML form.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

/**
 * the option define the the warning level RPO threshold.
 * 
 */
public class RPOWarningLevelThresholdOption extends RPOThresholdOption {

	private static final long serialVersionUID = 17883487564540001L;

	public final static String THRESHOLD_TYPE = "RPO_WARNING_LEVEL_THRESHOLD";

	public final static String THRESHOLD_H1J2 = "RPO_WARNING_LEVEL_THRESHOLD_h1j2";
	public final static String THRESHOLD_H1J3 = "RPO_WARNING_LEVEL_THRESHOLD_h1j3";
	public final static String THRESHOLD_H2J1 = "RPO_WARNING_LEVEL_THRESHOLD_h2j1";
	public final static String THRESHOLD_H2J3 = "RPO_WARNING_LEVEL_THRESHOLD_h2j3";
	public final static String THRESHOLD_H1H2 = "RPO_WARNING_LEVEL_THRESHOLD_h1h2";
	public final static String THRESHOLD_H3J1 = "RPO_WARNING_LEVEL_THRESHOLD_h3j1";
	public final static String THRESHOLD_H3J2 = "RPO_WARNING_LEVEL_THRESHOLD_h3j2";
	public final static String THRESHOLD_H4J1 = "RPO_WARNING_LEVEL_THRESHOLD_h4j1";

	public final static String RESTTYPE = "rpowarninglevelthreshold";

	public RPOWarningLevelThresholdOption() {
		super(RPOWarningLevelThresholdOption.THRESHOLD_TYPE);
		// Repeats bounds that the superclass constructor has already set.
		this.setMin(RPOThresholdOption.MIN_RPO_THRESHOLD);
		this.setMax(RPOThresholdOption.MAX_RPO_THRESHOLD);
	}

	public RPOWarningLevelThresholdOption(int thresholdLevel) {
		super(RPOWarningLevelThresholdOption.THRESHOLD_TYPE);
		this.setMin(RPOThresholdOption.MIN_RPO_THRESHOLD);
		this.setMax(RPOThresholdOption.MAX_RPO_THRESHOLD);
		setThresholdLevel(thresholdLevel);
	}

	public RPOWarningLevelThresholdOption(String sequenceName) {
		super(RPOWarningLevelThresholdOption.THRESHOLD_TYPE, sequenceName);
		this.setMin(RPOThresholdOption.MIN_RPO_THRESHOLD);
		this.setMax(RPOThresholdOption.MAX_RPO_THRESHOLD);
	}

	public RPOWarningLevelThresholdOption(String sequenceName, int thresholdLevel) {
		super(RPOWarningLevelThresholdOption.THRESHOLD_TYPE, sequenceName);
		this.setMin(RPOThresholdOption.MIN_RPO_THRESHOLD);
		this.setMax(RPOThresholdOption.MAX_RPO_THRESHOLD);
		setThresholdLevel(thresholdLevel);
	}

	/**
	 * @param options
	 *            - the related option for comparing, could be RPOOption or
	 *            CyclePeriodOptions.
	 * @return - return true if Threshold valid, otherwise invalid
	 */
	public boolean isValidLevel(Options options) {

		int desiredRPO = 0;

		// With no related option there is nothing to compare against, so the level is accepted.
		if (options == null) {
			return true;
		}
		if (options instanceof RPOOption) {// check the relation type
			RPOOption rpoOption = (RPOOption) options;
			desiredRPO = rpoOption.getDesiredRPO();
		}

		// An argument of neither type leaves desiredRPO at 0, which the DEFAULT check below
		// accepts.
		if (options instanceof CyclePeriodOption) {// check the relation type
			CyclePeriodOption cyclePeriodOption = (CyclePeriodOption) options;
			desiredRPO = cyclePeriodOption.getCyclePeriod();
		}

		if ((desiredRPO == DEFAULT) || (getThresholdLevel() == DEFAULT)) {
			return true;
		}

		// Strict: a desired RPO of 60 passes with a warning level of 90 but fails with 60. The
		// ordering against the severe level is checked only by RPOSevereLevelThresholdOption.
		if (desiredRPO < getThresholdLevel()) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getRestType() {
		// Supplies the type entry of the inherited JSON map.
		return RPOWarningLevelThresholdOption.RESTTYPE;
	}

	@Override
	public String toXML() {
		StringBuffer xml = new StringBuffer();
		// The value attribute is the threshold level as decimal text.
		xml.append(XMLUtils.createOpenTag("option",
				new String[] { "name", THRESHOLD_TYPE, "sequence", this.getSequenceName(),
						"value", Integer.toString(getThresholdLevel()) }));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");

		return xml.toString();
	}

}
