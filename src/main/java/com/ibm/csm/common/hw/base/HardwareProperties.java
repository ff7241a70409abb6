package com.ibm.csm.common.hw.base;

import com.ibm.csm.util.PropertyException;
import com.ibm.csm.util.PropertyReader;
import com.ibm.schryption.Schryption;
import com.ibm.schryption.SchryptionCreateException;
import com.ibm.schryption.SchryptionException;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A wrapper class for loading properties from the property file
 * HardwareLayer.properties.  This class has extended the PropertyReader
 * abstract classes and therefore is responsible for providing the implementation
 * needed by the PropertyReader which creates a Stringtable containing the 
 * properties.
 */


public final class HardwareProperties extends PropertyReader {
    
	/** The base name for the hardware layers properties resource file. */
	private static final String HW_RESOURCE_NAME = "HardwareLayer";
	
	public static final String PROP_USERNAME = "username";
	public static final String PROP_PASSWORD = "password";
	public static final String PROP_HOSTNAME = "hostname";
	public static final String PROP_PORTNUM  = "portnumber";
	
	
	private String hostName   = null;
	private int    portNumber = -1;
	private String username   = null;
	private String password   = null;
	
	/**
	 * Creates and Instance of the HardwareProperties class.  This 
	 * insures the resource file "HardwareLayer.properties" exists and
	 * contains all of the properties need by the common hardware layer.
	 * The constructor will call
	 * <b>PropertyReader(HardwareProperties.HW_RESOURCE_NAME)</b>
	 * and decrypt the password with the given key.
	 * 
	 * @throws PropertyException if either the HardwareLayer.properties
	 * 						      resource can't be found or an
	 * 							  error occurs processing the file.
	 */
	public HardwareProperties(byte[] keyBytes) throws PropertyException {
		// The superclass loads the HardwareLayer resource before any property is read below.
		super(HW_RESOURCE_NAME);
		Schryption sch = null;
		try {
			// The key bytes are decoded with the platform default charset to build the decryption
			// key.
			sch = new Schryption(new String(keyBytes));
		} catch (SchryptionCreateException ex) {
			throw new PropertyException("Error creating Schryption: " + ex.getMessage());
		}
		// A missing property is treated as fatal, and each check names the property key in the
		// message.
		hostName = getPropertyValue(PROP_HOSTNAME);
		if(hostName == null){
			throw new PropertyException("There is a missing property value for "+PROP_HOSTNAME+" in the property file "+HW_RESOURCE_NAME+".properties");
		}
		
		// if the hostname is not a valid IP address, use the address of the
		// local host instead; "localhost" remains if that cannot be resolved
		if(!isValidHostName(hostName)) {
			// "localhost" is the fallback if the local host address cannot be resolved.
			hostName = "localhost";
			try {
				InetAddress thisMachine = InetAddress.getLocalHost();
				hostName = thisMachine.getHostAddress().toString();
			} catch (Exception e) {
				// keep "localhost"
			}
		}
		
		try{
			// A missing or non-numeric value leaves portNumber at -1 and is reported as missing; a
			// port of -1 written in the file is reported the same way.
			portNumber = Integer.parseInt(getPropertyValue(PROP_PORTNUM));
		} catch (NumberFormatException nfe){
			//handles below
		}
		if(portNumber == -1){
			throw new PropertyException("There is a missing property value for "+PROP_PORTNUM+" in the property file "+HW_RESOURCE_NAME+".properties");
		}
		
		username = getPropertyValue(PROP_USERNAME);
		if(username == null){
			throw new PropertyException("There is a missing property value for "+PROP_USERNAME+" in the property file "+HW_RESOURCE_NAME+".properties");
		}
		password = getPropertyValue(PROP_PASSWORD);
		if(password == null){
			throw new PropertyException("There is a missing property value for "+PROP_PASSWORD+" in the property file "+HW_RESOURCE_NAME+".properties");
		}
		try {
			// The password stored in the file is encrypted, and only the decrypted value is kept
			// in this object.
			password = sch.decrypt(password);
		} catch (SchryptionException ex) {
			throw new PropertyException("Error deschrypting password: " + ex.getMessage());
		}
		
	}// constructor
		
	/**
	 * Determines if the hostname is a valid host name value or not.
	 * 
	 * @param hostname the host name to test.
	 * 
	 * @return <CODE>true</CODE> if this is a valid hostname. 
	 */
	public static boolean isValidHostName(String hostname) {
		if (hostname == null) {
			return false;
		}
 
		InetAddress netAddress = null;
		try {
			// A host name, not a numeric address, may cause a DNS lookup here.
			netAddress = InetAddress.getByName(hostname);
		}//try 
		catch (UnknownHostException ex) {
			return false;
		}//catch()

		// Only accepted if the hostname is given as the resolved IP address itself
		return hostname.equals(netAddress.getHostAddress());
	}//isValidHostName

	public String getHostName(){
		return hostName;
	}
	
	public int getPortNumber(){
		return portNumber;
	}

	public String getUsername(){
		return username;
	}

	public String getPassword(){
		return password;
	}

}// HardwareProperties
