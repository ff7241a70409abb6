package com.ibm.csm.common.policy;

/**
 * Action that runs one of the migration steps on a sequence.
 */
public class MigrationAction extends Action {
	
	private static final long serialVersionUID = 2L;
	
	private String sequenceName;
	/**
	 * Stays null when the no-argument constructor is used, since on() sets only the sequence.
	 */
	private MigrationActionCommand command;
	
	public MigrationAction() {
		
	}
	
	/**
	 *
	 * @param sequenceName sequence name to perform this operation 
	 * @param command migration step to run
	 */
	public MigrationAction(String sequenceName, MigrationActionCommand command) {	
		setSequenceName(sequenceName);		
		setCommand(command);
		
	}
	
	/**
	 * supports migration steps
	 * 
	 */
	public enum MigrationActionCommand {	
		VALIDATE_SECONDARY_MIGRATION, 
		PREPARE_SECONDARY_MIGRATION,
		MIGRATE_SECONDARY,
		CLEAN_SECONDARY_MIGRATION,
		PREPARE_PRIMARY_MIGRATION,
		MIGRATE_PRIMARY,
		CLEAN_PRIMARY_MIGRATION,
		
	}
	
	private void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}
	
	public String getSequenceName() {
		return sequenceName;
	}	
	
	/**
	 * This convenience method allows you to write more expressive policy instructions.
	 * For example... 
	 * 		new MigrationAction().on("H1")
	 */
	public MigrationAction on(String sequenceName) {
		setSequenceName(sequenceName);
		return this;
	}

	public MigrationActionCommand getCommand() {
		return command;
	}

	private void setCommand(MigrationActionCommand command) {
		this.command = command;
	}

	
}
