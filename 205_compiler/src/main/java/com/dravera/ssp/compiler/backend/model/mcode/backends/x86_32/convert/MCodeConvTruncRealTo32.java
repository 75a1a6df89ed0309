package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandlerAX;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvTruncRealTo32;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

/**
 * Truncates the floating-point value in the 64-bit accumulator slot to a 32-bit integer in ECX.
 * fisttp always truncates, whatever the FPU rounding mode, and pops the FPU stack so it stays
 * balanced.
 */
public class MCodeConvTruncRealTo32 extends AMCodeConvTruncRealTo32 {
	/** Serial Version UID */
	private static final long serialVersionUID = 6608867839632998301L;

	@Override
	public void generateCodeForLReal(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		// The datatype must also implement IErrorSystemFunctionProvider, otherwise this cast
		// throws ClassCastException.
		IErrorSystemFunctionProvider errorSystemFuncProvider = (IErrorSystemFunctionProvider)datatype;
		// bytes that should be generated (the displacements are patched with EMCodeParameterOffsets.ACCU_64BIT_LOW):
		// fld qword ptr ss:[ebp + ACCU_64BIT_LOW]
		// fisttp dword ptr ss:[ebp + ACCU_64BIT_LOW]
		// mov ecx, dword ptr ss:[ebp + ACCU_64BIT_LOW]
		// fnstsw ax
		// bt ax, 0
		// jnc (patched below)
		// mov ax, 0x09
		_binaryCode.addBinaryCode(0xDD, 0x45, 0x00, 0xDB, 0x4D, 0xF0, 0x8B, 0x4D, 0xF0, 0xDF, 0xE0, 0x66, 0x0F, 0xBA, 0xE0, 0x00, 0x73, 0x06, 0x66, 0xB8, 0x09, 0x00);
		// position of the jnc displacement byte
		int nJmpCode = getBinarySize() - 5;
		// Only the lowest byte of the offset is written, as a signed 8-bit displacement, so
		// ACCU_64BIT_LOW must lie within -128..127.
		int nLow64BitValueOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(2, nLow64BitValueOffset);
		nLow64BitValueOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(5, nLow64BitValueOffset);
		nLow64BitValueOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(8, nLow64BitValueOffset);
		new ErrorSystemFunctionHandlerAX(this).createCode(errorSystemFuncProvider);
		// Must run after the handler is emitted, because the jnc target is the current end of
		// code. bt copies FPU status bit 0 (invalid operation) into CF, so a clean conversion
		// skips the handler. With 22 bytes emitted, the displacement sits at index 17.
		JmpUtil.create8BitJmp(_binaryCode, nJmpCode, _binaryCode.size());
		// Set only after the handler and jump patch, so the length covers all emitted bytes.
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		// Same sequence as the LREAL variant except opcode 0xD9, which loads a 32-bit float where
		// 0xDD loads a 64-bit one.
		IErrorSystemFunctionProvider errorSystemFuncProvider = (IErrorSystemFunctionProvider)datatype;
		// bytes that should be generated (the displacements are patched with EMCodeParameterOffsets.ACCU_64BIT_LOW):
		// fld dword ptr ss:[ebp + ACCU_64BIT_LOW]
		// fisttp dword ptr ss:[ebp + ACCU_64BIT_LOW]
		// mov ecx, dword ptr ss:[ebp + ACCU_64BIT_LOW]
		// fnstsw ax
		// bt ax, 0
		// jnc (patched below)
		// mov ax, 0x09
		_binaryCode.addBinaryCode(0xD9, 0x45, 0x00, 0xDB, 0x4D, 0xF0, 0x8B, 0x4D, 0xF0, 0xDF, 0xE0, 0x66, 0x0F, 0xBA, 0xE0, 0x00, 0x73, 0x06, 0x66, 0xB8, 0x09, 0x00);
		// position of the jnc displacement byte
		int nJmpCode = getBinarySize() - 5;
		int nLow64BitValueOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(2, nLow64BitValueOffset);
		nLow64BitValueOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(5, nLow64BitValueOffset);
		nLow64BitValueOffset = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(8, nLow64BitValueOffset);
		// error handling, skipped by the jnc when no FPU exception is flagged
		new ErrorSystemFunctionHandlerAX(this).createCode(errorSystemFuncProvider);
		JmpUtil.create8BitJmp(_binaryCode, nJmpCode, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}
}
