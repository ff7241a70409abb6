package com.ibm.storage.common.meta.client;

import com.ibm.csm.util.XMLUtils;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * A client-side instance: basically, it's a
 * Vector of properties that define the server's instance.<br>
 *  
 * MetaInstance is an Observable, but never changes, so that its observers
 * are never notified.
 */

public class MetaInstance extends Observable
{
    /** XML Tags **/

    /**
     * An instance reference is defined as:<br>
     * &lt;INSTANCE CLASSNAME="name"&gt;.*&lt;/INSTANCE&gt;<br>
     * the name attributed refers to the name of the server's instance
     */
    private static final String XML_FORMAT_INSTANCE =
        "<INSTANCE CLASSNAME=\"{0}\">{1}</INSTANCE>";
    /**
     * A property is defined as:<br>
     * &lt;PROPERTY NAME="name"&gt;.*&lt;/PROPERTY&gt;<br>
     * the name attributed refers to the name of the server's property
     */
    private static final String XML_FORMAT_PROPERTY =
        "<PROPERTY NAME=\"{0}\">{1}{2}</PROPERTY>";
    /**
     * The property value is defined as:<br>
     * &lt;VALUE TYPE="type"&gt;.*&lt;/VALUE&gt;<br>
     * the type attributed refers to the property's data type
     */
    private static final String XML_FORMAT_VALUE =
        "<VALUE TYPE=\"{0}\">{1}</VALUE>";
    /**
     * The property value, formatted for human-readable consumption.
     * It is defined as:<br>
     * &lt;DISPLAY TYPE="type"&gt;.*&lt;/DISPLAY&gt;<br>
     * the type attributed refers to the property's data type
     */
    private static final String XML_FORMAT_DISPLAYVALUE =
        "<DISPLAY TYPE=\"{0}\">{1}</DISPLAY>";

    //////////////////////////////////////////////////////////////////
    /**
     * Reference to the model class of this instance.
     */
    private MetaClass m_mc= null;
    /**
      * Observer of this instance
      */
    private Observer m_observer= null;

    /**
     * the vector of normal MetaProperties for this Instance
     */
    private Vector m_normalProps= new Vector();
    /**
      *the vector of section headers for this Instance
      * This is a range of properties having DataType 18.<br>   
      * These properties are not editable.
      */
    private Vector m_separatorProps= new Vector();
    /**
      * the vector of excluded MetaProperties for this Instance
      */
    private Vector m_excludedProps= new Vector();
    /**
      * the m_excludedPropertyNames list is the list of names of properties
      * to be put in the excluded list.  All others go to the normal list.
      */
    private String[] m_excludedPropertyNames = null;
    
    /** Index of the group of normal properties */
    private static final int NORMAL_PROPERTIES   = 0;
    /** Index of the group of separator properties */
    private static final int SEPARATOR_PROPERTIES = 1;
    /** Index of the group of excluded properties */
    private static final int EXCLUDED_PROPERTIES = 2;

	
    /**
     * MetaInstance constructor from the given MetaClass.
     *
     * @param mc		the given MetaClass from which the MetaInstance is
     * created.
     * @param excludedPropertyNames This list can be null or empty if there are
     *  no excluded properties.
     * @param observer	the observer of this instance.
     */
    public MetaInstance(
        MetaClass mc,
        String[] excludedPropertyNames,
        Observer observer)
    {
        m_observer= observer;
        // The observer is registered with Observable here, but this class never calls setChanged
        // or notifyObservers, so it is never told of anything.
        addObserver(m_observer);
        m_excludedPropertyNames= excludedPropertyNames;

        m_mc= mc;
    }

    /**
     * Get the excluded MetaProperty with the given name in this MetaInstance.
     * @param name	the name of the received MetaProperty.
     * @return	    the excluded MetaProperty with the given name, or null if no
     * MetaProperty is a priori returned.
     */
    public MetaProperty getExcludedPropertyByName(String name)
    {
        return (MetaProperty) MetaElement.getElementByName(
            name,
            m_excludedProps);
    }

    /**
     * Get the MetaClass of this MetaInstance.
     * @return	the MetaClass of this MetaInstance.
     */
    public MetaClass getMetaClass()
    {
        return m_mc;
    }

    /**
     * Get the Observer, if any, of this MetaInstance.
     * @return	the Observer of this MetaInstance.
     */
    public Observer getObserver()
    {
        return m_observer;
    }

    /**
     * Get the Hashtable of normal MetaProperties by their name in this
     * MetaInstance.
     * It does NOT include non-editable MetaProperties and excluded
     * MetaProperties.
     * @return	the Hashtable of normal MetaProperties by their name.
     */
    public Hashtable getProperties()
    {
        Hashtable retHash= new Hashtable();
        Enumeration e= m_normalProps.elements();
        while (e.hasMoreElements())
        {
            MetaProperty mAdd= (MetaProperty) e.nextElement();
            retHash.put(mAdd.getName(), mAdd);
        }
        return retHash;
    }

    /**
     * Get the Vector of MetaProperties in this MetaInstance with a given
     * display scope
     * @param displayScope		the given scope of the received properties.
     * @return		the Vector of MetaProperties in this MetaInstance with
     * the given scope.
     */
    public Vector getProperties(int displayScope)
    {
        Vector properties= new Vector();
        MetaProperty cmp= null;

        // Each call rebuilds m_normalProps in view order before filtering, so a name in the view
        // order with no matching normal property throws here, even for scopes that would not show
        // it.
        orderNormalProperties();
        // Scopes other than 0, 1 and 2 fall through and return an empty Vector.
        switch (displayScope)
        {
            case 0 :
               properties= addDefaultProperties();
               break;

            case 1 :
                properties= addShortProperties();
                break;

            case 2 :
                properties= addLongProperties();
                break;
        }
        return properties;
    }

    /**
     * Order the normal MetaProperties according to provided list of names
     *
     */
    private void orderNormalProperties()
    {
        // Normal properties whose names are absent from the view order are dropped from
        // m_normalProps by this rebuild, so they are gone for all later calls too.
        String[] order= m_mc.getViewOrder();
        Hashtable proHash= new Hashtable();
        MetaProperty[] propArray=
            (MetaProperty[]) m_normalProps.toArray(
                new MetaProperty[m_normalProps.size()]);

        // initialize the hash with the normal properties
        for (int i= 0; i < propArray.length; i++)
        {
            // Properties sharing a name collapse to the last one here, so duplicates do not
            // survive the rebuild.
            proHash.put(propArray[i].getName(), propArray[i]);
        }
        // clear out the normal properties for later rebuilding
        m_normalProps= new Vector();

        int x= 0;
        while (x < order.length)
        {
            try
            {
                MetaProperty mp= (MetaProperty) proHash.get(order[x]);
                if (mp == null)
                {
                    // The thrown NullPointerException is caught just below and turned into a
                    // RuntimeException naming the missing property; x is not advanced, so order[x]
                    // still holds that name.
                    throw new NullPointerException();
                }
                else
                {
                    m_normalProps.add(mp);
                    x++;
                }
            }
            catch (NullPointerException npe)
            {
                throw new RuntimeException(
                    getClass().getName()+".getProperties\n"+
                        " MetaProperty \""+
                        order[x]+
                        "\" not found. It is required.");
            }
        }
    }

	/**
	 * Add normal properties having Default Depth DisplayScope to the returned vector.
	 * @return		the default properties
	 */
    private Vector addDefaultProperties()
    {
        MetaProperty mp;

        Vector vRet= new Vector();
        Enumeration e= m_normalProps.elements();
        while (e.hasMoreElements())
        {
            mp= (MetaProperty) e.nextElement();
            // Default depth takes scopes 8 and 0; short takes only 8, and long takes 1, 8 and 0,
            // so long is a superset of both others.
            if ((mp.getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY)
                || (mp.getDisplayScope() == MetaElement.META_DISPLAYSCOPE_VITAL))
            {
                vRet.add(mp);
            }
        }
        return vRet;
    }

    /**
     * Add normal properties having Short Depth DisplayScope to the returned vector.
     * @return		the short properties
     */
    private Vector addShortProperties()
    {
        MetaProperty mp;

        Vector vRet= new Vector();
        Enumeration e= m_normalProps.elements();
        while (e.hasMoreElements())
        {
            mp= (MetaProperty) e.nextElement();
            if (mp.getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY)
            {
                vRet.add(mp);
            }
        }
        return vRet;
    }

    /**
     * Add normal properties having Long Depth DisplayScope to the returned vector.
     * This also includes the ones with Short and Default Depth DisplayScope.
     * @return		the long properties
     */
    private Vector addLongProperties()
    {
        MetaProperty mp;

        Vector vRet= new Vector();
        Enumeration e= m_normalProps.elements();
        while (e.hasMoreElements())
        {
            mp= (MetaProperty) e.nextElement();
            if ((mp.getDisplayScope() == MetaElement.META_DISPLAYSCOPE_PUBLIC)
                || (mp.getDisplayScope() == MetaElement.META_DISPLAYSCOPE_KEY)
                || (mp.getDisplayScope() == MetaElement.META_DISPLAYSCOPE_VITAL))
            {
                vRet.add(mp);
            }
        }
        return vRet;
    }

	/**
	 * Get the MetaProperty from this MetaInstance with the given DisplayScope and a scope index.
	 * @param displayScope		the given display scope of the received MetaProperty.
	 * @param index		the index of the received MetaProperty.
	 * @return	the MetaProperty having the given display scope and index.
	 */
    public MetaProperty getProperty(int displayScope, int index)
    {
        Vector properties= getProperties(displayScope);

        // The index counts within the scoped list after ordering; an out-of-range index throws
        // ArrayIndexOutOfBoundsException from Vector.get.
        return (MetaProperty) properties.get(index);
    }

	/**
	 * Return a well-formated XML string from the normal MetaProperty-s of this MetaInstance
	 * having the given names, in the given order.
	 * Each MetaProperty is defined by its name, value and XML display form. <br>
	 * A typical MetaProperty is:
	 * <PRE>
	 * 	&ltPROPERTY NAME="name"&gt<br>
	 * 	&ltDISPLAY TYPE="datatype"&gtdisplayedValue&lt/DISPLAY&gt<br> <br>
     *  &ltVALUE TYPE="datatype"&gtvalue&lt/VALUE&gt <br>
	 * &lt/PROPERTY&gt <br>
	 * </PRE>
	 * @return  the well-formated XML string of this MetaInstance
	 */
    public String toXML(String[] propertyNames)
    {
        StringBuffer strProps= new StringBuffer();

        // Only normal properties are looked up, so a name belonging to a separator or excluded
        // property, or an unknown name, gives null and fails at the getValue call below.
        Hashtable prophash= new Hashtable();
        MetaProperty metaProp= null;
        Enumeration e= m_normalProps.elements();
        while (e.hasMoreElements())
        {
            metaProp= (MetaProperty) e.nextElement();
            prophash.put(metaProp.getName(), metaProp);
        }

        // order the properties that we need
        for (int i= 0; i < propertyNames.length; i++)
        {
            metaProp= (MetaProperty) prophash.get(propertyNames[i]);

            // create the value for non-null values
            // or create the placeholder for null values
            String displayName=
                (metaProp.getValue().length() == 0) ? "-" : metaProp.getValue();
            // initialize with this metaProperties type.  If it does
            // not have a valueArray, then it will not be changed
            // get the valueArray for the value if one exists
            String displayType= metaProp.getDataTypeString();
            String value;

            if (displayName.equals("-"))
            {
                value= "-";
            }
            else if (metaProp.hasValueArray())
            {
                ValueArray varr= metaProp.getValueArray();
                // For enumerated values the stored value is the display name; the VALUE element
                // carries the item's internal name, and DISPLAY uses the value array's type
                // instead of the property's. Example: stored "Online" may be written as DISPLAY
                // "Online" and VALUE holding the item name.
                value=
                    varr.getItemFromDisplayName(metaProp.getValue()).getName();
                displayType= varr.getDataTypeString();
            }
            else
            {
                value= metaProp.getValue();
            }

            // MessageFormat treats single quotes in the pattern specially, but arguments are
            // inserted as given; names and values are XML-escaped before being inserted.
            displayName=
                MessageFormat.format(
                    XML_FORMAT_DISPLAYVALUE,
                    new Object[] { displayType, XMLUtils.escape(displayName) });

            value=
                MessageFormat.format(
                    XML_FORMAT_VALUE,
                    new Object[] { metaProp.getDataTypeString(), XMLUtils.escape(value) });

            String propValue=
                MessageFormat.format(
                    XML_FORMAT_PROPERTY,
                    new Object[] { XMLUtils.escape(metaProp.getName()), displayName, value });

            // append the name, and then the value
            strProps.append(propValue);
        }
        return new StringBuffer().append(
            MessageFormat.format(
                XML_FORMAT_INSTANCE,
                new Object[] { getMetaClass().getName(), strProps.toString()}))
            .append(System.getProperty("line.separator"))
            .toString();
    }

	/**
	 * Get the MetaProperty with the given name from the Vector of all MetaProperties in this MetaInstance.
	 * @param name	the name of the received MetaProperty.
	 * @return	the MetaProperty with the given name.
	 */
    public MetaProperty getProperty(String name)
    {
        MetaProperty retProp= null;
       
        Vector[] vGroup= new Vector[3];
        vGroup[NORMAL_PROPERTIES]= m_normalProps;
        vGroup[SEPARATOR_PROPERTIES]= m_separatorProps;
        vGroup[EXCLUDED_PROPERTIES]= m_excludedProps;

        // Groups are searched in the order normal, separator, excluded, so if one name exists in
        // several groups the normal one wins.
        for (int x= 0; x <= EXCLUDED_PROPERTIES; x++)
        {
            retProp=
                (MetaProperty) MetaElement.getElementByName(name, vGroup[x]);
            if (retProp != null)
            {
                break;
            }
        }
        return retProp;
    }

	/**
	 * Get the all the MetaProperty names from this MetaInstance having a given DisplayScope .
	 * @param displayScope	the display scope of the received MetaProperty names.
	 * @return		the String array of permanent names of the MetaProperties in this MetaInstance with the given display scope.
	 */
    public String[] getPropertyNames(int displayScope)
    {
        Vector properties= getProperties(displayScope);
        String[] names= new String[properties.size()];
        for (int i= 0; i < names.length; i++)
        {
            names[i]= ((MetaProperty) properties.get(i)).getName();
        }
        return names;
    }

	/**
	 * Get the section header (separator) property having the given name.
	 * @param name	the name of the received separator.
	 * @return	the separator (section header) property having the given name.
	 */
    public MetaProperty getSeparatorByName(String name)
    {
        return (MetaProperty) MetaElement.getElementByName(
            name,
            m_separatorProps);
    }
    
	/**
	 * Add a copy of the given MetaProperty, with the given value, on the Vector
	 * of the right property group.
	 * The right property group is decided by the MetaProperty's dataType and name.
	 * @param mp: this MetaProperty to add.
	 * @param value: the value of the added MetaProperty.
	 */
    public void addProperty(MetaProperty mp, String value)
        throws MetaProcessException
    {
        Vector[] vGroup= new Vector[3];
        vGroup[NORMAL_PROPERTIES]= m_normalProps;
        vGroup[SEPARATOR_PROPERTIES]= m_separatorProps;
        vGroup[EXCLUDED_PROPERTIES]= m_excludedProps;

        MetaProperty prop= null;
        try
        {
            // If cloning fails the exception is swallowed and prop stays null, so setValue below
            // throws NullPointerException.
            prop= (MetaProperty) mp.clone();
        }
        catch (CloneNotSupportedException cnse)
        {
            // do nothing for now.
        }
        int hashtype= NORMAL_PROPERTIES;
        prop.setValue(value);
        // if the this property is a section header, then
        // add it to the separator properties
        if (prop.getDataType() == 18)
        {
            hashtype= SEPARATOR_PROPERTIES;
        }
        else
        {
            // a property whose name is in the excluded list
            // goes to the excluded properties
            if ((m_excludedPropertyNames != null)
                && (m_excludedPropertyNames.length > 0))
            {
                for (int x= 0; x < m_excludedPropertyNames.length; x++)
                {
                    // Names are matched exactly and case-sensitively.
                    if (prop.getName().compareTo(m_excludedPropertyNames[x])
                        == 0)
                    {
                        hashtype= EXCLUDED_PROPERTIES;
                        break;
                    }
                }
            }

        }
        // Nothing prevents adding a second property with the same name; lookups by name then
        // return whichever getElementByName finds first.
        vGroup[hashtype].add(prop);
    }
}
