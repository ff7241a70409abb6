package com.ibm.csm.common.hw.base;

import com.ibm.csm.common.Element;
import com.ibm.csm.util.CapacityTools;

import java.io.Serializable;
import java.util.Locale;

/**
 * Represents a Capacity.
 */
public class Capacity implements Serializable { 
	
    /** String used for tracks capacity*/
    public static final String UNIT_TRACKS = "tracks";
    
    /** String used for cylinder capacity */
    public static final String UNIT_CYLINDERS = "Cyls";
    
    /** String used for kilobyte capacity */
    public static final String UNIT_KILOBYTES = "KiB";
    
    /** String used for megabyte capacity */
    public static final String UNIT_MEGABYTES = "MiB";
    
    /** String used for gigabyte capacity */
    public static final String UNIT_GIGABYTES = "GiB";
    
    /** String used for terabyte capacity */
    public static final String UNIT_TERABYTES = "TiB";
    
    /** 
     * The integer format used when formatting a String containing the 
     * capacity and capacity units.
     */
    private final static String INTEGER_FORMAT_WITH_UNITS = "%(,d %s";
    
    /** 
     * The integer format used when formatting an localized and unformatted 
     * capacity String.
     */
    private final static String INTEGER_FORMAT_WITHOUT_UNITS = "%d";
     
    /** Singular String used for "Cylinder"*/
    private final static String UNIT_CYLINDER = "Cyl";
    
    /** Singular String used for "Track"*/
    private final static String UNIT_TRACK = "track";
    
	/** Serial version UID */
	private static final long serialVersionUID = 1L;
	
	/** The type of this Capacity instance (bytes, cylinders, or tracks)*/
	private CapacityType type = CapacityType.BYTES; 
	
	/** The size of this Capacity. */
	private long size = -1L;
	
	/** The number of tracks for this Capacity */
	@SuppressWarnings("unused")
	private long trackCount = -1L;  
	
	/** 
	 * The default units of this Capacity. These may also be called the display 
	 * units. 
	 */
	private String defaultUnits = null;
	
	/** The hardware specific capacity type */
	private String specificType = null;
	
	/**
	 * Creates a new Capacity of the given type and size without a
	 * hardware specific capacity type.
	 * 
	 * @param type the type of this Capacity
	 * @param size the size of this Capacity
	 */
	public Capacity(CapacityType type, long size) {
		this(type, size, null);
	}// non-default Constructor
			
    /** 
     * Creates a new Capacity of the given type and size with a
     * hardware specific capacity type.
     * 
     * @param type the type of this Capacity
     * @param size the size of this Capacity
     * @param specificType the hardware specific capacity type
     */
	public Capacity(CapacityType type, long size, String specificType) {
		// No checks are made here: a negative size and a null type are stored as given, and a null
		// type falls through to the size thresholds in calculateDefaultUnit.
		this.size = size;
		this.type = type;
		this.specificType = specificType;
	}// non-default Constructor
	
	/**
	 * Returns the type
	 * 
	 * @return the type
	 */
	public CapacityType getType() {
		return type;
	}// getType()
	
    /**
     * Returns the value of this Capacity
     * 
     * @return the value of this Capacity
     */
	public long getValue() {
		return size;
	}//getValue()
	
	/**
	 * Returns the hardware specific capacity type
	 * 
	 * @return the hardware specific capacity type
	 */
	public String getSpecificType() {
		return specificType;
	}// getSpecificType()
    
    /**
     * Returns a localized String representing this Capacity using the Capacity's 
     * default units.
     * <p>
     * The <b>methods localizedString()</b> and <b>toString()</b>
     * should return the same.  The difference between these methods
     * is that <b>localizedString()</b> allows for a specific locale
     * and <b>toString()</b> applies no localization.
     * 
     * @param locale the {@link Locale} to use to format the returned
     * 		   String. If this value is <i>null</i> no localization
     * 	 	   is applied.
     * 
     * @return a localized String representing this Capacity with units.
     */
    public String localizedString(Locale locale) {
    	// With the cached default units, the output follows the magnitude of the size, for example
    	// 2,147,483,648 bytes prints as "2.0 GiB".
    	return localizedString(locale, getDefaultUnits());
    }// localizedString()
   
    /**
     * Returns a localized String representing this Capacity using the specified
     * display units and the specified locale.
     * <p>
     * The <b>methods localizedString()</b> and <b>toString()</b>
     * should return the same.  The difference between these methods
     * is that <b>localizedString()</b> allows for a specific locale
     * and <b>toString()</b> applies no localization.
     * 
     * @param locale the {@link Locale} to use to format the returned
     * 		   String. If this value is <i>null</i> no localization
     * 	 	   is applied.
     * @param units the capacity units to use to display this Capacity.
     * 				Valid values include one of the following:
     * 				{@link Capacity#UNIT_KILOBYTES}, 
     * 				{@link Capacity#UNIT_MEGABYTES}, 
     * 				{@link Capacity#UNIT_GIGABYTES}, or 
     * 				{@link Capacity#UNIT_TERABYTES}.
     *  
     * @return a localized String representing this Capacity with units.
     */
    public String localizedString(Locale locale, String units) {
    	String retStr = null;
    	
    	// Verify the units
    	String localUnit = units;
    	// A null unit falls back to the cached default, so the one-argument overloads and toString
    	// agree.
    	if(localUnit == null) {
    		// Force the default capacity
    		localUnit = getDefaultUnits();
    	}//if - default capacity
    	
    	// Matching is case-insensitive; any unit that is not tracks or cylinders, including an
    	// unknown string, is treated as a byte unit and ends in the terabyte branch of
    	// getBytesString.
    	if( UNIT_TRACKS.equalsIgnoreCase(localUnit) ) {
    		// Tracks print the raw size with grouping, and negatives are shown in parentheses by
    		// the "(" flag, for example -5 gives "(5) tracks".
    		retStr = getTracksString(locale, size, INTEGER_FORMAT_WITH_UNITS);
    	} else if( UNIT_CYLINDERS.equalsIgnoreCase(localUnit) ) {
    		retStr = getCylindersString(locale, INTEGER_FORMAT_WITH_UNITS);
    	} else {
    		// The caller's unit string is echoed into the output as given, so "gib" prints as
    		// "gib" and not "GiB".
    		retStr = getBytesString(locale, localUnit);
    	}// getStringWithUnits
    	
        return retStr;
    }// localizedString()

    /**
     * Returns a localized String representing this Capacity using the Capacity's 
     * default units.  This method does <b>NOT</b> contain
     * a label or formatting for the capacity type.  For example if the resulting
     * capacity with formatting is <b>200 Gb</b>, this method will return <b>200</b>.
     * 
     * @param locale the {@link Locale} to use to format the returned
     * 		   String. If this value is <i>null</i> no localization
     * 	 	   is applied.
     * 
     * @return a localized String representing this Capacity without units.
     */
    public String localizedStringNoUnits(Locale locale) {
    	return localizedStringNoUnits(locale, null);
    }// localizedStringNoUnits()
   
    /**
     * Returns a localized String representing this Capacity using the specified
     * display units and the specified locale. This method does <b>NOT</b> contain
     * a label or formatting for the capacity type.  For example if the resulting
     * capacity with formatting is <b>200 Gb</b>, this method will return <b>200</b>.
     * 
     * @param locale the {@link Locale} to use to format the returned
     * 		   String. If this value is <i>null</i> no localization
     * 	 	   is applied.
     * @param units the capacity units to use to display this Capacity.
     * 				Valid values include one of the following:
     * 				{@link Capacity#UNIT_KILOBYTES}, 
     * 				{@link Capacity#UNIT_MEGABYTES}, 
     * 				{@link Capacity#UNIT_GIGABYTES}, or 
     * 				{@link Capacity#UNIT_TERABYTES}.
     *  
     * @return a localized String representing this Capacity without units.
     */
    public String localizedStringNoUnits(Locale locale, String units) {
    	String retStr = null;
    	
    	// Verify the units
    	String localUnit = units;
    	if(localUnit == null) {
    		// Force the default capacity
    		localUnit = getDefaultUnits();
    	}//if - default capacity
    	
    	// These branches mirror localizedString so that the number with and without units stays
    	// the same.
    	if( UNIT_TRACKS.equalsIgnoreCase(localUnit) ) {
    		retStr = getTracksString(locale, size, INTEGER_FORMAT_WITHOUT_UNITS);
    	} else if( UNIT_CYLINDERS.equalsIgnoreCase(localUnit) ) {
    		retStr = getCylindersString(locale, INTEGER_FORMAT_WITHOUT_UNITS);
    	} else {
    		// This format has no grouping flag, unlike getBytesString, so 1999.0 MiB prints as
    		// "1999.0" here but as "1,999.0 MiB" with units.
    		retStr = getBytesStringNoUnits(locale, localUnit);
    	}// getStringWithoutUnits
    	
        return retStr;
    }// localizedStringNoUnits()    
    
    /**
     * Gets the default units defined for this Capacity. The value is
     * calculated on first use and then cached.
     *  
     * @return the default units for this Capacity.
     */
    synchronized public String getDefaultUnits() {
    	// The cached value is never recomputed, so the default unit is fixed from the size and
    	// type at first use; synchronized keeps two threads from racing on the lazy set.
    	if(defaultUnits == null) {
    		// Calculate the default unit
    		defaultUnits = calculateDefaultUnit();
    	}// if - no default unit
    	return defaultUnits;
    }// getDefaultUnits()
    
    /**
     * Returns a String representing this Capacity. 
     * <p>
     * The <b>methods localizedString()</b> and <b>toString()</b>
     * should return the same.  The difference between these methods
     * is that <b>localizedString()</b> allows for a specific locale
     * and <b>toString()</b> applies no localization.
     * 
     * @return a String representing this capacity instance.
     */
	@Override
	public String toString() {
		// A null locale makes String.format skip localization, so separators and the decimal point
		// are the fixed non-localized ones.
		return localizedString(null); // null - no localization
	}// toString()
  
    /**
     * Returns a String for tracks. The String includes the numeric value
     * and, depending on the format, the units "tracks" or "track".
     * 
     * @return the String representing the tracks.
     */
    private String getTracksString(Locale locale, long tracks, String format) {
    	String unit = UNIT_TRACKS;
        // Only exactly 1 is singular; 0 and negative counts use the plural "tracks".
        if (tracks == 1) {
        	unit = UNIT_TRACK;
        }
        // With INTEGER_FORMAT_WITHOUT_UNITS the unit argument is ignored by String.format, which
        // tolerates extra arguments.
        long numericValue =  tracks;

        return String.format(locale, format, numericValue, unit);
    }// getTracksString()

    /**
     * Returns a String for cylinders. The String includes the numeric value
     * and, depending on the format, the units "Cyls" or "Cyl".
     * 
     * @return the String representing the cylinders.
     */
    private String getCylindersString(Locale locale, String format) {
    	String unit = UNIT_CYLINDERS ;
        // This uses the instance size and not a parameter, unlike getTracksString, so it always
        // formats this Capacity's own value.
        if (size == 1) {
        	unit = UNIT_CYLINDER ;
        }
        long numericValue =  size;

        return String.format(locale, format, numericValue, unit); //$NON-NLS-1$ 
    }// getCylindersString()


    /**
     * Returns a String for bytes. This method will populate a String with this 
     * Capacity represented with units of kilobytes, megabytes, gigabytes, 
     * or terabytes (whichever is given). 
     * 
     * @param unit the units to use for the returned String. These units are 
     * 			   the defined units (for example 'KiB')
     * 
     * @return the String representing the bytes based on the given capacity units.
     */
    private String getBytesString(Locale locale, String unit) {
        String retStr;

		double value = 0.0;
		String format = null;
		if( UNIT_KILOBYTES.equalsIgnoreCase(unit) ) {
			value = CapacityTools.getKilobytes(this);
			format = "%(,.1f %s"; // Will Display as 1,999.0 KiB
		} else if( UNIT_MEGABYTES.equalsIgnoreCase(unit) ) {
			value = CapacityTools.getMegabytes(this);
			format = "%(,.1f %s"; // Will Display as 1,999.0 MiB
		} else if( UNIT_GIGABYTES.equalsIgnoreCase(unit) ) {
			value = CapacityTools.getGigabytes(this);
			format = "%(,.1f %s"; // Will Display as 4.6 GiB
		} else { // Assume terabytes
			value = CapacityTools.getTerabytes(this);
			format = "%(,.1f %s"; // Will Display as 4.6 TiB
		}//else				

		// The "%(,.1f" format rounds to one decimal, shows negatives in parentheses and groups
		// thousands, for example 1999.04 gives "1,999.0".
		retStr = String.format(locale, format, value, unit);
        
        return retStr;
    }// getBytesString()

    
    /**
     * Returns a String for bytes without any units in the return String.<br>
     * This method will populate a String with this Capacity.<br>
     * The returned string will have no units added (for example 'KiB')
     * 
     * @param unit the units to use for the returned String. These units are 
     * 			   the defined units (for example 'KiB')
     * 
     * @return the String representing the bytes based on the given capacity units.
     */
    private String getBytesStringNoUnits(Locale locale, String unit) {
        String retStr;

		double value = 0.0;
		String format = null;
		if( UNIT_KILOBYTES.equalsIgnoreCase(unit) ) {
			value = CapacityTools.getKilobytes(this);
			format = "%(.1f"; 
		} else if( UNIT_MEGABYTES.equalsIgnoreCase(unit) ) {
			value = CapacityTools.getMegabytes(this);
			format = "%(.1f"; 
		} else if( UNIT_GIGABYTES.equalsIgnoreCase(unit) ) {
			value = CapacityTools.getGigabytes(this);
			format = "%(.1f"; 
		} else { // Assume terabytes
			value = CapacityTools.getTerabytes(this);
			format = "%(.1f"; 
		}//else				

		retStr = String.format(locale, format, value);
        
        return retStr;
    }// getBytesStringNoUnits()

    /**
     * Calculates and returns the default unit for this Capacity.
     * Cylinder capacities use cylinders. Otherwise, if the capacity is less
     * than a megabyte the default unit will be kilobytes; if it is less than
     * a gigabyte the default unit will be megabytes etc.
     * 
     * @return the default capacity unit to use for this Capacity.
     */
    private String calculateDefaultUnit() {  
    	String retUnit = null;
    	
    	// Convert the tracks or MiB to bytes
    	// so we can ensure we return a user friendly unit.
    	long localSize = size;
    	// Tracks and MiB sizes are not byte counts, so they are converted before the byte
    	// thresholds below are applied; other types use size as bytes.
    	if( type == CapacityType.TRACKS ) {
    		localSize = CapacityTools.getBytes(this);
    	} else if( type == CapacityType.MIB ) {
    		localSize = CapacityTools.getBytes(this);
    	}// if - tracks
    	
    	// Cylinders are checked before the thresholds, so a cylinder capacity always displays in
    	// cylinders whatever its size.
    	if( type == CapacityType.CYLINDERS ) {
    		retUnit = UNIT_CYLINDERS;
    	} else if( localSize < 1048576L ) {
    		retUnit = UNIT_KILOBYTES;
    	} else if( localSize < 1073741824L ) {
    		retUnit = UNIT_MEGABYTES;
    	} else if( localSize < 1099511627776L ) {
    		retUnit = UNIT_GIGABYTES;
    	} else {
    		retUnit = UNIT_TERABYTES;
    	}// if - find unit
    	
    	return retUnit;
    }// calculateDefaultUnit()

	/*****************************************************************
	 * Attribute Setters
	 * ***************************************************************/

	/**
	 * Set the track count for this Capacity
	 * 
	 * @param trackCount
	 */
	public void setTrackCount(long trackCount) {
		// trackCount is stored but not read anywhere in this class.
		this.trackCount = trackCount;
	}// setTrackCount()

	/**
	 * Creates a Capacity from an Element.
	 * @param element the Element where to get the Capacity. 
	 */
	public static Capacity fromElement(Element element) {
		final long capacity = element.getCapacity();
		// The element's capacity type string and element ID decide the type; the element type
		// becomes the hardware specific type.
		final CapacityType type = CapacityType.fromElement(element);
		return new Capacity(type, capacity, element.getElementType());
	}
}// class Capacity
