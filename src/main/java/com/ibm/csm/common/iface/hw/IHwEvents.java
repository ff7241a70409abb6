package com.ibm.csm.common.iface.hw;

import com.ibm.csm.client.CSMClientException;
import com.ibm.csm.common.CSMException;
import com.ibm.csm.common.communication.DeviceStatusListener;
import com.ibm.csm.common.communication.ElementCatalogPopulationListener;
import com.ibm.csm.common.communication.ElementStatusListener;

/**
 * This interface defines the features for registering hardware level listener
 * objects in the Replicator subsystem.
 */
public interface IHwEvents {

	/**
	 * This method will add a device status listener.
	 * 
	 * @param listener
	 */
	public void addDeviceStatusListener(DeviceStatusListener listener) throws CSMException;

	/**
	 * Removes the device status listener.
	 * 
	 * @param listener
	 */
	public void removeDeviceStatusListener(DeviceStatusListener listener) throws CSMException;

	/**
	 * Adds the element status listener for the supplied, remote device.
	 * 
	 * @param listener
	 */
	public void addElementStatusListener(ElementStatusListener listener) throws CSMException;

	/**
	 * Removes the element status listener for the supplied, remote device.
	 * 
	 * @param listener
	 */
	public void removeElementStatusListener(ElementStatusListener listener) throws CSMException;

	/**
	 * This method will add a Element catalog population listener.
	 * 
	 * @param listener
	 * @throws CSMClientException
	 */
	public void addElementCatalogPopulationListener(ElementCatalogPopulationListener listener) throws CSMClientException;

	/**
	 * This method will remove the already added Element catalog population
	 * listener.
	 * 
	 * @param listener
	 * @throws CSMClientException
	 */
	public void removeElementCatalogPopulationListener(ElementCatalogPopulationListener listener)
			throws CSMClientException;

}
