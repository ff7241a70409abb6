package com.ibm.storage.common.meta.client;

/**
 * This Object represents the state of each entry in BitValueArray
 * 
 * @see BitValueArray
 * 
 */
public class BitValue {

    /**  Holds name for this BitValue */
    private String m_name;
    /** Specifies the state of this BitValue */
    private int m_state;

    /**
     * Package-private, so only this package builds entries; bitvalueCollection passes a display
     * name and a state of BV_ON or BV_OFF.
     */
    BitValue(String sName, int nState) {
        m_name = sName;
        m_state = nState;
    }

    /**
     * Return the name associated  with this BitValue
     * 
     * @return String  name of this BitValue
     */
    public String getName() {
        return m_name;
    }

    /**
     * Return the state of value. Either BitValueArray.BV_ON or
     * BitvalueArray.BV_OFF
     * 
     * @return  state of the enclosing BitValueArray entry
     */
    public int getState() {
        // BV_ON when the entry's bit was set in the value given to getBitMap, else BV_OFF.
        return m_state;
    }
}
