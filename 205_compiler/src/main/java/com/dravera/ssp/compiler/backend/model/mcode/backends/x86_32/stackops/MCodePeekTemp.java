/*
 * Emits x86-32 code that copies the value at the top of the machine stack into the temporary,
 * leaving the stack untouched. Types of 8, 16 and 32 bits are read from [esp] into dl, dx or edx.
 * The 64-bit types (Time, TimeOfDay, Date, DateAndTime, LWord, ULInt, LInt) move their two dwords
 * through eax into the ebp-relative temporary slots. Each helper appends its bytes to the
 * inherited _binaryCode and records the size in _location. The 64-bit helper patches its two store
 * displacements with offsets from EMCodeParameterOffsets.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePeekTemp;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * The datatype overrides choose among four read helpers; buffer and location come from
 * AMCodePeekTemp.
 */
public class MCodePeekTemp extends AMCodePeekTemp { 
	
	private static final long serialVersionUID = 1394610579032223646L;
	
	/**
	 * Bool shares the single-byte read with Byte, SInt and USInt.
	 */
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
	 * The parent's ULInt handler is called ahead of the 64-bit read, the same order the ULInt and
	 * LInt overrides follow.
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
	 * ModRM 0x14 selects dl with an SIB byte, and SIB 0x24 addresses [esp]; only dl is written.
	 */
	private void peekByte() {
		// 8a1424 mov dl, [esp]
		_binaryCode.addBinaryCode(0x8a, 0x14, 0x24);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The 0x66 prefix limits the load to two bytes, so dx changes and the upper 16 bits of edx are
	 * kept.
	 */
	private void peekWord() {
		// 668b1424 mov dx, [esp]
		_binaryCode.addBinaryCode(0x66, 0x8b, 0x14, 0x24);
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * All four bytes of the top stack slot replace edx.
	 */
	private void peekDWord() {
		// 8b1424 mov edx, [esp]
		_binaryCode.addBinaryCode(0x8b, 0x14, 0x24);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * This is the same 13-byte pattern as the accumulator peek, but the stores target the
	 * temporary slots. Because nothing is pushed first, [esp] is the low dword and [esp+4] the
	 * high dword. eax is left holding the high dword.
	 */
	private void peek64Bit() {
		/*
		 * temp64Bit = [stackPointer] 8b0424 mov eax, [esp], 8945xx mov [ebp+tempLow],
		 * eax, 8b442404 mov eax, [esp+4h], 8945xx mov [ebp+tempHigh], eax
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
		int offset64BitTempLowerPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		// Index 5 is the zero displacement after 0x89 and 0x45 at indices 3 and 4. The low byte
		// from the little-endian order is the only one written, so the offset must lie in
		// -128..127.
		_binaryCode.patchCode(5, offset64BitTempLowerPart); // 1st mov_eax
		int offset64BitTempUpperPart = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		// Index 12 is the second store's displacement, counted past the four-byte [esp+4] load at
		// 6..9 and the opcode and ModRM at 10 and 11.
		_binaryCode.patchCode(12, offset64BitTempUpperPart); // 2nd mov_eax
		// The recorded length is taken after both patches.
		_location.setLength(_binaryCode.size());
	}

}
