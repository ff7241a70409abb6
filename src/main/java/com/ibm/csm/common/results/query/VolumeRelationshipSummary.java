/*
 * Summarizes a set of replicated volumes into relationship categories and reports a count, a track
 * total and a capacity total for each category. The constructor that takes the characteristics map
 * and the list of unsessioned elements runs two steps in order. First processCharacteristics sorts
 * each volume into remote copy, point in time, safeguarded and ESE monitor lists and stores track
 * and capacity totals per list. Then processVolsNotInSessions totals the remaining elements.
 * Getters, derived figures such as licensed capacity and the target-volume set, buildJSONMap and
 * toString then read these lists and totals. Totals are computed once at construction, and the
 * protected setters replace fields without recomputing anything.
 */
package com.ibm.csm.common.results.query;

import com.ibm.csm.common.Element;
import com.ibm.csm.common.RMUtil;
import com.ibm.csm.common.hw.base.Capacity;
import com.ibm.csm.common.hw.base.CapacityType;
import com.ibm.csm.common.results.CmdResult;
import com.ibm.csm.common.results.RMCmdResult;
import com.ibm.csm.util.CapacityTools;
import com.ibm.replication.util.json.Obj2Json;

import java.io.IOException;
import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class representing a summarization of volumes.
 * 
 */
public class VolumeRelationshipSummary extends RMCmdResult implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Read once when the class loads and used to end every line of the text report, so output
     * follows the platform's separator.
     */
    private static String lineSeparator = System.getProperty("line.separator");
    

    /**
     * Volumes that belong to sessions; its size is the in-sessions count. It stays null under
     * constructors that do not set it, so the counts and processing need the map constructor or
     * setVolCharacteristics first.
     */
    private Map<String, VolumeRelationshipCharacteristics>volCharacteristics;
    /**
     * Session names gathered from every processed volume; being a set, a name shared by several
     * volumes counts once, e.g. volumes in {S1,S2} and {S2} give getNumTotalSessions() of 2.
     */
    private HashSet<String> uniqueSessions = new HashSet<String>();
    /**
     * Starts empty so getNumberVolumesNotInSessions() returns 0 for a summary that never received
     * a list; the map constructor replaces it with the caller's list.
     */
    private List<Element> volsNotInSessions = new ArrayList<Element>();
    
    /**
     * Volumes carrying both remote copy flags. Each category below keeps the same trio of member
     * list, summed track count and summed Capacity, all filled in processCharacteristics.
     */
    private List<VolumeRelationshipCharacteristics> remoteCopySrcAndTgtCascadedVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    private long remoteCopySrcAndTgtCascadedCapacityInTracks = 0l;
    /**
     * Capacity fields start null and are set only by the process methods, so any string or print
     * method that calls getType() on them needs construction to have completed.
     */
    private Capacity remoteCopySrcAndTgtCascadedCapacity;
    
    /**
     * ESE monitor sources are listed independently of every other category and have no stored
     * totals; getAllESESizerCapacity sums them on request.
     */
    private List<VolumeRelationshipCharacteristics> eseMonitorSrcVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    
    /**
     * Remote copy sources that are not also remote copy targets; the three remote copy lists never
     * share a volume.
     */
    private List<VolumeRelationshipCharacteristics> remoteCopySrcOnlyVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    private long remoteCopySrcCapacityInTracks = 0l;
    private Capacity remoteCopySrcCapacity;
    
    private List<VolumeRelationshipCharacteristics> remoteCopyTgtOnlyVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    private long remoteCopyTgtCapacityInTracks = 0l;
    private Capacity remoteCopyTgtCapacity;
    
    private List<VolumeRelationshipCharacteristics> pointInTimeCopySrcOnlyVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    private long pointInTimeSrcCapacityInTracks = 0l;
    private Capacity pointInTimeSrcCapacity;
    
    private List<VolumeRelationshipCharacteristics> pointInTimeCopyTgtOnlyVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    private long pointInTimeTgtCapacityInTracks = 0l;
    private Capacity pointInTimeTgtCapacity;
    
    private List<VolumeRelationshipCharacteristics> pointInTimeCopySrcAndTgtVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    private long pointInTimeSrcAndTgtCapacityInTracks = 0l;
    private Capacity pointInTimeSrcAndTgtCapacity;
    
    /**
     * Point in time sources that also take part in a remote copy relationship; its members also
     * sit in one of the exclusive point in time lists.
     */
    private List<VolumeRelationshipCharacteristics> pointInTimeTgtOfReplicatedDataVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    private long pointInTimeTgtOfReplicatedDataCapacityInTracks = 0l;
    private Capacity pointInTimeTgtOfReplicatedDataCapacity;
    
    /**
     * Unsessioned totals are computed from Element objects by processVolsNotInSessions rather than
     * from relationship characteristics.
     */
    private long numberTracksForVolsNotInSessions = 0l;
    private Capacity capacityForVolsNotInSessions;
    
    private List<VolumeRelationshipCharacteristics> safeguardedSrcVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    private long safeguardedSrcCapacityInTracks = 0l;
    private Capacity safeguardedSrcCapacity;
    
    /**
     * Holds only volumes flagged as recovery and not as safeguarded source, because the source
     * test is made first.
     */
    private List<VolumeRelationshipCharacteristics> safeguardedRecoveryVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    private long safeguardedRecoveryCapacityInTracks = 0l;
    private Capacity safeguardedRecoveryCapacity;
    
    /**
     * A subset of safeguardedSrcVolList: entry needs the safeguarded source flag plus either
     * remote copy flag, which is what lets the licensed figures subtract it from the source
     * totals.
     */
    private List<VolumeRelationshipCharacteristics> safeguardedOffReplicatedVolList = new ArrayList<VolumeRelationshipCharacteristics>();
    private long safeguardedOffReplicatedCapacityInTracks = 0l;
    private Capacity safeguardedOffReplicatedCapacity;
    
    
    /**
     * Keys of the map built by buildJSONMap; the VOLS keys hold int counts.
     */
    public static final String TOTAL_RC_PROD_VOLS = "rcprodvols";
	public static final String TOTAL_FC_PROD_VOLS = "fcprodvols";
	public static final String TOTAL_SGC_PROD_VOLS = "sgcprodvols";
	public static final String TOTAL_TGT_VOLS = "tgtvols";
	public static final String TOTAL_PROD_VOLS = "prodvols";
	
	/**
	 * These keys hold capacity text, always rendered in bytes.
	 */
	public static final String TOTAL_RC_PROD_CAP = "rcprodcapacity";
	public static final String TOTAL_FC_PROD_CAP = "fcprodcapacity";
	public static final String TOTAL_SGC_PROD_CAP= "sgcprodcapacity";
	public static final String TOTAL_TGT_CAP = "tgtcapacity";
	public static final String TOTAL_PROD_CAP = "prodcapacity";
	
	/**
	 * These count volumes in and out of sessions; the discovered total is the sum of the other
	 * two.
	 */
	public static final String TOTAL_VOLS_DISCOVERED = "totalvolsdiscovered";
	public static final String TOTAL_VOLS_IN_SESSIONS = "totalvolsinsessions";
	public static final String TOTAL_VOLS_NOT_IN_SESSIONS = "totalvolsnotinsessions";
	
    
    /**
     * Constructor
     */
    public VolumeRelationshipSummary()
    {
    }
    
    /**
     * Constructor
     */
    public VolumeRelationshipSummary(String msgKey, String[] inserts)
    {
    	// Sets only the message; no volume data is attached, so the map stays null and every
    	// Capacity field stays null.
    	super(msgKey,inserts);
    }
    
    /**
     * Constructor
     */
    public VolumeRelationshipSummary(Map<String, VolumeRelationshipCharacteristics> volCharacteristics,
									List<Element> volsNotInSessions)
    {
    	// The success message key is set first and is kept unless one of the steps below throws.
    	super( "IWNR1913I", new String[0] );
    	try
    	{
    		// Both fields must be assigned before processing, because both process methods read
    		// them.
    		setVolCharacteristics(volCharacteristics);
    		setVolsNotInSessions( volsNotInSessions );
    		// A null map makes values() throw, and any accessor that throws while a volume is
    		// classified also sends control to the catch block.
    		processCharacteristics();
    		processVolsNotInSessions();
    	}
    	catch (Throwable e)
    	{
    		// Any Throwable, errors included, is absorbed here and only the message key changes.
    		// Lists and totals keep whatever was filled before the failure, and Capacity fields
    		// not yet reached stay null.
    		setMsgKey( "IWNR1914E" );
    	}
    }
    
    /**
     * Analyze the volume characteristics and separate the volumes 
     * 		into different categories based on their relationships
     */
    private void processCharacteristics()
    {
    	@SuppressWarnings("unused")
		int numProcessedVolumes = 0;
    	
    	// Each volume is tested against every category group in turn. Within a group the if/else
    	// chain puts it in at most one list, but across groups it may land in several.
    	for (VolumeRelationshipCharacteristics volChar : volCharacteristics.values())
    	{
    		//	add all sessions to a unique list (a Set to avoid unnecessary duplicates)
    		uniqueSessions.addAll(volChar.getListOfSessions());
    		
        	//	ESE Monitor sources
        	if ( volChar.isESEMonitorSrc() )
        	{
        		// ESE membership is checked apart from every other group, so an ESE monitor source
        		// can also appear in any list below.
        		eseMonitorSrcVolList.add(volChar);
        	}
        	
	        //	separate the remote copy source volumes
	        if ( volChar.isRemoteCopySource() && volChar.isRemoteCopyTarget())
	        {
	        	// The combined test comes first, so a volume with both remote copy flags lands
	        	// only here and never in the source-only or target-only list.
	        	remoteCopySrcAndTgtCascadedVolList.add(volChar);
	        }
	    	else if ( volChar.isRemoteCopySource() )
	    	{
	    		remoteCopySrcOnlyVolList.add(volChar);
	    	}
	    	else if ( volChar.isRemoteCopyTarget() )
	    	{
	    		remoteCopyTgtOnlyVolList.add(volChar);
	    	}
	    	
	    	//	separate the point in time copy volumes
			if (volChar.isPointInTimeCopySource() && volChar.isPointInTimeCopyTarget())
			{
				// Same ordering as for remote copy: a volume with both flags goes only here, so
				// the three point in time lists never share a volume.
				pointInTimeCopySrcAndTgtVolList.add(volChar);
			}
			else if (volChar.isPointInTimeCopySource())
			{
				pointInTimeCopySrcOnlyVolList.add(volChar);
			}
			else if (volChar.isPointInTimeCopyTarget())
			{
				pointInTimeCopyTgtOnlyVolList.add(volChar);
			}
			
			//	check if the point in time copy sources are part of a RC relationship
			//	NOTE: a single volume may be in this list as well as in one of 
			//			the point in time copy lists above. This is not a problem
	    	//		since we are adding the volumes to different volume lists. 
			if ((volChar.isPointInTimeCopySource()) && 
				(volChar.isRemoteCopySource() || volChar.isRemoteCopyTarget())) 
			{
				// Only the point in time source flag is tested, so a volume that is both point in
				// time source and target also qualifies, provided either remote copy flag is set.
				pointInTimeTgtOfReplicatedDataVolList.add(volChar);
			}
	    	
			//	separate the safeGuarded copy source and recovery volumes
	    	if ( volChar.isSafeGuardedCopySource() )
	    	{
	    		// Checked before recovery, so a volume carrying both safeguarded flags counts only
	    		// as a source.
	    		safeguardedSrcVolList.add(volChar);
	    	}
	    	else if (volChar.isSafeGuardedCopyRecovery() )
	    	{
	    		safeguardedRecoveryVolList.add(volChar);
	    	}
	    	
	    	//	check if the SGC sources are part of a RC relationship
	    	if ((volChar.isSafeGuardedCopySource()) && 
	    		(volChar.isRemoteCopySource() || volChar.isRemoteCopyTarget())) 
	    	{
	    		// Independent of the if/else above; every volume added here was also added to
	    		// safeguardedSrcVolList in this same pass.
	    		safeguardedOffReplicatedVolList.add(volChar);
	    	} 
    	}
    	
    	//	calculate capacity in tracks
    	setRemoteCopySrcAndTgtCascadedCapacityInTracks(calculateTotalTrackCount(remoteCopySrcAndTgtCascadedVolList));
    	// Track totals come from per-volume getVolTracks calls, while the capacity totals below
    	// are summed from each volume's Capacity. The two figures for one list are therefore
    	// separate calculations, and an empty list gives 0 tracks.
    	setRemoteCopySrcCapacityInTracks(calculateTotalTrackCount(remoteCopySrcOnlyVolList));
    	setRemoteCopyTgtCapacityInTracks(calculateTotalTrackCount(remoteCopyTgtOnlyVolList));
    	
    	setPointInTimeSrcAndTgtCapacityInTracks(calculateTotalTrackCount(pointInTimeCopySrcAndTgtVolList));
    	setPointInTimeSrcCapacityInTracks(calculateTotalTrackCount((pointInTimeCopySrcOnlyVolList)));
    	setPointInTimeTgtCapacityInTracks((calculateTotalTrackCount(pointInTimeCopyTgtOnlyVolList)));
    	setPointInTimeTgtOfReplicatedDataCapacityInTracks(calculateTotalTrackCount(pointInTimeTgtOfReplicatedDataVolList));
    	
    	setSafeGuardedSrcCapacityInTracks((calculateTotalTrackCount(safeguardedSrcVolList)));
    	setSafeGuardedRecoveryCapacityInTracks((calculateTotalTrackCount(safeguardedRecoveryVolList)));
    	setSafeGuardedOffReplicatedCapacityInTracks((calculateTotalTrackCount(safeguardedOffReplicatedVolList)));
    	
    	//	calculate capacity
    	setRemoteCopySrcAndTgtCascadedCapacity(calculateTotalCapacity(remoteCopySrcAndTgtCascadedVolList));
    	// Each capacity total is in cylinders when every member volume is in cylinders and in
    	// bytes otherwise. An empty list gives 0 bytes, which is what calculateTotalCapacity
    	// returns for empty input.
    	setRemoteCopySrcCapacity(calculateTotalCapacity(remoteCopySrcOnlyVolList));
    	setRemoteCopyTgtCapacity(calculateTotalCapacity(remoteCopyTgtOnlyVolList));
    	
    	setPointInTimeSrcAndTgtCapacity(calculateTotalCapacity(pointInTimeCopySrcAndTgtVolList));
    	setPointInTimeSrcCapacity(calculateTotalCapacity(pointInTimeCopySrcOnlyVolList));
    	setPointInTimeTgtCapacity(calculateTotalCapacity(pointInTimeCopyTgtOnlyVolList));
    	setPointInTimeTgtOfReplicatedDataCapacity(calculateTotalCapacity(pointInTimeTgtOfReplicatedDataVolList));
    	
    	setSafeGuardedSrcCapacity(calculateTotalCapacity(safeguardedSrcVolList));
    	setSafeGuardedRecoveryCapacity(calculateTotalCapacity(safeguardedRecoveryVolList));
    	setSafeGuardedOffReplicatedCapacity(calculateTotalCapacity(safeguardedOffReplicatedVolList));
    }

    
    
    /**
     * Process any volumes that are not a part of a replication session.
     * 		Capture the total count of capacity for the volumes.
     */
    private void processVolsNotInSessions()
    {
    	//	Break the volumes not in sessions into cylinders and bytes.
    	//		If all the volumes not in sessions are in cylinders, 
    	//		then we display the total value in cylinders.
    	//		Otherwise we just sum it all up into one total 
    	//		and display it in bytes. 
    	ArrayList<Capacity> capacities = new ArrayList<Capacity>();
    	
    	long countTracks = 0L;
    	for (Element vol : volsNotInSessions)
    	{
    		// The capacity type is read from the element itself. The tracks then come from the
    		// same CapacityTools.getVolSize path used for sessioned volumes, fed with the Capacity
    		// just built.
    		CapacityType volCapType = CapacityType.fromElement(vol);
    		Capacity volCapacity = new Capacity(volCapType,vol.getCapacity());
    		countTracks += getVolTracks(vol.getElementID(),volCapacity);
    		capacities.add(volCapacity);
    	}
    	// With no unsessioned elements, sumCapacities keeps allAreCyls true and returns 0
    	// cylinders rather than 0 bytes.
    	setCapacityForVolsNotInSessions(sumCapacities(capacities));
    	setNumberTracksForVolsNotInSessions((countTracks));
    }
    
    
    /**
     * Sum up the list of capacities.
     * 		Note: This does NOT do a "smart" sum, where it converts 
     * 		between the different capacity types. If all the 
     * 		capacities are in cylinders, then we return the total 
     * 		in cylinders. If ANY of the capacities are of a 
     * 		different type, then we sum up all the capacities 
     * 		and return the value (in bytes).
     * @param capacities - a list of capacities
     * @return a Capacity representing the total sum of the capacities.
     */
    private Capacity sumCapacities(List<Capacity> capacities)
    {
    	long totalBytes = 0L;
    	long totalCylinders = 0L;
    	boolean allAreCyls = true;
    	
    	// Every element must be non-null because getType() is called on each one. Bytes are
    	// accumulated for every entry regardless of type, so the byte total is ready as soon as
    	// one entry breaks the all-cylinders case.
    	for (Capacity capacity : capacities)
    	{
    		if (capacity.getType() != CapacityType.CYLINDERS) {
    			allAreCyls = false;
    		} else {
    			totalCylinders += capacity.getValue();
    		}
    		totalBytes += CapacityTools.getBytes(capacity);
    	}
    	// Example: 100 and 250 cylinders give 350 cylinders. 100 cylinders plus one byte-typed
    	// capacity give CapacityTools.getBytes of the 100 cylinders plus the other value, typed as
    	// bytes.
    	if (allAreCyls)
    		return new Capacity(CapacityType.CYLINDERS,totalCylinders);
    	
    	return new Capacity(CapacityType.BYTES,totalBytes);
    }

    /**
     * Subtract capacity2 from capacity1.
     * 		Note: This does NOT do a "smart" subtraction, where it 
     * 		converts between the different capacity types. If neither 
     * 		capacity is in cylinders, then both are converted to bytes 
     * 		and the difference is returned (in bytes). Otherwise the 
     * 		raw values are subtracted and the result is returned in 
     * 		cylinders.
     * @param capacity1
     * @param capacity2
     * @return the difference of the capacities
     */
    private Capacity subtractCapacities(Capacity capacity1,
										Capacity capacity2)
    {
    	long totalBytes = 0L;
    	long totalCylinders = 0L;
    	boolean allAreCyls = true;
    	
		// Both arguments must be non-null. Example: 500 cylinders minus 200 cylinders takes the
		// else branch and gives 300 cylinders; two byte-typed values give their byte difference,
		// negative if the second is larger.
		if ((capacity1.getType() != CapacityType.CYLINDERS) &&
			(capacity2.getType() != CapacityType.CYLINDERS)) {
			allAreCyls = false;
			totalBytes = CapacityTools.getBytes(capacity1) - CapacityTools.getBytes(capacity2);
		} else {
			totalCylinders = capacity1.getValue() - capacity2.getValue();
		}

    	if (allAreCyls)
    		return new Capacity(CapacityType.CYLINDERS,totalCylinders);
    	
    	return new Capacity(CapacityType.BYTES,totalBytes);
    }
    
    
    /**
     * for the list of volChars, add up the total tracks per volume 
     * 		and return a total track count.
     * @param volChars  List<VolumeRelationshipCharacteristics>
     * @return long - total tracks
     */
    private long calculateTotalTrackCount(List<VolumeRelationshipCharacteristics> volChars)
    {
    	long count = 0l;
    	
    	for (VolumeRelationshipCharacteristics vol : volChars)
    	{
    		// Each volume's tracks come from CapacityTools.getVolSize through getVolTracks; an
    		// empty list returns 0.
    		count += getVolTracks(vol.getVolumeID(), vol.getCapacity());
    	}
    	
    	return count;
    }
    
    
    /**
     * get the tracks for the specified Vol
     * @param volumeID
     * @param capacity
     * @return volSize in tracks
     */
    protected static long getVolTracks(String volumeID,
    									Capacity capacity)
    {
    	// Static and protected so one conversion serves sessioned volumes, unsessioned elements
    	// and the detail listing; the result is whatever CapacityTools.getVolSize returns.
    	return CapacityTools.getVolSize(volumeID, capacity);
    }
    
    
    protected Collection<VolumeRelationshipCharacteristics> getESEVolList()
    {
    	// Returns the stored list reference itself.
    	return eseMonitorSrcVolList;
    }
    /**
     * for the list of volChars, add up the total capacity 
     * 		and return the total
     * @param volChars  List<VolumeRelationshipCharacteristics>
     * @return Capacity - total capacity the volumes
     */
    protected Capacity calculateTotalCapacity(Collection<VolumeRelationshipCharacteristics> volChars)
    {
    	long totalBytes = 0L;
    	long totalCylinders = 0L;
    	boolean allAreCyls = true;
    	
		// Null or empty input skips the loop and returns 0 bytes, whereas sumCapacities returns 0
		// cylinders for an empty list.
		if ((volChars != null) && (!volChars.isEmpty())) {
			
			for (VolumeRelationshipCharacteristics vol : volChars) {
				// Volumes without a Capacity are skipped and do not clear allAreCyls. A list of
				// cylinder volumes and null capacities therefore still totals in cylinders, and a
				// list of only null capacities gives 0 cylinders.
				if (vol.getCapacity() != null) {
					if (vol.getCapacity().getType() != CapacityType.CYLINDERS) {
						allAreCyls = false;
					} else {
						totalCylinders += vol.getCapacity().getValue();
					}
					totalBytes += CapacityTools.getBytes(vol.getCapacity());
				}
			}
	    	// Example: volumes of 100 and 200 cylinders give 300 cylinders; add one byte-typed
	    	// volume and the result becomes the byte sum of all three.
	    	if (allAreCyls) {
	    		return new Capacity(CapacityType.CYLINDERS,totalCylinders);
	    	}
	    	
	    	return new Capacity(CapacityType.BYTES,totalBytes);
		}
    	
    	return new Capacity(CapacityType.BYTES,totalBytes);
    }
    
    

    
    public int getNumTotalSessions()
    {
    	return uniqueSessions.size();
    }
    
    
    /**
	 * @return Returns the volCharacteristics.
	 */
	public VolumeRelationshipCharacteristics getVolCharacteristics(String volumeID) {
		// Returns null for a key not in the map, and throws NullPointerException if the map was
		// never set.
		return volCharacteristics.get(volumeID);
	}
	
	/**
	 * 
	 * @return the map of volume characteristics
	 */
	public Map<String, VolumeRelationshipCharacteristics> getVolCharacteristics() {
		return volCharacteristics;
	}

	/**
	 * @return Returns the uniqueSessions.
	 */
	public HashSet<String> getUniqueSessions() {
		return uniqueSessions;
	}

    /**
	 * @return Returns the remoteCopySrcAndTgtCascadedVolList.
	 */
	public List<VolumeRelationshipCharacteristics> getRemoteCopySrcAndTgtCascadedVolList() {
		// List getters return the stored lists themselves. A caller's changes therefore alter what
		// the counts, detail listings and target set report, while the stored track and capacity
		// totals stay as computed.
		return remoteCopySrcAndTgtCascadedVolList;
	}
	
	/**
	 * @return Returns the remoteCopySrcAndTgtCascadedCapacityInTracks.
	 */
	public long getRemoteCopySrcAndTgtCascadedCapacityInTracks() {
		return remoteCopySrcAndTgtCascadedCapacityInTracks;
	}

	/**
	 * @return remoteCopySrcAndTgtCascadedCapacity
	 */
	public Capacity getRemoteCopySrcAndTgtCascadedCapacity()
	{
		return remoteCopySrcAndTgtCascadedCapacity;
	}
	
	public int getNumberRemoteCopySrcAndTgtCascasdedVols()
	{
		return remoteCopySrcAndTgtCascadedVolList.size();
	}
	
	public String getTotalCapacityStringForRemoteCopySrcAndTgtVols(Locale locale,
																	boolean alwaysInBytes)
	{
		// With alwaysInBytes set, a cylinder total is converted with CapacityTools.getBytes before
		// formatting; any other total is formatted unchanged. The same rule is repeated by the
		// other getTotalCapacityString methods, and all of them need the Capacity to have been
		// computed.
		if ((alwaysInBytes) && (getRemoteCopySrcAndTgtCascadedCapacity().getType() == CapacityType.CYLINDERS)) {
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(getRemoteCopySrcAndTgtCascadedCapacity())); 
			return newCapInBytes.localizedString(locale);
		} else { 
			return getRemoteCopySrcAndTgtCascadedCapacity().localizedString(locale);
		}
	}
	
	public String getTotalTracksCountAsStringForRemoteCopySrcAndTgtVols(Locale locale)
	{
		// Delegates to formatTracksString, so a negative total would appear in parentheses.
		return formatTracksString(locale, getRemoteCopySrcAndTgtCascadedCapacityInTracks());
	}
	

	/**
	 * @return Returns the remoteCopySrcOnlyVolList.
	 */
	public List<VolumeRelationshipCharacteristics> getRemoteCopySrcOnlyVolList() {
		return remoteCopySrcOnlyVolList;
	}

	/**
	 * @return Returns the remoteCopySrcCapacityInTracks.
	 */
	public long getRemoteCopySrcCapacityInTracks() {
		return remoteCopySrcCapacityInTracks;
	}

	/**
	 * @return remoteCopySrcCapacity
	 */
	public Capacity getRemoteCopySrcCapacity()
	{
		return remoteCopySrcCapacity;
	}
	
	public int getNumberRemoteCopySrcOnlyVols()
	{
		int size = 0;
		// Only this count guards against a null list, which setRemoteCopySrcVolList can install;
		// it then reports 0, whereas the other count methods throw in that case.
		try
		{
			size = remoteCopySrcOnlyVolList.size();
		}
		catch(NullPointerException ne)
		{
			//	just means remoteCopySrcOnlyVolList is null
		}
		return size;
	}
	
	public String getTotalCapacityStringForRemoteCopySrcVols(Locale locale,
																	boolean alwaysInBytes)
	{
		if ((alwaysInBytes) && (getRemoteCopySrcCapacity().getType() == CapacityType.CYLINDERS)) {
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(getRemoteCopySrcCapacity())); 
			return newCapInBytes.localizedString(locale);
		} else { 
			return getRemoteCopySrcCapacity().localizedString(locale);
		}
	}
	
	public String getTotalTracksCountAsStringForRemoteCopySrcVols(Locale locale)
	{
		return formatTracksString(locale, getRemoteCopySrcCapacityInTracks());
	}

	/**
	 * @return Returns the remoteCopyTgtOnlyVolList.
	 */
	public List<VolumeRelationshipCharacteristics> getRemoteCopyTgtOnlyVolList() {
		return remoteCopyTgtOnlyVolList;
	}

	/**
	 * @return Returns the remoteCopyTgtCapacityInTracks.
	 */
	public long getRemoteCopyTgtCapacityInTracks() {
		return remoteCopyTgtCapacityInTracks;
	}

	/**
	 * @return remoteCopyTgtCapacity
	 */
	public Capacity getRemoteCopyTgtCapacity()
	{
		return remoteCopyTgtCapacity;
	}
	
	public int getNumberRemoteCopyTgtVols()
	{
		return remoteCopyTgtOnlyVolList.size();
	}

	public String getTotalCapacityStringForRemoteCopyTgtVols(Locale locale,
																	boolean alwaysInBytes)
	{
		if ((alwaysInBytes) && (getRemoteCopyTgtCapacity().getType() == CapacityType.CYLINDERS)) {
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(getRemoteCopyTgtCapacity())); 
			return newCapInBytes.localizedString(locale);
		} else { 
			return getRemoteCopyTgtCapacity().localizedString(locale);
		}
	}
	
	public String getTotalTracksCountAsStringForRemoteCopyTgtVols(Locale locale)
	{
		return formatTracksString(locale, getRemoteCopyTgtCapacityInTracks());
	}
	
	/**
	 * @return Returns the pointInTimeCopySrcOnlyVolList.
	 */
	public List<VolumeRelationshipCharacteristics> getPointInTimeCopySrcOnlyVolList() {
		return pointInTimeCopySrcOnlyVolList;
	}
	
	/**
	 * @return Returns the pointInTimeSrcCapacityInTracks.
	 */
	public long getPointInTimeSrcCapacityInTracks()
	{
		return pointInTimeSrcCapacityInTracks;
	}
	
	/**
	 * @return pointInTimeSrcCapacity
	 */
	public Capacity getPointInTimeSrcCapacity()
	{
		return pointInTimeSrcCapacity;
	}
	
	
	/**
	 * @return Returns the safeguardedSrcCapacityInTracks.
	 */
	public long getSafeguardedSrcCapacityInTracks() {
		return safeguardedSrcCapacityInTracks;
	}

	/**
	 * @return Returns the safeguardedSrcCapacity.
	 */
	public Capacity getSafeGuardedSrcCapacity() {
		return safeguardedSrcCapacity;
	}
	
	/**
	 * @return Returns the safeguardedRecoveryCapacityInTracks.
	 */
	public long getSafeguardedRecoveryCapacityInTracks() {
		return safeguardedRecoveryCapacityInTracks;
	}

	/**
	 * @return Returns the safeguardedRecoveryCapacity.
	 */
	public Capacity getSafeGuardedRecoveryCapacity() {
		return safeguardedRecoveryCapacity;
	}
	
	/**
	 * @return Returns the safeguardedOffReplicatedCapacityInTracks.
	 */
	public long getSafeguardedOffReplicatedCapacityInTracks() {
		return safeguardedOffReplicatedCapacityInTracks;
	}

	/**
	 * @return Returns the safeguardedOffReplicatedCapacity.
	 */
	public Capacity getSafeGuardedOffReplicatedCapacity() {
		return safeguardedOffReplicatedCapacity;
	}
	
	public int getNumberPointInTimeCopySrcOnlyVols()
	{
		return pointInTimeCopySrcOnlyVolList.size();
	}
	
	public int getNumberSafeGuardedSrcVols()
	{
		return safeguardedSrcVolList.size();
	}
	
	public int getNumberSafeGuardedRecoveryVols()
	{
		return safeguardedRecoveryVolList.size();
	}
	
	public int getNumberSafeGuardedOffReplicatedVols()
	{
		return safeguardedOffReplicatedVolList.size();
	}
	
	public String getTotalCapacityStringForPointInTimeCopySrcVols(Locale locale,
																	boolean alwaysInBytes)
	{
		if ((alwaysInBytes) && (getPointInTimeSrcCapacity().getType() == CapacityType.CYLINDERS)) {
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(getPointInTimeSrcCapacity())); 
			return newCapInBytes.localizedString(locale);
		} else { 
			return getPointInTimeSrcCapacity().localizedString(locale);
		}
	}
	
	public String getTotalTracksCountAsStringForPointInTimeCopySrcVols(Locale locale)
	{
		return formatTracksString(locale, getPointInTimeSrcCapacityInTracks());
	}
	
	public String getTotalTracksCountAsStringForSafeGuardedSrcVols(Locale locale)
	{
		return formatTracksString(locale, getSafeguardedSrcCapacityInTracks());
	}
	
	public String getTotalTracksCountAsStringForSafeGuardedRecoveryVols(Locale locale)
	{
		return formatTracksString(locale, getSafeguardedRecoveryCapacityInTracks());
	}
	
	public String getTotalTracksCountAsStringForSafeGuardedOffReplicatedVols(Locale locale)
	{
		return formatTracksString(locale, getSafeguardedOffReplicatedCapacityInTracks());
	}
	
	/**
	 * @return Returns the pointInTimeCopyTgtOnlyVolList.
	 */
	public List<VolumeRelationshipCharacteristics> getPointInTimeCopyTgtOnlyVolList() {
		return pointInTimeCopyTgtOnlyVolList;
	}

	/**
	 * @return Returns the pointInTimeTgtCapacityInTracks.
	 */
	public long getPointInTimeTgtCapacityInTracks() {
		return pointInTimeTgtCapacityInTracks;
	}

	/**
	 * @return pointInTimeTgtCapacity
	 */
	public Capacity getPointInTimeTgtCapacity()
	{
		return pointInTimeTgtCapacity;
	}
	
	public int getNumberPointInTimeCopyTgtVols()
	{
		return pointInTimeCopyTgtOnlyVolList.size();
	}
	
	public String getTotalCapacityStringForPointInTimeCopyTgtVols(Locale locale,
																	boolean alwaysInBytes)
	{
		if ((alwaysInBytes) && (getPointInTimeTgtCapacity().getType() == CapacityType.CYLINDERS)) {
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(getPointInTimeTgtCapacity())); 
			return newCapInBytes.localizedString(locale);
		} else { 
			return getPointInTimeTgtCapacity().localizedString(locale);
		}
	}
	
	public String getTotalTracksCountAsStringForPointInTimeCopyTgtVols(Locale locale)
	{
		return formatTracksString(locale, getPointInTimeTgtCapacityInTracks());
	}
	
	/**
	 * @return Returns the pointInTimeCopySrcAndTgtVolList.
	 */
	public List<VolumeRelationshipCharacteristics> getPointInTimeCopySrcAndTgtVolList() {
		return pointInTimeCopySrcAndTgtVolList;
	}
	
	/**
	 * @return Returns the pointInTimeSrcAndTgtCapacityInTracks.
	 */
	public long getPointInTimeSrcAndTgtCapacityInTracks()
	{
		return pointInTimeSrcAndTgtCapacityInTracks;
	}

	/**
	 * @return pointInTimeSrcAndTgtCapacity
	 */
	public Capacity getPointInTimeSrcAndTgtCapacity()
	{
		return pointInTimeSrcAndTgtCapacity;
	}
	
	public int getNumberPointInTimeCopySrcAndTgtVols()
	{
		return pointInTimeCopySrcAndTgtVolList.size();
	}
	
	public String getTotalCapacityStringForPointInTimeCopySrcAndTgtVols(Locale locale,
																	boolean alwaysInBytes)
	{
		if ((alwaysInBytes) && (getPointInTimeSrcAndTgtCapacity().getType() == CapacityType.CYLINDERS)) {
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(getPointInTimeSrcAndTgtCapacity())); 
			return newCapInBytes.localizedString(locale);
		} else { 
			return getPointInTimeSrcAndTgtCapacity().localizedString(locale);
		}
	}
	
	public String getTotalTracksCountAsStringForPointInTimeCopySrcAndTgtVols(Locale locale)
	{
		return formatTracksString(locale, getPointInTimeSrcAndTgtCapacityInTracks());
	}
	
	/**
	 * @return Returns the safeguardedSrcVolList.
	 */
	public List<VolumeRelationshipCharacteristics> getSafeGuardedSrcVolList() {
		return safeguardedSrcVolList;
	}
	
	/**
	 * @return Returns the safeguardedRecoveryVolList.
	 */
	public List<VolumeRelationshipCharacteristics> getSafeGuardedRecoveryVolList() {
		return safeguardedRecoveryVolList;
	}
	
	/**
	 * @return Returns the safeguardedOffReplicatedVolList.
	 */
	public List<VolumeRelationshipCharacteristics> getSafeGuardedOffReplicatedVolList() {
		return safeguardedOffReplicatedVolList;
	}
	
	/**
	 * @return Returns the pointInTimeTgtOfReplicatedDataVolList.
	 */
	public List<VolumeRelationshipCharacteristics> getPointInTimeTgtOfReplicatedDataVolList() {
		return pointInTimeTgtOfReplicatedDataVolList;
	}
	
	/**
	 * @return Returns the pointInTimeTgtOfReplicatedDataCapacityInTracks.
	 */
	public long getPointInTimeTgtOfReplicatedDataCapacityInTracks()
	{
		return pointInTimeTgtOfReplicatedDataCapacityInTracks;
	}
	
	/**
	 * @return pointInTimeTgtOfReplicatedDataCapacity
	 */
	public Capacity getPointInTimeTgtOfReplicatedDataCapacity()
	{
		return pointInTimeTgtOfReplicatedDataCapacity;
	}
	
	public int getNumberPointInTimeTgtOfReplicatedDataVols()
	{
		return pointInTimeTgtOfReplicatedDataVolList.size();
	}
	
	public String getTotalCapacityStringForPointInTimeTgtOfReplicatedDataVols(Locale locale,
																                boolean alwaysInBytes)
	{
		if ((alwaysInBytes) && (getPointInTimeTgtOfReplicatedDataCapacity().getType() == CapacityType.CYLINDERS)) {
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(getPointInTimeTgtOfReplicatedDataCapacity())); 
			return newCapInBytes.localizedString(locale);
		} else { 
			return getPointInTimeTgtOfReplicatedDataCapacity().localizedString(locale);
		}
	}
	
	public String getTotalTracksCountAsStringForPointInTimeTgtOfReplicatedDataVols(Locale locale)
	{
		return formatTracksString(locale, getPointInTimeTgtOfReplicatedDataCapacityInTracks());
	}

	
	/**
	 * Recomputed on every call from stored totals: the remote copy source-only total plus the
	 * safeguarded source total minus its off-replicated part. Cascaded remote copy volumes are not
	 * in the source-only list, so they add nothing. Both safeguarded totals must be non-null
	 * because subtractCapacities reads their types.
	 */
	public Capacity getLicensedCapacity()
	{
		//	Licensed capacity is defined as the total capacity for RC Source volumes
		//		plus the total capacity for SGC source volumes that are not part of 
		//		a RC relationship. 
    	ArrayList<Capacity> capacities = new ArrayList<Capacity>();
    	
    	//	add the total for the Remote copy source volumes
    	capacities.add(getRemoteCopySrcCapacity());
    	
    	//	subtract the total for any SGC volumes that are off a remote copy
    	//		from the total SGC Source volumes
    	capacities.add(subtractCapacities(getSafeGuardedSrcCapacity(),getSafeGuardedOffReplicatedCapacity()));
    	
    	// Example: 1000 cylinders of remote copy sources, 500 cylinders of safeguarded sources and
    	// 200 of them off replicated give 500 - 200 = 300, then 1000 + 300 = 1300 cylinders. An
    	// empty remote copy source list yields 0 bytes, which alone switches the sum to bytes.
    	return sumCapacities(capacities);
	}
	
	
	public Capacity getAllTgtCapacity()
	{
		// Builds the deduplicated target map afresh, so a volume found in two target lists counts
		// once in this capacity.
		return calculateTotalCapacity(getAllVolumesMarkedAsTargets().values());
	}
	
	/**
	 * Get the sum of all volume capacities found in an ESE session.
	 * @return Capacity sum
	 */
	public Capacity getAllESESizerCapacity() {
		// Summed on each call; with no ESE monitor volumes it returns 0 bytes.
		return calculateTotalCapacity(getESEVolList());
	}
	
	public String getTotalCapacityStringForLicensedCapacity(Locale locale,
															boolean alwaysInBytes)
	{
		
		// getLicensedCapacity runs again for each use here, so the total is recomputed up to twice
		// per call.
		if ((alwaysInBytes) && (getLicensedCapacity().getType() == CapacityType.CYLINDERS)) {
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(getLicensedCapacity())); 
			return newCapInBytes.localizedString(locale);
		} else { 
			return getLicensedCapacity().localizedString(locale);
		}
	}
	
	
	/**
	 * Get the licensed capacity for the environment in tracks. For definition 
	 * 		of this term, see the method getLicensedCapacity()
	 * @return - the licensed capacity in tracks.
	 */
	public long getLicensedCapacityInTracks()
	{
		long totalTracks = 0L;
		
		// Same formula as getLicensedCapacity but in tracks, e.g. 15000 + (7500 - 3000) = 19500
		// tracks; since every track total shares one unit, no type choice arises.
		totalTracks = getRemoteCopySrcCapacityInTracks() + (getSafeguardedSrcCapacityInTracks() - getSafeguardedOffReplicatedCapacityInTracks()); 
		
		return totalTracks;
	}

	
	public String getTotalCapacityStringForVolsNotInSessions(Locale locale,
												boolean alwaysInBytes)
	{
		
		// Needs processVolsNotInSessions to have run; before that the capacity is null.
		if ((alwaysInBytes) && (getCapacityForVolsNotInSessions().getType() == CapacityType.CYLINDERS)) {
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(getCapacityForVolsNotInSessions())); 
			return newCapInBytes.localizedString(locale);
		} else { 
			return getCapacityForVolsNotInSessions().localizedString(locale);
		}
	}
	
	
	public String getTotalTracksCountAsStringForVolsNotInSessions(Locale locale)
	{
		return formatTracksString(locale, getNumberTracksForVolsNotInSessions());
	}
	

	public String getTotalTracksCountAsStringForLicensedCapacity(Locale locale)
	{
		return formatTracksString(locale, getLicensedCapacityInTracks());
	}
	
	
	private static String formatTracksString(Locale locale,
										long tracks)
	{
		// The %(,d pattern groups digits and shows negatives in parentheses, e.g. 1234567 becomes
		// 1,234,567 and -42 becomes (42). The report passes a null locale, for which Formatter
		// applies no localization.
		return String.format(locale, "%(,d", tracks); 

	}
	
	
	public static String printCapacity(Locale locale,
										Capacity capacity)
	{
		StringBuilder str = new StringBuilder();
		// Always prints the stored form first. Cylinder values get their byte equivalent appended
		// in parentheses, while other types print alone.
		str.append(capacity.localizedString(locale));
		
		if (capacity.getType() == CapacityType.CYLINDERS)
		{
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(capacity)); 
			str.append(" (")
				.append(newCapInBytes.localizedString(locale))
				.append(")");
		}
				
		return str.toString();
	}

	
	public static String printCapacityOnlyInBytes(Locale locale,
											Capacity capacity)
	{
		StringBuilder str = new StringBuilder();
		
		// Only cylinder capacities are converted; any other type is printed in its own type
		// unchanged.
		if (capacity.getType() == CapacityType.CYLINDERS)
		{
			Capacity newCapInBytes = new Capacity(CapacityType.BYTES, CapacityTools.getBytes(capacity));
			str.append(newCapInBytes.localizedString(locale));
		}
		else
		{
			str.append(capacity.localizedString(locale));
		}
				
		return str.toString();
	}
 
	
	@Override
	public Map<String, Object> buildJSONMap()
  	{
		// A new map is built on each call from the stored totals. The target set is rebuilt twice
		// along the way, once for its count and once for its capacity.
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put(TOTAL_RC_PROD_VOLS, getNumberRemoteCopySrcOnlyVols());
		
		map.put(TOTAL_FC_PROD_VOLS, getNumberPointInTimeCopySrcOnlyVols());
		
		map.put(TOTAL_SGC_PROD_VOLS, getNumberSafeGuardedSrcVols());
		
		// Counts distinct device:volume keys, so a volume in several target lists counts once.
		map.put(TOTAL_TGT_VOLS, getNumberAllVolumesMarkedAsTargets());
		
		// Production volumes mirror the licensed capacity formula in counts: remote copy
		// source-only plus safeguarded sources not off replicated, e.g. 10 + (6 - 2) = 14.
		map.put(TOTAL_PROD_VOLS, getNumberRemoteCopySrcOnlyVols() +
								(getNumberSafeGuardedSrcVols() - getNumberSafeGuardedOffReplicatedVols()));
		
		
	
		// A null locale is passed, and each capacity is forced to bytes so every capacity value in
		// the map is in one unit.
		map.put(TOTAL_RC_PROD_CAP, printCapacityOnlyInBytes(null, getRemoteCopySrcCapacity()));
		
		map.put(TOTAL_FC_PROD_CAP, printCapacityOnlyInBytes(null, getPointInTimeSrcCapacity()));
		
		map.put(TOTAL_SGC_PROD_CAP, printCapacityOnlyInBytes(null, getSafeGuardedSrcCapacity()));

		map.put(TOTAL_TGT_CAP, printCapacityOnlyInBytes(null, getAllTgtCapacity()));
		
		// Production capacity is the licensed capacity, recomputed here.
		map.put(TOTAL_PROD_CAP, printCapacityOnlyInBytes(null, getLicensedCapacity()));
		
		// Counts map entries plus unsessioned elements, so both the map and the list must be set
		// or this throws.
		map.put(TOTAL_VOLS_DISCOVERED, getNumberVolumesInSessions() + getNumberVolumesNotInSessions());
		map.put(TOTAL_VOLS_IN_SESSIONS, getNumberVolumesInSessions());
		map.put(TOTAL_VOLS_NOT_IN_SESSIONS, getNumberVolumesNotInSessions());

		return map;
  	}
	
	public int getNumberAllVolumesMarkedAsTargets()
	{
		return getAllVolumesMarkedAsTargets().size();
	}
	
	
	public HashMap<String, VolumeRelationshipCharacteristics> getAllVolumesMarkedAsTargets()
	{
		String METHOD = "getAllVolumesMarkedAsTargets";
		
		HashMap<String, VolumeRelationshipCharacteristics> tgtVols = new HashMap<String, VolumeRelationshipCharacteristics>();
    	
    	// Any exception ends collection, and the entries added before it are returned.
    	try
    	{
	    	//	add all the point in time copy target 
	    	for (VolumeRelationshipCharacteristics vol : getPointInTimeCopySrcAndTgtVolList())
	    	{
	    		// The key joins device name and volume ID with a colon, so a volume in several
	    		// target lists, e.g. both a point in time target and a remote copy target, is
	    		// stored once, with the later list's entry replacing the earlier one.
	    		tgtVols.put(vol.getDeviceName()+":"+vol.getVolumeID(), vol);
	    	}
	    	for (VolumeRelationshipCharacteristics vol : getPointInTimeCopyTgtOnlyVolList())
	    	{
	    		tgtVols.put(vol.getDeviceName()+":"+vol.getVolumeID(), vol);
	    	}
	    	
	    	//	add the remote copy target volumes
	    	for (VolumeRelationshipCharacteristics vol : getRemoteCopyTgtOnlyVolList())
	    	{
	    		tgtVols.put(vol.getDeviceName()+":"+vol.getVolumeID(), vol);
	    	}
	    	//	add any volumes in RC cascaded volumes
	    	for (VolumeRelationshipCharacteristics vol : getRemoteCopySrcAndTgtCascadedVolList())
	    	{
	    		// Cascaded remote copy volumes carry the target flag too, so they count as
	    		// targets.
	    		tgtVols.put(vol.getDeviceName()+":"+vol.getVolumeID(), vol);
	    	}
	    	//	add any SGC recovery volumes 
	    	for (VolumeRelationshipCharacteristics vol : getSafeGuardedRecoveryVolList())
	    	{
	    		// Safeguarded recovery volumes are included; safeguarded sources and point in time
	    		// source-only volumes are not.
	    		tgtVols.put(vol.getDeviceName()+":"+vol.getVolumeID(), vol);
	    	}
    	}
    	catch(Exception e)
    	{
    		//	errors are ignored; return whatever was collected
    	}
    	
    	return tgtVols;
	}
	
		
	
	public String toJSON() throws IOException
	{
		// The JSON carries only what buildJSONMap holds, the counts and byte-capacity strings, not
		// the volume lists.
		return Obj2Json.toJson(buildJSONMap()).serialize();
	}
	
	
	@Override
    public String toString()
    {
    	// The summary report without per-volume detail.
    	return toString(false);
    }
	
	
    @Override
    public String toString(boolean volDetails)
    {

    	StringBuilder str = new StringBuilder();
    	boolean haveBundle = false;

		// Load up the message resource bundle.
		ResourceBundle resBndl = null;
		try
		{
			// The bundle is looked up by base name with the default locale. If it is absent, a
			// notice is written and messages fall back to printing the raw key and inserts.
			resBndl = ResourceBundle.getBundle("RMMessages");
			haveBundle = true;
		}
		catch (MissingResourceException mre)
		{
			str.append("Error accessing resource bundle: Message text cannot be printed");
		}

    	// A failed result prints its child results and its message only; all statistics below are
    	// written only on success.
    	if (!isSuccessful())
    	{
        	CmdResult[] results = getResults();
    		// Each child result contributes its own toString output, in array order.
    		if (results != null)
            {
 				for (int i = 0; i < results.length; i++)
 				{
 					CmdResult result = results[i];
 					str.append(result.toString());
 				}
            }
    		if ( getMsgKey() != null )         
    		{
    			if ( haveBundle )
    			{
    				// If the key is missing from a found bundle, getString throws
    				// MissingResourceException, which this method does not catch. The text is
    				// filled by MessageFormat with the inserts after RMUtil.insertDate has
    				// combined them with getCommonDate().
    				String text = resBndl.getString(getMsgKey() );
                    text = MessageFormat.format(text, (Object[])RMUtil.insertDate(getInserts(),getCommonDate()));
    				str.append(text+lineSeparator);
    			}
    			else
    			{
    				str.append("MsgKey = "+getMsgKey()+" Inserts = "+Arrays.toString(getInserts())+lineSeparator);
    			}	
            }
    	}
    	else
    	{
    		if ( getMsgKey() != null )         
    		{
    			if ( haveBundle )
    			{
    				String text = resBndl.getString(getMsgKey() );
    				text = MessageFormat.format(text, (Object[])RMUtil.insertDate(getInserts(),getCommonDate()));
    				str.append(text+lineSeparator);
    			}
    			else
    			{
    				str.append("MsgKey = "+getMsgKey()+" Inserts = "+Arrays.toString(getInserts())+lineSeparator);
    			}	
            }
    		
    		str.append(lineSeparator);
    		str.append(lineSeparator);
    		// Labels are left-justified in fixed-width columns of 55, 67 or 118 characters so the
    		// values line up; a longer label pushes its value to the right.
    		str.append(String.format("%-55s", "Total Number of Sessions: ")).append(getNumTotalSessions()).append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number volumes in sessions: ")).append(getNumberVolumesInSessions()).append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number volumes not in sessions: ")).append(getNumberVolumesNotInSessions()).append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number volumes summarized: "))
    			.append(getNumberVolumesInSessions() + getNumberVolumesNotInSessions()).append(lineSeparator);
    		
    		str.append(lineSeparator);
			// Licensed figures are shown with alwaysInBytes true, so a cylinder total appears in
			// bytes, followed by its track count.
			str.append(String.format("%-118s", "Total unique source data replicated (RC sources not cascaded + SGC sources not part of a RC relationship) "))
				.append(String.format("%-20s",getTotalCapacityStringForLicensedCapacity(null,true)))
				.append(" (").append(getTotalTracksCountAsStringForLicensedCapacity(null)).append(" tracks)")
				.append(lineSeparator);
    		
    		
			// printCapacity shows a cylinder total together with its byte value; with no
			// unsessioned elements this prints 0 cylinders.
			str.append(String.format("%-118s", "Total Capacity of vols not in sessions: "))
				.append(String.format("%-20s", printCapacity(null,getCapacityForVolsNotInSessions())))
				.append(" (").append(getTotalTracksCountAsStringForVolsNotInSessions(null)).append(" tracks)")
				.append(lineSeparator);
    		
    		str.append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number of RC Source volumes: ")).append(getNumberRemoteCopySrcOnlyVols()).append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number of RC Target volumes: ")).append(getNumberRemoteCopyTgtVols()).append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number of RC Both Source and Target volumes: ")).append(getNumberRemoteCopySrcAndTgtCascasdedVols()).append(lineSeparator);
    		
    		
    		str.append(String.format("%-55s", "Total Number of PiT Source volumes: ")).append(getNumberPointInTimeCopySrcOnlyVols()).append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number of PiT Target volumes: ")).append(getNumberPointInTimeCopyTgtVols()).append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number of PiT Both Source and Target volumes: ")).append(getNumberPointInTimeCopySrcAndTgtVols()).append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number of PiT off RC volumes: ")).append(getNumberPointInTimeTgtOfReplicatedDataVols()).append(lineSeparator);
    		// Derived by subtracting two counts rather than read from a stored list.
    		str.append(String.format("%-55s", "Total Number of PiT Source volumes NOT off RC volumes: ")).append(getNumberPointInTimeCopySrcOnlyVols() - getNumberPointInTimeTgtOfReplicatedDataVols()).append(lineSeparator);
    		
    		str.append(String.format("%-55s", "Total Number of SGC Source volumes: ")).append(getNumberSafeGuardedSrcVols()).append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number of SGC Recovery volumes: ")).append(getNumberSafeGuardedRecoveryVols()).append(lineSeparator);
    		str.append(String.format("%-55s", "Total Number of SGC Source off RC src or tgt volumes: ")).append(getNumberSafeGuardedOffReplicatedVols()).append(lineSeparator);
    		
    		
    		// Taken from the deduplicated target map, so volumes in more than one target list are
    		// counted once.
    		str.append(String.format("%-55s", "Total Number of volumes marked as targets (including cascaded): "))
    				.append(getNumberAllVolumesMarkedAsTargets())
    				.append(lineSeparator);
    		
			// Read straight from the ESE list, which has no count method of its own.
			str.append(String.format("%-55s", "Total Number of volumes in ESE Monitor sessions: "))
			    .append(eseMonitorSrcVolList.size())
			    .append(lineSeparator);

    		str.append(lineSeparator);


    		str.append(String.format("%-67s", "Total Capacity of RC Source volumes: "))
    			.append(String.format("%-20s", printCapacity(null, getRemoteCopySrcCapacity())))
    			.append(" (").append(getTotalTracksCountAsStringForRemoteCopySrcVols(null)).append(" tracks)")
				.append(lineSeparator);
    		
    		str.append(String.format("%-67s", "Total Capacity of RC Target volumes: "))
				.append(String.format("%-20s", printCapacity(null,getRemoteCopyTgtCapacity())))
				.append(" (").append(getTotalTracksCountAsStringForRemoteCopyTgtVols(null)).append(" tracks)")
				.append(lineSeparator);
			
    		str.append(String.format("%-67s", "Total Capacity of RC Both Source and Target volumes: "))
				.append(String.format("%-20s", printCapacity(null,getRemoteCopySrcAndTgtCascadedCapacity())))
				.append(" (").append(getTotalTracksCountAsStringForRemoteCopySrcAndTgtVols(null)).append("tracks)")
				.append(lineSeparator);
			
		
    		str.append(String.format("%-67s", "Total Capacity of PiT Source volumes: "))
				.append(String.format("%-20s", printCapacity(null,getPointInTimeSrcCapacity())))
				.append(" (").append(getTotalTracksCountAsStringForPointInTimeCopySrcVols(null)).append(" tracks)")
				.append(lineSeparator);
			
    		str.append(String.format("%-67s", "Total Capacity of PiT Target volumes: "))
				.append(String.format("%-20s", printCapacity(null,getPointInTimeTgtCapacity())))
				.append(" (").append(getTotalTracksCountAsStringForPointInTimeCopyTgtVols(null)).append(" tracks)")
				.append(lineSeparator);
			

    		str.append(String.format("%-67s", "Total Capacity of PiT Both Source and Target volumes: "))
				.append(String.format("%-20s", printCapacity(null,getPointInTimeSrcAndTgtCapacity())))
				.append(" (").append(getTotalTracksCountAsStringForPointInTimeCopySrcAndTgtVols(null)).append(" tracks)")
				.append(lineSeparator);
			
			str.append(String.format("%-67s", "Total Capacity of PiT off RC volumes: "))
				.append(String.format("%-20s", printCapacity(null,getPointInTimeTgtOfReplicatedDataCapacity())))
				.append(" (").append(getTotalTracksCountAsStringForPointInTimeTgtOfReplicatedDataVols(null)).append(" tracks)")
				.append(lineSeparator);
			
			str.append(String.format("%-67s", "Total Capacity of SafeGuarded Source volumes: "))
				.append(String.format("%-20s", printCapacity(null,getSafeGuardedSrcCapacity())))
				.append(" (").append(getTotalTracksCountAsStringForSafeGuardedSrcVols(null)).append(" tracks)")
				.append(lineSeparator);

			str.append(String.format("%-67s", "Total Capacity of SafeGuarded Recovery volumes: "))
				.append(String.format("%-20s", printCapacity(null,getSafeGuardedRecoveryCapacity())))
				.append(" (").append(getTotalTracksCountAsStringForSafeGuardedRecoveryVols(null)).append(" tracks)")
				.append(lineSeparator);
			

			str.append(String.format("%-67s", "Total Capacity of SafeGuarded SRC volumes off RC source or target: "))
				.append(String.format("%-20s", printCapacity(null,getSafeGuardedOffReplicatedCapacity())))
				.append(" (").append(getTotalTracksCountAsStringForSafeGuardedOffReplicatedVols(null)).append(" tracks)")
				.append(lineSeparator);
			
			// These two lines have no track figure because neither the target set nor the ESE list
			// keeps a stored track total.
			str.append(String.format("%-67s", "Total Capacity for all volumes marked as targets: "))
			    .append(String.format("%-20s", printCapacity(null,getAllTgtCapacity())))
			    .append(lineSeparator);
			
			str.append(String.format("%-67s", "Total Capacity for all volumes in ESESizer sessions: "))
		        .append(String.format("%-20s", printCapacity(null,getAllESESizerCapacity())))
		        .append(lineSeparator);
			
    		str.append(lineSeparator);
    		
    		
    		
    		// The detail listings sort each stored list in place, so after toString(true) the
    		// getters return those lists in sorted order.
    		if (volDetails)
    		{
    	    	
    			str.append(printVolListDetails("RC Src Vol List", getRemoteCopySrcOnlyVolList())).append(lineSeparator);
    			str.append(printVolListDetails("RC Tgt Vol List", getRemoteCopyTgtOnlyVolList())).append(lineSeparator);
    			str.append(printVolListDetails("RC Src And Tgt Vol List", getRemoteCopySrcAndTgtCascadedVolList())).append(lineSeparator);
    			
    			str.append(printVolListDetails("PiT Src Vol List", getPointInTimeCopySrcOnlyVolList())).append(lineSeparator);
    			str.append(printVolListDetails("PiT Tgt Vol List", getPointInTimeCopyTgtOnlyVolList())).append(lineSeparator);
    			str.append(printVolListDetails("PiT Src And Tgt Vol List", getPointInTimeCopySrcAndTgtVolList())).append(lineSeparator);
    			str.append(printVolListDetails("PiT Tgt off RC Vols List", getPointInTimeTgtOfReplicatedDataVolList())).append(lineSeparator);
    			
    			str.append(printVolListDetails("SGC Src Vol List", getSafeGuardedSrcVolList())).append(lineSeparator);
    			str.append(printVolListDetails("SGC Recovery Vol List", getSafeGuardedRecoveryVolList())).append(lineSeparator);
    			str.append(printVolListDetails("SGC src off RC src or tgt Vol List", getSafeGuardedOffReplicatedVolList())).append(lineSeparator);
    		}
    	}

    	return str.toString();
    }
    
    
    /**
     * Sorts the given list in place by the volumes' natural ordering before printing, which
     * changes the caller's list. Each row then shows the name columns, the capacity with its byte
     * equivalent, the tracks and the session names.
     */
    private static String printVolListDetails(String listName,
    									List<VolumeRelationshipCharacteristics> vols)
    {
    	StringBuilder str = new StringBuilder();
    	
    	//	sort the list by volume name
    	Collections.sort(vols);
    	
    	str.append(lineSeparator)
    		.append("\t").append("Printing all volumes in list ").append(listName)
    		.append(lineSeparator);
    	
    	for (VolumeRelationshipCharacteristics vol : vols)
    	{
	    	// Tracks are recomputed per volume with getVolTracks, the same path used when the list
	    	// totals were summed.
	    	str.append("\t\t")
		    	.append("Volume: ")
		    	.append(getVolumeNameString(vol.getVolumeID(), vol.getVolumeNickname(), vol.getLunSerial(), vol.getUcbName(), vol.getDeviceName()))
		    	.append(" capacity: ")
		    	.append(String.format("%-25s", printCapacity(null, vol.getCapacity()))) 
		    	.append(" tracks: ").append(String.format("%-20s", getVolTracks(vol.getVolumeID(), vol.getCapacity())))
		    	.append(" sessions: ").append(printVolSessionList(vol)) 
		    	.append(lineSeparator);
    	}
    	
    	return str.toString();
    }
    
    
	private static String getVolumeNameString(String volumeID,
    											String nickname,
    											String lunSerial,
    											String ucbName,
    											String deviceName)
    {
    	// equalsIgnoreCase returns false for a null nickname, so a null nickname is printed as the
    	// text null; volumeID itself must be non-null.
    	boolean sameValue = volumeID.equalsIgnoreCase(nickname);
    	if (sameValue)
    		nickname = "";
    	
    	StringBuilder str = new StringBuilder();
    	
    	// Fixed widths of 50, 25, 40, 40 and 40 characters keep the rows aligned; longer values
    	// shift the columns after them.
    	str.append(String.format("%-50s", volumeID))
    		.append(String.format("%-25s",nickname))
    		.append(String.format("%-40s",lunSerial))
    		.append(String.format("%-40s",ucbName))
    		.append(String.format("%-40s",deviceName));
    	
		return str.toString();

    }
    
    
    private static String printVolSessionList(VolumeRelationshipCharacteristics vol)
    {
    	StringBuilder str = new StringBuilder();;
    	
    	// A separator goes after every name except the last, found by comparing a 1-based position
    	// with getNumSessions(), e.g. sessions S1, S2, S3 give "S1, S2, S3"; this depends on that
    	// count matching the list's size.
    	boolean moreThanOneSession = vol.getNumSessions() > 1;
    	int i = 1;
    	for (String sessName : vol.getListOfSessions())
    	{
    		str.append(sessName);
    		if (moreThanOneSession && (i < vol.getNumSessions()))
    		{
    			 str.append(", ");
    		}
    		i++;
    	}
    	return str.toString();
    }
    
    
    /**
	 * @param volCharacteristics The volCharacteristics to set.
	 */
	protected void setVolCharacteristics(
			Map<String,VolumeRelationshipCharacteristics> volCharacteristics) {
		// Stores the reference only; no processing runs and no totals are recomputed.
		this.volCharacteristics = volCharacteristics;
	}
	

	/**
	 * @param remoteCopySrcAndTgtCascadedVolList The remoteCopySrcAndTgtCascadedVolList to set.
	 */
	protected void setRemoteCopySrcAndTgtCascadedVolList(
			List<VolumeRelationshipCharacteristics> remoteCopySrcAndTgtCascadedVolList) {
		// The protected list setters only swap the reference; the matching track and capacity
		// totals keep their construction-time values.
		this.remoteCopySrcAndTgtCascadedVolList = remoteCopySrcAndTgtCascadedVolList;
	}
	
	/**
	 * @param remoteCopySrcAndTgtCascadedCapacityInTracks The remoteCopySrcAndTgtCascadedCapacityInTracks to set.
	 */
	protected void setRemoteCopySrcAndTgtCascadedCapacityInTracks(
			long remoteCopySrcAndTgtCascadedCapacityInTracks) {
		this.remoteCopySrcAndTgtCascadedCapacityInTracks = remoteCopySrcAndTgtCascadedCapacityInTracks;
	}
	
	/**
	 * @param remoteCopySrcAndTgtCascadedCapacity the remoteCopySrcAndTgtCascadedCapacity to set
	 */
	protected void setRemoteCopySrcAndTgtCascadedCapacity(
			Capacity remoteCopySrcAndTgtCascadedCapacity)
	{
		this.remoteCopySrcAndTgtCascadedCapacity = remoteCopySrcAndTgtCascadedCapacity;
	}

	
	/**
	 * @param remoteCopySrcVolList The remoteCopySrcOnlyVolList to set.
	 */
	protected void setRemoteCopySrcVolList(
			List<VolumeRelationshipCharacteristics> remoteCopySrcVolList) {
		this.remoteCopySrcOnlyVolList = remoteCopySrcVolList;
	}

	/**
	 * @param remoteCopySrcCapacityInTracks The remoteCopySrcCapacityInTracks to set.
	 */
	protected void setRemoteCopySrcCapacityInTracks(long remoteCopySrcCapacityInTracks) {
		this.remoteCopySrcCapacityInTracks = remoteCopySrcCapacityInTracks;
	}
	
	/**
	 * @param remoteCopySrcCapacity the remoteCopySrcCapacity to set
	 */
	protected void setRemoteCopySrcCapacity(Capacity remoteCopySrcCapacity)
	{
		this.remoteCopySrcCapacity = remoteCopySrcCapacity;
	}

	/**
	 * @param remoteCopyTgtVolList The remoteCopyTgtOnlyVolList to set.
	 */
	protected void setRemoteCopyTgtVolList(
			List<VolumeRelationshipCharacteristics> remoteCopyTgtVolList) {
		this.remoteCopyTgtOnlyVolList = remoteCopyTgtVolList;
	}
	
	/**
	 * @param remoteCopyTgtCapacityInTracks The remoteCopyTgtCapacityInTracks to set.
	 */
	protected void setRemoteCopyTgtCapacityInTracks(long remoteCopyTgtCapacityInTracks) {
		this.remoteCopyTgtCapacityInTracks = remoteCopyTgtCapacityInTracks;
	}
	
	/**
	 * @param remoteCopyTgtCapacity the remoteCopyTgtCapacity to set
	 */
	protected void setRemoteCopyTgtCapacity(Capacity remoteCopyTgtCapacity)
	{
		this.remoteCopyTgtCapacity = remoteCopyTgtCapacity;
	}

	
	/**
	 * @param pointInTimeCopySrcVolList The pointInTimeCopySrcOnlyVolList to set.
	 */
	protected void setPointInTimeCopySrcVolList(
			List<VolumeRelationshipCharacteristics> pointInTimeCopySrcVolList) {
		this.pointInTimeCopySrcOnlyVolList = pointInTimeCopySrcVolList;
	}
	
	/**
	 * @param pointInTimeSrcCapacityInTracks The pointInTimeSrcCapacityInTracks to set.
	 */
	protected void setPointInTimeSrcCapacityInTracks(long pointInTimeSrcCapacityInTracks)
	{
		this.pointInTimeSrcCapacityInTracks = pointInTimeSrcCapacityInTracks;
	}

	/**
	 * @param pointInTimeSrcCapacity the pointInTimeSrcCapacity to set
	 */
	protected void setPointInTimeSrcCapacity(Capacity pointInTimeSrcCapacity)
	{
		this.pointInTimeSrcCapacity = pointInTimeSrcCapacity;
	}
	
	/**
	 * @param pointInTimeCopyTgtVolList The pointInTimeCopyTgtOnlyVolList to set.
	 */
	protected void setPointInTimeCopyTgtVolList(
			List<VolumeRelationshipCharacteristics> pointInTimeCopyTgtVolList) {
		this.pointInTimeCopyTgtOnlyVolList = pointInTimeCopyTgtVolList;
	}
	
	/**
	 * @param pointInTimeTgtCapacityInTracks The pointInTimeTgtCapacityInTracks to set.
	 */
	protected void setPointInTimeTgtCapacityInTracks(long pointInTimeTgtCapacityInTracks) {
		this.pointInTimeTgtCapacityInTracks = pointInTimeTgtCapacityInTracks;
	}
	
	/**
	 * @param pointInTimeTgtCapacity the pointInTimeTgtCapacity to set
	 */
	protected void setPointInTimeTgtCapacity(Capacity pointInTimeTgtCapacity)
	{
		this.pointInTimeTgtCapacity = pointInTimeTgtCapacity;
	}
	
	
	/**
	 * @param pointInTimeCopySrcAndTgtVolList The pointInTimeCopySrcAndTgtVolList to set.
	 */
	protected void setPointInTimeCopySrcAndTgtVolList(
			List<VolumeRelationshipCharacteristics> pointInTimeCopySrcAndTgtVolList) {
		this.pointInTimeCopySrcAndTgtVolList = pointInTimeCopySrcAndTgtVolList;
	}
	
	/**
	 * @param pointInTimeSrcAndTgtCapacityInTracks The pointInTimeSrcAndTgtCapacityInTracks to set.
	 */
	protected void setPointInTimeSrcAndTgtCapacityInTracks(
			long pointInTimeSrcAndTgtCapacityInTracks)
	{
		this.pointInTimeSrcAndTgtCapacityInTracks = pointInTimeSrcAndTgtCapacityInTracks;
	}

	/**
	 * @param pointInTimeSrcAndTgtCapacity the pointInTimeSrcAndTgtCapacity to set
	 */
	protected void setPointInTimeSrcAndTgtCapacity(
			Capacity pointInTimeSrcAndTgtCapacity)
	{
		this.pointInTimeSrcAndTgtCapacity = pointInTimeSrcAndTgtCapacity;
	}


	/**
	 * @param pointInTimeTgtOfReplicatedDataVolList The pointInTimeTgtOfReplicatedDataVolList to set.
	 */
	protected void setPointInTimeTgtOfReplicatedDataVolList(
			List<VolumeRelationshipCharacteristics> pointInTimeTgtOfReplicatedDataVolList) {
		this.pointInTimeTgtOfReplicatedDataVolList = pointInTimeTgtOfReplicatedDataVolList;
	}

	/**
	 * @param pointInTimeTgtOfReplicatedDataCapacityInTracks The pointInTimeTgtOfReplicatedDataCapacityInTracks to set.
	 */
	protected void setPointInTimeTgtOfReplicatedDataCapacityInTracks(
			long pointInTimeTgtOfReplicatedDataCapacityInTracks) {
		this.pointInTimeTgtOfReplicatedDataCapacityInTracks = pointInTimeTgtOfReplicatedDataCapacityInTracks;
	}
	
	/**
	 * @param pointInTimeTgtOfReplicatedDataCapacity the pointInTimeTgtOfReplicatedDataCapacity to set
	 */
	protected void setPointInTimeTgtOfReplicatedDataCapacity(
			Capacity pointInTimeTgtOfReplicatedDataCapacity)
	{
		this.pointInTimeTgtOfReplicatedDataCapacity = pointInTimeTgtOfReplicatedDataCapacity;
	}


	/**
	 * @param capacity the safeguardedSrcCapacity to set
	 */
	protected void setSafeGuardedSrcCapacity(Capacity capacity) {
		this.safeguardedSrcCapacity = capacity;
	}
	
	/**
	 * @param safeguardedSrcCapacityInTracks The safeguardedSrcCapacityInTracks to set.
	 */
	protected void setSafeGuardedSrcCapacityInTracks(
			long safeguardedSrcCapacityInTracks) {
		this.safeguardedSrcCapacityInTracks = safeguardedSrcCapacityInTracks;
	}

	/**
	 * @param capacity the safeguardedRecoveryCapacity to set
	 */
	protected void setSafeGuardedRecoveryCapacity(Capacity capacity) {
		this.safeguardedRecoveryCapacity = capacity;
	}
	
	/**
	 * @param safeguardedRecoveryCapacityInTracks The safeguardedRecoveryCapacityInTracks to set.
	 */
	protected void setSafeGuardedRecoveryCapacityInTracks(
			long safeguardedRecoveryCapacityInTracks) {
		this.safeguardedRecoveryCapacityInTracks = safeguardedRecoveryCapacityInTracks;
	}
	
	/**
	 * @param capacity the safeguardedOffReplicatedCapacity to set
	 */
	protected void setSafeGuardedOffReplicatedCapacity(Capacity capacity) {
		this.safeguardedOffReplicatedCapacity = capacity;
	}


	
	/**
	 * @param safeguardedOffReplicatedCapacityInTracks The safeguardedOffReplicatedCapacityInTracks to set.
	 */
	protected void setSafeGuardedOffReplicatedCapacityInTracks(
			long safeguardedOffReplicatedCapacityInTracks) {
		this.safeguardedOffReplicatedCapacityInTracks = safeguardedOffReplicatedCapacityInTracks;
	}


	/**
	 * @param uniqueSessions The uniqueSessions to set.
	 */
	protected void setUniqueSessions(HashSet<String> uniqueSessions) {
		// Replacing the set changes getNumTotalSessions() directly, since that count reads this
		// set.
		this.uniqueSessions = uniqueSessions;
	}

	/**
	 * @return Returns the volsNotInSessions.
	 */
	public List<Element> getVolsNotInSessions() {
		return volsNotInSessions;
	}
	

	/**
	 * @param volsNotInSessions The volsNotInSessions to set.
	 */
	protected void setVolsNotInSessions(List<Element> volsNotInSessions) {
		this.volsNotInSessions = volsNotInSessions;
	}

	/**
	 * @return Returns the number of volumes not in sessions.
	 */
	public int getNumberVolumesNotInSessions() {
		// Throws NullPointerException if setVolsNotInSessions was given null.
		return volsNotInSessions.size();
	}
	
	/**
	 * @return Returns the number of volumes in sessions.
	 */
	public int getNumberVolumesInSessions() {
		// Counts map entries, so every processed volume counts whether or not it matched any
		// category.
		return volCharacteristics.size();
	}
	
	
	
	/**
	 * @return Returns the numberTracksForVolsNotInSessions.
	 */
	public long getNumberTracksForVolsNotInSessions() {
		return numberTracksForVolsNotInSessions;
	}
	
	/**
	 * @param numberTracksForVolsNotInSessions The numberTracksForVolsNotInSessions to set.
	 */
	private void setNumberTracksForVolsNotInSessions(long numberTracksForVolsNotInSessions) {
		// Private, and called only from processVolsNotInSessions together with the capacity setter
		// below.
		this.numberTracksForVolsNotInSessions = numberTracksForVolsNotInSessions;
	}


	/**
	 * @return Returns the capacityForVolsNotInSessions.
	 */
	public Capacity getCapacityForVolsNotInSessions() {
		return capacityForVolsNotInSessions;
	}
	
	/**
	 * @param capacityForVolesNotInSessions The capacityForVolsNotInSessions to set.
	 */
	private void setCapacityForVolsNotInSessions(Capacity capacityForVolesNotInSessions) {
		capacityForVolsNotInSessions = capacityForVolesNotInSessions;
	}
            
   
}
