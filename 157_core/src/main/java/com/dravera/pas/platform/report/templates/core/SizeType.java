package com.dravera.pas.platform.report.templates.core;

/**
 * Which dimension of a block a size is.
 */
public enum SizeType
{
	HEIGHT,
	WIDTH
}
