package com.ibm.replication.util.json;

/**
 * Serialization should treat ALL getter/setter methods as the fields that will
 * be exposed.
 */
public interface JSONAbleBean
{

}
