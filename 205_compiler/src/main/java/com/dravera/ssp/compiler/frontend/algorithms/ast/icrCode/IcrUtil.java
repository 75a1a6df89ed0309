package com.dravera.ssp.compiler.frontend.algorithms.ast.icrCode;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;

/**
 * Helpers for printing the intermediate code as C.
 */
public final class IcrUtil {

	private IcrUtil() {
	}

	/**
	 * A run of the given number of spaces; none for a depth below one.
	 */
	public static String indent(int depth) {
		StringBuilder spaces = new StringBuilder();
		for (int i = 0; i < depth; i++) {
			spaces.append(' ');
		}
		return spaces.toString();
	}

	public static int max(int... values) {
		int max = Integer.MIN_VALUE;
		for (int value : values) {
			max = Math.max(max, value);
		}
		return max;
	}

	/**
	 * The code number of the code generated for a syntax tree node: the source line it starts on.
	 */
	public static long getCodeNumber(AAstNode node) {
		return node.getStartLine();
	}
}
