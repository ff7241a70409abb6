package com.ibm.replication.i18n;

/**
 * Something that carries a message key and its inserts, to be resolved against a message bundle.
 */
public interface Localizable {

	String getMsgKey();

	/**
	 * The values inserted into the message that the key names.
	 */
	String[] getInserts();
}
