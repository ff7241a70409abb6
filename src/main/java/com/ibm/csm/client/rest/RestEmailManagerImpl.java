/*
 * Implements EmailManagerInterface with methods that each return null, whatever their arguments.
 * None of them calls the stored CSMRestClient, so SMTP settings, recipient changes and test alerts
 * all give callers null rather than a result object. Callers must check for null before reading
 * any result.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.iface.EmailManagerInterface;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.EmailRecipientResult;
import com.ibm.csm.common.results.query.SMTPConfigResult;

import java.util.Collection;

public class RestEmailManagerImpl implements EmailManagerInterface {

	@SuppressWarnings("unused")
	private final CSMRestClient rmconn;
	
	/**
	 * Keeps the connection; no method below reads it.
	 */
	public RestEmailManagerImpl(CSMRestClient conn) {
		rmconn=conn;
	} 
	
	@Override
	public SMTPConfigResult setSMTPServer(String server, int port,
			String replyto) throws CSMException {
		return null;
	}

	/**
	 * Returns null without parsing portStr, the same as the int-port overload.
	 */
	@Override
	public SMTPConfigResult setSMTPServer(String server, String portStr,
			String replyto) throws CSMException {
		return null;
	}

	@Override
	public SMTPConfigResult getSMTPServer() throws CSMException {
		return null;
	}

	@Override
	public RMCmdResult removeSMTPServer() {
		// Returns null rather than an RMCmdResult, so callers that check the result must handle
		// null.
		return null;
	}

	@Override
	public EmailRecipientResult addEmailRecipient(String address) {
		return null;
	}

	@Override
	public EmailRecipientResult addEmailRecipients(Collection<String> addresses) {
		return null;
	}

	@Override
	public EmailRecipientResult addEmailRecipients(
			Collection<String> addresses,
			ALERT_CATEGORY category) {
		return null;
	}

	/**
	 * Returns null whatever the category or sessions are.
	 */
	@Override
	public EmailRecipientResult addEmailRecipients(
			Collection<String> addresses,
			ALERT_CATEGORY category,
			Collection<String> sessions) {
		return null;
	}

	@Override
	public EmailRecipientResult getEmailRecipients() {
		return null;
	}

	@Override
	public EmailRecipientResult removeEmailRecipient(String address) {
		return null;
	}

	/**
	 * Returns null without sending any alert.
	 */
	@Override
	public RMCmdResult testEmailAlert() {
		return null;
	}

	@Override
	public EmailRecipientResult removeEmailRecipients( Collection<String> addresses ) throws CSMException {
		return null;
	}

	@Override
	public EmailRecipientResult removeEmailRecipients( Collection<String> addresses, ALERT_CATEGORY category ) throws CSMException {
		return null;
	}

}
