/*
 * JAXB root element wrapping an array of Pair for a query result. toString follows the same
 * error-or-listing choice as the other query results: a positive result type renders nested
 * results and the bundle message, otherwise every pair is listed under an indexed header.
 * toString(first, count) prints a window of pairs, and toXML serializes through XMLableBasic.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.Pair;
import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.serializable.SerializeException;
import com.ibm.csm.common.serializable.XMLable;
import com.ibm.csm.common.serializable.XMLableBasic;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public final class PairInfo extends RMCmdResult implements XMLable
{
	private static final long serialVersionUID = 17168131981100531L;
	
	private Pair[] pairs;

	public PairInfo()
	{
		super();
	}
	
	public PairInfo(String msgKey, String[] inserts, Date date)
	{
		super(msgKey, inserts, date);
	}
	
	public PairInfo(String msgKey, String[] inserts, Date date, Pair[] pairs)
	{
		super(msgKey, inserts, date);
		this.setPairs(pairs);
	}
	
	/**
	 * @return the pairs
	 */
	@XmlElement
	public Pair[] getPairs()
	{
		return pairs;
	}

	/**
	 * @param pairs the pairs to set
	 */
	public void setPairs(Pair[] pairs)
	{
		this.pairs = pairs;
	}

	public String toString()
	{
		StringBuilder text = new StringBuilder("");
		if(getResultType() > 0){//we have an errmsg to show
			ResourceBundle resBndl = null;
			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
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

			if(getMsgKey() != null){
				// A null bundle means the lookup failed, so the raw key and the inserts array are
				// printed instead of formatted text.
				if(resBndl != null){
					text.append(
						MessageFormat
							.format(
								resBndl.getString(this.getMsgKey()),
								(Object[])RMUtil.insertDate(this.getInserts(), this.getCommonDate())
								)
						+ System.getProperty("line.separator"));
				}
				else {
					text.append("MsgKey = " + this.getMsgKey() + " Inserts = " + 
							Arrays.toString(this.getInserts()) + System.getProperty("line.separator"));
				}
			}
		}
		else {
			try {

				// Each pair gets a header with its zero-based index, then its own toString text.
				for (int i = 0; i < pairs.length; i++){
					Pair pair = pairs[i];
					text.append("Pair " + i + " info" + System.getProperty("line.separator"));
					text.append(pair.toString());
				}
			}
			catch (Exception e) {
				return "There was an error while creating Pair Information String: " + e.getMessage();
			}
		}

		return text.toString();
	}
	
	/**
	 * Prints at most count pairs starting at index first, clipped to the array end, without
	 * checking the result type. Example: with 5 pairs, (3, 10) prints pairs 3 and 4, (5, 1)
	 * returns "", and a count of 0 or less returns "".
	 */
	public String toString(int first, int count) 
	{
		StringBuilder text = new StringBuilder("");
		Pair pair;
		
		// For an empty array, length-1 is -1, so every first returns "".
		if( first < 0 || first > pairs.length-1 ) {
			return "";
		}

		for ( int i = first; i < pairs.length && i < (first+count); i++){
			pair = pairs[i];
			text.append("Pair " + i + " info" + System.getProperty("line.separator"));
			text.append(pair.toString());
		}
		return text.toString();

	}

	/* (non-Javadoc)
	 * <p>Overridden to use XMLableBasic toXML function</p>
	 */
	@Override
	public String toXML() throws SerializeException
	{
		return new XMLableBasic(this).toXML();
	}

}
