/*
 * Acts as the client-side XIV manager by turning each interface call into a remote command sent
 * over the shared connection. Each forwarding method builds a CommandParcel that names the
 * server-side method and wraps every argument with its declared type, then sends it synchronously
 * through rmconn. Replies come back as the generic result and are cast to the declared type. Calls
 * run independently of one another, and no state is kept besides the connection.
 */
package com.ibm.csm.client.java;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.hw.results.GenericPathStateResult;
import com.ibm.csm.common.hw.results.ServerMappingResult;
import com.ibm.csm.common.hw.results.xiv.XIVQueryTimeResult;
import com.ibm.csm.common.iface.XIVMgrInterface;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.replication.hw.StorageSystem;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class XIVClientMgrImpl extends HardwareMgrImpl implements XIVMgrInterface
{
	/**
	 * Every command in this class goes out through this connection.
	 */
	private final CSMJavaClient rmconn;

	public XIVClientMgrImpl(CSMJavaClient rmconn)
	{
    super(rmconn, XIVMgrInterface.class);
    
    this.rmconn = rmconn;
	}

	@Override
	public Collection<StorageSystem> getStorageSystems() throws CSMClientException
	{
    CommandParcel cmd = new CommandParcel(XIVMgrInterface.class, "getStorageSystems");
    // The reply is requested as an ArrayList and returned as the Collection, so its elements are
    // not checked against StorageSystem here.
    return rmconn.syncCmdNoException(ArrayList.class, cmd);
	}

	@Override
	public Collection<StorageSystem> getStorageSystemsWithRemoteInfo() throws CSMClientException
	{
    CommandParcel cmd = new CommandParcel(XIVMgrInterface.class, "getStorageSystemsWithRemoteInfo");
    return rmconn.syncCmdNoException(ArrayList.class, cmd);
	}
	
	public void removeStorageSystem(StorageSystem storageSystem) throws CSMException
	{
    // The reply is discarded, so a failure shows up only as the CSMException thrown by syncCmd.
    CommandParcel cmd = new CommandParcel(XIVMgrInterface.class, "removeStorageSystem", new CommandParameter(StorageSystem.class, storageSystem));
    rmconn.syncCmd(cmd);
	}

	@Deprecated
	@Override
	public ServerMappingResult addHardwareMapping(String username, String password, String hostname) throws CSMClientException
	{
    // Both overloads send the same command name, and the server tells them apart by the third
    // parameter's declared class: String here, InetSocketAddress in the other. Arguments must stay
    // in the order username, password, address.
    CommandParcel cmd = new CommandParcel(XIVMgrInterface.class, "addHardwareMapping",
    		new CommandParameter(String.class, username), new CommandParameter(String.class, password),
        new CommandParameter(String.class, hostname));
    // If the reply is not a ServerMappingResult, this cast throws ClassCastException.
    return (ServerMappingResult)rmconn.syncCmd(cmd);
	}

	@Deprecated
	@Override
	public ServerMappingResult addHardwareMapping(String username, String password, InetSocketAddress address) throws CSMClientException
	{
    CommandParcel cmd = new CommandParcel(XIVMgrInterface.class, "addHardwareMapping",
    		new CommandParameter(String.class, username), new CommandParameter(String.class, password),
        new CommandParameter(InetSocketAddress.class, address));
    return (ServerMappingResult)rmconn.syncCmd(cmd);
	}
	
	@Override
	public ServerMappingResult removeHardwareMapping(String serverLocation) throws CSMException
	{
		CommandParcel cmd = new CommandParcel(XIVMgrInterface.class, "removeHardwareMapping", new CommandParameter(String.class, serverLocation));
    return (ServerMappingResult)rmconn.syncCmd(cmd);
	}
	
	@Deprecated
	@Override
	public ServerMappingResult addHardwareMapping(String[] deviceParms) throws CSMException
	{
		throw new UnsupportedOperationException("Use addHardwareMapping(Connection) method instead.");
	}
	
	@Deprecated	
	@Override
	public ServerMappingResult updateHardwareMapping(String[] deviceParms) throws CSMException
	{
	  throw new UnsupportedOperationException("Use updateHardwareMapping(Connection) method instead.");
	}
	
	@Override
  public GenericPathStateResult queryAllGenericPaths() throws CSMException
  {
    throw new UnsupportedOperationException("Not yet implemented.");
  }

	@Override
	public XIVQueryTimeResult queryTime(String serial) throws CSMException
	{
		// The serial is sent as the only parameter, so the time is read from that one system.
		CommandParcel cmd = new CommandParcel(XIVMgrInterface.class, "queryTime", new CommandParameter(String.class, serial));
		return (XIVQueryTimeResult) rmconn.syncCmd(cmd);
	}

	@Override
	public CmdResult updateVolumeInformation(List<String> volumeids) throws CSMClientException
	{
		// The parameter is declared as the List interface, not as the list's runtime class.
		CommandParcel cmd = new CommandParcel(THE_CLASS, "updateVolumeInformation", new CommandParameter(List.class, volumeids));
		return rmconn.syncCmd(cmd);
	}
	
}
