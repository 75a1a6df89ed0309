/*
 * Orders strings alphabetically ignoring case; a null argument throws NullPointerException.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import java.util.Comparator;

class MyComparator implements Comparator<String>
	{
		@Override
		public int compare(String o1, String o2)
		{
			return o1.compareToIgnoreCase(o2);
		}
	}
