package com.ibm.csm.util;

import com.ibm.csm.client.CLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;

/**
 * Multi-byte values are big-endian throughout. Negative bytes are read back as unsigned values
 * 0..255.
 */
public final class ByteArrayConverter {
  private final static int BYTE_MASK = 0xFF;

  public final static int NUMBER_BYTES_PER_INTEGER = 4;
  public final static int NUMBER_BYTES_PER_LONG = 8;
  public final static int NUMBER_BITS_PER_BYTE = 8;
  private final static int NUMBER_BITS_PER_BYTE_2 = NUMBER_BITS_PER_BYTE * 2;
  private final static int NUMBER_BITS_PER_BYTE_3 = NUMBER_BITS_PER_BYTE * 3;
  private final static int NUMBER_BITS_PER_BYTE_4 = NUMBER_BITS_PER_BYTE * 4;
  private final static int NUMBER_BITS_PER_BYTE_5 = NUMBER_BITS_PER_BYTE * 5;
  private final static int NUMBER_BITS_PER_BYTE_6 = NUMBER_BITS_PER_BYTE * 6;
  private final static int NUMBER_BITS_PER_BYTE_7 = NUMBER_BITS_PER_BYTE * 7;


	/**
	 * Builds a byte array from any Object passed in.
	 *
	 * @param obj The object from which to build the byte array.
	 *
	 * @return The byte array whose content is the object given as a parameter.
	 */
	public static final byte[] buildByteArrayFromObject(Object obj) {
		ByteArrayOutputStream bOutput = new ByteArrayOutputStream();
		ObjectOutputStream objOutput = null;
		try {
			objOutput = new ObjectOutputStream(bOutput);
			objOutput.writeObject(obj);
		} catch(IOException ex) {
			ex.printStackTrace();
			// A write failure, such as an object that is not Serializable, prints the trace and
			// returns null.
			return null;
		}
		return bOutput.toByteArray();
	}


	/**
	 * Converts a byte array into the object which it was built from.
	 *
	 * @param byteArray The byte array to convert.
	 *
	 * @return The object which the byte array was built from.
	 */
	public static final Object buildObjectFromByteArray(byte[] byteArray) {
		// Every read or class-resolution failure prints the trace and returns null. A serialized
		// null also returns null.
		ByteArrayInputStream bInput = new ByteArrayInputStream(byteArray);
		ObjectInputStream objInput = null;
		try {
			objInput = new ObjectInputStream(bInput);
			return objInput.readObject();
		} catch(StreamCorruptedException ex) {
			ex.printStackTrace();
		} catch(ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch(IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}


	/**
	 * Builds a byte array from an array of integer values.  This is done in order to maintain
	 * the sign of each integer in the array.  I.E. Applying two's complemant to retain the
	 * sign of each integer.
	 *
	 * @param integerArray The integer array to convert to a byte array.
	 *
	 * @return The byte array built from the given integer array.
	 */
	public static final byte[] buildByteArrayFromIntArray(int[] integerArray) {
		int intArrLen = integerArray.length;
		// Four bytes per int, most significant first. For example, {1, -1} becomes 00 00 00 01 FF
		// FF FF FF.
		byte[] theByteArray = new byte[NUMBER_BYTES_PER_INTEGER * intArrLen];
		for (int i = 0; i < intArrLen; i++) {
			int indexOffset = i * NUMBER_BYTES_PER_INTEGER;
			theByteArray[indexOffset] = (byte) (integerArray[i] >> NUMBER_BITS_PER_BYTE_3 & BYTE_MASK);
			theByteArray[indexOffset + 1] = (byte) (integerArray[i] >> NUMBER_BITS_PER_BYTE_2 & BYTE_MASK);
			theByteArray[indexOffset + 2] = (byte) (integerArray[i] >> NUMBER_BITS_PER_BYTE & BYTE_MASK);
			theByteArray[indexOffset + 3] = (byte) (integerArray[i] & BYTE_MASK);
		}
		return theByteArray;
	}
	
	
	/**
	 * Builds a four byte array from an integer value.
	 *
	 * @param integerValue The integer value to convert to an array of four bytes.
	 *
	 * @return The array of four bytes built from the integer value.
	 */
	public static final byte[] buildByteArrayFromInteger(int integerValue) {
		byte[] theByteArray = new byte[NUMBER_BYTES_PER_INTEGER];
		theByteArray[0] = (byte) (integerValue >> NUMBER_BITS_PER_BYTE_3 & BYTE_MASK);
		theByteArray[1] = (byte) (integerValue >> NUMBER_BITS_PER_BYTE_2 & BYTE_MASK);
		theByteArray[2] = (byte) (integerValue >> NUMBER_BITS_PER_BYTE & BYTE_MASK);
		theByteArray[3] = (byte) (integerValue & BYTE_MASK);
		return theByteArray;
	}

	
	/**
	 * Builds a two byte array from an integer value.
	 *
	 * @param integerValue The integer value to convert to an array of two bytes.
	 *
	 * @return The array of two bytes built from the integer value.
	 */
	public static final byte[] buildTwoByteArrayFromInteger(int integerValue) {
		byte[] theByteArray = new byte[2];
		// Only the low 16 bits are kept, e.g. 0x12345 gives {0x23, 0x45}.
		theByteArray[0] = (byte) (integerValue >> NUMBER_BITS_PER_BYTE & BYTE_MASK);
		theByteArray[1] = (byte) (integerValue & BYTE_MASK);
		return theByteArray;
	}
	
	
	/**
	 * Builds an integer array from a byte array.
	 *
	 * @param byteArray The byte array to convert to an integer array.
	 *
	 * @return The integer array built from the given byte array.
	 */
	public static final int[] buildIntArrayFromByteArray(byte[] byteArray) {
		// Trailing bytes that do not fill a whole int are ignored, e.g. 7 bytes give one int.
		int intArrLen = byteArray.length / NUMBER_BYTES_PER_INTEGER;
		int[] intArray = new int[intArrLen];
		byte b1, b2, b3, b4;
		for (int i = 0; i < intArrLen; i++) {
			int indexOffset = i * NUMBER_BYTES_PER_INTEGER;
			b1 = byteArray[indexOffset];
			b2 = byteArray[indexOffset + 1];
			b3 = byteArray[indexOffset + 2];
			b4 = byteArray[indexOffset + 3];
			// (~b ^ 0xFF) turns a negative byte into its unsigned value, the same as b & 0xFF. For
			// example, -1 gives 255 and -128 gives 128.
			intArray[i] = (((b1 < 0) ? (~b1 ^ BYTE_MASK) : b1) << NUMBER_BITS_PER_BYTE_3) |
			              (((b2 < 0) ? (~b2 ^ BYTE_MASK) : b2) << NUMBER_BITS_PER_BYTE_2) |
										(((b3 < 0) ? (~b3 ^ BYTE_MASK) : b3) << NUMBER_BITS_PER_BYTE) |
							      (((b4 < 0) ? (~b4 ^ BYTE_MASK) : b4));
		}
		return intArray;
	}
	
	

	/**
	 * Builds an integer from a four byte array.
	 *
	 * @param byteArray The four byte array to convert to an integer.
	 *
	 * @return The integer built from the given four byte array.
	 */
	public static final int buildIntegerFromByteArray(byte[] byteArray) {
		// Needs at least four bytes. Extra bytes are ignored, and fewer throw
		// ArrayIndexOutOfBoundsException.
		byte b1 = byteArray[0];
		byte b2 = byteArray[1];
		byte b3 = byteArray[2];
		byte b4 = byteArray[3];
		return (((b1 < 0) ? (~b1 ^ BYTE_MASK) : b1) << NUMBER_BITS_PER_BYTE_3) |
				         (((b2 < 0) ? (~b2 ^ BYTE_MASK) : b2) << NUMBER_BITS_PER_BYTE_2) |
									(((b3 < 0) ? (~b3 ^ BYTE_MASK) : b3) << NUMBER_BITS_PER_BYTE) |
						      (((b4 < 0) ? (~b4 ^ BYTE_MASK) : b4));
	}
	
	/**
	 * Builds an integer from a byte array that is 1, 2, 4 or 8 bytes long.
	 *
	 * @param byteArray The byte array to convert to an integer.
	 *
	 * @return The integer built from the given byte array.
	 */
	public static final int buildIntFromByteArray(byte[] byteArray) {
		if (null == byteArray)
			throw new IllegalArgumentException("Byte array was null");

		switch (byteArray.length) {
			case 1: // convert from a single byte
				return convertByteToInt(byteArray[0]);

			case 2: // transform two byte array
				return buildIntFromTwoBytes(byteArray);

			case 4: // transform four byte array
				return buildIntegerFromByteArray(byteArray);
			
			case 8: // transform eight byte array
			  // The cast keeps the low 32 bits, i.e. the last four bytes.
			  return (int) getLongFromByteArray(byteArray);
			
			default: // other lengths are not handled
				throw new IllegalArgumentException("Byte array must be 1, 2 or 4 bytes long");
		}
	}
	

	/**
	 * Builds an integer from a two byte array.
	 *
	 * @param byteArray Two byte array to convert
	 *
	 * @return The integer built from the given two byte array.
	 */
	public static final int buildIntFromTwoBytes(byte[] byteArray) {
		// Any other length throws.
		if (byteArray.length != 2) // precondition not met
			throw new IllegalArgumentException("Byte array must be 2 bytes. It was "+ byteArray.length +" byte(s).");
		byte b1 = byteArray[0];
		byte b2 = byteArray[1];
		// Unsigned 16-bit result in 0..65535. For example, {0x01, 0xFF} gives 0x01FF = 511.
		return (((b1 < 0) ? (~b1 ^ BYTE_MASK) : b1) << NUMBER_BITS_PER_BYTE) |
				   (((b2 < 0) ? (~b2 ^ BYTE_MASK) : b2));
	}
	
	

	/**
	 *  Converts the given byte array into a corresponding integer value.
	 *	If the byte array is longer than 4 bytes, -1 is returned;
	 *      if number of bytes less than 4 then convert assuming right allignment.
	 */
	public static final int getIntegerFromByteArray(byte[] bytes) {
		int numOfBytes = bytes.length;
		// This -1 cannot be told apart from four 0xFF bytes, which also decode to -1.
		if (numOfBytes > NUMBER_BYTES_PER_INTEGER) {
			return -1;
		}

		int returnValue = 0;
		byte byteValue = -1;
		// Right aligned: {0x01, 0x02} gives 0x0102 = 258. An empty array gives 0, and fewer than
		// four bytes never give a negative result.
		for (int i = 0; i < numOfBytes; i++) {
			byteValue = bytes[i];
			returnValue |= ((byteValue < 0) ? (~byteValue ^ BYTE_MASK) : byteValue) << ((numOfBytes - (i + 1)) * NUMBER_BITS_PER_BYTE);
		}

		return returnValue;
	}

	
	/**
	 * Builds a byte array from a long value.
	 *
	 * @param theLong The long integer value to convert to an array of eight bytes.
	 *
	 * @return The array of eight bytes built from the long integer value.
	 */
	public static final byte[] buildByteArrayFromLong(long theLong) {
		byte[] theByteArray = new byte[NUMBER_BYTES_PER_LONG];
		// Most significant byte first.
		theByteArray[0] = (byte) ((theLong >> NUMBER_BITS_PER_BYTE_7) & (long) BYTE_MASK);
		theByteArray[1] = (byte) ((theLong >> NUMBER_BITS_PER_BYTE_6) & (long) BYTE_MASK);
		theByteArray[2] = (byte) ((theLong >> NUMBER_BITS_PER_BYTE_5) & (long) BYTE_MASK);
		theByteArray[3] = (byte) ((theLong >> NUMBER_BITS_PER_BYTE_4) & (long) BYTE_MASK);
		theByteArray[4] = (byte) ((theLong >> NUMBER_BITS_PER_BYTE_3) & (long) BYTE_MASK);
		theByteArray[5] = (byte) ((theLong >> NUMBER_BITS_PER_BYTE_2) & (long) BYTE_MASK);
		theByteArray[6] = (byte) ((theLong >> NUMBER_BITS_PER_BYTE) & (long) BYTE_MASK);
		theByteArray[7] = (byte) (theLong & (long) BYTE_MASK);
		return theByteArray;
	}


	
	/**
	 *  Converts the given byte array into a corresponding long value.
	 *	If the byte array is longer than 8 bytes, -1 is returned;
	 *      if number of bytes less than 8 then convert assuming right allignment.
	 */
	public static final long getLongFromByteArray(byte[] bytes) {
		int numOfBytes = bytes.length;
		if (numOfBytes > NUMBER_BYTES_PER_LONG) {
			return -1;
		}

		long returnValue = 0;
		byte byteValue = -1;
		long shiftValue = -1;
		for (int i = 0; i < numOfBytes; i++) {
			byteValue = bytes[i];
			// The multiplier is 256 raised to the number of bytes remaining, e.g. 2^56 for the
			// first of eight. Each such power of two is exact as a double, and the long
			// multiplication wraps the same way a left shift would.
			shiftValue =  (long) Math.pow(2, ((numOfBytes - (i + 1)) * NUMBER_BITS_PER_BYTE));
			returnValue |= ((byteValue < 0) ? (~byteValue ^ (long)BYTE_MASK) : byteValue) * shiftValue;
		}
		return returnValue;
	}


	/**
	 * Converts a single byte to an integer thus it's value.
	 *
	 * @param theByte The byte to convert to an integer.
	 *
	 * @return The integer value of the given bye
	 */

  public static final int convertByteToInt(byte theByte) {
    // Result is 0..255, e.g. (byte) 0x80 gives 128.
    return ((theByte < 0) ? (~theByte ^ BYTE_MASK) : theByte);
  }


	/**
	 * Builds a string representation of a byte array that can then be
	 * written to a log file.
	 *
	 * @param theArray The byte array to build a string representation of.
	 *
	 * @return A string representation of the passed in byte array.
	 */
  public static final String buildStringFromArray(byte[] theArray) {
    if(theArray == null) {
      return "byte[] = null";
    }
    int arrLength = theArray.length;
    StringBuffer strBuf = new StringBuffer("byte[").append(arrLength).append("] {");
    for(int i = 0; i < arrLength; i++) {
      // Integer.toHexString sign-extends the byte, so (byte) 0x80 prints as 0xffffff80. Values are
      // not padded: 0x0A prints as 0xa.
      strBuf.append("0x").append(Integer.toHexString(theArray[i])).append(',');
    }
    strBuf.append('}');
    return strBuf.toString();
  }


	/**
	 * Builds a string representation of an integer array that can then be
	 * written to a log file.
	 *
	 * @param theArray The integer array to build a string representation of.
	 *
	 * @return A string representation of the passed in integer array.
	 */
  public static final String buildStringFromArray(int[] theArray) {
    if(theArray == null) {
      return "int[] = null";
    }
    int arrLength = theArray.length;
    StringBuffer strBuf = new StringBuffer("int[").append(arrLength).append("] {");
    for(int i = 0; i < arrLength; i++) {
      // No zero padding here, unlike buildSenseDataString.
      strBuf.append("0x").append(Integer.toHexString(theArray[i])).append(',');
    }
    strBuf.append('}');
    return strBuf.toString();
  }


	/**
	 * Builds a sense data string from a byte array by grouping the bytes
	 * into four byte integer values.  Should be used to display sense data
	 * in log records and data traces.
	 *
	 * @param senseDataIntArr The byte array containing the sense data bytes
	 *
	 * @return The sense data, as a string, from the given array of sense data
	 * bytes.
	 */
  public static final String buildSenseDataString(byte[] senseDataIntArr) {
    if(senseDataIntArr == null) {
      return null;
    }
    // Bytes are grouped into four-byte ints, so bytes past the last multiple of four are not
    // shown.
    return buildSenseDataString(buildIntArrayFromByteArray(senseDataIntArr));
  }


  public static byte[] buildSense(String[] data) {
    if (null == data) return null;
    StringBuffer bytes = new StringBuffer();
    for (int i=0; i < data.length; i++) {
      String s = data[i];
      bytes.append(s);
    }
    // Fragments are joined with no separator before parsing. For example, {"0102", "-0A"} gives
    // {0x01, 0x02, 0x0A}.
    return parseString(bytes.toString());
  }

  public static byte[] parseString(String bytes) {
    // Dashes are removed first, so "0102-0A0B" and "01020A0B" give the same bytes. An odd number
    // of hex digits makes charAt(i + 1) throw, and a non-hex character throws
    // NumberFormatException.
    String senseData =  bytes.replaceAll("-", "");
    byte[] byteArray = new byte[senseData.length() / 2];
    for (int i = 0; i < senseData.length(); i+=2) {

      byte upperOctet = Byte.parseByte(""+senseData.charAt(i), 16);
      byte lowerOctet = Byte.parseByte(""+senseData.charAt(i+1), 16);
      // Each digit parses to 0..15. For example, 'F','F' gives 0xF0 | 0xF = 0xFF, stored as -1.
      byteArray[i/2] = (byte)((upperOctet << 4) | lowerOctet);
    }
    return byteArray;
  }


	/**
	 * Builds a sense data string from an array of Int values.  Each value
	 * is written in hex and left padded with zeros to eight digits.  Values
	 * are separated with a '-' character.  Should be used to display sense data
	 * in log records and data traces.
	 *
	 * @param senseDataIntArr The integer array containing the sense data bytes
	 *
	 * @return The sense data, as a string, from the given array of sense data
	 * int values.
	 */
  public static final String buildSenseDataString(int[] senseDataIntArr) {
    if(senseDataIntArr == null) {
      return null;
    }
    int arrLen = senseDataIntArr.length;
    StringBuffer senseDataBuf = new StringBuffer();
    int fullIntStrLen = 2 * NUMBER_BYTES_PER_INTEGER;
    for(int i = 0; i < arrLen; i++) {
      String senseStr = Integer.toHexString(senseDataIntArr[i]);
      // Each value is padded to eight hex digits, e.g. 0x1A becomes 0000001a, giving output like
      // 0000001a-ffffffff. Negative values already have eight digits. parseString reads this
      // output back into the original bytes.
      for(int fill = senseStr.length(); fill < fullIntStrLen; fill++) {
        senseDataBuf.append('0');
      }
      senseDataBuf.append(senseStr);
      if(i+1 < arrLen) {
        senseDataBuf.append('-');
      }
    }
    return senseDataBuf.toString();
  }


  public static final String buildCCWInfoString(byte ccw[]) {
    StringBuffer ccwStr = new StringBuffer();
    int arrLen = ccw.length;
    for(int i = 0; i < arrLen; i++) {
      // toHexString sign-extends negative bytes, so only the last two digits are kept. For
      // example, -1 gives "ffffffff" and is written as ff.
      String b = Integer.toHexString(ccw[i]);
      // A space before every fourth byte groups the output into four-byte words, e.g. "01020304
      // 05060708".
      if((i > 0) && ( (i % 4) == 0)) {
        ccwStr.append(" ");
      }
      int len = b.length();
      if(len < 2) {
        ccwStr.append("0").append(b);
      } else if(len > 2) {
        ccwStr.append(b.substring(len - 2));
      } else {
        ccwStr.append(b);
      }
    }
    return ccwStr.toString();
  }


  public static final String buildByteArrayString(byte[] array) {
    StringBuffer byteStr = new StringBuffer();
    int arrLen = array.length;
    for(int i = 0; i < arrLen; i++) {
      String b = Integer.toHexString(array[i]);
      int len = b.length();
      if(len < 2) {
        byteStr.append("0").append(b);
      } else if(len > 2) {
        byteStr.append(b.substring(len - 2));
      } else {
        byteStr.append(b);
      }
    }
    return byteStr.toString();
  }


  /**
   * Return a String from a byte array containing EBCDIC characters 
   * @param input - byte array containing character codes in EBCDIC format
   * @return String containing properly deserialized characters
   */
  public static String getStringFromEBCDICBytes(byte[] input) {
	  String boxName = null;
	  try {
		  // cp037 is an EBCDIC code page. If the runtime lacks it, the exception is logged and
		  // null is returned.
		  boxName = new String(input, "cp037");
	  } catch (UnsupportedEncodingException e) {
		  CLog.exception("ByteArrayConverter","getStringFromEBCDICBytes",e);
	  } // if any trouble, will return null
	  return boxName;
  }

  /**
   * Return a byte array containing EBCDIC character codes from an input String
   * @param input - String from which to obtain EBCDIC byte array
   * @return byte array containing the character codes in EBCDIC format
   */
  public static byte[] getEBCDICBytesFromString(String input) {
	  byte[] bytes = null;
	  try {
		  bytes = input.getBytes("cp037");
	  } catch (UnsupportedEncodingException e) {
		  CLog.exception("ByteArrayConverter","getEBCDICBytesFromString",e);
	  } // if any trouble, will return null	  
	  return bytes;
  }

  /**
   * Build a byte array of a specified length from the old array
   * starting at a specified offset
   * @param start starting offset of the portion of the array to include into new array
   * @param length length of the new array
   * @param oldArray source array to copy the section from
   * @return new array segment
   */
  public static byte[] buildByteArrayFromPortionOfByteArray(int start, int length, byte[] oldArray) {
    byte[] newArray = new byte[length];
    // Throws IndexOutOfBoundsException if start + length runs past oldArray.
    System.arraycopy(oldArray, start, newArray, 0, length);
    return newArray;
  }

  public static byte[] arrayOr(byte buffer1[], byte buffer2[]) {
    if (buffer1 == null || buffer2 == null) {
      // If either array is null, buffer1 is returned unchanged, possibly null.
      return buffer1;
    }
    // Modifies buffer1 in place, only over the shorter length. Bytes of buffer1 past the end of
    // buffer2 keep their values.
    for (int i = 0; i < buffer1.length && i < buffer2.length; i++) {
      buffer1[i] = (byte) (buffer2[i] | buffer1[i]);
    }
    return buffer1;
  }


   public static void traceHexArray(Object callingClass, int prtlen, byte[] prtbuf) {
    byte tensdigit;
    byte onesdigit;
    int j;
    String hexDigits = "0123456789ABCDEF";
    StringBuffer info = new StringBuffer("0x");
    // prtlen must not exceed prtbuf.length.
    for ( j = 0; j < prtlen; j++ ) {
      // The mask promotes the byte to int before the shift, so the high nibble is 0..15 even for
      // negative bytes.
      tensdigit = (byte)((prtbuf[j] & 0xF0) >> 4);
      // % keeps the sign of a negative byte, e.g. -1 % 16 is -1. The next line corrects that to
      // 15.
      onesdigit = (byte)(prtbuf[j] % 16);
      if (onesdigit < 0) { onesdigit += 16; }
      info.append( hexDigits.charAt(tensdigit) );
      info.append( hexDigits.charAt(onesdigit) );
      // A space follows every fourth byte, e.g. "0x01020304 0506".
      if ((j % 4) == 3) { info.append( " " ); }
    }
    // Log the formatted hex values
    CLog.info(callingClass, "traceHexArray()", info.toString());
    	
  }
	
}
