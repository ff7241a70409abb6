package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.base.Relationship;
import com.ibm.csm.common.hw.results.HWCmdResult;

public final class ESSQueryOutOfSyncResult extends HWCmdResult
{
   private static final long serialVersionUID = 17883487564540001L;
   /**
    * A value indicating that a pair is not a valid out of sync pair (there are no tracks).
    */
   public static final long INVALID_OUT_OF_SYNC_PAIR = -1;
   
   /**
    * The field that holds the information for this object based on a query
    */
   private long[] outOfSyncResults = new long[] { };
   
   /**
    * The value that indicates that no real return code. The command succeeded or failed; however,
    * there is no additional information.
    */
   public static final int NO_RETURN_CODE = 0;

   /**
    * The field that holds the return code.
    */
   private int commandReturnCode = NO_RETURN_CODE;
   
   /**
    * This convenience constructor has no arguments.
    */
   public ESSQueryOutOfSyncResult()
   {
      super("IWNH1000I", new String[] { });
   }

   /**
    * This convenience constructor takes a return code and assumes success.
    * 
    * @param returnCode the ESS returnCode.
    */
   public ESSQueryOutOfSyncResult(int returnCode)
   {
      // Records the return code under message IWNH1000I; the out of sync data stays an empty
      // array.
      this("IWNH1000I", new String[] { });
      this.commandReturnCode = returnCode;
   }

   /**
    * This constructor takes a message and its inserts.
    * 
    * @param msgId The message code for the reason.
    * @param insertsArray The insert values for the message.
    */
   public ESSQueryOutOfSyncResult(String msgId, String[] insertsArray)
   {
      super(msgId, insertsArray);
   }

   /**
    * This convenience constructor takes the out of sync results together with a message.
    * The relationships are not kept.
    * 
    * @param outOfSyncResults outOfSyncResults cannot be null.
    * @param theRelationships theRelationships the communicated Relationship information.
    * @param msgId The message code for the reason.
    * @param insertsArray The insert values for the message.
    */
   public ESSQueryOutOfSyncResult(long[] outOfSyncResults,
                                  Relationship[] theRelationships,
                                  String msgId, String[] insertsArray)
   {
      // The relationships argument is ignored; each out of sync value is expected to line up by
      // index with the caller's relationship order.
      super(msgId, insertsArray);
      this.outOfSyncResults = outOfSyncResults;
   }

   /**
    * This convenience constructor takes the out of sync results. The relationships are not kept.
    * 
    * @param outOfSyncResults outOfSyncResults cannot be null.
    * @param theRelationships theRelationships the communicated Relationship information.
    */
   public ESSQueryOutOfSyncResult(long[] outOfSyncResults,
                                  Relationship[] theRelationships)
   {
      super("IWNH1000I", new String[] { });
      // The relationships are discarded here too, and the message is always IWNH1000I.
      this.outOfSyncResults = outOfSyncResults;
   }

   /**
    * This will return the data associated with the query. Uses the constants defined in this class.
    * 
    * @return long[] the data (in the order of the relationships)
    */
   public long[] getOutOfSyncResults()
   {
      // An entry equal to INVALID_OUT_OF_SYNC_PAIR (-1) marks a pair with no tracks, which is
      // different from a count of zero.
      return outOfSyncResults;
   }
   
   /**
    * This will set the data associated with the query.
    * @param outOfSync the data associated with the query
    */
   public void setOutOfSyncResults(long[] outOfSync)
   {
      this.outOfSyncResults = outOfSync;
   }

   /**
    * This will return the return code.
    * @return The return code of the command.
    */
   public int getCommandReturnCode()
   {
      return commandReturnCode;
   }
   
   /**
    * This will set the return code.
    * @param returnCode the return code of the command
    */
   public void setCommandReturnCode(int returnCode)
   {
      this.commandReturnCode = returnCode;
   }
}
