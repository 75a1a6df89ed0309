/*
 * Emits x86-32 code that turns a compile-time constant array index into an advance of the address
 * in EDI. Each generateCodeFor* method chooses the constant's width and whether it is signed. One
 * emitter then appends, in order: the EDX save and element-size load, the constant load into EAX,
 * a bounds check, and the multiply-and-add that restores EDX. Jump offsets in the bounds check
 * refer to positions in the shared _binaryCode, so this append order must be kept.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeBinary;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.JmpUtil;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeComputeAndAddConstantOffset;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.ComputeAndAddConstantOffsetICode;

import java.nio.ByteOrder;

public class MCodeComputeAndAddConstantOffset extends
		AMCodeComputeAndAddConstantOffset{

	private static final long serialVersionUID = 2807422295219732732L;

	/**
	 * The signed and unsigned variants share one emitter and differ only in signExtend. The flag
	 * selects sign extension of a byte or word constant and imul instead of mul for the first
	 * multiplication.
	 */
	@Override
	public void generateCodeForSInt(final AICodeWithDatatype icode)
			throws InternalCompilerBackendException {
		final ComputeAndAddConstantOffsetICode code = 
			(ComputeAndAddConstantOffsetICode) icode;

		emitByteConstantOffset(code, true);
	}

	@Override
	public void generateCodeForUSInt(final AICodeWithDatatype icode) 
	throws InternalCompilerBackendException {
		emitByteConstantOffset((ComputeAndAddConstantOffsetICode) icode, false);
	}

	@Override
	public void generateCodeForInt(final AICodeWithDatatype icode) 
	throws InternalCompilerBackendException {
		emitWordConstantOffset((ComputeAndAddConstantOffsetICode) icode, true);
	}

	@Override
	public void generateCodeForUInt(final AICodeWithDatatype icode) 
	throws InternalCompilerBackendException {
		emitWordConstantOffset((ComputeAndAddConstantOffsetICode) icode, false);
	}

	@Override
	public void generateCodeForDInt(final AICodeWithDatatype icode) 
	throws InternalCompilerBackendException {
		emitDWordConstantOffset((ComputeAndAddConstantOffsetICode) icode, true);
	}

	@Override
	public void generateCodeForUDInt(final AICodeWithDatatype icode) 
	throws InternalCompilerBackendException {
		emitDWordConstantOffset((ComputeAndAddConstantOffsetICode) icode, false);
	}

	/**
	 * Only the lowest byte of the constant is placed into the mov immediate, so without sign
	 * extension the upper 24 bits of EAX stay zero.
	 */
	private void emitByteConstantOffset(
			final ComputeAndAddConstantOffsetICode code,
			final boolean signExtend){

		// push edx
		// mov edx, code.getElementSize()
		IMCodeBinary elementSizeBinary = createElementSizeBinary(code);
		_binaryCode.addBinaryCode(elementSizeBinary);

		// mov eax, code.getConstantValue()
		// cbw
		// cwde
		IMCodeBinary constantBinary = 
			createByteConstantBinary(code, signExtend);
		
		_binaryCode.addBinaryCode(constantBinary);
		
		// Pruefe Grenzen.
		emitBoundsCheck(code);
		
		// multiply the index by the element size and add it to the address
		IMCodeBinary multiplierBinary = createMultiplierBinary(code, signExtend);
		_binaryCode.addBinaryCode(multiplierBinary);
		// The length is set after the last append, so it also covers the bounds check and the
		// error-handler code.
		_location.setLength(_binaryCode.size());
		
	}

	private void emitWordConstantOffset(
			final ComputeAndAddConstantOffsetICode code,
			final boolean signExtend){

		// push edx
		// mov edx, code.getElementSize()
		IMCodeBinary elementSizeBinary = createElementSizeBinary(code);
		_binaryCode.addBinaryCode(elementSizeBinary);
		
		// mov eax, code.getConstantValue()
		// cwde
		IMCodeBinary constantBinary = 
			createWordConstantBinary(code, signExtend);
		
		_binaryCode.addBinaryCode(constantBinary);
		
		// Pruefe Grenzen.
		emitBoundsCheck(code);
		
		// multiply the index by the element size and add it to the address
		IMCodeBinary multiplierBinary = createMultiplierBinary(code, signExtend);
		_binaryCode.addBinaryCode(multiplierBinary);
		_location.setLength(_binaryCode.size());
	}

	private void emitDWordConstantOffset(
			final ComputeAndAddConstantOffsetICode code,
			final boolean signExtend){

		// push edx
		// mov edx, code.getElementSize()
		IMCodeBinary elementSizeBinary = createElementSizeBinary(code);
		_binaryCode.addBinaryCode(elementSizeBinary);
		
		// mov eax, code.getConstantValue()
		IMCodeBinary constantBinary = 
			createDWordConstantBinary(code, signExtend);
		
		_binaryCode.addBinaryCode(constantBinary);
		
		// Pruefe Grenzen.
		emitBoundsCheck(code);		
		
		// multiply the index by the element size and add it to the address
		IMCodeBinary multiplierBinary = createMultiplierBinary(code, signExtend);
		_binaryCode.addBinaryCode(multiplierBinary);
		_location.setLength(_binaryCode.size());
	}



	private IMCodeBinary createElementSizeBinary(
			final ComputeAndAddConstantOffsetICode code){
		// 0x52 saves EDX and 0xBA starts mov edx, imm32; patching at index 2 replaces the four
		// zero placeholders with the element size.
		IMCodeBinary binary = 
			new MCodeBinary(
					0x52, 0xBA, 0x00, 0x00, 0x00, 0x00);

		binary.patchCode(2, 
				ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, 
						code.getElementSize()));

		return binary;
	}

	private IMCodeBinary createByteConstantBinary(
			final ComputeAndAddConstantOffsetICode icode,
			final boolean signExtend){
		IMCodeBinary binary = new MCodeBinary();

		// mov eax, (dword)constantValue
		binary.addBinaryCode(0xB8, 0x00, 0x00, 0x00, 0x00);
		// cbw (0x66 0x98) widens AL into AX and cwde (0x98) widens AX into EAX, so a byte constant
		// 0xFF becomes -1 here and 255 otherwise.
		if(signExtend){
			// cbw
			// cwde
			binary.addBinaryCode(0x66, 0x98, 0x98);
		}

		int [] constantValueAsByteArray = 
			ByteOrderer.orderBytes(
				ByteOrder.LITTLE_ENDIAN, 
				icode.getConstantValue().longValue());

		binary.patchCode(1, 
				constantValueAsByteArray[0]);

		return binary;
	}

	private IMCodeBinary createWordConstantBinary(
			final ComputeAndAddConstantOffsetICode icode,
			final boolean signExtend){
		IMCodeBinary binary = new MCodeBinary();

		// mov eax, (dword)constantValue
		binary.addBinaryCode(0xB8, 0x00, 0x00, 0x00, 0x00);
		if(signExtend){
			// cwde
			binary.addBinaryCode(0x98);
		}

		int [] constantValueAsByteArray = 
			ByteOrderer.orderBytes(
				ByteOrder.LITTLE_ENDIAN, 
				icode.getConstantValue().longValue());

		// Only the two low bytes are patched, matching a 16-bit constant; 0x1234 gives immediate
		// bytes 0x34 0x12 0x00 0x00.
		binary.patchCode(1, 
				constantValueAsByteArray[0], 
				constantValueAsByteArray[1]);

		return binary;
	}

	private IMCodeBinary createDWordConstantBinary(
			final ComputeAndAddConstantOffsetICode icode,
			final boolean signExtend){
		IMCodeBinary binary = new MCodeBinary();

		// mov eax, (dword)constantValue
		binary.addBinaryCode(0xB8, 0x00, 0x00, 0x00, 0x00);

		binary.patchCode(1, 
				ByteOrderer.orderBytes(
					ByteOrder.LITTLE_ENDIAN, 
					icode.getConstantValue().longValue()));

		return binary;
	}

	/**
	 * Range check on EAX. A value above maxBound or below minBound calls the error system function
	 * with its own error code and then continues with EAX set to minBound, so the subtraction at
	 * the end yields index zero. In-range values skip both error paths.
	 */
	private void emitBoundsCheck(
			final ComputeAndAddConstantOffsetICode icode){
		
		// cmp eax, maxBound
		// jle <after max error>
		MCodeBinary maxCheckBinary = new MCodeBinary(
			0x3D, 0x00, 0x00, 0x00, 0x00, 0x7E, 0x00);
		
		patchLong(maxCheckBinary, 1, icode.getMaxBound());
		
		/*
		 * we add the binary to globe binary and keep track on index
		 */
		_binaryCode.addBinaryCode(maxCheckBinary);
		// This is the index of the jle's zero rel8 byte, later handed to JmpUtil.create8BitJmp.
		int maxCheckIndex = _binaryCode.size() - 1;
		
		// MAX ERROR CODE
		icode.getErrorSystemFunction().setErrorCode(icode.maxErrorCode);
		// The error code is set on the shared error system function object before the handler
		// emits code for this icode. The same object is given the min error code further down.
		new ErrorSystemFunctionHandler(this).createCode(icode);
		
		// mov eax, minBound
		// jmp <end of bounds check>
		MCodeBinary maxErrorJmpBinary = new MCodeBinary(
			0xB8, 0x00, 0x00, 0x00, 0x00, 0xEB, 0x00);
		
		patchLong(maxErrorJmpBinary, 1, icode.getMinBound());
		
		_binaryCode.addBinaryCode(maxErrorJmpBinary);
		
		// The jle is resolved to the current end, which is the start of the min check, so values
		// not above maxBound skip the max error path.
		JmpUtil.create8BitJmp(_binaryCode, maxCheckIndex, _binaryCode.size());
		
		int maxErrorJmpIndex = _binaryCode.size() - 1;
		
		// cmp eax, minBound
		// jge <end of bounds check>
		MCodeBinary minCheckBinary = new MCodeBinary(
			0x3D, 0x00, 0x00, 0x00, 0x00, 0x7D, 0x26);
		
		patchLong(minCheckBinary, 1, icode.getMinBound());
		
		_binaryCode.addBinaryCode(minCheckBinary);
		
		int minCheckIndex = _binaryCode.size() - 1;
		
		// MIN ERROR CODE
		icode.getErrorSystemFunction().setErrorCode(icode.minErrorCode);
		new ErrorSystemFunctionHandler(this).createCode(icode);
	
		// mov eax, minBound
		MCodeBinary minErrorJmpBinary = new MCodeBinary(
			0xB8, 0x00, 0x00, 0x00, 0x00);

		patchLong(minErrorJmpBinary, 1, icode.getMinBound());
		
		_binaryCode.addBinaryCode(minErrorJmpBinary);
		
		// The jmp ending the max error path and the jge of the min check both resolve here, just
		// before the subtraction.
		JmpUtil.create8BitJmp(_binaryCode, maxErrorJmpIndex, _binaryCode.size());
		JmpUtil.create8BitJmp(_binaryCode, minCheckIndex, _binaryCode.size());
		
		// subtract minBound, because the real index is the readed index minus minBound
		MCodeBinary subtractBinary = new MCodeBinary(
			0x2D, 0x00, 0x00, 0x00, 0x00);
		
		// 0x2D is sub eax, imm32; with minBound 1 and index 3, EAX becomes 2.
		patchLong(subtractBinary, 1, icode.getMinBound());
		
		_binaryCode.addBinaryCode(subtractBinary);
	}
	
	/**
	 * Computes EDI += EAX * element size * multiplier. The first mul/imul leaves the high half of
	 * the product in EDX, which is why EDX is reloaded with the multiplier before the second mul.
	 * It is also why the caller's EDX, pushed earlier, is popped at the end. With index 2, element
	 * size 4 and multiplier 2, EDI grows by 16.
	 */
	private IMCodeBinary createMultiplierBinary(
			final ComputeAndAddConstantOffsetICode icode,
			final boolean signExtend){
		IMCodeBinary binary = new MCodeBinary();
		
		if(signExtend){
			// imul edx
			binary.addBinaryCode(
					0xF7, 0xEA);
		} else {
			// mul edx
			binary.addBinaryCode(
					0xF7, 0xE2);
		}
		
		binary.addBinaryCode(
				0xBA, 0x00, 0x00, 0x00, 0x00,  // mov edx, multiplier
				0xF7, 0xE2,                     // mul edx
				0x03, 0xF8,                     // add edi, eax
				0x5A);                          // pop edx
	
		// Index 3 is the immediate of mov edx, right after the two-byte multiply.
		patchLong(binary, 3, icode.getMultiplier());
		
		return binary;
	}

	/**
	 * Writes value lowest byte first into binary from offset on, over the zero placeholders.
	 */
	private void patchLong(
			final IMCodeBinary binary,
			final int offset,
			final long value){
	
		binary.patchCode(offset, 
				ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, value));
		
	}
	
}
