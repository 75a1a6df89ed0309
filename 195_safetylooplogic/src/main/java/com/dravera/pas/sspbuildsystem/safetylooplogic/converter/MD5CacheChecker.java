/*
 * Checks that two MD5 strings are identical, character for character and case-sensitively, and
 * throws SafetyLoopException when they differ.
 */
package com.dravera.pas.sspbuildsystem.safetylooplogic.converter;

import com.dravera.pas.sspbuildsystem.safetylooplogic.SafetyLoopException;

public class MD5CacheChecker {
	
	public void checkMD5OfLoadedCache(String contentsOfSPFileMD5 , String fromFileNameMD5String) throws SafetyLoopException {
		// Wrapping a null argument in a StringBuilder throws NullPointerException, so both values
		// must be non-null.
		boolean isMD5Compared = compareMD5(new StringBuilder(contentsOfSPFileMD5), new StringBuilder(fromFileNameMD5String));
		if (isMD5Compared == false) {
			throw new SafetyLoopException("MD5 cache has been modified, mismatch in md5.");
		}
	}

	public boolean compareMD5(StringBuilder contentsOfSPFileMD5, StringBuilder fromFileNameMD5String) {
		if (contentsOfSPFileMD5.toString().equals(fromFileNameMD5String.toString())) {
			return true;
		}
		return false;
	}
	
}
