package com.ibm.storage.common.cli;

import java.util.ListResourceBundle;

/**
 * This abstract class provides a database of messages.
 */
public abstract class CLIResources extends ListResourceBundle
{

  /**
   * Subclasses provide the message table through getContents.
   */
  public CLIResources()
  {
    super();
  }

}
