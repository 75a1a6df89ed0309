package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeCalRuntimeError;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

public class MCodeCalRuntimeError extends AMCodeCalRuntimeError
{
	private static final long serialVersionUID = -653185939398290702L;

	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException
	{
		// Any icode that does not implement IErrorSystemFunctionProvider throws ClassCastException
		// here.
		IErrorSystemFunctionProvider errorGenerator = (IErrorSystemFunctionProvider) icode;

		ErrorSystemFunctionHandler errorSystemFunctionHandler = new ErrorSystemFunctionHandler(this);
		errorSystemFunctionHandler.createCode(errorGenerator);

		// The length is read only after createCode returns, so it includes everything the handler
		// has added to this object's _binaryCode by then.
		_location.setLength(_binaryCode.size());
	}
}
