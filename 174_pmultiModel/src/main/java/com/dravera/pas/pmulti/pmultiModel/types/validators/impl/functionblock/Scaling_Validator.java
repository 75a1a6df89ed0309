/*
 * Requires each of the four range parameters (raw and scaled, low and high) to lie in the default
 * INT range from the base class. The domains are set once, in the private constructor, for the
 * shared INSTANCE.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators.impl.functionblock;

import com.dravera.pas.pmulti.pmultiModel.types.validators.FunctionBlockValidator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.IBlockUpdateValidator;

/**
 * Validation of the scaling block.
 * 
 */
public class Scaling_Validator extends FunctionBlockValidator {

	private Scaling_Validator() {
		// Each bound is checked on its own; nothing here compares a low value with its high value.
		setParameterDomain("RawRangeLow", getDefaultIntRange());
		setParameterDomain("RawRangeHigh", getDefaultIntRange());
		setParameterDomain("ScaledRangeLow", getDefaultIntRange());
		setParameterDomain("ScaledRangeHigh", getDefaultIntRange());
	}
	
	private static final Scaling_Validator INSTANCE = new Scaling_Validator();

	/**
	 * Get the singleton instance of this {@link Scaling_Validator}.
	 * @return singleton instance
	 */
	public static Scaling_Validator getSharedInstance() {
		return INSTANCE;
	}
	
	public static IBlockUpdateValidator getInstance() {
		return getSharedInstance();
	}
}
