package com.ibm.csm.common.options;

import com.ibm.csm.common.hw.base.xiv.XIVUtils;

import java.util.Map;

/**
 * Class used to hold a snap group's name and the name of the snap group to restore
 * from.
 */
public class RestoreOptions extends CommandSnapGroupOptions {

	private static final long serialVersionUID = 1L;
	
	/** The snap group name to restore from **/
	private String restoreFromSnapGroupName;

	/**
	 * Constructor - blank Constructor.
	 * 
	 */
	public RestoreOptions () {
		
	}
	
/**
 * Constructor
 * 
 * @param restoreFromSnapGroupName - the snap group to restore from
 */
	public RestoreOptions(String restoreFromSnapGroupName) {
		// Validation runs before trim, so the name is checked as given and then stored without
		// surrounding whitespace. A null name is passed to validateName before trim is reached.
		XIVUtils.validateName(restoreFromSnapGroupName);
		this.restoreFromSnapGroupName = restoreFromSnapGroupName.trim();
	}
	
/**
 * Gets the restoreFromSnapGroupName.
 * 
 * @return the restoreFromSnapGroupName.
 */
	public String getRestoreFromSnapGroupName() {
		return restoreFromSnapGroupName;
	}

	/**
	 * Map object used for the JSON representation
	 * 
	 * @return a map for the class's members
	 */
	@Override
	public Map<String, Object> buildJSONMap() {
		// Adds the restore source to the parent's map; with the blank constructor the value put is
		// null.
		Map<String, Object> map = super.buildJSONMap();
		map.put("restoreFromSnapGroupName", this.restoreFromSnapGroupName);
			
		return map;
	}

}
