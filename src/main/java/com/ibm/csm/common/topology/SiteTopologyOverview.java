package com.ibm.csm.common.topology;

import com.ibm.csm.common.results.RMCmdResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Holds one row per distinct topology, where rows are matched by SiteTopologyInfo.equals; adding
 * an equal row replaces the old one rather than keeping both.
 */
public class SiteTopologyOverview extends RMCmdResult
{
	private static final long serialVersionUID = 3003061974802137985L;

	private List<SiteTopologyInfo> listOfSiteTopologies = new ArrayList<SiteTopologyInfo>(20);
    
    /**
     * Default constructor without arguments.
     */
    public SiteTopologyOverview()
    {
    }
    
    /**
	 * Creates a SiteTopologyOverview object populated
	 * with the entries in the List topologyRows
	 * @param topologyRows - contains the SiteTopology rows to be added to the SSS
	 */
	protected SiteTopologyOverview(List<SiteTopologyInfo> topologyRows)
	{
		// A null list leaves the overview empty; the rows are added by reference, so later changes
		// to a row show through here.
		if((null != topologyRows))
		{
			listOfSiteTopologies.addAll(topologyRows);
		}
	}
    
    /**
     * This is the constructor with parameters.
     * 
     * @param msgkey  - message key
     * @param inserts - array of inserts to populate the message
     * @param date - date and time RMCMD was run
     */
    public SiteTopologyOverview(String msgkey, String[] inserts, Date date)
    {
        super(msgkey, inserts, date);
    }

    /**
     * Add Site Topology Info row to SSS.
     * If row being added exists, the existing row is removed and the new row gets
     * the existing row's number of sessions incremented by 1
     * @param rowToAdd - Site row to add to SSS
     * @return boolean true - row was added  false - row is null
     */
    public boolean addASiteTopologyInfo(SiteTopologyInfo rowToAdd)
    {
    	if (null != rowToAdd)
    	{
    		// An equal row already present is taken out first so the list never holds two equal
    		// rows; the new row inherits the old count plus one.
    		if (listOfSiteTopologies.contains(rowToAdd))
    		{
    			SiteTopologyInfo returnedSite = getAndClearSiteTopologyInfo(rowToAdd);
    			// Example: if the stored row counts 2 sessions, the incoming row is set to 3
    			// before it is added.
    			int numOfTopos = returnedSite.getNumSessions() + 1;
    			rowToAdd.setNumSessions(numOfTopos);
    		}
    		
    		// The row goes to the end of the list, so an updated row loses its former position
    		// until the list is sorted.
    		return listOfSiteTopologies.add(rowToAdd);
    	}
    	else
    	{
    		return false;
    	}
    }
    
    /**
     * Get SiteTopologyInfo from the SSS that matches with input SiteTopologyInfo
     * @return null if site topology passed in does not exist in SSS, else the matching SiteTopologyInfo
     */
    public SiteTopologyInfo getASiteTopologyInfo(SiteTopologyInfo rowToGet)
    {
    	if (null != rowToGet)
    	{
    		for (int i = 0 ; i < listOfSiteTopologies.size(); i++)
    		{
    			if (rowToGet.equals(listOfSiteTopologies.get(i)))
    			{
    				return listOfSiteTopologies.get(i);
    			}
    		}
    	}
    	
    	return null;
    }
    
    /**
     * Private method to get and delete SiteTopologyInfo from SiteTopologyOverview that matches with input SiteTopologyInfo
     * The caller of this method should update and add SiteTopologyInfo back to SiteTopologyOverview 
     * @return null if site passed in does not exist in SSS, else the matching SiteInfo
     */
    private SiteTopologyInfo getAndClearSiteTopologyInfo(SiteTopologyInfo rowToGet)
    {
    	SiteTopologyInfo siteToClear = null;
    	
    	if (null != rowToGet)
    	{
    		for (int i = 0 ; i < listOfSiteTopologies.size(); i++)
    		{
    			siteToClear = listOfSiteTopologies.get(i);
    			if (rowToGet.equals(siteToClear))
    			{
    				// Removes only the first equal row and returns it, so the caller owns
    				// re-adding it; nothing is put back here.
    				return listOfSiteTopologies.remove(i);
    			}
    		}
    	}
    	
    	return null;
    }

	/**
     * Get list Of SiteTopologies stored in SiteTopologyOverview
     * @return List<SiteTopologyInfo> - list of site topologies from SSSOverview
     */
    public List<SiteTopologyInfo> getListOfSiteTopologies()
    {
		// Returns the live list, not a copy, so callers that change it change this overview.
		return listOfSiteTopologies;
    }
    
    /**
     * Get sorted List Of Site Topology Infos in a SiteTopologyOverview object.
     * @return List<SiteTopologyInfo> - sorted list of site topologies
     */
	public List<SiteTopologyInfo> getSortedListOfSiteTopologyInfos() 
	{
    	try
    	{
    		// Sorts the stored list in place, so the order seen through getListOfSiteTopologies
    		// changes too.
    		Collections.sort(listOfSiteTopologies, new SiteSortHelper());
    	}
    	catch (Throwable t)
    	{	
    	}
    	
    	// Any failure while sorting, such as a null row or a compareTo exception, is swallowed and
    	// the list comes back in whatever order it reached.
    	return listOfSiteTopologies;
    }
	
	/**
	 * Serializable so the comparator can travel with serialized state; it only delegates to the
	 * rows' natural ordering.
	 */
	private static class SiteSortHelper implements Comparator<SiteTopologyInfo>, Serializable 
	{
		private static final long serialVersionUID = 6942706039154270679L;

		@Override
		public int compare(SiteTopologyInfo value1, SiteTopologyInfo value2) {
			return value1.compareTo(value2);
		}
	}
	

    /**
     * Remove site from SiteTopologyOverview object
     * @param rowToRemove
     * @return  true if found and deleted site
     */
	public boolean removeASiteTopologyInfo(SiteTopologyInfo rowToRemove) 
	{
		// Removes only the first equal row.
		return listOfSiteTopologies.remove(rowToRemove);
	}

	/**
	 * Add all site to SSS
	 * @param topologyRows
	 * @return true - all sites added to SSS was successful 
	 */
	public boolean addAllSites(List<SiteTopologyInfo> topologyRows)
	{
		// Adds rows without the duplicate check in addASiteTopologyInfo, so equal rows can end up
		// side by side; a null list throws.
		return listOfSiteTopologies.addAll(topologyRows);
	}
	
	/**
	 * Check if sss already contains newSiteTopInfo
	 * @param newSiteRow
	 * @return boolean true if already contained in sss
	 */
	public boolean alreadyContains(SiteTopologyInfo newSiteRow)
	{
		for (SiteTopologyInfo sti: listOfSiteTopologies)
		{
			if (sti.equals(newSiteRow))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Delete all entries from SSS object
	 */
	public void clear()
	{
		// The session count in modifySiteRow is replaced outright, unlike the increment done on
		// add.
		listOfSiteTopologies.clear();
	}
	
	/**
	 * modify existing siteRow SiteBoxCollection with new information from SiteBoxCollection
	 * if siteRow numberSessionsUsingTopology does not match what is currently in SSS then number
	 * of sessions is updated 
	 * @param siteRow
	 * @param siteBoxCollection
	 * @param numberSessionsUsingTopology
	 */
	public void modifySiteRow(SiteTopologyInfo siteRow, HashMap<Integer, SiteBoxInfo> siteBoxCollection, int numberSessionsUsingTopology)
	{
		//Update rowToUpdate SessionCount and BoxPairs
		SiteTopologyInfo rowToUpdate = getAndClearSiteTopologyInfo(siteRow);
		// If no equal row exists, nothing is added, so this method never creates a row.
		if (null != rowToUpdate)
		{
			if (rowToUpdate.getNumSessions() != numberSessionsUsingTopology)
			{
				rowToUpdate.setNumSessions(numberSessionsUsingTopology);
			}
			
			if (null != siteBoxCollection)
			{
				rowToUpdate.addTopologySet(siteBoxCollection);
			}
			
			// The updated row is appended, moving it to the end of the list.
			listOfSiteTopologies.add(rowToUpdate);
		}
	}
	
	@Override
	public String toString() 
	{
		String returnStr = "SiteTopologyOverview numTopologies " + listOfSiteTopologies.size();
		for ( SiteTopologyInfo topInfo : listOfSiteTopologies)
		{
			// Builds one line per row after the count header, for example "SiteTopologyOverview
			// numTopologies 2" followed by two indented lines.
			returnStr = returnStr.concat("\n " + topInfo.toString());
		}
		
		return returnStr;
	}
}
