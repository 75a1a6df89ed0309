package com.dravera.ssp.xmlmodel.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks how a converter, transform or dataflow class is meant to be used: as an entry point that
 * callers pick directly, as a helper reached only through another class, or not at all.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface UsageInfo
{
	Use usage();

	/**
	 * The kinds of use a class can be marked with.
	 */
	public enum Use
	{
		ENTRYPOINT,
		NOENTRYPOINT,
		DONOTUSE
	}
}
