package com.dravera.pas.diag.ui.common.datetime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * Converts the time stamps of the controller's diagnostic and event log entries, written in GMT as
 * "yyyy-MM-dd-HH:mm:ss.SSS", to the local time of this PC in the same pattern.
 */
public class LocalDateTimeConverter {

	private static final String PATTERN = "yyyy-MM-dd-HH:mm:ss.SSS"; //$NON-NLS-1$

	private static LocalDateTimeConverter _instance;

	public static synchronized LocalDateTimeConverter instance() {
		if (_instance == null) {
			_instance = new LocalDateTimeConverter();
		}
		return _instance;
	}

	/**
	 * @return the local time, or the text unchanged when it is not a GMT time stamp of that pattern
	 */
	public String convertToLocalTime(String gmtTimestamp) {
		if (gmtTimestamp == null) {
			return null;
		}
		SimpleDateFormat gmt = new SimpleDateFormat(PATTERN);
		gmt.setTimeZone(TimeZone.getTimeZone("GMT")); //$NON-NLS-1$
		gmt.setLenient(false);
		try {
			SimpleDateFormat local = new SimpleDateFormat(PATTERN);
			local.setTimeZone(TimeZone.getDefault());
			return local.format(gmt.parse(gmtTimestamp));
		} catch (ParseException e) {
			return gmtTimestamp;
		}
	}
}
