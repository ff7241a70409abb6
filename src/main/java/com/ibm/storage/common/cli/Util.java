/*
 * Helpers for command-line output: looking up localized strings in property bundles, printing
 * MessageFormat patterns loaded from a properties URL, wrapping text at spaces, stripping
 * enclosing quotes, joining words and repeating a string. Each format overload packs its arguments
 * into an array and calls the five-argument form, which reads the properties file again on every
 * call. Lookup failures either print a stack trace or are swallowed, and the string comes back as
 * null.
 */
package com.ibm.storage.common.cli;

import java.io.IOException;
import java.io.PrintStream;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class Util {

	/**
	 * Only a PropertyResourceBundle works here, since any other bundle fails the cast; a missing
	 * key gives null.
	 */
	public static String getString(ResourceBundle rb, String key) {
		try {
			return ((PropertyResourceBundle) rb).getString(key);
		} catch (MissingResourceException e) {

		}
		return null;
	}

	/*
	 * paramName resource bundle name locale locale key property key
	 */
	public static String getString(String bundleName, Locale locale, String key) {
		// A missing bundle and a missing key both give null.
		PropertyResourceBundle strings;
		String value = null;
		try {

			strings = (PropertyResourceBundle) ResourceBundle.getBundle(
					bundleName, locale);
			value = strings.getString(key);
		} catch (MissingResourceException e) {
		}

		return value;
	}

	/**
	 * line is a key in the properties file at url, and its value is the MessageFormat pattern
	 * filled from params. The locale plays no part in the lookup.
	 */
	public static void format(URL url, Locale locale, PrintStream stream,
			String line, Object[] params) {
		stream.println(MessageFormat.format(getString(url, locale, line),
				params));

	}

	public static void format(URL url, Locale locale, PrintStream stream,
			String line) {
		Object[] arguments = {};
		format(url, locale, stream, line, arguments);
	}

	public static void format(URL url, Locale locale, PrintStream stream,
			String line, String argument1) {
		Object[] arguments = { argument1 };
		format(url, locale, stream, line, arguments);
	}

	public static void format(URL url, Locale locale, PrintStream stream,
			String line, String argument1, String argument2) {
		Object[] arguments = { argument1, argument2 };
		format(url, locale, stream, line, arguments);
	}

	public static void format(URL url, Locale locale, PrintStream stream,
			String line, String argument1, String argument2, String argument3) {
		Object[] arguments = { argument1, argument2, argument3 };
		format(url, locale, stream, line, arguments);
	}
	 
	/**
	 * length must be positive for the loop to advance. For example, "aaaa bbbb cccc" with length 6
	 * checks indexes 6 and 12, which move back to the spaces at 4 and 9 and give
	 * "aaaa\nbbbb\ncccc". The loop bound comes from the input's original length, even after a
	 * newline is inserted.
	 */
	public static String formatLine(String l, int length)
	{
		String line = l;
		int lLength = line.length();

		// A return is inserted at or before every multiple of length.
		for (int index=length; index < lLength ; index+=length)
		{
			line = insertReturn(line, index);
		}
		return line; 
	}
	/**
	 * pos must be a valid index into data.
	 */
	public static String insertReturn(String data, int pos)
	{
		String l = data;
		int width = pos;

		// Moves back to the nearest space and replaces that space with a newline. With no space at
		// or before pos, a newline is inserted at pos instead and no character is lost.
		while (pos >= 0 && l.charAt(pos) != ' ')
		{
			pos = pos - 1;
		}
		if (pos < 0)
			return l.substring(0,width) + "\n" + l.substring(width);
		l = l.substring(0,pos) + "\n" + l.substring(pos+1);
		return l;
	}
	/**
	 * Removes at most one double quote from each end, so "\"a\"" becomes "a" and a lone quote
	 * becomes empty.
	 */
	public static String stripEscapeCharacters(String origValue)
	{
		String value = origValue;

		if ( value.startsWith("\"") )
			value = value.substring(1);

		if ( value.endsWith("\"") )
			value = value.substring(0,value.length()-1);

		return value;
	}

	/*
	 * paramName url properties file location, locale locale, key property key
	 */
	private static String getString(URL url, Locale locale, String key) {
		// Opens and parses the file on every call. A missing key or a read failure prints the
		// stack trace to System.err and gives null.
		PropertyResourceBundle strings;
		String value = null;
		try {

			strings = new PropertyResourceBundle(url.openStream());
			value = strings.getString(key);
		} catch (MissingResourceException e) {
			e.printStackTrace(System.err);
		} catch (IOException e) {
			e.printStackTrace(System.err);
		}
		return value;
	}

/**
 * Joins the words with single spaces; an empty array gives an empty string.
 */
public static String arrayToString(String[] lineArray) {

        if (lineArray.length == 0)
            return "";
        StringBuffer sb = new StringBuffer(lineArray[0]);

        for (int i = 1; i < lineArray.length; i++) {
            sb.append(" ");
            sb.append(lineArray[i]);
        }
        return sb.toString();
    }

	/**
	 * Repeats buf num times, and a num of zero or less gives an empty string. toString uses it to
	 * draw the header underline.
	 */
	public static String createBuffer(String buf, int num)
	{
		StringBuffer sb = new StringBuffer();
		
		for (int i=0; i<num; i++)
		{
			sb.append(buf);
		}
		return sb.toString();
	}
}
