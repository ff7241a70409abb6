/*
 * Carries a single backup ID string for a command, with no range rules, so validation always
 * passes. The ID travels through a JSON map under the backupID key, which buildOptionFromJson
 * reads back, and also through an XML option element.
 */
package com.ibm.csm.common.options;

import com.ibm.csm.util.XMLUtils;
import com.ibm.json.java.JSONObject;

import java.util.Map;

public class BackupIdCommandOption extends Options{

	private static final long serialVersionUID = 1L;
	private String backupID = null;
	public static final String RESTTYPE = "backupidcommand";
	public static final String BACKUPID_VALUE = "backupID";
	
	public BackupIdCommandOption(){
		
	}
	
	public BackupIdCommandOption(String backupID){
		this.backupID = backupID;
	}

	
	public String getbackupID(){
		return this.backupID;
	}
	
	
	@Override
	public String toString(){
		// String.valueOf renders a missing ID as the text null instead of throwing.
		return String.valueOf(backupID);
	}
	@Override
	public Map<String, Object> buildJSONMap() {
			Map<String,Object> map = super.buildJSONMap();
			map.put("jsonOptionType", RESTTYPE);
			map.put(BACKUPID_VALUE, backupID);
			return map;
	}   
	

	/**
	 * The backupID value must be a String or absent; any other type fails the cast.
	 */
	public static BackupIdCommandOption buildOptionFromJson(JSONObject json) {
		return new BackupIdCommandOption((String)json.get(BACKUPID_VALUE));
	}
	
	
	@Override
	public OptionsValidity validateOptions() {
		return new OptionsValidity();
	}
	@Override
	public String getRestType() {
		return RESTTYPE;
	}
	@Override
	public String toXML() {
		StringBuffer xml= new StringBuffer();
		xml.append(XMLUtils.createOpenTag("option", new String[] {"name", BACKUPID_VALUE, "value", this.getbackupID(), "sequence", this.getSequenceName()}));
		xml.append(XMLUtils.createCloseTag("option")).append("\n");
		return xml.toString();
	}
}
