/*
 * Holds the per-group details of one sequence: a type code, source and target cluster name arrays,
 * source and target I/O group names, the CG name and freeze-time tracking fields. Constructors
 * fill these through setters, but type and clusters have private setters, so after construction
 * they change only through their public fields. toString appends the fields as indented lines
 * after the base class text.
 */
package com.ibm.csm.common.results.query;

import java.util.Date;

public class MMSVCSequenceSpecifics extends SequenceSpecifics
{
	private static final long serialVersionUID = 17168131981100505L;

	/**
	 * Codes stored in type; getTypeStr maps each to a display label.
	 */
	public static final int NO_TYPE_DEFINED = 0;
	public static final int INTERCLUSTER_TYPE = 1;
	public static final int INTRACLUSTER_TYPE = 2;

	private static final String NO_TYPE_STR = "NONE";
	private static final String INTER_STR = "Intercluster";
	private static final String INTRA_STR = "Intracluster";

	private String cgName = null;

	// is the start copy found for this sequence
	private boolean freeze_time_found = false;
	// started copy time
	private Date freeze_time = null;
	// this is what was reported on this query
	private Date system_time_from_last_query = null;

	public MMSVCSequenceSpecifics()
    {

    }

    public MMSVCSequenceSpecifics(int type, String[] clusters, String[] tgtClusters, String ioGroup, String cgName)
    {
    	// The five-argument form leaves tgtIOGroup null, which toString then prints as "null".
    	this.setType(type);
    	this.setClusters(clusters);
    	this.setTgtClusters(tgtClusters);
    	this.setSrcIoGroup(ioGroup);
    	this.setCgName(cgName);
    }

    public MMSVCSequenceSpecifics(int type, String[] clusters, String[] tgtClusters, String srcIOGroup, String tgtIOGroup, String cgName)
    {
    	this.setType(type);
    	this.setClusters(clusters);
    	this.setTgtClusters(tgtClusters);
    	this.setSrcIoGroup(srcIOGroup);
    	this.setTgtIoGroup(tgtIOGroup);
    	this.setCgName(cgName);
    }

	/**
	 * Public and assignable directly even though setType is private; the default 0 renders as
	 * "NONE".
	 */
	public int  type = NO_TYPE_DEFINED;//1 == inter, 2 == intra
	public String[] clusters = null;//cluster names involved
	public String[] tgtClusters = null;
	public String getSrcIoGroup() {
		return srcIOGroup;
	}

	public String getTgtIoGroup() {
		return tgtIOGroup;
	}

	public void setSrcIoGroup(String ioGroup) {
		this.srcIOGroup = ioGroup;
	}

	public void setTgtIoGroup(String ioGroup) {
		this.tgtIOGroup = ioGroup;
	}

	public String[] getTgtClusters() {
		return tgtClusters;
	}

	public void setTgtClusters(String[] tgtClusters) {
		this.tgtClusters = tgtClusters;
	}

	public String srcIOGroup = null;//iogroup name for this CG
	public String tgtIOGroup = null;

	public String toString()
	{
		// Base text first, then one line each for type and both I/O groups, then one line per
		// source and per target cluster. Example: clusters {"A","B"} and tgtClusters null give two
		// "Src Cluster" lines and no "Tgt Cluster" lines, because the target loop tests for null
		// in its condition.
		StringBuffer text = new StringBuffer(super.toString());

		//append individual Specifics
		text.append("\tType = " + getTypeStr(type) + System.getProperty("line.separator"));
		text.append("\tSRC IOGROUP = " + getSrcIoGroup() + System.getProperty("line.separator"));
		text.append("\tTGT IOGROUP = " + getTgtIoGroup() + System.getProperty("line.separator"));
		for (int i = 0; i < clusters.length; i++) {
			text.append("\tSrc Cluster = " + clusters[i] + System.getProperty("line.separator"));
		}
		for (int i = 0; tgtClusters != null && i < tgtClusters.length; i++) {
			text.append("\tTgt Cluster = " + tgtClusters[i] + System.getProperty("line.separator"));
		}
		return text.toString();
	}

	public String[] getClusters() {
		return clusters;
	}

	private void setClusters(String[] clusters) {
		this.clusters = clusters;
	}

	public int getType() {
		return type;
	}

	private void setType(int type) {
		this.type = type;
	}

	/**
	 * Works on its argument, not the field. Example: getTypeStr(2) returns "Intracluster", and
	 * getTypeStr(7) falls through to "NONE", the same as 0.
	 */
	public String getTypeStr(int type)
	{//for display purposes
        if (type == NO_TYPE_DEFINED)  return NO_TYPE_STR;
        else if (type == INTERCLUSTER_TYPE) return INTER_STR;
        else if(type == INTRACLUSTER_TYPE) return INTRA_STR;
        else return NO_TYPE_STR;
	}

	public String getCgName() {
		return cgName;
	}

	public void setCgName(String cgName) {
		this.cgName = cgName;
	}

	/**
	 * This flag and freeze_time are set independently; no code here keeps them consistent.
	 */
	public boolean isFreeze_time_found() {
		return freeze_time_found;
	}

	public void setFreeze_time_found(boolean freeze_time_found) {
		this.freeze_time_found = freeze_time_found;
	}

	public Date getFreeze_time() {
		return freeze_time;
	}

	public void setFreeze_time(Date freeze_time) {
		this.freeze_time = freeze_time;
	}

	public Date getSystem_time_from_last_query() {
		return system_time_from_last_query;
	}

	public void setSystem_time_from_last_query(Date system_time_from_last_query) {
		this.system_time_from_last_query = system_time_from_last_query;
	}

}
