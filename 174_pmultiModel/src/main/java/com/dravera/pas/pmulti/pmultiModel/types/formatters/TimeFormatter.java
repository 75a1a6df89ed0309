/*
 * Casts a value as TIME and rewrites it as a "T#" duration literal, reading the number in the unit
 * given at construction. The units "s", "ms" and "m" are matched ignoring case, and any other unit
 * returns the cast value unchanged.
 */
package com.dravera.pas.pmulti.pmultiModel.types.formatters;

import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

public class TimeFormatter implements IFormatter {
	private String units = "ms";
	
	public TimeFormatter(String units) {
		this.units = units;
	}
	
	public String getUnits() {
		return units;
	}

	@Override
	public String convert(String pString) {
		String formatted = MultiModelUtils.getValueToCast(pString, "TIME");
		if("s".equalsIgnoreCase(units)) {
			formatted = convertSecondsToTimeFormat(formatted);
		}
		else if("ms".equalsIgnoreCase(units)) {
			formatted = convertMsToTimeFormat(formatted);
		}
		else if("m".equalsIgnoreCase(units)) {
			formatted = convertMinutesToTimeFormat(formatted);
		}
		
		return formatted; 
	}
	
	
	public  String convertMsToTimeFormat(String ms) {
		// Long.valueOf throws NumberFormatException if the cast text is not an integer.
		long milliseconds = Long.valueOf(ms);
		String time = "T#";
		String dTime = "d";
		String hrTime = "h";
		String mTime = "m";
		String sTime = "s";
		String msTime = "ms";
		boolean started = false;
		long second = 1000;
		long minute = 60 * second ; 
		long hr = 60 * minute;
		long day = 24 * hr;
		long value = 0;
		value = milliseconds/day;
		// Once a larger unit is written, every smaller unit is written too, even if it is zero.
		// For example, 3600000 gives T#1h0m0s0ms, and 90061001 gives T#1d1h1m1s1ms.
		if(value>0 || started) {	
			started = true;
			time += value + dTime;
			milliseconds %=day;
		}
		value = milliseconds/hr;
		if(value>0 || started) {	
			started = true;
			time += value + hrTime;
			milliseconds %=hr;
		}
		value = milliseconds/minute;
		if(value>0 || started) {	
			started = true;
			time += value + mTime;		
			milliseconds %=minute;
		}
		value = milliseconds/second;
		if(value>0 || started) {	
			started = true;
			time += value + sTime;	
			milliseconds %=second;
		}
		// Milliseconds are always appended, so 500 gives T#500ms.
		time += milliseconds + msTime;	
		
		return time;
	}
	
	public  String convertMinutesToTimeFormat(String ms) {
		int minutes = Integer.valueOf(ms);
		String time = "T#";
		String hrTime = "h";
		String mTime = "m";
		int hours=0;
		hours=minutes/60;
		// Minutes are printed whenever hours are, so 120 gives T#2h0m, 125 gives T#2h5m and 45
		// gives T#45m.
		if(hours>0){
			time+=hours+hrTime;
			minutes=minutes%60;
			time+=minutes+mTime;
		}
		else{
		time +=minutes+mTime;
		}
		return time;
	}
	public  String convertSecondsToTimeFormat(String secondstoConvert) {
		int second = Integer.valueOf(secondstoConvert);
		String time = "T#";
		String dTime = "d";
		String hrTime = "h";
		String mTime = "m";
		String secTime = "s";
		
		// Values below 60 skip the split entirely, so 45 gives T#45s.
		if(second<60){
			return time+second+secTime;
		}
		long minute = 60;
		long hr = 60 * minute; 
		long day = 24 * hr;
		long days=0, hours=0, minutes=0,seconds=0;
		days =second/day;
		second %= day;
		hours  =second/hr;
		second %= hr;
		minutes=second/minute;
		seconds=second%minute;
		// Unlike the millisecond form, zero day, hour and minute parts are skipped, while seconds
		// are always written. For example, 3600 gives T#1h0s.
		if(days>0)
			time += days+dTime;
		if(hours>0)
			time+=hours+hrTime;
		if(minutes>0)
			time+=minutes+mTime;
		time+=seconds+secTime;
		return time;
	}
}
