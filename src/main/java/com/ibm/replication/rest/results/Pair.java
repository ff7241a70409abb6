/*
 * Holds one replication pair as plain public fields so it can move between the REST layer and
 * com.ibm.csm.common.Pair. The copy constructor reads from a common pair, and mock2real builds a
 * common pair back, turning lastresult into a CmdResult on the way. equals and hashCode use the
 * same ten string fields and four flags, so two pairs that differ only in lastresult, the LUN
 * serials or the device numbers compare equal and hash alike. toString prints a multi-line summary
 * using the platform line separator.
 */
package com.ibm.replication.rest.results;

import com.ibm.csm.common.results.CmdResult;

public class Pair {
	
	/**
	 * Leaves every string and lastresult null and every flag false, so a caller can fill the
	 * public fields one by one.
	 */
	public Pair(){
		
	}
	
	/**
	 * Copies every field except lastresult, which stays null.
	 */
	public Pair(com.ibm.csm.common.Pair p){
		sourceid = p.getSourceID();
		targetid = p.getTargetID();
		sourcenickname = p.getSourceNickname();
		targetnickname = p.getTargetNickname();
		state = p.getState();
		isrecoverable = p.isRecoverable();
		isshadowing = p.isShadowing();
		isnew = p.isNew();
		timestamp = p.getTimestamp();
		copyset = p.getCopyset();
		isconsistent= p.isConsistent();
		pendingstate =p.getPendingState();
		seqname =p.getSeqName();
		sessionName = p.getSessionName();
	}
	
	public boolean isNew() {
		return isnew;
	}

	public boolean isRecoverable() {
		return isrecoverable;
	}

	public boolean isShadowing() {
		return isshadowing;
	}

	public String getSourceID() {
		return sourceid;
	}

	public String getState() {
		return state;
	}

	public String getTargetID() {
		return targetid;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getCopyset() {
		return copyset;
	}

	public String getPendingState() {
		return pendingstate;
	}

	public String getSeqName() {
		return seqname;
	}
	public String getSourceNickname(){
		return sourcenickname;
	}
	public String getTargetNickname(){
		return targetnickname;
	}
	public boolean isConsistent(){
		return isconsistent;
	}
	
	public String toString(){
		// Each line starts with a space and ends with the line.separator system property, so the
		// text depends on the platform, e.g. " Source ID : null" followed by CRLF on Windows when
		// sourceid is unset.
		StringBuffer sb = new StringBuffer("");
		
		sb.append(" Source ID : " + sourceid  + System.getProperty("line.separator") );
		sb.append(" Source Nickname : " + sourcenickname + System.getProperty("line.separator")    );
		sb.append(" Target ID : " + targetid  + System.getProperty("line.separator") );
		sb.append(" Target Nickname : " + targetnickname  + System.getProperty("line.separator")   );
		sb.append(" Session Name : "  + sessionName + System.getProperty("line.separator")  );
		sb.append(" RolePair : "  + seqname + System.getProperty("line.separator")  );
		sb.append(" Is new : "  + isnew + System.getProperty("line.separator")  );
		sb.append(" State : "  + state + System.getProperty("line.separator")   );
		sb.append(" Is Shadowing : "  + isshadowing + System.getProperty("line.separator") );
		sb.append(" Is Recoverable : "  + isrecoverable + System.getProperty("line.separator")   );
		sb.append(" Timestamp : "  + timestamp + System.getProperty("line.separator")  );
		sb.append(" PendingState : "  + pendingstate + System.getProperty("line.separator")  );
		sb.append(" Copyset : "  + copyset + System.getProperty("line.separator")  );
		sb.append(" Last Command Result : "  + System.getProperty("line.separator")  );
		
		return sb.toString();
	}

	public boolean equals(Object o){
		// instanceof also accepts subclasses and is false for null, so equals(null) returns false
		// without a separate null check.
		if (!(o instanceof Pair))
			return false;
		Pair obj = (Pair)o;
	
		// Every string field follows the same pattern: both null counts as equal, exactly one null
		// counts as unequal, otherwise String.equals decides; the field order only changes which
		// mismatch returns first.
		if(copyset==null){
			if(obj.getCopyset()!=null)return false;
		}
		else
			if(!( copyset.equals(obj.getCopyset())))
				return false;
		
		if(pendingstate==null){
			if(obj.getPendingState()!=null)return false;
		}
		else
			if(!( pendingstate.equals(obj.getPendingState())	))return false;
		
			
		if(seqname==null){
			if(obj.getSeqName()!=null)return false;
		}
		else
			if(!( seqname.equals(obj.getSeqName()) ))return false;
		
		if(sessionName==null){
			if(obj.getSessionName()!=null)return false;
		}
		else
			if(!( sessionName.equals(obj.getSessionName()) ))return false;
		
		
		if(sourceid==null){
			if(obj.getSourceID()!=null)return false;
		}
		else
			if(!sourceid.equals(obj.getSourceID()) )return false;
		
		
		if(sourcenickname==null){
			if(obj.getSourceNickname()!=null)return false;
		}
		else
			if(!sourcenickname.equals(obj.getSourceNickname()))return false;
		
		if(state==null){
			if(obj.getState()!=null)return false;
		}
		else
			if(!state.equals(obj.getState()))return false;
		
		
		if(targetid==null){
			if(obj.getTargetID()!=null)return false;
		}
		else
			if(!targetid.equals(obj.getTargetID()))return false;
		
		if(targetnickname==null){
			if(obj.getTargetNickname()!=null)return false;
		}
		else
			if(!targetnickname.equals(obj.getTargetNickname()))return false;
		
		if(timestamp==null){
			if(obj.getTimestamp()!=null)return false;
		}
		else
			if(!timestamp.equals(obj.getTimestamp()))return false;
		
		// The flags are compared last, and isconsistent is included here even though toString does
		// not print it.
		if(isconsistent!=obj.isConsistent())return false;
		if(isnew !=obj.isNew())return false;
		if(isrecoverable !=obj.isRecoverable())return false;
		if(isshadowing!=obj.isShadowing())return false;
		
		
		return true;
		
	}

	public int hashCode(){
		// Seeding with the class name's hash and folding each field in as h*31+value uses exactly
		// the fields that equals compares, which keeps the two consistent; int arithmetic wraps
		// silently on overflow.
		int hashCode = getClass().getName().hashCode();
		int prime = 31;
		
		// A null field adds nothing and skips the multiply, e.g. a pair with only copyset set
		// holds nameHash*31+copyset.hashCode() before the four flag steps.
		if(copyset!=null){
			hashCode = (hashCode * prime) + copyset.hashCode();
		}
		
		if(pendingstate!=null){
			hashCode = (hashCode * prime) + pendingstate.hashCode();
		}
		
		if(seqname!=null){
			hashCode = (hashCode * prime) + seqname.hashCode();
		}
		
		if(sessionName!=null){
			hashCode = (hashCode * prime) + sessionName.hashCode();
		}
		
		if(sourceid!=null){
			hashCode = (hashCode * prime) + sourceid.hashCode();
		}
		
		if(sourcenickname!=null){
			hashCode = (hashCode * prime) + sourcenickname.hashCode();
		}
		
		if(state!=null){
			hashCode = (hashCode * prime) + state.hashCode();
		}
		
		if(targetid!=null){
			hashCode = (hashCode * prime) + targetid.hashCode();
		}
	
		if(targetnickname!=null){
			hashCode = (hashCode * prime) + targetnickname.hashCode();
		}
		
		
		if(timestamp!=null){
			hashCode = (hashCode * prime) + timestamp.hashCode();
		}
		
		// Flags fold in as 1 or 0: with every string null and only isnew true, the result is
		// ((nameHash*31*31)+1)*31*31.
		hashCode = (hashCode * prime) + (isconsistent?1:0);
		hashCode = (hashCode * prime) + (isnew?1:0);
		hashCode = (hashCode * prime) + (isrecoverable?1:0);
		hashCode = (hashCode * prime) + (isshadowing?1:0);
		
		return hashCode;

	}

	/**
	 * The server leaves lastresult out when the pair has none. isconsistent and pendingstate are
	 * not carried over.
	 */
	public com.ibm.csm.common.Pair mock2real() {
		// Result.getTimestamp parses the stored string as epoch milliseconds, so a non-numeric
		// timestamp throws NumberFormatException here; the three-argument CmdResult keeps that
		// time, whereas Result.mock2real passes only the message and the inserts.
		CmdResult realResult = null;
		if (lastresult != null) {
			realResult = new CmdResult(lastresult.getMessageID(),lastresult.getInserts(),lastresult.getTimestamp());
		}
		// The arguments are positional and must follow the common Pair constructor's order; the
		// LUN serials and device numbers are null unless set directly on the public fields,
		// because neither constructor here fills them.
		return new com.ibm.csm.common.Pair(sourceid, targetid, state, isnew, isrecoverable, isshadowing,
				timestamp, realResult, copyset, seqname, sourcenickname, targetnickname, sourcelunserial, targetlunserial,
				sourceDevNum, targetDevNum, sessionName);
	}

	/**
	 * The fields are public and are read directly by equals, hashCode and mock2real, so a value
	 * written here goes straight into comparison and conversion.
	 */
	public String sourceid;
	public String targetid;
	public String sourcenickname;
	public String targetnickname;
	public String state;
	public boolean isrecoverable;
	public boolean isshadowing;
	public boolean isnew;
	public String timestamp;
	public Result lastresult;
	public String copyset;
	public boolean isconsistent;
	public String pendingstate;
	public String seqname;
	public String sessionName;
	public String sourcelunserial;
	public String targetlunserial;
	public String sourceDevNum;
	public String targetDevNum;

	public String getSessionName() {
		return sessionName;
	}

	public void setSessionName(String sessionName) {
		this.sessionName = sessionName;
	}
	
	
}
