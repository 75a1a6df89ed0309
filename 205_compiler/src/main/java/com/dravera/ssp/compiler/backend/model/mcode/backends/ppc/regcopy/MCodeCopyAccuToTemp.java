package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.regcopy;

import com.dravera.ssp.compiler.backend.model.mcode.regcopy.AMCodeCopyAccuToTemp;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;

/**
 *  ACCU -> TEMP
 */
public class MCodeCopyAccuToTemp extends AMCodeCopyAccuToTemp {

	/**
	 * In every integer path the full 32-bit r31 is copied into r0, whatever the declared width.
	 * BOOL and the byte-sized types take that path too, so their upper bits are carried along
	 * unchanged.
	 */
	@Override
	public void generateCodeForBool(AICodeWithDatatype icode) {
		emitCopyByteCode();
	}

	/**
	 * Writes the binary sequence for a BYTE data type.
	 */
	@Override
	public void generateCodeForByte (AICodeWithDatatype icode) {
		emitCopyByteCode();
	}


	@Override
	public void generateCodeForDate(AICodeWithDatatype icode) {
		emitCopyDateCode();
	}

	/**
	 * Writes the binary sequence for the DATE_AND_TIME data type.
	 */
	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype icode) {
		emitCopyDateCode();
	}

	/**
	 * Writes the binary sequence for a DINT data type.
	 */
	@Override
	public void generateCodeForDInt(AICodeWithDatatype icode) {
		emitCopyDWordCode();
	}

	/**
	 * Writes the binary sequence for a DWORD data type.
	 */
	@Override
	public void generateCodeForDWord(AICodeWithDatatype icode) {
		emitCopyDWordCode();
	}

	/**
	 * Writes the binary sequence for a INT data type.
	 */
	@Override
	public void generateCodeForInt (AICodeWithDatatype icode) {
		emitCopyIntCode();
	}

	/**
	 * Writes the binary sequence for a REAL data type.
	 */
	@Override
	public void generateCodeForReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		// The superclass call runs first. If it throws InternalCompilerBackendException, nothing
		// is emitted for this value.
		super.generateCodeForReal(icode);

		// fmr moves the whole floating-point register, so REAL and LREAL share one move from f31
		// to f0.
		emitCopyRealCode();
	}

	/**
	 * Writes the binary sequence for an LREAL data type.
	 */
	@Override
	public void generateCodeForLReal(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForLReal(icode);

		emitCopyRealCode();
	}

	/**
	 * Writes the binary sequence for a SINT data type.
	 */
	@Override
	public void generateCodeForSInt(AICodeWithDatatype icode) {
		emitCopyByteCode();
	}

	/**
	 * Writes the binary sequence for a TIME data type.
	 */
	@Override
	public void generateCodeForTime(AICodeWithDatatype icode) {
		// TIME and the date types are handled as two-word values. They are copied from the r31/r26
		// pair into the r0/r25 pair.
		emitCopyDateCode();
	}

	/**
	 * Writes the binary sequence for the TIME_OF_DAY data type.
	 */
	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype icode) {
		emitCopyDateCode();
	}

	/**
	 * Writes the binary sequence for an UDINT data type.
	 */
	@Override
	public void generateCodeForUDInt(AICodeWithDatatype icode) {
		emitCopyDWordCode();
	}

	/**
	 * Writes the binary sequence for an UINT data type.
	 */
	@Override
	public void generateCodeForUInt (AICodeWithDatatype icode) {
		emitCopyIntCode();
	}

	/**
	 * Writes the binary sequence for an USINT data type.
	 */
	@Override
	public void generateCodeForUSInt(AICodeWithDatatype icode) {
		emitCopyByteCode();
	}

	/**
	 * Writes the binary sequence for a WORD data type.
	 */
	@Override
	public void generateCodeForWord(AICodeWithDatatype icode) {
		emitCopyIntCode();
	}

	@Override
	public void generateCodeForLWord(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);

		// The 64-bit integer types use the same two-register move as the date types.
		emitCopyDateCode();
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);

		emitCopyDateCode();
	}


	@Override
	public void generateCodeForLInt(AICodeWithDatatype icode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(icode);

		emitCopyDateCode();
	}



	/**
	 * Writes the binary sequence for a DWORD and DINT data type.
	 */
	private void emitCopyDWordCode() {
		// mr      r0, r31
		_binaryCode.addBinaryCode(0x7F, 0xe0, 0xFB, 0x78);
		// Length is taken from the whole buffer, not from this instruction alone. It stays correct
		// when another emitter calls this one first: 4 bytes after one move, 8 after the pair
		// move.
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Writes the binary sequence for a INT data type.
	 */
	private void emitCopyIntCode() {
		emitCopyDWordCode();
		_binaryCode.addBinaryCode();
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Writes the binary sequence for a BYTE data type.
	 */
	private void emitCopyByteCode() {
		emitCopyDWordCode();
		_binaryCode.addBinaryCode();
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Writes the binary sequence for a REAL dat type.
	 */
	private void emitCopyRealCode() {		
		// fmr     f0, f31
		_binaryCode.addBinaryCode(0xFC, 0x00, 0xF8, 0x90);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Writes the binary sequence for the DATE and TIME data type.
	 */
	private void emitCopyDateCode() {
		// mr      r0, r31
		// mr      r25, r26
		_binaryCode.addBinaryCode(0x7F, 0xE0, 0xFB, 0x78, 0x7F, 0x59, 0xD3, 0x78);
		// This is 8 bytes, two instructions. The pairs r0/r25 and r26/r31 do not overlap, so the
		// order of the two moves does not matter.
		_location.setLength(_binaryCode.size());
	}
}
