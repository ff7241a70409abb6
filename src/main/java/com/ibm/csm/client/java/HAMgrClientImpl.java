/*
 * Forwards high-availability commands, such as standby setup, server removal, reconnect, takeover
 * and status queries, to the server as CommandParcels sent through the shared CSMJavaClient. The
 * shorter setServerAsStandby and setStandbyServer overloads fill in a default and delegate to the
 * longer form, so only one parcel shape is built for each default. Methods that return CmdResult
 * take syncCmd's result directly, while those returning RMCmdResult, HAStatusResult or
 * CheckCmdResult cast it. The overview listener methods register with the client under the
 * HaOverviewEvent class.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.HAServerInfo;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.HAOverviewListener;
import com.ibm.csm.common.events.HaOverviewEvent;
import com.ibm.csm.common.iface.HAMgrInterface;
import com.ibm.csm.common.results.CheckCmdResult;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.common.results.query.HAStatusResult;

final class HAMgrClientImpl implements HAMgrInterface {

	private final CSMJavaClient rmconn;
	/**
	 * This is a raw Class, so parcels here are built without a type argument on the interface
	 * class.
	 */
	private static final Class THE_CLASS = HAMgrInterface.class;

	public HAMgrClientImpl(CSMJavaClient rmconn) {
		this.rmconn = rmconn;
	}

	@Override
	public CmdResult setServerAsStandby(String activeServer, String haPort) throws CSMClientException {
		// The two-argument form always sends false; for example, setServerAsStandby(host, port)
		// sends the parcel (host, port, false).
		return setServerAsStandby(activeServer, haPort, false);
	}

	@Override
	public CmdResult setServerAsStandby(String activeServer, String haPort, boolean calledFromActive) throws CSMClientException {
		CommandParcel cmd = new CommandParcel(THE_CLASS, "setServerAsStandby"
				, new CommandParameter(String.class, activeServer)
				, new CommandParameter(String.class, haPort)
				, new CommandParameter(boolean.class, calledFromActive)
		);
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult setServerAsStandby(String activeServer) throws CSMClientException {
		// This one-argument form builds a separate one-parameter parcel instead of delegating, so
		// the server sees a different signature.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "setServerAsStandby"
				, new CommandParameter(String.class, activeServer)
		);
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult setStandbyServer(String standbyServer, String standbyUsername, String standbyPassword) throws CSMClientException {
		// The port defaults to null, so the parcel still carries four parameters, with the last
		// one null.
		return setStandbyServer(standbyServer, standbyUsername, standbyPassword, null);
	}

	@Override
	public CmdResult setStandbyServer(String standbyServer, String standbyUsername, String standbyPassword, String standbyPort) throws CSMClientException {
		CommandParcel cmd = new CommandParcel(THE_CLASS, "setStandbyServer"
				, new CommandParameter(String.class, standbyServer)
				, new CommandParameter(String.class, standbyUsername)
				, new CommandParameter(String.class, standbyPassword)
				, new CommandParameter(String.class, standbyPort)
		);
		return rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult removeHaServer(HAServerInfo haServer) throws CSMClientException {
		CommandParcel cmd = new CommandParcel(THE_CLASS, "removeHaServer"
				, new CommandParameter(HAServerInfo.class, haServer)
		);
		return rmconn.syncCmd(cmd);
	}

	@Override
	public RMCmdResult reconnect() throws CSMClientException {
		CommandParcel cmd = new CommandParcel(THE_CLASS, "reconnect"
		);
		// The cast to RMCmdResult throws ClassCastException if the reply is a CmdResult of another
		// type.
		return (RMCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult haTakeover() throws CSMClientException {
		CommandParcel cmd = new CommandParcel(THE_CLASS, "haTakeover"
		);
		return rmconn.syncCmd(cmd);
	}

	@Override
	public HAStatusResult getHAStatus() throws CSMClientException {
		CommandParcel cmd = new CommandParcel(THE_CLASS, "getHAStatus");
		return (HAStatusResult)rmconn.syncCmd(cmd);
	}

	@Override
	public CheckCmdResult checkCommand(String haCommand)	throws CSMClientException {
		// The command name is sent as an opaque string; this code does not check it.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "checkCommand"
				, new CommandParameter(String.class, haCommand)
		);
		return (CheckCmdResult)rmconn.syncCmd(cmd);
	}

	@Override
	public void addHaOverviewListener(HAOverviewListener listener) throws CSMClientException {
		// The null second argument and the event class must be the same here and in the removal
		// below for unregistering to match.
		rmconn.addListener(HaOverviewEvent.class, null, listener);		
	}

	@Override
	public void removeHaOverviewListener(HAOverviewListener listener) throws CSMClientException {
		rmconn.removeListener(HaOverviewEvent.class, null, listener);		
	}
}
