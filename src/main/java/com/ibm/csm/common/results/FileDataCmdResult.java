package com.ibm.csm.common.results;

import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Map;

/**
 * This class is an extension of the CmdResult class.  This object may
 * be returned by operations which return files
 */
public class FileDataCmdResult extends CmdResult
{
	private static final long serialVersionUID = 4660263642134509269L;
	
	//the actual data within the file
	private byte[] data = null;
	
	//the name of the file which was read
	private String filename = null;
	
	//the file encoding
	private String encoding = null;
	
	/**
	 * Default constructor 
	 */
	public FileDataCmdResult()
	{
		super();
	}
	
	/**
	 * This constructor calls the superclass constructor passing 
	 * only the "msgKey" value
	 * 
	 * @param msgKey message key
	 */
	public FileDataCmdResult(String msgKey)
	{
		super(msgKey);
	}

	/**
	 * This constructor calls the superclass constructor passing 
	 * the "msgKey" and "inserts" values
	 * 
	 * @param msgKey message key
	 * @param inserts message inserts
	 */
	public FileDataCmdResult(String msgKey, String[] inserts)
	{
		super(msgKey, inserts);
	}

	/**
	 * This constructor calls the superclass constructor passing 
	 * the "msgKey", "inserts" and "baseDate" values
	 * 
	 * @param msgKey message key
	 * @param inserts message inserts
	 * @param baseDate base date
	 */
	public FileDataCmdResult(String msgKey, String[] inserts, Date baseDate)
	{
		super(msgKey, inserts, baseDate);
	}

	/**
	 * Get the file data as a byte array
	 * 
	 * @return array of bytes
	 */
	public byte[] getData()
	{
		// The internal array is returned without copying, so changes by the caller show through in
		// this result.
		return this.data;
	}
	
	/**
	 * Get the byte array as a String.  If the encoding is set, it will use that
	 * encoding type when converting the byte array to a String.  If there is invalid 
	 * encoding, or null, it will return the data in the system's default encoding.
	 * @return The data in String format
	 */
	public String getDataAsString()	{
		if (encoding != null) {
			try {
				// An unknown charset name falls through to the platform default rather than
				// failing; data must be non-null here or the String constructor throws.
				return new String(data, encoding);
			} catch (UnsupportedEncodingException e) {}
			//return the data in the default encoding if there is bad data.
		}
		// Reached when no encoding is set or the named one is unsupported, so the text then
		// depends on the JVM's default charset.
		return new String(data);
	}

	/**
	 * Set the file data as a byte array
	 * 
	 * @param data array of bytes
	 */
	public void setData(byte[] data)
	{
		this.data = data;
	}

	/**
	 * Get the file name
	 * 
	 * @return file name
	 */
	public String getFilename()
	{
		return filename;
	}

	/**
	 * Set the file name
	 * 
	 * @param filename file name
	 */
	public void setFilename(String filename)
	{
		this.filename = filename;
	}

	/**
	 * Convert this object to a Map of Objects so that it may be converted
	 * to a JSON String.
	 */
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMap();
		map.put("filename", filename);
		// The raw byte array is put in the map as is, so how it appears in JSON depends on the
		// serializer used downstream.
		map.put("data", data);
		// Encoding goes out even when null so a reader of the map can tell no charset was set.
		map.put("encoding", encoding);
		return map;
	}

	/**
	 * Get the file encoding
	 * @return File encoding
	 */
	public String getEncoding() {
		return encoding;
	}

	/**
	 * Set the file encoding
	 * @param encoding File encoding
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
}
