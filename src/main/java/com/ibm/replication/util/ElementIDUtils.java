/*
 * Builds and normalizes storage element ID strings. It formats control unit types, SSIDs and LSS
 * numbers as zero-padded lowercase hex, and assembles LSS element IDs and "control unit.sequence"
 * names. It uppercases volume IDs, leaving the last segment's case alone for XIV and SVC entities.
 * It also shortens five-token SVC-family volume IDs to four tokens.
 */
package com.ibm.replication.util;

import com.ibm.csm.common.hw.base.StorageIdentification;
import com.ibm.csm.common.hw.base.ess.ESSVolumeIdentification;
import com.ibm.csm.common.hw.base.svc.SVCUtils;
import com.ibm.csm.common.hw.base.xiv.XIVUtils;
import com.ibm.csm.common.hw.ec.ECConstants;
import com.ibm.csm.common.hw.ec.ess.ESSECConstants;

import java.util.StringTokenizer;

public class ElementIDUtils
{

    public static final String CU_SEQUENCE_SEPARATOR = ".";

    /**
     * Maps 1 to "2107" and 2 to "1750"; every other value, including 0 and negatives, falls
     * through to "2105".
     */
    public static String getCUTypeAsString( int cuType )
    {
        switch ( cuType )
        {
            case 1 :
                return "2107";
            case 2 :
                return "1750";
        }
        return "2105";
    }

    /**
     * Hex digits stay lowercase and longer results are not truncated: 0x1a gives "001a", 0x12345
     * gives "12345", and a negative value gives eight hex digits.
     */
    public static String getSSIDAsString( int ssid )
    {
        return zeroFillString( Integer.toHexString( ssid ), 4 );
    }

    /**
     * Two-digit lowercase hex, e.g. 10 gives "0a"; callers that need uppercase convert the result
     * themselves.
     */
    public static final String toLssHexString( int lssNum )
    {
        return zeroFillString( Integer.toHexString( lssNum ), 2 );
    }

    /**
     * Prepends one "0" per missing character, so "a" with maxLength 2 becomes "0a". A string
     * already at or past maxLength is returned unchanged.
     */
    public static final String zeroFillString( String theString, int maxLength )
    {
        for ( int i = theString.length(); i < maxLength; i++ )
            theString = new StringBuffer( "0" ).append( theString ).toString();

        return theString;
    }

    /**
     * The machine type, and through it the device type prefix, is derived from essName. The parts
     * are joined with StorageIdentification.SEPARATOR, and the LSS goes last as uppercased
     * two-digit hex, e.g. 15 gives "0F".
     */
    public static String buildLSSElementId( String essName, int lssNumber )
    {
        return new StringBuffer( ESSECConstants.deviceTypeConstant( ESSVolumeIdentification.getESSMachineType( essName ) ) ).append(
                StorageIdentification.SEPARATOR ).append( essName ).append( StorageIdentification.SEPARATOR ).append(
                ESSECConstants.lssConstant() ).append( StorageIdentification.SEPARATOR ).append(
                toLssHexString( lssNumber ).toUpperCase() ).toString();
    }

    /**
     * Joins with a dot, e.g. "2107" and "FX101" give "2107.FX101".
     */
    public static String buildESSName( String controlUnit, String sequenceNumber )
    {
        return controlUnit + CU_SEQUENCE_SEPARATOR + sequenceNumber;
    }
    
	public static String elementStringToUpperCase( String elementID )
    {
        // A null ID is returned as null rather than raising NullPointerException.
        if ( elementID == null )
            return elementID;
        int delimIdx = elementID.lastIndexOf( ECConstants.stringSeparator() );
        // Requiring an index above zero means an ID with no separator, or one whose only separator
        // is its first character, comes back unchanged.
        if ( delimIdx > 0 )
        {
            String boxIdentifierPrefix = elementID.substring( 0, delimIdx ).toUpperCase();

            // The prefix is uppercased before this check, so a lowercase "vol" still matches; IDs
            // whose prefix lacks the volume constant are returned untouched.
            if ( !boxIdentifierPrefix.contains( ECConstants.volumeConstant() ) )
                return elementID;

            String upperCasedID;
            // For XIV and SVC entities only the prefix is uppercased and the last segment keeps
            // its case, because those volume names can be mixed case; all other volume IDs are
            // uppercased in full.
            if ( XIVUtils.isXIVEntity( boxIdentifierPrefix ) || SVCUtils.isSVCEntity( boxIdentifierPrefix ) )
                upperCasedID = boxIdentifierPrefix + elementID.substring( delimIdx );
            else upperCasedID = elementID.toUpperCase();

            return upperCasedID;
        }

        return elementID;
    }

    /**
     * Only IDs starting with one of the SVC-family prefixes are reshaped; null, other IDs, and SVC
     * IDs without exactly five tokens are returned as passed.
     */
    public static String convertOldSVCVolID(String volumeID)
    {
        //Check if the volume id is for SVC, since for other storage elements there is no change in format
        if( isSVCTypeVolID( volumeID ) )
        {
            //Check how many delimiters exist -The old format will have 5 tokens with 4 ":" delimiters
            StringTokenizer tokenizer = new StringTokenizer(volumeID,":");
            // StringTokenizer merges adjacent ":" characters, so empty segments are not counted;
            // "SVC:VOL:box:x:0001" has five tokens.
            if(tokenizer.countTokens()==5)
            {
                //Volume id is of old format, get the required info to convert to the new format
                
                //Keep the first three tokens and the last one, the fourth token is skipped
                StringBuilder newID = new StringBuilder();
                String svc=tokenizer.nextToken();
                String vol=tokenizer.nextToken();
                String box=tokenizer.nextToken();
                // The fourth token is read and discarded, so "SVC:VOL:box:x:0001" becomes
                // "SVC:VOL:box:0001".
                tokenizer.nextToken();
                String volID=tokenizer.nextToken();
                
                volumeID=newID.append(svc).append(":").append(vol).append(":").append(box).append(":").append(volID).toString();
            }
        }        
        return volumeID;
    }
    
    private static boolean isSVCTypeVolID( String volumeID )
    {
        if (volumeID == null)
        {
            return false;
        }
                
        // Case-sensitive prefix match, so a lowercase "svc:vol:" ID is not treated as SVC here.
        if ( volumeID.startsWith("SVC:VOL:") ||
             volumeID.startsWith("STORWIZE-V7000:VOL:") ||
             volumeID.startsWith("STORWIZE-V7000-Unified:VOL:") ||
             volumeID.startsWith("STORWIZE-V3500:VOL:") ||
             volumeID.startsWith("STORWIZE-V3700:VOL:") )
        {
            return true;
        }
         return false;
    }

}
