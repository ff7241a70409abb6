/*
 * Converts each mock in an array through mock2real and collects the results, in array order, into
 * a new list.
 */
package com.ibm.replication.rest.transforms;

import java.util.ArrayList;

public class MockUtils {
	
	public static <T, U extends Mock<T>> ArrayList<T> mock2realArray(U[] mocks) {
		ArrayList<T> reals = new ArrayList<T>();
		for (U mock : mocks) {
			T real = mock.mock2real();
			reals.add(real);
		}
		return reals;
	}
	
}
