package com.ibm.csm.common;

/**
 * This object represents an Site Location. The SiteLocationID is the primary key. This field must be unique.
 */
public final class SiteLocation extends Entity
{
    private static final long serialVersionUID = 1716817279475620001L;
    
    final int siteLocationID;
    final String siteLocationName;

    /**
     * Generates a new SiteLocation object with the specified parameters.
     * 
     * @param siteLocationID The SiteLocationID.
     * @param siteLocationName The SiteLocationName, must not be null.
     */
    public SiteLocation(final int siteLocationID, final String siteLocationName)
    {
        // The name is required because componentString, and so equals and hashCode, include it.
        if (siteLocationName == null)
            throw new NullPointerException("siteLocationName parameter is null");
        this.siteLocationID = siteLocationID;
        this.siteLocationName = siteLocationName;
    }

    /**
     * Gets the SiteLocationID.
     * 
     * @return The SiteLocationID.
     */
    public final int getSiteLocationID()
    {
        return siteLocationID;
    }

    /**
     * Gets the site name.
     * 
     * @return The site name.
     */
    public final String getSiteLocationName()
    {
        return siteLocationName;
    }

    /**
     * {@inheritDoc}
     */
    protected String componentString()
    {
        // Yields, for example, "3:Primary"; equality compares this full text, while ordering
        // compares only the ID.
        return new StringBuffer().append(siteLocationID).append(SEPARATOR).append(siteLocationName).toString();
    }

    /**
     * {@inheritDoc}
     */
    protected String primaryKeyString()
    {
        // Ordering compares this string ignoring case, so IDs sort as text: "10" comes before "9".
        return Integer.toString(siteLocationID);
    }
}
