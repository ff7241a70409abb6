/*
 * Abstract base that implements IHwEvents and IHwMgr over REST. Of its methods, only
 * refreshStorageSystemConfig issues a request: it sends a PUT to
 * storagedevices/<box>/refreshconfig and turns the generic Result into a ServerMappingResult. The
 * rest throw UnsupportedOperationException. Most of these are final. refreshStorageSystemConfig,
 * the String overload of refreshStorageSystemConfigSynchronous, removeStorageSystem,
 * updateSiteLocationForStorageSystem and both hardware-mapping methods are not final, so
 * subclasses can override them. Subclasses supply THE_CLASS and a connection, from which the
 * runner is taken.
 */
package com.ibm.csm.client.rest;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.client.rest.ops.RestCmd;
import com.ibm.csm.client.rest.ops.RestOp;
import com.ibm.csm.client.rest.ops.Translator;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.DeviceStatusListener;
import com.ibm.csm.common.communication.ElementCatalogPopulationListener;
import com.ibm.csm.common.communication.ElementStatusListener;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.iface.hw.IHwEvents;
import com.ibm.csm.common.iface.hw.IHwMgr;
import com.ibm.replication.hw.StorageSystem;
import com.ibm.replication.hw.conn.Connection;
import com.ibm.replication.rest.RESTCall;
import com.ibm.replication.rest.Runner;
import com.ibm.replication.rest.results.Result;

abstract class RestHardwareMgrImpl implements IHwEvents, IHwMgr
{

	private final CSMRestClient rmconn;
	private final Runner runner;
	/**
	 * Supplied by the subclass constructor; no method in this class reads it.
	 */
	protected final Class<?> THE_CLASS;
	
	public RestHardwareMgrImpl(CSMRestClient rmconn, Class<?> THE_CLASS) 
	{
		this.rmconn = rmconn;
		this.THE_CLASS = THE_CLASS;
	    // Must follow the rmconn assignment, because the runner is read through this.rmconn.
	    this.runner = this.rmconn.getRunner();
	}
	
	/**
	 * Final, so subclasses cannot replace this throwing behavior; the same holds for all six
	 * listener methods.
	 */
	@Override
	public final void addDeviceStatusListener(DeviceStatusListener listener)
			throws CSMClientException 
	{
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public final void removeDeviceStatusListener(DeviceStatusListener listener)
			throws CSMClientException 
	{
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public final void addElementStatusListener(ElementStatusListener listener)
			throws CSMClientException 
	{
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public final void removeElementStatusListener(ElementStatusListener listener)
			throws CSMClientException 
	{
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public final void addElementCatalogPopulationListener(
			ElementCatalogPopulationListener listener)
			throws CSMClientException 
	{
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public final void removeElementCatalogPopulationListener(
			ElementCatalogPopulationListener listener) throws CSMClientException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	/**
	 * Final, like its synchronous counterpart, so subclasses cannot override either
	 * hardware-config refresh.
	 */
	@Override
	public final ServerMappingResult refreshHardwareConfig(String serverLocation) 
	throws CSMClientException 
	{
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public final ServerMappingResult refreshHardwareConfigSynchronous(String serverLocation)
			throws CSMClientException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	/**
	 * Not final, so a subclass can replace this REST call.
	 */
	@Override
	public ServerMappingResult refreshStorageSystemConfig(String boxName)
			throws CSMClientException 
	{
		final Translator<Result,ServerMappingResult> trans = new Translator<Result,ServerMappingResult>(){
			@Override
			public ServerMappingResult translate(Result input) {
				// Only the message ID and inserts are carried over; any other data in Result is
				// not copied.
				return new ServerMappingResult( input.getMessageID(), input.getInserts() );
			}
		};
		// Declared through the RestOp interface, although a RestCmd is built, and bound to the
		// shared runner.
		final RestOp<Result,ServerMappingResult> cmd = new RestCmd<Result,ServerMappingResult>(Result.class,runner);
		// The box name is inserted as given, e.g. "BOX1" gives
		// "storagedevices/BOX1/refreshconfig".
		cmd.urlModifier("storagedevices/"+boxName+"/refreshconfig");
        cmd.method( RESTCall.Method.PUT );
		cmd.translator(trans);
		// Runs the PUT and returns the translated ServerMappingResult.
		return cmd.run();
	}

	/**
	 * The String overload is not final, unlike the StorageSystem overload below, so only this one
	 * can be overridden.
	 */
	@Override
	public ServerMappingResult refreshStorageSystemConfigSynchronous(
			String boxName) throws CSMClientException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public final ServerMappingResult refreshStorageSystemConfigSynchronous(
			StorageSystem storageSystem) throws CSMClientException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	/**
	 * Not final, like the site-location update and both hardware-mapping methods that follow.
	 */
	@Override
	public ServerMappingResult removeStorageSystem(String boxName)
			throws CSMClientException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public ServerMappingResult updateSiteLocationForStorageSystem(
			String boxName, String siteLocation) throws CSMClientException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public ServerMappingResult addHardwareMapping(Connection deviceConnection)
			throws CSMException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}

	@Override
	public ServerMappingResult updateHardwareMapping(Connection deviceConnection)
			throws CSMException {
		throw new UnsupportedOperationException( "Not yet implemented" );
	}
}
