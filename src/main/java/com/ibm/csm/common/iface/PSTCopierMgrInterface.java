package com.ibm.csm.common.iface;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.PSTCopierStatusChangeListener;
import com.ibm.csm.common.results.PSTCopierCmdResult;
import com.ibm.csm.common.results.PSTCopierStatusResult;

import java.util.Collection;

/**
 * Interface used by Clients and Interfaces to communicate with the PST Copier functionality within CSM.
 */
public interface PSTCopierMgrInterface {

	/**
	 * Query the PST Copier for its current state configuration.
	 * 
	 * @return PSTCopierStatusResult encapsulating the state of the PST Copier function
	 * @throws CSMException
	 */
	public PSTCopierStatusResult getPSTCopierStatus() throws CSMException;
	
	/**
	 * Enable the PST Copier functionality within this CSM instance.
	 * 
	 * @param polling_interval Polling interval used by the PST Copier.
	 * @param work_area Location of a work area for the PST Copier.
	 * @return PSTCopierCmdResult encapsulating the state of the PST Copier function
	 * @throws CSMException
	 */
	public PSTCopierCmdResult enablePSTCopier(long polling_interval, String work_area) throws CSMException;

	/**
	 * Disable the PST Copier functionality within this CSM instance.
	 * 
	 * @return PSTCopierCmdResult encapsulating the state of the PST Copier functionality after attempting this disable command. 
	 * @throws CSMException
	 */
	public PSTCopierCmdResult disablePSTCopier() throws CSMException;
	
	/**
	 * Notify the PST Copier of storage systems to copy data for.
	 * 
	 * @param storage_system_collection Collection of storage system IDs to add to the PST Copier.
	 * @return PSTCopierCmdResult encapsulating the state of the PST Copier after this command is run
	 * @throws CSMException
	 */
	public PSTCopierCmdResult addStorageSystems(Collection<String> storage_system_collection) throws CSMException;
	
	/**
	 * Notify the PST Copier to stop handling data copying for a collection of storage systems.
	 *
	 * @param storage_system_collection Collection of storage system IDs to remove from the PST Copier.
	 * @return PSTCopierCmdResult encapsulating the state of the PST Copier after this command is run
	 * @throws CSMException
	 */
	public PSTCopierCmdResult removeStorageSystems(Collection<String> storage_system_collection) throws CSMException;
	
	/**
	 * Listen to the state of the PST Copier (not the running copy operations but rather the overall status)
	 * 
	 * @param listener Listener of PSTCopierStatusChange notifications
	 * @throws CSMClientException
	 */
	public void addPSTCopierStatusChangeListener(PSTCopierStatusChangeListener listener) throws CSMClientException;
	
	/**
	 * Remove listener for the state of the PST Copier
	 * 
	 * @param listener Listener of PSTCopierStatusChange notifications
	 * @throws CSMClientException
	 */
	public void removePSTCopierStatusChangeListener(PSTCopierStatusChangeListener listener) throws CSMClientException;
}
