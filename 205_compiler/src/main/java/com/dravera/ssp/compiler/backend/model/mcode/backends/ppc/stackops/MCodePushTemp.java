/*
 * Emits PowerPC code that reserves a 16-byte stack frame and stores the current temporary value
 * into it, choosing one of four byte sequences by the intermediate code's datatype. Bool, Byte,
 * the 16- and 32-bit integers, DWord and Word use the single-word store. Date and time types,
 * LInt, ULInt and LWord store two words. Real and LReal store from f0. Each helper appends its
 * bytes to the inherited _binaryCode and then records the new size in the inherited _location.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePushTemp;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

public class MCodePushTemp extends AMCodePushTemp {

	/** generated serialVersionUID */
	private static final long serialVersionUID = -1838734958267262319L;

	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) {
		pushTempInt32();
	}

	@Override
	public void generateCodeForByte(AICodeWithDatatype icode) {
		pushTempInt32();
	}


	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) {
		pushTempInt64();
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) {
		pushTempInt64();
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) {
		pushTempInt32();
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) {
		pushTempInt32();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) {
		pushTempInt32();
	}


	@Override
	public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// The superclass step for Real runs first, so anything it emits comes before the float
		// push.
		super.generateCodeForReal(icode);
		pushTempFloat();
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForLReal(icode);
		pushTempDouble();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) {
		pushTempInt32();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) {
		pushTempInt64();
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) {
		pushTempInt64();
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) {
		pushTempInt32();
	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype icode) {
		pushTempInt32();
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) {
		pushTempInt32();
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) {
		pushTempInt32();
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// LWord goes through the superclass ULInt step, the same path ULInt takes below, before
		// the 64-bit push.
		super.generateCodeForULInt(icode);
		pushTempInt64();
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);
		pushTempInt64();
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// Unlike ULInt and LWord, LInt makes no superclass call and only appends the push.
		pushTempInt64();
	}


	/**
	 * stwu moves r1 down by 16 and saves the old r1 there; the 32-bit value then takes bytes 8 to
	 * 11 of the new frame.
	 */
	private void pushTempInt32() {		
		// stwu r1,-16(r1); stw r0,8(r1)
		_binaryCode.addBinaryCode(0x94, 0x21, 0xFF, 0xF0,
				0x90, 0x01, 0x00, 0x08);

		// This must run after the append so the length includes the bytes just added. It is the
		// whole buffer size, including any bytes a superclass step emitted first.
		_location.setLength(_binaryCode.size());
	}


	/**
	 * Same 16-byte frame as the integer push, but the double from f0 fills bytes 8 to 15.
	 */
	private void pushTempDouble() {
		// stwu r1,-16(r1); stfd f0,8(r1)
		_binaryCode.addBinaryCode(0x94, 0x21, 0xFF, 0xF0,
				0xD8, 0x01, 0x00, 0x08);

		_location.setLength(_binaryCode.size());
	}


	/**
	 * The single-precision value from f0 goes to offset 8 of a fresh 16-byte frame.
	 */
	private void pushTempFloat() {
		// stwu r1,-16(r1); stfs f0,8(r1)
		_binaryCode.addBinaryCode(0x94, 0x21, 0xFF, 0xF0,
				0xD0, 0x01, 0x00, 0x08);

		_location.setLength(_binaryCode.size());
	}


	/**
	 * The 64-bit value is held in two registers: r25 is stored at offset 8 and r0 at offset 12, so
	 * the pair fills the upper half of the frame.
	 */
	private void pushTempInt64() {
		// stwu r1,-16(r1); stw r25,8(r1); stw r0,12(r1)
		_binaryCode.addBinaryCode(0x94, 0x21, 0xFF, 0xF0,
				0x93, 0x21, 0x00, 0x08,
				0x90, 0x01, 0x00, 0x0C);

		_location.setLength(_binaryCode.size());
	}

}
