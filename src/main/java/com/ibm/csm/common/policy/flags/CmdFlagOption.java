package com.ibm.csm.common.policy.flags;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base class for command flag options. Each instance is registered by its class and
 * option name, so that deserialized instances resolve to the registered constant.
 * The options are collected in {@link CmdFlags}.
 */
public abstract class CmdFlagOption implements Serializable
{
	private final static long serialVersionUID = 6029768383622764259L;

	/** Master option index which binds to each subclass a mapping of optionName to CmdFlagOption */
	private static final transient Map FLAG_OPTIONS_MASTER_INDEX = new HashMap();	

	/** The name of the option. */
	private final String optionName;

	/** The hardware option codes that are used for this command flag. Not serialized. */
	private final transient int[] hwOption;

	/** A text description of the option. */
	private final String text;

	/**
	 * Registers this instance under its runtime class and option name; names need only be unique
	 * within one class.
	 */
	protected CmdFlagOption(String optionName, int[] hwOption, String text) {
		if (optionName == null) {
			throw new NullPointerException("The CmdFlagOption optionName cannot be null.");
		}

		// test for existence of given class type, if none is found, create a map for this option.
		Map constMap = (Map)FLAG_OPTIONS_MASTER_INDEX.get(this.getClass().toString());
		if (constMap == null) {
			constMap = new HashMap();
			FLAG_OPTIONS_MASTER_INDEX.put(this.getClass().toString(), constMap);
		}

		// A duplicate name in the same class is rejected, so each (class, name) pair maps to one
		// instance.
		if (constMap.containsKey(optionName)) {
			throw new IllegalArgumentException("This CmdFlagOption optionName already exists.");
		} else {			
			this.optionName = optionName;
			this.hwOption = hwOption;
			this.text = text;
			constMap.put(optionName, this);
		}
	}

	/**
	 * Throws NullPointerException when no option of that class has been constructed yet, since the
	 * inner map is then absent.
	 */
	protected static CmdFlagOption lookup(String className, String optionName) {
		Map constMap = (Map)FLAG_OPTIONS_MASTER_INDEX.get(className);
		return (CmdFlagOption)constMap.get(optionName);
	}

	/**
	 * We just locate the option from the class that was read and instantiated.
	 *
	 * @return the registered option constant
	 * @throws ObjectStreamException
	 */
	protected Object readResolve()throws ObjectStreamException {
		// Replaces a deserialized copy with the registered constant, so identity and set
		// membership hold after deserialization; the transient hwOption of the copy is dropped
		// here.
		Object result = lookup(this.getClass().toString(), this.getOptionName());
		if (result != null) {
			return result;
		}
		// Reached when the class is registered but this name is not.
		throw new RuntimeException("Constant not found for: " + this.getOptionName());
	}

	/**
	 * Print the optionName.
	 */
	public final String toString()
	{
		return optionName;
	}

	public final String getOptionName()
	{
		return optionName;
	}

	public final int[] getHwOptionCodes()
	{
		return hwOption;
	}

	public final String getText()
	{
		return text;
	}

	/**
	 * Returns a CmdFlags instance with no options set.
	 * @return a new, empty CmdFlags
	 */
	public static CmdFlags getCmdFlagsWithNoOptions()
	{
		return new CmdFlags();
	}
}
