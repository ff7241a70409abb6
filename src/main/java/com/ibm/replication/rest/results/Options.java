/*
 * Describes one set of option choices: a name, a min-max range, a sequence name, a flag for
 * updating the driver on change, and an optional list of end-user command flag options. The
 * converting constructor copies these from the csm Options and wraps each csm CmdFlagOption in the
 * local CmdFlagOption. equals and hashCode read the fields in the same order. They keep a null
 * option list distinct from a non-null one.
 */
package com.ibm.replication.rest.results;

import java.util.ArrayList;
import java.util.List;

/**
 * This represents a set of possible replication options.  The user can
 * choose from this list of possibilities to provide the settings.
 */
public class Options {
	
	public String optionsname = null;
	/**
	 * Defaults to 0, with max defaulting to 65535; both are kept as given and never checked
	 * against each other.
	 */
	public int min = 0;
	public int max = 65535;
	public String sequencename = null;
	public boolean isupdatedriveronchange = false;
	/**
	 * Stays null until at least one command flag option exists, so a new instance never holds an
	 * empty list.
	 */
	public List<CmdFlagOption> usrcmdoptions = null;
	
	public Options ()
	{
		
	}
	
	/**
	 * Copies the scalar fields, then wraps each csm command flag option. The list is created on
	 * the first element, so a null or empty source array leaves usrcmdoptions null.
	 */
	public Options(com.ibm.csm.common.options.Options o)
    {
		this.optionsname = o.getOptionsName();
		this.min = o.getMin();
		this.max = o.getMax();
		this.sequencename = o.getSequenceName();
		this.isupdatedriveronchange = o.isUpdateDriverOnChange();
		
		com.ibm.csm.common.policy.flags.CmdFlagOption[] cmdFlagOptions = o.getPossibleEndUserCmdOptions();
		if (cmdFlagOptions != null)
		{
			for (int i=0; i<cmdFlagOptions.length; i++)
			{
				CmdFlagOption cmdFlagOption = new CmdFlagOption(cmdFlagOptions[i]);
				if (this.usrcmdoptions == null)
    			{
    				this.usrcmdoptions = new ArrayList<CmdFlagOption>();
    			}
				this.usrcmdoptions.add(cmdFlagOption);
			}
		}
    }
	
	/**
	 * 
     * @return string of the name of this options
     */
    public String getOptionsName(){return optionsname;}
    
    /**
     * 
     * @return minimum value
     */
    public int getMin(){return min;}

    /**
     * 
     * @return maximum value
     */
    public int getMax(){return max;}
    
    /**
     * 
     * @return sequence name
     */
    public String getSequenceName(){return sequencename;}
    
    /**
     * 
     * @return true if the driver should be updated upon change of this value
     */
    public boolean isUpdateDriveOnChange(){return isupdatedriveronchange;}
    
    /**
     * 
     * @return a list of CmdFlagOption that can be used with this Options
     */
    public List<CmdFlagOption> getCmdFlagOptions(){return usrcmdoptions;}
    
    /**
     * Writes the scalar fields one per line, then each command option in braces with no separator
     * between entries.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("");
        sb.append(" optionsName : " + optionsname + System.getProperty("line.separator"));
        sb.append(" min : " + min + System.getProperty("line.separator"));
        sb.append(" max : " + max + System.getProperty("line.separator"));
        sb.append(" sequenceName : " + sequencename + System.getProperty("line.separator"));
        sb.append(" updateDriverOnChange : " + isupdatedriveronchange + System.getProperty("line.separator"));
        if (usrcmdoptions != null) {
        	for (int i = 0; i< usrcmdoptions.size(); i++) {
        		sb.append(" usrcmdoptions : {" + usrcmdoptions.get(i).toString() + "}");
        	}
        }
      
        return sb.toString();
    }
    
    /**
     * Returns false for null or a non-Options argument, then compares min, max, the two names, the
     * driver flag and the option list in that order, stopping at the first mismatch.
     */
    public boolean equals(Object o) 
    {
    	if (!(o instanceof Options)) {
    		return false;
    	}
    	
    	Options obj = (Options)o;
    	
    	{
    		if (obj.getMin() != this.min) {
    			return false;
    		}
    	}

    	{
    		if (obj.getMax() != this.max) {
    			return false;
    		}
    	}
    	
     	{
    		if (this.optionsname == null) {
    			if (obj.getOptionsName() != null) {
    				return false;
    			}
    		}
    		else if (this.optionsname.equals(obj.getOptionsName()) == false){
    			return false;
    		}
    	}

     	{
    		if (this.sequencename == null) {
    			if (obj.getSequenceName() != null) {
    				return false;
    			}
    		}
    		else if (this.sequencename.equals(obj.getSequenceName()) == false){
    			return false;
    		}
    	}
     	
     	{
     		if (obj.isUpdateDriveOnChange() != this.isupdatedriveronchange) {
     			return false;
     		}
     	}      	
     	
     	{
     		List<CmdFlagOption> objCmdFlagOptions = obj.getCmdFlagOptions();
     		
     		// A null list and a non-null list never match, even when the non-null one has no
     		// elements.
     		if (this.usrcmdoptions == null && objCmdFlagOptions != null) {
     			return false;
     		}
     		
     		if (objCmdFlagOptions == null && this.usrcmdoptions != null) {
     			return false;
     		}
     		
     		if (this.usrcmdoptions != null && objCmdFlagOptions != null) {
     			if (objCmdFlagOptions.size() != this.usrcmdoptions.size()) {
     				return false;
     			}
     			
     			// Lists must have the same size and match position by position, so the same
     			// options in a different order are not equal.
     			for (int i = 0; i < this.usrcmdoptions.size(); i ++) {
     				if (objCmdFlagOptions.get(i) != this.usrcmdoptions.get(i)) {
     					return false;
     				}
     			}
     		}
     	}
    	
    	return true;
    }

    public int hashCode()
    {
    	// Seeds the hash with min rather than 1. For example, min 0 and max 65535 give 0*31+65535
    	// = 65535 after the next step.
    	int hashcode = this.min;

    	// NOTE: Make sure the order is the order in equals();
    	int prime = 31;
    	{
    		hashcode = hashcode * prime + this.max;
    	}
    	
    	{
    		if (this.optionsname != null) {
    			hashcode = hashcode * prime + this.optionsname.hashCode();
    		}
    	}
    	
    	{
    		if (this.sequencename != null) {
    			hashcode = hashcode * prime + this.sequencename.hashCode();
    		}
    	}
    	
    	{
    		hashcode = hashcode * prime + (this.isupdatedriveronchange ? 1 : 0);
    	}
    	
       	{
       		if (this.usrcmdoptions != null) {
       			// The extra term of 1 marks a non-null list, so an empty list hashes differently
       			// from a null one, as equals requires. Each option's hash is then folded in, in
       			// list order.
       			hashcode = hashcode * prime + 1;
       			
       			for (CmdFlagOption option:usrcmdoptions) {
       				hashcode = hashcode * prime + option.hashCode();
       			}
       		}
    	}
       	
       	return hashcode;
    }
}
