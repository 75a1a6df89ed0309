package com.dravera.ssp.xmlmodel.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The document type (the SSP ID name in a document header, e.g.
 * "ssp.platform.sw_domain::rpl.tct.61131.v1") that a converter reads. A model package may carry it
 * too, in its package-info, to name the one document type it binds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.PACKAGE})
public @interface DocumentTypeInfo
{
	String documentType();
}
