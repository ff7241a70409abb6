/*
 * Extends a backup result with a backup sequence name and the collection of backed-up volumes, for
 * text and JSON output. It can be built empty, copied from a plain BackupResult, or built from a
 * volume collection whose size becomes the copy-set count. toString prints itemized sub-results
 * and a formatted message when the result type is positive, then always a one-line summary;
 * buildJSONMap adds the volumes, sequence name and validity to the parent's map.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.results.CmdResult;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class BackupDetails extends BackupResult
{
    private static final long serialVersionUID = 2463054278902640578L;
    private String backupSeqName = null;
    /**
     * Starts as an empty list, but the setter can replace it with any collection, including null.
     */
    private Collection<BackupVolume> backupVolumes = new ArrayList<BackupVolume>();

	public BackupDetails()
	{
		super();
	}

	/**
	 * Copies the parent's fields and flags; the sequence name and volumes are not copied, so the
	 * name stays null and the volume list empty.
	 */
	public BackupDetails(final BackupResult backup) {
		super(backup.getMsgKey(), backup.getInserts(), backup.getBaseDate(), backup.getSession(), backup.getBackupID(),
				backup.getBackupTime(), backup.getNumCopySets(), backup.isValid());
		setAllVolumesBackedUp(backup.areAllVolumesBackedUp());
		setBlockingExpansion(backup.isBlockingExpansion());
		setSnapshotID(backup.getSnapshotID());
		setSnapshotName(backup.getSnapshotName());
	}
	
	public BackupDetails(final String msgKey, final String[] inserts, final Date date, final String session, final int backupID,
			final String backupTime, final Collection<BackupVolume> volumes, final boolean valid, final boolean allVolumesBackedUp)
    {
        // The copy-set count is the volume count, so three volumes give NumCopySets 3; volumes
        // must not be null.
        super(msgKey, inserts, date, session, backupID, backupTime, volumes.size(), valid);
        setAllVolumesBackedUp(allVolumesBackedUp);
        // The passed collection itself is kept, so later changes by the caller show up here.
        backupVolumes = volumes;
    }

    @Override
    public String toString()
    {
        final StringBuffer text = new StringBuffer("");

        if (getResultType() > 0)
        {
            // Print the itemized results.
            boolean haveBundle = false;
            ResourceBundle resBndl = null;
            try
            {
                resBndl = ResourceBundle.getBundle("RMMessages");
                haveBundle = true;
            }
            catch (final MissingResourceException mre)
            {
                text.append("Error accessing resource bundle: Message text cannot be printed");
            }

            final CmdResult results[] = getResults();
            if (results != null)
            {
                for (int i = 0; i < results.length; i++)
                {
                    final CmdResult result = results[i];
                    text.append(result.toString());
                }
            }

            if (getMsgKey() != null)
            {
                if (haveBundle)
                {
                    text.append(MessageFormat.format(resBndl.getString(getMsgKey()),
                        (Object[])RMUtil.insertDate(getInserts(), getCommonDate())) + System.getProperty("line.separator"));
                }
                else
                {
                    // Without the bundle, the raw key and inserts are printed, e.g. "MsgKey = K
                    // Inserts = [a, b]".
                    text.append("MsgKey = " + getMsgKey() + " Inserts = "
                        + Arrays.toString(getInserts()) + System.getProperty("line.separator"));
                }
            }
        }

        // Appended for every result type; with session "S1", no sequence name, ID 4, no time and 2
        // copy sets it reads "SessionName = S1BackupSeqName = unknownBackupID = 4 BackupTime =
        // unknown NumCopySets = 2", with no trailing line separator.
        text.append(
            "SessionName = " + (getSession() == null ?
                "unknown" :
                getSession())
            + "BackupSeqName = " + (backupSeqName == null ?
                "unknown" :
                backupSeqName)
            + "BackupID = " + String.valueOf(getBackupID())
            + " BackupTime = " + (getBackupTime() == null ?
                "unknown" :
                getBackupTime())
            + " NumCopySets = " + String.valueOf(getNumCopySets()));

        return text.toString();
    }

    @Override
    public Map<String, Object> buildJSONMap()
    {
        final Map<String, Object> map = super.buildJSONMap();

        // create list of backup volumes
        final List<Map<String, Object>> volumeList = new ArrayList<Map<String, Object>>();
        // A null collection, possible through the setter, yields an empty "backupVolumes" list.
        if (backupVolumes != null)
        {
            for (final BackupVolume vol : backupVolumes)
            {
                volumeList.add(vol.buildJSONMap());
            }
        }

        // add items specific to backup details
        map.put("backupSeqName", backupSeqName);
        map.put("backupVolumes", volumeList);
        map.put("isValid", isValid());

        return map;
    }

	public String getBackupSeqName()
    {
        return backupSeqName;
    }

    public void setBackupSeqName(final String backupSeqName)
    {
        this.backupSeqName = backupSeqName;
    }

	public Collection<BackupVolume> getBackupVolumes()
    {
        return backupVolumes;
    }

    public void setBackupVolumes(final Collection<BackupVolume> backupVolumes)
    {
        this.backupVolumes = backupVolumes;
    }
}
