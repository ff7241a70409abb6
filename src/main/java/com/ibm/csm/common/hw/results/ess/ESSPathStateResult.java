package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.base.ess.ESSPathIdentification;
import com.ibm.csm.common.hw.results.HWCmdResult;

public final class ESSPathStateResult extends HWCmdResult
{
   private static final long serialVersionUID = 17878783465340001L;

   /**
    * The field that holds the information for this object based on a query.
    */
   private ESSPathIdentification[] thePaths = null;

   /**
    * The field that holds the collection of result objects from an encompassing command.
    */
   private ESSPathStateResult[] theResults = null;

   public ESSPathStateResult()
   {
      super("IWNH1000I", new String[] { });
   }

   /**
    * This constructor is used when something goes wrong.
    * 
    * @param msgId the message id of the response
    * @param insertsArray the inserts for the message response.
    */
   public ESSPathStateResult(String msgId, String[] insertsArray)
   {
      super(msgId, insertsArray);
   }

   /**
    * This constructor takes an array of ESSPathIdentification objects together with
    * a message.
    * @param thePaths cannot be null.
    * @param msgId the message id of the response
    * @param insertsArray the inserts for the message response.
    */
   public ESSPathStateResult(ESSPathIdentification[] thePaths, String msgId,
                             String[] insertsArray)
   {
      super(msgId, insertsArray);
      this.thePaths = thePaths;
   }

   /**
    * This convenience constructor takes an array of paths and assumes success.
    * @param thePaths cannot be null.
    */
   public ESSPathStateResult(ESSPathIdentification[] thePaths)
   {
      super("IWNH1000I", new String[] { });
      this.thePaths = thePaths;
   }

   /**
    * This will return the information of the path state identification
    * 
    * @return ESSPathIdentification[] the array of path identifications, never null
    */
   public ESSPathIdentification[] getThePaths()
   {
      // A null path array, as left by the no-argument or message-only constructors, is returned as
      // an empty array, so callers never see null.
      if (thePaths == null)
      {
         return new ESSPathIdentification[] { };
      }
      return thePaths;
   }

   /**
    * This will return the collection of result objects from an encompassing command.
    * 
    * @return ESSPathStateResult[] the array of query results data
    */
   public ESSPathStateResult[] getTheResults()
   {
      // Unlike getThePaths, this can return null when no nested results have been set.
      return theResults;
   }

   public void setThePaths(ESSPathIdentification[] essPathIdentification)
   {
      // Storing null here is allowed; the getter turns it back into an empty array.
      this.thePaths = essPathIdentification;
   }

   /**
    * @param theResults The theResults to set.
    */
   public void setTheResults(ESSPathStateResult[] theResults)
   {
      this.theResults = theResults;
   }

   /**
    * The field that holds the return code.
    */
   private int commandReturnCode = ESSPathStateResult.NO_RETURN_CODE;

   /**
    * The value that indicates that no real return code. The command succeeded or failed; however,
    * there is no additional information.
    */
   public static final int NO_RETURN_CODE = 0;

   /**
    * The field that holds a string return code.  There are times when the returned value is a string.
    */
   private String stringReturnCode = null;

   /**
    * The field for a byte array parameter to a command.
    */
   private byte[] byteArrayReturnInfo = null;

   public int getCommandReturnCode()
   {
      return commandReturnCode;
   }

   public void setCommandReturnCode(int commandReturnCode)
   {
      this.commandReturnCode = commandReturnCode;
   }

   public String getStringReturnCode()
   {
      return stringReturnCode;
   }

   public void setStringReturnCode(String stringReturnCode)
   {
      this.stringReturnCode = stringReturnCode;
   }

   public byte[] getByteArrayReturnInfo()
   {
      return byteArrayReturnInfo;
   }

   public void setByteArrayReturnInfo(byte[] byteArrayReturnInfo)
   {
      this.byteArrayReturnInfo = byteArrayReturnInfo;
   }
}
