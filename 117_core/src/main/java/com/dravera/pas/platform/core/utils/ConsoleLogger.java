package com.dravera.pas.platform.core.utils;

/**
 * Writes messages to the console of the process, for tools that run without a log configuration.
 */
public final class ConsoleLogger {

	private ConsoleLogger() {
	}

	public static void logInfo(String message) {
		System.out.println(message);
	}

	public static void logError(String message, Throwable throwable) {
		System.err.println(message);
		if (throwable != null) {
			throwable.printStackTrace();
		}
	}
}
