package com.ibm.csm.common.results.query;

import com.ibm.csm.common.net.HostPort;
import com.ibm.csm.common.results.RMCmdResult;

/**
 * SMTPConfigResult
 * 
 * Class that encapsulates the information about the e-mail server to be used.
 * The server is described by a HostPort object
 * 
 * @see HostPort
 */
public class SMTPConfigResult extends RMCmdResult
{
	private static final long serialVersionUID = 1399616306593439658L;
	
	private HostPort server = null;
	private String replyto = null;

	/**
	 * Default ctor
	 *
	 */
	public SMTPConfigResult()
	{
		this(null, null, null, null);
	}
	
	/**
	 * 
	 * @param address
	 * @param port
	 * @param replyto
	 */
	public SMTPConfigResult(String address, int port, String replyto)
	{
		// Wraps the address and port in a HostPort; message key and inserts stay null.
		this(null, null, new HostPort(address, port), replyto);
	}
	
	/**
	 * Convenience two arg ctor
	 * @param server HostPort object that describes the email server
	 * @param replyto
	 */
	public SMTPConfigResult(HostPort server, String replyto)
	{
		this(null, null, server, replyto);
	}

	/**
	 * Ctor with msgKey and inserts arguments.
	 * @param msgKey
	 * @param inserts
	 */
	public SMTPConfigResult(String msgKey, String[] inserts)
	{
		this(msgKey, inserts, null, null);
	}

	/**
	 * Every other constructor delegates here, so this is the one place fields are set.
	 */
	public SMTPConfigResult(String msgKey, String[] inserts, HostPort server, String replyto)
	{
		super(msgKey, inserts);
		setSMTPServer(server);
		setReplyto(replyto);
	}


	/**
	 * Retrieves the HostPort object that describes the email server for the result
	 * @return HostPort object describing the email server, or null if none is set.
	 */
	public HostPort getSMTPServer()
	{
		return this.server;
	}

	/**
	 * @param server The server to set.
	 */
	public void setSMTPServer(HostPort server)
	{
		this.server = server;
	}

	
	public String getReplyto()
	{
		return replyto;
	}

	
	public void setReplyto(String replyto)
	{
		this.replyto = replyto;
	}
}
