package com.ibm.csm.common.hw.base;

import com.ibm.csm.common.hw.ec.ECConstants;

import java.io.Serializable;

/**
 * Base of every storage identification (volumes, paths, sessions, consistency groups). Its string
 * form is the storage type, the separator and the device string.
 */
public abstract class StorageIdentification implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * One separator, from ECConstants, is shared by every identification type.
	 */
	public static final String SEPARATOR = ECConstants.stringSeparator();

	private String storageType;

	public StorageIdentification(String storageType)
	{
		this.storageType = storageType;
	}

	/**
	 * @return the device specific part of the string form
	 */
	protected abstract String deviceString();

	public String getStorageType()
	{
		return storageType;
	}

	protected void setStorageType(String storageType)
	{
		this.storageType = storageType;
	}

	public String getElementID()
	{
		// The element ID is the string form, so overriding toString changes element IDs too.
		return toString();
	}

	public String toString()
	{
		return getStorageType() + SEPARATOR + deviceString();
	}

	/**
	 * Left-pads s with '0' up to width characters.
	 */
	protected static String zeroFillString(String s, int width)
	{
		// e.g. ("12", 4) gives "0012". A string already at or past the width is returned
		// unchanged: ("12345", 4) gives "12345".
		StringBuilder sb = new StringBuilder();
		for (int i = s.length(); i < width; i++)
			sb.append('0');
		return sb.append(s).toString();
	}
}
