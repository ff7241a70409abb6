package com.ibm.csm.common.hw.base;

import com.ibm.csm.common.Element;

/**
 * Capacity units as reported for a storage element; BYTES_2105 separates ESS fixed-block volumes
 * from other fixed-block volumes.
 */
public enum CapacityType {
	UNKNOWN, 
	BYTES, 
	BYTES_2105, 
	CYLINDERS, 
	TRACKS,
	MIB;

	public static final CapacityType fromElement(Element element) {
		// A null capacity type or element ID from the element makes fromString throw a
		// NullPointerException.
		final String str = element.getCapacityType();
		final String volumeElementId = element.getElementID();
		return fromString(str, volumeElementId);
	}// fromElement
	
	/**
	 * Order matters because the string tests overlap; for example "fixed 3390" is treated as fixed
	 * block before the cylinder test can see the "3".
	 */
	public static final CapacityType fromString(String capacityType, String volumeElementID) {
		// Decipher the HMC capacity type
		if(isFixedBlock(capacityType)) {
			// The element ID is consulted only for fixed-block types, so it may be null for other
			// types without failing.
			if(is2105(volumeElementID)) {
				// IBM 2105 is used with ESS
				return BYTES_2105; 
			} else {
				// NOT ESS - Assume All other vendors
				return BYTES; 
			}
		} else if( isCylinder(capacityType) ) {
			// This is reached for any string containing the digit "3", so a type such as "3
			// tracks" becomes CYLINDERS and never TRACKS.
			return CYLINDERS;
		} else if( isTracks(capacityType) ) {
			return TRACKS;
		} else if( isMIB(capacityType) ) {
				return MIB;
		} else {
			return UNKNOWN;
		}//if - else
	}// fromString

    private static boolean isMIB(String capacityType) {
	    // The toLowerCase call uses the default locale, as do the other checks here; the match is
	    // a substring, so any type containing "mib" qualifies.
	    return capacityType.toLowerCase().contains("mib");
    }

	/**
	 * Uses the volume element Id to determine if this volume is an
	 * ESS volume or a normal fixed block.  Regardless of which type 
	 * of volume being dealt with the storage system will always
	 * return fixed block and the volume element Id is used to
	 * determine what kind of volume is being dealt with. 
	 * 
	 * @param volumeElementID The volume element Id used to determine if 
	 * 						  this is an ESS volume or not.
	 * 
	 * @return <code>true</code> if this is an ESS volume;
	 * 			<code>false</code> otherwise (for example, a fixed volume). 
	 */
	private static boolean is2105( String volumeElementID ) {
		// Decipher 2105 volumes
		if(volumeElementID.startsWith("ESS")) {
			// ESS - mixed hardware configurations are not supported,
			// so an ESS id is never used by other vendors.
			return true;
		}else {
			// NOT ESS - Assume All other vendors
			return false;
		}//else - not ESS
	}//is2105()
	
	/**
	 * Returns <code>true</code> if the provided capacity type could be fixed
	 * block.  Note that the ESS only is fixed block; however on other HMC
	 * installs fixed block is one of several volume types so this is the
	 * reason for this check.
	 * 
	 * @param str the capacity type String.
	 * 
	 * @return <code>true</code> if the provided capacity type is fixed block type. 
	 */
	private static boolean isFixedBlock(String str) {
		// Either word anywhere in the string qualifies, so a type containing "bytes" is fixed
		// block even if it also names cylinders or tracks.
		return str.toLowerCase().contains("fixed") || str.toLowerCase().contains("bytes");
	}// isFixedBlock
	
	/**
	 * Returns <code>true</code> if the provided capacity type is a cylinder
	 * capacity.
	 * 
	 * @param str the capacity type String.
	 * 
	 * @return <code>true</code> if the provided capacity type is a cylinder
	 * 			capacity; <code>false</code> otherwise. 
	 */
	private static boolean isCylinder(String str) {
		// The digit test is case-insensitive by nature and matches any "3" anywhere in the string.
		return str.contains("3") || str.toLowerCase().contains("cyls");
	}// isCylinders()
	
	/**
	 * Returns <code>true</code> if the provided capacity type is a tracks
	 * capacity.
	 * 
	 * @param str the capacity type String.
	 * 
	 * @return <code>true</code> if the provided capacity type is a tracks
	 * 			capacity; <code>false</code> otherwise. 
	 */
	private static boolean isTracks(String str) {
		// Only the plural form matches; a type saying just "track" falls through to the MiB test
		// and then UNKNOWN.
		return str.toLowerCase().contains("tracks");
	}// isTracks()

}
