/*
 * Represents one logged message as a node in a tree: an id, an optional parent id, a message id
 * and type, insert strings, a timestamp, and the user and session involved. Children arrive in one
 * of two ways: as a bare count, with the array supplied later through setChildren, or as an array
 * whose length becomes the count. toCmdResult walks the tree recursively to build nested command
 * results. buildJSONMap adds a flat subset of the fields to the map the superclass builds.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;

import java.util.Date;
import java.util.Map;

public class LogEvent extends CSMEvent {
	private static final long serialVersionUID = 1L;

	/**
	 * Sentinel parent id for top-level events; it is also the field's default value.
	 */
	public static final long HAS_NO_PARENT = -1;
	public static final int HAS_NO_TASK = -1;

	// Id of this logEvent
	private long id = 0;

	// Parent logEvent id
	private long parentID = HAS_NO_PARENT;

	// Message id
	private String msgID = null;

	// Msg Type
	private int msgType = 0;

	// Message inserts
	private String[] inserts = null;

	// Timestamp of the msg
	private Date timestamp = null;

	// User that initiated the running task
	private String user = null;

	// Session the task is associated with
	private String session = null;

	/**
	 * Only the constructors set this count, and setChildren leaves it unchanged. toCmdResult
	 * decides its branch on this count, not on the array.
	 */
	private int numChildren = 0;
	private LogEvent[] children = null;

	public LogEvent(long _id, long pID, final String messageID, int messageType, final String[] messageInserts,
			final Date time, final String _user, final String _session, int numberOfChildren) {
		this.id = _id;
		this.parentID = pID;
		this.msgID = messageID;
		this.msgType = messageType;
		this.inserts = messageInserts;
		this.timestamp = time;
		this.user = _user;
		this.session = _session;
		this.numChildren = numberOfChildren;
	}

	/**
	 * The array must be non-null because its length is read to become the child count.
	 */
	public LogEvent(long _id, long pID, final String messageID, int messageType, final String[] messageInserts,
			final Date time, final String _user, final String _session, LogEvent[] _children) {
		this.id = _id;
		this.parentID = pID;
		this.msgID = messageID;
		this.msgType = messageType;
		this.inserts = messageInserts;
		this.timestamp = time;
		this.user = _user;
		this.session = _session;
		this.numChildren = _children.length;
		this.children = _children;
	}

	public void setChildren(LogEvent[] children) {
		this.children = children;
	}

	public long getId() {
		return id;
	}

	public String[] getInserts() {
		return inserts;
	}

	public String getMsgID() {
		return msgID;
	}

	public int getMsgType() {
		return msgType;
	}

	public long getParentID() {
		return parentID;
	}

	public String getSession() {
		return session;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public String getUser() {
		return user;
	}

	public int getNumChildren() {
		return numChildren;
	}

	public LogEvent[] getChildren() {
		return children;
	}

	@Override
	public String toString() {
		// Example output for id 5, parent -1 and two children: "5/-1/2 <timestamp> <msgID>:<type>
		// [ a b ] (user/session)". Both timestamp and inserts are dereferenced, so they must be
		// non-null here.
		StringBuffer sb = new StringBuffer(this.id + "/" + this.parentID + "/" + this.numChildren + " "
				+ this.timestamp.toString() + " " + this.msgID + ":" + this.msgType + " [");
		for (int i = 0; i < this.inserts.length; i++) {
			sb.append(" ");
			sb.append(this.inserts[i]);
		}
		sb.append(" ] (");
		sb.append(this.user);
		sb.append("/");
		sb.append(this.session);
		sb.append(")");
		return sb.toString();
	}

	public CmdResult toCmdResult() {
		// A positive child count selects an RMCmdResult carrying nested child results; zero or a
		// negative count gives a plain CmdResult. If the count is positive but the children array
		// is null, the nested results passed on are null.
		if (this.getNumChildren() > 0) {
			return new RMCmdResult(this.getMsgID(), this.getInserts(), this.getChildrenToCmdResults(), this.getTimestamp());
		} else {
			return new CmdResult(this.getMsgID(), this.getInserts(), this.getTimestamp());
		}
	}

	/**
	 * Each child goes through toCmdResult, so the whole subtree is converted depth first and the
	 * results keep the children's order.
	 */
	private CmdResult[] getChildrenToCmdResults() {
		if (this.getChildren() == null) {
			return null;
		}
		CmdResult[] results = new CmdResult[this.getChildren().length];
		for (int i = 0; i < this.getChildren().length; i++) {
			results[i] = this.getChildren()[i].toCmdResult();
		}
		return results;
	}

	@Override
	public Map<String, Object> buildJSONMap() {
		// Only id, inserts, msgid, msgtype and timestamp are added here; parent, user, session and
		// children stay out of this map.
		Map<String, Object> map = super.buildJSONMap();
		map.put("id", this.id);
		map.put("inserts", this.inserts);
		map.put("msgid", this.msgID);
		map.put("msgtype", this.msgType);
		map.put("timestamp", this.timestamp);
		return map;
	}

}
