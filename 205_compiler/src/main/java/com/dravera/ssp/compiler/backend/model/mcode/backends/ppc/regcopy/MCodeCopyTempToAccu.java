package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.regcopy;

import com.dravera.ssp.compiler.backend.model.mcode.regcopy.AMCodeCopyTempToAccu;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

/**
 *  TEMP -> ACCU
 */
public class MCodeCopyTempToAccu extends AMCodeCopyTempToAccu {

	/**
	 * Writes the binary sequence for an REAL data type.
	 */
	@Override
	public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForReal(icode);
		// fmr f31, f0 moves the whole floating-point register, so REAL and LREAL share it. The
		// superclass call may throw before anything is emitted.
		emitLoadRealCode();
	}


	/**
	 * Writes the binary sequence for an LREAL data type.
	 */
	@Override
	public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForLReal(icode);

		emitLoadRealCode();
	}


	/**
	 * Writes the binary sequence for an TIME data type.
	 */
	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) {
		// TIME and the date types load the r0/r25 pair into r31/r26, the reverse of
		// MCodeCopyAccuToTemp.
		emitLoadDateCode();
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) {
		emitLoadDateCode();
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) {
		emitLoadDWordCode();
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) {
		emitLoadDateCode();
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) {
		emitLoadDateCode();
	}

	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) {
		emitLoadDWordCode();
	}

	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) {
		emitLoadDWordCode();
	}

	@Override 
	public void generateCodeForUInt(AICodeWithDatatype icode) {
		emitLoadIntCode();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype icode) {
		emitLoadIntCode();
	}

	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) {
		emitLoadIntCode();
	}



	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) {
		// BOOL and the byte-sized types copy the full 32-bit r0 into r31, whatever the declared
		// width.
		emitLoadByteCode();
	}

	/**Writes the binary sequence for a BYTE data type.
	 * 
	 */
	@Override
	public void generateCodeForByte (AICodeWithDatatype icode){
		emitLoadByteCode();
	}



	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) {
		emitLoadByteCode();
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) {
		emitLoadByteCode();
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);

		// The 64-bit integer types use the same two-register move as the date types.
		emitLoadDateCode();
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);

		emitLoadDateCode();
	}


	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);

		emitLoadDateCode();
	}



	/**
	 * Writes the binary sequence for an REAL data type.
	 */
	private void emitLoadRealCode() {
		// fmr     f31, f0
		_binaryCode.addBinaryCode(0xFF, 0xE0, 0x00, 0x90);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Writes the binary sequence for an DINT and DWORD data type.
	 */
	private void emitLoadDWordCode() {
		// mr      r31, r0
		_binaryCode.addBinaryCode(0x7C, 0x1F, 0x03, 0x78);
		// Length is recomputed from the whole buffer, so it stays correct when another emitter
		// calls this one first.
		_location.setLength(_binaryCode.size());
	}


	/**
	 * Writes the binary sequence for an WORD data type.
	 */
	private void emitLoadIntCode() {
		emitLoadDWordCode();
		_binaryCode.addBinaryCode();
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Writes the binary sequence for an BYTE data type.
	 */
	private void emitLoadByteCode() {
		emitLoadDWordCode();
		_binaryCode.addBinaryCode();
		_location.setLength(_binaryCode.size());
	}



	/**
	 * Writes the binary sequence for an TIME, TIME_OF_DAY, DATE and DATEANDTIME data type.
	 */
	private void emitLoadDateCode() {
		// mr      r31, r0
		// mr      r26, r25
		_binaryCode.addBinaryCode(0x7C, 0x1F, 0x03, 0x78, 0x7F, 0x3A, 0xCB, 0x78);
		// This is 8 bytes. The two moves touch disjoint registers, so their order is free.
		_location.setLength(_binaryCode.size());
	}
}
