package com.dravera.pas.diag.ui.errorlog.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DiagLogDateTimeConverter {

	private static DiagLogDateTimeConverter _instance;

	public static DiagLogDateTimeConverter instance() {
		if (null == _instance) {
			_instance = new DiagLogDateTimeConverter();
		}
		return _instance;
	}

	/**
	 * The instant never changes: its milliseconds are copied into a calendar in the JVM default
	 * zone, so only field reads such as the hour differ.
	 */
	public Calendar convertDateToLocalPCTime(Date input) {
		Calendar inputDateCalendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));

		inputDateCalendar.setTime(input);

		// convert to local PC time
		Calendar localCalendar = new GregorianCalendar();

		// get the GMT time in millis and set to local time
		localCalendar.setTimeInMillis(inputDateCalendar.getTimeInMillis());

		return localCalendar;
		
	}

}
