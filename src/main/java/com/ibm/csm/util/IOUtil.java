package com.ibm.csm.util;

import java.io.Closeable;
import java.io.IOException;

public final class IOUtil {

	private IOUtil() {
	}

	/** Closes the stream if there is one, ignoring an IOException. */
	public static void safeClose(Closeable c) {
		// A null stream is skipped, so this fits finally blocks where opening failed.
		if (c == null)
			return;
		try {
			c.close();
		} catch (IOException e) {
			// nothing more can be done
		}
	}
}
