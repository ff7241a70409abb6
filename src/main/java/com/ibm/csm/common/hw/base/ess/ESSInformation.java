package com.ibm.csm.common.hw.base.ess;

import java.io.Serializable;

/**
 * Class definition to manage ESS information.
 *
 */
public final class ESSInformation implements Serializable
{
    private static final long serialVersionUID = 1924573679350001L;

	private String essName    	= null;
    private String essModel   	= null;
    private String codeLevel  	= null;
    private String ipAddress  	= null;
    private String dnsName    	= null;
    private String essWWN     	= null;
    
    /**
     * Constructor.
     */
    public ESSInformation()
    {
    }

    /**
     * Constructor.
     * @param essName	Name of the ESS.
     */
    public ESSInformation(String essName)
    {
    	this.essName = essName;
    }

    /**
     * Returns the ESS name.
     * @return Returns the essName.
     */
    public String getEssName() 
    {
        return essName;
    }
    /**
     * Set the ESS name.
     * @param essName The ESS name to set.
     */
    public void setEssName(String essName) 
    {
        this.essName = essName;
    }
    /**
     * Returns the ESS model.
     * @return Returns the essModel.
     */
    public String getEssModel() 
    {
        return essModel;
    }
    /**
     * Sets the ESS model.
     * @param essModel The essModel to set.
     */
    public void setEssModel(String essModel) 
    {
        this.essModel = essModel;
    }
    /**
     * Returns the ESS code level.
     * @return Returns the codeLevel.
     */
    public String getCodeLevel() 
    {
        return codeLevel;
    }
    /**
     * Sets the ESS code level.
     * @param codeLevel The codeLevel to set.
     */
    public void setCodeLevel(String codeLevel) 
    {
        this.codeLevel = codeLevel;
    }
    /**
     * Returns the ESS's IP address.
     * @return Returns the ipAddress.
     */
    public String getIpAddress() 
    {
        return ipAddress;
    }
    /**
     * Sets the ESS's IP address.
     * @param ipAddress The ipAddress to set.
     */
    public void setIpAddress(String ipAddress) 
    {
        this.ipAddress = ipAddress;
    }
    /**
     * Returns the ESS's registered DNS name.
     * @return Returns the dnsName.
     */
    public String getDnsName() 
    {
        return dnsName;
    }
    /**
     * Set the ESS's registered DNS name.
     * @param dnsName The dnsName to set.
     */
    public void setDnsName(String dnsName) 
    {
        this.dnsName = dnsName;
    }
    /**
     * Returns the storage controller's World-wide name.
     * @return Returns the essWWN.
     */
    public String getEssWWN() 
    {
        return essWWN;
    }
    /**
     * Sets the storage controller's World-wide name.
     * @param essWWN The essWWN to set.
     */
    public void setEssWWN(String essWWN) 
    {
        this.essWWN = essWWN;
    }
    
    /**
     * Return string format of this object.
     */
    public String toString()
    {
        // Fields that have not been set appear as "null" between the colons, for example
        // "X:null:null:null:null:null".
        return essName + ":" +			// The Name of the ESS
               essModel + ":" +			// The ESS Model
               codeLevel + ":" +		// Code level
               ipAddress + ":" +		// IP address
               dnsName + ":" +			// Registered DNS name
               essWWN;					// WWN of the ESS		
    }

    /**
     * Performs equality comparison with another object.
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj)
    {
    	// Equality uses only essName, so two objects with different models, addresses or WWNs are
    	// equal if their names match.
    	if(obj != null && (obj instanceof ESSInformation))
    	{
    		ESSInformation theObj = (ESSInformation)obj;
    		// This throws NullPointerException when this object's essName is null, for example
    		// after the no-argument constructor.
    		return essName.equals(theObj.essName);
    	}

    	return false;
    }

	public int hashCode()
	{
		// The hash code is consistent with equals, because both use only essName. It also throws
		// when essName is null.
		return essName.hashCode();
	}
}
