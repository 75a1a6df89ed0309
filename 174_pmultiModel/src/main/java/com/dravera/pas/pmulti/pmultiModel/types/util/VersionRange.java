/*
 * Holds a version interval over StructuredVersion values with an optional upper bound; contains
 * parses a version string and checks it against both ends using StructuredVersion ordering.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.librarymanagement.StructuredVersion;

public class VersionRange {
	private StructuredVersion versionFrom;
	private StructuredVersion versionTo;

	public VersionRange(String from) {
		this(from, null);
	}
	/**
	 * A null 'to' leaves the range open at the top. A 'from' later than 'to' is rejected with
	 * IllegalArgumentException, so from <= to whenever both exist.
	 */
	public VersionRange(String from, String to) {
		versionFrom = new StructuredVersion(from);
		if (to == null) {
			versionTo = null;
		}else {
			versionTo = new StructuredVersion(to);
		}
		
		if ( versionTo != null ) {
			if (versionFrom.compareTo(versionTo) > 0) {
				throw new IllegalArgumentException("Version from is more recent than version to");
			}
		}
	}
	
	public boolean contains(String versionString) {
		StructuredVersion version = new StructuredVersion(versionString);
		// Both bounds are inclusive: with from 1.1.0 and to 1.2.0, both 1.1.0 and 1.2.0 match, but
		// a version after 1.2.0 does not.
		if (version.compareTo(versionFrom) >= 0) {
			if ( versionTo == null || version.compareTo(versionTo) <= 0) {
				return true;
			}
		}
		return false;
	}

}
