/*
 * Emits x86-32 code that loads the value at the top of the machine stack into the accumulator
 * without popping it. Byte, word and dword types are read from [esp] into cl, cx or ecx. The
 * 64-bit types (Time, TimeOfDay, Date, DateAndTime, LWord, ULInt, LInt) are copied dword by dword
 * from [esp] and [esp+4] through eax into the accumulator slots at ebp plus offsets from
 * EMCodeParameterOffsets. Each helper appends to _binaryCode and records the size in _location.
 * None of the emitted instructions changes esp.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePeekAccu;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * _binaryCode and _location are inherited from AMCodePeekAccu; this class only maps datatypes to
 * the four read helpers.
 */
public class MCodePeekAccu extends AMCodePeekAccu { 
	
	private static final long serialVersionUID = -5642755591637009543L;
	
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peekByte();
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peekByte();
	}
	
	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peekWord();
	}
	
	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peekDWord();
	}
	
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peekByte();
	}
	
	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peekByte();
	}
	
	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peekWord();
	}
	
	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peekWord();
	}
	
	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peekDWord();
	}
	
	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peekDWord();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peek64Bit();
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peek64Bit();
	}
	
	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peek64Bit();
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		peek64Bit();
	}

	/**
	 * The parent's ULInt handler runs first, then the 64-bit read is appended; the ULInt and LInt
	 * overrides do the same.
	 */
	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		peek64Bit();
	}
	
	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		peek64Bit();
	}
	
	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		peek64Bit();
	}

	/**
	 * ModRM 0x0c selects cl with an SIB byte, and SIB 0x24 means base esp with no index, giving
	 * [esp].
	 */
	private void peekByte() {
		// 8a0c24 mov cl, [esp]
		_binaryCode.addBinaryCode(0x8a, 0x0c, 0x24);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The 0x66 prefix makes this a 16-bit load: only the low two bytes of the stack slot reach cx,
	 * and the upper half of ecx keeps its earlier bits.
	 */
	private void peekWord() {
		// 668b0c24 mov cx, [esp]
		_binaryCode.addBinaryCode(0x66, 0x8b, 0x0c, 0x24);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The full four-byte slot at the top of the stack is read into ecx.
	 */
	private void peekDWord() {
		// 8b0c24 mov ecx, [esp]
		_binaryCode.addBinaryCode(0x8b, 0x0c, 0x24);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The low dword lies at [esp] and the high dword at [esp+4], as a little-endian 64-bit value
	 * is laid out. No push comes first, so both stack addresses still point at the value. eax ends
	 * up holding the high dword.
	 */
	private void peek64Bit() {
		/*
		 * accu64Bit = [stackPointer] 8b0424 mov eax, [esp], 8945xx mov [ebp+accuLow],
		 * eax, 8b442404 mov eax, [esp+4h], 8945xx mov [ebp+accuHigh], eax
		 */
		// 8b0424
		_binaryCode.addBinaryCode(0x8b, 0x04, 0x24,
								  // 894500
								  0x89, 0x45, 0x00,
								  // 8b442404
								  0x8b, 0x44, 0x24, 0x04,
								  // 894500
								  0x89, 0x45, 0x00);
		// modify the offsets
		int offset64BitAccuLowerPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		// Byte 5 is the first store's displacement (0x89 at 3, 0x45 at 4). Only the low byte of
		// the little-endian offset fits in disp8, so the offset must be within -128..127.
		_binaryCode.patchCode(5, offset64BitAccuLowerPart); // 1st mov_eax
		int offset64BitAccuUpperPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_HIGH.getOffset())[0];
		// Byte 12 is the second store's displacement: the four-byte load 8b442404 fills indices
		// 6..9, followed by 0x89 at 10 and 0x45 at 11.
		_binaryCode.patchCode(12, offset64BitAccuUpperPart); // 2nd mov_eax
		// Here the length is set after patching; the helper appended 13 bytes.
		_location.setLength(_binaryCode.size());
	}

}
