package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;

/**
 * A shared default wide string literal holding an empty wide string.
 * 
 */
class DefaultValuesFactory$DefaultWideStringLiteral
{
    private final AWideStringConstant literal = new AWideStringConstant();
    
    private static DefaultValuesFactory$DefaultWideStringLiteral instance = new DefaultValuesFactory$DefaultWideStringLiteral();
    
    
    public static DefaultValuesFactory$DefaultWideStringLiteral getInstance()
    {
        return instance;
    }
    

    /**
     * Every caller receives this same node, so attaching it to a tree or changing it affects all
     * later users of the default.
     */
    public Node getLiteral()
    {
        return literal;
    }
    
    
    private DefaultValuesFactory$DefaultWideStringLiteral()
    {
        // The token text is an opening and a closing double quote, so the literal holds no
        // characters.
        literal.setString(new TTkDoubleByteCharacter("\"\""));
    }
}
