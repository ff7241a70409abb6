package com.ibm.storage.common.cli;

import com.ibm.storage.common.IBMErrorString;
import com.ibm.storage.common.meta.client.MetaMethod;

import java.util.MissingResourceException;
import java.util.Properties;

/**
	* A class used to easily process what's in the application's .properties
	* file. This class has special methods to support different methods to
	* more easily access what's in the Properties files.
	*
	* <P>The properties are in the standard Java properties format,
	* that being:
	*
	* <p><i>category.key: ID [(enhanced information)] message text</i>
	*
	* <p>The <i>ID</i> is part of the string resource, the <i>enhanced
	* information</i> is an optional value that appears after the ID,
	* and the <i>message text</i> is how the message appears (optionally
	* formatted). Alternate syntax for the <i>ID</i> and <i>[<i>ID</i>]</i>
	* include:<br>
	* <br>[<i>enhanced information</i>]<i>ID</i> message text
	* <br><i>ID</i> [<i>enhanced information</i>] message text
	*
	* <p>The following table depicts the possible values for
	* <i>CHKNACFG9004S</i> and <i>[B1]CHKNACFG9004S</i>:
	*
  * <P><center><TABLE  BORDER=0 CELLPADDING=7 CELLSPACING=0  WIDTH="625" BGCOLOR="FFFFFF" ><TR >  <TD  VALIGN="TOP" NOWRAP WIDTH="153">   <P><center><I>Enhanced information</I></center></TD>  <TD  VALIGN="TOP" NOWRAP WIDTH="49">   <P><center><I>Tip</I></center></TD>  <TD  VALIGN="TOP" NOWRAP WIDTH="112">    <P><center><I>Usage</I></center></TD>  <TD  VALIGN="TOP" NOWRAP WIDTH="69">   <P><center><I>Category</I></center></TD>  <TD  VALIGN="TOP" NOWRAP WIDTH="190">   <P><center><I>Severity</I></center></TD> </TR><TR >  <TD  VALIGN="TOP" NOWRAP WIDTH="153">   <P><center>none</center></TD>  <TD  VALIGN="TOP" NOWRAP WIDTH="49">   <P><center>0x00</center></TD>  <TD  VALIGN="TOP" NOWRAP WIDTH="112">   <P><center>N/A</center></TD>  <TD  VALIGN="TOP" WIDTH="69">   <P><center>CAT</center></TD>  <TD  VALIGN="TOP" WIDTH="190">   <P><center>SEV</center></TD> </TR><TR >  <TD  VALIGN="TOP" NOWRAP WIDTH="153">   <P><center>B1</center></TD>  <TD  VALIGN="TOP" NOWRAP WIDTH="49">   <P><center>0x01</center></TD>  <TD  VALIGN="TOP" NOWRAP WIDTH="112">   <P><center>Do not want usage<BR>information displayed<BR>with the error</center></TD>  <TD  VALIGN="TOP" WIDTH="69">   <P><center>application <BR>error</center></TD>  <TD  VALIGN="TOP" WIDTH="190">   <P><center>The operation (e.g., the<BR>check operation) failed,<BR>usually without a best-effort<BR>to continue. However, all<BR>processing related to this<BR>failed operation is then<BR>terminated.</center></TD> </TR><TR >  <TD  VALIGN="TOP" NOWRAP WIDTH="153">   <P><center>B2</center></TD>  <TD  VALIGN="TOP" NOWRAP WIDTH="49">   <P><center>0x02</center></TD>  <TD  VALIGN="TOP" NOWRAP WIDTH="112">   <P><center>Want usage information<BR>displayed with the error</center></TD>  <TD  VALIGN="TOP" WIDTH="69">   <P><center>application <br>error</center></TD>  <TD  VALIGN="TOP" WIDTH="190">    <P><center>Subordinate operation (e.g., the<BR>check of a given node) failed.<BR>However, a best-effort is made<BR>to continue processing other<BR>subordinate operations for<BR>this same base operation.<BR>To compare to the example,<BR>best-effort means continuing<BR>to check other nodes.</center></TD> </TR> </TABLE>  </center>
	*
	* <i>The tip will try to identify one of the following identifiers:</i>
	*
	* <ul>
	* <li>0x01 - Usage information and examples displayed with the error
	* <li>0x02 - Command redisplay with the error
	* <li>0x03 - Technical Support contact displayed with the error
	* </ul>
	*
	*
	* @see com.ibm.storage.common.IBMErrorString#IBMErrorString(String, Properties)
	* @see com.ibm.storage.common.cli.CLIErrorString
	*/
public class CLIErrorString extends IBMErrorString
{
	/** Flags whether the usage should be displayed. */
	private boolean m_fShowUsage = false;

	/**
		* Creates a <code>CLIErrorString</code> that was retrieved from a
		* resource bundle. By default, the error type is standard (simple) and
		* the category is Server. This creates a CLIErrorString - see
		* <a href="../IBMErrorString.html">com.ibm.storage.common.IBMErrorString</a> for details
		* on the format of the string.
		*
		* @param resKey resource key that was used to retrieve the resource string
		* @param props properties object that contains all resource strings for a class
		*
		* @throws MissingResourceException if the String specified by resKey is not found.
		* @throws NullPointerException if passed-in resource is null
		*/
	public CLIErrorString(String resKey, Properties props)
		throws MissingResourceException, NullPointerException
	{
		// CLIErrorString currently relies on the inherited constructor to do
		// most of the work; this method deals with the CLI-specific details.
		super(resKey, props);

		if(getErrorType() == TYPE_ENHANCED)
		{
			String extendedInformation = "";
			// The superclass leaves the "[nn]" prefix on the message text, so it is parsed here.
			if(m_errorString.startsWith("["))
				if (m_errorString.indexOf("]") == -1)
					throw new RuntimeException("CLIErrorString c'tor: Bad extended error format.\nIf error message begins with a \"[\", there must be an associated terminating \"]\"");
				else
				{
					extendedInformation = m_errorString.substring(1, m_errorString.indexOf("]"));
					try
					{
						// Confirms the bracket holds only digits before any part of the text is
						// changed.
						Integer.parseInt(extendedInformation);
						m_errorString = m_errorString.substring(m_errorString.indexOf("]")+1);
						// The first digit is the tip; for example "[21]" gives TIP_COMMAND with
						// usage shown.
						super.setTip(Integer.parseInt(extendedInformation.substring(0,1)));
						if(extendedInformation.length() > 1)
						{
							// The second digit, when present, turns usage on if it is non-zero;
							// any digits after that are ignored.
							m_fShowUsage = Integer.parseInt(extendedInformation.substring(1,2)) != 0;
						}
					}
					catch(NumberFormatException nfe)
					{
						// do nothing - not a valid format, leave enhanced as default
					}
				}
		}
	}

	/**
		* Formats the error string with any method or parameter <i>cli_names</i>.
		* All references should be of the form {$var_name} where
		* <strong>var_name</strong> corresponds to the <i>argument_name</i> in the
		* .meta file. The special case, {$method} corresponds to the
		* <i>method_name</i> in the .meta file.
		*/
	public void formatError(MetaMethod mm)
	{
		m_errorString = formatError(mm, m_errorString);
	}

	/**
		*	Determines whether we should display usage information with the
		*	error message.
		*
		*	@return true if usage is to be displayed, false otherwise
		*/
	public boolean showUsage()
	{
		return m_fShowUsage;
	}
}
