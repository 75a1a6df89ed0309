package com.dravera.ssp.compiler.frontend.tools;

/**
 * Builds hash codes field by field: start from a seed and fold in each field in turn.
 */
public final class HashCodeUtil {

	private static final int ODD_PRIME_NUMBER = 37;

	private HashCodeUtil() {
	}

	public static int hash(int seed, int value) {
		return ODD_PRIME_NUMBER * seed + value;
	}

	/**
	 * Folds in the object's hash code; a null object counts as 0.
	 */
	public static int hash(int seed, Object object) {
		return hash(seed, object == null ? 0 : object.hashCode());
	}

	/**
	 * Folds in the text char by char, so texts equal by equalsIgnoreCase hash alike; a null text
	 * counts as 0.
	 */
	public static int hashIgnoreCase(int seed, String text) {
		if (text == null) {
			return hash(seed, 0);
		}
		int result = seed;
		for (int i = 0; i < text.length(); i++) {
			result = hash(result, Character.toLowerCase(Character.toUpperCase(text.charAt(i))));
		}
		return result;
	}
}
