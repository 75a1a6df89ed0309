/*
 * Parses a source string with one of five parsers chosen by ParserType and returns the resulting
 * Start node. Each parser is built on the first request for its type, then kept in a field and
 * reused for later calls on the same factory instance.
 */
package com.dravera.pas.hal.iec1131parsers.parserFactory;

import com.dravera.pas.hal.iec1131parsers.internal.parsers.ILParser;
import com.dravera.pas.hal.iec1131parsers.internal.parsers.LDParser;
import com.dravera.pas.hal.iec1131parsers.internal.parsers.STParser;
import com.dravera.pas.hal.iec1131parsers.internal.parsers.TypesParser;
import com.dravera.pas.hal.iec1131parsers.internal.parsers.VarParser;
import com.dravera.pas.hal.iec1131parsers.node.Start;

import java.io.PushbackReader;
import java.io.StringReader;

public class ParserFactory
{
    private ILParser _ILParser = null;
    private STParser _STParser = null;
    private LDParser _LDParser = null;
    private VarParser _VarParser = null;
    private TypesParser _TypeParser = null;
    private final boolean _debug = false;

    /**
     * The method is synchronized because the cached parser instances are shared between callers; a
     * null type or a null string throws NullPointerException.
     */
    public synchronized Start Parse(ParserType type, String string)
    {
        // The pushback buffer holds the whole input plus one character, so a parser can unread any
        // amount of what it has read.
        PushbackReader reader = new PushbackReader(new StringReader(string), string.length() + 1);
        Start startNode = null;
        switch (type)
        {
        case IL:
            if (null == this._ILParser)
            {
                this._ILParser = new ILParser();
            }
            startNode = this._ILParser.parse(reader);
            break;
        case ST:
            if (null == this._STParser)
            {
                this._STParser = new STParser();
            }
            startNode = this._STParser.parse(reader);
            break;
        case LD:
            if (null == this._LDParser)
            {
                this._LDParser = new LDParser();
            }
            startNode = this._LDParser.parse(reader);
            break;
        case VAR:
            if (null == this._VarParser)
            {
                this._VarParser = new VarParser();
            }
            startNode = this._VarParser.parse(reader);
            break;
        case TYPE:
            if (null == this._TypeParser)
            {
                this._TypeParser = new TypesParser();
            }
            startNode = this._TypeParser.parse(reader);
            break;
        }
        return startNode;
    }
}
