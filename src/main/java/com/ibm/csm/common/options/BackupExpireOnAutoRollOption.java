/*
 * Models an on/off session option named "Expire On AutoRoll" that stays off unless the constructor
 * is given true. It builds on BinarySessionOption, adds a readable line to the inherited text, and
 * writes itself as one XML option element carrying its value and sequence name.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class BackupExpireOnAutoRollOption extends BinarySessionOption {

	private static final long serialVersionUID = 17883487564540001L;

	public static final String EXPIRE = "Expire On AutoRoll";
	
	/**
	 * Named values to pass to the boolean constructor, so callers need not pass a bare true or
	 * false.
	 */
	public static final boolean  ENABLED= true;
	public static final boolean  DISABLED= false;
	private Collection<String> validChangeStates = new ArrayList<String>();
	
	
	public BackupExpireOnAutoRollOption(boolean isSet) {
		super(EXPIRE,isSet);
	}
	
	public BackupExpireOnAutoRollOption() {
		super(EXPIRE,false);
	}
	


	@Override
	public String toString() {
			
		StringBuffer text = new StringBuffer(super.toString());
		
		text.append("\t\tExpire backups on autoroll enaabled = " + super.isSet() + System.getProperty("line.separator")); 
		
		return text.toString();
	}

	@Override
	public OptionsValidity validateOptions() {
		return null;
	}



	/**
	 * Returns a read-only view of the list, so callers cannot add states through it.
	 */
	public Collection<String> getValidChangeStates() {
		return Collections.unmodifiableCollection(validChangeStates);
	}	

	
	
	
	@Override
	public String toXML() {
		StringBuffer xml= new StringBuffer();
		xml.append(XMLUtils.createOpenTag("option", new String[] {"name", EXPIRE, "value", this.isSet() ? "true" : "false", "sequence", this.getSequenceName()}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}
}
