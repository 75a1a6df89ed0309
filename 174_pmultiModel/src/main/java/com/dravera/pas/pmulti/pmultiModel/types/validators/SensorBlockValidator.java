/*
 * Holds one shared instance that serves as the sensor provider's fallback validator and as the
 * base type of the specific ones.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

public class SensorBlockValidator 
extends BaseBlockUpdateValidator 
implements IBlockUpdateValidator {
	private static final SensorBlockValidator INSTANCE = new SensorBlockValidator();

	public static SensorBlockValidator getInstance()
	{
		return INSTANCE;
	}
}
