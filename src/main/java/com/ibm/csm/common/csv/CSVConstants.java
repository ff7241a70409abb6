/*
 * Shared CSV delimiters and line endings; NEWLINE takes the system line separator, or a line feed
 * when that property is unset.
 */
package com.ibm.csm.common.csv;

public class CSVConstants {
	public static final char CSV_COLUMN_DELIMETER = ',';

	public static final char CSV_ALT_COLUMN_DELIMETER = ';';

	public static final char CSV_COMMENT_DELIMETER = '#';

	public static final String NEWLINE = System.getProperty("line.separator", "\n");
	
	public static final String WINDOWS_NEWLINE = "\r\n";
	
	public static final String UNIX_NEWLINE = "\n";
	
}
