/*
 * Adds a log4j level below TRACE named STACK_TRACE_INT and makes the toLevel lookups resolve it by
 * name or numeric value, falling back to the standard log4j levels for anything else.
 */
package com.dravera.ssp.compiler.common.logging;

import org.apache.log4j.Level;

public class StackTraceLevel extends Level
{
	/**
	 * TRACE_INT minus 10 ranks this level below TRACE, so its events are logged only when the
	 * threshold is set at or below it.
	 */
	public static final int STACK_TRACE_LEVEL_VALUE = Level.TRACE_INT - 10;

	public static final Level STACK_TRACE_LEVEL = new StackTraceLevel(STACK_TRACE_LEVEL_VALUE, "STACK_TRACE_INT", 7);

	protected StackTraceLevel(int arg0, String arg1, int arg2)
	{
		super(arg0, arg1, arg2);
	}

	public static Level toLevel(String sArg)
	{
		// Only "STACK_TRACE" matches here; "STACK_TRACE_INT" goes on to the two-argument overload
		// and still resolves there, while any unknown name falls back to TRACE.
		if (sArg != null && sArg.toUpperCase().equals("STACK_TRACE"))
		{
			return STACK_TRACE_LEVEL;
		}

		return toLevel(sArg, Level.TRACE);
	}

	public static Level toLevel(int val, Level defaultLevel)
	{
		if (val == STACK_TRACE_LEVEL_VALUE)
		{
			return STACK_TRACE_LEVEL;
		}
		return Level.toLevel(val, defaultLevel);
	}

	public static Level toLevel(String sArg, Level defaultLevel)
	{
		if (sArg != null && (sArg.toUpperCase().equals("STACK_TRACE") || sArg.toUpperCase().equals("STACK_TRACE_INT")))
		{
			return STACK_TRACE_LEVEL;
		}
		return Level.toLevel(sArg, defaultLevel);
	}
}
