package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU32To64;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

import java.nio.ByteOrder;

/**
 * Stores ECX unchanged as the low dword and zero as the high dword, so the 64-bit value is
 * non-negative. EAX is overwritten.
 */
public class MCodeConvU32To64 extends AMCodeConvU32To64 {
	/** Serial Version UID */
	private static final long serialVersionUID = -8681960283056496045L;
	
	public MCodeConvU32To64() {
		// bytes that should be generated (the displacements are patched from EMCodeParameterOffsets):
		// mov dword ptr ss:[ebp + ACCU_64BIT_LOW], ecx
		// mov eax, 0x0
		// mov dword ptr ss:[ebp + ACCU_64BIT_HIGH], eax
		_binaryCode.addBinaryCode(0x89, 0x4D, 0x00, 0xB8, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x00);
		int nLow64BitValueOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(2, nLow64BitValueOffset);
		// fill the correct_offset for high bytes
		int nHgh64BitValueOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		// Index 10 is the displacement byte of the second store. Both offsets must fit a signed
		// 8-bit displacement, since only byte [0] is written.
		_binaryCode.patchCode(10, nHgh64BitValueOffset);
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode abstractIcode) throws InternalCompilerBackendException {
		
	}
}
