/*
 * Serves the copy-set-match query of ECMgrInterface over REST; the other interface methods throw
 * UnsupportedOperationException. _getCopySetMatches builds a RestCmd that POSTs the ids as JSON to
 * a session-specific path, and translates the REST result with mock2real. The overload that takes
 * a listener registers a wrapped command status listener on the connection first, sends the
 * returned listener number with the request, and removes the listener in a finally block whether
 * the query returns or throws.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.client.rest.ops.RestCmd;
import com.ibm.csm.client.rest.ops.Translator;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.results.query.CopySetMatches;
import com.ibm.csm.common.results.query.ElementCatalogResult;
import com.ibm.replication.rest.RESTCall;
import com.ibm.replication.rest.Runner;

import java.util.Hashtable;

final class RestECMgrClientImpl implements ECMgrInterface 
{

	private final CSMRestClient rmconn;
	private final Runner runner;

	protected RestECMgrClientImpl(CSMRestClient conn) 
	{ 
		rmconn = conn;
		// The runner is taken once from the connection, and each RestCmd built later uses it.
		runner = conn.getRunner();
	}

	@Override
	public ElementCatalogResult getElement(Hashtable<String, ?> attributes)
			throws CSMClientException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public ElementCatalogResult getElement(String elementID)
			throws CSMClientException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public CopySetMatches getCopySetMatches(String sessionName, String[] ids )
			throws CSMException 
	{
		// Passing 0 means no listenernumber parameter is sent.
		return _getCopySetMatches( sessionName, ids, 0 );
	}
	
	/**
	 * listenerNumber is sent only when it is positive, so both 0 and -1 leave it out.
	 */
	private CopySetMatches _getCopySetMatches(String sessionName, String[] ids, int listenerNumber )
			throws CSMClientException 
	{
		final Translator<com.ibm.replication.rest.results.CopySetMatches,CopySetMatches> trans = new Translator<com.ibm.replication.rest.results.CopySetMatches,CopySetMatches>(){
			@Override
			public CopySetMatches translate(com.ibm.replication.rest.results.CopySetMatches input) {
				// Converts the REST-layer CopySetMatches into the common CopySetMatches type that
				// callers receive.
				return input.mock2real();
			}
		};
		
		final RestCmd<com.ibm.replication.rest.results.CopySetMatches,CopySetMatches> cmd = new RestCmd<com.ibm.replication.rest.results.CopySetMatches,CopySetMatches>( com.ibm.replication.rest.results.CopySetMatches.class, runner );
		// The session name is concatenated as given, e.g. "S1" gives "sessions/S1/copysetmatches".
		cmd.urlModifier( "sessions/" + sessionName + "/copysetmatches" );
		cmd.method( RESTCall.Method.POST );
		cmd.translator(trans);
		
		// For example, a number of 3 adds listenernumber=3, while 0 or -1 add nothing.
		if( listenerNumber > 0 ) 
			cmd.addParm( "listenernumber", Integer.toString(listenerNumber) );
		
		// The whole ids array is serialized into one JSON parameter named "ids".
		cmd.addParmSerializeToJSON( "ids", ids );
		
		return cmd.run();
	}	
	
	@Override
	public CopySetMatches getCopySetMatches(String sessionName, String[] ids,
			CommandStatusListener cmdStatusListener) throws CSMException {

		// Used for both registration and removal, so removal targets the same listener path.
		final String CMDSTATUSPATH = "system/events/listeners/commandstatus";

		/* Use of the wrapper class is required so that the REST infrastructure 
		 * will not unregister the listener.
		 */
		int listenerNumber = -1;
		// Stays null when no listener is given, and the finally block then skips removal;
		// listenerNumber stays -1, so no number is sent.
		RestCommandStatusListener wrapperListener = null;
		if ( cmdStatusListener != null ) {
			wrapperListener = new RestCommandStatusListener( cmdStatusListener );
			// The number returned here is forwarded with the query so that status events can be
			// matched to this registration.
			listenerNumber = rmconn.addListener( CMDSTATUSPATH, wrapperListener );
		}

		try {
			// Issue getCopySetMatches
			return _getCopySetMatches( sessionName, ids, listenerNumber );
		}

		finally {
			if ( wrapperListener != null ) {
				// Runs after a return or an exception, and removes the same wrapper instance that
				// was registered.
				rmconn.removeListener( CMDSTATUSPATH, wrapperListener );
			}
		}

	}

	@Override
	public ElementCatalogResult getVolumeElementsWithMask(String[] elementID,
			String nicknameMask) throws CSMException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public ElementCatalogResult setElementProtection(String[] elementID,
			boolean[] isProtected) throws CSMException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public ElementCatalogResult setElementProtection(String[] elementID,
			boolean[] isProtected, CommandStatusListener cmdStatusListener)
			throws CSMException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public ElementCatalogResult getSiteLocations() throws CSMException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public CopySetMatches getRemoveCopySetMatches(String sessionType,
			String[] ids) throws CSMException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

}
