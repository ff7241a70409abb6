// Stand-in: replaces the outside class of the same name, which cannot be had. It encodes and decodes
// the password stored in the CLI configuration file by handing on to the project's EncryptUtil.
package com.tivoli.srm.util;

import com.ibm.storage.common.meta.client.EncryptUtil;

public class SRMCrypto {
	public static String encrypt(String value) {
		return EncryptUtil.encrypt(value);
	}

	public static String decrypt(String value) {
		return EncryptUtil.decrypt(value);
	}
}
