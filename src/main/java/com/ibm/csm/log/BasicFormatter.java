package com.ibm.csm.log;

import com.ibm.csm.common.RMUtil;

import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats each record as one line, plus optional stack trace lines. The entry always ends with the
 * platform line separator.
 */
public class BasicFormatter extends Formatter {
	    
	/**
	 * Returns the element of the stackTrace formatted like
	 * <code>Throwable.printStackTrace</code>, subsequently this method can
	 * be used in formatting the <code>LogRecord.thrown</code> of JDK
	 * <code>LogRecord</code> 
	 * @param t The <code>Throwable</code> as per LogRecord.thrown.
	 * @return The formatted string or <code>null</code> if the
	 * parameter passed in is null
	 */
	private final String stackTrace(Throwable t) {
		if (t == null)
			return null;
		// Class.toString() adds a "class " prefix, so the first line reads like "class
		// java.io.IOException: msg".
		StringBuffer buf = new StringBuffer(t.getClass().toString());
		if (t.getMessage() != null)
			buf.append(": ").
			append(t.getMessage());
		appendStackTraceElements(buf, t.getStackTrace());
		// Only the immediate cause is printed. Causes nested deeper than one level are not
		// followed.
		if (t.getCause() != null) {
			Throwable cause = t.getCause();
			buf.append(System.getProperty("line.separator")).
			append("Caused By: ").
			append(cause.getClass().toString());
			if (cause.getMessage() != null)
				buf.append(": ").
				append(cause.getMessage());
			appendStackTraceElements(buf, cause.getStackTrace());
		}
		return buf.toString();
	}
	//  Append the elements of the stack trace in a java like style
	private final void appendStackTraceElements(StringBuffer buf, StackTraceElement[] stack) {
		if (stack == null)
			return;
		for (int i = 0; i < stack.length; i++) {
			buf.
			append(System.getProperty("line.separator")).
			append("\t").
			append(stack[i]);
		}
	}
	/**
	 * Format the given LogRecord.
	 * @param record  the log record to be formatted.
	 * @return a formatted log record
	 */
	@Override
	public String format(LogRecord record) {
		// Layout: date, "Thread-<id>", level initial, entry marker, class, method, message, stack
		// trace, parameters. For example: "<date> Thread-12 I > com.x.Foo run Entry".
		String sep = " ";
		StringBuffer bfr = new StringBuffer(256);
		Date date = new Date(record.getMillis());
		bfr.append(RMUtil.getFormattedDate(date));
		bfr.append(sep);
		bfr.append("Thread-" + record.getThreadID());
		bfr.append(sep);
		String logLvl = record.getLevel().getName();
		// Only the first letter of the level name is kept, so FINE, FINER and FINEST all print as
		// F. An empty name prints a blank so the column is kept.
		if (logLvl.length() > 0)
			bfr.append(logLvl.substring(0, 1));
		else
			bfr.append(' ');
		bfr.append(sep);
		String message = record.getMessage();
		if (message == null)
			message = "";
		String stackTrace = stackTrace(record.getThrown());
		char entryType = ' ';

		// Entry/exit prefixes take priority over 'e'. A message starting with "Entry" keeps '>'
		// even when the record carries a throwable.
		if (message.startsWith("Entry") || message.startsWith("ENTRY")) {
			entryType = '>';

		} else if (message.startsWith("Exit") || message.startsWith("EXIT") || message.startsWith("RETURN")) {
			entryType = '<';
		} else {
			if (stackTrace != null) {
				entryType = 'e';	
			}
		}
		bfr.append(entryType);
		bfr.append(sep);
		String className = record.getSourceClassName();
		if (className != null) {
			bfr.append(className);
			bfr.append(sep);
		}
		String mName = record.getSourceMethodName();
		if (mName != null) {
			bfr.append(mName);
			bfr.append(sep);
		}
		bfr.append(message);
		// The trace follows the message with no separator. Its frame lines each begin with the
		// line separator.
		if (stackTrace != null)
			bfr.append(stackTrace);
		// Parameters are listed raw in braces, e.g. {a, 3}. They are not substituted into
		// placeholders in the message.
		if (record.getParameters() != null) {
			bfr.append("{");
			for (int i = 0; i < record.getParameters().length; i++) {
				if (i != 0)
					bfr.append(", ");
				bfr.append(record.getParameters()[i]);
			}
			bfr.append("}");
		}
		bfr.append(System.getProperty("line.separator"));
		return bfr.toString();
	}
}
