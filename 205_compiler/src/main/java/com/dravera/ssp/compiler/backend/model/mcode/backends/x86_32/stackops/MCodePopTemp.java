package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePopTemp;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Machine Code Pop Temporary implementation.
 */
public class MCodePopTemp extends AMCodePopTemp {

	/** Generated serial version ID. */
	private static final long	serialVersionUID	= 6632506475319068858L;

	/**
	 * Date, DateAndTime, Time and TimeOfDay take the eight-byte path and pop two stack dwords into
	 * the 64-bit temp slots.
	 */
	@Override
	public void generateCodeForDate(
			AICodeWithDatatype pInterCode) {
		popQWord();
	}

	@Override
	public void generateCodeForDateAndTime(
			AICodeWithDatatype pInterCode) {
		popQWord();
	}

	@Override
	public void generateCodeForDInt(
			AICodeWithDatatype pInterCode) {
		// A four-byte value lands whole in EDX with a single pop.
		popDWord();
	}

	@Override
	public void generateCodeForDWord(
			AICodeWithDatatype pInterCode) {
		popDWord();
	}

	@Override
	public void generateCodeForTime(
			AICodeWithDatatype pInterCode) {
		popQWord();
	}

	@Override
	public void generateCodeForTimeOfDay(
			AICodeWithDatatype pInterCode) {
		popQWord();
	}

	@Override
	public void generateCodeForUDInt(
			AICodeWithDatatype pInterCode) {
		popDWord();
	}

	@Override
	public void generateCodeForInt(
			AICodeWithDatatype pInterCode) {
		// Only DX is replaced, so the upper half of EDX keeps its old bits. EAX is overwritten.
		popWord();
	}

	@Override
	public void generateCodeForUInt(
			AICodeWithDatatype pInterCode) {
		popWord();
	}

	@Override
	public void generateCodeForWord(
			AICodeWithDatatype pInterCode) {
		popWord();
	}

	@Override
	public void generateCodeForBool(
			AICodeWithDatatype pInterCode) {
		// Only DL is replaced, so the other 24 bits of EDX are kept. EAX is overwritten.
		popByte();
	}

	@Override
	public void generateCodeForByte(
			AICodeWithDatatype pInterCode) {
		popByte();
	}

	@Override
	public void generateCodeForSInt(
			AICodeWithDatatype pInterCode) {
		popByte();
	}

	@Override
	public void generateCodeForUSInt(
			AICodeWithDatatype pInterCode) {
		popByte();
	}

	@Override
	public void generateCodeForLWord(
			AICodeWithDatatype pInterCode) throws InternalCompilerBackendException {
		// The base ULInt handling runs first, then the same eight-byte pop that ULInt uses.
		super.generateCodeForULInt(pInterCode);
		popQWord();
	}

	@Override
	public void generateCodeForULInt(
			AICodeWithDatatype pInterCode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(pInterCode);
		popQWord();
	}

	@Override
	public void generateCodeForLInt(
			AICodeWithDatatype pInterCode) throws InternalCompilerBackendException {
		popQWord();
	}

	/**
	 * pops a DWORD from system stack into EDX register. This code is only valid in 32-bit compilers!
	 */
	private void popDWord() {
		// pop edx
		_binaryCode.addBinaryCode(0x5a);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * pops a WORD from system stack into EDX register. This code is only valid in 32-bit compilers!
	 */
	private void popWord() {
		// pop eax
		// mov dx, ax
		_binaryCode.addBinaryCode(0x58, 0x66, 0x8b, 0xd0);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * pops a BYTE from system stack into EDX register. This code is only valid in 32-bit compilers!
	 */
	private void popByte() {
		// pop eax
		// mov dl, al
		_binaryCode.addBinaryCode(0x58, 0x8a, 0xd0);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * pops a QWORD from system stack into the 64-bit temp slots. This code is only valid in 32-bit compilers!
	 */
	private void popQWord() {
		// pop eax
		// mov [ebp + temp_64bit_low], eax
		// pop eax
		// mov [ebp + temp_64bit_high], eax
		_binaryCode.addBinaryCode(0x58, 0x89, 0x45, 0x00, 0x58, 0x89, 0x45, 0x00);
		_location.setLength(_binaryCode.size());
		// Only the low byte of the offset is used because 0x45 encodes a sign-extended 8-bit
		// displacement. Slot offsets must therefore lie in -128..127.
		int offsetFirstEDI = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		// Index 3 is the displacement of the first mov (0x58, 0x89, 0x45, disp) and index 7 is
		// that of the second. The low dword is popped first because MCodePushTemp pushes it last.
		_binaryCode.patchCode(2 + 1, offsetFirstEDI);
		int offsetSeccondEDI = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		_binaryCode.patchCode(2 + 4 + 1, offsetSeccondEDI);
	}
}
