/*
 * Carries a command result together with files keyed by name and an optional per-file capacity
 * map. The file map starts empty, while capacities stays null until setCapacities is called.
 */
package com.ibm.csm.common.results;

import com.ibm.csm.common.hw.base.Capacity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileMapResult extends CmdResult
{
	private static final long serialVersionUID = -8067638785307457632L;
	
	private Map<String, File> files = new HashMap<String, File>();
	
	private Map<File, Capacity> capacities;
	
	public FileMapResult()
	{
		super();
	}
	
	public FileMapResult(String msgKey)
	{
		super(msgKey);
	}

	public FileMapResult(String msgKey, String[] inserts)
	{
		super(msgKey, inserts);
	}
	
	public Map<String, File> getFiles()
	{
		return files;
	}
	
	public void addFile(String key, File file)
	{
		// An existing key is overwritten, so each key holds one file.
		files.put(key, file);
	}

	public Map<File, Capacity> getCapacities() {
		return capacities;
	}

	public void setCapacities(Map<File, Capacity> capacities) {
		this.capacities = capacities;
	}
}
