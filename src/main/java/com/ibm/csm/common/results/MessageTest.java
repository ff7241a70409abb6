/*
 * Builds a CheckCmdResult from a key and two inserts, then prints it.
 */
package com.ibm.csm.common.results;

public class MessageTest {

	public static void main(String[] args) throws Exception {
		CheckCmdResult cmdResult = new CheckCmdResult("IWNR1107E", new String[]{"cmd", "foo"});
		System.out.println(cmdResult);
	}
}
