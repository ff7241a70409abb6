/*
 * Logging calls tagged with caller and method name: entry and exit tracing, optionally with a
 * parameter or result, plus info, error, trace and exception records.
 */
package com.ibm.csm.log;

/**
 * A component logger handed to the thread services.
 */
public interface ILog {

	void entry(Object caller, String method);

	void entry(Object caller, String method, Object param);

	void exit(Object caller, String method);

	void exit(Object caller, String method, Object result);

	void info(Object caller, String method, String msg);

	void error(Object caller, String method, String msg);

	void trace(Object caller, String method, String msg);

	void exception(Object caller, String method, Throwable t);
}
