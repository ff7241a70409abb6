package com.ibm.csm.common;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *
 * Repository Manager common utilities.
 * 
 */
public final class RMUtil
{

    /** java.util.Date format used by Repository Manager */
    public static final String rmDateFormat = "yyyy-MM-dd HH:mm:ss.SSSZ";

    /**
     * Unlike rmDateFormat, this pattern has no milliseconds and uses a zone name (z) instead of an
     * RFC 822 offset (Z).
     */
    public static final String rmDateFormatNoMS = "yyyy-MM-dd HH:mm:ss z";

    /**
     * Returns the current date/time in rmDateFormat
     * 
     * @return this date in the rmDateFormat format
     */
    public static String getFormattedDate()
    {
        // SimpleDateFormat is not thread-safe, so each call builds its own instance.
        SimpleDateFormat dateFormat = new SimpleDateFormat(rmDateFormat);
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Returns the parameter date/time in rmDateFormat
     * 
     * @param d a Date object
     * @return this date in the rmDateFormat format
     */
    public static String getFormattedDate(Date d)
    {
        if (d == null)
        {
            return null;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(rmDateFormat);
        return dateFormat.format(d);
    }

    /**
     * Returns a medium-length formatted date based on the system settings
     * 
     * @param d
     * @return
     */
    public static String getShortDate(Date d)
    {
        if (d == null)
            return null;
        // The output depends on the JVM default locale and time zone, unlike the fixed
        // rmDateFormat pattern.
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.getDefault());
        StringBuffer sb = new StringBuffer();
        sb = df.format(d, sb, new FieldPosition(0));
        return sb.toString();
    }

    /**
     * Returns a date formatted in rmDateFormat, with milliseconds
     * 
     * @param d
     * @return
     */
    public static String getLongDate(Date d)
    {
        if (d == null)
            return null;
        DateFormat df = new SimpleDateFormat(RMUtil.rmDateFormat);
        StringBuffer sb = new StringBuffer();
        sb = df.format(d, sb, new FieldPosition(0));
        return sb.toString();
    }

    /**
     * Parses a date formatted in rmDateFormat format and returns java.util.Date
     * 
     * @param formattedDate
     * @return the date object or null if date cannot be parsed
     */
    public static Date parseFormattedDate(String formattedDate)
    {
        final ParsePosition pos = new ParsePosition(0);
        final SimpleDateFormat dateFormat = new SimpleDateFormat(rmDateFormat);
        // Returns null when the text does not parse; the ParsePosition form does not throw
        // ParseException, but null input throws NullPointerException.
        return dateFormat.parse(formattedDate, pos);
    }

    /**
     * Parses a date formatted in rmDateFormatNoMS format
     * 
     * @param formattedDate
     * @return
     */
    public static Date parseFormattedDateNoMS(String formattedDate)
    {
        final ParsePosition pos = new ParsePosition(0);
        final SimpleDateFormat dateFormat = new SimpleDateFormat(rmDateFormatNoMS);
        // Returns null on unparseable text. Trailing characters after a valid date are ignored.
        return dateFormat.parse(formattedDate, pos);
    }

    /**
     * Returns date in the passed locale without ms
     * 
     * @param d
     * @param locale
     * @return
     */
    public static String getFormattedDateNoMs(Date d, Locale locale)
    {
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, locale);
        // A null date is not checked here and makes format throw.
        return df.format(d);
    }

    /**
     * Formats a date in to a string to be used for a Pair, etc
     * 
     * @param d
     * @return
     */
    public static String getFormattedDateNoMsWithTZ(Date d)
    {
        if (d == null)
        {
            return null;
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(rmDateFormatNoMS);
        return dateFormat.format(d);
    }

    /**
     * Inserts a date (msg keys) with ms accuracy into the insert array. This method is used mainly with RAS messages
     * where the new date is the first insert.
     * <p>
     * If inserts is null then a new array is created with the date is the first insert. Otherwise the date is placed
     * at the front of a copy of the array.
     * 
     * @param oldins
     * @param date the new date to be added to the insert array
     * @return the inserts with the date first. if null is passed in then a new array with the date is returned
     * @see #insertDate(String[], Date)
     */
    public static String[] insertDateWithMillis(String[] oldins, Date date)
    {
        String[] newInserts;
        // A null date is replaced with the current time, so the first insert is always present.
        if (date == null)
            date = new Date();

        if (oldins == null)
        {
            newInserts = new String[]
            {
                getLongDate(date)
            };
        }
        else
        {
            // The input array is never modified; with 2 old inserts the result has 3, and the date
            // is at index 0.
            newInserts = new String[oldins.length + 1];
            newInserts[0] = getLongDate(date);
            System.arraycopy(oldins, 0, newInserts, 1, oldins.length);
        }
        return newInserts;

    }

    /**
     * Inserts a date (msg keys) into the insert array. This method is used mainly with RAS messages where the new date
     * is the first insert.
     * <p>
     * If inserts is null then a new array is created with the date in first insert. Otherwise the date is placed at
     * the front of a copy of the array.
     * 
     * @param oldins
     * @param date the new date to be added to the insert array
     * @return the inserts with the date first. if null is passed in then a new array with the date is returned
     * @see #insertDateWithMillis(String[], Date)
     */
    public static String[] insertDate(String[] oldins, Date date)
    {
        String[] newInserts;
        if (date == null)
            date = new Date();

        if (oldins == null)
        {
            newInserts = new String[]
            {
                getShortDate(date)
            };
        }
        else
        {
            // Same layout as insertDateWithMillis, but the date uses the locale's medium style
            // with no milliseconds. Pair.toString uses this output for message formatting.
            newInserts = new String[oldins.length + 1];
            newInserts[0] = getShortDate(date);
            System.arraycopy(oldins, 0, newInserts, 1, oldins.length);
        }
        return newInserts;
    }
}
