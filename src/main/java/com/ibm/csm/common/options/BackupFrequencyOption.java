/*
 * Holds a backup frequency integer that defaults to 30 and must lie between a minimum of 0 and the
 * maximum inherited from Options. validateOptions checks the range through checkPolicyRanges and
 * returns an OptionsInvalidRange carrying the bounds when the check fails. equals, hashCode and
 * isSameSequence all compare the sequence name the same way, and the value is written both to a
 * JSON map and to an XML option element.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public class BackupFrequencyOption extends Options {

	private static final long serialVersionUID = 17883487564540001L;
	
	
	public static final String FREQUENCY = "Backup Frequency";
	public static final int DEFAULT = 30;
	public static final int MIN_FREQUENCY = 0;
	public static final String RESTTYPE = "backupfrequency";
	

	
	private int frequency = DEFAULT;
	
	
	public BackupFrequencyOption() {
		super(FREQUENCY);
		// Each constructor sets the minimum, so range checks always see 0 as the lower bound.
		this.setMin(MIN_FREQUENCY);
	}
	
	public BackupFrequencyOption(String sequence) {
		super(FREQUENCY, sequence);
		this.setMin(MIN_FREQUENCY);
	}
	
	public BackupFrequencyOption(int frequency) {
		super(FREQUENCY);
		this.setMin(MIN_FREQUENCY);
		this.frequency = frequency;
		
	}
	

	public int getFrequency() {
		return this.frequency;
	}

	
	public void setFrequency(int frequency) {
		this.frequency=frequency;
	}
	
	/**
	 * Both bounds are inclusive: with the minimum of 0, a frequency of 0 passes and -1 fails.
	 */
	public boolean checkPolicyRanges() {
		if ((this.frequency >= this.getMin()) && (frequency <= this.getMax())) {
			return true;
		}
		return false;
	}
	
	public int getLevelDefault() {
		return BackupFrequencyOption.DEFAULT;
	}
	


	@Override
	public OptionsValidity validateOptions() {
		boolean validRange = this.checkPolicyRanges();
		if (!validRange) {
			return new OptionsInvalidRange(this.getMin(), this.getMax(), FREQUENCY);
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
		
		BackupFrequencyOption opt = (BackupFrequencyOption)obj;
	    if (this.frequency != opt.getFrequency() ) { return false;}
	    
	    String seq = this.getSequenceName();
	    String seq2 = opt.getSequenceName();
		// Two null sequence names count as equal; a null name on only one side gives false, either
		// way round.
		if ((seq == null) && (seq2 == null) ) {
			return true;
		} 
		if (seq != null) {
			return seq.equals(seq2);
		}
	
		
		return false;
	    
	}
  /**
   * Applies the same sequence-name rule as equals but ignores the frequency; opt must not be null.
   */
  public boolean isSameSequence(BackupFrequencyOption opt) {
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
	
	/**
	 * Mixes in the class name, frequency and sequence name, the same fields equals compares, so
	 * equal options hash alike.
	 */
	@Override
	public int hashCode() {
		
		int hash = 31;
		hash = 31*hash + this.getClass().getName().hashCode();
		hash = 31*hash + this.frequency + this.frequency;
		
		if (this.getSequenceName() != null) {
			hash = 31*hash + this.getSequenceName().hashCode(); 
		}
		
		return hash;
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String,Object> map = super.buildJSONMap();
		int frequency = this.getFrequency(); 
		map.put("frequency", frequency);
		return map;
	}
	

	@Override
	public String getRestType() {
		return RESTTYPE;
	}



	@Override
	public String toXML() {
		StringBuffer xml= new StringBuffer();
		// The element carries the frequency, both bounds and updateDriverOnChange, but no sequence
		// attribute.
		xml.append(XMLUtils.createOpenTag("option", new String[] {"name", FREQUENCY, "frequency",  Integer.toString(this.getFrequency()), "max",  Integer.toString(this.getMax()), "min", Integer.toString(this.getMin()),"updateDriverOnChange", Boolean.toString(this.isUpdateDriverOnChange())}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}
}
