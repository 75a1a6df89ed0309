package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;

class DefaultStringLiteral
{
    private final AStringConstant literal = new AStringConstant();

    private static DefaultStringLiteral instance = new DefaultStringLiteral();
    
    public static DefaultStringLiteral getInstance()
    {
        return instance;
    }
    
    public Node getLiteral()
    {
        return this.literal;
    }
    
    private DefaultStringLiteral()
    {
        // The token text holds two double-quote characters, so the constant is an empty quoted
        // string rather than empty text.
        this.literal.setString(new TTkSingleByteCharacter("\"\""));
    }
}
