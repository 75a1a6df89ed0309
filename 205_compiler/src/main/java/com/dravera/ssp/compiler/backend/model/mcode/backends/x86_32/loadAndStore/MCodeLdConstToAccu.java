/*
 * Turns load-constant-to-accumulator intermediate instructions into x86-32 machine code, sending
 * each data type to one of six private emitters. One-, two- and four-byte types are loaded into
 * CL, CX or ECX. TIME, the date types, LINT, ULINT, LWORD, REAL and LREAL are stored with MOV
 * dword ptr [EBP+disp8], imm32 into the accumulator slots ACCU_64BIT_LOW and ACCU_64BIT_HIGH. Each
 * emitter appends a zero-filled template to the inherited _binaryCode and patches the immediate
 * and displacement bytes in place. It also records the byte count in _location.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeLdConstToAccu;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdConstToAccuICode;

import java.nio.ByteOrder;

public class MCodeLdConstToAccu extends AMCodeLdConstToAccu {

	private static final long	serialVersionUID	= -8377211724100976921L;

	/**
	 * The integer dispatchers cast to LdConstToAccuICode up front, so any other intermediate
	 * instruction fails with a ClassCastException before a byte is emitted.
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitByteConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitByteConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitWordConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitDWordConstToAccu((LdConstToAccuICode)iCode);
	}

	/**
	 * USINT and SINT share the byte path; a SINT of -5 is emitted as its low byte 0xFB.
	 */
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitByteConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitByteConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitWordConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitWordConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitDWordConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitDWordConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitLongConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitLongConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitLongConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitLongConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// As in ULINT, the base class's ULINT handler runs before this class appends its bytes.
		super.generateCodeForULInt(iCode);
		emitLongConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(iCode);
		emitLongConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {		
		emitLongConstToAccu((LdConstToAccuICode)iCode);
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitLRealConstToAccu(iCode);
	}
	
	@Override
	public void generateCodeForReal(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// REAL uses a single store, so only the low accumulator slot is written and the high slot
		// keeps its previous contents.
		emitRealConstToAccu(iCode);
	}
	

	//PRIVATE METHODS
	/**
	 * Emits machine code to load a constant to the accu for BYTE.<br>
	 * <p>MOV CL, Imm8 => 177 00 (IMM8) </p>
	 */	
	private void emitByteConstToAccu(final LdConstToAccuICode iCode) {
		// 0xB1 is MOV r8, imm8 with register 1 (CL); index 1 is the placeholder immediate.
		_binaryCode.addBinaryCode(0xB1, 0x00);
		// Only the least significant byte survives, so 0x1FF loads CL with 0xFF.
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, iCode.getConstantValue().longValue());
		_binaryCode.patchCode(1, bytes[0]);
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * Emits machine code to load a constant to the accu for WORD.<br>
	 * <p>MOV CX, Imm16 => 102 185 00 00(IMM16)</p>
	 */
	private void emitWordConstToAccu(final LdConstToAccuICode iCode) {
		// The 0x66 prefix narrows 0xB9 (MOV ECX, imm32) to MOV CX, imm16, which moves the
		// immediate to index 2.
		_binaryCode.addBinaryCode(0x66, 0xB9, 0x00, 0x00);
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, iCode.getConstantValue().longValue());
		// A WORD 0xABCD is written as CD AB.
		_binaryCode.patchCode(2, bytes[0], bytes[1]);
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * Emits machine code to load a constant to the accu for DWORD.<br>
	 * <p>MOV ECX, imm32 => 185 00 00 00 00(IMM32)</p>
	 */
	private void emitDWordConstToAccu(final LdConstToAccuICode iCode) {
		_binaryCode.addBinaryCode(0xB9, 0x00, 0x00, 0x00, 0x00);
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, iCode.getConstantValue().longValue());
		// The ordered bytes go in from index 1, right after the opcode 0xB9.
		_binaryCode.patchCode(1, bytes);
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * Emits machine code to load a constant to the accu for 64 bit integer types.<br>
	 * <p>[Step1] => 199 69 00(EBP+OFFSET<8Bit) 00 00 00 00(IMM32 Low) => Store the low 32 bit of the constant at the accu low location</p>
	 * <p>[Step2] => 199 69 00(EBP+OFFSET<8Bit) 00 00 00 00(IMM32 High) => Store the high 32 bit of the constant at the accu high location</p>
	 */
	private void emitLongConstToAccu(final LdConstToAccuICode iCode) {
		// Two seven-byte MOV [EBP+disp8], imm32 instructions follow each other: the first writes
		// the low dword, and the second, starting at index 7, writes the high dword.
		_binaryCode.addBinaryCode(0xC7,0x45,0x00,0x00,0x00,0x00,0x00,0xC7,0x45,0x00,0x00,0x00,0x00,0x00);
		
		// Indices 0 to 3 of the little-endian bytes are the low dword and 4 to 7 the high dword;
		// -1 gives FF in all eight, filling both slots.
		int[] bytes = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, iCode.getConstantValue());
		
		//Part 1
		int[] accuLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
		// Only byte 0 of the offset becomes the sign-extended 8-bit displacement, so
		// ACCU_64BIT_LOW must fit within -128..127 of EBP.
		_binaryCode.patchCode(2, accuLow[0]);
		_binaryCode.patchCode(3, bytes[0], bytes[1], bytes[2], bytes[3]);
		
		//Part 2		
		int[] accuHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset());
		_binaryCode.patchCode(9, accuHigh[0]);
		_binaryCode.patchCode(10, bytes[4], bytes[5], bytes[6], bytes[7]);
		
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * Emits machine code to load a constant to the accu for REAL.<br>
	 * <p>[Step1] => 199 69 00(EBP+OFFSET<8Bit) 00 00 00 00(IMM32)</p>
	 */
	private void emitRealConstToAccu(final AICodeWithDatatype iCode) {
		_binaryCode.addBinaryCode(0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
		
		LdConstToAccuICode ldRealConstICode = (LdConstToAccuICode)iCode;
		Number constantValue = ldRealConstICode.getConstantDoubleValue();
		// The double is narrowed by floatValue; 2.5 becomes bits 0x40200000, emitted as 00 00 20
		// 40.
		int[] constantValueFixedWidth = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, Float.floatToRawIntBits(constantValue.floatValue()));
		
		//Accu 64 bit stack location
		int[] accuLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
		_binaryCode.patchCode(2, accuLow[0]);
		_binaryCode.patchCode(3, constantValueFixedWidth[0], constantValueFixedWidth[1], constantValueFixedWidth[2], constantValueFixedWidth[3]);
	}
	
	/**
	 * Emits machine code to load a constant to the accu for a LREAL.<br>
	 * <p>[Step1] => 199 69 00(EBP+OFFSET<8Bit) 00 00 00 00(IMM32 Low)</p>
	 * <p>[Step2] => 199 69 00(EBP+OFFSET<8Bit) 00 00 00 00(IMM32 High)</p>
	 */
	private void emitLRealConstToAccu(final AICodeWithDatatype iCode) {
		// The second template starts at index 7, so its displacement is patched at 9 and its
		// immediate at 10 to 13.
		_binaryCode.addBinaryCode(0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00, 0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
		
		LdConstToAccuICode ldRealConstICode = (LdConstToAccuICode)iCode;
		Double constantValue = ldRealConstICode.getConstantDoubleValue();
		// For 2.5 the raw double bits are 0x4004000000000000, so the low slot receives 00 00 00
		// 00.
		int[] constantValueFixedWidth = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, Double.doubleToRawLongBits(constantValue.doubleValue()));
		
		//Accu 64 bit stack location
		int[] accuLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset());
		_binaryCode.patchCode(2, accuLow[0]);
		_binaryCode.patchCode(3, constantValueFixedWidth[0], constantValueFixedWidth[1], constantValueFixedWidth[2], constantValueFixedWidth[3]);
		
		//Preparing HIGH 32 Bit
		int[] accuHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset());
		_binaryCode.patchCode(9, accuHigh[0]);
		
		//Constant HIGH 32 Bit
		int[] constantValueHighFixedWidth = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, (Double.doubleToRawLongBits(constantValue.doubleValue()) >> 32));
		_binaryCode.patchCode(10, constantValueHighFixedWidth[0], constantValueHighFixedWidth[1], constantValueHighFixedWidth[2], constantValueHighFixedWidth[3]);	
	}
}
