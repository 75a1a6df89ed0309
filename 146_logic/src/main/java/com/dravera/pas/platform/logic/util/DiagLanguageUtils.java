/*
 * Maps two-letter language codes to localized display names and back, and resolves a project's
 * diagnostic languages. Where a project argument is null, the active project is used. The primary
 * language is the project's stored diagnostic language when the DiagLang internal property is set;
 * otherwise it is the JVM default locale's language. The secondary language is derived by
 * comparing the primary language with the tool language from LanguageSwitchHelper.
 */
package com.dravera.pas.platform.logic.util;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DiagLanguageUtils {

	private static final String DIAG_LANG = "DiagLang";
	/**
	 * The two maps are kept as inverses of each other. LinkedHashMap keeps the key sets in
	 * insertion order, starting with "en" and then "de".
	 */
	private static final Map<String, String> localeDescMap = new LinkedHashMap<String, String>();
	private static final Map<String, String> descLocaleMap = new LinkedHashMap<String, String>();


	static {
		localeDescMap.put("en", PASMessages.Diag_Lang_English);
		localeDescMap.put("de", PASMessages.Diag_Lang_German);
		localeDescMap.put("es", PASMessages.Diag_Lang_Spanish);
		localeDescMap.put("fr", PASMessages.Diag_Lang_French);
		localeDescMap.put("it", PASMessages.Diag_Lang_Italian);
		localeDescMap.put("ja", PASMessages.Diag_Lang_Japanese);
		localeDescMap.put("pt", PASMessages.Diag_Lang_Portugese);
		localeDescMap.put("zh", PASMessages.Diag_Lang_Chinese);

		descLocaleMap.put(PASMessages.Diag_Lang_English, "en");
		descLocaleMap.put(PASMessages.Diag_Lang_German, "de");
		descLocaleMap.put(PASMessages.Diag_Lang_Spanish, "es");
		descLocaleMap.put(PASMessages.Diag_Lang_French, "fr");
		descLocaleMap.put(PASMessages.Diag_Lang_Italian, "it");
		descLocaleMap.put(PASMessages.Diag_Lang_Japanese, "ja");
		descLocaleMap.put(PASMessages.Diag_Lang_Portugese, "pt");
		descLocaleMap.put(PASMessages.Diag_Lang_Chinese, "zh");


	}

	public static String getIdentifierForLocale(String locale) {
		// Returns null for a code that is not in the table, for example "nl".
		return localeDescMap.get(locale);
	}

	public static String getLocaleForidentifier(String desc) {
		return descLocaleMap.get(desc);
	}

	public static Set<String> getAllDiagLanaguages() {
		return descLocaleMap.keySet();
	}

	public static Set<String> getAllDiagLocales() {
		return localeDescMap.keySet();
	}

	public static void setDiagLang(IPasProject pasProject, String locale) {

		// If no project is given and none is active, nothing is stored.
		pasProject = pasProject == null ? PlatformLogicPlugin.getProjectManager().getActivePasProject() : pasProject;

		// The cast requires the project object to be a PasProject.
		if (pasProject != null) {
			((PasProject) pasProject).setDiagnosticLanguage(locale);
		}
	}

	private static String getDiagLang(IPasProject pasProject) {
		pasProject = pasProject == null ? PlatformLogicPlugin.getProjectManager().getActivePasProject() : pasProject;
		// The stored language is used only when the DiagLang internal property exists. Otherwise
		// the default locale's language is returned, for example "de" on a German default locale.
		if (pasProject != null && pasProject.getInternalProperty(DIAG_LANG) != null) {
			return ((PasProject) pasProject).getDiagnosticLanguage();
		}

		return Locale.getDefault().getLanguage();
	}

	public static String getPrimaryDiagLang() {
		return getPrimaryDiagLang(null);

	}

	public static String getPrimaryDiagLang(IPasProject project) {
		return getDiagLang(project);
	}

	public static String getSecondaryDiagLang(IPasProject project) {
		String secondaryLang = null;
		String lang = getPrimaryDiagLang(project);
		String toolLang = LanguageSwitchHelper.getLocaleAsString();

		secondaryLang = toolLang;
		// Worked cases: primary "en" with tool "en" gives "de"; primary "fr" with tool "fr" gives
		// "en"; primary "de" with tool "en" gives the tool language "en".
		if (lang.equals(Locale.ENGLISH.toString())
				&& toolLang.equals(Locale.ENGLISH.toString())) {
			secondaryLang = Locale.GERMAN.toString();
		} else if (lang.equals(toolLang)) {
			secondaryLang = Locale.ENGLISH.toString();
		}

		return secondaryLang;
	}

}
