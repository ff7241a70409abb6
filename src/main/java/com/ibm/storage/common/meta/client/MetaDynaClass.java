package com.ibm.storage.common.meta.client;

/**
 * This is the class for building an instance of <code>MetaClass</code> at runtime.
 * This class allows the framework users to extend the object model definition.
 */

public class MetaDynaClass extends MetaClass
{

    /*-------------------------------------------------------------------------
     *  Constructors
     *-------------------------------------------------------------------------
     */
    
    /**
     * Create an extendible class with the supplied name.
     * @param name the name of the extended class
     * @param mpc the client that the class will be added to
     */
    public MetaDynaClass(String name, MetaProviderClient mpc)
    {
        // The class is parented to the client's provider, not to the client itself.
        super(name,mpc.getProvider());
    }
    
	/*-------------------------------------------------------------------------
	 * Add a property to the extended class
	 *-------------------------------------------------------------------------
	 */
    
    public void addProperty(MetaDynaProperty mdp)
	{
		// Accepts only dynamic properties; a duplicate name throws as in MetaClass.
		super.addProperty(mdp);
	}
}
