/*
 * Device-level status event for a storage box, subsystem, HMC or path. The status code is passed
 * to BaseEvent as the event type. Constructors chain down to one full constructor: site location
 * defaults to null, the reason code defaults to REASON_CODE_NOT_USED, and calledBy defaults to
 * UNKNOWN. getEventTypeString maps each status code to its string constant for the text form built
 * by eventString.
 */
package com.ibm.csm.common.hw.events;

import com.ibm.csm.common.SiteLocation;

public final class DeviceBoxEvent extends BaseEvent
{

	private static final long serialVersionUID = 1121851254807630001L;

	/**
	 * Each int code below is paired with a string constant, and getEventTypeString returns that
	 * string for the code. A new code needs both a constant and a new case there, or it prints as
	 * "NEW_EVENT_TYPE".
	 */
	public static final int DEVICE_BOX_STATUS_NONE = 0;

	public static final String DEVICE_BOX_STATUS_NONE_STR = "DEVICE_BOX_STATUS_NONE";

	public static final int DEVICE_BOX_STATUS_MISSING = 1;

	public static final String DEVICE_BOX_STATUS_MISSING_STR = "DEVICE_BOX_STATUS_MISSING";

	public static final int DEVICE_BOX_STATUS_FOUND = 2;

	public static final String DEVICE_BOX_STATUS_FOUND_STR = "DEVICE_BOX_STATUS_FOUND";

	public static final int DEVICE_SUB_SYSTEM_STATUS_MISSING = 3;

	public static final String DEVICE_SUB_SYSTEM_STATUS_MISSING_STR = "DEVICE_SUB_SYSTEM_STATUS_MISSING";

	public static final int DEVICE_SUB_SYSTEM_STATUS_FOUND = 4;

	public static final String DEVICE_SUB_SYSTEM_STATUS_FOUND_STR = "DEVICE_SUB_SYSTEM_STATUS_FOUND";

	public static final int DEVICE_SITE_LOCATION_UPDATE = 5;

	public static final String DEVICE_SITE_LOCATION_UPDATE_STR = "DEVICE_SITE_LOCATION_UPDATE";

	public static final int DEVICE_SITE_LOCATION_REMOVED = 6;

	public static final String DEVICE_SITE_LOCATION_REMOVED_STR = "DEVICE_SITE_LOCATION_REMOVED";

	public final static int DEVICE_BOX_STATUS_MISSING_AVAILABLE = 7;

	public final static String DEVICE_BOX_STATUS_MISSING_AVAILABLE_STR = "DEVICE_BOX_STATUS_MISSING_AVAILABLE";

	public final static int DEVICE_SUB_SYSTEM_STATUS_MISSING_AVAILABLE = 8;

	public final static String DEVICE_SUB_SYSTEM_STATUS_MISSING_AVAILABLE_STR = "DEVICE_SUB_SYSTEM_STATUS_MISSING_AVAILABLE";

	public final static int DEVICE_HMC_STATUS_MISSING = 9;

	public final static String DEVICE_HMC_STATUS_MISSING_STR = "DEVICE_HMC_STATUS_MISSING";

	public final static int DEVICE_HMC_STATUS_FOUND = 10;

	public final static String DEVICE_HMC_STATUS_FOUND_STR = "DEVICE_HMC_STATUS_FOUND";

	public final static int DEVICE_DUAL_HMC_STATUS_BOTH_AVAILABLE = 11;

	public final static String DEVICE_DUAL_HMC_STATUS_BOTH_AVAILABLE_STR = "DEVICE_DUAL_HMC_STATUS_BOTH_AVAILABLE";
	
	public final static int DEVICE_DUAL_HMC_STATUS_BOTH_MISSING = 12;

	public final static String DEVICE_DUAL_HMC_STATUS_BOTH_MISSING_STR = "DEVICE_DUAL_HMC_STATUS_BOTH_MISSING";

	public final static int DEVICE_DUAL_HMC_STATUS_ONE_MISSING = 13;

	public final static String DEVICE_DUAL_HMC_STATUS_ONE_MISSING_STR = "DEVICE_DUAL_HMC_STATUS_ONE_MISSING";

	public final static int DEVICE_DUAL_HMC_STATUS_ONE_FOUND = 14;

	public final static String DEVICE_DUAL_HMC_STATUS_ONE_FOUND_STR = "DEVICE_DUAL_HMC_STATUS_ONE_FOUND";

	public final static int DEVICE_NEW_CONNECTION_STARTED = 15;

	public final static String DEVICE_NEW_CONNECTION_STARTED_STR = "DEVICE_NEW_CONNECTION_STARTED";

	public final static int DEVICE_CLUSTER_MISSING = 16;

	public final static String DEVICE_CLUSTER_MISSING_STR = "DEVICE_CLUSTER_MISSING";

	public final static int DEVICE_LOCATION_ALIAS_CHANGED = 17;

	public final static String DEVICE_LOCATION_ALIAS_CHANGED_STR = "DEVICE_LOCATION_ALIAS_CHANGED";
	
	public final static int DEVICE_LSS_PATH_DISCONNECTED = 18;
	
	public final static String DEVICE_LSS_PATH_DISCONNECTED_STR = "DEVICE_LSS_PATH_DICONNECTED";
	
	public final static int DEVICE_LSS_PATH_RECONNECTED = 19;
	
	public final static String DEVICE_LSS_PATH_RECONNECTED_STR = "DEVICE_LSS_PATH_RECONNECTED";
	
	/**
	 * Reason codes live apart from the status codes. Zero is the default in every constructor that
	 * does not take one.
	 */
	public final static int REASON_CODE_NOT_USED = 0;

	public final static int REASON_CODE_COMMUNICATION_TIMEOUT = 1;

	private final String deviceType;

	private final String deviceName;
	private final String deviceInternalName;

	private final int reasonCode;

	/**
	 * Only the seven-argument constructor can set this. All other paths leave it null, and then
	 * eventString omits it.
	 */
	private final SiteLocation siteLocation;
	
	private final String hardwareLocation;

	
	/**
	 * Records who raised the event. Only the constructor that takes a Caller sets it to anything
	 * other than UNKNOWN.
	 */
	public enum Caller {
		UNKNOWN,
		TAKEOVER,
	};
	
	private Caller calledBy = Caller.UNKNOWN;
	
	public DeviceBoxEvent(int deviceStatus, String deviceType, String deviceName, String deviceInternalName, String hardwareLocation)
	{
		this(deviceStatus, deviceType, deviceName, DeviceBoxEvent.REASON_CODE_NOT_USED, deviceInternalName, hardwareLocation);
	}
	
	/**
	 * Delegates first, because a this(...) call must come first, and only then overwrites
	 * calledBy. That means calledBy cannot be final.
	 */
	public DeviceBoxEvent(int deviceStatus, String deviceType, String deviceName, String deviceInternalName, String hardwareLocation, Caller calledBy)
	{
		this(deviceStatus, deviceType, deviceName, DeviceBoxEvent.REASON_CODE_NOT_USED, deviceInternalName, hardwareLocation);
		this.calledBy = calledBy;
	}
	
	public DeviceBoxEvent(int deviceStatus, String deviceType, String deviceName, int reasonCode, String deviceInternalName, String hardwareLocation)
	{
		this(deviceStatus, deviceType, deviceName, reasonCode, null, deviceInternalName, hardwareLocation);
	}

	/**
	 * All other constructors end here. deviceStatus becomes the BaseEvent type, and the timestamp
	 * is taken at this point.
	 */
	public DeviceBoxEvent(int deviceStatus, String deviceType, String deviceName, int reasonCode, SiteLocation siteLocation, String deviceInternalName, String hardwareLocation)
	{
		super(deviceStatus);

		this.deviceType = deviceType;
		this.deviceName = deviceName;
		this.reasonCode = reasonCode;
		this.siteLocation = siteLocation;
		this.deviceInternalName = deviceInternalName;
		this.hardwareLocation = hardwareLocation; 
	}

	
	public String getHardwareLocation() {
		return this.hardwareLocation;
	}
	/**
	 * Same value as getEventType, read under the status name.
	 */
	public int getDeviceStatus()
	{
		return this.getEventType();
	}

	public boolean isDeviceStatus(int deviceStatus)
	{
		return this.isEventType(deviceStatus);
	}

	public String getDeviceType()
	{
		return this.deviceType;
	}

	public String getDeviceName()
	{
		return this.deviceName;
	}
	
	public String getDeviceInternalName() {
		return this.deviceInternalName;
	}

	public final int getReasonCode()
	{
		return this.reasonCode;
	}

	public final SiteLocation getSiteLocation()
	{
		return this.siteLocation;
	}
	
	/**
	 * Trace for status 2 with type "XIV", name N and internal name I:
	 * ":DEVICE_BOX_STATUS_FOUND:DEVICE:XIV", then N and I, each preceded by SEPARATOR. When a site
	 * location is set, its text is appended after one more SEPARATOR.
	 */
	protected final String eventString()
	{
	    StringBuffer strBuf = new StringBuffer(":").append(this.getEventTypeString()).append(":").
	      append("DEVICE:").append(this.deviceType).append(SEPARATOR).append(this.deviceName).append(SEPARATOR).append(this.deviceInternalName);
	    if (this.siteLocation != null)
	      strBuf.append(SEPARATOR).append(this.siteLocation.toString());
		
		return strBuf.toString();
	}
	
	protected final String getEventTypeString()
	{
		// Codes 0 through 19 each return their own string constant. Any other value, such as -1,
		// falls through to default.
		switch (this.getEventType())
		{
			case DEVICE_BOX_STATUS_NONE:
				return DEVICE_BOX_STATUS_NONE_STR;
			case DEVICE_BOX_STATUS_MISSING:
				return DEVICE_BOX_STATUS_MISSING_STR;
			case DEVICE_BOX_STATUS_FOUND:
				return DEVICE_BOX_STATUS_FOUND_STR;
			case DEVICE_SUB_SYSTEM_STATUS_MISSING:
				return DEVICE_SUB_SYSTEM_STATUS_MISSING_STR;
			case DEVICE_SUB_SYSTEM_STATUS_FOUND:
				return DEVICE_SUB_SYSTEM_STATUS_FOUND_STR;
			case DEVICE_SITE_LOCATION_UPDATE:
				return DEVICE_SITE_LOCATION_UPDATE_STR;
			case DEVICE_SITE_LOCATION_REMOVED:
				return DEVICE_SITE_LOCATION_REMOVED_STR;
			case DEVICE_BOX_STATUS_MISSING_AVAILABLE:
				return DEVICE_BOX_STATUS_MISSING_AVAILABLE_STR;
			case DEVICE_SUB_SYSTEM_STATUS_MISSING_AVAILABLE:
				return DEVICE_SUB_SYSTEM_STATUS_MISSING_AVAILABLE_STR;
			case DEVICE_HMC_STATUS_MISSING:
				return DEVICE_HMC_STATUS_MISSING_STR;
			case DEVICE_HMC_STATUS_FOUND:
				return DEVICE_HMC_STATUS_FOUND_STR;
			case DEVICE_DUAL_HMC_STATUS_BOTH_AVAILABLE:
			    return DEVICE_DUAL_HMC_STATUS_BOTH_AVAILABLE_STR;
			case DEVICE_DUAL_HMC_STATUS_BOTH_MISSING:
				return DEVICE_DUAL_HMC_STATUS_BOTH_MISSING_STR;
			case DEVICE_DUAL_HMC_STATUS_ONE_MISSING:
				return DEVICE_DUAL_HMC_STATUS_ONE_MISSING_STR;
			case DEVICE_DUAL_HMC_STATUS_ONE_FOUND:
				return DEVICE_DUAL_HMC_STATUS_ONE_FOUND_STR;
			case DEVICE_NEW_CONNECTION_STARTED:
				return DEVICE_NEW_CONNECTION_STARTED_STR;
			case DEVICE_CLUSTER_MISSING:
				return DEVICE_CLUSTER_MISSING_STR;
			case DEVICE_LOCATION_ALIAS_CHANGED:
				return DEVICE_LOCATION_ALIAS_CHANGED_STR;
			case DEVICE_LSS_PATH_DISCONNECTED:
				return DEVICE_LSS_PATH_DISCONNECTED_STR;
			case DEVICE_LSS_PATH_RECONNECTED:
				return DEVICE_LSS_PATH_RECONNECTED_STR;
		default:
			    return "NEW_EVENT_TYPE";
		}
		
	}

	/**
	 * Returns UNKNOWN unless the Caller-taking constructor supplied another value.
	 */
	public Caller getCalledBy()
	{
		return this.calledBy; 
	}
}
