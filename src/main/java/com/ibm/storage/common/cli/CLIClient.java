package com.ibm.storage.common.cli;

/**
  * The CLIClient class maintains a list of observers that wish to be notified
  * when changes are made to the class's action properties,
  * such as those modified by the application (actually)
  * launching  the CLI, as well as those properties modified
  * by the CLI itself.
	*
  * The primary means to relay information to a user is through a
  * default Formatter object, which is maintained throughout the life
  * of the application (non-printable output is reserved for status
  * messages).
  *
  * @see com.ibm.storage.common.cli.CLIProvider CLIProvider
	* @see com.ibm.storage.common.cli.CLIProviderClient CLIProviderClient
  */
abstract public class CLIClient extends CLIProviderClient
{
	/**
	 * Package-private, so only classes in this package can subclass it directly.
	 */
	CLIClient(CLIEnvironment ce)
	{
		super(ce);
	}

	/**
	  * Provides the caller a way to interact with the default Formatter, for
	  * the applications that have operations not immediately supported by
	  * CLIClient.
	  *
	  * @return the default Formatter object associated with the CLI
	  */
	public Formatter getFormatterObject()
	{
		// Exposes the same Formatter that the inherited getFormatter returns.
		return getFormatter();
	}
}
