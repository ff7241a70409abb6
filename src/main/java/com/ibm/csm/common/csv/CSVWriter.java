package com.ibm.csm.common.csv;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * Writes built-in Java string arrays as CSV rows. Does not
 * accommodate fields with embedded commas, or newlines!
 */
public class CSVWriter extends AbstractCSVWriter
{
  /**
   * The writer to write to
   */
  protected BufferedWriter writer;

  /**
   * We need a String object here, if the user hasn't given us their representation
   * of the newline, we need to make one based on the OS.
   */
  private String newlineCharacters = CSVConstants.NEWLINE;
  
  /**
   * Constructor to wrap output stream.
   * @param os
   *        The OutputStream to write the CSV data to.
   */
  public CSVWriter(final OutputStream os)
  {
    super(os);
    
    // The BufferedWriter holds output until flushed or closed, so rows written without a later
    // close() may never reach the stream.
    writer = new BufferedWriter(new OutputStreamWriter(os));
    
    newlineCharacters = CSVConstants.NEWLINE;
  }
  
  /**
   * Constructor to wrap output stream that requires a custom set of newline
   * characters. 
   * @param os
   *        The OutputStream to write the CSV data to. 
   * @param newlineChars
   *        The string containing the platform-specific newline characters.
   */
  public CSVWriter(final OutputStream os, final String newlineChars)
  {
    super(os);
    
    writer = new BufferedWriter(new OutputStreamWriter(os));
    
    // A null here is appended as the text "null" at the end of every row.
    newlineCharacters = newlineChars;
  }
  
  /**
   * @see com.ibm.csm.common.csv.AbstractCSVWriter#writeRow
   */
  public void writeRow(final String[] elements) throws IOException
  {
    // A null array writes nothing at all, not even a newline.
    if(elements != null)
    {
      final StringBuffer row = new StringBuffer("");
      
      // For an empty array len is -1, so the loop is skipped and only the newline is written.
      final int len = elements.length - 1;
      
      for(int i = 0; i < len; i++)
      {
        // Null elements are appended as the text "null"; fields are not quoted or escaped.
        row.append(elements[i]).append(',');     
      }
      
      if(elements.length > 0)
      {
        // The last field gets no trailing comma, so {"a","b"} becomes "a,b" plus the newline.
        row.append(elements[elements.length - 1]);
      }
      
      row.append(newlineCharacters);      
      
      writer.write(row.toString());
    }    
  }
  
  /**
   * @see com.ibm.csm.common.csv.AbstractCSVWriter#writeComment
   */
  public void writeComment(final String comment) throws IOException
  {
    final StringBuffer row = new StringBuffer("");
    
    // Comment lines start with '#' so that readers can tell them apart from data rows.
    row.append('#');
    row.append(comment);
    row.append(newlineCharacters);
    
    writer.write(row.toString());    
  }  
  
  /**
   * Writes an empty row of input to the output stream.
   * @throws IOException
   */
  public void writeEmptyRow() throws IOException
  {
    writer.write(newlineCharacters);
  }
  
  /**
   * @see com.ibm.csm.common.csv.AbstractCSVWriter#close
   */
  public void close() throws IOException
  {
    // Closes the buffered writer first so that pending rows are flushed before the underlying
    // stream is closed.
    writer.close();
    output.close();
  }
}
