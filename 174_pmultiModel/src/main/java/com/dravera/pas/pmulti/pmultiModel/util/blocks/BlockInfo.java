/*
 * Base descriptor for a kind of model block. It gives defaults for the function name (the block's
 * name) and type (its name parameter), for whether the block is a function or logical, and for its
 * supported product classes. It also holds an ordered set of valid parameter keys that subclasses
 * fill through populateValidParamKeys. Helpers turn plain number strings into typed literals such
 * as INT#5, or into T# duration literals.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

import com.dravera.pas.iec1131.logic.library.DeviceRestrictionsUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class BlockInfo {
	
	/**
	 * Insertion-ordered and free of duplicates; getValidParamKeys returns this field itself, so
	 * callers see later changes to it.
	 */
	protected Set<String> _validParamKeys = new LinkedHashSet<String>();
	
	public Set<String> getValidParamKeys(AbstractBlock block){
		return _validParamKeys;
	}

	public abstract void populateValidParamKeys();

	public boolean isFunction() {
		return false;
	}
	
	public String getFunctionName(AbstractBlock block){
		return block.getName();
	}
	
	public String getFunctionType(AbstractBlock block) {
		String type = block.getParameters().get("name");
		return type;
	}

	public String convertToINTFormat(String pLiteralValue) {
		return "INT#" + pLiteralValue;
	}
	
	public String convertToUINTFormat(String pLiteralValue) {
		return "UINT#" + pLiteralValue;
	}
	
	public String convertToDINTFormat(String pLiteralValue) {
		return "DINT#" + pLiteralValue;
	}
	public String convertToUDINTFormat(String pLiteralValue) {
		return "UDINT#" + pLiteralValue;
	}
	
	
	public String convertToUSINTFormat(String pLiteralValue) {
		return "USINT#" + pLiteralValue;
	}

	/**
	 * Parses a millisecond count and divides it down through days, hours, minutes and seconds,
	 * then appends the leftover milliseconds: 3723004 gives T#1h2m3s4ms, and 3600000 gives
	 * T#1h0m0s0ms.
	 */
	public String convertMsToTimeFormat(String ms) {
		
		long milliseconds = Long.valueOf(ms);
		
		String time = "T#";
		String dTime = "d";
		String hrTime = "h";
		String mTime = "m";
		String sTime = "s";
		String msTime = "ms";
		

		// Once a larger unit has been written, every smaller unit is written too, even when it is
		// zero; units before the first nonzero one are skipped.
		boolean started = false;
		long second = 1000;
		long minute = 60*second;
		long hr = 60*minute;
		long day = 24*hr;
		
		long value = 0;
		
		value = milliseconds / day;
		if(value > 0 || started ) {
			started = true;
			time += value + dTime;
			milliseconds = milliseconds % day;
		}
		
		value = milliseconds / hr;
		if(value > 0 || started ) {
			started = true;
			time += value + hrTime;
			milliseconds = milliseconds % hr;
		}
		
		value = milliseconds / minute;
		if(value > 0 || started ) {
			started = true;
			time += value + mTime;
			milliseconds = milliseconds % minute;
		}
		
		value = milliseconds / second;
		if(value > 0 || started ) {
			started = true;
			time += value + sTime;
			milliseconds = milliseconds % second;
		}
		
		time += milliseconds + msTime;
				
		return time;

	}
	
	
	
	
	/**
	 * Splits whole minutes into hours and leftover minutes: 125 gives T#2h5m, 120 gives T#2h0m and
	 * 59 gives T#59m.
	 */
	public String convertMinutesToTimeFormat(String ms) {
		
		int minutes = Integer.valueOf(ms);
		
		String time = "T#";
		String hrTime = "h";
		String mTime = "m";

		int hours = 0;
		
		hours = minutes / 60;
		if(hours > 0) {
			time += hours + hrTime;
			minutes = minutes % 60;
			time += minutes + mTime;
		}
		else {
			time += minutes + mTime;
		}

				
		return time;

	}
	
	
	
	
	
	/**
	 * Values under 60 return early as plain seconds. Larger values write days, hours and minutes
	 * only when nonzero, but always write the seconds: 3605 gives T#1h5s and 90061 gives
	 * T#1d1h1m1s.
	 */
	public String convertSecondsToTimeFormat(String secondstoConvert) {
		
		int second = Integer.valueOf(secondstoConvert);
		
		String time = "T#";
		String dTime = "d";
		String hrTime = "h";
		String mTime = "m";
		String secTime = "s";
		
		if(second < 60)
			return time + second + secTime;
		
		long minute = 60;
		long hr = 60*minute;
		long day = 24*hr;
		
		long days = 0; 
		long hours = 0; 
		long minutes = 0; 
		long seconds = 0;
		
		days = second / day;
		second %= day;
		
		hours = second / hr;
		second %= hr;
		
		minutes = second / minute;
		seconds = second % minute;
		
		if(days > 0)
			time += days + dTime;
		
		if(hours > 0)
			time += hours + hrTime;
			
		
		if(minutes > 0)
			time += minutes + mTime;
		
		time += seconds + secTime;

		return time;

	}
	public boolean isLogical() {
		return false;
	}

	/** The product classes the block can be deployed on, comma separated: by default all devices. */
	public String getSupportedProductClasses() {
		return DeviceRestrictionsUtil.getAllSupportedDeviceProducts();
	}

	/** The product classes of the devices that run multi programs. */
	protected String getAllSupportedMultiDeviceProducts() {
		return DeviceRestrictionsUtil.getDefaultSupportedMultiDeviceProducts();
	}
}
