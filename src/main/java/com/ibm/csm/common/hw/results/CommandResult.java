package com.ibm.csm.common.hw.results;

import com.ibm.csm.common.hw.base.StorageIdentification;

/**
 * The overall result of an executed command.
 *
 */
public class CommandResult
    extends HWCmdResult
{

  private static final long serialVersionUID = 177842623589340001L;

  /**
   * Zero stands both for success and for no code having been set.
   */
  public static final int NO_RETURN_CODE = 0;
  private int commandReturnCode = NO_RETURN_CODE;
  private String stringReturnCode = null;
  private byte[] byteArrayReturnInfo = null;

  private CommandResult[] theResults = null;

  // used to set the storage location of the command result
  private StorageIdentification storageIdentifier = null;

  public CommandResult()
  {
	  // This leaves the return code at NO_RETURN_CODE and the child results at null.
	  super("IWNH1000I", new String[] {});
	 
  }

  public CommandResult(int commandReturnCode)
  {
    // A null child array means there are no nested results.
    this(commandReturnCode, null, "IWNH1000I", new String[] {});
  }

  public CommandResult(int commandReturnCode, CommandResult[] theResults)
  {
    this(commandReturnCode, theResults, "IWNH1000I", new String[] {});

  }

  public CommandResult(CommandResult[] theResults)
  {
    // The return code is 0, the same as NO_RETURN_CODE.
    this(0, theResults);

  }

  /**
   * The constructor used for root cause Exceptions which are not also Java
   * resources. The String parameter must be a key within the Java resource
   * intended for handling this Exception data.
   *
   * @param msgKey The key within the Java resource which has a descriptor for
   * this Exception.
   * @param inserts The description of the Exception which is specific for this
   * instance. This is an array of strings and may be referred to by an
   * identical name tag in the I03I defined Java resource message.
   */
  public CommandResult(String msgKey, String[] inserts)
  {
    super(msgKey, inserts);
  }

  /**
   * The constructor used for root cause Exceptions which are not also Java
   * resources. The String parameter must be a key within the Java resource
   * intended for handling this Exception data. This is also used for a
   * secondary Exception which refers to the root cause Exception.
   *
   * @param commandReturnCode The return code from the CLI executed on the
   * storage server.
   * @param msgKey The key within the Java resource which has a descriptor for
   * this Exception.
   * @param inserts T he description of the Exception which is specific for this
   * instance. This is an array of strings and may be referred to by an
   * identical name tag in the I03I defined Java resource message.
   */
  public CommandResult(int commandReturnCode, String msgKey, String[] inserts)
  {
    this(commandReturnCode, null, msgKey, inserts);
  }

  /**
   * The constructor used for root cause Exceptions which are not also Java
   * resources. The String parameter must be a key within the Java resource
   * intended for handling this Exception data. This is also used for a
   * secondary Exception which refers to the root cause Exception.
   *
   * @param commandReturnCode The return code from the CLI executed on the
   * storage server.
   * @param theResults The results from a storage server for each volume in a
   * pair.
   * @param msgKey The key within the Java resource which has a descriptor for
   * this Exception.
   * @param inserts The description of the Exception which is specific for this
   * instance. This is an array of strings and may be referred to by an
   * identical name tag in the I03I defined Java resource message.
   */
  public CommandResult(int commandReturnCode, CommandResult[] theResults, String msgKey, String[] inserts)
  {
    // The message key and inserts go to the superclass first; the two fields below are set only in
    // this constructor chain.
    super(msgKey, inserts);
    this.commandReturnCode = commandReturnCode;
    this.theResults = theResults;
  }

  /**
   * Gets the return code from a CLI command executed on a storage server.
   *
   * @return The return code from a CLI command executed on a storage server.
   */
  public int getCommandReturnCode()
  {
    return commandReturnCode;
  }

  /**
   * Sets the return code from a CLI command executed on a storage server into
   * this command result.
   *
   * @param commandReturnCode The return code from the CLI executed on the
   * storage server.
   */
  public void setCommandReturnCode(int commandReturnCode)
  {
    this.commandReturnCode = commandReturnCode;
  }

  /**
   * Gets the results from a storage server for each volume in a pair.
   *
   * @return the results from a storage server for each volume in a pair.
   */
  public CommandResult[] getTheResults()
  {
    // Returns the stored array itself, so changes made by the caller show up in this result.
    return theResults;
  }

  /**
   * Sets the results from a storage server for each volume in a pair.
   *
   * @param theResults The results from a storage server for each volume in a
   * pair.
   */
  public void setTheResults(CommandResult[] theResults)
  {
    this.theResults = theResults;
  }

  /**
   * Gets the storage identifier of this command result.
   *
   * @return the storage identifier of this command result.
   */
  public StorageIdentification getStorageIdentifier()
  {
    return storageIdentifier;
  }

  /**
   * Sets the storage identifier into this command result.
   *
   * @param storageIdentifier The storage identifier of this command result.
   */
  public void setStorageIdentifier(StorageIdentification storageIdentifier)
  {
    this.storageIdentifier = storageIdentifier;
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
	// Returns the stored array without copying it.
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
