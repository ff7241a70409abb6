/*
 * Empty base class that SessionEvents extends; it declares no fields or methods.
 */
package com.ibm.csm.common.policy.lib;

public class SessionOperations {
}
