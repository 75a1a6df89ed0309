package com.dravera.ssp.xmlmodel.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks what a transform class turns its input document into.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TransformerInfo
{
	TransformerType TransformerClassType();

	/**
	 * TRANS2CONV: into a document a converter writes as binary; TRANS2TRANS: into a document
	 * another transform takes; TRANS2DF: into a dataflow document; TRANS2DEFAULT: into the
	 * document kept by default.
	 */
	public enum TransformerType
	{
		TRANS2CONV,
		TRANS2TRANS,
		TRANS2DF,
		TRANS2DEFAULT
	}
}
