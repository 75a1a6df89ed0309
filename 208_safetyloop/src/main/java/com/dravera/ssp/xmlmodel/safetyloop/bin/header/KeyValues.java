/*
 * Parses and searches semicolon-separated key=value text as a raw list of HeaderEntry objects.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.header;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyValues {
	/**
	 * Parses "key=value" pairs separated by ';'. Returns null for empty text or a malformed pair.
	 */
	public static List parse(String text) {
		List list = null;
		// text must not be null, since isEmpty is called on it.
		if (text.isEmpty()) {
			return list;
		}
		list = new ArrayList();
		String[] entries = text.split(";");
		for (int i = 0; i < entries.length; i++) {
			// Each pair needs exactly one '=': "a=1;b" makes the whole result null, and so does
			// "a=", since split drops the empty tail.
			String[] data = entries[i].split("=");
			if (data.length != 2) {
				return null;
			}
			list.add(new HeaderEntry(data[0], data[1]));
		}
		return list;
	}

	public static String lookup(List keyVals, String key) {
		if (keyVals == null) {
			return null;
		}
		Iterator iterator = keyVals.iterator();

		HeaderEntry tmp;
		// Returns the value of the first entry whose key matches exactly, or null when none does.
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			tmp = (HeaderEntry) iterator.next();
		} while (tmp.key.compareTo(key) != 0);

		return tmp.value;
	}
}
