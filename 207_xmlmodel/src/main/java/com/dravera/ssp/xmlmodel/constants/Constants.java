package com.dravera.ssp.xmlmodel.constants;

/**
 * Anchor of the model's constant resources: the block id properties files that converters load
 * through Constants.class.getResourceAsStream lie in this package.
 */
public final class Constants
{
	private Constants()
	{
	}
}
