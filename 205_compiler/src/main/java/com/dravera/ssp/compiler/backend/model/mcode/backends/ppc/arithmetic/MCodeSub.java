/*
 * Emits machine-code bytes for a subtraction intermediate instruction, choosing a fixed byte
 * sequence by datatype. DInt and UDInt append one four-byte word, Int/UInt and SInt/USInt append
 * that word plus a second word, and ULInt/LInt run the inherited ULInt path and then append an
 * eight-byte sequence. Real, LReal and the date/time types append a block with branch
 * placeholders, let an error handler generate its code right after it, and then patch the branch
 * displacements so they land behind that handler. Each emitter ends by setting `_location`'s
 * length to the current size of `_binaryCode`.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.arithmetic;

import com.dravera.ssp.compiler.backend.model.mcode.arithmetic.AMCodeSub;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandler;
import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.ErrorSystemFunctionHandlerR11;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICodeWithDatatype;
import com.dravera.ssp.compiler.common.model.icode.systemfunctions.IErrorSystemFunctionProvider;

import java.nio.ByteOrder;

public class MCodeSub extends AMCodeSub {

	private static final long serialVersionUID = -2640337368114616459L;

	@Override
	public void generateCodeForDInt(AICodeWithDatatype aICode) {
		emitSubtractCore();
	}

	@Override
	public void generateCodeForInt(AICodeWithDatatype aICode) {
		emitSubtractWordClamp();
	}

	@Override
	public void generateCodeForSInt(AICodeWithDatatype aICode) {
		emitSubtractByteClamp();
	}

	@Override
	public void generateCodeForTime(AICodeWithDatatype aICode) {
		makeCodeForS64BitWithOverflowCheck(aICode);
	}

	@Override
	public void generateCodeForUDInt(AICodeWithDatatype aICode) {
		emitSubtractCore();

	}

	@Override
	public void generateCodeForUInt(AICodeWithDatatype aICode) {
		emitSubtractWordClamp();
	}

	@Override
	public void generateCodeForUSInt(AICodeWithDatatype aICode) {
		emitSubtractByteClamp();
	}

	@Override
	public void generateCodeForReal(AICodeWithDatatype aICode) throws InternalCompilerBackendException {
		emitSubtractErrorCall(aICode);
	}

	@Override
	public void generateCodeForLReal(AICodeWithDatatype aICode) throws InternalCompilerBackendException {
		emitSubtractErrorCallAlt(aICode);
	}

	@Override
	public void generateCodeForDate(AICodeWithDatatype aICode) throws InternalCompilerBackendException {
		makeCodeForS64BitWithOverflowCheck(aICode);
	}

	@Override
	public void generateCodeForDateAndTime(AICodeWithDatatype aICode) throws InternalCompilerBackendException {
		makeCodeForS64BitWithOverflowCheck(aICode);
	}

	@Override
	public void generateCodeForTimeOfDay(AICodeWithDatatype aICode) throws InternalCompilerBackendException {
		makeCodeForS64BitWithOverflowCheck(aICode);
	}

	@Override
	public void generateCodeForULInt(AICodeWithDatatype aICode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(aICode);
		// Runs after the inherited code, so these eight bytes follow whatever the superclass
		// appended.
		emitOverflowFlagCapture();
	}

	@Override
	public void generateCodeForLInt(AICodeWithDatatype aICode) throws InternalCompilerBackendException {
		super.generateCodeForULInt(aICode);
		emitOverflowFlagCapture();
	}

	private void emitSubtractErrorCall(AICodeWithDatatype aICode) {
		// The instruction must also implement IErrorSystemFunctionProvider, or this cast throws
		// ClassCastException.
		IErrorSystemFunctionProvider errorSysFuncProvider = (IErrorSystemFunctionProvider) aICode;
		// Taken before appending, so pos1 is offset 6 inside the 48-byte block: with size s it
		// points at s+6.
		int pos1 = _binaryCode.size() + 6;
		_binaryCode.addBinaryCode(0xef, 0xff, 0x00, 0x29, 0x40, 0xa4, 0x00, 0x3c, 0xfc, 0x20, 0x04, 0x8e, 0xd8, 0x21,
				0x00, 0x04, 0x81, 0x81, 0x00, 0x08, 0x3d, 0x60, 0x10, 0x00, 0x7d, 0x6b, 0x60, 0x39, 0x41, 0xa2, 0x00,
				0x24, 0x39, 0x60, 0x00, 0x0e, 0x39, 0x80, 0x00, 0x00, 0x91, 0x81, 0x00, 0x08, 0xc3, 0xe1, 0x00, 0x08);

		// After the 48 bytes the size is s+48, so pos2 = s+48-18 = s+30, the second displacement
		// field in the block.
		int pos2 = _binaryCode.size() - 1 - 17;
		ErrorSystemFunctionHandlerR11 errorSysFunkHandler = new ErrorSystemFunctionHandlerR11(this);
		// The handler's bytes are appended directly after the block, so the size read afterwards
		// is the first byte past the handler.
		errorSysFunkHandler.createCode(errorSysFuncProvider);
		// both branches jump behind the generated error handler code
		patchBranch(pos1, _binaryCode.size());
		patchBranch(pos2, _binaryCode.size());
		_location.setLength(_binaryCode.size());
	}

	private void emitSubtractErrorCallAlt(AICodeWithDatatype aICode) {
		IErrorSystemFunctionProvider errorSysFuncProvider = (IErrorSystemFunctionProvider) aICode;

		int pos1 = _binaryCode.size() + 6;
		_binaryCode.addBinaryCode(0xff, 0xff, 0x00, 0x29, 0x40, 0xa4, 0x00, 0x3c, 0xfc, 0x20, 0x04, 0x8e, 0xd8, 0x21,
				0x00, 0x04, 0x81, 0x81, 0x00, 0x08, 0x3d, 0x60, 0x10, 0x00, 0x7d, 0x6b, 0x60, 0x39, 0x41, 0xa2, 0x00,
				0x24, 0x39, 0x60, 0x00, 0x0e, 0x39, 0x80, 0x00, 0x00, 0x91, 0x81, 0x00, 0x08, 0xc3, 0xe1, 0x00, 0x08);

		int pos2 = _binaryCode.size() - 1 - 17;
		ErrorSystemFunctionHandlerR11 errorSysFunkHandler = new ErrorSystemFunctionHandlerR11(this);
		errorSysFunkHandler.createCode(errorSysFuncProvider);
		// Patching can only happen once the handler length is known, which is why it comes after
		// createCode.
		patchBranch(pos1, _binaryCode.size());
		patchBranch(pos2, _binaryCode.size());
		_location.setLength(_binaryCode.size());
		_location.setLength(_binaryCode.size());
	}

	private void emitSubtractCore() {
		_binaryCode.addBinaryCode(0x7f, 0xe0, 0xf8, 0x51);
		_location.setLength(_binaryCode.size());
	}

	private void emitSubtractWordClamp() {
		emitSubtractCore();
		_binaryCode.addBinaryCode(0x73, 0xff, 0xff, 0xff);
		_location.setLength(_binaryCode.size());
	}

	private void emitSubtractByteClamp() {
		emitSubtractCore();
		_binaryCode.addBinaryCode(0x73, 0xff, 0x00, 0xff);
		_location.setLength(_binaryCode.size());
	}

	private void emitOverflowFlagCapture() {
		_binaryCode.addBinaryCode(0x7f, 0xe0, 0xf8, 0x10, 0x7f, 0x59, 0xd1, 0x10);
		_location.setLength(_binaryCode.size());
	}

	public void makeCodeForS64BitWithOverflowCheck(AICodeWithDatatype aICode) {
		IErrorSystemFunctionProvider errorSysFuncProvider = (IErrorSystemFunctionProvider) aICode;
		// Only 24 bytes go in before the handler, and the single displacement is filled in once
		// the handler's length is known.
		_binaryCode.addBinaryCode(0x7f, 0xe0, 0xf8, 0x10, 0x7f, 0x59, 0xd5, 0x11, 0x40, 0x83, 0x00, 0x00, 0x7c, 0x00,
				0x04, 0x00, 0x3b, 0xe0, 0x00, 0x00, 0x3b, 0x40, 0x00, 0x00);
		// With block start s, size is s+24 here, so pos = s+10.
		int pos = _binaryCode.size() - 2 - 12;
		ErrorSystemFunctionHandler errorSysFunkHandler = new ErrorSystemFunctionHandler(this);
		errorSysFunkHandler.createCode(errorSysFuncProvider);
		// Distance from two bytes before pos to the end of the handler; e.g. pos = 110 and final
		// size 180 give len = 72.
		int len = _binaryCode.size() - pos + 2;
		int[] result = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, len);

		// Writes the low two big-endian bytes of len into the bytes at pos, with the two lowest
		// bits of the last byte cleared.
		_binaryCode.patchCode(pos, result[2], result[3] & 0xFC);
		_location.setLength(_binaryCode.size());
	}

	// writes the branch distance into the displacement bytes at destPos
	private void patchBranch(int destPos, int replaceResPos) {
		// The +2 measures from two bytes before destPos; e.g. destPos 106 and replaceResPos 200
		// give 96.
		int[] result = ByteOrderer.orderBytes(ByteOrder.BIG_ENDIAN, replaceResPos - destPos + 2);
		// Only result[2] and result[3] are written, so the distance must fit in two bytes, and
		// masking with 0xFC clears the two lowest bits of the second byte.
		_binaryCode.patchCode(destPos, result[2], result[3] & 0xFC);
	}

}
