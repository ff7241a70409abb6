/*
 * Holds the name of the pool used for SVC backup recovery; the name defaults to DEFAULT_POOL and
 * can be null through the constructor or setter. JSON output carries the stored name unchanged.
 * XML output swaps the default marker for a different label. Validation always passes, and the
 * REST type is reported as unsupported.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public class SVCBackupRecoveryOptions extends Options {
	private static final long serialVersionUID = 17568747645740001L;
	public static final String  BACKUP_RECOVERY = "SVC Backup Recovery";
	public static final String  KEY = BACKUP_RECOVERY;
	public static final String RESTTTYPE = "svcbackuprecovery";
	
	public static final String RECOVERY_POOL = "Backup Recovery Pool";
	public static final String DEFAULT_POOL = "-parent pool-";
	/**
	 * Both constructors overwrite this initial value, so it only matters as documentation of the
	 * default.
	 */
	private String recoveryPoolName = DEFAULT_POOL;
	
	public SVCBackupRecoveryOptions(String recoveryPoolName) {
		super(BACKUP_RECOVERY);
		this.setRecoveryPoolName(recoveryPoolName);
	}
	
	public SVCBackupRecoveryOptions() {
		super(BACKUP_RECOVERY);
		this.setRecoveryPoolName(DEFAULT_POOL);
	}
	
	/**
	 * Validates the options 
	 * 
	 * @return a dummy OptionsValidity object 
	 */
	public OptionsValidity validateOptions() {
		return new OptionsValidity();
	}

	
	/** String of stored value */
	public String toString() {
		StringBuffer text = new StringBuffer(super.toString());
		// The pool name is appended directly after the parent's text, with no label, and then a
		// line separator.
		text.append(getRecoveryPoolName()).append(System.getProperty("line.separator"));
		return text.toString();
	}
	
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		map.put("recoveryPoolName", this.getRecoveryPoolName());
		
		return map;
	}


	@Override
	public String getRestType() {
		// This returns a placeholder rather than the RESTTTYPE constant.
		return "unsupportedRestType";
	}

	/**
	 * @return the recoveryPoolName
	 */
	public String getRecoveryPoolName() {
		return recoveryPoolName;
	}

	/**
	 * @param recoveryPoolName the recoveryPoolName to set
	 */
	public void setRecoveryPoolName(String recoveryPoolName) {
		this.recoveryPoolName = recoveryPoolName;
	}
	
	@Override
	public String toXML() {
		StringBuffer xml = new StringBuffer();
		
		// XML translates the default marker to a different label. For example, "-parent pool-"
		// becomes "-source pool-", while "poolA" stays "poolA" and null stays null.
		String defaultPool = "-source pool-";
		String pool = null;
		if (null != getRecoveryPoolName()) {
			pool = getRecoveryPoolName();
			if (DEFAULT_POOL.equals(pool))
				 pool = defaultPool;
		}
		// The same translated pool text fills both the value and recoveryPool attributes.
		xml.append(XMLUtils.createOpenTag("option", new String[] {
			"name" , BACKUP_RECOVERY,
			"value", pool,
			"sequence" , getSequenceName(), 
			"recoveryPool", pool
		}));
	
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}

}
