package com.ibm.replication;

/**
 * A Resource is a general grouping for replication resources.
 */
public interface Resource {

}
