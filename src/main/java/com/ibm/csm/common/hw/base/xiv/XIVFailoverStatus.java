/*
 * Failover status of Active or Inactive, with NA as the third value.
 */
package com.ibm.csm.common.hw.base.xiv;

public enum XIVFailoverStatus {
	Active, Inactive, NA; 
}
