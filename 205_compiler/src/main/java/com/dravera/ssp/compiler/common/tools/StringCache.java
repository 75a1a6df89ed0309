package com.dravera.ssp.compiler.common.tools;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Shares one instance of each string the templates hold many times (element and type names).
 */
public final class StringCache {

	private static final ConcurrentHashMap<String, String> CACHE = new ConcurrentHashMap<String, String>();

	private StringCache() {
	}

	/**
	 * The cached instance equal to the string; null stays null.
	 */
	public static String intern(String string) {
		if (string == null) {
			return null;
		}
		String cached = CACHE.putIfAbsent(string, string);
		return cached != null ? cached : string;
	}
}
