/*
 * Carries an authentication-type change as an event. The constructor delegates to setMsgKey, which
 * builds a CmdResult from the message key with the auth type as its insert, and records the type
 * for getAuthenticationType.
 */
package com.ibm.csm.common.events;

import com.ibm.csm.common.communication.CSMEvent;
import com.ibm.csm.common.results.CmdResult;

/**
 * An authenticationChange event object.
 */
public class AuthenticationChangeEvent extends CSMEvent
{
  private static final long serialVersionUID = 1L;
  private CmdResult cmdResult = null;
  private String authType = null;
  
  public AuthenticationChangeEvent(final String msgId, final String authType){
	  setMsgKey(msgId, authType);
  }
  
  public void setMsgKey(final String key, final String authType){
	  cmdResult = new CmdResult(key, authType);
	  this.authType = authType;
  }
  
  public String getAuthenticationType(){
	return authType;
  }
  
  public CmdResult getCmdResult(){
	return cmdResult;
  }
  
}
