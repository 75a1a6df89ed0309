/*
 * Orders Programs by display name after cutting off everything up to the given POU name plus one
 * following character. Pairs that are not both Programs compare equal.
 */
package com.dravera.pas.iec1131.logic.utils;

import com.dravera.pas.iec1131.model.Program;

import java.util.Comparator;

public class PouNameComparator implements Comparator<Object>
{
	private String _pouName = "";

	public PouNameComparator(String pouName)
	{
		_pouName = pouName;
	}

	@Override
	public int compare(Object obj1, Object obj2)
	{
		if (obj1 instanceof Program && obj2 instanceof Program)
		{
			String name1 = ((Program) obj1).getDisplayName();
			if (!name1.equalsIgnoreCase(_pouName))
			{
				int index = name1.indexOf(_pouName);
				if (index != -1)
				{
					// Example: "Main.Sub" with "Main" cuts at min(0+4+1, 8) = 5, giving "Sub".
					// Math.min keeps the cut inside the string.
					name1 = name1.substring(Math.min(index + _pouName.length() + 1, name1.length()));
				}
			}

			String name2 = ((Program) obj2).getDisplayName();
			if (!name2.equalsIgnoreCase(_pouName))
			{
				int index = name2.indexOf(_pouName);
				if (index != -1)
				{
					name2 = name2.substring(Math.min(index + _pouName.length() + 1, name2.length()));
				}
			}
			return name1.compareToIgnoreCase(name2);
		}
		return 0;
	}

}
