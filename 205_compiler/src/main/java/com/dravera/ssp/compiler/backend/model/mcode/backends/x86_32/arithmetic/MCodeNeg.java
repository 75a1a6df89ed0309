/*
 * Emits x86-32 machine code that negates the accumulator for each supported datatype. Each method
 * appends bytes to the inherited _binaryCode and then records the emitted length in _location.
 * Byte, word and dword values are negated in CL, CX and ECX. 64-bit integer values, Time values
 * and floats are negated in the EBP-relative ACCU_64BIT slots. Each such slot displacement is
 * emitted as 0x00 and later patched with element 0 of the slot offset's little-endian bytes.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.arithmetic;

import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeNeg;
import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

public class MCodeNeg extends AMCodeNeg {

	private static final long serialVersionUID = -809482454355090590L;

	@Override
	public void generateCodeForDInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		negateDWord();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		negateWord();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		negateByte();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		// Time is negated as a 64-bit two's-complement integer in the accumulator slots.
		negateQWord();
	}
	
	@Override
	public void generateCodeForLInt(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		// Runs the base ULInt handling first, and the qword negation is appended after whatever it
		// emits.
		super.generateCodeForULInt(datatype);
		negateQWord();
	}
	
	@Override
	public void generateCodeForReal(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		// FCHS flips the sign of the 32-bit float (D9 opcodes), which is loaded from the slot and
		// stored back in place.
		_binaryCode.addBinaryCode(0xD9, 0x45, 0x00,		// FLD [EBP+ACCU_64BIT_LOW]
				   0xD9, 0xE0,			// FCHS
				   0xD9, 0x5D, 0x00);	// FSTP [EBP+ACCU_64BIT_LOW]

		int parameterIndex = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		// Byte 2 is the FLD displacement and byte 7 the FSTP displacement, and both address the
		// same slot.
		_binaryCode.patchCode(2, parameterIndex);
		_binaryCode.patchCode(7, parameterIndex);
	
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype datatype) throws InternalCompilerBackendException {
		// Same as Real, but the DD opcodes make FLD and FSTP move a 64-bit double.
		_binaryCode.addBinaryCode(0xDD, 0x45, 0x00,		// FLD [EBP+ACCU_64BIT_LOW]
				   0xD9, 0xE0,			// FCHS
				   0xDD, 0x5D, 0x00);	// FSTP [EBP+ACCU_64BIT_LOW]
		
		int parameterIndex = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(2, parameterIndex);
		_binaryCode.patchCode(7, parameterIndex);
	
		_location.setLength(_binaryCode.size());
	}
	
	private void negateByte() {
		_binaryCode.addBinaryCode(0xF6, 0xD9); // NEG CL

		_location.setLength(_binaryCode.size());
	}

	private void negateWord() {
		_binaryCode.addBinaryCode(0x66,	// Prefix
				   0xF7, 0xD9); // NEG CX

		_location.setLength(_binaryCode.size());
	}
	
	private void negateDWord() {
		_binaryCode.addBinaryCode(0xF7, 0xD9); // NEG ECX
		
		_location.setLength(_binaryCode.size());
	}
	
	private void negateQWord() {
		// NEG EAX sets carry whenever the low half was nonzero, and ADC folds that borrow into the
		// high half before NEG EDX. E.g. for 1, the low half becomes 0xFFFFFFFF with carry 1, and
		// the high half 0+1 negated gives 0xFFFFFFFF, so the result is -1. EDX is saved around its
		// use as scratch.
		_binaryCode.addBinaryCode(0x52,							// PUSH EDX
				   0x8B, 0x45, 0x00,				// MOV EAX, [EBP+ACCU_64BIT_LOW]
				   0xF7, 0xD8,					// NEG EAX
				   0x8B, 0x55, 0x00,				// MOV EDX, [EBP + ACCU_64BIT_HIGH]
				   0x83, 0xD2, 0x00,				// ADC EDX, 0
				   0xF7, 0xDA,					// NEG EDX
				   0x89, 0x45, 0x00,				// MOV [EBP+ACCU_64BIT_LOW], EAX
				   0x89, 0x55, 0x00,				// MOV [EBP+ACCU_64BIT_HIGH], EDX
				   0x5A);						// POP EDX

		_location.setLength(_binaryCode.size());
		
		int parameterIndex = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		// Positions 3, 8, 16 and 19 are the displacements of the two loads and the two stores
		// above.
		_binaryCode.patchCode(3, parameterIndex);
		parameterIndex = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		_binaryCode.patchCode(8, parameterIndex);			
		parameterIndex = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(16, parameterIndex);
		parameterIndex = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		_binaryCode.patchCode(19, parameterIndex);			
	}
}
