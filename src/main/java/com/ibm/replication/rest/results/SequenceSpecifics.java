/*
 * Holds the union of fields for four kinds of sequence specifics as public, mutable fields, and
 * turns them into a SequenceSpecificsResult in mock2real. sequenceSpecificType picks which group
 * is read: GMESSSEQUENCESPEC uses the asynchronous status fields, MMSVCSEQUENCESPEC and
 * GMSVCSEQUENCESPEC the cluster and I/O group fields, and XIVSEQUENCESPEC the box and pool fields;
 * fields of the other groups are ignored. Setters or field writes must come before mock2real;
 * unset ints stay at -1, unset objects stay null, and both are passed on as they are.
 */
package com.ibm.replication.rest.results;

import com.ibm.csm.common.hw.results.ess.QueryAsyncMasterStatusResultMocked;
import com.ibm.csm.common.results.query.GMESSSequenceSpecifics;
import com.ibm.csm.common.results.query.GMSVCSequenceSpecifics;
import com.ibm.csm.common.results.query.MMSVCSequenceSpecifics;
import com.ibm.csm.common.results.query.SequenceSpecificsResult;
import com.ibm.csm.common.results.query.XIVSequenceSpecifics;
import com.ibm.json.java.JSONArtifact;
import com.ibm.replication.util.json.Json2Obj;

/**
 * This object represents the specifics for a sequence and requires a type to be returned.
 * 
 * 
 */
public class SequenceSpecifics {
	
	/**
	 * These are the values of sequenceSpecificType that mock2real recognises; any other value,
	 * including the default -1, makes it return null.
	 */
	public final static int GMESSSEQUENCESPEC = 1;
	public final static int MMSVCSEQUENCESPEC = 2;
	public final static int GMSVCSEQUENCESPEC = 3;
	public final static int XIVSEQUENCESPEC = 4;
	
	public SequenceSpecificsResult mock2real() {
		// The result is created before the switch but returned only for a recognised type; the
		// default branch returns null rather than this empty result.
		SequenceSpecificsResult ssr = new SequenceSpecificsResult(sequencename,sessionname);
		com.ibm.csm.common.results.query.SequenceSpecifics sr = null;
		
		switch(sequenceSpecificType){
		case GMESSSEQUENCESPEC:
			// The twenty positional arguments must follow the QueryAsyncMasterStatusResultMocked
			// constructor's order; maxCGDrainTime, maxCoordTime, subordinateArrayString and
			// successfulPercentage have no accessors and can be set only through their public
			// fields.
			QueryAsyncMasterStatusResultMocked gisc = new QueryAsyncMasterStatusResultMocked(
					  sessionnumber,                     
					  masteressname,                     
					  masterLss,                         
					  masterSsid,                        
					  asyncpprcstate,                    
					  cgintervaltime,                    
					  currentRPO,                        
					  currenttime,                       
					  fatalreasoncode,                   
					  formationtimelastsuccessfulcg,     
					  numberofSucessfulcgs,                  
					  numberofunsuccessfulattempts,      
					  numberofunsuccessfulcgs,           
					  querytimeintervalsecs,              
					  maxCGDrainTime,            
					  maxCoordTime,
					  subordinateArrayString, 	
					  successfulPercentage, 		
					  totalNumberOfSuccessfulConsistencyGroups, 
					  totalNumberOfUnsuccessfulConsistencyGroups);
			sr = new GMESSSequenceSpecifics(gisc);
			break;
		case MMSVCSEQUENCESPEC:
			// Only type, both cluster arrays and both I/O groups are passed, and the last argument
			// is always null.
			sr = new MMSVCSequenceSpecifics
				(type
				,clusters
				,tgtclusters
				,iogroup
				,tgtIOgroup
				, null);
			break;                                     
		case GMSVCSEQUENCESPEC:                        
			// Takes the same first five arguments as the MMSVCSEQUENCESPEC case, adds
			// queryInterval and exposureTime, and again ends with null.
			sr = new GMSVCSequenceSpecifics
												(type                       
												,clusters        
												,tgtclusters     
												,iogroup         
												,tgtIOgroup      
												,queryInterval   
												,exposureTime
												, null);           
			break;

		case XIVSEQUENCESPEC:
			// Both pools are converted from their JSON form to com.ibm.csm.common.Element with
			// Json2Obj before construction; the box ids pass through unchanged.
			sr = new XIVSequenceSpecifics(h1boxid
									     ,h2boxid
									     ,Json2Obj.convert(h1pool, com.ibm.csm.common.Element.class)
									     ,Json2Obj.convert(h2pool, com.ibm.csm.common.Element.class));
			break;
		default: return null;
			
		}
		
		// The result carries a one-element specifics array that holds the object built in the
		// switch.
		if(sr!=null) ssr.setSeqSpecifics(new com.ibm.csm.common.results.query.SequenceSpecifics[]{sr});
		return ssr;
	}

	public int getSequenceSpecificType() {
  		return sequenceSpecificType;
  	}
	public void setSequenceSpecificType(int sequenceSpecificType) {
  		this.sequenceSpecificType = sequenceSpecificType;
  	}
	public int getSessionnumber() {
  		return sessionnumber;
  	}
	public void setSessionnumber(int sessionnumber) {
  		this.sessionnumber = sessionnumber;
  	}
	public String getMasteressname() {
  		return masteressname;
  	}
	public void setMasteressname(String masteressname) {
  		this.masteressname = masteressname;
  	}
	public int getMasterLss() {
  		return masterLss;
  	}
	public void setMasterLss(int masterLss) {
  		this.masterLss = masterLss;
  	}
	public int getMasterSsid() {
  		return masterSsid;
  	}
	public void setMasterSsid(int masterSsid) {
  		this.masterSsid = masterSsid;
  	}
	public int getType() {
  		return type;
  	}
	public void setType(int type) {
  		this.type = type;
  	}
	/**
	 * Returns the stored array itself, so changes the caller makes show up in this object;
	 * setClusters and the tgtclusters accessors share arrays in the same way.
	 */
	public String[] getClusters() {
  		return clusters;
  	}
	public void setClusters(String[] clusters) {
  		this.clusters = clusters;
  	}
	public String[] getTgtclusters() {
  		return tgtclusters;
  	}
	public void setTgtclusters(String[] tgtclusters) {
  		this.tgtclusters = tgtclusters;
  	}
	public String getIogroup() {
  		return iogroup;
  	}
	public void setIogroup(String iogroup) {
  		this.iogroup = iogroup;
  	}
	public String getTgtIogroup() {
  		return tgtIOgroup;
  	}
	/**
	 * Writes tgtIOgroup even though the parameter is named iogroup.
	 */
	public void setTgtIogroup(String iogroup) {
  		this.tgtIOgroup = iogroup;
  	}
	public int getQueryInterval() {
  		return queryInterval;
  	}
	public void setQueryInterval(int queryInterval) {
  		this.queryInterval = queryInterval;
  	}
	public Long getExposureTime() {
  		return exposureTime;
  	}
	public void setExposureTime(Long exposureTime) {
  		this.exposureTime = exposureTime;
  	}
	public String getH1boxid() {
  		return h1boxid;
  	}
	public void setH1boxid(String h1boxid) {
  		this.h1boxid = h1boxid;
  	}
	public String getH2boxid() {
  		return h2boxid;
  	}
	public void setH2boxid(String h2boxid) {
  		this.h2boxid = h2boxid;
  	}
	public JSONArtifact getH1pool() {
  		return h1pool;
  	}
	public void setH1pool(JSONArtifact h1pool) {
  		this.h1pool = h1pool;
  	}
	public JSONArtifact getH2pool() {
  		return h2pool;
  	}
	public void setH2pool(JSONArtifact h2pool) {
  		this.h2pool = h2pool;
  	}
  	
	
  	public String getSessionname() {
    	return sessionname;
    }
	public void setSessionname(String sessionname) {
    	this.sessionname = sessionname;
    }
	public String getSequencename() {
    	return sequencename;
    }
	public void setSequencename(String sequencename) {
    	this.sequencename = sequencename;
    }
	public int getAsyncpprcstate() {
    	return asyncpprcstate;
    }
	public void setAsyncpprcstate(int asyncpprcstate) {
    	this.asyncpprcstate = asyncpprcstate;
    }
	public int getCgintervaltime() {
    	return cgintervaltime;
    }
	public void setCgintervaltime(int cgintervaltime) {
    	this.cgintervaltime = cgintervaltime;
    }
	public Long getCurrentRPO() {
    	return currentRPO;
    }
	public void setCurrentRPO(Long currentRPO) {
    	this.currentRPO = currentRPO;
    }
	public Long getCurrenttime() {
    	return currenttime;
    }
	public void setCurrenttime(Long currenttime) {
    	this.currenttime = currenttime;
    }
	public int getFatalreasoncode() {
    	return fatalreasoncode;
    }
	public void setFatalreasoncode(int fatalreasoncode) {
    	this.fatalreasoncode = fatalreasoncode;
    }
	public Long getFormationtimelastsuccessfulcg() {
    	return formationtimelastsuccessfulcg;
    }
	public void setFormationtimelastsuccessfulcg(Long formationtimelastsuccessfulcg) {
    	this.formationtimelastsuccessfulcg = formationtimelastsuccessfulcg;
    }
	/**
	 * getNumberofsuccessfulcgs, setNumberofsuccessfulcgs, getNumberofSucessfulcgs and
	 * setNumberofSucessfulcgs all read or write the single field numberofSucessfulcgs, so either
	 * pair can be used and the last write wins.
	 */
	public int getNumberofsuccessfulcgs() {
    	return numberofSucessfulcgs;
    }
	public void setNumberofsuccessfulcgs(int numberofsuccessfulcgs) {
    	this.numberofSucessfulcgs = numberofsuccessfulcgs;
    }
	public int getNumberofunsuccessfulattempts() {
    	return numberofunsuccessfulattempts;
    }
	public void setNumberofunsuccessfulattempts(int numberofunsuccessfulattempts) {
    	this.numberofunsuccessfulattempts = numberofunsuccessfulattempts;
    }
	public int getNumberofunsuccessfulcgs() {
    	return numberofunsuccessfulcgs;
    }
	public void setNumberofunsuccessfulcgs(int numberofunsuccessfulcgs) {
    	this.numberofunsuccessfulcgs = numberofunsuccessfulcgs;
    }
	public int getQuerytimeintervalsecs() {
    	return querytimeintervalsecs;
    }
	public void setQuerytimeintervalsecs(int querytimeintervalsecs) {
    	this.querytimeintervalsecs = querytimeintervalsecs;
    }

	public int getTotalNumberOfSuccessfulConsistencyGroups() {
		return totalNumberOfSuccessfulConsistencyGroups;
	}

	public void setTotalNumberOfSuccessfulConsistencyGroups(
			int totalNumberOfSuccessfulConsistencyGroups) {
		this.totalNumberOfSuccessfulConsistencyGroups = totalNumberOfSuccessfulConsistencyGroups;
	}

	public int getTotalNumberOfUnsuccessfulConsistencyGroups() {
		return totalNumberOfUnsuccessfulConsistencyGroups;
	}

	public void setTotalNumberOfUnsuccessfulConsistencyGroups(
			int totalNumberOfUnsuccessfulConsistencyGroups) {
		this.totalNumberOfUnsuccessfulConsistencyGroups = totalNumberOfUnsuccessfulConsistencyGroups;
	}

	public int getNumberofSucessfulcgs() {
		return numberofSucessfulcgs;
	}

	public void setNumberofSucessfulcgs(int numberofSucessfulcgs) {
		this.numberofSucessfulcgs = numberofSucessfulcgs;
	}

	/**
	 * Stays -1 until it is set, and while it is -1, mock2real returns null.
	 */
	public int sequenceSpecificType = -1;
	
	/**
	 * Both names go into every SequenceSpecificsResult that mock2real returns, whatever the type.
	 */
	public String sessionname=null;
	public String sequencename=null;
	/**
	 * The fields from here to totalNumberOfUnsuccessfulConsistencyGroups feed only the
	 * GMESSSEQUENCESPEC branch.
	 */
	public int sessionnumber = -1;
	public String masteressname=null;
	public int masterLss = -1;
	public int masterSsid = -1;
	public int asyncpprcstate = -1;
	public int cgintervaltime = -1;
	public Long currentRPO = null;
	public Long currenttime = null;
	public int fatalreasoncode = -1;
	public Long formationtimelastsuccessfulcg = null;
	public int numberofSucessfulcgs = -1;
	public int numberofunsuccessfulattempts = -1;
	public int numberofunsuccessfulcgs = -1;
	public int querytimeintervalsecs = -1;
	public int maxCGDrainTime = -1;
	public int maxCoordTime = -1;
	public String subordinateArrayString = null;
	public int successfulPercentage = -1;
	public int totalNumberOfSuccessfulConsistencyGroups = -1;
	public int totalNumberOfUnsuccessfulConsistencyGroups = -1;
	
	/**
	 * type through exposureTime feed the two cluster-based branches; queryInterval and
	 * exposureTime are read only by the GMSVCSEQUENCESPEC branch.
	 */
	public int type = -1;
	public String[] clusters = null;
	public String[] tgtclusters = null;
	public String iogroup = null;
	public String tgtIOgroup = null;
	public int queryInterval= -1;
	public Long exposureTime = null;
	
	/**
	 * These are read only by the XIVSEQUENCESPEC branch; the pools stay raw JSON until mock2real
	 * converts them.
	 */
	public String h1boxid = null;
	public String h2boxid =null;
	public JSONArtifact h1pool = null;
	public JSONArtifact h2pool = null;
}
