/*
 * Client-side implementation of the email alert settings that sends every operation to the server
 * instead of running it here. Each method wraps its arguments in a CommandParcel tagged with
 * EmailManagerInterface and a method name, sends it through the shared CSMJavaClient's syncCmd,
 * and casts the reply to its declared result type. Overloads with one name, such as the two
 * setSMTPServer forms or the three addEmailRecipients forms, differ only in the number and
 * declared classes of the parameters they send. No values are checked or transformed before
 * sending.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.iface.EmailManagerInterface;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.EmailRecipientResult;
import com.ibm.csm.common.results.query.SMTPConfigResult;

import java.util.Collection;

public class EmailManagerImpl implements EmailManagerInterface {

	/**
	 * This is the only state the class holds; it is set once and shared by every call.
	 */
	private final CSMJavaClient	rmconn;


	protected EmailManagerImpl(CSMJavaClient conn) {
		this.rmconn = conn;
	}

	@Override
	public SMTPConfigResult setSMTPServer(String server, int port
			, String replyto) throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "setSMTPServer"
				, new CommandParameter(String.class, server)
				, new CommandParameter(int.class, new Integer(port))
				, new CommandParameter(String.class, replyto));
		return (SMTPConfigResult)rmconn.syncCmd(cmd);
	}

	@Override
	public SMTPConfigResult setSMTPServer(String server, String portStr
			, String replyto) throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "setSMTPServer"
				, new CommandParameter(String.class, server)
				, new CommandParameter(String.class, portStr)
				, new CommandParameter(String.class, replyto));
		return (SMTPConfigResult)rmconn.syncCmd(cmd);
	}

	
	@Override
	public SMTPConfigResult getSMTPServer() throws CSMException {
		// A getter needs no parameters, so the parcel holds only the interface and method name.
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "getSMTPServer");
		return (SMTPConfigResult)rmconn.syncCmd(cmd);
	}

	@Override
	public RMCmdResult removeSMTPServer() throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "removeSMTPServer");
		return (RMCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public EmailRecipientResult addEmailRecipient(String address)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "addEmailRecipient"
				, new CommandParameter(String.class, address));
		return (EmailRecipientResult)rmconn.syncCmd(cmd);

	}

	@Override
	public EmailRecipientResult addEmailRecipients(Collection<String> addresses)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "addEmailRecipients"
				, new CommandParameter(Collection.class, addresses));
		return (EmailRecipientResult)rmconn.syncCmd(cmd);
	}


	@Override
	public EmailRecipientResult addEmailRecipients(
			Collection<String> addresses, ALERT_CATEGORY category)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "addEmailRecipients"
				, new CommandParameter(Collection.class, addresses)
				, new CommandParameter(ALERT_CATEGORY.class, category));
		return (EmailRecipientResult)rmconn.syncCmd(cmd);
	}

	@Override
	public EmailRecipientResult addEmailRecipients(
			Collection<String> addresses, ALERT_CATEGORY category,
			Collection<String> sessions) throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "addEmailRecipients"
				, new CommandParameter(Collection.class, addresses)
				, new CommandParameter(ALERT_CATEGORY.class, category)
				, new CommandParameter(Collection.class, sessions));
		return (EmailRecipientResult)rmconn.syncCmd(cmd);
	}
	@Override
	public EmailRecipientResult getEmailRecipients()
			throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "getEmailRecipients");
		return (EmailRecipientResult)rmconn.syncCmd(cmd);
	}

	@Override
	public EmailRecipientResult removeEmailRecipient(String address)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "removeEmailRecipient"
				, new CommandParameter(String.class, address));
		return (EmailRecipientResult)rmconn.syncCmd(cmd);

	}
	@Override
	public EmailRecipientResult removeEmailRecipients(
			Collection<String> addresses) throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "removeEmailRecipients"
				, new CommandParameter(Collection.class, addresses));
		return (EmailRecipientResult)rmconn.syncCmd(cmd);
	}

	@Override
	public EmailRecipientResult removeEmailRecipients(
			Collection<String> addresses, ALERT_CATEGORY category)
			throws CSMException {
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "removeEmailRecipients"
				, new CommandParameter(Collection.class, addresses)
				, new CommandParameter(ALERT_CATEGORY.class, category));
		return (EmailRecipientResult)rmconn.syncCmd(cmd);
	}

	@Override
	public RMCmdResult testEmailAlert() throws CSMException {
		// This parcel has no arguments, and its reply is cast to the general RMCmdResult.
		CommandParcel cmd = new CommandParcel(EmailManagerInterface.class, "testEmailAlert");
		return (RMCmdResult)rmconn.syncCmd(cmd);
	}
}
