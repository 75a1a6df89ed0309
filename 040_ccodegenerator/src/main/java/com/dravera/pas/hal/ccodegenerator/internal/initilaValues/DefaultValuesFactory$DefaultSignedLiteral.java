package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * Shared signed numeric literal with value 0. getLiteral hands out this same node to every caller.
 */
class DefaultSignedLiteral
{
    private final ASignedNumericLiteral literal = new ASignedNumericLiteral();

    private static DefaultSignedLiteral instance = new DefaultSignedLiteral();
    
    public static DefaultSignedLiteral getInstance()
    {
        return instance;
    }
    
    public Node getLiteral()
    {
        return this.literal;
    }
    
    private DefaultSignedLiteral()
    {
        this.literal.setValue(new TTkInteger("0"));
    }
}
