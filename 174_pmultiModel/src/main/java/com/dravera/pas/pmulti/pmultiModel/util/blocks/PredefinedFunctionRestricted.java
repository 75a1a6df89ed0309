/*
 * Reports every multi-device product from the inherited getAllSupportedMultiDeviceProducts as this
 * function's supported product classes.
 */
package com.dravera.pas.pmulti.pmultiModel.util.blocks;

public class PredefinedFunctionRestricted extends PredefinedFunction {
	
	@Override
	public String getSupportedProductClasses() {
		return getAllSupportedMultiDeviceProducts();
	}
	
}
