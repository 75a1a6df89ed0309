package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU16To64;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

import java.nio.ByteOrder;

/**
 * Zero-extends the low 16 bits of ECX into the two-dword 64-bit accumulator slots. EAX is
 * overwritten with zero.
 */
public class MCodeConvU16To64 extends AMCodeConvU16To64 {
	/** Serial Version UID */
	private static final long serialVersionUID = 3216629673904931168L;
	
	public MCodeConvU16To64() {
		// bytes that should be generated (the displacements are patched from EMCodeParameterOffsets):
		// and ecx, 0xFFFF
		// mov dword ptr ss:[ebp + ACCU_64BIT_LOW], ecx
		// mov eax, 0x0
		// mov dword ptr ss:[ebp + ACCU_64BIT_HIGH], eax
		_binaryCode.addBinaryCode(0x81, 0xE1, 0xFF, 0xFF,0x00,0x00, 0x89, 0x4D, 0x00, 0xB8, 0x00, 0x00, 0x00, 0x00, 0x89, 0x45, 0x38);
		int nLow64BitValueOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		// Index 8 is the displacement of the first store, after the 6-byte and and two opcode
		// bytes.
		_binaryCode.patchCode(8, nLow64BitValueOffset);
		// fill the correct_offset for high bytes
		int nHgh64BitValueOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		// Index 16 is the last byte, so the placeholder 0x38 is always replaced. Only the low byte
		// is used, so ACCU_64BIT_HIGH must fit a signed 8-bit displacement.
		_binaryCode.patchCode(16, nHgh64BitValueOffset);
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode abstractIcode) throws InternalCompilerBackendException {
		
	}
}
