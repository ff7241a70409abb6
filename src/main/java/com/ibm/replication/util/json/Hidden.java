package com.ibm.replication.util.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation indicates that the JSON representation of a method or field
 * should be hidden. This is used in conjunction with a JSON and Obj
 * serialization and deserialization mechanism to hide fields that should not be
 * sent to a client.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.METHOD, ElementType.FIELD })
public @interface Hidden
{

}
