/*
 * Holds one command's name, man page, usage and description text, and orders instances by command
 * name so that a list of them sorts alphabetically.
 */
package com.ibm.storage.common.meta.client;

/**
 * A data structure holding the help texts of one command.
 *
 */

public class MetaHelpElement implements Comparable {
    public MetaHelpElement(String commandName, String manPage, String usage,
			   String description){
        m_commandName = commandName;
        m_manPage     = manPage;
        m_usage       = usage;
        m_description = description;
    }
    public String getCommandName(){
        return m_commandName;
    }
    /**
     * The long listing and getUsage return the same m_usage text; the short listing is the
     * description.
     */
    public String getLongListing(){
        return m_usage;
    }
    public String getManPage(){
        return m_manPage;
    }
    public String getShortListing(){
        return m_description;
    }
    public String getUsage(){
        return m_usage;
    }
	public int compareTo(Object o){
		if(o instanceof MetaHelpElement){
			MetaHelpElement mhe = (MetaHelpElement)o;
			return m_commandName.compareTo(mhe.getCommandName());
		}else{return -1; // unequal
		}
	}
    private String m_commandName = null;
    private String m_description = null;
    private String m_manPage     = null;
    private String m_usage       = null;
}
