package com.ibm.replication.rest.transforms;

/**
 * Implemented by mock types that can produce the real object they stand in for.
 */
public interface Mock<T> {
	/**
	 * Convert a mock object to a real object
	 * @return The real object
	 */
	public T mock2real();
}
