/*
 * Logs through one java.util.logging logger, and each helper fixes a level: FINER for entry and
 * exit, FINE for trace and handled exceptions, INFO, and SEVERE for errors and forced exceptions.
 * Every call ends in log(), which names the source class after the caller. A forced record still
 * reaches this logger's own handlers when the logger's level would drop it. setOutputStream
 * installs at most one stream handler of its own at a time, and that handler flushes after every
 * record.
 */
package com.ibm.csm.client;

import java.io.OutputStream;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.StreamHandler;

import com.ibm.csm.log.BasicFormatter;

/**
 * Static logging facade of the client, on top of java.util.logging (logger "com.ibm.csm.client").
 * The caller is an object, a Class or a class name.
 */
public final class CLog {

	private static final Logger LOGGER = Logger.getLogger("com.ibm.csm.client");
	private static Handler handler;

	private CLog() {
	}

	/**
	 * A String is used as is, a Class gives its name, any other object gives its runtime class
	 * name, and null stays null.
	 */
	private static String name(Object caller) {
		if (caller instanceof String)
			return (String) caller;
		if (caller instanceof Class)
			return ((Class<?>) caller).getName();
		return caller == null ? null : caller.getClass().getName();
	}

	private static void log(Level level, boolean force, Object caller, String method, String msg, Throwable t, Object[] params) {
		// An unforced record below the logger's level is never built.
		if (!force && !LOGGER.isLoggable(level))
			return;
		// A null message is logged as the text "null".
		LogRecord r = new LogRecord(level, msg == null ? "null" : msg);
		r.setSourceClassName(name(caller));
		r.setSourceMethodName(method);
		r.setThrown(t);
		r.setParameters(params);
		r.setLoggerName(LOGGER.getName());
		// LOGGER.log would drop a forced record below the level, so it goes straight to this
		// logger's handlers; parent handlers are not reached on this path.
		if (force && !LOGGER.isLoggable(level)) {
			for (Handler h : LOGGER.getHandlers())
				h.publish(r);
		} else {
			LOGGER.log(r);
		}
	}

	public static void entry(Object caller, String method) {
		log(Level.FINER, false, caller, method, "ENTRY", null, null);
	}

	public static void entry(Object caller, String method, Object... params) {
		log(Level.FINER, false, caller, method, "ENTRY", null, params);
	}

	public static void exit(Object caller, String method) {
		log(Level.FINER, false, caller, method, "RETURN", null, null);
	}

	public static void exit(Object caller, String method, Object result) {
		// The return value is carried as the record's single parameter.
		log(Level.FINER, false, caller, method, "RETURN", null, new Object[] { result });
	}

	public static void trace(Object caller, String method, String msg) {
		log(Level.FINE, false, caller, method, msg, null, null);
	}

	public static void info(Object caller, String method, String msg) {
		log(Level.INFO, false, caller, method, msg, null, null);
	}

	public static void error(Object caller, String method, String msg) {
		log(Level.SEVERE, false, caller, method, msg, null, null);
	}

	/** Logs a handled exception at trace level. */
	public static void exception(Object caller, String method, Throwable t) {
		log(Level.FINE, false, caller, method, "exception", t, null);
	}

	/** Logs an exception whatever the level of the logger is. */
	public static void forceException(Object caller, String method, Throwable t) {
		log(Level.SEVERE, true, caller, method, "exception", t, null);
	}

	/** Sends all records of CLog to the stream, replacing the handler set before. */
	public static synchronized void setOutputStream(OutputStream out) {
		// Removing the previous handler keeps one stream at a time, and synchronized keeps the
		// handler field in step with the logger.
		if (handler != null)
			LOGGER.removeHandler(handler);
		handler = new StreamHandler(out, new BasicFormatter()) {
			@Override
			public synchronized void publish(LogRecord record) {
				super.publish(record);
				// Flushing after each record makes output appear at once instead of waiting in the
				// stream buffer.
				flush();
			}
		};
		// With the handler at ALL, the logger's level alone decides what reaches the stream.
		handler.setLevel(Level.ALL);
		LOGGER.addHandler(handler);
	}
}
