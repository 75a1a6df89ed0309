/*
 * Turns load-constant intermediate instructions into x86-32 machine code, sending each data type
 * to one of six private emitters. Each emitter appends a zero-filled instruction template to the
 * inherited _binaryCode buffer and stores the template length in _location. It then patches the
 * immediate in place, and for the memory forms also the 8-bit EBP displacement. One-, two- and
 * four-byte types are loaded into DL, DX or EDX. TIME, the date types, LINT, ULINT, LWORD, REAL
 * and LREAL are instead written with MOV dword ptr [EBP+disp8], imm32 into temporary slots named
 * by EMCodeParameterOffsets.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeLdConst;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.loadAndStore.LdConstICode;

import java.nio.ByteOrder;

public class MCodeLdConst extends AMCodeLdConst {

	private static final long	serialVersionUID	= 1779059227089880630L;

	/**
	 * BOOL shares the one-byte path with BYTE, so only the lowest byte of the constant reaches DL.
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype iCode) {
		emitByteConst(iCode);
		
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype iCode) {
		emitByteConst(iCode);
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype iCode) {
		emitDWordConst(iCode);
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype iCode) {
		emitDWordConst(iCode);
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype iCode) {
		emitWordConst(iCode);
	}

	/**
	 * Signed and unsigned 8-bit types share one encoding; a SINT of -1 has longValue -1, and its
	 * low byte 0xFF is the two's-complement form the CPU reads back.
	 */
	@Override
	public void generateCodeForSInt(AICodeWithDatatype iCode) {
		emitByteConst(iCode);
	}

	/**
	 * TIME and the date types below use the two-instruction 64-bit store instead of a register
	 * load.
	 */
	@Override
	public void generateCodeForTime(AICodeWithDatatype iCode) {
		emitLongConst(iCode);
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype iCode) {
		emitDWordConst(iCode);
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype iCode) {
		emitWordConst(iCode);
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype iCode) {
		emitByteConst(iCode);
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype iCode) {
		emitWordConst(iCode);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitLongConst(iCode);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitLongConst(iCode);		
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitLongConst(iCode);		
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {		
		emitLongConst(iCode);
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// The base class's ULINT handler runs before this class appends its own bytes, here for
		// LWORD just as for ULINT.
		super.generateCodeForULInt(iCode);
		emitLongConst(iCode);
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(iCode);
		emitLongConst(iCode);
		
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitLRealConst(iCode);
	}

	/**
	 * REAL is narrowed to a 32-bit float and stored in memory, not loaded into EDX.
	 */
	@Override
	public void generateCodeForReal(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitRealConst(iCode);
	}
	
	//PRIVATE METHODS
	/**
	 * Emits machine code for a BYTE constant.<br>
	 * <p>MOV DL, IMM8 => 178 00(Constant to store)</p>
	 */
	private void emitByteConst(final AICodeWithDatatype iCode) {
		// Opcode 0xB2 is MOV r8, imm8 with register 2 (DL); the trailing zero is the placeholder
		// immediate patched below.
		_binaryCode.addBinaryCode(0xB2, 0x00);
		_location.setLength(_binaryCode.size());
		
		LdConstICode ldConstICode = (LdConstICode)iCode;
		// longValue lets one ordering call serve every integer width; only index 0, the least
		// significant byte, is used, so 300 (0x12C) is emitted as 0x2C.
		int[] constantValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, ldConstICode.getConstantValue().longValue());
		_binaryCode.patchCode(1, constantValue[0]);
	}
	
	/**
	 * Emits machine code for a WORD constant.<br>
	 * <p>MOV DX, IMM16 => 102 186 00 00(Constant to store)</p>
	 */
	private void emitWordConst(final AICodeWithDatatype iCode) {
		// The 0x66 operand-size prefix turns 0xBA (MOV EDX, imm32) into MOV DX, imm16, so the
		// immediate starts at index 2, not 1.
		_binaryCode.addBinaryCode(0x66, 0xBA, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
		
		LdConstICode ldConstICode = (LdConstICode)iCode;
		int[] constantValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, ldConstICode.getConstantValue().longValue());
		// The two low bytes are kept in little-endian order: 0x1234 is written as 34 12.
		_binaryCode.patchCode(2, constantValue[0], constantValue[1]);
	}
	
	/**
	 * Emits machine code for a DWORD constant.<br>
	 * <p>MOV EDX, IMM32 => 186 00 00 00 00(Constant to store)</p>
	 */
	private void emitDWordConst(final AICodeWithDatatype iCode) {
		_binaryCode.addBinaryCode(0xBA, 0x00, 0x00, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
		
		LdConstICode ldConstICode = (LdConstICode)iCode;
		int[] constantValue = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, ldConstICode.getConstantValue().longValue());
		// The ordered bytes are written from index 1, straight after the single opcode byte 0xBA.
		_binaryCode.patchCode(1, constantValue);
	}
		
	/**
	 * Emits machine code for a REAL constant.<br>
	 * <p>MOV dword ptr [EBP+OFFSET], IMM32 => 199 69 00(EBP+OFFSET<8Bit) 00 00 00 00(IMM32)</p>
	 */
	private void emitRealConst(final AICodeWithDatatype iCode) {
		// 0xC7 with ModR/M 0x45 selects MOV r/m32, imm32 addressed as [EBP+disp8]; index 2 holds
		// the displacement and indices 3 to 6 hold the immediate.
		_binaryCode.addBinaryCode(0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
		
		LdConstICode ldRealConstICode = (LdConstICode)iCode;
		// The constant is read as a double and narrowed with floatValue, so precision beyond float
		// is rounded away; 1.0 becomes raw bits 0x3F800000, emitted as 00 00 80 3F.
		Number constantValue = ldRealConstICode.getConstantDoubleValue();
		int[] constantValueFixedWidth = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, Float.floatToRawIntBits(constantValue.floatValue()));
		
		//Temp 64 bit stack location
		int[] tempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
		// Only the low byte of the offset fits the disp8 field, which the CPU sign-extends; an
		// offset of -8 would be encoded as 0xF8, so the slot must lie within -128..127 of EBP.
		_binaryCode.patchCode(2, tempLow[0]);
		_binaryCode.patchCode(3, constantValueFixedWidth[0], constantValueFixedWidth[1], constantValueFixedWidth[2], constantValueFixedWidth[3]);
	}
	
	/**
	 * Emits machine code for an LREAL constant.<br>
	 * <p>MOV dword ptr [EBP+OFFSET], IMM32 => 199 69 00(EBP+OFFSET<8Bit) 00 00 00 00(IMM32 Low)</p>
	 * <p>MOV dword ptr [EBP+OFFSET], IMM32 => 199 69 00(EBP+OFFSET<8Bit) 00 00 00 00(IMM32 High)</p>
	 */
	private void emitLRealConst(final AICodeWithDatatype iCode) {
		// Two seven-byte MOV templates sit back to back: the second starts at index 7, so its
		// displacement is at 9 and its immediate at 10 to 13.
		_binaryCode.addBinaryCode(0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00, 0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
		
		LdConstICode ldRealConstICode = (LdConstICode)iCode;
		Double constantValue = ldRealConstICode.getConstantDoubleValue();
		// Raw bits keep NaN payloads unchanged; for 1.0 they are 0x3FF0000000000000, whose low
		// dword 00 00 00 00 goes to the low slot.
		int[] constantValueFixedWidth = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, Double.doubleToRawLongBits(constantValue.doubleValue()));
		
		//Temp 64 bit stack location
		int[] tempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
		_binaryCode.patchCode(2, tempLow[0]);
		_binaryCode.patchCode(3, constantValueFixedWidth[0], constantValueFixedWidth[1], constantValueFixedWidth[2], constantValueFixedWidth[3]);
		
		//Preparing HIGH 32 Bit
		int[] tempHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset());
		_binaryCode.patchCode(9, tempHigh[0]);
		
		//Constant HIGH 32 Bit
		int[] constantValueHighFixedWidth = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, (Double.doubleToRawLongBits(constantValue.doubleValue()) >> 32));
		_binaryCode.patchCode(10, constantValueHighFixedWidth[0], constantValueHighFixedWidth[1], constantValueHighFixedWidth[2], constantValueHighFixedWidth[3]);	
	}
	
	/**
	 * Emits machine code for a LONG constant.<br>
	 * <p>MOV dword ptr [EBP+OFFSET], IMM32 => 199 69 00(EBP+OFFSET<8Bit) 00 00 00 00(IMM32 Low)</p>
	 * <p>MOV dword ptr [EBP+OFFSET], IMM32 => 199 69 00(EBP+OFFSET<8Bit) 00 00 00 00(IMM32 High)</p>
	 */
	private void emitLongConst(final AICodeWithDatatype iCode) {
		_binaryCode.addBinaryCode(0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00, 0xC7, 0x45, 0x00, 0x00, 0x00, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
		
		LdConstICode ldConstColdeICode = (LdConstICode)iCode;
		// Bytes 0 to 3 of the ordered constant form the low dword and bytes 4 to 7 the high dword;
		// 0x0000000100000002 stores 02 00 00 00 low and 01 00 00 00 high.
		int[] constantValueFixedWidth = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, ldConstColdeICode.getConstantValue());
		
		//Temp 64 bit stack location
		int[] tempLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset());
		_binaryCode.patchCode(2, tempLow[0]);
		_binaryCode.patchCode(3, constantValueFixedWidth[0], constantValueFixedWidth[1], constantValueFixedWidth[2], constantValueFixedWidth[3]);
		
		//Preparing HIGH 32 Bit
		int[] tempHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset());
		_binaryCode.patchCode(9, tempHigh[0]);
		_binaryCode.patchCode(10, constantValueFixedWidth[4], constantValueFixedWidth[5], constantValueFixedWidth[6], constantValueFixedWidth[7]);
	}

}
