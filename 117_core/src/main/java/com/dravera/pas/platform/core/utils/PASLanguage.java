package com.dravera.pas.platform.core.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

public class PASLanguage {
	public static final String LOCALE_ENGLISH = "en";
	public static final String LOCALE_GERMAN = "de";

	public static final String LANGUAGE_OPTION = "osgi.nl=";

	/**
	 * Returns the currently used PAS language; currently always an empty
	 * string.
	 * 
	 * @return the locale
	 */
	public String getLanguage() {
		// Always returns an empty string.
		String locale = "";
		return locale;

	}

	private void initPASLanguageSetting() {

	}

	/**
	 * Opens config.ini and searches for the currently used language of PAS. If
	 * any error occurs the function falls back to using the OS locale
	 */
	private String getInstallerLanguage() {
		// Defaults to English when no matching line exists. The last line containing "osgi.nl="
		// wins. The value is cut at the option's length from the line start, e.g. "osgi.nl=de" ->
		// "de".
		BufferedReader fileReader = null;
		String language = LOCALE_ENGLISH;
		final Location configArea = Platform.getInstallLocation();
		URL location = null;
		try {
			// The file path is built by appending text to the install location URL.
			location = new URL(configArea.getURL().toExternalForm() + "configuration" + File.separator + "config.ini");
		} catch (MalformedURLException e) {
			return handleExceptionReadingCurrentLanguage(e);
		}

		final String fileName = location.getFile();
		try {
			fileReader = new BufferedReader(new FileReader(fileName));
			String oneLineFromFile = null;
			while ((oneLineFromFile = fileReader.readLine()) != null) {
				if (oneLineFromFile.contains(LANGUAGE_OPTION)) {
					language = oneLineFromFile.substring((LANGUAGE_OPTION).length());
				}
			}

		} catch (Exception e) {
			// Any read failure falls back to the osgi.nl system property, which may be null.
			language = handleExceptionReadingCurrentLanguage(e);
		} finally {
			if (fileReader != null) {
				try {
					fileReader.close();
				} catch (IOException e) {
					// A failed close replaces a language that had already been read.
					language = handleExceptionReadingCurrentLanguage(e);
				}
			}
		}
		return language;
	}

	private String handleExceptionReadingCurrentLanguage(Exception e) {
		ExceptionLogger.handledException("Exception getting current language, using OS default", e);
		return getOSLanguage();
	}

	/**
	 * Gets the language from the "osgi.nl" system property.
	 * 
	 * @return the locale name as string, or null if the property is not set.
	 */
	private String getOSLanguage() {
		PlatformCorePlugin.getLogger(PASLanguage.class).info(
				"Note: We're using the OS Language to determine what language PAS is running in. Please see PASLanguage.java for more information.");
		return System.getProperty("osgi.nl");
	}

}
