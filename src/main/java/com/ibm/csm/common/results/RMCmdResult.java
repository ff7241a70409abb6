package com.ibm.csm.common.results;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.util.SystemConstants;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Command result that can hold child results and print them before its own message.
 */
public class RMCmdResult extends CmdResult
{
	private static final long serialVersionUID = 3929874872837500551L;
	private Date commonDate;
	private CmdResult[] results;
	
	/**
	 * Default constructor
	 */
	public RMCmdResult()
	{
		super();
	}
	
	public RMCmdResult(Date commonDate)
	{
		this(null, null, null, commonDate);
		// Set after the delegating call because that call does not store commonDate; only this
		// constructor sets it.
		this.commonDate = commonDate;
	}
	
	/**
	 * This constructor calls the superclass constructor passing 
	 * only the "msgKey" and "inserts" values
	 * 
	 * @param msgKey message key
	 * @param inserts message inserts
	 */
	public RMCmdResult(String msgKey, String[] inserts)
	{
		this(msgKey, inserts, null, null);
	}

     public RMCmdResult(String msgKey, String[] inserts, Date date)
     {
	   this(msgKey, inserts, null, date);
     
     }

	/**
	 * This constructor calls the superclass constructor passing 
	 * "msgKey", "inserts", and "results" values
	 * 
	 * @param msgKey message key
	 * @param inserts message inserts
	 * @param results array of child CmdResult objects
	 */
	public RMCmdResult(String msgKey, String[] inserts, CmdResult[] results)
	{
		this(msgKey, inserts, results, null);
	}
	
	/**
	 * All the other argument constructors end here; date goes to the superclass as the base date.
	 */
	public RMCmdResult(String msgKey, String[] inserts, CmdResult[] results, Date date)
	{
		super(msgKey, inserts, date);
		this.results = results;
	}

	// Session name.
	private String sessionName = null;
	
	/**
	 * This method returns the session name as a String
	 * 
	 * @return session name
	 */
	public String getSession()
	{
		return sessionName;
	}
	
	public void setSession(String sessionName)
	{
		this.sessionName = sessionName;
	}

	public Date getCommonDate()
	{
		return commonDate;
	}

	
	public void setResults(CmdResult[] results)
	{
		this.results = results;
	}
	
	
	public CmdResult[] getResults()
	{
		return results;
	}
	  
	   /**
	    * Appends a CmdResult with the specified text to this 
	    * RMCmdResult.
	    * @param msgKey message key
	    * @param inserts message inserts
	    */
	   public void appendMsg(String msgKey, String[] inserts) 
	   {	  
		   // With no children yet, a child is added even when msgKey is null; once there are
		   // children, a null key is ignored.
		   if            ( results == null )
		 {
		  	  CmdResult[] newins = new CmdResult[1];
		  newins[0] = new CmdResult(msgKey, inserts, getBaseDate());
		  results = newins;
		 }
		 else if (msgKey != null )
		 {
		  	  CmdResult[] newins = new CmdResult[results.length + 1];
		  	  for (int i=0;i<results.length;i++){
		  	  	newins[i] = results[i];
		  	  }
		  	
		  	  // Copies the same range the loop above already copied, so the result is unchanged.
		  	  System.arraycopy(results, 0, newins, 0, results.length);
		  // Children inherit this result's base date so their timestamps match it.
		  newins[newins.length-1] = new CmdResult(msgKey, inserts, getBaseDate());
		  results = newins;
		 }
	   }
	   
	   public void appendMsg(CmdResult[] newResults) 
	   {
		 if( results == null)
		 {
		  	 // The caller's array is kept without copying, so later changes to it change these
		  	 // results.
		  	 results = newResults;
		 }
		 else if (newResults != null )
		 {
			CmdResult[] newins = new CmdResult[results.length + newResults.length];
		    System.arraycopy(results, 0, newins, 0, results.length);
		    System.arraycopy(newResults, 0, newins, results.length, newResults.length);
		    results = newins;
		 }
	   }
	

	/**
	 * Return result messages
	 */ 
	@Override
	public String toString()
	{
		return toString(true);
	}

	/**
	 * Return result messages
	 */ 
	public String toString(boolean includeChildMessages)
	{		
		StringBuffer text = new StringBuffer("");
		
		boolean haveBundle = false;
		ResourceBundle resBndl = null;

		try
		{			
			// Looked up on every call; if it is missing, a note goes into the text and each
			// message falls back to the missing-bundle form.
			resBndl = ResourceBundle.getBundle("RMMessages");
			haveBundle = true;
		} 
		catch(MissingResourceException mre) 
		{ 
			text.append("Error accessing resource bundle: Message text cannot be printed");
		}
		
		if (includeChildMessages)
		{
			// Children come before this result's own message in the output.
			CmdResult[] results = getResults();

			if (results != null)
			{
				CmdResult result;
				for(int i=0; i<results.length;i++) 
				{ 
					result = results[i];
					
					if (result != null) {
						//only add the string if there is a msgkey
						if (result.getMsgKey() != null && !result.getMsgKey().equals("")) {
							String subresult = result.toString();
							text.append(subresult);
							// Adds a line separator only when the child text lacks one, so
							// children never run together on one line.
							if (!subresult.endsWith(SystemConstants.LINE_SEPARATOR)) {
								text.append(SystemConstants.LINE_SEPARATOR);
							}
						}
					}
				}
			}
		}

		if (getMsgKey() != null && !getMsgKey().equals("")) {
			if(haveBundle) 
			{
				//Now insert parms and return string
				try 
				{
					// The base date is put into the inserts before formatting, so {0} is expected
					// to be the timestamp.
					String msg = MessageFormat.format(resBndl.getString(getMsgKey()),
							(Object[]) RMUtil.insertDate(getInserts(), getBaseDate()));
					text.append(msg).append(SystemConstants.LINE_SEPARATOR);
				} catch (MissingResourceException ex)	{
					text.append(getMissingBundleString()).append(SystemConstants.LINE_SEPARATOR);
				}
			} 
			else
			{
				text.append(getMissingBundleString()).append(SystemConstants.LINE_SEPARATOR);
			}
		}
		return text.toString();
	}	
	
	/**
	 * Convert this object to a Map of Objects so that it may be converted
	 * to a JSON String.
	 */
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		List<Object> childMessages = new ArrayList<Object>();
		if (getResults() != null) {
			for (CmdResult result : getResults()) {
				// A null child would throw here, although toString skips null children.
				childMessages.add(result.buildJSONMap());
			}
			// The key is left out when there are no children, not written as an empty list.
			if (!childMessages.isEmpty()) {
				map.put("childMessages", childMessages);
			}
		}
		return map;
	}
}
