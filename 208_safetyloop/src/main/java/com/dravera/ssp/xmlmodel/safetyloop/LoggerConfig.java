package com.dravera.ssp.xmlmodel.safetyloop;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.helpers.NullEnumeration;

/**
 * Used for central configuration and change of the behaviour of the loggings. 
 */
public class LoggerConfig {

	private static Logger logger = Logger.getLogger(LoggerConfig.class);
	
	static {
		// Console output is set up only when no appender exists yet, so an existing log4j
		// configuration is kept.
		if (Logger.getRootLogger().getAllAppenders() instanceof NullEnumeration)
            BasicConfigurator.configure();
		// TRACE applies until SafetyLoop's static block sets the configured level.
		logger.setLevel(Level.TRACE);
	}

	
	/* ------------------------------------------------------------------------------------------------------
	 * ------------------------------------Interne Behandlungs Methoden--------------------------------------
	 * ------------------------------------------------------------------------------------------------------
	 */
	public static Class getLoggerClass()
	{
		return Logger.class;
	}

	/**
	 * set the log_level
	 *
	 * @param loglevel
	 */
	public static void setLogLevel(Level loglevel)
	{
		// This sets the level of the logger named after LoggerConfig, which LoopFactory also uses.
		logger.setLevel(loglevel);
	}
	
}
