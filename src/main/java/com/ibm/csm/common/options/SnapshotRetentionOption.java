package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;
import com.ibm.json.java.JSONObject;

import java.util.Map;

/**
 * Snapshot retention period, default 0, with an upper bound of Integer.MAX_VALUE.
 */
public class SnapshotRetentionOption extends Options {
	private static final long serialVersionUID = 17883487564540001L;
	public static final String RETENTION = "Snapshot Retention";
	public static final int DEFAULT = 0;
	public static final int MAX_RETENTION = Integer.MAX_VALUE;
	public static final String RESTTTYPE = "snapshotretention";
	public static final String RETENTION_VALUE = "retentionPeriod";
	
	private int retentionPeriod = DEFAULT;

	public SnapshotRetentionOption() {
		super(RETENTION);
		this.setMax(MAX_RETENTION);
	}
	
	public SnapshotRetentionOption(int retention) {
		super(RETENTION);
		this.setMax(MAX_RETENTION);
		this.retentionPeriod = retention;
	}
	
	public SnapshotRetentionOption(Long retention) {
		super(RETENTION);
		this.setMax(MAX_RETENTION);
		long retentionLong = retention.longValue();		
		// The long is narrowed to int, so values above Integer.MAX_VALUE wrap around, possibly to
		// a negative number. A null argument fails on unboxing.
		this.retentionPeriod = (int) retentionLong;
	}
	
	public boolean checkPolicyRanges () {
		// The min comes from the parent because no constructor sets it. Since the max is
		// Integer.MAX_VALUE, only the lower bound can actually fail.
		if (this.retentionPeriod >= this.getMin() && this.retentionPeriod <= this.getMax())
			return true;
		else
			return false;
	}
	
	public int  getLevelDefault() {
		return DEFAULT;
	}
	
	
	/**
	 * Validates the policy options
	 * 
	 * @return a valid OptionsValidity object 
	 * 
	 * Populate the OptionsInvalidRange object with the correct range
	 */
	@Override
	public OptionsValidity validateOptions() {
		boolean validRange = this.checkPolicyRanges();
		if (!validRange) {
			return new OptionsInvalidRange
				(this.getMin(), 
				 this.getMax(),
				 RETENTION);
		}
		
		return new OptionsValidity();
	}
	
	/** String of stored value */
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		return text.toString();
	}
	
	/**
	 * This method is used to determine if two options
	 * are the same.
	 * 
	 * This method determines if the values are the same
	 * then the sequence names
	 * 
	 * @param obj - the Object to compare to
	 * @return true if the two options are the same
	 * 			false otherwise
	 */
	@Override
	public boolean equals(Object obj) {

		if (null == obj) return false;
		// An exact class match is required, so subclasses never equal this class.
		if (!this.getClass().equals(obj.getClass()))
			return false;
		SnapshotRetentionOption opt = (SnapshotRetentionOption) obj;
		if (this.retentionPeriod != opt.getRetentionPeriod()) return false;
		
		//check sequence name
		String seq = this.getSequenceName();
		String seq2 = opt.getSequenceName();
		// Two null sequences count as equal; a null paired with a non-null sequence does not.
		if (null == seq && null == seq2) return true;
		if (null != seq)
			return seq.equals(seq2);
		else
			return false;
	}
	
	/**
	 * Uses the same sequence rule as equals but ignores the retention value. A null opt throws.
	 */
	public boolean isSameSequence(SnapshotRetentionOption opt) {
		String seq = this.getSequenceName();
		String seq2 = opt.getSequenceName();
		if (null == seq && null == seq2) return true;
		if (null != seq)
			return seq.equals(seq2);
		else
			return false;
	}


	/**
	 * Get the hashcode for this object
	 * 
	 * @See Object.hashCode()
	 * 
	 * @return - the hashcode
	 */
	@Override
	public int hashCode() {
		int hash = 31;
		
		hash = (hash * 31) + this.getClass().getName().hashCode();
		// The period is added twice, which is consistent with equals because equal periods give
		// equal sums.
		hash = (hash * 31) + this.retentionPeriod + this.retentionPeriod;	
				
		if (null != this.getSequenceName())
			hash = (hash * 31) + this.getSequenceName().hashCode();
		
		return hash;

	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		map.put("jsonOptionType", "snapshotretention");
		map.put(RETENTION_VALUE, this.getRetentionPeriod());
		
		return map;
	}
	
	public static SnapshotRetentionOption buildOptionFromJson(JSONObject json) {
		// The JSON value must be a Long; another numeric type fails the cast. A missing key yields
		// null, which fails in the constructor.
		return new SnapshotRetentionOption((Long) json.get(RETENTION_VALUE));
	}

	/**
	 * @return the retentionPeriod
	 */
	public int getRetentionPeriod() {
		return retentionPeriod;
	}

	/**
	 * @param retentionPeriod the retentionPeriod to set
	 */
	public void setRetentionPeriod(int retentionPeriod) {
		this.retentionPeriod = retentionPeriod;
	}

	@Override
	public String getRestType() {
		return "unsupportedRestType";
	}
	
	public String toXML() {
		StringBuffer xml = new StringBuffer();
		
		xml.append(XMLUtils.createOpenTag("option", new String[] {
			"name" , RETENTION,
			"value", Integer.toString(this.getRetentionPeriod())
		}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}


}
