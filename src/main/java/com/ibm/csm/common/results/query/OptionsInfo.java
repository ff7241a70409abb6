/*
 * Result of a policy query that carries an array of Options and renders it as text. toString takes
 * one of two paths. A positive result type prints nested results and then the message for the
 * message key, formatted from the RMMessages bundle with the inserts and common date. Otherwise it
 * lists each option. equals and hashCode delegate to the parent, so the options array plays no
 * part in either.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.options.Options;
import com.ibm.csm.common.options.RPOOption;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.util.SystemConstants;

import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * OptionsInfo
 *
 * Contains current Policy Information
 */
public class OptionsInfo extends RMCmdResult
{
	private static final long serialVersionUID = 17168131981100506L;

	/**
	 * Package-private and null until setOptions. In the listing path a null array throws inside
	 * the try, and the caught exception becomes the returned error string.
	 */
	Options[] options;

	/**
	 * default ctor
	 */
	public OptionsInfo()
	{
		super();
	}

	/**
	 * @param commonDate
	 */
	public OptionsInfo(Date commonDate)
	{
		super(commonDate);
	}

	/**
	 * @param msgKey
	 * @param inserts
	 */
	public OptionsInfo(String msgKey, String[] inserts)
	{
		super(msgKey, inserts);
	}

	/**
	 * @param msgKey
	 * @param inserts
	 * @param results
	 */
	public OptionsInfo(String msgKey, String[] inserts, CmdResult[] results)
	{
		super(msgKey, inserts, results);
	}

	/**
	 * @param msgKey
	 * @param inserts
	 * @param results
	 * @param date
	 */
	public OptionsInfo(String msgKey, String[] inserts, CmdResult[] results,
		Date date)
	{
		super(msgKey, inserts, results, date);
	}

	/**
	 * @param msgKey
	 * @param inserts
	 * @param date
	 */
	public OptionsInfo(String msgKey, String[] inserts, Date date)
	{
		super(msgKey, inserts, date);
	}

	public Options[] getOptions()
	{
		return options;
	}

	public void setOptions(Options[] options)
	{
		this.options = options;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		// Two results that differ only in their options compare however the parent decides.
		return super.equals(obj);
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return super.hashCode();
	}

	//	(non-Javadoc)
	//	@see java.lang.Object#toString()
	public String toString()
	{
		StringBuffer text = new StringBuffer("");
		if(getResultType() > 0){//we have an errmsg to show
			ResourceBundle resBndl = null;
			// Records whether the lookup succeeded. If it fails, a note is appended, and nested
			// results are still printed before the message key is handled.
			boolean haveBundle = false;
			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			}
			catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}

			CmdResult[] results = getResults();
			if(results != null){
				for(int i = 0; i < results.length; i++){
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}

			if(getMsgKey() != null){
				if(haveBundle){
					// The bundle text for the key is the pattern, and the inserts are combined
					// with the common date by RMUtil.insertDate before formatting.
					text.append(
						MessageFormat
							.format(
								resBndl.getString(getMsgKey()),
								(Object[]) RMUtil.insertDate(getInserts(), getCommonDate()))
							+ System.getProperty("line.separator"));
				}
				else {
					// Without a bundle, the parent's getMissingBundleString stands in for the
					// formatted message.
					text.append(getMissingBundleString()).append(SystemConstants.LINE_SEPARATOR);
				}
			}
		}
		else{//no error from get policy, build up Policy Info String
			try {

				for (int i = 0; i < options.length; i++){
					Options option = options[i];

					// RPOOption gets two tab-indented lines, its name and its desired RPO; every
					// other option prints through its own toString.
					if (option instanceof RPOOption)
					{
						RPOOption rpo = (RPOOption)option;
						text.append("\tOption Name = " + option.getOptionsName()).append(SystemConstants.LINE_SEPARATOR);
						text.append("\t\tdesired rpo = " + rpo.getDesiredRPO()).append(SystemConstants.LINE_SEPARATOR);
					} else {
						text.append(option.toString()).append(SystemConstants.LINE_SEPARATOR);
					}
				}
			}
			catch (Exception e) {
				// Any exception discards the text built so far and returns only this prefix and
				// the exception message.
				return "There was an error while creating Policy Information String: " + e.getMessage();
			}
		}

		return text.toString();
	}
}
