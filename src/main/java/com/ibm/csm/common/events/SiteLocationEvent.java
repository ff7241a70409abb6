/*
 * Carries an immutable notice that a site location was updated, removed or had a session modified.
 * Each of the three constructors fills a different subset of the fields. The one-site form copies
 * the ID and name into the updated fields, the rename form takes both pairs, and the session form
 * leaves IDs at -1 and names null. equals and hashCode use the type, both IDs and both names,
 * while toString adds the updated pair only for EVENT_TYPE_SITE_UPDATED.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.communication.CSMEvent;

public final class SiteLocationEvent extends CSMEvent
{
	/**
	 * Fixed serialization version; streams written under a different value will not deserialize
	 * into this class.
	 */
	private static final long serialVersionUID = 1189383456289340001L;
	
	/**
	 * Type codes for the eventType argument; none of the constructors check the value against
	 * these codes.
	 */
	public static final int EVENT_TYPE_SITE_UPDATED             = 1;
	public static final int EVENT_TYPE_SITE_REMOVED             = 2;
	public static final int EVENT_TYPE_SITE_SESSION_MODIFIED    = 3;

    private final int    eventType;
    private final int    siteLocationID;
    private final String siteLocationName;
    /**
     * Same as siteLocationID unless the five-argument constructor was given a different value.
     */
    private final int    updatedSiteLocationID;
    private final String updatedSiteLocationName;
    
    //  only set by the session-name constructor, null otherwise
    private final String sessionName;
 
    
    /**
     * In the one-site form the updated ID and name mirror the originals, so comparing old and new
     * values shows no change. A null name throws NullPointerException before any field is set.
     */
    public SiteLocationEvent(final int eventType, final int siteLocationID, final String siteLocationName)
    {
        if (siteLocationName == null) 
            { throw new NullPointerException("Site location name is null"); }

        this.eventType              = eventType;
        this.siteLocationID         = siteLocationID;
        this.siteLocationName       = siteLocationName;
        this.updatedSiteLocationID  = siteLocationID;
        this.updatedSiteLocationName= siteLocationName;
        this.sessionName            = null;
    }


    /**
     * Rename form: both names must be non-null, and each is checked separately so the message says
     * which one failed.
     */
    public SiteLocationEvent(final int eventType, 
    						 final int siteLocationID,     final String siteLocationName,
                             final int updatedSiteLocationID, 
                             final String updatedSiteLocationName)
    {
        if (siteLocationName == null) 
            { throw new NullPointerException("Site location name is null"); }

        if (updatedSiteLocationName == null) 
            { throw new NullPointerException("Updated site location name is null"); }

        this.eventType              = eventType;       
        this.siteLocationID         = siteLocationID;
        this.siteLocationName       = siteLocationName;
        this.updatedSiteLocationID  = updatedSiteLocationID;
        this.updatedSiteLocationName= updatedSiteLocationName;
        this.sessionName            = null;
    }

    
    
    /**
     * Session form: sessionName is not null-checked, IDs are -1 and both names are null, so
     * getSiteLocationName returns null here.
     */
    public SiteLocationEvent( final int eventType, final String sessionName )
    {
        this.eventType              = eventType;       
        this.siteLocationID         =-1;
        this.siteLocationName       = null;
        this.updatedSiteLocationID  =-1;
        this.updatedSiteLocationName= null;
        this.sessionName            = sessionName;
    }

    
    public int getEventType() {

        return(this.eventType);
    }

    
    public final int getSiteLocationID()
        { return(this.siteLocationID); }


    public final String getSiteLocationName()
        { return(this.siteLocationName); }


    public final int getUpdatedSiteLocationID()
        { return(this.updatedSiteLocationID); }


    public final String getUpdatedSiteLocationName()
        { return(this.updatedSiteLocationName); }


    /**
     * Example: the one-site form with type 1, ID 5 and name "A" gives
     * "ET=1,ID=5,Name=A,UpdatedID=5,UpdatedName=A". The session form with type 3 gives
     * "ET=3,ID=-1,Name=null", because StringBuffer appends a null String as "null".
     */
    public final String toString()
    {
        StringBuffer strBuf = new StringBuffer("ET=").append(eventType)
                                                     .append(",ID="   ).append(this.siteLocationID)
                                                     .append(",Name=" ).append(this.siteLocationName);

        if ( eventType == SiteLocationEvent.EVENT_TYPE_SITE_UPDATED )
        {
            strBuf.append(",UpdatedID=")  .append(this.updatedSiteLocationID)
            	.append(",UpdatedName=").append(this.updatedSiteLocationName);
        }
        
        return (strBuf.toString());
    }


    /**
     * Names are compared with equals when non-null; a null name matches only another null. Event
     * type and both IDs must match exactly.
     */
    public final boolean equals(final Object obj)
    {
        if (obj instanceof SiteLocationEvent == false) { return(false); }
        final SiteLocationEvent sle = (SiteLocationEvent)obj;

        return (this.eventType                  == sle.eventType                                                     &&
                this.siteLocationID             == sle.siteLocationID                  &&
                (this.siteLocationName          != null ? this.siteLocationName.equals(sle.siteLocationName)         : this.siteLocationName          == sle.siteLocationName)          &&
                this.updatedSiteLocationID      == sle.updatedSiteLocationID           &&
                (this.updatedSiteLocationName   != null ? this.updatedSiteLocationName.equals(sle.updatedSiteLocationName) : this.updatedSiteLocationName == sle.updatedSiteLocationName));
    }


    /**
     * The five values are summed, with int overflow wrapping. A null name contributes the hash of
     * the string "null", so objects that equals treats as equal always get the same hash.
     */
    public final int hashCode()
    {
        return (this.eventType + this.siteLocationID
                + (this.siteLocationName        != null ? this.siteLocationName.hashCode()        : "null".hashCode())
                + this.updatedSiteLocationID
                + (this.updatedSiteLocationName != null ? this.updatedSiteLocationName.hashCode() : "null".hashCode()));
    }
    
    
    /**
     * Null for events built by the two site constructors.
     */
    public String getSessionName() {

    	return( this.sessionName );
    }
    
}
