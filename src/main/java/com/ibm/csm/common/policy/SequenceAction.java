/*
 * Pairs a sequence name with an int action code, and turns that code into readable text. The
 * constructor is the only writer, because both setters are private, so neither value changes once
 * the object exists. The codes 0 to 14 each have a matching display string. The static
 * getActionStr maps a code to its string, and toString uses it to render the stored action.
 */
package com.ibm.csm.common.policy;

public final class SequenceAction extends Action {
	private static final long serialVersionUID = 212384723897L;
	
	/**
	 * Each int code sits next to its display string. A new code also needs a case in getActionStr,
	 * or it prints as "no change".
	 */
	public static final int NO_CHANGE = 0;
	public static final String NO_CHANGE_STR = "no change";
	public static final int REVERSE_DIRECTION = 1;
	public static final String REVERSE_DIR_STR = "reversed";
	public static final int FORWARD_DIRECTION = 2;
	public static final String FORWARD_DIR_STR = "forward";
	public static final int BACKWARDS_DIRECTION = 3;
	public static final String BACKWARDS_DIR_STR = "backwards";
	public static final int CLEAR_GC_MODE = 4;
	public static final String CLEAR_GC_MODE_STR = "clear gc mode";
	public static final int DISABLE_GC_ONLY_MODE = 5;
	public static final String DISABLE_GC_ONLY_MODE_STR = "disable gc only mode";
	public static final int ENABLE_GC_ONLY_MODE = 6;
	public static final String ENABLE_GC_ONLY_MODE_STR = "enable gc only mode";
	public static final int SET_GC_MODE = 7;
	public static final String SET_GC_MODE_STR = "set copy type to GC";
	public static final int SET_MM_MODE = 8;
	public static final String SET_MM_MODE_STR = "set copy type to MM";
	public static final int REMOVE_GM_LEG_SUSPENDED = 9;
	public static final String REMOVE_GM_LEG_SUSPENDED_STR = "remove gm eg suspended";
	public static final int SET_GM_LEG_SUSPENDED = 10;
	public static final String SET_GM_LEG_SUSPENDED_STR = "set gm eg suspended";
	public static final int SET_IOS_NOT_LOADED = 11;
	public static final String SET_IOS_NOT_LOADED_STR = "set ios not loaded";
	public static final int SET_HF_NOT_LOADED = 12;
	public static final String SET_HF_NOT_LOADED_STR = "set hf not loaded";
	public static final int PREVENT_FLASH = 13;
	public static final String PREVENT_FLASH_STR = "prevent flash";
	public static final int ALLOW_FLASH = 14;
	public static final String ALLOW_FLASH_STR = "allow flash";

	private String sequenceName = null;
	/**
	 * NO_CHANGE is only the field default, since the constructor always overwrites it with the
	 * value passed in.
	 */
	private int action = NO_CHANGE;
	
	/**
	 * Nothing is validated. Any int is stored, including values outside 0 to 14, and getAction
	 * returns it unchanged.
	 */
	public SequenceAction (String sequenceName, int action) {
		setSequenceName(sequenceName);
		setAction(action);
	}

	private void setSequenceName(String sequenceName) {
		this.sequenceName = sequenceName;
	}
	public String getSequenceName() {
		return sequenceName;
	}
	public int getAction() {
		return action;
	}
	private void setAction(int action) {
		this.action = action;
	}
	
	public String toString() {
		StringBuffer strBuf = new StringBuffer();
		// This header line carries no value; the sequence name follows on the next line.
		strBuf.append("SequenceAction name: " + System.getProperty("line.separator"));
		strBuf.append("\t\tsequenceName: " + this.getSequenceName() + System.getProperty("line.separator"));
		strBuf.append("\t\taction: " + getActionStr(this.getAction()) + System.getProperty("line.separator"));
		return strBuf.toString();
	}
	
	/**
	 * For example, getActionStr(7) returns "set copy type to GC". An unlisted value such as 15 or
	 * -1 falls to default and returns "no change", the same text as 0, so the output cannot tell
	 * an unknown code from NO_CHANGE.
	 */
	public static String getActionStr (int actionValue) {
		switch (actionValue) {
		case NO_CHANGE: return NO_CHANGE_STR;
		case REVERSE_DIRECTION: return REVERSE_DIR_STR;
		case FORWARD_DIRECTION: return FORWARD_DIR_STR;
		case BACKWARDS_DIRECTION: return BACKWARDS_DIR_STR;
		case CLEAR_GC_MODE: return CLEAR_GC_MODE_STR;
		case DISABLE_GC_ONLY_MODE: return DISABLE_GC_ONLY_MODE_STR;
		case ENABLE_GC_ONLY_MODE: return ENABLE_GC_ONLY_MODE_STR;
		case SET_GC_MODE: return SET_GC_MODE_STR;
		case SET_MM_MODE: return SET_MM_MODE_STR;
		case REMOVE_GM_LEG_SUSPENDED: return REMOVE_GM_LEG_SUSPENDED_STR;
		case SET_GM_LEG_SUSPENDED: return SET_GM_LEG_SUSPENDED_STR;
		case SET_IOS_NOT_LOADED: return SET_IOS_NOT_LOADED_STR;
		case SET_HF_NOT_LOADED: return SET_HF_NOT_LOADED_STR;
		case PREVENT_FLASH: return PREVENT_FLASH_STR;
		case ALLOW_FLASH: return ALLOW_FLASH_STR;
		default: return NO_CHANGE_STR;
		}
	}
}
