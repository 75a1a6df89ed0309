package com.dravera.pas.platform.report.crossref.eventhandlers;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

import java.util.Comparator;

/**
 * Orders connections by the display name of interface one, ignoring case. Null names sort before
 * all non-null names and compare as equal to each other.
 */
public class MappingConnectionComparator implements Comparator<IACConnection> {

	/**
	 * sorted by first interface name
	 */
	@Override
	public int compare(IACConnection o1, IACConnection o2) {
		IACConnection connectionObject1 = o1;
		IACConnection connectionObject2 = o2;
		String s1 = connectionObject1.getIMInterfaceOne().getDisplayName();
		String s2 = connectionObject2.getIMInterfaceOne().getDisplayName();
		if (s1 != null && s2 != null) {
			return s1.toLowerCase().compareTo(s2.toLowerCase());
		}
		return s1 == null ? (s2 == null ? 0 : -1) : 1;
	}

}
