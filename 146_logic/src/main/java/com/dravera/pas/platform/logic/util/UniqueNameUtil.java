package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;

import java.util.Set;

/**
 * The implementation for the creating unique names of existing names collection.
 *
 */
public class UniqueNameUtil {
	
	/** the character appended to the existing name to create the unique name.
	 */
	private static final String APPEND_CHAR = "_1"; //$NON-NLS-1$
	
	/** 
	 * Create a unique name of existing names collection.
	 * 
	 * @param firstChoiceName
	 *            new name
	 * @param names
	 *            collection of existing names
	 * @return new unique name
	 */
	public static String getUniqueName(String firstChoiceName, Set<String> names) {
		// Integer.MAX_VALUE means the length limit never stops the loop, so only a free name ends
		// it.
		return getUniqueName(firstChoiceName, names, Integer.MAX_VALUE);
	}
	
	/** 
	 * Create a unique name of existing names collection.
	 * 
	 * @param firstChoiceName
	 *            new name
	 * @param names
	 *            collection of existing names
	 * @param maxLength
	 *            limit the result name to a specific length
	 * @return new unique name
	 * 
	 */
	public static String getUniqueName(String firstChoiceName, Set<String> names, int maxLength) {
		String uniqueName = firstChoiceName;
		// Names compare case-insensitively, and each pass appends "_1" again: if "Motor" and
		// "Motor_1" are taken, the result is "Motor_1_1".
		while (!NamingObjectsValidator.isNameUnique(uniqueName, names)) {
			uniqueName = uniqueName + APPEND_CHAR;
			// Once the limit is passed the loop stops, so the result is then longer than maxLength
			// and may still be taken.
			if (uniqueName.length() > maxLength)
				break;
		}
		return uniqueName;
	}

}
