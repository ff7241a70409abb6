/*
 * Carries one async master status query result and adds its fields to the base sequence text in
 * toString. The result can only be supplied through the constructor, because the setter is
 * private. With the no-argument constructor the field stays null, and toString prints a "No
 * Specifics Found" line in place of the details.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.hw.results.ess.QueryAsyncMasterStatusResult;

/**
 * GMESSSequenceSpecifics (Global Mirror ESS)
 */
public final class GMESSSequenceSpecifics extends SequenceSpecifics {

	private static final long serialVersionUID = 17168131981100504L;

	/**
	 * Package-private and null until the one-argument constructor sets it; toString tests it for
	 * null before reading any getter.
	 */
	QueryAsyncMasterStatusResult GMSpecifics=null;

	/**
	 * constructor
	 */
	public GMESSSequenceSpecifics(){
		
	}

	public GMESSSequenceSpecifics(QueryAsyncMasterStatusResult qams) {
		setGMSpecifics(qams);
	}


	public QueryAsyncMasterStatusResult getGMSpecifics() {
		return GMSpecifics;
	}

	private void setGMSpecifics(QueryAsyncMasterStatusResult specifics){
		GMSpecifics=specifics;
	}

	public String toString() {

		StringBuffer text = new StringBuffer(super.toString());
		if (GMSpecifics != null){
			text.append(System.getProperty("line.separator"));
			// The session number is shown in hex after a literal "0x", e.g. 255 prints as "0xff";
			// a negative value prints as eight hex digits in two's complement.
			text.append("\tMaster Session Number = 0x"+Integer.toHexString(GMSpecifics.getSessionNumber())+System.getProperty("line.separator"));
			text.append("\tMaster ESS Name = " + GMSpecifics.getMasterEssName() + System.getProperty("line.separator"));
			// Uses Integer.toString with radix 16 and no prefix, e.g. 16 prints as "10"; unlike
			// toHexString, a negative value keeps a minus sign.
			text.append("\tMaster LSS (hex) = " + Integer.toString(GMSpecifics.getMasterLss(),16) + System.getProperty("line.separator"));
			text.append("\tMaster SSID = " + GMSpecifics.getMasterSsid() + System.getProperty("line.separator"));
			text.append("\tQuery Interval Time = " + GMSpecifics.getQueryTimeIntervalSecs() + System.getProperty("line.separator"));
			text.append("\tGM State = " + GMSpecifics.getAsyncPPRCState() + System.getProperty("line.separator"));
			text.append("\tConsistency Group Interval Time = " + GMSpecifics.getConsistencyGroupIntervalTime() + System.getProperty("line.separator"));
			text.append("\tFormationTime for Last Successful CG = " + GMSpecifics.getFormationTimeForLastSuccessfulCG() + System.getProperty("line.separator"));
			text.append("\tNumber of Unsuccessful Attempts = " + GMSpecifics.getNumberOfUnsuccessfulAttempts() + System.getProperty("line.separator"));
			text.append("\tNumber of Successful CGs = " + GMSpecifics.getNumberOfSuccessfulCGs() + System.getProperty("line.separator"));
			text.append("\tNumber of Unsuccessful CGs = " + GMSpecifics.getNumberOfUnsuccessfulCGs() + System.getProperty("line.separator"));
			text.append("\tFatal Reason Code = " + GMSpecifics.getFatalReasonCode() + System.getProperty("line.separator"));
			text.append("\tCurrent RPO = " + GMSpecifics.getCurrentRPO() + System.getProperty("line.separator"));
		}
		else{
			// No separator is added before this line, so it follows the base text directly.
			text.append("\tNo Specifics Found "+System.getProperty("line.separator"));
		}
		return text.toString();

	}

}
