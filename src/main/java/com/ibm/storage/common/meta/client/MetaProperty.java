package com.ibm.storage.common.meta.client;

/**
 * A class property together with its schema limits, such as key status, writeability, rule and
 * delimiter for string arrays.
 */
public class MetaProperty extends MetaElement
{
	static final String DEFAULT_STRING_ARRAY_DELIMITER = ",";   //default delimiter for dealing with string array, when a string is passed down.

	MetaFunction		m_function = null;
	String               m_externalName = "";
	boolean					m_isKey = false;
	boolean              m_isWriteable = true;
	int						m_rule = MetaElement.RULE_NONE;
	boolean             m_allsupported = false;
	String               m_delimiter = DEFAULT_STRING_ARRAY_DELIMITER; //used only if property is a String Array

/**
 * This class holds a property of a class together with its schema
 * limitations. If an external name is set, the property is looked up
 * in the external class of that name.
 */
   public MetaProperty(String name, MetaElement parent)
   {
      super( name, parent );
   }

/**
 * @return an empty string for a property.
 */
   public String getSyntax() { return ""; }

   /**
    * getDisplayName - delegates the determination of the displayName if appropriate
    */
   public String getDisplayName()
   {
      MetaProvider cmp    = getMotherProvider();
      String sRet = super.getDisplayName();  //display name for super

      MetaProperty mp = this;

      try {
         // Note that the assignment inside the condition runs only when the display name is empty.
         // An external property is then used for localization; with none, this property is used.
         if( sRet.length() == 0 && null == (mp = getExternalProperty()) ) {
             mp = this;
         }
      } catch(Exception ex) { return ""; }

      //now delegate to mp to get localized version
      if( cmp.getAppResources() != null )
      {
         try {
            String sLocal = cmp.getAppResources().getProperty(mp.getLocalizationPath());
            if( sLocal != null )
            {
               sRet  = sLocal;
            }
            else if( mp.getDataType() == 9 )
            {
               System.err.println( "WARNING: MetaProperty: Localized version of :" + mp.getLocalizationPath() + " not found" );
            }
         } catch( Exception e ) {} //consume exception.
      }

      return sRet;
   }
	
   public boolean isExternal()
   {
      return m_externalName.length() > 0;
   }
	
   public MetaProperty getExternalProperty()
   {
      MetaProperty mRet = null;
      if( m_externalName.length() > 0 )  {
         MetaClass mc   = getMotherProvider().getClassByName(m_externalName);        
         // Assumes the named external class exists; when it does not, the getClassByName result is
         // dereferenced.
         mRet           = mc.getPropertyByName(getName());
      }
      return mRet;
   }

   public MetaFunction getFunction() { return m_function; }

   public boolean isKey()        { return m_isKey;       }

/**
 * @return The rule associated with the property.
 */
   public int getRule()		{ return m_rule;		}

/**
 * setAllSupported() - tells if the ALL keyword is valid.
 */
	public void setAllSupported() { m_allsupported = true;}

   boolean isAllSupported() { return m_allsupported;}

/**
 * getDelimiter() - the delimiter between the property values.
 *      Will default to comma if none is specified.
 */

   String getDelimiter()
	{
      return m_delimiter;
   }

   public void setDelimiter(String term)
   {
      m_delimiter = term;
   }

   public boolean isWriteable()
   {
      return m_isWriteable;
   }

   public void addFunction(MetaFunction func)
   {
      m_function = func;
   }

   /**
    * A shallow clone; the function reference is shared with the copy.
    */
   public Object clone() throws CloneNotSupportedException {
      return (MetaProperty) super.clone();
   }

   public boolean hasFunction() { return m_function != null; }

   void setExternalName(String xName)
	{
      m_externalName = xName;
   }

   void setKey(String setting)
	{
      setKey(MetaElement.getBoolean(setting));
	}
   
   void setKey(boolean fUIKey)		{ m_isKey = fUIKey;     }

	void setRule(String sRule)
	{
		int index = -1;

      // Null or empty input selects RULE_NONE; an unknown rule name leaves index at -1, which
      // setRule rejects with a RuntimeException.
      for(int n = MetaElement.RULE_NONE; n <= MetaElement.RULE_GREATER; n++ )
		{
         if(sRule == null || sRule.length() == 0 ) {  //if null then no rule
            index = MetaElement.RULE_NONE;
            break;
         }
			if(MetaElement.RULES[n].compareToIgnoreCase(sRule) == 0 )
			{
            index = n;
            break;
			}
      }
    	setRule(index);
   }

	void setRule(int nRule)
	{
		// Only values from RULE_NONE through RULE_GREATER are accepted; anything else throws.
		if(!inRange(nRule, MetaElement.RULE_NONE, MetaElement.RULE_GREATER))
		{
			throw new RuntimeException("MetaProperty:setRule - out of range (nRule = " + nRule + ")");
		}
		else
		{
			m_rule = nRule;
		}
	}

   void setWriteable(String setting)
	{
      setWriteable(MetaElement.getBoolean(setting));
	}

   void setWriteable(boolean fWriteable)
   {
     m_isWriteable = fWriteable;
   }
}
