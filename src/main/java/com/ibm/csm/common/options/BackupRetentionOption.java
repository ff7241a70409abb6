/*
 * Holds a backup retention period as an int that defaults to 0, with the maximum raised to
 * Integer.MAX_VALUE and the minimum left as inherited from Options. validateOptions checks the
 * range and returns an OptionsInvalidRange with the bounds on failure. The value goes into a JSON
 * map under retentionPeriod, which buildOptionFromJson reads back. equals, hashCode and
 * isSameSequence treat the sequence name alike.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;
import com.ibm.json.java.JSONObject;

import java.util.Map;

public class BackupRetentionOption extends Options {

	private static final long serialVersionUID = 17883487564540001L;
	
	
	public static final String RETENTION = "Backup Retention";
	public static final int DEFAULT = 0;
	public static final int MAX_RETENTION = Integer.MAX_VALUE;

	public static final String RESTTTYPE = "backupretention";
	public static final String RETENTION_VALUE = "retentionPeriod";
	
	
	private int retentionPeriod = DEFAULT;
	
	
	public BackupRetentionOption() {
		super(RETENTION);
		this.setMax(MAX_RETENTION);
		
	}
	
	public BackupRetentionOption(int retention) {
		super(RETENTION);
		this.setMax(MAX_RETENTION);
		retentionPeriod = retention;
	}
	
	/**
	 * The Long is unboxed, so null throws NullPointerException, and it is then narrowed to int,
	 * which keeps only the low 32 bits of larger values.
	 */
	public BackupRetentionOption(Long retention) {
		super(RETENTION);
		this.setMax(MAX_RETENTION);
		long retentionLong = retention.longValue();
		retentionPeriod = (int)retentionLong;
	}
	
	/**
	 * No int exceeds Integer.MAX_VALUE, so only the lower bound from getMin can make this false.
	 */
	public boolean checkPolicyRanges() {
		if ((this.retentionPeriod >= this.getMin()) && (retentionPeriod <= this.getMax())) {
			return true;
		}
		return false;
	}
	
	public int getLevelDefault() {
		return BackupRetentionOption.DEFAULT;
	}
	

	@Override
	public OptionsValidity validateOptions() {
		boolean validRange = this.checkPolicyRanges();
		if (!validRange) {
			return new OptionsInvalidRange(this.getMin(), this.getMax(), RETENTION);
		}
		return new OptionsValidity();
	}
	
	@Override
	public String toString() {		
		StringBuffer text = new StringBuffer(super.toString());
		return text.toString();
	}
	
	@Override
	public boolean equals(Object obj) {
		if (null == obj) {
			return false;
		}
		if (!getClass().equals(obj.getClass())) {
			return false;
		}
		
		BackupRetentionOption opt = (BackupRetentionOption)obj;
	    if (this.retentionPeriod != opt.getRetentionPeriod() ) { return false;}
	    
	    String seq = this.getSequenceName();
	    String seq2 = opt.getSequenceName();
		// Two null sequence names match; a null name on only one side gives false.
		if ((seq == null) && (seq2 == null) ) {
			return true;
		} 
		if (seq != null) {
			return seq.equals(seq2);
		}
	
		
		return false;
	    
	}
	
	/**
	 * Same sequence-name rule as equals, without comparing the period; opt must not be null.
	 */
	public boolean isSameSequence(BackupRetentionOption opt) {
		  String seq = this.getSequenceName();
		    String seq2 = opt.getSequenceName();
			if ((seq == null) && (seq2 == null) ) {
				return true;
			} 
			if (seq != null) {
				return seq.equals(seq2);
			}
			
			return false;
	  }
	
	@Override
	public int hashCode() {
		
		// Combines the class name, period and sequence name, matching the fields equals uses, so
		// equal options get equal hashes.
		int hash = 31;
		hash = 31*hash + this.getClass().getName().hashCode();
		hash = 31*hash + this.retentionPeriod + this.retentionPeriod;
		
		if (this.getSequenceName() != null) {
			hash = 31*hash + this.getSequenceName().hashCode(); 
		}
		
		return hash;
	}
	
	@Override
	public Map<String,Object> buildJSONMap() {
		Map<String,Object> map = super.buildJSONMap();
		map.put("jsonOptionType", RESTTTYPE);
		map.put(RETENTION_VALUE, getRetentionPeriod());
		return map;
	}
	
	/**
	 * Expects the value under retentionPeriod to be a Long; a missing value reaches the Long
	 * constructor as null.
	 */
	public static BackupRetentionOption buildOptionFromJson(JSONObject json) {	
		return new BackupRetentionOption((Long)json.get(RETENTION_VALUE));
	}

	public int getRetentionPeriod() {
		return this.retentionPeriod;
	}

	
	public void setRetentionPeriod(int period) {
		this.retentionPeriod=period;
	}

	@Override
	public String getRestType() {
		return "unsupportedRestType";
	}

	@Override
	public String toXML() {
		StringBuffer xml= new StringBuffer();
		// Uses retentionPeriod as the attribute name for the value, alongside the bounds and
		// updateDriverOnChange, with no sequence attribute.
		xml.append(XMLUtils.createOpenTag("option", new String[] {"name", RETENTION, RETENTION_VALUE,Integer.toString(this.getRetentionPeriod()), "max", Integer.toString(this.getMax()), "min", Integer.toString(this.getMin()), "updateDriverOnChange", Boolean.toString(this.isUpdateDriverOnChange())}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}
}
