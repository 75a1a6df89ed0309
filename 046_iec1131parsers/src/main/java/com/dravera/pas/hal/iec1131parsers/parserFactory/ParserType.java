/*
 * Names the five source kinds that ParserFactory.Parse can parse.
 */
package com.dravera.pas.hal.iec1131parsers.parserFactory;

public enum ParserType
{
    IL, ST, LD, VAR, TYPE
}
