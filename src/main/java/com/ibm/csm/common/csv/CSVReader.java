package com.ibm.csm.common.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * Utility class for reading and parsing CSV data.
 */


public class CSVReader extends AbstractCSVReader {

	BufferedReader br = null;
	private int lineNumber;
	
	public CSVReader(InputStream _is)
	{
	    super(_is);

	    // Uses the platform default charset; files in other encodings may be misread.
	    br = new BufferedReader(new InputStreamReader(is));
	    lineNumber = 0;
	}


    /**
     * Reads and parses a row of data. Throws an exception if there is any problems reading data. Returns null if there are no rows left to be read.
     * 
     * @return String[] containing parsed data on success, null if there are no more rows to read.
     * @throws IOException 
     */
    @Override
	public String[] readRow() throws IOException {
        // A null stream reads as an immediately empty input.
        if (is == null) return null;
        
        try {
            String currLine = getNextDataLine();
            if (currLine == null){
                return null;
            }
            return tokenizeRow(currLine);    
        } catch (IOException e) {
            throw e;
        }
        
    }
    
    
    /**
     * Obtains next data line. 
     * @return String with data on the line, if no more lines containing data to be read, return null.
     * @throws IOException
     */
    protected String getNextDataLine() throws IOException {
        if(br == null) return null;
        
        String currLine = null;
        
        do {
             currLine = br.readLine();
             if (currLine == null){
                 return null;
             }
             
             // Counts every physical line read, including skipped ones.
             lineNumber++;
             
             currLine = currLine.trim();
             
        } while( currLine.length() == 0 
                || (currLine.length() > 1 && currLine.charAt(0) == '\"' && currLine.charAt(1) == CSVConstants.CSV_COMMENT_DELIMETER)
                || (currLine.charAt(0) == CSVConstants.CSV_COMMENT_DELIMETER) 
                || (currLine.charAt(0) == CSVConstants.CSV_COLUMN_DELIMETER && currLine.length() == 1) //no point searching single char...
                || currLine.matches("^[ ,;]+$") );  // regex to check if the row contains only delimiters and spaces...

        return currLine;
    }
    
    
    /**
     * Returns the current line number of the underlying reader.
     * @return The current line number.
     */
    public int getCurrentLineNumber() {
        return this.lineNumber;
    }
    
    
    /**
     * Tokenizes and parses data stored in the currLine.
     * @param row String containing row of data.
     */
    protected String[] tokenizeRow(String row){
        String [] results = null;
        StringTokenizer st = null;
        if(row == null) return null;
        // A comma anywhere makes the comma the delimiter, otherwise the semicolon is used.
        // StringTokenizer merges adjacent delimiters, so "a,,b" gives two fields and empty cells
        // are lost.
        if(row.indexOf(CSVConstants.CSV_COLUMN_DELIMETER) != -1){
            st = new StringTokenizer(row, new String(new char[]{CSVConstants.CSV_COLUMN_DELIMETER}), false);
        }else{
            st = new StringTokenizer(row, new String(new char[]{CSVConstants.CSV_ALT_COLUMN_DELIMETER}), false);
        }
        
        
        int numTokens = st.countTokens();
        results = new String[numTokens];
        for(int i = 0; i < results.length;i++){
            // Each field is trimmed; quotes are not removed.
            results[i] = st.nextToken().trim();
        }
        
        return results;
    }
}
