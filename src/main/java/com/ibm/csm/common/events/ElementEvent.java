package com.ibm.csm.common.events;

import com.ibm.csm.common.Element;
import com.ibm.csm.common.communication.CSMEvent;

/**
 * Standard physical element event distributed by CSM. Event is triggered based on the following actions:
 * <ol>
 * <li>When an Element is created</li>
 * <li>When an Element is updated</li>
 * <li>When an Element is destroyed from the CSM environment</li>
 * <li>When an Element is killed</li>
 * <li>When an Element is revised</li>
 * <li>When an Element is Protected</li>
 * <li>When an Element is Unprotected</li>
 * </ol>
 */
public final class ElementEvent extends CSMEvent
{
    
    private static final long serialVersionUID = 11893489589640002L;
     
    /**
     * Indicates event is unknown type.
     */
    public static final int EVENT_TYPE_UNKNOWN = 0;

    /**
     * Indicates Element was created.
     */
    public static final int EVENT_TYPE_ELEMENT_CREATED = 1;

    /**
     * Indicates Element was updated.
     */
    public static final int EVENT_TYPE_ELEMENT_UPDATED = 2;

    /**
     * Indicates Element is destroyed.
     */
    public static final int EVENT_TYPE_ELEMENT_DESTROYED = 3;

    /**
     * Indicates Element was killed.
     */
    public static final int EVENT_TYPE_ELEMENT_KILLED = 4;

    /**
     * Indicates Element was revised.
     */
    public static final int EVENT_TYPE_ELEMENT_REVISED = 5;
    
    /**
     * Indicates Element was protected.
     */
    public static final int EVENT_TYPE_ELEMENT_PROTECTED = 6;

    /**
     * Indicates Element was unprotected.
     */
    public static final int EVENT_TYPE_ELEMENT_UNPROTECTED = 7;

    
    private final int eventType;
    private final String elementID;
    private final Element updatedElement;

    /**
     * Constructor for ElementEvent with no new Element
     * 
     * @param eventType
     * @param elementID
     */
    public ElementEvent(int eventType, String elementID)
    {
        // For types that carry no element snapshot, getUpdatedElement() returns null.
        this(eventType, elementID, null);
    }

    /**
     * Constructor for ElementEvent with new Element
     * 
     * @param eventType
     * @param elementID
     * @param updatedElement
     */
    public ElementEvent(int eventType, String elementID, Element updatedElement)
    {
        this.eventType = eventType;
        this.elementID = elementID;
        this.updatedElement = updatedElement;
    }

    /**
     * Returns type of ElementEvent
     * 
     * @return
     */
    public final int getEventType()
    {
        return eventType;
    }

    /**
     * Returns elementID for which the event occured.
     * 
     * @return
     */
    public final String getElementID()
    {
        return elementID;
    }

    /**
     * Returns updatedElement for which the event occured. May be NULL if the event
     * was created without a new Element.
     * 
     * @return
     */
    public final Element getUpdatedElement()
    {
        return updatedElement;
    }

    public final String toString()
    {
        // Format is "ElementEvent:<type>:<id>", plus ":new=<element>" when an element is present,
        // e.g. "ElementEvent:2:X:new=...".
        StringBuffer buf = (new StringBuffer("ElementEvent:").append(eventType).append(":"))
            .append(elementID);

        if (updatedElement != null)
        {
            buf.append(":new=").append(updatedElement.toString());
        }

        return buf.toString();
    }
    
   
}
