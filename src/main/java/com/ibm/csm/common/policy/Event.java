package com.ibm.csm.common.policy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An event names an operation and the step to start at, and it may hold conditional events or
 * conditions.
 */
public class Event implements Serializable, IOperation, Cloneable {
    private static final long serialVersionUID = 17168131981100651L;

    // Special Events
    public static final String FIRST_PASS_COMPLETE = "_FIRST_PASS_COMPLETE";
    public static final String OOS_DRAIN_COMPLETE = "_OOS_DRAIN_COMPLETE";
    public static final String FC_COPY_COMPLETE = "_FC_COPY_COMPLETE";
    public static final String ADD_COPYSET = "ADD_COPYSET";
    public static final String DESTROY_COPYSET = "DESTROY_COPYSET";
    public static final String INIT_STEP = "INIT";
    public static final String PREPARED_FOR_RESTORE = "_PREPARED_FOR_RESTORE";

    // Multi-target Events
    public static final String MT_TOGGLE_COMPLETE = "_MT_TOGGLE_COMPLETE";

    /**
     * Defaults to "NONE"; the two- and three-argument constructors that skip the name keep this
     * default.
     */
    public String name = "NONE";
    public String operationName = null;
    public String step = null;
    public String timestamp = null;

    private boolean allowRetry = false; // by default, retries are not allowed

    /**
     * Stays null unless the event-group constructor is used, so getConditionalEvents may return
     * null.
     */
    private ArrayList<Event> conditionalEvents = null;

    private UserCommand.CmdConditional[] conditionalStatement = null;
    private boolean conditionalCmdsUsed = false;

    public Event() {

    }

    public Event(String name, String operationName, String step) {
        this.setName(name);
        this.setOperationName(operationName);
        this.setStep(step);
    }

    public Event(String operationName, String step) {
        this.setOperationName(operationName);
        this.setStep(step);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    @Override
    public String getOperationName() {
        return operationName;
    }

    public void setStep(String step) {
        this.step = step;
    }

    @Override
    public String getStep() {
        return step;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Returns an Event that runs the given operation, starting at step {@link #INIT_STEP}.
     * 
     * @param operationName the operation to run
     * @return Event for the specified operation name
     */
    public static Event runOp(String operationName) {
        return Event.runOp(operationName, Event.INIT_STEP); // A new operation starts at step INIT
    }

    /**
     * @param operationName the operation to run
     * @param startingStepName the step to start at
     * @return Event for the specified operation and step
     */
    public static Event runOp(String operationName, String startingStepName) {
        return new Event(operationName, startingStepName);
    }

    public static SessionStateChangeEvent changeStateTo(String newState) {
        return new SessionStateChangeEvent(newState);
    }

    public static SessionStateChangeEvent changeStateAndProdRoleTo(String newState, String productionRole) {
        // The event name joins the state and the role with nothing between them; for example
        // "Prepared" and "H2" give "PreparedH2".
        return new SessionStateChangeEvent(newState + productionRole, newState, productionRole);
    }

    public static SessionStateChangeEvent changeStateToIfHeartbeatOn(String newState) {
        return new SessionStateChangeEvent(newState, true);
    }

    @Override
    public String toString() {
        StringBuffer strBuf = new StringBuffer();
        strBuf.append("Event name: " + this.getName() + System.getProperty("line.separator"));
        strBuf.append("\t\t\t\t" + "Event operationName: " + this.getOperationName() + System.getProperty("line.separator"));
        strBuf.append("\t\t\t\t" + "Event step: " + this.getStep() + System.getProperty("line.separator"));
        strBuf.append("\t\t\t\t" + "Event timestamp: " + this.getTimestamp() + System.getProperty("line.separator"));
        return strBuf.toString();
    }

    /**
     * Toggles the retry flag to <code>true</code> for this <code>Event</code>.
     * 
     * @return Current event with a <code>true</code> retry field.
     */
    public Event andAllowRetry() {
        this.allowRetry = true;
        return this;
    }

    public boolean doesEventAllowRetry() {
        return allowRetry;
    }

    /**
     * Any non-null argument, even an empty array, sets conditionalCmdsUsed to true.
     */
    public Event inCase(UserCommand.CmdConditional... conditional) {
        this.setConditionalStatement(conditional);
        return this;
    }

    /**
     * Convenience constructor for building event groups from an array of Events.
     * 
     * @param name This is the name of this meta-event
     * @param events the events making up this meta-event
     */
    public Event(String name, Event... events) {
        this.setName(name);

        // Throws NullPointerException if events is null.
        conditionalEvents = new ArrayList<Event>(events.length);

        for (Event event : events) {
            conditionalEvents.add(event);
        }

        // An empty group builds an empty list and leaves conditionalCmdsUsed false.
        if (events.length > 0) {
            conditionalCmdsUsed = true;
        }

        return;
    }

    public List<Event> getConditionalEvents() {
        return conditionalEvents;
    }

    /**
     * @return the conditionalStatement
     */
    public UserCommand.CmdConditional[] getConditionalStatement() {
        return conditionalStatement;
    }

    /**
     * @param conditionalStatement the conditionalStatement to set
     */
    private void setConditionalStatement(UserCommand.CmdConditional... conditionalStatement) {

        this.conditionalStatement = conditionalStatement;
        this.conditionalCmdsUsed = (conditionalStatement != null);
        return;
    }

    public boolean areConditionalCmdsUsed() {
        return this.conditionalCmdsUsed;
    }

    @Override
    public Event clone() {
        Event clonedEvent = null;

        try {
            // This is a shallow clone, so the copy shares conditionalEvents and
            // conditionalStatement with the original.
            clonedEvent = (Event) super.clone();
        } catch (CloneNotSupportedException cnse) {
            /* do nothing */}

        // If cloning fails, this returns null.
        return clonedEvent;
    }
}
