/*
 * Builds a ZOSHardenedFreezeOption from the string field set, read as a Boolean: only "true", in
 * any case, gives true, and null or any other text gives false.
 */
package com.ibm.replication.rest.options;

import com.ibm.csm.common.options.ZOSHardenedFreezeOption;

public class ZOSHardenedFreezeOptions implements Options {

	public String set ;
	
	@Override
	public com.ibm.csm.common.options.Options build() {
		return new ZOSHardenedFreezeOption(new Boolean(set));
	}
	
	@Override	
	public String toString() {
		return "Set= " + set;
	}
}
