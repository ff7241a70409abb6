package com.ibm.csm.common.hw.results;

import com.ibm.csm.common.hw.base.StorageIdentification;

import java.io.Serializable;

/**
 * A detailed error which occurred during command execution.
 *  
 */
public final class CommandError implements Serializable
{
  /**
   * The serialVersionUID matches the one in HWResult; each class is serialized separately, so the
   * two do not clash.
   */
  private static final long serialVersionUID = 19073676844550001L;

  /**
   * A string describing the error that occurred during execution of a command.
   */
  protected String errorMessage = null;

  /**
   * A string containing the sense data for an error that occurred during
   * execution of a command.  Should be null if the sense is not appropriate.
   */
  protected String senseData = null;
  
  /**
   * Source volume of the failing command, or null if there is none.
   */
  protected StorageIdentification source = null;
  
  /**
   * Target volume of the failing command, or null if there is none.
   */
  protected StorageIdentification target = null;

  public CommandError()
  {
     
  }
    
  /**
   * Constructs a new
   * <code>com.ibm.csm.common.hw.results.CommandError</code>
   * which is a copy of the specified 
   * <code>com.ibm.csm.common.hw.results.CommandError</code>.
   * @param theCommandError a <code>com.ibm.csm.common.hw.results.CommandError</code>
   * to copy
   */
  public CommandError(CommandError theCommandError)
  {
    // Shallow copy: both objects share the same StorageIdentification instances. A null argument
    // throws a NullPointerException.
    this.errorMessage = theCommandError.errorMessage;
    this.senseData = theCommandError.senseData;
    this.source = theCommandError.source;
    this.target = theCommandError.target;
  }

  /**
   * Constructs an new
   * <code>com.ibm.csm.common.hw.results.CommandError</code>.
   * @param errorMessage a <code>String</code> containing a description of
   *        the error that occurred during a command
   */
  public CommandError(String errorMessage)
  {
    this.errorMessage = errorMessage;
    this.senseData = null;
    this.source = null;
    this.target = null;
  }
  
  /**
   * detailed contructor for full error data
   * @param errorMessage description of the error
   * @param senseData sense string from failing command, if any
   * @param source any source volume related to the failure
   * @param target any target volume related to the failure
   */
  public CommandError(String errorMessage, String senseData, StorageIdentification source, StorageIdentification target)
  {
	  this.errorMessage = errorMessage;
	  this.senseData = senseData;
	  this.source = source;
	  this.target = target;
  }
  

  /**
   * Gets the <code>StorageIdentification</code> of the source of the failing command
   * @return the <code>StorageIdentification</code> of the source volume of a failing command
   */
  public StorageIdentification source() {
	return source;
}

  /**
   * Sets the <code>StorageIdentification</code> of the source of the failing command
   * @param source the <code>StorageIdentification</code> of the source volume of a failing command
   */
public void setSource(StorageIdentification source) {
	this.source = source;
}

  /**
   * Gets the <code>StorageIdentification</code> of the target of the failing command
   * @return <code>StorageIdentification</code> of the target volume of a failing command
   */
public StorageIdentification target() {
	return target;
}

  /**
   * Sets the <code>StorageIdentification</code> for the target of the failing command
   * @param target <code>StorageIdentification</code> of the target volume of a failing command
   */
public void setTarget(StorageIdentification target) {
	this.target = target;
}

 /**
 * Returns a <code>String</code> containing the error which occurred during a 
 * command.
 * @return a <code>String</code> containing the error which occurred during a 
 * command 
 */
  public String errorMessage()
  {
    return errorMessage;
  }

  /**
   * Sets the error message as a<code>String</code>.
   * @param errorMessage a <code>String</code> containing the error message for
   *        this command
   */

  public void setErrorMessage(String errorMessage)
  {
    this.errorMessage = errorMessage;
  }

  /**
   * Gets the sense associated with this command result as a <code>String</code>.
   * Should be null if the error is not appropriate.
   * @return a <code>String</code> containing the sense data for this error.
   */
  public String senseData()
  {
    return senseData;
  }

  /**
   * Sets the sense associated with this command result as a <code>String</code>.
   * Should be null if the error is not appropriate.
   * @param senseData a <code>String</code> containing the sense data
   */
  public void setSenseData(String senseData)
  {
    this.senseData = senseData;
  }

  /**
   * Gets a <code>String</code> representation of the error for this command.
   * @return a <code>String</code> describing the error.
   */
  public String toString()
  {
	// Renders as source=>target||message, for example "null=>null||timeout" when no volumes are
	// set.
	return source + "=>" + target + "||" + errorMessage;
  }
  
  
  /**
   * hashCode is built from toString, but equals is not overridden, so equal-looking errors stay
   * distinct in hash-based collections.
   */
  public int hashCode() {
      return toString().hashCode();
  }
  
}
