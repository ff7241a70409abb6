package com.ibm.csm.common.communication;

import com.ibm.csm.client.CLog;
import com.ibm.csm.client.CSMClientConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * VersionlessObjectInputStream is an ObjectInputStream extension
 * that allows for serialized object classes where the serialVersionUID
 * of the remote class does not match the local class.
 * 
 * When the serial version UIDs differ, the mismatch is logged and, unless
 * disabled by configuration, the remote class descriptor is replaced with
 * the local one.
 */
public class VersionlessObjectInputStream extends ObjectInputStream { 
	public VersionlessObjectInputStream (InputStream in) throws IOException { 
		super (in); 
	} 

	@Override
	protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException { 
		String METHOD = "readClassDescriptor";
	    ObjectStreamClass remoteClassDescriptor = super.readClassDescriptor();
	    Class<?> localClass;
	    try {
	        // Resolved with Class.forName; an unknown class is logged and the remote descriptor is
	        // kept unchanged.
	        localClass = Class.forName(remoteClassDescriptor.getName());
	    } catch (ClassNotFoundException e) {
	           CLog.error(this, METHOD, "Local class could not be found: "+remoteClassDescriptor.getName());
	           return remoteClassDescriptor;
	    }

	    ObjectStreamClass localClassDescriptor = ObjectStreamClass.lookup(localClass);
	    // lookup gives null for classes that are not Serializable; the remote descriptor is then
	    // used.
	    if (localClassDescriptor == null) {
	           return remoteClassDescriptor;
	    }

	    long localSerialVersionUID = localClassDescriptor.getSerialVersionUID();
	    long remoteSerialVersionUID = remoteClassDescriptor.getSerialVersionUID();
	    if (localSerialVersionUID != remoteSerialVersionUID) {
	        CLog.error(this, METHOD, "Local serialVersionUID ("+localSerialVersionUID+") does not match the remote serialVersionUID ("+remoteSerialVersionUID+") for class "+remoteClassDescriptor.getName()+". Will be overridden." );
	        // Defaults to true; when false the remote descriptor stays and the stream's normal
	        // version check applies.
	        boolean overrideCheck = CSMClientConfig.get("override.serialVerisonUIDCheck", true);
	        if(overrideCheck)
	        	remoteClassDescriptor = localClassDescriptor;
	        
	    }

	    // After a swap, fields are read by the local class layout.
	    return remoteClassDescriptor;
	}
}
