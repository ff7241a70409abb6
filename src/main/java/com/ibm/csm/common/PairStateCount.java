package com.ibm.csm.common;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;

/**
 * This class holds the number of number of volume pairs that are in the state specified by pairStateName. In most
 * scenarios these objects will be grouped by stateName, e.g. "shows all pairs in the defined state".
 */

public final class PairStateCount implements Serializable
{

    /**
     * Fixed stream identifier for Java serialization of state counts.
     */
    private static final long serialVersionUID = 17168131981100531L;

    private String stateName;

    private int numVolsInState;

    /**
     * Constructor
     */
    public PairStateCount(String stateName, int numVolsInState)
    {
        this.stateName = stateName;
        this.setNumVolsInState(numVolsInState);
    }

    /**
     * @return the numVolsInState
     */
    public int getNumVolsInState()
    {
        return numVolsInState;
    }

    /**
     * @return the stateName
     */
    public String getStateName()
    {
        return stateName;
    }

    /**
     * @param numVolsInState the numVolsInState to set
     */
    public void setNumVolsInState(int numVolsInState)
    {
        this.numVolsInState = numVolsInState;
    }

    /**
     * increases the state count
     */
    public void incrementCount()
    {
        this.numVolsInState++;
    }

    /**
     * decreases the state count
     */
    public void decrementCount()
    {
        // No lower bound is enforced; decrementing past zero gives a negative count.
        this.numVolsInState--;
    }

    /**
     * creates a map with state names (keys) and state counts (values)
     * <p>
     * i.e., "Defined:5"
     * 
     * @return the map of state names to counts
     */
    public static Map<String, String> toMap(PairStateCount[] counts)
    {
        // A Hashtable rejects null keys, so a count with a null state name throws
        // NullPointerException. Later duplicates of a state name overwrite earlier ones.
        Map<String, String> map = new Hashtable<String, String>();

        // A null array gives an empty map rather than null.
        if (counts == null)
        {
            return map;
        }

        for (PairStateCount psc : counts)
        {
            map.put(psc.getStateName(), String.valueOf(psc.getNumVolsInState()));
        }

        return map;
    }

}
