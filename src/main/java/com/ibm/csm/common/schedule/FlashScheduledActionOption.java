/*
 * Action option with no settings beyond the session name: it stores nothing, reads nothing from
 * stored text and serializes to an empty map, so copy only needs the session name.
 */
package com.ibm.csm.common.schedule;

import java.util.HashMap;
import java.util.Map;

public class FlashScheduledActionOption extends ScheduledActionOption {
	
	private static final long serialVersionUID = 9220971119157026683L;
	private static final String TYPE = "Flash Scheduled Action Option";
	
	public FlashScheduledActionOption(String sessionName)
	{
		super(sessionName);
	}
	
	public FlashScheduledActionOption(String sessionName, String options)
	{
		super(sessionName, options);
	}
	
	@Override
	public String getType() {
		return FlashScheduledActionOption.TYPE;
	}

	@Override
	public String getOptionsForDB() {
		// An empty string is stored, and setOptionsFromDB ignores whatever string it is given.
		return "";
	}

	@Override
	public void setOptionsFromDB(String options) {
	}

	@Override
	public ScheduledActionOption copy() {
		return new FlashScheduledActionOption(this.getSessionName());
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		return new HashMap<String, Object>();
	}

}
