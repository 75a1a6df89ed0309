package com.dravera.pas.librarymanagement.util.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;

/**
 * The texts of the legacy library elements, whose elements carry no language resource file of
 * their own. They ship as legacy_en.properties and legacy_de.properties beside this class (UTF-8,
 * key = text key, e.g. MSG_PFB_3_lib1).
 */
public class LegacyResources {

	private static final String ENGLISH_TEXTS = "legacy_en.properties"; //$NON-NLS-1$
	private static final String GERMAN_TEXTS = "legacy_de.properties"; //$NON-NLS-1$

	private LegacyResources() {
	}

	/**
	 * Puts the English legacy texts into the given map.
	 */
	public static void addEnglishTexts(Map<String, String> texts) {
		addTexts(ENGLISH_TEXTS, texts);
	}

	/**
	 * Puts the German legacy texts into the given map.
	 */
	public static void addGermanTexts(Map<String, String> texts) {
		addTexts(GERMAN_TEXTS, texts);
	}

	private static void addTexts(String resource, Map<String, String> texts) {
		InputStream in = LegacyResources.class.getResourceAsStream(resource);
		// Without the resource there are no legacy texts to add.
		if (in == null) {
			return;
		}
		Properties properties = new Properties();
		try {
			try {
				properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + resource, e); //$NON-NLS-1$
		}
		for (String key : properties.stringPropertyNames()) {
			texts.put(key, properties.getProperty(key));
		}
	}
}
