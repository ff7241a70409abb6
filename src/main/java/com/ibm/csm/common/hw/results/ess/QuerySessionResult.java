package com.ibm.csm.common.hw.results.ess;

import com.ibm.csm.common.hw.results.HWCmdResult;
import com.ibm.csm.util.ByteArrayConverter;

import java.util.Arrays;

/**
 * Return result holder for querying a session
 * <p>
 * Super class of the session query transaction results.
 * <p>
 * Extended from {@link HWCmdResult}
 * <p>
 * Contains the fields that are common to all the sub-classes
 * <p>
 * Provides methods for locating the specific bits within a byte as well as doing
 * look ups within the streams of bits.
 * Each of the sub-classes will:
 * 1. define its own indices/offsets for the look up (done via a static final member variable pattern)
 * 2. define a set of query commands which uses the look up methods using those offsets
 * 2.1 Query returns a boolean (when the look up results show a bit)
 * 2.2 Query returns an int (when the look up gets a byte)
 * 2.3 Query returns a long (when the look up gets several bytes)
 */
public abstract class QuerySessionResult extends HWCmdResult {
    /**
     * The constant serialVersionUID
     */
    private static final long serialVersionUID = -1282149082487181400L;

    /**
     * The session type constants
     */
    public static final int SESSION_TYPE_XDC = 0x40;
    /**
     * Session type codes occupy the high nibble of the byte, so each value is a multiple of 0x10.
     */
    public static final int SESSION_TYPE_FLASH_COPY = 0x30;
    public static final int SESSION_TYPE_PPRC = 0x20;
    public static final int SESSION_TYPE_XRC = 0x10;

    /**
     * Returned by the byte and bit readers when the arguments are out of range or there is no
     * stream to read.
     */
    protected static final int INVALID_BYTE_BIT_VALUE = -1;

    /**
     * Static member used to convert from an int to a set of bytes in byte streams.
     */
    protected static final int NUMBER_BYTES_PER_INTEGER = 4;

    /**
     * Static member used to convert from byte to bits in byte streams.
     */
    protected static final int NUMBER_BITS_PER_BYTE = 8;

    /**
     * Static member used to support the getByteValue method.
     * <p>
     * Each mask will be used later with a bitwise AND (&) to get the values of
     * the bytes in a byte stream such as an int.
     */
    private static final int[] MASK_BYTE = new int[]{
            Integer.parseInt("11111111", 2),  //(0xFF, or 255)
            Integer.parseInt("1111111111111111", 2), //(0xFFFF, or 65535)
            Integer.parseInt("111111111111111111111111", 2), //(0xFFFFFF, or 16777215)
            Integer.parseUnsignedInt("11111111111111111111111111111111", 2)  //(0xFFFFFFFF, or -1)
    };

    /**
     * Static member used to support the getBitValue method.
     * <p>
     * Each mask will be used later with a bitwise AND (&) to get the values of
     * the bits in a byte stream such as an int.
     */
    private static final int[] MASK_BIT = new int[]{
            Integer.parseInt("1", 2),
            Integer.parseInt("11", 2),
            Integer.parseInt("111", 2),
            Integer.parseInt("1111", 2),
            Integer.parseInt("11111", 2),
            Integer.parseInt("111111", 2),
            Integer.parseInt("1111111", 2),
            Integer.parseInt("11111111", 2)
    };

    /**
     * Zero is the value commandReturnCode holds until a constructor or setter assigns another one.
     */
    public static final int NO_RETURN_CODE = 0;

    /**
     * The return code of the SSM command
     */
    private int commandReturnCode = 0;

    /**
     * The String rep of the return code of the SSM command
     */
    private String stringReturnCode = null;

    /**
     * The byte array containing extra return information
     */
    private byte[] byteArrayReturnInfo = null;

    /**
     * The bitmap stream retrieved from the SSM
     */
    private int[] bitmapStream = null;

    /**
     * Leaves the message key to whatever the HWCmdResult no-argument constructor sets, unlike the
     * other constructors, which pass one in.
     */
    public QuerySessionResult() {
        super();
    }


    /**
     * Constructor to define this object.
     * Set the return code to the specific string for tracking if there are any failures or infos.
     *
     * @param msgKey  - indicates the return string code
     * @param inserts - indicate inserts to properly format return code message
     */
    public QuerySessionResult(String msgKey, String[] inserts) {
        super(msgKey, inserts);
    }

    /**
     * Constructor to define this object.
     * Include the int return code from the Storage Subsystem.
     * Set the return code to IWNH1000I to indicate no failures.
     *
     * @param commandReturnCode - the int returned from the Storage Subsystem
     */
    public QuerySessionResult(int commandReturnCode) {
        // Assumes success at the message level; the raw subsystem code is kept separately in
        // commandReturnCode.
        super("IWNH1000I", new String[]{});
        setCommandReturnCode(commandReturnCode);
    }

    /**
     * Abstract method for classes extending this class to build the proper CSM specific
     * bitmap results used to retrieve information.
     *
     * @param bitmapStream - the main structure from the Storage Subsystem to be translated into CSM classes
     */
    protected abstract void buildBitmapResult(int[] bitmapStream);

    /**
     * Gets the return code from the Storage Subsystem.
     *
     * @return an int representing the return code from the Storage Subsystem
     */
    public final int getCommandReturnCode() {
        return commandReturnCode;
    }

    /**
     * Sets the return code from the Storage Subsystem.
     *
     * @param commandReturnCode an int representing the return code from the Storage Subsystem
     */
    public final void setCommandReturnCode(int commandReturnCode) {
        this.commandReturnCode = commandReturnCode;
    }

    /**
     * Gets the bitmap stream retrieved from the Storage Subsystem.
     *
     * @return an int array
     */
    public final int[] getBitmapStream() {
        return bitmapStream;
    }

    /**
     * Receives the bitmap stream retrieved from the storage subsystem.
     *
     * Calls the necessary methods of sub-classes to build a CSM specific
     * bitmap result after the bitmap stream is set.
     *
     * @param bitmapStream an int array
     */
    public final void setBitmapStream(int[] bitmapStream) {
        // The field has to be assigned before the subclass hook runs, because the hook may call
        // the readers and they work on this field and not on the argument.
        this.bitmapStream = bitmapStream;
        // This calls an overridable method, so when it runs from a subclass constructor the
        // subclass's own field initializers have not run yet.
        buildBitmapResult(bitmapStream);
    }

    /**
     * Gets a long representation of a set of bytes defined by the offset and the length.
     *
     * The length must be between 1 and 8 bytes; otherwise -1 is returned.
     *
     * @param offset - the int value representing the zero-base index position to start retrieving the long
     * @param length - the int value indicating the length of the long
     * @return the long associated with the startingPoint and length
     */
    protected final long getByteLongValue(int offset, int length) {
        //Initialize our return value to be -1
        long returnValue = -1;

        // The stream is big-endian: each int holds 4 bytes with byte offset 0 in its highest 8
        // bits. Lengths outside 1 to 8 return -1.
        if (length > 0 && length <= 8 && (bitmapStream != null)) {
            //Initialize our return value to be 0 first
            returnValue = 0;

            //How many ints we will need to create?
            int numberInts = length / 4;
            //How many bytes are left over after we convert as many ints as necessary?
            int additionalBytes = length % 4;

            // For length 8, numberInts is 2 and the loop runs once with i equal to 0, building the
            // value from the int at offset and the int at offset plus 4.
            if (numberInts > 1) {

                // The second int is masked with 0xFFFFFFFFL so that a set sign bit cannot spread
                // into the upper 32 bits of the long.
                for (int i = 0; i < numberInts; i += 2) {
                    //Retrieve the upper 4 bytes
                    int firstInt = getByteValue(offset + (4 * i), 4);
                    //Retrieve the lower 4 bytes
                    int secondInt = getByteValue(offset + (4 * (i + 1)), 4);

                    //Make one long - first left shift the 4-bytes of firstInt by 32-bits and then add the second 4 bytes.
                    long firstLong = (((long) firstInt << 32) + (secondInt & 0xFFFFFFFFL));

                    //Take these longs and left shift by total length of the loop index (i) by 8 bits to make sure
                    //that both return longs are initially added and subsequently added without data loss
                    returnValue = (returnValue << (8 * i)) + firstLong;
                }
            } else if (numberInts == 1) {
                //Sets the return value to the first 4 bytes
                returnValue = Integer.valueOf(getByteValue(offset, 4)) & 0xFFFFFFFFL;
            }

            //Append the leftover bytes
            if (additionalBytes > 0) {
                // Example: length 6 reads 4 bytes and then 2 more, so the value is (first4 << 16)
                // + next2.
                returnValue = (returnValue << (additionalBytes * 8)) + getByteValue(offset + (4 * numberInts), additionalBytes);
            }
        }

        // Returns -1 when the length is out of range or the stream is null.
        return returnValue;
    }

    /**
     * Gets an integer representation of a set of bytes defined by the offset and the length.
     *
     * An int is 4 bytes.
     * The methods via the front-end SSM transaction will retrieve a byte stream in an int[].
     * Some of these transactions returns part of a byte in each of their int, so this function retrieves
     * the full bytes value.
     *
     * @param offset - the int value representing the zero-base index position to start retrieving the byte
     * @param length - the int value indicating the length of bytes to retrieve
     * @return the byte value associated with the startingPoint and length
     */
    protected final int getByteValue(int offset, int length) {
        //Initialize our return value to be -1
        int returnValue = -1;

        //Validate the size of the length. Validate the bitmapStream.
        if (length > 0 && length <= 4 && (bitmapStream != null)) {
            //This is the starting index into the int[] (total of 4 bytes per int)
            int startingIndex = offset / 4;
            //This will be zero all the way to 3 (0 == first byte, up to, 3 == end byte)
            int startingBytePosition = offset % 4;

            //Calculate the number of bytes we need to shift the total int (represented as bits)
            int rightBitShift = 4 - startingBytePosition - length;

            //Validates the bitmapStream size
            if (startingIndex < bitmapStream.length) {
                //Take the whole 32-bit (4-byte) value and shift it by the computed shift value.
                //This pushes the least significant bits associated with the starting point to the very right of the int e.g. == 2^0 to 2^31.
                //Then we basically throw away all the other bits by using an AND (&) with the mask array.
                if (rightBitShift < 0) {
                    //The requested bytes span two ints, so collect them one by one
                    byte[] byteArray = new byte[length];
                    // Example: offset 3 with length 2 gives a shift of 4 - 3 - 2 = -1, so byte 3
                    // of int 0 and byte 0 of int 1 are read one at a time.
                    for (int i = 0; i < length; i++) {
                        //This is the value of the full byte at this static position
                        int currentByte = getByteValue(offset + i, 1);
                        //This is the byte value for the byte array
                        byteArray[i] = (byte) currentByte;
                    }
                    // The byte order in byteArray follows the stream order, first byte first.
                    returnValue = ByteArrayConverter.buildIntFromByteArray(byteArray);
                } else {
                    //The total value of the full byte (or bytes) at this static position
                    returnValue = ((bitmapStream[startingIndex] >> (rightBitShift * 8)) & MASK_BYTE[length - 1]);
                }
            }
        }

        return returnValue;
    }

    /**
     * Gets an integer representation of a set of bits defined by the offset and the length
     * within the bitmap stream.
     * <p>
     * Note: In the byte, the left most digit represents the most significant bit (e.g. 2^7) and the right most digit represents the least significant bit (e.g. 2^0).
     * The requested bits must lie within a single byte.
     *
     * @param offset       - the int value representing the zero-base position to retrieve the bit in a sub-set of the offset's byte
     * @param numberOfBits - the int value indicating how many bits should be read
     * @param bitNumber    - the int value showing the bit number inside a byte. (0-max is 7)
     * @return an int representing the integer contained in the bits defined by the offset and the length
     */
    protected final int getBitValue(int offset, int bitNumber, int numberOfBits) {
        //Initialize our return value to be -1
        int returnValue = -1;

        //Each byte must have 0-7 value (for 8-bits) and the length of the bits must
        //be between 1 and 8
        if (numberOfBits > 0 && numberOfBits <= 8 && (bitNumber >= 0) && (bitNumber < 8) && ((bitNumber % 8) <= (8 - numberOfBits))) {
            //Get the specific byte that has the requested bit
            int readByte = getByteValue(offset, 1);

            // A -1 result means the byte was out of range or the stream was null; it cannot be a
            // real byte, since a single byte masks to 0 to 255.
            if (readByte == -1) {
                // Returns -1 and does not try to interpret the error value as bits.
                return returnValue;
            }

            //This is the inverse of the length added to the starting bit position that we subtract from NUM_BITS_PER_BYTE (8)
            //This equals the shift in bits in this byte's value
            //in order to convert it to an integer equivalent value
            int bitsToShift = 8 - bitNumber - numberOfBits;

            //Shift the byte right (bitsToShift) and remove all of the leading bits
            //using the MASK_BIT array
            returnValue = ((readByte >> bitsToShift) & MASK_BIT[numberOfBits - 1]);

        }

        // Example: bitNumber 2 with numberOfBits 3 gives a shift of 8 - 2 - 3 = 3 and a mask of
        // 0b111. Bit 0 is the most significant bit (0x80).
        return returnValue;
    }

    /**
     * Returns true if the bit at the location defined by the offset and the bitNumber is equal to 1.
     * <p>
     * Note: In the byte, the left most digit represents the most significant bit (e.g. 2^7) and the right most digit represents the least significant bit (e.g. 2^0).
     *
     * @param offset    - the int value representing the zero-base position to retrieve the bit in a sub-set of the offset's byte
     * @param bitNumber - the int value indicating the bit number inside a byte. (0-max is 7)
     * @return true if the value of the bit is 1
     */
    protected final boolean checkBitValue(int offset, int bitNumber) {
        //Initialize our return value to be false by default
        boolean returnValue = false;

        //If the bit at bitNumber inside byte at offset is 1, then return true
        if (getBitValue(offset, bitNumber, 1) == 1) {
            // When the byte cannot be read, getBitValue returns -1, so the result stays false.
            returnValue = true;
        }

        return returnValue;
    }

    /**
     * Gets the String rep of the return code from the SSM command.
     *
     * @return an String
     */
    public final String getStringReturnCode() {
        return stringReturnCode;
    }

    /**
     * Sets the String rep of the return code from the SSM command.
     *
     * @param stringReturnCode an String
     */
    public final void setStringReturnCode(String stringReturnCode) {
        this.stringReturnCode = stringReturnCode;
    }

    /**
     * Gets the byte array containing extra return information
     *
     * @return an byte[]
     */
    public final byte[] getByteArrayReturnInfo() {
        return byteArrayReturnInfo;
    }

    /**
     * Sets the byte array containing extra return information
     *
     * @param byteArrayReturnInfo an byte[]
     */
    public final void setByteArrayReturnInfo(byte[] byteArrayReturnInfo) {
        this.byteArrayReturnInfo = byteArrayReturnInfo;
    }

    /**
     * The bitmap stream is not hashed, matching equals, which does not compare it either.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + Arrays.hashCode(byteArrayReturnInfo);
        result = prime * result + commandReturnCode;
        result = prime * result + ((stringReturnCode == null) ? 0 : stringReturnCode.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Runs after the identity check and before the class check, so HWCmdResult's own fields
        // are compared first.
        if (!super.equals(obj)) {
            return false;
        }
        // Requires the exact same class, so results from two different subclasses are never equal
        // even when their fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        QuerySessionResult other = (QuerySessionResult) obj;
        if (!Arrays.equals(byteArrayReturnInfo, other.byteArrayReturnInfo)) {
            return false;
        }
        if (commandReturnCode != other.commandReturnCode) {
            return false;
        }
        if (stringReturnCode == null) {
            if (other.stringReturnCode != null) {
                return false;
            }
        } else if (!stringReturnCode.equals(other.stringReturnCode)) {
            return false;
        }
        return true;
    }
}
