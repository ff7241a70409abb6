package com.ibm.csm.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * Reads a properties resource into a table of strings.
 */
public class PropertyReader {

	/**
	 * Filled once by a constructor and only read afterwards.
	 */
	private final Hashtable<String, String> table = new Hashtable<String, String>();

	/**
	 * Loads the resource bundle <code>baseName</code> from the class path.
	 */
	public PropertyReader(String baseName) throws PropertyException {
		try {
			// A missing bundle becomes a PropertyException below. A value that is not a string
			// makes getString throw ClassCastException, which is not caught here.
			ResourceBundle rb = ResourceBundle.getBundle(baseName);
			for (Enumeration<String> keys = rb.getKeys(); keys.hasMoreElements();) {
				String key = keys.nextElement();
				table.put(key, rb.getString(key));
			}
		} catch (MissingResourceException e) {
			throw new PropertyException("Cannot load properties " + baseName, e);
		}
	}

	/**
	 * Loads the file <code>baseName.extension</code> from the working directory, else from the class path.
	 */
	public PropertyReader(String baseName, String extension) throws PropertyException {
		String fileName = baseName + "." + extension;
		InputStream in = null;
		try {
			// A file in the working directory wins over the class path. The leading "/" makes the
			// class-path name absolute rather than package-relative. Example: ("csm",
			// "properties") reads "csm.properties".
			File file = new File(fileName);
			in = file.isFile() ? new FileInputStream(file) : PropertyReader.class.getResourceAsStream("/" + fileName);
			if (in == null)
				throw new PropertyException("Cannot find " + fileName);
			Properties p = new Properties();
			p.load(in);
			for (String key : p.stringPropertyNames())
				table.put(key, p.getProperty(key));
		} catch (IOException e) {
			throw new PropertyException("Cannot read " + fileName, e);
		} finally {
			// Also runs when load fails; a null stream is skipped.
			IOUtil.safeClose(in);
		}
	}

	/** @return the value as written, or null if the key is not there */
	public String getPropertyValue(String key) {
		return table.get(key);
	}

	public String getPropertyValue(String key, String def) {
		String v = table.get(key);
		// The default applies only to an absent key; an empty value is returned as is.
		return v == null ? def : v;
	}
}
