package com.dravera.pas.iec1131.integration.pasapicommand.internal;

import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;

/**
 * This class AbstractForceControlCommand extends AbstractVariableCommand
 * The contains methods for formating a variable expalined below.
 * 
 */

public abstract class AbstractForceControlCommand extends AbstractVariableCommand
{
	private static Logger _logger = null;
	
	
	/** this variable contains the prefix for Time  */
	private static final String TIME_PREFIX = "T#";
	/** this variable contains prefix for day */
	private static final String DAY_PREFIX = "D";
	/** this variable contains prefix Minute*/
	private static final String MINUTE_PREFIX = "M";
	/** this variable contains prefix for hour  */
	private static final String HOUR_PREFIX = "H";
	/** this variable contains prefix for seconds  */
	private static final String SECOND_PREFIX = "S";
	/** this variable contains prefix for MilliSeconds  */
	private static final String MILLISECOND_PREFIX = "MS";
	/** this variable contains end of cycle id  */
	public static final String END_CYCLE_ID = "EndOfCycle";
	
	
	
	
	
	/**
	 * This method formats the value of the variable and returns the formatted value of the variable as String
	 * @param variable
	 * @param passedValue
	 * @return   String
	 */
	protected String formatValue(WatchedVariable variable,String passedValue)
	{
		// Only the TIME, SAFETIME, DATE_AND_TIME, TIME_OF_DAY and DATE type names are converted.
		// Any other type returns passedValue unchanged, including null.
		String result =null;
		//If datatype of passing variable is time
		if(variable.getType().equals("TIME")||variable.getType().equals("SAFETIME"))
		{
			result =formatTime(passedValue);
		}
		//If datatype of passing variable is dateandtime
		else if(variable.getType().equals("DATE_AND_TIME"))
		{
			result =formatDateTime(variable,passedValue);
		}
		else if(variable.getType().equals("TIME_OF_DAY"))
		{
			result =formatTimeOfDay(variable,passedValue);
		}
		else if(variable.getType().equals("DATE"))
		{
			result =formatDate(variable,passedValue);
		}
		else
		{
			//If datatype of passing variable is not time
			result =passedValue;
		}
		return result;
	}
	
	
	
	/**
	 * Expects year-month-day after "D#" is stripped; "D#2000-01-31" gives year 2000, month 1, day
	 * 31. A missing or non-numeric field throws to the caller, because nothing here catches it.
	 */
	private String formatDate(WatchedVariable variable, String passedValue)
	{
		//removing D# from the values eg D#2000-01-01 to 2000-01-01 
		passedValue =passedValue.replaceAll("D#", "");
		
		//Splitting year,month and day by - 
		StringTokenizer tokenizer = new StringTokenizer(passedValue, "-");
		//Retrieving year as first token from string eg: 2000-01-01
		int year =Integer.parseInt(tokenizer.nextToken());
		//Retrieving month as second token from string eg: 2000-01-01
		int month =Integer.parseInt(tokenizer.nextToken());
		int day =Integer.parseInt(tokenizer.nextToken());
		//Created object for DateValue passes year,month and day as parameters to the constructor
		DateValue dateValue =new DateValue(day,month,year);
		// DateValue takes its fields in day, month, year order, the reverse of the text.
		return dateValue.getRuntimeValue().toString();
	}



	/**
	 * Expects hours:minutes:seconds after "TOD#" is stripped. "TOD#12:30:15.5" gives 12, 30 and
	 * 15.5. Seconds are parsed as a double, so a fractional part is kept.
	 */
	private String formatTimeOfDay(WatchedVariable variable, String passedValue)
	{
		//eliminating 'TOD#' from the string passed as value parameter
		passedValue =passedValue.replaceAll("TOD#", "");
		//creating object for StringTokenizer with passedValue string splitting by ':'   
		StringTokenizer tokenizer = new StringTokenizer(passedValue, ":");
		//Retrieving the hour value string from the splited parameter
		int hours =Integer.parseInt(tokenizer.nextToken());
		int min = Integer.parseInt(tokenizer.nextToken());
		double seconds =Double.parseDouble(tokenizer.nextToken());
		TimeOfDayValue timeOfDayValue =new TimeOfDayValue(hours,min,seconds);
		return timeOfDayValue.getRuntimeValue().toString();
	}



	/**
	 * This method formats the value of a DATE_AND_TIME variable and returns it as String
	 * @param variable
	 * @param passedValue
	 * @return String
	 */
	private String formatDateTime(WatchedVariable variable, String passedValue)
	{
		//unifying the separators to ':' and eliminating 'DT#' from the string passed as value parameter
		passedValue =passedValue.replaceAll("-", ":").replaceAll(" ", ":").replaceAll("DT#", "");

		//creating object for StringTokenizer with passedValue string splitting by ':'   
		StringTokenizer tokenizer = new StringTokenizer(passedValue, ":");
		// After the separators are unified, "DT#2000-01-31-12:30:15.5" becomes
		// "2000:01:31:12:30:15.5". The six tokens are read in order: year, month, day, hour,
		// minute, second. A space between date and time works the same as '-'.
		int year =Integer.parseInt(tokenizer.nextToken());
		int month =Integer.parseInt(tokenizer.nextToken());
		int day =Integer.parseInt(tokenizer.nextToken());
		//Retrieving the hour value string from the splited parameter
		int hours =Integer.parseInt(tokenizer.nextToken());
		int min = Integer.parseInt(tokenizer.nextToken());
		double seconds =Double.parseDouble(tokenizer.nextToken());
		//Created a object for DateTimeValue by passing day,month,year,hours,minutes and seconds
		DateTimeValue dateAndTimeValue =new DateTimeValue(day,month,year,hours,min,seconds);
		return dateAndTimeValue.getRuntimeValue().toString();
	}


	/**
	 * This method formats the value of the variable containing data type TIME and returns it as String
	 * @param passedValue
	 * @return String
	 */
	private String formatTime(String passedValue)
	{
		// Returns null instead of throwing when the text cannot be parsed, because the catch below
		// only logs.
		String result =null;
		boolean negative =false;
		String day="0", hour="0", min="0", second="0", milSecond ="0";
		//String replacement character(_) is replaced by space
		passedValue =passedValue.replaceAll("_", " "); 
		StringTokenizer tokenizer = new StringTokenizer(passedValue);
		try
		{
			//Removing 'T#' from the string 
			passedValue =passedValue.replace(TIME_PREFIX, "");
			//If string starts with -, boolean negative is set to true and '-' is eliminated from the passed string
			if(passedValue.startsWith("-"))
			{
				negative =true;
				// Removes every '-', not only the leading one.
				passedValue =passedValue.replace("-", "");
			}
			//If day is present in passedValue its token is retrieved must always be followed by D 
			if(passedValue.contains(DAY_PREFIX))
			{
				// With "D" as delimiter, the first token is the number before the D; "1D 2H" gives
				// "1". Units are taken in the fixed order D, H, M, S, MS. Each step expects the
				// remaining text to start with its own number.
				tokenizer = new StringTokenizer(passedValue, DAY_PREFIX);
				day =tokenizer.nextToken();
				//replacing the character in the passedValue String
				passedValue =passedValue.replaceFirst(day, "");
				passedValue =passedValue.replaceFirst(DAY_PREFIX,"").trim();
			}
			//If hour is present in passedValue its token is retrieved must always be followed by H
			if(passedValue.contains(HOUR_PREFIX))
			{
				tokenizer = new StringTokenizer(passedValue, HOUR_PREFIX);
				hour = tokenizer.nextToken();
				//replacing the character in the passedValue String
				passedValue =passedValue.replaceFirst(hour, "");
				passedValue =passedValue.replaceFirst(HOUR_PREFIX,"").trim();
			}
			//If min is present in passedValue its token is retrieved must always be followed by M 
			if(passedValue.contains(MINUTE_PREFIX))
			{
				// An M counts as minutes unless it is directly followed by S. In
				// "200MS" the M is followed by S and is skipped here.
				int index =passedValue.indexOf(MINUTE_PREFIX);
				//M not followed by S means minutes, not MS for milliseconds
				if(index+1==passedValue.length() || passedValue.charAt(index+1)!='S')
				{
					tokenizer = new StringTokenizer(passedValue, MINUTE_PREFIX);
					min = tokenizer.nextToken();
					//replacing the character in the passedValue String
					passedValue =passedValue.replaceFirst(min, "");
					passedValue =passedValue.replaceFirst(MINUTE_PREFIX,"").trim();
				}
			}
			//If second is present in passedValue its token is retrieved must always be followed by S 
			if(passedValue.contains(SECOND_PREFIX))
			{
				int index =passedValue.indexOf(SECOND_PREFIX);
				// An S in the first position makes index-1 negative. The exception is caught and
				// the method returns null.
				char ch =passedValue.charAt(index-1);
				//Check that the 'S' is not part of MS
				if(ch!='M')
				{
					tokenizer = new StringTokenizer(passedValue, SECOND_PREFIX);
					second = tokenizer.nextToken();
					//replacing the character in the passedValue String
					passedValue =passedValue.replaceFirst(second, "");
					passedValue =passedValue.replaceFirst(SECOND_PREFIX,"").trim();
				}
			}
			//If MS is present in passedValue its token is retrieved must always be followed by MS
			if(passedValue.contains(MILLISECOND_PREFIX))
			{
				// StringTokenizer treats 'M' and 'S' as separate delimiters. The first token is
				// therefore the digits before "MS".
				tokenizer = new StringTokenizer(passedValue, MILLISECOND_PREFIX);
				milSecond = tokenizer.nextToken();
			}
			//Parsing each token of value into double to form a microsecond value
			double days=Double.parseDouble(day);
			double hours =Double.parseDouble(hour);
			double mins =Double.parseDouble(min);
			double seconds =Double.parseDouble(second);
			double milliseconds =Double.parseDouble(milSecond);
			//creating BigInteger value by calling getMicrosecondsFromTimeFields class exists in common,
			BigInteger value = DebugLogicUtilities.getMicrosecondsFromTimeFields(days,hours,mins,seconds,milliseconds,negative);
			result= value.toString();
		}
		catch (Exception e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e);
		}
		return result;
	}

	public static Logger getLogger()
	{
		// Created on first use. This static method hides AbstractVariableCommand.getLogger, so
		// calls inside this class log under this class.
		if(_logger==null)
		{
			_logger = PlatformCorePlugin.getLogger(AbstractForceControlCommand.class);
		}
		return _logger;
	}
}
