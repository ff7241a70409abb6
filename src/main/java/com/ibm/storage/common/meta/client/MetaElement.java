package com.ibm.storage.common.meta.client;

import com.ibm.storage.common.meta.tools.MaskPass;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class MetaElement implements Cloneable {
	
	private static final String STRING_ARRAY_SYNTAX = "arg1{0}arg2{0}...{0}argN";
	private static final String NAMELESS_FORMATSPEC = "{0} | -";
	private static final String ALLOW_MULTIPLE_TARGETS = " ...";
	private static final String STRING_ARRAY_ALLSUPPORTED = " | all";
	
	/** child and parent members **/
	MetaElement m_parentElement;
	
	public static final int TYPE_UNKNOWN = -1;
	public static final int META_TYPE_INVALID = 0; // an invalid or
													// uninitialized
													// type
	public static final int META_TYPE_UINT8 = 1;
	public static final int META_TYPE_SINT8 = 2;
	public static final int META_TYPE_UINT16 = 3;
	public static final int META_TYPE_SINT16 = 4;
	public static final int META_TYPE_UINT32 = 5;
	public static final int META_TYPE_SINT32 = 6;
	public static final int META_TYPE_UINT64 = 7;
	public static final int META_TYPE_SINT64 = 8;
	public static final int META_TYPE_STRING = 9;
	public static final int META_TYPE_BOOLEAN = 10;
	public static final int META_TYPE_REAL32 = 11;
	public static final int META_TYPE_REAL64 = 12;
	public static final int META_TYPE_DATE = 13;
	public static final int META_TYPE_REF = 14;
	public static final int META_TYPE_CHAR16 = 15;
	public static final int META_TYPE_FILE = 16; // the named file is read
													// into a string value
	public static final int META_TYPE_MORPH = 17; // implies this parameter is a
													// morph condition
	public static final int META_TYPE_SEPARATOR = 18;
	public static final int META_TYPE_STRINGARRAY = 19;
	public static final int META_TYPE_MASKED = 20;

	// constraint rules
	public static int RULE_NONE = 0;
	public static int RULE_GREATER = 1;
	protected static String[] RULES = { "none", "gt" };

	// data type strings
	private static final String DATATYPES[] = { "invalid", "uint8", "sint8",
			"uint16", "sint16", "uint32", "sint32", "uint64", "sint64",
			"string", "boolean", "real32", "real64", "date", "ref", "char16",
			"file", "morph", "separator", "stringarray", "masked" };

	public static final int META_DISPLAYSCOPE_VITAL = 0;
	public static final int META_DISPLAYSCOPE_PUBLIC = 1;
	public static final int META_DISPLAYSCOPE_SUPPORT = 2;
	public static final int META_DISPLAYSCOPE_SYSTEM = 3;
	public static final int META_DISPLAYSCOPE_NAMELESS = 4;
	public static final int META_DISPLAYSCOPE_NATIVE = 5;
	public static final int META_DISPLAYSCOPE_INVISIBLE = 6;
	public static final int META_DISPLAYSCOPE_GLOBAL = 7;
	public static final int META_DISPLAYSCOPE_KEY = 8;
	public static final int META_DISPLAYSCOPE_ALTERNATE = 9;

	public static final String[] META_SCOPE = { "VITAL", "PUBLIC", "SUPPORT",
			"SYSTEM", "NAMELESS", "NATIVE", "INVISIBLE", "GLOBAL", "KEY",
			"ALTERNATE" };
	
	/**
	 * Indicates that no maximum length constraint applies.
	 * <p>
	 * It has the value -1.
	 */
	public static final int NO_CONSTRAINT = -1;

	// other members
	Object m_maxvalue;
	Object m_minvalue;
	String m_cliName;
	String m_displayName;
	String m_name;
	String m_units;
	String m_value = ""; // separate representations for values (all String
							// til we call the proper set method. see: setValue)
	String[] m_strArrVal = null;
	ValueArray m_valueArray;

	boolean m_allowWhitespace;
	boolean m_static; // is this element declared "static"?
	boolean m_supportOnly;
	int m_dataType;
	int m_displayScope; // indicates the level this item is displayed at
	int m_maxlen;
	String m_default = ""; // to all optionals and properties which have to have
							// an initial value

	/**
	 * c'tor
	 */
	MetaElement(String name, MetaElement parent) {
		m_name = name; // the base name property of all MetaElements
		m_cliName = name; // could be set to a different value later
		m_displayName = name; // ditto

		// set all members to their defaults
		m_dataType = 1; // META_TYPE_UINT8
		m_minvalue = null;
		m_maxvalue = null;
		m_maxlen = -1;
		m_units = "";

		// arrays
		m_valueArray = null;

		m_parentElement = parent;

		// other settings
		m_static = false;
		m_displayScope = META_DISPLAYSCOPE_PUBLIC;
		m_allowWhitespace = false;
		m_supportOnly = false;

	}

	public String getCLIName() {
		return m_cliName;
	}

	public String getDefault() {
		return m_default;
	}

	// this one need NOT be public as it is intended to be functional
	// post-construction only (not API)
	void setDefault(String _default) {
		// A null or empty default never overwrites an existing one, so m_default can be set but
		// never cleared here.
		if (_default != null && _default.length() > 0) {
			m_default = _default;
		}
	}

	public int getDataType() {
		return m_dataType;
	}

	public String getDataTypeString() {
		return DATATYPES[m_dataType];
	}

	public String getDisplayName() {
		return m_displayName;
	}

	public int getDisplayScope() {
		return m_displayScope;
	}

	public static MetaElement getElementByCLIName(String name, Vector vect) {
		MetaElement elem;
		Enumeration e;
		MetaElement retElement = null;

		if (vect != null) {
			if (vect.size() > 0) {
				if (name != null && name.length() > 0) {
					e = vect.elements();
					while (e.hasMoreElements()) {
						elem = (MetaElement) e.nextElement();
						if (elem.getCLIName().compareToIgnoreCase(name) == 0) {
							retElement = elem;
							break;
						} else {
							continue;
						}
					}
				}
			}
		}
		return retElement;
	}

	public static MetaElement getElementByCLIName(String name,
			MetaElement[] items) {
		MetaElement retElement = null;

		if (name != null && name.length() > 0) {
			for (int x = 0; x < items.length; x++) {
				MetaElement elem = items[x];
				if (elem.getCLIName().compareToIgnoreCase(name) == 0) {
					retElement = elem;
					break;
				}
			}
		}

		return retElement;
	}

	/**
	 * Method getElementByDisplayName
	 * <p>
	 * Used to get a MetaElement item by it's display name, internal use only
	 * 
	 * @param name
	 *            is a string representing the name of an element
	 * @param vect
	 *            is a Vector of MetaElement items to search
	 * 
	 * @return a reference to a MetaElement object which matches the passed
	 *         display name if it was found, NULL is returned otherwise
	 */
	public static MetaElement getElementByDisplayName(String name, Vector vect) {
		MetaElement elem;
		Enumeration e;
		MetaElement retElement = null; // presume not

		if (vect != null) {
			if (vect.size() > 0) {
				if (name != null && name.length() > 0) {
					e = vect.elements();
					while (e.hasMoreElements()) {
						elem = (MetaElement) (e.nextElement());
						if (elem.getDisplayName().compareToIgnoreCase(name) == 0) {
							retElement = elem;
							break;
						} else {
							continue;
						}
					}
				}
			}
		}

		return retElement;
	}

	// case INSENSITIVE
	public static MetaElement getElementByName(String name, Vector vect) {
		MetaElement elem;
		Enumeration e;
		MetaElement retElement = null;

		if (vect != null) {
			if (vect.size() > 0) {
				if (name != null && name.length() > 0) {
					e = vect.elements();
					while (e.hasMoreElements()) {
						elem = (MetaElement) e.nextElement();
						if (elem.getName().compareToIgnoreCase(name) == 0) {
							retElement = elem;
							break;
						} else {
							continue;
						}
					}
				}
			}
		}
		return retElement;
	}

	public static MetaElement getElementByName(String name, MetaElement[] elements) {
		MetaElement retElement = null;

		if (elements != null) {
			if (elements.length > 0) {
				if (name != null && name.length() > 0) {
					for (int x = 0; x < elements.length; x++) {
						if (elements[x].getName().compareToIgnoreCase(name) == 0) {
							retElement = elements[x];
							break;
						}
					}
				}
			}
		}

		return retElement;
	}

	public int getMaxLen() {
		return m_maxlen;
	}

	/**
	 * Method getMaxValue
	 * <p>
	 * Retrieves the maximum value of this element or NULL if there is no
	 * maximum value
	 * 
	 * @return an Object representing an Integer, a Double, a Float or NULL
	 */
	public Object getMaxValue() {
		return m_maxvalue;
	}

	/**
	 * Method getMinValue
	 * <p>
	 * Retrieves the mimimum value of this element or NULL if there is no
	 * minimum value
	 * 
	 * @return an Object representing an Integer, a Double, a Float or NULL
	 */
	public Object getMinValue() {
		return m_minvalue;
	}

	public MetaProvider getMotherProvider() {
		MetaProvider retMP = null;
		String exceptionString = "MetaElement.getMotherProvider: unable to find the base MetaProvider object so I'm leaving";
		MetaElement me = null;

		if ((me = getParent()) != null) {
			do {
				if (me instanceof MetaProvider) {
					retMP = (MetaProvider) me;
					break;
				} else {
					me = me.getParent();
				}
			} while (me != null);
			if (retMP == null) {
				// if i got here something serious has occured
				throw new RuntimeException(exceptionString);
			}
		} else {
			// without a parent this element must be the provider itself
			if (this instanceof MetaProvider) {
				retMP = (MetaProvider) this;
			} else {
				throw new RuntimeException(exceptionString);
			}
		}
		return retMP;
	}

	// element niceties *************************
	public String getName() {
		return m_name;
	}

	public MetaElement getParent() {
		return m_parentElement;
	}

	public boolean isStatic() {
		return m_static;
	}

	public boolean isSupportOnly() {
		return m_supportOnly;
	}

	public String getUnits() {
		String sRet = m_units;
		MetaProvider cmp = getMotherProvider();
		// look up the localized units text
		if (hasUnits() && cmp.getAppResources() != null) {
			try
			{
			sRet = cmp.getAppResources().getProperty(m_units);
			}
			catch (Exception e2)
			{}
		}

		// A units key with no localized entry falls back to the raw units text.
		return (sRet == null ? (m_units == null ? "" : m_units) : sRet);
	}

	/**
	 * Method getValueArray
	 * <p>
	 * Retrieves a reference to the value array object for this MetaElement if
	 * it has one
	 * 
	 * @return the ValueArray of this element or NULL if it has none
	 */
	public ValueArray getValueArray() {
		return m_valueArray;
	}

	// static entry
	public static String[] breakString(String line, String terminators) {
		String[] strArrRet = (String[]) null;

		// Null or blank input yields null rather than an empty array. A null terminators argument
		// tokenizes on whitespace.
		if (line != null && line.trim().length() > 0) {
			// main structs
			StringTokenizer strTok;
			Vector vStrings;

			// setup tokenizer with passed terminators
			strTok = (terminators != null) ? new StringTokenizer(line,
					terminators) : new StringTokenizer(line);

			// collect the tokens
			vStrings = new Vector();

			while (strTok.hasMoreTokens()) {
				vStrings.add(strTok.nextToken());
			}

			if (vStrings.size() > 0)
				strArrRet = (String[]) (vStrings.toArray(new String[vStrings
						.size()]));
		}

		return strArrRet;
	}

	public void setCLIName(String name) {
		m_cliName = name;
	}

	// checks to see if this element has constraints imposed on it
	public boolean hasConstraint() {
		// -1 is the NO_CONSTRAINT marker for m_maxlen.
		return (m_maxvalue != null || m_maxlen != -1 || m_minvalue != null);
	}

	public boolean hasUnits() {
		if (m_units.length() != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Method hasValueArray
	 * <p>
	 * Determines if this element has a value array (associated value strings)
	 * 
	 * @return a boolean value: true = it has a value array associated with it
	 *         or false = it does not
	 */
	public boolean hasValueArray() {
		if (m_valueArray != null) {
			return true;
		}
		return false;
	}

	public void setName(String name) {
		m_name = name;
	}

	/**
	 * Method getBoolean
	 * <p>
	 * boilerplate function to make it easy to collect booelans out on the fly
	 * 
	 * @param setting
	 *            is the string you want us to try and make a boolean out of
	 * 
	 * @return a boolean value
	 */
	static boolean getBoolean(String setting) {
		// A null setting throws NullPointerException. Anything other than "true" in any case is
		// false.
		return (setting.compareToIgnoreCase("true") == 0);
	}

	/**
	 * Method setDataType
	 * <p>
	 * Sets the internal integer used to classify what data type this element is
	 * 
	 * @param nType
	 *            is a valid integer classification (a RuntimeException is
	 *            thrown if it is out of range)
	 */
	void setDataType(int nType) {
		if (MetaElement.inRange(nType, MetaElement.META_TYPE_UINT8,
				MetaElement.META_TYPE_MASKED)) {
			m_dataType = nType;
		} else {
			throw new RuntimeException(
					"MetaElement:setDataType - out of range (nType = " + nType
							+ ") for element " + this.getParent().getName()
							+ "." + this.getName());
		}
	}

	/**
	 * Method setDataType
	 * <p>
	 * Sets the internal integer used to classify what data type this element is
	 * 
	 * @param sType
	 *            is a valid string classification (a RuntimeException is
	 *            thrown if it is unknown)
	 */
	void setDataType(String sType) {
		// An unknown or empty type name leaves index at -1, which setDataType(int) rejects with a
		// RuntimeException.
		int index = -1;
		if (sType != null && sType.length() != 0) {
			for (int n = META_TYPE_UINT8; n <= META_TYPE_MASKED; n++) {
				if (DATATYPES[n].compareToIgnoreCase(sType) == 0) {
					index = n;
					break;
				}
			}
		}
		setDataType(index);
	}

	/**
	 * Method getDataTypeIntFromString
	 * <p>
	 * Function that retrieves a data type integer given a string representing
	 * the data type
	 * 
	 * @param sType
	 *            is a string representing one of the supported data types
	 * 
	 * @return an integer representing the data type as specified by the META_
	 *         constants values implemented by this class
	 */
	static int getDataTypeIntFromString(String sType) {
		int nRet = -1;
		for (int n = META_TYPE_UINT8; n <= META_TYPE_MASKED; n++) {
			// Unlike setDataType(String), this match is case-sensitive and throws
			// NullPointerException on a null sType.
			if (sType.compareTo(DATATYPES[n]) == 0) {
				nRet = n;
				break;
			}
		}
		if (nRet == -1) {
			throw new RuntimeException(
					"MetaElement:getDataTypeIntFromString - unknown datatype (sType = "
							+ sType + ")");
		}
		return nRet;
	}

	void setDisplayName(String name) {
		if (null != name)
			m_displayName = name;
	}

	void setDisplayScope(String sScope) {
		int index = -1;
		if (sScope != null && sScope.length() != 0) {
			for (int n = META_DISPLAYSCOPE_VITAL; n <= META_DISPLAYSCOPE_ALTERNATE; n++) {
				if (META_SCOPE[n].compareToIgnoreCase(sScope) == 0) {
					index = n;
					break;
				}
			}
		}
		setDisplayScope(index);
	}

	void setDisplayScope(int nScope) {
		if (inRange(nScope, META_DISPLAYSCOPE_VITAL,
				META_DISPLAYSCOPE_ALTERNATE)) {
			m_displayScope = nScope;
		} else {
			throw new RuntimeException(
					"MetaElement:setDisplayScope - out of range (nScope = "
							+ nScope + ") for element "
							+ this.getParent().getName() + "."
							+ this.getName());
		}

	}

	/**
	 * Method getIntFromString
	 * <p>
	 * simple function that converts a number that is passed as a string into an
	 * integer
	 * 
	 * @param sInt
	 *            is a string of the value you want converted to an integer
	 * 
	 * @return an integer
	 */
	static int getIntFromString(String sInt) throws java.lang.NumberFormatException {
		return (Integer.valueOf(sInt).intValue());
	}

	String getLocalizationPath() {
		String sRet = getPath();

		// localization entries for elements are the ELEMENT.PATH (without the
		// "MetaProvider" base) with the white spaces replaced
		return sRet.replace(' ', '_');
	}

	void setMaxLen(int len) {
		m_maxlen = len;
	}

	void setMaxValue(String _max) {
		if (getDataType() == this.META_TYPE_REAL32) {
			try {
				// REAL32 is stored as a Double and REAL64 as a Float, and the casts in setValue
				// expect exactly this pairing.
				m_maxvalue = Double.valueOf(_max);
			} catch (NumberFormatException nfe) {
				throw new RuntimeException("MetaElement.setMaxValue: " + _max
						+ " is an unknown format for this setting in MetaElement: "
						+ getName());
			}
		} else if (getDataType() == this.META_TYPE_REAL64) {
			try {
				m_maxvalue = Float.valueOf(_max);
			} catch (NumberFormatException nfe) {
				throw new RuntimeException("MetaElement.setMaxValue: " + _max
						+ " is an unknown format for this setting in MetaElement: "
						+ getName());
			}
		} else {
			try {
				m_maxvalue = Integer.valueOf(_max);
			} catch (NumberFormatException nfe) {
				throw new RuntimeException("MetaElement.setMaxValue: " + _max
						+ " is an unknown format for this setting in MetaElement: "
						+ getName());
			}

		}
	}

	void setMinValue(String _min) {
		if (getDataType() == this.META_TYPE_REAL32) {
			try {
				// This must use the same Double/Float pairing as setMaxValue, because setValue
				// casts both limits the same way.
				m_minvalue = Double.valueOf(_min);
			} catch (NumberFormatException nfe) {
				throw new RuntimeException("MetaElement.setMinValue: " + _min
						+ " is an unknown format for this setting in MetaElement: "
						+ getName());
			}
		} else if (getDataType() == this.META_TYPE_REAL64) {
			try {
				m_minvalue = Float.valueOf(_min);
			} catch (NumberFormatException nfe) {
				throw new RuntimeException("MetaElement.setMinValue: " + _min
						+ " is an unknown format for this setting in MetaElement: "
						+ getName());
			}
		} else {
			try {
				m_minvalue = Integer.valueOf(_min);
			} catch (NumberFormatException nfe) {
				throw new RuntimeException("MetaElement.setMinValue: " + _min
						+ " is an unknown format for this setting in MetaElement: "
						+ getName());
			}

		}
	}

	static String[] getNames(Vector vect) {

		// function vars
		Vector vStrings;
		Enumeration e;

		// end vars
		vStrings = null;

		if (vect != null) {
			if (vect.size() > 0) {

				vStrings = new Vector();
				e = vect.elements();

				while (e.hasMoreElements()) {
					vStrings.add(((MetaElement) e.nextElement()).getName());
				}
			}
		}

		// pass back a string array of the vector contents
		return vStrings == null ? null : (String[]) vStrings
				.toArray(new String[vStrings.size()]);
	}

	/**
	 * Method setParent
	 * <p>
	 * Inserts this MetaElement into another MetaElement's family
	 * 
	 * @param me
	 *            the MetaElement that represents the new parent of this object
	 */
	public void setParent(MetaElement me) {
		m_parentElement = me;
	}

	/**
	 * Method getPath
	 * <p>
	 * Builds a string containing the current instance's hierarchical path. The
	 * paths are inserted into the top level begenning at the immediate family
	 * level and terminate with the current object and level including the
	 * current object
	 * 
	 * @return a string containing the hierarchical name associated with this
	 *         element
	 */
	String getPath() {

		// function vars
		StringBuffer sb;
		Vector vPathItems;
		MetaElement me;
		Enumeration e;
		String retPath;

		// end vars
		me = null;
		retPath = "";
		vPathItems = new Vector();
		me = getParent();

		do {
			// The loop stops only at an ancestor named "MetaProvider". It requires a non-null
			// parent and such an ancestor, otherwise it throws NullPointerException.
			if (me.getName().compareTo("MetaProvider") != 0) {
				vPathItems.add(me.getName());
			} else {
				break;
			}
			me = me.getParent();
		} while (true);

		if (vPathItems.size() > 0) {
			sb = new StringBuffer();

			for (e = vPathItems.elements(); e.hasMoreElements();) {
				// Each ancestor is inserted at the front, so parents collected nearest-first come
				// out root-first, e.g. [b, a] gives "a.b." plus the element name.
				sb.insert(0, ((String) e.nextElement()) + ".");
			}
			retPath = sb.toString() + m_name;
		} else {
			retPath = m_name;
		}

		return retPath;
	}

	// NON-API
	void setStatic(String sStatic) {
		m_static = getBoolean(sStatic);
	}

	// NON-API
	void setStatic(boolean fStatic) {
		m_static = fStatic;
	}

	void setSupportOnly() {
		m_supportOnly = true;
	}

	void setUnits(String units) {
		m_units = units;
	}

	/**
	 * Method setValueArray
	 * <p>
	 * Sets a reference to a value array for this element.
	 * 
	 * @param vA
	 *            - is a class of ValueArrayItems that represents the syntax for
	 *            this element
	 */
	void setValueArray(ValueArray vA) {
		m_valueArray = vA;
	}

	void setWhitespace() {
		m_allowWhitespace = true;
	}

	// the resource file will consist of simple property mappings
	// with the key being path of the element and the value being
	// the text description
	void addAppResources(BufferedWriter ow, Vector vUnits) throws IOException {
		// methods, parameters and classes are skipped here
		if (!(this instanceof MetaMethod) && !(this instanceof MetaParameter)
				&& !(this instanceof MetaClass)) {
			if (this.hasUnits()) {
				// The unit is written as a key mapped to itself, and isDup keeps duplicate units
				// out of vUnits.
				String unitVal = this.getUnits() + "=" + this.getUnits();
				if (!isDup(
						(String[]) vUnits
								.toArray(new String[vUnits.size()]), unitVal)) {
					vUnits.add(unitVal);
				}
			}
			ow.write(this.getLocalizationPath() + "=" + getDisplayName());
			ow.newLine();
			ow.flush();
		}
	}

	void addErrorResources(Vector errors)
	{
		String localizedPath = getLocalizationPath();
		String arrayString = ".array.";
		//Make sure we're not a repeatable item
		if (localizedPath.endsWith("..."))
			return;
		
		int index = -1;
		// drop the ".array" segment from the path
		if (-1 != (index = (localizedPath.indexOf(arrayString))))
		{
			// Keeps the dot before ".array." and drops the rest, e.g. "x.array.y" becomes "x.y".
			// Only the first occurrence is removed.
			localizedPath = localizedPath.substring(0, index+1) + localizedPath.substring(index+arrayString.length());
		}
		
		errors.add(localizedPath + "=" + getDisplayName());
	}
	
	boolean allowWhitespace() {
		return m_allowWhitespace;
	}

	// ****** Static functions *****************/
	static boolean inRange(int value, int min, int max) {
		// min must be strictly less than max. An equal or reversed pair throws, even when value
		// would match.
		if (min < max) {
			return (value >= min && value <= max);
		} else {
			throw new RuntimeException(
					"MetaElement.inRange: the min value of: " + min
							+ " is not less then the max range of: " + max);
		}

	}

	/**
	 * Method reset
	 * <p>
	 * Clears the value of this element
	 */
	void reset() {
		m_strArrVal = null;
		m_value = "";
	}

	/**
	 * Method isDup
	 * <p>
	 * Used internally to check for duplicate entries in a group of strings
	 * 
	 * @param strs is a string array
	 * 
	 * @param tag is the key to search for
	 * 
	 * @return a boolean value TRUE = it's already in the array FALSE = it is
	 * not already in the array
	 */
	private static boolean isDup(String[] strs, String tag) {
		boolean bRet = false; // presume not
		for (int x = 0; x < strs.length; x++) {
			if (strs[x].compareTo(tag) == 0) {
				bRet = true;
				break;
			}
		}
		return bRet;
	}

	public void setValue(String val) throws MetaProcessException {

		// get the method this item is stored in
		MetaMethod mm = getMotherProvider().getProcessingMethod();

		// empty property values are stored without validation
		if (this instanceof MetaProperty
				&& (val == null || val.length() == 0)) {
			m_value = "";
			return;
		}

		// value arrays handled here
		if (this.hasValueArray()) {
			if (getValueArray() instanceof BitValueArray) {
				// pass this task off to the BitValue object to process it's
				// contents
				val = String.valueOf(((BitValueArray) getValueArray())
						.getValue(val, mm));
			} else {
				// parameters map the CLI name to the item name, properties
				// map the item name to the display name
				if (this instanceof MetaParameter) {
					MetaElement mTarg;
					mTarg = getElementByCLIName(val, getValueArray()
							.enumValueArray());
					// mTarg is null when the CLI name is not in the value array, which is
					// reported as a value that is not valid for the parameter.
					if (null == mTarg) {
						throw new MetaProcessException(mm,
								"syntax.parameterincorrecttype", new Object[] {
										"-" + getCLIName(), val });
					}
					val = mTarg.getName();
				} else if (this instanceof MetaProperty) {
					MetaElement mTarg;
					mTarg = getElementByName(val, getValueArray()
							.enumValueArray());
					if (null != mTarg)
					{
						val = mTarg.getDisplayName();
					}
				}
			}
		}

		// parameter specific types: masked, date and file
		if (this instanceof MetaParameter) {
			MetaParameter mp = (MetaParameter) this;
			if (getDataType() == MetaElement.META_TYPE_MASKED) {
				// For masked parameters the supplied val is ignored and the value is read
				// interactively instead.
				val = getPassword(mp.getPromptContext());
			} else if (getDataType() == MetaElement.META_TYPE_DATE) {
				try {
					new MetaDate(val);
				} catch (Exception e) {
					throw new MetaProcessException(mp.getMethodParent(),
							"syntax.illegaldateformat", new Object[] { val });
				}
			} else if (getDataType() == MetaElement.META_TYPE_FILE) {
				// the file contents are used as the string value
				try (BufferedReader reader = new BufferedReader(new FileReader(val))) {
					StringBuffer strBuff = new StringBuffer();
					String line;
					while ((line = reader.readLine()) != null) {
						// Every line, including the last, gets "\n", so a non-empty file's value
						// always ends with a newline.
						strBuff.append(line + "\n");
					}
					val = strBuff.toString();

				} catch (IOException ioe) {
					throw new MetaProcessException(mm,
							"syntax.filedoesntexist", new Object[] { val });
				}
			}
		}

		// Properties that have a value array skip type checking, because val now holds a display
		// name rather than a typed value.
		if (!hasValueArray() || !(this instanceof MetaProperty)) {
			// find and convert the item if it matches one of these criteria
			if (getDataType() == MetaElement.META_TYPE_CHAR16) {
				// a single character
				if (val.length() == 1) {
					m_value = val;
				} else {
					throw new MetaProcessException(mm,
							"syntax.badparameterformat", new Object[] { val,
									getCLIName() });
				}

			} else if (getDataType() == MetaElement.META_TYPE_SINT64
					|| getDataType() == MetaElement.META_TYPE_UINT64) {
				try {
					// creation will throw an exception if it is not
					// convertable
					new BigInteger(val);
					m_value = val;
				} catch (NumberFormatException nfe) {
					generateBadTypeErrorException(mm, this, val);
				}
			} else if (getDataType() == MetaElement.META_TYPE_BOOLEAN) {
				// accept on/yes/1 and off/no/0 as boolean aliases
				if (val.compareTo("on") == 0 || val.compareTo("yes") == 0
						|| val.compareTo("1") == 0) {
					val = "true";
				}
				if (val.compareTo("off") == 0 || val.compareTo("no") == 0
						|| val.compareTo("0") == 0) {
					val = "false";
				}

				if (val.compareTo("true") == 0 || val.compareTo("false") == 0) {
					// a parameter whose default is true is toggled off
					if (this instanceof MetaParameter) {
						MetaParameter mp = mm.getParamByCLIName(this
								.getCLIName());
						// A boolean parameter whose default is "true" acts as a toggle: supplying
						// "true" (or on/yes/1) stores "false". Any value that ends up "false" is
						// stored unchanged.
						if (val.compareTo("true")==0 && mp.getDefault().compareToIgnoreCase("true") == 0)
						{
							val = "false";
						}
					}
					// set the actual type and index values here
					m_value = val;

				} else {
					generateBadTypeErrorException(mm, this, val);
				}
			} else if (getDataType() == MetaElement.META_TYPE_REAL32) {
				double dval = 0;
				// An empty value is taken as 0.0 and still checked against the limits.
				// NumberFormat parses by the default locale and accepts a valid prefix, so
				// "1.5abc" reads as 1.5.
				val = val.length() == 0 ? "0.0" : val;
				NumberFormat nf = NumberFormat.getNumberInstance();
				try {
					Number n = nf.parse(val);
					dval = n.doubleValue();
				} catch (ParseException pe) {
					generateBadTypeErrorException(mm, this, val);
				}
				// The Double cast relies on setMaxValue storing a Double for REAL32. REAL64 stores
				// a Float, so the two branches must stay paired with the setters.
				if (getMaxValue() != null && dval > (Double) getMaxValue()) {
					throw new MetaProcessException(mm,
							"syntax.intvalueexceedslimits", new Object[] { val,
									String.valueOf(getMaxValue()),
									getCLIName() });
				} else if (getMinValue() != null
						&& dval < (Double) getMinValue()) {
					throw new MetaProcessException(mm,
							"syntax.intvalueinvalidlimits", new Object[] { val,
									String.valueOf(getMinValue()),
									getCLIName() });
				}
			} else if (getDataType() == MetaElement.META_TYPE_REAL64) {
				// REAL64 is parsed to a float and compared against the Float limits that
				// setMinValue and setMaxValue store for this type. Changing either side alone
				// breaks the casts below.
				float fval = 0;
				val = val.length() == 0 ? "0.0" : val;
				NumberFormat nf = NumberFormat.getNumberInstance();
				try {
					Number n = nf.parse(val);
					fval = n.floatValue();
				} catch (ParseException pe) {
					generateBadTypeErrorException(mm, this, val);
				}
				if (getMaxValue() != null && fval > (Float) getMaxValue()) {
					throw new MetaProcessException(mm,
							"syntax.intvalueexceedslimits", new Object[] { val,
									String.valueOf(getMaxValue()),
									getCLIName() });
				} else if (getMinValue() != null
						&& fval < (Float) getMinValue()) {
					throw new MetaProcessException(mm,
							"syntax.intvalueinvalidlimits", new Object[] { val,
									String.valueOf(getMinValue()),
									getCLIName() });
				}
			} else if (getDataType() >= META_TYPE_UINT8
					&& getDataType() <= META_TYPE_SINT64) {
				long nValue = 0;
				// parse with an explicit radix of 10 so leading zeros are
				// accepted
				try {
					// UINT32 is parsed as a long so values above the signed 32-bit maximum are
					// accepted; the other types are parsed as a 32-bit int. The 64-bit types were
					// checked above.
					nValue = (getDataType() == META_TYPE_UINT32) ? Long.parseLong(val, 10)
							: Integer.parseInt(val, 10);
					// values above the unsigned 32-bit maximum are still rejected
					if (nValue > 0xFFFFFFFFL)
						generateBadTypeErrorException(mm, this, val);
				} catch (NumberFormatException nfe) {
					// generateBadTypeErrorException always throws, so nValue is never compared
					// while it still holds 0 after a failed parse.
					generateBadTypeErrorException(mm, this, val);
				}

				// The cast to Integer holds because setMaxValue and setMinValue store an Integer
				// for every type except REAL32 and REAL64.
				if (getMaxValue() != null
						&& nValue > ((Integer) getMaxValue()).intValue()) {
					throw new MetaProcessException(mm,
							"syntax.intvalueexceedslimits", new Object[] { val,
									String.valueOf(getMaxValue()),
									getCLIName() });
				} else if (getMinValue() != null
						&& nValue < ((Integer) getMinValue()).intValue()) {
					throw new MetaProcessException(mm,
							"syntax.intvalueinvalidlimits", new Object[] { val,
									String.valueOf(getMinValue()),
									getCLIName() });
				}
			} else if (getDataType() == MetaElement.META_TYPE_STRING) {
				// length check for this type
				if (getMaxLen() != -1) {
					// The length limit applies to the transposed form of the string, not to the
					// raw input.
					if (mm.transposeDecoratedString(val).length() > getMaxLen()) {
						throw new MetaProcessException(mm,
								"syntax.stringvalueexceedslimits", new Object[] {
										getCLIName(),
										String.valueOf(getMaxLen()) });
					}
				}
			} else if (getDataType() == MetaElement.META_TYPE_MORPH) {
				// set the class parent's morph parameter if we get here
				((MetaClass) mm.getParent())
						.morph(val);
			}
		}
		


		// ExclusiveParamSet is a special case
		if (getParent() instanceof ExclusiveParamSet) {
			((ExclusiveParamSet) getParent()).setParam(this.getCLIName());
		}

		// Every path that did not throw ends here, so any conversion made above (boolean aliases,
		// file contents, value-array names) becomes the stored value.
		m_value = val;
	}

	public String[] toArray() {
		// An unset array value is split from the string value on the element's delimiter, so the
		// result may be null when that value is blank.
		if (getDataType() == META_TYPE_STRINGARRAY) {
			if (m_strArrVal == null) {
				if (this instanceof MetaProperty) {
					// A non-property element is assumed to be a MetaParameter, otherwise the cast
					// throws ClassCastException.
					return breakString(m_value, ((MetaProperty) this)
							.getDelimiter());
				} else // type is MetaParmeter
				{
					return breakString(m_value, ((MetaParameter) this)
							.getDelimiter());
				}
			} else {
				return m_strArrVal;
			}
		} else // throw back exception if an attempt at using this method fails
		{
			throw new RuntimeException(
					"MetaElement.toArray: This is not a stringarray type so you should be calling getValue instead");
		}
	}

	public void setValue(String[] strArray) {
		if (getDataType() == META_TYPE_STRINGARRAY) {
			m_strArrVal = strArray;
		} else // throw back exception if an attempt at using this method fails
		{
			throw new RuntimeException(
					"MetaElement.setValue(String[]) cannot be called by any other types except META_TYPE_STRINGARRAY designated MetaParameter objects");
		}
	}

	public String getValue()
	{
		// The stored value is transposed before the empty check, so a value that transposes to
		// empty falls back to the default. A required parameter with an empty value returns empty
		// rather than its default.
		String sRet = MetaMethod.transposeDecoratedString(m_value);		
		if (sRet.length() == 0) //if the value is empty..
		{
			if (this instanceof MetaParameter)
			{
				if (((MetaParameter)this).isOptional() == true)
				{
					sRet = this.getDefault();
				}
			}
			else
				sRet = this.getDefault();
		}
		return sRet; //value is transposed
	}

	// *****************************************************************************************
	// INTERNAL function handles msg building and throwing for bad type cast
	private void generateBadTypeErrorException(MetaMethod mm,
			MetaElement metaItem, String val) throws MetaProcessException {
		// a missing parameter means the element is not attached to the
		// processing method
		MetaParameter mp = mm.getParamByCLIName(metaItem.getCLIName());
		if (mp != null) {
			throw new MetaProcessException(mm,
					"syntax.parameterincorrecttype", new Object[] { metaItem
							.getDisplayScope()  == MetaElement.META_DISPLAYSCOPE_NAMELESS
							? mp.getCLISyntax() : "-"
							+ metaItem.getCLIName(), val });
		} else {
			// An element that is not a parameter of the processing method gets a RuntimeException
			// instead of a user-facing MetaProcessException.
			throw new RuntimeException(
					"MetaElement.setValue:\nAttempt to set "
							+ val
							+ " to the type "
							+ DATATYPES[this.getDataType()]
							+ " for MetaElement "
							+ this.getCLIName()
							+ " is invalid");
		}
	}

	public Double toDouble() throws MetaProcessException {

		Double dRet;

		// initialize to null
		dRet = null;

		// get the stored value
		String value = getValue();

		// protect against an empty value
		if (value.length() != 0) {
			try {
				dRet = new Double(value);
			} catch (NumberFormatException ex) {
				throw new RuntimeException(
						"MetaParameter.getDouble: the value [" + value
								+ "] of parameter [" + this.getName()
								+ "] is not a Double type.");
			}
		}

		return dRet;
	}

	/**
	 * Method getSyntax
	 * <p>
	 * Resolves the syntax of an item
	 * 
	 * @return a string representing the syntax for this element (the element
	 *         can be a parameter, a value array, a value or an exclusive
	 *         parameter set) NON-API
	 */
	String getSyntax() {

		if (this instanceof MetaParameter) {
			StringBuffer syntax = new StringBuffer("");
			MetaParameter mp = (MetaParameter) this;

			String formatSpec = "";
			if (mp.isIn()) {

				StringBuffer valueChoices = new StringBuffer("");

				formatSpec = (mp.isOptional()) ? "[{0}]" : "{0}";

				// we need the method this parameter belongs to
				MetaMethod parentMethod = ((MetaParameter) this)
						.getMethodParent();

				/**** if type is string array then do this ***/
				if (getDataType() == META_TYPE_STRINGARRAY) {
					MetaProperty sibling = mp.getPropertySibling();
					String terminator = ",";
					boolean allSupported = false;
					if (sibling != null) {
						allSupported = sibling.isAllSupported();
						terminator = sibling.getDelimiter();
					}
					// Produces, e.g., "-names arg1,arg2,...,argN", followed by " | all" when the
					// property sibling supports all. It returns before the value-array and
					// nameless handling.
					syntax.append("-"
							+ this.getCLIName()
							+ " "
							+ MessageFormat.format(STRING_ARRAY_SYNTAX,
									terminator));
					if (allSupported) {
						syntax.append(STRING_ARRAY_ALLSUPPORTED);
					}
					// Optional parameters are wrapped in brackets, e.g. "[-names arg1,...]".
					return MessageFormat.format(formatSpec, syntax.toString());
				}

				MetaClass parentClass = (MetaClass) parentMethod.getParent();
				MetaProperty mirroredProp = parentClass
						.getPropertyByName(this.getName());
				int displayScope = this.getDisplayScope();

				if (mirroredProp != null) {

					if (mirroredProp.hasValueArray()) {
						valueChoices.append(mirroredProp.getValueArray()
								.getSyntax());
					}
				}

				if (displayScope != META_DISPLAYSCOPE_NAMELESS && displayScope != META_DISPLAYSCOPE_INVISIBLE) {
					syntax = new StringBuffer(
							new StringBuffer("-" + this.getCLIName()));
				}

				// Boolean parameters never show their own syntax text, only the flag.
				if (mp.m_syntax.length() > 0 && m_dataType != META_TYPE_BOOLEAN) {
					if (displayScope != META_DISPLAYSCOPE_NAMELESS && displayScope != META_DISPLAYSCOPE_INVISIBLE) {
						syntax.append(" ");
					}
					syntax.append(mp.m_syntax);
				}

				if (valueChoices.length() > 0) {
					if (displayScope != META_DISPLAYSCOPE_NAMELESS && displayScope != META_DISPLAYSCOPE_INVISIBLE) {
						syntax.append(" ");
					}
					syntax.append(valueChoices.toString());
				}

				if (displayScope == META_DISPLAYSCOPE_NAMELESS) {
					
					String multiple = (parentMethod.allowsMultipleTargets()) ? ALLOW_MULTIPLE_TARGETS : "";
					// Nameless parameters append " | -", with " ..." in front of it when the
					// method allows multiple targets.
					syntax = new StringBuffer(syntax.toString()
							+ MessageFormat.format(NAMELESS_FORMATSPEC,
									multiple));
				}

			}

			// formatSpec stays empty for non-input parameters, so they produce an empty syntax.
			return MessageFormat.format(formatSpec, syntax.toString());

		} else if (this instanceof ValueArray) {

			// object vars
			ValueArray va = (ValueArray) this;
			StringBuffer syntax = new StringBuffer("");

			// end vars

			// bit arrays use "," between items, enum arrays use "|"
			String strTerminator = "|";

			// contains the VALUE ARRAY ITEMS
			ValueArrayItem[] vItems = (ValueArrayItem[]) va.m_valueArray
					.toArray(new ValueArrayItem[va.m_valueArray.size()]);

			if (this instanceof BitValueArray) {

				/***************** Bit Array ********************************/
				String formatSpec;
				formatSpec = "{{0}}";
				strTerminator = ",";

				syntax.append("{");

				String[] NONE_ALL = { "", "none", "all" };
				// These are bit flags: 1 marks that "none" was seen, 2 marks "all", and 3 means
				// both.
				int noneFound = 1;
				int allFound = 2;
				int foundVal = 0;

				for (int x = 0; x < vItems.length; x++) {
					if (vItems[x].getCLIName().equals(NONE_ALL[noneFound]))
						foundVal |= noneFound;
					if (vItems[x].getCLIName().equals(NONE_ALL[allFound]))
						foundVal |= allFound;
				}

				if (foundVal != 0) {
					StringBuffer subString = new StringBuffer("");
					if ((foundVal & noneFound) == noneFound
							&& (foundVal & allFound) == allFound) {
						subString = new StringBuffer(NONE_ALL[noneFound]
								+ strTerminator + NONE_ALL[allFound]);
					} else if ((foundVal & noneFound) == noneFound) {
						subString.append(NONE_ALL[noneFound]);
					} else {
						subString.append(NONE_ALL[allFound]);
					}
					syntax.append("[" + subString.toString() + "] | ");
				}

				syntax.append("[");

				for (int x = 0; x < vItems.length; x++) {
					String itemSyntax = vItems[x].getSyntax();
					if (itemSyntax.length() > 0) {
						syntax.append(itemSyntax + strTerminator);
					}
				}

				// trim the end item if it is the terminator
				while (syntax.charAt(syntax.length() - 1) == strTerminator
						.toCharArray()[0]) {
					syntax.deleteCharAt(syntax.length() - 1);
				}

				syntax.append("]}");

				/*********************************************************/
			} else {

				// normal enum array, a trailing ".." item is left out
				int offset = 0;
				// Throws ArrayIndexOutOfBoundsException on an empty value array.
				if (vItems[vItems.length - 1].getName().equals(".."))
					offset = -1;

				int nItems = vItems.length + offset;

				for (int x = 0; x < nItems; x++) {

					syntax.append(vItems[x].getSyntax()
							+ (x != nItems - 1 ? strTerminator : ""));

				}

			}
			return syntax.toString();

		} else if (this instanceof ValueArrayItem) {

			// object vars
			StringBuffer syntax = new StringBuffer("");
			ValueArrayItem vai = (ValueArrayItem) this;
			// end vars

			// smoke the RANGE items and ALL and NONE if needed
			if (getParent() instanceof BitValueArray
					&& (getCLIName().compareToIgnoreCase("all") == 0
							|| getCLIName().compareToIgnoreCase("none") == 0 || getName()
								.equals("..")) == true) {
				// let it go
			} else {
				syntax.append(this.getCLIName());
			}

			return syntax.toString();
		} else if (this instanceof ExclusiveParamSet) {

			// object vars
			StringBuffer synTax = new StringBuffer("{ ");
			ExclusiveParamSet exclusiveSet = (ExclusiveParamSet) this;
			int nCount = exclusiveSet.m_theSet.size();
			// end vars

			for (int x = 0; x < nCount; x++) {
				String str = ((MetaParameter) exclusiveSet.m_theSet
						.elementAt(x)).getSyntax();
				// Inner optional brackets are stripped because the set as a whole is bracketed
				// when optional.
				if (str.startsWith("[")) {
					str = str.substring(1);
				}
				if (str.endsWith("]")) {
					str = str.substring(0, str.length() - 1);
				}
				synTax.append(str);
				if (x != nCount - 1) {
					synTax.append("|");
				}
			}

			synTax.append(" }");

			if (exclusiveSet.isOptional()) {
				synTax.insert(0, "[ ");
				synTax.append(" ]");
			}

			// return the composite syntax
			return synTax.toString();
		} else {
			return "";
		}

	}

	public Integer toInteger() throws MetaProcessException {
		Integer iRet;

		// initialize to null
		iRet = null;

		// get the stored value
		String value = getValue();

		// protect against an empty value
		if (value.length() != 0) {
			try {
				iRet = new Integer(value);
			} catch (NumberFormatException ex) {
				throw new RuntimeException(
						"MetaParameter.getInteger: the value [" + value
								+ "] of parameter [" + this.getName()
								+ "] is not an Integer type.");
			}
		}

		return iRet;
	}

	// prompts for the password twice until both entries match
	private String getPassword(String context) {
		String initialPrompt = MessageFormat.format(
			getMotherProvider().getErrorProperties().getProperty(
				"app.pass"), context) + " ";
		String confirmPrompt = MessageFormat.format(
			getMotherProvider().getErrorProperties().getProperty(
				"app.passconfirm"), context) + " ";

		String firstMatch;
		String secondMatch;

		// Repeats until both entries match exactly, so there is no retry limit.
		do {
			firstMatch = new MaskPass().askTextWithoutEcho(initialPrompt);
			secondMatch = new MaskPass().askTextWithoutEcho(confirmPrompt);
		} while (!firstMatch.equals(secondMatch));

		return firstMatch;

	}
};
