package com.ibm.csm.common.csv;

import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractCSVReader {

	protected InputStream is = null;
	
	/**
	 * The stream is kept as given; subclasses do the reading.
	 */
	public AbstractCSVReader(InputStream _is){
		is = _is;
	}
	
	/**
	 * Returns a parsed row, or null
	 * @return null or a string array with data or null
	 */
	abstract String[] readRow() throws IOException ;
}
