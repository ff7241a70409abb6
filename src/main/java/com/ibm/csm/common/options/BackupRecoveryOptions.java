/*
 * Wraps a set of command flags that decide how a backup is recovered: whether a background copy is
 * made and whether the recovery is persistent. Callers read these through isNoCopySet and
 * isPersistentSet, which query the flags held in recoverFlags. The constructors also fix which
 * flags an end user may change, defaulting to background copy and recover persistent. toXML turns
 * the two answers into two option elements that share the sequence name.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.common.policy.flags.CmdFlagOption;
import com.ibm.csm.common.policy.flags.CmdFlags;
import com.ibm.csm.common.policy.flags.ESSBackupCmdFlagOption;
import com.ibm.csm.util.XMLUtils;

import java.util.Map;

public class BackupRecoveryOptions extends Options {
		
	private static final long serialVersionUID = 17568747645740001L;

	public static final String BACKUP_RECOVERY = "Backup Recovery";
	public static final String RECOVER_PERSISTENT = "Backup Recover Persistent";
	public static final String RESTTTYPE = "backuprecovery";
	
	/**
	 * Starts from the flag set returned by getCmdFlagsWithNoOptions; setRecoverFlags or the
	 * CmdFlags constructor replaces it.
	 */
	private CmdFlags recoverFlags= ESSBackupCmdFlagOption.getCmdFlagsWithNoOptions();
	
	private static final CmdFlagOption[] DEFAULT_USER_SETTABLE_OPTIONS = {ESSBackupCmdFlagOption.SGC_BACKGROUND_COPY, ESSBackupCmdFlagOption.SGC_RECOVER_PERSISTENT};

	/**
	 * Stored as given without copying, so later changes to the caller's array show through
	 * getPossibleEndUserCmdOptions.
	 */
	private final CmdFlagOption[] userSettableOptions;
	
	
	
	public BackupRecoveryOptions (){
		super(BACKUP_RECOVERY);
		userSettableOptions = DEFAULT_USER_SETTABLE_OPTIONS;
	}
	public BackupRecoveryOptions (String sequenceName){
		this(sequenceName, DEFAULT_USER_SETTABLE_OPTIONS);
	}
	/**
	 * @param sequenceName the options sequence name
	 * @param userSettableOptions  List of user settable options; null selects the defaults
	 */
	public BackupRecoveryOptions (String sequenceName, CmdFlagOption[] userSettableOptions){
		super(BACKUP_RECOVERY);

		if (userSettableOptions == null) {
			this.userSettableOptions = DEFAULT_USER_SETTABLE_OPTIONS;
			
		} else {
			this.userSettableOptions = userSettableOptions;
		}
		// Assigned directly to the inherited field because the superclass constructor is called
		// without a sequence name.
		this.sequenceName = sequenceName;
	}
	public BackupRecoveryOptions (CmdFlags recoverflags){
		super(BACKUP_RECOVERY);
		this.setRecoverFlags(recoverflags);
		userSettableOptions = DEFAULT_USER_SETTABLE_OPTIONS;
	}

	/**
	 * In the user is setting this flag then the snapshot is to be taken in No Copy mode.
	 * @return true if the background copy flag is not set.
	 */
	
	public boolean isNoCopySet() {
		return !this.getFlags().isOptionSet(ESSBackupCmdFlagOption.SGC_BACKGROUND_COPY);
		
	}

	/**
	 * True only when the recover persistent flag is present in the current flags.
	 */
	public boolean isPersistentSet() {
		return this.getFlags().isOptionSet(ESSBackupCmdFlagOption.SGC_RECOVER_PERSISTENT);
		
	}

	
	@Override
	public OptionsValidity validateOptions() {
		return new OptionsValidity();
	}

	@Override
	 public CmdFlagOption[] getPossibleEndUserCmdOptions() {
		return userSettableOptions;
	 }
	

	

	public CmdFlags getFlags() {
		return this.recoverFlags;
		
	}
	
	/**
	 * The flags must be non-null before isNoCopySet, isPersistentSet, toString, printFlags or
	 * toXML run, since each of them reads the flags.
	 */
	public void setRecoverFlags(CmdFlags flags) {
		this.recoverFlags=flags;
		
	}


	public void printFlags() {
		CmdFlagOption[] flags = recoverFlags.getCmdOptions();
		System.out.println("Flash Options are ");
		for (int i=0; i< flags.length; i++) {

			System.out.println(flags[i].getText() + ",");
		}			
		
	}
	
	@Override
	public String toString() {
			
		StringBuffer text = new StringBuffer(super.toString());
		
		CmdFlagOption[] flags = recoverFlags.getCmdOptions();
		// Each flag's text is followed by a comma, so two flags give text like A,B, before the
		// line separator.
		for (int i=0; i< flags.length; i++) {

			text.append(flags[i].getText() + ",");
		}			
		text.append(System.getProperty("line.separator")); 
		
		return text.toString();
	}
	
	
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String,Object> map = super.buildJSONMap();
		boolean isBackupRecovery = this.isNoCopySet();
		map.put("isNoCopySet", isBackupRecovery);
		return map;
	}
	@Override
	public String getRestType() {
		return "unsupportedRestType";
	}

	@Override
	public String toXML() {
		StringBuffer xml= new StringBuffer();
		boolean backupRecovery = true;
		boolean recoverPersistent = true;
		
		// backuprecover is set for No Copy, if the copy option is set thenthis
		// flag is set to false
		if (!isNoCopySet()){
			// Example: with background copy set, isNoCopySet is false, so the Backup Recovery
			// value is written as false.
			backupRecovery = false;
		}
		if (!isPersistentSet()) {
			recoverPersistent = false;
		}

		
		xml.append(XMLUtils.createOpenTag("option", new String[] {"name", BACKUP_RECOVERY, "value", Boolean.toString(backupRecovery), "sequence", this.getSequenceName()}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		
		xml.append(XMLUtils.createOpenTag("option", new String[] {"name", RECOVER_PERSISTENT, "value", Boolean.toString(recoverPersistent), "sequence", this.getSequenceName()}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		
		return xml.toString();
	}
}
