/*
 * Holds only a package-private event number, which defaults to 0.
 */
package com.ibm.replication.rest.results;

public class CSMEvent {


	long eventnumber = 0;
	
}
