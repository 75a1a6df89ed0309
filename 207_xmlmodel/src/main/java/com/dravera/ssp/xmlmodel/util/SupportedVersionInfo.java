package com.dravera.ssp.xmlmodel.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The document versions a converter reads: major version majorSupVersion with a minor version from
 * lowerVersionBoundary to upperVersionBoundary. Major version N is the model package
 * com.dravera.ssp.xmlmodel.vN..., major version 0 the package without a version segment.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SupportedVersionInfo
{
	String majorSupVersion();

	String lowerVersionBoundary();

	String upperVersionBoundary();
}
