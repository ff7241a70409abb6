package com.ibm.storage.common.meta.client;

/** 
 * A metaproperty that is extended at runtime.
 *
 * 
 */
public class MetaDynaProperty extends MetaProperty
{

    /*-------------------------------------------------------------------------
     * Static Data
     *-------------------------------------------------------------------------
     */

    private static final int DEFAULT_VIEW_DEPTH = 1;
    private static final int DEFAULT_VALUE_TYPE = 9;
 
    /*-------------------------------------------------------------------------
     * Constructors
     *-------------------------------------------------------------------------
     */
    
    /** 
     * Create an extended property and default it to be part of the default view and contain
     * a string value.
     */
    public MetaDynaProperty(String name, MetaElement parent)
    {
        // Defaults are applied after the super constructor, replacing whatever it set.
        super(name,parent);
        m_displayScope = DEFAULT_VIEW_DEPTH;
        m_dataType = DEFAULT_VALUE_TYPE;
    }

    /*-------------------------------------------------------------------------
     * API
     *-------------------------------------------------------------------------
     */
    
    /**
     * Returns the string that will be used as the label when this
     * MetaDynaProperty is displayed in any output generated.
     * @see #setDisplayName
     */
    
    public String getDisplayName() { return(m_displayName); }
 

    /**
     * Sets the string that will be used as the label when this
     * MetaProperty is displayed in any output generated
     * @param label the label to use
     * @see #getDisplayName
     */

    public void setDisplayName(String label) { m_displayName = label; }
    
    /**
     * Sets the default display scope for this property. This determines the situations
     * in which it will be displayed.
     * <p>
     * Only the display scopes 8, 0 and 1 are supported for this object type.
     */

    public void setDisplayScope(int scope) 
    { 
    	// Only scopes 8, 0 and 1 are passed on; any other value throws RuntimeException.
    	switch(scope)
    	{
    		case 8:
    		case 0:
    		case 1:
    			super.setDisplayScope(scope);
    			break;
    		default:
    	         throw new RuntimeException(getClass().getName() + '#' + "setDisplayScope\n" +
    	                                    "Illegal displayscope type passed: " + scope + "\n" + 
    	                                    " For a list of valid types " +
    	                                    "see the javadoc comments for this method.");
    	}
    }
    
    
    /**
     * Set the data type for this property.
     */
    
    public void setDataType(int type)
    {
        super.setDataType(type);
    }
}
