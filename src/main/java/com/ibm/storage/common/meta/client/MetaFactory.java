/*
 * Builds a standalone MetaClass named "STC_PolicySet" without loading a full object model.
 * getPolicyClass adds four key properties and one "Activate" method with CLI name "usepolicy",
 * whose single Name parameter is preset to the caller's name. main builds such a class and looks
 * up its method and properties.
 */
package com.ibm.storage.common.meta.client;

/**
 * This class is responsible for constructing a subset of the STC object hierarchy locally.
 */

public class MetaFactory {
    public MetaFactory() {
    }

	public static MetaClass getPolicyClass(String name) {
       	MetaClass retClass = new MetaClass("STC_PolicySet", null);

       	// The three arrays are read in parallel by index, so they must have the same length and
       	// order; Name and SystemName default to empty strings.
       	String[] theKeyPropNames         = {"Name", "SystemName", "SystemCreationClassName", "CreationClassName"};
        String[] theKeyPropValues        = {""    , ""          , "STC_Cluster"            , "STC_PolicySet"};
        int[]    theKeyPropDisplayScope  = {8,
		                                    3,
											3,
											3};
        MetaProperty pProp;

        for(int i = 0; i < theKeyPropNames.length; i++)
        {
        	pProp = new MetaProperty(theKeyPropNames[i], retClass);
        	pProp.setDisplayName(theKeyPropNames[i]);
        	pProp.setDisplayScope(theKeyPropDisplayScope[i]);
        	pProp.setKey(true);
        	pProp.setDataType(9);
        	pProp.setDefault(theKeyPropValues[i]);
        	retClass.addProperty(pProp);
        }

       	// Set up a Use method...
       	MetaMethod usePolicy = new MetaMethod("Activate", retClass);
       	usePolicy.setCLIName("usepolicy");
       	usePolicy.setStatic(false);
       	usePolicy.setDataType(5);

       	MetaParameter mpName = new MetaParameter("Name", usePolicy);

       	// The class needs a mother provider with a processing method before setValue.
        MetaProvider mpMother = new MetaProvider();
        // The parent must also be set before addMethod, because addMethod registers the method in
        // the mother provider's CLI command table.
        retClass.setParent(mpMother);

        mpMother.setProcessingMethod(usePolicy);

       	try
       	{
			mpName.setValue(name);
       	}
       	catch(MetaProcessException mpe)
       	{
			// A failed setValue surfaces as an unchecked RuntimeException carrying the original
			// message.
			throw new RuntimeException("Something Gone Bad: " + mpe.getMessage());
       	}
        mpName.setDisplayScope(4); // We can't pass this on CLI
       	usePolicy.addParameter(mpName);
       	retClass.addMethod(usePolicy);
       	return retClass;
    }

	public static void main(String[] args) {
		String theT = "DEFAULT_POLICY";

		MetaClass mpClassTest = MetaFactory.getPolicyClass(theT);

		// getMethodByName finds the method by name, then returns the method registered under its
		// CLI name "usepolicy" in the mother provider.
		MetaMethod mmMethod = mpClassTest.getMethodByName("Activate");
		MetaProperty[] mpArray = mpClassTest.getProperties();
   	}

}
