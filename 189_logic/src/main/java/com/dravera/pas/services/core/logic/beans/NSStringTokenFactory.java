/*
 * Interns strings so that equal tokens share one instance: getTokenFor returns an earlier equal
 * string still held in a static weak cache, or else caches and returns its own argument, and
 * teardown empties the cache.
 */
package com.dravera.pas.services.core.logic.beans;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class NSStringTokenFactory {
	private static final WeakHashMap<String, WeakReference<String>> s_manualCache = new WeakHashMap<String, WeakReference<String>>(10000);
	private static NSStringTokenFactory _instance;

	public static NSStringTokenFactory getInstance() {
		if (_instance == null) {
			_instance = new NSStringTokenFactory();
		}
		return _instance;
	}

	private NSStringTokenFactory() {
		// Do nothing
	}

	public String getTokenFor(final String token) {
		WeakReference<String> cached = s_manualCache.get(token);
		if (cached != null) {
			String value = cached.get();
			if (value != null) {
				return value;
			}
		}

		// The key and the value are the same object, and both are held weakly, so the entry lasts
		// only while some caller keeps that string.
		s_manualCache.put(token, new WeakReference<String>(token));

		return token;
	}

	public void teardown() {
		s_manualCache.clear();
	}
}
