/*
 * Converts into the library AvailableCmds, passing Result's message ID, inserts and timestamp and
 * attaching usercmds, which defaults to an empty array.
 */
package com.ibm.replication.rest.results;

import com.ibm.csm.common.policy.UserCommand;

public class AvailableCmds extends Result{
	
	private UserCommand[] usercmds = new UserCommand[0];

	@Override
	public com.ibm.csm.common.results.query.AvailableCmds mock2real(){
		com.ibm.csm.common.results.query.AvailableCmds toreturn = 
				new com.ibm.csm.common.results.query.AvailableCmds(getMessageID(), getInserts(), getTimestamp());
		
		toreturn.setAvailCmdObjs(usercmds);
				
		return toreturn;
		}
	
}
