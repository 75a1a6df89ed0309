package com.dravera.pas.pmulti.pmultiModel.ast.util;

import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.LinkedList;

/**
 * Addresses of transient block instances as lists of instance names.
 */
public final class TransientInstanceUtil {

	private TransientInstanceUtil() {
	}

	/**
	 * The names of the instance and its parents, the top level instance first: an instance B1
	 * inside Main gives [Main, B1]. Empty for null.
	 */
	public static LinkedList<String> parseAddress(TBlockInstance instance) {
		LinkedList<String> address = new LinkedList<String>();
		for (TBlockInstance current = instance; current != null; current = current.getParent()) {
			address.addFirst(current.getName());
		}
		return address;
	}

	/**
	 * The names joined with the separator: [Main, B1] and "." give "Main.B1".
	 */
	public static String serializeAddress(LinkedList<String> address, String separator) {
		return String.join(separator, address);
	}
}
