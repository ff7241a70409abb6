package com.ibm.csm.common.hw.base.xiv;

import com.ibm.csm.common.hw.base.Capacity;
import com.ibm.csm.common.hw.base.CapacityType;
import com.ibm.csm.common.hw.ec.xiv.XIVECConstants;
import com.ibm.replication.hw.StorageSystemType;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <br>XIV Utility class.
 * 
 * 
 */
public class XIVUtils
{
	private static final String ALL = "ALL";
	private static final String NONE = "NONE";

	/**
	 * Allows 1 to 63 characters: letters, digits, tilde, backslash, comma, dot, underscore, space
	 * and hyphen.
	 */
	private static final String nameCriteria = "^[a-zA-Z0-9~\\\\,._ -]{1,63}$";
	private static final Pattern namePattern = Pattern.compile(nameCriteria);


	private static final long BYTES_PER_MEBIBYTE = 1048576;
	private static final long BLOCK_SIZE = 512;
	
	/**
	 * Validate the given name string for use in XIV commands
	 * 
	 * @param name
	 *            The XIV name to be used in a command
	 */
	public static final void validateName(String name)
	{
		if (name == null)
		{
			throw new IllegalArgumentException("Name is null");
		}
		
		// trim the name to remove whitespace
		name = name.trim();

		// ALL and NONE are checked without regard to case and after trimming, so " all " is
		// rejected too.
		if (name.equals(""))
		{
			throw new IllegalArgumentException("Name is empty string");
		}
		else if (name.equalsIgnoreCase(ALL))
		{
			throw new IllegalArgumentException("Name is \"" + ALL + "\"");
		}
		else if (name.equalsIgnoreCase(NONE))
		{
			throw new IllegalArgumentException("Name is \"" + NONE + "\"");
		}
		
		// The trimmed name is matched, so leading or trailing spaces never fail the pattern.
		Matcher m = namePattern.matcher(name);
		
		if (!m.matches())
		{
			throw new IllegalArgumentException("Name " + name + " doesn't match regex: " + nameCriteria);
		}
	}


	/**
	 * Checks whether the given ID belongs to an XIV device.
	 * 
	 * @param id
	 *            The element or resource ID
	 * @return true if the id is an XIV device id; false otherwise
	 */
	public static boolean isXIVEntity(String id)
	{
		// Only the text before the first separator is checked; a null id throws
		// NullPointerException.
		String[] prefix = id.split(XIVECConstants.stringSeparator());

        Collection<String> deviceTypeConstants = XIVECConstants.deviceTypeConstants();    
		   
		// test the prefix against the XIV supported types
		   return deviceTypeConstants.contains(prefix[0]);
	}


    //returns the product id for the device type of the given element id
    public static String getProductIDFromElementID(String id) {
        if (id != null) {
            String[] prefix = id.split(XIVECConstants.stringSeparator());
    	
	    // Only the FLASHSYSTEM-A9000 prefix maps to 415; every other id, including null, maps to
	    // A14.
	    if ("FLASHSYSTEM-A9000".equals(prefix[0]) ) {
            return "415";  // FlashSystemA 9000 id
        }     
    	    return "A14"; // XIV id
        }
        return "A14"; // XIV id
    }

    public static String getProductNameFromElementID(String id) {
        if (id != null) {
            String[] prefix = id.split(XIVECConstants.stringSeparator());

	        if ("FLASHSYSTEM-A9000".equals(prefix[0]) ) {
                return XIVECConstants.deviceTypeConstantFlashSystemA9000();  // FlashSystemA 9000
            }
	        return XIVECConstants.deviceTypeConstant(); // XIV
        }
        return XIVECConstants.deviceTypeConstant(); // XIV
    }


	/**
	 * Verifies the StorageSystemType as an XIV storage system Type
	 * 
	 * @param sst
	 *            The StorageSystemType to verify if it is an XIV one
	 * @return true if the sst is an XIV device type; false otherwise
	 */
	public static boolean isXIVStorageSystemType(StorageSystemType sst)
	{
		return StorageSystemType.getXIVStorageSystemTypes().contains(sst);
	}


	/**
	 * Verifies the Device Type String as an XIV storage system Type
	 * 
	 * @param deviceType
	 *            The Device Type to verify if it is an XIV one
	 * @return true if the deviceType is an XIV device type, false otherwise
	 */
	public static boolean isXIVStorageSystemType(String deviceType)
	{
		// The device type is upper-cased before the lookup, so the stored constants must be upper
		// case; null throws.
		return XIVECConstants.deviceTypeConstants().contains(deviceType.toUpperCase());
	}
	
	
	/**
	 * Returns the Capacity object that represents the given number of blocks.
	 * 
	 * @param blockCount
	 *            The number of 512 byte blocks
	 * @return The capacity in bytes if below one MiB, otherwise in MiB
	 */
	public static Capacity getCapacityFromBlocks(long blockCount)
	{
		// Example: 4096 blocks is 2,097,152 bytes, which gives 2 MiB; 100 blocks is 51,200 bytes
		// and stays in bytes. MiB division rounds down, so 3000 blocks (1.46 MiB) gives 1 MiB.
		long bytes = blockCount * BLOCK_SIZE;
		Capacity capacity;
		if (bytes < BYTES_PER_MEBIBYTE)
		{
			capacity = new Capacity(CapacityType.BYTES, bytes);
		}
		else
		{
			long mib = bytes/BYTES_PER_MEBIBYTE;
			capacity = new Capacity(CapacityType.MIB, mib);
		}
		return capacity;
	}

}
