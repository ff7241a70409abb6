package com.ibm.csm.common.communication;

/*
 * CSMListener is a simple marker interface shared by the CSM event listeners.
 */
public interface CSMListener {
}
