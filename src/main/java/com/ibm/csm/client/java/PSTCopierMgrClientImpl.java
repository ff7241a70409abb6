/*
 * Client-side proxy that turns each call on the PST Copier management interface into a named
 * command parcel, sends it synchronously over the shared CSMJavaClient connection and casts the
 * reply to the interface's result type. The two listener methods work differently: they register
 * or unregister a status-change listener directly on the connection for
 * PSTCopierStatusChangeEvent. No state is held beyond the connection given to the constructor, so
 * every call depends on that connection.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.PSTCopierStatusChangeEvent;
import com.ibm.csm.common.communication.PSTCopierStatusChangeListener;
import com.ibm.csm.common.iface.PSTCopierMgrInterface;
import com.ibm.csm.common.results.PSTCopierCmdResult;
import com.ibm.csm.common.results.PSTCopierStatusResult;

import java.util.Collection;

/**
 * The client implementation of a PSTCopierMgrInterface that manages the
 * PST Copier enterprise function.
 *
 */

public class PSTCopierMgrClientImpl implements PSTCopierMgrInterface {
	/**
	 * The connection shared by every method; it is the only state and is fixed at construction.
	 */
	private final CSMJavaClient rmconn;

	public PSTCopierMgrClientImpl(CSMJavaClient rmconn) {
		this.rmconn = rmconn;
	}

	@Override
	public PSTCopierCmdResult disablePSTCopier() throws CSMClientException {
		CommandParcel cmd = new CommandParcel(PSTCopierMgrInterface.class, "disablePSTCopier");
		// The cast assumes the reply is a PSTCopierCmdResult; any other CmdResult type makes it
		// throw ClassCastException.
		return (PSTCopierCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public PSTCopierCmdResult enablePSTCopier(long delayTime, String mode) throws CSMClientException {
		// The method name travels as a string, so the compiler cannot check it against the
		// interface. The primitive long.class records the declared parameter type alongside the
		// value.
		CommandParcel cmd = new CommandParcel(PSTCopierMgrInterface.class, "enablePSTCopier",
					new CommandParameter(long.class, delayTime),
					new CommandParameter(String.class, mode));
		return (PSTCopierCmdResult)rmconn.syncCmd(cmd);
	}
	
	@Override
	public PSTCopierStatusResult getPSTCopierStatus() throws CSMClientException {
		// Status queries expect a PSTCopierStatusResult rather than the command result type used
		// by the other methods.
		CommandParcel cmd = new CommandParcel(PSTCopierMgrInterface.class, "getPSTCopierStatus");
		return (PSTCopierStatusResult)rmconn.syncCmd(cmd);
	}

	@Override
	public PSTCopierCmdResult addStorageSystems(Collection<String> boxNames) throws CSMClientException {
		// Generic type arguments are erased, so only the raw Collection.class is recorded and the
		// String element type is not part of the parcel.
		CommandParcel cmd = new CommandParcel(PSTCopierMgrInterface.class, "addStorageSystems",
					new CommandParameter(Collection.class, boxNames));
		return (PSTCopierCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public PSTCopierCmdResult removeStorageSystems(Collection<String> boxNames) throws CSMClientException {
		// Same parcel shape as addStorageSystems; only the method name string tells the two apart.
		CommandParcel cmd = new CommandParcel(PSTCopierMgrInterface.class, "removeStorageSystems",
				new CommandParameter(Collection.class, boxNames));
		return (PSTCopierCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public void addPSTCopierStatusChangeListener(PSTCopierStatusChangeListener listener) throws CSMClientException {
		// Registration goes to the connection instead of a command parcel, so nothing is returned;
		// removePSTCopierStatusChangeListener passes the same event class and null argument.
		rmconn.addListener(PSTCopierStatusChangeEvent.class, null, listener);
	}

	@Override
	public void removePSTCopierStatusChangeListener(PSTCopierStatusChangeListener listener) throws CSMClientException {
		rmconn.removeListener(PSTCopierStatusChangeEvent.class, null, listener);
	}
}
