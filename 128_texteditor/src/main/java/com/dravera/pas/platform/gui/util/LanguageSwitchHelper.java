package com.dravera.pas.platform.gui.util;

/**
 * The language of the tool for the user interface (the tool locale of
 * {@link com.dravera.pas.platform.logic.util.LanguageSwitchHelper}).
 */
public abstract class LanguageSwitchHelper {

	/**
	 * Whether the tool's language is the given ISO language code, e.g. "en" or "de".
	 */
	public static boolean isCurrentLocaleSame(String language) {
		return com.dravera.pas.platform.logic.util.LanguageSwitchHelper.getLocaleAsString().equals(language);
	}
}
