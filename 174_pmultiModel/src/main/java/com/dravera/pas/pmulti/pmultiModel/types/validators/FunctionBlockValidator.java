/*
 * A single shared instance that adds no value domains, so every update is checked only by the
 * inherited base rules.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

public class FunctionBlockValidator extends BaseBlockUpdateValidator implements
		IBlockUpdateValidator {

	protected FunctionBlockValidator() {

	}
	
	private static final FunctionBlockValidator INSTANCE = new FunctionBlockValidator();

	public static IBlockUpdateValidator getInstance() {
		return INSTANCE;
	}

}
