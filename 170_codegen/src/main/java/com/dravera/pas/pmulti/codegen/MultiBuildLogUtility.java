/*
 * Diagnostics for Multi builds. When logging is on, program texts and POU sources are written to
 * files named "multi_build_log_" + active project name + "_" + name + ".txt", with a relative path
 * resolved against the working directory. Program texts are also kept in a static map keyed by
 * that file name, which getLogFile, getPrograms and getContentsForLastLogFile read. All state is
 * static and shared by every caller, and initialiseLog resets it.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.BuildLogUtility;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.IPreferencesService;

/**
 * A class for diagnostics during the building of Multi programs.
 */
public class MultiBuildLogUtility {

	private static Map<String, StringBuffer> _programs = new HashMap<>();
	/**
	 * Read once at class initialization from the "logBuild" preference; when the preference is
	 * missing, the default "false" disables logging.
	 */
	private static boolean _logPrograms = getlogProgramPref();
	public static String MULTI_BUILD_LOG = "multi_build_log_"; //$NON-NLS-1$
	/**
	 * Set only here, so isTestRunningBuildPC returns true.
	 */
	private static boolean _isTestRunningBuildPC = true;

	/**
	 * Initialises the log and turns on diagnostics logging.
	 */
	public static void initialiseLog() {
		// Discards earlier program texts and forces logging on regardless of the preference.
		_programs = new HashMap<>();
		_logPrograms = true;
		BuildLogUtility.turnOnDiagnosticsLogging();
	}

	/**
	 * @return
	 */
	public static boolean isTestRunningBuildPC() {
		return _isTestRunningBuildPC;
	}

	public static Set<String> getPrograms() {
		return _programs.keySet();
	}

	/**
	 * @return
	 */
	private static boolean getlogProgramPref() {
		final String key = "logBuild"; //$NON-NLS-1$
		final String defaultValue = "false"; //$NON-NLS-1$
		final IPreferencesService service = Platform.getPreferencesService();
		final String val = service.getString(MultiBuildLogUtility.class.getName(), key, defaultValue, null);
		return Boolean.parseBoolean(val);
	}

	/**
	 * @param pProgramName
	 * @return
	 */
	public static StringBuffer getLogFile(final String pProgramName) {
		// The key must be the full file name stored by writeToBuildLog, such as
		// "multi_build_log_P_Main.txt", not the bare program name. An unknown key returns a new
		// empty buffer that is not kept.
		if (_programs.containsKey(pProgramName)) {
			return _programs.get(pProgramName);
		}
		return new StringBuffer();
	}

	/**
	 * Writes the program to build log.
	 *
	 * @param pProgramName
	 *            Name of the associated program
	 * @param pText
	 *            Text for writing
	 */
	public static void writeToBuildLog(final String pProgramName, final String pText) {
		if (_logPrograms == true) {
			final String projectName = PlatformLogicPlugin.getProjectManager().
							getActiveProject().getName();
			final String progFileName = MULTI_BUILD_LOG + projectName + "_" + pProgramName + ".txt";  //$NON-NLS-1$//$NON-NLS-2$
			// A later write for the same program replaces the earlier entry. The text is stored
			// before the file write, so it is kept even if writing fails.
			_programs.put(progFileName, new StringBuffer(pText));
			try {
				final File logFile = new File(progFileName);
				// Passing false truncates any existing file instead of appending to it.
				try (final FileWriter fstream = new FileWriter(logFile, false);
						final BufferedWriter out = new BufferedWriter(fstream)) {
					out.append(pText);
				}
			} catch (final IOException e) {
				// I/O failures are logged and not rethrown, so the build continues without the
				// file.
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * @param generatedPOUName
	 * @param source
	 */
	public static void writePOUSourceToBuildLog(final String generatedPOUName, final String source) {
		// Unlike writeToBuildLog, this does not store the text in the map, so POU sources never
		// appear in getContentsForLastLogFile.
		if (_logPrograms == true) {
			final String projectName = PlatformLogicPlugin.getProjectManager().
							getActiveProject().getName();
			final String pouFileName = MULTI_BUILD_LOG + projectName + "_" + generatedPOUName + ".txt"; //$NON-NLS-1$ //$NON-NLS-2$
			try {
				final File logFile = new File(pouFileName);
				try (final FileWriter fstream = new FileWriter(logFile, false);
						final BufferedWriter out = new BufferedWriter(fstream)) {
					out.append(source);
				}
			} catch (final IOException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Gets the contents for last log file.
	 *
	 * @return the contents for last log file
	 */
	public static String getContentsForLastLogFile() {
		final StringBuffer buffer = new StringBuffer();
		// HashMap order is unspecified, so programs are concatenated in no set order. Lines
		// starting with "PROGRAM " are dropped, and split removes trailing empty lines before each
		// kept line is rejoined with "\n".
		for (final Map.Entry<String, StringBuffer> entry : _programs.entrySet()) {
			final String[] lines = entry.getValue().toString().split("\\n");  //$NON-NLS-1$
			for (int i = 0; i < lines.length; i++) {
				if (!lines[i].startsWith("PROGRAM ")) { //$NON-NLS-1$
					buffer.append(lines[i] + "\n"); //$NON-NLS-1$
				}
			}
		}
		final String contents = buffer.toString();
		return contents;
	}

}
