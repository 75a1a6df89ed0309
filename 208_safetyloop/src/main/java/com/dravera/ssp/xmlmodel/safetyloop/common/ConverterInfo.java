/*
 * Declares an annotation for converter classes that records the configuration name, version parts,
 * variant, loop type and subtype, plus revision-control keyword strings. Every member is a String
 * with a default, so a class sets only the values it needs.
 */
package com.dravera.ssp.xmlmodel.safetyloop.common;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The TYPE target limits the annotation to classes, interfaces and enums, and RUNTIME retention
 * keeps it readable by reflection.
 */
@Target({ ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ConverterInfo {
	/**
	 * Name of the configuration handled by the annotated converter.
	 */
	String configName() default "???";

	String majorVersion() default "0";

	String minorVersion() default "0";

	String patchVersion() default "0";

	String variant() default "0";

	String loopType() default "0";

	String loopSubtype() default "0";

	String svnRevision() default "$Revision: 68149 $";

	String svnHeadUrl() default "$HeadURL: https://svn.example/ssp/src/trunk/platform/compiler/src/safetyloop/com/dravera/ssp/xmlmodel/safetyloop/common/ConverterInfo.java $";

	String svnAuthor() default "$Author: jdoe $";

	String svnDate() default "$Date: 2010-10-09 09:49:24 +0200 (Sa, 09 Okt 2010) $";
}
