package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.policy.CopyRules;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Result of a copy type query; holds the rule set returned with it.
 */
public class CopyRulesResult extends RMCmdResult {

	private static final long serialVersionUID = 17168131981100491L;
	
	/**
	 * Stays null until setRules is called; toString iterates over it without a null check.
	 */
	private CopyRules[] allRules = null;
	
	/**
	 * Constructor for Query Copy Types
	 * 
	 */
	public CopyRulesResult() {
		super();
	}
	
	/**
	 * Constructor for Query Copy Types
	 * 
	 * @param commonDate
	 */
	public CopyRulesResult(Date commonDate) {
		super(commonDate);
	}

	/**
	 * Constructor for Query Copy Type Request
	 * 
	 * @param msgKey
	 * @param inserts
	 */
	public CopyRulesResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}
	
	/**
	 * 
	 * @param msgKey
	 * @param inserts
	 * @param results
	 */
	public CopyRulesResult(String msgKey, String[] inserts, CmdResult[] results) {
		super(msgKey, inserts, results);
	}
	
	/**
	 * Constructor for Query Copy Type Request
	 * @param msgKey
	 * @param inserts
	 * @param results
	 * @param date
	 */
	public CopyRulesResult(String msgKey, String[] inserts, CmdResult[] results,
			Date date) {
		super(msgKey, inserts, results, date);
	}

	/**
	 * Constructor for Query Copy Type Request
	 * @param msgKey
	 * @param inserts
	 * @param date
	 */
	public CopyRulesResult(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
	}
	
	public CopyRules[] getRules() {
		return allRules;
	}
	
	public void setRules(CopyRules[] rules) {
		this.allRules = rules;
	}
	
	public String toString() {
		StringBuffer text = new StringBuffer("");	
		// Results with a message type print messages; otherwise the rule names are listed.
		if (getResultType() > 0) {
			boolean haveBundle = false;
			ResourceBundle resBndl = null;
			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			} catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}
			// Print results
			CmdResult[] results = getResults();
			if (results != null) {
				for(int i = 0; i < results.length; i++) {
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}
			if (getMsgKey() != null) {
				if (haveBundle) {
					// The common date is merged into the inserts before formatting.
					text.append(MessageFormat.format(resBndl.getString(getMsgKey()), RMUtil.insertDate(getInserts(),getCommonDate())) + 
							System.getProperty("line.separator"));
				}
				else {   
					text.append("MsgKey = " + getMsgKey() + " Inserts = " + Arrays.toString(getInserts()) + System.getProperty("line.separator"));
				}
			}
		}
		else {
			// Assumes setRules has been called, since a null array fails at rules.length.
			CopyRules[] rules = getRules();
			text.append("List of Copy Types:  " + System.getProperty("line.separator"));
			CopyRules rule = null;
			for(int i = 0 ; i < rules.length; i++) {
				rule = rules[i];
				// Entries are numbered from 0 in array order.
				text.append("\t" + i + ". " + rule.getName() + System.getProperty("line.separator"));
			}

		}
		return text.toString();	
	}
}
