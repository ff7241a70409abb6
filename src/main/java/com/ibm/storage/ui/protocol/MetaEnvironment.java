package com.ibm.storage.ui.protocol;

import com.ibm.storage.common.meta.client.MetaInitInfo;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This is the base class of the editing (and other UI) environment.
 */
public abstract class MetaEnvironment {

	private MetaInitInfo m_initInfo;

	static final String DEFAULT_DATETIME_FORMAT = "MMM dd, yyyy h:mm:ss a" ;

    public MetaEnvironment( String baseAppLocale, String protocol) {
    	
        // Dots become slashes, so a dotted name such as "a.b.c" is stored as the path "a/b/c".
        baseAppLocale = baseAppLocale.replace('.', '/');
        m_initInfo = new MetaInitInfo(baseAppLocale, protocol);
    }

	/**
	 * Get the app locale of the application that this object is for.
	 */
	public String getBaseMetaLocale() {
		return m_initInfo.getBaseAppLocale();
	}


    /**
     *  Get the custom handler class Class object.
     */
    public abstract Class getCustomHandlerClass();

	/**
	 * Get the init info.
	 */
	public MetaInitInfo getInitInfo() {
		return m_initInfo;
	}

	/**
	 * Get the misc message bundle.
	 */
	public abstract ResourceBundle getMessages();

	/**
	 * Get the locale.
	 */
	public Locale getLocale() {
		// Uses the JVM default locale, not anything set in the init info.
		return Locale.getDefault();
	}

	public String getProtocol() {
		return m_initInfo.getProtocol();
	}

	/**
	 * Returns something like "MMM dd, yyyy h:mm:ss a"
	 * See java.text.SimpleDateFormat for details.
	 */
	public String getTimeFormatString() {
		// Pattern in java.text.SimpleDateFormat syntax; subclasses may override it.
		return DEFAULT_DATETIME_FORMAT;
	}

} // End of class MetaEnvironment
