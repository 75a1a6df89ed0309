// Stand-in for org.eclipse.gmf.runtime.common.ui.services.parser.ParserOptions (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.parser;

/**
 * Options of parsing and printing.
 */
public final class ParserOptions {
	public static final ParserOptions NONE = new ParserOptions(0);

	private final int intValue;

	private ParserOptions(int intValue) {
		this.intValue = intValue;
	}

	public int intValue() {
		return intValue;
	}
}
