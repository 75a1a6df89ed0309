package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePushTemp;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

import java.nio.ByteOrder;

/**
 * Machine Code Push Temporary implementation.
 */
public class MCodePushTemp extends AMCodePushTemp {

	/** Generated serial version ID. */
	private static final long	serialVersionUID	= 6009276671052393358L;

	/**
	 * Date, DateAndTime, Time and TimeOfDay push two dwords from the 64-bit temp slots. The high
	 * dword goes first so the low one ends on top.
	 */
	@Override
	public void generateCodeForDate(
			AICodeWithDatatype pInterCode) {
		pushQWord();
	}

	@Override
	public void generateCodeForDateAndTime(
			AICodeWithDatatype pInterCode) {
		pushQWord();
	}

	@Override
	public void generateCodeForDInt(
			AICodeWithDatatype pInterCode) {
		// EDX is pushed whole as one 4-byte stack slot.
		pushDWord();
	}

	@Override
	public void generateCodeForDWord(
			AICodeWithDatatype pInterCode) {
		pushDWord();
	}

	@Override
	public void generateCodeForTime(
			AICodeWithDatatype pInterCode) {
		pushQWord();
	}

	@Override
	public void generateCodeForTimeOfDay(
			AICodeWithDatatype pInterCode) {
		pushQWord();
	}

	@Override
	public void generateCodeForUDInt(
			AICodeWithDatatype pInterCode) {
		pushDWord();
	}

	@Override
	public void generateCodeForInt(
			AICodeWithDatatype pInterCode) {
		// The value is zero-extended in EAX before the push, so the upper half of the slot is 0.
		// EAX is overwritten.
		pushWord();
	}

	@Override
	public void generateCodeForUInt(
			AICodeWithDatatype pInterCode) {
		pushWord();
	}

	@Override
	public void generateCodeForWord(
			AICodeWithDatatype pInterCode) {
		pushWord();
	}

	@Override
	public void generateCodeForBool(
			AICodeWithDatatype pInterCode) {
		// The value is zero-extended to 32 bits. Every width takes one 4-byte slot, which matches
		// one pop in MCodePopTemp.
		pushByte();
	}

	@Override
	public void generateCodeForByte(
			AICodeWithDatatype pInterCode) {
		pushByte();
	}

	@Override
	public void generateCodeForSInt(
			AICodeWithDatatype pInterCode) {
		pushByte();
	}

	@Override
	public void generateCodeForUSInt(
			AICodeWithDatatype pInterCode) {
		pushByte();
	}

	@Override
	public void generateCodeForLWord(
			AICodeWithDatatype pInterCode) throws InternalCompilerBackendException {
		// The base ULInt handling runs first, then the same eight-byte push that ULInt uses.
		super.generateCodeForULInt(pInterCode);
		pushQWord();
	}

	@Override
	public void generateCodeForULInt(
			AICodeWithDatatype pInterCode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(pInterCode);
		pushQWord();
	}

	@Override
	public void generateCodeForLInt(
			AICodeWithDatatype pInterCode) throws InternalCompilerBackendException {
		pushQWord();
	}

	/**
	 * Pushes the EDX DWORD register on stack. This code is only valid in 32-bit compilers!
	 */
	private void pushDWord() {
		// push edx
		_binaryCode.addBinaryCode(0x52);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Pushes the EDX WORD register on stack. This code is only valid in 32-bit compilers!
	 */
	private void pushWord() {
		// mov ax, dx
		// and eax, 0xFFFF
		// push eax
		_binaryCode.addBinaryCode(0x66, 0x8b, 0xc2, 0x25, 0xff, 0xff, 0x00, 0x00, 0x50);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Pushes the EDX BYTE register on stack. This code is only valid in 32-bit compilers!
	 */
	private void pushByte() {
		// mov al, dl
		// and eax, 0xFF
		// push eax
		_binaryCode.addBinaryCode(0x8a, 0xc2, 0x25, 0xff, 0x00, 0x00, 0x00, 0x50);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Pushes the Temp QWORD register on stack. This code is only valid in 32-bit compilers!
	 */
	private void pushQWord() {
		// mov eax, [ebp + temp_64bit_high]
		// push eax
		// mov eax, [ebp + temp_64bit_low]
		// push eax
		_binaryCode.addBinaryCode(0x8b, 0x45, 0x00, 0x50, 0x8b, 0x45, 0x00, 0x50);
		_location.setLength(_binaryCode.size());

		// Only the low byte of the offset is used because 0x45 encodes a sign-extended 8-bit
		// displacement. Slot offsets must therefore lie in -128..127.
		int offsetSeccondEDI = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_HIGH.getOffset())[0];
		// Index 2 is the displacement of the first mov (0x8b, 0x45, disp, 0x50) and index 6 is
		// that of the second.
		_binaryCode.patchCode(2, offsetSeccondEDI);
		int offsetFirstEDI = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.TEMP_64BIT_LOW.getOffset())[0];
		_binaryCode.patchCode(2 + 4, offsetFirstEDI);
	}
}
