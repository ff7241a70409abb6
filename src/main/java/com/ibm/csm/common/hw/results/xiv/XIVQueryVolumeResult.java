package com.ibm.csm.common.hw.results.xiv;

import com.ibm.csm.common.hw.base.xiv.XIVVolume;
import com.ibm.csm.common.hw.ec.xiv.XIVECConstants;
import com.ibm.csm.common.hw.ec.xiv.XIVElementHelper;
import com.ibm.csm.common.hw.results.CommandResult;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * This object is returned for a query of volumes from an XIV
 * 
 * 
 */
public class XIVQueryVolumeResult extends CommandResult
{
	private static final long				serialVersionUID	= 1L;
	/**
	 * LinkedHashMap keeps the order of the input for getVolumes.
	 */
	private LinkedHashMap<String, XIVVolume>	volumesByName		= new LinkedHashMap<String, XIVVolume>();
	private LinkedHashMap<String, XIVVolume>	volumesByElementId	= new LinkedHashMap<String, XIVVolume>();
	private String								systemSerial		= null;
	
	public XIVQueryVolumeResult()
	{
		super();
	}
	
	public XIVQueryVolumeResult(String systemSerial)
	{
		super();
		this.systemSerial = systemSerial;
	}
	
	public XIVQueryVolumeResult(String msgKey, String[] inserts)
	{
		super(msgKey, inserts);
	}
	
	public Collection<XIVVolume> getVolumes()
	{
		return Collections.unmodifiableCollection(volumesByName.values());
	}
	
	/**
	 * This method is used to set the collection of XIVVolume objects in the XIVObject.
	 * In this method we are using the default XIV type for determining the element ID.
	 * 
	 * @param volumes
	 */
	public void setVolumes(Collection<XIVVolume> volumes)
	{
		setVolumes(volumes, null);
	}
	
	/**
	 * This method is used to set the collection of XIVVolume objects in the XIVObject.
	 * In this method we are using the productID to determine what the XIV Type is from
	 * the mapping located in XIVElementHelper.
	 * 
	 * @param volumes
	 * @param productID
	 */
	public void setVolumes(Collection<XIVVolume> volumes, String productID)
	{
		if (volumes == null)
			return;
		
		volumesByName.clear();
		volumesByElementId.clear();
		
		for (XIVVolume vol : volumes)
		{
			if (vol == null)
				continue;
			
			// A duplicate name replaces the earlier volume in this map, while both may stay in the
			// element ID map if their IDs differ.
			volumesByName.put(vol.getName(), vol);
			String volumeElementID = buildElementID(vol,productID);
			volumesByElementId.put(volumeElementID, vol);
		}
	}
	
	/**
	 * Joins device type, volume constant, system serial and volume ID with the separator. The
	 * serial is null unless the serial constructor was used, and then the ID contains the text
	 * "null".
	 */
	private String buildElementID(XIVVolume volume, String productID)
	{
		String deviceType;
		if (productID != null) {
			deviceType = XIVElementHelper.getXIVType(productID);
		} else {
			deviceType = XIVECConstants.deviceSpecificTypeConstant();
		}
		return deviceType
				+ XIVECConstants.stringSeparator()
				+ XIVECConstants.volumeConstant()
				+ XIVECConstants.stringSeparator()
				+ systemSerial
				+ XIVECConstants.stringSeparator() 
				+ volume.getId();
	}
	/**
	 * This method returns a single XIVVolume from the collection of the XIVObject based on the volume's name
	 * 
	 * @param name
	 * @return XIVVolume
	 */
	public XIVVolume getVolumeByName(String name)
	{
		return volumesByName.get(name);
	}
	
	/**
	 * This method returns a single XIVVolume from the collection of the XIVObject based on the volume's element ID
	 * 
	 * @param elementID
	 * @return XIVVolume
	 */
	public XIVVolume getVolumeByElementID(String elementID)
	{
		return volumesByElementId.get(elementID);
	}
}
