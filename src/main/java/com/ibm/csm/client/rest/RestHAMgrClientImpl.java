/*
 * Implements the HA manager operations as REST calls. Most methods build a RestCmd on the shared
 * Runner, set a PUT method and a path under system/ha, attach a translator that calls mock2real on
 * the wire result, and run it synchronously. checkCommand sends a CommandParcel through the
 * connection's syncCmd instead. The listener methods register and unregister with the connection
 * under an events path. Values passed through segment are percent-encoded, while the others are
 * joined into the path exactly as given.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.client.rest.ops.RestCmd;
import com.ibm.csm.client.rest.ops.RestOp;
import com.ibm.csm.client.rest.ops.ResultTranslator;
import com.ibm.csm.client.rest.ops.Translator;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.HAServerInfo;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.HAOverviewListener;
import com.ibm.csm.common.iface.HAMgrInterface;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.HAStatusResult;
import com.ibm.replication.rest.RESTCall;
import com.ibm.replication.rest.Runner;
import com.ibm.replication.rest.results.Result;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class RestHAMgrClientImpl implements HAMgrInterface {

	/**
	 * Connection used for syncCmd and listener registration, and the source of the runner.
	 */
	private final CSMRestClient rmconn;
	/**
	 * Taken from the connection once at construction, so every RestCmd built here runs on the same
	 * runner.
	 */
	private final Runner runner;

	/**
	 * Names the interface in the CommandParcel, so the remote side resolves checkCommand against
	 * HAMgrInterface.
	 */
	private static final Class THE_CLASS = HAMgrInterface.class;

	/**
	 * One path segment percent-encoded, so a '/', '?', '#', '%' or space in a name, password or path stays in
	 * its own segment; a null value is sent as the text "null", as before.
	 */
	private static String segment(String value) {
		// URLEncoder does form encoding, which turns a space into '+'. A literal '+' is already
		// turned into %2B, so this replace only changes encoded spaces. For example, "a b/c"
		// becomes "a+b%2Fc" and then "a%20b%2Fc".
		return URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8).replace("+", "%20");
	}

	public RestHAMgrClientImpl(CSMRestClient rmconn) {
		this.rmconn = rmconn;
		this.runner = rmconn.getRunner();
	}

	/**
	 * Remove an HA standby server.
	 */
	@Override
	public CmdResult removeHaServer(HAServerInfo haServer) throws CSMClientException {
		// Only the host name is sent, by delegating to the String overload.
		return removeHaServer(haServer.getServerHostName());
	}

	public CmdResult removeHaServer(String haServer) throws CSMClientException {

		// Converts the REST-layer Result into the common CmdResult type callers expect.
		final Translator<Result,CmdResult> trans = new Translator<Result,CmdResult>(){
			@Override
			public CmdResult translate(Result input) {
				return input.mock2real();
			}
		};

		final RestOp<Result,CmdResult> cmd = new RestCmd<Result,CmdResult>(Result.class,runner);
		cmd.method( RESTCall.Method.PUT );
		// The host name is appended without segment encoding, so it becomes everything after
		// removeHaServer/.
		cmd.urlModifier("system/ha/removeHaServer/"+haServer);
		cmd.translator(trans);

		return cmd.run();

    }
	

	/**
	 * Issue an HA takeover.
	 */
	@Override
	public CmdResult haTakeover() throws CSMClientException {

		final Translator<Result,CmdResult> trans = new Translator<Result,CmdResult>(){
			@Override
			public CmdResult translate(Result input) {
				return input.mock2real();
			}
		};

		final RestOp<Result,CmdResult> cmd = new RestCmd<Result,CmdResult>(Result.class,runner);
		cmd.method( RESTCall.Method.PUT );
		cmd.urlModifier("system/ha/takeover");
		cmd.translator(trans);

		return cmd.run();

    }
	
    /** 
     * Reconnect.
     * 
     */
    @Override
    public RMCmdResult reconnect() throws CSMClientException {
    	// Uses the shared ResultTranslator rather than an inline one, which yields an RMCmdResult
    	// instead of a plain CmdResult.
    	final RestOp<Result,RMCmdResult> cmd = new RestCmd<Result,RMCmdResult>(Result.class,runner);
		cmd.method( RESTCall.Method.PUT );
		cmd.urlModifier("system/ha/reconnect");
		cmd.translator( new ResultTranslator() );
	    return cmd.run();
	}

	@Override
	public CmdResult setServerAsStandby(String activeServer, String activeHAPort, boolean calledByStandby) throws CSMException {
		throw new UnsupportedOperationException( "setServerAsStandby not yet implemented" );
	}

	@Override
	public CmdResult setServerAsStandby(String activeServer, String activeHAPort)
			throws CSMClientException {
		final Translator<Result,CmdResult> trans = new Translator<Result,CmdResult>(){
			@Override
			public CmdResult translate(Result input) {
				return input.mock2real();
			}
		};

		final RestOp<Result,CmdResult> cmd = new RestCmd<Result,CmdResult>(Result.class,runner);
		cmd.method( RESTCall.Method.PUT );
		// Only the port is encoded, so a port of "9561" stays "9561". The active server is
		// appended as given.
		cmd.urlModifier("system/ha/setServerAsStandby/"+activeServer+"/"+segment(activeHAPort));
		cmd.translator(trans);

		return cmd.run();

	}

	@Override
	public CmdResult setServerAsStandby(String activeServer) throws CSMClientException {
		final Translator<Result,CmdResult> trans = new Translator<Result,CmdResult>(){
			@Override
			public CmdResult translate(Result input) {
				return input.mock2real();
			}
		};

		final RestOp<Result,CmdResult> cmd = new RestCmd<Result,CmdResult>(Result.class,runner);
		cmd.method( RESTCall.Method.PUT );
		// Same endpoint as the two-argument overload, but without the port segment.
		cmd.urlModifier("system/ha/setServerAsStandby/"+activeServer);
		cmd.translator(trans);

		return cmd.run();
	}

	@Override
	public CmdResult setStandbyServer(String standbyServer, String standbyUsername, String standbyPassword, String standByPort)
			throws CSMClientException {
		final Translator<Result,CmdResult> trans = new Translator<Result,CmdResult>(){
			@Override
			public CmdResult translate(Result input) {
				return input.mock2real();
			}
		};

		final RestOp<Result,CmdResult> cmd = new RestCmd<Result,CmdResult>(Result.class,runner);
		cmd.method( RESTCall.Method.PUT );
		// Segment order is server, user name, password, port. A password of "p w/1" is sent as
		// "p%20w%2F1", so it cannot split into extra segments.
		cmd.urlModifier("system/ha/setStandbyServer/"+segment(standbyServer)+"/"+segment(standbyUsername)+"/"+segment(standbyPassword)+"/"+segment(standByPort));
		cmd.translator(trans);

		return cmd.run();
	}

	@Override
	public CmdResult setStandbyServer(String standbyServer,
			String standbyUsername, String standbyPassword)
			throws CSMClientException {
		final Translator<Result,CmdResult> trans = new Translator<Result,CmdResult>(){
			@Override
			public CmdResult translate(Result input) {
				return input.mock2real();
			}
		};

		final RestOp<Result,CmdResult> cmd = new RestCmd<Result,CmdResult>(Result.class,runner);
		cmd.method( RESTCall.Method.PUT );
		// The same path as the four-argument overload, without the trailing port segment.
		cmd.urlModifier("system/ha/setStandbyServer/"+segment(standbyServer)+"/"+segment(standbyUsername)+"/"+segment(standbyPassword));
		cmd.translator(trans);

		return cmd.run();
	}

	@Override
	public HAStatusResult getHAStatus() throws CSMClientException {
		// Fully qualified names are used because the REST result class and the common
		// HAStatusResult share a simple name.
		final Translator<com.ibm.replication.rest.results.HAStatusResult, HAStatusResult > trans = new Translator<com.ibm.replication.rest.results.HAStatusResult, HAStatusResult >(){
			@Override
			public HAStatusResult translate(com.ibm.replication.rest.results.HAStatusResult input) {
				return input.mock2real();
			}
		};

		final RestOp<com.ibm.replication.rest.results.HAStatusResult, HAStatusResult> cmd = new RestCmd<com.ibm.replication.rest.results.HAStatusResult, HAStatusResult>(com.ibm.replication.rest.results.HAStatusResult.class,runner);
		// No method is set here, so RestCmd's default method is used for this status query.
		cmd.urlModifier("system/ha");
		cmd.translator(trans);

		return cmd.run();
	}


	@Override
	public CheckCmdResult checkCommand(String haCommand) throws CSMClientException {
		// The method name and a single String parameter must match the checkCommand signature on
		// HAMgrInterface.
		CommandParcel cmd = new CommandParcel(
				 THE_CLASS,
				"checkCommand",
				new CommandParameter(String.class,haCommand)
				);
		// syncCmd returns the result as a general type, so it is cast to the CheckCmdResult this
		// method declares.
		return (com.ibm.csm.common.results.CheckCmdResult)rmconn.syncCmd( cmd );		
	}

	@Override
	public void addHaOverviewListener(final HAOverviewListener listener) throws CSMClientException 
	{
		// Both listener methods build this same path, so a listener is removed under the path it
		// was added with.
		String path = "system/events" + "/listeners/hastatus";
		rmconn.addListener(path, listener);
	}

	@Override
	public void removeHaOverviewListener(final HAOverviewListener listener) throws CSMClientException {	
		String path = "system/events" + "/listeners/hastatus";
		// Delegates to the connection with the same listener instance that was passed when it was
		// added.
		rmconn.removeListener(path, listener);
	}
}
