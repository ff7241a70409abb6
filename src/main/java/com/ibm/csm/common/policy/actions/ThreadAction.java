/*
 * Describes a threaded policy action by the name of the class to run, an optional sequence name
 * and the command conditionals under which it applies. Every constructor chains to the no-argument
 * one, so conditions start as the single entry NONE before any setter runs. The fluent on and
 * inCase methods return this, so an action can be built in one expression, e.g. new
 * ThreadAction(cls).on(seq).inCase(c).
 */
package com.ibm.csm.common.policy.actions;

import com.ibm.csm.common.policy.Action;
import com.ibm.csm.common.policy.UserCommand;

public class ThreadAction extends Action
{
	private static final long					serialVersionUID	= 2L;
	
	/**
	 * Action class that checks MM consistency.
	 */
	public static final String					TO_CHECK_MM_CONSISTENCY			= "com.ibm.csm.server.session.policy.actions.CheckMMConsistency";
	
	/**
	 * Action class that polls for First Pass Complete.
	 */
	public static final String			CHECK_FOR_FIRST_PASS_COMPLETE		= "com.ibm.csm.server.session.policy.actions.FirstPassCompletePolling";
	
	/**
	 * Action class that polls for the OOS drain to complete.
	 */
	public static final String			CHECK_FOR_OOS_COMPLETE				= "com.ibm.csm.server.session.policy.actions.OOSDrainedPolling";
	
	private String						sequenceName					= null;
	
	private String						actionClass						= null;
	
	/**
	 * Starts as a one-element array holding NONE; inCase and setConditions replace it outright
	 * rather than appending to it.
	 */
	private UserCommand.CmdConditional[]		conditions						= null;
	
	public ThreadAction()
	{
		// Adding a default condition NONE
		conditions = new UserCommand.CmdConditional[]
		{ UserCommand.CmdConditional.NONE };
	}
	
	public ThreadAction(String sequenceName, String actionClass)
	{
		// Runs the no-argument constructor first so the default NONE condition is set.
		this();
		setSequenceName(sequenceName);
		setActionClass(actionClass);
	}
	
	public ThreadAction(String actionClass)
	{
		this();
		setActionClass(actionClass);
	}
	
	public String getActionClass()
	{
		return actionClass;
	}
	
	public void setActionClass(String actionClass)
	{
		this.actionClass = actionClass;
	}
	
	public String getSequenceName()
	{
		return sequenceName;
	}
	
	public void setSequenceName(String sequenceName)
	{
		this.sequenceName = sequenceName;
	}
	
	public String toString()
	{
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("ThreadAction sequencename: " + this.getSequenceName() + System.getProperty("line.separator"));
		strBuf.append("\t\tThreadAction actionClass: " + this.getActionClass() + System.getProperty("line.separator"));
		return strBuf.toString();
	}
	
	public ThreadAction on(String sequenceName)
	{
		setSequenceName(sequenceName);
		return this;
	}
	
	/**
	 * Calling this with no arguments leaves an empty array, which drops the NONE default.
	 */
	public ThreadAction inCase(UserCommand.CmdConditional... conditionalList)
	{
		setConditions(conditionalList);
		return this;
	}
	
	public void setConditions(UserCommand.CmdConditional...cmdConditionals)
	{
		// Keeps the caller's array reference, so later changes to that array show through
		// getConditions.
		this.conditions = cmdConditionals;
	}

	public UserCommand.CmdConditional[] getConditions()
	{
		return conditions;
	}
	
}
