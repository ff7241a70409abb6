package com.ibm.csm.common.options;

import com.ibm.csm.common.hw.base.xiv.XIVUtils;

/**
 * The Class RenameOptions.
 * 
 *
 */
public class RenameOptions extends CommandSnapGroupOptions {

	private static final long serialVersionUID = 1L;
	private final String newName;

	/**
	 * Instantiates a new rename options.
	 * 
	 * @param newName
	 *            the new name
	 */
	public RenameOptions(String newName) {
		XIVUtils.validateName(newName);
		this.newName = newName.trim();
	}

	/**
	 * Gets the new name.
	 * 
	 * @return the newName
	 */
	public String getNewName() {
		return newName;
	}
}
