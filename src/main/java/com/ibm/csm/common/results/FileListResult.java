package com.ibm.csm.common.results;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Result carrying a list of file names, such as the server's database backups.
 */
public class FileListResult extends CmdResult
{
	private static final long serialVersionUID = 1L;

	private List<String> files = new ArrayList<String>();

	public FileListResult()
	{
		super();
	}

	public FileListResult(String msgKey, String[] inserts)
	{
		super(msgKey, inserts);
	}

	public List<String> getFiles()
	{
		return files;
	}

	public void addFile(String file)
	{
		files.add(file);
	}

	@Override
	public Map<String, Object> buildJSONMap()
	{
		Map<String, Object> map = super.buildJSONMap();
		map.put("files", files);
		return map;
	}
}
