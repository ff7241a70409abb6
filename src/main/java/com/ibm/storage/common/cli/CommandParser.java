package com.ibm.storage.common.cli;

import org.xml.sax.Attributes;

import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that so far only prints the COMMAND and PROPERTY element names it meets.
 */
public class CommandParser extends DefaultHandler{
    
    private final static String COMMAND = "COMMAND";
    private final static String PROPERTY = "PROPERTY";
    
    /**
     * Overrides the SAX endElement callback.
     */
    public void endElement(String uri, String name, String qName)
    {
        System.out.println("Add " + name);
    }
    
/**
 * Element names are matched without regard to case. The attributes parameter is
 * the SAX type.
 */
public void startElement(String uri, String name, String qName, Attributes attributes)
    {
    	System.out.println("IN");
        if(name.compareToIgnoreCase(COMMAND) == 0)
        {
            System.out.println("found command");
        }
        else if(name.compareToIgnoreCase(PROPERTY) == 0)
        {
            System.out.println("found property");
        }
    }
        
    
}
