package com.dravera.pas.platform.interaspect.interfaceModel.arrays;

/**
 * Builds a hash code one field at a time: each step multiplies the running result by an odd prime
 * and adds the next field, so the order of the fields counts.
 */
public final class HashCodeUtil {
	private static final int ODD_PRIME_NUMBER = 37;

	private HashCodeUtil() {
	}

	public static int hash(int seed, int value) {
		return ODD_PRIME_NUMBER * seed + value;
	}
}
