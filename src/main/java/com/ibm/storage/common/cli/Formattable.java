/*
 * Declares how a type renders itself as XML of chosen fields, delimited text or a default layout,
 * with checks for which forms it supports.
 */
package com.ibm.storage.common.cli;

public interface Formattable {
	
	public String toXML(String[] fields);
    
	public boolean isXMLSupported();
    
	public String toDelimited(String delim);
    
	public boolean isDelimSupported();
    
	public String toDefault(int divider, int spacing, int increment, boolean wrap);
    
	public boolean hasItemsToAdd();
    
	public boolean allowFeedback();
	
}
