package com.ibm.storage.common.cli;

import com.ibm.storage.common.meta.client.MetaProcessException;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

/**
  * Represents an exception thrown when a system problem prevents
  * CLI from performance of a task or that a CLI task failed within the
  * CLI layer itself. Usually, this task needs to be corrected by the
  * person responsible for the host system or CLI address space.
  *
  * <p>By default, CLIException messages are constructed from resource bundles
  * but may also be constructed from standard strings. Thus, there
  * are two different ways to construct a CLIException:
  *
  * <ol>
  *
  * <li>Using a resource bundle's resource string using the key and resource bundle</li>
  * <li>Set the message String from within the exception
  * <br>(used infrequently or only for product strings not translated)</li>
  *
  * </ol>
  *
  * @see com.ibm.storage.common.cli.CLIProvider CLIProvider
	* @see com.ibm.storage.common.cli.CLIProviderClient CLIProviderClient
  * @see com.ibm.storage.common.cli.CLIClient CLIClient
  */
public class CLIException extends Exception
{
	protected Exception			m_rootCause			= null;
	protected ResourceBundle	m_rb				= null;				// resource bundle containing the error string
	protected String			m_errorKey;										// error string key in resource bundle
	protected String			m_message			= null;				// in case it's just a plain old string
	protected Object[]			m_arguments			= null;				// error string arguments (optional)
	protected boolean			m_isFatal			= false;

	private Integer m_exit = null;

	/**
		* Creates a CLIException that was retrieved from a
		* resource bundle and associated with an internal exception (if any).
		*
		* @param errorKey the resource string key
		* @param rb the resource bundle that contains the resource string corresponding to <i>errorKey</i>
		* @param args the arguments for any variables in the error string
		* @param isFatal false if we should continue processing or unrecoverable by continuing
		* @param rootCause OPTIONAL - the underlying error (cause) of this exception
		*/
	public CLIException(String errorKey, ResourceBundle rb, Object[] args, boolean isFatal,
		Exception rootCause)
	{
		m_errorKey = errorKey;
		m_arguments = args;
		m_isFatal = isFatal;

		m_rb = rb;

		m_rootCause = rootCause;
		// Fields are set before this check, but the exception still rejects a null or empty key or
		// a missing bundle.
		if((null == m_errorKey) || (m_errorKey.compareTo("") == 0) || (null == m_rb))
			throw new RuntimeException(getClass().getName() + ": resouce bundle and key must not be empty or null");
	}

	public CLIException(MetaProcessException cmce, boolean isFatal)
	{
		this.m_message = cmce.getLocalizedMessage();
		m_isFatal = isFatal;
	}

	public CLIException (String message, int exit, boolean isFatal )
	{
		m_message = message;
		m_isFatal = isFatal;
		// A boxed exit code lets null stand for "no exit code", which hasExitCode and getExitCode
		// both test.
		m_exit = new Integer(exit);
	}

	/**
		* Retrieves the return code associated with this exception. If none
		* is associated, returns -1.
		*
		* @return -1 if no return code is associated with this exception, else
		*	whatever return code was associated wiht this exception.
		*/
	public int getExitCode()
	{
		if(m_exit != null)
			return m_exit.intValue();
		return -1;
	}

	/**
		* Determines whether the error is a fatal error, as in the
		* application should exit immediately without further processing.
		* This error is usually used when a single error causes several
		* CLIExceptions to occur, but only one message should be displayed to
		* the user.
		*
		* @return true if the application should exit immediately, false otherwise
		*/
	public boolean isFatal()
	{
		return m_isFatal;
	}

	/**
		* Gets this <code>CLIException</code>'s localized message, which is
		* really just a synonym for <code>getMessage()</code>.
		*
		* @see #getMessage
		*/
	public String getLocalizedMessage()
	{
		return getMessage();
	}

	/**
		* Returns the localized message for this exception.
		*
		* @return the message for this exception
		*/
	public String getMessage()
	{
		String message = "";

		// A plain message always takes priority over the resource bundle lookup.
		if(null != m_message)
			return m_message;

		if((null == m_rb) || (null == m_errorKey))
		{
			return message;
		}

		// A missing key throws MissingResourceException here, outside the try below, so it is not
		// wrapped.
		message = m_rb.getString(m_errorKey);

		if((null == m_arguments) || (m_arguments.length == 0))
		{
			return message;
		}

		Vector s = new Vector(m_arguments.length);
		try
		{
			message = MessageFormat.format(m_rb.getString(m_errorKey), m_arguments);
		}
		catch (MissingResourceException me)
		{
			throw new RuntimeException("CLIException.getMessage: " + me.getMessage());
		}

		return message;
	}

	/**
		* Indicates whether the exception contains an exit code.
		*
		* @return true if the exception has an exit code, false otherwise
		*/
	public boolean hasExitCode()
	{
		if(m_exit != null)
			return true;
		return false;
	}

	/**
		* Simply returns the message.
		*/
	public String toString()
	{
		return getMessage();
	}
}
