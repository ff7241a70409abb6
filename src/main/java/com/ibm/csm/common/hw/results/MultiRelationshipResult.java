package com.ibm.csm.common.hw.results;

import com.ibm.csm.common.hw.base.Relationship;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;

import java.util.Hashtable;

/**
 * The result of a  command used to query PPRC relationships in the storage 
 * server.
 * <p>
 * <b>Serialization implementation notes:</b><br>
 * The serializable format of this class is defined by the Java Serialization
 * specification.
 * Serialization changes to this class may require changes to the class
 * definition and/or implementation to accomodate version mismatches in nested
 * classes.
 * </p>
 *  
 */
public final class MultiRelationshipResult
    extends HWCmdResult
{

  private static final long serialVersionUID = 177789256344620001L;
 
  /**
   * Hashtable does not accept null keys or values, so a volume with no relationships cannot be
   * stored with null.
   */
  private Hashtable<ESSVolumeIdentification, Relationship[]> theRelationships = null;

  private MultiRelationshipResult[] theResults = null;
  
  public static final int NO_RETURN_CODE = 0;
  /**
   * This duplicates the return-code fields of CommandResult, because this class extends
   * HWCmdResult directly.
   */
  private int commandReturnCode = NO_RETURN_CODE;
  private String stringReturnCode = null;
  private byte[] byteArrayReturnInfo = null;

  public MultiRelationshipResult()
  {
    super("IWNH1000I", new String[]{});

    theRelationships = null;
  }

  public MultiRelationshipResult(Hashtable<ESSVolumeIdentification, Relationship[]> theRelationships)
  {
    // This constructor uses IWNH1001E, not the IWNH1000I that the no-argument constructor uses.
    super("IWNH1001E", new String[]{});

    this.theRelationships = theRelationships;
  }

  /**
   * The constructor used for root cause Exceptions which are not also Java
   * resources. The String parameter must be a key within the Java resource
   * intended for handling this Exception data.
   */
  public MultiRelationshipResult(String msgKey, String[] inserts)
  {
    super( msgKey, inserts );
  }

  /**
   * The constructor used for root cause Exceptions which are not also Java
   * resources. The String parameter must be a key within the Java resource
   * intended for handling this Exception data. This is also used for a
   * secondary Exception which refers to the root cause Exception.
   */
  public MultiRelationshipResult(Hashtable<ESSVolumeIdentification, Relationship[]> theRelationships,
      String msgKey, String[] inserts)
  {
    super( msgKey, inserts );
    this.theRelationships = theRelationships;
  }

  /**
   * Builds a result holding the given child results, with message key IWNH1001E.
   */
  public MultiRelationshipResult(MultiRelationshipResult[] theResults)
  {
    // The key IWNH1001E is set first through the delegated constructor, and then the child array
    // is stored.
    this("IWNH1001E", new String[]{});

    this.theResults = theResults;
  }

  public MultiRelationshipResult(int commandReturnCode)
  {
    // Only the return code differs from the defaults; the relationships and children stay null.
    this("IWNH1000I", new String[]{});
    
    this.commandReturnCode = commandReturnCode;
  }

    /**
     * Gets the child results of this operation.
     * 
     * @return The array of child results for this operation.
     */
  public MultiRelationshipResult[] getTheResults()
  {
    return theResults;
  }

  /**
   * The success/fail code for this operation.
   * @return The returnCode.
   */
  public int getCommandReturnCode()
  {
    return commandReturnCode;
  }

  /**
   * The success/fail code for this operation.
   * @param returnCode The returnCode to set.
   */
  public void setCommandReturnCode(int returnCode)
  {
    this.commandReturnCode = returnCode;
  }

  /**
   * Sets the child results of this operation.
   * @param theResults The child results to set.
   */
  public void setTheResults(MultiRelationshipResult[] theResults)
  {
    this.theResults = theResults;
  }

  /**
   * The relationships found by the query, keyed by volume.
   *
   * @return The relationships per queried volume.
   */
  public Hashtable<ESSVolumeIdentification, Relationship[]> getTheRelationships()
  {
    return theRelationships;
  }

  /**
   * The relationships found by the query, keyed by volume.
   *
   * @param theRelationships The relationships per queried volume.
   */
  public void setTheRelationships(Hashtable<ESSVolumeIdentification, Relationship[]> theRelationships)
  {
    this.theRelationships = theRelationships;
  }
	
	/**
	* returns the stringReturnCode 
	*/
	public String getStringReturnCode() {
		return stringReturnCode;
	}
		
	/**
	* Sets the stringReturnCode
	* @param stringReturnCode string-based result-code
	*/
	public void setStringReturnCode(String stringReturnCode) {
		this.stringReturnCode = stringReturnCode;
	}
	
	/**
	* returns the byteArrayReturnInfo 
	*/
	public byte[] getByteArrayReturnInfo() {
		return byteArrayReturnInfo;
	}
	
	/**
	* Sets the byteArrayReturnInfo
	* @param byteArrayReturnInfo byte array used to store return info
	*/
	public void setByteArrayReturnInfo(byte[] byteArrayReturnInfo) {
		this.byteArrayReturnInfo = byteArrayReturnInfo;
	}
  
}
