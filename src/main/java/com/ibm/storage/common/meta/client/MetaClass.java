package com.ibm.storage.common.meta.client;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Represents a class.  Each class has a name, and contains a set of
 * methods and a set of properties.
 */
public class MetaClass extends MetaElement {
    boolean m_singular = false;

    /**
     * Create an instance of this class with the given name and parent
     *
     * @param   name The name of the class
     */
    MetaClass(String name, MetaElement parent) {
		super(name,parent);
		m_properties = new Vector();
		m_methods = new Vector();
		m_functionProperties = new Vector();
    }

	
    /**
     * Return the syntax for this clause (none is meaningful)
     */
    String getSyntax()
	{
		return("");
	}
	
    /**
     * Return the set of key properties in the class. This is a convenience method
     * that is dedicated to application developers. The properties in the MetaClass
     * are examined and those that are identified as keys are returned.
     */
    
	public MetaProperty[] getKeys()
    {
    	// Keys are returned in definition order; an empty array if none.
    	MetaProperty mpTest;
		Vector v = new Vector();

		Enumeration e = m_properties.elements();

		while (e.hasMoreElements())
		{
            mpTest = (MetaProperty)e.nextElement();
            if(mpTest.isKey())
            {
				v.add(mpTest);
			}
		}
		return( (MetaProperty[])v.toArray(new MetaProperty[v.size()]));
    }
    
	/**
	 * Return the names of the key properties in this class.
	 */
	
	public String[] getKeyNames()
	{
		MetaProperty[] props = getKeys();
		String[] names = new String[props.length];
		for (int i=0; i < props.length; i++)
		{
			names[i] = props[i].getName();
		}
		return(names);
	}

	/**
	 * Return the names of the displayable properties that are specified in this class,
	 * in definition order.
	 */
	
	protected String[] getViewOrder()
	{
		// Leaves out properties with system display scope, keeping definition order.
		MetaProperty[] propArray =
			(MetaProperty[])m_properties.toArray(new MetaProperty[m_properties.size()]);
			Vector names = new Vector();
	  	  
	    int x = 0;
	    for (x = 0; x < propArray.length; x++)
		{
	    	if (propArray[x].getDisplayScope() != META_DISPLAYSCOPE_SYSTEM)
	    	{
	    		names.add(propArray[x].getName());
	    	}
		}
		return((String[])names.toArray(new String[names.size()]));
	}

	/**
	 * Returns a new Vector each call; changing it does not change the class.
	 */
	public Vector getExternalProperties()
    {
		Vector vec = new Vector();
		MetaProperty mp = null;
		for (int i = 0; i < m_properties.size(); i++)
		{
			mp =(MetaProperty)m_properties.get(i);
			if (mp.isExternal())
				vec.add(mp);
		}

		return vec;
    }

	/*-------------------------------------------------------------------------
	 * Using this method the externalPropertyFlag is set to reflect the
	 * existence of external properties
	 *-------------------------------------------------------------------------
	 */

    public void setExternalPropertyFlag() {
		// One-way: nothing here clears the flag again.
		m_externalProperties = true;
    }

	/*-------------------------------------------------------------------------
	 * Return the set of function properties
	 *-------------------------------------------------------------------------
	 */
	
	public MetaProperty[] getFunctionProperties()
	{
		return((MetaProperty[])m_functionProperties.toArray(new MetaProperty[m_functionProperties.size()]));
	}


    /**
     * Resolves through the provider's CLI command table, so the result is whichever method first
     * claimed that CLI name, and null if the name is not in this class.
     */
    public MetaMethod getMethodByName(String name) {
	    MetaElement method = getElementByName(name,m_methods);
	    if (method == null)
	    	return(null);

		return(getMotherProvider().getMethodFromCLICmdName(method.getCLIName()));
    }
	
    public MetaProperty getPropertyByName(String name) {
        return (MetaProperty) getElementByName(name,m_properties);
    }

    public boolean isSingular() {
        return m_singular;
    }

    public String[] getMethodNames() {
        return getNames(m_methods);
    }

    public MetaMethod[] getMethods() {
        return (MetaMethod[]) m_methods.toArray(new MetaMethod[m_methods.size()]);
    }

    public MetaProperty[] getProperties() {
        return (MetaProperty[]) m_properties.toArray(new MetaProperty[m_properties.size()]);
    }

    public String[] getPropertyNames() {
        return getNames(m_properties);
    }

    public boolean hasExternalProperty() 
    {
        return (m_externalProperties);
    }

	/*-------------------------------------------------------------------------
	 * Return true if this class has properties with functions.
	 *-------------------------------------------------------------------------
	 */
	
    public boolean hasFunctionProperties() 
    {
       return (m_hasFunctionProperties);
    }

    void setSingular() {
        m_singular = true;
    }

	/*-------------------------------------------------------------------------
	 * Add a method to the class, and make it accessible.
	 *-------------------------------------------------------------------------
	 */
	
    void addMethod(MetaMethod method) {
		if (method == null)
			throw new RuntimeException("MetaClass:addProperty method is null");


		// A second method with the same name is silently ignored.
		if (getElementByName(method.getName(),m_methods) == null)
		{

			// Methods that need confirmation also get the "quiet" parameter.

			MetaClass mcSystem;
			// Only when the provider has a "sclifapp" class; without it the method gets no "quiet"
			// parameter.
			if ((method.m_confirm) && (null != (mcSystem = getMotherProvider().getClassByName("sclifapp"))))
			{
				MetaMethod mmMisc = mcSystem.getMethodByName("misc");
				method.addParameter(mmMisc.getParamByName("quiet"));
			}
			
			
			// The first method registered for a CLI name keeps it; later ones do not replace it.
			if (!getMotherProvider().m_cliCmdTbl.containsKey(method.getCLIName()))
			{
				getMotherProvider().m_cliCmdTbl.put(method.getCLIName(),method);
			}
			
			m_methods.add(method);
		}
	}

	/*-------------------------------------------------------------------------
	 * Add a property to the class
	 *-------------------------------------------------------------------------
	 */
	
	void addProperty(MetaProperty prop) 
	{
		
		if (prop == null)
			throw new RuntimeException("MetaClass:addProperty prop is null");


		// Unlike methods, a duplicate property name is an error.
		if (getElementByName(prop.getName(),m_properties) != null)
			throw new RuntimeException("Property " + prop.getName() + " already defined");


		// Function properties are also kept in their own list; they stay in m_properties too.
		if (prop.hasFunction())
		{
			m_hasFunctionProperties = true;
			m_functionProperties.add(prop);
		}
		
		m_properties.add(prop);
	}

	/*-------------------------------------------------------------------------
	 * Write the app resources of this class, its properties, their value
	 * arrays and its methods.
	 *-------------------------------------------------------------------------
	 */
	
    void dumpAppResources(BufferedWriter bw, Vector vUnits)
         throws IOException {
		
		// Order written: the class, its value array, each property followed by its value array,
		// then the methods.
		addAppResources(bw,vUnits);

		if (hasValueArray()) { getValueArray().addAppResources(bw,vUnits); }
		
		Enumeration enumeration = m_properties.elements();

		MetaElement me;
		while (enumeration.hasMoreElements()) {
		    me = (MetaElement) enumeration.nextElement();
		    me.addAppResources(bw,vUnits);

		    if (me.hasValueArray()) {
		        me.getValueArray().addAppResources(bw,vUnits);
		    }
		}

		enumeration = m_methods.elements();

		while (enumeration.hasMoreElements()) {
		    ((MetaMethod)enumeration.nextElement()).addAppResources(bw,vUnits);
		}
    }
	
	/*-------------------------------------------------------------------------
	 *  Collect the error resources of every method into errors.
	 *-------------------------------------------------------------------------
	 */
	
	void dumpErrorResources(Vector errors)
	{
		Enumeration enumeration = m_methods.elements();

		while (enumeration.hasMoreElements()) 
		{
			((MetaMethod)enumeration.nextElement()).addErrorResources(errors);
		}				
	}

    /**
     * Change the name of this class
     */
    void morph(String name) {
        // Only the name changes; properties and methods stay.
        setName(name);
    }
	
	/**
	 * The set of function properties specified as a member of this class.
	 */
	
	Vector m_functionProperties = null;

	/**
	 * Flag indicating function properties are available
	 */
	
	private boolean m_hasFunctionProperties = false;

    /**
     * Set when the class has external properties.
     */
    private boolean m_externalProperties = false;
    Vector m_properties;
	
    Vector m_methods;
}
