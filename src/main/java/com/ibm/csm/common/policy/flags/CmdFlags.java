package com.ibm.csm.common.policy.flags;

import com.ibm.csm.common.RMUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;

/**
 * Command options.
 *
 */
public final class CmdFlags implements Serializable, Cloneable
{
	private static final long serialVersionUID = 1L;

	/** Flag timestamp */
	private String timestamp = null;
	
	/** Command options set on this command */
	private HashSet<CmdFlagOption> cmdOptions = new HashSet<CmdFlagOption>();
	
	/** Whether to use a consistency group. */
	private boolean useConsistencyGroup = false;
	
	/** Name of the consistency group */
	private String consistencyGroupName;
	
	/** Type of the consistency group */
	private String consistencyGroupType;
	
	/**
	 * Whether to establish even if the volume is already shadowing.
	 */
	private boolean establishIfShadowing = true;
	private boolean softDelete = false;
	private boolean autoDelete = false;

	public CmdFlags() { }
	
		
	/**
	 * Constructor used when creating this class and setting the command options
	 * 
	 *  @param options - CmdOptions to be applied
	 */
	public CmdFlags(CmdFlagOption ...options)
	{
		this.setCmdOptions(options);
	}
	
	public void setSoftDelete(boolean value)
	{
		softDelete = value;
	}
	
	public boolean getSoftDelete()
	{
		return softDelete;
	}
	
	/**
	 * True only when ISSUE_TO_SEC is in the option set.
	 */
	public boolean getIssueToSecondary()
	{
		return isOptionSet(ContinuousCmdOption.ISSUE_TO_SEC);
	}

	/**
	 * Automatically set the timestamp of the command to the current date and time.  
	 */
	public void setTimestamp() {timestamp = RMUtil.getFormattedDate();}	
	
	/**	 
	 *	@param - Set the command timestamp explicitly
	 */
	public void setTimestamp(String timestamp) {this.timestamp = timestamp;}

	/**
	 * Return the formatted command timestamp.
	 * 
	 * @return - command timestamp
	 */
	public String getTimestamp() {	return timestamp;}

	/**
	 * Return the specific command options for this user command
	 * 
	 * @return - CmdFlagOption Array 
	 */
	public CmdFlagOption[] getCmdOptions() {	
		CmdFlagOption options[] = new CmdFlagOption[cmdOptions.size()];
		// Order follows HashSet iteration, so it is not stable across runs.
		options = cmdOptions.toArray(options);
		return options;
	}
	
	/**
	 * Return the HW option codes of all command options.
	 * 
	 * @return - Integer Array 
	 */
	public int[] getHWCmdOptions() 
	{	
		ArrayList<Integer> hwOpList = new ArrayList<Integer>();
		
		for (CmdFlagOption cfo : this.cmdOptions) 
		{
			int[] hwOps = cfo.getHwOptionCodes();
			if (hwOps != null) 
			{
				for (int i = 0 ; i < hwOps.length; i++) 
				{
					hwOpList.add(hwOps[i]);
				}
			}
		}
		
		int[] hwIntOps = new int[hwOpList.size()];
		for (int i = 0 ; i < hwOpList.size(); i++) 
		{
			hwIntOps[i] = (int)hwOpList.get(i);
		}

		return hwIntOps;
	}


	/**
	 * see whether a specific cmd option is applied to this command.
	 *  
	 * @param cmdFlagOption
	 * @return true if set, false if not set.
	 */	
	public boolean isOptionSet(CmdFlagOption cmdFlagOption)
	{
		// Relies on readResolve keeping one instance per option, since CmdFlagOption does not
		// override equals.
		return cmdOptions.contains(cmdFlagOption);
	}

	public String getConsistencyGroupName()
	{
		return consistencyGroupName;
	}

	public String getConsistencyGroupType()
	{
		return consistencyGroupType;
	}

	public boolean isUseConsistencyGroup()
	{
		return useConsistencyGroup;
	}

	/**
	 * @param options the options to set
	 */
	public void setCmdOptions(CmdFlagOption[] options)
	{
		for (int i = 0; i < options.length; i++) { 
			cmdOptions.add(options[i]);
		}
		
	}
	
	/**
	 * 	@param option - Add this new command option to the collection of command options already associated to this command
	 */
	public void addCmdOption(CmdFlagOption option) { this.cmdOptions.add(option);}
	
	/**
	 * 	Add the provided command options to the collection of command options already associated to this command
	 * 
	 * 	@param options - CmdFlagOption array. 
	 */
	public CmdFlags additionalCmdOptions(CmdFlagOption... options)
	{
		for (CmdFlagOption option : options)
		{
			cmdOptions.add(option);
		}
		return this;
	}
	
	/**
	 * @param option - remove this command option from the collection of command options already associated to this command
	 * @return - true if option was removed, false if option was not removed because its not used for this command. 
	 */
	public boolean removeCmdOption(CmdFlagOption option) {return cmdOptions.remove(option);}

	/**
	 * @param consistencyGroupName
	 */
	public void setConsistencyGroupName(String consistencyGroupName)
	{
		this.consistencyGroupName = consistencyGroupName;
	}

	/**
	 * @param consistencyGroupType the consistencyGroupType to set
	 */
	public void setConsistencyGroupType(String consistencyGroupType)
	{
		this.consistencyGroupType = consistencyGroupType;
	}

	/**
	 * @param useConsistencyGroup the useConsistencyGroup to set
	 */
	public void setUseConsistencyGroup(boolean useConsistencyGroup)
	{
		this.useConsistencyGroup = useConsistencyGroup;
	}

	/**
	 * Stores through setOptionParameter, so a null restoreFrom is ignored and does not set the
	 * option.
	 */
	public void setRestoreFrom(String restoreFrom)
	{
		setOptionParameter(XIVRestoreCmdFlagOption.option,restoreFrom);
	}
	
	public String getRestoreFrom()
	{
		return getOptionParameter(XIVRestoreCmdFlagOption.option) ;
	}

	/**
	 * Print all command flags that are set on this command.
	 */
	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("Flags: ");
		for (CmdFlagOption option : this.cmdOptions) {
			strBuf.append(" "+option.toString());
		}
		strBuf.append(System.getProperty("line.separator"));
		strBuf.append("\t\t\t\tFlag timestamp:");
		strBuf.append(getTimestamp());
		strBuf.append(", softDelete:");
		strBuf.append(softDelete);
		
		return strBuf.toString();
	}

	public boolean isEstablishIfShadowing()
	{
		return establishIfShadowing;
	}

	public void setEstablishIfShadowing(boolean establishIfShadowing)
	{
		this.establishIfShadowing = establishIfShadowing;
	}
	
	/**
	 * Hashtable rejects null keys and values; setOptionParameterOnly with a null option or
	 * parameter throws.
	 */
	private Hashtable<CmdFlagOption, String> optionParameterTable = new Hashtable<CmdFlagOption, String>();

	/**
	 * Sets the option and its parameter; does nothing if the parameter is null.
	 * @param option the command option.
	 * @param parameter The value for the parameter.
	 */
	public void setOptionParameter(CmdFlagOption option, String parameter)
	{
		
		if (parameter == null) return;
		this.cmdOptions.add(option);
		this.optionParameterTable.put(option, parameter);
	}
	
	/**
	 * Used to pass in multiple (possible null) option parameters.
	 * @param optionParms
	 */
	public void setOptionParameter(OptionParameter[] optionParms) {
	
		for (OptionParameter optionParm : optionParms) {
			this.setOptionParameter(optionParm.getCmdFlagOption(), optionParm.getOptionParm());
		}
	}
	
	
	/**
	 * Stores the parameter without adding the option to the command options.
	 * @param optionParm
	 */
	public void setOptionParameterOnly(OptionParameter optionParm) {
		this.optionParameterTable.put(optionParm.getCmdFlagOption(), optionParm.getOptionParm());
	}
	
	/**
	 * Sets the sequence to use for consistency.
	 * @param sequenceName
	 * @return this instance
	 */
	public CmdFlags useSequenceForConsistency(String sequenceName) {
		this.setOptionParameter(ContinuousCmdOption.USE_SEQ_X_CONSISTENCY,sequenceName);
		return this;
	}
	
	/**
	 * Sets the sequence whose consistency is checked first.
	 * 
	 * @param seqName
	 * 
	 * @return this instance
	 */
	public CmdFlags checkSequenceConsistencyFirst(String seqName) {
		this.setOptionParameter(ContinuousCmdOption.CHECK_SEQ_X_CONSISTENCY_FIRST,seqName);
		return this;
	}
	
	
	/**
	 * Get option parameter.
	 * @param option the CmdOption that owns the parameter.
	 * @return the parameter passed for the CmdOption.
	 */
	public String getOptionParameter(CmdFlagOption option)
	{
		return this.optionParameterTable.get(option);
	}
	
	@Override
	public CmdFlags clone() {
		CmdFlags flags = null;
		
		try
		{
			// The fields copied this way still point at the original collections until replaced
			// below.
			flags = (CmdFlags)super.clone();
			
			//since cmdOptions is a hashset (shallow copy) we need to set this explicitly
			CmdFlagOption[] copyOfOriginalOptions = new CmdFlagOption[cmdOptions.size()];
			// The extra array clone copies references only.
			copyOfOriginalOptions = cmdOptions.toArray(copyOfOriginalOptions).clone();
			flags.cmdOptions = new HashSet<CmdFlagOption>(copyOfOriginalOptions.length);
			for (CmdFlagOption op : copyOfOriginalOptions)
			{
				flags.cmdOptions.add(op);
			}
			
			//copy parameter table
			Object obj = this.optionParameterTable.clone();
			flags.optionParameterTable = (Hashtable<CmdFlagOption, String>)obj;
			
		}
		catch (CloneNotSupportedException e)
		{
			//should never happen
		}
		
		return flags;
	}
	
	/**
	 * A null name is ignored, leaving any earlier snapshot name in place.
	 */
	public void setSnapShotName(String newName)
	{
		setOptionParameter(XIVSnapShotNameCmdFlagOption.option,newName);
	}
	public String getSnapShotName()
	{
		return getOptionParameter(XIVSnapShotNameCmdFlagOption.option);
	}
	
	public void setSnapShotDeletionPriority(String priority)
	{
		setOptionParameter(XIVSnapShotDeletionPriorityCmdFlagOption.option,priority);
	}
	public String getSnapShotDeletionPriority()
	{
		return getOptionParameter(XIVSnapShotDeletionPriorityCmdFlagOption.option);
	}
		
	public boolean isAutoDelete() {
		return autoDelete;
	}

	public void setAutoDelete(boolean autoDelete) {
		this.autoDelete = autoDelete;
	}
	
	

}
