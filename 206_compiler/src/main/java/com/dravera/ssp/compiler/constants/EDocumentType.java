package com.dravera.ssp.compiler.constants;

/**
 * Kind of source document handed to the compiler frontend.
 */
public enum EDocumentType
{
	IL_DOCUMENT,
	ST_DOCUMENT,
	TYPE,
	DECLARATION_ONLY,
	CONFIGURATION
}
