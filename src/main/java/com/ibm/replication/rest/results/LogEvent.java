/*
 * Holds the fields of one log event and converts them with mock2real into a
 * com.ibm.csm.common.events.LogEvent.
 */
package com.ibm.replication.rest.results;

import java.util.Date;

public class LogEvent {
	

    private long id = -1L;
    private long parentid = -1L;
    private String msgid;
    private int  msgtype = -1;
    private String[] inserts;
    private Date timestamp;
    private String user;
    private String session;
    private LogEvent[] children;
    
    public com.ibm.csm.common.events.LogEvent mock2real()
    {
    	// The children field is not carried over; the csm event always gets an empty child array.
    	com.ibm.csm.common.events.LogEvent[] tempChildren = new com.ibm.csm.common.events.LogEvent[0];
    	return new  com.ibm.csm.common.events.LogEvent(id,parentid,msgid,msgtype,inserts,
    			timestamp, user, session, tempChildren);
    }
}
