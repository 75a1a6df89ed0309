package com.dravera.pas.platform.report.templates.utils;

import com.dravera.pas.platform.report.core.extension.PrintConstants;

/**
 * Converts lengths between pixels and the print scales, at the scales' pixels per unit.
 */
public final class UnitConversionUtil
{
	private UnitConversionUtil()
	{
	}

	/**
	 * The pixel length in the unit, e.g. 96 px is 1 in. Null pixels give null; without a unit the
	 * pixels are returned as they are.
	 */
	public static Double convertPixeltoUnit(Double pixels, PrintConstants.Scale unit)
	{
		if (pixels == null || unit == null)
		{
			return pixels;
		}
		return pixels / unit.getPixels();
	}

	/**
	 * The value, given in one unit, in another, e.g. 2.54 cm is 1 in. Without either unit the
	 * value is returned as it is.
	 */
	public static double convertUnitToUnit(float value, PrintConstants.Scale fromUnit, PrintConstants.Scale toUnit)
	{
		if (fromUnit == null || toUnit == null || fromUnit == toUnit)
		{
			return value;
		}
		return (double) value * fromUnit.getPixels() / toUnit.getPixels();
	}
}
