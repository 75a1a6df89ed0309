/*
 * Emits greater-or-equal comparison code for one data type. Each generateCodeFor method appends
 * one of eight fixed sequences and sets the location length to the whole buffer size. BOOL, BYTE,
 * WORD, DWORD, USINT, UINT and UDINT use emitGreaterEqualUnsigned, while DINT, INT and SINT each
 * get their own signed emitter. The date and time types use the LINT sequence, and LWORD, ULINT
 * and LINT first run the base class's ULINT handling. Several emitters differ from a partner in
 * only a byte or two.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare;

import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeGe;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeGe extends AMCodeGe {
	private static final long serialVersionUID = -4104042510440455637L;

	@Override
	public void generateCodeForBool(AICodeWithDatatype node) {
		emitGreaterEqualUnsigned();
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype node) {
		emitGreaterEqualUnsigned();
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype node) {
		// DATE, DATE_AND_TIME, TIME and TIME_OF_DAY all go straight to the LINT sequence, and only
		// generateCodeForLInt makes the base-class call first.
		emitGreaterEqualLInt();
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype node) {
		emitGreaterEqualLInt();
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype node) {
		// DINT is the only type routed to emitGreaterEqualSigned.
		emitGreaterEqualSigned();
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype node) {
		emitGreaterEqualUnsigned();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype node) {
		// INT and SINT use 24-byte sequences that place eight bytes in front of the 16-byte
		// comparison tail.
		emitGreaterEqualShort();
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype node) {
		emitGreaterEqualReal();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype node) {
		emitGreaterEqualSByte();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype node) {
		emitGreaterEqualLInt();
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype node) {
		emitGreaterEqualLInt();
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype node) {
		emitGreaterEqualUnsigned();
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype node) {
		emitGreaterEqualUnsigned();
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype node) {
		emitGreaterEqualUnsigned();
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype node) {
		emitGreaterEqualUnsigned();
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype node) {
		emitGreaterEqualLReal();
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype node) throws InternalCompilerBackendException {
		// LWORD is handled exactly like ULINT, including the base-class ULINT call.
		super.generateCodeForULInt(node);
		emitGreaterEqualULInt();
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype node) throws InternalCompilerBackendException {
		super.generateCodeForULInt(node);
		emitGreaterEqualULInt();
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype node) throws InternalCompilerBackendException {
		// LINT also runs the base class's ULINT handling before appending its own 64-bit sequence.
		super.generateCodeForULInt(node);
		emitGreaterEqualLInt();
	}

	//=========================================================================
	// Methods
	//-------------------------------------------------------------------------
	private void emitGreaterEqualUnsigned() {
		// 16 bytes, identical to emitGreaterEqualSigned except at index 3 (0x40 here, 0x00 there).
		_binaryCode.addBinaryCode(0x7c, 0x1f, 0x00, 0x40, 0x3b, 0xe0, 0x00, 0x00, 0x41, 0x80, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);
		// The length covers the whole buffer, so bytes the base class appends for 64-bit types, if
		// any, count too.
		_location.setLength(_binaryCode.size());
	}

	private void emitGreaterEqualSByte() {
		// 24 bytes, differing from emitGreaterEqualShort only at indices 3 and 7 (0x74 here, 0x34
		// there).
		_binaryCode.addBinaryCode(0x7f, 0xff, 0x07, 0x74, 0x7c, 0x0c, 0x07, 0x74, 0x7c, 0x1f, 0x60, 0x00, 0x3b, 0xe0, 0x00, 0x00, 0x41, 0x80, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);
		_location.setLength(_binaryCode.size());
	}

	private void emitGreaterEqualShort() {
		_binaryCode.addBinaryCode(0x7f, 0xff, 0x07, 0x34, 0x7c, 0x0c, 0x07, 0x34, 0x7c, 0x1f, 0x60, 0x00, 0x3b, 0xe0, 0x00, 0x00, 0x41, 0x80, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);
		_location.setLength(_binaryCode.size());
	}

	private void emitGreaterEqualSigned() {
		_binaryCode.addBinaryCode(0x7c, 0x1f, 0x00, 0x00, 0x3b, 0xe0, 0x00, 0x00, 0x41, 0x80, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);
		_location.setLength(_binaryCode.size());
	}

	private void emitGreaterEqualLReal() {
		// This is identical to emitGreaterEqualReal, so REAL and LREAL produce the same code.
		_binaryCode.addBinaryCode(0xfc, 0x9f, 0x00, 0x00, 0x3b, 0xe0, 0x00, 0x00, 0x41, 0x84, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);
		_location.setLength(_binaryCode.size());
	}

	private void emitGreaterEqualReal() {
		_binaryCode.addBinaryCode(0xfc, 0x9f, 0x00, 0x00, 0x3b, 0xe0, 0x00, 0x00, 0x41, 0x84, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);
		_location.setLength(_binaryCode.size());
	}

	private void emitGreaterEqualULInt() {
		// 28 bytes, differing from emitGreaterEqualLInt only at index 3 (0x40 here, 0x00 there).
		// This is the same split as between the unsigned and signed 16-byte sequences.
		_binaryCode.addBinaryCode(0x7c, 0x1a, 0xc8, 0x40, 0x40, 0x82, 0x00, 0x08, 0x7c, 0x1f, 0x00, 0x40, 0x41, 0x80, 0x00, 0x0c, 0x3b, 0xe0, 0x00, 0x01, 0x48, 0x00, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
	}

	private void emitGreaterEqualLInt() {
		_binaryCode.addBinaryCode(0x7c, 0x1a, 0xc8, 0x00, 0x40, 0x82, 0x00, 0x08, 0x7c, 0x1f, 0x00, 0x40, 0x41, 0x80, 0x00, 0x0c, 0x3b, 0xe0, 0x00, 0x01, 0x48, 0x00, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
	}
}
