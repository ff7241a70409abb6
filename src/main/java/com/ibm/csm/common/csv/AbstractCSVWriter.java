/*
 * Base class for CSV writers: it keeps the output stream given at construction, and subclasses
 * write rows, comments, empty rows and the close on it.
 */
package com.ibm.csm.common.csv;

import java.io.IOException;
import java.io.OutputStream;

public abstract class AbstractCSVWriter {
	
	protected OutputStream output;
	
	public AbstractCSVWriter(OutputStream os){
		output = os;
	}
	
	abstract public void writeRow(String[] row) throws IOException;
	abstract public void writeComment(String comment) throws IOException;
	abstract public void writeEmptyRow() throws IOException;
	abstract public void close() throws IOException;

}
