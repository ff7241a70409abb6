package com.ibm.csm.common.policy;

import com.ibm.csm.common.policy.actions.ThreadAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Use the State class to configure the session states available to your policy. In your policy, you
 * create as many State objects as you need.
 * <p>
 * A State consists of:
 * <ul>
 * <li>A name string.</li>
 * <li>A string description.</li>
 * <li>A Boolean value that indicates if the state is transitional.</li>
 * <li>A State commands Hashtable.</li>
 * <li>A State events Hashtable.</li>
 * </ul>
 */
public class State implements Serializable, Cloneable
{

    /**
     * Fixed serial version shared by persisted policy states; changing it breaks reading states
     * serialized earlier.
     */
    private static final long serialVersionUID = 2L;

    /**
	 * Constant represents the No description specified value
	 */
    public final static String NO_DESC = "No Description Provided";
    
    /**
     * Constant represents the DEFINED state description value
     */
    public final static String DEFINED_DESC = "Not managing any relationships on the hardware";
    
    /**
	 * State Name.
	 */
    public String name;

    /**
	 * Description of this state.
	 */
    public String description = NO_DESC;

    /**
	 * Table of the commands a state supports. Keyed by cmd name. Contains userCmd objects.
	 */
    public Hashtable<String, UserCommand> userCommands = new Hashtable<String, UserCommand>();

    /**
	 * Table of the events a state handles. Keyed by event name.
	 */
    public Hashtable<String, Event> events = new Hashtable<String, Event>();

    /**
	 * The sequences participating in this state
	 */
    private ArrayList<String> participatingSeqs = new ArrayList<String>(); 
    
    /**
     * Public and also reachable through the accessors, so both paths must be kept in mind when
     * changing it.
     */
    public boolean transitioningState = false;
    
    public boolean doNotGoDefinedIfAllSeqDefined = false;
       
    public enum ParticipatingSeqConditional
    {
    	NONE,
    	H1H2_GC_ONLY_MODE,
    	RECOVERED_FROM_H4,
    	H1H3_ACTIVE,
    	H2H3_ACTIVE
    }
    
    /**
     * Null until unlessConditionIs is called; a null result from getPartipatingSeqConditional then
     * means no condition was declared, as distinct from NONE.
     */
    private ParticipatingSeqConditional condition = null;
    
    private ArrayList<String> conditionalParticipatingSeqs = new ArrayList<String>();
    
    public ArrayList<ThreadAction> threadActionsForServerStartup = new ArrayList<ThreadAction>();
  
    /**
	 * Constructor sets up an state
	 */
    public State()
    {
    }

    /**
     * Constructor sets up an state with a name
     * @param name
     */
    public State(String name)
    {
        setName(name);
    }

    /**
	 * Accessor for setting the name of this state.
	 * 
	 * @param name
	 *            - the string name of this state
	 */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
	 * Accessor for getting the name of this state.
	 * 
	 * @return the string name of this state
	 */
    public String getName()
    {
        return name;
    }

    /**
	 * Accessor for setting the command hashtable. The hashtable contains <i>command name</i>-
	 * <i>userCommand object</i> entries.
	 * 
	 * @param userCommands
	 *            - the hashtable of command objects
	 */
    public void setUserCommands(Hashtable<String, UserCommand> userCommands)
    {
        // The given table is stored, not copied, so later changes by the caller show through in
        // this state.
        this.userCommands = userCommands;
    }

    /**
	 * Accessor for getting the command hashtable. The hashtable contains <i>command name</i>-
	 * <i>userCommand object</i> entries.
	 * 
	 * @return hashtable of command objects
	 */
    public Hashtable<String, UserCommand> getUserCommands()
    {
        return userCommands;
    }

    /**
	 * Adds a UserCommand object to the UserCommands Hashtable for this state.
	 * 
	 * @param uc
	 *            - the UserCommand object to be added
	 */
    public void addUserCommand(UserCommand uc)
    {
        // A command with the same name replaces the earlier entry; a null name makes Hashtable
        // throw NullPointerException.
        userCommands.put(uc.getName(), uc);
    }

    /**
	 * Read-only accessor for getting all commands available to a state object.
	 * 
	 * @return the state's commands
	 */
    public Collection<UserCommand> getCommands()
    {
        // The view is read-only but live, so commands added later show up in it.
        return Collections.unmodifiableCollection(userCommands.values());
    }

    /**
	 * Accessor for getting a state's user command.
	 * 
	 * @param cmd
	 *            - the user command's string name
	 * @return the user command
	 */
    public UserCommand getUserCommand(String cmd)
    {
        return userCommands.get(cmd);
    }

    /**
	 * Accessor for setting the events hashtable. The hashtable contains <i>event name</i> -
	 * <i>event object</i> entries.
	 * 
	 * @param events
	 *            - the hashtable of event objects
	 * @see Event
	 */
    public void setEvents(Hashtable<String, Event> events)
    {
        this.events = events;
    }

    /**
	 * Accessor for getting the events hashtable. The hashtable contains <i>event name</i> -
	 * <i>event object</i> entries.
	 * 
	 * @return the hashtable of event objects
	 */
    public Hashtable<String, Event> getEvents()
    {
        return events;
    }

    /**
	 * Accessor for a state's event object.
	 * 
	 * @param eventName
	 *            - the event's string name
	 * @return the event object
	 */
    public Event getEvent(String eventName)
    {
        // Checked first because Hashtable.get throws NullPointerException on a null key.
        if (eventName == null)
            return null;

        return events.get(eventName);
    }

    /**
	 * Gets the sequences participating in a state
	 * 
	 * @return participating sequences
	 */
    public ArrayList<String> getParticipatingSeqs()
    {
        // Returns the live list, so a caller that changes it changes this state.
        return participatingSeqs;
    }

    /**
     * Builder style: returns this so setParticipatingSeqs, unlessConditionIs and
     * thenSetParticipatingSequences can be chained.
     */
    public State setParticipatingSeqs(String ... participatingSequences)
    {
    	// The capacity comes from the old list size only as a sizing hint; the contents are wholly
    	// replaced by the arguments.
    	ArrayList<String> s = new ArrayList<String>(participatingSeqs.size());

    	for (String seq : participatingSequences)
    		s.add(seq);
    	
        setParticipatingSeqs(s);
        return this;
    }
    
    /**
     * Together with thenSetParticipatingSequences this declares an alternate sequence list to use
     * when cond holds. Calling it again overwrites the earlier condition.
     */
    public State unlessConditionIs(ParticipatingSeqConditional  cond)
    {
    	this.condition = cond;
        return this;
    }
    
    /**
     * The list is stored by reference, not copied.
     */
    public State thenSetParticipatingSequences(ArrayList<String> participatingSequences)
    {
        this.conditionalParticipatingSeqs = participatingSequences;
        return this;
    }
    
    public State thenSetParticipatingSequences(String ... participatingSequences)
    {
    	// As in setParticipatingSeqs, the old list size only sizes the new list.
    	ArrayList<String> s = new ArrayList<String>(participatingSeqs.size());

    	for (String seq : participatingSequences)
    		s.add(seq);
    	
    	this.conditionalParticipatingSeqs = s;
        return this;
    }
    
    public ParticipatingSeqConditional getPartipatingSeqConditional()
    {
    	return this.condition;
    }
    
    public ArrayList<String> getConditionalParticipatingSequences()
    {
    	return this.conditionalParticipatingSeqs;
    }
    
    /**
     * The list is stored by reference, so later caller changes show through.
     */
    public State setParticipatingSeqs(ArrayList<String> participatingSequences)
    {
        participatingSeqs = participatingSequences;
        return this;
    }
    
    
    /**
	 * Gets if the state will be transitioning
	 * 
	 * @return transitioningState
	 */
    public boolean isTransitioningState()
    {
        return transitioningState;
    }

    /**
	 * Sets if the state will be transitioning - true or false
	 * 
	 * @param transitioningState
	 *            - is the state transitioning
	 */
    public void setTransitioningState(boolean transitioningState)
    {
        this.transitioningState = transitioningState;
    }
    
    
    /**
	 * Method creates a string representation of state
	 * @return the representative string description of state
	 */
    @Override
    public String toString()
    {
        StringBuffer strBuf = new StringBuffer();

        // The platform line separator is used, so this output differs between operating systems.
        strBuf.append("\t\tState name: " + this.getName() + System.getProperty("line.separator"));
        strBuf.append("\t\t\t").append("State userCmds: " + System.getProperty("line.separator"));
        UserCommand currUserCmd = null;
        // dump the UserCommands Hashtable
        for (Iterator<UserCommand> e = this.getUserCommands().values().iterator(); e.hasNext();)
        {
            currUserCmd = e.next();
            strBuf.append("\t\t\t\t" + currUserCmd + System.getProperty("line.separator"));
        }
        strBuf.append("\t\t\tState events: " + System.getProperty("line.separator"));
        Event currEvent = null;
        // dump the Events Hashtable
        for (Iterator<Event> e = this.getEvents().values().iterator(); e.hasNext();)
        {
            currEvent = e.next();
            strBuf.append("\t\t\t\t" + currEvent + System.getProperty("line.separator"));
        }
        return strBuf.toString();
    }

    /**
     * Method sets the value of doNotGoDefinedIfAllSeqDefined attribute
     * @param doNotGoDefinedIfAllSeqDefined
     */
    public void setDoNotGoDefinedIfAllSeqDefined(boolean doNotGoDefinedIfAllSeqDefined)
    {
        this.doNotGoDefinedIfAllSeqDefined = doNotGoDefinedIfAllSeqDefined;
    }

    /**
     * Method returns the value of doNotGoDefinedIfAllSeqDefined attribute
     * @return doNotGoDefinedIfAllSeqDefined
     */
    public boolean isDoNotGoDefinedIfAllSeqDefined()
    {
        return doNotGoDefinedIfAllSeqDefined;
    }
    
    public ArrayList<ThreadAction> getThreadActionsForServerStartup()
    {
    	return threadActionsForServerStartup;
    }
    
    public void setThreadActionsForServerStartup(ArrayList<ThreadAction> threadActionsForServerStartup)
    {
    	this.threadActionsForServerStartup = threadActionsForServerStartup;
    }
    
    public void addThreadActionforServerStartup(ThreadAction ta)
    {
    	threadActionsForServerStartup.add(ta);
    }

    /**
     * Sets the description for this state.
     * 
     * @param description - a meaningful description of the state
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * Returns the description for this state.
     * <p>
     * If you do not explicitly set the description, the State class uses the NO_DESC, "No
     * Description Provided".
     * 
     * @return a meaningful description of the state
     */
    public String getDescription()
    {
        return description;
    }
    
    /**
     * Registers an event object under the given event name.
     * 
     * @param eventName
     *            Name of the event.
     * @param event
     *            The event object; its name is set to eventName.
     */
    public void onEvent(String eventName, Event event)
    {
        // This overwrites the event's own name, so an event object shared between states or names
        // ends up with the last name registered.
        event.setName(eventName);
        // A second registration under the same name replaces the first.
        events.put(eventName, event);
    }
    
    public EventHelper onEvents(String ... eventNames)
    {
        return new EventHelper(eventNames);
    }
    
    public void onEvent(String eventName, Event... events)
    {
       // The given events are wrapped in one composite Event stored under eventName, replacing any
       // earlier entry.
       Event oneEvent = new Event(eventName, events);
       
       this.events.put(eventName, oneEvent);
    }
    
    /**
	 * Registers the same operation for several event names
	 */
	public class EventHelper
	{
		final String[] eventNames;
		
		EventHelper(String ... eventNames)
		{
			this.eventNames = eventNames;
		}
		
		public void runOp(String op)
		{
			for (String evt : eventNames)
			{
				// Each name gets its own Event from Event.runOp, so no single instance is renamed
				// by several onEvent calls.
				State.this.onEvent(evt, Event.runOp(op));
			}
		}
	}
    
    /**
     * Ties a command to this state under the given command name.
     *
     * @param commandName A user issued command from the command line.
     * @param userCommand The defined {@link UserCommand UserCommand} object.
     * @return This State object, with the commands Hashtable updated.
     */
    public State hasCommand(String commandName, UserCommand userCommand)
    {
        // This overwrites the command's own name, as onEvent does for events.
        userCommand.setName(commandName);
        userCommands.put(commandName, userCommand);
        return this;
    }
    
    /**
     * Removes a previously registered command from the state 
     * @param commandName
     * @return this state
     */
    public State removeCommand(String commandName)
    {
        userCommands.remove(commandName);
        return this;
    }

    /**
     * Removes a previously registered event from the state 
     * @param eventName
     * @return this state
     */
    public State removeEvent(String eventName)
    {
        events.remove(eventName);
        return this;
    }
    
    /**
     * The state is keyed by its name in every table, so it must have a name first, or Hashtable
     * throws on a null key.
     */
    public State addToModes(Hashtable<String, State> state, Hashtable<String, State>... stateList)
    {
        state.put(this.getName(), this);
        for (Hashtable<String, State> currStateList : stateList)
            currStateList.put(this.getName(), this);
        return this;
    }
    
    public State addToMode(Hashtable<String, State> stateList)
    {
        stateList.put(this.getName(), this);
        return this;
    }

    /**
     * Register an action to be invoked on server startup 
     * @param threadAction
     * @param sequenceName
     */
    public void onServerStartup(String threadAction, String sequenceName)
    {
    	// The argument order is swapped for the ThreadAction constructor: sequence name first,
    	// then action.
    	this.addThreadActionforServerStartup(new ThreadAction(sequenceName, threadAction));    		
    }
    
    /**
     * Register an action to be invoked on server startup if one or more of the supplied conditions is met
     * @param threadAction
     * @param sequenceName
     */
    public void onServerStartup(String threadAction, String sequenceName, UserCommand.CmdConditional ... cmdConditionals)
    {
    	this.addThreadActionforServerStartup(new ThreadAction(sequenceName, threadAction).inCase( cmdConditionals));    		
    }
	
	/**
	 * Method that creates a duplicate of this state, but with all registered event objects
	 * stripped. This is useful if you want to create a customized version of a state in
	 * your policy, without having to rebuild it from initial components.
	 * @return cloned copy of this state
	 */
	public State cloneExceptEvents()
	{
        State state = null;
        try
        {
            // The clone is shallow. Commands, participating sequences and startup thread actions
            // stay shared with the original, so changing them in either state affects both.
            state = (State)super.clone();
            // Only events get a new table, so the clone's events are independent.
            state.setEvents(new Hashtable<String, Event>());
        }
        catch (CloneNotSupportedException e)
        {
        }
        return state;
	}

}
