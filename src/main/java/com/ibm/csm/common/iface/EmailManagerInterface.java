/*
 * Manages mail alerts: one SMTP server setting with host, port and sender address, plus a set of
 * recipient addresses, each tied to an alert category. ALERT_CATEGORY maps each category to a
 * fixed integer code and back, so a category can be stored or passed as a number. Every operation
 * reports failure as CSMException.
 */
package com.ibm.csm.common.iface;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.EmailRecipientResult;
import com.ibm.csm.common.results.query.SMTPConfigResult;

import java.util.Collection;

public interface EmailManagerInterface {

	/**
	 * Codes run from 0 to 11, then jump to 100 for the test mail. getIntValue exposes the code,
	 * not the ordinal, so reordering constants does not change stored numbers.
	 */
	public enum ALERT_CATEGORY{
		ALL_EVENTS(0),
		SESSION_STATE_CHANGE(1),
		CONFIGURATION_CHANGES(2),
		UNEXPECTED_SEVERE_STATUS(3),
		COMMUNICATION_FAILURES(4),
		ACTIVE_STANDBY_CONNECTED(5),
		ACTIVE_STANDBY_DISCONNECTED(6),
		SCHEDULED_TASK_COMPLETED(7),
		SCHEDULED_TASK_FAILED(8),
		SESSION_RPO_THRESHOLD_ALERTS(9),
		PATHING_ALERTS(10),
		DUAL_CONTROL_ALERT(11),
		TEST_ALERT_EMAIL(100);
		
		private final int value;
		
		private ALERT_CATEGORY(int newValue)
		{
			this.value = newValue;
		}
		
		public int getIntValue()
		{
			return value;
		}
		
		/**
		 * Scans the constants in declaration order and returns the first one with a matching code.
		 * Any unknown code returns ALL_EVENTS rather than null or an exception. For example, 7
		 * gives SCHEDULED_TASK_COMPLETED, while 12 or -1 gives ALL_EVENTS, so an unknown number
		 * cannot be told apart from 0 by the result.
		 */
		public static ALERT_CATEGORY getAlertCategory(int value)
		{
			for(ALERT_CATEGORY cat : ALERT_CATEGORY.values())
			{
				if(cat.getIntValue() == value)
				{
					return cat;
				}
			}
			return ALL_EVENTS;
			
		}
		
	}
	
	public SMTPConfigResult setSMTPServer(String host, int port, String fromAddress) throws CSMException;
	/**
	 * Takes the port as text instead of an int, alongside the same host and sender address.
	 */
	public SMTPConfigResult setSMTPServer(String host, String port, String fromAddress) throws CSMException;
	public SMTPConfigResult getSMTPServer() throws CSMException;
	public RMCmdResult removeSMTPServer() throws CSMException;
	
	public EmailRecipientResult addEmailRecipient(String target) throws CSMException;
	public EmailRecipientResult addEmailRecipients(Collection<String> targets) throws CSMException;
	/**
	 * The type argument names the ALERT_CATEGORY for the added recipients. The next overload also
	 * passes a collection of subjectEventTypes strings.
	 */
	public EmailRecipientResult addEmailRecipients(Collection<String> targets, ALERT_CATEGORY type) throws CSMException;
	public EmailRecipientResult addEmailRecipients(Collection<String> targets, ALERT_CATEGORY type, Collection<String> subjectEventTypes) throws CSMException;
	public EmailRecipientResult getEmailRecipients() throws CSMException;
	public EmailRecipientResult removeEmailRecipient(String target) throws CSMException;
	public EmailRecipientResult removeEmailRecipients(Collection<String> targets) throws CSMException;
	public EmailRecipientResult removeEmailRecipients(Collection<String> targets, ALERT_CATEGORY type) throws CSMException;
	public RMCmdResult testEmailAlert() throws CSMException;	

}
