/*
 * Emits an error check after a math function. jecxz skips ahead when ecx is zero; otherwise the
 * error code in cx is copied to ax, and the code from ErrorSystemFunctionHandlerAX runs. The skip
 * distance is known only after the handler has been appended, so it is patched last.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandlerAX;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeMathFunctionErrorCheck;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

public class MCodeMathFunctionErrorCheck extends AMCodeMathFunctionErrorCheck {

	private static final long serialVersionUID = -1176957163178746700L;

	@Override
	public void generateCode(IIcode iCode) throws InternalCompilerBackendException {

		int patchOffset;
		IErrorSystemFunctionProvider provider = (IErrorSystemFunctionProvider) iCode;

		// jecxz 0x0
		// mov ax,cx
		_binaryCode.addBinaryCode( 0xE3, 0x00, 0x66, 0x8B, 0xC1);

		// offset of the jump distance to patch
		patchOffset = getBinarySize() - 4;

		// errorHandler for error system function
		new ErrorSystemFunctionHandlerAX(this).createCode(provider);

		// jecxz takes only an 8-bit displacement, so the handler code must stay within 127 bytes
		// for the patched jump to reach this end point.
		JmpUtil.create8BitJmp(_binaryCode, patchOffset, _binaryCode.size());
		// The length is set last so that it includes the handler bytes that later jumps must step
		// over.
		_location.setLength(_binaryCode.size());

	}
}
