/*
 * Supplies the default initial-value literal for an IEC 1131 type as a parser syntax-tree node.
 * getDefaultValueFor hands the type a shared DefaultValueRecognizer, reads the literal it chose,
 * and then resets it. The nested holder classes cover dates, date-and-time, reals, signed
 * integers, strings, durations, times of day and wide strings. Each builds one fixed literal tree
 * once, in a private constructor run at class load, and gives back that same node through
 * getInstance().getLiteral().
 */
package com.dravera.pas.hal.ccodegenerator.internal.initilaValues;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringConstant;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TTkDoubleByteCharacter;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TTkSingleByteCharacter;

public class DefaultValuesFactory
{
    /**
     * One recognizer serves every lookup, so whatever it remembers from one type must be cleared
     * before the next. getDefaultValueFor does that itself.
     */
    private static DefaultValueRecognizer recognizer = new DefaultValueRecognizer();
    
    /**
     * The three steps must stay in this order: the type calls back into the recognizer, the chosen
     * literal is read, and only then is the recognizer reset. Resetting earlier would lose the
     * result, and skipping it would leave the previous type's literal in place. The node returned
     * is the one the recognizer holds; no copy is made here.
     */
    public static Node getDefaultValueFor(IType type)
    {
        type.recogniseType(recognizer);
        Node result = recognizer.getDefaultValueLiteral();
        recognizer.reset();
        return result;
    }

	/**
	 * Date-and-time default, 1970-01-01 at 00:00:00, built once. Every getLiteral call returns
	 * that one tree, so a caller that changes it changes the default for all later callers.
	 */
	static class DefaultDateAndTimeLiteral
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
	        // Day, month and year go in as the tokens "01", "01" and "1970", giving the date
	        // 01-01-1970.
	        ADays days = new ADays();
	        days.setDay(new TTkInteger("01"));
        
	        ADateSpec dateSpec = new ADateSpec();
	        dateSpec.setDay(days);
	        dateSpec.setMonth(new TTkInteger("01"));
	        dateSpec.setYear(new TTkInteger("1970"));
        
	        // Each time field is its own node wrapping a "00" token. The daytime node then links
	        // seconds, minutes and hours into 00:00:00.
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

	/**
	 * Date-only default holding the same 1970-01-01 date spec as the date-and-time literal. It is
	 * built from new nodes, so the two trees share no objects.
	 */
	static class DefaultDateLiteral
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
	        days.setDay(new TTkInteger("01"));
        
	        ADateSpec dateSpec = new ADateSpec();
	        dateSpec.setDay(days);
	        dateSpec.setMonth(new TTkInteger("01"));
	        dateSpec.setYear(new TTkInteger("1970"));
        
	        this.literal.setDateSpec(dateSpec);
	    }
	}

	/**
	 * Real default with integral part 0 and fraction 0, which reads as 0.0. The one node is shared
	 * by every caller.
	 */
	static class DefaultRealLiteral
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

	/**
	 * Signed numeric default holding the integer token 0. Only the value is set here; no sign node
	 * is attached.
	 */
	static class DefaultSignedLiteral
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

	/**
	 * String default: its single-byte character token is a pair of double quotes with nothing
	 * between, that is, an empty string.
	 */
	static class DefaultStringLiteral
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
	        this.literal.setString(new TTkSingleByteCharacter("\"\""));
	    }
	}

	/**
	 * Duration default whose interval has only a seconds part. Hours and minutes are left unset,
	 * unlike in the time-of-day default.
	 */
	static class DefaultTimeLiteral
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
	        ASeconds seconds = new ASeconds();
	        seconds.setSec(new TTkInteger("0"));
	        // Both the whole seconds and the fractional part are set to 0, so the duration carries
	        // two zero tokens.
	        seconds.setFractionalPart(new TTkInteger("0"));
    
	        AInterval interval = new AInterval();
	        ADaytime daytime = new ADaytime();
	        daytime.setSecond(seconds);
	        interval.setDaytime(daytime);
    
	        this.literal.setDuration(interval);
	    }
	}

	/**
	 * Time-of-day default 00:00:00. It has the same daytime shape as the date-and-time literal but
	 * no date spec.
	 */
	static class DefaultTimeOfDayLiteral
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
        
	        ADaytime daytime = new ADaytime();
	        daytime.setSecond(seconds);
	        daytime.setMinute(minutes);
	        daytime.setHour(hours);
        
	        this.literal.setDaytime(daytime);
	    }
	}

	/**
	 * A shared default wide string literal holding an empty wide string.
	 * 
	 */
	static class DefaultWideStringLiteral
	{
	    /**
	     * Created once, when the holder class loads, and returned unchanged by every getLiteral
	     * call.
	     */
	    private final AWideStringConstant literal = new AWideStringConstant();
    
	    private static DefaultWideStringLiteral instance = new DefaultWideStringLiteral();
    
    
	    public static DefaultWideStringLiteral getInstance()
	    {
	        return instance;
	    }
    

	    public Node getLiteral()
	    {
	        return literal;
	    }
    
    
	    private DefaultWideStringLiteral()
	    {
	        // Uses a double-byte character token where the plain string default uses a single-byte
	        // one. The text is the same empty pair of quotes.
	        literal.setString(new TTkDoubleByteCharacter("\"\""));
	    }
	}
}
