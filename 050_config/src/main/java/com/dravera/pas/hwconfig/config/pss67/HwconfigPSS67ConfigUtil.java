/*
 * Keeps one Properties object per product class, loaded on first request under the instance lock;
 * getTerminal and getStructName look keys up in it. A missing file gives an empty Properties that
 * is cached too, so its lookups return null. A read error throws IllegalStateException and caches
 * nothing.
 */
package com.dravera.pas.hwconfig.config.pss67;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The terminal and structure names of the IP67 devices' slots, per product class, read from
 * /hwconfig/pss67/PRODUCTCLASS.properties in this bundle. Keys are made with TERMINAL_KEY
 * (slot, terminal) and STRUCT_KEY (slot, terminal, structure).
 */
public final class HwconfigPSS67ConfigUtil {
	/**
	 * Formatted with slot and terminal: String.format(TERMINAL_KEY, 2, 5) gives "terminal.2.5".
	 */
	public static final String TERMINAL_KEY = "terminal.%d.%d";

	public static final String STRUCT_KEY = "struct.%d.%d.%d";

	private static final HwconfigPSS67ConfigUtil INSTANCE = new HwconfigPSS67ConfigUtil();

	private final Map<String, Properties> products = new HashMap<String, Properties>();

	private HwconfigPSS67ConfigUtil() {
	}

	public static HwconfigPSS67ConfigUtil getInstance() {
		return INSTANCE;
	}

	public String getTerminal(String productClass, String terminalKey) {
		return product(productClass).getProperty(terminalKey);
	}

	public String getStructName(String productClass, String structKey) {
		return product(productClass).getProperty(structKey);
	}

	private synchronized Properties product(String productClass) {
		Properties properties = products.get(productClass);
		if (properties == null) {
			properties = new Properties();
			InputStream in = HwconfigPSS67ConfigUtil.class.getResourceAsStream("/hwconfig/pss67/" + productClass + ".properties");
			if (in != null) {
				try {
					try {
						properties.load(in);
					} finally {
						in.close();
					}
				} catch (IOException e) {
					throw new IllegalStateException("IP67 data of " + productClass + " could not be read", e);
				}
			}
			// Cached even when empty, so a missing file is looked up only once.
			products.put(productClass, properties);
		}
		return properties;
	}
}
