/*
 * Emits x86-32 machine code that copies the temporary back into the accumulator, the reverse of
 * the accumulator-to-temporary copy. Types of 8, 16 and 32 bits move from dl, dx or edx into cl,
 * cx or ecx with a single register mov. The 64-bit types (the date and time types, LWord, ULInt
 * and LInt) move two dwords between ebp-relative slots through eax. eax is preserved with a push
 * and pop around the copy. Each helper appends to the inherited _binaryCode and records the new
 * size in _location. The 64-bit helper then writes the slot offsets into its displacement bytes.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.regcopy;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.regcopy.AMCodeCopyTempToAccu;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * The overrides map each datatype to one of four width helpers; _binaryCode and _location come
 * from AMCodeCopyTempToAccu.
 */
public class MCodeCopyTempToAccu extends AMCodeCopyTempToAccu {

	private static final long serialVersionUID = -6965185966921966492L;

	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) {
		copy64Bit();
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) {
		copy64Bit();
	}
	
	/**
	 * DInt, DWord and UDInt all take the same 32-bit register move, because the copy does not
	 * depend on signedness.
	 */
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
	 * The parent's ULInt handler is invoked before the 64-bit copy is emitted; the ULInt and LInt
	 * overrides use the same order.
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
	 * ModRM 0xca selects ecx as the destination and edx as the source, so the whole accumulator
	 * register is overwritten.
	 */
	private void copyDWord() {
		// 8bca mov ecx, edx
		_binaryCode.addBinaryCode(0x8b, 0xca);
		_location.setLength(_binaryCode.size());
	}
		
	/**
	 * With the 0x66 prefix only cx receives the value, and the upper 16 bits of ecx are kept.
	 */
	private void copyWord() {
		// 668bca mov cx, dx
		_binaryCode.addBinaryCode(0x66, 0x8b, 0xca);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Only cl is written; bits 8..31 of ecx are unchanged.
	 */
	private void copyByte() {
		// 8aca mov cl, dl
		_binaryCode.addBinaryCode(0x8a, 0xca);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The bytes are the same 14-byte pattern as the accumulator-to-temporary copy. Only the
	 * patched displacements differ: each pair now reads a temporary slot and writes the matching
	 * accumulator slot.
	 */
	private void copy64Bit() {
		// accu64Bit = temp64Bit
		/*
		 * 50 push eax, 8b45xx mov eax, [ebp+tempLow], 8945xx mov [ebp+accuLow], eax,
		 * 8b45xx mov eax, [ebp+tempHigh], 8945xx mov [ebp+accuHigh], eax, 58 pop eax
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

		// The size is recorded before the displacements are filled in.
		_location.setLength(_binaryCode.size());
		// modify the offsets
		int offset64BitTempLowerPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		// Index 3 follows push (0), opcode (1) and ModRM 0x45 (2). It is the source displacement
		// of the first load.
		_binaryCode.patchCode(3, offset64BitTempLowerPart); // 1st mov_eax
		int offset64BitAccuLowerPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		// Indices 6, 9 and 12 continue in steps of three, one per mov. Swapping any two patches
		// would copy the halves to or from the wrong slots.
		_binaryCode.patchCode(6, offset64BitAccuLowerPart); // 2nd mov_eax
		int offset64BitTempUpperPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		_binaryCode.patchCode(9, offset64BitTempUpperPart); // 3rd mov_eax
		int offset64BitAccuUpperPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		_binaryCode.patchCode(12, offset64BitAccuUpperPart); // 4th mov_eax
	}
}
