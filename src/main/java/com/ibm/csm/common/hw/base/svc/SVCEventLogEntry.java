package com.ibm.csm.common.hw.base.svc;

import java.io.Serializable;

/**
 * One entry of an SVC event log, as carried by SVCEventLogResult. Nothing on the client reads its
 * fields.
 */
public class SVCEventLogEntry implements Serializable
{
	/**
	 * The class has no fields, so a deserialized entry carries no data.
	 */
	private static final long serialVersionUID = 1L;
}
