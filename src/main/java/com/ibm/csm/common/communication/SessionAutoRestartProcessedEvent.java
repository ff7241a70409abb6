/*
 * Session overview event built from a SessionInfo, with deleted left false, that adds an integer
 * delay time set by the constructor and changeable through setDelaytime. The delay appears neither
 * in toString, which shows the label, event number, creation time and overview text, nor in the
 * inherited JSON map.
 */
package com.ibm.csm.common.communication;

import com.ibm.csm.common.results.query.SessionInfo;

public final class SessionAutoRestartProcessedEvent extends SessionOverviewEvent {
	
	private static final long serialVersionUID = 17894567657840001L;
	
	private int delaytime = 0;
	public SessionAutoRestartProcessedEvent(SessionInfo sessionInfo,int delaytime) {
		super(sessionInfo);
		this.setDelaytime(delaytime);
	}
	
	@Override
	public String toString() {
		StringBuffer strbuf = new StringBuffer();
		strbuf.append("SessionAutoRestartProcessedEvent ").append(getEventNumber())
			  .append(" created at time ").append(getCreatedTime())
			  .append(System.getProperty("line.separator"));
		strbuf.append(this.getSessionOverview().toString());
		return strbuf.toString(); 
	}

	public int getDelaytime() {
		return delaytime;
	}

	public void setDelaytime(int delaytime) {
		this.delaytime = delaytime;
	}
}
