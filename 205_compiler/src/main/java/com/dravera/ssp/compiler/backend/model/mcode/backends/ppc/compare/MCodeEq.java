/*
 * Emits equality comparison code for one data type. Each generateCodeFor method appends a fixed
 * sequence from one of four emitters, then sets the location length to the whole buffer size.
 * BOOL, BYTE, WORD, DWORD and the integer types other than LINT and ULINT share emitEqualInt. The
 * date and time types and the 64-bit types share emitEqualLong, and REAL and LREAL emit identical
 * bytes. Only LWORD, ULINT and LINT call the base class first.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.compare;

import com.dravera.ssp.compiler.backend.model.mcode.compare.AMCodeEq;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodeEq extends AMCodeEq {
	private static final long serialVersionUID = 8204302858302010668L;

	@Override
	public void generateCodeForBool(AICodeWithDatatype node) {
		emitEqualInt();
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype node) {
		emitEqualInt();
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype node) {
		// The date and time types go straight to emitEqualLong, without the base-class call that
		// the 64-bit types make.
		emitEqualLong();
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype node) {
		emitEqualLong();
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype node) {
		emitEqualInt();
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype node) {
		emitEqualInt();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype node) {
		emitEqualInt();
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype node) {
		emitEqualReal();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype node) {
		emitEqualInt();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype node) {
		emitEqualLong();
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype node) {
		emitEqualLong();
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype node) {
		emitEqualInt();
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype node) {
		emitEqualInt();
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype node) {
		emitEqualInt();
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype node) {
		emitEqualInt();
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype node) {
		emitEqualLReal();
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype node) throws InternalCompilerBackendException {
		// LWORD, like LINT below, runs the base class's ULINT handling rather than a method of its
		// own, then appends the long compare.
		super.generateCodeForULInt(node);
		emitEqualLong();
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype node) throws InternalCompilerBackendException {
		super.generateCodeForULInt(node);
		emitEqualLong();
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype node) throws InternalCompilerBackendException {
		super.generateCodeForULInt(node);
		emitEqualLong();
	}

	//=========================================================================
	// Methods
	//-------------------------------------------------------------------------
	private void emitEqualInt() {
		_binaryCode.addBinaryCode(0x7f, 0xff, 0x02, 0x79, 0x3b, 0xe0, 0x00, 0x01, 0x41, 0x82, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x00);
		// The length is the whole buffer size, so anything already present is counted, including
		// what the base-class call adds for 64-bit types, if anything.
		_location.setLength(_binaryCode.size());
	}

	private void emitEqualLReal() {
		// This is byte for byte the same as emitEqualReal, so editing one leaves the other
		// unchanged.
		_binaryCode.addBinaryCode(0xfc, 0x9f, 0x00, 0x00, 0x3b, 0xe0, 0x00, 0x00, 0x40, 0x86, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);
		_location.setLength(_binaryCode.size());
	}

	private void emitEqualReal() {
		_binaryCode.addBinaryCode(0xfc, 0x9f, 0x00, 0x00, 0x3b, 0xe0, 0x00, 0x00, 0x40, 0x86, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x01);
		_location.setLength(_binaryCode.size());
	}

	private void emitEqualLong() {
		// At 28 bytes this is the longest sequence here, and the other three emitters append 16.
		_binaryCode.addBinaryCode(0x7f, 0x4c, 0xca, 0x79, 0x40, 0x82, 0x00, 0x14, 0x7f, 0xec, 0x02, 0x79, 0x40, 0x82, 0x00, 0x0c, 0x3b, 0xe0, 0x00, 0x01, 0x48, 0x00, 0x00, 0x08, 0x3b, 0xe0, 0x00, 0x00);
		_location.setLength(_binaryCode.size());
	}
}
