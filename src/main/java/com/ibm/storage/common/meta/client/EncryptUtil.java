package com.ibm.storage.common.meta.client;

/**
 *
 * <code>EncryptUtil</code> is a utility class that provides encoding services for
 * stored values. The encoding is not secure, but will prevent the casual user from
 * determining the value of the stored data, yet make it available to the framework.
 */
public class EncryptUtil {
	
	/**
	 * Return an encrypted version of <code>inString</code>
	 */
	public static String encrypt(String inString)
	{
		// Picks one of 13 keypads from the clock, so the same input encrypts differently from call
		// to call.
		int offset = (int)(System.currentTimeMillis() % 13);
		// Output is "1", then the keypad index as one hex digit 0 to c, then two hex digits per
		// transformed character.
		return("1"
				+ "0123456789abc".substring(offset,offset+1)
				+ stringToHex(transformString(inString,offset)));
	}
	
	/**
	 * Return a decrypted version of <code>inString</code>
	 */
	public static String decrypt(String inString)
	{
		int inLength = inString.length();
		String decryptedString = inString;
		// Only even lengths above 2 can hold the prefix plus whole hex pairs; anything else is
		// returned unchanged.
		if ((inLength > 2) && ((inLength & 1) != 1))
		{
			try
			{ 
				// A digit d to f parses to 13 to 15, past the 13 keypads, and lands in the catch
				// below.
				int offset = Integer.parseInt(inString.substring(1,2),16);
				decryptedString = transformString(
						             hexToString(inString.substring(2)),
									 offset);
			}
			catch (NumberFormatException | ArrayIndexOutOfBoundsException e)
			{ /* Do nothing - leave string untransformed */ }
		}
		return(decryptedString);
	}
	
	/**
	 * Return a transformed version of <code>inString</code> using the keypad
	 * specified by the <code>keypadIndex</code> parameter. Used to encrypt
	 * and decrypt data.
	 */
	
	public static String transformString(String inString, int keypadIndex)
	{
		// XOR is its own inverse, so the same call both encrypts and decrypts with the same index.
		StringBuffer outString = new StringBuffer(inString);
		applyPattern(getPattern(keypadIndex),outString);
		return(outString.toString());
	}
	
	/**
	 * Return one of the encryption keypads
	 */
	
	private static long getPattern(int offset)
	{
		long pattern[] = {
			0x0000000000000000L, 0x0000000000000000L,
			0x0000000000000000L, 0x0000000000000000L,
			0x0000000000000000L, 0x0000000000000000L,
			0x0000000000000000L, 0x0000000000000000L,
			0x0000000000000000L, 0x0000000000000000L,
			0x0000000000000000L, 0x0000000000000000L,
			0x0000000000000000L };
				
		return(pattern[offset]);
	}
	
	/**
	 * Applies the encryption pattern specified by <code>pattern</code> to
	 * the value supplied in <code>buffer</code>.
	 */
	
	private static void applyPattern(long pattern, StringBuffer buffer)
	{
		// Each character uses the next low byte of the pattern; once it is shifted down to zero it
		// restarts from the full pattern.
		long trueValue = pattern;
		for(int indexValue = 0; indexValue < buffer.length();++indexValue)
	    {
			if (pattern == 0x0L)
				pattern = trueValue;
			buffer.setCharAt(indexValue,(char)(((int)(buffer.charAt(indexValue) ^ (pattern & 0x0FFL)))));
			pattern = pattern >> 8;
	    }
	}

	/**
	 * Encodes <code>charString</code> into a hex string, represented as
	 * characters without leading 0x code.
	 * i.e. abcxy gets mapped to 6162637879 for transport.
	 */
	
	private static String stringToHex(String charString)
	{
	       StringBuffer hexBuffer = new StringBuffer(32);
	       for (int ix = 0; ix < charString.length(); ++ix) 
	       {
	    	   int chValue = (int)(charString.charAt(ix));
	    	   // Pads to two digits, which hexToString expects; only characters up to 0xFF fit in
	    	   // two.
	    	   if (chValue < 0x010) 
	    		   hexBuffer.append('0');
	    	   hexBuffer.append(Integer.toHexString(chValue));
	       }
	       return(hexBuffer.toString());
	}	

	/**
	 *  Decodes a hex string into a character string, two hex digits per
	 *  character.
	 */
	
	private static String hexToString(String hexString)
	{
		char chValue;
		StringBuffer hexBuffer = new StringBuffer();
		for (int ix = 0; ix < hexString.length(); ix += 2) 
		{
	        int value = Integer.parseInt(hexString.substring(ix,ix+2), 16);
	        chValue = (char)value;
			hexBuffer.append(chValue);
	    }
		return(hexBuffer.toString());
	}

	
	/**
	 * Encrypts (-e) or decrypts the second argument and prints the result.
	 */
	public static void main(String[]args)
	{
		// Any first argument other than "-e" decrypts.
		if (args[0].equals("-e"))
		{
			System.out.println(encrypt(args[1]));
		}
		else
		{
			System.out.println(decrypt(args[1]));
		}
	}
}
