/*
 * Hands out log4j loggers from one of two sources: the platform plugin's loggers when its class
 * can be loaded, otherwise plain log4j loggers set up by initLogging. The plugin check runs once
 * and its result is cached in a static field. initLogging points the log directory property at the
 * user data directory on every call. Its one-time setup then keeps any existing
 * log4j.configuration, or points it at PAS_COM_LOGGING.xml under the message server's path, or
 * falls back to console output, and finally logs a session banner.
 */
package com.dravera.pas.platform.communication.service.log;

import com.dravera.pas.platform.communication.service.socketserver.MsgServer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.FileDirectoryManager;

import java.io.File;
import java.net.MalformedURLException;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

public class LogMan {

	/**
	 * Tri-state cache for the plugin check: -1 not yet checked, 0 absent, 1 present.
	 */
	private static int PLAT_AVAILABLE = -1;
	
	private static boolean platAvailable() {
		if (PLAT_AVAILABLE == -1) {
			PLAT_AVAILABLE = 0; //default to false
			try {
				// Only whether loading succeeds matters; a failure leaves the cache at 0, so later
				// calls return false without retrying.
				Class.forName("com.dravera.pas.platform.core.PlatformCorePlugin");
				PLAT_AVAILABLE = 1;
			} catch (ClassNotFoundException e) {
				ExceptionLogger.logException(e);
				System.out.println("Logging: No PlatformCorePlugin class available");
			}
		}
		if (PLAT_AVAILABLE == 1) {
			return true;
		} else {
			return false;
		}
	}

	public static Logger getLogger(String name) {
		return (platAvailable() == true) ? getPlatLogger(name) : getLocalLogger(name); 
	}

	public static Logger getLogger(Class clazz) {
		return (platAvailable() == true) ? getPlatLogger(clazz) : getLocalLogger(clazz); 
	}

	/* loggers from com.dravera.pas.platform.core.PlatformCorePlugin */
	
	public final static String LOG_PROPERTIES_FILE = "PAS_COM_LOGGING.xml";
	
	public static Logger getPlatLogger(String name) {
		return PlatformCorePlugin.getLogger(name);
	}
	
	public static Logger getPlatLogger(Class clazz) {
		return PlatformCorePlugin.getLogger(clazz);
	}

	/* or local */
	
	public static Logger getLocalLogger(String name) {
		initLogging();
		return Logger.getLogger(name);
	}

	public static Logger getLocalLogger(Class clazz) {
		initLogging();
		return Logger.getLogger(clazz);
	}
	
	private static boolean _loggingInitialised = false;

	public static void initLogging() {

		// First of all, set the log output dir to be the same as the xml and settings files.
		 
		 System.setProperty("log4j.logpath", FileDirectoryManager.getUserDataDirectory());
		 
		 // then initialise logging once,
		 // 	setting log4j.configuration explicitly if that has not already been set.
		 
		 if(_loggingInitialised) return;
		 try {
			// The flag is set first so that the getLogger call in the finally block, which
			// re-enters initLogging through getLocalLogger, stops at the early return instead of
			// recursing.
			_loggingInitialised = true;
			
			String prop = System.getProperty("log4j.configuration");
			if(prop != null) {
				System.out.println("Logging: log4j configuration already set to " + prop);
				return;
			}
			String path = (MsgServer.getInstance() != null) ? MsgServer.getInstance().getPath() : null;
			if(path == null) {
				System.out.println("Logging: No path set on MsgServer. Using default console configurator (BasicConfigurator) instead");
				BasicConfigurator.configure(); // sets output to console (standard output)
			} else {
				String url = null;
				try {
					// Plain concatenation relies on the path naming an existing directory, for
					// which toURL ends the URL with a slash, e.g. a directory /data/pas gives a
					// file URL ending in /data/pas/PAS_COM_LOGGING.xml.
					url = new File(path).toURL() + "PAS_COM_LOGGING.xml";
				} catch(MalformedURLException e) {
					ExceptionLogger.logException(e);
				}
				System.setProperty("log4j.configuration", url); 
				System.out.println ("Logging: PAS.log will probably be found in current working directory at: \n\t" 
						+ System.getProperty("user.dir")
						+ File.separator 
						+ "PAS.log");
			}
			System.setProperty("log4j.configDebug", "true");
		} finally {
			// The finally block also runs on the early return for a preset configuration, so the
			// first initialisation logs the banner in every case.
			Logger logger = LogMan.getLogger(LogMan.class);
			logger.debug("\n---------------------------------------------------------------------------------------------");
			logger.debug("\n                         New log session started");
			logger.debug("\n---------------------------------------------------------------------------------------------\n");
		}
	}



}
