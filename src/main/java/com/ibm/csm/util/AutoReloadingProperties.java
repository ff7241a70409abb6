/*
 * Keeps a Properties view of one file in step with it: when auto-reload is on, each lookup
 * compares the file's modification time with the last loaded one and reloads on a difference.
 * Found values pass through StringUtil.safeTrim, and load failures reach callers as a
 * RuntimeException.
 */
package com.ibm.csm.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class AutoReloadingProperties extends Properties {

	private static final long serialVersionUID = 1L;
	private final File file;
	private final Object reloadLock = new Object();
	private volatile boolean autoReload = true;
	/**
	 * Starts at 0, which File.lastModified also returns for a missing file, so a file absent from
	 * the start is never loaded and lookups use the defaults.
	 */
	private volatile long lastModifiedTime = 0;
	
	public AutoReloadingProperties(File file) {
		this(file, null);
	}
	
	public AutoReloadingProperties(File file, Properties properties) {
		super(properties);
		if (null == file) throw new NullPointerException();
		this.file = file;
	}

	public boolean isAutoReloadEnabled() {
		return autoReload;
	}

	public void setAutoReload(boolean enabled) {
		autoReload = enabled;
	}
	
	@Override
	public String getProperty(String name) {
		return getProperty(name, null);
	}
	
	@Override
	public String getProperty(String name, String defaultValue) {
		// Unlocked check; reload repeats it under the lock so only one thread loads a given
		// change.
		if (autoReload && file.lastModified() != lastModifiedTime) {
			try {
				reload();
			} catch (IOException ioe) {
				throw new RuntimeException("Error reloading properties file.", ioe);
			}
		}
		String value = super.getProperty(name);
		return value == null ? defaultValue : StringUtil.safeTrim(value);
	}
	
	protected void reload() throws IOException {
		if (!autoReload) return;
		synchronized(reloadLock) {
			long fileLastModifiedTime = file.lastModified();
			if (fileLastModifiedTime != lastModifiedTime) {
				FileInputStream fin = new FileInputStream(file);
				try {
					Properties temp = new Properties();
					temp.load(fin);
					// putAll followed by retainAll replaces the contents in place and drops keys
					// removed from the file.
					this.putAll(temp);
					this.keySet().retainAll(temp.keySet());
					// Set only after a successful load, so a failed load is retried on the next
					// lookup.
					lastModifiedTime = fileLastModifiedTime;
				} finally {
					IOUtil.safeClose(fin);
				}
			}
		}
	}
}
