package com.ibm.storage.common.meta.client;

import com.ibm.storage.common.IBMErrorString;

import java.util.Properties;

/**
 * <B>MetaProcessException</B> an exception provided to be a messaging structure
 * for the storage management platform.  MetaProcessException extends java.lang.Exception
 * and any message that is rooted in java.lang.Throwable can be contained in the
 * exception. Also provides for pulling standard resources from the calling
 * object and formatting them into a IBMErrorString object.
 */

public class MetaProcessException extends java.lang.Exception 
{
   MetaMethod   m_MM = null; 
   String       m_errorKey = null;
   Object[]     m_sprint = null; //used for formating the string
   private IBMErrorString m_error; 
   private Properties m_errorProps;
   public static int UNDEFINED_RETURN_CODE = -1; 
   private int returnCode = UNDEFINED_RETURN_CODE;
	
   /**
    * MetaProcessException - takes a key contained in a resource bundle.
    */
   public MetaProcessException(String errorKey, Object[] sprint, Properties rb)
   {
      // The error is formatted twice because super must be called before any field can be set;
      // both results come from the same inputs.
      super ( formatError(null, errorKey, sprint, rb).getError() );

      m_error      = formatError(null, errorKey, sprint, rb);      
      m_sprint     = sprint;
      m_errorKey   = m_error.getResKey();
      returnCode = m_error.getReturnCode();
      m_errorProps = rb;
   }

   /**
    * MetaProcessException -  Takes a key contained in a resource bundle.
    */
   public MetaProcessException(MetaMethod mm, String errorKey, Object[] sprint)
   {
      // The key is prefixed by the caller, for example "Class.method.3", and the message uses the
      // method's provider error properties.
      super(formatError(mm, errorKey, sprint, mm.getMotherProvider().getErrorProperties()).getError());

      Properties errors = mm.getMotherProvider().getErrorProperties();

      m_MM         = mm;
      m_error      = formatError(m_MM, errorKey, sprint, errors);      
      m_errorKey   = m_error.getResKey();
      returnCode = m_error.getReturnCode();
      m_sprint     = sprint;
      m_errorProps = mm.getMotherProvider().getErrorProperties();
   }

   /*
    * @return the category of the error
    *
    **/

   public int getCategory() 
   { 
      return m_error.getCategory();
   }   
 
   /**
    * @return - The <B>ID</B> of the error
    */
   public String getErrorID()     
   { 
      return m_error.getID(); 
   }
   
    /**
 	 * @return the key into the resource bundle to obtain the error message
     */
   
   public String getErrorKey()
   {
      return m_errorKey;
   }

   public Properties getErrorProperties() {
      return m_errorProps;
   }
   
   /**
    * @return - MetaMethod that threw the exception
    */
   public MetaMethod getMethod()     { return m_MM; }

   public Object[] getSprint() { return m_sprint; }

   public int getSeverity() {
      return m_error.getSeverity();
   }

   /**
    *  formatError - helper method to place the error text into the error
    */

   private static IBMErrorString formatError( MetaMethod mm, String errorRes, Object[] sprint, Properties rb 
	)
   {
      //strip down to base method if necessary.
      MetaMethod realMethod = null;
      if( mm != null ) {
         // Messages are formatted against the base method when there is one, so overridden methods
         // report under the base name.
         realMethod = mm.hasBaseMethod() ? mm.getBaseMethod(): mm;
      }
      IBMErrorString ibmRet = null;
      try 
      {
         String common = "common.";
         
         try {
            // Both branches do the same thing; the dynamic keys get no separate handling here.
            if (errorRes.equals("common.dynamicError.1") || errorRes.equals("common.dynamicError") 
            || errorRes.equals("common.dynamicMsg.1")   || errorRes.equals("common.dynamicMsg")
            ) {
               ibmRet = new IBMErrorString(errorRes, rb);
            }
            else {
               ibmRet = new IBMErrorString(errorRes, rb);
            }
         }
         catch (Exception mre) {
            // Do a quick test with only the ID number and the "common"
            // to see if we can locate the common error.
            
            String modKey = errorRes.substring(errorRes.lastIndexOf(".")+1);            
            ibmRet = new IBMErrorString(common + modKey, rb);   
         }
            
         if( realMethod != null ) {
            ibmRet.formatError(realMethod);
         }
         if( sprint != null ) {
            ibmRet.formatError(sprint);
         }
      } 
      catch(Exception ex)  
      {
         // As a last resort, report "app.method.returnvalueunknown" with the trailing ID and the
         // method name. This needs a method and a numeric ID; otherwise it becomes a
         // RuntimeException.
         try {
            //if there's any problem at all, default to app.method.returnvalueunknown
            //error if not possible
            Properties rbCommon = realMethod.getMotherProvider().getErrorProperties();
            String errorID = Integer.parseInt(errorRes.substring(errorRes.lastIndexOf(".")+1)) + "";
            String arg = rbCommon.getProperty("app.method.returnvalueunknown");
            ibmRet = new IBMErrorString("app.method.returnvalueunknown", rbCommon);

            ibmRet.formatError(new Object[] { errorRes.substring(errorRes.lastIndexOf(".")+1), realMethod.getCLIName() } );
         }
         catch (Exception e) {
            e.printStackTrace();
            String ex1 = e.toString();
            throw new RuntimeException("MetaProcessException.formatError: " + ex.getLocalizedMessage() );
         }
         
      }
      return ibmRet;
   }

public int getReturnCode() {
	return returnCode;
}

public void setReturnCode(int returnCode) {
	this.returnCode = returnCode;
}

}
