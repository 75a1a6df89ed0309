// Stand-in for org.eclipse.emf.compare.provider.utils.ComposedStyledString (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.provider.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A string made of styled parts, in the order appended. */
public class ComposedStyledString implements IStyledString.IComposedStyledString {
	private final List<Object[]> parts = new ArrayList<Object[]>();

	public ComposedStyledString() {
	}

	public ComposedStyledString(String str) {
		append(str);
	}

	public IStyledString.IComposedStyledString append(String str) {
		return append(str, IStyledString.Style.NO_STYLE);
	}

	public IStyledString.IComposedStyledString append(String str, IStyledString.Style style) {
		parts.add(new Object[] { str, style });
		return this;
	}

	public String getString() {
		StringBuilder sb = new StringBuilder();
		for (Object[] part : parts) {
			sb.append(part[0]);
		}
		return sb.toString();
	}

	/** @return the parts as { String, Style } pairs */
	public Iterator<Object[]> iterator() {
		return parts.iterator();
	}

	public String toString() {
		return getString();
	}
}
