package com.ibm.csm.common.results;

/**
 * Result of a query for a list of files, such as the server's database backups.
 */
public class FileListResult extends CmdResult
{
	private static final long serialVersionUID = 1L;

	public FileListResult()
	{
		super();
	}

	/**
	 * The message key and its inserts go to CmdResult unchanged.
	 */
	public FileListResult(String msgKey, String[] inserts)
	{
		super(msgKey, inserts);
	}
}
