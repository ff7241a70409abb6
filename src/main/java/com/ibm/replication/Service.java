package com.ibm.replication;

/**
 * A service is grouping of like functions around replication related functions
 * 
 * This is the superinterface for the various services defined and inherited 
 */

public interface Service {  

    

}
