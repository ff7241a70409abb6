/*
 * Carries the outcome for one volume in a backup: source ID and nickname, target ID and nickname,
 * backup ID, used capacity, track copy progress and a capacity unit that controls how used
 * capacity is shown. toString renders nested results and a bundle message the same way other
 * results do, then the source and target names. buildJSONMap adds the volume fields and an
 * expansion-blocked flag taken from the message key. buildVolInsert builds the "ID(nickname)" text
 * used as a message insert, and equality and hash code rely only on the volume ID.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.hw.base.Capacity;
import com.ibm.csm.common.hw.base.CapacityType;
import com.ibm.csm.common.progress.CopyProgress;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.util.CapacityTools;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class BackupVolume extends RMCmdResult {

	private static final long serialVersionUID = -8283900666788408432L;
	
	private String volumeID = null; // ID of Src volume
	private String volumeNickname = null;
	private boolean checkinSuccess = false;
	private long lastFoundOnHardware;
	
	private int backupID = 0;
	private String targetID = null;  // ID of Target volume
	private String targetNickname = null;  // Nickname of Target volume

	/**
	 * The -1 default makes used capacity show as "--" in buildJSONMap and "-" from
	 * getUsedCapacityString.
	 */
	private Capacity usedCapacity = new Capacity(CapacityType.BYTES, -1);  
	
	private CopyProgress tracksCopiedProgress = new CopyProgress(0, 0, 
			new Capacity(CapacityType.BYTES, 0));
	
	/**
	 * Chooses the display unit in buildJSONMap. With CYLINDERS, the stored capacity value is
	 * passed through CapacityTools.getCylindersInTracks before display, whatever type usedCapacity
	 * itself records.
	 */
	private CapacityType capType = CapacityType.BYTES;

	public BackupVolume() {
		super();
	}
	
	/**
	 * 
	 * @param volID volume ID
	 */
	public BackupVolume(String volID) {
		super();
		setVolumeID(volID);
	}
	
	/**
	 * 
	 * @param volID volume ID
	 * @param nickname nickname for the volume
	 * @param commonDate
	 */
	public BackupVolume(String volID, String nickname, Date commonDate) {
		super(commonDate);
		setVolumeID(volID);
		setVolumeNickname(nickname);
	}
	

	public BackupVolume(Date commonDate) {
		super(commonDate);
	}
	
	/**
	 * @param msgKey
	 * @param inserts
	 * @param date
	 */
	public BackupVolume(String msgKey, String[] inserts, Date date, String volID, String nickname, int backupID) {
		super(msgKey, inserts, date);
		setVolumeID(volID);
		setVolumeNickname(nickname);
		setBackupID(backupID);
		
	}
	
	@Override
	public String toString() {
		StringBuffer text = new StringBuffer("");	
		if (getResultType() > 0) {
			boolean haveBundle = false;
			ResourceBundle resBndl = null;
			try {
				resBndl = ResourceBundle.getBundle("RMMessages");
				haveBundle = true;
			} catch (MissingResourceException mre) {
				text.append("Error accessing resource bundle: Message text cannot be printed");
			}
			// Print results
			CmdResult[] results = getResults();
			if (results != null) {
				for(int i = 0; i < results.length; i++) {
					CmdResult result = results[i];
					text.append(result.toString());
				}
			}
			if (getMsgKey() != null) {
				if (haveBundle) {
					text.append(MessageFormat.format(resBndl.getString(getMsgKey()), RMUtil.insertDate(getInserts(),getCommonDate())) + 
							System.getProperty("line.separator"));
				}
				else {   
					text.append("MsgKey = " + getMsgKey() + " Inserts = " + Arrays.toString(getInserts()) + System.getProperty("line.separator"));
				}
			}
		}
		// Null IDs and nicknames for both source and target print as "unknown".
		text.append("VolumeID = " + (volumeID == null ? "unknown" : volumeID) + " Volume Name = " + (volumeNickname == null ? "unknown" : volumeNickname));
		text.append("TargetID = " + (targetID == null ? "unknown" : targetID) + " Target Name = " + (targetNickname == null ? "unknown" : targetNickname));

		return text.toString();
	}
	
	/**
	 * Create a JSON Map for this object in result form
	 */
	@Override
	public Map<String, Object> buildJSONMap() {
		Map<String, Object> map = super.buildJSONMapWithInserts();
		map.put("volumeID", this.volumeID);
		map.put("volumeNickname", this.volumeNickname);
		// expansionBlocked is written as the string "true" only when the message key is IWNR2835I,
		// and "false" for every other key.
		if ("IWNR2835I".equals(this.getMsgKey())) {
			map.put("expansionBlocked", "true");
		} else {
			map.put("expansionBlocked", "false");
		}
		// Both target keys are left out when no target ID is set. A set target ID with a null
		// nickname still writes a null targetNickname.
		if (targetID != null) {
			map.put("targetID", this.targetID);
			map.put("targetNickname", this.targetNickname);
		}
		if (getTracksCopiedProgress() != null && 
			(getTracksCopiedProgress() instanceof CopyProgress)) {
			map.put("progress", this.getTracksCopiedProgress().buildJSONMap());
		} else {
			map.put("progress", "n/a");
		}
		
		Capacity usedCapacity = getUsedCapacity();
		// Unlike BackupResult, the cylinder branch is chosen by capType, not by the capacity's own
		// type, and it builds a new CYLINDERS capacity from the converted value.
		if (usedCapacity.getValue() <= 0)
			map.put("used_capacity", "--");
		else if (CapacityType.CYLINDERS == capType) {
			long cylinders = CapacityTools.getCylindersInTracks(usedCapacity.getValue());
			Capacity capInCyl = new Capacity(CapacityType.CYLINDERS, cylinders);
			map.put("used_capacity", capInCyl.localizedString(null,"Cyls"));
		} else {
			map.put("used_capacity", usedCapacity.toString());
		}
		
		return map;
	}

	public String getTracksLeftToCopyString() {
		if (getTracksCopiedProgress() != null && 
			(getTracksCopiedProgress() instanceof CopyProgress)) {
					
			CopyProgress cp = getTracksCopiedProgress();
			long totalTracks = cp.getTotalTracksCount();
			long copiedTracks = cp.getCopiedTracksCount();
			long uncopiedTracks = totalTracks - copiedTracks;
			// Returns the count of remaining tracks; 100 total with 40 copied gives "60", while a
			// finished copy or zero total gives "-".
			if (uncopiedTracks > 0 && totalTracks > 0) {
				StringBuilder strB = new StringBuilder();
				strB.append(String.valueOf(uncopiedTracks));
				return strB.toString();
			}
		}

		return "-";
	}
	
	public String getUsedCapacityString() {
		// Uses "-" for unknown capacity, where BackupResult's version returns "--".
		if (usedCapacity.getValue() <= 0) {
			return "-";
		}
		return usedCapacity.toString();
	}

	/**
	 * @return the volumeID
	 */
	public String getVolumeID() {
		return volumeID;
	}

	/**
	 * @param volumeID the volumeID to set
	 */
	public void setVolumeID(String volumeID) {
		this.volumeID = volumeID;
	}

	/**
	 * @return the nickname
	 */
	public String getVolumeNickname() {
		return volumeNickname;
	}

	/**
	 * @param volumeNickname the nickname to set
	 */
	public void setVolumeNickname(String volumeNickname) {
		this.volumeNickname = volumeNickname;
	}

	/**
	 * @return the checkinSuccess
	 */
	public boolean isCheckinSuccess() {
		return checkinSuccess;
	}

	/**
	 * @param checkinSuccess the checkinSuccess to set
	 */
	public void setCheckinSuccess(boolean checkinSuccess) {
		this.checkinSuccess = checkinSuccess;
	}

	/**
	 * @return the lastFoundOnHardware
	 */
	public long getLastFoundOnHardware() {
		return lastFoundOnHardware;
	}

	/**
	 * @param lastFoundOnHardware the lastFoundOnHardware to set
	 */
	public void setLastFoundOnHardware(long lastFoundOnHardware) {
		this.lastFoundOnHardware = lastFoundOnHardware;
	}

	/**
	 * build a string to be inserted into various messages
	 * @return the volumeID(nickname) or just the volumeID  
	 */
	public String buildVolInsert() {
		// The nickname is added in parentheses only when it is non-empty and differs from the ID.
		// ID "V1" with nickname "prod" gives "V1(prod)", while nickname "V1" gives just "V1".
		StringBuffer insert = new StringBuffer(this.volumeID);
		if (volumeNickname != null && !volumeNickname.isEmpty() && !volumeID.equals(volumeNickname)) {
			insert.append("(").append(volumeNickname).append(")");
		}
		return insert.toString();
	}
	
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		
		if (o == null) {
			return false;
		}
		
		if (o instanceof BackupVolume) {
			BackupVolume bv = (BackupVolume) o;
			// A volume with a null ID equals only itself by reference; backup ID, target and
			// nickname play no part.
			if (this.volumeID != null && this.volumeID.equals(bv.getVolumeID())) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes only volumeID to match equals; a null ID hashes to 31 * 1 + 0 = 31.
		result = prime * result + ((volumeID == null) ? 0 : volumeID.hashCode());
		return result;
	} 

	/**
	 * @return the backupID
	 */
	public int getBackupID() {
		return backupID;
	}

	/**
	 * @param backupID the backupID to set
	 */
	public void setBackupID(int backupID) {
		this.backupID = backupID;
	}

	/**
	 * @return the capacityUsed
	 */
	public Capacity getUsedCapacity() {
		return usedCapacity;
	}

	/**
	 * @param capacityUsed the capacityUsed to set
	 */
	public void setUsedCapacity(Capacity capacityUsed) {
		this.usedCapacity = capacityUsed;
	}

	/**
	 * @return the tracksCopiedProgress
	 */
	public CopyProgress getTracksCopiedProgress() {
		return tracksCopiedProgress;
	}

	/**
	 * @param tracksCopiedProgress the tracksCopiedProgress to set
	 */
	public void setTracksCopiedProgress(CopyProgress tracksCopiedProgress) {
		this.tracksCopiedProgress = tracksCopiedProgress;
	}
	
	public void resetTracksCopiedProgress() {
		// Restores the initial zero-track, zero-byte progress.
		tracksCopiedProgress = new CopyProgress(0, 0, 
				new Capacity(CapacityType.BYTES, 0));
	}

	/**
	 * @return the capType
	 */
	public CapacityType getCapType() {
		return capType;
	}

	/**
	 * @param capType the capType to set
	 */
	public void setCapType(CapacityType capType) {
		this.capType = capType;
	}
}
