/*
 * Tests that ClientConnectionService sends each of its operations through
 * CSMJavaClient.syncCmdNoException with the expected return type and command name. The client is a
 * Mockito mock whose syncCmdNoException is stubbed with argument captors. After each service call,
 * check reads what those captors recorded and compares it with the expected class and the parcel's
 * command string.
 */
package com.ibm.csm.client.java;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.connections.ConnectionDescriptor;
import com.ibm.csm.common.connections.OpenSwapConnection;
import com.ibm.csm.common.results.ConnectionResult;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

public class TestClientConnectionService {

	private CSMJavaClient client;
	/**
	 * Records the return-type class that the service passes to syncCmdNoException; check reads it
	 * with getValue.
	 */
	private ArgumentCaptor<Class> returnTypeCaptor;
	private ArgumentCaptor<CommandParcel> parcelCaptor;
	private Class returnType;
	private CommandParcel parcel;
	private ClientConnectionService service;
	private InetSocketAddress addr;

	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
	}

	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	@Before
	public void setUp() throws Exception {
		client = mock(CSMJavaClient.class);
		returnTypeCaptor = ArgumentCaptor.forClass(Class.class);
		// capture() registers the captor, and the value it returns is kept in a field so that each
		// test's when(...) stubbing can pass it as the first argument.
		returnType = returnTypeCaptor.capture();
		parcelCaptor = ArgumentCaptor.forClass(CommandParcel.class);
		// Same as above for the parcel argument, which check later inspects for its command name.
		parcel = parcelCaptor.capture();
		service = new ClientConnectionService(client);
		addr = InetSocketAddress.createUnresolved("localhost", 1234);
	}

	@After
	public void tearDown() throws Exception {
	}

	@Test
	public void test_Add() throws CSMClientException {
		// The stubbed reply lets add complete; the assertions only look at what the captors
		// recorded.
		when(client.syncCmdNoException(ConnectionResult.class, parcel)).thenReturn(new ConnectionResult());
		ConnectionDescriptor descriptor = mock(ConnectionDescriptor.class);
		service.add(descriptor);
		this.check(ConnectionResult.class, "add");
	}

	@Test
	public void test_Get() throws CSMClientException {
		// An OpenSwapConnection built on an unresolved address gives a real descriptor without any
		// network lookup, and the stub returns it wrapped in a ConnectionResult.
		ConnectionDescriptor descriptor = new OpenSwapConnection(addr);
		when(client.syncCmdNoException(ConnectionResult.class, parcel)).thenReturn(new ConnectionResult(descriptor));
		service.get(descriptor);
		this.check(ConnectionResult.class, "get");
	}

	@Test
	public void test_GetAll() throws CSMClientException {
		Collection<ConnectionDescriptor> descriptors = new ArrayList<>();
		// getAll is expected to request Collection.class, not ConnectionResult, as its return
		// type; an empty list is enough to satisfy the stub.
		when(client.syncCmdNoException(Collection.class, parcel)).thenReturn(descriptors);
		service.getAll(OpenSwapConnection.class);
		this.check(Collection.class, "getAll");
	}

	@Test
	public void test_Remove() throws CSMClientException {
		ConnectionDescriptor descriptor = new OpenSwapConnection(addr);
		when(client.syncCmdNoException(ConnectionResult.class, parcel)).thenReturn(new ConnectionResult());
		service.remove(descriptor);
		this.check(ConnectionResult.class, "remove");
	}

	@Test
	public void test_Update() throws CSMClientException {
		ConnectionDescriptor descriptor = new OpenSwapConnection(addr);
		when(client.syncCmdNoException(ConnectionResult.class, parcel)).thenReturn(new ConnectionResult());
		service.update(descriptor);
		this.check(ConnectionResult.class, "update");
	}

	/**
	 * Compares the last captured return type and the command name of the last captured parcel with
	 * the expected values, so each test checks only the most recent syncCmdNoException call.
	 */
	private void check(Class returnType, String methodName) {
		Class<?> type = returnTypeCaptor.getValue();
		Assert.assertEquals(returnType, type);

		CommandParcel parcel = parcelCaptor.getValue();
		Assert.assertEquals(methodName, parcel.getCmd());
	}

}
