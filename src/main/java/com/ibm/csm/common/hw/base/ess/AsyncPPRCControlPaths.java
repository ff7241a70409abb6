package com.ibm.csm.common.hw.base.ess;

import com.ibm.csm.common.hw.base.PathBuildException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Class to manage async PPRC control paths to audit and establish. 
 *
 */
public final class AsyncPPRCControlPaths implements Serializable 
{
	private static final long serialVersionUID = 1863764676350001L;
	private static final String PATH_LOCATION_SEPARATOR = ":";
	private static final String PATH_SEPARATOR = "-";
	
	/**
	 * controlPaths keeps insertion order with no duplicates. actualPaths maps each of those
	 * strings to the path object most recently added under it.
	 */
	private List   		controlPaths = null;
	private Hashtable   actualPaths = new Hashtable();

	/**
	 * Contains a list of distinct paths that must be established. 
	 * The format of each entry in this list is: 
	 * "{sourceESSId}:{sourceLSS}:{sourceSSID}-{targetESSId}:{targetLSS}:{targetSSID}"
	 * with LSS and SSID values written in hexadecimal.
	 */
	
	public AsyncPPRCControlPaths()
	{
		controlPaths = new ArrayList();
	}
	
	/**
	 * Adds the specified control path to the list of tracked paths.
	 * @param essPath	The path that must be added for tracking.
	 * <p>
	 * This method is thread-safe.
	 */
	public synchronized void addControlPath(ESSPathIdentification essPath)
	{
		if (essPath == null)
			return;

		// The box names are used as the ESS identifiers in the control path string.
		addControlPath(essPath.getSourceBoxName(),
					   essPath.getSourceLSS(),
					   essPath.getSourceSSID(),
					   essPath.getTargetBoxName(),
					   essPath.getTargetLSS(),
					   essPath.getTargetSSID(),
					   essPath);
	}

	/**
	 * Adds the specified control path to the list of tracked paths.
	 * @param sourceESSId		Source ESS identifier.
	 * @param sourceLSS			Source LSS (Logical SubSystem).
	 * @param sourceSSID		Source SSID. 
	 * @param targetESSId		Target ESS identifier.
	 * @param targetLSS			Target LSS.
	 * @param targetSSID		Target SSID.
	 * @param essPath			The path that must be added for tracking.
	 * <p>
	 * This method is thread-safe.
	 */
	public synchronized void addControlPath(String sourceESSId, 
					   		int sourceLSS, 
			   		 		int sourceSSID, 
			   		 		String targetESSId, 
			   		 		int targetLSS, 
			   		 		int targetSSID,
			   		 	    ESSPathIdentification essPath)
	{
		String controlPath = buildControlPathString(sourceESSId, sourceLSS, sourceSSID, 
					   								targetESSId, targetLSS, targetSSID); 
		// The list check stops duplicate strings. The map entry is always replaced, so the newest
		// essPath wins for an existing string.
		if(!controlPaths.contains(controlPath)) 
			controlPaths.add(controlPath);
		
		actualPaths.put(controlPath, essPath);
	}
	
	/**
	 * Removes the specified control path from the list of paths to be maintained.
	 * @param essPath	The path that must be removed from the tracked list.
	 * <p>
	 * This method is thread-safe.
	 */
	public synchronized void removeControlPath(ESSPathIdentification essPath)
	{
		if (essPath == null)
			return;

		removeControlPath(essPath.getSourceBoxName(),
				   		  essPath.getSourceLSS(),
				   		  essPath.getSourceSSID(),
				   		  essPath.getTargetBoxName(),
				   		  essPath.getTargetLSS(),
				   		  essPath.getTargetSSID(),
				   		  essPath);

	}

	/**
	 * Removes the specified control path from the list of paths to be maintained.
	 * @param sourceESSId		Source ESS identifier.
	 * @param sourceLSS			Source LSS (Logical SubSystem).
	 * @param sourceSSID		Source SSID. 
	 * @param targetESSId		Target ESS identifier.
	 * @param targetLSS			Target LSS.
	 * @param targetSSID		Target SSID.
	 * <p>
	 * This method is thread-safe.
	 */
	public synchronized void removeControlPath(String sourceESSId, 
			   		   	   int sourceLSS, 
			   		   	   int sourceSSID, 
			   		   	   String targetESSId, 
			   		   	   int targetLSS, 
			   		   	   int targetSSID,
			   		   	   ESSPathIdentification esPath)
	{
		String controlPath = buildControlPathString(sourceESSId, sourceLSS, sourceSSID, 
				   									targetESSId, targetLSS, targetSSID); 
		// The esPath argument is not used; only the rebuilt string decides what is removed.
		// Removing a path that is not tracked does nothing.
		controlPaths.remove(controlPath);
		actualPaths.remove(controlPath);
	}
	
	private String buildControlPathString(String sourceESSId, int sourceLSS, int sourceSSID, String targetESSId, int targetLSS, int targetSSID)
	{
		// Example: box "A", LSS 16, SSID 255, target box "B", LSS 1, SSID 10 gives
		// "A:10:ff-B:1:a". Lowercase hex is used with no padding.
		return  sourceESSId + PATH_LOCATION_SEPARATOR + 
				convertToHexString(sourceLSS) + PATH_LOCATION_SEPARATOR + 
				convertToHexString(sourceSSID) + PATH_SEPARATOR +
	            targetESSId + PATH_LOCATION_SEPARATOR + 
	            convertToHexString(targetLSS) + PATH_LOCATION_SEPARATOR + 
	            convertToHexString(targetSSID); 
	}

	private String convertToHexString(int integerValue)
	{
		return Integer.toHexString(integerValue);
	}
	
	/**
	 * Returns an array of all PPRC control paths that must be maintained.
	 * <p>
	 * This method is thread-safe.
	 */
	public synchronized String[] getAllControlPaths()
	{
		// This returns a snapshot copy, so the caller can iterate over it while other threads
		// change the list.
		return (String[]) controlPaths.toArray(new String[controlPaths.size()]);
	}
	
	/**
	 * Returns an array of all PPRC control paths that must be maintained.
	 * @throws PathBuildException 
	 */
	public ESSPathIdentification[] getAllControlPathsAsPaths() throws PathBuildException
	{
		// The result is never null. The null check only guards the empty case.
		String[] ctrlPaths = getAllControlPaths();
		if(ctrlPaths == null)
			return new ESSPathIdentification[0];
		
		int arrLen = ctrlPaths.length;
		ESSPathIdentification[] thePaths = new ESSPathIdentification[arrLen];
		for(int i = 0; i < arrLen; i++)
		{
			// An entry can be null if the string was removed from the map after the snapshot was
			// taken.
			thePaths[i] = getActualPath(ctrlPaths[i]);
		}
		
		return thePaths;
	}
	
	public static ESSPathIdentification buildPathFromControlPathString(String controlPath)
		throws PathBuildException
	{
		ESSPathIdentification thePath = new ESSPathIdentification();
		// Both ":" and "-" are treated as delimiters. A box name that contains either character
		// splits into extra tokens, which shifts every later field.
		StringTokenizer tokens = new StringTokenizer(controlPath,
				PATH_LOCATION_SEPARATOR + PATH_SEPARATOR);
			
		try
		{
			thePath.setSourceBoxName(tokens.nextToken());
			thePath.setSourceLSS(Integer.parseInt(tokens.nextToken(), 16));
			thePath.setSourceSSID(Integer.parseInt(tokens.nextToken(), 16));
			thePath.setTargetBoxName(tokens.nextToken());
			thePath.setTargetLSS(Integer.parseInt(tokens.nextToken(), 16));
			thePath.setTargetSSID(Integer.parseInt(tokens.nextToken(), 16));

		}
		catch(Exception ex)
		{
			// Missing tokens and bad hex both surface here, wrapped in PathBuildException. Extra
			// trailing tokens are ignored.
			throw new PathBuildException("Invalid format for control path (" + controlPath + "): " + ex.getMessage());
		}
		
		return thePath;
	}

	/**
	 * Returns a string representation of this object
	 */
	public synchronized String toString()
	{
		StringBuffer strBuf = new StringBuffer("ControlPaths: ");
		int arrLen = controlPaths.size();
		if(arrLen == 0)
			strBuf.append("NONE");
		else
		{
			for(int i = 0; i < arrLen; i++)
				strBuf.append("[").append(controlPaths.get(i).toString()).append("]");
		}
		
		return strBuf.toString();
	}
	
	/**
	 * Compares this set of control paths with another for equality
	 */
	public boolean equals(Object obj)
	{
		if(!(obj instanceof AsyncPPRCControlPaths))
			return false;
		
		AsyncPPRCControlPaths theObj = (AsyncPPRCControlPaths) obj;
		// Equality compares the ordered control path strings only. Two objects holding the same
		// paths in a different order are not equal. The mapped path objects are not compared.
		return toString().equals(theObj.toString());
	}

	/**
	 * Returns a hashcode for this object.
	 */
	public int hashCode()
	{
		return toString().hashCode();
	}

	/**
	 * Returns the path tracked under the given control path string.
	 * @param controlPath	The control path string.
	 * @return The tracked path, or null if none is tracked under that string.
	 */
	public ESSPathIdentification getActualPath(String controlPath)
	{
		return (ESSPathIdentification)actualPaths.get(controlPath);
	}
}
