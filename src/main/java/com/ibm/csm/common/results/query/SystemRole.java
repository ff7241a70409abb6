package com.ibm.csm.common.results.query;

import java.io.Serializable;

/**
 * This class holds the name of a system and the role possibly assumed by
 * the system in a session and the role number
 *
 */
public final class SystemRole
implements Serializable 
{
    private static final long serialVersionUID = -2361371650368964485L;
    private String system = "", role = "";
    /**
     * roleNumber may be null, for example after the no-argument or copy-from-null constructor.
     */
    private Integer roleNumber; //This cannot be "primitive" type since it might be null


    public SystemRole()
    {
        this.role = "";
        return;
    }

    /**
     * SystemRole constructor.
     *
     *  @param s         The name of the system.
     *  @param role      The system role number.
     */
    public SystemRole( String s, Integer role )
    {
        // A null system name becomes an empty string; the role string stays empty until setRole is
        // called.
        s = (s == null)?"":s;
        this.system = s;
        this.roleNumber = role;
        return;
    }

    /**
     * Copy Constructor
     *  @param sr  The SystemRole to copy from.
     */
    public SystemRole( SystemRole sr )
    {
        // Copying from null gives empty names and a null role number.
        if ( sr != null )
        {
            this.system = sr.getSystemName();
            this.roleNumber = sr.getRoleNumber();
            this.role = sr.getRole();
        }
        return;
    }

    /**
     * Get the system role
     *
     * @return The role number
     */
    public Integer getRoleNumber()
    {
        return this.roleNumber;
    }

    /**
     * Get the system name.
     *
     * @return The system name.
     */
    public String getSystemName()
    {
        return this.system;
    }

    /**
     * Get the role; this is the actual role used by this system during a flash copy.
     *
     * @return The storage systems flash copy role.
     */
    public String getRole()
    {
        return this.role;
    }

    /**
     * Set the role.
     *
     * @param s The new role name.
     */
    public void setRole( String s )
    {
        s = (s == null)?"":s;
        this.role = s;
        return;
    }

    @Override
    public boolean equals( Object o )
    {
        boolean isEqual = false;
        SystemRole sr = null;

        if ( o != null )
        {
            try
            {
                sr = (SystemRole) o;
                // Two null role numbers match. A wrong argument type throws and the catch below
                // turns it into false.
                if ( this.getSystemName().equals( sr.getSystemName() ) &&
                     this.getRole().equals( sr.getRole() )  &&
                     ( this.getRoleNumber() == null ? sr.getRoleNumber() == null
                                                    : this.getRoleNumber().equals( sr.getRoleNumber() ) )
                   )
                {
                    isEqual = true;
                }
            }
            catch (Throwable e) {}	// Not a SystemRole object
        }
        return isEqual;

    }
    
  //Debug
    @Override
    public String toString()
    {
        StringBuffer text = new StringBuffer("{");
        text.append( this.system );
        text.append(",");
        text.append(this.roleNumber);
        text.append( "}" );
        return text.toString();
    }

    /**
     * The hash is built from the system name and role number only, so objects that are equal also
     * have the same hash.
     */
    @Override
    public int hashCode()
    {
    	return this.toString().hashCode();
    }
}
