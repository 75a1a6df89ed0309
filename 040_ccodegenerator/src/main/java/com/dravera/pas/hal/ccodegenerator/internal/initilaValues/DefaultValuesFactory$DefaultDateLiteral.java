package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * One shared date literal for 1970-01-01. Every caller gets the same node, not a copy.
 */
class DefaultDateLiteral
{
    private final ADateTimeLiteral literal = new ADateTimeLiteral();
    
    private static DefaultDateLiteral instance = new DefaultDateLiteral();
    
    public static DefaultDateLiteral getInstance()
    {
        return instance;
    }
    
    public Node getLiteral()
    {
        return this.literal;
    }
    
    private DefaultDateLiteral()
    {
        ADays days = new ADays();
        // Day and month keep their leading zero as token text.
        days.setDay(new TTkInteger("01"));
        
        ADateSpec dateSpec = new ADateSpec();
        dateSpec.setDay(days);
        dateSpec.setMonth(new TTkInteger("01"));
        dateSpec.setYear(new TTkInteger("1970"));
        
        this.literal.setDateSpec(dateSpec);
    }
}
