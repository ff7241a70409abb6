/*
 * Declares an empty class with no fields, methods or declared constructors.
 */
package com.ibm.csm.common.msgs;

public class UserConnectionMsgs
{
}
