package com.ibm.storage.common.meta.client;

import java.util.Observable;
import java.util.Observer;

/**
 * This class is the implementation of the formatting of the output
 * result of a query or task done on the MetaProvider server, as rendered
 * in this particular MetaProvider client implementation.
 */

public class MetaOutputFormat
    extends Observable
    implements Cloneable
{
    /** Format Types */
    /**
     * Default format type (as perceived by the user)<br>
     * Static constant.
     */
    public static final int MOF_FMTTYPE_DEFAULT= 0;
    /**
     * XML format type<br>
     * Static constant.
     */
    public static final int MOF_FMTTYPE_XML= 1;
    /**
     * Delimited format type<br>
     * Static constant.
     */
    public static final int MOF_FMTTYPE_DELIMITED= 2;
    /**
     * Stanza format type<br>
     * Static constant.
     */
    public static final int MOF_FMTTYPE_STANZA= 3;
    /**
     * Unformatted mode. This is a string format.<br>
     * Static constant.
     */
    public static final int MOF_FMTTYPE_UNFORMATTED= 4;
    /**
     * Help format type.<br>
     * Static constant.
     */
    public static final int MOF_FMTTYPE_HELP= 5;

    /** Output Depth Levels*/
    /**
     * Normal output (as perceived by the user)<br>
     * Static constant.
     */
    public static final int MOF_OUTPUTDEPTH_NORMAL= 0;
    /**
     * Short output (as perceived by the user)<br>
     * Static constant.
     */
    public static final int MOF_OUTPUTDEPTH_SHORT= 1;
    /**
     * Long output (as perceived by the user)<br>
     * Static constant.
     */
    public static final int MOF_OUTPUTDEPTH_LONG= 2;

    ////////////////////////////////////////////////////////////////////
    /**
     * The types of MetaOutputFormat as a String array of format type names.
     */
    final static String[] FORMAT_TYPES=
    { "default", "xml", "delim", "stanza", "unformatted", "help" };
    /**
     * the types of output depths as a text char array
     */
    final static String[] OUTPUT_DEPTH= { "n", "s", "l" };
    
    String  m_delimChars;
    boolean m_header;
    boolean m_pager;
    /**
     * : m_depth - output depth, normal (0), short(1) or long(2)
     */
    int     m_depth= MOF_OUTPUTDEPTH_NORMAL;
    int     m_formattype;
    int     m_pagerRows;
    boolean m_quiet;
    boolean m_showBanner;
    boolean m_verbose;

    /**
     * Get the MetaOutputFormat delimiter characters, if this is a delimited format
     * type. For any other format type, any result must be interpreted as non-meaningful.
     * @return the delimiter characters
     */
    public String getDelimiter()
    {
        return m_delimChars;
    }

    /**
     * Get the output depth
     * @return the output depth
     */
    public int getDepth()
    {
        return m_depth;
    }
    
    /**
     * Get the need for banner display
     * @return the need for banner display
     */
    public boolean showBanner()
    {
        return m_showBanner;
    }
    
    /**
     * Get the MetaOutputFormat format type.
     * @return the format type
     */
    public int getFormatType()
    {
        return m_formattype;
    }

    /**
     * Attach an observer on 
     * this MetaOutputFormat.
     * @param observer: the observer to add to this
     * MetaOutputFormat.
     */
    public void setObserver(Observer observer)
    {
        addObserver(observer);
    }

    /**
     * Get the number of rows for the pager, if any.
     * Default is 0.
     * @return the number of rows for the pager.
     */
    public int getPagerRows()
    {
        return m_pagerRows;
    }
    
    /**
     * Get the pager mode
     * @return true if the pager mode is activated
     */
    public boolean isPaging()
    {
        return m_pager;
    }

    /**
     * Get the quiet mode
     * @return true if the quiet mode is activated
     */
    public boolean getQuiet()
    {
        return m_quiet;
    }
    
    /**
     * Set the verbose mode and notify the observers.
     * Default is false.
     * @param flag, true to activate the verbose mode, false to deactivate.
     */
    public void setVerbose(boolean flag)
    {
        m_verbose= flag;
        // The count returned here is ignored; the notification goes out even when no observer is
        // attached.
        countObservers();
        setChanged();
        // Observers receive the String "Verbose is true" or "Verbose is false" as the argument.
        // Cloned formatters are not unregistered from these observers by clone.
        notifyObservers("Verbose is " + flag);
    }
    
    /**
     * Gets the verbose mode.
     * @return true if the verbose mode is activated, false otherwise.
     */
    public boolean getVerbose()
    {
        return m_verbose;
    }

    /**
     * The clone method
     * @returns the formatter
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        // Observable's observer list is not copied field by field here, so whether a clone shares
        // it depends on Observable's own fields; the flags and strings are shallow copies.
        return super.clone();
    }

    /**
     * Get the header mode of the MetaOutputFormat.
     * @return the MetaOutputFormat header mode, true if header is in use, false otherwise.
     */
    public boolean printHeader()
    {
        return m_header;
    }

    /**
     * Internal. Sets the output format delimiter.
     * @param chars: the delimiter character strings
     */
    void setDelimChars(String chars)
    {
        m_delimChars= chars;
    }

    /**
     * Internal. Sets the format type from the given int type.
     * @param type: the format type from one of the MOF_FMTTYPE_X constants.
     */
    void setFormatType(int type)
    {
        m_formattype= type;
    }

    /**
     * Internal. Set the format type from the given String type.
     * @param type: the format type String, as one of the FORMAT_TYPES, or its number.
     * @throws NumberFormatException if the type is neither a number nor a known name
     */
    void setFormatType(String type)
    {
        try
        {
            // Numeric strings are stored without a range check, so "9" is accepted and later makes
            // dump throw ArrayIndexOutOfBoundsException on FORMAT_TYPES.
            setFormatType(Integer.valueOf(type).intValue());
        }
        catch (NumberFormatException ex)
        {
            for (int x= MOF_FMTTYPE_DEFAULT; x <= MOF_FMTTYPE_HELP; x++)
            {
                // Names must match exactly, in lower case: "xml" works, "XML" does not.
                if (type.compareTo(FORMAT_TYPES[x]) == 0)
                {
                    setFormatType(x);
                    return;
                }
            }
            // Rethrowing keeps the original NumberFormatException, so callers see a number-parsing
            // message even for an unknown name. A null type throws NullPointerException inside the
            // loop instead.
            throw ex;
        }
    }

    /**
     * Internal. Set the MetaOutputFormat header mode.
     * @param flag: the header mode flag, true or false.<PRE>
     * true activates the header mode
     * false deactivates the header mode</PRE>
     */
    void setHeader(boolean flag)
    {
        m_header= flag;
    }

    /**
     * Internal. Set the header mode from the given String flag.
     * @param on_off: the String to parse to evaluate the header mode.
     */
    void setHeader(String on_off)
    {
        // Both "0" and "on" count as true, case-insensitively; every other string, including "1"
        // and "true", means false. A null string throws NullPointerException.
        setHeader(
            (on_off.compareToIgnoreCase("0") == 0)
                || (on_off.compareToIgnoreCase("on") == 0));
    }

    /**
     * Set the pager mode mode.
     * @param flag: the pager mode flag, true or false.
     */
    public void setPager(boolean flag)
    {
        m_pager= flag;
    }

    /**
     * Internal. Set the pager mode mode from the given String flag.
     * @param on_off: the String to parse to evaluate the pager mode mode.
     */
    void setPager(String on_off)
    {
        setPager(
            (on_off.compareToIgnoreCase("0") == 0)
                || (on_off.compareToIgnoreCase("on") == 0));
    }

    /**
     * Set the banner mode from the given String or Boolean flag.
     * The String values '0' and 'on' turn the banner on. Anything else is
     * considered 'off'.
     * Default is not showing the banner
     * Throws an exception if the 'on_off' parameter is neither a String
     * nor a Boolean.
     * @param on_off: the String or Boolean to evaluate the banner mode.
     */
    public void setBanner(Object on_off)
    {
        if (on_off instanceof String)
        {
            String choice= (String) on_off;
            // Same rule as setHeader: "0" or "on" turn the banner on, ignoring case.
            m_showBanner=
                ((choice.compareToIgnoreCase("0") == 0)
                || (choice.compareToIgnoreCase("on") == 0));
        }
        else
        {
            try
            {
                // Any object that is not a String or Boolean fails this cast and is reported as a
                // RuntimeException; a null argument instead throws NullPointerException when the
                // error message is built.
                Boolean choice= (Boolean) on_off;
                m_showBanner= choice.booleanValue();
            }
            catch (java.lang.ClassCastException cce)
            {
                throw new RuntimeException(
                    "Formatter.setBannder\n"
                        + "Wrong type specified for this method. "
                        + "Must be either a boolean or String. Got: "
                        + on_off.toString());
            }
        }
    }
    
    /**
     * Set the number of rows for the pager
     * @param val: the number of rows to use in pager mode.
     */
    void setPagerRows(int val)
    {
        m_pagerRows= val;
    }

	/**
	 * Internal. Set the number of rows for the pager from the given String value.
	 * @param val: the String to parse to evaluate the number of rows to use in pager mode.
	 * @throws  NumberFormatException: if the given String is not a parsable integer
	 */
    void setPagerRows(String val)
        throws NumberFormatException
    {
        // Negative and zero row counts are accepted without a check.
        setPagerRows(Integer.valueOf(val).intValue());
    }

    /**
     * Internal. Set the MetaOutputFormat quiet mode.
     * @param bQ - the quiet mode flag, true or false.
     */
    void setQuiet(boolean bQ)
    {
        m_quiet= bQ;
    }

    /**
     * Internal. Set the MetaOutputFormat quiet mode from the given String flag.
     * @param on_off: the String to parse to evaluate the quiet mode.
     */
    void setQuiet(String on_off)
    {
        // Unlike the other on/off setters, quiet accepts "0" or "true", not "on".
        setQuiet(
            (on_off.compareToIgnoreCase("0") == 0)
                || (on_off.compareToIgnoreCase("true") == 0));
    }

    /**
     * Internal. Set the MetaOutputFormat verbose mode from the given String flag.
     * @param on_off: the String to parse to evaluate the verbose mode.
     */
    void setVerbose(String on_off)
    {
        // Goes through the boolean setVerbose, so parsing this string also notifies observers.
        setVerbose(
            (on_off.compareToIgnoreCase("0") == 0)
                || (on_off.compareToIgnoreCase("on") == 0));
    }

    /**
     * Returns this formatter's attributes, as a String. 
     * @return this formatter's attributes.
     */
    String dump()
    {
        StringBuffer strBuff= new StringBuffer();

        // Assumes m_formattype is 0 to 5 and m_depth is 0 to 2; other values throw
        // ArrayIndexOutOfBoundsException here or on the depth line.
        strBuff.append(
            "\nFormat Type: " + FORMAT_TYPES[m_formattype] + "\n");

        if (m_formattype == MOF_FMTTYPE_DELIMITED)
        {
            strBuff.append("Delimiter: " + m_delimChars + "\n");
        }

        strBuff.append("Header mode: " + ((m_header) ? "yes" : "no") + "\n");

        strBuff.append(
            "Verbose mode: " + ((m_verbose) ? "yes" : "no") + "\n");

        strBuff.append("Banner mode: " + ((m_showBanner) ? "on" : "off") + "\n");

        strBuff.append("Pager mode: " + ((m_pager) ? "yes" : "no") + "\n");
        // The page length is shown only while paging is on, though it is stored either way.
        if (m_pager)
        {
            strBuff.append(
                "Page length: " + String.valueOf(m_pagerRows) + "\n");
        }

        strBuff.append(
            "output depth: " + OUTPUT_DEPTH[m_depth] + "\n");

        return strBuff.toString();
    }

    /**
     * Reset the output depth to normal.
     */
    void reset()
    {
        m_depth= MOF_OUTPUTDEPTH_NORMAL;
    }
    
    /**
     * Set the output depth. 
     * Parses an String value. One of <br>
     * "n" for normal output depth,<br>
     * "s" for short output depth.<br>
     * "l" for long output depth.<br>
     * Defaults to normal output depth if the parameter receives a null value.
     * For other values, the depth is left unchanged and the error is printed.
     * @param val - a String representing the output depth
     */
    void setdepth(String val)
    {
        try
        {
            if ((val == null) || (val.compareTo("n") == 0))
            {
                m_depth= MOF_OUTPUTDEPTH_NORMAL;
            }
            else if (val.compareTo("l") == 0)
            {
                m_depth= MOF_OUTPUTDEPTH_LONG;
            }
            else if (val.compareTo("s") == 0)
            {
                m_depth= MOF_OUTPUTDEPTH_SHORT;
            }
            else
            {
                // Thrown only to be caught just below: an invalid value prints a stack trace and
                // leaves the depth unchanged, and the caller never sees an exception.
                throw new RuntimeException(
                    "MetaOutputFormat.setdepth: " + val + " is an invalid option");
            }
        }
        catch (RuntimeException rte)
        {
            rte.printStackTrace();
        }
    }

}
