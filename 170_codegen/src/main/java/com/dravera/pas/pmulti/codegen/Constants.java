/*
 * Shared string fragments used to assemble generated program text, such as separators, tab and
 * newline combinations, and the ":=" assignment operator with its bracket forms. The composite
 * constants are built from the simpler ones, so changing NEWLINE, TAB or ASSIGNMENT also changes
 * every constant built from it.
 */
package com.dravera.pas.pmulti.codegen;

public interface Constants {
	public static final String DOT = "."; //$NON-NLS-1$
	public static final String COMMA = ","; //$NON-NLS-1$
	public static final String COLON = " : "; //$NON-NLS-1$
	public static final String NEWLINE = "\n"; //$NON-NLS-1$
	public static final String TAB = "\t"; //$NON-NLS-1$
	public static final String NEWLINE_TAB = NEWLINE + TAB;
	public static final String TAB_COLON = TAB + ":"; //$NON-NLS-1$
	public static final String SEMICOLON_NEWLINE = ";" + NEWLINE; //$NON-NLS-1$
	public static final String ASSIGNMENT = ":="; //$NON-NLS-1$
	public static final String ASSIGNMENT_OPEN_BRACKET = ASSIGNMENT + "("; //$NON-NLS-1$
	public static final String OPEN_BRACKET = "("; //$NON-NLS-1$
	public static final String CLOSE_BRACKET = ")"; //$NON-NLS-1$
	public static final String NEWLINE_CLOSE_BRACKET = NEWLINE + CLOSE_BRACKET;
}
