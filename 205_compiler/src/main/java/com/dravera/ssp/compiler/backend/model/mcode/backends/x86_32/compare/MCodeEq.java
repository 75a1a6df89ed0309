package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.compare;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeEq;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Leaves cl = 1 when the operands are equal and 0 otherwise. Up to 32 bits the operands are in ecx
 * and edx. 64-bit and floating-point operands are read from the accu and temp frame slots.
 */
public class MCodeEq extends AMCodeEq {

	private static final long serialVersionUID = -9194674306832478334L;

	public MCodeEq() {
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype iCode) {
		emitCompare64();
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype iCode) {
		emitCompare64();
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype iCode) {
		emitCompare32();
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype iCode) {
		emitCompare32();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype iCode) {
		emitCompare64();
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype iCode) {
		emitCompare64();
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype iCode) {
		emitCompare32();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype iCode) {
		emitCompare16();
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype iCode) {
		emitCompare16();
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype iCode) {
		emitCompare16();
	}

	@Override
	public void generateCodeForBool(AICodeWithDatatype iCode) {
		emitCompare8();
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype iCode) {
		emitCompare8();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype iCode) {
		emitCompare8();

	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype iCode) {
		emitCompare8();

	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// LWORD is handled like ULINT
		super.generateCodeForULInt(iCode);
		emitCompare64();
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(iCode);
		emitCompare64();
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		// Bitwise equality does not depend on sign, so LINT shares the ULINT path.
		super.generateCodeForULInt(iCode);
		emitCompare64();
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitCompareDouble();
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype iCode) throws InternalCompilerBackendException {
		emitCompareFloat();
	}

	/**
	 * je +4 skips xor cl,cl and the 2-byte jmp, and jmp +2 skips mov cl,1. Both displacements must
	 * change if any instruction between them changes size.
	 */
	private void emitCompare32() {
		// cmp ecx,edx
		// je 0x8
		// xor cl,cl
		// jmp 0xa
		// mov cl,0x1
		_binaryCode.addBinaryCode(0x3B, 0xCA, 0x74, 0x04, 0x32, 0xC9, 0xEB, 0x02, 0xB1, 0x01);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Same as the 32-bit form with the 0x66 operand-size prefix. The prefix precedes the cmp, so
	 * the jump displacements stay the same.
	 */
	private void emitCompare16() {
		// cmp cx,dx
		// je 0x9
		// xor cl,cl
		// jmp 0xb
		// mov cl,0x1
		_binaryCode.addBinaryCode(0x66, 0x3B, 0xCA, 0x74, 0x04, 0x32, 0xC9, 0xEB, 0x02, 0xB1, 0x01);
		_location.setLength(_binaryCode.size());
	}

	private void emitCompare8() {
		// cmp cl,dl
		// je 0x8
		// xor cl,cl
		// jmp 0xa
		// mov cl,0x1
		_binaryCode.addBinaryCode(0x3A, 0xCA, 0x74, 0x04, 0x32, 0xC9, 0xEB, 0x02, 0xB1, 0x01);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * cl starts at 0. A high-word mismatch jumps 10 bytes to the end, and a low-word mismatch
	 * skips only mov cl,1.
	 */
	private void emitCompare64() {
		// mov cl,0x0
		// mov eax,[ebp+0x0] // high word
		// cmp eax,[ebp+0x0] // high word
		// jne 0x14
		// mov eax,[ebp+0x0] // low word
		// cmp eax,[ebp+0x0] // low word
		// jne 0x14
		// mov cl,0x1
		_binaryCode.addBinaryCode(0xB1, 0x00, // mov instruction
				0x8B, 0x45, 0x00, // mov instruction
				0x3B, 0x45, 0x00, // cmp instruction
				0x75, 0x0A, // jne instruction
				0x8B, 0x45, 0x00, // mov instruction
				0x3B, 0x45, 0x00, // cmp instruction
				0x75, 0x02, // jne instruction
				0xB1, 0x01); // mov instruction

		_location.setLength(_binaryCode.size());

		// calculate offset in frame for accu & temp
		int byteArray_accuOffsetHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
				EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		// Positions 4, 7, 12 and 15 are the 8-bit displacements of the four memory operands. Only
		// the low byte of each offset is used, so offsets must lie in -128..127.
		_binaryCode.patchCode(4, byteArray_accuOffsetHigh);

		int byteArray_tempOffsetHigh = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
				EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		_binaryCode.patchCode(7, byteArray_tempOffsetHigh);

		int byteArray_accuOffsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
				EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(12, byteArray_accuOffsetLow);

		int byteArray_tempOffsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
				EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(15, byteArray_tempOffsetLow);
	}

	/**
	 * fcomp pops the loaded value, leaving the FPU stack as it was. Masking C3, C2 and C0 (0x4500)
	 * and finding C3 alone (0x4000) means equal. An unordered result with NaN sets all three and
	 * gives 0.
	 */
	private void emitCompareDouble() {
		// fld qword ptr[ebp+0x0]
		// fcomp qword ptr[ebp+0x0]
		// fstsw ax
		// mov cl,0x0
		// and ax,0x4500
		// cmp ax,0x4000
		// je 0x18
		// xor cl,cl
		// jmp 0x1a
		// mov cl,0x1
		_binaryCode.addBinaryCode(0xDD, 0x45, 0x00, 0xDC, 0x5D, 0x00, 0xDF, 0xE0, 0xB1, 0x00, 0x66, 0x25, 0x00, 0x45,
				0x66, 0x3D, 0x00, 0x40, 0x74, 0x04, 0x32, 0xC9, 0xEB, 0x02, 0xB1, 0x01);
		_location.setLength(_binaryCode.size());

		// calculate offset in frame for accu & temp
		int byteArray_accuOffsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
				EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(2, byteArray_accuOffsetLow);

		int byteArray_tempOffsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
				EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(5, byteArray_tempOffsetLow);
	}

	/**
	 * Same test as emitCompareDouble on 32-bit values, read at the low 64-bit slot offsets.
	 */
	private void emitCompareFloat() {
		// fld dword ptr[ebp+0x0]
		// fcomp dword ptr[ebp+0x0]
		// mov cl,0x0
		// fstsw ax
		// and ax,0x4500
		// cmp ax,0x4000
		// je 0x18
		// xor cl,cl
		// jmp 0x1a
		// mov cl,0x1
		_binaryCode.addBinaryCode(0xD9, 0x45, 0x00, 0xD8, 0x5D, 0x00, 0xB1, 0x00, 0xDF, 0xE0, 0x66, 0x25, 0x00, 0x45,
				0x66, 0x3D, 0x00, 0x40, 0x74, 0x04, 0x32, 0xC9, 0xEB, 0x02, 0xB1, 0x01);
		_location.setLength(_binaryCode.size());

		// calculate offset in frame for accu & temp
		int byteArray_accuOffsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
				EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(2, byteArray_accuOffsetLow);

		int byteArray_tempOffsetLow = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN,
				EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(5, byteArray_tempOffsetLow);
	}
}
