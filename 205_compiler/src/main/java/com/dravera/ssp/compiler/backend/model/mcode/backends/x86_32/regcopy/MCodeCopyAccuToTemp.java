/*
 * Emits x86-32 machine code that copies the accumulator into the temporary, choosing the width
 * from the data type. Types of 8, 16 and 32 bits move from cl, cx or ecx into dl, dx or edx with
 * one register mov. The 64-bit types (the date and time types, LWord, ULInt and LInt) are copied
 * as two dwords between ebp-relative memory slots, with eax carrying each dword. Every helper
 * appends bytes to the inherited _binaryCode and stores the resulting size in _location. The
 * 64-bit helper then patches its four zero displacements with offsets taken from
 * EMCodeParameterOffsets.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.regcopy;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.regcopy.AMCodeCopyAccuToTemp;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Only the per-datatype overrides live here; _binaryCode and _location are inherited from
 * AMCodeCopyAccuToTemp.
 */
public class MCodeCopyAccuToTemp extends AMCodeCopyAccuToTemp {

	private static final long serialVersionUID = -5678000097042529602L;

	/**
	 * Date is handled like Time, TimeOfDay and DateAndTime: it is copied as a 64-bit value in
	 * memory, not in registers.
	 */
	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) {
		copy64Bit();
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) {
		copy64Bit();
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) {
		copyDWord();
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) {
		copyDWord();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) {
		copy64Bit();
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) {
		copy64Bit();
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) {
		copyDWord();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) {
		copyWord();
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) {
		copyWord();
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) {
		copyWord();
	}

	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) {
		copyByte();
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) {
		copyByte();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) {
		copyByte();
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) {
		copyByte();
	}

	/**
	 * The parent's ULInt handler runs before the 64-bit copy is appended, the same order used by
	 * the ULInt and LInt overrides below.
	 */
	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		copy64Bit();
	}
	
	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		copy64Bit();
	}
	
	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		copy64Bit();
	}
	
	/**
	 * All 32 bits are moved, so the old contents of edx are fully replaced.
	 */
	private void copyDWord() {
		// 8bd1 mov edx, ecx
		_binaryCode.addBinaryCode(0x8b, 0xd1);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The 0x66 operand-size prefix narrows the mov to 16 bits, so bits 16..31 of edx keep their
	 * previous value.
	 */
	private void copyWord() {
		// 668bd1 mov dx, cx
		_binaryCode.addBinaryCode(0x66, 0x8b, 0xd1);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Opcode 0x8a is the byte form of mov: only dl changes, and bits 8..31 of edx stay as they
	 * were.
	 */
	private void copyByte() {
		// 8ad1 mov dl, cl
		_binaryCode.addBinaryCode(0x8a, 0xd1);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * x86 has no memory-to-memory mov, so eax carries each dword and is saved by the push and
	 * restored by the pop. The helper appends 14 bytes: a 1-byte push, four 3-byte movs and a
	 * 1-byte pop.
	 */
	private void copy64Bit() {
		// temp64Bit = accu64Bit
		/*
		 * 50 push eax, 8b45xx mov eax, [ebp+accuLow], 8945xx mov [ebp+tempLow], eax,
		 * 8b45xx mov eax, [ebp+accuHigh], 8945xx mov [ebp+tempHigh], eax, 58 pop eax
		 */
		// 50
		_binaryCode.addBinaryCode(0x50,
								  // 8b4500
								  0x8b, 0x45, 0x00,
								  // 894500
								  0x89, 0x45, 0x00,
								  // 8b4500
								  0x8b, 0x45, 0x00,
								  // 894500
								  0x89, 0x45, 0x00,
								  // 58
								  0x58);
		_location.setLength(_binaryCode.size());
		// modify the offsets
		int offset64BitAccuLowerPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		// Index 3 is the zero displacement of the first mov, which follows 0x50, 0x8b and 0x45 at
		// indices 0..2.
		_binaryCode.patchCode(3, offset64BitAccuLowerPart); // 1st mov_eax
		int offset64BitTempLowerPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		// The remaining displacements sit at 6, 9 and 12 because each mov is three bytes long. The
		// slots must be patched in the same low-then-high, read-then-write order as the
		// instructions.
		_binaryCode.patchCode(6, offset64BitTempLowerPart); // 2nd mov_eax
		int offset64BitAccuUpperPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		_binaryCode.patchCode(9, offset64BitAccuUpperPart); // 3rd mov_eax
		int offset64BitTempUpperPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		_binaryCode.patchCode(12, offset64BitTempUpperPart); // 4th mov_eax
	}
}
