package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * Shared time-of-day literal for midnight, 00:00:00. Every caller receives this one node.
 */
class DefaultTimeOfDayLiteral
{
    private final ATimeOfDayTimeLiteral literal = new ATimeOfDayTimeLiteral();
    
    private static DefaultTimeOfDayLiteral instance = new DefaultTimeOfDayLiteral();
    
    public static DefaultTimeOfDayLiteral getInstance()
    {
        return instance;
    }
    
    public Node getLiteral()
    {
        return this.literal;
    }
    
    private DefaultTimeOfDayLiteral()
    {
        ASeconds seconds = new ASeconds();
        seconds.setSec(new TTkInteger("00"));
        
        AMinutes minutes = new AMinutes();
        minutes.setMin(new TTkInteger("00"));
        
        AHours hours = new AHours();
        hours.setHour(new TTkInteger("00"));
        
        // Unlike the duration default, all three fields are set and no fractional seconds part is
        // given.
        ADaytime daytime = new ADaytime();
        daytime.setSecond(seconds);
        daytime.setMinute(minutes);
        daytime.setHour(hours);
        
        this.literal.setDaytime(daytime);
    }
}
