/*
 * Emits the x86-32 machine code for a runtime error call. It hands the intermediate code, viewed
 * as an error system function provider, to ErrorSystemFunctionHandler, which appends its bytes to
 * this object's _binaryCode, and then records the resulting size as the location length.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeCalRuntimeError;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

public class MCodeCalRuntimeError extends AMCodeCalRuntimeError {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = -4161237363218299594L;

	@Override
	public void generateCode(IIcode iCode) throws InternalCompilerBackendException {
		IErrorSystemFunctionProvider provider = (IErrorSystemFunctionProvider) iCode;
		new ErrorSystemFunctionHandler(this).createCode(provider);

		// The length is set after the handler returns so that it covers every byte the handler
		// appended.
		_location.setLength(_binaryCode.size());
	}

}
