package com.ibm.replication.util.json;

/**
 * Serialization should treat ALL member variables as the fields that will
 * be exposed.
 */
public interface JSONAbleFields
{

}
