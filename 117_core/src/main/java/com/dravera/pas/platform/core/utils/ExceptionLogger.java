package com.dravera.pas.platform.core.utils;

import java.lang.reflect.InvocationTargetException;

import org.apache.log4j.Logger;

import com.dravera.pas.platform.core.PlatformCorePlugin;

/**
 * The one place where the program reports exceptions. Every exception goes to the log4j logger of
 * this class with its stack trace.
 * <ul>
 * <li>{@link #logException(Throwable)}: an exception the caller did not expect; logged as an error.</li>
 * <li>{@link #handledException(String, Throwable)}: an exception the caller expected and dealt with;
 * logged at debug level with the caller's reason.</li>
 * <li>{@link #unhandledException(Throwable)}: an exception nobody can deal with; logged as fatal.</li>
 * <li>{@link #rethrow(Throwable)}: logs, then throws the failure on unchecked.</li>
 * </ul>
 */
public final class ExceptionLogger {

	private static Logger logger;

	private ExceptionLogger() {
	}

	/**
	 * Created on first use, like the other loggers of the platform: logging starts up through
	 * classes that may themselves report exceptions while it does.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ExceptionLogger.class);
		}
		return logger;
	}

	public static void logException(Throwable throwable) {
		getLogger().error(String.valueOf(throwable), throwable);
	}

	public static void handledException(String reason, Throwable throwable) {
		getLogger().debug(reason, throwable);
	}

	public static void unhandledException(Throwable throwable) {
		getLogger().fatal(String.valueOf(throwable), throwable);
	}

	/**
	 * Logs the throwable and throws it again unchecked. An {@link InvocationTargetException} is
	 * unwrapped to the failure it carries; a checked exception is wrapped in a
	 * {@link RuntimeException}.
	 */
	public static void rethrow(Throwable throwable) {
		logException(throwable);
		Throwable cause = throwable;
		while (cause instanceof InvocationTargetException && cause.getCause() != null) {
			cause = cause.getCause();
		}
		if (cause instanceof RuntimeException) {
			throw (RuntimeException) cause;
		}
		if (cause instanceof Error) {
			throw (Error) cause;
		}
		throw new RuntimeException(cause);
	}
}
