package com.ibm.csm.common.connections;

import com.ibm.csm.common.results.ConnectionResult;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class that holds a representation of a non native z/OS connection, that is a connection to z/OS <br>
 * via the network <br>
 * 
 */

public class ZOSIPConnectionDescriptor extends ZOSConnectionDescriptor {

    private static final long serialVersionUID = 1L;
    
    public static final String TYPE = "ZOS_IP";
    public static final String ZOS_IP_STORAGE_CONNECTION_NAME = "ZOS:UNIQUENAME";
    private static final String ZOS_IP_CONNECTION_SHORT_HEADER = "ZOS:";
    
    private static final int MAX_USERNAME_LENGTH = 8;
    private static final int MAX_PASSWORD_LENGTH = 100;
    /**
     * Allows 1 to 100 characters, none of them %, < or >; validation below checks only the length.
     */
    private static final String PASSWORD_REGEX = "[^%<>]{" + 1 + "," + MAX_PASSWORD_LENGTH + "}";

    // NIM password validator disallows printable characters: %, <, >
    private static final String USERNAME_REGEX = "[^%<>\\s]{" + 1 + "," + MAX_USERNAME_LENGTH + "}";
    /**
     * Compiled once: 1 to 8 characters with no %, <, > or whitespace, so "abcdefghi" (9
     * characters) fails.
     */
    private static final Pattern USERNAME_PATTERN = Pattern.compile(USERNAME_REGEX);
    
    
    private String systemName = null;
    private String sysplexName = null;


    /**
     * Creates an empty ZOSIPConnectionDescriptor
     */
    public ZOSIPConnectionDescriptor() {
        super();
    }

    public ZOSIPConnectionDescriptor(InetSocketAddress address) {
        super(address);
    }

    public ZOSIPConnectionDescriptor(InetSocketAddress address,
            PasswordAuthentication auth) {
        super(address, auth, null);
    }

    public ZOSIPConnectionDescriptor(ConnectionDescriptor descriptor) {
        super(descriptor);

    }
    
    @Override
    public String getTypeName() {
        return TYPE;
    }

    /**
     * setType: override ConnectionDescriptor method.
     */
    @Override
    public void setType(String type) {
        // does nothing
    }

    @Override
    public boolean supportsDeactivation() {
        return true;
    }
    
    @Override
    /**
     * the connection name when stored in the connection manager.
     * 
     * We want it to look like the following:<br>
     * <code>
     * ZOS:wwww.xxx.yyy.zzz<br>
     * </code>
     * where w.x.y.z is the ip address of the ESM.
     */
    public String getNameAsStorageConnection() {
        // The stored name is the ZOS: prefix followed by the host, so each address yields its own
        // storage key.
        return ZOS_IP_CONNECTION_SHORT_HEADER + getConnectionHostnameRepresentation();
    }
    
    @Override
    public ConnectionResult validateAuthenticationInfo() {
        PasswordAuthentication pa = getAuthentication();
        if (pa == null) {
            // A missing authentication object is reported with the username message, passing the
            // 8-character limit as its insert.
            return new ConnectionResult("IWNR7040E", new String[] { String.valueOf(MAX_USERNAME_LENGTH) });
        }
        
        String password = new String(pa.getPassword());
        String user = pa.getUserName();
        // Now decode password and username, if needed.
        try {
            // Both values are URL-decoded before checking, so "a%2Bb" is checked as "a+b". If
            // decoding is unsupported, the raw values set above are kept.
            String decodedPW = URLDecoder.decode(new String(pa.getPassword()), "UTF-8");
            password = decodedPW;
        } catch (IllegalArgumentException e) {
            // A bare "%" cannot be decoded, so the password is not valid.
            return new ConnectionResult("IWNR7041E", new String[] { String.valueOf(MAX_PASSWORD_LENGTH) });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 should always be there, I guess this means do nothing...
        }
        try {
            String decodedUser= URLDecoder.decode(new String(pa.getUserName()), "UTF-8");
            user = decodedUser;
        } catch (IllegalArgumentException e) {
            return new ConnectionResult("IWNR7040E", new String[] { String.valueOf(MAX_USERNAME_LENGTH) });
        } catch (UnsupportedEncodingException e) {
            // UTF-8 should always be there, I guess this means do nothing...
        }

        // The username is matched after decoding, so an encoded "%" that decodes to a literal
        // percent sign is rejected.
        Matcher unMatcher = USERNAME_PATTERN.matcher(user);
        if (!unMatcher.matches()) {
            return new ConnectionResult("IWNR7040E", new String[] { String.valueOf(MAX_USERNAME_LENGTH) });
        }
        
        // Only the length is checked here, from 1 to 100 decoded characters; the character
        // exclusions in PASSWORD_REGEX are not applied.
        if ((password.length() > MAX_PASSWORD_LENGTH) || (password.length() < 1)) {
            return new ConnectionResult("IWNR7041E", new String[] { String.valueOf(MAX_PASSWORD_LENGTH) });
        }

        // Make sure to put back the decoded password and the username.
        pa.setUserName(user);
        // The decoded values are written back only when both checks pass, so a failed validation
        // leaves the stored credentials undecoded.
        pa.setPassword(password.toCharArray());
        setAuthentication(pa);
        
        return new ConnectionResult();
    }
    
    public String getSystemName() {
        return systemName;
    }

    
    public String getSysplexName() {
        return sysplexName;
    }

    
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    
    public void setSysplexName(String sysplexName) {
        this.sysplexName = sysplexName;
    }
}
