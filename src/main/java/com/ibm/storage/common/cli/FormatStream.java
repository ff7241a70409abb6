package com.ibm.storage.common.cli;

import java.io.PrintStream;

/**
 * The stream the Formatter prints on: standard output, flushed at once, so that formatted output
 * and the prompts written straight to System.out come out in order.
 */
class FormatStream extends PrintStream {
	FormatStream() {
		// Autoflush is on: the stream flushes on each println and each newline written.
		super(System.out, true);
	}
}
