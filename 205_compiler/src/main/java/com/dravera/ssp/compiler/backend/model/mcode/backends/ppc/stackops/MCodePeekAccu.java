/*
 * Emits loads that read stack slots at fixed offsets from r1 into r31, and for wider types also
 * into r26. The listed mnemonics show only loads, so r1 itself is left unchanged. Each type
 * override picks one of two helpers. Ten single-word types share a four-byte load. The four date
 * and time types and the three 64-bit types share an eight-byte pair of loads. Each helper ends by
 * syncing the location length with the buffer size.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePeekAccu;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodePeekAccu extends AMCodePeekAccu {


	/**
	 * Bool, like each type down to DInt below, is read as a full word, so narrow types load the
	 * same 4 bytes at offset 0x8.
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDWordCode();
	}


	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDWordCode();
	}


	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDWordCode();
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDWordCode();
	}


	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDWordCode();
	}


	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDWordCode();
	}


	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDWordCode();
	}



	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDWordCode();
	}


	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDWordCode();
	}


	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDWordCode();
	}


	/**
	 * Date and time values span two stack words, so they use the eight-byte helper.
	 */
	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDateCode();
	}


	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDateCode();
	}


	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDateCode();
	}


	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		emitPeekDateCode();
	}




	/**
	 * LWord runs the base class ULInt step first, then appends the same two loads that ULInt and
	 * LInt append.
	 */
	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);

		emitPeekDateCode();
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);

		emitPeekDateCode();

	}


	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);

		emitPeekDateCode();
	}



	/**
	 * lwz   r31, 0x8(r1)
	 */
	private void emitPeekDWordCode() {
		_binaryCode.addBinaryCode(0x83, 0xE1, 0x00, 0x08);
		// Keeps the location length equal to all bytes appended so far; on a buffer that held
		// nothing before, it becomes 4.
		_location.setLength(_binaryCode.size());
	}


	/**
	 * lwz   r26, 0x8(r1)
	 * lwz   r31, 0xC(r1)
	 */
	private void emitPeekDateCode() {
		// The word at offset 0x8 lands in r26 and the word at 0xC in r31, so r31 is filled just as
		// in the single-word case.
		_binaryCode.addBinaryCode(0x83, 0x41, 0x00, 0x08, 0x83, 0xE1, 0x00, 0x0C);
		// On a buffer that held nothing before, the length after both loads is 8.
		_location.setLength(_binaryCode.size());
	}
}
