/*
 * Holds shared string constants: a single line-feed newline and the UTF-8 charset name.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.utils;

/**
 * Constants
 */
public class ModelConstants {
	
	public static final String NEWLINE = "\n";
	
	public static final String CHARSET_NAME = "UTF-8";
	
	/**
	 * Private constructor.
	 */
	private ModelConstants() {
		// private constructor
	}
}
