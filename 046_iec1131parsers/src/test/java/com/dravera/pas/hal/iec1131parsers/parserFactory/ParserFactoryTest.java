package com.dravera.pas.hal.iec1131parsers.parserFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The parse tables (parser.dat) are not in the sources, so a var declaration block cannot be
 * parsed: the var parser's static block fails while the factory makes its first parser.
 */
public class ParserFactoryTest
{
    private static final String VAR_BLOCK = "VAR\n  x : BOOL := TRUE;\nEND_VAR\n";

    @Test
    public void varBlockFailsWhileTheParserTablesAreMissing()
    {
        ParserFactory factory = new ParserFactory();
        try
        {
            factory.Parse(ParserType.VAR, VAR_BLOCK);
            fail("a var parser without parser.dat");
        }
        catch(ExceptionInInitializerError e)
        {
            assertEquals("The file \"parser.dat\" is either missing or corrupted.", e.getCause().getMessage());
        }

        // The failed class stays unusable for the rest of the run.
        try
        {
            factory.Parse(ParserType.VAR, VAR_BLOCK);
            fail("a second var parser");
        }
        catch(NoClassDefFoundError e)
        {
            // expected
        }
    }
}
