package com.ibm.storage.common.cli;

/**
 * Flushes the formatter output stream and standard output.
 */
class CLIProviderClientClosure extends Thread
{

	private final CLIProviderClient owner;

	CLIProviderClientClosure(CLIProviderClient owner)
	{
		super();
		this.owner = owner;
	}

	public void run()
	{
		// Runs as a thread so it can serve as a closing hook that flushes buffered output.
		Formatter.outputStream.flush();
		System.out.flush();
	}
}
