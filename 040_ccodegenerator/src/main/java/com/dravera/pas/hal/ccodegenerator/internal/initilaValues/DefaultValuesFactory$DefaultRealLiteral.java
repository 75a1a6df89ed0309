package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * Shared literal 0.0, built from integral part 0 and fraction part 0. All callers receive this one
 * node.
 */
class DefaultRealLiteral
{
    private final ARealNumericLiteral literal = new ARealNumericLiteral();

    private static DefaultRealLiteral instance = new DefaultRealLiteral();
    
    public static DefaultRealLiteral getInstance()
    {
        return instance;
    }
    
    public Node getLiteral()
    {
        return this.literal;
    }
    
    private DefaultRealLiteral()
    {
        this.literal.setIntegral(new TTkInteger("0"));
        this.literal.setFraction(new TTkInteger("0"));
    }
}
