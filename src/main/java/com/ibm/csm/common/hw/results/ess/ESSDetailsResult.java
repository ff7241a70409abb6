package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.base.ess.ESSInformation;
import com.ibm.csm.common.hw.results.HWCmdResult;

public final class ESSDetailsResult extends HWCmdResult
{
   private static final long serialVersionUID = 177823789564340001L;
   /**
    * The field that holds the information for this object based on a query
    */
   private ESSInformation essDetails = null;

   /**
    * This convenience constructor has no arguments.
    */
   public ESSDetailsResult()
   {
      super("IWNH1000I", new String[] { });
   }

   /**
    * This constructor takes the details of the ESS.
    * @param essDetails the details of the ESS
    */
   public ESSDetailsResult(ESSInformation essDetails)
   {
      // The message is always IWNH1000I here, even when essDetails is null.
      super("IWNH1000I", new String[] { });
      this.essDetails = essDetails;
   }

   /**
    * This constructor is used when finished processing. It will have all needed information.
    * @param msgId the message id of the response
    * @param insertsArray the inserts for the message response.
    */
   public ESSDetailsResult(String msgId, String[] insertsArray)
   {
      // The ESS details stay null unless they are set afterwards, so callers of getEssDetails must
      // allow for null.
      super(msgId, insertsArray);
   }

   public ESSInformation getEssDetails()
   {
      return essDetails;
   }

   public void setEssDetails(ESSInformation essDetails)
   {
      this.essDetails = essDetails;
   }
}
