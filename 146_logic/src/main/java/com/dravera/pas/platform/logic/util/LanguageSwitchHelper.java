/*
 * Reports the tool locale from the JVM default and switches the tool language by rewriting the
 * osgi.nl line in configuration/config.ini under the install location. After a switch it clears
 * the stored warning-type preferences. The diagnostic-locale methods wrap the language codes that
 * DiagLanguageUtils resolves into Locale objects.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.osgi.util.NLS;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

public abstract class LanguageSwitchHelper {
	private static final String LANGUAGE_OPTION = "osgi.nl=";
	private static final String PREF_ERROR_TYPE = "com.dravera.pas.platform.gui.internal.view.problems.errorTypes";
	private static final String TYPE = "WARNINGS";


	/**
	 * Returns the current tool locale
	 *
	 * @return locale
	 */
	public static Locale getLocale() {

		return Locale.getDefault();
	}

	public static String getLocaleAsString() {
		return getLocale().getLanguage();
	}

	/**
	 * Change tool language
	 *
	 * @param language
	 * @throws Exception
	 */
	public static void changeLocale(String language) throws Exception {

		Locale currentLocale = Locale.getDefault();
		// The new locale keeps the current country and variant. For example, a default of de_DE
		// with language "fr" is written as "fr_DE".
		Locale newLocale = new Locale(language, currentLocale.getCountry(),
				currentLocale.getVariant());

		Location configArea = Platform.getInstallLocation();
		// Without an install location the method returns without changing anything.
		if (configArea == null) {
			return;
		}

		URL location = null;
		// The path is built by appending to the install URL string; getFile then yields the path
		// part of that URL.
		location = new URL(configArea.getURL().toExternalForm() + "configuration"
				+ File.separator + "config.ini");
		String fileName = location.getFile();

		StringBuffer fileData = new StringBuffer();
		BufferedReader fileReader = null;
		try {
			File pasIni = new File(fileName);
			if (!pasIni.exists()) {
				String message = NLS.bind(
						PASMessages.Generic_MESSAGE__PASiniFileMissing,
						new String[] { pasIni.getAbsolutePath() });

				// This exception is caught by the catch block below, which logs it and rethrows it
				// to the caller.
				throw new RuntimeException(message);
			}

			// Get config file content
			fileReader = new BufferedReader(new FileReader(fileName));
			String oneLineFromFile = null;
			while ((oneLineFromFile = fileReader.readLine()) != null) {
				// Separate out existing language from config file if there
				// exists one
				if (!oneLineFromFile.contains(LANGUAGE_OPTION)) {
					fileData.append(oneLineFromFile);
					fileData.append("\n");
				}
			}

			// Append new language
			fileData.append(LANGUAGE_OPTION);
			fileData.append(newLocale.toString());

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw e;
		} finally {
			if (fileReader != null) {
				fileReader.close();
			}
		}

		Writer output = null;
		// Writing starts only after reading has finished. A failed read therefore throws before
		// the file is touched.
		output = new BufferedWriter(new FileWriter(fileName));

		try {
			output.write(fileData.toString());
		} finally {
			output.close();
		}

		removeAllWarningTypes();

	}

	// Language for message shown in diagnostics
	public static Locale getDiagnosticsLocale() {
		return new Locale(DiagLanguageUtils.getPrimaryDiagLang());
	}

	public static Locale getDiagnosticsLocale(IPasProject project) {
		return new Locale(DiagLanguageUtils.getPrimaryDiagLang(project));
	}


	public static Locale getSecondaryDiagnosticsLocale(IPasProject project) {
		return new Locale(DiagLanguageUtils.getSecondaryDiagLang(project));
	}

	public static void removeAllWarningTypes() {

		// Clears every key under the WARNINGS child node, then flushes so the removal is
		// persisted. A storage failure is only logged, and the language change still stands.
		Preferences preferences = InstanceScope.INSTANCE.getNode(PREF_ERROR_TYPE);

		Preferences sub1 = preferences.node(TYPE);
		try {
			// keys() returns an array, so removing entries while looping over it does not disturb
			// the loop.
			List<String> strs = Arrays.asList(sub1.keys());
			for (String string : strs) {
				sub1.remove(string);
			}
			preferences.flush();
		} catch (BackingStoreException e) {
			ExceptionLogger.logException(e);
		}

	}

}
