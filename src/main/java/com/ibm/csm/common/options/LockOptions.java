/*
 * Declares no members beyond a serial version and inherits all behavior from
 * CommandSnapGroupOptions.
 */
package com.ibm.csm.common.options;

public class LockOptions extends CommandSnapGroupOptions
{
  private static final long serialVersionUID = 1L;
}
