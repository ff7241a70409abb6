/*
 * Holds a desired RPO integer that is checked against the inclusive min/max range, which every
 * constructor sets to RPO_MIN..RPO_MAX, and reports it through validateOptions, toString, JSON and
 * XML. Equality and hashing depend only on the exact class, desiredRPO and the sequence name, so
 * min, max and the option name take no part in them.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.Map;

/**
 * Option specifying the desired RPO.
 * 
 */
public class RPOOption extends Options {

	private static final long serialVersionUID = 17883487564540001L;
	public final static String RPO_TYPE = "RPO";
	public final static String RPO_H1H3 = "RPO_h1h3";
	public final static String RPO_H2H3 = "RPO_h2h3";
	public final static String RPO_H1J3 = "RPO_h1j3";
	public final static String RPO_H2J3 = "RPO_h2j3";
	public final static String RPO_H3J1 = "RPO_h3j1";
	public final static String RPO_H3J2 = "RPO_h3j2";
	public final static String RPO_H4J1 = "RPO_h4j1";

	/** Desired RPO value meaning immediate. */
	public final static int IMMEDIATE = 0;
	public final static int RPO_MIN = 0;
	public final static int RPO_MAX = 65535;

	public static String getRPO_TYPE() {
		return RPO_TYPE;
	}

	/**
	 * Starts at IMMEDIATE (0); the sequence-only constructor leaves it there.
	 */
	private int desiredRPO = IMMEDIATE;
	public final static String RESTTYPE = "rpo";

	public RPOOption() {
		super(RPOOption.RPO_TYPE);
		setMin(RPO_MIN);
		setMax(RPO_MAX);
	}

	public RPOOption(int desiredRPO) {
		super(RPOOption.RPO_TYPE);
		setMin(RPO_MIN);
		setMax(RPO_MAX);
		setDesiredRPO(desiredRPO);
	}

	public RPOOption(String sequenceName) {
		super(RPOOption.RPO_TYPE, sequenceName);
		setMin(RPO_MIN);
		setMax(RPO_MAX);
		setDesiredRPO(desiredRPO);
	}

	public RPOOption(int desiredRPO, String sequenceName) {
		super(RPOOption.RPO_TYPE, sequenceName);
		setMin(RPO_MIN);
		setMax(RPO_MAX);
		setDesiredRPO(desiredRPO);
	}

	public int getDesiredRPO() {
		return desiredRPO;
	}

	private void setDesiredRPO(int desiredRPO) {
		this.desiredRPO = desiredRPO;
	}

	/**
	 * Bounds are inclusive: with 0..65535, a value of 65535 passes and 65536 fails. Subclasses
	 * such as RPOXIVOption change the bounds this reads.
	 */
	public boolean checkPolicyRanges() {

		if ((desiredRPO >= getMin()) && (desiredRPO <= getMax())) {
			return true;
		} else {
			return false;
		}
	}

	public int getDefault() {
		return IMMEDIATE;
	}

	@Override
	public OptionsValidity validateOptions() {
		boolean validRange = this.checkPolicyRanges();
		if (validRange == false) {
			// The result carries the current bounds, tagged with RPO_TYPE.
			return new OptionsInvalidRange(getMin(), getMax(), RPO_TYPE);
		} else {
			return new OptionsValidity();
		}
	}

	@Override
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		text.append("\t\tdesired rpo = " + getDesiredRPO() + ", sequence: " + sequenceName
				+ System.getProperty("line.separator"));
		return (text.toString());
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		// Adds desiredRPO to the base map, whose type entry is "rpo" because getRestType is
		// overridden here.
		Map<String, Object> map = super.buildJSONMap();
		map.put("desiredRPO", Integer.valueOf(desiredRPO));
		return map;
	}

	@Override
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		// Requires an exact class match, so an RPOOption never equals an RPOXIVOption with the
		// same value.
		if (!getClass().equals(obj.getClass()))
			return false;
		RPOOption opt = (RPOOption) obj;
		if (this.desiredRPO != opt.desiredRPO) {
			return false;
		}
		String seq = this.getSequenceName();
		String seq2 = opt.getSequenceName();
		// Two null sequence names count as equal; a null on only one side does not.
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
		// Mixes in the same fields that equals compares, so equal options get equal hashes; a null
		// sequence name adds nothing.
		int hash = 31;
		hash = 31 * hash + getClass().getName().hashCode();
		hash = 31 * hash + desiredRPO;
		if (getSequenceName() != null) {
			hash = 31 * hash + getSequenceName().hashCode();
		}
		return hash;
	}

	/**
	 * Uses the same null-aware comparison as equals but ignores desiredRPO; a null argument throws
	 * NullPointerException.
	 */
	public boolean isSameSequence(RPOOption opt) {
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
	public String getRestType() {
		return RPOOption.RESTTYPE;
	}

	@Override
	public String toXML() {
		StringBuffer xml = new StringBuffer();
		// Writes one option element holding RPO_TYPE, the sequence name and the desired RPO as
		// decimal text.
		xml.append(XMLUtils.createOpenTag("option", new String[] { "name", RPO_TYPE, "sequence",
				this.getSequenceName(), "value", Integer.toString(getDesiredRPO()) }));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");

		return xml.toString();
	}
}
