/*
 * An ILog that writes nothing and only counts calls to exception, so tests can assert how many
 * failures the code under test logged.
 */
package com.ibm.csm.util;

import java.util.concurrent.atomic.AtomicInteger;

import com.ibm.csm.log.ILog;

/**
 * A log for tests that writes nothing and counts the exceptions logged.
 */
public class StubLog implements ILog {

	/**
	 * An AtomicInteger lets exception be called from threads other than the one that reads the
	 * count.
	 */
	private final AtomicInteger exceptions = new AtomicInteger();

	public int getExceptionCount() {
		return exceptions.get();
	}

	public void entry(Object caller, String method) {
	}

	public void entry(Object caller, String method, Object param) {
	}

	public void exit(Object caller, String method) {
	}

	public void exit(Object caller, String method, Object result) {
	}

	public void info(Object caller, String method, String msg) {
	}

	public void error(Object caller, String method, String msg) {
	}

	public void trace(Object caller, String method, String msg) {
	}

	public void exception(Object caller, String method, Throwable t) {
		exceptions.incrementAndGet();
	}
}
