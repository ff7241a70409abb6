/*
 * Result of a query for one sequence: the sequence and session names plus an array of
 * SequenceSpecifics. toString prints the specifics only when the result type is not positive and
 * the array is non-null. Otherwise it renders nested results and the message for the message key
 * from the RMMessages bundle. The constructor taking the two names also presets message key
 * IWNR1530I, with the session and sequence names as inserts.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * SequenceSpecificsResult
 * 
 * Class that encapsulates various MM information for a Sequence
 * 
 *
 */
public final class SequenceSpecificsResult extends RMCmdResult
{
 
	private static final long serialVersionUID = 1716813198110508L;
	
	/**
	 * Package-private, and it may hold null entries, which toString skips.
	 */
	SequenceSpecifics[] seqSpecifics= null;
	private String sequenceName = null;
    private String sessionName = null;
    
	public SequenceSpecificsResult()
	{
		
	}
    
	/**
	 * 
	 * @param sequenceName
	 * @param sessionName
	 */
	public SequenceSpecificsResult(String sequenceName, String sessionName)
	{
		this.setSequenceName(sequenceName);
		this.setSessionName(sessionName);
		// Inserts go in the order session, then sequence.
		setMsgKey("IWNR1530I");
		setInserts(new String[]{sessionName,sequenceName});
	}
    public SequenceSpecificsResult(Date commonDate)
	{
		super(commonDate);
	}

	public SequenceSpecificsResult(String msgKey, String[] inserts)
	{
		super(msgKey, inserts);
	}

	public SequenceSpecificsResult(String msgKey, String[] inserts, CmdResult[] results)
	{
		super(msgKey, inserts, results);
	}

	public SequenceSpecificsResult(String msgKey, String[] inserts, CmdResult[] results, Date date)
	{
		super(msgKey, inserts, results, date);
	}

	public SequenceSpecificsResult(String msgKey, String[] inserts, Date date)
	{
		super(msgKey, inserts, date);
	}

	
	/**
	 * @return Returns the sequence specifics.
	 */
	public SequenceSpecifics[] getSeqSpecifics()
	{
		return this.seqSpecifics;
	}
	/**
	 * @param seqSpecifics The sequence Specifics to set.
	 */
	public void setSeqSpecifics(SequenceSpecifics[] seqSpecifics)
	{
		this.seqSpecifics = seqSpecifics;
	}
	/**
	 * @return Returns the sequenceName.
	 */
	public String getSequenceName() {
		return sequenceName;
	}
	/**
	 * @return Returns the sessionName.
	 */
	public String getSessionName() {
		return sessionName;
	}
	/**
	 * @param sequenceName The sequenceName to set.
	 */
	private void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}
	/**
	 * @param sessionName The sessionName to set.
	 */
	private void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}

	public String toString()
	{
		StringBuffer text = new StringBuffer("");
		// A null array sends a non-error result to the message branch, so it prints the preset
		// message rather than "No specifics".
		if(getResultType() <= 0 && seqSpecifics != null){
			try{
				text.append("\tSequence Name = " + this.getSequenceName() + System.getProperty("line.separator"));
				text.append("\t\tSession Name = " + this.getSessionName() + System.getProperty("line.separator"));
				int numSpecifics = 0;
				if (seqSpecifics != null){
					for (int i = 0; i < seqSpecifics.length; i++) {
							// Null entries are neither printed nor counted. Example: {null, spec}
							// yields one block and numSpecifics 1.
							if (seqSpecifics[i] == null) continue;
							text.append("\t\t").append(seqSpecifics[i].toString()).append(System.getProperty("line.separator"));
							// The separator has no line break after it, so the next entry's tabs
							// follow it on the same line.
							text.append(" ====================== ");
							numSpecifics++;
					}
				}
				// Reached for an empty array or one holding only nulls.
				if(numSpecifics == 0){//no specifics could be found
					text.append("\tNo specifics for this sequence. ");
				}
			}catch (Exception e) {
				// Any exception drops the partial text and returns only this message.
				return "There was an error while creating Sequence Specifics String: " + e.getMessage();
			}
		}
		else {//errmsg or no specifics to show
			ResourceBundle resBndl = null;
			boolean haveBundle = false;
			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			}
			catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}
			CmdResult[] results = this.getResults();
			if(results != null){
				for(int i = 0; i < results.length; i++){
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}
			if(this.getMsgKey() != null){
				// Without a bundle, the raw key and the inserts array are printed instead.
				if(haveBundle){
					text.append(MessageFormat.format(resBndl.getString(this.getMsgKey()),(Object[])RMUtil.insertDate(this.getInserts(), this.getCommonDate())) + System.getProperty("line.separator"));
				}
				else {
					text.append("MsgKey = " + this.getMsgKey() + " Inserts = " + Arrays.toString(this.getInserts()) + System.getProperty("line.separator"));
				}
			}
		}
		return text.toString();	
	}

	

}
