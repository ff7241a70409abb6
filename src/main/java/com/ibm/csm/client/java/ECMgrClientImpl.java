package com.ibm.csm.client.java;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.CommandParameter;
import com.ibm.csm.common.communication.CommandParcel;
import com.ibm.csm.common.communication.CommandStatusListener;
import com.ibm.csm.common.iface.ECMgrInterface;
import com.ibm.csm.common.results.query.CopySetMatches;
import com.ibm.csm.common.results.query.ElementCatalogResult;

import java.util.Hashtable;

final class ECMgrClientImpl implements ECMgrInterface {

	/**
	 * This connection is assigned once in the constructor and used by every method.
	 */
	private final CSMJavaClient	rmconn;

	protected ECMgrClientImpl(CSMJavaClient conn) {
		this.rmconn = conn;
	}

	
	@Override
	public ElementCatalogResult getElement(Hashtable<String,?> attributes) throws CSMClientException {
		// The parameter is declared as the raw Hashtable.class, so the generic value type of the
		// attributes is not recorded.
		CommandParcel cmd = new CommandParcel(ECMgrInterface.class, "getElement"
				, new CommandParameter(Hashtable.class, attributes));
		return (ElementCatalogResult)rmconn.syncCmd(cmd);
	}

	@Override
	public ElementCatalogResult getElement(String elementID) throws CSMClientException {
		CommandParcel cmd = new CommandParcel(ECMgrInterface.class, "getElement"
				, new CommandParameter(String.class, elementID));
		return (ElementCatalogResult)rmconn.syncCmd(cmd);
	}

	@Override
	public CopySetMatches getRemoveCopySetMatches(String sessionType, String[] ids) throws CSMException {
		// This takes the same arguments as getCopySetMatches and differs only in the method-name
		// string.
		CommandParcel cmd = new CommandParcel(ECMgrInterface.class, "getRemoveCopySetMatches"
				, new CommandParameter(String.class, sessionType)
				, new CommandParameter(String[].class, ids)
				);
		return (CopySetMatches)rmconn.syncCmd(cmd);
	}

	@Override
	public CopySetMatches getCopySetMatches(String sessionType, String[] ids) throws CSMException {
		CommandParcel cmd = new CommandParcel(ECMgrInterface.class, "getCopySetMatches"
				, new CommandParameter(String.class, sessionType)
				, new CommandParameter(String[].class, ids)
					);
		return (CopySetMatches)rmconn.syncCmd(cmd);
	}

	@Override
	public CopySetMatches getCopySetMatches(
			String sessionType, String[] ids, CommandStatusListener cmdStatusListener)
			throws CSMException {
		// Declaring CommandStatusListener.class keeps the parcel's parameter list matching the
		// three-argument signature, even though its value is null.
		CommandParcel cmd = new CommandParcel(ECMgrInterface.class, "getCopySetMatches"
				, new CommandParameter(String.class, sessionType)
				, new CommandParameter(String[].class, ids)
				, new CommandParameter(CommandStatusListener.class, null));
		// The listener object is never placed in the parcel; syncCmd receives it directly.
		return (CopySetMatches)rmconn.syncCmd(cmd, cmdStatusListener);
	}


	@Override
	public ElementCatalogResult getVolumeElementsWithMask(
			String[] elementID, String nicknameMask) throws CSMException {
		CommandParcel cmd = new CommandParcel(ECMgrInterface.class, "getVolumeElementsWithMask"
				, new CommandParameter(String[].class, elementID)
				, new CommandParameter(String.class, nicknameMask));
		return (ElementCatalogResult)rmconn.syncCmd(cmd);
	}


	@Override
	public ElementCatalogResult setElementProtection(String[] elementID,
			boolean[] isProtected) throws CSMException {
		// The two arrays are sent side by side, and this code does not check that their lengths
		// match.
		CommandParcel cmd = new CommandParcel(ECMgrInterface.class, "setElementProtection"
				, new CommandParameter(String[].class, elementID)
				, new CommandParameter(boolean[].class, isProtected));
		return (ElementCatalogResult)rmconn.syncCmd(cmd);
	}


	@Override
	public ElementCatalogResult setElementProtection(String[] elementID,
			boolean[] isProtected, CommandStatusListener cmdStatusListener)
			throws CSMException {
		// This works like the listener overload of getCopySetMatches: a null placeholder goes in
		// the parcel and the actual listener goes to syncCmd.
		CommandParcel cmd = new CommandParcel(ECMgrInterface.class, "setElementProtection"
				, new CommandParameter(String[].class, elementID)
				, new CommandParameter(boolean[].class, isProtected)
				, new CommandParameter(CommandStatusListener.class, null));
		
		return (ElementCatalogResult)rmconn.syncCmd(cmd, cmdStatusListener);
	}

	@Override
	public ElementCatalogResult getSiteLocations() throws CSMException {
		// This command carries no parameters.
		CommandParcel cmd = new CommandParcel(ECMgrInterface.class, "getSiteLocations");
		return (ElementCatalogResult)rmconn.syncCmd(cmd);
	}
	

}
