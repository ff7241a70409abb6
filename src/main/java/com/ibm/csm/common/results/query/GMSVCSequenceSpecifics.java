/*
 * Extends the MM SVC sequence details with a query interval and a data exposure time, both
 * supplied by the full constructor. toString adds these values after the superclass text, along
 * with the type, the I/O groups and one line per source and target cluster.
 */
package com.ibm.csm.common.results.query;

/**
 * GMSVCSequenceSpecifics
 */
public final class GMSVCSequenceSpecifics extends MMSVCSequenceSpecifics {

	private static final long serialVersionUID = 1L;
	private int queryInterval=0;
	/**
	 * Stays at -1 when the no-argument constructor is used; the query interval likewise stays at
	 * 0.
	 */
	private long exposureTime=-1;
	
	/**
	 * constructor
	 */
	public GMSVCSequenceSpecifics(){
		
	}


	public GMSVCSequenceSpecifics(int type, String[] clusters,
			String[] tgtClusters, String srcIOGroup, String tgtIOGroup,
			int queryInterval, long exposureTime, String cgName) {

		super(type, clusters, tgtClusters, srcIOGroup, tgtIOGroup, cgName);
		setQueryInterval(queryInterval);
		setExposureTime(exposureTime);

	}


	public String toString(){
		
		// type, clusters and tgtClusters are superclass fields read directly here; a null clusters
		// array would throw in the loops below.
		StringBuffer text = new StringBuffer(super.toString());

		text.append("\tType = "+ getTypeStr(type) + System.getProperty("line.separator"));
		text.append("\tQueryInterval = "+ queryInterval + System.getProperty("line.separator"));
		text.append("\tDataExposure = "+ exposureTime + System.getProperty("line.separator"));
		text.append("\tSRC IOGROUP = "+ getSrcIoGroup() + System.getProperty("line.separator"));
		text.append("\tTGT IOGROUP = "+ getTgtIoGroup() + System.getProperty("line.separator"));

		for (int i = 0; i < clusters.length; i++) {
			text.append("\tSrc Cluster = "+ clusters[i] + System.getProperty("line.separator"));
		}

		// This loop is bounded by clusters.length while it reads tgtClusters, so it prints one
		// target line per source cluster index.
		for (int i = 0; i < clusters.length; i++) {
			text.append("\tTgt Cluster = "+ tgtClusters[i] + System.getProperty("line.separator"));
		}
				
		return text.toString();

	}


	public int getQueryInterval() {
		return queryInterval;
	}


	public void setQueryInterval(int queryInterval) {
		this.queryInterval = queryInterval;
	}


	public long getExposureTime() {
		return exposureTime;
	}


	public void setExposureTime(long exposureTime) {
		this.exposureTime = exposureTime;
	}
	

}
