package com.ibm.csm.common.events;

/**
 * Specialization of CSMBulkEvent.
 * 
 * @see CSMBulkEvent for full semantics.
 */
public final class ElementBulkEvent extends CSMBulkEvent {
    private static final long serialVersionUID = 11834785763550001L;

    /**
     * Constructor for ElementBulkEvent
     * 
     * @param elementEvents
     * 
     * @see CSMBulkEvent for full semantics.
     */
    public ElementBulkEvent(ElementEvent[] elementEvents) {
        // The array stays typed as ElementEvent[], which is what lets getElementEvents() cast it
        // back.
        super(elementEvents);
    }

    /**
     * Returns an array of ElementEvent objects wrapped by this ElementBulkEvent object.
     * 
     * @return
     * @see CSMBulkEvent.getEvents for full semantics.
     */
    public final ElementEvent[] getElementEvents() {
        // The cast works only because the constructor accepts nothing but an ElementEvent[].
        return (ElementEvent[]) super.getEvents();
    }


}
