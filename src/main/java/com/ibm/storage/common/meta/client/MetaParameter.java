package com.ibm.storage.common.meta.client;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A parameter of a method, or of an exclusive parameter set, whose type, range, key, rule and
 * delimiter come from the class property of the same name when one exists.
 */
public class MetaParameter extends MetaElement
{  
   private static final String STRING_ARRAY_SYNTAX = "arg1{0}arg2{0}...{0}argN";

   String      m_alternate = "";
   String      m_dependency = "";
   String      m_primary = "";
   String      m_syntax = "";
   boolean     m_In = false;
   boolean     m_Out = false;
   boolean     m_isArray = false;
   boolean     m_isOptional = false;
   String      m_promptContext = "";
   String      m_classType; //name of the cim class wrapped up as the type

/**
 * constructor - parameter must have name and parent
 *
 * @param      name  - name of the parameter
 * @param      parent  - pointer to the <CODE>ExclusiveParamSet</CODE> 
 *                       or <CODE>MetaMethod</CODE> depending on if the 
 *                       parameter is part of an exclusive parameter set.
 */
   public MetaParameter(String name, MetaElement parent)
   {
      super(name, parent);
      m_isOptional = false;
      m_In = false;
      m_Out = false;
      m_isArray = false;
      // The value array is copied from the same-named property at construction, so a property
      // whose values change afterwards is not reflected here.
      if( getPropertySibling() != null && getPropertySibling().hasValueArray()) {
         setValueArray(getPropertySibling().getValueArray());
      }
   }

/**
 * @return The CLI call syntax of the <CODE>MetaParameter</CODE>.
 */
   public String getCLISyntax()      { return m_syntax; }

   public int getDataType()      {
      if( getPropertySibling() != null )
         return getPropertySibling().getDataType();
      else
         return super.getDataType();
   }

/**
 * @return Parameter alias settings and names of other parameters that are dependent 
 * upon the setting of this parameter.
 */
   public String getDependency() { return m_dependency; } //comma delimited list of other parms

   public boolean isKey()
   {
      // A parameter with no same-named property is never a key.
      boolean bRet = (getPropertySibling() != null);

      if(bRet)
         bRet = getPropertySibling().isKey();
      return bRet;
   }

/**
 * @return Whether or not this parameter is an input parameter.
 */
   public boolean isIn()         {  return m_In;      }
/**
 * @return The maximum length of the parameter value, taken from the
 * property sibling when there is one.
 */
   public int getMaxLen() { 
      if( getPropertySibling() != null )
         return getPropertySibling().getMaxLen();
      else
         return super.getMaxLen();
   }

   public Object getMaxValue() { 
      if( getPropertySibling() != null )
         return getPropertySibling().getMaxValue();
      else
         return super.getMaxValue();
   }

   public Object getMinValue() { 
      if( getPropertySibling() != null )
         return getPropertySibling().getMinValue();
      else
         return super.getMinValue();
   }

/**
 * @return Whether or not a parameter is optional.
 */
   public boolean isOptional()   { return m_isOptional; }
/**
 * @return Whether or not a parameter is an output parameter.
 */
   public boolean isOut()        { return m_Out;        }
   /**
    * Finds the property of the same name on the method's class; returns null when the class has no
    * such property. The cast assumes the method's parent is a MetaClass.
    */
   public MetaProperty getPropertySibling() 
   {
      //to access the type info
      MetaClass parentClass = ((MetaClass) getMethodParent().getParent());
      return parentClass.getPropertyByName(getName());
   } 

/**
 * @return The rule associated with the parameter's property sibling, or
 * RULE_NONE if there is none.
 */
   public int getRule() 
   {
      MetaProperty mp = getPropertySibling();
      if( mp == null )
         return RULE_NONE;
      return mp.getRule();
   }

   public boolean isSupportOnly()
   {
      if( getPropertySibling() != null )
         return getPropertySibling().isSupportOnly();
      else
         return super.isSupportOnly();
   }

   /**
    * The value array is cloned so that the copy and the original do not share it; other fields
    * stay shallow.
    */
   public Object clone() throws CloneNotSupportedException {
      MetaParameter mpCpy = (MetaParameter) super.clone();
      if( hasValueArray() == true )  {
         mpCpy.m_valueArray = (ValueArray) m_valueArray.clone();
      }

      return mpCpy;
   }

   public boolean hasConstraint() 
   {
      if( getPropertySibling() != null )
         return getPropertySibling().hasConstraint();
      else
         return super.hasConstraint();
   }

   public boolean hasDependency()
   {
      return (m_dependency.length() > 0);
   }

//////////////////////// Package Methods /////////////////////////

   void setAlternate(String alt)
	{
      m_alternate  = alt;
   }

   /**
    * Looks the alternate up by name among the parent's parameters; returns null when no alternate
    * is set. The parent must be a MetaMethod here.
    */
   MetaParameter getAlternate()
	{
      MetaParameter mParamRet = null;
      if( m_alternate.length() > 0 )
      {
         mParamRet = (MetaParameter) MetaElement.getElementByName(m_alternate, 
             ((MetaMethod) getParent()).getParameters());
      }
      return mParamRet;
   }

	void setCLISyntax(String syntax)
	{
		m_syntax = syntax;
	}

	void setDependency(String dependency)
	{
		m_dependency = dependency;
	}

   String getExclusiveSetName()
	{
       String sRet = "";
       if( isInSet() == true )  {
         sRet = (getParent()).getName();
       }
       return sRet;
    }

   void setIn(String sIn)
	{
		setIn(MetaElement.getBoolean(sIn));
	}

   void setIn(boolean bIn)   {  m_In = bIn;     }

/**
 * @return Whether or not the parent of this is an ExclusiveParamSet.
 */
   boolean isInSet()
   {
      // A failed cast to ExclusiveParamSet is what marks the parameter as directly under a method.
      boolean binSet = true;
      try { ExclusiveParamSet pSet = (ExclusiveParamSet) getParent(); }
      catch(Exception ex) { binSet =  false; }
      return binSet;
   }

	void setIsArray()
	{
      m_isArray = true;
    }



/**
 * @return	MetaMethod parent of the parameter.  There is no guarantee that a 
 * <B>non-null</B> value will be returned.
 */
	MetaMethod getMethodParent()
	{
      if( isInSet() == true )  {
         return (MetaMethod) getParent().getParent();
      } else {
         return (MetaMethod) getParent();
      }
	}

	void setOptional(boolean fOptional)
	{
		m_isOptional = fOptional;
	}

	void setOptional(String setting)
	{
      setOptional(MetaElement.getBoolean(setting));
	}

   void setOut(boolean bOut)
	{
      m_Out = bOut;
   }

   void setOut(String sOut)
   {
     setOut(MetaElement.getBoolean(sOut));
   }

	void setPrimary(String primary)
	{
		m_primary = primary;
	}

	MetaParameter getPrimary()
	{
      MetaParameter mParamRet = null;
      // A primary is resolved only when the display scope is 9; for any other scope this returns
      // null even if a primary name is set.
      if( getDisplayScope() == META_DISPLAYSCOPE_ALTERNATE )  {
         mParamRet = (MetaParameter) MetaElement.getElementByName(m_primary, 
             ((MetaMethod) getParent()).getParameters());
      }
      return mParamRet;
   }

	boolean hasAlternate()
	{
		return (m_alternate.length() > 0 );
	}

	void setClassType(String classType) 
	{
      m_classType = classType;
   }

	void setPromptContext(String context) 
	{
      m_promptContext = context;
   }
	
	String getPromptContext() 
	{
      return m_promptContext;
   }

   public String getClassType() {
      return m_classType;
   }

   /**
    * Falls back to a comma when there is no property sibling, matching the property's own default.
    */
   String getDelimiter()
	{
      MetaProperty mpSib = getPropertySibling();
      if( mpSib != null )  {
         return mpSib.getDelimiter();
      }
      else {
         return ",";
      }
   }

	boolean hasPrimary()
	{
		return (m_primary.length() > 0);
	}

	/**
	 * parseStringArray - splits the first token of the command line into
	 * its delimited entries.
	 */

   String[] parseStringArray(String cmdLine ) 
       throws MetaProcessException
   {
      // A value that starts with "-" is treated as the next flag, meaning this flag was given
      // without a value.
      if( cmdLine.startsWith("-") )
      {
         throw new MetaProcessException(getMethodParent(), 
            "syntax.flagmissingvalue",
            new Object[] { getCLIName() } );
      }

      // Only the first whitespace-separated token is used; for example "a,b c" yields the entries
      // "a" and "b".
      StringTokenizer strTok = new StringTokenizer(cmdLine);
      String[]        strRet = null;
      String strLine = strTok.nextToken();

      // Uses the sibling's delimiter, or a comma when there is no property sibling.
      strTok = new StringTokenizer(strLine, getDelimiter() );

      // iterate thru the string entries in the command
      Vector vect = new Vector();  //dynamically grow as necessary

      while( strTok.hasMoreTokens())
      {
         vect.add(strTok.nextToken());

      }
      //turn vector back into string[]
      if( vect.isEmpty() == false )  {
         strRet = (String[]) vect.toArray(new String[vect.size()]);
         // When ALL is allowed it must stand alone; "a,all" is rejected, while "all" by itself
         // passes.
         if(getPropertySibling() != null && getPropertySibling().isAllSupported() && strRet.length>1 ) {
             String allSpecified="";
            for( int x  = 0; x < strRet.length; x++ ) {
               if( strRet[x].compareToIgnoreCase("all") == 0 ) {
                 allSpecified = strRet[x];
                 break;
               }
            }
            if( allSpecified.length() != 0 ) {
               throw new MetaProcessException(getMethodParent(),
                  "syntax.flag.illegalentryingroup",
                  new Object[] { allSpecified, getCLIName() } );
            }
         }
      } else  {
         // Input made only of delimiters, such as ",,", leaves no entries and is reported as a
         // missing value.
         throw new MetaProcessException(getMethodParent(),
            "syntax.flagmissingvalue",
            new Object[] { getCLIName() } );
      }
      return strRet;
   }

}
