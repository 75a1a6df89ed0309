package com.dravera.pas.hal.ccodegenerator.internal.common;

/**
 * Flags read by SourceCreatorController to decide what goes into the text and whether line mapping
 * is kept.
 */
public enum SourceCreatorController$GenerationOptions
	{
		ADD_COMMENTS,
		ADD_ERRORS,
		ADD_SIGNATURE,
		KEEP_MAPPING,
		LINE_SPACE
	}
