/*
 * Holds one string constant shared by the parser code.
 */
package com.dravera.pas.hal.iec1131parsers.parserFactory;

public class ParserConstants
{
    public final static String ERTokenIndentifier = "__athshlanu o earraid"; //$NON-NLS-1$
}
