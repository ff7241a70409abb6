/*
 * Holds connection details for two endpoints, c0 and c1, plus a single user, address and port. The
 * c0 and c1 ports are stored as strings and parsed on read: a null port returns 0, and non-numeric
 * text makes Integer.parseInt throw NumberFormatException.
 */
package com.ibm.replication.rest.results;

public class Connection {
	
	public String conntype;
	public String connectionid;
	public String c0address;
	private String c0port;
	public String c0user;
	public String c1address;
	private String c1port;
	public String c1user;
	private String user;
	private String address;
	private int port;
	
	public String getUser(){
		return user;
	}
	
	public String getGetAddress(){
		return address;
	}
	

	public int getPort() {
		return port;
	}

	public int getC0Port(){
		if (c0port== null){
			return 0;
		} else {
			return Integer.parseInt(c0port);	
		}
		
	}
	
	public int getC1Port(){
		if (c1port== null){
			return 0;
		} else {
			return Integer.parseInt(c1port);	
		}

	}

}
