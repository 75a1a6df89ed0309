package com.dravera.pas.network.firmware.utils;

import java.util.Date;

/**
 * The SSP time of the firmware update request: whole seconds since 1970-01-01 UTC and the
 * milliseconds of the current second.
 */
public final class FirmwareTimeUtil {

	private FirmwareTimeUtil() {
	}

	public static int getSSPTimeFullSeconds(Date date) {
		return (int) (date.getTime() / 1000L);
	}

	public static int getSSPTimeFractionsOfSecond(Date date) {
		return (int) (date.getTime() % 1000L);
	}
}
