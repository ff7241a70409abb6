package com.ibm.csm.common.options;

import com.ibm.csm.common.hw.base.xiv.XIVDeletionPriority;
import com.ibm.csm.common.hw.base.xiv.XIVUtils;
import com.ibm.csm.util.StringUtil;

import java.util.Map;

public class CreateSnapShotOptions extends Options {

	private static final long serialVersionUID = 1L;

	private String newName = null;
	private XIVDeletionPriority deletionPriority = null;

	
	public CreateSnapShotOptions() {
	}
	/**
	 * Constructor
	 * 
	 * @param newName  The new name to be assigned to the generated snapshots.  Set to null to choose a default name.
	 * @param deletionPriority  The initial deletion priority.  Set to null to choose a default priority.
	 */
	public CreateSnapShotOptions(String newName, XIVDeletionPriority deletionPriority) {
		// The name is stored trimmed, but validation runs on the untrimmed argument.
		this.newName = StringUtil.safeTrim(newName);
		// Null or empty names skip validation, so the default name is used.
		if (newName != null && ! newName.equals("")) {
			XIVUtils.validateName(newName);
		}
		// A null priority is allowed and leaves the default; otherwise it must be 1 to 4.
		if (deletionPriority != null) {
			if ((deletionPriority.toInt() < 1)
					|| (deletionPriority.toInt() > 4)) {
				throw new IllegalArgumentException("Invalid deletion priority specified:" + deletionPriority + ".  Must be in range 1-4.");
			}
			this.deletionPriority = deletionPriority;
		}
	}
	/**
	 * Gets the new name 
	 * @return newName to assign
	 */
	public String getNewName() {
		return newName;
	}
	/**
	 *  Gets the deletion priority.
	 * @return The deletion priority to assign
	 */
	public XIVDeletionPriority getDeletionPriority() {
		return deletionPriority;
	}
	@Override
	public OptionsValidity validateOptions() {
		return new OptionsValidity();
	}
	
	@Override
	public Map<String,Object> buildJSONMap() {
		Map<String,Object> map = super.buildJSONMap();
		map.put("newName", newName);
		// The priority object is put into the map as is, not converted to its int value.
		map.put("deletionPriority", deletionPriority);
		return map;
	}
	@Override
	public String toXML() {
		return "";
	}

}
