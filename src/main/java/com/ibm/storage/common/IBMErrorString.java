package com.ibm.storage.common;

import com.ibm.storage.common.meta.client.MetaMethod;
import com.ibm.storage.common.meta.client.MetaParameter;
import com.ibm.storage.common.meta.client.ValueArray;

import java.text.MessageFormat;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Class that represents a complete error string as found in
 * a .properties file for an application.
 *
 * <p>The following formats are supported:<br>
 *		<br><i>ID</i> <message>
 *		<br><i>ID</i> [<i>Tip</i>] <message>
 * 		<br><i>ID</i> [<i>Tip</i><i>Usage</i>] <msg>
 * <ul>
 * <li><i>ID</i> is the unique message identifier (prefix and
 * suffix)
 * <li><i>Tip</i> is the value indicating how the user can gain
 * more information, such as appropriate help subjects
 * <li><i>msg</i> is the unformatted error message
 * </ul>
 */
public class IBMErrorString
{
	/**
	 * Indicates a <strong>[<i>tip</i>]</strong> is not present.
	 */
	public static final int TYPE_STANDARD	= 0;

	/**
	 * Indicates a <strong>[<i>tip</i>]</strong> may be present.
	 */
	public static final int TYPE_ENHANCED	= 1;

	/** No tip associated with the error. */
	public static final int TIP_NONE		= 0;

	/** Usage information displayed with the error message. */
	public static final int TIP_HELP		= 1;

	/** Error message might redisplay a command line. */
	public static final int TIP_COMMAND		= 2;

	/** Message is not user correctable. Contact Technical Support */
	public static final int TIP_TECHNICALSUPPORT	= 3;

	/** <b>EXPERIMENTAL</b> - Information only. */
	public static final int SEVERITY_INFORMATION	= 0;

	/** <b>EXPERIMENTAL</b> - Friendly warning. */
	public static final int SEVERITY_WARNING		= 1;

	/** <b>EXPERIMENTAL</b> - Error must be corrected. */
	public static final int SEVERITY_ERROR			= 2;

	/*
	 * Category values and resource String prefixes.
	 * It is assumed the value of the categories are
	 * indexes into the array of prefixes.
	 */
	private static final String[] CATVALUES	= {
													"",
													"",
													"syntax",
													"connection",
													"server",
													"auth",
													"app"
												  };

	/** Reserved, do not use (undefined error) */
	public static final int CAT_SUCCESS				= 0;

	/** Syntax/semantic error in the command line */
	public static final int CAT_SYNTAX				= 2;

	/** Communications/network failure */
	public static final int CAT_CONNECTION			= 3;

	/** A failure associated with the host application */
	public static final int CAT_SERVER				= 4;

	/** An authentication/authorization failure */
	public static final int CAT_AUTHENTICATION		= 5;

	/** An application-related failure */
	public static final int CAT_APPLICATION			= 6;

	/** Unknown command "%1" */
	public static final int TPC_BAD_COMMAND			= 1;

	/** Option for '%1' is missing */
	public static final int TPC_MISSING_OPTION		= 2;

	/** The option '%2', is unknown for '%1' */
	public static final int TPC_BAD_OPTION			= 3;

	/** Missing required parameters '%2' for '%1' */
	public static final int TPC_MISSING_PARAM		= 4;

	/** The parameter '%2' is unknown for '%1' */
	public static final int TPC_BAD_PARAM			= 5;

	/** Invalid argument for '%2' in command '%1' */
	public static final int TPC_BAD_ARG				= 6;

	/** Command '%1' has extra arguments that are not accepted */
	public static final int TPC_EXTRA_ARG			= 7;

	/**
		* Catch-all return code for when the application
		* does not handle a case regarding a return code.
		*
		* @see com.ibm.storage.common.IBMErrorString#getReturnCode()
		*/
	public static final int TPC_FAILED				= 14;

	/** Category of the error. */
	private int m_category;

	/** Error string with the prefix set and parameters intact. */
	protected String m_errorString;

	/** Message identifier string. */
	private String m_ID;

	/**
		* The original error string. Preserved for
		* analysis of absolute error strings if necessary, though
		* no real formatting should be done on this variable.
		*/
	private String m_orgError;

	/** Type of error string (standard or enhanced). */
	private int m_errorType;

	/** Severity of the error (experimental). */
	private int m_severity;

	/** Additional tips for error. */
	private int m_tip;

	/** Indicates whether the error is formatted already */
	protected boolean m_isDynamic;

	/** The resource key that has been associated with this error. */
	private String m_resKey;

	/**
		* Creates an <code>IBMErrorString</code> that was retrieved from a
		* resource bundle. By default, the error type is standard (simple) and
		* the category is Server.
		* @param rawErrorString The raw error string as found from
		*	the resource bundle.
		*/
	public IBMErrorString(String rawErrorString)
   {
		// Both fields start as empty strings so getID and getResKey never return null, even when
		// parsing leaves the ID unset.
		m_ID = "";
		m_resKey = "";
		m_category = CAT_SERVER;
		m_errorType = TYPE_STANDARD;
		m_tip = TIP_NONE;
		m_severity = SEVERITY_INFORMATION;

		m_isDynamic = false;

		// Parsing runs last so the values it derives override the defaults set above.
		parseErrorResource(rawErrorString);
	}

	/**
		* Creates an <code>IBMErrorString</code> that was retrieved from a
		* resource bundle. The resource bundle key is also specified to provide
		* more information about the message.
		*
		* @param resKey resource key that was used to retrieve the resource string
	  * @param props properties object that contains all resource strings for a class
		*/
	public IBMErrorString(String resKey, Properties props)
	{
		m_ID = "";
		m_category = CAT_SERVER;
		m_errorType = TYPE_STANDARD;
		m_tip = TIP_NONE;
		m_severity = SEVERITY_INFORMATION;

		m_isDynamic = false;

		m_resKey = resKey;

		// A missing key yields null here, which is turned into a RuntimeException below rather
		// than surfacing later as a NullPointerException.
		String rawErrorString = props.getProperty(m_resKey);

		if(rawErrorString == null)
			throw new RuntimeException("Resource string not found:  " + m_resKey);

		// set this up so we have some more information about the category
		setCategory(m_resKey);
		parseErrorResource(rawErrorString);
	}

	public int getCategory()
	{
		return m_category;
	}

	/**
		* Retrieves the error string in its entirety,
	  * not including the ID or category.
		*
		* @see com.ibm.storage.common.IBMErrorString#getID
		*/
	public String getError()
	{
		return m_errorString;
	}

	/**
		* Retrieves the error message ID.
		*
		* @see com.ibm.storage.common.IBMErrorString#getError
		*/
	public String getID()
	{
		return m_ID;
	}

	/**
		* Returns the resource key associated with this error.
		*/
	public String getResKey()
	{
		return m_resKey;
	}

	/**
	  * <strong>Experimental</strong>. OK if this method is
	  * returning -1 - it just means it hasn't been determined yet.
	  *
	  * <P>Retrieves a unique return code for various pre-defined
	  * errors. This users are relieved of having to write switch statements
	  * based on the errorString. Returns -1 if method cannot determine
	  * appropriate code.
	  *
	  * @see com.ibm.storage.common.IBMErrorString#TPC_BAD_COMMAND
	  * @see com.ibm.storage.common.IBMErrorString#TPC_MISSING_OPTION
	  * @see com.ibm.storage.common.IBMErrorString#TPC_BAD_OPTION
	  * @see com.ibm.storage.common.IBMErrorString#TPC_MISSING_PARAM
	  * @see com.ibm.storage.common.IBMErrorString#TPC_BAD_PARAM
	  * @see com.ibm.storage.common.IBMErrorString#TPC_BAD_ARG
	  * @see com.ibm.storage.common.IBMErrorString#TPC_EXTRA_ARG
	  *
	  * @return a unique return code for various pre-defined errors.
	  */
	public int getReturnCode()
	{
		int ret = -1;
		// A dynamic "{0}" message has no ID to map, so it always reports -1.
		if(m_isDynamic)
			return ret;

		// map known CMMCI error message numbers to return codes
		String strMsgId = getID();
		// Assumes the ID has at least 9 characters: a shorter ID throws
		// StringIndexOutOfBoundsException, and non-digits at positions 5 to 8 throw
		// NumberFormatException. For example, "CMMCI9014E" gives msgNum 9014, which maps to
		// TPC_BAD_OPTION.
		if(strMsgId.substring(0,5).equals("CMMCI") && getSeverity() == SEVERITY_ERROR)
		{
			int msgNum = Integer.parseInt(getID().substring(5,9));

			switch(msgNum)
			{
				case 9013:
				case 9047:
					ret = TPC_BAD_COMMAND;
					break;

				case 9014:
					ret = TPC_BAD_OPTION;
					break;

				case 9015:
				case 9019:
				case 9024:
				case 9025:
				case 9027:
				case 9028:
				case 9030:
				case 9033:
				case 9038:
				case 9039:
				case 9040:
				case 9041:
				case 9042:
				case 9043:
				case 9044:
				case 9045:
				case 9048:
					ret = TPC_BAD_PARAM;
					break;

				case 9016:
				case 9021:
					ret = TPC_BAD_ARG;
					break;

				case 9018:
				case 9032:
					ret = TPC_MISSING_PARAM;
					break;

				case 9022:
					ret = TPC_MISSING_OPTION;
					break;

				case 9023:
					ret = TPC_EXTRA_ARG;
					break;

				// Any other CMMCI error number maps to the catch-all code rather than -1; -1
				// remains only for non-CMMCI or non-error IDs.
				default:
					ret = TPC_FAILED;
			}
		}

		return ret;
	}

	/**
	  * <strong>Experimental</strong>.
	  * Retrieves the severity of the message.
	  *
	  * @return The severity of the message,
	  * 	either: <ul><li>SEVERITY_INFORMATION <li>SEVERITY_WARNING
	  * 		<li>SEVERITY_ERROR </ul>
	  */
	public int getSeverity()
	{
		return m_severity;
	}

	/**
	  * Sets the help tip associated with this error. Typically
	  * used for things like connection message that are not
	  * augmented with information from the .properties file.
		*
		* @param tip the identifier of the tip (e.g., <code>TIP_HELP</code>)
		*/
	public void setTip(int tip)
	{
		m_tip = tip;
	}

	/**
		* Retrieves any tip associated with this error. Tips are supered
		* set of the below constants.
		* <br>@see com.ibm.storage.common.IBMErrorString#TIP_HELP
		* <br>@see com.ibm.storage.common.IBMErrorString#TIP_COMMAND
		* <br>@see com.ibm.storage.common.IBMErrorString#TIP_TECHNICALSUPPORT
		*
		* @return one of <code>TIP_HELP</code>, <code>TIP_COMMAND</code>,
		* or <code>TIP_TECHNICALSUPPORT</code>.
		*/
	public int getTip()
	{
		return m_tip;
	}

	/**
		* Formats the <code>errorString</code>.
		*
		* @see java.text.MessageFormat
		*/
	public void formatError(Object[] objects)
	{
		// MessageFormat treats single quotes as escapes, so a quote in the message text must be
		// doubled to show up in the output.
		m_errorString = MessageFormat.format(m_errorString, objects );
	}

	/**
		* Formats the error string and which, if any, methods
		* that each variable in the error message
		* ties back to. All references should be of the form {$var_name} where
		* <strong>var_name</strong> corresponds to the <i>argument_name</i> in the
		* .meta file. The special case, <i>{$method}</i> corresponds to the
		* <i>method_name</i> in the .meta file.
		*/
	public void formatError(MetaMethod mm)
	{
		m_errorString = formatError(mm, m_errorString);
	}

	/**
		* Formats the given string to add method interperated
		* (<i>cli_name</i>) method and parameter values. All references should
		* be of the form {$var_name} where <strong>var_name</strong> corresponds
		* to the <code>argument_name</code>, or <code>object_name</code> if one
		* of the arguments is a <code>NameLess</code> argument, in the .meta
		* file. The special case, {$method} corresponds to the
		* <code>method_name</code> in the .meta file.
		*
		* @param mm the method associate with this error
		* @param sFormat the string to format
		* @return the input string formatted with the method's <i>cli_names
		*/
	public static String formatError(MetaMethod mm, String sFormat)
	{
		int index = -1;
		String paramTag = "";
		String methodtag = "method";
		String classtag = "class";
		String objtag = "object_name";
		String replacementtext = "";
		MetaMethod realMethod = null;

		// Find out who the real method is.
		realMethod = mm.hasBaseMethod() ? mm.getBaseMethod() : mm;

		// Each pass replaces the first remaining "{$...}" token, so a replacement value that
		// itself contains "{$" is expanded again on the next pass. A "{$" with no closing '}'
		// makes indexOf return -1 and substring throws.
		while( -1 != (index=sFormat.indexOf("{$")) )
		{
			// The tag is the text between "{$" and the next '}'; for "{$pool}" the tag is "pool".
			paramTag = sFormat.substring(index+2,sFormat.indexOf("}",index));
			if( paramTag.compareTo(methodtag) == 0 )
			{
				replacementtext = realMethod.getCLIName();
			}
			else if( paramTag.compareTo(classtag) == 0)
			{
				replacementtext = realMethod.getParent().getDisplayName();
			}
			else if( paramTag.compareTo(objtag) == 0)
			{
				try
				{
					MetaParameter parm = realMethod.getNamelessParameter();
					// Any failure here, including a null parameter, quietly becomes an empty
					// substitution.
					replacementtext = parm.getValue();
				}
				catch( Exception ex)
				{
					// If the method or parameter did not exist, substitute an empty string
					replacementtext = "";
				}
			}
			else
			{
				MetaParameter mP = realMethod.getParamByCLIName(paramTag);
				if( null == mP )
				{
					// Now, we should never reach this because all references start
					// with a valid parameter "{$my_parameter}". However, if that
					// parameter did not exist, what should we do?
					throw new RuntimeException("IBMErrorString.formatError: " + paramTag + " MetaParameter not found in " + realMethod.getCLIName() + " method");
				}
				try
				{
					replacementtext = mP.getValue();

					if( mP.hasValueArray() )
					{
						ValueArray va = mP.getValueArray();
						// When the parameter has a value array, the raw value is swapped for that
						// item's CLI name.
						replacementtext = va.getItemFromName(replacementtext).getCLIName();
					}
				}
				catch( Exception cce )
				{
					cce.printStackTrace();
					throw new RuntimeException("Unexpected error in IBMErrorString.formatError" );
				}
			}
			sFormat = sFormat.substring(0,index) +
						replacementtext +
						sFormat.substring(index+2+paramTag.length()+1);
		}
		return sFormat;
	}

	/**
	  * Returns the original error string.
	  */
	public String toString()
	{
		return m_orgError;
	}

	protected int getErrorType()
	{
		return m_errorType;
	}

	/**
		* Sets the category from the prefix of the resource key.
		*/
	private void setCategory(String resKey)
	{
		String cattype;
		/*
		 * determine the category of the error from the part of the
		 * resource key before the first '.'.
		 */
		try
		{
			// indexOf returns -1 when there is no '.', and the resulting exception is swallowed,
			// so the default category stays.
			cattype = resKey.substring(0, resKey.indexOf("."));

			// see if it's one the predefined categories.
			for(int x = 0; x < CATVALUES.length; x++)
			{
				if(cattype.compareTo(CATVALUES[x]) == 0)
				{
					m_category = x;
					break;
				}
			}
		}
		catch(Exception ex)
		{
			// do nothing and don't worry about not determining a proper category.
		}
	}

	/**
		* Parses the IBMErrorString.
		*/
	private void parseErrorResource(String rawErrorString)
	{
		m_errorType = TYPE_STANDARD;
		StringTokenizer strErrTok = null;

		// A bare "{0}" is a passthrough message: it has no ID, is marked dynamic and is formatted
		// later as a whole. A null argument throws NullPointerException here, before the null
		// check below.
		if(rawErrorString.equals("{0}"))
		{
			m_ID = "";
			m_errorType = TYPE_STANDARD;
			m_errorString = rawErrorString;
			m_orgError = m_errorString;
			m_severity = SEVERITY_INFORMATION;

			m_isDynamic = true;

			return;
		}

		if( null != rawErrorString && rawErrorString.length() > 0)
		{
		  StringTokenizer tok = new StringTokenizer(rawErrorString);

			//get the message identifier string
			m_ID = tok.nextToken();

			/* if there's a second token we could have either a tip, etc. */
			String sval = tok.nextToken().trim();

			// if there was a [...] error string, fix it up for processing
			if(sval.startsWith("[") && !sval.endsWith("]"))
			{
				// Trims a token like "[12]abc" down to "[12]" so the bracket test below can match.
				int index = sval.indexOf(']');

				if(index != -1)
					sval = sval.substring(0, index + 1);
			}

			if(sval.startsWith("[") && sval.endsWith("]"))
			{
				// see if it's an enhanced message.
				String inString = sval.substring(1, sval.length() - 1);
				try
				{
					// Only an all-digit bracketed tip marks the message as enhanced; anything else
					// stays standard.
					Integer.parseInt(inString);

					m_errorType = TYPE_ENHANCED;
				}
				catch(NumberFormatException nfe)
				{
					// do nothing -> this is a standard message.
				}
			}
		}

		// set the error string
		m_errorString = rawErrorString;
		m_orgError = m_errorString;

		try
		{
			// the severity is encoded in the last character of the message ID
			switch(m_ID.charAt(m_ID.length() - 1))
			{
				case 'I':
				{
					m_severity = SEVERITY_INFORMATION;
					break;
				}

				case 'W':
				{
					m_severity = SEVERITY_WARNING;
					break;
				}

				case 'E':
				{
					m_severity = SEVERITY_ERROR;
					break;
				}

				default:
				{
					// If no severity type is in the message string, it defaults
					m_severity = SEVERITY_INFORMATION;
					break;
				}
			}

			// get the message (after the id and the first space)
			m_errorString = m_orgError.substring(m_orgError.indexOf(" ") + 1);
			m_errorString = m_errorString.trim();
		}
		catch(NoSuchElementException ex)
		{
			String errstr = "IBMErrorString: Bad string format for - " + rawErrorString;
			throw new RuntimeException(errstr);
		}
	}
}
