package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Measures named sections of the editor's work and logs their duration at debug level.
 */
public class PerformaceTimer {

	private static final Logger LOGGER = Logger.getLogger(PerformaceTimer.class);
	private static final Map<String, Long> STARTS = new HashMap<String, Long>();

	public static synchronized void start(String name) {
		STARTS.put(name, System.currentTimeMillis());
	}

	public static synchronized void endAndPrint(String name) {
		Long start = STARTS.remove(name);
		if (start != null && LOGGER.isDebugEnabled()) {
			LOGGER.debug(name + ": " + (System.currentTimeMillis() - start) + " ms");
		}
	}
}
