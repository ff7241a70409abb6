/*
 * Checks what XIVUtils.validateName rejects with IllegalArgumentException: null, empty or blank
 * names, names of 64 characters, and the reserved words ALL and NONE in any letter case. It also
 * checks that 63 characters and a range of letters, digits and punctuation pass.
 */
package com.ibm.csm.common.hw.base.xiv;

import org.junit.Test;

public class TesXIVUtils {
	
	@Test(expected=IllegalArgumentException.class)
	public void testValidateName_null() {
		XIVUtils.validateName(null);
	}
	
	@Test(expected=IllegalArgumentException.class)
	public void testValidateName_empty() {
		XIVUtils.validateName("");
	}

	@Test(expected=IllegalArgumentException.class)
	public void testValidateName_allWhiteSpace() {
		XIVUtils.validateName(" ");
	}
	
	@Test(expected=IllegalArgumentException.class)
	public void testValidateName_TooLong() {
		// Together with the 63-character test this fixes the limit: 63 passes and 64 fails.
		String tooLong = "1234567891123456789212345678931234567894123456789512345678961234"; // 64 in length
		XIVUtils.validateName(tooLong);
	}
	
	@Test(expected=IllegalArgumentException.class)
	public void testValidateName_ALL() {
		// Mixed case still fails, so the reserved-word check ignores case.
		XIVUtils.validateName("AlL");
	}
	
	@Test(expected=IllegalArgumentException.class)
	public void testValidateName_NONE() {
		XIVUtils.validateName("NoNE");
	}
	
	@Test
	public void testValidateName_Valid63chars() {
		String valid = "123456789112345678921234567893123456789412345678951234567896123"; // 63 in length
		XIVUtils.validateName(valid);
	}
	
	@Test
	public void testValidateName_OtherChars() {
		XIVUtils.validateName("abcdefghijklmnopqrstuvwxyz0123456789~\\");
		XIVUtils.validateName("ABCDEFGHIJKLMNOPQRSTUVWXYZ,._ -");
	}
	
	
}
