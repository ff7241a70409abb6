/*
 * Result of a history export holding a list of column headers and the exported rows, each row a
 * map of values. Callers set both through setters, and buildJSONMap adds both to the base map.
 */
package com.ibm.csm.common.results;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class ExportHistoryCmdResult extends RMCmdResult {
	private static final long serialVersionUID = 2298575488590555388L;
	
	/**
	 * Both lists stay null until set, and buildJSONMap then writes null entries. The setters store
	 * the caller's list itself, so later changes to that list show up in this result and in its
	 * JSON map.
	 */
	private List<String> header = null;
	private List<Map<String, Object>> lines = null;
	
	public ExportHistoryCmdResult() {
		super();
	}

	public ExportHistoryCmdResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}

	public ExportHistoryCmdResult(String msgKey, String[] inserts, Date date) {
		super(msgKey, inserts, date);
	}
	
	/** {@inheritDoc} */
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		map.put("header", header);
		map.put("lines", lines);
		
		return map;
	}

	/**
	 * @return the header
	 */
	public List<String> getHeader() {
		return header;
	}

	/**
	 * @param header the header to set
	 */
	public void setHeader(List<String> header) {
		this.header = header;
	}

	/**
	 * @return the lines
	 */
	public List<Map<String, Object>> getLines() {
		return lines;
	}

	/**
	 * @param lines the lines to set
	 */
	public void setLines(List<Map<String, Object>> lines) {
		this.lines = lines;
	}

}
