package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * Shared duration literal. Every call returns the same node, so changes to it reach all later
 * callers.
 */
class DefaultTimeLiteral
{
    private final ADurationTimeLiteral literal = new ADurationTimeLiteral();
    
    private static DefaultTimeLiteral instance = new DefaultTimeLiteral();
    
    public static DefaultTimeLiteral getInstance()
    {
        return instance;
    }
    
    public Node getLiteral()
    {
        return this.literal;
    }
    
    private DefaultTimeLiteral()
    {
        // The duration is 0.0 seconds. Only the seconds field is set; hours and minutes stay
        // unset.
        ASeconds seconds = new ASeconds();
        seconds.setSec(new TTkInteger("0"));
        seconds.setFractionalPart(new TTkInteger("0"));
    
        AInterval interval = new AInterval();
        ADaytime daytime = new ADaytime();
        daytime.setSecond(seconds);
        interval.setDaytime(daytime);
    
        this.literal.setDuration(interval);
    }
}
