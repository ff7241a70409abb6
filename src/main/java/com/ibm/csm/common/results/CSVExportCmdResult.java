/*
 * Result of a CSV export that records the output file name and a line count on top of the
 * RMCmdResult message. Callers either set the count with setLines or increase it by one per
 * written line with addLine, and buildJSONMap reports both values.
 */
package com.ibm.csm.common.results;

import java.util.Date;
import java.util.Map;

public class CSVExportCmdResult extends RMCmdResult {
	private String fileName = null;
	private int lines = 0;
	private static final long serialVersionUID = 1L;

	public CSVExportCmdResult() {
		super();
	}

	public CSVExportCmdResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public CSVExportCmdResult(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
	}

	public void setFileName(String name) {
		fileName = name;
	}

	public String getFileName() {
		return fileName;
	}

	public int getLines() {
		return lines;
	}

	public void setLines(int lines) {
		this.lines = lines;
	}

	public void addLine() {
		lines++;
	}

	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		map.put("filename", fileName);
		map.put("lines", lines);

		return map;
	}
}
