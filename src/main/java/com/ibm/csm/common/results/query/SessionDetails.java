/*
 * A result type that adds no fields to RMCmdResult.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.results.RMCmdResult;

public final class SessionDetails extends RMCmdResult
{

	private static final long serialVersionUID = 17168131981100509L;
    
	
}
