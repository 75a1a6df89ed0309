package com.dravera.ie.framework.resourcepack.locales;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;

public class Locales {
	private static final String INI_FILE_NAME = "locales.ini";
	private static final String DELIMITER = ",";
	private static final String SUPPORTED_LOCALE_KEY = "SupportedLocales";
	private static final String DEFAULT_LOCALES = "en,de";
	private static final String EQ = "=";

	private File iniFile;

	public Locales(File rootDir) {
		iniFile = new File(rootDir.getAbsolutePath() + File.separator + INI_FILE_NAME);
		initDefaultFile();
	}

	public List<Locale> getSupportedLocales() {
		Properties props = new Properties();
		try (FileInputStream in = new FileInputStream(iniFile)) {
			props.load(in);
		} catch (IOException e) {
			// No ini file existing use default.
			props.setProperty(SUPPORTED_LOCALE_KEY, DEFAULT_LOCALES);
		}
		// A missing key falls back to the defaults, but an empty value ("SupportedLocales=")
		// yields an empty list.
		return parseLocaleString(props.getProperty(SUPPORTED_LOCALE_KEY, DEFAULT_LOCALES));
	}

	private List<Locale> parseLocaleString(String localeString) {
		List<Locale> localeList = new ArrayList<Locale>();
		for (String str : localeString.split(DELIMITER)) {
			if (!str.isEmpty()) {
				Locale locale = new Locale(str);
				if (isValid(locale)) {
					// Duplicates are skipped and first-seen order is kept, e.g. "de,en,de" gives
					// [de, en].
					if (!localeList.contains(locale)) {
						localeList.add(locale);
					}
				}
			}
		}
		return localeList;
	}

	private void initDefaultFile() {
		// An existing file is never overwritten; if writing fails, reads still fall back to the
		// defaults.
		if (!iniFile.exists()){
			try {
				StringBuilder builder = new StringBuilder(SUPPORTED_LOCALE_KEY);
				String data = builder.append(EQ).append(DEFAULT_LOCALES).toString();
				FileOutputStream outInitFile = new FileOutputStream(iniFile);	
				outInitFile.write(data.getBytes());
				outInitFile.flush();
				outInitFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}	
		} 
	}
	
	private boolean isValid(Locale locale) {
	      try {
	          // Unknown language codes make getISO3Language throw MissingResourceException, so
	          // such entries are dropped rather than returned.
	          if (locale.getISO3Language() == null) {
	              return false;
	          }
	      }
	      catch( MissingResourceException e ) {
	          return false;
	      }
	      return true;
	}
	
}
