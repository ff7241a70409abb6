/*
 * Signals a failure while building storage and carries the identifier of the affected volume along
 * with the message; the no-argument form leaves both null.
 */
package com.ibm.csm.common.hw.base;

/**
 *  Exception class for building storage in storage components.
 * 
 */
public class VolumeBuildException extends StorageException
{
	private static final long serialVersionUID = 1L;
	private final String volumeId;
	
	public VolumeBuildException()
	{
		this(null, null);
	}

	public VolumeBuildException(String message, String volId)
	{
		super(message);
		volumeId = volId;
	}
	
	public String getVolumeId()
	{
		return volumeId;
	}

}
