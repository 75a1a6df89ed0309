package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32;

import com.dravera.ssp.compiler.backend.interfaces.IMCode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionModel;

import java.util.List;

/**
 * Same call as ErrorSystemFunctionHandler, but the error code is the one the code before it left
 * in AX.
 */
public class ErrorSystemFunctionHandlerAX extends ErrorSystemFunctionHandler {

	public ErrorSystemFunctionHandlerAX(IMCode aCode) {
		super(aCode);
	}

	@Override
	protected void pushErrorCode(List<Integer> code, IErrorSystemFunctionModel model) {
		code.add(0x0f); // movzx eax, ax
		code.add(0xb7);
		code.add(0xc0);
		code.add(0x50); // push eax
	}
}
