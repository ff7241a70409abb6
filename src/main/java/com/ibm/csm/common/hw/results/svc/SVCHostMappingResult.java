package com.ibm.csm.common.hw.results.svc;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.hw.results.CommandResult;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Host mapping result whose JSON form always contains a resultText, even when the normal text
 * lookup fails.
 */
public class SVCHostMappingResult extends CommandResult {

	private static final long serialVersionUID = 1L;
	
	
	public SVCHostMappingResult() {
		super();
	}
	
	public SVCHostMappingResult(String msgKey, String[] inserts) {
		super(msgKey, inserts);
	}
	
	public SVCHostMappingResult(int commandReturnCode, CommandResult[] theResults, String msgKey, String[] inserts) {
		super(commandReturnCode, theResults, msgKey, inserts);
	}
	
	@Override 
	public Map<String,Object> buildJSONMap() {
		
		Map<String,Object> map = new HashMap<String, Object>();
		
		// build the JSON structure 
		// First we have the message ID
		map.put("msg", getMsgKey());
		// then we have  timestamp 
		map.put("timestamp", getBaseDate()); // Date - will be serialized into string
		// then we have the inserts
		map.put("inserts", getInserts()); // String [] will be serialized to array of string
		String text;
		try {
			// If the message is missing from the default resource lookup, the text is rebuilt from
			// the HWMessages bundle.
			text = getResultText();
		} catch(MissingResourceException e){
			ResourceBundle resBndl = ResourceBundle.getBundle("HWMessages");
			// Throws MissingResourceException again if the key is not in HWMessages either.
			String msg = resBndl.getString(this.getMsgKey());
			// Date inserts are filled in from the base date before formatting.
			Object[] inserts = RMUtil.insertDate(this.getInserts(), this.getBaseDate());
			text = MessageFormat.format(msg, inserts);
		}
		
		map.put("resultText", text);
		return map;
	}

}
