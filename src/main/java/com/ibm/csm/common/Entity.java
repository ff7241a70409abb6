package com.ibm.csm.common;

import java.io.Serializable;

/**
 * This abstract class represents a base for all sub-classes that define specific components. All Entities have primary
 * keys (a combination of any fields) to facilitate searching; however, if there are no primary keys the primary key
 * string must return null. All subclasses must be thread-safe.
 */
public abstract class Entity implements Serializable, Comparable
{
    /**
     * Fixed stream identifier for Java serialization; changing it makes entities written with the
     * old value unreadable.
     */
    private static final long serialVersionUID = 1716126578913460001L;
    public static final String SEPARATOR = ":";

    /**
     * Returns the component string. This must be defined by all sub-classes and must contain all fields in a defined
     * order.
     * 
     * @return The string representing the entire component.
     */
    protected abstract String componentString();

    /**
     * Returns the primary key string. This must be defined by all sub-classes and must contain all fields that make up
     * the primary key in a defined order. If no keys are defined, return null.
     * 
     * @return The string representing the primary key if defined.
     */
    protected abstract String primaryKeyString();

    /**
     * Returns the entire string of the entity (componentString).
     * 
     * @return The string representing the entire entity.
     */
    public final String toString()
    {
        return componentString();
    }

    /**
     * Returns the primary key string trimmed, or null if not defined.
     * 
     * @return The primary key string trimmed, or null if not defined.
     */
    public final String pktoString()
    {
        // primaryKeyString() is called twice, so a subclass must return the same value on each
        // call for the null check to hold.
        if (primaryKeyString() == null)
            return null;
        else
            return primaryKeyString().trim();
    }

    /**
     * {@inheritDoc}
     * <p>
     * Compares based on the primary key string. Users must check for null if expecting a null primary key.
     */
    public int compareTo(Object o)
    {
        // Throws ClassCastException when o is not an Entity, and NullPointerException when o is
        // null.
        final Entity e = (Entity) o;
        final String pkStr = pktoString();
        if (pkStr == null)
        {
            // Two entities without keys compare as equal, and a keyless entity sorts before any
            // keyed one.
            if (e.pktoString() == null)
                return 0;
            else
                return -1;
        }
        else if (e.pktoString() == null)
            return 1;
        else
            return pkStr.compareToIgnoreCase(e.pktoString());
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object obj)
    {
        // Equality compares toString() text, so any object, Entity or not, whose string matches
        // the component string counts as equal.
        if (obj == null)
            return false;
        else
            return this.toString().equals(obj.toString());
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode()
    {
        // Kept consistent with equals by hashing the same componentString() text.
        return this.toString().hashCode();
    }
}
