/*
 * Reports whether populating the catalog for one named element succeeded. The two-argument
 * constructor leaves eventID null; the three-argument one chains to it and then sets the id. As a
 * result, getEventID returns null unless that overload was used.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.hw.events.ElementCatalogPopulationID;

public class ElementCatalogPopulationEvent
extends CSMEvent
{
	private static final long serialVersionUID = -7681999245760391709L;

	private final String elementName;
	private final boolean wasSuccessful;
	
	private ElementCatalogPopulationID eventID = null;
		
	public ElementCatalogPopulationEvent(String elementName, boolean wasSuccessful)
	{	            
	    this.elementName = elementName;
	    this.wasSuccessful = wasSuccessful;
	}
	
    public ElementCatalogPopulationEvent(String elementName, ElementCatalogPopulationID eventID, boolean wasSuccessful)
    {  
        this(elementName, wasSuccessful);                   
        this.eventID = eventID;
    }

	public String getElement()
	{
		return elementName;
	}	
		
    public ElementCatalogPopulationID getEventID()
    {
        return eventID;
    }
    
	public boolean wasSuccessful()
	{
		return wasSuccessful;
	}
	
	/**
	 * Only the element name appears here; the success flag and the event id are left out of this
	 * text.
	 */
	@Override
	public String toString()
	{
		return "ElementCatalogPopulationEvent: elementName = " + elementName;
	}
}
