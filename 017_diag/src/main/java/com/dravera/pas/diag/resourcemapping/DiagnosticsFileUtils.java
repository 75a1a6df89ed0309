package com.dravera.pas.diag.resourcemapping;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Path helpers for diagnostics files.
 */
public class DiagnosticsFileUtils {

	// path pattern for directory containing diagnostic params files
	// All files directly under this directory are diagnostic param files
	// also directly diagnostic folder containing diagnostic item files
	public static final Pattern DIAGNOSTICS_PARAMETERS_PATH_PATTERN = Pattern.compile("^.+/src/(-DIAGNOSTICS).*$"); //$NON-NLS-1$

	/**
	 * Does the given path represent a diag file that's a model object?
	 * 
	 * @param path
	 *            the path to check
	 * @return <code>true</code> if the path lies below src/-DIAGNOSTICS
	 * 
	 */
	public static boolean isDiagnosticsModelObjectPath(String path) {
		// matches() must cover the whole path, so "/P/src/-DIAGNOSTICS/a.diag" is accepted, but
		// "src/-DIAGNOSTICS" is not, because the pattern needs a leading character and a slash
		// first.
		Matcher m = DIAGNOSTICS_PARAMETERS_PATH_PATTERN.matcher(path);
		return m.matches();
	}
}
