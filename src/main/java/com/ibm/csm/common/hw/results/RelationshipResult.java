package com.ibm.csm.common.hw.results;

import com.ibm.csm.common.hw.base.Relationship;

import java.util.Arrays;
import java.util.Vector;

/**
 * This class represents a collection of Relationship objects
 */
public final class RelationshipResult extends com.ibm.csm.common.hw.results.HWCmdResult
{
   private static final long serialVersionUID = 177789256344620001L;

   /**
    * The field that holds the information for this object based on a query
    */
   private Relationship[] theRelationships = null;

   /**
    * The field that holds the collection of result objects from an encompassing command.
    */
   private RelationshipResult[] theResults = null;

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
    * The field that holds a string return code.  There are times when the returned value is a string.
    */
   private String stringReturnCode = null;

   /**
    * The field for a byte array parameter to a command.
    */
   private byte[] byteArrayReturnInfo = null;

   /**
    * The no-argument constructor reports message IWNH1000I and holds no relationships, no nested
    * results and a return code of zero.
    */
   public RelationshipResult()
   {
      super("IWNH1000I", new String[] { });
      theRelationships = null;
   }

   /**
    * This convenience constructor takes an array of Relationship objects and assumes
    * failure.
    * @param theRelationships array of Relationship objects. cannot be null.
    */
   public RelationshipResult(Relationship[] theRelationships)
   {
      // Unlike the no-argument constructor, this one reports IWNH1001E even though relationships
      // are supplied, so callers that want a success message must pass one explicitly.
      super("IWNH1001E", new String[] { });
      this.theRelationships = theRelationships;
   }

   /**
    * This constructor is used when finished processing. It will have all needed information.
    * 
    * @param msgId the message id of the response
    * @param insertsArray the inserts for the message response.
    */
   public RelationshipResult(String msgId, String[] insertsArray)
   {
      super(msgId, insertsArray);
   }

   /**
    * This constructor is used when finished processing. It will have all needed information.
    * 
    * @param theRelationships array of Relationship objects. cannot be null.
    * @param msgId the message id of the response
    * @param insertsArray the inserts for the message response.
    */
   public RelationshipResult(Relationship[] theRelationships, String msgId,
                             String[] insertsArray)
   {
      super(msgId, insertsArray);
      this.theRelationships = theRelationships;
   }

   /**
    * Wraps the results of an encompassing command under message IWNH1001E; theRelationships stays
    * null, so callers must read the nested results instead.
    */
   public RelationshipResult(RelationshipResult[] theResults)
   {
      this("IWNH1001E", new String[]
      {

      });
      
      this.theResults = theResults;
   }

   /**
    * Records a numeric return code under message IWNH1000I; zero cannot be told apart from
    * NO_RETURN_CODE.
    */
   public RelationshipResult(int commandReturnCode)
   {
      this("IWNH1000I", new String[]
      { });
      this.commandReturnCode = commandReturnCode;
   }

   /**
    * This will return the collection of result objects from an encompassing command.
    * 
    * @return Returns the theResults.
    */
   public RelationshipResult[] getTheResults()
   {
      return theResults;
   }

   public int getCommandReturnCode()
   {
      return commandReturnCode;
   }

   public void setCommandReturnCode(int commandReturnCode)
   {
      this.commandReturnCode = commandReturnCode;
   }

   /**
    * @param theResults The theResults to set.
    */
   public void setTheResults(RelationshipResult[] theResults)
   {
      this.theResults = theResults;
   }

   /**
    * @return The information for this object.
    */
   public Relationship[] getTheRelationships()
   {
      return theRelationships;
   }

   /**
    * @param theRelationships The information for this object.
    */
   public void setTheRelationships(Relationship[] theRelationships)
   {
      this.theRelationships = theRelationships;
   }

   /**
    * @return The information for this object.
    */
   public Vector getTheRelationshipVector()
   {
      // A null array yields an empty Vector, so callers of this getter never see null even though
      // getTheRelationships can return null.
      if (theRelationships == null)
      {
         return new Vector();
      }

      return new Vector(Arrays.asList(theRelationships));
   }

   /**
    * @param theRelationshipVector The information for this object.
    */
   public void setTheRelationshipVector(Vector theRelationshipVector)
   {
      // A null Vector leaves the current relationships unchanged rather than clearing them.
      if (theRelationshipVector == null)
      {
         return;
      }
      // The array is sized to the Vector so toArray fills it in place; any element that is not a
      // Relationship makes toArray throw ArrayStoreException.
      theRelationships =
         (Relationship[]) theRelationshipVector.toArray(new Relationship[theRelationshipVector.size()]);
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
