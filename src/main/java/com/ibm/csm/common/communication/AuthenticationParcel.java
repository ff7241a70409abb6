package com.ibm.csm.common.communication;

import java.security.cert.Certificate;

/**
 * Class extends BaseParcel to provide username, password, and
 * callertype information for performing a Authentication command.
 * This class extends BaseParcel (which implements Serializable)
 * so that it may be transported on an ObjectOutputStream.
 */
public class AuthenticationParcel extends BaseParcel { 

	private static final long serialVersionUID = 1L;
	
	private String username;
	private String password;
	private String token;
	private String safToken; //null indicates not using SAF authorization
    private Certificate certificate = null;
	private String facility;

	public static enum CallerType {    // indicate what kind of client is remotely calling this API. 
		GUI_Caller, 
		Java_Caller,
		REST_Caller
		}
	/**
	 * Defaults to Java_Caller until setCallertype is called, whichever constructor was used.
	 */
	private CallerType callertype = CallerType.Java_Caller;
	
	
	
	public AuthenticationParcel(String username, String password) { 
		super();
		this.username = username;
		this.password = password; 
	}

	/**
	 * Constructor for token based authentication
	 * @param token
	 */
   public AuthenticationParcel(String token) { 
      // Token mode leaves username, password and certificate null.
      super();
      this.token = token;
   }

   /**
	 * Constructor for authentication using SAF
	 * 
	 * @param username
	 * @param safToken
	 * @param facility
	 */
	public AuthenticationParcel(String username, String safToken,String facility)
	{ 
		// Delegates with an empty password, so SAF requests carry a non-null password and no token
		// or certificate.
		this( username, "" );
        this.facility = facility;	
		this.safToken = safToken;
	}

	/**
	 * Constructor for certificate based authentication
	 */
    public AuthenticationParcel(Certificate certificate) { 
	    super();
	    this.certificate = certificate;
	}

    public String getToken() { return token; }
	
	/**
	 * Certificate mode is detected only by a non-null certificate, not by the other fields being
	 * null.
	 */
	public boolean hasCertificate() {
		return (certificate != null);
	}

	public Certificate getCertificate() {
        return certificate;
    }
	/**
	 * Get the password value
	 * 
	 * @return
	 */
	public String getPassword() { 
		return this.password;
	}
	
	/**
	 * Get the username value
	 * 
	 * @return
	 */
	public String getUsername() { 
		return this.username; 
	}

   @Override
   public String getTraceInfo() {
      // Only the username and the SAF flag are written, never the password or either token.
      return "Authentication: " + this.username + ". Using SAF: " + this.getIsUsingSAF();
   }

   /**
	 * Sets the SAF token used for authorization.
	 * 
	 * @param safToken
	 */
	public void setSAFToken(String safToken)
	{
		this.safToken = safToken;
	}
	public String getSafToken() {
		return this.safToken;
	}
	/**
	 * 
	 * @return true if a non-empty SAF token is present, false otherwise
	 */
	public boolean getIsUsingSAF()
	{
		// Null and empty tokens both count as not using SAF; a whitespace-only token counts as
		// using it.
		if(null ==  this.safToken)
			return false;
		return this.safToken.isEmpty()? false: true;
	}

	public String getFacility(){
		return this.facility;
	}

	public void setFacility(String facility){
		this.facility = facility;
	}

	/**
	 * Get the callertype value
	 * 
	 * @return callertype
	 */
	public CallerType getCallertype() {
		return callertype;
	}
      
	/**
	 * Set the value for callertype
	 * 
	 * @param callertype
	 */
	public void setCallertype(CallerType callertype) {
		this.callertype = callertype;
	} 
}
