package com.dravera.ssp.xmlmodel.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The version of the converter class itself, major.minor, and the revision it was taken from.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OwnVersionInfo
{
	String majorVersion();

	String minorVersion();

	String revisionNr() default "";

	String revisionAuthor() default "";

	String revisionDate() default "";

	String revisionUrl() default "";
}
