/*
 * Wraps z/OS platform security calls and a Schryption cipher. checkPermission asks whether a user
 * or group has access to a FACILITY profile. Other methods read the current platform user and
 * check group membership. createAuthToken encrypts a string into a token, and
 * decryptAndCheckUserFromToken decrypts a token and compares it with a user name. Both token
 * methods build their cipher the same way, from the shared static key and the osname read once at
 * class load. getUniqueSystemHash folds the names of physical network interfaces and the platform
 * user into one int.
 */
package com.ibm.csm.common.security;

import com.ibm.csm.client.CLog;
import com.ibm.os390.security.PlatformAccessControl;
import com.ibm.os390.security.PlatformReturned;
import com.ibm.os390.security.PlatformThread;
import com.ibm.os390.security.PlatformUser;
import com.ibm.schryption.Schryption;
import com.ibm.schryption.SchryptionException;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class SAFAuthenticator   {
    public final static String CLASSNAME = SAFAuthenticator.class.getName();
    private static String FACILITY_STR = "FACILITY"; // System Authorization Facility interfaces in z/OS Java
    private static String token = "";    
	// placeholder key for the token cipher
	private static byte[] rbpk = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };
	private static String osname = System.getProperty("os.name", "none");

    public SAFAuthenticator(){
    	
    } 

    /**
     * Returns true when user has READ access to a facility
     *
     * @param   principle - user or group, either can have access
     * @param   facility - facility profile that controls access
     */
    public static boolean checkPermission(String principle, String facility) {
    	final String METHOD = "checkPermission";
    	
        // Trimming dereferences both arguments, so a null principle or facility throws
        // NullPointerException before any platform call.
        principle    = principle.trim();
        facility     = facility.trim();

        // The class's FACILITY class name is passed with a requested access level of 1.
        PlatformReturned pr = PlatformAccessControl.checkPermission(principle, FACILITY_STR, facility, 1);
        // A null result means access was granted; a non-null result carries the failure details.
        if (pr == null) {
        	CLog.trace(CLASSNAME, METHOD, "User has READ access to the facility");
        	return true;
        }

	    StringBuffer logTrace =	new StringBuffer("isSuccess: " + pr.success +
	    		" System Authorization Facility interfaces in z/OS Java 59nerrno: "  + pr.errno + 
	    		 "\nerrno2: "  + pr.errno2 + 
	    		 "\nerrnoMsg: "  + pr.errnoMsg +
	    		 "\nobjectRet " + pr.objectRet +
	    		 "\nreturn code " + pr.rc);
	    CLog.trace(CLASSNAME, METHOD, "An error ocurred ..." + logTrace);
        // A denial is thrown rather than returned, so this method never returns false and callers
        // must catch CSMSecurityException.
        throw new CSMSecurityException(logTrace.toString());

    }

    public static String getPlatformUser() {
        return PlatformThread.getUserName();
    }
    public static boolean isUserInGroup(String userid, String groupname) {
    	return PlatformUser.isUserInGroup(userid, groupname);
    }
    
    public static String createAuthToken(String stringToEncrypt){
    	final String METHOD = "createAuthToken";
    	Schryption sch = null;
    	// This local shadows the static field of the same name, which stays untouched.
    	String token = "";
    	try {
	    	if (osname.equalsIgnoreCase("z/OS")){
	    			CLog.trace(CLASSNAME, METHOD, "got env property for osname as " + osname);
	            	// On z/OS the cipher is given the Cp1252 encoding; elsewhere the library
	            	// default is used.
	            	sch = new Schryption(new String(rbpk), "Cp1252");
	            } else {
	            	sch = new Schryption(new String(rbpk));
	            }
			token = sch.encrypt(stringToEncrypt);
		} catch (SchryptionException  ex) {
			CLog.exception(CLASSNAME, METHOD, ex);
		}
		// If encryption fails, the exception is logged and an empty string is returned, so callers
		// get no exception.
		return token;
    }
    
    public static boolean decryptAndCheckUserFromToken(String tokenToCheck, String userName)
    {
    	final String METHOD="checkToken";
    	Schryption sch = null;
    	String unencryptedToken = null;
    	try {    		
            if (osname.equalsIgnoreCase("z/OS")){
        		CLog.trace(CLASSNAME, METHOD, "got env property for osname as " + osname);
            	sch = new Schryption(new String(rbpk), "Cp1252");
            } else {
            	sch = new Schryption(new String(rbpk));
            }
			// A decryption failure is logged and reported as false rather than thrown.
			unencryptedToken = sch.decrypt(tokenToCheck);
    	} catch (SchryptionException ex){
    		CLog.exception(CLASSNAME, METHOD, ex);
    		return false;
    	}
    	// The comparison is exact and case-sensitive; a null userName yields false.
    	if (unencryptedToken.equals(userName)){
    		return true;
    	}
    	return false;
    }
    
    private static PlatformReturned authenticate(String principle, String password){
        return PlatformUser.authenticate(principle, password);
    }
    
    /**
     * Builds a hash from the display names of the physical network interfaces and the platform user.
     */
    public static int getUniqueSystemHash(){
    	final String METHOD = "getUniqueSystemHash";
    	// Each qualifying interface sets hashCode = hashCode * 7 + name hash. With no qualifying
    	// interface the result is 7 + user hash. Int overflow wraps silently, and the result
    	// depends on enumeration order.
    	int hashCode = 1;
    	int prime = 7;
    	try {
    		Enumeration<NetworkInterface> ifaces = NetworkInterface.getNetworkInterfaces();
    		while (ifaces.hasMoreElements()) {
    			NetworkInterface networkInt = ifaces.nextElement();
    			if(!networkInt.isVirtual() && null != networkInt.getHardwareAddress()) {
    				hashCode = (hashCode * prime) + networkInt.getDisplayName().hashCode();
    			}
    		}
    		hashCode = (hashCode * prime) + SAFAuthenticator.getPlatformUser().hashCode();
    	} catch (SocketException e) {
    		CLog.exception(CLASSNAME, METHOD, e);
    		// Interfaces hashed before a SocketException stay in the value, so a failure part way
    		// through gives a partial hash, to which the user is still added.
    		hashCode = (hashCode * prime) + SAFAuthenticator.getPlatformUser().hashCode();
    	}
		return hashCode;
    }

	 
}
