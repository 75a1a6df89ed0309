package com.dravera.pas.librarymanagement;

import java.util.Arrays;

/**
 * A version of a library element such as "1.2.0", read as its dot-separated numbers so that
 * versions compare by number ("1.10.0" is newer than "1.9.0"). Missing trailing numbers count
 * as 0: "1.1" equals "1.1.0".
 */
public class StructuredVersion implements Comparable<StructuredVersion> {

	private final int[] parts;

	/**
	 * @param version
	 *            the version text, numbers separated by dots
	 * @throws NumberFormatException
	 *             if a part is not a number
	 */
	public StructuredVersion(String version) {
		String[] texts = version.trim().split("\\.");
		int length = texts.length;
		int[] numbers = new int[length];
		for (int i = 0; i < length; i++) {
			numbers[i] = Integer.parseInt(texts[i].trim());
		}
		// trailing zeros do not change the version
		while (length > 1 && numbers[length - 1] == 0) {
			length--;
		}
		parts = Arrays.copyOf(numbers, length);
	}

	@Override
	public int compareTo(StructuredVersion other) {
		int length = Math.max(parts.length, other.parts.length);
		for (int i = 0; i < length; i++) {
			int mine = i < parts.length ? parts[i] : 0;
			int theirs = i < other.parts.length ? other.parts[i] : 0;
			if (mine != theirs) {
				return mine < theirs ? -1 : 1;
			}
		}
		return 0;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof StructuredVersion && compareTo((StructuredVersion) obj) == 0;
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(parts);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				text.append('.');
			}
			text.append(parts[i]);
		}
		return text.toString();
	}
}
