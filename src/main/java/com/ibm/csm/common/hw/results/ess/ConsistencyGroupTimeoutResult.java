/*
 * Carries the result of a consistency group timeout command: a message id and inserts held by
 * HWCmdResult, plus an integer return code and a timeout value, both starting at -1 until a
 * constructor or setter changes them.
 */
package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.results.HWCmdResult;

public final class ConsistencyGroupTimeoutResult extends HWCmdResult
{
   private static final long serialVersionUID = 177842623589340001L;
   /**
    * The no-argument and message-only constructors leave commandReturnCode at this -1.
    */
   public static final int NO_RETURN_CODE = -1;

   private int commandReturnCode = NO_RETURN_CODE;
   /**
    * No constructor sets this, so it stays -1 until setTimeoutValue is called.
    */
   private int timeoutValue = -1;

   public ConsistencyGroupTimeoutResult()
   {
      super("IWNH1000I", new String[] { });
   }

   public ConsistencyGroupTimeoutResult(int returnCode)
   {
      this(returnCode, "IWNH1000I", new String[] { });
   }

   public ConsistencyGroupTimeoutResult(String msgId, String[] insertsArray)
   {
      super(msgId, insertsArray);
   }

   public ConsistencyGroupTimeoutResult(int returnCode, String msgId,
                                        String[] insertsArray)
   {
      super(msgId, insertsArray);
      this.commandReturnCode = returnCode;
   }

   public int getCommandReturnCode()
   {
      return commandReturnCode;
   }

   public void setCommandReturnCode(int returnCode)
   {
      this.commandReturnCode = returnCode;
   }

   public int getTimeoutValue()
   {
      return timeoutValue;
   }

   public void setTimeoutValue(int timeoutValue)
   {
      this.timeoutValue = timeoutValue;
   }
}
