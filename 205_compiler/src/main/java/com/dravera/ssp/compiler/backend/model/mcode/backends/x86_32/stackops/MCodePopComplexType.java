package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePopComplexType;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine Code Pop ComplexType implementation.
 */
public class MCodePopComplexType extends AMCodePopComplexType {

	/** Generated serial version ID. */
	private static final long	serialVersionUID	= 1873921233795298228L;

	/**
	 * This undoes MCodePushComplexType. It drops the saved EDI and reads the size, then releases
	 * that size rounded up to a multiple of 4 (size 5 frees 8). EDX is restored, and EDI is left 8
	 * bytes above the new top.
	 */
	@Override
	public void generateCode(
			IIcode pInterCode) throws InternalCompilerBackendException {
		// pop eax
		// pop eax
		// push edx
		// mov edx, eax
		// neg eax
		// and eax, 3
		// add eax, edx
		// pop edx
		// add esp, eax
		// lea edi, [esp+8]
		_binaryCode.addBinaryCode(0x58, 0x58, 0x52, 0x8b, 0xd0, 0xf7, 0xd8, 0x83, 0xe0, 0x3,
				0x3, 0xc2, 0x5a, 0x3, 0xe0, 0x8d, 0x7c, 0x24, 0x8);
		_location.setLength(_binaryCode.size());
	}
}
