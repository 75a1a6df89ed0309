package com.dravera.pas.platform.core;

import com.dravera.pas.platform.core.dumpthreads.DumpServer;
import com.dravera.pas.platform.core.logging.LogConstants;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;
import com.dravera.pas.platform.core.utils.MemoryWatch;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.FileAppender;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.net.SocketAppender;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class PlatformCorePlugin extends Plugin {

	/**
	 * Plugin id.
	 * 
	 */
	public static final String PLUGIN_ID = "com.dravera.pas.platform.core"; //$NON-NLS-1$
	
	/**
	 * The system property name to set to enable the dump server
	 */
	private static final String DUMP_SERVER = "dumpServer";

	/**
	 * The shared plugin instance.
	 */
	private static PlatformCorePlugin plugin;

	/**
	 * Obtain the Logger with a certain name
	 * 
	 * @param name
	 *            the logger name
	 * @return the Logger instance
	 */

	public static Logger getLogger(String name) {
		initLogging();
		return Logger.getLogger(name);
	}

	/**
	 * Obtain the Logger for a certain class
	 * 
	 * @param clazz
	 *            the class you are getting a Logger for
	 * @return the Logger instance
	 */

	public static Logger getLogger(Class clazz) {
		initLogging();
		return Logger.getLogger(clazz);
	}

	/**
	 * Obtain the Logger with a certain name. Use {@link #getLogger(String)}
	 * instead. This is functionally equivalent to its replacement.
	 * 
	 * @param name
	 *            the logger name
	 * @return the Logger instance
	 */
	@Deprecated
	public static Logger getLoggerNamed(String name) {
		initLogging();
		return Logger.getLogger(name);
	}

	/**
	 * This is set before any configuration is done, so a failed attempt is never retried.
	 */
	private static boolean _loggingInitialised = false;

	/**
	 * Initialisation of logging
	 */
	public static void initLogging() {
		if (_loggingInitialised) {
			return;
		}
		try {
			// This must be set first. The finally block calls getLogger, which calls initLogging
			// again, and the flag makes that nested call return at once instead of recursing.
			_loggingInitialised = true;

			// The user data directory is published as a system property so the log4j configuration
			// can refer to it.
			System.setProperty("log4j.logpath",
					FileDirectoryManager.getUserDataDirectory());
			System.out.println(
					"Logging directory (log4j.logpath) set to: " + FileDirectoryManager.getUserDataDirectory());
			/* check configuration location */
			String prop = System.getProperty("log4j.configuration");
			// A configuration chosen by the caller is left alone. This path skips configDebug and
			// the printout, but the finally block still writes the session banner.
			if (prop != null) {
				System.out.println("Logging: log4j configuration already set to " + prop);
				return;
			}

			/*
			 * only use the logging properties if the eclipse runtime platform
			 * is running....
			 */
			boolean runningPlatform = false;
			try {
				// This checks that the Platform class can be loaded. If it can't, runningPlatform
				// stays false and console logging is used.
				Class.forName("org.eclipse.core.runtime.Platform"); 
				runningPlatform = Platform.isRunning();
			} catch (ClassNotFoundException e) {
				ExceptionLogger.logException(e);
				System.out.println("Logging: No eclipse Platform class available");
			}

			if (runningPlatform == false) {
				System.out.println("Logging: Eclipse platform not running. Using default console configurator (BasicConfigurator) instead");
				BasicConfigurator.configure();
			} else {
				// log4j 1.x reads this property once, when LogManager is first used, so it must be
				// set before any logger is obtained. In this method, printLog4jConfiguration below
				// is that first use.
				System.setProperty("log4j.configuration", LogConstants.LOGGING_PROPS_URL);
				System.out.println("Logging: PAS.log will be found in " + LogConstants.LOGGING_PROPS_URL);
			}
			System.setProperty("log4j.configDebug", "true");
			printLog4jConfiguration();
		} finally {
			// This runs on every path, including the early return and exceptions.
			Logger logger = PlatformCorePlugin.getLogger(PlatformCorePlugin.class);
			logger.debug("\n---------------------------------------------------------------------------------------------");
			logger.debug("\n                         New log session started");
			logger.debug("\n---------------------------------------------------------------------------------------------\n");
		}
	}

	/**
	 * Prints the root logger and every current logger to stdout, each with its level and
	 * appenders.
	 */
	private static void printLog4jConfiguration() {
		Logger root = LogManager.getRootLogger();
		System.out.println("\n\nLogging configuration:");
		System.out.print("\t" + loggertoString(root, "\t"));
		Enumeration<Logger> loggers = LogManager.getCurrentLoggers();
		while (loggers.hasMoreElements()) {
			Logger next = loggers.nextElement();
			System.out.print("\t" + loggertoString(next, "\t"));
		}
	}

	/**
	 * A logger with no level of its own prints "No Level for Logger", even though it inherits a
	 * level. Example: "app: DEBUG" followed by one indented line per appender.
	 */
	private static String loggertoString(Logger logger, String indent) {
		StringBuffer buf = new StringBuffer("");

		if (logger.getName() != null) {
			buf.append(logger.getName());
		} else {
			buf.append("No Name for Logger");
		}
		buf.append(": ");
		if (logger.getLevel() != null) {
			buf.append(logger.getLevel().toString());
		} else {
			buf.append("No Level for Logger");
		}
		buf.append("\n");
		// emumeration of appenders
		Enumeration<Appender> appenders = logger.getAllAppenders();
		while (appenders.hasMoreElements()) {
			Appender app = appenders.nextElement();
			buf.append(indent);
			buf.append("\t");
			buf.append(appenderToString(app));
			buf.append("\n");
		}
		return buf.toString();
	}

	private static String appenderToString(Appender app) {
		StringBuffer buf = new StringBuffer("");
		if (app.getName() != null) {
			buf.append(app.getName());
		} else {
			buf.append("No Name Appender");
		}
		buf.append("(");
		buf.append(app.getClass().getSimpleName());
		buf.append(")");
		// The file path or port follows the parenthesis with no separator, e.g. "R(FileAppender)"
		// followed directly by the file path.
		if (app instanceof FileAppender) {
			FileAppender fileApp = (FileAppender) app;
			buf.append(fileApp.getFile());
		}
		if (app instanceof SocketAppender) {
			SocketAppender sockApp = (SocketAppender) app;
			buf.append(sockApp.getPort());
		}
		return buf.toString();
	}

	public PlatformCorePlugin() {
		super();
		// getDefault returns this instance until stop clears it.
		plugin = this;
	}

	public void start(BundleContext context) throws Exception {
		super.start(context);
		MemoryWatch.start();
		// The dump server starts whenever the property is defined, whatever its value, including
		// an empty one.
		if (System.getProperty(DUMP_SERVER) != null) {
			DumpServer.start();
		}

	}

	/**
	 * Get the active plugin instance. This method is provided for compatility
	 * with internal eclipse interfaces.
	 * 
	 * Implementations should avoid using this method where ever possible,
	 * preferring the use of dependency injection to acquire instances of
	 * services that are required.
	 * 
	 * @return the plugin instance.
	 */
	public static PlatformCorePlugin getDefault() {
		return plugin;
	}

	public void stop(BundleContext context) throws Exception {
		// From here on, getDefault returns null.
		plugin = null;
		MemoryWatch.stop();
		super.stop(context);
	}

	/**
	 * Logs the printed stack trace of the given throwable as an error.
	 * 
	 * @param log the logger to write to
	 * @param e the throwable to log
	 */
	public static final void logStackTrace(Logger log, Throwable e) {
		String stackTrace = null;
		try {
			ByteArrayOutputStream ostr = new ByteArrayOutputStream();
			// Autoflush works because printStackTrace writes with println, so all the text reaches
			// the buffer before toString.
			e.printStackTrace(new PrintWriter(ostr, true));
			stackTrace = ostr.toString();
			// The trace goes in both as the message and as the throwable, so appenders that render
			// throwables show it twice.
			log.error(stackTrace, e);
		} catch (Exception f) {
			ExceptionLogger.logException(f);
			// If the trace text can't be built, the throwable is still logged with a fixed
			// message.
			log.error("Failed to get stack trace to add to log", e);
		}
	}
}
