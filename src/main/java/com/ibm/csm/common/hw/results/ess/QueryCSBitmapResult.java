package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.results.HWCmdResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Result for the <pre>QueryCSBitmapCommand</pre>.
 */
public class QueryCSBitmapResult extends HWCmdResult implements Serializable {

    /**
     * <code>serialVersionUID</code> - generated serialVersionID; modify it <b>ONLY</b> when the structure of this class changes.
     */
    private static final long serialVersionUID = -3443359504394385569L;
    /**
     * The default return code value.
     */
    public static final int NO_RETURN_CODE = 0x00;
    /**
     * Stays at NO_RETURN_CODE until setCommandReturnCode is called; no getter for it appears in
     * this class.
     */
    private int commandReturnCode = NO_RETURN_CODE;
    private boolean failureRetrievingBitmap = false;
    private boolean bitmapNotFound = false;
    private boolean bitmapUnavailable = false;
    // Device type of the source of the PPRC-XD relationship, used to know
    // how to interpret the bitmap data retrieved from the storage device.
    private int ccwDeviceType = 0;

    /**
     * Header size and bitmap start are both 32, so the bitmap is every byte after the header;
     * changing one without the other skips or repeats bytes.
     */
    private static int HEADER_BYTES_IN_BITMAP_RESPONSE = 32;
    private static int START_OF_BITMAP_BYTES_IN_RESPONSE = 32;
    @SuppressWarnings("unused")
    private static int START_OF_BITMAP_LENGTH = 4;
    /**
     * Number of bits per byte.
     */
    public static final int NUMBER_BITS_PER_BYTE = 0x08;
    /**
     * Mask for byte.
     */
    private static final int BYTE_MASK = 0x000000FF;
    /**
     * Response bytes of the command, one entry per cylinder group.
     */
        private ArrayList<byte[]> ccwResponseBytes = new ArrayList<byte[]>();
    /**
     * Raw return code from the command.
     */
    private String stringReturnCode = null;
    /**
     * Adaptor specific return information.
     */
    private byte[] byteArrayReturnInfo = null;

    public QueryCSBitmapResult(String msgKey, String[] inserts) {
        super(msgKey, inserts);
    }

    /**
     * Default constructor that will set message key and inserts to default values.
     * 
     */
    public QueryCSBitmapResult() {
        super("IWNH1000I", new String[] {});
    }


    //-------------------------- Public setter Methods -------------------------


    /**
     * Adds the response bytes of the command for one cylinder group.
     * 
     */
        public final void addCCWResponseBytes(byte[] ccwResponseBytes) {
        // The list position is the cylinder group number, so groups must be added in order,
        // starting from group 0.
        this.ccwResponseBytes.add(ccwResponseBytes);
    }
    
    /**
     * Set the Command Adapter specific return code.
     * 
     * @param commandReturnCode The Command Adapter specific return code.
     */
    public final void setCommandReturnCode(int commandReturnCode) {
        this.commandReturnCode = commandReturnCode;
    }

    /**
     * Set the Command Adapter specific String return code.
     * 
     * @param stringReturnCode The Command Adapter specific return code.
     */
    public final void setStringReturnCode(String stringReturnCode) {
        this.stringReturnCode = stringReturnCode;
    }

    /**
     * Set the Command Adapter specific byte array return information.
     * 
     * @param byteArrayReturnInfo Adaptor specific return information.
     */
    public final void setByteArrayReturnInfo(byte[] byteArrayReturnInfo) {
        this.byteArrayReturnInfo = byteArrayReturnInfo;
    }


    //-------------------------- Public Getter Methods -------------------------

    public boolean isFailureRetrievingBitmap() {
        return failureRetrievingBitmap;
    }



    /**
     * Private, so the failure flag is only set through setBitmapNotFound or setBitmapUnavailable.
     */
    private void setFailureRetrievingBitmap(boolean failureRetrievingBitmap) {
        this.failureRetrievingBitmap = failureRetrievingBitmap;
    }

    public boolean wasBitmapNotFound() {
        return bitmapNotFound;
    }

    public void setBitmapNotFound(boolean bitmapNotFound) {
        // The failure flag is set to true even when false is passed, and is never cleared again.
        setFailureRetrievingBitmap(true);
        this.bitmapNotFound = bitmapNotFound;
    }

    public boolean wasBitmapUnavailable() {
        return bitmapUnavailable;
    }

    
    public void setBitmapUnavailable(boolean bitmapUnavailable) {
        setFailureRetrievingBitmap(true);
        this.bitmapUnavailable = bitmapUnavailable;
    }
    
    
        
        /**
         * Returns the Response bytes of the command for all cylinder
         * groups of the volume.
         * 
         * @return a list of the response byte arrays, one per cylinder group
         */
        public ArrayList<byte[]> getCCWResponseBytes() {
                // Returns the internal list itself, so changes made by the caller change this
                // result.
                return ccwResponseBytes;
        }
        
        public byte[] getCCWResponseBytesForGivenCylinderGroup(int cylinderGroupNumber) {
            // Only return an entry if the requested cylinder group exists in the list.
            
            if (cylinderGroupNumber < ccwResponseBytes.size()) {
                    return ccwResponseBytes.get(cylinderGroupNumber);
            } else {
                    return null;        
            }
    }
        /**
         * Returns the Bitmap bytes for the command for the volume for 
         * the given cylinder group number.
         * 
         * @param cylinderGroupNumber the CylinderGroup for just the Bitmap bytes are needed.
         * 
         * @return an arry of bytes of the response from the command
         */
        public byte[] getBitmapBytesForGivenCylinderGroup(int cylinderGroupNumber) {
            if (cylinderGroupNumber < ccwResponseBytes.size()) {
                    byte[] responseBytes = ccwResponseBytes.get(cylinderGroupNumber);
                    return getBitmapBytesInCCWResponse(responseBytes);
            } else {
                    return null;        
            }
    }
        
        /**
         * Returns a ArrayList of the Bitmaps in the command response for the volume.
         * 
         * @return  an array of bitmaps (byte arrays); each array in the list
         *            is one complete bitmap for a cylinder group on the volume.        
         */
        public ArrayList<byte[]> getBitmapsForAllCylinderGroups(){
            // Sized to the number of stored responses, so the output holds one bitmap per
            // response, in the same order.
            ArrayList<byte[]> allBitmaps = new ArrayList<byte[]>(getNumberCylinderGroupsForTheVolume());
            for (byte[] responseBytes : ccwResponseBytes) {
                allBitmaps.add(getBitmapBytesInCCWResponse(responseBytes));
            }
            return allBitmaps;
        }
        
        /**
         * Takes the ccwResponse bytes and strips the header bytes
         * to leave only the Bitmap bytes.
         * 
         * @param ccwResponse the complete response bytes from the command for one cylinder group
         * 
         * @return a byte array of the Bitmap bytes for the given cylinder group
         */
        private byte[] getBitmapBytesInCCWResponse(byte[] ccwResponse) {
            // Determine the total size of the response.
            int sizeOfResponse = ccwResponse.length;

            // The CCW Response is Header data (32 bytes) followed by Bitmap data;
            // all bytes beyond the header are used.
            
            int numBytesInBitmap = sizeOfResponse - HEADER_BYTES_IN_BITMAP_RESPONSE;
            byte[] bytes = new byte[numBytesInBitmap];

            int startIndex = START_OF_BITMAP_BYTES_IN_RESPONSE;
                    
            for (int i=0; i<bytes.length; i++) {
                    bytes[i] = ccwResponse[(i + startIndex)];
            }
            
        return bytes;
    }
    
    /**
     * Determine the number of cylinder groups for the volume we ran the command (query cgcsbitmap) against.
     * 
     * @return the number of cylinder groups for the volume we ran the command against.
     */
    public int getNumberCylinderGroupsForTheVolume() {
        return ccwResponseBytes.size();
    }

        /**
     * Builds a hex string of the given bytes, with a space after every 4 bytes.
     * 
     * @param ccw
     *        byte[]
     * @return the hex string, empty if ccw is null
     */
    public final static String buildCCWInfoString(byte[] ccw) {
        // A space goes before each 4-byte group after the first, e.g. 5 bytes give "0a0b0c0d 0e".
        StringBuffer ccwStr = new StringBuffer();

        if (ccw != null) {
           
                int arrLen = ccw.length;
            for (int i=0; i<arrLen; i++) {
                // Negative bytes are sign-extended to 8 hex digits (-1 gives "ffffffff"), so only
                // the last two digits are kept below.
                String b = Integer.toHexString(ccw[i]);
                        if (i > 0) {
                                if (i%4 == 0) {
                                        ccwStr.append(" ");
                                }
                        }
                int len = b.length();
                if (len < 2) {
                    // Single digits are zero-padded, e.g. 10 gives "0a".
                    ccwStr.append("0").append(b);
                } else if (len > 2) {
                    ccwStr.append(b.substring(len-2));
                } else {
                    ccwStr.append(b);
                }
            }
        }
        return ccwStr.toString();
    }

    /**
     * Returns the long value represented by the provided byte array.
     * 
     * @param bytes
     *            the byte array to convert to a long
     * @return the long value represented by the byte array
     */
    private final static long getLongFromByteArray(byte[] bytes) {
        int numOfBytes = bytes.length;
        // More than 8 bytes cannot fit in a long, so -1 is returned; this cannot be told apart
        // from a real value of -1.
        if (numOfBytes > 8) {
            return -1;
        }

        long returnValue = 0;
        byte byteValue = -1;
        long shiftValue = -1;

        for (int i = 0; i < numOfBytes; i++) {
            // byte[0] is the highest ordered byte
            byteValue = bytes[i];
            // The byte at index i is shifted by 8*(n-1-i) bits, e.g. {0x01, 0x02} gives 0x0102 =
            // 258.
            shiftValue = (long) Math.pow(2, ((numOfBytes - (i + 1)) * NUMBER_BITS_PER_BYTE));
            returnValue = returnValue
                    | (((byteValue < 0)
                            ? BYTE_MASK ^ ((~byteValue))
                            : byteValue) * shiftValue);

        }
        return returnValue;
    }

    public int getCcwDeviceType() {
        return ccwDeviceType;
    }

    /**
     * Sets the source device type of the PPRC Device, so we know how to interpret the
     * data about the Bitmap for the device retrieved from the storage device.
     *  
     * @param PPRCDeviceType the device type
     */
    public void setCcwDeviceType(int PPRCDeviceType) {
      this.ccwDeviceType = PPRCDeviceType;
    }
        
        public boolean isFBDevice() {
                // device type 1 is FB
                if ( ccwDeviceType == 1 ) {
                        return true;
                } else {
                        return false;
                }
        }
}
