package com.ibm.storage.common.meta.client;

/**
 * Static setters that adjust a MetaOutputFormat's paging, format, delimiter, header and view
 * depth; each call changes the object passed in.
 */
public class OutputSwitcher
{
	/** Constant for changing the view mode to show a short view */
	public static final String VIEW_SHORT = "s";
	/** Constant for changing the view mode to show a long view */
	public static final String VIEW_LONG = "l";
	/** Constant for changing the view mode to show a normal view */
	public static final String VIEW_NORMAL = "n";
	
	/**
		setDefaultRowCount - sets the number of rows shown per page
	*/
	
	public static void setDefaultRowCount(MetaOutputFormat mof, int num)
	{
		mof.setPagerRows(num);
	}
	public static void setPaging(MetaOutputFormat mof, boolean ison)
	{
		mof.setPager(ison);
	}
	
	public static void setOutputMode(MetaOutputFormat mof, int outputType)
	{
		mof.setFormatType(outputType);
	}
		
  	public static void setOutputDelimChar(MetaOutputFormat mof, String delim)
  	{
  		mof.setDelimChars(delim);
  	}
  	
  	public static void setTableHeaderMode (MetaOutputFormat mof, boolean onoff)
  	{
  		mof.setHeader(onoff);
  	}	
  	
  	/**
  	 * The mode is expected to be one of VIEW_SHORT, VIEW_LONG or VIEW_NORMAL.
  	 */
  	public static void setViewMode (MetaOutputFormat mof, String mode)
  	{
  		mof.setdepth(mode);
  	}	

}
