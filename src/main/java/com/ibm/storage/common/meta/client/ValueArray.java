package com.ibm.storage.common.meta.client;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Value Array
 *
 * A holder for value arry items.
 */
public class ValueArray extends MetaElement {
     /**
      * Holds the items in the order they were added; lookups return the first match.
      */
     Vector m_valueArray;

    {
        m_valueArray = new Vector();
    }

   /**
    * Default Constructor - no name specified
    */
    public ValueArray( MetaElement parent) {
        super("array",parent);
    } // End of Value Array Constructor

    /**
     * Exact, case-sensitive match on name; null if nothing matches.
     */
    public ValueArrayItem getItemFromName(String name) {
        ValueArrayItem vItemRet = null;
        ValueArrayItem[] vItems = (ValueArrayItem[]) m_valueArray.toArray( new ValueArrayItem[m_valueArray.size()]);

        for ( int x = 0; x< vItems.length; x++) {
            if ( vItems[x].getName().compareTo(name) == 0) {
                vItemRet = vItems[x];
                break;
            }
        }
        return vItemRet;
    }


    /**
     * Matches against the localized display name, so the result depends on the loaded app
     * resources.
     */
    public ValueArrayItem getItemFromDisplayName(String dname) {
        ValueArrayItem vItemRet = null;
        ValueArrayItem[] vItems = (ValueArrayItem[]) m_valueArray.toArray( new ValueArrayItem[m_valueArray.size()]);

        for ( int x = 0; x< vItems.length; x++) {
            if ( vItems[x].getDisplayName().compareTo(dname) == 0) {
                vItemRet = vItems[x];
                break;
            }
        }
        return vItemRet;
    }

    /**
     * Deep copy: each item is cloned into a fresh Vector so the copy does not share items with
     * this array.
     */
    public Object clone() throws CloneNotSupportedException {
        ValueArray vaCpy = (ValueArray) super.clone();
        vaCpy.m_valueArray = new Vector();

        Enumeration e = m_valueArray.elements();
        while(e.hasMoreElements()) {
            vaCpy.m_valueArray.add(((ValueArrayItem) e.nextElement()).clone());
        }
        return vaCpy;
    }

    /**
     * Returns the live Vector, not a copy; changes made through it affect this array.
     */
    public Vector enumValueArray() {
        return m_valueArray;
    } // End of enumValueArray

    /**
     * Add the resources
     *
     * @param ow   file write object - this method can be called multiple times
     */
    void addAppResources(BufferedWriter ow, Vector vUnits) throws IOException {
        // Items are only visited for data type 9; for any other type nothing is written.
        if (getDataType() == 9) {
            MetaElement mT;
            Enumeration enumeration = this.m_valueArray.elements();
            while (enumeration.hasMoreElements()) {
                mT = (MetaElement) enumeration.nextElement();
                mT.addAppResources(ow, vUnits);
            }
        }
    } // End of addAppResources


    /**
     * Add the error resources
     *
     * @param errors   collection the error resources are added to
     */
    void addErrorResources( Vector errors) {
        if (getDataType() == 9) {
            MetaElement mT;
            Enumeration enumeration = this.m_valueArray.elements();
            while (enumeration.hasMoreElements()) {
                mT = (MetaElement) enumeration.nextElement();
                mT.addErrorResources(errors);
            }
        }
    }


    void addValue(ValueArrayItem item) {
        this.m_valueArray.add(item);
    } // End of addValue


    /**
     * True when some item's CLI name matches strVal.
     */
    boolean inValueArray(String strVal) {
        return (getElementByCLIName(strVal, m_valueArray) != null);
    } // End of inValueArray

} // End of class ValueArray
