package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;

/**
 * One date-and-time literal, 1970-01-01 00:00:00, is built once. getLiteral always returns this
 * same node, not a copy, so changing it changes every later default.
 */
class DefaultDateAndTimeLiteral
{
    private final ADateAndTimeTimeLiteral literal = new ADateAndTimeTimeLiteral();
    
    private static DefaultDateAndTimeLiteral instance = new DefaultDateAndTimeLiteral();
    
    public static DefaultDateAndTimeLiteral getInstance()
    {
        return instance;
    }
    
    public Node getLiteral()
    {
        return this.literal;
    }
    
    private DefaultDateAndTimeLiteral()
    {
        // The date and time parts repeat the values of the date and time-of-day defaults, kept as
        // two-digit integer token text.
        ADays days = new ADays();
        days.setDay(new TTkInteger("01"));
        
        ADateSpec dateSpec = new ADateSpec();
        dateSpec.setDay(days);
        dateSpec.setMonth(new TTkInteger("01"));
        dateSpec.setYear(new TTkInteger("1970"));
        
        ASeconds seconds = new ASeconds();
        seconds.setSec(new TTkInteger("00"));
        
        AMinutes minutes = new AMinutes();
        minutes.setMin(new TTkInteger("00"));
        
        AHours hours = new AHours();
        hours.setHour(new TTkInteger("00"));
        
        ADaytime daytime = new ADaytime();
        daytime.setSecond(seconds);
        daytime.setMinute(minutes);
        daytime.setHour(hours);
        
        this.literal.setDateSpec(dateSpec);
        this.literal.setDaytime(daytime);
    }
}
