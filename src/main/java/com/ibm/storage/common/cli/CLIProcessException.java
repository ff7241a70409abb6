package com.ibm.storage.common.cli;

import com.ibm.storage.common.IBMErrorString;
import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaProcessException;

import java.text.MessageFormat;

public class CLIProcessException
{
	private MetaProcessException m_metaProcessException;
	private CLIErrorString m_clierror;
	
	/**
	  * Wraps a MetaProcessException with its CLI error string.
	  */
	public CLIProcessException(MetaProcessException mpEx) 
	{
		m_metaProcessException = mpEx;
		// Parsing happens at once, so a missing key or bad format throws from this constructor.
		m_clierror = new CLIErrorString(mpEx.getErrorKey(), mpEx.getErrorProperties());
	}
	
	public String getErrorID(){
		return m_metaProcessException.getErrorID();
	}
	
	public String getLocalizedMessage() 
	{
		String strRet = m_metaProcessException.getLocalizedMessage();
		// Strips a leading all-digit "[nn]" tip; a "[" with no "]" makes substring throw.
		if(strRet.startsWith("["))
		{
			String extendedInformation = strRet.substring(1, strRet.indexOf("]"));
			try
			{
				Integer.parseInt(extendedInformation);
				strRet = strRet.substring(strRet.indexOf("]")+1);
			}
			catch(NumberFormatException nfe)
			{
				// do nothing - not a valid format, leave enhanced as default
			}
		}
		return strRet;
	}
	
	public String getMessage()
	{
		String strRet = m_metaProcessException.getMessage();
		// Unlike getLocalizedMessage, this strips any leading bracket, whether or not its content
		// is numeric.
		if(strRet.startsWith("["))
		{
			strRet = strRet.substring(strRet.indexOf("]")+1);
		}
		return strRet;
	}
	
	public int getSeverity()
	{
		return m_metaProcessException.getSeverity();
	}
	
	public String getTip() 
	{
		String tip = "";
	
		switch(m_clierror.getTip()) 
		{
			case IBMErrorString.TIP_NONE:
				break;
				
			case IBMErrorString.TIP_HELP:
			case IBMErrorString.TIP_TECHNICALSUPPORT:
			case IBMErrorString.TIP_COMMAND:
				// The tip text is looked up as "app.helptip.<n>", for example "app.helptip.2"; it
				// is null if that key is missing.
				tip = m_metaProcessException.getErrorProperties().getProperty("app.helptip." + String.valueOf(m_clierror.getTip()));
				
				if(m_clierror.getTip() == IBMErrorString.TIP_COMMAND) 
				{
					// if we have a command tip, we should have an associated method with the
					// execption - sanity check
					if(m_metaProcessException.getMethod() == null)
						throw new RuntimeException("MetaProcessException.getTip: it would appear that this error: \"" + m_clierror.toString() + "\"isn't associated with a method.\nAdjust accordingly");
					else
					{
						// okay, mm isn't null - so let's invoke the formatter using
						// just the cli_name and substitute that for where {0} would
						// ordinarily appear
						tip = MessageFormat.format(tip, m_metaProcessException.getMethod().getCLIName());
					}
				}
				break;
	
			default:
				throw new RuntimeException("MetaProcessException - bad Tip value: " + m_clierror.getTip());
		}
	
		return tip;
	}
	
	public String getUsage()
	{
		String sRet = "";
	
		// Usage is added only when the tip asked for it and a method exists to describe.
		if(m_clierror.showUsage() && m_metaProcessException.getMethod() != null)
			sRet = m_metaProcessException.getErrorProperties().getProperty("app.usage") + " " + getUsage(m_metaProcessException.getMethod());
	
		return sRet;
	}
	
	public static String getUsage(MetaMethod mm)
	{
		return mm.getUsage();
	}
	
	public boolean showUsage()
	{
		return m_clierror.showUsage();
	}
}
