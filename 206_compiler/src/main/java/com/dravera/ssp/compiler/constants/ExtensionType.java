package com.dravera.ssp.compiler.constants;

/**
 * Kind of extension variable attached to an I/O variable; NONE for a variable that is no
 * extension.
 */
public enum ExtensionType
{
	NONE,
	VALID,
	ENABLED,
	FEEDBACK,
	LED
}
