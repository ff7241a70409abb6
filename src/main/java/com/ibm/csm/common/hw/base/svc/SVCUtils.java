package com.ibm.csm.common.hw.base.svc;

import com.ibm.csm.common.hw.ec.svc.SVCECConstants;
import com.ibm.replication.hw.StorageSystemType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Utility class for handling various SVC-specific data.
 */
public class SVCUtils
{
	private static ArrayList<String> svcClusterTypes=new ArrayList<String>();
	private static ArrayList<String> svcDeviceTypes=new ArrayList<String>();

    // The static initializer is used to populate the SVC cluster and the SVC storageclassifier types
    static {
    	// Both prefix lists are built here once, at class load, from the device type constants, in
    	// the form type, separator, cluster constant, separator.
    	String clusterConstant = SVCECConstants.clusterConstant();
    	Collection<String> devTypeSet = SVCECConstants.deviceTypeConstants();
    	for (String t : devTypeSet ) {
    		svcClusterTypes.add(t + SVCECConstants.stringSeparator()+clusterConstant+SVCECConstants.stringSeparator());
    	} // end for
		
    	// This list is built exactly like the cluster list, so the cluster and device prefix
    	// checks accept the same prefixes.
    	for (String t : devTypeSet ) {
    		svcDeviceTypes.add(t + SVCECConstants.stringSeparator()+clusterConstant+SVCECConstants.stringSeparator());
    	} // end for
    	
    } // end static

	/**
	 * The match ignores case; a null device never matches and returns false.
	 */
	public static boolean isSVCDeviceType(String  device) {
		boolean retval = false;
		Iterator<String> iter = SVCECConstants.deviceTypeConstants().iterator();
		while ( iter.hasNext() ) {
			String typeConst = iter.next();
			if ( typeConst.equalsIgnoreCase(device) ) { 
				retval = true; break;
			}
		}
		return retval;
	}

	public static String getSVCDeviceTypes() {
		return SVCECConstants.deviceTypeConstants().toString();
	}

	/**
	 * Only the text before the first separator is tested, and the match is case sensitive, unlike
	 * isSVCDeviceType. A null id throws NullPointerException. The separator is used as a regular
	 * expression by split.
	 */
	public static boolean isSVCEntity(String  id) {
	    String prefix[] = id.split(SVCECConstants.stringSeparator());
	    Collection<String> deviceTypeConstants = SVCECConstants.deviceTypeConstants();
	    return deviceTypeConstants.contains(prefix[0]);
	}

	/*
	  Check for a valid SVC cluster
	  
	  @param id String to check against list of SVC cluster types
	  @return True if a valid SVC cluster, false if not
	*/
	public static boolean isSVCCluster(String id) {
	    Iterator<String> iter = svcClusterTypes.iterator();
	    while (iter.hasNext()) {
		String test = iter.next();
		if (id.startsWith(test)) {
		    return true;
		}
	    }
	    return false;
	}

    // Looks up the device type mapped to the given id, falling back to the default device type
	public static String getSVCTypeFromProductID(String id)
	{
	    String type;

	    HashMap<String,String> prodIdMap = SVCECConstants.getProductIDToDeviceTypeMap();
	    type = prodIdMap.get(id);

	    if (type != null) {
		return type;
	    } else {
		return SVCECConstants.deviceTypeConstantDefault();
	    }
	}

	/**
	 * The element id is uppercased before the prefix test, so the constants are expected to be
	 * upper case. The first matching constant wins and no match gives the default type.
	 */
	public static String getSVCTypeFromElementID(String type)
	{
		Iterator<String> iter = SVCECConstants.deviceTypeConstants().iterator();
		while ( iter.hasNext() ) {
			String s = iter.next();
            if (type.toUpperCase().startsWith(s)) {
		        return s;
            }
		}
        return SVCECConstants.deviceTypeConstantDefault();	
	}

    public static String getDefaultSVCType() {
        return SVCECConstants.deviceTypeConstantDefault();
    }

    public static String getSVCSpecificType() {
        return SVCECConstants.deviceSpecificTypeConstant();
    }

	/*
	    Checks whether everything up to and including the last separator matches a known
	    SVC device/cluster prefix.
	*/
	public static boolean isSVCDeviceFormattedProperly(String id) {
		int index = id.lastIndexOf(SVCECConstants.stringSeparator());
        return svcDeviceTypes.contains(id.substring(0,index+1).toUpperCase());
    }

    /**
    *  Get the cluster name from the complete device/cluster name.
    *  The cluster name is taken to be the component after the last separator.
    *
    *  @param id Complete resource name (device/cluster)
    *  @return extracted cluster name
    */
    public static String getClusterName(String id) {
	// Without a separator the whole id is returned, because index -1 plus 1 starts at 0.
	int index = id.lastIndexOf(SVCECConstants.stringSeparator());
	return id.substring(index+1);
    }

    /**
    *  Get a cluster name from a child based on the complete resource name.
    *  Name is assumed to have 4 separated components, the third one being the cluster name.
    *
    *  @param id Complete resource name 
    *  @return cluster name if found in resource string, null if not
    */
    public static String getClusterNameFromChild(String id) {
    	if(id != null) {
	        // Exactly four parts are required; split drops trailing empty parts, so an id ending
	        // in a separator gives fewer parts and returns null.
	        String sa[] = id.split(SVCECConstants.stringSeparator());
	        if (sa.length != 4) {
	    	    return null;
	        } else {
	    	    return sa[2];    
	        } 
        } else {
            return null;
        } 
    }

    /**
    *  Get the volume group name from a resource string having 4 separated components,
    *  the fourth one being the volume group name.
    *
    *  @param id resource string containing the volume group constant
    *  @return Volume group name if present in the resource string, otherwise null
    */
    public static String getVolumeGroup(String id) {
	// The volume group constant may appear anywhere in the id; position is not checked, only that
	// there are four parts.
	if ( id != null && id.contains(SVCECConstants.volGroupConstant())) {
	    String theData[] = id.split(SVCECConstants.stringSeparator());
	    if (theData.length != 4) {
		return null;
	    } else {
		return theData[3];
	    }
	} else {
	    return null;
	}
    }

	/**
	 * Utility function to classify the STS as SVC.
	 *
	 * @param sst StorageSystemType that needs to be classified
	 * @return true if this is a SVC StorageSystemType
	 */
	public static boolean isSVCStorageSystemType(StorageSystemType sst)
	{
		return(StorageSystemType.getSVCStorageSystemTypes().contains(sst));
	}



} // end class SVCUtils
