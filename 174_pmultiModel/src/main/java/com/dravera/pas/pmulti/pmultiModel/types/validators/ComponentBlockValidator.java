/*
 * A single shared instance that registers no value domains, so it validates with the inherited
 * base checks alone.
 */
package com.dravera.pas.pmulti.pmultiModel.types.validators;

public class ComponentBlockValidator extends BaseBlockUpdateValidator {
	

	protected ComponentBlockValidator() {

	}

	private static final ComponentBlockValidator INSTANCE = new ComponentBlockValidator(); 

	public static IBlockUpdateValidator getInstance() {
		return INSTANCE;
	}

}
