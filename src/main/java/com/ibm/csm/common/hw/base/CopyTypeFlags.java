package com.ibm.csm.common.hw.base;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * The base class for copy type flags
 */
public abstract class CopyTypeFlags implements Serializable {
	// Serial version UID
	private static final long serialVersionUID = -6451911188102747700L;

	/**
	 * The command
	 */
	private int command;

	/**
	 * A List of Objects used to store the options, normally integers kept as
	 * Strings.  In the core common model, the driver writer will know how to
	 * handle these options.  At the driver level, the driver writer will put
	 * logic in place that knows how to transform those options into an array
	 * that they'll understand.  
	 */
	private List<Object> options = new Vector<Object>();

	/**
	 * Creates flags for the given command.
	 */
	public CopyTypeFlags(int command) {
		super();
		// Options start empty; an empty list gives an empty array from getAllOptionsArray and
		// "CMD=n" from toString.
		this.command = command;
	}// constructor

   /**
    * Creates flags for the given command and options.
    */
   public CopyTypeFlags(int command, int[] options) {
      super();
      this.command = command;
      // This call happens in the constructor, so duplicate values in the array are already dropped
      // here; a null array leaves no options.
      addAllOptions(options);
   }// constructor
   
	/**
	 * Sets the command
	 * 
	 * @param command
	 */
	final public synchronized void setCommand(int command) {
		this.command = command;
	}// setCommand()

	/**
	 * Gets the command
	 * 
	 * @return command
	 */
	final public synchronized int getCommand() {
		return command;
	}// getCommand()

	/**
	 * Returns whether or not the command is the one specified
	 * 
	 * @return whether or not the command is the one specified
	 */
	final public boolean isCommand(int command) {
		// Not synchronized, unlike getCommand, so it may read a value set by another thread
		// without a lock.
		return (this.command == command);
	}// isCommand()


	/**
	 * Adds an option
	 * 
	 * @param option
	 */
	final synchronized
	public void addOption(int option) {
		String op = Integer.toString(option);
		// Options are stored as decimal Strings, so membership tests compare Strings, for example
		// option 7 is stored as "7".
		if ( !options.contains(op) ) {
			options.add(op);
		}// if
	}// addOption()

	/**
	 * Adds options
	 * 
	 * @param options
	 */
	final synchronized
	public void addAllOptions(int[] options) {
		if (options == null) return;

		for (int i = 0; i < options.length; i++) {
			String op = Integer.toString(options[i]);
			if ( ! this.options.contains(op) ) {
				this.options.add(op);
			}// if
		}// for each option
	}// addAllOptions()

	final synchronized
	public void replaceAllOptions(Vector<?> newOptions) {
		if (newOptions == null) return;

		// The list is replaced and not cleared, so a Vector obtained earlier through getAllOptions
		// keeps the old options.
		this.options = new Vector<Object>();
		for (int i = 0; i < newOptions.size(); i++) {
			Object op = newOptions.get(i);
			// Elements are kept as given, not converted to Strings, so an Integer added here is
			// not found by hasOption and makes getAllOptionsArray throw a ClassCastException.
			if ( ! options.contains(op) ) {
				options.add(op);
			}// if
		}// for each option
	}// replaceAllOptions()
	
	/**
	 * Gets all options
	 * 
	 * @return all options
	 */
	final 
	public Vector<Object> getAllOptions() {
		// This returns the live list, so callers changing it bypass the duplicate check and the
		// synchronization of this class.
		return (Vector<Object>)options;
	}// getAllOptions()

	/**
	 * Gets all options in an array
	 * 
	 * @return all options in an array
	 */
	final synchronized
	public int[] getAllOptionsArray() {
		int arrSize = options.size();
		int[] allOptions = new int[arrSize];
		for (int i = 0; i < arrSize; i++) {
			// Each option must be a String holding a valid int, otherwise this throws
			// ClassCastException or NumberFormatException.
			allOptions[i] = Integer.parseInt((String)options.get(i));
		}// for each option
		return allOptions;
	}// getAllOptionsArray()

	/**
	 * Removes an option
	 */
	final synchronized
	public void removeOption(int option) {
		// Only the first matching String is removed; duplicates are not possible through the add
		// methods.
		options.remove(Integer.toString(option));
		return;
	}// removeOption()

	/**
	 * Removes options
	 */
	final synchronized
	public void removeAllOptions(int[] options) {
		if (options == null) return;
		for (int i = 0; i < options.length; i++) {
			this.options.remove(Integer.toString(options[i]));
		}// for each option
		return;
	}// removeAllOptions()

	/**
	 * Returns whether or not a option is present
	 */
	final
	public boolean hasOption(int option) {
		return options.contains(Integer.toString(option));
	}// hasOption()

	/**
	 * Returns whether or not all options are present
	 */
	final
	public boolean hasAllOptions(int[] options) {
		// A null array is reported as not present, while an empty array yields true.
		if (options == null) return false;
		for (int i = 0; i < options.length; i++) {
			if ( !this.options.contains(Integer.toString(options[i])) ) {
				return false;
			}// if
		}// for each option
		return true;
	}// hasAllOptions()

	/**
	 * Generates the String representation of this object.
	 * 
	 * @return the String representation of this object
	 */
	final synchronized
	public String toString() {
		// Output format is for example "CMD=3; OPTIONS=1,5", with the options in insertion order.
		StringBuffer buf = new StringBuffer("CMD=" + command);
		int opSize = options.size();
		if (opSize > 0) {
			buf = buf.append("; OPTIONS=");
		}
		for (int i = 0; i < opSize; i++) {
			buf = buf.append(options.get(i));
			if ((i+1) < opSize) {
				buf = buf.append(","); //$NON-NLS-1$
			}// if there's anything after this one 
		}// for each option

		return buf.toString();
	}// toString()

}// CopyTypeFlags
