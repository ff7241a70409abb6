package com.ibm.csm.util;

import com.ibm.csm.common.hw.base.Capacity;
import com.ibm.csm.common.hw.base.svc.SVCUtils;
import com.ibm.csm.common.hw.base.xiv.XIVUtils;

/**
 * Class provides static methods for converting disk capacity values to
 * various units.  Supported units include bytes...terabytes.  Supported
 * conversions also include tracks, cylinders and bytes based on DASD type
 * as well as bytes in 2105 format.
 */
public class CapacityTools {

  /** Number of bytes in one KB.*/
  public final static long NUM_BYTES_PER_KB = 1024L;
  
  /** Number of bytes in one MB.*/
  public final static long NUM_BYTES_PER_MB = NUM_BYTES_PER_KB * NUM_BYTES_PER_KB;
    
  /** Number of bytes in one GB.*/
  public final static long NUM_BYTES_PER_GB = NUM_BYTES_PER_MB * NUM_BYTES_PER_KB;

  /** Number of bytes in one TB.*/  
  public final static long NUM_BYTES_PER_TB = NUM_BYTES_PER_GB * NUM_BYTES_PER_KB;
  
  
  ////////  Values to convert between Fixed-Block tracks and 2105-Tracks ///////////////////

  /** Number of Blocks per track for Fixed-Block DASD. */  
  public final static int NUM_BLOCK_PER_TRACK_FB = 128;
  
  /** Number Block per track for 2105 type fixed-block DASD. */
  public final static int NUM_BLOCK_PER_2105_TRACK_FB = 64;
  
  /** Number of bytes per block for Fixed-Block DASD. */
  public final static int NUM_BYTES_PER_BLOCK_FB512 = 512;
  
  /** Number of bytes per block for Fixed-Block DASD. */  
  public final static int NUM_BYTES_PER_BLOCK_FB520 = 520;
  
  /** 
   *  Number of bytes per track for 2105 type 
   *  for Fixed-Block DASD.
   */
  public final static long NUM_BYTES_PER_TRACK_2105_FB =
      NUM_BYTES_PER_BLOCK_FB512 * NUM_BLOCK_PER_2105_TRACK_FB;

  /** Number of bytes per track for other than 2105 type Fixed-Block DASD. */
  public final static long NUM_BYTES_PER_TRACK_FB =
      NUM_BYTES_PER_BLOCK_FB512 * NUM_BLOCK_PER_TRACK_FB;


  /** Number of bytes per track for 520 type Fixed-Block DASD. */
  public final static long NUM_BYTES_PER_TRACK_FB_520 = 
      NUM_BYTES_PER_BLOCK_FB520 * NUM_BLOCK_PER_TRACK_FB;  
  

  ////////  CKD Capacity Conversions ///////////////////
  
  /** Number of tracks per cylinder on CKD devices. */
  public final static long NUM_TRACKS_PER_CYLINDER = 15L;

  /** Number of bytes per track for 3380 CKD. */
  public final static int NUM_BYTES_PER_TRACK_CKD_3380 =  47476;

  /** Number bytes per track for 3390 CKD. */
  public final static int NUM_BYTES_PER_TRACK_CKD_3390 =  56664;
  
  /** 
   * Number of bytes per CKD cylinder 3380. Expressed as long primitive value.
   */
  public final static long NUM_BYTES_PER_CYL_3380 = NUM_BYTES_PER_TRACK_CKD_3380 * NUM_TRACKS_PER_CYLINDER;
  
  /** 
   * Number of bytes per CKD cylinder 3390. Expressed as long primitive value.
   */
  public final static long NUM_BYTES_PER_CYL_3390 =  NUM_BYTES_PER_TRACK_CKD_3390 * NUM_TRACKS_PER_CYLINDER;


  
  /**
   * Convert number of megabytes to bytes.  Method returns long integer 
   * value for the number of bytes.
   *  
   * @param mb Num megabytes to be converted to bytes.
   * @return Number of bytes as long integer.
   */
  public static final long convertMegabytesToBytes(double mb) {
    // Math.round rounds half up to whole bytes, e.g. 0.5 MB gives 524288. Results beyond the long
    // range clamp to Long.MAX_VALUE.
    double bytes = (mb * NUM_BYTES_PER_MB);
    return Math.round(bytes);
  }


  public static final int getCylindersInTracks(long tracks) {
    // Partial cylinders round up, e.g. 16 tracks give 2 cylinders. 0 tracks give 0.
    return (int)Math.ceil(tracks / (double)NUM_TRACKS_PER_CYLINDER);
  }
  
  /**
   * Convert number of bytes to megabytes.  Method returns double value
   * in order to show fractional part of the total
   * when bytes not multiple of NUM_BYTES_PER_MB
   *  
   * @param bytes long integer to be converted to megabytes
   * @return Number of megabytes as double 
   */
  public static final double convertBytesToMegabytes(long bytes) {
    return ((double)bytes / NUM_BYTES_PER_MB);
  }

  /**
   * Convert number of gibibytes to bytes.  Method returns long integer 
   * value for the number of bytes.
   *  
   * @param gb Num gibibytes to be converted to bytes.
   * @return Number of bytes as long integer.
   */
  public static final long convertGigabytesToBytes(double gb) {
    double bytes = (gb * NUM_BYTES_PER_GB);
    return Math.round(bytes);
  }

  
  /**
   * Convert number of bytes to gibibytes.  Method returns double value
   * in order to show fractional part of the total
   * when bytes not multiple of NUM_BYTES_PER_GB
   *  
   * @param bytes long integer to be converted to gibibytes
   * @return Number of gibibytes as double 
   */
  public static final double convertBytesToGibibytes(long bytes) {
    return ((double)bytes / NUM_BYTES_PER_GB);
  }

  
  
  /**
   * Return capacity in bytes based on the capacity.
   * @param capacity capacity object
   * @return the number of bytes, or -1 if the capacity is null or its type is not handled
   */
  public static final long getBytes(Capacity capacity) {
    // -1 marks a null capacity or an unhandled type. calculateValue and getCommonUnits receive it
    // as is.
    long byteCount = -1L;
    if (capacity != null) {
      long bytesPerCylinder; 
      long bytesPerTrack;
        switch(capacity.getType()) {
          // BYTES_2105 values count as plain bytes here, while getTracks divides them by the 2105
          // track size.
          case BYTES_2105:
          case BYTES:
            byteCount = capacity.getValue();
            break;
          case MIB:
            // For example, 2 MiB gives 2097152 bytes.
            byteCount = capacity.getValue() * NUM_BYTES_PER_MB;
            break;
          
          case CYLINDERS:
            bytesPerCylinder = getBytesPerCylinder(capacity); 
            // For example, 10 cylinders of 3390 give 10 × 849960 = 8499600 bytes.
            byteCount = bytesPerCylinder * capacity.getValue();
            break;
            
          case TRACKS:
            bytesPerTrack = getBytesPerTrack(capacity);
            byteCount =  bytesPerTrack * capacity.getValue();
            break;
            
          default: // other types are not handled
            byteCount = -1;
            break;
        }
      }
    return byteCount;
  }
  
  /**
   * Get number of bytes per cylinder of the specified capacity
   * @param capacity to retrieve bytes per cylinder
   * @return bytes to cylinder
   */
  private static long getBytesPerCylinder(Capacity capacity) {
    //assumes CKD
    long bytes = NUM_BYTES_PER_CYL_3380;
    // Any specific type other than 3390 is sized as 3380: 47476 × 15 = 712140 bytes per cylinder.
    if ( "3380".equals( capacity.getSpecificType() )) {
      bytes = NUM_BYTES_PER_CYL_3380;
    } else if ( "3390".equals( capacity.getSpecificType() )) {
      bytes =  NUM_BYTES_PER_CYL_3390;
    } 
    return bytes;
  }
  
  /**
   * Calculate number of bytes per track based on the dasd type.
   * 
   * <p>Method assumes block is 512 byte type.  
   * @param capacity dasd capacity object to use for conversion 
   * @return number of bytes per track.
   */
  private static long getBytesPerTrack(Capacity capacity) {
    // An unknown or null specific type falls back to a 512-byte fixed-block track of 128 × 512 =
    // 65536 bytes.
    long bytes = NUM_BYTES_PER_TRACK_FB;
    if ( "3380".equals( capacity.getSpecificType() )) {
      bytes = NUM_BYTES_PER_TRACK_CKD_3380;
    } else if ( "3390".equals( capacity.getSpecificType() )) {
      bytes = NUM_BYTES_PER_TRACK_CKD_3390;
    } else if ( "FIXEDBLK".equals( capacity.getSpecificType() )) {
        bytes = NUM_BYTES_PER_TRACK_FB;
    } else  if ( "FIXEDBLK-520".equals( capacity.getSpecificType() )) {
        // 128 blocks of 520 bytes = 66560 bytes per track.
        bytes = NUM_BYTES_PER_TRACK_FB_520;
    }
    
    
    return bytes;
  }
  
  
  /**
   * Returns size of the entity in kilobytes.  If capacity
   * value is null, the result is negative.
   * @param capacity the capacity to convert
   * @return size in KB
   */  
  public static final double getKilobytes(Capacity capacity ) {
    return calculateValue( capacity, NUM_BYTES_PER_KB  );
  }

  
  /**
   * Returns size of the entity in megabytes.  If capacity
   * value is null, the result is negative.
   * @param capacity the capacity to convert
   * @return size in MB
   */  
  public static final double getMegabytes(Capacity capacity ) {
    return calculateValue( capacity, NUM_BYTES_PER_MB  );
  }

  
  /**
   * Returns size of the entity in gigabytes.  If capacity
   * value is null, the result is negative.
   * @param capacity the capacity to convert
   * @return size in GB
   */  
  public static final double getGigabytes(Capacity capacity ) {
    return calculateValue( capacity, NUM_BYTES_PER_GB  );
  }

  
  /**
   * Returns size of the entity in terabytes.  If capacity
   * value is null, the result is negative.
   * @param capacity the capacity to convert
   * @return size in TB
   */  
  public static final double getTerabytes(Capacity capacity ) {
    return calculateValue( capacity, NUM_BYTES_PER_TB );
  }

  
  /**
   * Calculate target bytes size based on the capacity and size
   * representing the value in bytes.  Returns result as double
   * value.
   * @param capacity the capacity to retrieve the value in desired units
   * @param bytesPer the number of bytes per X dimension where X could be KB, MB, GB or TB.
   * @return double value to represent the calculated capacity
   */
  private static double calculateValue(Capacity capacity, long bytesPer) {
    long bytes = getBytes(capacity);
    // A null or unhandled capacity gives -1 bytes, so the result is a small negative value, e.g.
    // -1/1024 for kilobytes.
    return ( (double)bytes / (bytesPer * 1.0));
  }
  

  /**
   * Returns the size of a volume.  SVC and XIV volumes use the capacity
   * value as is; other volumes are sized in tracks.
   *  
   * @param volID the volume id
   * @param capacity the capacity of the volume
   * @return the volume size
   */
  public static final long getVolSize(String volID, Capacity capacity) {
    long size = 0;
    // SVC and XIV volumes return the raw value in whatever unit it holds; others are converted to
    // tracks. On the raw-value branch, capacity must not be null.
    if( ! (SVCUtils.isSVCEntity(volID) || XIVUtils.isXIVEntity(volID)) ) { 
      size = getTracks(capacity);
    } else {
      size = capacity.getValue();
    }
    return size;
  }

  /**
   * Get volume size in units of tracks
   * @param capacity the capacity for which the size is needed
   * @return the size
   */
  public static final long getTracks(Capacity capacity) {
    long tracks = 0;
    if( capacity == null ) { 
      return tracks;
    }
    // Capacity passed in can have different units thus conversions
    // need to be done depending on the value, looking at bytes
    // per unit of measure, for example, CKD has different
    // bytes to tracks.
    switch(capacity.getType()) {
      case BYTES_2105: // bytes divided by bytes per 2105 fixed-block track
        // A 2105 fixed-block track is 64 × 512 = 32768 bytes, so 65536 bytes give 2 tracks.
        tracks = capacity.getValue()/NUM_BYTES_PER_TRACK_2105_FB;
        break;
      case CYLINDERS: // Multiplied by number of tracks per cylinder
        // For example, 10 cylinders give 150 tracks.
        tracks = capacity.getValue() * NUM_TRACKS_PER_CYLINDER;
        break;
      case TRACKS: // already in tracks
        tracks = capacity.getValue();
        break;
      case MIB: // mebibytes converted to bytes, then divided by bytes per track
        // For example, 1 MiB gives 1048576 / 65536 = 16 tracks.
        tracks = (capacity.getValue() * NUM_BYTES_PER_MB)/NUM_BYTES_PER_TRACK_FB;
        break;
      //other types are treated as bytes
      default:
        // Integer division drops partial tracks, e.g. 100000 bytes give 1 track.
        tracks = capacity.getValue()/NUM_BYTES_PER_TRACK_FB;
        break;
    }
    
    // at least one track for a non-empty volume
    if( tracks == 0 && capacity.getValue() > 0 ) {
      // A value smaller than one track, e.g. 1000 bytes, truncates to 0 but is reported as 1. A
      // value of 0 stays at 0 tracks.
      tracks = 1;
    }
    return tracks;
  }

  
  /**
   * Returns units for the calculator based on the oos/capacity. 
   * If the calculator specified has different units than the oos/pool,
   * those values are ignored.
   *  
   * @param oos
   * @param total
   * @return the units for the calculator.
   */
  public static final String getCommonUnits(Capacity oos, Capacity total) {
    if( oos == null && total == null ) {
      // With neither capacity given, the unit defaults to MB.
      return "MB";
    }
    long bytesForComp = -1;
    if( oos == null && total != null ) {
      bytesForComp = getBytes(total);
    } else if ( oos != null && total == null ) {
      bytesForComp = getBytes(oos);
    } else {
	    // kick it to the largest capacity
	    long oosBytes = getBytes(oos);
	    long totalBytes = getBytes(total);
	    // The larger byte count decides. An unhandled type yields -1, so it never wins over a
	    // valid count.
	    bytesForComp = totalBytes >= oosBytes ? totalBytes : oosBytes;
    }
    String unit;
    // Thresholds are binary: under 1073741824 bytes is MB, and under 1099511627776 is GB. The -1
    // from an unhandled type maps to MB.
    if (bytesForComp < NUM_BYTES_PER_GB) {
    	unit = "MB";
    } else if(bytesForComp < NUM_BYTES_PER_TB){
    	unit = "GB";
    } else {
    	unit = "TB";
    }
    return unit;
  }
  

}
