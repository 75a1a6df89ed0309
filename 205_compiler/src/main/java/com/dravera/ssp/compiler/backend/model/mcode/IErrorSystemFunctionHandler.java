/*
 * Declares one method that creates code from an error system function provider.
 */
package com.dravera.ssp.compiler.backend.model.mcode;

import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

public interface IErrorSystemFunctionHandler
{
	public void createCode(IErrorSystemFunctionProvider iCode);

}
